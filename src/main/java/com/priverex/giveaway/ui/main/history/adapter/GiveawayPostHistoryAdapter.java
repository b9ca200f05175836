/*
 * Shows giveaway history as a RecyclerView list of section title rows and swipeable post rows,
 * choosing the row kind from each item's type. Each post row binds its record's image, title,
 * username and lock badge, and registers a GiveawayItemSwipeListener that keeps the item's
 * isClosed flag current. Swiping reveals a delete control that opens a confirm dialog, while
 * tapping a closed row either asks to unlock a locked record or opens the detail screen with the
 * record as an intent extra. Both click paths treat the callback as the hosting
 * GiveawayHistoryActivity, which also supplies the dialogs' context and fragment manager.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.GiveawayHistoryCallback;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRecord;
import com.priverex.giveaway.model.CustomDialogModel;
import com.priverex.giveaway.ui.dialog.CustomDialogFragment;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryActivity;
import com.priverex.giveaway.ui.main.history.GiveawayHistoryDetailActivity;

import enums.EnumUtils;

import java.util.List;
import java.util.Locale;

import listeners.DeleteConfirmListener;
import listeners.UnlockConfirmListener;

import models.GiveawayHistoryItem;

/**
 * The item list is kept by reference, so later changes to the caller's list appear here once the
 * adapter is notified.
 */
