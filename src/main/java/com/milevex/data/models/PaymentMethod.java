/*
 * Gson-mapped payment type with an id and a name.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethod {

    @SerializedName("TypeID")
    @Expose
    public int typeID;
    @SerializedName("TypeName")
    @Expose
    public String typeName;

    /**
     * Yields the name alone, or null when it is missing.
     */
    @Override
    public String toString() {
        return typeName;
    }
}
