package com.milevex.data.models.approvaldoms;

//This model is used for storing details in form of title and value
public class ApprovalFieldItem {
    public String title;
    public String value;

    /**
     * Leaves title and value null until they are assigned.
     */
    public ApprovalFieldItem(){}

    public ApprovalFieldItem(String title, String value){
        this.title = title;
        this.value = value;
    }

}
