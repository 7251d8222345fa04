/*
 * Sets up the AppLovin MAX SDK for the game and coordinates two startup events that can arrive in
 * either order: SDK initialization, started from OnApplication, and activity creation, delivered
 * to OnCreate. Three flags make OnSdkInitOk run once, and make OnSdkActInitOk run once with the
 * stored activity, only after both events have happened. The class also reads the SDK key from
 * manifest metadata, enables the terms and privacy flow, and offers a privacy entry point that
 * opens the consent dialog for GDPR users and the privacy page in a browser otherwise. Subclasses
 * supply native and MREC display and may override the load-result and revenue hooks.
 */
package com.calsanex.advert_max;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinCmpError;
import com.applovin.sdk.AppLovinCmpService;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.calsanex.unity.LogUtil;
import com.calsanex.unity.app.GameApp;

public abstract class MaxAdvert extends BaseAdvert {
    public static String TAG="MaxAdvert";

    /**
     * isActivityCalled records that OnCreate has run, isInitOk that the SDK has initialized, and
     * isActInitOk that the activity-level setup has already been done.
     */
    protected boolean isActivityCalled =false;
    protected boolean isInitOk =false;
    protected boolean isActInitOk =false;


    private static final String PrivacyUrl = "https://policy.example/privacy-policy.html";
    private static final String TermServiceUrl = "https://policy.example/terms-of-service.html";


    public  void ShowPrivacy(final Activity ctx){
        try {
            // The web page is opened only when the configuration is known and the user is outside
            // GDPR. While maxConfig is still null, the consent dialog path is tried instead.
            if(maxConfig!=null&&maxConfig.getConsentFlowUserGeography()!=AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR){
                ShowInternet();
                return;
            }
            AppLovinSdk.getInstance(ctx).getCmpService().showCmpForExistingUser(ctx, new AppLovinCmpService.OnCompletedListener() {
                @Override
                public void onCompleted(AppLovinCmpError appLovinCmpError) {
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void ShowInternet(){
        Uri uri = Uri.parse(PrivacyUrl);
        Intent intentWeb = new Intent(Intent.ACTION_VIEW,uri);
        // The browser is started from the game's main context, not from the activity passed to
        // ShowPrivacy.
        GameApp.Ins().mainCtx.startActivity(intentWeb);
    }


    @Override
    public void OnApplication(Application application) {

        super.OnApplication(application);

        AppLovinSdkInitializationConfiguration initializationConfiguration = AppLovinSdkInitializationConfiguration.builder(ReadSdkKey(application) )
                .setMediationProvider("max")
                .build();

        AppLovinSdkSettings appLovinSdkSettings = AppLovinSdk.getInstance(application).getSettings();
        // The terms and privacy flow is configured before initialize is called, so it takes effect
        // during SDK startup.
        appLovinSdkSettings.getTermsAndPrivacyPolicyFlowSettings().setEnabled(true);
        appLovinSdkSettings.getTermsAndPrivacyPolicyFlowSettings().setPrivacyPolicyUri(Uri.parse(PrivacyUrl));
        appLovinSdkSettings.getTermsAndPrivacyPolicyFlowSettings().setTermsOfServiceUri(Uri.parse(TermServiceUrl));

        AppLovinSdk.getInstance( application ).initialize(initializationConfiguration, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
                // Repeated initialization callbacks are ignored, so OnSdkInitOk runs only once.
                if(isInitOk){
                    return ;
                }
                isInitOk =true ;
                OnSdkInitOk(appLovinSdkConfiguration);
                // If the activity arrived first, the context saved by OnCreate is used now;
                // otherwise OnCreate performs this step later.
                if(isActivityCalled&&!isActInitOk){
                    isActInitOk =true;
                    OnSdkActInitOk(ctx);
                }
            }
        } );
    }


    private String ReadSdkKey(Application application){
        // If the metadata lookup throws, the exception is caught and the empty default is
        // returned. A missing key makes getString return null.
        String sdkKey ="";
        try {
            ApplicationInfo ai = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle =ai.metaData;
            sdkKey =bundle.getString("applovin.sdk.key");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d(TAG,"Sdk Key "+sdkKey);
        return  sdkKey;
    }

    protected AppLovinSdkConfiguration maxConfig;

    @Override
    public void OnCreate(Activity ctx) {
        // The activity is stored before the check so the SDK callback can use it if initialization
        // finishes later.
        this.ctx =ctx;
        isActivityCalled =true ;
        // Whichever of the two events arrives second triggers OnSdkActInitOk, and isActInitOk
        // keeps it from running twice.
        if(isInitOk &&!isActInitOk){
            isActInitOk =true;
            OnSdkActInitOk(ctx);
        }
    }

    public void OnStop() {

    }

    public void OnRestart() {

    }

    public abstract void OnSdkActInitOk(Activity ctx) ;

    public void OnSdkInitOk(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        this.maxConfig = appLovinSdkConfiguration;
    }

    public abstract void AdNativeShow(final String scene, AdBase ad , MaxNativeAdView nativeAdView, MaxAd nativeAd);
    public abstract MaxNativeAdView AdNativeViewCreate(final String scene);
    public abstract void AdMRECsShow(final String scene, AdBase ad , MaxAdView mrecAdView);


    /**
     * Default hooks that do nothing; subclasses override them to act on interstitial load results
     * and paid revenue.
     */
    public void OnAdIntervalLoad(boolean rst,String adUnitId){

    }

    public void onAdRevenuePaid(MaxAd ad){

    }


}
