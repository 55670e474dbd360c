// Stand-in for Crashlytics (not served here): reports an uncaught exception on the log and hands it on.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";
    private static boolean started;

    // Once per process, however often the activity is created.
    public void start() {
        if (started) {
            return;
        }
        started = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable exception) {
                Log.e(TAG, "crash on " + thread.getName() + ": " + exception);
                if (previous != null) {
                    previous.uncaughtException(thread, exception);
                }
            }
        });
        Log.d(TAG, "started");
    }
}
