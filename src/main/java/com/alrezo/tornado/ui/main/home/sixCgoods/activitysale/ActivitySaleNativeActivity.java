/*
 * Opens the activity goods list for one ActivityPropertyModel, which the caller passes through
 * newIntent and which createFragment later reads back from the launch Intent and hands to
 * ActivitySaleNativeFragment. The fragment therefore uses the model's activity name as its title
 * and the merge-item adapter.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.activitysale;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.base.IGroupBuyBroadcastHost;

/**
 * 活动商品页简单示例
 */

public class ActivitySaleNativeActivity extends BaseImmersionFragmentActivity implements FragmentCallbacks, IGroupBuyBroadcastHost {

    /**
     * Intent extra key shared by newIntent, which writes the model, and createFragment, which
     * reads it.
     */
    private static final String EXTRA_ACTIVITY_PROPERTY_MODEL = "extra_activity_property_model";


    public static Intent newIntent(Context context, ActivityPropertyModel activityPropertyModel) {
        Intent intent = new Intent(context, ActivitySaleNativeActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_PROPERTY_MODEL, activityPropertyModel);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // Reads the extra that newIntent put; if the activity was started another way this is null
        // and the fragment shows its default title.
        ActivityPropertyModel activityPropertyModel = (ActivityPropertyModel) intent.getSerializableExtra(EXTRA_ACTIVITY_PROPERTY_MODEL);
        return ActivitySaleNativeFragment.newInstance(activityPropertyModel);
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    /**
     * Finishes this activity when finishActivity is called on it.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
