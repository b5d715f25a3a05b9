package com.yanzhenjie.kalle;

/**
 * Stand-in for the Kalle library's JsonBody: a JSON text body (application/json) in the configured charset.
 */
public class JsonBody extends StringBody {

    public JsonBody(String json) {
        super(json, Kalle.getConfig().getCharset(), "application/json");
    }
}
