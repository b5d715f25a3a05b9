/*
 * Carries which bottom-panel item was clicked, GALLER_TYPE or CAMERA_TYPE, read back through
 * getmType.
 */
package io.rong.imkit;

public class ExtensionEvent {
    public static final int GALLER_TYPE = 0;
    public static final int CAMERA_TYPE = 1;
    int mType;

    public ExtensionEvent(int type) {
        mType = type;
    }

    public int getmType() {
        return mType;
    }
}
