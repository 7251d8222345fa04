/*
 * Shows a Google Mobile Ads native ad inside a container the caller supplies, used like an
 * interstitial. SetRootParent must run first: it records the container and looks up the headline,
 * body, media, call-to-action and icon views. AdUnitLoad builds one AdLoader on first use and
 * keeps only the newest loaded ad in nativeAd, destroying the one it replaces. Show moves that ad
 * into shownAd, fills the views and makes the container visible. Hide, or a click on the ad, hides
 * the container and starts a fresh load when no ad is waiting.
 */
package com.calsanex.advert_max;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenbevio.advert_max.R;

public class AdInterNiveAdmob extends AdBaseMax {

    public AdInterNiveAdmob(MaxAdvert mAdvert, String adUnit) {
        super(mAdvert, adUnit);
    }


    /**
     * Holds the looked-up child views. It stays null until SetRootParent runs, and Show and
     * populateNativeAdView read it.
     */
    public ViewBinding innerLayout;

    private ViewGroup root;

    private AdLoader mNativeAdLoader;

    /**
     * Loaded ad waiting to be shown. Show clears it once the ad has been handed over to shownAd.
     */
    private NativeAd nativeAd;

    /**
     * Ad currently bound to the view. It is destroyed only when a later Show replaces it.
     */
    private NativeAd shownAd;

    /**
     * Returns this so the call can be chained after the constructor. The asset views are found in
     * root, not in nativeAdView, so root must contain them.
     */
    public AdInterNiveAdmob SetRootParent(ViewGroup root, NativeAdView nativeAdView) {
        this.root = root;
        BindView(nativeAdView);
        return this;
    }

    private void BindView(NativeAdView nativeAdView) {
        innerLayout=new ViewBinding();
        innerLayout.nativeAdView = nativeAdView;
        innerLayout.adMedia = root.findViewById(R.id.ad_media);
        innerLayout.adHeadline = root.findViewById(R.id.ad_headline);
        innerLayout.adBody = root.findViewById(R.id.ad_body);
        innerLayout.adCallToAction = root.findViewById(R.id.ad_call_to_action);
        innerLayout.adAppIcon = root.findViewById(R.id.ad_app_icon);
    }

    public static class ViewBinding{
        public NativeAdView nativeAdView;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button adCallToAction;
        public ImageView adAppIcon;
    }

    @Override
    public void OnInitOk(final int timeSleep) {
        // When isAutoLoadOnInit is false, nothing loads until an explicit AdLoad, or until a Show
        // or Hide finds no ad waiting.
        if(isAutoLoadOnInit){
            AutoLoad(timeSleep);
        }
    }

    @Override
    protected void AdUnitLoad() {
        try {
            // The loader is built once and reused, so each later call only sends a new request on
            // the same loader and listeners.
            if(mNativeAdLoader==null){
                mNativeAdLoader=new AdLoader.Builder(mAdvert.ctx,mAdUnit)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                OnAdLoadRst(true);
                                // A newer ad replaces one that was never shown, and the older one
                                // is destroyed to release it. The displayed ad in shownAd is left
                                // alone.
                                if(AdInterNiveAdmob.this.nativeAd!=null){
                                    AdInterNiveAdmob.this.nativeAd.destroy();
                                }
                                AdInterNiveAdmob.this.nativeAd=nativeAd;
                            }
                        })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError error) {
                                OnAdLoadRst(false);
                            }

                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                                // A click hides the container, and Hide then asks for a new load
                                // when no ad is queued.
                                Hide();
                            }

                        })
                        // Configure the media aspect ratio (square)
                        .withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE).build())
                        .build();


            }
            if(mNativeAdLoader!=null){
                mNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }

        }catch (Exception e){
            // A failure while building or requesting is only logged here; no load result is
            // reported from this path.
            Log.e(MaxAdvert.TAG,"AdInterNiveAdmob AdUnitLoad ",e);
        }
    }

    public void Show() {
        try {
            if(nativeAd!=null){
                // Readiness is cleared as soon as the queued ad is used, so nothing counts as
                // ready until the next successful load.
                mIsReady=false;
                root.setVisibility(View.VISIBLE);
                populateNativeAdView(nativeAd,innerLayout.nativeAdView);
                // The previously shown ad is destroyed only after the new one has been bound to
                // the view.
                if(shownAd!=null){
                    shownAd.destroy();
                }
                shownAd=nativeAd;
                nativeAd=null;
            }
            else {
                // With no ad loaded, Show displays nothing and only starts a load.
                AdLoad();

            }
        } catch (Exception e) {
            // On any error the container is hidden and the queued ad reference is dropped, so the
            // next Show triggers a load.
            root.setVisibility(View.GONE);
            nativeAd=null;
            Log.e(MaxAdvert.TAG,"AdInterNiveAdmob Show ",e);
        }
    }

    public void Hide(){
        root.setVisibility(View.GONE);
        // A reload starts only when no loaded ad is queued. Hiding right after a Show therefore
        // reloads, while hiding with an ad already waiting does not.
        if(nativeAd==null){
            AdLoad();
        }
    }


    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Each asset view is registered with the NativeAdView so the SDK knows which views show
        // which asset.
        adView.setMediaView(innerLayout.adMedia);
        adView.setHeadlineView(innerLayout.adHeadline);
        adView.setBodyView(innerLayout.adBody);
        adView.setCallToActionView(innerLayout.adCallToAction);
        innerLayout.adAppIcon.setClipToOutline(true);
        adView.setIconView(innerLayout.adAppIcon);

        // Some assets are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        innerLayout.adMedia.setMediaContent(nativeAd.getMediaContent());

        // A missing body or call-to-action keeps its layout space (INVISIBLE), and its text is
        // cleared so a previous ad's text cannot remain. A missing icon uses GONE and takes no
        // space.
        if (nativeAd.getBody() == null) {
            innerLayout.adBody.setVisibility(View.INVISIBLE);
            innerLayout.adBody.setText("");
        } else {
            innerLayout.adBody.setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
            innerLayout.adCallToAction.setText("");
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            innerLayout.adAppIcon.setVisibility(View.GONE);
        } else {
            innerLayout.adAppIcon.setVisibility(View.VISIBLE);
            innerLayout.adAppIcon.setImageDrawable(nativeAd.getIcon().getDrawable());

        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.

        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        // Only ads that carry video get lifecycle callbacks, and the end handler adds nothing
        // beyond the default behaviour.
        if (vc.hasVideoContent()) {

            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(
                    new VideoController.VideoLifecycleCallbacks() {
                        @Override
                        public void onVideoEnd() {
                            super.onVideoEnd();
                        }
                    });
        }
    }



    /**
     * This ad type does no periodic state check.
     */
    @Override
    protected void OnStateCheck() {

    }
}
