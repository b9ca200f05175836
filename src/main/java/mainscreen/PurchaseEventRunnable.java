package mainscreen;

import com.priverex.giveaway.model.PurchaseEventModel;

import org.greenrobot.eventbus.EventBus;

/** Posts a purchase event when the pager has landed on the purchase page. */
public final class PurchaseEventRunnable
implements Runnable {
    public final MainActivityContext owner;

    public PurchaseEventRunnable(MainActivityContext mainActivityContext) {
        this.owner = mainActivityContext;
    }

    @Override
    public final void run() {
        // The page is checked when this runs, so no event is posted if the pager has moved off
        // page 2 by then.
        if (this.owner.mainActivity.viewPager.getCurrentItem() == 2) {
            EventBus.getDefault().post(new PurchaseEventModel("PurchaseFromHomeAfterSwiping"));
        }
    }
}
