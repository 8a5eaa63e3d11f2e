/*
 * Hosts the agency group screen in a single fragment. Callers build the launch intent with one of
 * two factories, carrying either a serializable agency model or a group identifier string, and
 * createFragment picks the fragment factory from whichever extra is present.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.ui.base.AbstractBaseActivity;

public class AgencyCreateGroupActivity extends AbstractBaseActivity {
    private static final String EXTRA_MODEL = "extra_model";
    private static final String EXTRA_GROUP_UUID = "extra_group_uuid";

    public static Intent newIntent(Context context, @NonNull AgencyInfoModel model){
        Intent intent = new Intent(context, AgencyCreateGroupActivity.class);
        intent.putExtra(EXTRA_MODEL,model);
        return intent;
    }

    public static Intent newIntent(Context context, String agencyGroupUUID){
        Intent intent = new Intent(context, AgencyCreateGroupActivity.class);
        intent.putExtra(EXTRA_GROUP_UUID,agencyGroupUUID);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A non-empty identifier wins. An empty or absent one falls back to the model extra, and
        // if neither was set the fragment receives a null model.
        return !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_GROUP_UUID)) ?
                AgencyCreateGroupFragment.newInstance(getIntent().getStringExtra(EXTRA_GROUP_UUID)) :
                AgencyCreateGroupFragment.newInstance((AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL));
    }
}
