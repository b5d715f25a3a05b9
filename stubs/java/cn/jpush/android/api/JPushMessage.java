package cn.jpush.android.api;

/**
 * Stand-in for the JPush SDK's JPushMessage: the result of an alias operation (0 = success).
 */
public class JPushMessage {

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{errorCode=" + errorCode + "}";
    }
}
