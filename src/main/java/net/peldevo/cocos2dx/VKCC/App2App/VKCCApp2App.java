/*
 * Stores the game activity given to the constructor in a static field, so a newer instance
 * replaces it for all instances.
 */
package net.peldevo.cocos2dx.VKCC.App2App;

import org.cocos2dx.lib.Cocos2dxActivity;

public class VKCCApp2App {
    static private Cocos2dxActivity activity;

    public VKCCApp2App(Cocos2dxActivity activity) {
        VKCCApp2App.activity = activity;
    }
}
