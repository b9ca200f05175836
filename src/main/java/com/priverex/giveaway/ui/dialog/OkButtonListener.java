package com.priverex.giveaway.ui.dialog;

import butterknife.internal.DebouncingOnClickListener;

public final class OkButtonListener extends DebouncingOnClickListener {
  public final AppDownloadDialog dialog;

  public OkButtonListener(AppDownloadDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick() {
    this.dialog.onClickOkButton();
  }
}
