package com.yanzhenjie.kalle;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Kalle library's Canceller: the handle perform() returns. It is also the base of a request
 * in flight: the request runs on a background thread, every callback is delivered on the main thread, and
 * Kalle.cancel(tag) cancels the pending requests whose tag equals the one given. A cancelled request
 * delivers onCancel and onEnd instead of its result.
 */
public abstract class Canceller {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final List<Canceller> PENDING = new ArrayList<>();
    private static Handler sMainHandler;

    private final Object mTag;
    private volatile boolean mCanceled;
    private boolean mEnded;

    protected Canceller(Object tag) {
        mTag = tag;
    }

    public void cancel() {
        synchronized (this) {
            if (mCanceled) return;
            mCanceled = true;
        }
        finish(null);
    }

    static void cancel(Object tag) {
        List<Canceller> matches = new ArrayList<>();
        synchronized (PENDING) {
            for (Canceller canceller : PENDING) {
                if (tag.equals(canceller.mTag)) matches.add(canceller);
            }
        }
        for (Canceller canceller : matches) canceller.cancel();
    }

    /** Posts onStart, then runs execute() on a background thread. */
    protected final void start() {
        synchronized (PENDING) {
            PENDING.add(this);
        }
        post(new Runnable() {
            @Override
            public void run() {
                onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                if (!mCanceled) execute();
            }
        });
    }

    /** Sends the request through the configured interceptors and HttpURLConnection. */
    protected final Response call(Request request) throws IOException {
        return new HttpChain(Kalle.getConfig(), 0, request).proceed(request);
    }

    protected final boolean isCanceled() {
        return mCanceled;
    }

    /** Delivers the result (or onCancel if cancelled meanwhile) and then onEnd, once, on the main thread. */
    protected final void finish(final Runnable result) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mEnded) return;
                mEnded = true;
                synchronized (PENDING) {
                    PENDING.remove(Canceller.this);
                }
                if (mCanceled) onCancel();
                else result.run();
                onEnd();
            }
        });
    }

    protected static void post(Runnable runnable) {
        synchronized (Canceller.class) {
            if (sMainHandler == null) sMainHandler = new Handler(Looper.getMainLooper());
        }
        sMainHandler.post(runnable);
    }

    /** Background thread: performs the request and calls finish(...) with its result. */
    protected abstract void execute();

    protected abstract void onStart();

    protected abstract void onCancel();

    protected abstract void onEnd();
}
