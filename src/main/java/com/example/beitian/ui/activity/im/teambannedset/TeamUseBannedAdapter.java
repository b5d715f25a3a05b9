/*
 * Binds each TeamUser to a grid cell showing a rounded avatar, a name cut to five characters, and
 * an icon chosen by the user's banned flag. The mute screen uses this adapter for both of its
 * grids, and only the flag on each item decides whether the icon offers to add or remove a mute.
 */
package com.example.beitian.ui.activity.im.teambannedset;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.utils.BitmapUtil;

import java.util.List;

public class TeamUseBannedAdapter extends BaseQuickAdapter<TeamUser, BaseViewHolder> {
    Context mContext;

    public TeamUseBannedAdapter(Context context, @Nullable List<TeamUser> data) {
        super(R.layout.team_user_banned_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUser item) {
        ImageView imageView = helper.getView(R.id.iv_header);
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 50, imageView);
        ImageView iv_select = helper.getView(R.id.iv_select);
        // Set visible on every bind so that a recycled cell always shows the icon.
        iv_select.setVisibility(View.VISIBLE);
        if (item.isBanned()) {//已经被禁言的要去掉禁言
            iv_select.setImageResource(R.drawable.banned_remove);
        } else {//添加禁言
            iv_select.setImageResource(R.drawable.banned_set);
        }
        String name = item.getUsername();
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            // Names over five characters keep the first five and add an ellipsis, so "Alexander"
            // becomes "Alexa…". Null or empty names show as blank.
            if (name.length() > 5) {
                name = name.substring(0, 5) + "…";
            } else {
                name = item.getUsername();
            }
        }

        helper.setText(R.id.tv_name, name);
    }
}
