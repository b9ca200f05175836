/*
 * A language-change confirmation dialog. The constructor sizes the window, binds the confirm
 * button and labels it with the current language. Confirm stores the chosen language, lowers the
 * saved login count by one, then restarts SplashActivity in a fresh task and finishes the host
 * activity. Cancel only dismisses.
 */
package com.priverex.giveaway.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.ui.SplashActivity;

import app.main.AppPrefs;
import app.main.FirebaseManager;

public class ChangeLanguageDialog extends Dialog {

    public Context context;
    /**
     * The value written to PREF_LANGUAGE on confirm; the button label uses mCurrentLanguage
     * instead.
     */
    public final String language;

    @BindView(R.id.change_language_btn_confirm)
    public Button btnConfirm;

    public ChangeLanguageDialog(final Context context, String mCurrentLanguage, String language) {
        super(context);
        this.context = context;
        this.language = language;
        setContentView(R.layout.dialog_change_language);
        Window window = getWindow();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // context must be an Activity; any other Context fails this cast.
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Six sevenths of the screen width with integer division: a 1080-pixel screen gives 1080 *
        // 6 / 7 = 925.
        int displayWidth = metrics.widthPixels * 6 / 7;
        int displayHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setLayout(displayWidth, displayHeight);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Binds against the dialog's window content, so it must follow setContentView.
        ButterKnife.bind(this, this);
        FirebaseManager.instance.logScreenView(context, "AlertModalPage");

        btnConfirm.setText(context.getString(R.string.change_language_change_to, mCurrentLanguage));
    }

    @OnClick
    public void onConfirmPressed() {
        int count = AppPrefs.getLoginCount(context);
        // For example, a stored count of 3 is saved back as 2 under PREF_LOGIN_COUNT.
        count--;
        SharedPreferences.Editor countEditor = context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit();
        countEditor.putInt("PREF_LOGIN_COUNT", count).apply();
        countEditor.commit();

        SharedPreferences.Editor languageEditor = context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).edit();
        languageEditor.putString("PREF_LANGUAGE", language).apply();
        languageEditor.commit();

        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing activities, so the app restarts
        // from the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick
    public void onCancelPressed() {
        dismiss();
    }
}
