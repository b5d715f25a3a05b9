package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the AndroidUtilCode library's PhoneUtils: opens the SMS composer with the number and
 * body filled in.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    public static void sendSms(String phoneNumber, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        intent.putExtra("sms_body", content);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
