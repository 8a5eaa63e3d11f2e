/*
 * Hosts the freight-template list screen. The base activity puts the fragment from createFragment
 * into its layout. This class sets the title bar, wires the bar's "添加" action to the fragment's
 * addTemplate, and gives the fragment its pull-to-refresh layout through the Callbacks interface.
 * The fragment registers its own refresh listener on that layout, so here refresh is only enabled.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;

public class CommodityTemplateActivity extends AbstractImmersionBarFragmentActivity implements CommodityTemplateFragment.Callbacks {
    private CommodityTemplateFragment mCommodityTemplateFragment;

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, CommodityTemplateActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Kept so the title-bar button can reach the fragment; the click handler checks for null
        // in case it fires before this has run.
        mCommodityTemplateFragment = CommodityTemplateFragment.newInstance();
        return mCommodityTemplateFragment;
    }

    @Override
    protected void initView() {
        super.initView();

        mBinding.templateBlurTitle.setTitleText("商品运费模板");
        mBinding.templateBlurTitle.setMoreText("添加");
        mBinding.templateBlurTitle.getBinding().textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCommodityTemplateFragment != null) {
                    mCommodityTemplateFragment.addTemplate();
                }
            }
        });

        mBinding.refreshLayout.setEnableRefresh(true);
    }

    @Override
    public SmartRefreshLayout onGetRefreshLayout() {
        return mBinding.refreshLayout;
    }

    /**
     * Implements a callback by finishing this activity.
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
