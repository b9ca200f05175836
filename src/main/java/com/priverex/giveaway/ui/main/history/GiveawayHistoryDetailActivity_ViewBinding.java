/*
 * Wires a GiveawayHistoryDetailActivity to its layout: the constructor fills the title, recycler,
 * signature container and signature image fields from source, then gives the back and screenshot
 * views debouncing listeners. ScreenshotClickListener forwards doClick to onTakeScreenShotClicked,
 * which starts the permission check, and BackClickListener forwards it to onClickBack.
 */
package com.priverex.giveaway.ui.main.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.priverex.giveaway.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiveawayHistoryDetailActivity_ViewBinding implements Unbinder {

  public GiveawayHistoryDetailActivity_ViewBinding(
          GiveawayHistoryDetailActivity target, View source) {
    // Each lookup throws if its id is missing from source, and castView throws if the view has
    // another type; the quoted names serve only those error messages.
    target.txtTitle = Utils.castView(Utils.findRequiredView(source, R.id.giveaway_history_detail_txt_title, "field 'txtTitle'"),
            R.id.giveaway_history_detail_txt_title, "field 'txtTitle'", TextView.class);
    target.rcyDetail = Utils.castView(Utils.findRequiredView(source, R.id.giveaway_history_detail_rcy,
            "field 'rcyDetail'"), R.id.giveaway_history_detail_rcy, "field 'rcyDetail'",
            RecyclerView.class);
    // No cast here because viewSignature is declared as a plain View.
    target.viewSignature =
            Utils.findRequiredView(source, R.id.result_giveaway_signature, "field 'viewSignature'");
    target.imgSignature = Utils.castView(Utils.findRequiredView(source,
            R.id.activity_giveaway_history_detail_signature, "field 'imgSignature'"),
            R.id.activity_giveaway_history_detail_signature, "field " + "'imgSignature'",
            ImageView.class);
    Utils.findRequiredView(source, R.id.giveaway_history_detail_back,
            "method 'onClickBack'").setOnClickListener(new BackClickListener(target));
    // ButterKnife's debouncing listener drops repeat taps that arrive before it re-enables clicks,
    // which limits duplicate permission requests and exports.
    Utils.findRequiredView(source, R.id.giveaway_history_detail_screenshot,
            "method 'onTakeScreenShotClicked'").setOnClickListener(new ScreenshotClickListener(target));
  }

  @Override
  public void unbind() {
    // Bound views are not released.
  }

  /**
   * Each of these listeners forwards doClick to exactly one activity method.
   */
  public static final class ScreenshotClickListener extends DebouncingOnClickListener {
    /**
     * Held strongly, so the view that owns this listener keeps the activity reachable.
     */
    public final GiveawayHistoryDetailActivity activity;

    public ScreenshotClickListener(GiveawayHistoryDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onTakeScreenShotClicked();
    }
  }

  public static final class BackClickListener extends DebouncingOnClickListener {
    public final GiveawayHistoryDetailActivity activity;

    public BackClickListener(GiveawayHistoryDetailActivity activity) {
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClickBack();
    }
  }
}
