/*
 * Wraps an AppLovin MAX rewarded ad obtained for its ad unit from MaxRewardedAd.getInstance and
 * loaded automatically after OnInitOk. Show records the scene and sub-portal, then shows a ready
 * ad at most once every 2 seconds; if no ad is ready, it reports no fill through MaxAdvert. The
 * reward flag set by onUserRewarded is reported with those portal names when the ad closes, and is
 * cleared before the next load starts.
 */
package com.calsanex.advert_max;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.calsanex.sdk_module_i.ICallback;

public class AdReward extends AdBaseMax implements MaxAdRevenueListener {
    private MaxRewardedAd rewardedAd;
    /**
     * Set only by onUserRewarded and reset after each close, so each display reports only its own
     * reward.
     */
    private boolean isRewarded = false;

    private long lastShowTime=0;

    public AdReward(MaxAdvert mAdvert, String adUnit) {
        super(mAdvert, adUnit);
    }

    @Override
    public void OnInitOk(int timeSleep) {
        rewardedAd = MaxRewardedAd.getInstance( mAdUnit, mAdvert.ctx );
        rewardedAd.setListener(new RewardListener());

        rewardedAd.setRevenueListener( this );

        // Unlike the interstitial, this ignores isAutoLoadOnInit and always schedules the first
        // load.
        AutoLoad( timeSleep );
    }

    @Override
    protected void AdUnitLoad() {
        if(rewardedAd!=null){
            rewardedAd.loadAd();
        }
    }

    public String ScenePortal;
    public String SubPortal;

    public void Show(String scenePortal,String subPortal){
        // The portals are stored before the ready check so the close callback reports the caller's
        // latest values.
        ScenePortal=scenePortal;
        SubPortal=subPortal;

        if (rewardedAd != null && rewardedAd.isReady()) {
            long currentTime=System.currentTimeMillis();
            // For example, a second call 1500 ms after a show finds the ad ready, but 1500 > 2000
            // is false, so nothing is shown and no no-fill is reported.
            if(currentTime-lastShowTime>2000){
                lastShowTime=currentTime;
                rewardedAd.showAd();
            }
        }else{
            mAdvert.OnAdRewardNoFill(scenePortal,subPortal);
        }
    }

    public boolean IsReady(boolean isReload){
        // Returns false when the ad object is missing or not loaded, and true when it is ready. An
        // exception while checking also yields true.
        try {
            if(rewardedAd!=null&& rewardedAd.isReady()){
                return true;
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        mAdvert.onAdRevenuePaid(ad);
    }

    private class RewardListener implements MaxRewardedAdListener {
        @Override
        public void onAdLoaded(MaxAd ad) {
            // The load callbacks only clear mIsLoading; readiness is read directly from
            // rewardedAd.isReady.
            mIsLoading=false;
            Log.i(MaxAdvert.TAG, "RewardAd Loaded");
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            // Reports whether onUserRewarded fired during this display, then resets the flag
            // before reloading for the next one.
            ICallback.OnAdRewardRst(isRewarded,ScenePortal,SubPortal);
            isRewarded=false;
            AdLoad();
        }

        @Override
        public void onAdClicked(MaxAd ad) {
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            Log.i(MaxAdvert.TAG, "RewardAd Failed " + error);
            mIsLoading=false;
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            AdLoad();
        }

        @Override
        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            isRewarded=true;
        }
    }

    @Override
    protected void OnStateCheck() {

    }
}
