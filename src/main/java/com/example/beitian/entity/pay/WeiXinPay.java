/*
 * Gson-filled holder for a WeChat Pay order that ShopManageActivity.weChatPaySuccess copies field
 * by field into a PayReq. It has no setters, so its values come only from deserialization.
 */
package com.example.beitian.entity.pay;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat Pay order as the server prepares it.
 */
public class WeiXinPay {

    private String nonceStr;
    /**
     * The JSON key is a Java keyword, so the field takes another name and this annotation maps it
     * back.
     */
    @SerializedName("package")
    private String packageX;
    private String signType;
    private String sign;
    private String mch_id;
    private String prepay_id;
    private String timeStamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSignType() {
        return signType;
    }

    public String getSign() {
        return sign;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
