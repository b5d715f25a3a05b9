/*
 * Lets the user edit a team notice. The current text arrives in the message extra and is shown in
 * an editable field with a live character counter. On submit the text is sent with teamid and name
 * through the presenter. On success it is posted as a TeamNoticeEvent and the screen closes.
 */
package com.example.beitian.ui.activity.im.editnotice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.Event.TeamNoticeEvent;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Opened through this route path; callers pass teamid, name and message as string extras.
 */
@Route(path = "/youduo/edit/team/notice")
public class EditnoticeActivity extends MVPBaseActivity<EditnoticeContract.View,EditnoticePresenter> implements EditnoticeContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_notice)
    EditText et_notice;
    @Autowired(name = "message")
    String message;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @Autowired(name = "teamid")
    String teamid;
    @Autowired(name = "name")
    String name;
    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_notice;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        tv_title.setText("编辑公告");
        // A null or empty message leaves the field blank.
        if(!TextUtils.isEmpty(message)){
            et_notice.setText(message);
        }
        et_notice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter changes only on edits, because setText ran before this listener was
                // added, so pre-filled text is not counted until the first change. With 12
                // characters it reads 12/300.
                tv_num.setText(et_notice.getText().toString().length()+"/300");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onBackClick(){
        finish();
    }

    @OnClick({R.id.tv_submit})
    public void onSubmitClick(){
        String notice = et_notice.getText().toString();
        // The text goes to the presenter unchecked, so an empty notice is sent as an empty string.
        mPresenter.editNotice(notice,teamid,name);
    }

    @Override
    public void editSuccess() {
        // The field is read again here, so the event carries whatever the field holds when the
        // reply arrives.
        EventBus.getDefault().post(new TeamNoticeEvent(et_notice.getText().toString()));
        finish();
    }
}
