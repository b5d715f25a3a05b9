package com.yanzhenjie.kalle.download;

/**
 * Stand-in for the Kalle library's download Callback: download events, delivered on the main thread.
 */
public interface Callback {

    void onStart();

    void onCancel();

    void onFinish(String path);

    void onEnd();

    void onException(Exception e);
}
