package com.youth.banner.listener;

/**
 * Stand-in for the Banner 1.x library's OnBannerListener: a tap on the page at the given position.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
