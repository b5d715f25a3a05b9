package io.rong.message;

import android.net.Uri;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM library's ImageMessage: a thumbnail and a local image file, sent
 * either full size or compressed.
 */
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    private boolean isFull;

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.isFull = isFull;
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject()
                    .put("thumUri", thumUri == null ? null : thumUri.toString())
                    .put("localPath", localUri == null ? null : localUri.toString())
                    .put("full", isFull)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
