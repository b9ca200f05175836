/*
 * Binds a PrivacyFragment to its layout: the web view goes into privacyWebView, and close-button
 * clicks reach onDismissClicked through a DismissClickListener.
 */
package com.priverex.giveaway.ui.main;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class PrivacyFragment_ViewBinding implements Unbinder {

    public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
        // Throws if the id is missing from source or the view is not a WebView.
        target.privacyWebView = Utils.castView(Utils.findRequiredView(source, R.id.privacy_webview,
                "field 'privacyWebView'"), R.id.privacy_webview, "field 'privacyWebView'", WebView.class);
        Utils.findRequiredView(source, R.id.privacy_imb_close, "method 'onDismissClicked'").setOnClickListener(
                new DismissClickListener(target));
    }

    @Override
    public void unbind() {
        // Bound views are not released.
    }
}
