package com.priverex.giveaway.ui.main;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Custom full screen callback for the main screen ads.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {
  public final MainActivity.MainAdListener owner;

  public AdFullScreenCallback(MainActivity.MainAdListener owner) {
    this.owner = owner;
  }

  /**
   * After dismissal the activity no longer references the shown ad.
   */
  @Override
  public void onAdDismissedFullScreenContent() {
    // Set the ad reference to null.
    owner.activity.rewardedAd = null;
  }

  /**
   * On a show failure only the free-coin state is reset. rewardedAd is left as it was, unlike
   * after a dismissal.
   */
  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
    // Ad failed to display.
    owner.activity.completeFreeCoin();
  }

  @Override
  public void onAdShowedFullScreenContent() {
    // Ad showed fullscreen content.
  }
}
