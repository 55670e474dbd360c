/*
 * Holds the app's custom Android permission name as a string constant.
 */
package net.peldevo.cocos2dx.LevelBubble;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "net.peldevo.cocos2dx.LevelBubble.permission.C2D_MESSAGE";
  }
}
