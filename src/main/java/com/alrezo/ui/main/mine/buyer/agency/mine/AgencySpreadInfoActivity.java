/*
 * Hosts the agency spread-info fragment and carries an agency model to it: newIntent stores the
 * model as an extra, and createFragment reads it back to build the fragment.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.ui.base.AbstractBaseActivity;

/**
 * @ClassName AgencySpreadInfoActivity
 */

public class AgencySpreadInfoActivity extends AbstractBaseActivity {

    private static final String EXTRA_MODEL = "extra_model";

    @Override
    protected Fragment createFragment() {
        // A missing extra yields null, which is passed to the fragment unchanged.
        AgencyInfoModel infoModel =(AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        return AgencySpreadInfoFragment.newInstance(infoModel);
    }

    public static Intent newIntent(Context context, AgencyInfoModel infoModel) {
        Intent intent = new Intent(context, AgencySpreadInfoActivity.class);
        intent.putExtra(EXTRA_MODEL, infoModel);
        return intent;
    }
}
