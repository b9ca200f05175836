package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked4 of the fragment; this listener is set on
 * number_selection_btn_4.
 */
final class IncreaseButton4ClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseButton4ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked4();
  }
}
