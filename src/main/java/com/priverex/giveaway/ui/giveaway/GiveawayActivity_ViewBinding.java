/*
 * Looks up R.id.progress in the source view and assigns it to GiveawayActivity.progress;
 * findRequiredView throws if the layout lacks it.
 */
package com.priverex.giveaway.ui.giveaway;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

public class GiveawayActivity_ViewBinding implements Unbinder {
    public GiveawayActivity_ViewBinding(GiveawayActivity target, View source) {
        target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind() {
    }
}
