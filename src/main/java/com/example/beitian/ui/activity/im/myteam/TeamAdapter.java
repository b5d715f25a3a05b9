/*
 * Binds one team row: rounded avatar, an unread badge capped at "99+", background image, up to
 * eight overlapping member avatars, a member count, and a section icon. The icon shows only on
 * rows flagged first, and its image depends on whether the team is owned or joined, flags that
 * MyTeamPresenter sets before the list reaches this adapter.
 */
package com.example.beitian.ui.activity.im.myteam;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.TeamVo;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.DisplayUtil;
import com.example.beitian.utils.ViewBgUtils;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamVo, BaseViewHolder> {
    Context mContext;

    public TeamAdapter(Context context, @Nullable List<TeamVo> data) {
        super(R.layout.team_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamVo item) {
        ImageView iv_header = helper.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext, item.getGroupimage(), R.drawable.user_icon, 50, iv_header);
        TextView tv_num = helper.getView(R.id.tv_num);
        ViewBgUtils.setBg(tv_num, "#FF1B27", 20);
        // Zero or negative counts hide the badge; 7 shows "7", and 100 shows "99+".
        if (item.getUnReadNum() > 0) {
            if (item.getUnReadNum() > 99)
                tv_num.setText("99+");
            else
                tv_num.setText(item.getUnReadNum() + "");
            tv_num.setVisibility(View.VISIBLE);
        } else
            tv_num.setVisibility(View.GONE);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        BitmapUtil.showImage(mContext, item.getGroupbackground(), iv_bg);

        // Show up to 8 overlapping member avatars
        LinearLayout ll_user = helper.getView(R.id.ll_user);
        // Rows are recycled, so avatars left from an earlier bind must be cleared or they would
        // pile up.
        ll_user.removeAllViews();
        if (item.getGroupMemberList() != null && item.getGroupMemberList().size() > 0) {
            int num = item.getGroupMemberList().size();
            // Caps the avatars at eight; a team of 12 members shows its first 8.
            if (num > 8)
                num = 8;
            for (int i = 0; i < num; i++) {
                ImageView imageView = new ImageView(mContext);
                // The view is added before its layout params are read, because adding it to the
                // LinearLayout is what gives it LinearLayout.LayoutParams for the cast below.
                ll_user.addView(imageView);
                BitmapUtil.showRadiusImage(mContext, item.getGroupMemberList().get(i).getHeadImage(), R.drawable.user_icon, 30, imageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = DisplayUtil.dipToPixel(24);
                layoutParams.height = DisplayUtil.dipToPixel(24);
                if (i != 0) {
                    // A -5dp left margin slides each avatar after the first over the previous one,
                    // so the avatars overlap.
                    layoutParams.leftMargin = DisplayUtil.dipToPixel(-5);
                }
            }
        }
        // Same cap as the badge: 150 members gives "共99+人".
        String groupnum = item.getGroupnum() > 99 ? "99+" : item.getGroupnum() + "";
        ImageView iv_type = helper.getView(R.id.iv_type);
        if (item.isFirst())
            iv_type.setVisibility(View.VISIBLE);
        else
            iv_type.setVisibility(View.GONE);
        // The icon image is set even when the view is hidden, and owned versus joined teams get
        // different drawables.
        helper.setImageResource(R.id.iv_type, item.isMyTeam() ? R.drawable.icon_my_team : R.drawable.icon_my_add_team)
                .setText(R.id.tv_name, item.getGroupname())
                .setText(R.id.tv_msg, item.getGroupmessage())
                .setText(R.id.tv_persion, "共" + groupnum + "人");
    }
}
