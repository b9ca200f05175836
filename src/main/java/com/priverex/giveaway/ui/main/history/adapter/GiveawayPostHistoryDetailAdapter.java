/*
 * Shows one giveaway's results as a RecyclerView list made of a post header, section title rows
 * and winner rows, choosing the row kind from each item's type. The header shows the post image,
 * title and description, and on tap opens the post using the record read back from the hosting
 * activity's intent. Winner rows show an avatar, username, comment text and a rank label, and open
 * the winner's profile on tap. Rank labels come from a string array loaded once in the
 * constructor, and both click paths treat the callback as the hosting
 * GiveawayHistoryDetailActivity.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.GiveawayHistoryDetailCallback;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryDetailActivity;

import enums.EnumUtils;

import java.util.Arrays;
import java.util.List;

import models.GiveawayHistoryDetailItem;

import app.main.AppPrefs;
import app.main.AppUtils;

public final class GiveawayPostHistoryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc="Members">
    public Context context;

    public List<GiveawayHistoryDetailItem> items;

    /**
     * Read from R.array.rank_array only once, when the adapter is built, so resource changes made
     * after construction are not reflected here.
     */
    public final List<String> rankTitles;

    /**
     * Whenever non-null this must be a GiveawayHistoryDetailActivity, because the header and
     * winner click handlers cast it; when null, both handlers do nothing.
     */
    public GiveawayHistoryDetailCallback callback;

    // </editor-fold>

    public GiveawayPostHistoryDetailAdapter(Context context, List<GiveawayHistoryDetailItem> items,
            GiveawayHistoryDetailCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;

        rankTitles = Arrays.asList(context.getResources().getStringArray(R.array.rank_array));
    }

    // View types: 1001 is the post header, 1002 is the title row, 1003 is a winner row
    @Override
    public final int getItemViewType(int position) {
        // Ordinal 2 maps to the header layout and ordinal 0 to the title layout; ordinal 1 and any
        // other value become winner rows.
        switch (EnumUtils.ordinal(items.get(position).type)) {
            case 2:
                return 1001;

            case 0:
                return 1002;

            default:
                return 1003;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1002:
                final TitleHolder titleHolder = (TitleHolder) holder;
                final GiveawayHistoryDetailItem titleItem = items.get(position);
                titleHolder.txtTitle.setText(titleItem.sectionTitle);

                // With Russian selected the total-winners text is blanked; getSelectedLanguage
                // must not return null here, or the equals call throws.
                String language = AppPrefs.getSelectedLanguage(context);
                if (language.equals("ru")) {
                    titleHolder.txtTotalWinner.setText("");
                } else {
                    titleHolder.txtTotalWinner.setText(titleItem.totalWinners);
                }
                break;

            case 1001:
                final ImageHolder headerHolder = (ImageHolder) holder;
                final GiveawayHistoryDetailItem headerItem = items.get(position);
                headerHolder.setHeaderItem(headerItem);
                break;

            case 1003:
                final WinnerHolder winnerHolder = (WinnerHolder) holder;
                final GiveawayHistoryDetailItem winnerItem = items.get(position);

                Glide.with(context)
                        .load(winnerItem.avatarUrl)
                        .placeholder(R.drawable.ic_user_placeholder)
                        .error(R.drawable.ic_user_placeholder)
                        .into(winnerHolder.imgWinner);

                winnerHolder.txtUsername.setText(winnerItem.username);
                // The comments value is formatted into the comment_parser string resource.
                winnerHolder.txtComments.setText(context.getString(R.string.comment_parser, winnerItem.comments));

                // Ranks index the array directly, so with three titles rank 1 shows the second
                // title and rank 5 shows "5"; only the upper bound is checked, so a negative rank
                // would throw.
                if (rankTitles.size() > winnerItem.rank) {
                    winnerHolder.txtRank.setText(rankTitles.get(winnerItem.rank));
                } else {
                    winnerHolder.txtRank.setText(String.valueOf(winnerItem.rank));
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 1001:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_history_detail_header, parent, false);
                return new ImageHolder(headerView);

            case 1002:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_history_detail_title, parent, false);
                return new TitleHolder(titleView);

            case 1003:
            // An unknown view type also gets a winner row, matching the default branch of
            // getItemViewType.
            default:
                final View winnerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_history_detail_winner, parent, false);
                return new WinnerHolder(winnerView);
        }

    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so the methods that index items directly are never called
        // for it.
        return (items != null) ? items.size() : 0;
    }

    // <editor-fold defaultstate="collapsed" desc="Header Image Holder">
    public class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_history_detail_header_img)
        public ImageView imgHeader;

        @BindView(R.id.cell_history_detail_header_txt_post_title)
        public TextView txtTitle;

        @BindView(R.id.cell_history_detail_header_txt_post_desc)
        public TextView txtDesc;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setHeaderItem(GiveawayHistoryDetailItem item) {
            // Only an item with an image URL is bound, and the title and description are set
            // inside the same branch, so they are skipped as well when the URL is null.
            if (item.imageUrl != null) {
                Glide.with(context)
                        .load(item.imageUrl)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(this.imgHeader);

                txtTitle.setText(item.title);
                txtDesc.setText(item.description);
            }
        }

        @OnClick(R.id.cell_history_detail_header_img)
        public void onClickImage() {
            if (callback != null) {
                // The record comes from the extra the history adapter put under
                // KEY_POST_HISTORY_MODEL, and its postUrl is opened through AppUtils; nothing
                // happens when that extra is absent.
                Activity activity = (GiveawayHistoryDetailActivity) callback;
                GiveawayRecord record = (GiveawayRecord) activity.getIntent().getSerializableExtra("KEY_POST_HISTORY_MODEL");
                if (record != null) {
                    AppUtils.openUrlInInstagram(activity, record.postUrl);
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Title Holder">
    public class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_winner_txt_title)
        public TextView txtTitle;

        @BindView(R.id.cell_giveaway_winner_txt_total_winner)
        public TextView txtTotalWinner;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Winner Holder">
    public class WinnerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cell_giveaway_winner_img)
        public ImageView imgWinner;

        @BindView(R.id.cell_giveaway_winner_txt_username)
        public TextView txtUsername;

        @BindView(R.id.cell_giveaway_winner_txt_comment)
        public TextView txtComments;

        @BindView(R.id.cell_giveaway_winner_txt_rank)
        public TextView txtRank;

        public WinnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.click_history_detail_winner)
        public void onClick() {
            if (callback != null) {
                // The item is read at the row's current layout position, and a winner without a
                // username does nothing on tap.
                GiveawayHistoryDetailItem item = items.get(getLayoutPosition());
                GiveawayHistoryDetailActivity activity = (GiveawayHistoryDetailActivity) callback;
                if (item.username != null) {
                    AppUtils.openInstagramUser(activity, item.username);
                }
            }
        }
    }
    // </editor-fold>

}
