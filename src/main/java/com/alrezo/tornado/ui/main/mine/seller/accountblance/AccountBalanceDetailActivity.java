/*
 * Hosts AccountBalanceDetailFragment as its only, non-full-screen content and gives that fragment
 * the first chance to handle back presses. newIntent builds the launch intent. finishActivity is
 * the FragmentCallbacks hook the fragment can use to close this activity.
 */
package com.alrezo.tornado.ui.main.mine.seller.accountblance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

public class AccountBalanceDetailActivity extends BaseImmersionFragmentActivity implements FragmentCallbacks {

    private AccountBalanceDetailFragment mAccountBalanceDetailFragment;

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, AccountBalanceDetailActivity.class);
        return intent;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    protected Fragment createFragment() {
        mAccountBalanceDetailFragment = AccountBalanceDetailFragment.newInstance();
        return mAccountBalanceDetailFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback reads mAccountBalanceDetailFragment, which createFragment assigns.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A return value of true means the fragment has consumed the back press, so
                // nothing else happens.
                if (!mAccountBalanceDetailFragment.onBackPressed()){
                    // Without disabling it first, the re-dispatch would call this same callback
                    // again and recurse. Once disabled, it stays off, so later back presses go
                    // straight to the default handling.
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
