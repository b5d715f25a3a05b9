package io.rong.imkit;

import android.view.View;

/**
 * Stand-in for the RongCloud IM kit's IRongExtensionState: what a tap on one of the input bar's
 * toggles does in the bar's current state.
 */
public interface IRongExtensionState {
    void onClick(RongExtension extension, View v);
}
