/*
 * Hosts a profile fragment in an activity, handing it an identify string and an optional request
 * word taken from the launching intent. The static builders write both values as intent extras
 * under private keys, and createFragment reads them back, so each key must match between writer
 * and reader. The activity also serves as the fragment's callback target.
 */
package com.alrezo.tornado.tim.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

public class ProfileActivity extends AbstractImmersionBarFragmentActivity implements FragmentCallbacks {

    private static final String IDENTIFY = "identify";

    private static final String REQUEST_WORD = "request_word";

    /**
     * This form stores no request word, so createFragment later reads null for it from
     * getStringExtra.
     */
    public static Intent newIntent(Context context, String identify) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(IDENTIFY, identify);
        return intent;
    }

    public static void navToProfile(Context context, String identify) {
        context.startActivity(newIntent(context, identify));
    }

    public static Intent newIntent(Context context, String identify, String requestWord) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(IDENTIFY, identify);
        intent.putExtra(REQUEST_WORD, requestWord);
        return intent;
    }

    public static void navToProfile(Context context, String identify, String requestWord) {
        context.startActivity(newIntent(context, identify, requestWord));
    }

    @Override
    protected Fragment createFragment() {
        // This activity is passed in as well; any extra that is absent reaches the fragment as
        // null.
        return ProfileFragment.newInstance(this, getIntent().getStringExtra(IDENTIFY), getIntent().getStringExtra(REQUEST_WORD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set only after super.onCreate, which is expected to set up
        // mBinding (with its title bar) before it is used here.
        mBinding.templateBlurTitle.setTitleText(getString(R.string.profile_detail));
    }

    /**
     * The FragmentCallbacks request is met by closing this activity.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
