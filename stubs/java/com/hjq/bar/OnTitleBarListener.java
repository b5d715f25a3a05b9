package com.hjq.bar;

import android.view.View;

/**
 * Stand-in for the TitleBar library's OnTitleBarListener: taps on the left, title and right parts.
 */
public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
