/*
 * Shows the user's past giveaways and current coin count. onCreate binds views, registers with
 * EventBus, loads every stored post off the main thread and hands the list to a
 * HistoryListObserver built around this activity, which implements GiveawayHistoryCallback. The
 * coin label is refreshed from AppPrefs in onCreate, in onResume and on each PurchaseEvent, and
 * from a CoinModel in onCoinsUpdated. Choosing to make a new giveaway finishes the screen with
 * RESULT_OK for the activity that started it.
 */
package com.priverex.giveaway.ui.main.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import bindings.ClickThrottle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.GiveawayHistoryCallback;

import callback.CoinCallback;

import com.priverex.giveaway.R;
import com.priverex.giveaway.db.GiveawayRepository;
import com.priverex.giveaway.model.CoinModel;
import com.priverex.giveaway.ui.main.history.adapter.GiveawayPostHistoryAdapter;
import com.priverex.giveaway.ui.main.purchase.PurchaseActivity;

import com.priverex.giveaway.db.GiveawayRecord;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import observers.HistoryListObserver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.main.AppPrefs;
import app.main.DialogUtils;
import app.main.FirebaseManager;
import app.main.PurchaseEvent;

public class GiveawayHistoryActivity extends AppCompatActivity implements GiveawayHistoryCallback, CoinCallback {

    public static final int RESULT_NONE = 0;
    public GiveawayPostHistoryAdapter adapter;
    public GiveawayRepository database;

    @BindView(R.id.giveaway_history_empty_view)
    public View emptyView;

    @BindView(R.id.giveaway_history_rcy)
    public RecyclerView rcyPostHistory;

    @BindView(R.id.history_txt_coin)
    public TextView txtCoin;

    /**
     * Bound to the empty-view button; setResult must come before finish so the result travels back
     * with it.
     */
    @OnClick
    public void onClickMakeGiveaway() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick
    public void onCoinClicked() {
        startActivity(new Intent(this, PurchaseActivity.class));
        // Handler() with no arguments uses the calling thread's looper, so ClickThrottle.RESET
        // runs on the main thread about 100 ms later.
        new Handler().postDelayed(ClickThrottle.RESET, 100L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveaway_history);
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; onMessageEvent then receives
        // each PurchaseEvent on the main thread.
        EventBus.getDefault().register(this);

        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, for example behind
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        database = new GiveawayRepository(getApplication());

        // Query the history on the background scheduler and deliver the result on the main thread.
        Single<List<GiveawayRecord>> source = database.dao.getAllPosts();
        Scheduler scheduler = Schedulers.io();
        Scheduler mainThread = AndroidSchedulers.mainThread();
        HistoryListObserver observer = new HistoryListObserver(this);
        source.subscribeOn(scheduler).observeOn(mainThread).subscribe(observer);

        SharedPreferences pref = getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE);
        // Clears the history badge flag each time this screen is created; apply updates the
        // in-memory preferences at once and writes to disk asynchronously.
        pref.edit().putBoolean("PREF_IS_SHOW_HISTORY_BADGE", false).apply();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseManager.instance.logScreenView(this, "HistoryPage");
        // Re-read on every resume so coins bought in PurchaseActivity show when the user returns.
        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }

    @Override
    public void onCoinsUpdated(CoinModel coinModel) {
        txtCoin.setText(String.valueOf(coinModel.getCoinCount()));
    }

    @Override
    public void onCoinsLoaded(CoinModel coinModel) {

    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @OnClick
    public void onClickBack() {
        super.onBackPressed();
    }

    @Override
    public void showMessage(final String error) {
        DialogUtils.showWarning(this, error);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PurchaseEvent event) {
        // The event's contents are not read; the count is reloaded from AppPrefs instead.
        txtCoin.setText(String.valueOf(AppPrefs.getCoinCount(this)));
    }
}
