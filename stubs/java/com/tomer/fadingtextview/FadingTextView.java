// Stand-in for FadingTextView (com.tomer:fadingtextview is not served here): a TextView that shows its texts in
// turn, fading from one to the next every timeout while it is attached to a window.
package com.tomer.fadingtextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FadingTextView extends TextView {
    private static final long FADE_MILLIS = 300;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };
    private CharSequence[] texts = new CharSequence[0];
    private int position;
    private int timeoutMillis = 3000;

    public FadingTextView(Context context) {
        super(context);
    }

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String[] newTexts) {
        // An empty array is accepted here and leaves the shown text unchanged, whereas the real
        // view rejects it with IllegalArgumentException.
        texts = newTexts;
        position = 0;
        restart();
    }

    public void setTexts(int arrayResId) {
        setTexts(getResources().getStringArray(arrayResId));
    }

    /** How long each text stays, in milliseconds. */
    public void setTimeout(int millis) {
        timeoutMillis = millis;
        restart();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showNext);
        animate().cancel();
        setAlpha(1f);
        super.onDetachedFromWindow();
    }

    private void restart() {
        removeCallbacks(showNext);
        animate().cancel();
        setAlpha(1f);
        if (texts.length == 0) {
            return;
        }
        setText(texts[position]);
        if (texts.length > 1 && isAttachedToWindow()) {
            postDelayed(showNext, timeoutMillis);
        }
    }

    private void showNext() {
        position = (position + 1) % texts.length;
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                setText(texts[position]);
                animate().alpha(1f).setDuration(FADE_MILLIS);
                postDelayed(showNext, timeoutMillis);
            }
        });
    }
}
