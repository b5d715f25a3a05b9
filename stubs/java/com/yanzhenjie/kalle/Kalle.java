package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.download.Callback;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the Kalle library's Kalle: the entry point that starts requests and downloads, holds the
 * global configuration and cancels requests by tag.
 */
public final class Kalle {

    private static volatile KalleConfig sConfig;

    private Kalle() {
    }

    public static void setConfig(KalleConfig config) {
        sConfig = config;
    }

    public static KalleConfig getConfig() {
        if (sConfig == null) sConfig = KalleConfig.newBuilder().build();
        return sConfig;
    }

    public static SimpleBodyRequest.Api get(Url url) {
        return new SimpleBodyRequest.Api(url, RequestMethod.GET);
    }

    public static SimpleBodyRequest.Api post(String url) {
        return new SimpleBodyRequest.Api(Url.newBuilder(url).build(), RequestMethod.POST);
    }

    public static SimpleBodyRequest.Api put(String url) {
        return new SimpleBodyRequest.Api(Url.newBuilder(url).build(), RequestMethod.PUT);
    }

    public static SimpleBodyRequest.Api delete(Url url) {
        return new SimpleBodyRequest.Api(url, RequestMethod.DELETE);
    }

    public static SimpleBodyRequest.Api delete(String url) {
        return delete(Url.newBuilder(url).build());
    }

    public static void cancel(Object tag) {
        Canceller.cancel(tag);
    }

    /**
     * A file download: GETs the URL into directory/fileName, reporting progress as percent, bytes done and
     * bytes per second.
     */
    public static final class Download {

        private final String mUrl;
        private SSLSocketFactory mSSLSocketFactory;
        private Object mTag;
        private Headers mHeaders = new Headers();
        private String mDirectory;
        private String mFileName;
        private com.yanzhenjie.kalle.download.Download.ProgressBar mProgressBar;

        private Download(String url) {
            mUrl = url;
        }

        public static Download get(String url) {
            return new Download(url);
        }

        /** null keeps the default factory. */
        public Download sslSocketFactory(SSLSocketFactory factory) {
            mSSLSocketFactory = factory;
            return this;
        }

        public Download tag(Object tag) {
            mTag = tag;
            return this;
        }

        public Download setHeaders(Headers headers) {
            mHeaders = headers;
            return this;
        }

        public Download directory(String directory) {
            mDirectory = directory;
            return this;
        }

        public Download fileName(String fileName) {
            mFileName = fileName;
            return this;
        }

        public Download onProgress(com.yanzhenjie.kalle.download.Download.ProgressBar progressBar) {
            mProgressBar = progressBar;
            return this;
        }

        public Canceller perform(Callback callback) {
            Request request = new Request(Url.newBuilder(mUrl).build(), RequestMethod.GET, mHeaders, new Params(), null);
            request.mSSLSocketFactory = mSSLSocketFactory;
            Task task = new Task(mTag, request, new File(mDirectory, mFileName), mProgressBar, callback);
            task.start();
            return task;
        }
    }

    private static final class Task extends Canceller {

        private final Request mRequest;
        private final File mFile;
        private final com.yanzhenjie.kalle.download.Download.ProgressBar mProgressBar;
        private final Callback mCallback;

        Task(Object tag, Request request, File file,
             com.yanzhenjie.kalle.download.Download.ProgressBar progressBar, Callback callback) {
            super(tag);
            mRequest = request;
            mFile = file;
            mProgressBar = progressBar;
            mCallback = callback;
        }

        @Override
        protected void execute() {
            try {
                download();
            } catch (final Exception e) {
                mFile.delete();
                finish(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onException(e);
                    }
                });
                return;
            }
            if (isCanceled()) {
                mFile.delete();
                return;
            }
            finish(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFinish(mFile.getAbsolutePath());
                }
            });
        }

        private void download() throws IOException {
            try (Response response = call(mRequest)) {
                if (response.code() >= 400) throw new IOException("HTTP " + response.code() + " for " + mRequest.url());
                mFile.getParentFile().mkdirs();
                long all = response.body().mLength;
                long start = System.currentTimeMillis();
                long done = 0;
                int lastPercent = -1;
                InputStream in = response.body().mStream;
                try (OutputStream out = new FileOutputStream(mFile)) {
                    byte[] buffer = new byte[8192];
                    int count;
                    while (!isCanceled() && (count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        done += count;
                        int percent = all > 0 ? (int) (done * 100 / all) : 0;
                        if (mProgressBar != null && percent != lastPercent) {
                            lastPercent = percent;
                            progress(percent, done, done * 1000 / Math.max(1, System.currentTimeMillis() - start));
                        }
                    }
                }
            }
        }

        private void progress(final int percent, final long done, final long speed) {
            post(new Runnable() {
                @Override
                public void run() {
                    mProgressBar.onProgress(percent, done, speed);
                }
            });
        }

        @Override
        protected void onStart() {
            mCallback.onStart();
        }

        @Override
        protected void onCancel() {
            mCallback.onCancel();
        }

        @Override
        protected void onEnd() {
            mCallback.onEnd();
        }
    }
}
