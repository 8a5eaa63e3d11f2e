/*
 * A BaseFragment with no content of its own that passes its onDestroy on to one optional Callbacks
 * listener. newInstance attaches an empty argument Bundle, and setCallbacks must be called before
 * destruction for the listener to be told.
 */
package com.alrezo.tornado.view;

import android.os.Bundle;

import com.alrezo.tornado.ui.base.BaseFragment;

public class ImmerFragment extends BaseFragment {

    // notified when the fragment is destroyed
    public interface Callbacks {
        void onDestroy();
    }

    private Callbacks mCallbacks;

    public static ImmerFragment newInstance() {
        Bundle args = new Bundle();

        ImmerFragment fragment = new ImmerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mCallbacks!=null) mCallbacks.onDestroy();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }
}
