/*
 * Binds the main layout's dots indicator, view pager and progress view into MainActivity's fields.
 * findRequiredView throws if an id is missing, and castView checks each view's type. unbind leaves
 * the fields as they are.
 */
package com.priverex.giveaway.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.priverex.giveaway.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.dotsIndicator = Utils.castView(Utils.findRequiredView(view, R.id.main_dots_indicator, "field 'dotsIndicator'"), R.id.main_dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
        mainActivity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.main_viewpager, "field 'viewPager'"), R.id.main_viewpager, "field 'viewPager'", ViewPager.class);
        // No cast is needed because the progress field is a plain View.
        mainActivity.progress = Utils.findRequiredView(view, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind() {
    }
}
