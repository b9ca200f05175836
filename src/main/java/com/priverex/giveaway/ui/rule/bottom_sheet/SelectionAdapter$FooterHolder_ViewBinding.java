/*
 * Attaches click listeners to the footer row's confirm and cancel buttons, each calling its
 * matching FooterHolder handler.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class SelectionAdapter$FooterHolder_ViewBinding implements Unbinder {
  public SelectionAdapter$FooterHolder_ViewBinding(SelectionAdapter.FooterHolder target,
      View source) {
    View view;
    // findRequiredView fails with an error if the id is missing from the row layout. The
    // description string names the method in that error.
    view = Utils.findRequiredView(source, R.id.cell_selection_btn_confirm, "method 'onConfirmClicked'");
    view.setOnClickListener(new SelectionAdapter$FooterHolder_ViewBinding$ConfirmClickListener(target));
    view = Utils.findRequiredView(source, R.id.cell_selection_btn_cancel, "method 'onCancelClicked'");
    view.setOnClickListener(new SelectionAdapter$FooterHolder_ViewBinding$CancelClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
