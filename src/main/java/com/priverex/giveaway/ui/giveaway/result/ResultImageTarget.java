package com.priverex.giveaway.ui.giveaway.result;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import r3.c_2;

public final class ResultImageTarget extends c_2 {
    public final ResultGiveawayFragment.BitmapCallback callback;

    /**
     * The cast holds because loadImage builds its request with Bitmap.class, so the resource
     * handed here is always a Bitmap.
     */
    @Override
    public final void onResourceReady(Object resource, s3.b_2 transition) {
        callback.onBitmapReady((Bitmap) resource);
    }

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
