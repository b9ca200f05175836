/*
 * Holds a footer row for the result list; its one Space field is filled by the matching view
 * binding, not by this constructor.
 */
package com.priverex.giveaway.ui.giveaway.result;

import android.view.View;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class ResultGiveawayAdapter$FooterHolder extends RecyclerView.ViewHolder {
    @BindView(2131362034)
    Space space;

    public ResultGiveawayAdapter$FooterHolder(View view) {
        super(view);
    }
}
