/*
 * Maps a promotion type string to the action it runs: fromValue turns the stored string into a
 * constant, and performAction either opens store pages or loads and shows a rewarded ad. The ad
 * path reports back through complete, which hands off to PromoteListActivity only when that screen
 * is the context.
 */
package com.priverex.giveaway.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priverex.giveaway.ui.main.promote.PromoteListActivity;

import java.util.ArrayList;

/**
 * The action behind a PromoteModel's type. DOWNLOAD opens each app's store page; the list screen
 * credits the coins when the user comes back. AD shows a rewarded ad; once it is watched (or cannot load)
 * the list screen completes the promotion.
 */
public enum PromoteAppType {
    DOWNLOAD("DOWNLOAD") {
        @Override
        public void performAction(Context context, ArrayList<String> appIds) {
            for (String appId : appIds) {
                // One store page is opened per id, each as its own activity start, so a list of
                // three ids opens three pages in turn.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
            }
        }
    },
    AD("AD") {
        @Override
        public void performAction(final Context context, ArrayList<String> appIds) {
            // Loading is asynchronous; the callback below runs later, once the ad is ready or has
            // failed.
            RewardedAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    complete(context);
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // The cast needs context to be an Activity; any other Context throws here.
                    ad.show((Activity) context, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Only an earned reward completes; dismissing the ad before the reward
                            // gives nothing.
                            complete(context);
                        }
                    });
                }
            });
        }
    };

    private final String value;

    PromoteAppType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns the type whose value equals the given one, or null for an unknown or null value.
     */
    public static PromoteAppType fromValue(String value) {
        for (PromoteAppType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

    public abstract void performAction(Context context, ArrayList<String> appIds);

    static void complete(Context context) {
        // Any other context, such as an Activity that is not the list screen, makes completion do
        // nothing.
        if (context instanceof PromoteListActivity) {
            PromoteListActivity.handleAdReward((PromoteListActivity) context);
        }
    }
}
