/*
 * A frameless dialog fragment that shows an app-download prompt. onCreateView inflates the layout
 * and binds the views through ButterKnife, and onResume copies whatever is set on the public
 * dialogModel field into those views. The OK and cancel buttons dismiss the dialog and then call
 * the public listener. Callers must assign dialogModel and listener before the dialog resumes,
 * because onResume reads the model each time and the click handlers return early while listener is
 * null. show commits the fragment in its own transaction and drops the request if the fragment
 * manager refuses it.
 */
package com.priverex.giveaway.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CustomDialogModel;

import callbacks.AdCallback;

public class AppDownloadDialog extends DialogFragment {

    /**
     * Theme argument for setStyle in onCreate; getTheme is overridden, so the dialog is built with
     * that method's return value instead.
     */
    public static final int DEFAULT_THEME = 0;

    @BindView(R.id.fragment_custom_dialog_title)
    public TextView txtTitle;
    @BindView(R.id.fragment_custom_dialog_detail)
    public TextView txtDetail;
    @BindView(R.id.fragment_custom_dialog_btn)
    public Button btnOk;
    @BindView(R.id.fragment_custom_dialog_btn_cancel)
    public Button btnCancel;
    @BindView(R.id.fragment_custom_dialog_logo)
    public ImageView imgLogo;
    @BindView(R.id.fragment_custom_dialog_app_title)
    public TextView txtAppTitle;

    /**
     * Receives onOk or onCancel after the dialog is dismissed; while it is null, both buttons only
     * disable themselves.
     */
    public AdCallback listener;
    public CustomDialogModel dialogModel;

    @OnClick
    public void onClickCancel() {
        // Disabled first so a second tap cannot start another dismissal; if any check below fails,
        // the method returns with the button still disabled.
        btnCancel.setEnabled(false);
        if (!isAdded() || getActivity() == null || getContext() == null || isDetached() ||
                getDialog() == null || !getDialog().isShowing() || listener == null) {
            return;
        }
        // Dismissal runs before the callback, so the listener sees the dialog already closing.
        dismiss();
        listener.onCancel();
    }

    @OnClick
    public void onClickOkButton() {
        // Same order as the cancel handler: disable the button, verify the fragment and its
        // showing dialog, dismiss, then call onOk.
        btnOk.setEnabled(false);
        if (!isAdded() || getActivity() == null || getContext() == null || isDetached() ||
                getDialog() == null || !getDialog().isShowing() || !isAdded() || listener == null) {
            return;
        }
        dismiss();
        listener.onOk();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the standard dialog frame around the inflated layout.
        setStyle(DialogFragment.STYLE_NO_FRAME, DEFAULT_THEME);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_download, container, false);
        ButterKnife.bind(this, view);

        // getDialog is null when the fragment is not shown as a dialog; the view is then returned
        // without any window styling.
        if (getDialog() == null || getDialog().getWindow() == null)
            return view;

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = getDialog().getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Fills displayMetrics with the default display size; only heightPixels is read below.
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            GradientDrawable gradientDrawable = new GradientDrawable();
            GradientDrawable gradientDrawableW = new GradientDrawable();
            gradientDrawableW.setShape(GradientDrawable.RECTANGLE);
            gradientDrawableW.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
            // Layer 0 is an empty GradientDrawable and layer 1 a colorPrimaryDark rectangle, drawn
            // in that order.
            Drawable[] layers = {gradientDrawable, gradientDrawableW};

            LayerDrawable layerDrawable = new LayerDrawable(layers);
            // Insets layer 1 from the top by the full display height, so on a display 1920 pixels
            // tall it starts 1920 pixels below the window's top edge.
            layerDrawable.setLayerInsetTop(1, displayMetrics.heightPixels);
            window.setBackgroundDrawable(layerDrawable);
        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // With no model, the layout's own texts stay in place and the dialog remains cancelable.
        if (dialogModel != null) {
            if (dialogModel.getBtnTxt() != null) {
                btnOk.setText(dialogModel.getBtnTxt());
            }
            if (dialogModel.getDialogTitle() != null) {
                txtTitle.setText(dialogModel.getDialogTitle());
            }
            if (dialogModel.getDialogMessage() != null) {
                txtDetail.setText(dialogModel.getDialogMessage());
            }
            // An empty cancel text is treated like null and keeps the layout's label.
            if (dialogModel.getCancelTxt() != null && dialogModel.getCancelTxt().length() > 0) {
                btnCancel.setText(dialogModel.getCancelTxt());
            }
            if (dialogModel.getImgUrl() != null) {
                // Glide.with(this) ties the image request to this fragment's lifecycle.
                Glide.with(this).load(dialogModel.getImgUrl()).into(imgLogo);
            }
            if (dialogModel.getOkBtnDrawable() != null) {
                btnOk.setBackground(dialogModel.getOkBtnDrawable());
            }
            if (dialogModel.getAppTxt() != null) {
                txtAppTitle.setText(dialogModel.getAppTxt());
            }
            // Once a model is shown, back presses and outside taps no longer close the dialog;
            // only the buttons do.
            setCancelable(false);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Adds the fragment without a back-stack entry. commit throws IllegalStateException after
        // the host has saved its state, and in that case the dialog is simply not shown.
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.commit();
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public int getTheme() {
        // DialogFragment reads this when creating the dialog, so it takes precedence over the
        // theme passed to setStyle.
        return R.style.PreviewDialog;
    }
}
