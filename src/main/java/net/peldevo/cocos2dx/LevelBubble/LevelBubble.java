package net.peldevo.cocos2dx.LevelBubble;

import android.content.Intent;
import android.os.Bundle;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import net.peldevo.cocos2dx.VKCC.AdKit.VKCCAdKit;
import net.peldevo.cocos2dx.VKCC.App2App.VKCCApp2App;
import net.peldevo.cocos2dx.VKCC.Crypto.VKCCCrypto;
import net.peldevo.cocos2dx.VKCC.GameCenter.VKCCGameCenter;
import net.peldevo.cocos2dx.VKCC.InAppPurchase.VKCCInAppPurchase;
import net.peldevo.cocos2dx.VKCC.LocalPushKit.VKCCLocalPushKit;
import net.peldevo.cocos2dx.VKCC.PushKit.VKCCPushKit;
import net.peldevo.cocos2dx.VKCC.SocialKit.VKCCSocialKit;
import net.peldevo.cocos2dx.VKCC.Tracker.VKCCTracker;
import net.peldevo.cocos2dx.VKCC.Utility.VKCCUtility;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

// Android
public class LevelBubble extends Cocos2dxActivity{
    
    // for Social Kit
    private VKCCSocialKit vkccSocialKit;

    // for Push Kit
    private VKCCPushKit vkccPushKit;

    // for Crypto
    private VKCCCrypto vkccCrypto;

    // for GameCenter Kit
    private VKCCGameCenter vkccGameCenter;

    // for App to App Kit
    private VKCCApp2App vkccApp2AppKit;

    // for Ad Kit
    private VKCCAdKit vkccAdKit;

    // for In App Purchase Kit
    private VKCCInAppPurchase vkccInAppPurchaseKit;

    // for Tracker
    private VKCCTracker vkccTracker;

    // for Local Push Kit
    private VKCCLocalPushKit vkccLocalPushKit;

    // for VKCCUtility
    private VKCCUtility vkccUtility;

    // activity
    private static Cocos2dxActivity activity;
  
    // native game library
    static {
        // Loaded once when the class is initialised, so the native callbacks the kits invoke can
        // be bound before any activity code runs.
        System.loadLibrary("cocos2dcpp");
    }
      
    /**
     * Order matters: showAd creates the banner view that onPause, onResume and onDestroy use, and
     * the tracker must exist before onStart runs.
     */
    @Override 
    protected void onCreate(Bundle savedInstanceState){
      // showAd casts the first child of the content view to a FrameLayout, so the super call that
      // builds that view must come first.
      super.onCreate(savedInstanceState);

      // fabric
      Fabric.with(this, new Crashlytics());
      
        // crypto
      vkccCrypto = new VKCCCrypto();

      // VKCC SOCIALKIT
      vkccSocialKit = new VKCCSocialKit(this);

      // VKCC PUSHKIT
      vkccPushKit = new VKCCPushKit(this);

      // VKCC GAMECENTERKIT
      vkccGameCenter = new VKCCGameCenter(this);
      
      // VKCC APP2APP KIT
      vkccApp2AppKit = new VKCCApp2App(this);
      
      // VKCC AD KIT
      vkccAdKit = new VKCCAdKit(this);

      // AdMob表示
      vkccAdKit.showAd();

      // In App Purchase KIT
      vkccInAppPurchaseKit = new VKCCInAppPurchase(this);

      // Tracker
      vkccTracker = new VKCCTracker(this);

      // Lcoal Push Kit
      vkccLocalPushKit = new VKCCLocalPushKit(this);

      // Utility Kit
      vkccUtility = new VKCCUtility(this);

      // Activity Save
      activity = this;
    }
      
    @Override
    public Cocos2dxGLSurfaceView onCreateView(){
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGBA8888 with a 16-bit depth buffer and no stencil buffer
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        return glSurfaceView;
    }

    // for Tracker
    @Override
    public void onStart() {
      super.onStart();
      // vkccTracker is assigned in onCreate, which always runs before onStart.
      vkccTracker.onStart();
    }

    @Override
    public void onStop() {
      super.onStop();
      vkccTracker.onStop();
      vkccGameCenter.onStop();
    }

    // for AdMob
    @Override
    protected void onPause() {
      super.onPause();
      // adMobView exists only because onCreate called showAd; without that call these lifecycle
      // hooks throw NullPointerException.
      vkccAdKit.onPause();
    }

    @Override
    protected void onResume() {
      super.onResume();
      // Runs on every resume, not only at creation.
      vkccPushKit.checkPlayServices();
      vkccAdKit.onResume();
    }

    @Override
    protected void onDestroy() {
      super.onDestroy();
      vkccInAppPurchaseKit.onDestory();
      vkccAdKit.onDestroy();
    }
    
    // for In App Purchase and GameCenter
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      // Every result goes to both kits whatever its requestCode; the super implementation is not
      // called.
      vkccInAppPurchaseKit.onActivityResult(requestCode, resultCode, data);
      vkccGameCenter.onActivityResult(requestCode, resultCode, data);
    }
}
