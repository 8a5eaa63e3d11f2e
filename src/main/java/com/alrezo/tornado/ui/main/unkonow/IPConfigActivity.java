/*
 * Hosts IPConfigFragment on a screen that does not go full screen, and closes itself when the
 * fragment asks through the callback interface.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

@Deprecated
public class IPConfigActivity extends
        BaseImmersionFragmentActivity<Fragment> implements FragmentCallbacks {


    /**
     * Builds an explicit intent only; callers outside an Activity must add FLAG_ACTIVITY_NEW_TASK
     * before starting it, as IPConfigReceiver does.
     */
    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, IPConfigActivity.class);
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return IPConfigFragment.newInstance();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
