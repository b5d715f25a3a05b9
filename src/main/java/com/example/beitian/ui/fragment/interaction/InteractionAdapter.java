/*
 * Binds each InteractionVo to an interaction_item row. The row shows a round head image, the
 * username, a message with a fallback greeting, and a status label whose text and colour follow
 * the item's state. The first-row flag set by the fragment controls the row's top margin.
 */
package com.example.beitian.ui.fragment.interaction;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.InteractionVo;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.DisplayUtil;

import java.util.List;

public class InteractionAdapter extends BaseQuickAdapter<InteractionVo, BaseViewHolder> {

    Context mContext;

    public InteractionAdapter(Context context,@Nullable List<InteractionVo> data) {
        super(R.layout.interaction_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractionVo item) {
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bg.getLayoutParams();
        // Rows are recycled, so the margin is set in both cases: 15dp converted to pixels for the
        // item flagged first and 0 for all others. Without the 0, a reused view that once held the
        // first row would keep its gap.
        layoutParams.topMargin = item.isFirst() ? DisplayUtil.dipToPixel(15f) : 0;
        ImageView iv_img = helper.getView(R.id.iv_header);
        // Radius 50 with user_icon as the placeholder.
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 50, iv_img);
        helper.setText(R.id.tv_name, item.getUsername())
                .setText(R.id.tv_msg, TextUtils.isEmpty(item.getMessage()) ? "你好，很高兴认识你" : item.getMessage());

        TextView tv_check = helper.getView(R.id.tv_check);
        // State 0 shows the view label in color_8b7ffe and state 1 shows the accepted label in
        // color_6e8cff. Every other value, for example 2 or -1, falls to default and shows the
        // rejected label in color_FF7A6E.
        switch (item.getState()) {
            case 0:
                tv_check.setText("查看");
                tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.color_8b7ffe));
                break;
            case 1:
                tv_check.setText("已通过");
                tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.color_6e8cff));
                break;
            default:
                tv_check.setText("已拒绝");
                tv_check.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF7A6E));
                break;
        }
    }
}
