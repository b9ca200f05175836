/*
 * Routes clicks on the Instagram dialog's close button, after ButterKnife's debouncing filter, to
 * InstagramDialog.onCloseClicked.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final InstagramDialog target;

  public CloseClickListener(InstagramDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onCloseClicked();
  }
}
