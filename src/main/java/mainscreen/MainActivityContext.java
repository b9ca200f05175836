package mainscreen;

import android.content.Context;
import android.os.Handler;

import com.priverex.giveaway.ui.main.MainActivity;

import app.main.SwipeTouchListener;

public final class MainActivityContext
extends SwipeTouchListener {
    /**
     * PurchaseEventRunnable reaches the activity's pager through this reference.
     */
    public final MainActivity mainActivity;

    public MainActivityContext(MainActivity mainActivity, Context context) {
        super(context);
        this.mainActivity = mainActivity;
    }

    /**
     * A swipe towards the purchase page: once the pager has settled, PurchaseEventRunnable tells
     * the purchase page it was reached by swiping.
     */
    @Override
    public void onSwipeLeft() {
        new Handler().postDelayed(new PurchaseEventRunnable(this), 500L);
    }
}
