// Stand-in for the in-app billing helper (the billing service is not rebuilt here): it answers unpaid.
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {
    private static final String TAG = "IabHelper";
    private final int requestCode;

    public IabHelper(Context context, int requestCode) {
        this.requestCode = requestCode;
    }

    public void startSetup() {
        Log.d(TAG, "setup");
    }

    // Takes only the result of its own purchase request: nothing was bought.
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return false;
        }
        Log.d(TAG, "purchase " + resultCode + ": not paid");
        return true;
    }

    public void dispose() {
        Log.d(TAG, "dispose");
    }
}
