/*
 * Binds TeamUser items into the team_data_user_item layout, choosing each item's avatar and click
 * destination. Every item is one of three kinds, checked in the same order both when drawing and
 * on click: an add-user entry, a delete-user entry, or an ordinary member. The teamid given to the
 * constructor and the name stored by setTeamName are read only when a click builds its ARouter
 * route.
 */
package com.example.beitian.ui.activity.im.teamdata;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.utils.BitmapUtil;
import com.example.commen.ARouteConfig;

import java.util.List;

public class TeamUserAdapter extends BaseQuickAdapter<TeamUser, BaseViewHolder> {

  Context mContext;
  String teamid;
  String teamName;

  public TeamUserAdapter(Context context, @Nullable List<TeamUser> data, String teamid) {
    super(R.layout.team_data_user_item, data);
    this.mContext = context;
    this.teamid = teamid;
  }

  public void setTeamName(String s) {
    teamName = s;
  }

  @Override
  protected void convert(BaseViewHolder helper, TeamUser item) {

    ImageView iv_header = helper.getView(R.id.iv_header);
    if (item.isAddUser()) {
      iv_header.setImageResource(R.drawable.add_user);
    } else if (item.isDelUser()) {
      iv_header.setImageResource(R.drawable.del_user);
    } else {
      // Ordinary members get their head image drawn with a radius of 50, falling back to
      // user_icon.
      BitmapUtil.showRadiusImage(mContext, item.getHeadImage(), R.drawable.user_icon, 50,
          iv_header);
    }

    // Long names are shortened to their first characters plus an ellipsis
    String s = item.getUsername();
    // Worked case: a 6-character name passes the length > 5 test and shows as its first 4
    // characters plus the ellipsis, while a 5-character name is shown whole.
    helper.setText(R.id.tv_name, TextUtils.isEmpty(s) ? ""
        : (s.length() > 5 ? s.substring(0, 4) + "…" : item.getUsername()));

    LinearLayout ll_bg = helper.getView(R.id.ll_bg);
    // A new listener is set on every bind, replacing the one a recycled holder carried, so the
    // click always acts on the item now shown.
    ll_bg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (item.isAddUser()) {
          ARouter.getInstance().build(ARouteConfig.getAddTeamUser(teamid,teamName)).navigation();
        } else if (item.isDelUser()) {
          ARouter.getInstance().build(ARouteConfig.getTeamUser(teamid, true)).navigation();
        } else {
          ARouter.getInstance().build(ARouteConfig.getUserMessage(item.getUserid())).navigation();
        }
      }
    });
  }
}
