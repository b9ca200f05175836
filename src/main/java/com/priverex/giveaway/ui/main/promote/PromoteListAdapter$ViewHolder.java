/*
 * Holds one row of the promotion list, binding the row's views in its constructor. A click takes
 * the model at the row's current position and stores it as adapter.selectedModel. It then either
 * opens PromoteDetailActivity for code-based promotions or runs the type's action at once.
 * PromoteListActivity later reads selectedModel in onResume and in handleAdReward.
 */
package com.priverex.giveaway.ui.main.promote;

import app.main.FirebaseManager;

import promotion.PromoteActionCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PromoteAppType;
import com.priverex.giveaway.model.response.PromoteModel;

import java.util.ArrayList;
import java.util.Objects;

public class PromoteListAdapter$ViewHolder extends RecyclerView.ViewHolder {

        public final PromoteListAdapter adapter;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.tv_app_name)
        TextView tvAppName;
        @BindView(R.id.tv_app_desc)
        TextView tvAppDesc;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.iv_app)
        ImageView ivApp;

        public PromoteListAdapter$ViewHolder(PromoteListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void setOnClick() {
            // getLayoutPosition is the row's position as currently laid out, and the model is read
            // from adapter.items at that index.
            PromoteModel model = (PromoteModel) adapter.items.get(getLayoutPosition());
            adapter.selectedModel = model;
            PromoteActionCallback callback = adapter.callback;
            // The callback's context and activity both hold a PromoteListActivity; context is used
            // for logging and the action, activity for starting the detail screen and setting
            // pendingRefresh.
            PromoteListActivity context = callback.context;
            FirebaseManager.instance.logEvent(context, "promote_apps_clicked", null, null);
            PromoteListActivity activity = callback.activity;
            // Items with a code open the detail screen, others run their action directly
            if (model.isCodeRequired()) {
                Intent intent = new Intent(activity, PromoteDetailActivity.class);
                Bundle bundle = new Bundle();
                // These keys and the outer bundle key match what PromoteDetailActivity.onCreate
                // reads.
                bundle.putParcelable("KEY_PROMOTE_MODEL", model);
                intent.putExtra("KEY_PROMOTE_DETAIL_BUNDLE", bundle);
                activity.startActivity(intent);
            } else {
                PromoteAppType type = PromoteAppType.fromValue(model.getType());
                // A type with no match only leaves the model selected; nothing is launched.
                if (type != null) {
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(model.getAppID());
                    // Ad promotions complete through handleAdReward, so only other types ask
                    // onResume for a refresh.
                    activity.pendingRefresh = !Objects.equals(model.getType(), PromoteAppType.AD.getValue());
                    type.performAction(context, ids);
                }
            }
        }
    }
