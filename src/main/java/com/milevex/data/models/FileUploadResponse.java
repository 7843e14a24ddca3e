/*
 * Gson-mapped envelope of an upload reply, with the document details nested under Data as a
 * FileData.
 */
package com.milevex.data.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileUploadResponse {
    /**
     * Typed as Object, so Gson fills these with whatever JSON value arrives, such as a string,
     * number or map.
     */
    @SerializedName("ContentType")
    @Expose
    public Object contentType;
    @SerializedName("ContentEncoding")
    @Expose
    public Object contentEncoding;
    @SerializedName("Data")
    @Expose
    public FileData data;
    @SerializedName("JsonRequestBehavior")
    @Expose
    public long jsonRequestBehavior;
    @SerializedName("MaxJsonLength")
    @Expose
    public long maxJsonLength;

}
