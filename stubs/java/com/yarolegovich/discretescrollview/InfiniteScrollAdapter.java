// Stand-in for DiscreteScrollView's InfiniteScrollAdapter: repeats a wrapped adapter's items without end, so the
// view can always scroll on, and maps the view's current item back to the wrapped adapter's position.
package com.yarolegovich.discretescrollview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;
    private DiscreteScrollView scrollView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    /** The wrapped adapter's item count. */
    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    /** The wrapped adapter's position of the scroll view's current item, or -1 with no items or view. */
    public int getRealCurrentPosition() {
        int realCount = getRealItemCount();
        return realCount == 0 || scrollView == null ? RecyclerView.NO_POSITION : scrollView.getCurrentItem() % realCount;
    }

    @Override
    public int getItemCount() {
        // A single wrapped item is repeated too here, whereas the real adapter repeats only when
        // the wrapped adapter has more than one item.
        return getRealItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(position % getRealItemCount());
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, position % getRealItemCount());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any other RecyclerView is accepted here and leaves no view, so getRealCurrentPosition
        // gives -1, whereas the real adapter throws for a view that is not a DiscreteScrollView.
        scrollView = recyclerView instanceof DiscreteScrollView ? (DiscreteScrollView) recyclerView : null;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        scrollView = null;
    }
}
