/*
 * Receives the results of JPush alias operations, lets the SDK base class handle each one first,
 * then logs the whole result message.
 */
package com.example.beitian.receiver;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.beitian.utils.Logger;

public class JPushSettingReceiver extends JPushMessageReceiver {

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.d("jpushmessage = "+jPushMessage.toString());
        int code = jPushMessage.getErrorCode();

    }
}
