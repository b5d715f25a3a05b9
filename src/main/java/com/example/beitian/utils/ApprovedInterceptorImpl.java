/*
 * ARouter runs this interceptor on every navigation, and it always continues with the postcard
 * unchanged.
 */
package com.example.beitian.utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 实名认证拦截器（优先级 6）。
 * 需要实名的操作由各页面在跳转前自己用 UserUtil.getApproved() 判断并转到实名认证页
 * （回收中心兑换、开通 VIP、获取电话、闪屏广告），路由表里也没有用 extras 标记需要实名的页面，
 * 所以这里不拦截任何跳转。
 */
@Interceptor(priority = 6)
public class ApprovedInterceptorImpl implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // ARouter waits until onContinue or onInterrupt is called, so this call must stay for
        // navigation to go on.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
