// Stand-in for Fabric Answers (not served here): writes each event to the log with its kind and name.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final String TAG = "Answers";
    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d(TAG, "contentView " + event.contentName);
    }

    public void logCustom(CustomEvent event) {
        Log.d(TAG, "custom " + event.eventName);
    }

    public void logSignUp(SignUpEvent event) {
        Log.d(TAG, "signUp");
    }
}
