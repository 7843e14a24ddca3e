package com.milevex.data.models.Dummy_Data_Models;

/**
 * A dummy approval request with its title, status and content text.
 */
public class Approval {

    private String title;
    private String status;
    private String content;

    public Approval(String title, String status, String content) {
        this.title = title;
        this.status = status;
        this.content = content;
    }
}
