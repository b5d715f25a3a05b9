/*
 * Moves the account to a new phone number in two steps: first request a verification code for the
 * new number, then submit the number and the code. A 60-second TimeCount starts only after the
 * presenter reports codeSuccess. The onTimeDown flag blocks further code requests until the
 * countdown finishes. Submit checks both inputs locally and sends the stored old number, the new
 * number and the code, and setSuccess then closes the screen.
 */
package com.example.beitian.ui.activity.user.modifyphone;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperButton;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.ui.widget.ClearEditText;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

@Route(path = "/youduo/user/modifyphone")
public class ModifyPhoneActivity extends MVPBaseActivity<ModifyPhoneContract.View, ModifyPhonePresenter> implements ModifyPhoneContract.View, OnTitleBarListener {

    @BindView(R.id.title_tb)
    TitleBar titleTb;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.new_phone)
    ClearEditText newPhone;
    @BindView(R.id.et_code)
    ClearEditText etCode;
    @BindView(R.id.get_code)
    SuperButton getCode;
    /**
     * Created once in initView with 60000 ms in total and a 1000 ms tick, and restarted each time
     * a code is sent.
     */
    TimeCount timeCount;
    /**
     * True from codeSuccess until TimeCount.onFinish; CountDownTimer calls back on the main
     * thread, where it was created, so no locking is needed.
     */
    boolean onTimeDown;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String tPhone = UserUtil.getUser().getPhonenumber();
        // Masks the middle six digits of an 11-digit run, so 13812345678 becomes 138******78; text
        // that does not match stays as it is.
        String encryptPhone = tPhone.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
        phone.setText(encryptPhone);
        timeCount = new TimeCount(60000, 1000);
        titleTb.setOnTitleBarListener(this);
    }

    @OnClick(R.id.get_code)
    public void onGetCodeClicked() {
        // Blocks a second code request while the countdown runs.
        if (onTimeDown) return;
        String mnewPhone = newPhone.getText().toString();
        // Only a minimum of 11 characters is checked, so longer input still reaches the presenter.
        if (!TextUtils.isEmpty(mnewPhone) && (mnewPhone.length() >= 11)) {
            mPresenter.getCode(mnewPhone);
        } else {
            ToastUtil.show("请输入完整手机号");
        }
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        String mnewPhone = newPhone.getText().toString();
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(mnewPhone) || mnewPhone.length() < 11) {
            ToastUtil.show("请输入完整的手机号");
            return;
        }
        // The code must have at least 4 characters.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }
        // The old number comes from the stored user, not from the masked text on screen.
        String oldPhone = UserUtil.getUser().getPhonenumber();
        mPresenter.setPhone(oldPhone, mnewPhone, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCount != null) {
            // Cancelling stops pending ticks from writing to getCode after the screen is
            // destroyed.
            timeCount.cancel();
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public void codeSuccess() {
        // The flag is set before start, so clicks are blocked from the very first tick.
        onTimeDown = true;
        timeCount.start();
    }

    @Override
    public void setSuccess() {
        finish();
    }

    /**
     * A non-static inner class, so its callbacks can update getCode and onTimeDown on the
     * enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            getCode.setText("重新获取");
            // Clearing the flag lets onGetCodeClicked send a request again.
            onTimeDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division floors the value, so 59500 ms left shows 59s.
            getCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
