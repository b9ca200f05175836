/*
 * Passes the result of a Glide bitmap load to a BitmapCallback; the fragment's loadImage creates
 * one per request with a 500 by 500 override, and each success or failure is forwarded as it is.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ResultImageTarget extends CustomTarget<Bitmap> {
    public final ResultGiveawayFragment.BitmapCallback callback;

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        callback.onBitmapReady(resource);
    }

    /**
     * This target keeps no reference to the bitmap, so a cleared load needs no cleanup here.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onBitmapFailed();
    }

    public ResultImageTarget(ResultGiveawayFragment.BitmapCallback callback) {
        this.callback = callback;
    }
}
