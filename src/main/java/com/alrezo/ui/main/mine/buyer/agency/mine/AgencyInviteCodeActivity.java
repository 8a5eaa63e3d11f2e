/*
 * Hosts the invite code screen. The static factory packs a serializable agency model into the
 * launch intent, and createFragment reads it back and hands it to the fragment.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.ui.base.AbstractBaseActivity;

public class AgencyInviteCodeActivity extends AbstractBaseActivity {

    private static final String EXTRA_MODEL = "extra_model";

    public static Intent newIntent(Context context, AgencyInfoModel model){
        Intent intent = new Intent(context, AgencyInviteCodeActivity.class);
        intent.putExtra(EXTRA_MODEL,model);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A missing extra yields null here, and it is passed on unchecked.
        AgencyInfoModel model = (AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        return AgencyInviteCodeFragment.newInstance(model);
    }
}
