// Stand-in for the games sign-in session (not rebuilt here): writes each connect and disconnect to the log.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {
    private static final String TAG = "GoogleApiClient";

    public GoogleApiClient(Context context) {
    }

    public void connect() {
        Log.d(TAG, "connect");
    }

    public void disconnect() {
        Log.d(TAG, "disconnect");
    }
}
