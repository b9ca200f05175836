/*
 * Lists the promotions passed in by the caller, shows the coin balance, and refreshes a
 * promotion's coin state when the user returns from it. onCreate fills the adapter from the
 * intent. A row click in the ViewHolder records adapter.selectedModel and may set pendingRefresh,
 * which onResume consumes, while ad promotions finish through handleAdReward. EventBus events
 * update the balance and remove completed promotions, closing the screen when none remain.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package com.priverex.giveaway.ui.main.promote;

import app.main.AppPrefs;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.StringHolder;
import app.main.PurchaseEvent;
import app.main.AppUtils;

import callbacks.ResultHandler;
import promotion.PromoteActionCallback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.model.PromoteAppType;
import com.priverex.giveaway.model.PromoteEventModel;
import com.priverex.giveaway.model.response.PromoteModel;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.CoinListener;
import base.BaseActivity;

public class PromoteListActivity extends BaseActivity implements CoinListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerviewPromote;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;
    @BindView(R.id.progress)
    View progress;
    /**
     * Item IDs come from the intent, and onPromoteCompleted appends each completed one.
     */
    public ArrayList firebaseItemIds = new ArrayList();
    /**
     * Source list for the adapter; adapter.items is always rebuilt from it by clear and addAll
     * rather than edited on its own.
     */
    public ArrayList promoteList = new ArrayList();
    public PromoteListAdapter adapter;
    /**
     * True between onPause and the next onResume, so a refresh only runs on a real return to the
     * screen.
     */
    public boolean paused = false;
    /**
     * Set by the ViewHolder for non-ad promotions and cleared by onResume, so each launch triggers
     * at most one refresh.
     */
    public boolean pendingRefresh = false;
    /**
     * Created in onCreate because registerForActivityResult must be called before the activity is
     * started; its results go to a ResultHandler tagged 7.
     */
    public ActivityResultLauncher resultLauncher;

    /**
     * Both events only redraw the balance from AppPrefs, and ThreadMode.MAIN runs the setText on
     * the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder event) {
        tvCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        tvCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }

    // Only ad promotions are completed here
    public static void handleAdReward(PromoteListActivity activity) {
        // Any other type leaves the ad-pending flag and the spinner as they are.
        if (Objects.equals(activity.adapter.selectedModel.getType(), PromoteAppType.AD.getValue())) {
            AppPrefs.setAdPending(activity, false);
            PromoteModel selectedModel = activity.adapter.selectedModel;
            if (selectedModel != null) {
                // PromoteActionCallback receives the activity twice, the same way onCreate builds
                // the adapter's callback.
                FirebaseManager.instance.fetchCoins(activity, selectedModel.getItemID(),
                        new PromoteActionCallback(activity, activity));
            }
            activity.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_list);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        AppUtils.setTransparentStatusBar(this);

        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 7));
        // The adapter starts empty and is filled further down once the intent has been read.
        adapter = new PromoteListAdapter(this, new ArrayList(),
                new PromoteActionCallback(this, this));
        recyclerviewPromote.setHasFixedSize(true);
        recyclerviewPromote.setAdapter(adapter);

        Window window = getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window draw past the system bars, matching the
        // transparent status bar set above.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        tvCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));

        if (getIntent() != null) {
            // Missing lists default to empty, so the adapter and onPromoteCompleted never work on
            // null.
            Bundle bundle = getIntent().getBundleExtra("KEY_BUNDLE");
            promoteList = bundle.getParcelableArrayList("KEY_PROMOTE_LIS");
            if (promoteList == null) promoteList = new ArrayList();

            firebaseItemIds = bundle.getIntegerArrayList("KEY_FIREBASE_ITEM_IDS");
            if (firebaseItemIds == null) firebaseItemIds = new ArrayList();
        }
        adapter.items.clear();
        adapter.items.addAll(promoteList);
        adapter.notifyDataSetChanged();


        if (AppPrefs.isDarkTheme(this)) {
            llCoins.setBackgroundResource(R.drawable.selector_promote_coins_dark);
        } else {
            llCoins.setBackgroundResource(R.drawable.selector_promote_coins);
        }
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onError(String errorMessage) {
        DialogUtils.showWarning(this, errorMessage);
    }

    @Override
    public final void onCoinsUpdated(CoinModel model) {
    }

    @Override
    public final void onCoinsReceived(CoinModel model) {
        tvCoin.setText(String.valueOf(model.getCoinCount()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPromoteCompleted(PromoteEventModel event) {
        PromoteModel completed = event.getEvent();
        // The ID is recorded before removal, and only the first item whose ID matches by == is
        // removed.
        firebaseItemIds.add(completed.getItemID());
        for (int i = 0; i < promoteList.size(); i++) {
            if (((PromoteModel) promoteList.get(i)).getItemID() == completed.getItemID()) {
                promoteList.remove(i);
                break;
            }
        }
        // Removing the last promotion closes the screen instead of showing an empty list.
        if (promoteList.size() == 0) {
            finish();
        } else {
            adapter.items.clear();
            adapter.items.addAll(promoteList);
            adapter.notifyDataSetChanged();
            tvCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
        }
    }


    @OnClick
    public void onClickBack() {
        super.onBackPressed();
    }

    @OnClick
    public void onCoinClicked() {
        // The static paywall source is set before every launch, and the purchase result comes back
        // through the launcher built in onCreate.
        AppPrefs.paywallSource = "mainPaywall";
        Intent intent = new Intent(this, PurchaseActivity.class);
        resultLauncher.launch(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from a launched promotion: refresh the selected item once
        if (paused) {
            paused = false;
            // Both flags are reset before the fetch, so a later resume does not repeat it; a null
            // selectedModel skips the fetch but still clears the flag.
            if (pendingRefresh) {
                pendingRefresh = false;
                if (adapter.selectedModel != null) {
                    FirebaseManager.instance.fetchCoins(this, adapter.selectedModel.getItemID(),
                            new PromoteActionCallback(this, this));
                }
            }
        }
    }
}
