/*
 * Forwards a debounced click on the download dialog's cancel button to
 * AppDownloadDialog.onClickCancel for the dialog it was created with.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;
import butterknife.internal.DebouncingOnClickListener;

public final class CancelButtonListener extends DebouncingOnClickListener {
  public final AppDownloadDialog dialog;

  public CancelButtonListener(AppDownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    this.dialog.onClickCancel();
  }
}
