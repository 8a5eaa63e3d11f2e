/*
 * Hosts LogisticsManagerFragment inside the shared immersion-bar fragment activity and sets the
 * title bar text; newIntent builds the intent that opens it.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;

public class LogisticsManagerActivity extends AbstractImmersionBarFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, LogisticsManagerActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        return LogisticsManagerFragment.newInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.templateBlurTitle.setTitleText("物流管理");
    }
}
