/*
 * Shows a cancelable dialog that plays the bundled follow video and offers Close and Follow
 * buttons. The constructor sizes the window, binds the views, logs the screen and starts the video
 * setup. Follow opens the stored Instagram URL, saves a followed flag in shared preferences and
 * logs an event; Close only logs an event. Both buttons dismiss the dialog.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import app.main.AppUtils;
import app.main.FirebaseManager;

import v6.CompletionListener;
import v6.PreparedListener;

public class InstagramDialog extends Dialog {

    public Context context;
    @BindView(R.id.dialog_instagram_fl_video)
    public View videoViewContainer;
    @BindView(R.id.dialog_instagram_video)
    public VideoView videoView;

    /**
     * The context must be an Activity, because it is cast to Activity to read the display metrics.
     */
    public InstagramDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_instagram);
        Window window = this.getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Width is 12/13 of the screen width with integer division, e.g. 1080 px gives 12960/13 =
        // 996 px. Height follows the content.
        window.setLayout(displayMetrics.widthPixels*12/13, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Must come before the lines below that touch videoViewContainer and videoView, which are
        // null until bound.
        ButterKnife.bind(this, this);
        FirebaseManager.instance.logScreenView(context, "InstagramFollowSamPage");
        videoViewContainer.setClipToOutline(true);
        // Same android.resource URI to R.raw.follow as CustomDialogFragment, built from this
        // context's package name.
        Uri uri=Uri.parse(new StringBuilder("android.resource://").append(context.getPackageName()).append("/").append(R.raw.follow).toString());
        videoView.setVideoURI(uri);
        videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        // Passes 1 where CustomDialogFragment passes 0 to the same listener classes.
        videoView.setOnPreparedListener(new PreparedListener(this, 1));
        videoView.setOnCompletionListener(new CompletionListener(this, uri, 1));
    }

    @OnClick(R.id.dialog_instagram_btn_close)
    public void onCloseClicked() {
        FirebaseManager.instance.logEvent(context, "Instagram_Follow_Alert_Closed", null, null);
        dismiss();
    }

    @OnClick(R.id.dialog_instagram_btn_follow)
    public void onFollowClicked() {
        SharedPreferences preferences = context.getSharedPreferences("PREFERENCES_SETTINGS", Activity.MODE_PRIVATE);
        // Falls back to an empty string when no URL was stored, and that value is still passed on
        // to openUrlInInstagram.
        String instagramUrl = preferences.getString("PREF_INSTAGRAM_URL", "");
        AppUtils.openUrlInInstagram(context, instagramUrl);
        SharedPreferences.Editor editor = context.getSharedPreferences("PREFERENCES_SETTINGS", Activity.MODE_PRIVATE).edit();
        // The flag is set whenever Follow is tapped, without any check on whether the URL actually
        // opened.
        editor.putBoolean("PREF_INSTAGRAM_FOLLOWED", true).apply();
        editor.commit();
        FirebaseManager.instance.logEvent(context, "Instagram_Follow_Alert_Followed", null, null);
        dismiss();
    }
}
