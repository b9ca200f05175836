/*
 * Handles the answer to an ad prompt: confirming opens the stored URL, and cancelling moves the
 * main screen to page 2. Opening first tries the Instagram app's launch intent, turned into a view
 * intent for the URL and pinned to that package, and falls back to a generic view intent when the
 * app is not installed.
 */
package mainscreen;

import android.content.Intent;
import android.net.Uri;

import com.priverex.giveaway.ui.main.MainActivity;

import callbacks.AdCallback;

public final class InstagramLinkCallback implements AdCallback {
    public final MainActivity activity;
    public final String url;

    public InstagramLinkCallback(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onCancel() {
        this.activity.navigateTo(2);
    }

    @Override
    public final void onOk() {
        MainActivity activity = this.activity;
        String url = this.url;
        Uri uri = Uri.parse(url);
        try {
            // Prefer opening the link inside the Instagram app when it is installed
            Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launchIntent != null) {
                launchIntent.setAction(Intent.ACTION_VIEW);
                launchIntent.setData(uri);
                launchIntent.setPackage("com.instagram.android");
                activity.startActivity(launchIntent);
            } else {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception exception) {
            // If either start fails, it retries a plain view intent only when some activity can
            // resolve it, so nothing opens and no error reaches the caller otherwise.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        }
        // This is set even when no activity could be started.
        activity.followClicked = true;
    }
}
