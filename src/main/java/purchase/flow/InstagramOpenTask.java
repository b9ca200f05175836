/*
 * Acts as an AdCallback whose confirmation opens a link, preferring the Instagram app and falling
 * back to any app that handles the link, then marks the PurchaseActivity for relaunch. Cancelling
 * does nothing.
 */
package purchase.flow;

import android.content.Intent;
import android.net.Uri;

import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import callbacks.AdCallback;

public final class InstagramOpenTask implements AdCallback {
    public final PurchaseActivity activity;
    public final String url;

    public InstagramOpenTask(PurchaseActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onOk() {
        PurchaseActivity purchaseActivity = this.activity;
        Uri uri = Uri.parse(this.url);
        try {
            // Prefer the Instagram app, fall back to any handler of the link
            Intent launchIntent = purchaseActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                // The app's launch intent is reused but turned into a VIEW of the link, so
                // Instagram opens the link instead of its start screen.
                launchIntent.setAction(Intent.ACTION_VIEW);
                launchIntent.setData(uri);
                purchaseActivity.startActivity(launchIntent);
            } else {
                purchaseActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception exception) {
            // Fallback for any failure above; the VIEW intent is started only when some activity
            // resolves it, so a missing handler ends without an error.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.url));
            if (intent.resolveActivity(purchaseActivity.getPackageManager()) != null)
                purchaseActivity.startActivity(intent);
        }
        // Set whether or not any activity was started, including when nothing could handle the
        // link.
        purchaseActivity.pendingRelaunch = true;
    }
}
