package com.yanzhenjie.kalle.download;

/**
 * Stand-in for the Kalle library's Download: holds the progress listener type of a download.
 */
public interface Download {

    interface ProgressBar {

        /** progress: percent done; byteCount: bytes done; speed: bytes per second. Main thread. */
        void onProgress(int progress, long byteCount, long speed);
    }
}
