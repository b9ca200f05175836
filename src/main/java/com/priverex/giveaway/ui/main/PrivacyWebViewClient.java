/*
 * Plain WebViewClient subclass that overrides nothing, so default client behaviour applies.
 */
package com.priverex.giveaway.ui.main;

import android.webkit.WebViewClient;

public final class PrivacyWebViewClient extends WebViewClient {}
