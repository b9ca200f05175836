/*
 * Builds the rows of the purchase screen from the store's SKU details and installs them in the
 * fragment's RecyclerView. An optional free-coin row comes first, then one row per coin package
 * with its store price, plus an undiscounted price and discount percentage derived from the first
 * SKU after sorting. The special-day package is moved to the top or dropped, depending on the
 * SpecialProductModel stored in AppPrefs. Each run replaces fragment.adapter with a new
 * PurchaseAdapter.
 */
package purchase.flow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.priverex.giveaway.R;
import app.main.AppPrefs;
import com.priverex.giveaway.model.PurchaseModel;
import com.priverex.giveaway.model.SpecialProductModel;
import com.priverex.giveaway.ui.main.purchase.PurchaseAdapter;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import sorting.SkuPriceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public final class PurchaseListBuilder implements Runnable {
    public final PurchaseFragment fragment;
    public final List skus;

    /**
     * skus holds SkuDetails objects; run sorts it in place, so the caller's list is reordered.
     */
    public PurchaseListBuilder(PurchaseFragment fragment, List skus) {
        this.fragment = fragment;
        this.skus = skus;
    }

    @Override
    public final void run() {
        // A fragment that is no longer added has no usable context or views, so the whole build is
        // skipped.
        boolean bool = this.fragment.isAdded();
        PurchaseModel purchaseModel;
        if (!bool) {
            return;
        } else {
            PurchaseFragment purchaseFragment = this.fragment;
            List list = this.skus;
            ArrayList<PurchaseModel> arrayList = new ArrayList<>();
            boolean bool1 = AppPrefs.isFirstLogin(purchaseFragment.context);
            // The free-coin row appears only on first login, and only when a free-coin type is
            // stored and is not FREE. It is worth 6 coins and has blank prices; an unrecognised
            // type still adds the row, but without a title.
            if (bool1) {
                purchaseModel = new PurchaseModel();
                String str = AppPrefs.getFreeCoinType(purchaseFragment.context);
                if (str != null) {
                    if (!str.equals("FREE")) {
                        purchaseModel.setCoinCount(6);
                        purchaseModel.setFreeCoin(true);
                        switch (str) {
                            case "DOWNLOAD":
                                purchaseModel.setTitle(purchaseFragment.getString(R.string.free_coin_download));
                                break;
                            case "AD":
                                purchaseModel.setTitle(purchaseFragment.getString(R.string.free_coin_ad));
                                break;
                            case "FOLLOW":
                                purchaseModel.setTitle(purchaseFragment.getString(R.string.free_coin_follow));
                                break;
                            default:
                                break;
                        }
                        purchaseModel.setPrice("");
                        purchaseModel.setDiscountedPrice("");
                        purchaseModel.setDiscountPercentage("");
                        arrayList.add(purchaseModel);
                    }
                }
            }
            Collections.sort(list, SkuPriceComparator.COMPARATOR);
            // The first SKU after sorting is the reference price for every discount; with no SKUs
            // the reference is 0 and no discounts are computed.
            long priceAmountMicros = (list.size() > 0) ? ((SkuDetails)list.get(0)).getPriceAmountMicros() : 0L;
            SpecialProductModel specialProductModel = AppPrefs.getSpecialProduct(purchaseFragment.context);
            for (SkuDetails skustDetails : (List<SkuDetails>) list) {
                purchaseModel = new PurchaseModel();
                // Known SKUs set a title and coin count; any other SKU still gets a non-special
                // row with only its store price and details set.
                if (skustDetails.getSku().equals("4_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_1));
                    purchaseModel.setCoinCount(4);
                } else if (skustDetails.getSku().equals("10_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_2));
                    purchaseModel.setCoinCount(10);
                } else if (skustDetails.getSku().equals("16_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_3));
                    purchaseModel.setCoinCount(16);
                } else if (skustDetails.getSku().equals("24_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_4));
                    purchaseModel.setCoinCount(24);
                } else if (skustDetails.getSku().equals("36_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_5));
                    purchaseModel.setCoinCount(36);
                } else if (skustDetails.getSku().equals("72_coins")) {
                    purchaseModel.setTitle(purchaseFragment.getString(R.string.purchase_package_6));
                    purchaseModel.setCoinCount(72);
                } else if (skustDetails.getSku().equals("20_special_day_coins")) {
                    // The stored special product overrides count and title only when its count is
                    // positive; otherwise the packet is worth 20 coins and has an empty title.
                    if (specialProductModel != null && specialProductModel.getCoinCount() != -1 && specialProductModel.getCoinCount() > 0) {
                        purchaseModel.setTitle(specialProductModel.getSpecialPacketTitle(Locale.getDefault().getLanguage()));
                        purchaseModel.setCoinCount(specialProductModel.getCoinCount());
                    } else {
                        purchaseModel.setTitle("");
                        purchaseModel.setCoinCount(20);
                    }
                    purchaseModel.setSpecialPacket(true);
                }
                // The store's formatted price string is shown as the discounted price.
                purchaseModel.setDiscountedPrice(skustDetails.getPrice());
                if (priceAmountMicros != 0L) {
                    // Undiscounted price: the cheapest package's price scaled per 4 coins
                    double d = priceAmountMicros * (purchaseModel.getCoinCount() / 4.0D);
                    // Example: a reference of 1,000,000 micros and a 10-coin package at 2,000,000
                    // give d = 2,500,000 and d2 = 20, so the row shows 20 and an undiscounted
                    // 2.50. A package at the reference rate gives 0 and sets neither the
                    // percentage nor the price.
                    double d2 = (d - skustDetails.getPriceAmountMicros()) * 100.0D / d;
                    if (d2 > 0.0D) {
                        purchaseModel.setDiscountPercentage(String.valueOf((int)d2));
                        if (purchaseModel.getDiscountedPrice() != null && purchaseModel.getDiscountedPrice().length() > 0)
                            if (Character.isDigit(purchaseModel.getDiscountedPrice().charAt(0))) {
                                // The layout follows the store string: a leading digit puts the
                                // amount before the currency code, otherwise the currency symbol
                                // comes first. A non-breaking space in the store string adds a
                                // space between the parts; the decimal separator follows the
                                // default locale.
                                purchaseModel.setPrice(String.format(purchaseModel.getDiscountedPrice().contains("\u00a0") ? "%.2f %s" : "%.2f%s", new Object[] { Double.valueOf(d / 1000000.0D), skustDetails.getPriceCurrencyCode() }));
                            } else {
                                Currency currency = Currency.getInstance(skustDetails.getPriceCurrencyCode());
                                purchaseModel.setPrice(String.format(purchaseModel.getDiscountedPrice().contains("\u00a0") ? "%s %.2f" : "%s%.2f", new Object[] { currency.getSymbol(), Double.valueOf(d / 1000000.0D) }));
                            }
                    }
                }
                purchaseModel.setSkuDetails(skustDetails);
                // A special packet is listed only when the stored product is available and has a
                // non-empty url and tint color. It is then retitled for the selected app language
                // and inserted at index 0, ahead of the free-coin row.
                if (purchaseModel.isSpecialPacket() && specialProductModel != null && specialProductModel.getIsAvailable() != null && specialProductModel.getIsAvailable() != false && specialProductModel.getUrl() != null && specialProductModel.getUrl().length() > 0 && specialProductModel.getBackgroundTintColor() != null && specialProductModel.getBackgroundTintColor().length() > 0) {
                    purchaseModel.setTitle(specialProductModel.getSpecialPacketTitle(AppPrefs.getSelectedLanguage(purchaseFragment.context)));
                    arrayList.add(0, purchaseModel);
                    continue;
                }
                // Special packets that fail the check above are dropped rather than listed in
                // their sorted position.
                if (!purchaseModel.isSpecialPacket())
                    arrayList.add(purchaseModel);
            }
            // A new layout manager and adapter are installed on every run, so earlier rows are
            // replaced, not appended.
            purchaseFragment.rcyPurchase.setLayoutManager(new LinearLayoutManager(purchaseFragment.activity));
            purchaseFragment.rcyPurchase.setHasFixedSize(true);
            purchaseFragment.adapter = new PurchaseAdapter(purchaseFragment.activity, arrayList, purchaseFragment);
            purchaseFragment.rcyPurchase.setAdapter(purchaseFragment.adapter);
            return;
        }
    }
}
