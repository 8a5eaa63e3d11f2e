/*
 * Hosts the code-login screen in one fragment and routes the back button through it. newIntent
 * stores the needFinish flag as an extra. createFragment reads that flag back, defaulting to true
 * when it is absent, and keeps the resulting NewLoginFragment in mFragment. onBackPressed asks
 * that fragment whether a binding or forgot-password step is open before letting the activity
 * close. finishActivity is the callback that child fragments call to end the activity.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;

/**
 * Deprecated 此为验证码登录
 */
@Deprecated
public class NewLoginActivity extends BaseImmersionFragmentActivity implements FragmentCallbacks {

    private static final String EXTRA_NEED_FINISH = "extra_need_finish";
    private NewLoginFragment mFragment;

    /**
     * 跳转
     *
     * @param context    context
     * @param needFinish 需要结束
     * @return intent
     */

    public static Intent newIntent(Context context, boolean needFinish) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra(EXTRA_NEED_FINISH, needFinish);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected Fragment createFragment() {
        mFragment = NewLoginFragment.newInstance(getIntent().getBooleanExtra(EXTRA_NEED_FINISH, true));
        return mFragment;
    }

    @Override
    protected boolean fullScreen() {
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Order matters: isBinding and isForgetPassword each clear their own flag and restore the
        // header views when they return true, so only the first true check runs. The pop then
        // removes that step's back-stack entry, which returns to the password form.
        if (mFragment.isBinding()) {
            mFragment.getChildFragmentManager().popBackStack();
        } else if (mFragment.isForgetPassword()) {
            mFragment.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
