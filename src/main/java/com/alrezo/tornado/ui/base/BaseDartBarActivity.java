package com.alrezo.tornado.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;

/**
 * Activity with a white status bar and dark status bar text; subclasses may replace the bar setup
 * in {@link #initImmersionBar()}, which runs once the content view is set.
 */
public class BaseDartBarActivity extends BaseActivity {

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initImmersionBar();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(true) keeps the content below the white status bar rather than under
        // it.
        mImmersionBar.statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }
}
