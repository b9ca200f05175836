/*
 * Reacts to the settings row's switch by opening the system page for this app's notifications,
 * using the row view's context.
 */
package handlers;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.priverex.giveaway.ui.main.setting.SettingAdapter;

/**
 * The notification row's switch. Mode 0: opens the system notification settings of the app,
 * where the user turns them on or off; the row rereads the state when the list is shown again.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingAdapter.SettingHolder holder;
    public final int mode;

    public NotificationSwitchListener(SettingAdapter.SettingHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The holder's itemView supplies the context, so the intent starts from whatever context
        // the row was inflated with.
        Context context = this.holder.itemView.getContext();
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Neither isChecked nor mode is read, so every flip of the switch opens the same page.
        context.startActivity(intent);
    }
}
