package com.calsanex.advert_max;

import android.app.Activity;
import android.app.Application;

import com.calsanex.sdk_module_i.IAdCB;
import com.calsanex.sdk_module_i.IAdvert;
import com.calsanex.sdk_module_i.ICallback;

import java.util.HashSet;

/**
 * What every ad module shares: the game activity, the no-ads mode, the scenes whose interstitials
 * are skipped, and the answers to Unity that need no ad network.
 */
public abstract class BaseAdvert implements IAdvert {
    public Activity ctx;
    public IAdCB iAdCB;
    public boolean isNoAD = false;
    public final HashSet<String> ignore = new HashSet<>();
    // ms after a native ad shows at which its size is reported again, while layout settles
    public int[] nativeDelay = {100, 500, 1000};

    @Override
    public void OnApplication(Application application) {
    }

    /**
     * Ticks are ignored here unless a subclass overrides this method.
     */
    @Override
    public void OnTimeSpan(int span) {
    }

    @Override
    public void NoAD(boolean isNoAD) {
        this.isNoAD = isNoAD;
    }

    public void OnAdRewardNoFill(String scene, String sub) {
        // For a rewarded ad, no fill reaches Unity as a failed reward for the same scene and sub.
        ICallback.OnAdRewardRst(false, scene, sub);
    }

    @Override
    public void RewardBadgeCheck(String scene, String asset) {
        // This reports the current RewardIsReady answer for the scene and asset and starts no
        // load.
        ICallback.OnAdRewardBadge(RewardIsReady(scene, asset), scene, asset);
    }
}
