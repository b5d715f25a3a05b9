/*
 * Shows an incoming friend request as a prompt with the requester's avatar and name, plus reject
 * and accept buttons. Either button sends the decision through the presenter with friendid. The
 * screen closes only when the presenter calls veriftSuccess, which first posts VerifyFriendEvent
 * to EventBus subscribers. The back key is swallowed, so the prompt stays up until that callback.
 */
package com.example.beitian.ui.activity.addfriendtips;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.Event.VerifyFriendEvent;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.BitmapUtil;
import com.example.beitian.utils.ViewBgUtils;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/youduo/add/friend/tips")
public class AddFriendTipsActivity extends MVPBaseActivity<AddFriendTipsContract.View,
        AddFriendTipsPresenter> implements AddFriendTipsContract.View {
    @Autowired
    String name;
    @Autowired
    String header;
    @Autowired
    String friendid;

    @BindView(R.id.ll_parent)
    RelativeLayout llParent;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.tv_submit)
    TextView tv_submit;




    @Override
    protected int getLayoutId() {
        return R.layout.dialog_friend_notice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        llParent.setBackgroundResource(0);//去掉布局背景
        ViewBgUtils.setBg(tv_fail, "#ffffff", "#716AF3", 2, 3);
        // A null name is joined as the literal text null ahead of the fixed prompt text.
        tv_content.setText(name+"请求添加您为好友");
        BitmapUtil.showRadiusImage(getContext(), header, R.drawable.user_icon, 100, iv_header);
    }




    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }


    @OnClick(R.id.tv_fail)
    public void onFailClick() {
        // false means reject and true means accept. Both buttons share the same request path.
        mPresenter.addFriend(friendid,false);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        mPresenter.addFriend(friendid,true);
    }

    @Override
    public void veriftSuccess() {
        // The event is posted before finish, so subscribers hear of it even though this screen
        // then closes.
        EventBus.getDefault().post(new VerifyFriendEvent());
        finish();
    }

    /**
     * The empty override leaves out the super call, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
