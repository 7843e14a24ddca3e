/*
 * Mutable BaseEvent whose getters return its public fields directly.
 */
package com.milevex.data.events;

public class SimpleEvent implements BaseEvent {

    public String message;
    public boolean status;
    public int id;



    /**
     * Leaves id at the int default 0, which no EventsIds constant uses.
     */
    public SimpleEvent(boolean status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Takes the id between status and message, unlike the two-argument form.
     */
    public SimpleEvent(boolean status,int id, String message) {
        this.status = status;
        this.id = id;
        this.message = message;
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
