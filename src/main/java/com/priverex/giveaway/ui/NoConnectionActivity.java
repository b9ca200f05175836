/*
 * Waits on connectivity broadcasts and, the first time the network is available, signals
 * MainActivity and closes itself; the receiver lives from onCreate to onDestroy.
 */
package com.priverex.giveaway.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.priverex.giveaway.R;

import org.greenrobot.eventbus.EventBus;

import app.main.AppUtils;
import app.main.ConnectionEvent;
import base.BaseActivity;

/**
 * Shown by MainActivity while there is no network. When the network is back it posts
 * ConnectionEvent (MainActivity loads the user again) and closes.
 */
public class NoConnectionActivity extends BaseActivity {

    public final BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Several broadcasts can arrive while closing; isFinishing stops a second event being
            // posted.
            if (AppUtils.isNetworkAvailable(context) && !isFinishing()) {
                EventBus.getDefault().post(new ConnectionEvent());
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_connection);
        // The connectivity broadcast is sticky, so registering delivers the current state at once
        // and the screen closes right away if the network is already back.
        ContextCompat.registerReceiver(this, connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate; without it the activity would leak the
        // receiver.
        unregisterReceiver(connectionReceiver);
        super.onDestroy();
    }
}
