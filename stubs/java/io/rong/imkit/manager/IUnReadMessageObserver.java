package io.rong.imkit.manager;

/**
 * Stand-in for the RongCloud IM kit's IUnReadMessageObserver: told the unread count of the
 * conversation types it was registered for.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
