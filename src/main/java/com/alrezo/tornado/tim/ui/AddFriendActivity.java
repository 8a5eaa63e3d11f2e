/*
 * Hosts AddFriendFragment for a given user id under the base activity's title bar, and serves as
 * the fragment's callbacks so it can retitle or close this activity.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;

public class AddFriendActivity extends AbstractImmersionBarFragmentActivity implements AddFriendFragment.Callbacks {
    private static final String EXTRA_ID = "id";

    /**
     * Builds the launch intent; the id travels as a string extra that createFragment reads back.
     */
    public static Intent newIntent(Context packageContext, String id) {
        Intent intent = new Intent(packageContext, AddFriendActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // If the extra is missing, the fragment receives null as the id.
        return AddFriendFragment.newInstance(this, getIntent().getStringExtra(EXTRA_ID));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate, which is where mBinding (with its title bar) is expected to
        // be available.
        mBinding.templateBlurTitle.setTitleText(getString(R.string.title_addfri));
    }

    /**
     * Fragment callback that closes the host activity.
     */
    @Override
    public void finishActivity() {
        finish();
    }


    /**
     * Fragment callback that replaces the default title set in onCreate.
     */
    @Override
    public void onSetTitle(String title) {
        mBinding.templateBlurTitle.setTitleText(title);
    }
}
