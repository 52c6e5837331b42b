package com.allarel.petsimulator;

import com.allarel.petsimulator.app.AppApplication;

/**
 * The app's Application as the tests' host starts it: the backend replacement first, so that the app's Retrofit
 * clients point at it, then the app itself. Each start (each test) meets the backend in its catalogue's state.
 */
public class HostApplication extends AppApplication {
    @Override
    public void onCreate() {
        Backend.get().reset();
        super.onCreate();
    }
}
