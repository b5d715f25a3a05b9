package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Umeng share SDK's UMShareAPI. No share platform app (WeChat, QQ, ...) is reached
 * here, so no share is ever pending and an activity result has no share to complete.
 */
public class UMShareAPI {

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Empty here, while Umeng's forwards the result to the pending share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
