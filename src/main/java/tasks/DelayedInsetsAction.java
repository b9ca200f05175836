/*
 * Applies insets that were captured when the action was made, once it runs later, and only after
 * checking that the fragment is still added, so a detached fragment's views are never touched.
 * Only the top padding and the bottom margin change; the other sides keep their values.
 */
package tasks;

import android.view.ViewGroup;
import android.view.WindowInsets;

import com.priverex.giveaway.ui.giveaway.result.ResultGiveawayFragment;

/**
 * Keeps the result screen clear of the system bars: the top view is padded by the status bar and
 * the finish button is lifted above the navigation bar.
 */
public final class DelayedInsetsAction implements Runnable {
    public final ResultGiveawayFragment fragment;
    public final WindowInsets insets;
    public final int mode;

    public DelayedInsetsAction(ResultGiveawayFragment fragment, WindowInsets insets, int mode) {
        this.fragment = fragment;
        this.insets = insets;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.viewTop.setPadding(fragment.viewTop.getPaddingLeft(), insets.getSystemWindowInsetTop(), fragment.viewTop.getPaddingRight(), fragment.viewTop.getPaddingBottom());
        // The cast requires btnResult's parent to give it margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.btnResult.getLayoutParams();
        // Replaces the bottom margin rather than adding to it, so running twice does not stack: a
        // 48 px navigation bar always gives a 48 px margin.
        params.bottomMargin = insets.getSystemWindowInsetBottom();
        fragment.btnResult.setLayoutParams(params);
    }
}
