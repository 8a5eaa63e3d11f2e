/*
 * Hosts OnlineTimePickerFragment inside the AbstractBaseActivity frame. newIntent stores two
 * strings as extras, and createFragment reads them back and hands both to the fragment's
 * newInstance.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;

public class OnlineTimeActivity extends AbstractBaseActivity {

    private static final String EXTRA_ONLINE_STRING = "extra_online_string";
    private static final String EXTRA_ONLINE_DIY_STRING = "extra_online_diy_string";

    public static Intent newIntent(Context context, String onlineString, String onlineDiyString) {
        Intent intent = new Intent(context, OnlineTimeActivity.class);
        intent.putExtra(EXTRA_ONLINE_STRING, onlineString);
        intent.putExtra(EXTRA_ONLINE_DIY_STRING, onlineDiyString);
        return intent;
    }

    @Override
    protected Fragment createFragment() {

        // getStringExtra yields null for a missing extra, and that null is passed on to the
        // fragment unchanged.
        String onlineString = getIntent().getStringExtra(EXTRA_ONLINE_STRING);
        String onlineDiyString = getIntent().getStringExtra(EXTRA_ONLINE_DIY_STRING);

        return OnlineTimePickerFragment.newInstance(onlineString, onlineDiyString);

    }
}
