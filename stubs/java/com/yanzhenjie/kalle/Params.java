package com.yanzhenjie.kalle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Kalle library's Params: ordered key/value parameters, sent as a URL query or as an
 * application/x-www-form-urlencoded body (UTF-8).
 */
public class Params {

    final Map<String, String> mMap = new LinkedHashMap<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public Set<Map.Entry<String, String>> entrySet() {
        return Collections.unmodifiableMap(mMap).entrySet();
    }

    public StringBody toUrlBody() {
        return new StringBody(toQuery(), Charset.forName("UTF-8"), "application/x-www-form-urlencoded");
    }

    /** key=value&... with keys and values URL-encoded. */
    String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : mMap.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return query.toString();
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {

        private final Params mParams = new Params();

        public Builder add(String key, String value) {
            mParams.mMap.put(key, value);
            return this;
        }

        public Params build() {
            Params params = new Params();
            params.mMap.putAll(mParams.mMap);
            return params;
        }
    }
}
