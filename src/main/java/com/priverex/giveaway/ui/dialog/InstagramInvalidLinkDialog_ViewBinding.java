/*
 * Wires the invalid-link dialog's single button to its debounced listener; no fields are bound.
 */
package com.priverex.giveaway.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class InstagramInvalidLinkDialog_ViewBinding implements Unbinder {
  public InstagramInvalidLinkDialog_ViewBinding(InstagramInvalidLinkDialog target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_invalid_link_btn, "method 'onFollowClicked'");
    view.setOnClickListener(new InvalidLinkClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
