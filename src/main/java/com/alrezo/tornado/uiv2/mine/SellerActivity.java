/*
 * Activity that hosts a SellerFragment, made with newInstance(true) and returned from
 * createFragment for its base class.
 */
package com.alrezo.tornado.uiv2.mine;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;

public class SellerActivity extends BaseImmersionFragmentActivity<SellerFragment>
{
    @Override
    protected SellerFragment createFragment()
    {
        SellerFragment sellerFragment = SellerFragment.newInstance(true);
        return sellerFragment;
    }
}
