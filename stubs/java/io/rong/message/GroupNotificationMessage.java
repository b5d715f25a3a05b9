package io.rong.message;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM library's GroupNotificationMessage: a group notice encoded as JSON
 * with keys operatorUserId, operation, data and message, sent as "RC:GrpNtf".
 */
@MessageTag("RC:GrpNtf")
public class GroupNotificationMessage extends MessageContent {

    private String operatorUserId;
    private String operation;
    private String data;
    private String message;

    private GroupNotificationMessage() {
    }

    /**
     * Only the message text can be read back here, while the SDK class also has getters for the
     * operator, operation and data.
     */
    public GroupNotificationMessage(byte[] data) {
        JSONObject json = json(data);
        operatorUserId = json.optString("operatorUserId", null);
        operation = json.optString("operation", null);
        this.data = json.optString("data", null);
        message = json.optString("message", null);
    }

    public static GroupNotificationMessage obtain(String operatorUserId, String operation, String data, String message) {
        GroupNotificationMessage notice = new GroupNotificationMessage();
        notice.operatorUserId = operatorUserId;
        notice.operation = operation;
        notice.data = data;
        notice.message = message;
        return notice;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject()
                    .put("operatorUserId", operatorUserId)
                    .put("operation", operation)
                    .put("data", data)
                    .put("message", message)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
