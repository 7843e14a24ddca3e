/*
 * Combines the employee part and the user part into one object that Gson writes under the
 * EntityEmployee and EntityUser keys; a null part is left out unless Gson is set to serialize
 * nulls.
 */
package com.milevex.data.models.network.profilesettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileSettingUpdate {

    @Expose
    @SerializedName("EntityEmployee")
    public EntityEmployee entityEmployee;

    @Expose
    @SerializedName("EntityUser")
    public EntityUser entityUser;

}
