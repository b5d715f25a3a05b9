/*
 * Collects the phone, password, confirmation and verification code, checks them locally, and hands
 * them to RegisterPresenter for the network calls. A code request goes from onCodeClick to the
 * presenter, and its success callback returns to codeSuccess, which starts a 60-second TimeCount.
 * While that countdown runs, onTimeDown blocks further requests. The eye icons toggle password
 * visibility, iv_check toggles agreement consent, and onDestroy cancels the timer so it never
 * writes to a destroyed view.
 */
package com.example.beitian.ui.fragment.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.example.commen.ARouteConfig;

public class RegisterFragment extends MVPBaseFragment<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.et_phone)
    EditText et_phone;

    @BindView(R.id.et_pass)
    EditText et_pass;

    @BindView(R.id.iv_pass_eye)
    ImageView iv_pass_eye;
    /**
     * Whether et_pass currently shows plain text; it starts false, so the first tap reveals the
     * text.
     */
    boolean eyeOpen;

    @BindView(R.id.et_again_pass)
    EditText et_again_pass;

    @BindView(R.id.iv_again_eye)
    ImageView iv_again_eye;
    /**
     * The same toggle state for et_again_pass, independent of eyeOpen.
     */
    boolean eyeAgainOpen;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.tv_code)
    TextView tv_code;

    @BindView(R.id.iv_check)
    ImageView iv_check;
    /**
     * Agreement consent; it starts unchecked, and registration is refused while it is false.
     */
    boolean check;

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewBgUtils.setBg(tv_next, "#FF8A58", 40);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns, so only one
     * message appears per tap. For example, a 10-digit phone stops at the first check even if the
     * password is also short.
     */
    @OnClick(R.id.tv_next)
    public void onNextClcik() {
        String phone = et_phone.getText().toString();
        String pass = et_pass.getText().toString();
        String againPass = et_again_pass.getText().toString();
        String code = et_code.getText().toString();

        // Only a minimum length is enforced: 11 or more characters pass, so a 12-character entry
        // is accepted.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入完整的手机号");
            return;
        }

        // Passwords need at least 6 characters, so 5 fails here.
        if (TextUtils.isEmpty(pass) || pass.length() < 6) {
            ToastUtil.show("请输入正确的密码");
            return;
        }

        // TextUtils.equals compares content. Because pass is already non-empty at this point, an
        // empty confirmation fails here.
        if (!TextUtils.equals(pass, againPass)) {
            ToastUtil.show("两次输入密码不一致");
            return;
        }

        // Codes need at least 4 characters.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtil.show("请输入正确的验证码");
            return;
        }

        if (!check) {
            ToastUtil.show("请先勾选页面下方的《用户使用协议》和《隐私政策》");
            return;
        }
        // againPass is sent as well, although it equals pass by now; the presenter hashes both.
        mPresenter.register(phone, pass, againPass, code);
    }

    @OnClick(R.id.iv_pass_eye)
    public void onEyeClick() {
        eyeOpen = !eyeOpen;

        if (eyeOpen) {
            iv_pass_eye.setImageResource(R.drawable.open_eye);
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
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
            et_again_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_again_eye.setImageResource(R.drawable.close_eye);
            et_again_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @OnClick(R.id.iv_check)
    public void onCheckClick() {
        check = !check;
        if (check) {
            iv_check.setImageResource(R.drawable.check_select);
        } else {
            iv_check.setImageResource(R.drawable.check_unselece);
        }
    }

    /**
     * True from codeSuccess until TimeCount finishes, which stops a resend during the countdown.
     */
    boolean onTimeDown;
    TimeCount timeCount;

    @OnClick(R.id.tv_code)
    public void onCodeClick() {
        // Returns silently while the countdown runs, before the phone field is even read.
        if (onTimeDown) {
            return;
        }

        String phone = et_phone.getText().toString();

        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入完整手机号");
            return;
        }
        // The countdown does not start here. It begins only if the presenter reports success, so a
        // failed request leaves the button usable.
        mPresenter.getCode(phone);
    }

    /**
     * Countdown that writes the remaining seconds into tv_code. When it finishes, it restores the
     * label and clears onTimeDown.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction: with 59400 ms remaining, the label shows 59
            // followed by the seconds suffix.
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv_code.setText("发送验证码");
            onTimeDown = false;
        }
    }

    @OnClick(R.id.tv_agr1)
    public void onAgr1Click() {
        ARouter.getInstance().build(ARouteConfig.getWeb("https://agreement-host.example/mobile/userAgreement.html")).navigation();
    }

    @OnClick(R.id.tv_agr2)
    public void onAgr2Click() {
        ARouter.getInstance().build(ARouteConfig.getWeb("https://agreement-host.example/mobile/privacyRule.html")).navigation();
    }

    @Override
    public void codeSuccess() {
        onTimeDown = true;
        // 60000 ms in total with a tick every 1000 ms, giving roughly one label update per second.
        timeCount = new TimeCount(60 * 1000, 1000);
        timeCount.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise write to
        // tv_code after the fragment is gone. The null check covers the case where no code was
        // ever sent.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
