/*
 * Acts as an AdCallback that, on confirmation, opens url in a new task and records source as
 * pendingPackageName with pendingDownload set on the PurchaseActivity. Cancelling only hides
 * progress.
 */
package purchase.flow;

import android.content.Intent;
import android.net.Uri;

import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import callbacks.AdCallback;

public final class UrlOpenTask implements AdCallback {
    public final PurchaseActivity activity;
    public final String url, source;

    public UrlOpenTask(PurchaseActivity activity, String url, String source) {
        this.activity = activity;
        this.url = url;
        this.source = source;
    }

    @Override
    public final void onCancel() {
        this.activity.hideProgress();
    }

    @Override
    public final void onOk() {
        PurchaseActivity purchaseActivity = this.activity;
        try {
            Uri uri = Uri.parse(this.url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            purchaseActivity.startActivity(intent);
            // These fields are set only after startActivity returns, so a failed launch leaves
            // them unchanged.
            purchaseActivity.pendingPackageName = this.source;
            purchaseActivity.pendingDownload = true;
        } catch (Exception exception) {
            // Any failure, such as no activity handling the url, ends the purchase flow and hides
            // progress.
            purchaseActivity.finishPurchase(true);
            purchaseActivity.hideProgress();
        }
    }
}
