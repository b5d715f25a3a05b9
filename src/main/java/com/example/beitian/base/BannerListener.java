/*
 * Callback for clicks on a banner item, giving the view and its position.
 */
package com.example.beitian.base;

import android.view.View;

/**
 * 广告栏点击
 *
 */

public interface BannerListener {

    void onItemClick(View view, int position);

}
