// Stand-in for the AppsFlyer SDK's AppsFlyerConversionListener: the type of init's listener argument (the app
// passes null).
package com.appsflyer;

/**
 * Declares no methods here; the SDK's interface declares the conversion and attribution callbacks.
 */
public interface AppsFlyerConversionListener {
}
