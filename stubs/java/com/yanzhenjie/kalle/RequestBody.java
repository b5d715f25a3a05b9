package com.yanzhenjie.kalle;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the Kalle library's RequestBody: what a POST, PUT or DELETE sends, with its Content-Type.
 */
public abstract class RequestBody {

    public abstract String contentType();

    abstract void writeTo(OutputStream out) throws IOException;
}
