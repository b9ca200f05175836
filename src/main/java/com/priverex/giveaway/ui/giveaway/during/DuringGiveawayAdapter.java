/*
 * Fills a RecyclerView with one profile picture per NodeModel. Each row is a cell_during_giveaway
 * layout whose RoundedImageView is bound by ButterKnife in the holder. Binding loads the owner's
 * profile picture URL with Glide, or the user placeholder drawable when that URL can't be read.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.NodeModel;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public final class DuringGiveawayAdapter extends RecyclerView.Adapter {
    /**
     * May be null, in which case getItemCount reports 0 and onBindViewHolder is never reached.
     */
    public List<NodeModel> items;
    public Context context;

    public DuringGiveawayAdapter(Context context, List<NodeModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The adapter is declared with the raw ViewHolder type, so the cast depends on
        // onCreateViewHolder always returning a DuringGiveawayHolder.
        DuringGiveawayHolder holder = (DuringGiveawayHolder) viewHolder;
        // A null item, a null owner or an empty picture URL each fall through to the placeholder
        // branch.
        if (items.get(position) != null && items.get(position).getOwner() != null && !TextUtils.isEmpty(items.get(position).getOwner().getProfilePicUrl())) {
            // The placeholder stays visible while the remote image loads.
            Glide.with(context).load(items.get(position).getOwner().getProfilePicUrl()).placeholder(R.drawable.ic_user_placeholder).into(holder.imgUser);
        } else {
            // Loading the placeholder explicitly replaces any picture left in a recycled holder
            // from an earlier position.
            Glide.with(context).load(R.drawable.ic_user_placeholder).into(holder.imgUser);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_during_giveaway, parent, false);
        return new DuringGiveawayHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class DuringGiveawayHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_during_giveaway_img)
        public RoundedImageView imgUser;

        public DuringGiveawayHolder(View view) {
            super(view);
            // Fills imgUser from the view; the field is null until this runs.
            ButterKnife.bind(this, view);
        }
    }
}
