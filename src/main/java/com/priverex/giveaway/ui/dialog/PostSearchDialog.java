/*
 * Shows a non-cancelable dialog holding a Lottie animation view, over a transparent window
 * background. All setup happens in the constructor. The layout is inflated first, so the window
 * sizing and the ButterKnife binding have views to act on. A screen view is then logged under the
 * shared modal name, and a DialogShowListener is attached to run when the dialog appears.
 */
package com.priverex.giveaway.ui.dialog;

import app.main.FirebaseManager;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.main.MainActivity;

public class PostSearchDialog extends Dialog {

    public final MainActivity activity;

    @BindView(R.id.dialog_post_search_lottie)
    LottieAnimationView animView;

    public PostSearchDialog(MainActivity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_post_search);

        final Window window = getWindow();
        final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a display 1080 pixels wide gives 1080*12/13 = 996 pixels after integer
        // division, while the height follows the content.
        window.setLayout((metrics.widthPixels * 12) / 13, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ButterKnife.bind(this, this);

        FirebaseManager.instance.logScreenView(activity, "AlertModalPage");
        setOnShowListener(new DialogShowListener(this, 2));
    }
}
