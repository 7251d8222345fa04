/*
 * Drives the game's ad slots on top of MaxAdvert: a banner, four interstitials, a rewarded ad, a
 * native ad, an AdMob native slot and the app-open splash. The constructor creates each slot with
 * its unit key and load settings, OnCreate binds slots to views, and OnSdkActInitOk starts them
 * with staggered delays, after which OnTimeSpan polls most of them. InterstitialShow maps a scene
 * to a primary slot and a fallback behind a 15-second cooldown. Static flags link the logo
 * interstitial's first load result and the end of loading to a delayed message to Unity and a
 * LogoOver interstitial.
 */
package tetris.wood.blockpuzzle.advert;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.calsanex.advert_max.AdBanner;
import com.calsanex.advert_max.AdBase;
import com.calsanex.advert_max.AdInterNiveAdmob;
import com.calsanex.advert_max.AdInterstitial;
import com.calsanex.advert_max.AdNativeM;
import com.calsanex.advert_max.AdReward;
import com.calsanex.advert_max.MaxAdvert;
import com.calsanex.sdk_module_i.ICallback;
import com.calsanex.unity.app.GameApp;

import tetris.wood.blockpuzzle.MainApp;
import tetris.wood.blockpuzzle.R;

public class RedEyeAdvert extends MaxAdvert {


    /**
     * Set in the constructor; OnIntervalOk measures its countdown from this time.
     */
    public static long AppOpenTime;
    
    /**
     * Stays false until OnSdkActInitOk, so NativeShow and AdNativeShow do not scale before then.
     */
    private boolean isTablet = false;

   
    //native view scale on tablets
    private final float scaleTablet = 1.680f;

   

    /**
     * Makes ShowSplashAd act at most once per instance.
     */
    private boolean isAdSplashInvoked = false;

    //ads
    private final AdBanner bannerAd;
    private final AdInterstitial interstitialAd;
    private final AdInterstitial interstitialLogo;
    private final AdInterstitial interstitialOver;
    private final AdInterstitial interstitialResume;
    private final AdReward rewardAd;
    private final AdNativeM nativeAd;
    private final AdInterNiveAdmob interNiveAdmob;
    private final AdSplash splashAd;
    /**
     * Zero lets the first interstitial request pass the cooldown.
     */
    private long mLastIntervalShow = 0;

