package com.milevex.data.models.domexpenses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseEntityType {

    @SerializedName("ID")
    @Expose
    public String id;
    @SerializedName("Name")
    @Expose
    public String name;


    private String tempId;


    @Override
    public String toString() {
        return name;
    }


    // Returns the part of the ID before the first '_', cached after the first call
    public String getId() {


        if (tempId == null) {
            // "12_A" gives "12". A null id throws NullPointerException. Once cached, later changes
            // to id are not seen.
            if (id.contains("_")) {

                tempId = id.split("_")[0];

            } else {
                tempId = id;

            }


        }

        return tempId;
    }
}
