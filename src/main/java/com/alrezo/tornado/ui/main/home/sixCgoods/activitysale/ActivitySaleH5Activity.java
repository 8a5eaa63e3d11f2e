/*
 * Hosts ActivitySaleNativeFragment with no ActivityPropertyModel, so the list uses the default
 * title and the merge-item adapter; the page is not shown full screen.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.activitysale;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.IGroupBuyBroadcastHost;

/**
 * 活动商品页
 */

public class ActivitySaleH5Activity extends BaseImmersionFragmentActivity implements IGroupBuyBroadcastHost {
    
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ActivitySaleH5Activity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // A null model makes the fragment fall back to its default title, and the one-argument
        // newInstance selects the merge-item adapter.
        return ActivitySaleNativeFragment.newInstance(null);
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }
}
