/*
 * Hosts the agency order screen: newIntent builds an explicit intent for this activity, and
 * createFragment supplies a new order management fragment for the base activity to show.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractBaseActivity;

public class AgencyOrderActivity extends AbstractBaseActivity {

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, AgencyOrderActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return AgencyOrderManageFragment.newInstance();
    }
}
