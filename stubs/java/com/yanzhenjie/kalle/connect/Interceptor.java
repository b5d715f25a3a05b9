package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/**
 * Stand-in for the Kalle library's Interceptor: sees every request on its way out, in the order configured.
 */
public interface Interceptor {

    Response intercept(Chain chain) throws IOException;
}
