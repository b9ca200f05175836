/*
 * Binds the progress view of PurchaseActivity's layout to its field; findRequiredView throws if
 * the layout has no view with that id.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PurchaseActivity_ViewBinding implements Unbinder {
  public PurchaseActivity_ViewBinding(PurchaseActivity target, View source) {
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
  }
}
