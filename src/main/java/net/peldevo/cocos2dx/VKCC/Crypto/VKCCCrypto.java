/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package net.peldevo.cocos2dx.VKCC.Crypto;

public class VKCCCrypto {
}
