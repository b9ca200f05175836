// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads with this API is not served here). No ad server
// is reached: by default every load fails (no fill) and no reward is earned; only a test's own call
// (setTestBehaviour) makes loads succeed and shown ads reward. Callbacks come on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static final int ERROR_CODE_NO_FILL = 3;

    private static boolean loadSucceeds;
    private static boolean rewardEarned;

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /** Test hook: whether later loads succeed and whether a shown ad grants its reward (default: neither). */
    public static void setTestBehaviour(boolean loads, boolean rewards) {
        loadSucceeds = loads;
        rewardEarned = rewards;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback callback) {
        // Ignores context, adUnitId and adRequest; the outcome is the test flag as it stands at
        // this call.
        final boolean loads = loadSucceeds;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loads) {
                    callback.onAdLoaded(new RewardedAd());
                } else {
                    callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad: showed, then the reward if earned, then dismissed. */
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        final boolean rewards = rewardEarned;
        // Fires every callback in one posted task, unlike a real ad, which waits for the user to
        // close it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                }
                if (rewards) {
                    listener.onUserEarnedReward(new RewardItem(1, "reward"));
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
