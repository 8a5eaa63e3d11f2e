/*
 * Base for the mine-screen pages: a host registers a Callbacks listener, and each subclass reports
 * its badge count through getBadgeCount.
 */
package com.alrezo.tornado.uiv2.mine;

import com.alrezo.tornado.ui.base.BaseFragment;

public abstract class AbsMineFragment extends BaseFragment{

    protected Callbacks mCallbacks;
    public void setCallbacks(Callbacks callbacks){
        mCallbacks = callbacks;
    }


    public interface Callbacks {
        void refreshBadgeCount(int count);
    }

    public abstract int getBadgeCount();


}
