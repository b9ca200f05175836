/*
 * Holds the result list's header row and opens the giveaway post's URL when its view-post control
 * is pressed. The URL is read from the adapter's post response at click time, so it follows
 * whatever response the adapter holds at that moment.
 */
package com.priverex.giveaway.ui.giveaway.result;

import util.WindowHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.model.response.PostResponseModel;

public class ResultGiveawayAdapter$HeaderHolder extends RecyclerView.ViewHolder {
    @BindView(2131362036)
    ImageView imgHeader;
    @BindView(2131362038)
    TextView txtTitle;
    public final CodeTextWatcher adapter;

    public ResultGiveawayAdapter$HeaderHolder(final CodeTextWatcher adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }

    @OnClick
    public void onViewPostClicked() {
        CodeTextWatcher adapter = this.adapter;
        PostResponseModel postResponseModel = adapter.postResponse;
        // A missing post response or an empty URL leaves the press without effect.
        if (postResponseModel == null || TextUtils.isEmpty(postResponseModel.getPostUrl())) {
            return;
        }
        WindowHelper.openUrl(adapter.context, adapter.postResponse.getPostUrl());
    }
}
