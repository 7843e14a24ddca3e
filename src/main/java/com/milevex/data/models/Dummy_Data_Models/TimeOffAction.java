/*
 * Mutable holder for one time-off action, pairing an int icon value with its label. The
 * constructor sets both, and because the fields are private, only the setters can change them
 * afterwards.
 */
package com.milevex.data.models.Dummy_Data_Models;

public class TimeOffAction {

    private int actionIcon;
    private String action;

    public TimeOffAction(int actionIcon, String action){
        this.actionIcon = actionIcon;
        this.action = action;
    }

    public int getActionIcon() {
        return actionIcon;
    }

    public void setActionIcon(int actionIcon) {
        this.actionIcon = actionIcon;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
