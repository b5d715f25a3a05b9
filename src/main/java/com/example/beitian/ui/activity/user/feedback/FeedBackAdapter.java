/*
 * Renders each feedback category as a text cell whose background and text colour show whether it
 * is selected. Selection lives in the ScreenSel items. The activity flips the flags and calls
 * notifyDataSetChanged, and convert then repaints every visible cell.
 */
package com.example.beitian.ui.activity.user.feedback;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.sel.ScreenSel;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<ScreenSel, BaseViewHolder> {
    public FeedBackAdapter(@Nullable List<ScreenSel> data) {
        super(R.layout.item_feed_back, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenSel item) {
        TextView title = helper.getView(R.id.title);
        title.setText(item.getContent());
        // Both branches set the background and the colour, so a recycled cell never keeps the look
        // of its previous item.
        if (item.isSelected()) {
            title.setBackgroundResource(R.drawable.title_bg);
            title.setTextColor(ColorUtils.getColor(R.color.main));
        } else {
            title.setBackgroundResource(R.drawable.border_feedback_title);
            title.setTextColor(ColorUtils.getColor(R.color.white));
        }
    }
}
