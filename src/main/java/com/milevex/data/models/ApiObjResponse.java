/*
 * Gson-mapped result of a server call, carrying a document number, an error flag, an error number
 * and details, and a file path.
 */
package com.milevex.data.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiObjResponse {

    @SerializedName("DocumentNo")
    public String documentNo;

    @SerializedName("ErrorMessageList")
    public List<Object> errorMessageList = null;

    @SerializedName("errorMessage")
    public String errorMessage;

    @SerializedName("filePath")
    public String filePath;

    @SerializedName("ErrorNo")
    public long errorNo;

    @SerializedName("IsError")
    public Boolean isError;

    @SerializedName("ErrorObject")
    public String errorObject;

    /**
     * Replaces a null or empty message with a generic fallback and stores it back in the field, so
     * later direct reads of errorMessage also see the fallback.
     */
    public String getErrorMessage() {
        if (errorMessage == null || errorMessage.isEmpty()) {
            errorMessage = "Some thing went wrong";
        }
        return errorMessage;
    }
}
