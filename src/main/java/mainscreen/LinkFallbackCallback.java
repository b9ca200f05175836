/*
 * Handles the answer to an ad prompt. Confirming opens the URL in a new task, then records the
 * second string on the activity as the download package and marks the download as clicked. If the
 * launch throws, it completes the free coin and hides progress instead. Cancelling only hides
 * progress.
 */
package mainscreen;

import android.content.Intent;
import android.net.Uri;

import com.priverex.giveaway.ui.main.MainActivity;

import callbacks.AdCallback;

public final class LinkFallbackCallback
implements AdCallback {
    public final MainActivity activity;
    public final String secondaryUrl;
    public final String url;

    public LinkFallbackCallback(MainActivity activity, String url, String secondaryUrl) {
        this.activity = activity;
        this.url = url;
        this.secondaryUrl = secondaryUrl;
    }

    @Override
    public final void onCancel() {
        this.activity.hideProgress();
    }

    @Override
    public final void onOk() {
        MainActivity activity = this.activity;
        String url = this.url;
        String secondaryUrl = this.secondaryUrl;
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // These are set only after startActivity returned without throwing.
            activity.downloadPackageName = secondaryUrl;
            activity.downloadClicked = true;
        }
        catch (Exception exception) {
            activity.completeFreeCoin();
            activity.hideProgress();
        }
    }
}
