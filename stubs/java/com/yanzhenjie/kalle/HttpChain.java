package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;
import com.yanzhenjie.kalle.exception.ConnectTimeoutError;
import com.yanzhenjie.kalle.exception.HostError;
import com.yanzhenjie.kalle.exception.NetworkError;
import com.yanzhenjie.kalle.exception.ReadTimeoutError;
import com.yanzhenjie.kalle.exception.URLError;
import com.yanzhenjie.kalle.exception.WriteException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * The configured interceptors in order; after the last one, the HTTP call through HttpURLConnection, with
 * the JDK's exceptions mapped to Kalle's.
 */
final class HttpChain implements Chain {

    private final KalleConfig mConfig;
    private final int mIndex;
    private final Request mRequest;

    HttpChain(KalleConfig config, int index, Request request) {
        mConfig = config;
        mIndex = index;
        mRequest = request;
    }

    @Override
    public Request request() {
        return mRequest;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        List<Interceptor> interceptors = mConfig.mInterceptors;
        if (mIndex < interceptors.size()) {
            return interceptors.get(mIndex).intercept(new HttpChain(mConfig, mIndex + 1, request));
        }
        return connect(request);
    }

    private Response connect(Request request) throws IOException {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(request.url().toString()).openConnection();
        } catch (MalformedURLException e) {
            throw new URLError(e.getMessage(), e);
        }
        if (request.mSSLSocketFactory != null && connection instanceof HttpsURLConnection) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(request.mSSLSocketFactory);
        }
        connection.setConnectTimeout(mConfig.mConnectTimeout);
        connection.setReadTimeout(mConfig.mReadTimeout);
        connection.setRequestMethod(request.method().name());
        for (Map.Entry<String, List<String>> header : request.mHeaders.mMap.entrySet()) {
            for (String value : header.getValue()) connection.addRequestProperty(header.getKey(), value);
        }
        RequestBody body = request.method() == RequestMethod.GET ? null : request.mBody;
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.contentType());
        }

        try {
            connection.connect();
        } catch (UnknownHostException e) {
            throw new HostError(e.getMessage(), e);
        } catch (SocketTimeoutException e) {
            throw new ConnectTimeoutError(e.getMessage(), e);
        } catch (IOException e) {
            throw new NetworkError(e.getMessage(), e);
        }

        if (body != null) {
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            } catch (IOException e) {
                throw new WriteException(e.getMessage(), e);
            }
        }

        int code;
        InputStream stream;
        try {
            code = connection.getResponseCode();
            stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        } catch (SocketTimeoutException e) {
            throw new ReadTimeoutError(e.getMessage(), e);
        }
        if (stream == null) stream = new ByteArrayInputStream(new byte[0]);

        Headers headers = new Headers();
        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
            if (header.getKey() == null) continue;
            for (String value : header.getValue()) headers.add(header.getKey(), value);
        }
        return new Response(code, headers,
                new ResponseBody(connection.getContentType(), connection.getContentLength(), stream));
    }
}
