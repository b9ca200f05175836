/*
 * Fills the fragment's list and title fields from the inflated layout. Each lookup fails with an
 * error naming the field if the id is missing or the view has another type.
 */
package com.priverex.giveaway.ui.rule.bottom_sheet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class SelectionFragment_ViewBinding implements Unbinder {
  public SelectionFragment_ViewBinding(SelectionFragment target, View source) {
    target.rcySelection = Utils.findRequiredViewAsType(source, R.id.selection_rcy, "field 'rcySelection'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.selection_txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
