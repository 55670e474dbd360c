/* Stand-in for the game's native library cocos2dcpp (the game's C++ is not rebuilt here): the callbacks
   that VKCCAdKit declares, each writing what the game received to the Android log (tag cocos2dcpp). */
#include <jni.h>
#include <stdio.h>

static void logReceived(JNIEnv *env, const char *callback, jboolean incentive) {
    char text[64];
    snprintf(text, sizeof text, "%s(%s)", callback, incentive ? "true" : "false");
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_net_peldevo_cocos2dx_VKCC_AdKit_VKCCAdKit_UnityCallBackIncentive(JNIEnv *env, jclass cls, jboolean incentive) {
    logReceived(env, "UnityCallBackIncentive", incentive);
}

JNIEXPORT void JNICALL Java_net_peldevo_cocos2dx_VKCC_AdKit_VKCCAdKit_UnityCallBackComplete(JNIEnv *env, jclass cls, jboolean incentive) {
    logReceived(env, "UnityCallBackComplete", incentive);
}
