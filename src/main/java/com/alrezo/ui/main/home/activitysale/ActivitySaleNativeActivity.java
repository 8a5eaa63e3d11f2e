/*
 * Opens the activity-sale screen for one activity. newIntent stores the ActivityPropertyModel as a
 * Serializable extra, and createFragment reads it back under the same key to build the fragment.
 */
package com.alrezo.ui.main.home.activitysale;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.ui.base.AbstractBaseActivity;

public class ActivitySaleNativeActivity extends AbstractBaseActivity {

    private static final String EXTRA_ACTIVITY_PROPERTY_MODEL = "extra_activity_property_model";

    public static Intent newIntent(Context packageContext, ActivityPropertyModel activityPropertyModel) {
        Intent intent = new Intent(packageContext, ActivitySaleNativeActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_PROPERTY_MODEL, activityPropertyModel);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The extra may be absent or null, and the fragment then falls back to its default title.
        // The key must match the one written in newIntent.
        ActivityPropertyModel activityPropertyModel = (ActivityPropertyModel) getIntent().getSerializableExtra(EXTRA_ACTIVITY_PROPERTY_MODEL);
        return ActivitySaleNativeFragment.newInstance(activityPropertyModel);
    }
}
