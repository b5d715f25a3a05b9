/*
 * Shows each report type as a row with its name and a checked or unchecked image taken from the
 * item's select flag. A divider line appears below every row except the last. The row count comes
 * from setNum and is not read from the data list.
 */
package com.example.beitian.ui.activity.im.reportfriend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.ReportType;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportType,BaseViewHolder> {
    Context mContext;

    public ReportTypeAdapter(Context context, @Nullable List<ReportType> data) {
        super(R.layout.report_type_item, data);
        mContext = context;
    }
    int num;

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportType item) {
        final TextView tv_line = helper.getView(R.id.tv_line);
        // With num set to 3, positions 0 and 1 show the divider and position 2 hides it. If setNum
        // is never called, num stays 0 and no row shows a divider.
        if (helper.getAdapterPosition() < num - 1) {
            tv_line.setVisibility(View.VISIBLE);
        } else {
            tv_line.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getName())
                .setImageResource(R.id.iv_sel, item.isSelect()? R.drawable.report_check_sel:R.drawable.report_check);

    }
}
