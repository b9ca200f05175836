/*
 * Connects the detail list's header holder to its views when the holder is created: the picture,
 * the post title and its description. Only the picture is clickable, and its debounced listener
 * calls the holder's onClickImage.
 */
package com.priverex.giveaway.ui.main.history.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priverex.giveaway.R;

/**
 * Binds the post header; a tap on its picture opens the post.
 */
public class GiveawayPostHistoryDetailAdapter$ImageHolder_ViewBinding implements Unbinder
{
    public GiveawayPostHistoryDetailAdapter$ImageHolder_ViewBinding(final GiveawayPostHistoryDetailAdapter.ImageHolder imageHolder, final View view) {
        // One lookup serves both the field and the click, so the stored imgHeader and the clicked
        // view are the same object.
        View img = Utils.findRequiredView(view, R.id.cell_history_detail_header_img, "field 'imgHeader' and method 'onClickImage'");
        imageHolder.imgHeader = Utils.castView(img, R.id.cell_history_detail_header_img, "field 'imgHeader'", ImageView.class);
        img.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                imageHolder.onClickImage();
            }
        });
        // The title and description are looked up after the listener is set; the order does not
        // matter, since each lookup only reads the inflated row.
        imageHolder.txtTitle = Utils.castView(Utils.findRequiredView(view, R.id.cell_history_detail_header_txt_post_title, "field 'txtTitle'"), R.id.cell_history_detail_header_txt_post_title, "field 'txtTitle'", TextView.class);
        imageHolder.txtDesc = Utils.castView(Utils.findRequiredView(view, R.id.cell_history_detail_header_txt_post_desc, "field 'txtDesc'"), R.id.cell_history_detail_header_txt_post_desc, "field 'txtDesc'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
