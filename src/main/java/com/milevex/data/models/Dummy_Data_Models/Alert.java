/*
 * Plain mutable holder that pairs a person's name and an int image value with an alert text. All
 * three are set by the constructor and can be read or replaced through getters and setters.
 */
package com.milevex.data.models.Dummy_Data_Models;

public class Alert {

    /**
     * Package-private, so classes in this package can also read and write these fields directly.
     */
    int personImage;
    String personName;
    String alert;

    public Alert(int personImage, String personName, String alert) {
        this.personImage = personImage;
        this.personName = personName;
        this.alert = alert;
    }

    public int getPersonImage() {
        return personImage;
    }

    public void setPersonImage(int personImage) {
        this.personImage = personImage;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }
}
