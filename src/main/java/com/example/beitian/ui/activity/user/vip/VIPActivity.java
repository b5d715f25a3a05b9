/*
 * Runs one purchase as a chain of callbacks: initView registers with WeChat and asks for the fee,
 * the buy button asks whether an address exists, haveAddress opens either the pay dialog or the
 * address prompt, and each payment channel ends in paid on success. The fee field is the state
 * these steps share: it stays null until getKeySuccess, and it gates both the buy button and the
 * resume after an address is saved. The two @Subscribe methods get events only while this instance
 * is registered with EventBus.
 */
package com.example.beitian.ui.activity.user.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.example.beitian.Event.AddressEvent;
import com.example.beitian.Event.WeChatMessage;
import com.example.beitian.R;
import com.example.beitian.base.Constant;
import com.example.beitian.entity.pay.AuthResult;
import com.example.beitian.entity.pay.WeiXinPay;
import com.example.beitian.service.UserService;
import com.example.beitian.ui.dialog.BaseDialog;
import com.example.beitian.ui.dialog.PayDialog;
import com.example.beitian.ui.dialog.VipAddressDialog;
import com.example.beitian.ui.mvp.MVPBaseActivity;
import com.example.beitian.utils.ToastUtil;
import com.example.commen.ARouteConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买会员: shows the member fee; buying needs a shipping address, then Alipay or WeChat. Only the
 * payment SDK's success result leads on to the success page, and membership itself comes from the
 * server through UserService.
 */
@Route(path = "/youduo/user/vip")
public class VIPActivity extends MVPBaseActivity<VIPContract.View, VIPPresenter> implements VIPContract.View {
    @BindView(R.id.vip_money)
    TextView vipMoney;

    /**
     * Fee text from getKeySuccess, shown with a 元 suffix and parsed as a double when paying; null
     * means it has not loaded yet.
     */
    private String fee;
    private IWXAPI wxAPI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("开通会员");
        // The WeChat SDK needs registerApp with the app id before sendReq, which weChatPaySuccess
        // relies on.
        wxAPI = WXAPIFactory.createWXAPI(this, Constant.WECHART.WECHAT_APPID, true);
        wxAPI.registerApp(Constant.WECHART.WECHAT_APPID);
        mPresenter.getKeyConfig();
    }

    @OnClick(R.id.vip_open)
    public void onOpenClicked() {
        // A failed or still pending fee load lands here: the user is told, a new load starts, and
        // this tap goes no further.
        if (fee == null) {
            ToastUtil.show("会员价格获取失败");
            mPresenter.getKeyConfig();
            return;
        }
        mPresenter.haveAddress();
    }

    @Override
    public void getKeySuccess(String fee) {
        this.fee = fee;
        vipMoney.setText(fee + "元");
    }

    @Override
    public void haveAddress(Boolean have) {
        // A null answer counts as no address, so the user is sent to add one instead of paying.
        if (have != null && have) {
            new PayDialog.Builder(this, fee)
                    .setListener(new PayDialog.OnListener() {
                        @Override
                        public void onPayClick(BaseDialog dialog, int payType) {
                            dialog.dismiss();
                            // payType 1 means Alipay through pay, and any other value goes to
                            // WeChat through weChatPay.
                            if (payType == 1) {
                                // The fee text is parsed here, so "199" becomes 199.0.
                                mPresenter.pay(Double.parseDouble(fee));
                            } else {
                                mPresenter.weChatPay(Double.parseDouble(fee));
                            }
                        }
                    }).show();
        } else {
            new VipAddressDialog.Builder(this)
                    .setListener(new VipAddressDialog.OnListener() {
                        @Override
                        public void onAddress(BaseDialog dialog) {
                            dialog.dismiss();
                            // This screen stays open, so addressEvent can run the address check
                            // again once an address has been saved.
                            ARouter.getInstance().build(ARouteConfig.getAddress()).navigation();
                        }
                    }).show();
        }
    }

    /**
     * AddressActivity posts this after saving, so the purchase carries on with the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // Resumes only when the fee is known, because the pay dialog shows that fee and charges
        // it.
        if (fee != null) {
            mPresenter.haveAddress();
        }
    }

    @Override
    public void paySuccess(final String alipayOrder) {
        // payV2 blocks until the Alipay screen returns, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(VIPActivity.this).payV2(alipayOrder, true);
                // The result is handled back on the main thread, because paid shows a toast,
                // starts a service and navigates.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultStatus 为“9000”代表支付成功
                        if (TextUtils.equals(new AuthResult(result, true).getResultStatus(), "9000")) {
                            paid();
                        } else {
                            ToastUtil.show(getString(R.string.pay_fail));
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void weChatPaySuccess(WeiXinPay weixinPay) {
        // Every field except appId comes from the server's prepay data; appId is the one
        // registered in initView.
        PayReq request = new PayReq();
        request.appId = Constant.WECHART.WECHAT_APPID;
        request.nonceStr = weixinPay.getNonceStr();
        request.packageValue = weixinPay.getPackageX();
        request.sign = weixinPay.getSign();
        request.partnerId = weixinPay.getMch_id();
        request.prepayId = weixinPay.getPrepay_id();
        request.timeStamp = weixinPay.getTimeStamp();
        // The outcome arrives later as a WeChatMessage and is handled in onWeChatMessage.
        wxAPI.sendReq(request);
    }

    /**
     * The WeChat pay callback posts the result; type 3 is a pay response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatMessage(WeChatMessage weChatMessage) {
        if (weChatMessage.getType() == 3) {
            // Any code other than ERR_OK, a user cancel included, shows the failure toast and
            // keeps this screen open.
            if (weChatMessage.getErrCode() == BaseResp.ErrCode.ERR_OK) {
                paid();
            } else {
                ToastUtil.show(getString(R.string.pay_fail));
            }
        }
    }

    private void paid() {
        ToastUtil.show("购买成功");
        startService(new Intent(this, UserService.class));
        ARouter.getInstance().build(ARouteConfig.getVIPSuccess()).navigation();
        // Finishing removes the purchase screen, so going back from the success page does not
        // return to it.
        finish();
    }
}
