/*
 * Gives each RecyclerView item negative left and right offsets of one sixth of the list's measured
 * height, so neighbouring items overlap. For example, a height of 600 gives -100 on each side.
 */
package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.left = -recyclerView.getMeasuredHeight() / 6;
        rect.right = -recyclerView.getMeasuredHeight() / 6;
        rect.top = 0;
        rect.bottom = 0;
    }
}
