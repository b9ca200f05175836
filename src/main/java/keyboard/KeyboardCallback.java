/*
 * The method has an empty default, so an implementer overrides it only if it needs the events.
 */
package keyboard;

/**
 * Told when the soft keyboard opens or closes.
 */
public interface KeyboardCallback {
    default void onVisibilityChanged(boolean isOpen) {
    }
}
