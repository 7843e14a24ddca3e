/*
 * Stores the Application in a static field during onCreate so code without a Context can get one
 * from getAppContext; it is null before onCreate runs.
 */
package com.milevex;

import android.app.Application;
import android.content.Context;

public class AppClass extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        DiscreteScrollViewOptions.init(this);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
