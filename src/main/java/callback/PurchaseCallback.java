package callback;

/**
 * Marks the screen that BillingManager reports to; BillingManager and BillingSetupListener cast it
 * back to PurchaseFragment.
 */
public interface PurchaseCallback {
}
