/*
 * Forwards a debounced click on the convert button to ConvertCoinDialog.onConvertClicked for the
 * dialog passed to its constructor.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ConvertButtonListener extends DebouncingOnClickListener {
  public final ConvertCoinDialog dialog;

  public ConvertButtonListener(ConvertCoinDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onConvertClicked();
  }
}
