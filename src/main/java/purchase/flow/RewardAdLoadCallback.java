/*
 * Handles the result of loading a rewarded ad for PurchaseActivity. On success it stores the ad,
 * attaches a RewardAdShowCallback and shows the ad; on failure it ends the purchase flow with
 * finishPurchase(true). Both paths clear adRequested and hide progress.
 */
package purchase.flow;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

public final class RewardAdLoadCallback extends RewardedAdLoadCallback {
    public final PurchaseActivity activity;
    /**
     * The constructor always sets this to true, so a loaded ad is shown whatever pendingAdReload
     * holds.
     */
    public final boolean showOnLoad;

    public RewardAdLoadCallback(PurchaseActivity activity) {
        this.activity = activity;
        this.showOnLoad = true;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.finishPurchase(true);
        purchaseActivity.rewardedAd = null;
        purchaseActivity.adRequested = false;
        purchaseActivity.hideProgress();
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.adRequested = false;
        purchaseActivity.hideProgress();
        purchaseActivity.rewardedAd = rewardedAd;
        // The show callback is attached before showRewardAd so that dismissal and show failures
        // are reported.
        rewardedAd.setFullScreenContentCallback(new RewardAdShowCallback(this));
        if (purchaseActivity.pendingAdReload || this.showOnLoad)
            purchaseActivity.showRewardAd();
    }
}
