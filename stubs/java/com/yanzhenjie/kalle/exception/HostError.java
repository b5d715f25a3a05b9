package com.yanzhenjie.kalle.exception;

import java.io.IOException;

/**
 * Stand-in for the Kalle library's HostError: thrown when the host name could not be resolved.
 */
public class HostError extends IOException {

    public HostError(String message, Throwable cause) {
        super(message, cause);
    }
}
