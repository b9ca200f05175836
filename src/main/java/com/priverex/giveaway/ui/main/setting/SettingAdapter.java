/*
 * Renders the settings list. onBindViewHolder styles each SettingModel row by its type, and taps
 * reach the SettingItemListener only for rows that open something. Title rows are bold, smaller
 * and have no icon. The notification row shows a switch whose checked state is read from the
 * system on each bind. The history row shows badges driven by a shared preference. The list is
 * held as passed in, so changes to it need a notify call before they show.
 */
package com.priverex.giveaway.ui.main.setting;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priverex.giveaway.R;
import com.priverex.giveaway.model.SettingModel;
import com.priverex.giveaway.model.SettingModel.SettingType;

import handlers.NotificationSwitchListener;

import java.util.Iterator;
import java.util.List;

import interfaces.SettingItemListener;

public final class SettingAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<SettingModel> items;
    /**
     * May be null; taps are then ignored.
     */
    public final SettingItemListener<SettingModel> listener;

    /**
     * An inner, non-static class, so onSettingSelected can read the adapter's items and listener.
     */
    public class SettingHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_ID = 0;
        @BindView(R.id.cell_setting_img)
        public ImageView img;
        @BindView(R.id.cell_setting_img_arrow)
        public ImageView imgArrow;
        @BindView(R.id.cell_setting_switch)
        public SwitchCompat switchNotification;
        @BindView(R.id.cell_setting_txt)
        public TextView txtTitle;
        @BindView(R.id.cell_setting_new_icon)
        public View viewBadge;
        @BindView(R.id.cell_setting_new_badge)
        public View viewNewBadge;

        @OnClick
        public void onSettingSelected() {
            // NO_POSITION: the holder is removed or not yet laid out, so there is no item to read.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                SettingModel settingModel = SettingAdapter.this.items.get(getAdapterPosition());
                // Title and notification rows are not actionable: titles are headers and the
                // notification row acts through its switch, so only the other types reach the
                // listener.
                if (!(SettingAdapter.this.listener == null || settingModel.getType() == SettingType.TITLE || settingModel.getType() == SettingType.NOTIFICATION)) {
                    SettingAdapter.this.listener.onSettingItemClicked(settingModel);
                }
            }
        }

        public SettingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public SettingAdapter(Context context, List<SettingModel> list, SettingItemListener<SettingModel> settingItemListener) {
        this.context = context;
        this.items = list;
        this.listener = settingItemListener;
    }

    /**
     * Reports notifications as enabled only when the app may post and, on API 26 and later, no
     * channel is blocked.
     */
    public final boolean isNotificationEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!notificationManager.areNotificationsEnabled()) {
                return false;
            }
            // A single muted channel counts as notifications being off
            Iterator<NotificationChannel> it = notificationManager.getNotificationChannels().iterator();
            while (it.hasNext()) {
                if (it.next().getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
            }
            return true;
        }
        // Below API 26 there are no channels, so the answer comes from NotificationManagerCompat.
        return NotificationManagerCompat.from(this.context).areNotificationsEnabled();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SettingHolder settingHolder = (SettingHolder) viewHolder;
        SettingModel settingModel = this.items.get(i);
        Context context = this.context;
        // Rows are recycled, so every visual property is set on each bind; leaving one out would
        // carry it over from whatever row last used the view.
        settingHolder.txtTitle.setTypeface(ResourcesCompat.getFont(context, settingModel.getType() == SettingType.TITLE ? R.font.inter_bold : R.font.inter_semibold));
        settingHolder.txtTitle.setText(settingModel.getText());
        boolean showArrow = true;
        // 12 sp for titles, 14 sp for the other rows.
        settingHolder.txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, settingModel.getType() == SettingType.TITLE ? 12 : 14);
        // Only the row whose text equals the history title string is upper-cased; the other
        // section titles keep their case.
        settingHolder.txtTitle.setAllCaps(settingModel.getText().equals(context.getString(R.string.giveaway_history_title)));
        // Title rows have no icon.
        settingHolder.img.setVisibility(settingModel.getType() == SettingType.TITLE ? View.GONE : View.VISIBLE);
        // The arrow shows only on rows that navigate: HISTORY shows it, while TITLE and
        // NOTIFICATION hide it.
        if (settingModel.getType() == SettingType.TITLE || settingModel.getType() == SettingType.NOTIFICATION) {
            showArrow = false;
        }
        settingHolder.imgArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        settingHolder.switchNotification.setVisibility(settingModel.getType() == SettingType.NOTIFICATION ? View.VISIBLE : View.GONE);
        if (settingModel.getType() == SettingType.NOTIFICATION) {
            // The listener is cleared before setChecked, so setting the state from the system does
            // not fire it as if the user had toggled the switch.
            settingHolder.switchNotification.setOnCheckedChangeListener(null);
            settingHolder.switchNotification.setChecked(isNotificationEnabled());
            settingHolder.switchNotification.setOnCheckedChangeListener(new NotificationSwitchListener(settingHolder, 0));
        }
        // getIcon is an Integer resource id; null clears the image so a recycled view does not
        // keep another row's icon.
        if (settingModel.getIcon() != null) {
            settingHolder.img.setImageResource(settingModel.getIcon());
        } else {
            settingHolder.img.setImageDrawable(null);
        }
        if (settingModel.getType() == SettingType.HISTORY) {
            // The history badge shows until PREF_IS_SHOW_HISTORY_BADGE is stored as false; a
            // missing key counts as true.
            if (context.getSharedPreferences("PREFERENCES_SETTINGS", Context.MODE_PRIVATE).getBoolean("PREF_IS_SHOW_HISTORY_BADGE", true)) {
                settingHolder.viewBadge.setVisibility(View.VISIBLE);
            } else {
                settingHolder.viewBadge.setVisibility(View.GONE);
            }
            settingHolder.viewNewBadge.setVisibility(View.VISIBLE);
            // The return skips the hiding below, which applies to every non-history row.
            return;
        }
        settingHolder.viewBadge.setVisibility(View.GONE);
        settingHolder.viewNewBadge.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_setting, viewGroup, false);
        return new SettingHolder(view);
    }

    @Override
    public final int getItemCount() {
        List<SettingModel> list = this.items;
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }
}
