/*
 * Reads Alipay's payV2 result map into three fields by exact key. Any other key is skipped, and a
 * key that is absent leaves its field null.
 */
package com.example.beitian.entity.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map Alipay hands back after a payment: resultStatus ("9000" = paid), result and
 * memo. With removeBrackets, a value wrapped in braces ("{9000}") is unwrapped.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map gives an object whose getters all return null, so a "9000" status check
        // against it fails.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            // Every value is unwrapped before its key is checked, so the flag applies to all three
            // fields alike.
            String value = removeBrackets(entry.getValue(), removeBrackets);
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = value;
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = value;
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = value;
            }
        }
    }

    private static String removeBrackets(String value, boolean remove) {
        // One outer pair is removed, and only when both ends match: "{9000}" becomes "9000",
        // "{{a}}" becomes "{a}", "{9000" stays as it is, and "{}" becomes the empty string.
        if (remove && value != null && value.startsWith("{") && value.endsWith("}")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
