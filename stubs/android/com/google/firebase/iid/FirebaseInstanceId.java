/*
 * Stand-in for Firebase's instance id, which needs Google's service and can't be had here:
 * no token is ever issued, so getToken() answers null (the app then sends "-1").
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
