/*
 * Hosts the spread-info screen. newIntent stores an AgencyInfoModel as a serializable extra.
 * createFragment reads it back and builds AgencySpreadInfoFragment with it.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.ui.base.AbstractBaseActivity;

/**
 * <p>
 * Des：推广信息
 */
@Deprecated
public class AgencySpreadInfoActivity extends AbstractBaseActivity {
    private static final String EXTRA_MODEL = "extra_model";

    public static Intent newIntent(Context packageContext, AgencyInfoModel model) {
        Intent intent = new Intent(packageContext, AgencySpreadInfoActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The extra must have been put by newIntent; the cast assumes an AgencyInfoModel under
        // EXTRA_MODEL.
        AgencyInfoModel model = (AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        return AgencySpreadInfoFragment.newInstance(model);
     }
}
