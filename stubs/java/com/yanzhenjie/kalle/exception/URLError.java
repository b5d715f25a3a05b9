package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Stand-in for the Kalle library's URLError: thrown when the URL is malformed.
 */
public class URLError extends IOException {

    public URLError(String message, Throwable cause) {
        super(message, cause);
    }
}
