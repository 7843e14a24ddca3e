/*
 * A read-only row holder: values are set once in the constructor and read back through getters,
 * with no setters.
 */
package com.milevex.data.models.Dummy_Data_Models;

/**
 * An interviewer row; image and status are both drawable identifiers.
 */
public class InterviewTaker {

    private int image;
    private String name;
    private String desc;
    private int status;

    public InterviewTaker(int image, String name, String desc, int status) {
        this.image = image;
        this.name = name;
        this.desc = desc;
        this.status = status;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
