package com.yanzhenjie.kalle.simple;

import com.yanzhenjie.kalle.Canceller;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.Params;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.RequestBody;
import com.yanzhenjie.kalle.RequestMethod;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.Url;

/**
 * Stand-in for the Kalle library's SimpleBodyRequest: a request in flight whose Response goes through the
 * configured Converter to the Callback. Api is the builder Kalle.get/post/put/delete return.
 */
public final class SimpleBodyRequest<S, F> extends Canceller {

    private final Request mRequest;
    private final Callback<S, F> mCallback;

    private SimpleBodyRequest(Object tag, Request request, Callback<S, F> callback) {
        super(tag);
        mRequest = request;
        mCallback = callback;
    }

    @Override
    protected void execute() {
        try (Response response = call(mRequest)) {
            final SimpleResponse<S, F> result = Kalle.getConfig().getConverter()
                    .convert(mCallback.getSucceed(), mCallback.getFailed(), response, false);
            finish(new Runnable() {
                @Override
                public void run() {
                    mCallback.onResponse(result);
                }
            });
        } catch (final Exception e) {
            finish(new Runnable() {
                @Override
                public void run() {
                    mCallback.onException(e);
                }
            });
        }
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

    /**
     * The request builder. Parameters given with param() are sent as an x-www-form-urlencoded body when no
     * body is set (never for GET).
     */
    public static final class Api {

        private final Url mUrl;
        private final RequestMethod mMethod;
        private final Params.Builder mParams = Params.newBuilder();
        private Object mTag;
        private Headers mHeaders = new Headers();
        private RequestBody mBody;

        public Api(Url url, RequestMethod method) {
            mUrl = url;
            mMethod = method;
        }

        public Api tag(Object tag) {
            mTag = tag;
            return this;
        }

        public Api setHeaders(Headers headers) {
            mHeaders = headers;
            return this;
        }

        public Api body(RequestBody body) {
            mBody = body;
            return this;
        }

        public Api param(String key, String value) {
            mParams.add(key, value);
            return this;
        }

        public <S, F> Canceller perform(Callback<S, F> callback) {
            Params params = mParams.build();
            RequestBody body = mBody == null && !params.entrySet().isEmpty() ? params.toUrlBody() : mBody;
            SimpleBodyRequest<S, F> request = new SimpleBodyRequest<>(mTag, new Request(mUrl, mMethod, mHeaders, params, body), callback);
            request.start();
            return request;
        }
    }
}
