package com.priverex.giveaway.ui.main.post;

import binding.BaseClickListener;

public final class PasteClickListener extends BaseClickListener {
  public final PostFragment fragment;

  public PasteClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick() {
    this.fragment.onPasteClicked();
  }
}
