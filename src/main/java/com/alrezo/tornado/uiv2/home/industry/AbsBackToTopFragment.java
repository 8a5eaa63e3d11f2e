/*
 * Abstract base fragment whose subclasses report an integer system type.
 */
package com.alrezo.tornado.uiv2.home.industry;

import com.alrezo.tornado.ui.base.BaseFragment;

public abstract class AbsBackToTopFragment extends BaseFragment {

    public abstract int getSystemType();
}
