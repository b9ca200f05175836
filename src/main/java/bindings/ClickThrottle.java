/*
 * A single shared Runnable whose run does nothing, so posting it has no effect beyond the delay.
 */
package bindings;

/**
 * Posted after a click starts another screen. DebouncingOnClickListener already posts its own
 * re-enable right after each click, so clicks are taken again by the time this runs.
 */
public final class ClickThrottle {

    /**
     * Static, so every caller posts the same instance.
     */
    public static final Runnable RESET = new Runnable() {
        @Override
        public void run() {
        }
    };
}
