/*
 * Looks up the title and description TextViews in a step cell and assigns them to the holder.
 * findRequiredView throws if either id is missing, and castView throws if the view is not a
 * TextView. unbind leaves the fields set.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class HowToUseAdapter$DescHolder_ViewBinding implements Unbinder {
  public HowToUseAdapter$DescHolder_ViewBinding(HowToUseAdapter.DescHolder target, View source) {
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.cell_how_to_use_txt_title, "field 'txtTitle'"), R.id.cell_how_to_use_txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.castView(Utils.findRequiredView(source, R.id.cell_how_to_use_txt_desc, "field 'txtDesc'"), R.id.cell_how_to_use_txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
