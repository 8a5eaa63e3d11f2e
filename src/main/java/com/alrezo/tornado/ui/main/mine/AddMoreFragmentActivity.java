/*
 * Supplies a new MoreFragment as this activity's content through the base class's createFragment()
 * hook.
 */
package com.alrezo.tornado.ui.main.mine;

import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractBaseActivity;
import com.alrezo.tornado.ui.main.more.MoreFragment;

/**
 * 功能：个人中更多界面
 */

public class AddMoreFragmentActivity extends AbstractBaseActivity {

    @Override
    protected Fragment createFragment() {
        return MoreFragment.newInstance();
    }

}
