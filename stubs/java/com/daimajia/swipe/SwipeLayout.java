// Stand-in for daimajia's SwipeLayout (com.daimajia.swipe:library is not served here): a FrameLayout whose last
// child (the surface) is dragged left to uncover its first child (the bottom view, kept at the right edge). It
// opens when let go past half the bottom view's width, else closes, and tells its SwipeListeners each step.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a bottom view at the right edge exists here; the library's SwipeLayout also supports left,
 * top and bottom drag edges, each with its own bottom view.
 */
public class SwipeLayout extends FrameLayout {
    /** PullOut: the bottom view slides in with the surface; LayDown: it lies still under the surface. */
    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean clickToClose;
    private boolean open;
    private boolean dragging;
    private int offset;
    private int dragStartOffset;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private long lastTime;
    private float xvel;
    private float yvel;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        applyOffset();
    }

    /** When set, a tap on the surface of an open layout closes it. */
    public void setClickToClose(boolean close) {
        clickToClose = close;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void close() {
        if (!open && offset == 0) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onStartClose(this);
        }
        moveTo(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = bottomView();
        if (bottomView != null) {
            int end = right - left - getPaddingRight();
            bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        }
        if (open) {
            offset = -range();
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || startDragIfSwiped(ev);
            case MotionEvent.ACTION_UP:
                if (!dragging && open && clickToClose && onSurface(ev)) {
                    close();
                    return true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfSwiped(ev)) {
                    track(ev);
                    int range = range();
                    setOffset(Math.max(-range, Math.min(0, dragStartOffset + Math.round(ev.getX() - downX))));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        listener.onHandRelease(this, xvel, yvel);
                    }
                    moveTo(offset < -range() / 2);
                    return true;
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && open && clickToClose && onSurface(ev)) {
                    cancelPress(ev);
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        dragging = false;
        downX = lastX = ev.getX();
        downY = lastY = ev.getY();
        lastTime = ev.getEventTime();
        xvel = yvel = 0f;
    }

    private void track(MotionEvent ev) {
        long elapsed = Math.max(1, ev.getEventTime() - lastTime);
        xvel = (ev.getX() - lastX) * 1000f / elapsed;
        yvel = (ev.getY() - lastY) * 1000f / elapsed;
        lastX = ev.getX();
        lastY = ev.getY();
        lastTime = ev.getEventTime();
    }

    private boolean startDragIfSwiped(MotionEvent ev) {
        float dx = ev.getX() - downX;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY) || range() == 0) {
            return false;
        }
        dragging = true;
        dragStartOffset = offset;
        downX = ev.getX();
        cancelPress(ev);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (open) {
                listener.onStartClose(this);
            } else {
                listener.onStartOpen(this);
            }
        }
        return true;
    }

    /** Ends the press the framework began on this view, so a drag or a closing tap is no click. */
    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void moveTo(boolean toOpen) {
        // Open and close jump straight to their end offset, whereas the library animates both by
        // default.
        setOffset(toOpen ? -range() : 0);
        open = toOpen;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (toOpen) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        applyOffset();
        View surface = surfaceView();
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            listener.onUpdate(this, surface == null ? offset : surface.getLeft() + offset, surface == null ? 0 : surface.getTop());
        }
    }

    private void applyOffset() {
        View surface = surfaceView();
        if (surface != null) {
            // Moves the surface by translation only, so its getLeft() stays put, unlike the
            // library, where dragging changes the child's layout position.
            surface.setTranslationX(offset);
        }
        View bottomView = bottomView();
        if (bottomView != null) {
            bottomView.setTranslationX(showMode == ShowMode.PullOut ? range() + offset : 0);
        }
    }

    private boolean onSurface(MotionEvent ev) {
        View surface = surfaceView();
        return surface != null && ev.getX() >= surface.getLeft() + offset && ev.getX() < surface.getRight() + offset;
    }

    private View surfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View bottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int range() {
        View bottomView = bottomView();
        return bottomView == null ? 0 : bottomView.getWidth();
    }
}
