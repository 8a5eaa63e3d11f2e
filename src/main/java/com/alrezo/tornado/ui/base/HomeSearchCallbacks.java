package com.alrezo.tornado.ui.base;

/**
 * Tells the search screen that a search page finished loading.
 */
public interface HomeSearchCallbacks {
    void onLoadSuccess();

    /**
     * The failure counterpart of onLoadSuccess. No error detail is passed to the search screen.
     */
    void onLoadFailure();
}
