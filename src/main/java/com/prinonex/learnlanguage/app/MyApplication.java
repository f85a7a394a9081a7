/*
 * Obtains the FirebaseAuth instance once, when the application process starts and before any
 * activity is created.
 */
package com.prinonex.learnlanguage.app;

import android.app.Application;

import com.google.firebase.auth.FirebaseAuth;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize Firebase
        FirebaseAuth.getInstance();
    }
}
