/*
 * Screen for changing the signed-in user's password: it shows the account's phone number with its
 * middle digits masked, asks the presenter to send a verification code to that number, and submits
 * the new password twice together with the code. A successful code request calls back into
 * codeSuccess, which starts a 60-second TimeCount countdown on the get-code button. The onTimeDown
 * flag, raised there and cleared in TimeCount.onFinish, blocks further code requests during the
 * countdown. Submitting checks the input locally before calling the presenter, whose success
 * callback setSuccess closes the screen.
 */
package com.example.beitian.ui.activity.user.modifypwd;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

@Route(path = "/youduo/user/modifypwd")
public class ModifyPwdActivity extends MVPBaseActivity<ModifyPwdContract.View, ModifyPwdPresenter>
        implements ModifyPwdContract.View, OnTitleBarListener {

    @BindView(R.id.title_tb)
    TitleBar titleTb;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.et_code)
    ClearEditText mCode;

    @BindView(R.id.get_code)
    SuperButton getCode;

    @BindView(R.id.et_pass)
    ClearEditText etPass;

    @BindView(R.id.iv_pass_eye)
    ImageView ivPassEye;

    @BindView(R.id.et_re_pass)
    ClearEditText etRePass;

    @BindView(R.id.iv_pass_re_eye)
    ImageView ivPassReEye;

    /**
     * Created in initView and started only by codeSuccess; onDestroy cancels it.
     */
    TimeCount timeCount;//获取验证码、

    /**
     * Set by codeSuccess, cleared by TimeCount.onFinish.
     */
    boolean onTimeDown;//是否正在获取验证码

    /**
     * Whether each password field currently shows plain text; both start false, so the first tap
     * on an eye reveals the text.
     */
    boolean eyeOpen, eyeAgainOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        String mobile = UserUtil.getUser().getPhonenumber();
        // Keeps the first three and last two digits of an 11-digit run and masks the middle six,
        // e.g. 12345678901 becomes 123******01; a number with no such run is shown unchanged.
        mobile = mobile.replaceAll("(\\d{3})\\d{6}(\\d{2})", "$1******$2");
        phone.setText(mobile);

        //定义验证码倒计时类
        timeCount = new TimeCount(60000, 1000);

        titleTb.setOnTitleBarListener(this);

    }

    @OnClick(R.id.get_code)
    public void onGetCodeClicked() {
        // While the countdown runs, taps on the button are ignored.
        if (onTimeDown) {
            return;
        }
        // The code goes to the stored account number, not to the masked text shown on screen.
        mPresenter.getCode(UserUtil.getUser().getPhonenumber());
    }


    @OnClick(R.id.iv_pass_eye)
    public void onIvPassEyeClicked() {
        eyeOpen = !eyeOpen;
        // Swaps both the icon and the input type so the field and the eye stay in step.
        if (eyeOpen) {
            ivPassEye.setImageResource(R.drawable.open_eye);
            etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivPassEye.setImageResource(R.drawable.close_eye);
            etPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.iv_pass_re_eye)
    public void onIvPassReEyeClicked() {
        eyeAgainOpen = !eyeAgainOpen;
        if (eyeAgainOpen) {
            ivPassReEye.setImageResource(R.drawable.open_eye);
            etRePass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            ivPassReEye.setImageResource(R.drawable.close_eye);
            etRePass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        String code = mCode.getText().toString();
        String password = etPass.getText().toString();
        String rePassword = etRePass.getText().toString();

        // A code shorter than four characters, such as 123, and a password shorter than six are
        // rejected with a toast before any request is made.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return;
        }
        // TextUtils.equals compares the two texts by content.
        if (!TextUtils.equals(password, rePassword)) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }

        // Both copies are passed on; the presenter hashes each one before sending.
        mPresenter.setPassword(UserUtil.getUser().getPhonenumber(), password, rePassword, code);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from writing to the button after the screen is gone; the null check
        // covers a destroy that happens before initView has run.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    @Override
    public void codeSuccess() {
        // Raised before start so a tap during the first tick is already blocked.
        onTimeDown = true;
        timeCount.start();
    }

    @Override
    public void setSuccess() {
        // Closes the screen once the presenter reports that the new password was saved.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // ModifyPwdActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onLeftClick(View v) {
        // The title bar's left button leaves without submitting.
        finish();
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    //定义倒计时类
    class TimeCount extends CountDownTimer {


        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates, so 59500 ms left shows as 59s.
            getCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            getCode.setText("重新获取");
            // Lets the user request a new code once the minute is over.
            onTimeDown = false;
        }
    }


}
