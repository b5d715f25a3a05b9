/*
 * Kalle interceptor that, when enabled, logs a request's URL, method and URL-decoded parameters
 * before passing it on, then logs the response's URL and status code. When disabled, it only
 * passes the request through.
 */
package com.example.beitian.api;

import com.example.beitian.utils.Logger;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * 请求输出日志拦截器
 *
 */
public class LoggerInterceptor implements Interceptor {

    private final String mTag;
    private final boolean isEnable;

    public LoggerInterceptor(String tag, boolean enable) {
        this.mTag = tag;
        this.isEnable = enable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isEnable) {
            StringBuilder sb = new StringBuilder();
            sb.append("请求：\n");
            sb.append(String.format("Url: %1$s.", request.url().toString()) + "\n");
            sb.append(String.format("Method: %1$s.", request.method().name()) + "\n");

            // Decoding changes only the logged text; the request sent on is the one taken from the
            // chain.
            for (Map.Entry entry : request.copyParams().entrySet()) {
                String value = entry.getValue().toString();
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (IllegalArgumentException e) {
                    // not an encoded value (e.g. a lone '%'): logged as it is
                }
                sb.append("key = "+ entry.getKey()+",  value = "+value+"\n");
            }

            Logger.i(mTag, sb.toString());

            // Proceeding inside the enabled branch places the two log entries around the call; the
            // response body is not read here, so the converter still reads it.
            Response response = chain.proceed(request);

            StringBuilder sb1 = new StringBuilder();

            sb1.append(String.format("Url: %1$s.", request.url().toString()) + "\n");
            sb1.append(String.format("Http Code: %1$d", response.code()) + "\n");
            Logger.i(mTag, "返回：\n" + sb1.toString());

            return response;
        }
        return chain.proceed(request);
    }
}
