/*
 * Drives three Google Mobile Ads formats for a cocos2d-x activity: a bottom banner, an
 * interstitial and a rewarded video. The constructor stores the activity in a static field and
 * starts loading the interstitial and the rewarded video. showAd must run next, because it creates
 * adMobView, which onPause, onResume and onDestroy then use. The static methods read this shared
 * static state, so the constructor has to run before any of them. Ad loads and shows are posted to
 * the UI thread. Reward outcomes go back to native code through the two native methods, and
 * closing an ad reloads it and logs tracker events.
 */
package net.peldevo.cocos2dx.VKCC.AdKit;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import net.peldevo.cocos2dx.LevelBubble.R;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCAdKit implements RewardedVideoAdListener {

  // AdView
  public static AdView adMobView;

  // Interstital
  private static int interstitialSkipNum = 0;
  public static InterstitialAd interstitial;
  private static boolean isVideoAdsIncentive = false;

  // Movie Reward
  public static RewardedVideoAd mRewardedVideoAd;

  // The TAG for log.
  private static final String TAG = "VKCCAdKit";
  
  // The current activity.
  private static Cocos2dxActivity activity;
  
  /**
   * Constructor.
   *
   * @param activity the current activity.
   */
  public VKCCAdKit(Cocos2dxActivity activity) {
    // A game screen for an application
    VKCCAdKit.activity = activity;

    // Intersitial AD
    interstitial = new InterstitialAd(activity);
    interstitial.setAdUnitId(activity.getString(R.string.ADMOB_INTERSTITIAL_KEY));
    // On close, the next interstitial is requested at once, so a later showInterstitial can find
    // one already loaded.
    interstitial.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        loadInterstitial();
        VKCCTracker.trackLog("Event", "AdViewing_Interstitial");
        VKCCTracker.trackLog("Event", "AdViewing_All");
      }

      @Override
      public void onAdLoaded() {
        Log.d(TAG, "interstital loaded");
      }
    });
    loadInterstitial();

    // Movie Reward
    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
    // This instance gets the rewarded-video callbacks below, which report to native code and
    // reload the next video.
    mRewardedVideoAd.setRewardedVideoAdListener(this);
    loadRewardedVideoAd();
  }

  // Pause
  public void onPause() {
    Log.d(TAG, "Pause");
    // adMobView exists only after showAd has run addAdMob.
    adMobView.pause();
    mRewardedVideoAd.pause(activity);
  }
  
  // Resume
  public void onResume() {
    Log.d(TAG, "Resume");
    adMobView.resume();
    mRewardedVideoAd.resume(activity);
  }

  // Destory
  public void onDestroy() {
    Log.d(TAG, "Destory");
    adMobView.destroy();
    mRewardedVideoAd.destroy(activity);
  }

  // Load Intersitial
  public void loadInterstitial() {
    Log.d(TAG, "interstital");

    // Posted to the UI thread because this is called both from the constructor and from the ad
    // listener.
    activity.runOnUiThread(new Runnable() {
        public void run() { 
          AdRequest adRequest = new AdRequest.Builder().addTestDevice("6DD051318C084F61D513C4BA65DE8A53").build();
          interstitial.loadAd(adRequest);
        }
      });
  }

  // Load a moview
  private void loadRewardedVideoAd() {
    activity.runOnUiThread(new Runnable() {
        public void run() {
          AdRequest adRequest = new AdRequest.Builder().addTestDevice("6DD051318C084F61D513C4BA65DE8A53").build();
          mRewardedVideoAd.loadAd(activity.getString(R.string.ADMOB_REWARD_KEY), adRequest);
        }
      });
  }
  
  // ad show
  public void showAd() {
    // add admob and layout
    RelativeLayout adMain = new RelativeLayout(activity);
    addAdMob(adMain);

    // get cocos window
    ViewGroup vg = activity.findViewById(android.R.id.content);
    // The cast needs the first child of the content view to be a FrameLayout; the banner layer is
    // added above the game view inside it.
    FrameLayout fl = (FrameLayout)vg.getChildAt (0);

    // add ad
    fl.addView(adMain);
  }
  
  public void addAdMob(RelativeLayout adMain) {
    LinearLayout adView = new LinearLayout(activity);
    // The 50 dp height becomes pixels by density; at density 2.0 that is 100 px, and the int cast
    // truncates fractions.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(50 * activity.getResources().getDisplayMetrics().density));
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    adView.setGravity(Gravity.CENTER_HORIZONTAL);
    adView.setLayoutParams(params);
    adMobView = new AdView(activity);
    adMobView.setAdUnitId(activity.getString(R.string.ADMOB_MEDIA_KEY));
    adMobView.setAdSize(AdSize.BANNER);
    adMobView.setAdListener(new AdListener() {
        @Override
        public void onAdOpened() {
          Log.d(TAG, "onAdOpened");
          VKCCTracker.trackLog("Event", "AdViewing_Banner");
          VKCCTracker.trackLog("Event", "AdViewing_All");
        }
      });
    adView.addView(adMobView);
    AdRequest adRequest = new AdRequest.Builder().addTestDevice("6DD051318C084F61D513C4BA65DE8A53").build();
    adMobView.loadAd(adRequest);
    adMain.addView(adView);
    // the banner is shown only for the ja_JP locale
    Locale locale = Locale.getDefault();
    // Locale.equals also compares the country, so a plain "ja" locale hides the banner as well;
    // the ad is still requested and loaded while it is hidden.
    if (! Locale.JAPAN.equals(locale)) {      
      adMobView.setVisibility(View.GONE);
    }
  }

  @Override
    public void onRewarded(RewardItem reward) {
    Log.d(TAG, "onRewarded");
    // The flag is set here, before the close callback, so onRewardedVideoAdClosed can tell a
    // finished view from one that was skipped.
    isVideoAdsIncentive = true;
    UnityCallBackIncentive(isVideoAdsIncentive);
    VKCCTracker.trackLog("Event", "AdViewing_Movie");
    VKCCTracker.trackLog("Event", "AdViewing_All");
  }
  
  @Override
    public void onRewardedVideoAdLeftApplication() {
    Log.d(TAG, "onRewardedVideoAdLeftApplication");
  }

  @Override
    public void onRewardedVideoAdClosed() {
    Log.d(TAG, "onRewardedVideoAdClosed");
    // The flag goes to native code first, then the next video is requested, then the flag is
    // cleared for that next video.
    UnityCallBackComplete(isVideoAdsIncentive);
    loadRewardedVideoAd();
    isVideoAdsIncentive = false;
  }

  @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    Log.d(TAG, "onRewardedVideoAdFailedToLoad");
  }

  @Override
    public void onRewardedVideoAdLoaded() {
    Log.d(TAG, "onRewardedVideoAdLoaded");
  }

  @Override
    public void onRewardedVideoAdOpened() {
    Log.d(TAG, "onRewardedVideoAdOpened");
  }

  @Override
    public void onRewardedVideoStarted() {
    Log.d(TAG, "onRewardedVideoStarted");
  }

  public static void showExitAd() {
    // Only ends the activity.
    activity.finish();
  }
  
  public static void showInterstitial(int isForce) {
    Log.d("VKCCAdkit", "interstital:" + interstitialSkipNum);
    // A nonzero isForce skips the counter. With a threshold of 3, calls one to three only raise
    // the count to 3, and the fourth call tries to show the ad.
    if ((isForce != 0) || interstitialSkipNum >= activity.getResources().getInteger(R.integer.ADMOB_INTERSTITIAL_SKIP_NUM)) {
      Log.d("VKCCAdkit", "interstital not return:" + interstitialSkipNum);
      activity.runOnUiThread(new Runnable() {
          public void run() {
            Log.d(TAG, "displayInterstitail");
            
            // If the ad is not loaded, the count stays at the threshold, so the next call tries
            // again.
            if (interstitial.isLoaded()) {
              Log.d(TAG, "loaded");
              interstitial.show();
              interstitialSkipNum = 0;
            }
          }
        });
    } else {
      interstitialSkipNum++;
    }
  }

  public static void openURL(String url) {
    Log.d("VKCCAdKitSample", "openURL");
    
    // ACTION_VIEW hands the parsed URI to whatever app handles it, such as a browser.
    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(viewIntent);
  }

  public static void showMovieRewards() {
    activity.runOnUiThread(new Runnable() {
        public void run() {
          Log.d(TAG, "showMovieRewards");
          // Does nothing if no video has loaded yet.
          if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
          }
        }
      });
  }

  public static boolean canShowMovieRewards() {
    // A one-element array lets the anonymous runnable write the answer back.
    final boolean[] isShow = {false};
    final CountDownLatch answered = new CountDownLatch(1);
    // On the UI thread runOnUiThread runs the check at once; from another thread the caller waits
    // on the latch until the UI thread has answered.
    activity.runOnUiThread(new Runnable() {
        public void run() {
          isShow[0] = mRewardedVideoAd.isLoaded();
          answered.countDown();
        }
      });
    try {
      answered.await();
    } catch (InterruptedException e) {
      // Restores the interrupt flag and returns whatever isShow holds at that moment, which is
      // false if the check has not yet run.
      Thread.currentThread().interrupt();
    }
    return isShow[0];
  }
  
  /**
   * Both methods are implemented in the native library loaded by the activity.
   */
  public static native void UnityCallBackIncentive(boolean incentive);
  public static native void UnityCallBackComplete(boolean incentive);
}