public final class GiveawayPostHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc="Members">
    public Context context;
    public List<GiveawayHistoryItem> items;
    /**
     * Whenever non-null this must be a GiveawayHistoryActivity, because both row click handlers
     * cast it; when null, both click handlers do nothing.
     */
    public GiveawayHistoryCallback callback;
    // </editor-fold>

    public GiveawayPostHistoryAdapter(Context context,
            List<GiveawayHistoryItem> items, GiveawayHistoryCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    // View types: 1001 is the title row, 1002 is a post history row
    @Override
    public final int getItemViewType(int position) {
        // Type ordinal 0 selects the title layout, and every other ordinal falls to the post
        // layout.
        switch (EnumUtils.ordinal(items.get(position).type)) {
            case 0:
                return 1001;

            default:
                return 1002;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputing the view type here keeps each cast in step with the holder that
        // onCreateViewHolder built for that same type.
        switch (getItemViewType(position)) {

            case 1001:
                final TitleHolder titleHolder = (TitleHolder) holder;
                final GiveawayHistoryItem titleItem = items.get(position);
                titleHolder.txtTitle.setText(titleItem.title);
                // The count is inserted into the giveaway_count string, and the whole result is
                // uppercased using the device's default locale.
                titleHolder.txtCount.setText(context.getString(R.string.giveaway_count, titleItem.count).toUpperCase(Locale.getDefault()));
                break;

            case 1002:
                final HistoryHolder historyHolder = (HistoryHolder) holder;
                final GiveawayHistoryItem historyItem = items.get(position);
                historyHolder.setHistoryItem(historyItem);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 1001:
                View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_history_title, parent, false);
                return new TitleHolder(titleView);

            case 1002:
            // An unknown view type also gets a post row, matching the default branch of
            // getItemViewType.
            default:
                final View historyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_history, parent, false);
                return new HistoryHolder(historyView);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so getItemViewType and onBindViewHolder, which index
        // items directly, are never called for it.
        return (items != null) ? items.size() : 0;
    }

    // <editor-fold defaultstate="collapsed" desc="Giveaway History Holder">
    public class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_history_swipe)
        public SwipeLayout swipeLayout;

        @BindView(R.id.cell_giveaway_history_img)
        public ImageView imgPost;

        @BindView(R.id.cell_giveaway_history_title)
        public TextView txtHistoryTitle;

        @BindView(R.id.cell_giveaway_history_username_txt)
        public TextView txtUsername;

        @BindView(R.id.cell_giveaway_history_coin_lyt)
        public View unlockView;

        public HistoryHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the annotated views and wires the OnClick handlers below to this
            // row's view.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only items with a record are bound; PullOut mode makes the hidden delete control slide
         * in beside the row as it is swiped.
         */
        void setHistoryItem(GiveawayHistoryItem item) {
            if (item.record != null) {
                swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
                Glide.with(context)
                        .load(item.record.postImagePath)
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .into(imgPost);

                this.txtHistoryTitle.setText(item.record.postGiveawayTitle);
                this.txtUsername.setText(item.record.postUsername);

                // The coin badge marks a locked record and is hidden once the record is unlocked,
                // the same flag onClickLayout branches on.
                if (item.record.isUnlocked) {
                    this.unlockView.setVisibility(View.GONE);
                } else {
                    this.unlockView.setVisibility(View.VISIBLE);
                }

                // With click-to-close, a tap on an open row closes it; the listener then marks the
                // item closed, so only a later tap reaches onClickLayout's actions.
                swipeLayout.setClickToClose(true);
                swipeLayout.addSwipeListener(new GiveawayItemSwipeListener(item));
            }
        }

        @OnClick(R.id.cell_giveaway_history_swipe_close)
        public void onClickDelete() {
            // The row is closed before the dialog appears, so it does not stay swiped open behind
            // it.
            swipeLayout.close();

            if (callback != null) {
                // The position is read when the tap happens rather than when the row was bound,
                // and it is handed to DeleteConfirmListener along with the record.
                GiveawayRecord record = items.get(getLayoutPosition()).record;
                if (record != null) {
                    int layoutPosition = getLayoutPosition();
                    // This cast throws ClassCastException if the callback is any other
                    // GiveawayHistoryCallback implementation.
                    GiveawayHistoryActivity activity = (GiveawayHistoryActivity) callback;
                    CustomDialogModel model = new CustomDialogModel();
                    model.setDialogImg(ContextCompat.getDrawable(activity, R.drawable.ic_history_delete));
                    model.setOkBtnDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_history_delete_btn));
                    model.setDialogMessage(activity.getString(R.string.txt_delete_giveaway_history_dialog_message));
                    model.setDialogTitle(activity.getString(R.string.txt_delete_giveaway_history_dialog_title));
                    model.setBtnTxt(activity.getString(R.string.txt_delete_results));
                    model.setCancelTxt(activity.getString(R.string.cancel));
                    CustomDialogFragment.newInstance(new DeleteConfirmListener(activity, record, layoutPosition), model)
                            .show(activity.getSupportFragmentManager(), "");
                }
            }
        }

        @OnClick(R.id.cell_giveaway_history_swipe)
        public void onClickLayout() {
            if (callback != null) {
                GiveawayHistoryItem item = items.get(getLayoutPosition());
                GiveawayRecord postHistoryModel = item.record;
                // Taps are ignored while the row is open or opening, since isClosed stays false
                // from the start of an open until a close completes.
                if (postHistoryModel != null
                        && item.isClosed) {
                    int layoutPosition = getLayoutPosition();
                    GiveawayHistoryActivity activity = (GiveawayHistoryActivity) callback;
                    // A locked record first goes through an unlock confirmation whose listener
                    // gets the record and its position; an unlocked record goes straight to the
                    // detail screen.
                    if (!postHistoryModel.isUnlocked) {
                        CustomDialogModel model = new CustomDialogModel();
                        model.setDialogImg(ContextCompat.getDrawable(activity, R.drawable.ic_unlock_blue));
                        model.setOkBtnDrawable(ContextCompat.getDrawable(activity, R.drawable.bg_welcome_btn));
                        model.setDialogMessage(activity.getString(R.string.txt_unlock_giveaway_history_dialog_message));
                        model.setDialogTitle(activity.getString(R.string.txt_unlock_giveaway_history_dialog_title));
                        model.setBtnTxt(activity.getString(R.string.txt_see_results));
                        model.setCancelTxt(activity.getString(R.string.cancel));
                        CustomDialogFragment.newInstance(new UnlockConfirmListener(activity, postHistoryModel, layoutPosition), model)
                                .show(activity.getSupportFragmentManager(), "");
                    } else {
                        Intent intent = new Intent(activity, GiveawayHistoryDetailActivity.class);
                        // The detail adapter's header reads the record back under this same key,
                        // so the two keys must match.
                        intent.putExtra("KEY_POST_HISTORY_MODEL", postHistoryModel);
                        activity.startActivity(intent);
                    }
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Giveaway Title Holder">
    public class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_history_title_text)
        public TextView txtTitle;

        @BindView(R.id.cell_giveaway_history_title_count)
        public TextView txtCount;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // </editor-fold>

}
