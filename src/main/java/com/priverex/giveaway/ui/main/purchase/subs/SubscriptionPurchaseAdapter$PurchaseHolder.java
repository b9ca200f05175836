/*
 * Holds one purchasable item row. The row view itself is the click listener, set right after
 * binding. A tap records the matching PurchaseModel as the adapter's selection and passes it to
 * the fragment's onPurchaseSelected.
 */
package com.priverex.giveaway.ui.main.purchase.subs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.model.PurchaseModel;

public class SubscriptionPurchaseAdapter$PurchaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SubscriptionPurchaseAdapter adapter;
    @BindView(2131362056)
    ImageView imgCh;
    @BindView(2131362068)
    ImageView imgPurchase;
    @BindView(2131362060)
    View lytFreeCoin;
    @BindView(2131362073)
    TextView txtDesc;
    @BindView(2131362074)
    TextView txtPercent;
    @BindView(2131362075)
    TextView txtPopular;
    @BindView(2131362076)
    TextView txtPrice;
    @BindView(2131362078)
    TextView txtTitle;
    @BindView(2131362072)
    View viewPercent;

    public SubscriptionPurchaseAdapter$PurchaseHolder(SubscriptionPurchaseAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SubscriptionPurchaseAdapter adapter = this.adapter;
        // Position 0 is the header, so list items are shifted by one.
        if(adapter.fragment != null && adapter.items != null
                && adapter.items.size() > this.getLayoutPosition() - 1 && this.getLayoutPosition() >= 0) {
            // Example: a tap on the row at layout position 3 selects items.get(2), because the
            // header takes position 0.
            adapter.selectedModel = (PurchaseModel) adapter.items.get(this.getLayoutPosition() - 1);
            // The selection is stored on the adapter before the callback runs, so code that later
            // reads adapter.selectedModel, such as the fragment's loadRewardAd, sees this item.
            adapter.fragment.onPurchaseSelected(adapter.selectedModel);
        }
    }
}
