package purchase.flow;

import android.content.Context;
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

    public PurchaseRecorder(PurchaseFragment paramPurchaseFragment, Purchase paramPurchase) {
        this.fragment = paramPurchaseFragment;
        this.purchase = paramPurchase;
    }

    @Override
    public final void run() {
        boolean bool = this.fragment.isAdded();
        if (!bool)
            return;
        // Only completed purchases are credited; pending ones arrive again once paid
        if (this.purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;
        // Credit each purchase only once, keyed by its purchase time
        if (this.fragment.activity.getSharedPreferences("PREFERENCES_SETTINGS", 0).getLong("PREF_LATEST_PURCHASE_TIME", 0L) != this.purchase.getPurchaseTime()) {
            long l = this.purchase.getPurchaseTime();
            SharedPreferences sharedPreferences = this.fragment.activity.getSharedPreferences("PREFERENCES_SETTINGS", 0);
            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            editor1.putLong("PREF_LATEST_PURCHASE_TIME", l).apply();
            editor1.commit();
            int b = 0;
            while (b < this.purchase.getSkus().size()) {
                String sku = (String)this.purchase.getSkus().get(b);
                int b3;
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
                    AppPrefs.addCoins(this.fragment.activity, 10);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager40 = FirebaseManager.instance;
                    Context context40 = this.fragment.context;
                    String str45 = (String)this.purchase.getSkus().get(b);
                    firebaseManager40.signInForCoins(context40, str45, 10);
                    FirebaseManager firebaseManager41 = FirebaseManager.instance;
                    Context context41 = this.fragment.context;
                    firebaseManager41.logEvent(context41, "Purchases_10_Coins", null, null);
                    break;

                case 5:
                    AppPrefs.addCoins(this.fragment.activity, 4);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager10 = FirebaseManager.instance;
                    Context context10 = this.fragment.context;
                    String str15 = (String)this.purchase.getSkus().get(b);
                    firebaseManager10.signInForCoins(context10, str15, 4);
                    FirebaseManager firebaseManager11 = FirebaseManager.instance;
                    Context context11 = this.fragment.context;
                    firebaseManager11.logEvent(context11, "Purchases_4_Coins", null, null);
                    break;

                case 4:
                    AppPrefs.addCoins(this.fragment.activity, 72);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager12 = FirebaseManager.instance;
                    Context context12 = this.fragment.context;
                    String str17 = (String)this.purchase.getSkus().get(b);
                    firebaseManager12.signInForCoins(context12, str17, 72);
                    FirebaseManager firebaseManager13 = FirebaseManager.instance;
                    Context context13 = this.fragment.context;
                    firebaseManager13.logEvent(context13, "Purchases_72_Coins", null, null);
                    break;

                case 3:
                    AppPrefs.addCoins(this.fragment.activity, 16);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager14 = FirebaseManager.instance;
                    Context context14 = this.fragment.context;
                    String str19 = (String)this.purchase.getSkus().get(b);
                    firebaseManager14.signInForCoins(context14, str19, 16);
                    FirebaseManager firebaseManager15 = FirebaseManager.instance;
                    Context context15 = this.fragment.context;
                    firebaseManager15.logEvent(context15, "Purchases_16_Coins", null, null);
                    break;

                case 2:
                    AppPrefs.addCoins(this.fragment.activity, 24);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager16 = FirebaseManager.instance;
                    Context context16 = this.fragment.context;
                    String str21 = (String)this.purchase.getSkus().get(b);
                    firebaseManager16.signInForCoins(context16, str21, 24);
                    FirebaseManager firebaseManager17 = FirebaseManager.instance;
                    Context context17 = this.fragment.context;
                    firebaseManager17.logEvent(context17, "Purchases_24_Coins", null, null);
                    break;

                case 1:
                    AppPrefs.addCoins(this.fragment.activity, AppPrefs.getSpecialProduct(this.fragment.context).getCoinCount());
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager18 = FirebaseManager.instance;
                    Context context18 = this.fragment.context;
                    String str23 = (String)this.purchase.getSkus().get(b);
                    firebaseManager18.signInForCoins(context18, str23, AppPrefs.getSpecialProduct(this.fragment.context).getCoinCount());
                    FirebaseManager firebaseManager19 = FirebaseManager.instance;
                    Context context19 = this.fragment.context;
                    firebaseManager19.logEvent(context19, "Purchases_Special_Coins", null, null);
                    break;
                case 0:
                    AppPrefs.addCoins(this.fragment.activity, 36);
                    this.fragment.refreshCoins();
                    FirebaseManager firebaseManager1 = FirebaseManager.instance;
                    Context context1 = this.fragment.context;
                    String str = (String)this.purchase.getSkus().get(b);
                    firebaseManager1.signInForCoins(context1, str, 36);
                    FirebaseManager firebaseManager2 = FirebaseManager.instance;
                    Context context2 = this.fragment.context;
                    firebaseManager2.logEvent(context2, "Purchases_36_Coins", null, null);
                    break;
                default:
                    break;
                }
                b++;
            }
            if (this.fragment.event != null && this.fragment.event.length() > 0) {
                FirebaseManager firebaseManager = FirebaseManager.instance;
                Context context = this.fragment.context;
                String str1 = this.fragment.event;
                firebaseManager.logEvent(context, str1, null, null);
            }
            this.fragment.updatePremiumText();
            if (this.fragment.selectedModel == null)
                return;
            HashMap<String, Object> hashMap = new HashMap<String, Object>();

            double d = this.fragment.selectedModel.getSkuDetails().getPriceAmountMicros() / 1000000.0D;
            hashMap.put("af_revenue", Double.valueOf(d));
            String str2 = this.fragment.selectedModel.getSkuDetails().getSku();
            hashMap.put("af_content_type", str2);
            String str3 = this.fragment.selectedModel.getSkuDetails().getPriceCurrencyCode();
            hashMap.put("af_currency", str3);
            hashMap.put("af_quantity", Integer.valueOf(1));
            String str4 = Locale.getDefault().toString();
            hashMap.put("af_region", str4);

            AppsFlyerLib.getInstance().logEvent(this.fragment.activity,
                    "af_purchase", hashMap);
        }
    }
}
