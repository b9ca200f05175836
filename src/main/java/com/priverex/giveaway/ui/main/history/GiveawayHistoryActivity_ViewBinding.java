/*
 * Wires a GiveawayHistoryActivity to its layout: the constructor looks up the recycler, coin label
 * and empty view by id and stores them in the activity's fields, then attaches one debouncing
 * listener per clickable view. Each nested listener holds the activity and forwards doClick to a
 * single handler: the back view to onClickBack, the coin row to onCoinClicked and the empty-view
 * button to onClickMakeGiveaway.
 */
package com.priverex.giveaway.ui.main.history;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiveawayHistoryActivity_ViewBinding implements Unbinder {

    public GiveawayHistoryActivity_ViewBinding(GiveawayHistoryActivity target,
            View source) {
        // findRequiredView throws if an id is absent from source, and castView throws if the view
        // has another type; the quoted field or method names appear only in those error messages.
        target.rcyPostHistory = Utils.castView(Utils.findRequiredView(source, R.id.giveaway_history_rcy,
                "field 'rcyPostHistory'"), R.id.giveaway_history_rcy, "field 'rcyPostHistory'",
                RecyclerView.class);
        target.txtCoin = Utils.castView(Utils.findRequiredView(source, R.id.history_txt_coin, "field 'txtCoin'"),
                R.id.history_txt_coin, "field 'txtCoin'", TextView.class);
        // emptyView is declared as a plain View, so no cast is needed.
        target.emptyView = Utils.findRequiredView(source, R.id.giveaway_history_empty_view,
                "field 'emptyView'");
        Utils.findRequiredView(source, R.id.giveaway_history_back,
                "method 'onClickBack'").setOnClickListener(new BackClickListener(target));
        Utils.findRequiredView(source, R.id.history_ll_coin,
                "method 'onCoinClicked'").setOnClickListener(new CoinClickListener(target));
        Utils.findRequiredView(source, R.id.giveaway_history_btn_empty_view,
                "method 'onClickMakeGiveaway'").setOnClickListener(
                        new MakeGiveawayClickListener(target));
    }

    @Override
    public void unbind() {
        // Bound views are not released.
    }

    /**
     * Each of these listeners forwards doClick to exactly one activity method.
     */
    public static final class CoinClickListener extends DebouncingOnClickListener {
        /**
         * Held strongly, so the view that owns this listener keeps the activity reachable.
         */
        public final GiveawayHistoryActivity activity;

        public CoinClickListener(GiveawayHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onCoinClicked();
        }
    }

    public static final class MakeGiveawayClickListener extends DebouncingOnClickListener {
        public final GiveawayHistoryActivity activity;

        public MakeGiveawayClickListener(GiveawayHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClickMakeGiveaway();
        }
    }

    public static final class BackClickListener extends DebouncingOnClickListener {
        public final GiveawayHistoryActivity activity;

        public BackClickListener(GiveawayHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            activity.onClickBack();
        }
    }
}
