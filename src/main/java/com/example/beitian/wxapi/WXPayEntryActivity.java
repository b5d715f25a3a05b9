/*
 * Receives the WeChat SDK's callback intent and lets IWXAPI dispatch it to onReq or onResp. Only
 * pay responses are forwarded over the default EventBus, and the screen finishes after any
 * response.
 */
package com.example.beitian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.beitian.Event.WeChatMessage;
import com.example.beitian.base.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the result of a payment; it hands the result to the paying screen as
 * WeChatMessage (type 3) and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WECHART.WECHAT_APPID);
        // If the SDK does not recognise the intent, no callback will come, so the screen closes at
        // once instead of staying open and blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent reflects it when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is passed through unchanged for the receiving screen to interpret.
            EventBus.getDefault().post(new WeChatMessage(3, resp.errCode));
        }
        // finish runs for every response type, including ones that are not payments.
        finish();
    }
}
