/*
 * Opens the activity-sale screen with no extras. The fragment it supplies gets a null model, so it
 * shows its default title and the normal goods list.
 */
package com.alrezo.ui.main.home.activitysale;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;

public class ActivitySaleH5Activity extends AbstractBaseActivity {

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, ActivitySaleH5Activity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return ActivitySaleNativeFragment.newInstance(null);
    }
}
