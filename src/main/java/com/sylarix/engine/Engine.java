/*
 * Application subclass that stores itself in a static field when created, so getApplication
 * returns null until onCreate has run.
 */
package com.sylarix.engine;

import android.app.Application;

public class Engine extends Application {
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static Application getApplication() {
        return application;
    }
}
