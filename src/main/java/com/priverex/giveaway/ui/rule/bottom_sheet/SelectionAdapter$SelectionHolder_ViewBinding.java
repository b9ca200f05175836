/*
 * Fills the holder's text and icon fields from the row view and makes a tap on the row's main area
 * call onItemClicked. Each lookup fails with an error if its id is missing or the view has the
 * wrong type.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class SelectionAdapter$SelectionHolder_ViewBinding implements Unbinder {
  public SelectionAdapter$SelectionHolder_ViewBinding(SelectionAdapter.SelectionHolder target,
      View source) {
    View view;
    target.txtSelection = Utils.findRequiredViewAsType(source, R.id.cell_selection_txt, "field 'txtSelection'", TextView.class);
    target.imgSelection = Utils.findRequiredViewAsType(source, R.id.cell_selection_img, "field 'imgSelection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cell_selection_main, "method 'onItemClicked'");
    view.setOnClickListener(new SelectionAdapter$SelectionHolder_ViewBinding$ItemClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
