/*
 * Holds a single public connectivity flag, set at construction and writable afterwards.
 */
package com.milevex.data.events;

public class InternetConnection {
    public boolean status = false;

    public InternetConnection(boolean status) {
        this.status = status;
    }
}
