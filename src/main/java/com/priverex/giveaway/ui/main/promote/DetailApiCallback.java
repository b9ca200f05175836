/*
 * Handles the answer to the promoted app's detail request for PromoteDetailActivity, writing into
 * that activity's fields and views. Both outcomes hide the progress view first, and a missing body
 * or a failed call goes to the activity's onError.
 */
package com.priverex.giveaway.ui.main.promote;

import android.view.View;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.model.response.PromoteDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The promoted app's detail from its detailURL: keeps it for the code check and shows its text and
 * screenshot.
 */
public final class DetailApiCallback implements Callback<PromoteDetailModel> {
    public final PromoteDetailActivity context;
    public final PromoteDetailActivity activity;

    public DetailApiCallback(PromoteDetailActivity context, PromoteDetailActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PromoteDetailModel> call, Response<PromoteDetailModel> response) {
        activity.progress.setVisibility(View.GONE);
        PromoteDetailModel detail = response.body();
        // A missing body covers error codes too, since Retrofit gives no body for a non-2xx
        // answer; the HTTP status message is passed to onError.
        if (detail == null) {
            activity.onError(response.message());
            return;
        }
        // promoteDetail is set only when a body arrived; otherwise it keeps whatever value it had
        // before.
        activity.promoteDetail = detail;
        activity.tvAppDesc.setText(detail.getDescriptionLocale());
        // Glide is given context, the activity, so the image load is tied to that activity's
        // lifecycle.
        Glide.with(context).load(detail.getImageLocale()).into(activity.ivScreen);
    }

    @Override
    public void onFailure(Call<PromoteDetailModel> call, Throwable t) {
        activity.progress.setVisibility(View.GONE);
        activity.onError(t.getLocalizedMessage());
    }
}
