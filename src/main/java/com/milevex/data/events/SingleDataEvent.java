package com.milevex.data.events;

/**
 * Result event that carries one object; data is null on failure. It is no SimpleEvent, so
 * EventBus hands it only to SingleDataEvent handlers.
 */
public class SingleDataEvent<T> implements BaseEvent {

    public String message;
    public boolean status;
    public int id;
    public T data;

    public SingleDataEvent(boolean status, int id, String message, T data) {
        this.status = status;
        this.id = id;
        this.message = message;
        this.data = data;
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
