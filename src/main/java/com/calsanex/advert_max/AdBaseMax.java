/*
 * Ties an ad unit to its owning MaxAdvert and lets subclasses start loading once the ad SDK is
 * ready, either at once or after a delay posted to the app's main handler.
 */
package com.calsanex.advert_max;

import com.calsanex.unity.app.GameApp;

public abstract class AdBaseMax extends AdBase {

    protected final MaxAdvert mAdvert;
    public boolean isAutoLoadOnInit=true;
    public boolean isFirstLoading = true; //首次会自动Load过

    public AdBaseMax(MaxAdvert mAdvert, String adUnit) {
        super( adUnit);
        this.mAdvert=mAdvert;
    }

    public abstract void OnInitOk(int timeSleep);

    public void OnInitOk(){
        OnInitOk(0);
    }

    // 0 loads immediately, a positive value delays the load by that many milliseconds
    public void AutoLoad(int timeLoad){
        // A negative timeLoad matches neither branch, so no load is started at all.
        if(timeLoad==0){
            AdLoad();
        }else if(timeLoad>0){
            GameApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdLoad();
                }
            },timeLoad);
        }

    }

}
