/*
 * Stores the game activity given to the constructor in a static field, so a newer instance
 * replaces it for all instances.
 */
package net.peldevo.cocos2dx.VKCC.SocialKit;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCSocialKit {
    static private Cocos2dxActivity activity;

    public VKCCSocialKit(Cocos2dxActivity activity) {
        VKCCSocialKit.activity = activity;
    }
}
