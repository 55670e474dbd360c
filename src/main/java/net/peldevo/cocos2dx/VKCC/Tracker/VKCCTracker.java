/*
 * Sends the game's named log entries to three analytics services: Crashlytics Answers, Google
 * Analytics and Firebase Analytics. The constructor must run first, because it stores the activity
 * and fills the static tracker and Firebase fields that every static method reads. onStart and
 * onStop pass the activity's lifecycle on to Google Analytics. trackLog picks the call for each
 * service from a type string, and each service's helper can also be called on its own.
 */
package net.peldevo.cocos2dx.VKCC.Tracker;

import android.os.Bundle;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.peldevo.cocos2dx.LevelBubble.R;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCTracker {
    static private Cocos2dxActivity activity;

    public static GoogleAnalytics analytics;
    public static Tracker tracker;

    public static FirebaseAnalytics mFirebaseAnalytics;

    public VKCCTracker(Cocos2dxActivity activity ) {
        VKCCTracker.activity = activity;

        // Google Analytics
        analytics = GoogleAnalytics.getInstance(activity);
        // The Google Analytics library takes this period in seconds, so queued hits are sent in
        // batches every 1800 seconds (30 minutes) rather than right away.
        analytics.setLocalDispatchPeriod(1800);
        // The tracking ID comes from a string resource, so it is set per build and not in code.
        tracker = analytics.newTracker(activity.getString(R.string.ga_trackingId));
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);

        // FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public void onStart() {
        // Google Analytics Setting
        analytics.reportActivityStart(activity);
    }

    public void onStop() {
        analytics.reportActivityStop(activity);
    }

    // tracker selector

    static public void trackLog( String type, String evenetName ) {
        // Both type and name must be non-null because equals is called on them. "Event" and any
        // unknown type, such as "Tap", both log an Answers custom event, so only "ContentView" and
        // "SignUp" get a dedicated Answers call.
        if( type.equals("ContentView") ) {
            trackPageViewFabric( evenetName );
        } else
        if( type.equals("SignUp") ) {
            trackSignUpFabric();
        } else
        if( type.equals("Event") ) {
            trackEventFabric( evenetName );
        } else {
            trackEventFabric( evenetName );
        }

        // Only "ContentView" becomes a Google Analytics screen view. "SignUp", "Event" and any
        // other type become an event hit carrying the name.
        if( type.equals("ContentView") ) {
            trackPageViewGA( evenetName );
        } else {
            trackEventGA( evenetName );
        }
        // Firebase gets every entry, whatever the type.
        trackEventFireBase( evenetName );
    }

    // Fabric Log
    static public void trackPageViewFabric( String viewName ) {
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName(viewName));
    }

    static public void trackEventFabric( String evenetName ) {
        Answers.getInstance().logCustom(new CustomEvent( evenetName ));
    };

    static public void trackSignUpFabric() {
        Answers.getInstance().logSignUp(new SignUpEvent());
    }

    // GA Log
    static public void trackPageViewGA( String viewName ) {
        Log.d("VKCCTracker", "trackPageView");
        // The screen name stays on the tracker for later hits, so it is cleared after sending to
        // keep event hits from carrying this screen.
        tracker.setScreenName(viewName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        tracker.setScreenName(null);
    }

    static public void trackEventGA( String evenetName ) {
        Log.d("VKCCTracker", "trackEvent");
        // The name is sent only as the event category; the action and label are left empty.
        tracker.send(new HitBuilders.EventBuilder().setCategory(evenetName).setAction("").setLabel("").build());
    }

    // Firebase Log
    static public void trackEventFireBase( String evenetName ) {
        Bundle params = new Bundle();
        // The three ad-viewing names also log a purchase event with a fixed value in JPY. For
        // example, "AdViewing_Banner" logs a purchase of 20.0, and then the same filled bundle
        // goes with the event under its own name below. Any other name is logged with an empty
        // bundle.
        if( evenetName.equals("AdViewing_Movie") ) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, 2.0);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "JPY");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
        } else
        if( evenetName.equals("AdViewing_Banner") ) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, 20.0);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "JPY");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
        } else
        if( evenetName.equals("AdViewing_Interstitial") ) {
            params.putDouble(FirebaseAnalytics.Param.VALUE, 1.0);
            params.putString(FirebaseAnalytics.Param.CURRENCY, "JPY");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, params);
        }
        mFirebaseAnalytics.logEvent( evenetName, params );
    }
}
