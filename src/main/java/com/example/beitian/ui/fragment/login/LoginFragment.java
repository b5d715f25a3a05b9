/*
 * Login screen with two modes, switched by code_login: phone plus SMS code, or account plus
 * password. Text watchers on all four inputs call loginStatus, which recolours the login button
 * from the active mode's rules. Clicks check the input again and hand it to the presenter. The
 * presenter then calls codeSuccess, which starts a 60-second countdown that blocks repeat code
 * requests, or loginSuccess, which stores or clears the remembered credentials and leaves the
 * screen. The remembered password is kept as a digest and restored into the field, so passMd5 must
 * tell a restored digest from a freshly typed password.
 */
package com.example.beitian.ui.fragment.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.beitian.R;
import com.example.beitian.ui.mvp.MVPBaseFragment;
import com.example.beitian.utils.DisplayUtil;
import com.example.beitian.utils.MD5Util;
import com.example.beitian.utils.SharedPreUtil;
import com.example.beitian.utils.ToastUtil;
import com.example.beitian.utils.UserUtil;
import com.example.beitian.utils.ViewBgUtils;
import com.example.commen.ARouteConfig;

//登录
public class LoginFragment extends MVPBaseFragment<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_change)
    TextView tv_change;

    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;

    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.et_user)
    EditText et_user;

    @BindView(R.id.iv_check)
    ImageView iv_check;

    /**
     * False means account/password mode. showLayout, loginStatus, onLoginClick and loginSuccess
     * all read this flag, so any change to it must be followed by showLayout.
     */
    boolean code_login = false;//验证码登录
    TimeCount timeCount;//定时器
    /**
     * Set by codeSuccess and cleared by TimeCount.onFinish; while it is true, getCode returns
     * without sending a request.
     */
    boolean onTimeDown = false;//倒计时
    boolean eyeOpen = false;
    /**
     * Starts false on every creation, even when credentials were restored, so unless the box is
     * ticked again the next successful login clears what was stored.
     */
    boolean remember_pass = false;//是否记住密码
    String rememberedPass;//记住的密码的MD5，框内仍是它时原样发送


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void handleIntent(Bundle bundle) {
    }

    /**
     * Runs once the views are bound: it applies the default password layout, attaches the
     * watchers, then restores the saved account and digest.
     */
    @Override
    protected void initView(Bundle bundle) {
        // showLayout calls loginStatus straight away, so this colour is recomputed at once.
        ViewBgUtils.setBg(tv_login, "#FF8A58", 40);
        showLayout();
        // Each watcher re-runs the whole check for the current mode, not just the edited field, so
        // typing in a hidden field also recomputes the button.
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_pass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // setText fires the watchers just attached, so the button colour already reflects the
        // restored values.
        et_user.setText(SharedPreUtil.getString("user", "phone"));
        rememberedPass = SharedPreUtil.getString("user", "pass");
        et_pass.setText(rememberedPass);
    }

    @OnClick(R.id.tv_agr1)
    public void onAgr1Click() {
        ARouter.getInstance().build(ARouteConfig.getWeb("https://agreement-host.example/mobile/userAgreement.html")).navigation();
    }

    @OnClick(R.id.tv_agr2)
    public void onAgr2Clcik() {
        ARouter.getInstance().build(ARouteConfig.getWeb("https://agreement-host.example/mobile/privacyRule.html")).navigation();
    }

    //切换验证码和账号密码登陆
    @OnClick(R.id.tv_change)
    public void onChangeClick() {
        code_login = !code_login;
        showLayout();
    }

    //获取验证码
    @OnClick(R.id.tv_code)
    public void getCode() {
        // While the countdown runs, a tap does nothing. The phone check only counts characters:
        // "1380013800" (10) is rejected, while 11 or more of any characters pass.
        if (onTimeDown) return;
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtil.show("请输入完整手机号");
            return;
        }
        mPresenter.getCode(phone);

    }

    //登录
    @OnClick(R.id.tv_login)
    public void onLoginClick() {

        // These checks repeat loginStatus's rules; if they are changed, change both, or the button
        // colour will disagree with what a click accepts.
        if (code_login) {
            //验证码登录
            String phone = et_phone.getText().toString();
            String code = et_code.getText().toString();
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                ToastUtil.show("请输入完整手机号");
                return;
            }
            if (TextUtils.isEmpty(code) || code.length() < 4) {
                ToastUtil.show("请输入完整验证码");
                return;
            }
            // The code is sent as typed; the presenter supplies the password value for this mode.
            mPresenter.loginCode(phone, code);
        } else {
            //账号密码登录
            String phone = et_user.getText().toString();
            String pass = et_pass.getText().toString();
            // Account mode accepts any non-empty name, not only an 11-digit phone number.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入完整手机号或用户名");
                return;
            }
            // A restored digest is longer than 6 characters, so it passes this check without being
            // retyped.
            if (TextUtils.isEmpty(pass) || pass.length() < 6) {
                ToastUtil.show("请输入完整密码");
                return;
            }
            // passMd5 decides whether the field text still needs hashing.
            mPresenter.loginPass(phone, passMd5());
        }
    }

    //睁眼/闭眼
    @OnClick(R.id.iv_eye)
    public void onEyeClick() {
        eyeOpen = !eyeOpen;
        if (eyeOpen) {
            iv_eye.setImageResource(R.drawable.open_eye);
            // The visible-password variation shows the text; switching back to the password
            // variation masks it again.
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            iv_eye.setImageResource(R.drawable.close_eye);
            et_pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * If the field still holds the digest restored in initView, it is already hashed and is
     * returned unchanged. Otherwise the typed text is hashed. Example: restored digest D left
     * untouched sends D; typing "abc123" sends md5("abc123").
     */
    private String passMd5() {
        String pass = et_pass.getText().toString();
        return pass.equals(rememberedPass) ? pass : MD5Util.md5(pass);
    }

    /**
     * Sets the not-ready colour first and returns early on the first failed check, so the ready
     * colour appears only when every check passes. It only colours the button and never disables
     * it; onLoginClick validates on its own.
     */
    private void loginStatus() {
        if (code_login) {
            String phone = et_phone.getText().toString();
            String code = et_code.getText().toString();
            ViewBgUtils.setBg(tv_login, "#d8d8d8", 40);
            if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                return;
            }
            if (TextUtils.isEmpty(code) || code.length() < 4) {
                return;
            }
            ViewBgUtils.setBg(tv_login, "#FF8A58", 40);
        } else {
            String phone = et_user.getText().toString();
            String pass = et_pass.getText().toString();
            ViewBgUtils.setBg(tv_login, "#d8d8d8", 40);
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            if (TextUtils.isEmpty(pass) || pass.length() < 6) {
                return;
            }
            ViewBgUtils.setBg(tv_login, "#FF8A58", 40);

        }
    }

    //忘记密码
    @OnClick(R.id.forget_pass)
    public void onForgetClick() {
        ARouter.getInstance().build(ARouteConfig.getFroget()).navigation();
    }

    //记住密码
    @OnClick(R.id.iv_check)
    public void onCheckClick() {
        remember_pass = !remember_pass;
        if (remember_pass)
            iv_check.setImageResource(R.drawable.check_select);
        else
            iv_check.setImageResource(R.drawable.check_unselece);
    }

    /*显示用户名登录,验证码登录布局*/
    private void showLayout() {
        // The cast requires ll_layout's parent to be a RelativeLayout. The height is changed on
        // the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_layout.getLayoutParams();
        if (code_login) {
            // The code form gets a 220dp card and the password form a 270dp card, and only the
            // active form is visible.
            layoutParams.height = DisplayUtil.dipToPixel(220);
            // The toggle label names the mode the user can switch to, not the current one.
            tv_change.setText("使用账号登录");
            ll_code.setVisibility(android.view.View.VISIBLE);
            ll_pass.setVisibility(android.view.View.GONE);
        } else {
            layoutParams.height = DisplayUtil.dipToPixel(270);
            tv_change.setText("使用验证码登录");
            ll_pass.setVisibility(android.view.View.VISIBLE);
            ll_code.setVisibility(android.view.View.GONE);
        }
        // The two modes have different rules, so the button colour must be recomputed after each
        // switch.
        loginStatus();
    }

    @Override
    public void codeSuccess() {
        onTimeDown = true;
        // 60000 ms total with 1000 ms ticks gives about 60 label updates. A new timer is made for
        // each success, and onTimeDown stops a second request while one is running.
        timeCount = new TimeCount(60000, 1000);
        timeCount.start();
    }

    @Override
    public void loginSuccess() {
        // Credentials are stored only after a password-mode login with the box ticked, and the
        // stored password is the digest from passMd5. Any other login, code logins included,
        // blanks both keys.
        if (!code_login && remember_pass) {
            SharedPreUtil.putValue("user", "phone", et_user.getText().toString());
            SharedPreUtil.putValue("user", "pass", passMd5());
        } else {
            SharedPreUtil.putValue("user", "phone", "");
            SharedPreUtil.putValue("user", "pass", "");
        }
        // passMd5 reads et_pass, so the values are saved before the activity finishes. The next
        // route is main if UserUtil.isInformation() is true, otherwise the information route.
        getActivity().finish();
        if (UserUtil.isInformation()) {
            ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        } else {
            ARouter.getInstance().build(ARouteConfig.getInformation()).navigation();
        }
    }

    /**
     * Inner class, so its callbacks write the fragment's tv_code and onTimeDown directly.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tv_code.setText("发送验证码");
            onTimeDown = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates: 42700 ms left shows "42秒".
            tv_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tv_code after the fragment is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
    }
}
