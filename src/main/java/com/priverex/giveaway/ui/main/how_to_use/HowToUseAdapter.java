/*
 * Supplies the six rows of the how-to-use list: a video cell at position 0, four step cells built
 * from two string arrays, and a footer at position 5. getItemViewType maps positions to three type
 * codes, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only step
 * cells. The video and footer cells are set up once in their holder constructors. The footer's
 * spacer takes the navigation bar's height so the last step can scroll clear of it.
 */
package com.priverex.giveaway.ui.main.how_to_use;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priverex.giveaway.R;

import app.main.AppUtils;


import listener.VideoClickListener;

import java.util.Arrays;
import java.util.List;

public final class HowToUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<String> steps;
    public List<String> descriptions;

    /**
     * Type codes for the three row kinds; they are only compared with each other, so the values
     * just need to be distinct.
     */
    public static final int DESC_STEP = 1000;
    public static final int VIDEO_STEP = 1001;
    public static final int FOOTER_STEP = 1002;

    public HowToUseAdapter(Context context) {
        this.context = context;
        // Titles and descriptions are paired by index; rows 1 to 4 read indices 0 to 3, so each
        // array needs at least four entries.
        steps = Arrays.asList(context.getResources().getStringArray(R.array.how_to_use_steps));
        descriptions = Arrays.asList(context.getResources().getStringArray(R.array.how_to_use_desc));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == DESC_STEP) {
            DescHolder descHolder = (DescHolder) holder;
            // Position 0 is the video row, so the arrays are read one behind the position: row 1
            // reads index 0 and row 4 reads index 3.
            String step = steps.get(position - 1);
            String desc = descriptions.get(position - 1);

            descHolder.txtTitle.setText(step);
            // Only the first occurrence of the three-dot marker is colored; a description without
            // it is shown unstyled.
            int startIndex = desc.indexOf("•••");
            SpannableString spannableString = new SpannableString(desc);

            // set a color to text
            if (startIndex != -1) {
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#0a2048"));
                spannableString.setSpan(
                        foregroundColorSpan,
                        startIndex,
                        startIndex + 3,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            descHolder.txtDesc.setText(spannableString);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIDEO_STEP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_how_to_use_video, parent, false);
            return new VideoHolder(view);
        } else if (viewType == FOOTER_STEP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_giveaway_footer, parent, false);
            return new FooterHolder(view);
        }
        // Any other type, which here means DESC_STEP, gets the step layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_how_to_use, parent, false);
        return new DescHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions are fixed and must agree with getItemCount: 0 is the video, 5 the footer, and
        // 1 to 4 are steps.
        if (position == 5) {
            return FOOTER_STEP;
        }
        if (position == 0) {
            return VIDEO_STEP;
        }
        return DESC_STEP;
    }

    @Override
    public int getItemCount() {
        // Changing this count means changing the position checks in getItemViewType and the array
        // lengths together.
        return 6; // 1 video, 4 steps, 1 footer
    }

    public class DescHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_how_to_use_txt_title)
        public TextView txtTitle;
        @BindView(R.id.cell_how_to_use_txt_desc)
        public TextView txtDesc;

        public DescHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_how_to_use_video)
        public ImageView videoView;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole cell handles taps, not just the image, through a listener given this
            // holder.
            itemView.setOnClickListener(new VideoClickListener(this));
        }
    }

    public class FooterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_giveaway_space)
        public Space space;

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast needs the adapter to be built with an Activity context; HowToUseFragment
            // passes its activity field.
            int height = AppUtils.getNavigationBarHeight((Activity) context);
            // Width fills the parent, and the height equals the navigation bar's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            space.setLayoutParams(params);
        }
    }
}
