// Stand-in for the JD ad SDK's application holder (com.jd.jdadsdk.AppContext): keeps the application it is given.
package com.jd.jdadsdk;

import android.app.Application;

public class AppContext {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }
}
