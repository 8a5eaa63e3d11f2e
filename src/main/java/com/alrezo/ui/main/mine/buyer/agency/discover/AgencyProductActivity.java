package com.alrezo.ui.main.mine.buyer.agency.discover;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.AbstractBaseActivity;

/**
 * Shows one product page on its own, outside the tabbed discover screen.
 */
public class AgencyProductActivity extends AbstractBaseActivity {

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context,AgencyProductActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // Uses argument 1, the same as the first tab in AgencyDiscoverFragment.
        return AgencyProductFragment.newInstance(1);
    }
}
