package com.calsanex.advert_max;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.calsanex.unity.LogUtil;

/**
 * A MAX native ad in its container: Show hands the loaded view to the advert once,
 * Hide loads the next.
 */
public class AdNativeM extends AdBaseMax {
    private MaxNativeAdLoader nativeAdLoader;
    private MaxNativeAdView nativeAdView;
    private MaxAd nativeAd;

    public AdNativeM(MaxAdvert mAdvert, String adUnit) {
        super(mAdvert, adUnit);
    }

    @Override
    public void OnInitOk(int timeSleep) {
        nativeAdLoader = new MaxNativeAdLoader(mAdUnit, mAdvert.ctx);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
                LogUtil.i(MaxAdvert.TAG, "NativeAd Load Ok");
                // The view and ad are held until Show hands them over; a later load replaces them.
                nativeAdView = view;
                nativeAd = ad;
                OnAdLoadRst(true);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.i(MaxAdvert.TAG, "NativeAd Load Failed - " + error);
                OnAdLoadRst(false);
            }
        });
        if (isAutoLoadOnInit) {
            AutoLoad(timeSleep);
        }
    }

    @Override
    protected void AdUnitLoad() {
        // Before the SDK is ready there is no loader: the load ends at once, not ready.
        if (nativeAdLoader == null) {
            OnAdLoadRst(false);
            return;
        }
        // The view is built for the scene that Show last set, which is null before any Show.
        nativeAdLoader.loadAd(mAdvert.AdNativeViewCreate(scene));
    }

    public void Show(String scene) {
        this.scene = scene;
        GetAdLayout().setVisibility(View.VISIBLE);
        if (mIsReady) {
            // The flag is cleared before the handover, so each loaded ad is handed out once and
            // the next Show has to load again.
            mIsReady = false;
            mAdvert.AdNativeShow(scene, this, nativeAdView, nativeAd);
        } else {
            // The container is made visible anyway, but nothing is handed over until a later Show
            // finds the slot ready.
            AdLoad();
        }
    }

    public void Hide(String scene) {
        GetAdLayout().setVisibility(View.GONE);
        // An ad loaded but not shown yet is kept for the next Show.
        if (!mIsReady) {
            AdLoad();
        }
    }

    /**
     * The timer never reloads native slots; only Show and Hide start their loads.
     */
    @Override
    protected void OnStateCheck() {
    }
}
