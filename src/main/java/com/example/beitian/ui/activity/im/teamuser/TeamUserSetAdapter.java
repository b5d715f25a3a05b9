/*
 * Fills grid cells with a member's rounded avatar, a shortened name and a selection mark. The edit
 * flag decides whether marks show. Each TeamUser's own select flag chooses the selected or
 * unselected icon, so the selection lives on the list items the adapter shares with its caller.
 */
package com.example.beitian.ui.activity.im.teamuser;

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

public class TeamUserSetAdapter extends BaseQuickAdapter<TeamUser, BaseViewHolder>  {
    Context mContext;
    /**
     * False until setEdit is called. setEdit does not redraw, so call it before the adapter is
     * attached or refresh afterwards.
     */
    boolean edit;
    public TeamUserSetAdapter(Context mContext, @Nullable List<TeamUser> data) {
        super(R.layout.team_user_item,data);
        this.mContext=mContext;
    }
    public void setEdit(boolean isEdit){
        this.edit=isEdit;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamUser item) {
        ImageView userIcon = helper.getView(R.id.iv_header);
        // Loads the head image with corner radius 50 and user_icon as the default drawable.
        BitmapUtil.showRadiusImage(mContext, item.getHeadImage(),R.drawable.user_icon, 50,userIcon);
        ImageView iv_select=helper.getView(R.id.iv_select);
        if(edit){
            iv_select.setVisibility(View.VISIBLE);
            if(item.isSelect()){
                iv_select.setImageResource(R.drawable.user_select);
            }else{
                iv_select.setImageResource(R.drawable.user_unselect);
            }
        }else{
            // With edit off, marks are hidden even for items whose select flag is set.
            iv_select.setVisibility(View.GONE);
        }

        // Long names are cut to their first five characters
        String name = item.getUsername();
        // "abcdefg" shows as "abcde…", "abc" shows unchanged, and a null or empty name shows as
        // "".
        helper.setText(R.id.tv_name,TextUtils.isEmpty(name)?"":(name.length()>5?name.substring(0,5)+"…":item.getUsername()));

    }
}
