package com.huxq17.floatball.libarary.menu;

/**
 * Stand-in for the FloatBall library's FloatMenuCfg: the size of the ball's menu and of its items.
 * The stand-in ball has no menu (the app adds no items and shows its own menu), so it is only kept.
 */
public class FloatMenuCfg {

    public final int mSize;
    public final int mItemSize;

    public FloatMenuCfg(int size, int itemSize) {
        mSize = size;
        mItemSize = itemSize;
    }
}
