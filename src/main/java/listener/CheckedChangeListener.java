/*
 * The row's adapter and position are read when the switch changes, not when the row is bound, so a
 * recycled holder acts on the row it shows now. The rule list's listener is taken to be the
 * RuleFragment, whose saveRuleModel and activity carry the state from the switch through the
 * permission and recording steps.
 */
package listener;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.priverex.giveaway.model.RuleModel;
import com.priverex.giveaway.service.ScreenRecordService;
import com.priverex.giveaway.ui.rule.RuleAdapter;
import com.priverex.giveaway.ui.rule.RuleFragment;

import app.main.StoragePermission;

/**
 * The save switch of a rule page (mode 1). On: the row becomes the page's save row and the storage
 * permission is asked for, which leads on to screen capture (requests 1001/1002); the row is set on
 * once recording starts, and reset if anything is refused. Off: the recording service is stopped
 * (the saved file's path then reaches the page, which keeps it out of the draw and deletes it when
 * the screen is closed) and the row is set off.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RuleAdapter.SaveGivewayHolder holder;
    public final int mode;

    public CheckedChangeListener(RuleAdapter.SaveGivewayHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RuleAdapter adapter = (RuleAdapter) holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        // If the holder is detached, the row is being removed or no listener is set, the change is
        // dropped and the model stays as it was.
        if (adapter == null || position == RecyclerView.NO_POSITION || adapter.listener == null) {
            return;
        }
        RuleModel model = adapter.ruleModels.get(position);
        RuleFragment fragment = (RuleFragment) adapter.listener;
        if (isChecked) {
            // Remembered on the fragment so that the later permission and capture results know
            // which rule to update.
            fragment.saveRuleModel = model;
            StoragePermission.requestStoragePermission(fragment.activity, fragment);
        } else {
            fragment.activity.stopService(new Intent(fragment.activity, ScreenRecordService.class));
            // The flag is cleared at once, without waiting for the service to stop.
            model.setSaveGiveaway(false);
            // The row is redrawn from the model, so the switch shows the stored value.
            adapter.notifyItemChanged(position);
        }
    }
}
