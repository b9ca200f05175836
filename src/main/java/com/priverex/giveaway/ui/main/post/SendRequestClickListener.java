package com.priverex.giveaway.ui.main.post;

import binding.BaseClickListener;

public final class SendRequestClickListener extends BaseClickListener {
  public final PostFragment fragment;

  public SendRequestClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    this.fragment.sendPostDetailRequest();
  }
}
