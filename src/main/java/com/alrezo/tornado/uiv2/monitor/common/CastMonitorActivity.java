/*
 * Shows a CastMonitorFragment for a cast URL carried in the launch intent, and closes the activity
 * when that fragment's dialog is dismissed. Build the launch intent with newIntent so the URL
 * extra is present.
 */
package com.alrezo.tornado.uiv2.monitor.common;

import android.content.Context;
import android.content.Intent;

import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;

public class CastMonitorActivity extends BaseImmersionFragmentActivity<CastMonitorFragment> {

    public static final String TAG = CastMonitorActivity.class.getSimpleName();
    private static final String EXTRA_CAST_URL = "extra_cast_url";

    public static Intent newIntent(Context context,String castUrl){
        Intent intent = new Intent(context,CastMonitorActivity.class);
        intent.putExtra(EXTRA_CAST_URL,castUrl);
        return intent;
    }

    @Override
    protected CastMonitorFragment createFragment() {
        // If the extra is missing, getStringExtra returns null, so the fragment gets a null URL.
        CastMonitorFragment fragment = CastMonitorFragment.newInstance(getIntent().getStringExtra(EXTRA_CAST_URL), false);
        fragment.setCallbacks(new BaseDialogFragment.Callbacks() {
            @Override
            public void onDialogDismiss() {
                // Dismissing the dialog also ends the activity.
                finish();
            }
        });
        return fragment;
    }
}
