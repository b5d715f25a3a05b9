/*
 * Lists a team's members in a five-column grid and, in edit mode, lets the user select and remove
 * them. initView asks the presenter for members, and each setDetail refills the shared data list
 * and attaches a new adapter. The list and select-all act on the select flags of the TeamUser
 * objects in data. Submit joins the selected ids with commas and asks for confirmation before the
 * presenter removes them. On success the screen posts TeamUserRemove and reloads.
 */
package com.example.beitian.ui.activity.im.teamuser;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.beitian.Event.TeamUserRemove;
import com.example.beitian.R;
import com.example.beitian.entity.TeamUser;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.MessageDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/team/user")
public class TeamuserActivity extends MVPBaseActivity<TeamuserContract.View, TeamuserPresenter> implements TeamuserContract.View, BaseQuickAdapter.OnItemClickListener {
    @Autowired
    String teamid;
    @Autowired
    boolean edit;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_user)
    RecyclerView rv_user;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * The same list object is cleared and refilled on each load and handed to every new adapter.
     */
    ArrayList<TeamUser> data=new ArrayList<>();
    TeamUserSetAdapter mAdapter;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mPresenter.getDetail(teamid);
        // Five members per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,5);
        rv_user.setLayoutManager(layoutManager);

    }

    /**
     * Returns false for the base title bar; the layout supplies its own title, back and right
     * views.
     */
    protected boolean haveTitleBar() {
        return false;
    }
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_user;
    }

    /**
     * A null or empty result leaves the grid empty. The title carries the count, e.g. three
     * members give "团成员（3)". A fresh adapter is attached on each call and gets the current edit
     * flag.
     */
    @Override
    public void setDetail(ArrayList<TeamUser> chatUsers) {
        data.clear();
        if(chatUsers!=null&&chatUsers.size()>0){
            data.addAll(chatUsers);
        }
        if(edit){
            tv_submit.setVisibility(View.VISIBLE);
            tv_right.setText("全选");
        }else{
            // Outside edit mode the right view gets empty text but still has its click listener.
            tv_right.setText("");
            tv_submit.setVisibility(View.GONE);
        }
        tv_title.setText("团成员（"+data.size()+")");
        mAdapter = new TeamUserSetAdapter(TeamuserActivity.this,data);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setEdit(edit);
        rv_user.setAdapter(mAdapter);
    }

    @Override
    public void removeSuccess() {
        // Notifies subscribers of the removal, then reloads so the grid drops removed members.
        EventBus.getDefault().post(new TeamUserRemove());
        mPresenter.getDetail(teamid);
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        // data stays empty until the first setDetail, which also creates mAdapter, so this return
        // also keeps mAdapter from being used while null.
        if(data==null||data.size()==0){
            return;
        }
        // Marks every member selected; a second press does not clear them.
        for(int m=0;m<data.size();m++){
            data.get(m).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(data==null||data.size()==0){
            return;
        }
        // Ignores positions past the end of data.
        if(position>data.size()-1){
            return;
        }
        // Flips the tapped member's flag. This also happens outside edit mode, where the mark is
        // hidden.
        data.get(position).setSelect(!data.get(position).isSelect());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        String id="";
        // Members 7 and 9 selected give "7,9,". With no selection id stays empty and the method
        // returns before any dialog.
        for(int m=0;m<data.size();m++){
            if(data.get(m).isSelect()){
                id=id+data.get(m).getUserid()+",";
            };
        }
        if(TextUtils.isEmpty(id)){
            return;
        }
        // Drops the trailing comma: "7,9," becomes "7,9".
        String finalId = id.substring( 0,id.length() - 1);
        new MessageDialog.Builder(TeamuserActivity.this)
                .setMsg("确定删除成员吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onSbumitClick(BaseDialog dialog) {
                        // Removal is requested only after confirmation; both buttons dismiss the
                        // dialog.
                        mPresenter.removePople(teamid, finalId);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
