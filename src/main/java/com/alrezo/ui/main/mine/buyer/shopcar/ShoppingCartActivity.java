/*
 * Hosts a ShoppingCartMergeFragment built with newInstance(true) and calls its lazyLoad on every
 * resume, which needs createFragment to have already stored the fragment in cartFragment.
 */
package com.alrezo.ui.main.mine.buyer.shopcar;

import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;
import com.alrezo.ui.main.shopcar.ShoppingCartMergeFragment;

public class ShoppingCartActivity extends AbstractBaseActivity {

    ShoppingCartMergeFragment cartFragment;

    @Override
    protected Fragment createFragment() {
        cartFragment= ShoppingCartMergeFragment.newInstance(true);
        return  cartFragment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        cartFragment.lazyLoad();
    }
}
