package com.milevex.data.models.Dummy_Data_Models;

/**
 * One time-off encashment row: id, leave type, encashed unit and payment method, all as text.
 */
public class TimeOffEncash {

    private String id;
    private String type;
    private String encashUnit;
    private String method;

    public TimeOffEncash(String id, String type, String encashUnit, String method) {
        this.id = id;
        this.type = type;
        this.encashUnit = encashUnit;
        this.method = method;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEncashUnit() {
        return encashUnit;
    }

    public String getMethod() {
        return method;
    }
}
