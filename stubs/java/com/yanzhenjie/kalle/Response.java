package com.yanzhenjie.kalle;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the Kalle library's Response: status code, headers and body of an HTTP response. Closing it
 * closes the body stream.
 */
public class Response implements Closeable {

    private final int mCode;
    private final Headers mHeaders;
    private final ResponseBody mBody;

    Response(int code, Headers headers, ResponseBody body) {
        mCode = code;
        mHeaders = headers;
        mBody = body;
    }

    public int code() {
        return mCode;
    }

    public Headers headers() {
        return mHeaders;
    }

    public ResponseBody body() {
        return mBody;
    }

    @Override
    public void close() throws IOException {
        mBody.mStream.close();
    }
}
