package com.alrezo.tornado.ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;

/**
 * Immersive activity that shows the one {@link Fragment} made by {@link #createFragment()} in the
 * container {@link #getFragmentContainerId()} of the layout {@link #getLayoutId()}.
 */
public abstract class BaseImmersionFragmentActivity<F extends Fragment> extends BaseActivity {

    protected ImmersionBar mImmersionBar;

    protected abstract F createFragment();

    protected int getLayoutId() {
        return R.layout.fragment_content;
    }

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Runs before setContentView.
     */
    protected void onCreatePre() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hook for setup that has to come before the content view is set.
        onCreatePre();
        setContentView(getLayoutId());

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment. Looking it up first
        // keeps a second copy from being added.
        Fragment fragment = fm.findFragmentById(getFragmentContainerId());
        if (fragment == null) {
            fragment = createFragment();
            // A null from createFragment leaves the container empty, and no transaction is made.
            if (fragment != null) {
                fm.beginTransaction()
                        .add(getFragmentContainerId(), fragment)
                        .commit();
            }
        }
        initImmersionBar();
    }

    /**
     * The fragment now shown in the container; null before it is added.
     */
    @SuppressWarnings("unchecked")
    public F getCurrentFragment() {
        // Unchecked cast: after replaceFragment with another type, the container may hold a
        // fragment that is not an F, and that fails only at the caller.
        return (F) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    /**
     * Shows the given fragment in the container in place of the current one.
     */
    public void replaceFragment(Fragment fragment) {
        // commitAllowingStateLoss lets this run after the state is saved. The replacement may then
        // be lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Whether the content also reaches under the navigation bar (ImmersionBar's full screen).
     */
    protected boolean fullScreen() {
        return false;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fullScreen(fullScreen())
                .statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Hosts of fragments whose callbacks extend {@link FragmentCallbacks} close with it.
     */
    public void finishActivity() {
        finish();
    }
}
