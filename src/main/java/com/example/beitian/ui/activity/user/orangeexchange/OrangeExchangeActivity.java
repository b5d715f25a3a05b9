/*
 * Screen for exchanging a balance of oranges for money paid to a bank card. On start it shows the
 * two counts passed in the launching intent and asks the presenter for the exchange configuration,
 * which arrives through getConfigSuccess. Submitting checks that each of the four bank fields is
 * non-empty, then hands them to the presenter. A successful upload calls upSuccess, which starts
 * UserService and shows a success dialog whose dismissal closes the screen.
 */
package com.example.beitian.ui.activity.user.orangeexchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.example.beitian.R;
import com.example.beitian.entity.OrangeExchangeEntity;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.ExchangeSuccessDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.commen.ARouteConfig;

@Route(path = "/youduo/user/orange_exchange")
public class OrangeExchangeActivity extends MVPBaseActivity<OrangeExchangeContract.View, OrangeExchangePresenter> implements OrangeExchangeContract.View {


    @BindView(R.id.orange_num)
    TextView orangeNum;
    @BindView(R.id.freeze_orange_num)
    TextView freezeOrangeNum;
    @BindView(R.id.exchange_num)
    TextView exchangeNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.open_bank)
    EditText openBank;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.bank_num)
    EditText bankNum;
    @BindView(R.id.phone)
    EditText phone;

    @Override
    public void upSuccess() {
        startService(new Intent(OrangeExchangeActivity.this, UserService.class));
        new ExchangeSuccessDialog.Builder(OrangeExchangeActivity.this)
                .addOnDismissListener(new BaseDialog.OnDismissListener() {
                    @Override
                    public void onDismiss(BaseDialog dialog) {
                        // The screen closes only after the dialog is dismissed, so the user sees
                        // the result before leaving.
                        finish();
                    }
                }).show();


    }

    @Override
    public void getConfigSuccess(OrangeExchangeEntity res) {
        // Units are appended as suffixes: a money value of 50 shows as "50元", and an orange count
        // of 3 shows as "3个".
        money.setText(res.getMoney() + "元");
        time.setText(res.getTime());
        exchangeNum.setText(res.getOrange() + "个");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orange_exchange;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Both counts are read as strings from the intent extras, and getExtras() is dereferenced
        // directly, so the launcher must supply "freezeOrangeNum" and "exchangeNum".
        String freezeOrange = getIntent().getExtras().getString("freezeOrangeNum");
        String exchange = getIntent().getExtras().getString("exchangeNum");
        freezeOrangeNum.setText(freezeOrange);
        // The "exchangeNum" extra fills the orangeNum view, while the exchangeNum view is filled
        // later from the server config.
        orangeNum.setText(exchange);
        // The call is asynchronous, so money, time and exchangeNum stay empty until
        // getConfigSuccess runs.
        mPresenter.getConfig();
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }


    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.title_right)
    public void onTitleRightClicked() {
        ARouter.getInstance().build(ARouteConfig.getWeb("https://app.example/mobile/exchangeRule.html")).navigation();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Checks run in form order and stop at the first empty field, so each tap shows at most
        // one toast. StringUtils.isEmpty only tests for null or zero length, so a field holding
        // spaces passes.
        if (StringUtils.isEmpty(openBank.getText().toString())) {
            ToastUtil.show("开户银行不能为空");
            return;
        }
        if (StringUtils.isEmpty(name.getText().toString())) {
            ToastUtil.show("银行卡拥有者不能为空");
            return;
        }
        if (StringUtils.isEmpty(bankNum.getText().toString())) {
            ToastUtil.show("银行卡号不能为空");
            return;
        }
        if (StringUtils.isEmpty(phone.getText().toString())) {
            ToastUtil.show("预留电话不能为空");
            return;
        }
        // Arguments follow the presenter's signature (bank, card number, holder name, phone), not
        // the order in which the fields were checked.
        mPresenter.upData(openBank.getText().toString(), bankNum.getText().toString(), name.getText().toString(), phone.getText().toString());

    }


}
