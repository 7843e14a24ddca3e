/*
 * Gson-mapped culture record with its id, name, display name and text direction, plus fields
 * recording who created and modified it and when.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Culture {

    /**
     * The id fields are primitive ints, so an absent key deserializes as 0.
     */
    @SerializedName("CreatedBy")
    @Expose
    public int createdBy;
    @SerializedName("CreatedDate")
    @Expose
    public String createdDate;
    @SerializedName("CultureID")
    @Expose
    public int cultureID;
    @SerializedName("CultureName")
    @Expose
    public String cultureName;
    @SerializedName("DisplayName")
    @Expose
    public String displayName;
    @SerializedName("Direction")
    @Expose
    public String direction;
    @SerializedName("ModifiedBy")
    @Expose
    public int modifiedBy;
    @SerializedName("ModifiedDate")
    @Expose
    public String modifiedDate;

}
