package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Each click (doClick) is sent to onIncreaseClicked, a step of +1; this listener is set on
 * number_selection_imb_increase.
 */
final class IncreaseClickListener extends DebouncingOnClickListener {
  private final NumberSelectionFragment target;

  IncreaseClickListener(NumberSelectionFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onIncreaseClicked();
  }
}
