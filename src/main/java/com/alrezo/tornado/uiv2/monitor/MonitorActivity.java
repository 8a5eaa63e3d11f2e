/*
 * Activity that shows a MonitorFragment. newIntent builds the intent that starts it,
 * createFragment supplies the fragment, and finishActivity, from FragmentCallbacks, lets the
 * fragment close the activity.
 */
package com.alrezo.tornado.uiv2.monitor;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

public class MonitorActivity extends BaseImmersionFragmentActivity implements FragmentCallbacks {

    private static final String TAG = "MonitorActivity";

    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        Intent starter = new Intent(context, MonitorActivity.class);
        return starter;
    }

    @Override
    public int getFragmentContainerId() {
        return super.getFragmentContainerId();
    }

    @Override
    protected Fragment createFragment() {
        MonitorFragment monitorFragment = MonitorFragment.newInstance();
        return monitorFragment;
    }

    /**
     * Called by the hosted fragment through FragmentCallbacks to end this screen.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
