package com.yanzhenjie.kalle;

import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.simple.Converter;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the Kalle library's KalleConfig: timeouts, the converter that turns responses into
 * SimpleResponse, and the interceptors every request goes through. Text is sent in UTF-8.
 */
public class KalleConfig {

    final int mConnectTimeout;
    final int mReadTimeout;
    private final Converter mConverter;
    final List<Interceptor> mInterceptors;

    private KalleConfig(Builder builder) {
        mConnectTimeout = builder.mConnectTimeout;
        mReadTimeout = builder.mReadTimeout;
        mConverter = builder.mConverter;
        mInterceptors = new ArrayList<>(builder.mInterceptors);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Charset getCharset() {
        return Charset.forName("UTF-8");
    }

    public Converter getConverter() {
        return mConverter;
    }

    public static class Builder {

        private int mConnectTimeout = 10000;
        private int mReadTimeout = 10000;
        private Converter mConverter;
        private final List<Interceptor> mInterceptors = new ArrayList<>();

        public Builder connectionTimeout(int timeout, TimeUnit unit) {
            mConnectTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(int timeout, TimeUnit unit) {
            mReadTimeout = (int) unit.toMillis(timeout);
            return this;
        }

        public Builder converter(Converter converter) {
            mConverter = converter;
            return this;
        }

        public Builder addInterceptor(Interceptor interceptor) {
            mInterceptors.add(interceptor);
            return this;
        }

        public KalleConfig build() {
            return new KalleConfig(this);
        }
    }
}
