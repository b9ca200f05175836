/*
 * Connects the five views of a promotion row to the ViewHolder's fields and makes cl_click the
 * row's click area. The listener for that area is a BackClickListener built with the ViewHolder
 * and index 9, and its description string names setOnClick as the method it serves.
 */
package com.priverex.giveaway.ui.main.promote;

import butterknife.internal.Utils;
import click.BackClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

public class PromoteListAdapter$ViewHolder_ViewBinding implements Unbinder {

    public final View mClick;

    public PromoteListAdapter$ViewHolder_ViewBinding(PromoteListAdapter$ViewHolder target, View source) {
        target.ivApp = Utils.findRequiredViewAsType(source, R.id.iv_app, "field 'ivApp'", ImageView.class);
        target.tvAppName = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_name, "field 'tvAppName'"), R.id.tv_app_name, "field 'tvAppName'", TextView.class);
        target.tvAppDesc = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_desc, "field 'tvAppDesc'"), R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
        target.tvInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvReward = Utils.castView(Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward'"), R.id.tv_reward, "field 'tvReward'", TextView.class);
        // cl_click has no field on the ViewHolder and is kept only in mClick; a layout without it
        // fails with the quoted description.
        mClick = Utils.findRequiredView(source, R.id.cl_click, "method 'setOnClick'");
        mClick.setOnClickListener(new BackClickListener(target,9));
    }

    @Override
    public void unbind() {
    }
}
