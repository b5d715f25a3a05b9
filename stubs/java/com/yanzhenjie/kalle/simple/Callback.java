package com.yanzhenjie.kalle.simple;

import java.lang.reflect.Type;

/**
 * Stand-in for the Kalle library's simple Callback: the types to convert to, and the request's events,
 * delivered on the main thread (onStart; then onResponse, onException or onCancel; then onEnd).
 */
public abstract class Callback<S, F> {

    public abstract Type getSucceed();

    public abstract Type getFailed();

    public abstract void onStart();

    public abstract void onResponse(SimpleResponse<S, F> response);

    public abstract void onException(Exception e);

    public abstract void onCancel();

    public abstract void onEnd();
}
