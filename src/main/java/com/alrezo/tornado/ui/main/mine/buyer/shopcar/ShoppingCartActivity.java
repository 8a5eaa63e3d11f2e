/*
 * Hosts the merged shopping-cart fragment as the screen's only content and styles the system bars.
 * createFragment builds the fragment with newInstance(true) and keeps a reference to it in
 * cartFragment.
 */
package com.alrezo.tornado.ui.main.mine.buyer.shopcar;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.uiv2.shoppingcart.ShoppingCartMergeFragment;

public class ShoppingCartActivity extends BaseImmersionFragmentActivity {

    ShoppingCartMergeFragment cartFragment;

    @Override
    protected Fragment createFragment() {
        cartFragment = ShoppingCartMergeFragment.newInstance(true);
        return cartFragment;
    }

    @Override
    protected void initImmersionBar() {
        // mImmersionBar is the base class's field, and init() applies the chained settings that
        // follow.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .navigationBarColor(R.color.white) //如果当前设备支持设置导航栏颜色，设置为白色
                .init();
    }
}
