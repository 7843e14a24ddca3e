package com.milevex.data.models.Dummy_Data_Models;

/**
 * A dummy team member; image is a drawable identifier.
 */
public class Member {

    private String name;
    private String designation;
    private int image;

    public Member(String name, String designation, int image) {
        this.name = name;
        this.designation = designation;
        this.image = image;
    }
}
