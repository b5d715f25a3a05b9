package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the Kalle library's StringBody: a text body in the given charset and content type.
 */
public class StringBody extends RequestBody {

    private final byte[] mBytes;
    private final Charset mCharset;
    private final String mContentType;

    public StringBody(String body, Charset charset, String contentType) {
        mBytes = body.getBytes(charset);
        mCharset = charset;
        mContentType = contentType;
    }

    @Override
    public String contentType() {
        return mContentType + "; charset=" + mCharset.name();
    }

    @Override
    void writeTo(OutputStream out) throws IOException {
        out.write(mBytes);
    }
}
