package com.priverex.giveaway.ui.dialog;

import butterknife.internal.DebouncingOnClickListener;

public final class ConvertButtonListener extends DebouncingOnClickListener {
  public final ConvertCoinDialog dialog;

  public ConvertButtonListener(ConvertCoinDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void doClick() {
    this.dialog.onConvertClicked();
  }
}
