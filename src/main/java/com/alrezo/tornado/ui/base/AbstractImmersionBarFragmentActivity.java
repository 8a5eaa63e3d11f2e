/*
 * Hosts one fragment below a fixed title bar and keeps the status bar area white. The layout comes
 * from FragmentContentImmersionBarBinding, not from getLayoutId. onCreate runs in a fixed order:
 * the onCreatePre hook, binding, a keyboard-hiding touch handler, top offsets for the status bar
 * plus a 45dp bar, adding the fragment from createFragment, then initImmersionBar and initView.
 */
package com.alrezo.tornado.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.FragmentContentImmersionBarBinding;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.view.TemplateTitleBar;

/**
 * 白色沉浸式状态栏 titleBar 显示一个 {@link Fragment} {@link #getLayoutId()}
 */
@Deprecated
public abstract class AbstractImmersionBarFragmentActivity extends BaseActivity {
    /**
     * 沉浸式状态栏 这里需要用户自己 每个界面去可以去自己需要设置伪统一你全局设置
     */
    protected ImmersionBar mImmersionBar;
    protected FragmentContentImmersionBarBinding mBinding;
    /** The title bar of the layout (mBinding.templateBlurTitle), as subclasses name it. */
    protected TemplateTitleBar mTemplateBlurTitle;


    /**
     * 子类继承时可重写
     */
    protected int getLayoutId() {
        return R.layout.fragment_content_immersion_bar;
    }

    /**
     * 由子类实现, 用于子类创建特定的 {@link Fragment}
     * eg:return SearchFragment.newInstance();
     *
     * @return Fragment
     */
    protected abstract Fragment createFragment();

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    /**
     * Runs before the binding is inflated, so an override must not touch mBinding or
     * mTemplateBlurTitle.
     */
    protected void onCreatePre() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreatePre();

        mBinding = FragmentContentImmersionBarBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mTemplateBlurTitle = mBinding.templateBlurTitle;

        // Passing null installs only the built-in behaviour, where tapping the scroll container
        // takes focus and hides the soft keyboard.
        setScrollViewTouchListener(null);

        // One offset, status bar height plus 45dp, sizes the backdrop, pads the fragment below the
        // bar and insets the refresh header; for a 72 pixel status bar and a 135 pixel 45dp it is
        // 207, and the header receives that sum after pxToDp.
        mBinding.viewBlurViewBg.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 45f);
        mBinding.fragmentContainer.setPadding(0, ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 45f), 0, 0);
        mBinding.refreshLayout.setHeaderInsetStart(ScreenUtils.pxToDp(ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 45f)));

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so a new one is created only when none is found; a null from createFragment leaves the
        // container empty.
        Fragment fragment = fm.findFragmentById(getFragmentContainerId());

        if (fragment == null) {
            fragment = createFragment();
            if (fragment != null) {
                fm.beginTransaction()
                        .add(getFragmentContainerId(), fragment)
                        .commit();
            }
        }

        // The transaction above commits asynchronously, so the fragment's view may not exist yet
        // when initView runs.
        initImmersionBar();
        initView();
    }

    /**
     * 设置 scrollView 点击事件 自动隐藏软键盘
     */
    protected void setScrollViewTouchListener(final View.OnTouchListener listener) {
        mBinding.scrollViewContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mBinding.scrollViewContainer.setFocusable(true);
        mBinding.scrollViewContainer.setFocusableInTouchMode(true);
        // The given listener runs first, but its return value is ignored.
        mBinding.scrollViewContainer.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (listener != null) {
                    listener.onTouch(view, motionEvent);
                }

                mBinding.scrollViewContainer.setFocusable(true);
                mBinding.scrollViewContainer.setFocusableInTouchMode(true);
                // Focusing the container pulls focus away from any input child, and
                // FOCUS_BEFORE_DESCENDANTS lets the container claim it ahead of its children.
                mBinding.scrollViewContainer.requestFocus();
                InputMethodManager imm = (InputMethodManager) AbstractImmersionBarFragmentActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mBinding.scrollViewContainer.getWindowToken(), 0);
                }

                // Returning false leaves the event unconsumed so the scroll view still scrolls.
                return false;
            }

        });
    }

    /**
     * init view
     */
    protected void initView() {
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);

        mImmersionBar.statusBarColorTransformEnable(true)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .navigationBarColor(R.color.white)
                .init();

    }
}
