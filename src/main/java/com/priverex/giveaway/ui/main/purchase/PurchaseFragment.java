/*
 * Screen that lists coin packages and starts billing purchases for them. onAttach stores the
 * activity, and onCreateView binds the views and registers with EventBus. onActivityCreated then
 * starts the header animation, picks the close or home control, creates a BillingManager for the
 * fixed SKU list and, on API 24 and above, registers a default-network callback. A row tap either
 * hands free coins to the navigator or launches the billing flow for the model's SkuDetails.
 * EventBus events record the last event name or remove the free-coin row.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseEventModel;
import com.priverex.giveaway.model.PurchaseModel;
import com.priverex.giveaway.model.RemoveFreeCoin;
import com.priverex.giveaway.ui.main.PrivacyFragment;

import app.main.AppPrefs;
import app.main.AppUtils;
import app.main.BillingManager;
import app.main.DialogUtils;
import app.main.FirebaseManager;

import purchase.flow.NetworkRestoreCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment2;

import callback.CoinCallback;
import callback.PurchaseCallback;
import callback.PurchaseListener;

public class PurchaseFragment extends BaseFragment2 implements PurchaseCallback, PurchaseListener {
    /**
     * Product ids handed to BillingManager when billing is set up in onActivityCreated.
     */
    public final ArrayList<String> skuList = new ArrayList<>(
            Arrays.asList("4_coins", "10_coins", "16_coins", "24_coins", "36_coins", "72_coins", "20_special_day_coins"));
    @BindView(R.id.purchase_rcy)
    public RecyclerView rcyPurchase;
    @BindView(R.id.purchase_txt_premium)
    public TextView txtPremium;
    @BindView(R.id.purchase_ll_home)
    public View viewHome;
    @BindView(R.id.purchase_bg)
    public View viewBg;
    @BindView(R.id.purchase_imb_close)
    public ImageButton imbClose;
    @BindView(R.id.purchase_img_header)
    public ImageView imgHeader;
    /**
     * Set by both onAttach overloads; most of the methods below use it and assume the fragment is
     * attached.
     */
    public Activity activity;
    public PurchaseAdapter adapter;
    /**
     * Created in onActivityCreated; onItemClick reaches into its billingClient, so billing must be
     * set up before a paid row is tapped.
     */
    public BillingManager billingHelper;
    /**
     * Set only when a billing flow is launched for a package.
     */
    public PurchaseModel selectedModel;
    /**
     * Last non-null event name received through EventBus; empty until one arrives.
     */
    public String event = "";

    @Override
    public final void onItemClick(Object itemModel) {
        // The listener interface is used untyped here, so the cast relies on the adapter passing
        // PurchaseModel items.
        PurchaseModel model = (PurchaseModel) itemModel;
        if (model.isFreeCoin()) {
            if (navigator != null) {
                navigator.onFreeCoinSelected();
            }
        } else {
            // Nothing happens for a paid package whose SkuDetails are not loaded.
            if (model.getSkuDetails() != null) {
                selectedModel = model;
                SkuDetails skuDetails = model.getSkuDetails();
                BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                billingHelper.billingClient.launchBillingFlow(activity, params);
            }
        }
    }

    public final void updatePremiumText() {
        // getString needs an attached fragment, so the update is skipped after detach.
        if (isAdded() && activity != null) {
            txtPremium.setText(getString(R.string.post_coins, AppPrefs.getCoinCount(activity)));
        }
    }

    /**
     * Syncs the stored balance to the user's document through the host, whose onCoinsUpdated
     * then refreshes the balances it shows.
     */
    public final void refreshCoins() {
        // The activity must implement CoinCallback, or the cast throws ClassCastException.
        FirebaseManager.instance.updateCoinCount(activity, AppPrefs.getAndroidId(activity), AppPrefs.getCoinCount(activity), (CoinCallback) activity);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With the settings below, the header image moves 40 pixels down over 2 seconds, then
        // back, and repeats without end.
        TranslateAnimation animation = new TranslateAnimation(
                //current left
                0,
                //destination left
                0,
                //current top
                0,
                //destination top
                40f);
        animation.setDuration(2000);  // animation duration
        animation.setRepeatCount(Animation.INFINITE);  // animation repeat count
        animation.setRepeatMode(Animation.REVERSE);   // repeat animation back and forth
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        imgHeader.setAnimation(animation);
        updatePremiumText();

        if (AppUtils.hasResource(hostActivity, R.drawable.ic_bg)) {
            viewBg.setBackgroundResource(R.drawable.ic_bg);
        }
        // One argument flag toggles the two views in opposite ways: close shows when it is true,
        // and home shows when it is false or there are no arguments.
        imbClose.setVisibility(
                getArguments() != null && getArguments().getBoolean("KEY_IS_CLOSE_BTN_VISIBLE", false)
                        ? View.VISIBLE : View.GONE
        );
        viewHome.setVisibility(
                getArguments() == null || !getArguments().getBoolean("KEY_IS_CLOSE_BTN_VISIBLE", false)
                        ? View.VISIBLE : View.GONE
        );
        //initiate the billing helper class
        billingHelper = new BillingManager(activity, skuList, this);
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // registerDefaultNetworkCallback exists only from API 24, so older devices get no network
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(new NetworkRestoreCallback(this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinEvent(PurchaseEventModel purchaseEvent) {
        // Events are ignored while the fragment is detached and when they carry no name.
        if (isAdded() && purchaseEvent != null && purchaseEvent.getEvent() != null) {
            event = purchaseEvent.getEvent();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_purchase, container, false);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroy; both @Subscribe handlers run on the main thread.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemove(RemoveFreeCoin removeFreeCoin) {
        // The balance text is refreshed even when the event or the adapter is missing.
        updatePremiumText();
        if (isAdded() && removeFreeCoin != null && adapter != null) {
            // Removes only the first free-coin model; the break stops the loop before the shifted
            // indexes are read again.
            for (int i = 0; i < adapter.models.size(); i++) {
                if (adapter.models.get(i).isFreeCoin()) {
                    adapter.models.remove(i);
                    break;
                }
            }
            // A full refresh is used because the removal shifts every later row and the footer up
            // by one.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(hostActivity, "PurchasePage");
    }

    @Override
    public final void onAttach(Activity activity) {
        // Either overload sets the same field, so activity is set whichever one the framework
        // calls.
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public final void showPrivacy() {
        // showNow commits the child dialog at once, so it is on screen before this method returns.
        PrivacyFragment.newInstance("https://apps.example/privacy.html").showNow(getChildFragmentManager(), null);
    }

    @Override
    public final void showTerms() {
        PrivacyFragment.newInstance("https://apps.example/terms.html").showNow(getChildFragmentManager(), null);
    }

    public final void showInfoDialog(final String message) {
        // Posting to the UI thread lets this method be called from any thread.
        hostActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is skipped if the fragment or either activity is going away, and
                // errors while showing it are swallowed.
                if (isAdded() && !activity.isFinishing() && !isDetached() && !hostActivity.isFinishing()) {
                    String title = getString(R.string.info);
                    try {
                        DialogUtils.showMessage(activity, title, message, activity.getString(R.string.ok));
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    @OnClick
    public void onClose() {
        // Finishes the whole host activity, not just this fragment.
        activity.finish();
    }

    @OnClick
    public void onHomeClicked() {
        selectPage(1);
    }

}
