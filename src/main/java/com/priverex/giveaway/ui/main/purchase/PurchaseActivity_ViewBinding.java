package com.priverex.giveaway.ui.main.purchase;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import binding.ViewBindingUtils;

public class PurchaseActivity_ViewBinding implements Unbinder {
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    target.progress = ViewBindingUtils.findRequiredView(source, R.id.progress, "field 'progress'");
  }
}
