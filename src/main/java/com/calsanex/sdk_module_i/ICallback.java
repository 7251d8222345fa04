/*
 * Each public method passes its name and its values in order to Send, whose text goes through
 * GameApp to the activity. Values are written with StringBuilder.append, so booleans and ints
 * become their text and a null scene becomes "null".
 */
package com.calsanex.sdk_module_i;

import com.calsanex.unity.app.GameApp;

/**
 * Ad results sent to the Unity object "RedEye", each as a message of its own name with its values
 * joined by '|'.
 */
public final class ICallback {
    private ICallback() {}

    public static void OnAdSplashClose() {
        Send("OnAdSplashClose");
    }

    public static void OnAdInterstitialRst(boolean isOk, String scene) {
        Send("OnAdInterstitialRst", isOk, scene);
    }

    public static void OnAdRewardRst(boolean isRewarded, String scene, String sub) {
        Send("OnAdRewardRst", isRewarded, scene, sub);
    }

    public static void OnAdRewardBadge(boolean isReady, String scene, String asset) {
        Send("OnAdRewardBadge", isReady, scene, asset);
    }

    public static void OnAdNativeShow(String scene, int width, int height) {
        Send("OnAdNativeShow", scene, width, height);
    }

    private static void Send(String function, Object... values) {
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The bar goes before every value except the first: OnAdRewardRst(true, "Revive",
            // "coin") sends "true|Revive|coin", and OnAdSplashClose sends an empty string.
            if (i > 0) { param.append('|'); }
            param.append(values[i]);
        }
        GameApp.SendMsgToUnity("RedEye", function, param.toString());
    }
}
