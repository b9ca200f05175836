/*
 * Forwards a click on the footer's cancel button to the holder's onCancelClicked. The debouncing
 * base class filters out rapid repeat clicks before doClick runs.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectionAdapter$FooterHolder_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final SelectionAdapter.FooterHolder holder;

  public SelectionAdapter$FooterHolder_ViewBinding$CancelClickListener(SelectionAdapter.FooterHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onCancelClicked();
  }
}
