/*
 * Generic in the row item type T that onItemClick receives.
 */
package callback;

/**
 * Taps in the purchase list: a row, and the footer's terms and privacy buttons.
 */
public interface PurchaseListener<T> {
    void onItemClick(T item);

    void showTerms();

    void showPrivacy();
}
