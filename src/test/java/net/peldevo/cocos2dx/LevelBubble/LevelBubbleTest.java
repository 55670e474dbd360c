/*
 * Runs the LevelBubble activity under Robolectric and checks what its kits do. The checks read the
 * log lines that the ad, analytics, billing, sign-in and crash classes write under their own tags,
 * and reach some state by reflection. Each test calls start to build the activity from the
 * package's launch intent, then acts through the kits' static members or through controller.
 * Afterwards it reads the messages for one tag with log. Because the kits expose static fields
 * such as VKCCAdKit.adMobView and VKCCAdKit.interstitial, every check reads whatever the most
 * recent start left there.
 */
package net.peldevo.cocos2dx.LevelBubble;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.FutureTask;

import net.peldevo.cocos2dx.VKCC.AdKit.VKCCAdKit;
import net.peldevo.cocos2dx.VKCC.GameCenter.VKCCGameCenter;
import net.peldevo.cocos2dx.VKCC.InAppPurchase.VKCCInAppPurchase;
import net.peldevo.cocos2dx.VKCC.PushKit.VKCCPushKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;
import net.peldevo.cocos2dx.VKCC.Utility.VKCCUtility;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LevelBubbleTest {
    /**
     * Set by start, so a test can go on to pause, stop or destroy the same activity.
     */
    private ActivityController<LevelBubble> controller;

    // as the launcher starts it: create, start, resume
    private LevelBubble start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("net.peldevo.cocos2dx.LevelBubble");
        // setup runs create, start, postCreate, resume and visible in that order.
        controller = Robolectric.buildActivity(LevelBubble.class, launch).setup();
        return controller.get();
    }

    /**
     * Gives the message texts logged under one tag in the order they were logged, counting
     * everything since the last ShadowLog.clear.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startPlacesTheGameViewAndTheBannerStripAndCreatesEveryKit() {
        LevelBubble activity = start();
        // The content root's first child is the FrameLayout that Cocos2dxActivity builds around
        // the GL view, and the banner overlay is its second child.
        FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Reads the private chooser that setEGLConfigChooser installed on the surface view, so the
        // requested bits (8 per colour channel and 16 for depth) are checked directly.
        Object chooser = ReflectionHelpers.getField((Cocos2dxGLSurfaceView) frame.getChildAt(0), "mEGLConfigChooser");
        for (String size : new String[] {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize"}) {
            assertEquals(8, (int) ReflectionHelpers.getField(chooser, size));
        }
        assertEquals(16, (int) ReflectionHelpers.getField(chooser, "mDepthSize"));
        ViewGroup strip = (ViewGroup) ((RelativeLayout) frame.getChildAt(1)).getChildAt(0);
        // getRule returns RelativeLayout.TRUE for a verb rule that is set, so this checks that the
        // strip is pinned to the bottom of the overlay.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) strip.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertSame(VKCCAdKit.adMobView, strip.getChildAt(0));
        // The ten kit fields are read by name, so renaming any of them in the activity makes this
        // test fail.
        for (String kit : new String[] {"vkccSocialKit", "vkccPushKit", "vkccCrypto", "vkccGameCenter", "vkccApp2AppKit",
                "vkccAdKit", "vkccInAppPurchaseKit", "vkccTracker", "vkccLocalPushKit", "vkccUtility"}) {
            assertNotNull(kit, ReflectionHelpers.getField(activity, kit));
        }
    }

    @Test
    public void bannerIsVisibleOnlyInJapanAndATapTracksIt() {
        Locale locale = Locale.getDefault();
        try {
            // Locale.JAPANESE has the language ja but no country, so a hidden banner here shows
            // that the language alone is not enough, whereas Locale.JAPAN adds the country JP.
            Locale.setDefault(Locale.JAPANESE);
            start();
            assertEquals(View.GONE, VKCCAdKit.adMobView.getVisibility());
            Locale.setDefault(Locale.JAPAN);
            start();
            assertEquals(View.VISIBLE, VKCCAdKit.adMobView.getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
        // The click reaches the banner's listener, and the test accepts the two Answers lines in
        // either order.
        VKCCAdKit.adMobView.performClick();
        assertTrue(log("Answers").containsAll(List.of("custom AdViewing_Banner", "custom AdViewing_All")));
    }

    @Test
    public void interstitialShowsAfterTheSkipCountOrWhenForced() {
        LevelBubble activity = start();
        // An argument of 1 forces the ad to show at once, whatever the skip count is.
        VKCCAdKit.showInterstitial(1);
        assertEquals(1, frequency(log("InterstitialAd"), "show"));
        // Three ordinary calls after a forced show display nothing, so the count has not yet
        // reached its threshold.
        for (int i = 0; i < 3; i++) {
            VKCCAdKit.showInterstitial(0);
        }
        assertEquals(1, frequency(log("InterstitialAd"), "show"));

        // none loaded: nothing shows and the count stays
        InterstitialAd loaded = VKCCAdKit.interstitial;
        // A freshly built InterstitialAd has never been loaded, so isLoaded is false for this one
        // attempt.
        VKCCAdKit.interstitial = new InterstitialAd(activity);
        VKCCAdKit.showInterstitial(0);
        // Of the two calls made after the loaded ad is put back, exactly one shows, which brings
        // the number of show lines to 2.
        VKCCAdKit.interstitial = loaded;
        VKCCAdKit.showInterstitial(0);
        VKCCAdKit.showInterstitial(0);
        assertEquals(2, frequency(log("InterstitialAd"), "show"));
        List<String> counts = log("VKCCAdkit");
        // These are exact string matches, so the tag VKCCAdkit and the spelling interstital must
        // match the kit's log text.
        assertEquals(2, frequency(counts, "interstital:3"));
        assertEquals("interstital:0", counts.get(counts.size() - 1));

        // each close loads the next and is tracked
        assertEquals(3, frequency(log("InterstitialAd"), "loadAd"));
        assertEquals(2, frequency(log("Answers"), "custom AdViewing_Interstitial"));
    }

    @Test
    public void rewardedVideoReachesTheGameAndTheNextOneLoads() throws Exception {
        LevelBubble activity = start();
        assertTrue(VKCCAdKit.canShowMovieRewards());
        VKCCAdKit.showMovieRewards();
        // An exact list means the incentive callback comes before the completion callback, and
        // nothing else was logged under cocos2dcpp since start.
        assertEquals(List.of("UnityCallBackIncentive(true)", "UnityCallBackComplete(true)"), log("cocos2dcpp"));
        assertTrue(log("Answers").containsAll(List.of("custom AdViewing_Movie", "custom AdViewing_All")));
        assertTrue(VKCCAdKit.canShowMovieRewards());

        // asked from the game thread, it waits for the UI thread's answer
        FutureTask<Boolean> asked = new FutureTask<>(VKCCAdKit::canShowMovieRewards);
        new Thread(asked).start();
        // Robolectric runs tasks on the main looper only when it is idled, so the background call
        // would wait forever without this loop and asked.get would block.
        while (!asked.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(asked.get());

        // closed without a reward
        ShadowLog.clear();
        // Calling the close callback directly skips onRewarded, so the game hears completion with
        // false.
        ReflectionHelpers.<VKCCAdKit>getField(activity, "vkccAdKit").onRewardedVideoAdClosed();
        assertEquals(List.of("UnityCallBackComplete(false)"), log("cocos2dcpp"));

        // A fresh video instance has never been loaded, so canShowMovieRewards has to answer
        // false.
        VKCCAdKit.mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        assertFalse(VKCCAdKit.canShowMovieRewards());
    }

    @Test
    public void openURLViewsTheUrl() {
        LevelBubble activity = start();
        VKCCAdKit.openURL("https://example.com/level");
        // Robolectric launches nothing, but it records the intent the activity tried to start.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/level", started.getDataString());
    }

    @Test
    public void showExitAdFinishesTheActivity() {
        LevelBubble activity = start();
        VKCCAdKit.showExitAd();
        // isFinishing becomes true once finish is called, even though the activity has not been
        // destroyed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trackLogSendsEachTypeToAnswersGoogleAnalyticsAndFirebase() {
        start();
        // Clearing after start keeps the start's own log lines out of the exact lists below.
        ShadowLog.clear();
        VKCCTracker.trackLog("ContentView", "Title");
        VKCCTracker.trackLog("SignUp", "Player");
        VKCCTracker.trackLog("Event", "Stage1");
        VKCCTracker.trackLog("Other", "Stage2");
        // An unknown type such as Other is handled like Event: it becomes a custom Answers event
        // and a GA event with that category.
        assertEquals(List.of("contentView Title", "signUp", "custom Stage1", "custom Stage2"), log("Answers"));
        // The later hits show screen=null, so the screen name Title set for the screen view is not
        // carried over to the event hits.
        assertEquals(List.of("send {type=screenview} screen=Title",
                "send {type=event, category=Player, action=, label=} screen=null",
                "send {type=event, category=Stage1, action=, label=} screen=null",
                "send {type=event, category=Stage2, action=, label=} screen=null"), log("GoogleAnalytics"));
        // Bare names mean each Firebase event here is logged with an empty bundle, since logEvent
        // appends one key=value pair per bundle entry.
        assertEquals(List.of("Title", "Player", "Stage1", "Stage2"), log("FirebaseAnalytics"));
    }

    @Test
    public void adViewingEventsLogAPurchaseInYen() {
        start();
        ShadowLog.clear();
        VKCCTracker.trackLog("Event", "AdViewing_Movie");
        VKCCTracker.trackLog("Event", "AdViewing_Banner");
        VKCCTracker.trackLog("Event", "AdViewing_Interstitial");
        // Each AdViewing event logs twice, first as a purchase and then under its own name, both
        // in JPY. The values are 2 for Movie, 20 for Banner and 1 for Interstitial, and the keys
        // print sorted, so currency always comes before value.
        assertEquals(List.of("ecommerce_purchase currency=JPY value=2.0", "AdViewing_Movie currency=JPY value=2.0",
                "ecommerce_purchase currency=JPY value=20.0", "AdViewing_Banner currency=JPY value=20.0",
                "ecommerce_purchase currency=JPY value=1.0", "AdViewing_Interstitial currency=JPY value=1.0"), log("FirebaseAnalytics"));
    }

    @Test
    public void activityStartAndStopReachGoogleAnalytics() {
        start();
        controller.pause().stop();
        List<String> reports = log("GoogleAnalytics");
        // Only the last two GA lines are checked, so nothing may be logged under GoogleAnalytics
        // between the start report and the stop report, pause included.
        assertEquals(List.of("activityStart LevelBubble", "activityStop LevelBubble"), reports.subList(reports.size() - 2, reports.size()));
    }

    @Test
    public void appVersionIsTheManifestsVersionName() {
        start();
        assertEquals("1.0", VKCCUtility.getAppVersion());
    }

    @Test
    public void reviewDialogOpensTheStorePageOnOkOnly() {
        LevelBubble activity = start();
        VKCCUtility.showReviewView("net.peldevo.game");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Title and message are compared with the resource strings, so changing those strings does
        // not break the test.
        assertEquals(activity.getString(R.string.review_dialog_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.review_dialog_message), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any work the click posted to the main looper before the test checks that
        // nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        VKCCUtility.showReviewView("net.peldevo.game");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The page opened is the Play store details page of the package name passed in, not of
        // this app.
        assertEquals("https://play.google.com/store/apps/details?id=net.peldevo.game", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void pauseResumeAndDestroyReachTheBannerAndTheVideo() {
        start();
        ShadowLog.clear();
        // stop is in this chain, but neither ad logs for it, so each expected list has four
        // entries for five steps.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(List.of("pause", "resume", "pause", "destroy"), log("AdView"));
        assertEquals(List.of("pause", "resume", "pause", "destroy"), log("RewardedVideoAd"));
    }

    @Test
    public void playServicesAreCheckedOnEveryResume() {
        LevelBubble activity = start();
        controller.pause().resume();
        // Two lines, one from the first resume and one from the resume after pause, because no
        // package com.google.android.gms is installed yet.
        assertEquals(2, frequency(log("VKCCPushKit"), "This device is not supported."));
        VKCCPushKit pushKit = ReflectionHelpers.getField(activity, "vkccPushKit");
        assertFalse(pushKit.checkPlayServices());
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installing a package with that name is enough for the availability check to return
        // SUCCESS.
        shadowOf(activity.getPackageManager()).installPackage(playServices);
        assertTrue(pushKit.checkPlayServices());
    }

    @Test
    public void gamesSignInConnectsAtCreateDisconnectsAtStopAndReconnectsOnItsResult() {
        LevelBubble activity = start();
        controller.pause().stop();
        // The cancelled result is ignored, so the one connect after disconnect comes from the OK
        // result below it.
        activity.onActivityResult(VKCCGameCenter.RC_SIGN_IN, Activity.RESULT_CANCELED, null);
        activity.onActivityResult(VKCCGameCenter.RC_SIGN_IN, Activity.RESULT_OK, null);
        assertEquals(List.of("connect", "disconnect", "connect"), log("GoogleApiClient"));
    }

    @Test
    public void billingAnswersUnpaidAndIsReleasedAtDestroy() {
        LevelBubble activity = start();
        // Only this request code reaches the helper's purchase line, and the -1 in that line is
        // the value of RESULT_OK.
        activity.onActivityResult(VKCCInAppPurchase.RC_REQUEST, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        assertEquals(List.of("setup", "purchase -1: not paid", "dispose"), log("IabHelper"));
    }

    @Test
    public void uncaughtExceptionIsReported() {
        start();
        // Calling the default handler directly, instead of throwing, reports the crash without
        // ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        // The expected text is the thread name followed by the exception's toString.
        assertTrue(log("Crashlytics").contains("crash on " + Thread.currentThread().getName() + ": java.lang.IllegalStateException: boom"));
    }
}
