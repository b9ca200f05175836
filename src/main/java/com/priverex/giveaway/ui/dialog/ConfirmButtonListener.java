/*
 * Forwards a debounced click on the language dialog's confirm button to
 * ChangeLanguageDialog.onConfirmPressed for the dialog it was constructed with.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class ConfirmButtonListener extends DebouncingOnClickListener {
  public final ChangeLanguageDialog dialog;

  public ConfirmButtonListener(ChangeLanguageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onConfirmPressed();
  }
}
