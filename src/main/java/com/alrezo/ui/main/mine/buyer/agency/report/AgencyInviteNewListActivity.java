/*
 * Builds an explicit intent that opens this screen, and returns a new invite list fragment as the
 * content from its base activity's createFragment override.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;

public class AgencyInviteNewListActivity extends AbstractBaseActivity{

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AgencyInviteNewListActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return AgencyInviteNewListFragment.newInstance();
    }
}
