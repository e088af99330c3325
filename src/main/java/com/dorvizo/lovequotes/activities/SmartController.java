/*
 * Application class that installs MultiDex, starts the Facebook SDK and event logging, loads a
 * shared bold typeface and keeps one interstitial ad in a static field. MainActivity reads that ad
 * and the static adPos counter, and calls loadInterestitialAd to refresh it. Every ad listener
 * callback is empty, so load results come through only via isAdLoaded.
 */
package com.dorvizo.lovequotes.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.appevents.AppEventsLogger;
import com.dorvizo.lovequotes.R;

public class SmartController extends MultiDexApplication implements InterstitialAdExtendedListener {
    public static final String TAG = SmartController.class.getSimpleName();
    /**
     * Shared switch counter, advanced and reset to 0 by MainActivity each time it reaches 3.
     */
    public static int adPos = 0;
    public static InterstitialAd interstitialAd;
    private static SmartController mInstance;
    public Typeface faceContent;

    public void onAdClicked(Ad ad) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onError(Ad ad, AdError adError) {
    }

    public void onInterstitialActivityDestroyed() {
    }

    public void onInterstitialDismissed(Ad ad) {
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onRewardedAdCompleted() {
    }

    public void onRewardedAdServerFailed() {
    }

    public void onRewardedAdServerSucceeded() {
    }

    public void onCreate() {
        super.onCreate();
        // If any step throws, the error is logged and later steps are skipped, so mInstance, the
        // interstitial or faceContent may stay unset.
        try {
            FacebookSdk.fullyInitialize();
            AppEventsLogger.activateApp(this);
            mInstance = this;
            loadInterestitialAd();
            setTypeFace();
        } catch (Exception e) {
            Log.e("Facebook", "" + e.getMessage());
        }
    }

    private void setTypeFace() {
        this.faceContent = Typeface.createFromAsset(getAssets(), "bariol_bold_webfont.ttf");
    }

    /**
     * Returns null until onCreate has assigned the instance, or if initialisation threw first.
     */
    public static synchronized SmartController getInstance() {
        return mInstance;
    }

    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs in attachBaseContext, before onCreate, so classes from secondary dex files can be
        // loaded.
        MultiDex.install(this);
    }

    public void loadInterestitialAd() {
        // The previous ad is destroyed and dropped before a new one is built, so only one instance
        // is held.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.facebook_interstitial_id));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }
}
