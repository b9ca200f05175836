/*
 * Lets the history list hand its host text to display.
 */
package callbacks;

/**
 * The history list's host: GiveawayHistoryActivity.
 */
public interface GiveawayHistoryCallback {
    void showMessage(String message);
}
