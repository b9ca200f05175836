package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked3 of the fragment; this listener is set on
 * number_selection_btn_3.
 */
final class IncreaseButton3ClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseButton3ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked3();
  }
}
