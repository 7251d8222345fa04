package com.calsanex.sdk_module_i;

/**
 * The game activity, which sends messages to a Unity object.
 */
public interface IUnityContext {
    /**
     * For example "RedEye", "OnAdRewardRst", "false|Revive|coin".
     */
    void SendMsgToUnity(String game, String function, String param);
}
