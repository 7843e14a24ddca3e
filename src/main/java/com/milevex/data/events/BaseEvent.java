/*
 * Contract for events that expose a numeric id, a success flag and a message.
 */
package com.milevex.data.events;

public interface BaseEvent {

    int getEventId();

    boolean getStatus();

    String getMessage();
}
