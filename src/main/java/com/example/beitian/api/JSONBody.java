/*
 * Kalle string body for JSON that keeps its raw text readable through getBody and always reports
 * the plain application/json content type, with no charset parameter. The one-argument constructor
 * takes its charset from Kalle's global config.
 */
package com.example.beitian.api;

import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.StringBody;

import java.nio.charset.Charset;

public class JSONBody extends StringBody {

    private String body;

    public JSONBody(String content) {
        this(content, Kalle.getConfig().getCharset());
    }

    public JSONBody(String content, Charset charset) {
        super(content, charset, "application/json");
        body = content;
    }

    public String getBody(){
        return body;
    }

    @Override
    public String contentType() {
        return "application/json";
    }
}
