package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/**
 * Stand-in for the Kalle library's Chain: proceed() hands the request to the next interceptor, and after the
 * last one performs the HTTP call.
 */
public interface Chain {

    Request request();

    Response proceed(Request request) throws IOException;
}
