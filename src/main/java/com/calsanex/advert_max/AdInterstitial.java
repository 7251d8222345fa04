/*
 * Wraps an AppLovin MAX interstitial. OnInitOk creates the ad object and its listener, and only
 * after that do AdUnitLoad and Show act. Show enforces a minimum gap of TimeShowInters seconds,
 * reports whether an ad was ready through ICallback, and starts a reload when none is ready. The
 * inner listener updates the shared loading, showing and timing state from SDK events and forwards
 * load results and revenue to MaxAdvert. When the ad closes, it reloads and runs the optional
 * close action half a second later.
 */
package com.calsanex.advert_max;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.calsanex.sdk_module_i.IAdCB;
import com.calsanex.sdk_module_i.ICallback;
import com.calsanex.unity.LogUtil;
import com.calsanex.unity.app.GameApp;

public class AdInterstitial extends AdBaseMax implements MaxAdRevenueListener {

    private MaxInterstitialAd interstitialAd;

    public AdInterstitial(MaxAdvert mAdvert, String adUnit) {
        super(mAdvert, adUnit);
    }

    public boolean isAutoLoadOnClose = true;

    @Override
    public void OnInitOk(int timeSleep) {
        interstitialAd = new MaxInterstitialAd( mAdUnit, mAdvert.ctx );
        interstitialAd.setListener(new InterListener());

        interstitialAd.setRevenueListener( this );

        if(isAutoLoadOnInit) {
            AutoLoad( timeSleep );
        }
    }

    @Override
    protected void AdUnitLoad() {
        if(interstitialAd!=null){
            // The flag is cleared on the first real request, and from then on OnStateCheck may
            // trigger reloads.
            isFirstLoading = false;
            interstitialAd.loadAd();
        }
    }

    @Override
    protected void OnStateCheck() {
        // A load is requested only when the ad is idle: not loading, not showing, past the first
        // load, and not ready.
        if(mIsLoading)
            return ;

        if(mIsShowing)
            return ;

        if(isFirstLoading)
            return; //首次会自动Load过，所以这里不用检查
        if(mIsReady==false){
            AdLoad();
        }
    }

    /**
     * Set by the two-argument Show and used once, on the next close.
     */
    private Runnable closeAction;

    public boolean Show(final String scene,Runnable closeAction){
        this.closeAction=closeAction;
        return Show(scene);
    }

    private void RunCloseAction(){
        if(closeAction==null)
            return ;
        try {
            // The action is copied before posting so that clearing the field does not affect the
            // pending run. Each action therefore runs at most once, 500 ms after the close, and
            // any exception it throws is swallowed.
            final Runnable action=closeAction;
            GameApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        action.run();
                    }catch (Exception e){

                    }
                }
            },500);
            closeAction=null;
        }catch (Exception e){
            closeAction=null;
            e.printStackTrace();
        }
    }

    public boolean Show(final String scene){
        long currentTime=System.currentTimeMillis();
        // For example, with TimeShowInters at 30 and a show or close 10 s ago, 10000 < 30000, so
        // the call returns true without showing or reporting anything.
        if(currentTime - mLastShowTime < TimeShowInters * 1000L ){
            return true  ;
        }
        // Before OnInitOk there is no ad object, and the call also returns true.
        if(interstitialAd==null)
            return true;

        this.scene=scene;
        if (interstitialAd.isReady()){
            ICallback.OnAdInterstitialRst(true,scene);
            interstitialAd.showAd();
            mIsReady=false;
            // The show time is recorded here. onAdHidden records it again at close, so the gap is
            // counted from when the ad was dismissed.
            mLastShowTime=currentTime;
            return true;
        }

        // The not-ready path reports false to the game, clears the showing flag and requests a new
        // load.
        ICallback.OnAdInterstitialRst(false,scene);
        mIsShowing = false;
        AdLoad();
        return false;
    }


    public void OnAdIntervalLoad(boolean b){
        mAdvert.OnAdIntervalLoad(b,mAdUnit);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        mAdvert.onAdRevenuePaid(ad);
    }

    private class InterListener implements MaxAdListener {
        @Override
        public void onAdLoaded(MaxAd maxAd) {
            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
            Log.i(MaxAdvert.TAG, "InterstitialAd Load Ok");
            OnAdLoadRst(true);
            OnAdIntervalLoad(true);
        }

        @Override
        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Interstitial ad failed to load
            LogUtil.i(MaxAdvert.TAG, "InterstitialAd Load Failed - " + error);
            OnAdLoadRst( false );
            OnAdIntervalLoad(false);
        }

        @Override
        public void onAdClicked(MaxAd maxAd) {
            LogUtil.i(MaxAdvert.TAG, "InterstitialAd Clicked");
            if (mAdvert.iAdCB != null) {
                mAdvert.iAdCB.OnAdClick(IAdCB.AdType.Interstitial,scene);
            }
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {
            LogUtil.i(MaxAdvert.TAG, "InterstitialAd Closed");
            if (isAutoLoadOnClose) {
                AdLoad();
            }
            mIsShowing = false;
            // The close time becomes the new reference for the TimeShowInters gap in Show.
            mLastShowTime = System.currentTimeMillis();

            RunCloseAction();
        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
            LogUtil.i(MaxAdvert.TAG, "InterstitialAd Show Ok");
            // mIsShowing becomes true only when the SDK confirms the display, not when Show is
            // called.
            mIsShowing = true;
            if (mAdvert.iAdCB != null) {
                mAdvert.iAdCB.OnAdShow(IAdCB.AdType.Interstitial,scene);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            LogUtil.i(MaxAdvert.TAG, "InterstitialAd Show Failed" + maxError);
            AdLoad();
            mIsShowing = false;
        }
    }

    /**
     * Reports ready whatever the load state, so callers always go on to Show.
     */
    public boolean IsReady(){
        return true;
    }
}
