/*
 * Gives game code two static helpers that use a stored activity: reading the app's version name,
 * and asking the player to leave a review on the store page. The constructor must run before
 * either helper, because both use the static activity field it sets.
 */
package net.peldevo.cocos2dx.VKCC.Utility;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import net.peldevo.cocos2dx.LevelBubble.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCUtility {
    static private Cocos2dxActivity activity;

    public VKCCUtility(Cocos2dxActivity activity ) {
        VKCCUtility.activity = activity;
    }

    static public String getAppVersion() {
        // get Application Version from Manifest
        String version = "";
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The version name is logged as both the tag and the message. Adding "" turns a null value
        // into the text "null" in the log only.
        Log.d(version + "", version + "");
        return version;
    }

    static public void showReviewView( String appId ) {
        // appId is added to the URL as it is, so an id of "com.example.game" gives the store
        // details page for that package.
        final String url = "https://play.google.com/store/apps/details?id="+appId;

        // The dialog must be built and shown on the UI thread. runOnUiThread runs the task at once
        // when it is already on that thread and posts it otherwise.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.review_dialog_title))
                        .setMessage(activity.getString(R.string.review_dialog_message))
                        .setPositiveButton(
                                "OK",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // OK opens the store URL with a view intent. Cancel has no
                                        // listener, so it only closes the dialog.
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }
                                }
                        )
                        .setNegativeButton(
                                "Cancel",
                                null)
                        .show();
            }
        });
    }

}
