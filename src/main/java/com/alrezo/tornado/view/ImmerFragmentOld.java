/*
 * A platform android.app.Fragment version of the same pattern: a fragment with empty arguments
 * that calls its optional Callbacks listener when its view is destroyed, not when the fragment
 * itself is.
 */
package com.alrezo.tornado.view;

import android.app.Fragment;
import android.os.Bundle;

public class ImmerFragmentOld extends Fragment {

    // notified when the fragment's view is destroyed
    public interface Callbacks {
        void onDestroy();
    }

    private Callbacks mCallbacks;

    public static ImmerFragmentOld newInstance() {
        Bundle args = new Bundle();

        ImmerFragmentOld fragment = new ImmerFragmentOld();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs on every view teardown, so a fragment whose view is recreated, as on the back
        // stack, can notify the listener more than once.
        if(mCallbacks!=null) mCallbacks.onDestroy();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }
}
