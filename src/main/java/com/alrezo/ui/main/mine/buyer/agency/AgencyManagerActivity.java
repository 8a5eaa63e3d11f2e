/*
 * Hosts AgencyManagerFragment as the activity's fragment and offers it each back press first.
 */
package com.alrezo.ui.main.mine.buyer.agency;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;

public class AgencyManagerActivity extends AbstractBaseActivity {

    private AgencyManagerFragment mAgencyManagerFragment;

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,AgencyManagerActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        mAgencyManagerFragment =AgencyManagerFragment.newInstance();
        return mAgencyManagerFragment;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when the fragment returns false.
        if (!mAgencyManagerFragment.onBackPressed()){
            super.onBackPressed();
        }
    }
}
