package com.yanzhenjie.kalle;

/**
 * Stand-in for the Kalle library's RequestMethod: the HTTP methods the app sends.
 */
public enum RequestMethod {
    GET, POST, PUT, DELETE
}
