// Stand-in for OnStretchListener of StretchPager (com.uis.stretch, not served): told how far the pager is pulled
// past its first or last page, and when it is released.
package com.uis.stretch;

public interface OnStretchListener {
    void onScrolled(int direction, int distance);

    void onRefresh(int direction, int distance);

    default void onRelease(int direction) {
    }
}
