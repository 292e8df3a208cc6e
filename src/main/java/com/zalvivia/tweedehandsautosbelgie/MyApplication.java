/*
 * Holds at most one loaded app-open ad, along with the activity that started last, and brings the
 * two together each time the process lifecycle reaches ON_START. onCreate has to register both
 * hooks. The activity callbacks keep currentActivity current, and the process observer drives
 * onMoveToForeground. Each foreground either shows the held ad and drops it, or starts a load. A
 * successful load leaves the ad for the next foreground, and a failed load is only logged. The
 * other activity callbacks do nothing.
 */
package com.zalvivia.tweedehandsautosbelgie;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an app-open ad each time the app comes to the foreground. ON_START of the process
 * reaches onMoveToForeground through MyApplication_LifecycleAdapter.
 */
public class MyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String TAG = "MyApplication";

    private AppOpenAd appOpenAd;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Without this, currentActivity stays null and a held ad is never shown.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Shows the loaded ad over the activity in front, or asks for one to show next time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        if (appOpenAd != null && currentActivity != null) {
            AppOpenAd ad = appOpenAd;
            // The field is cleared before show, so one ad is shown at most once and the next
            // foreground loads a new one.
            appOpenAd = null;
            ad.show(currentActivity);
        } else {
            // Nothing shows on this foreground; an ad that loads waits in appOpenAd for the next
            // ON_START.
            AppOpenAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // ForegroundTest counts these info lines under TAG to see exactly one load per
                    // foreground.
                    Log.i(TAG, loadAdError.getMessage());
                }
            });
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // This is the activity a held ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
