/*
 * Connects a Google API client as soon as it is built from the game activity, disconnects it in
 * onStop, and connects again when a sign-in result with RC_SIGN_IN comes back OK. The activity and
 * the client are both static, so each new instance replaces them for every instance.
 */
package net.peldevo.cocos2dx.VKCC.GameCenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCGameCenter {
    static private Cocos2dxActivity activity;

    // for sign-in
    private static GoogleApiClient googleApiClient;
    public static final int RC_SIGN_IN = 9001;

    // The TAG for log.
    private static final String TAG = "VKCCGameCenter";

    public VKCCGameCenter(Cocos2dxActivity activity) {
        VKCCGameCenter.activity = activity;
        googleApiClient = new GoogleApiClient(activity);
        googleApiClient.connect();
    }

    public void onStop() {
        Log.d(TAG, "Stop");
        googleApiClient.disconnect();
    }

    // for the sign-in result
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or any other request code leaves the session as it is.
        if (requestCode == RC_SIGN_IN && resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "signed in");
            googleApiClient.connect();
        }
    }
}
