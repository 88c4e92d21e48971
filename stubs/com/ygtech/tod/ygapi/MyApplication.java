// Stand-in for the host game's com.ygtech.tod.ygapi.MyApplication: the game's Application, registered when it is created (or set by a host that uses another Application class).
package com.ygtech.tod.ygapi;

import android.app.Application;

public class MyApplication extends Application {
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
