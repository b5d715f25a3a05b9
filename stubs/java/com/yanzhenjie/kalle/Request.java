package com.yanzhenjie.kalle;

import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the Kalle library's Request: what interceptors see and the last link of the chain sends.
 */
public class Request {

    private final Url mUrl;
    private final RequestMethod mMethod;
    final Headers mHeaders;
    private final Params mParams;
    final RequestBody mBody;
    SSLSocketFactory mSSLSocketFactory;

    /** params: body parameters (also in copyParams()); body: null for none. */
    public Request(Url url, RequestMethod method, Headers headers, Params params, RequestBody body) {
        mUrl = url;
        mMethod = method;
        mHeaders = headers;
        mParams = params;
        mBody = body;
    }

    public Url url() {
        return mUrl;
    }

    public RequestMethod method() {
        return mMethod;
    }

    /** The query and body parameters, keys and values URL-encoded. */
    public Params copyParams() {
        Params copy = new Params();
        for (Map.Entry<String, String> entry : mUrl.mQuery.mMap.entrySet()) {
            copy.mMap.put(Params.encode(entry.getKey()), Params.encode(entry.getValue()));
        }
        for (Map.Entry<String, String> entry : mParams.mMap.entrySet()) {
            copy.mMap.put(Params.encode(entry.getKey()), Params.encode(entry.getValue()));
        }
        return copy;
    }
}
