/*
 * Gson-mapped details of one stored document: its name, path, original name, errors and a response
 * id, all kept as strings.
 */
package com.milevex.data.models;

import com.google.gson.annotations.SerializedName;

public class FileData {
    @SerializedName("DocName")
    public String name;
    @SerializedName("DocPath")
    public String pathOriginal;
    @SerializedName("DocNameOriginal")
    public String NameOriginal;
    @SerializedName("Errors")
    public String errors;
    @SerializedName("ResponseID")
    public String respId;
}
