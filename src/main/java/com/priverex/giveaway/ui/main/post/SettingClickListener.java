package com.priverex.giveaway.ui.main.post;

import binding.BaseClickListener;

public final class SettingClickListener extends BaseClickListener {
  public final PostFragment fragment;

  public SettingClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    this.fragment.onSettingClicked();
  }
}
