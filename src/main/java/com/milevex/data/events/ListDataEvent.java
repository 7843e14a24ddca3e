package com.milevex.data.events;

import java.util.List;

/**
 * Result event that carries a list; listData stays null on failure. It is no SimpleEvent, so
 * EventBus hands it only to ListDataEvent handlers.
 */
public class ListDataEvent<T> implements BaseEvent {

    public String message;
    public boolean status;
    public int id;
    public List<T> listData;

    public ListDataEvent(boolean status, int id, String message) {
        this.status = status;
        this.id = id;
        this.message = message;
    }

    public ListDataEvent(boolean status, int id, String message, List<T> listData) {
        this(status, id, message);
        this.listData = listData;
    }

    @Override
    public int getEventId() {
        return id;
    }

    @Override
    public boolean getStatus() {
        return status;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
