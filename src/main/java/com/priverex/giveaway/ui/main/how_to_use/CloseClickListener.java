/*
 * Forwards a debounced click on the close button to the fragment's onCloseClicked; the fragment's
 * binding class installs it on that button.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final HowToUseFragment fragment;

  public CloseClickListener(HowToUseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCloseClicked();
  }
}
