/*
 * Fills HowToUseVideoActivity's videoView and btnClose from the inflated layout and routes
 * close-button taps to onDismissClicked through a debouncing listener. A missing id or a wrong
 * view type throws, and the message names the field.
 */
package com.priverex.giveaway.ui.main.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.Utils;

public class HowToUseVideoActivity_ViewBinding implements Unbinder {
    public HowToUseVideoActivity_ViewBinding(HowToUseVideoActivity howToUseVideoActivity, View view) {
        howToUseVideoActivity.videoView = Utils.castView(Utils.findRequiredView(view, R.id.how_to_use_video_video, "field 'videoView'"), R.id.how_to_use_video_video, "field 'videoView'", VideoView.class);
        // One lookup serves both the field and the click listener, so both refer to the same
        // button.
        View closeView = Utils.findRequiredView(view, R.id.how_to_use_video_imb_close, "field 'btnClose' and method 'onDismissClicked'");
        howToUseVideoActivity.btnClose = Utils.castView(closeView, R.id.how_to_use_video_imb_close, "field 'btnClose'", ImageButton.class);
        closeView.setOnClickListener(new HowToUseDismissListener(howToUseVideoActivity));
    }

    @Override
    public void unbind() {
    }
}
