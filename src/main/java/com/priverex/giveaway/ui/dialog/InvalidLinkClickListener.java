/*
 * Routes clicks on the invalid-link dialog's button, after ButterKnife's debouncing filter, to its
 * onFollowClicked handler, which dismisses the dialog.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class InvalidLinkClickListener extends DebouncingOnClickListener {
  public final InstagramInvalidLinkDialog target;

  public InvalidLinkClickListener(InstagramInvalidLinkDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onFollowClicked();
  }
}
