/*
 * Lets a user set a new password using a phone number and a verification code. A tap on the code
 * button checks the phone and asks the presenter for a code; codeSuccess then starts a 60-second
 * countdown that shows the remaining seconds on the button and, through onTimeDown, blocks further
 * requests until onFinish resets it. Submit validates phone, code, password and confirmation
 * before passing all four values to the presenter, and setSuccess closes the screen. Two eye
 * buttons switch each password field between masked and plain text.
 */
package com.example.beitian.ui.activity.forgetpass;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;

@Route(path = "/youduo/forget")
public class ForgetPassActivity extends MVPBaseActivity<ForgetPassContract.View, ForgetPassPresenter>
        implements ForgetPassContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.iv_pass_eye)
    ImageView iv_pass_eye;
    @BindView(R.id.et_again_pass)
    EditText et_again_pass;
    @BindView(R.id.iv_again_eye)
    ImageView iv_again_eye;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setTitle("设置新密码");
        tv_title.setText("设置新密码");
        // Created but not started here; codeSuccess starts it only after the code request
        // succeeds. 60000 ms with 1000 ms ticks.
        timeCount = new TimeCount(60000, 1000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    /**
     * Whether each password field currently shows its text; both start false, and each eye button
     * flips its own flag.
     */
    boolean eyeOpen;
    boolean eyeAgainOpen;
    TimeCount timeCount;
    /**
     * True while the countdown runs: set in codeSuccess, cleared in onFinish, and checked by
     * onCodeClick.
     */
    boolean onTimeDown;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.iv_pass_eye)
    public void onEyeClick() {
        eyeOpen = !eyeOpen;
        // Changing the input type switches the field between plain and masked display, and the
        // icon follows the new state.
        if (eyeOpen) {
            iv_pass_eye.setImageResource(R.drawable.open_eye);
            et_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_pass_eye.setImageResource(R.drawable.close_eye);
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.iv_again_eye)
    public void onAgainEyeClick() {
        eyeAgainOpen = !eyeAgainOpen;
        if (eyeAgainOpen) {
            iv_again_eye.setImageResource(R.drawable.open_eye);
            et_again_pass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_again_eye.setImageResource(R.drawable.close_eye);
            et_again_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        // Ignores taps during the countdown, so no second code is requested before the 60 seconds
        // are up.
        if (onTimeDown) {
            return;
        }
        String phone = et_phone.getText().toString();
        // Only a length of at least 11 is checked: "12345678901" reaches the presenter, while
        // "1234" shows the toast.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            mPresenter.getCode(phone);
        } else {
            ToastUtil.show("请输入完整手机号");
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSubimtClick() {
        String phone = et_phone.getText().toString();
        String code = et_code.getText().toString();
        String pass = et_pass.getText().toString();
        String pass2 = et_again_pass.getText().toString();
        // Checks run in order and stop at the first failure: phone at least 11 characters, code at
        // least 4, password at least 6, then both passwords equal. With a valid phone and code
        // "12", only the code message appears and the password is never examined.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入完整的手机号");
            return;
        }

        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }

        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return;
        }
        if (!TextUtils.equals(pass, pass2)) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }
        // Both passwords are sent even though they are already equal; the presenter hashes each
        // one.
        mPresenter.setPassword(phone, pass, pass2, code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView has created the timer.
        if (timeCount != null)
            timeCount.cancel();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // l is the milliseconds left, and integer division gives whole seconds: 59400 ms shows
            // "59秒".
            tv_code.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the button label and clears the flag, so codes can be requested again.
            tv_code.setText("发送验证码");
            onTimeDown = false;
        }
    }

    @Override
    public void codeSuccess() {
        // The flag is set before the countdown starts, so any tap from now on is ignored.
        onTimeDown = true;
        timeCount.start();
    }

    @Override
    public void setSuccess() {
        // Called by the presenter once the password update succeeds, after it has shown the
        // success toast.
        finish();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}
