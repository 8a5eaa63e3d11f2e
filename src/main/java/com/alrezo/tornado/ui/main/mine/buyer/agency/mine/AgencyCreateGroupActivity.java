/*
 * Hosts AgencyCreateGroupFragment in the base activity's single-fragment shell, opened either with
 * an agency model or with an existing group UUID.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.ui.base.AbstractBaseActivity;

public class AgencyCreateGroupActivity extends AbstractBaseActivity {
    /**
     * Each factory sets only one of these two keys, and createFragment tells the two launch modes
     * apart by which key is present.
     */
    private final static String EXTRA_GROUP_UUID = "extra_group_uuid";
    private final static String EXTRA_MODEL = "extra_model";


    public static Intent newIntent(Context context, AgencyInfoModel agencyInfoModel){
        Intent intent = new Intent(context,AgencyCreateGroupActivity.class);
        intent.putExtra(EXTRA_MODEL,agencyInfoModel);
        return intent;
    }


    public static Intent newIntent(Context context,String agencyGroupUUID){
        Intent intent = new Intent(context,AgencyCreateGroupActivity.class);
        intent.putExtra(EXTRA_GROUP_UUID,agencyGroupUUID);
        return intent;
    }
    @Override
    protected Fragment createFragment() {
        // A non-empty group UUID wins. An intent from the model factory carries no UUID, so it
        // takes the model branch, where a missing extra casts to null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_GROUP_UUID))){
            return AgencyCreateGroupFragment.newInstance(getIntent().getStringExtra(EXTRA_GROUP_UUID));
        }else {
            return AgencyCreateGroupFragment.newInstance((AgencyInfoModel) getIntent().getSerializableExtra(EXTRA_MODEL));
        }
    }
}
