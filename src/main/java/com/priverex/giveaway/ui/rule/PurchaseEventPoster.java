/*
 * Each run posts one PurchaseEventModel tagged "PurchaseFromRules" to the default EventBus;
 * GiveawayRuleActivity.onCoinClicked schedules it.
 */
package com.priverex.giveaway.ui.rule;

import com.priverex.giveaway.model.PurchaseEventModel;

import org.greenrobot.eventbus.EventBus;

public final class PurchaseEventPoster implements Runnable {
    @Override
    public final void run() {
        EventBus.getDefault().post(new PurchaseEventModel("PurchaseFromRules"));
    }
}
