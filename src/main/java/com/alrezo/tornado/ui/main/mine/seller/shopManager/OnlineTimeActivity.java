/*
 * Hosts the online time picker fragment and hands it the two strings that newIntent put in the
 * launching intent.
 */
package com.alrezo.tornado.ui.main.mine.seller.shopManager;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;

public class OnlineTimeActivity extends BaseImmersionFragmentActivity {

    private static final String EXTRA_ONLINE_STRING = "extra_online_string";
    private static final String EXTRA_ONLINE_DIY_STRING = "extra_online_diy_string";

    @Override
    protected Fragment createFragment() {
        // If either extra is absent, getStringExtra yields null, and that null goes to the
        // fragment unchanged.
        return OnlineTimePickerFragment.newInstance(getIntent().getStringExtra(EXTRA_ONLINE_STRING), getIntent().getStringExtra(EXTRA_ONLINE_DIY_STRING));
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    /**
     * The two strings go under separate keys, and createFragment passes them to the fragment in
     * this same order.
     */
    public static Intent newIntent(Context packageContext, String online, String onlineDiyString) {
        Intent intent = new Intent(packageContext, OnlineTimeActivity.class);
        intent.putExtra(EXTRA_ONLINE_STRING, online);
        intent.putExtra(EXTRA_ONLINE_DIY_STRING, onlineDiyString);
        return intent;
    }
}
