package com.alrezo.ui.main.mine;

import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;
import com.alrezo.ui.main.more.MoreFragment;

/**
 * 功能：个人中更多界面
 */

public class AddMoreFragmentActivity extends AbstractBaseActivity {

    /**
     * The screen shows only the fragment returned here, and a new one is made on each call.
     */
    @Override
    protected Fragment createFragment() {
        return MoreFragment.newInstance();
    }

}
