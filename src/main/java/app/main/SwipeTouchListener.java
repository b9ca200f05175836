/*
 * Subclasses override the two empty hooks. onTouch feeds every event to a GestureDetector, and its
 * onFling decides whether a gesture was a horizontal swipe and in which direction.
 */
package app.main;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Watches a view's touches for horizontal swipes and reports them to onSwipeLeft/onSwipeRight.
 * The touches are not consumed, so the view still scrolls.
 */
public class SwipeTouchListener implements View.OnTouchListener {
    /**
     * The minimum distance in pixels and the minimum speed in pixels per second that a fling must
     * exceed.
     */
    public static final int SWIPE_THRESHOLD = 100;
    public static final int SWIPE_VELOCITY_THRESHOLD = 100;

    public final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The first event can be null when the detector did not see the gesture's down
                // event; with no start point there is no distance to measure.
                if (e1 == null) {
                    return false;
                }
                float diffX = e2.getX() - e1.getX();
                float diffY = e2.getY() - e1.getY();
                // The move must be mainly horizontal and clear both limits. For example, 150 px
                // right, 40 px down at 800 px/s calls onSwipeRight, while 80 px right is ignored.
                if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        // Returning false leaves the event for the view's own handling.
        return false;
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
