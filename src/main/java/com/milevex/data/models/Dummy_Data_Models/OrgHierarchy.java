package com.milevex.data.models.Dummy_Data_Models;

/**
 * A person in the org hierarchy; personImg is a drawable identifier.
 */
public class OrgHierarchy {

    private int personImg;
    private String personName;

    public OrgHierarchy(int personImg, String personName) {
        this.personImg = personImg;
        this.personName = personName;
    }

    public int getPersonImg() {
        return personImg;
    }

    public String getPersonName() {
        return personName;
    }
}
