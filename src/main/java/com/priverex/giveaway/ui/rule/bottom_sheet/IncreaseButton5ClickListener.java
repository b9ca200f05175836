package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked5 of the fragment; this listener is set on
 * number_selection_btn_5.
 */
final class IncreaseButton5ClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseButton5ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked5();
  }
}
