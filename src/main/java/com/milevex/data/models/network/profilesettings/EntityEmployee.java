/*
 * Pairs an employee code with a picture value for the settings update payload.
 */
package com.milevex.data.models.network.profilesettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityEmployee {
    @Expose
    @SerializedName("EmployeeCode")
    public String employeeCode;

    @Expose
    @SerializedName("Picture")
    public String picture;

    /**
     * This is the only constructor and it takes both values; with no no-argument constructor, Gson
     * creates instances without running it.
     */
    public EntityEmployee(String employeeCode, String picture) {
        this.employeeCode = employeeCode;
        this.picture = picture;
    }
}
