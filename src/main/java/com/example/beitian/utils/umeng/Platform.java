/*
 * Maps the app's four share targets to Umeng SHARE_MEDIA values; UmengShare calls getThirdParty to
 * choose the SDK platform.
 */
package com.example.beitian.utils.umeng;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享平台
 */
public enum Platform {
    WECHAT(SHARE_MEDIA.WEIXIN),
    CIRCLE(SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ(SHARE_MEDIA.QQ),
    QZONE(SHARE_MEDIA.QZONE);

    private final SHARE_MEDIA mThirdParty;

    Platform(SHARE_MEDIA thirdParty) {
        mThirdParty = thirdParty;
    }

    public SHARE_MEDIA getThirdParty() {
        return mThirdParty;
    }
}
