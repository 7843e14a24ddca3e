/*
 * Carries one private boolean supplied at construction, with no other members.
 */
package com.milevex.data.events;

public class TimeChangeEvent {

    private boolean timeChanged = false;

    public TimeChangeEvent(boolean timeChanged) {
        this.timeChanged = timeChanged;
    }
}
