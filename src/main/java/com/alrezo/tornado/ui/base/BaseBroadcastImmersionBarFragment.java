package com.alrezo.tornado.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;

/**
 * {@link BaseBroadcastFragment} that also sets up the immersive status bar once its view exists
 * and again whenever it is shown.
 */
public abstract class BaseBroadcastImmersionBarFragment<T extends FragmentCallbacks> extends BaseBroadcastFragment<T> {

    protected ImmersionBar mImmersionBar;

    public BaseBroadcastImmersionBarFragment() {
        super();
    }

    public BaseBroadcastImmersionBarFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the view exists and the fragment is attached, which
        // ImmersionBar.with(this) needs.
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown again after hide() reapplies its bar settings; before its view exists
        // there is nothing to set up.
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        // Each call builds a new ImmersionBar and applies it to the window.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }
}
