/*
 * Feeds a RecyclerView a flat list that mixes String section titles and NodeModel winners, with an
 * optional post header in front and a spacer footer at the end. getItemViewType maps each adapter
 * position to a view type and shifts the list index by one when a post is set. onCreateViewHolder
 * inflates the matching row, and onBindViewHolder hands the list entry to that holder's bind. The
 * holders are inner classes that read the adapter's context, post, items, counts and clickable
 * flag directly, so changes to those public fields show up on the next bind.
 */
package com.priverex.giveaway.ui.giveaway.during;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.response.NodeModel;
import com.priverex.giveaway.model.response.PostResponseModel;

import android.view.LayoutInflater;

import app.main.AppUtils;
import app.main.FirebaseManager;


import java.util.Arrays;
import java.util.List;

public final class GiveawayWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids. Any list entry that is not a NodeModel falls back to TITLE_HOLDER, and
     * positions past the end of the list become the footer.
     */
    private final static int TITLE_HOLDER = 1000;
    private final static int GIVEAWAY_WINNER_HOLDER = 1001;
    private final static int GIVEAWAY_WINNER_FOOTER = 1002;
    private final static int HEADER_VIEW = 1003;
    public Context context;
    public PostResponseModel post;
    public List<Object> items;
    /**
     * The constructor always replaces these starting values. The counts are used only for the
     * captions on the title rows.
     */
    public int winnerCount = 2;
    public int reserveWinnerCount = 0;
    /**
     * Enables taps on winner rows, selects which caption rule TitleHolder.bind uses, and adds 50dp
     * to the footer spacer.
     */
    public final boolean clickable;
    /**
     * Display names indexed by NodeModel rank, read once from R.array.rank_array. Ranks beyond the
     * array's length are shown as plain numbers.
     */
    public final List<String> rankNames;

    public GiveawayWinnerAdapter(Context context, List<Object> items, PostResponseModel post, int winnerCount, int reserveWinnerCount, boolean clickable) {
        this.context = context;
        this.items = items;
        this.post = post;
        rankNames = Arrays.asList(context.getResources().getStringArray(R.array.rank_array));
        this.winnerCount = winnerCount;
        this.reserveWinnerCount = reserveWinnerCount;
        this.clickable = clickable;
    }

    /**
     * With a post set, position 0 is the header and list item i sits at position i+1. Without a
     * post, item i sits at position i. For example, with a post and items ["Winners", node, node,
     * "Reserves", node], position 0 is the header, 1 a title, 2 and 3 winners, 4 a title, 5 a
     * winner and 6 the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = TITLE_HOLDER;
        if (post != null) {
            if (position == 0) {
                return HEADER_VIEW;
            }
            // An index at or past the end of the list is the extra footer row that getItemCount
            // adds.
            if (items.size() <= position - 1) {
                return GIVEAWAY_WINNER_FOOTER;
            }
            Object item = items.get(position - 1);
            if (item instanceof NodeModel) {
                viewType = GIVEAWAY_WINNER_HOLDER;
            }
            return viewType;
        }
        if (items.size() <= position) {
            return GIVEAWAY_WINNER_FOOTER;
        }
        Object item = items.get(position);
        if (item instanceof NodeModel) {
            viewType = GIVEAWAY_WINNER_HOLDER;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, and one more for the header when a post is shown
        if (post != null) {
            // Null items give zero rows, with no header or footer. An empty non-null list still
            // shows both, for example 0 + 2 = 2 rows when a post is set.
            return items != null ? items.size() + 2 : 0;
        } else {
            return items != null ? items.size() + 1 : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GIVEAWAY_WINNER_HOLDER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_winner, parent, false);
            return new GiveawayWinnerHolder(itemView);

        } else if (viewType == TITLE_HOLDER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_winner_title, parent, false);
            return new TitleHolder(itemView);

        } else if (viewType == HEADER_VIEW) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_winner_header, parent, false);
            return new HeaderHolder(itemView);

        } else {
            // Only the footer type reaches this branch, and it inflates the spacer row.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_footer, parent, false);
            return new GiveawayWinnerAdapter.FooterHolder(itemView);
        }
    }

    /**
     * Footer rows are not bound because their height is set when the holder is built. Any list
     * entry that is not a NodeModel is cast to String, so items must hold only those two kinds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == GIVEAWAY_WINNER_HOLDER) {
            GiveawayWinnerHolder viewHolder = (GiveawayWinnerHolder) holder;
            NodeModel nodeModel = (NodeModel) items.get(post != null ? position - 1 : position);
            viewHolder.bind(nodeModel);

        } else if (getItemViewType(position) == TITLE_HOLDER) {
            TitleHolder viewHolder = (TitleHolder) holder;
            String title = (String) items.get(post != null ? position - 1 : position);
            // The adapter position, not the list index, is passed on because TitleHolder.bind
            // picks its caption by position.
            viewHolder.bind(title, position);
        } else if (getItemViewType(position) == HEADER_VIEW) {
            HeaderHolder viewHolder = (HeaderHolder) holder;
            viewHolder.bind();
        }
    }

    public class GiveawayWinnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cell_giveaway_winner_img)
        public ImageView imgWinner;
        @BindView(R.id.cell_giveaway_winner_txt_username)
        public TextView txtUsername;
        @BindView(R.id.cell_giveaway_winner_txt_comment)
        public TextView txtComment;
        @BindView(R.id.cell_giveaway_winner_txt_rank)
        public TextView txtRank;

        public GiveawayWinnerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is attached once per holder. When clickable is false, winner rows
            // ignore taps.
            if (clickable) {
                itemView.setOnClickListener(this);
            }
        }

        /**
         * The image and username are set only when an owner exists. The comment text is always
         * formatted through R.string.comment_parser.
         */
        public void bind(NodeModel item) {
            if (item.getOwner() != null) {
                if (!TextUtils.isEmpty(item.getOwner().getProfilePicUrl())) {
                    Glide.with(context)
                            .load(item.getOwner().getProfilePicUrl())
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(imgWinner);
                } else {
                    Glide.with(context)
                            .load(R.drawable.ic_user_placeholder)
                            .into(imgWinner);
                }
                txtUsername.setText(item.getOwner().getUsername());
            }

            txtComment.setText(context.getString(R.string.comment_parser, item.getText()));

            // For example, with three rank names, rank 1 shows the second name and rank 5 shows
            // "5".
            if (rankNames.size() > item.getRank()) {
                txtRank.setText(rankNames.get(item.getRank()));
            } else {
                txtRank.setText(String.valueOf(item.getRank()));
            }
        }

        /**
         * Maps the row back to its list entry using the header offset, logs the press event, then
         * passes the owner's username to AppUtils.openInstagramUser. Rows without an owner or a
         * non-empty username do nothing.
         */
        @Override
        public void onClick(View v) {
            // Rows are offset by one for the header
            if (items.size() > getLayoutPosition() - 1) {
                Object item = items.get(getLayoutPosition() - 1);
                if (item instanceof NodeModel) {
                    NodeModel winner = (NodeModel) item;
                    if (winner.getOwner() != null && !TextUtils.isEmpty(winner.getOwner().getUsername())) {
                        FirebaseManager.instance.logEvent(context, "UserCellPressedOnResult", null, null);
                        AppUtils.openInstagramUser(context, winner.getOwner().getUsername());
                    }
                }
            }
        }
    }

    public class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_winner_txt_title)
        public TextView txtTitle;
        @BindView(R.id.cell_giveaway_winner_txt_total_winner)
        public TextView txtTotalWinner;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * When clickable, the title at position 1, the first row after the header, shows the
         * winner count, and every other title shows the reserve count. Otherwise the first row
         * shows the winner count if the list has more than winnerCount entries. A later title
         * shows the reserve count only when the list holds at least winnerCount +
         * reserveWinnerCount + 2 entries, the 2 being the title rows. For example, with
         * winnerCount 2, reserveWinnerCount 1 and five items, the first title passes 5 > 2 and the
         * second passes because 5 is not below 5, so both captions appear.
         */
        public void bind(String title, int position) {
            txtTitle.setText(title);

            if (clickable) {
                txtTotalWinner.setVisibility(View.VISIBLE);

                if (position == 1) {
                    // Uses the singular string when the count is exactly one and the plural string
                    // otherwise, with the count passed as a string format argument.
                    txtTotalWinner.setText(context.getString(winnerCount == 1 ? R.string.message_winner : R.string.message_winners, String.valueOf(winnerCount)));
                } else {
                    txtTotalWinner.setText(context.getString(reserveWinnerCount == 1 ? R.string.message_reserve_winner : R.string.message_reserve_winners, String.valueOf(reserveWinnerCount)));
                }
            } else {
                // The counts are shown only when the list holds enough rows for that section
                if (position == 0 && items.size() > winnerCount) {
                    txtTotalWinner.setText(context.getString(winnerCount == 1 ? R.string.message_winner : R.string.message_winners, String.valueOf(winnerCount)));
                    txtTotalWinner.setVisibility(View.VISIBLE);

                } else if (position == 0 || items.size() < winnerCount + reserveWinnerCount + 2) {
                    txtTotalWinner.setVisibility(View.GONE);

                } else {
                    txtTotalWinner.setText(context.getString(reserveWinnerCount == 1 ? R.string.message_reserve_winner : R.string.message_reserve_winners, String.valueOf(reserveWinnerCount)));
                    txtTotalWinner.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_winner_header_img)
        public ImageView imgHeader;
        @BindView(R.id.cell_giveaway_winner_header_txt_title)
        public TextView txtTitle;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A non-empty thumbnail URL is loaded resized to 72dp square and center-cropped, with the
         * placeholder shown while it loads. Otherwise the placeholder drawable itself is loaded.
         */
        public void bind() {
            if (post != null && !TextUtils.isEmpty(post.getThumbnailUrl())) {
                Glide.with(context)
                        .load(post.getThumbnailUrl())
                        .placeholder(R.drawable.ic_placeholder)
                        .apply(new RequestOptions().override(AppUtils.dpToPx(72, context), AppUtils.dpToPx(72, context)))
                        .centerCrop()
                        .into(imgHeader);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_placeholder)
                        .into(imgHeader);
            }

            txtTitle.setText(post != null ? post.getUserTitle() : null);
        }

        /**
         * Reached through the generated binding's debounced listener. Does nothing when the post
         * or its URL is missing.
         */
        @OnClick(R.id.cell_giveaway_winner_header_ll)
        public void onViewPostClicked() {
            if (post != null && !TextUtils.isEmpty(post.getPostUrl())) {
                AppUtils.openUrlInInstagram(context, post.getPostUrl());
            }
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_space)
        public Space space;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The spacer height is the navigation bar height, plus 50dp when clickable. The
            // context must be an Activity here because it is cast to one to get the bar height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.getNavigationBarHeight((Activity) context) +
                    (clickable ? AppUtils.dpToPx(50, context) : 0));
            space.setLayoutParams(params);
        }
    }
}
