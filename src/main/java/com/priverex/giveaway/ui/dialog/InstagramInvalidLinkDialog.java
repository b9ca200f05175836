/*
 * Shows a cancelable dialog for an invalid Instagram link with one button that only dismisses it.
 * The window is 12/13 of the screen width, and a screen view is logged when the dialog is
 * constructed.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import app.main.FirebaseManager;

public class InstagramInvalidLinkDialog extends Dialog {

    public Context context;

    /**
     * The context must be an Activity for the cast below. The screen view is logged on
     * construction, even if show is never called.
     */
    public InstagramInvalidLinkDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.dialog_invalid_link);
        Window window = this.getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels*12/13, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        ButterKnife.bind(this, this);
        FirebaseManager.instance.logScreenView(context, "AlertModalPage");
    }

    /**
     * Despite its name, this handler only dismisses the dialog.
     */
    @OnClick(R.id.dialog_invalid_link_btn)
    public void onFollowClicked() {
        dismiss();
    }
}
