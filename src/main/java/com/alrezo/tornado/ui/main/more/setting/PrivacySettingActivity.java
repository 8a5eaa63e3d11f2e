/*
 * Hosts PrivacySettingFragment in the base fragment activity and returns false from
 * needLoginStatus; the fragment itself checks login state. newIntent builds a plain launch Intent
 * with no extras.
 */
package com.alrezo.tornado.ui.main.more.setting;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;

public class PrivacySettingActivity extends BaseImmersionFragmentActivity {

    @Override
    protected boolean needLoginStatus() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        return PrivacySettingFragment.newInstance();
    }

    public static Intent newIntent(Context packageContext) {
        Intent i = new Intent(packageContext, PrivacySettingActivity.class);
        return i;
    }
}
