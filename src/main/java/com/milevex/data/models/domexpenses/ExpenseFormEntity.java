/*
 * Describes one control of a dynamic expense form as Gson reads it from JSON. It carries the
 * control name, the destination field name, a control type id, a result set string, a default
 * value, and required and dependent flags.
 */
package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseFormEntity {

    @SerializedName("ID")
    @Expose
    public long iD;
    @SerializedName("ManagerID")
    @Expose
    public long managerID;
    @Expose
    @SerializedName("ControlName")
    public String controlName;
    @Expose
    @SerializedName("DestFieldName")
    public String destFieldName;

    @SerializedName("ControlTypeID")
    @Expose
    public int controlTypeID;
    @SerializedName("ResultSet")
    @Expose
    public String resultSet;

    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives: a map for an object, a list for
     * an array, a Double for a number, or null.
     */
    @SerializedName("DependentParameter")
    @Expose
    public Object dependentParameter;
    @SerializedName("DefaultValue")
    @Expose
    public String defaultValue;

    @SerializedName("isDependent")
    @Expose
    public boolean isDependent;
    @SerializedName("isRequired")
    @Expose
    public boolean isRequired;
    @SerializedName("adm_control_type")
    @Expose
    public Object admControlType;

    /**
     * Stays null when the key is missing or null.
     */
    @SerializedName("adm_request_value")
    @Expose
    public List<Object> admRequestValue = null;
    @SerializedName("CultureID")
    @Expose
    public int cultureID;

}
