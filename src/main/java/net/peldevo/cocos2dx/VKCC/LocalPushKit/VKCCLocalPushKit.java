/*
 * Stores the game activity given to the constructor in a static field, so a newer instance
 * replaces it for all instances.
 */
package net.peldevo.cocos2dx.VKCC.LocalPushKit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCLocalPushKit {
    static private Cocos2dxActivity activity;

    public VKCCLocalPushKit(Cocos2dxActivity activity) {
        VKCCLocalPushKit.activity = activity;
    }
}
