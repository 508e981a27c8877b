// Stand-in for the RongCloud IMKit IUnReadMessageObserver (io.rong.imkit.manager): told the unread count of
// the observed conversation types on the main thread, once when added and again on each change.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
