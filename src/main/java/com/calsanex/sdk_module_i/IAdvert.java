/*
 * Lifecycle hooks, the timer tick and the no-ads switch come first; then, for each ad kind, show
 * and hide or readiness calls keyed by the game's scene name, with an asset added for rewarded
 * ads. The show calls return nothing.
 */
package com.calsanex.sdk_module_i;

import android.app.Activity;
import android.app.Application;

/**
 * The ad module, as the bridge and the SDK call it.
 */
public interface IAdvert {
    void OnApplication(Application application);

    void OnCreate(Activity act);

    void OnTimeSpan(int span);

    void NoAD(boolean isNoAD);

    void BannerShow(String scene);

    void BannerHide(String scene);

    void InterstitialShow(String scene);

    boolean InterstitialIsReady(String scene);

    void RewardShow(String scene, String asset);

    boolean RewardIsReady(String scene, String asset);

    void RewardBadgeCheck(String scene, String asset);

    void NativeShow(String scene);

    void NativeHide(String scene);
}
