/*
 * Shows a header row, one row per PurchaseModel and a footer row in a RecyclerView, and routes
 * user actions to a PurchaseListener. getItemViewType maps positions to the three types, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills only purchase
 * rows, because the header sets its text once in its constructor and the footer content is fixed.
 * Row taps hand the model to the listener, and the footer buttons ask it to show the terms or
 * privacy page. The models list is kept by reference, so a caller that changes it must notify the
 * adapter.
 */
package com.priverex.giveaway.ui.main.purchase;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.priverex.giveaway.R;
import com.priverex.giveaway.model.PurchaseModel;

import app.main.AppPrefs;
import app.main.AppUtils;

import callback.PurchaseListener;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

public final class PurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; each use below checks it before calling.
     */
    public PurchaseListener<PurchaseModel> listener;
    /**
     * Shared with the caller; an adapter position is the model index plus one, because position 0
     * is the header.
     */
    public List<PurchaseModel> models;
    /**
     * Used for strings, colours, Glide and AppPrefs lookups, both in binding and in the header
     * constructor.
     */
    public Context context;

    public PurchaseAdapter(Context context, List<PurchaseModel> models, PurchaseListener<PurchaseModel> listener) {
        this.context = context;
        this.models = models;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer need no per-position data, so only the purchase type is filled here.
        final int viewType = getItemViewType(position);
        if (viewType == Type.PURCHASE.getValue()) {
            // Among regular rows, only position 5 (models.get(4)) shows the popular label; the
            // others keep its space but hide it.
            final PurchaseHolder purchaseHolder = (PurchaseHolder) holder;
            //show popular label
            purchaseHolder.txtPopular.setVisibility(position - 1 == 4 ? View.VISIBLE : View.INVISIBLE);
            // Subtracting one skips the header, so position 1 reads models.get(0).
            final PurchaseModel model = models.get(position - 1);
            purchaseHolder.txtTitle.setText(model != null ? model.getTitle() : null);
            purchaseHolder.txtPrice.setText(model != null ? model.getDiscountedPrice() : null);
            // The price block is hidden when the model has no price; special packets hide it again
            // further down.
            if (model == null || TextUtils.isEmpty(model.getPrice())) {
                purchaseHolder.rlPrice.setVisibility(View.GONE);
            } else {
                purchaseHolder.rlPrice.setVisibility(View.VISIBLE);
                purchaseHolder.txtPrice.setText(model.getPrice());
            }
            // post_coins is formatted with the model's coin count, for example a count of 10 goes
            // into the string's placeholder.
            purchaseHolder.txtDesc.setText(context.getString(R.string.post_coins, model.getCoinCount()));
            purchaseHolder.txtRawPrice.setText(model.getPrice());
            // This later write replaces the text set above, so a non-free row ends with the
            // discounted price in txtPrice and the full price in txtRawPrice.
            purchaseHolder.txtPrice.setText(model.getDiscountedPrice());
            // Special packets take their image and tint colour from the stored special product,
            // and show a discount badge only when a percentage is present.
            if (model.isSpecialPacket()) {
                purchaseHolder.imgCh.setVisibility(View.VISIBLE);
                Glide.with(context).load(AppPrefs.getSpecialProduct(context).getUrl())
                        .placeholder(R.drawable.ic_purchase_basic)
                        .error(R.drawable.ic_purchase_basic).into(purchaseHolder.imgPurchase);
                purchaseHolder.rlPrice.setVisibility(View.GONE);
                purchaseHolder.viewPercent.setVisibility(View.VISIBLE);
                purchaseHolder.txtPercent.setText(context.getString(R.string.percent, model.getDiscountPercentage()));
                // The badge is shown first and then hidden here, so it stays visible only when
                // getDiscountPercentage returns non-null.
                if (model.getDiscountPercentage() == null) {
                    purchaseHolder.viewPercent.setVisibility(View.GONE);
                }
                // ADD mode blends the special product's tint onto the border drawable that is
                // loaded into imgCh below.
                purchaseHolder.imgCh.setImageTintMode(PorterDuff.Mode.ADD);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, which would stop binding this row.
                ColorStateList blueColorStateList = ColorStateList.valueOf(Color.parseColor(AppPrefs.getSpecialProduct(context).getBackgroundTintColor()));
                purchaseHolder.imgCh.setImageTintList(blueColorStateList);
                Glide.with(context).load("").placeholder(R.drawable.bg_ch_border)
                        .error(R.drawable.bg_ch_border).into(purchaseHolder.imgCh);
            } else {
                // Regular packets use the bundled basic icon and hide both the badge and imgCh,
                // which undoes any special styling left by a recycled row.
                purchaseHolder.imgPurchase.setImageResource(R.drawable.ic_purchase_basic);
                purchaseHolder.viewPercent.setVisibility(View.GONE);
                purchaseHolder.imgCh.setVisibility(View.INVISIBLE);
            }
            // Free-coin styling runs after the special/regular branch, so it overrides that
            // branch. It also turns the popular label into a welcome-pack badge at any position.
            if (model.isFreeCoin()) {
                // The icon depends on the stored free-coin type; for any other value, imgPurchase
                // keeps the image set earlier in this method.
                switch (AppPrefs.getFreeCoinType(context)) {
                    case "AD":
                        purchaseHolder.imgPurchase.setImageResource(R.drawable.ic_free_coin_ads);
                        break;
                    case "FOLLOW":
                        purchaseHolder.imgPurchase.setImageResource(R.drawable.ic_free_coin_insta);
                        break;
                    case "DOWNLOAD":
                        purchaseHolder.imgPurchase.setImageResource(R.drawable.ic_free_coin_download);
                        break;
                }
                purchaseHolder.viewPercent.setVisibility(View.GONE);
                // CLEAR removes the drawable's own pixels, so imgCh shows only the dark blue-green
                // background set below.
                purchaseHolder.imgCh.setImageTintMode(PorterDuff.Mode.CLEAR);
                purchaseHolder.imgCh.setImageTintList(ContextCompat.getColorStateList(context, R.color.dark_blue_green));
                purchaseHolder.imgCh.setVisibility(View.VISIBLE);
                purchaseHolder.txtPrice.setText(context.getString(R.string.txt_free));
                purchaseHolder.txtPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
                // The padding gives the free label its pill shape on the bg_ch_percent background:
                // 8dp on the sides and 2dp above and below.
                final int paddingH = AppUtils.dpToPx(8f, context);
                final int paddingV = AppUtils.dpToPx(2f, context);
                purchaseHolder.txtPrice.setPadding(paddingH, paddingV, paddingH, paddingV);
                purchaseHolder.txtPrice.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_ch_percent));
                purchaseHolder.lytFreeCoin.setVisibility(View.VISIBLE);
                purchaseHolder.imgCh.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_blue_green));
                purchaseHolder.txtPopular.setVisibility(View.VISIBLE);
                purchaseHolder.txtPopular.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_txt_purchase_welcome_pack));
                purchaseHolder.txtPopular.setTextColor(ContextCompat.getColor(context, R.color.white));
                purchaseHolder.txtPopular.setText(context.getString(R.string.welcome_pack));
            } else {
                // Resets the text color and background a recycled free-coin row may have left on
                // txtPrice, hides its free-coin label and restores the popular label.
                purchaseHolder.txtPrice.setTextColor(ContextCompat.getColor(context, R.color.dark_text_color));
                purchaseHolder.txtPrice.setBackground(null);
                purchaseHolder.lytFreeCoin.setVisibility(View.GONE);
                // Visibility is not touched here, so it stays as set by the position-5 rule at the
                // top of this method.
                purchaseHolder.txtPopular.setBackgroundResource(R.color.colorAccent);
                purchaseHolder.txtPopular.setText(R.string.most_popular);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than header or footer inflates a purchase row.
        if (viewType == Type.HEADER.getValue()) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_purchase_header, parent, false);
            return new HeaderHolder(view);

        } else if (viewType == Type.FOOTER.getValue()) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_purchase_footer, parent, false);
            return new FooterHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_purchase, parent, false);
            return new PurchaseHolder(view);
        }
    }

    @Override
    public final int getItemCount() {
        // Two extra slots for the header and footer, so an empty list still yields 2 items.
        return models.size() + 2;
    }

    @Override
    public final int getItemViewType(int position) {
        // Example with 3 models: position 0 is the header, positions 1 to 3 are purchases because
        // 4 > position, and position 4 is the footer.
        if (position == 0)
            return Type.HEADER.getValue();
        // exclude header
        return models.size() + 1 > position ? Type.PURCHASE.getValue() : Type.FOOTER.getValue();
    }

    /**
     * The numbers are only compared for equality between getItemViewType and the two methods that
     * branch on the type.
     */
    private enum Type {
        HEADER(1001),
        PURCHASE(1002),
        FOOTER(1003);

        private final int value;

        Type(final int newValue) {
            value = newValue;
        }

        public final int getValue() {
            return value;
        }

    }

    /**
     * An inner class, so that the click handlers can reach the adapter's listener;
     * ButterKnife.bind wires both footer buttons to the methods below.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.cell_purchase_footer_btn_sks)
        public void onSKSClicked() {
            if (listener != null) {
                listener.showTerms();
            }
        }

        @OnClick(R.id.cell_purchase_footer_btn_privacy)
        public void onPrivacyClicked() {
            if (listener != null) {
                listener.showPrivacy();
            }
        }

    }

    /**
     * Its text is set once, when the holder is created, because onBindViewHolder does nothing for
     * the header type.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_purchase_header_txt_basic)
        public TextView txtBasic;

        @BindView(R.id.cell_purchase_header_txt_pro)
        public TextView txtPro;

        @BindView(R.id.cell_purchase_header_space)
        public Space space;

        public HeaderHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
            // French or Russian, from either the device locale or the app's stored language,
            // shrinks both labels to 8sp before they are filled.
            final boolean isFrenchOrRussian = Locale.getDefault().getLanguage().equalsIgnoreCase("fr") || Locale.getDefault().getLanguage().equalsIgnoreCase("ru") || AppPrefs.getSelectedLanguage(context).equalsIgnoreCase("fr") || AppPrefs.getSelectedLanguage(context).equalsIgnoreCase("ru");
            if (isFrenchOrRussian) {
                txtBasic.setTextSize(8);
                txtPro.setTextSize(8);
            }
            // The basic and pro coin counts are read from AppPrefs when the holder is created, so
            // later changes show only when a new header holder is created.
            txtBasic.setText(context.getString(R.string.purchase_basic, AppPrefs.getCoinsForBasic(context)));
            txtPro.setText(context.getString(R.string.purchase_pro, AppPrefs.getCoinsForPro(context)));
        }
    }

    /**
     * The whole row is the click target, registered in the constructor after binding.
     */
    public class PurchaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cell_purchase_txt_popular)
        public TextView txtPopular;

        @BindView(R.id.cell_purchase_txt_title)
        public TextView txtTitle;

        @BindView(R.id.cell_purchase_txt_raw_price)
        public TextView txtRawPrice;

        @BindView(R.id.cell_purchase_txt_price)
        public TextView txtPrice;

        @BindView(R.id.cell_purchase_txt_desc)
        public TextView txtDesc;

        @BindView(R.id.cell_purchase_img)
        public ImageView imgPurchase;

        @BindView(R.id.cell_purchase_rl_price)
        public RelativeLayout rlPrice;

        @BindView(R.id.cell_purchase_rl_price_percent)
        public View viewPercent;

        @BindView(R.id.cell_purchase_txt_percent_price)
        public TextView txtPercent;

        @BindView(R.id.cell_purchase_ch_img)
        public ImageView imgCh;

        @BindView(R.id.cell_purchase_free_coin_lyt)
        public View lytFreeCoin;

        public PurchaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The layout position minus one is the model index. With 3 models, the footer's
            // position 4 fails the check because 3 > 3 is false.
            if (listener != null && models != null && models.size() > getLayoutPosition() - 1 && getLayoutPosition() >= 0) {
                listener.onItemClick(models.get(getLayoutPosition() - 1));
            }
        }
    }
}
