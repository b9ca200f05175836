package com.priverex.giveaway.ui.main.post;

import binding.BaseClickListener;

public final class MailClickListener extends BaseClickListener {
  public final PostFragment fragment;

  public MailClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    this.fragment.onMailClicked();
  }
}
