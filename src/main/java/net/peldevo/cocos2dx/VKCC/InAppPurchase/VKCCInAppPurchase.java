/*
 * Creates a billing helper tied to RC_REQUEST and starts its setup at construction. It passes
 * every activity result to that helper, logging whether the helper took it, and disposes the
 * helper in onDestory. The helper is static, so each new instance replaces it for all instances.
 */
package net.peldevo.cocos2dx.VKCC.InAppPurchase;

import android.content.Intent;
import android.util.Log;

import com.android.vending.billing.IabHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCInAppPurchase {
    static private Cocos2dxActivity activity;

    // for billing
    private static IabHelper iabHelper;
    public static final int RC_REQUEST = 10001;

    // The TAG for log.
    private static final String TAG = "VKCCInAppPurchase";

    public VKCCInAppPurchase(Cocos2dxActivity activity) {
        VKCCInAppPurchase.activity = activity;
        iabHelper = new IabHelper(activity, RC_REQUEST);
        iabHelper.startSetup();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult handled: " + iabHelper.handleActivityResult(requestCode, resultCode, data));
    }

    // Destory
    public void onDestory() {
        Log.d(TAG, "Destory");
        iabHelper.dispose();
    }
}
