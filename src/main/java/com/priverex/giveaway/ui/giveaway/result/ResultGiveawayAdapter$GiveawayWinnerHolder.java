/*
 * Holds a winner row in the giveaway result list: a rank text beside the same arrow, image,
 * username and comment fields as the disqualified row. When the adapter is clickable the whole row
 * becomes the click target; otherwise no listener is set and taps do nothing.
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

public class ResultGiveawayAdapter$GiveawayWinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(2131362035)
    ImageView imageArrow;
    @BindView(2131362040)
    ImageView imgWinner;
    @BindView(2131362041)
    TextView txtComment;
    @BindView(2131362042)
    TextView txtRank;
    @BindView(2131362045)
    TextView txtUsername;
    public final CodeTextWatcher adapter;

    @Override
    public final void onClick(View v) {
        // The first adapter position is the header, so items are shifted by one
        if (this.adapter.items.size() > getLayoutPosition() - 1) {
            Object object = adapter.items.get(getLayoutPosition() - 1);
            if (object instanceof NodeModel) {
                NodeModel nodeModel = (NodeModel) object;
                // The analytics event and the profile opening happen together, and only when both
                // the owner and its username are present.
                if (nodeModel.getOwner() != null && !TextUtils.isEmpty(nodeModel.getOwner().getUsername())) {
                    Analytics.Companion.logEvent(adapter.context, "UserCellPressedOnResult", null, null);
                    WindowHelper.openProfile(adapter.context, nodeModel.getOwner().getUsername());
                }
            }
        }
    }

    public ResultGiveawayAdapter$GiveawayWinnerHolder(final CodeTextWatcher adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        if (adapter.clickable) {
            view.setOnClickListener(this);
        }
    }
}
