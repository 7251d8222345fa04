package com.calsanex.sdk_module_i;

/**
 * Takes a bridge method over, in each of the bridge's five forms.
 */
public interface IUnityMsgIntercept {
    /**
     * The five forms take the same arguments and differ only in what they return to the bridge.
     */
    void OnMsgByUnity(int sequence, String method, String... data);

    boolean OnMsgByUnityBool(int sequence, String method, String... data);

    int OnMsgByUnityInt(int sequence, String method, String... data);

    float OnMsgByUnityFloat(int sequence, String method, String... data);

    String OnMsgByUnityString(int sequence, String method, String... data);
}
