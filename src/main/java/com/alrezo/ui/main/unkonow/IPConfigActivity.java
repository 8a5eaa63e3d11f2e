/*
 * Deprecated screen that hosts IPConfigFragment through the base activity's createFragment hook.
 * newIntent builds the explicit intent that opens it, and finishActivity lets the fragment close
 * it through FragmentCallbacks.
 */
package com.alrezo.ui.main.unkonow;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alrezo.ui.base.AbstractBaseActivity;
import com.alrezo.ui.base.FragmentCallbacks;

@Deprecated
public class IPConfigActivity extends AbstractBaseActivity implements FragmentCallbacks {

    public static Intent newIntent(Context context){
        Intent intent = new Intent(context, IPConfigActivity.class);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        return IPConfigFragment.newInstance();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
