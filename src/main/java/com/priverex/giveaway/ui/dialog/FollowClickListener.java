/*
 * Routes clicks on the Instagram dialog's follow button, after ButterKnife's debouncing filter, to
 * InstagramDialog.onFollowClicked.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class FollowClickListener extends DebouncingOnClickListener {
  public final InstagramDialog target;

  public FollowClickListener(InstagramDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onFollowClicked();
  }
}
