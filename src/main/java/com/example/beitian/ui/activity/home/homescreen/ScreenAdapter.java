/*
 * Shows each ScreenSel as text over a round image. The image switches between the selected and
 * unselected drawable according to the item's selected flag, and both filter lists on the screen
 * use this adapter.
 */
package com.example.beitian.ui.activity.home.homescreen;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.sel.ScreenSel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ScreenAdapter extends BaseQuickAdapter<ScreenSel, BaseViewHolder> {
    public ScreenAdapter(@Nullable List<ScreenSel> data) {
        // Both lists use the item_screen_dis row layout.
        super(R.layout.item_screen_dis, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenSel item) {
        // Both branches set an image, so a recycled row never keeps the previous item's selection
        // look.
        CircleImageView bg = helper.getView(R.id.dis_bg);
        TextView content = helper.getView(R.id.dis_content);
        content.setText(item.getContent());
        if (item.isSelected()) {
            bg.setImageResource(R.drawable.shaixuan_xz);
        } else {
            bg.setImageResource(R.drawable.shaixuan_wxz);
        }
    }
}
