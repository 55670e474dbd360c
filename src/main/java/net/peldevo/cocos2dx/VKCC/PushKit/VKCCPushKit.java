/*
 * Reports whether Google Play services are usable, checking against the activity that the
 * constructor stored in a static field. It logs a line and answers false for any status other than
 * SUCCESS.
 */
package net.peldevo.cocos2dx.VKCC.PushKit;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCPushKit {
    static private Cocos2dxActivity activity;

    // The TAG for log.
    private static final String TAG = "VKCCPushKit";

    public VKCCPushKit(Cocos2dxActivity activity) {
        VKCCPushKit.activity = activity;
    }

    // for Play services, which push needs on the device
    public boolean checkPlayServices() {
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
        // A missing, outdated or disabled service all give false alike, and nothing here asks the
        // user to repair it.
        if (resultCode != ConnectionResult.SUCCESS) {
            Log.d(TAG, "This device is not supported.");
            return false;
        }
        return true;
    }
}
