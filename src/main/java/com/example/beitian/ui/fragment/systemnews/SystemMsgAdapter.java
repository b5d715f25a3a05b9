/*
 * Binds each SystemMsgVo to a system_msg_item row: an optional day header, title, time, body, a
 * read-state label and a tap target that routes by message type. The header depends on the isTitle
 * flag, which SystemnewsFragment.setData computes before notifying the adapter; the adapter only
 * reads it.
 */
package com.example.beitian.ui.fragment.systemnews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.SystemMsgVo;
import com.example.beitian.utils.TimeUtil;
import com.example.commen.ARouteConfig;

import java.util.List;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgVo, BaseViewHolder> {

    /**
     * Used only to resolve the status label colors.
     */
    Context mContext;

    public SystemMsgAdapter(Context context, @Nullable List<SystemMsgVo> data) {
        super(R.layout.system_msg_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgVo item) {
        TextView tvDate = helper.getView(R.id.tv_date);
        // Rows are recycled, so both branches set visibility; GONE lets rows without a header take
        // no space.
        if (item.isTitle()) {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(TimeUtil.timeStamp2Date(item.getCreateTime(), "yyyy-MM-dd"));
        } else {
            tvDate.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.getMsgTitle())
                .setText(R.id.tv_time, TimeUtil.timeStamp2Date(item.getCreateTime(), "MM-dd HH:mm:ss"))
                .setText(R.id.tv_content, item.getMsgContent());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only isread == 0 counts as unread; any other value shows the grey label.
        if (item.getIsread() == 0) {
            // 未查看
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_526eff));
            tvStatus.setText("查看详情");
        } else {
            // 已查看
            tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_c6c6c6));
            tvStatus.setText("已查看");
        }
        // A new listener is set on each bind, so it always captures the item this row currently
        // shows.
        helper.getView(R.id.rl_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the detail route, type 2 a conversation route with fixed arguments,
                // type 3 the comment route; any other type ignores the tap.
                if (item.getType() == 1) {
                    ARouter.getInstance().build(ARouteConfig.getSystemMsgDetail(item.getMsgTitle(), item.getCreateTime(), item.getMsgContent())).navigation();
                } else if (item.getType() == 2) {
                    ARouter.getInstance().build(
                            ARouteConfig.getConversation("-1", "客服中心", "asfadfadfa", "SysAutoService", "http://assets.example/sys/log/log_120_120.png")
                    ).navigation();
                } else if (item.getType() == 3) {
                    ARouter.getInstance().build(ARouteConfig.getCommentMe()).navigation();
                }
            }
        });
    }

}
