package com.alrezo.tornado.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * {@link BaseImmersionFragment} that talks to its host through {@link FragmentCallbacks}: the host
 * activity when it implements them, or the callbacks handed in with {@link #setCallbacks}.
 */
public class BaseImmersionFragmentWithCallback<T extends FragmentCallbacks> extends BaseImmersionFragment {

    protected T mFragmentCallbacks;

    public BaseImmersionFragmentWithCallback() {
        super();
    }

    public BaseImmersionFragmentWithCallback(int layoutId) {
        super(layoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Callbacks given with setCallbacks before attach are kept. Otherwise the host activity is
        // used when it implements the interface.
        if (mFragmentCallbacks == null && context instanceof FragmentCallbacks) {
            mFragmentCallbacks = (T) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the host activity's callbacks are cleared on detach. Callbacks set by hand survive
        // a re-attach.
        if (mFragmentCallbacks == getActivity()) {
            mFragmentCallbacks = null;
        }
    }

    public void setCallbacks(T callbacks) {
        mFragmentCallbacks = callbacks;
    }

    public T getFragmentCallbacks() {
        return mFragmentCallbacks;
    }
}
