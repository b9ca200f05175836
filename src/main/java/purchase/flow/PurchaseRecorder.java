/*
 * Credits coins for a completed billing purchase and reports it. run checks that the fragment is
 * still added, that the purchase is PURCHASED and that its purchase time differs from the last one
 * stored. It then stores that time and, for each SKU, adds coins through AppPrefs, refreshes the
 * fragment's coin display and logs to FirebaseManager. Finally it reports revenue for the
 * fragment's selectedModel to AppsFlyer.
 */
package purchase.flow;

import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import app.main.AppPrefs;
import app.main.FirebaseManager;
import com.priverex.giveaway.ui.main.purchase.PurchaseFragment;

import java.util.HashMap;
import java.util.Locale;

public final class PurchaseRecorder implements Runnable {
    public final PurchaseFragment fragment;

    public final Purchase purchase;

    public PurchaseRecorder(PurchaseFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public final void run() {
        if (!this.fragment.isAdded())
            return;
        // Only completed purchases are credited; pending ones arrive again once paid
        if (this.purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;
        // Credit each purchase only once, keyed by its purchase time
        if (this.fragment.activity.getSharedPreferences("PREFERENCES_SETTINGS", 0).getLong("PREF_LATEST_PURCHASE_TIME", 0L) != this.purchase.getPurchaseTime()) {
            long l = this.purchase.getPurchaseTime();
            // The time is stored before any coins are added, so the same purchase is skipped on
            // later runs even if crediting fails partway.
            SharedPreferences sharedPreferences = this.fragment.activity.getSharedPreferences("PREFERENCES_SETTINGS", 0);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putLong("PREF_LATEST_PURCHASE_TIME", l).apply();
            editor1.commit();
            int i = 0;
            // A purchase may list several SKUs; each one is credited separately.
            while (i < this.purchase.getSkus().size()) {
                String sku = this.purchase.getSkus().get(i);
                int b3;
                // Maps the SKU name to a case number for the second switch; unknown SKUs get -1
                // and credit nothing.
                switch (sku) {
                    case "36_coins":
                        b3 = 0;
                        break;
                    case "20_special_day_coins":
                        b3 = 1;
                        break;
                    case "24_coins":
                        b3 = 2;
                        break;
                    case "16_coins":
                        b3 = 3;
                        break;
                    case "72_coins":
                        b3 = 4;
                        break;
                    case "4_coins":
                        b3 = 5;
                        break;
                    case "10_coins":
                        b3 = 6;
                        break;
                    default:
                        b3 = -1;
                        break;
                }
                switch (b3) {
                case 6:
                    // Every credit follows the same order: add coins locally, refresh the
                    // fragment's coin display, then pass the SKU and amount to FirebaseManager and
                    // log a per-package event.
                    AppPrefs.addCoins(this.fragment.activity, 10);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 10);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_10_Coins", null, null);
                    break;

                case 5:
                    AppPrefs.addCoins(this.fragment.activity, 4);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 4);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_4_Coins", null, null);
                    break;

                case 4:
                    AppPrefs.addCoins(this.fragment.activity, 72);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 72);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_72_Coins", null, null);
                    break;

                case 3:
                    AppPrefs.addCoins(this.fragment.activity, 16);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 16);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_16_Coins", null, null);
                    break;

                case 2:
                    AppPrefs.addCoins(this.fragment.activity, 24);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 24);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_24_Coins", null, null);
                    break;

                case 1:
                    // The special amount is read from the stored SpecialProductModel at crediting
                    // time, twice, so it reflects the product stored now rather than the row the
                    // user saw.
                    AppPrefs.addCoins(this.fragment.activity, AppPrefs.getSpecialProduct(this.fragment.context).getCoinCount());
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, AppPrefs.getSpecialProduct(this.fragment.context).getCoinCount());
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_Special_Coins", null, null);
                    break;
                case 0:
                    AppPrefs.addCoins(this.fragment.activity, 36);
                    this.fragment.refreshCoins();
                    FirebaseManager.instance.signInForCoins(this.fragment.context, sku, 36);
                    FirebaseManager.instance.logEvent(this.fragment.context, "Purchases_36_Coins", null, null);
                    break;
                default:
                    break;
                }
                i++;
            }
            // The fragment's event name is logged once per purchase, after all SKUs, when it is
            // non-empty.
            if (this.fragment.event != null && this.fragment.event.length() > 0) {
                FirebaseManager.instance.logEvent(this.fragment.context, this.fragment.event, null, null);
            }
            this.fragment.updatePremiumText();
            // With no selected row no AppsFlyer event is sent; revenue, SKU and currency come from
            // that row, not from the purchase itself.
            if (this.fragment.selectedModel == null)
                return;
            HashMap<String, Object> hashMap = new HashMap<String, Object>();

            // Micros are converted to currency units: 2,990,000 becomes 2.99.
            hashMap.put("af_revenue", Double.valueOf(this.fragment.selectedModel.getSkuDetails().getPriceAmountMicros() / 1000000.0D));
            hashMap.put("af_content_type", this.fragment.selectedModel.getSkuDetails().getSku());
            hashMap.put("af_currency", this.fragment.selectedModel.getSkuDetails().getPriceCurrencyCode());
            hashMap.put("af_quantity", Integer.valueOf(1));
            hashMap.put("af_region", Locale.getDefault().toString());

            AppsFlyerLib.getInstance().logEvent(this.fragment.activity,
                    "af_purchase", hashMap);
        }
    }
}
