/*
 * Hosts the login screen: on creation it ends any existing EMClient chat session and makes the
 * status and navigation bars translucent. It supplies a NewLoginFragment whose needFinish flag
 * comes from the launching intent. Back presses first let that fragment unwind its bind-phone or
 * forgot-password step before the activity itself closes.
 */
package com.alrezo.ui.loginAndRegister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.hyphenate.chat.EMClient;
import com.alrezo.ui.base.AbstractBaseActivity;
import com.alrezo.ui.base.FragmentCallbacks;
import com.alrezo.utils.LoginUtil;

public class NewLoginActivity extends AbstractBaseActivity implements FragmentCallbacks {

    private static final String EXTRA_NEED_FINISH = "extra_need_finish";

    private NewLoginFragment mFragment;

    /**
     * Builds the launch intent; needFinish is passed on unchanged to NewLoginFragment.newInstance.
     */
    public static Intent newIntent(Context context, boolean needFinish) {
        Intent intent = new Intent(context, NewLoginActivity.class);
        intent.putExtra(EXTRA_NEED_FINISH, needFinish);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (EMClient.getInstance().isLoggedInBefore()) { //如果环信处于登录状态,退出登录重新登录
            EMClient.getInstance().logout(true);
            LoginUtil.isLogin_Huanxin = false;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is kept so onBackPressed can query it. An intent without the extra, such as
        // one not built by newIntent, defaults to true.
        mFragment = NewLoginFragment.newInstance(getIntent().getBooleanExtra(EXTRA_NEED_FINISH, true));
        return mFragment;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // isBinding and isForgetPassword also reset their flag and restore the header views, so
        // each press consumes at most one step; popping the child back stack returns to the screen
        // those steps replaced.
        if (mFragment.isBinding()) {
            mFragment.getChildFragmentManager().popBackStack();
        } else if (mFragment.isForgetPassword()) {
            mFragment.getChildFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

}
