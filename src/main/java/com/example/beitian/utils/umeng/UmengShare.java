package com.example.beitian.utils.umeng;

/**
 * 分享结果回调（分享本身是第三方服务，这里只定义回调）
 */
public class UmengShare {

    public interface OnShareListener {

        void onSucceed(Platform platform);

        void onError(Platform platform, Throwable t);

        void onCancel(Platform platform);
    }
}
