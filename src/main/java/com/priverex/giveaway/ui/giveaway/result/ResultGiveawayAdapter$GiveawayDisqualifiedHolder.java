/*
 * Holds a disqualified entry row in the giveaway result list and, when the adapter is clickable,
 * opens the entry owner's profile on tap. Position zero of the list is the header, so the holder
 * subtracts one from its layout position to get the index into the adapter's items before reading
 * one.
 */
package com.priverex.giveaway.ui.giveaway.result;

import util.Analytics;
import util.WindowHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.model.response.NodeModel;

public class ResultGiveawayAdapter$GiveawayDisqualifiedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(2131362018)
    ImageView imageArrow;
    @BindView(2131362019)
    ImageView imgWinner;
    @BindView(2131362020)
    TextView txtComment;
    @BindView(2131362022)
    TextView txtUsername;
    public final View itemView;
    public final CodeTextWatcher adapter;

    @Override
    public final void onClick(View v) {
        // The first adapter position is the header, so items are shifted by one
        if (this.adapter.items.size() > getLayoutPosition() - 1) {
            Object object = adapter.items.get(getLayoutPosition() - 1);
            if (object instanceof NodeModel) {
                NodeModel nodeModel = (NodeModel) object;
                // Only entries with an owner and a non-empty username log the press and open a
                // profile; any other item, or a non-NodeModel entry, is ignored.
                if (nodeModel.getOwner() != null && !TextUtils.isEmpty(nodeModel.getOwner().getUsername())) {
                    Analytics.Companion.logEvent(adapter.context, "UserCellPressedOnResult", null, null);
                    WindowHelper.openProfile(adapter.context, nodeModel.getOwner().getUsername());
                }
            }
        }
    }

    public ResultGiveawayAdapter$GiveawayDisqualifiedHolder(final CodeTextWatcher adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        if (adapter.clickable) {
            view.setOnClickListener(this);
        }
        itemView = view;
    }
}
