/*
 * Registers the app's single interceptor with ARouter under key 6, its priority; ARouter orders
 * all registered interceptors by that key when it loads them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.example.beitian.utils.ApprovedInterceptorImpl;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(6, ApprovedInterceptorImpl.class);
  }
}
