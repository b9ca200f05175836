package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked1 of the fragment; this listener is set on
 * number_selection_btn_1.
 */
final class IncreaseButton1ClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseButton1ClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked1();
  }
}
