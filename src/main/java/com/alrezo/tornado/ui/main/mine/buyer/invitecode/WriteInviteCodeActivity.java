/*
 * Hosts a WriteInviteCodeFragment, passing it the agency UUID that newIntent stored in the
 * launching intent.
 */
package com.alrezo.tornado.ui.main.mine.buyer.invitecode;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;

@Deprecated
public class WriteInviteCodeActivity extends BaseImmersionFragmentActivity {

    private static final String EXTRA_AGENCY_UUID = "extra_agency_uuid";

    public static Intent newIntent(Context context, String agencyUUID) {
        Intent intent = new Intent(context, WriteInviteCodeActivity.class);
        intent.putExtra(EXTRA_AGENCY_UUID, agencyUUID);
        return intent;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra gives null, which the fragment treats as no prefilled code, because its
        // TextUtils.isEmpty check skips the prefill.
        return WriteInviteCodeFragment.newInstance(getIntent().getStringExtra(EXTRA_AGENCY_UUID));
    }

}
