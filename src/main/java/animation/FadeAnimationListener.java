/*
 * Joins two animations. The caller starts a fade-out with this listener and hands in the fade-in
 * to play next, so the badge's picture and count change only while the badge is faded out. Only
 * onAnimationEnd does any work.
 */
package animation;

import android.graphics.Bitmap;
import android.view.animation.Animation;

import com.priverex.giveaway.ui.main.post.PostFragment;

/**
 * Ends the fade-out of the post page's coin badge: puts in the coin image and the new count, then
 * fades both back in.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {
    public final PostFragment fragment;
    public final Bitmap bitmap;
    public final Animation fadeIn;

    public FadeAnimationListener(PostFragment fragment, Bitmap bitmap, Animation fadeIn) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.fadeIn = fadeIn;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.imgPremium.setImageBitmap(bitmap);
        // refreshCoins runs before the fade-in starts, so the text is already current when it
        // becomes visible again.
        fragment.refreshCoins();
        // One Animation object drives both views, so the image and the text fade in together with
        // the same timing.
        fragment.imgPremium.startAnimation(fadeIn);
        fragment.txtPremium.startAnimation(fadeIn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