    public RedEyeAdvert() {
        super();
        
        bannerAd = new AdBanner(this, "YOUR_BANNER_AD_UNIT_ID");
        interstitialLogo = new AdInterstitial(this, "YOUR_INTERSTITIAL_LOGO_AD_UNIT_ID");
        interstitialLogo.isAutoLoadOnClose = false;//: 关闭后，不加载下一条广告
        interstitialAd = new AdInterstitial(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialOver = new AdInterstitial(this, "YOUR_INTERSTITIAL_OVER_AD_UNIT_ID");
        interstitialOver.TimeStateCheck = 40;
        // This slot does not load at init; OnMayGameOver starts its load.
        interstitialOver.isAutoLoadOnInit = false;
        interstitialResume = new AdInterstitial(this, "YOUR_INTERSTITIAL_RESUME_AD_UNIT_ID");
        interstitialResume.TimeStateCheck = 50;
        rewardAd = new AdReward(this, "YOUR_REWARD_AD_UNIT_ID");
        nativeAd = new AdNativeM(this, "YOUR_NATIVE_AD_UNIT_ID");
        interNiveAdmob = new AdInterNiveAdmob(this, "YOUR_ADMOB_NATIVE_AD_UNIT_ID");
        // Loaded only by OnMayGameOver, five seconds after that call.
        interNiveAdmob.isAutoLoadOnInit = false;
        splashAd = new AdSplash(this, "YOUR_SPLASH_AD_UNIT_ID");
        
       
        AppOpenTime = System.currentTimeMillis();
    }

    @Override
    public void OnCreate(Activity act) {
        // Stored first because AdNativeViewCreate, the LogoOver tablet check and ShowSplashAd all
        // use ctx.
        ctx = act;
        ViewGroup adContainer_banner = act.findViewById(R.id.ad_banner_banner);
        bannerAd.OnCreate(adContainer_banner);
        interstitialLogo.OnCreate(null);
        interstitialAd.OnCreate(null);
        interstitialOver.OnCreate(null);
        interstitialResume.OnCreate(null);
        rewardAd.OnCreate(null);
        //native
        ViewGroup adContainer_native = act.findViewById(R.id.ad_native_container);
        nativeAd.OnCreate(adContainer_native);
        ViewGroup adView_native_admob = act.findViewById(R.id.ad_native_admob);
        NativeAdView nativeAdView_admob = act.findViewById(R.id.innerLayout);
        interNiveAdmob.SetRootParent(adView_native_admob, nativeAdView_admob).OnCreate(null);
        act.findViewById(R.id.ad_native_admob_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interNiveAdmob.Hide();
            }
        });
        
        
        super.OnCreate(act);
    }

    @Override
    public void OnSdkInitOk(AppLovinSdkConfiguration config) {
        super.OnSdkInitOk(config);
    }

    @Override
    public void OnSdkActInitOk(Activity act) {
        interstitialLogo.OnInitOk();
        // The arguments stagger the slots, e.g. 3000 for the banner against 56 * 1000 for the main
        // interstitial; the logo interstitial takes none.
        bannerAd.OnInitOk(3000);
        interstitialAd.OnInitOk(56 * 1000);
        interstitialOver.OnInitOk(65 * 1000);
        interstitialResume.OnInitOk(30 * 1000);
        nativeAd.OnInitOk(8 * 1000);
        rewardAd.OnInitOk(9500);
        interNiveAdmob.OnInitOk(12 * 1000);
        // The splash ad is only loaded here; it is shown only through ShowSplashAd(true).
        splashAd.loadAd(act);
       
       
        //tab-scale
        isTablet = AppLovinSdkUtils.isTablet(act);
    }

    public void OnMayGameOver() {
        // The game-over interstitial and AdMob native slot load only after this call, since their
        // init loading is turned off.
        interstitialOver.AutoLoad(0);
        //admob
        interNiveAdmob.AutoLoad(5 * 1000);
    }
    
    
    //>时间轮询
    @Override
    public void OnTimeSpan(int span) {
        super.OnTimeSpan(span);
        // Polling waits for activity init; the native and AdMob native slots are not polled here.
        if (!isActInitOk) { return; }
        bannerAd.CheckState(span);
        interstitialAd.CheckState(span);
        interstitialOver.CheckState(span);
        interstitialResume.CheckState(span);
        rewardAd.CheckState(span);
    }

    //>banner
    @Override
    public void BannerShow(String scene) { bannerAd.Show(); }

    @Override
    public void BannerHide(String scene) { bannerAd.Hide(); }

    @Override
    public void InterstitialShow(final String scene) {
        // Ignored scenes return before the cooldown, so they do not reset it.
        if (isNoAD || ignore.contains(scene)) { return; }
        try {
            // LogoOver also returns before the cooldown and shows the logo interstitial only on
            // tablets.
            if (LogoOver.equals(scene)) {
                Log.d(RedEyeAdvert.TAG, "AndroidSdk." + RedEyeAdvert.LogoOver);
                if (AppLovinSdkUtils.isTablet(ctx)) {
                    interstitialLogo.Show(scene);
                }
                return;
            }
        } catch (Exception e) { e.printStackTrace(); }
        final long timeStart = System.currentTimeMillis();
        //cd
        if (timeStart - mLastIntervalShow < 15 * 1000) { return; }
        mLastIntervalShow = timeStart;
        
        GameApp.Ins().sdk.iAnaly.AnalysisLog("ad_int", null);
        
        // The fallback slot is tried when the first Show returns false: resume then main for
        // HomeResume, game-over then main for ReviveSkip, main then game-over for all others.
        if ("HomeResume".equals(scene)) {
            if (!interstitialResume.Show(scene)) {
                interstitialAd.Show(scene);
            }
        } else if ("ReviveSkip".equals(scene)) {
            //admob
            Runnable onDone = new Runnable() {
                @Override
                public void run() {
                    interNiveAdmob.Show();
                }
            };
            if (!interstitialOver.Show(scene, onDone)) {
                //standby
                interstitialAd.Show(scene, onDone);
            }
        } else {
            if (!interstitialAd.Show(scene)) {
                //standby
                interstitialOver.Show(scene);
            }
        }
    }


    @Override
    public boolean InterstitialIsReady(String scene) {
        // Readiness is taken from the main slot alone, whatever the scene.
        return interstitialAd.IsReady();
    }

    @Override
    public void RewardShow(String scene, String asset) {
        rewardAd.Show(scene, asset);
    }

    @Override
    public boolean RewardIsReady(String scene, String asset) {
        return rewardAd.IsReady(false);
    }

    @Override
    public void NativeShow(String scene) {
        if (isTablet) {
            View view = nativeAd.GetAdLayout();
            // The pivot Y is set to the view's height, so the 1.68 scale grows upward from the
            // bottom edge; X keeps the default centre pivot.
            view.setPivotY(view.getHeight());
            view.setScaleX(scaleTablet);
            view.setScaleY(scaleTablet);
        }

        nativeAd.Show(scene);
        // The native ad and banner are kept exclusive; NativeHide shows the banner again.
        bannerAd.Hide();
    }

    @Override
    public void NativeHide(String scene) {
        nativeAd.Hide(scene);
        //-toBanner
        bannerAd.Show();
    }

    @Override
    public void AdMRECsShow(final String scene, final AdBase adBase, final MaxAdView adView) {
        // The size is reported once per entry in nativeDelay, so later reports carry the size
        // after layout.
        for (int delay : nativeDelay) {
            MainApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ICallback.OnAdNativeShow(scene, adView.getWidth(), adView.getHeight());
                }
            }, delay);
        }
    }


    @Override
    public void AdNativeShow(final String scene, final AdBase adBase, MaxNativeAdView view, MaxAd ad) {
        ViewGroup viewContentHost = adBase.GetAdLayout();
        // Clearing the host first leaves only the current ad view inside it.
        viewContentHost.removeAllViews();
        viewContentHost.addView(view);
        float view_scale = isTablet ? scaleTablet : 1.0f;
        for (final int delay : nativeDelay) {
            MainApp.Ins().handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Scaling does not change getHeight, so the height is multiplied here: a 300
                    // px view on a tablet is reported as 504. Width is not scaled.
                    ICallback.OnAdNativeShow(scene, adBase.GetAdLayout().getWidth(), (int) (adBase.GetAdLayout().getHeight() * view_scale));
                }
            }, delay);
        }
    }

    @Override
    public MaxNativeAdView AdNativeViewCreate(String scene) {
        // Maps each view ID in native_custom_ad_view to the ad field it displays.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder
                .Builder(R.layout.native_custom_ad_view)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_text_view)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setStarRatingContentViewGroupId(R.id.star_rating_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        return new MaxNativeAdView(binder, ctx);
    }


    //=Lifecycle
    @Override
    public void OnStop() {
        super.OnStop();
    }

    @Override
    public void OnRestart() {
        super.OnRestart();
    }
    

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        super.onAdRevenuePaid(ad);
    }


    //=OPENING
    public static boolean IsIntervalOk;
    public static boolean IsByLoadOk;
    public static boolean IsLoadingOk;
    //封底事件名
    public static String LogoOver = "LogoOver";

    public void OnIntervalOk(boolean loadOk) {
        // Only the first call counts; later load results change nothing.
        if (IsIntervalOk) { return; }
        IsIntervalOk = true;
        IsByLoadOk = loadOk;
        // Example: called 3000 ms after AppOpenTime gives 8600 - 3000 = 5600 ms of delay; called
        // at 9000 ms gives -400, raised to 1. The upper clamp catches a clock earlier than
        // AppOpenTime. A successful load ignores this and uses 1 ms.
        long timeSpan = System.currentTimeMillis() - AppOpenTime;
        timeSpan = 8600 - timeSpan;
        if (timeSpan < 1) { timeSpan = 1; }
        //>限制最长时间
        if (timeSpan > 8600) { timeSpan = 8600; }
        GameApp.Ins().handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                GameApp.SendMsgToUnity("RedEye", "OnIntervalLoadOk", null);
            }
        }, (IsByLoadOk ? 1 : timeSpan));
    }

    public void OnLoadingOk() {
        if (IsLoadingOk) { return; }
        IsLoadingOk = true;
        // If the interval step has not happened yet, only the flag is recorded here and no
        // LogoOver show follows.
        if (!IsIntervalOk) { return; }
        // Posted to the handler rather than called directly.
        GameApp.Ins().handler.post(() -> InterstitialShow(RedEyeAdvert.LogoOver));
    }

    @Override
    public void OnAdIntervalLoad(boolean isOk, String key) {
        super.OnAdIntervalLoad(isOk, key);
        if (IsIntervalOk) { return; }
        // Only the logo interstitial's load result, matched by its unit key, ends the interval
        // step.
        if ("YOUR_INTERSTITIAL_LOGO_AD_UNIT_ID".equals(key)) {
            OnIntervalOk(isOk);
        }
    }

    /**
     * The logo call (true) shows the app-open ad once per launch; a load result (false) shows
     * nothing.
     */
    public void ShowSplashAd(boolean byNoAd) {
        if (!byNoAd || isAdSplashInvoked) { return; }
        isAdSplashInvoked = true;
        // Uses the activity stored in OnCreate; with no ready ad, showAdIfAvailable sends the
        // splash-close signal itself.
        splashAd.showAdIfAvailable(ctx);
    }
}
