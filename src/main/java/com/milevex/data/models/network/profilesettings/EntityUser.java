/*
 * Holds a user's ID and the email and phone notification flags for the settings update.
 */
package com.milevex.data.models.network.profilesettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityUser {

    @Expose
    @SerializedName("EmailNotification")
    public boolean emailNotification;

    @Expose
    @SerializedName("PhoneNotification")
    public boolean phoneNotification;

    @Expose
    @SerializedName("ID")
    public long iD ;

    public EntityUser() {
    }

    /**
     * Arguments run ID, then sms, then email; sms sets phoneNotification and email sets
     * emailNotification, so EntityUser(7, true, false) turns phone on and email off.
     */
    public EntityUser(long iD,boolean sms ,boolean email) {
        this.iD = iD;
        this.emailNotification = email;
        this.phoneNotification= sms;
    }
}
