/*
 * Forwards a click on a selection row to the holder's onItemClicked. The debouncing base class
 * filters out rapid repeat clicks before doClick runs.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SelectionAdapter$SelectionHolder_ViewBinding$ItemClickListener extends DebouncingOnClickListener {
  public final SelectionAdapter.SelectionHolder holder;

  public SelectionAdapter$SelectionHolder_ViewBinding$ItemClickListener(SelectionAdapter.SelectionHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onItemClicked();
  }
}
