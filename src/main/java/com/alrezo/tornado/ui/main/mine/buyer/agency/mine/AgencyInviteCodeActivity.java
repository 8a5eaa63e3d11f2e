/*
 * Opens AgencyInviteCodeFragment through the base activity's createFragment hook, passing on the
 * agency model that newIntent stored as a serializable extra.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.ui.base.AbstractBaseActivity;

public class AgencyInviteCodeActivity extends AbstractBaseActivity {
    private final static String EXTRA_MODEL = "extra_model";


    public static Intent newIntent(Context context, AgencyInfoModel agencyInfoModel){
        Intent intent = new Intent(context,AgencyInviteCodeActivity.class);
        intent.putExtra(EXTRA_MODEL,agencyInfoModel);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // If the activity was started without newIntent, the extra is absent and the fragment
        // receives a null model.
        return AgencyInviteCodeFragment.newInstance((AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL));
    }
}
