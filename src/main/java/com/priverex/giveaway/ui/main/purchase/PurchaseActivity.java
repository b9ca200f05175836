/*
 * Hosts the purchase screen and runs the free-coin reward flow. onCreate shows a PurchaseFragment
 * and registers for EventBus events. onFreeCoinSelected reads the configured reward type and then
 * loads or shows a rewarded ad, opens a download dialog, or opens a follow dialog. Each path ends
 * in finishPurchase, which credits coins locally and pushes the total to FirebaseManager; the
 * reply arrives in onCoinsUpdated, which closes the activity when closeOnFinish is set. Pending
 * flags are checked in onResume to complete a flow when the user comes back.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.CustomDialogModel;
import com.priverex.giveaway.model.RemoveFreeCoin;
import com.priverex.giveaway.ui.dialog.AppDownloadDialog;
import com.priverex.giveaway.ui.dialog.CustomDialogFragment;

import base.BaseActivity;

import purchase.flow.InstagramOpenTask;
import purchase.flow.RewardAdLoadCallback;
import purchase.flow.UrlOpenTask;

import callbacks.AdCallback;
import callback.CoinCallback;
import listener.DownloadCallback;
import interfaces.FragmentNavigator;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.PackageCheckTimer;
import app.main.PurchaseEvent;
import app.main.StringHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseActivity extends BaseActivity implements FragmentNavigator, CoinCallback {
   /**
    * True once a rewarded ad load has been started, so a second selection while loading does not
    * start another load.
    */
   public boolean adRequested = false;
   /**
    * Set when the ad option is chosen again while the first load is still outstanding.
    */
   public boolean pendingAdReload = false;
   /**
    * Set only from the ad's reward listener, after the user has earned the reward.
    */
   public boolean rewardEarned = false;
   /**
    * When set, the next onResume clears it and grants the reward with closing enabled.
    */
   public boolean pendingRelaunch = false;
   /**
    * Paired with pendingPackageName: on the next onResume a package check is started for that
    * name, and both are cleared.
    */
   public boolean pendingDownload = false;
   /**
    * Set by finishPurchase; onCoinsUpdated finishes the activity only when it is true, which is
    * every reward path except the rewarded ad.
    */
   public boolean closeOnFinish = false;
   public String pendingPackageName = "";
   /**
    * Null until an ad is loaded; onFreeCoinSelected shows it when present and otherwise starts or
    * waits for a load.
    */
   public RewardedAd rewardedAd;
   @BindView(R.id.progress)
   public View progress;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_purchase);
      ButterKnife.bind(this);
      AppUtils.setTransparentStatusBar(this);
      // On recreation the fragment manager restores the existing fragment, so a new one is added
      // only on first creation to avoid a duplicate.
      if (savedInstanceState == null) {
         Bundle args = new Bundle();
         Fragment fragment = new PurchaseFragment();
         args.putBoolean("KEY_IS_CLOSE_BTN_VISIBLE", true);
         fragment.setArguments(args);
         this.navigateTo(fragment, false);
      }

      // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
      // destroyed activity.
      EventBus.getDefault().register(this);
   }

   @Override
   public final void onDestroy() {
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   @Override
   public final void navigateTo(Fragment fragment, boolean addToBackStack) {
      // Replaces whatever the container holds; the fragment is not added to the back stack,
      // whatever the flag says.
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.container, fragment);
      transaction.commit();
   }

   public final void showProgress() {
      this.progress.setVisibility(View.VISIBLE);
   }

   public final void hideProgress() {
      this.progress.setVisibility(View.GONE);
   }

   @Override
   public final void onError(String msg) {
      DialogUtils.showWarning(this, msg);
   }

   @Override
   public final void navigateTo(int page) {
   }

   @Override
   public final void onCoinsLoaded(CoinModel coinModel) {
   }

   @Override
   public final void onCoinsUpdated(CoinModel coinModel) {
      // Announces the changed total on the bus first, then closes only if the finished flow asked
      // for it.
      EventBus.getDefault().post(new StringHolder());
      if (this.closeOnFinish) {
         this.finish();
      }

   }

   /**
    * Any PurchaseEvent closes this screen; delivery is on the main thread, so finish runs on the
    * UI thread.
    */
   @Subscribe(
           threadMode = ThreadMode.MAIN
   )
   public void onMessageEvent(PurchaseEvent event) {
      this.finish();
   }

   @Override
   public final void onFreeCoinSelected() {
      this.showProgress();
      // URL, image and package name default to an empty string when unset; the title and type come
      // from AppPrefs.
      SharedPreferences settingsPrefs = this.getSharedPreferences("PREFERENCES_SETTINGS", MODE_PRIVATE);
      String profileUrl = settingsPrefs.getString("PREF_FREE_COIN_URL", "");
      String imageUrl = settingsPrefs.getString("PREF_IMAGE_URL", "");
      String appName = AppPrefs.getFreeCoinTitle(this);
      String coinType = AppPrefs.getFreeCoinType(this);
      String packageName = settingsPrefs.getString("PREF_FREE_COIN_PACKAGE_NAME", "");
      switch (coinType) {
         case "AD":
            // With no loaded ad, the first selection starts a load and a later one only keeps
            // progress shown and marks pendingAdReload.
            if (this.rewardedAd == null) {
               AdRequest adRequest = (new AdRequest.Builder()).build();
               if (!this.adRequested) {
                  this.adRequested = true;
                  RewardedAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new RewardAdLoadCallback(this));
               } else {
                  this.showProgress();
                  this.pendingAdReload = true;
               }
            } else {
               this.showRewardAd();
            }
            break;
         case "DOWNLOAD":
            // Both URL and package name are required; if either is empty, the reward is granted at
            // once and the activity closes after the update.
            if (profileUrl != null && !profileUrl.isEmpty() && packageName != null && !packageName.isEmpty()) {
               CustomDialogModel model = new CustomDialogModel();
               model.setCancelTxt(this.getString(R.string.cancel));
               model.setAppTxt(appName);
               model.setDialogTitle(this.getString(R.string.download_title));
               model.setDialogMessage(this.getString(R.string.download_message));
               model.setBtnTxt(this.getString(R.string.download_btn_title));
               model.setImgUrl(imageUrl);
               UrlOpenTask listener = new UrlOpenTask(this, profileUrl, packageName);
               AppDownloadDialog dialog = new AppDownloadDialog();
               dialog.setArguments(new Bundle());
               dialog.listener = listener;
               dialog.dialogModel = model;
               // Unlike the follow path, progress stays shown after this dialog opens.
               dialog.show(this.getSupportFragmentManager(), "");
            } else {
               this.finishPurchase(true);
            }
            break;
         case "FOLLOW":
            // Only the URL is needed here; progress is hidden once the dialog is shown.
            if (profileUrl != null && !profileUrl.isEmpty()) {
               CustomDialogModel model = new CustomDialogModel();
               model.setVideo(true);
               model.setCancelTxt(this.getString(R.string.cancel));
               model.setDialogTitle(this.getString(R.string.follow_title));
               model.setDialogMessage(this.getString(R.string.follow_message));
               model.setBtnTxt(this.getString(R.string.follow_btn));
               CustomDialogFragment.newInstance(new InstagramOpenTask(this, profileUrl), model).show(this.getSupportFragmentManager(), "");
               this.hideProgress();
            } else {
               this.finishPurchase(true);
            }
            break;
         // An unrecognized reward type grants the reward straight away.
         default:
            this.finishPurchase(true);
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Cleared before finishPurchase so that a later resume does not credit the coins a second
      // time.
      if (this.pendingRelaunch) {
         this.pendingRelaunch = false;
         this.finishPurchase(true);
      }

      if (this.pendingDownload) {
         this.pendingDownload = false;
         // The callback is stored before the timer starts; both handlers check isFinishing so that
         // a closing activity is neither credited nor shown a dialog.
         AppUtils.pendingCallback = new DownloadCallback() {
            @Override
            public final void onInstalled() {
               if (!PurchaseActivity.this.isFinishing()) {
                  PurchaseActivity.this.finishPurchase(true);
                  PurchaseActivity.this.hideProgress();
               }

            }

            @Override
            public final void onFailed() {
               if (!PurchaseActivity.this.isFinishing()) {
                  PurchaseActivity.this.hideProgress();
                  DialogUtils.showOkDialog(PurchaseActivity.this, PurchaseActivity.this.getString(R.string.app_download_failed), PurchaseActivity.this.getString(R.string.app_download_failed_message, AppPrefs.getFreeCoinTitle(PurchaseActivity.this)), null);
               }

            }
         };
         (new PackageCheckTimer(this.getPackageManager(), this.pendingPackageName)).start();
         // Cleared after the check starts, so the name is not reused by a later resume.
         this.pendingPackageName = "";
      }

   }

   /**
    * Adds 6 coins to the local count and sends the new total to FirebaseManager with this activity
    * as the callback, e.g. a count of 10 is sent as 16. The reply reaches onCoinsUpdated, which
    * finishes the activity when shouldCloseApp was true. RemoveFreeCoin is then posted on the bus.
    */
   public final void finishPurchase(boolean shouldCloseApp) {
      this.closeOnFinish = shouldCloseApp;
      AppPrefs.setFirstLogin(this, false);
      AppPrefs.addCoins(this, 6);
      FirebaseManager.instance.updateCoinCount(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
      EventBus.getDefault().post(new RemoveFreeCoin());
      this.hideProgress();
   }

   /**
    * On OK, a loaded ad is played and its reward listener credits coins while keeping the activity
    * open; with no ad, coins are credited and the activity closes. Cancel does nothing.
    */
   public final void showRewardAd() {
      CustomDialogModel model = new CustomDialogModel();
      model.setCancelTxt(this.getString(R.string.cancel));
      model.setDialogTitle(this.getString(R.string.ad_title));
      model.setLottie(true);
      model.setDialogMessage(this.getString(R.string.ad_message));
      model.setBtnTxt(this.getString(R.string.ad_btn));
      CustomDialogFragment.newInstance(new AdCallback() {
         @Override
         public final void onOk() {
            if (PurchaseActivity.this.rewardedAd != null) {
               PurchaseActivity.this.rewardedAd.show(PurchaseActivity.this, new OnUserEarnedRewardListener() {
                  @Override
                  public final void onUserEarnedReward(RewardItem rewardItem) {
                     PurchaseActivity.this.rewardEarned = true;
                     PurchaseActivity.this.finishPurchase(false);
                  }
               });
            } else {
               PurchaseActivity.this.finishPurchase(true);
            }

         }

         @Override
         public final void onCancel() {
         }
      }, model).show(this.getSupportFragmentManager(), "");
      this.hideProgress();
   }

   /**
    * Resends the current total without adding coins, so retrying a failed update does not credit
    * the 6 coins again.
    */
   public final void onRetry() {
      FirebaseManager.instance.updateCoinCount(this, AppPrefs.getAndroidId(this), AppPrefs.getCoinCount(this), this);
   }

   public final void onUpdateProgress(int progress) {
   }
}
