/*
 * Builds a MAX banner view once the SDK is ready, fills the slot's container with it, and loads it
 * through AdBase's AdLoad, which keeps mIsLoading set until onAdLoaded or onAdLoadFailed reports
 * through OnAdLoadRst. Show and Hide change only the container's visibility, and the banner view
 * stays attached.
 */
package com.calsanex.advert_max;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.calsanex.unity.LogUtil;

/**
 * A MAX banner in its container; the state check reloads it when it is neither ready nor loading.
 */
public class AdBanner extends AdBaseMax implements MaxAdViewAdListener {
    private MaxAdView adView;

    public AdBanner(MaxAdvert mAdvert, String adUnit) {
        super(mAdvert, adUnit);
    }

    @Override
    public void OnInitOk(int timeSleep) {
        adView = new MaxAdView(mAdUnit, mAdvert.ctx);
        adView.setListener(this);
        // OnCreate must have given the slot its container before this runs, or GetAdLayout returns
        // null.
        GetAdLayout().addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (isAutoLoadOnInit) {
            AutoLoad(timeSleep);
        }
    }

    @Override
    protected void AdUnitLoad() {
        adView.loadAd();
    }

    public void Show() {
        GetAdLayout().setVisibility(View.VISIBLE);
    }

    public void Hide() {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        GetAdLayout().setVisibility(View.GONE);
    }

    @Override
    protected void OnStateCheck() {
        // Only a failed load, or no load yet, leaves both flags false, so a loaded banner is kept
        // and a failed one is retried at each due check.
        if (!mIsReady && !mIsLoading) {
            AdLoad();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        LogUtil.i(MaxAdvert.TAG, "Banner Load Ok");
        OnAdLoadRst(true);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        LogUtil.i(MaxAdvert.TAG, "Banner Load Failed - " + error);
        OnAdLoadRst(false);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }
}
