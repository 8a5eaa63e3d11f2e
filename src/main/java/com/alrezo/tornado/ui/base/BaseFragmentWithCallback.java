package com.alrezo.tornado.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Fragment that talks to its host through callbacks: the host activity when it implements
 * {@link FragmentCallbacks}, or the callbacks handed in with {@link #setCallbacks}.
 * The callbacks are reachable under both field names that subclasses use.
 */
public class BaseFragmentWithCallback<T extends FragmentCallbacks> extends BaseFragment {

    protected T fragmentCallbacks;
    protected T mFragmentCallbacks;

    public BaseFragmentWithCallback() {
        super();
    }

    public BaseFragmentWithCallback(int layoutId) {
        super(layoutId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Callbacks set before attach win over the host activity. The cast is unchecked, so a host
        // of the wrong type fails only where T's own methods are called.
        if (fragmentCallbacks == null && context instanceof FragmentCallbacks) {
            setCallbacks((T) context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only callbacks taken from the host are dropped on detach. Callbacks passed in with
        // setCallbacks stay across a re-attach.
        if (fragmentCallbacks == getActivity() || fragmentCallbacks == getContext()) {
            setCallbacks(null);
        }
    }

    /**
     * Keeps both fields equal, so write the callbacks only through here.
     */
    public void setCallbacks(T callbacks) {
        fragmentCallbacks = callbacks;
        mFragmentCallbacks = callbacks;
    }

    public T getFragmentCallbacks() {
        return fragmentCallbacks;
    }
}
