/*
 * Shows a screen where the user types a house name. Submit checks that the field is not empty and
 * passes the name to the presenter. When the presenter reports success, the returned HouseMessage
 * is posted on the default EventBus and the screen finishes. Cancel only finishes the screen.
 */
package com.example.beitian.ui.activity.im.createhouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.beitian.R;
import com.example.beitian.entity.HouseMessage;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CreatehouseActivity extends MVPBaseActivity<CreatehouseContract.View,CreatehousePresenter> implements CreatehouseContract.View {

    @BindView(R.id.et_input)
    EditText et_input;
    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        // The bound ids et_input, tv_cancel and tv_submit must exist in this layout, because the
        // binding looks each of them up as required.
        return R.layout.dialog_create_house;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }


    @OnClick({R.id.tv_cancel})
    public void onCancelClick(){
        finish();
    }

    @OnClick({R.id.tv_submit})
    public void onSubmitClick(){
        // An empty field stops here with a toast, so the presenter is never called with an empty
        // name; text made only of spaces still passes.
        if(TextUtils.isEmpty(et_input.getText().toString())){
            ToastUtil.show("请输入小屋名称");
            return;
        }
        mPresenter.createHouse(et_input.getText().toString());
    }
    @Override
    public void createSuccess(HouseMessage houseMessage) {
        // Subscribers get the new house before this screen closes.
        EventBus.getDefault().post(houseMessage);
        finish();
    }
}
