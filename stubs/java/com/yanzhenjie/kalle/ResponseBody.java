package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.exception.ReadTimeoutError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

/**
 * Stand-in for the Kalle library's ResponseBody: the response stream, read as text in the charset of its
 * Content-Type (UTF-8 when none is given).
 */
public class ResponseBody {

    private final String mContentType;
    final InputStream mStream;
    final long mLength;

    ResponseBody(String contentType, long length, InputStream stream) {
        mContentType = contentType;
        mLength = length;
        mStream = stream;
    }

    public String string() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        try {
            while ((count = mStream.read(buffer)) != -1) bytes.write(buffer, 0, count);
        } catch (SocketTimeoutException e) {
            throw new ReadTimeoutError(e.getMessage(), e);
        } finally {
            mStream.close();
        }
        return new String(bytes.toByteArray(), charset());
    }

    private Charset charset() {
        if (mContentType != null) {
            for (String part : mContentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return Charset.forName(part.substring(8).replace("\"", "").trim());
                }
            }
        }
        return Charset.forName("UTF-8");
    }
}
