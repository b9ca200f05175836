package mainscreen;

import android.content.Context;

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
}
