/*
 * Compares the micros values as longs, so 990000 (0.99) sorts before 1990000 (1.99). The currency
 * is not looked at. COMPARATOR is one shared instance with no state.
 */
package sorting;

import com.android.billingclient.api.SkuDetails;

import java.util.Comparator;

/**
 * Orders the store's products by price, cheapest first.
 */
public final class SkuPriceComparator implements Comparator<SkuDetails> {
    public static final SkuPriceComparator COMPARATOR = new SkuPriceComparator();

    @Override
    public int compare(SkuDetails first, SkuDetails second) {
        return Long.compare(first.getPriceAmountMicros(), second.getPriceAmountMicros());
    }
}
