/*
 * Shows PromoteListActivity's PromoteModel entries in a RecyclerView, one cell_promote_list row
 * each. The adapter creates rows and fills their image and four texts from the model at the bound
 * position. The row holder receives the adapter itself, so its tap can reach callback and
 * selectedModel.
 */
package com.priverex.giveaway.ui.main.promote;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.PromoteModel;

import java.util.ArrayList;
import java.util.List;

import promotion.PromoteActionCallback;

/**
 * The promoted apps of PromoteListActivity; a row (PromoteListAdapter$ViewHolder) shows the app and its
 * reward, and a tap on it runs the app's action through callback.
 */
public class PromoteListAdapter extends RecyclerView.Adapter<PromoteListAdapter$ViewHolder> {
    public final PromoteListActivity activity;
    /**
     * This is the list passed in, not a copy, so adding or removing entries there changes what the
     * adapter shows once it is notified.
     */
    public final List items;
    public final PromoteActionCallback callback;
    public PromoteModel selectedModel;

    public PromoteListAdapter(PromoteListActivity activity, ArrayList items, PromoteActionCallback callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public PromoteListAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView adds it to the parent
        // itself.
        return new PromoteListAdapter$ViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_promote_list, parent, false));
    }

    @Override
    public void onBindViewHolder(PromoteListAdapter$ViewHolder holder, int position) {
        // Each entry is cast to PromoteModel, so the list must hold only those; any other type
        // throws ClassCastException here.
        PromoteModel model = (PromoteModel) items.get(position);
        // Loading into the recycled ImageView replaces any earlier Glide request on it, so a
        // reused row does not show the previous app's picture.
        Glide.with(activity).load(model.getImageUrl()).into(holder.ivApp);
        holder.tvAppName.setText(model.getApp());
        holder.tvAppDesc.setText(model.getDescriptionLocale());
        holder.tvInfo.setText(model.getSubtitleLocale());
        holder.tvReward.setText(model.getReward());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
