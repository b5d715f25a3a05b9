/*
 * Binds each EvaluateVo to an evaluate_item row: a label chosen from verify and type, the title,
 * the content, a creation date and a rounded head image.
 */
package com.example.beitian.ui.fragment.evaluate;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.EvaluateVo;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.TimeUtil;

import java.util.List;

public class EvaluateAdapter extends BaseQuickAdapter<EvaluateVo, BaseViewHolder> {

    Context mContext;

    public EvaluateAdapter(Context context,@Nullable List<EvaluateVo> data) {
        super(R.layout.evaluate_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateVo item) {
        TextView tvType = helper.getView(R.id.tv_type);
        // verify == 1 wins over type. Only other verify values look at type: type 2 gets one label
        // and any other type gets the other. For example, verify 0 with type 3 shows the second
        // label.
        if (item.getVerify() == 1) {
            tvType.setText("查看评价");
        } else {
            if (item.getType() == 2) {
                tvType.setText("店铺评价");
            } else {
                tvType.setText("资源评价");
            }
        }
        // TimeUtil formats the creation time with the yyyy-MM-dd pattern, so only the day is
        // shown.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, TimeUtil.timeStamp2Date(item.getCreateTime(), "yyyy-MM-dd"));
        // Loads the head image with a corner radius of 5 and user_icon as the placeholder.
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 5, helper.getView(R.id.iv_img));
    }
}
