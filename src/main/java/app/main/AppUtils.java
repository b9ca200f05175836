/*
 * Static helpers shared by the screens: window and keyboard setup, network and size checks,
 * intents for mail and Instagram, a random id, main-thread delays and small text and JSON
 * formatting. Their only shared state is pendingCallback, which a free-coin flow sets and
 * PackageCheckTimer reads when its check finishes.
 */
package app.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.text.HtmlCompat;

import com.priverex.giveaway.R;

import java.util.Random;

import listener.DownloadCallback;

import org.json.JSONObject;

public final class AppUtils {
    // Told by PackageCheckTimer whether the free coin app got installed.
    public static DownloadCallback pendingCallback;

    public static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    public static final String INSTAGRAM_URL = "https://www.instagram.com/";

    public static void setTransparentStatusBar(Activity activity) {
        // The status bar colour only takes effect with the translucent flag cleared and the
        // system-bar-backgrounds flag set. The layout flags let content draw under the bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case counts
        // as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view so there is a window token even when no view has focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 0 when the screen shows no navigation bar.
    public static int getNavigationBarHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // getMetrics gives the height minus the navigation bar and getRealMetrics the full height.
        // For example, 2400 real and 2274 usable gives 126 px.
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    public static int dpToPx(float dp, Context context) {
        // For example, 16 dp at density 2.0 gives 32 px; the cast truncates any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void sendFeedbackEmail(Context context) {
        // A bare mailto: with no address matches mail apps only and leaves the recipient for the
        // user to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.app_name)));
    }

    public static void openInstagramUser(Context context, String username) {
        // The username is appended straight after the base URL's trailing slash, so it should not
        // start with a slash.
        openUrlInInstagram(context, INSTAGRAM_URL + username);
    }

    // Opens the link in the Instagram app, or in the browser when the app is missing.
    public static void openUrlInInstagram(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setPackage limits the intent to the Instagram app. When that app is missing,
        // startActivity throws ActivityNotFoundException and the same URL is opened without a
        // package, so any handler such as the browser can take it.
        intent.setPackage(INSTAGRAM_PACKAGE);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static String randomAlphanumeric() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // Ten characters, each drawn from 36 lowercase letters and digits.
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static void runDelayed(long delayMillis, Runnable runnable) {
        // Always posts to the main looper, whichever thread calls it.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static boolean hasResource(Context context, int resId) {
        try {
            // getResourceName throws NotFoundException for an unknown id; here it is used only as
            // an existence test.
            context.getResources().getResourceName(resId);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    // The value as text, or "" when it is missing or null.
    public static String getJsonString(JSONObject json, String key) {
        // isNull is true both for a missing key and for an explicit JSON null. Without it,
        // optString would return the text "null" for the latter.
        return json.isNull(key) ? "" : json.optString(key);
    }

    public static CharSequence formatTitle(String title) {
        // Legacy mode turns HTML tags in the title into styled spans.
        return HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    // A hint with a %s placeholder gets the "optional" label in its place.
    public static CharSequence formatHint(String hint, String optional) {
        // For example, "Name %s" with "(optional)" becomes "Name (optional)".
        return hint.contains("%s") ? String.format(hint, optional) : hint;
    }
}
