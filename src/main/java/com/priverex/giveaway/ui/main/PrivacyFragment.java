/*
 * Shows a web page in a WebView inside a fragment that dismisses itself. newInstance stores the
 * URL under KEY_URL. Once the activity is created, the page loads from that argument, or from a
 * fixed default page when the argument is missing or empty. Without a network it shows a warning
 * and dismisses itself instead. Each resume logs a screen view to Firebase.
 */
package com.priverex.giveaway.ui.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;

import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;

import base.BaseFragment;

public class PrivacyFragment extends BaseFragment {
    @BindView(R.id.privacy_webview)
    public WebView privacyWebView;

    public static PrivacyFragment newInstance(String url) {
        PrivacyFragment privacyFragment = new PrivacyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", url);
        privacyFragment.setArguments(bundle);
        return privacyFragment;
    }

    public final void loadPage(String url) {
        // Every setting is applied before loadUrl, so the first load already uses them.
        // clearCache(true) also drops cached disk files, so the page is fetched fresh.
        if (AppUtils.isNetworkAvailable(this.activity)) {
            this.privacyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            this.privacyWebView.getSettings().setLoadWithOverviewMode(true);
            this.privacyWebView.getSettings().setUseWideViewPort(true);
            this.privacyWebView.getSettings().setDomStorageEnabled(true);
            this.privacyWebView.getSettings().setJavaScriptEnabled(true);
            this.privacyWebView.clearCache(true);
            this.privacyWebView.getSettings().setLoadsImagesAutomatically(true);
            this.privacyWebView.getSettings().setAllowContentAccess(true);
            // Setting a WebViewClient keeps link clicks inside this WebView rather than handing
            // them to another app.
            this.privacyWebView.setWebViewClient(new PrivacyWebViewClient());
            this.privacyWebView.loadUrl(url);
            return;
        }
        DialogUtils.showWarning(this.activity, getString(R.string.message_check_internet_connection));
        dismissAllowingStateLoss();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // A null bundle and an empty KEY_URL both fall back to the default page. loadPage runs
        // here, after onCreateView has bound privacyWebView.
        if (getArguments() == null || TextUtils.isEmpty(getArguments().getString("KEY_URL"))) {
            loadPage("https://privacy.example/privacy.html");
        } else {
            loadPage(getArguments().getString("KEY_URL"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(this.activity, "AggrementPage");
    }

    @OnClick
    public void onDismissClicked() {
        dismissAllowingStateLoss();
    }
}
