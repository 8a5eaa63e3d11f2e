// Stand-in for the unserved com.oubowu sticky item decoration library: told when the sticky header moves or hides.
package com.oubowu.stickyitemdecoration;

public interface OnStickyChangeListener {
    void onScrollable(int currentStickyViewTop);

    void onInVisible();
}
