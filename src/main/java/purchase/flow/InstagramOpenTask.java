package purchase.flow;

import android.content.Intent;
import android.net.Uri;

import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import callbacks.AdCallback;

public final class InstagramOpenTask implements AdCallback {
    public final PurchaseActivity activity;
    public final String url;

    public InstagramOpenTask(PurchaseActivity paramPurchaseActivity, String paramString) {
        this.activity = paramPurchaseActivity;
        this.url = paramString;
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
            Intent intent1 = purchaseActivity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (intent1 != null) {
                intent1.setAction("android.intent.action.VIEW");
                intent1.setData(uri);
                purchaseActivity.startActivity(intent1);
            } else {
                purchaseActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
            }
        } catch (Exception exception) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
            if (intent.resolveActivity(purchaseActivity.getPackageManager()) != null)
                purchaseActivity.startActivity(intent);
        }
        purchaseActivity.pendingRelaunch = true;
    }
}
