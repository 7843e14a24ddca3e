/*
 * Gson-mapped pair of API and file-server URLs for an instance.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyBaseUrls {
    /**
     * Both fields start as empty strings and keep that value when the JSON omits the key.
     */
    @SerializedName("InstanceAPIURL")
    @Expose
    public String instanceAPIURL = "";
    @SerializedName("InstanceFileServerURL")
    @Expose
    public String instanceFileServerURL = "";

}
