package com.priverex.giveaway.ui.main.promote;

import binding.ViewBindingUtils;
import promotion.ListClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

public class PromoteListActivity_ViewBinding implements Unbinder {

    public PromoteListActivity_ViewBinding(PromoteListActivity target, View source) {
        target.tvCoin = ViewBindingUtils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        View view;
        view = ViewBindingUtils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onCoinClicked'");
        target.llCoins = ViewBindingUtils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
        mLlCoins = view;
        view.setOnClickListener(new ListClickListener(target,0));
        target.recyclerviewPromote = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recycler_view, "field 'recyclerviewPromote'"), R.id.recycler_view, "field 'recyclerviewPromote'", RecyclerView.class);
        target.progress = ViewBindingUtils.findRequiredView(source, R.id.progress, "field 'progress'");
        view = ViewBindingUtils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        mBack = view;
        view.setOnClickListener(new ListClickListener(target,1));
    }

    public final View mLlCoins;

    public final View mBack;
}
