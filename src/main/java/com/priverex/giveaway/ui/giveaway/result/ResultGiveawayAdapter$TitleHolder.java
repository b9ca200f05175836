/*
 * Holds a section title row in the result list with a title, a total-winner text and an arrow
 * image, all filled by the view binding. It keeps the adapter and the item view but sets up no
 * click handling of its own.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ResultGiveawayAdapter$TitleHolder extends RecyclerView.ViewHolder {
    @BindView(2131362035)
    ImageView imgArrow;
    @BindView(2131362043)
    TextView txtTitle;
    @BindView(2131362044)
    TextView txtTotalWinner;
    public final View itemView;
    public final CodeTextWatcher adapter;

    public ResultGiveawayAdapter$TitleHolder(final CodeTextWatcher adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        itemView = view;
    }
}
