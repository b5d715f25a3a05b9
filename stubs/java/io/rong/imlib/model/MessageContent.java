package io.rong.imlib.model;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the RongCloud IM library's MessageContent: the body of a message, encoded as the
 * JSON bytes the SDK would send; each content class reads them back in its (byte[]) constructor.
 */
public abstract class MessageContent {

    public abstract byte[] encode();

    protected static JSONObject json(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // Bytes that are not a JSON object throw IllegalArgumentException here, while the
            // SDK's content constructors catch the JSONException and only log it.
            throw new IllegalArgumentException(e);
        }
    }
}
