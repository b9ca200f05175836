/*
 * One callback with no arguments and no result; the holder decides when it runs.
 */
package interfaces;

/**
 * A step the draw screen runs later (the next comment page, a retry).
 */
public interface PendingAction {
    void execute();
}
