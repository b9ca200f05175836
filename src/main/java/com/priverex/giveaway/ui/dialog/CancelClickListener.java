/*
 * Routes clicks on the custom dialog's cancel button, after ButterKnife's debouncing filter, to
 * CustomDialogFragment.onClickCancel.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CancelClickListener extends DebouncingOnClickListener {
  public final CustomDialogFragment target;

  public CancelClickListener(CustomDialogFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickCancel();
  }
}
