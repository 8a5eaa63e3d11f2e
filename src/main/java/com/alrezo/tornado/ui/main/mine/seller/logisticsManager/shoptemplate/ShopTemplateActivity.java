/*
 * Hosts ShopTemplateFragment in the base fragment activity and titles the screen. It turns the
 * title bar's more text into an "添加" button that forwards to the fragment's addTemplate.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.shoptemplate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractImmersionBarFragmentActivity;

public class ShopTemplateActivity extends AbstractImmersionBarFragmentActivity {
    private ShopTemplateFragment mShopTemplateFragment;
    public static Intent newIntent(Context context) {
        return new Intent(context, ShopTemplateActivity.class);
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is kept so the title-bar click can reach it.
        mShopTemplateFragment = ShopTemplateFragment.newInstance();
        return mShopTemplateFragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mBinding.templateBlurTitle.setTitleText("店铺模板");
        mBinding.templateBlurTitle.setMoreText("添加");
        // While no fragment has been created, the null check makes the click do nothing.
        mBinding.templateBlurTitle.getBinding().textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShopTemplateFragment!=null){
                    mShopTemplateFragment.addTemplate();
                }
            }
        });
    }
}
