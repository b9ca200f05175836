/*
 * Asks the user whether to start screen recording, with Start and Skip as the only ways to close
 * it. Each button logs an event, dismisses the dialog and then calls back into the given listener,
 * which both handlers cast to RuleFragment. Start requests storage permission through the
 * fragment's activity and permission callback; Skip calls onSkipRecordScreen.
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
import com.priverex.giveaway.ui.rule.RuleFragment;

import app.main.FirebaseManager;
import app.main.StoragePermission;

import listener.StoragePermissionListener;

public class ScreenRecordDialog extends Dialog {

    public Context context;
    public StoragePermissionListener ruleFragment;

    /**
     * Although the parameter type is StoragePermissionListener, both handlers cast it to
     * RuleFragment, so any other implementation causes a ClassCastException on tap.
     */
    public ScreenRecordDialog(Context context, StoragePermissionListener ruleFragment) {
        super(context);
        this.context = context;
        this.ruleFragment = ruleFragment;
        setContentView(R.layout.dialog_screen_record);
        Window window = this.getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        window.setLayout(displayMetrics.widthPixels*12/13, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Touching outside and back both stay inactive, so the user must choose Start or Skip.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ButterKnife.bind(this, this);
        FirebaseManager.instance.logScreenView(context, "AlertModalPage");
        FirebaseManager.instance.logEvent(context, "ScreenRecordAlertShowingUp", null, null);
    }

    @OnClick(R.id.dialog_screen_record_btn_start)
    public void onStartScreenRecord() {
        FirebaseManager.instance.logEvent(context, "ScreenRecordAlertStartClicked", null, null);
        // Dismisses before requesting permission, so the permission prompt appears without this
        // dialog behind it.
        dismiss();
        RuleFragment fragment = (RuleFragment) ruleFragment;
        // Uses the fragment's activity and permissionCallback fields, so both must be set before
        // Start is tapped.
        StoragePermission.requestStoragePermission(fragment.activity, fragment.permissionCallback);
    }

    @OnClick(R.id.dialog_screen_record_btn_skip)
    public void onSkipScreenRecord() {
        FirebaseManager.instance.logEvent(context, "ScreenRecordAlertSkipClicked", null, null);
        dismiss();
        ((RuleFragment)ruleFragment).onSkipRecordScreen();
    }
}
