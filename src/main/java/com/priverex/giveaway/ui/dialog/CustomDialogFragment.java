/*
 * Shows a non-cancelable alert built from a CustomDialogModel and reports the user's choice to an
 * AdCallback. newInstance stores the model and listener on the instance. onCreateView inflates the
 * layout, binds the views through ButterKnife and sets the window background. onResume then fills
 * the views from the model each time the fragment resumes. The Ok and Cancel handlers disable
 * their button, dismiss the dialog and only then call the listener, so the callback runs after the
 * dismiss has been requested.
 */
package com.priverex.giveaway.ui.dialog;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CustomDialogModel;

import app.main.FirebaseManager;

import com.bumptech.glide.request.RequestOptions;

import callbacks.AdCallback;

import v6.CompletionListener;
import v6.PreparedListener;

public class CustomDialogFragment extends DialogFragment {
    @BindView(R.id.fragment_custom_dialog_btn)
    public Button btnOk;
    @BindView(R.id.fragment_custom_dialog_btn_cancel)
    public Button btnCancel;
    @BindView(R.id.fragment_custom_dialog_img)
    public ImageView imgDialog;
    @BindView(R.id.fragment_custom_dialog_lottie)
    public LottieAnimationView lottieAnimationView;
    @BindView(R.id.fragment_custom_dialog_img_fl_video)
    public View videoViewContainer;
    @BindView(R.id.fragment_custom_dialog_img_video)
    public VideoView videoView;
    @BindView(R.id.fragment_custom_dialog_title)
    public TextView txtTitle;
    @BindView(R.id.fragment_custom_dialog_detail)
    public TextView txtDetail;

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so an instance rebuilt by
     * the system has both null: onResume then dismisses it.
     */
    public AdCallback listener;
    public CustomDialogModel model;
    /**
     * Used only as INITIAL_FLAG+1, which is index 1 in the two-layer background drawable, the
     * bottom layer.
     */
    public static final int INITIAL_FLAG = 0;

    public CustomDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle stays empty, so nothing passed here survives the fragment being recreated.
     */
    public static CustomDialogFragment newInstance(AdCallback listener, CustomDialogModel model) {
        Bundle args = new Bundle();
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.model = model;

        return fragment;
    }

    @OnClick(R.id.fragment_custom_dialog_btn_cancel)
    public void onClickCancel() {
        // The button is disabled before the checks, so if any check fails the button stays
        // disabled and no callback fires. A second tap can't deliver the result twice.
        btnCancel.setEnabled(false);
        // Every listed condition must hold: the fragment is attached, has an activity and context,
        // and its dialog is currently showing. If not, the tap is ignored.
        if(isAdded() && getActivity() != null && getContext() != null && !isDetached()
                && getDialog() != null && getDialog().isShowing() && listener != null) {
            dismiss();
            listener.onCancel();
        }
    }

    @OnClick(R.id.fragment_custom_dialog_btn)
    public void onClickOkButton() {
        btnOk.setEnabled(false);
        if(isAdded() && getActivity() != null && getContext() != null && !isDetached()
                && getDialog() != null && getDialog().isShowing() && isAdded() && listener != null) {
            dismiss();
            listener.onOk();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog frame; getTheme below supplies the actual style.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_custom_dialog, container,false);
        // Binding must run before onResume, which writes to every bound view.
        ButterKnife.bind(this, v);
        if(getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Window window = getDialog().getWindow();
            if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    GradientDrawable top = new GradientDrawable();
                    GradientDrawable bottom = new GradientDrawable();
                    bottom.setShape(GradientDrawable.RECTANGLE);
                    bottom.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark));
                    // Two layers: an empty GradientDrawable on top and a rectangle in
                    // colorPrimaryDark below it.
                    Drawable[] layers = new Drawable[]{top,bottom};
                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    // Insets layer 1 from the top by the screen height. For example, on a 1920 px
                    // tall display its top edge starts 1920 px down.
                    layerDrawable.setLayerInsetTop(INITIAL_FLAG+1, metrics.heightPixels);
                    // Replaces the transparent ColorDrawable set a few lines above as the window
                    // background.
                    window.setBackgroundDrawable(layerDrawable);
            }
        }
        return v;
    }

    @Override
    public final int getTheme() {
        return R.style.PreviewDialog;
    }

    @Override
    public final void show(@NonNull FragmentManager fragmentManager, String tag) {
        // Adds and commits the fragment directly instead of calling the superclass show.
        try{
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, tag);
            // commit throws IllegalStateException when the host has already saved its state. It is
            // caught and ignored, so the dialog is simply not shown in that case.
            transaction.commit();
        }catch (IllegalStateException e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Views are refilled on every resume. A null model means the system rebuilt the dialog
        // without its model and listener, so it is dismissed.
        if(model == null) {
            dismiss();
        } else {
            FirebaseManager.instance.logScreenView(getContext(), "AlertModalPage");
            // The Lottie view is only made visible here; nothing in this class loads an animation
            // into it.
            if(model.isLottie()) {
                imgDialog.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.VISIBLE);
            }
            // Checked after the Lottie branch, so when both flags are true the video wins and the
            // Lottie view is hidden again.
            if(model.isVideo()) {
                imgDialog.setVisibility(View.GONE);
                lottieAnimationView.setVisibility(View.GONE);
                videoViewContainer.setVisibility(View.VISIBLE);
                // Clips the video to the container's outline so it takes the container's shape.
                videoViewContainer.setClipToOutline(true);

                if(getActivity() != null) {
                    Uri uri=Uri.parse(new StringBuilder("android.resource://").append(getActivity().getPackageName()).append("/").append(R.raw.follow).toString());
                    videoView.setVideoURI(uri);
                    videoView.getHolder().setFormat(PixelFormat.TRANSPARENT);
                    // Both listeners get this fragment and the value 0; InstagramDialog passes
                    // itself and 1 to the same classes.
                    videoView.setOnPreparedListener(new PreparedListener(this, 0));
                    videoView.setOnCompletionListener(new CompletionListener(this, uri, 0));
                }
            }
            // Each text is applied only when non-null, so a null value keeps the text from the
            // layout.
            if(model.getBtnTxt() != null) {
                btnOk.setText(model.getBtnTxt());
            }
            if(model.getDialogTitle() != null) {
                txtTitle.setText(model.getDialogTitle());
            }
            if(model.getDialogMessage() != null) {
                txtDetail.setText(model.getDialogMessage());
            }
            // Unlike the other texts, an empty cancel label is also skipped and the layout's label
            // is kept.
            if(model.getCancelTxt() != null && model.getCancelTxt().length() > 0) {
                btnCancel.setText(model.getCancelTxt());
            }
            if(model.getDialogImg() != null) {
                // Loads the image with every disk-cache strategy enabled, and Glide ties the
                // request to this fragment's lifecycle.
                Glide.with(CustomDialogFragment.this).asDrawable().load(model.getDialogImg()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(imgDialog);
            }
            if(model.getOkBtnDrawable() != null) {
                btnOk.setBackground(model.getOkBtnDrawable());
            }
            // Applied on every resume, so back and outside taps never close the dialog; only the
            // two buttons or a null model dismiss it.
            setCancelable(false);
        }
    }

}
