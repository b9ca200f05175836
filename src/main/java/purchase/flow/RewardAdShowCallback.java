/*
 * Follows a shown rewarded ad: dismissal drops the activity's stored ad and closes the activity
 * only if rewardEarned is set, and a failure to show ends the purchase flow through
 * finishPurchase(true).
 */
package purchase.flow;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

public final class RewardAdShowCallback extends FullScreenContentCallback {
    public final RewardAdLoadCallback loader;

    @Override
    public final void onAdDismissedFullScreenContent() {
        PurchaseActivity purchaseActivity1 = this.loader.activity;
        // A dismissed rewarded ad cannot be shown again, so the next attempt needs a new load.
        purchaseActivity1.rewardedAd = null;
        if (purchaseActivity1.rewardEarned)
            purchaseActivity1.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loader.activity.finishPurchase(true);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public RewardAdShowCallback(RewardAdLoadCallback loader) {
        this.loader = loader;
    }
}
