/*
 * Wires the screen-record dialog's Start and Skip buttons to their debounced listener classes; no
 * fields are bound.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class ScreenRecordDialog_ViewBinding implements Unbinder {
  /**
   * Both ids must exist in dialog_screen_record, or findRequiredView fails during ButterKnife.bind
   * in the dialog's constructor.
   */
  public ScreenRecordDialog_ViewBinding(ScreenRecordDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_screen_record_btn_start, "method 'onStartScreenRecord'");
    view.setOnClickListener(new StartClickListener(target));
    view = Utils.findRequiredView(source, R.id.dialog_screen_record_btn_skip, "method 'onSkipScreenRecord'");
    view.setOnClickListener(new SkipClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
