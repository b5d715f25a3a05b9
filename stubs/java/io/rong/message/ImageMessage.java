package io.rong.message;

import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM library's ImageMessage ("RC:ImgMsg"): a thumbnail and a local image file,
 * sent either full size or compressed. As in the SDK, the thumbnail travels in the message as Base64
 * ("content"), which is how the receiver gets the picture here (the SDK also uploads the full image).
 */
@MessageTag("RC:ImgMsg")
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    private boolean isFull;
    private String base64;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject json = json(data);
        base64 = json.optString("content", null);
        isFull = json.optBoolean("full");
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        message.isFull = isFull;
        return message;
    }

    /** The thumbnail's bytes in Base64. */
    public String getBase64() {
        // The SDK's getBase64 only returns the stored string, but this stub reads and encodes the
        // thumbnail file on first call. It throws IllegalStateException when that file cannot be
        // read.
        if (base64 == null && thumUri != null) {
            try {
                base64 = Base64.encodeToString(Files.readAllBytes(new File(thumUri.getPath()).toPath()), Base64.NO_WRAP);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return base64;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject()
                    .put("content", getBase64())
                    .put("localPath", localUri == null ? null : localUri.toString())
                    .put("full", isFull)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
