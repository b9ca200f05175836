/*
 * Connects PromoteListActivity's coin counter, coin button, list and spinner from the source view,
 * and attaches a ListClickListener to two clickable views. Index 0 goes with ll_coins and
 * onCoinClicked, and index 1 with iv_back and onClickBack.
 */
package com.priverex.giveaway.ui.main.promote;

import butterknife.internal.Utils;
import promotion.ListClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

public class PromoteListActivity_ViewBinding implements Unbinder {

    public PromoteListActivity_ViewBinding(PromoteListActivity target, View source) {
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onCoinClicked'");
        target.llCoins = Utils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
        mLlCoins = view;
        view.setOnClickListener(new ListClickListener(target,0));
        target.recyclerviewPromote = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerviewPromote'"), R.id.recycler_view, "field 'recyclerviewPromote'", RecyclerView.class);
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
        // iv_back is looked up only for its click handler and has no field in the activity, but a
        // missing view still fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        mBack = view;
        view.setOnClickListener(new ListClickListener(target,1));
    }

    public final View mLlCoins;

    public final View mBack;

    @Override
    public void unbind() {
    }
}
