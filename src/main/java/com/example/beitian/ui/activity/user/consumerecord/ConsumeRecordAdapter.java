/*
 * Binds each Record to an item_consume_record row: month label, order text, amount and time. It
 * also sets three decoration views whose visibility follows the flags ConsumeRecordActivity
 * computed, so rows of one month join into a block.
 */
package com.example.beitian.ui.activity.user.consumerecord;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.Record;
import com.example.beitian.utils.TimeUtil;

public class ConsumeRecordAdapter extends BaseQuickAdapter<Record, BaseViewHolder> {

    public ConsumeRecordAdapter() {
        super(R.layout.item_consume_record);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Record item) {
        LinearLayout top = helper.getView(R.id.top);
        TextView line = helper.getView(R.id.line);
        TextView bottom = helper.getView(R.id.bottom);

        helper.setText(R.id.month, item.getMonth() + "月");
        helper.setText(R.id.content, item.getConsumeRecord().getOrderBody());
        TextView money = helper.getView(R.id.money);
        // With no fee, the row shows a minus sign, recycleNum and 个; otherwise it shows the fee
        // and 元.
        if (item.getConsumeRecord().getFee() == null) {
            money.setText("-" + item.getConsumeRecord().getRecycleNum() + "个");
        } else {
            money.setText("-" + item.getConsumeRecord().getFee() + "元");
        }
        // The row time leaves out the year, as the month header does.
        helper.setText(R.id.time, TimeUtil.timeStamp2Date(item.getConsumeRecord().getCreateTime(), "MM-dd HH:mm:ss"));

        // Each flag sets both VISIBLE and GONE because row views are reused and would keep the
        // previous record's visibility.
        if (item.isShowTop()) {
            top.setVisibility(View.VISIBLE);
        } else {
            top.setVisibility(View.GONE);
        }

        if (item.isShowLine()) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        if (item.isShowBottom()) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
    }
}
