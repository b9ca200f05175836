package com.priverex.giveaway.ui.main.post;

import binding.BaseClickListener;

public final class PremiumClickListener extends BaseClickListener {
  public final PostFragment fragment;

  public PremiumClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    this.fragment.onPremiumClicked();
  }
}
