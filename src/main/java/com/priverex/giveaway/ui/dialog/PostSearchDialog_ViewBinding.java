package com.priverex.giveaway.ui.dialog;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;

public class PostSearchDialog_ViewBinding implements Unbinder {
    public PostSearchDialog_ViewBinding(PostSearchDialog target, View source) {
        // This is a required lookup. The dialog layout is expected to hold this id as a
        // LottieAnimationView.
        target.animView = (LottieAnimationView) Utils.findRequiredViewAsType(source, 2131362231, "field 'animView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
    }
}
