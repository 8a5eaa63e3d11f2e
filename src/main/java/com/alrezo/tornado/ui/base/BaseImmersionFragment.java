package com.alrezo.tornado.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;

/**
 * Fragment that sets up the immersive status bar of its screen once its view exists and again
 * whenever it is shown.
 */
public class BaseImmersionFragment extends BaseFragment {

    protected ImmersionBar mImmersionBar;
    // Whether the fragment is on screen now: resumed and not hidden.
    protected boolean mIsVisible;
    private boolean mDataInitialized;

    public BaseImmersionFragment() {
        super();
    }

    public BaseImmersionFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied once the view exists. onHiddenChanged applies it again when a hidden fragment
        // comes back, since another fragment's bar setup may stand in the meantime.
        initImmersionBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsVisible = !isHidden();
        // initData runs at most once per instance, on the first resume. Later resumes only update
        // mIsVisible.
        if (!mDataInitialized) {
            mDataInitialized = true;
            initData();
        }
    }

    /**
     * The first load of the screen's data: run once when the fragment is first resumed, unless the
     * screen ran it itself before (overrides call super.initData()).
     */
    protected void initData() {
        // Marks the load as done, so a subclass that calls initData itself keeps onResume from
        // running it again.
        mDataInitialized = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsVisible = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visible only while also resumed. A hidden change that arrives while paused leaves it
        // false.
        mIsVisible = !hidden && isResumed();
        // onHiddenChanged can arrive before the view exists. The bar is set up only once there is
        // a view.
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }
}
