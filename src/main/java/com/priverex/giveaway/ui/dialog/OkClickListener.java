/*
 * Routes clicks on the custom dialog's Ok button, after ButterKnife's debouncing filter, to
 * CustomDialogFragment.onClickOkButton.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class OkClickListener extends DebouncingOnClickListener {
  public final CustomDialogFragment target;

  public OkClickListener(CustomDialogFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClickOkButton();
  }
}
