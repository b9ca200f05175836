// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview is not served here): a horizontal
// RecyclerView that keeps its current item in the centre, scrolls to an item smoothly, and tells its
// item-changed listeners which item it settled on. A listener may remove itself from inside its callback.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            settle();
        }
    };
    private int currentItem;
    private int pendingItem = NO_POSITION;
    private boolean firstItemReported;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A caller can still replace this layout manager here, whereas the real view rejects any
        // layout manager but its own.
        setLayoutManager(new CenteringLayoutManager(context));
        setClipToPadding(false);
        // A fling here may pass several items before snapping, whereas the real view moves one
        // item per fling unless setSlideOnFling(true) is called.
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener<?> listener) {
        itemChangedListeners.remove(listener);
    }

    /** The adapter position of the centred item. */
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        currentItem = 0;
        pendingItem = NO_POSITION;
        firstItemReported = false;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        int itemCount = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (position < 0 || position >= itemCount) {
            throw new IllegalArgumentException("position " + position + " is not in 0.." + (itemCount - 1));
        }
        pendingItem = position;
        if (getChildCount() == 0) {
            // Nothing laid out to move: the item is current at once.
            post(settle);
        } else {
            super.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            settle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() == 0) {
            return;
        }
        // Side padding lets the first and last items reach the centre.
        int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
        if (side != getPaddingLeft()) {
            setPadding(side, getPaddingTop(), side, getPaddingBottom());
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(currentItem, 0);
            super.onLayout(changed, l, t, r, b);
        }
        if (!firstItemReported) {
            firstItemReported = true;
            post(new Runnable() {
                @Override
                public void run() {
                    notifyCurrentItemChanged();
                }
            });
        }
    }

    private void settle() {
        int settled = centredPosition();
        if (settled == NO_POSITION) {
            settled = pendingItem != NO_POSITION ? pendingItem : currentItem;
        }
        boolean changed = pendingItem != NO_POSITION || settled != currentItem;
        pendingItem = NO_POSITION;
        currentItem = settled;
        if (changed) {
            notifyCurrentItemChanged();
        }
    }

    private int centredPosition() {
        int centre = getWidth() / 2;
        int best = NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = getChildAdapterPosition(child);
            }
        }
        return best;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyCurrentItemChanged() {
        ViewHolder holder = findViewHolderForAdapterPosition(currentItem);
        for (OnItemChangedListener listener : new ArrayList<>(itemChangedListeners)) {
            listener.onCurrentItemChanged(holder, currentItem);
        }
    }

    private static final class CenteringLayoutManager extends LinearLayoutManager {
        CenteringLayoutManager(Context context) {
            // Always horizontal here, whereas the real view can also lay out vertically through
            // setOrientation.
            super(context, HORIZONTAL, false);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                    return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
                }
            };
            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }
    }
}
