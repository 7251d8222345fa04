package com.calsanex.sdk_module_i;

/**
 * Hears of ad clicks and shows.
 */
public interface IAdCB {
    /**
     * Interstitial is the only type these callbacks report.
     */
    enum AdType { Interstitial }

    void OnAdClick(AdType type, String scene);

    void OnAdShow(AdType type, String scene);
}
