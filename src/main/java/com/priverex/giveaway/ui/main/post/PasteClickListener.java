/*
 * A ButterKnife debounced click listener that forwards each accepted click on its view to the
 * fragment's onPasteClicked handler.
 */
package com.priverex.giveaway.ui.main.post;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class PasteClickListener extends DebouncingOnClickListener {
  public final PostFragment fragment;

  public PasteClickListener(PostFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onPasteClicked();
  }
}
