package com.alrezo.tornado.ui.base;

/**
 * Host callbacks of a {@link BaseFragmentWithCallback}: the fragment asks its host to close.
 */
public interface FragmentCallbacks {
    /**
     * BaseImmersionFragmentActivity already has finishActivity(), so its subclasses meet this by
     * declaration alone.
     */
    void finishActivity();
}
