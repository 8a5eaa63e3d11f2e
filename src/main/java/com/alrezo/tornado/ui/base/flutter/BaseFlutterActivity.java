/*
 * Base for Flutter screens that locks portrait, pins the font scale to the default and hides the
 * soft keyboard on finish. Between onStart and onStop it attaches the network monitor and, when
 * isAllowFloatWindow allows, the floating view. Each onResume posts need_login_tim while neither
 * IM login nor IM visitor mode is set.
 */
package com.alrezo.tornado.ui.base.flutter;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.imuxuan.floatingview.FloatingView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.service.TestNetwork;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;

import io.flutter.app.FlutterActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFlutterActivity extends FlutterActivity {

    private static final String TAG = BaseFlutterActivity.class.getSimpleName();

    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止横竖屏切换
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Failures are only printed, so a network monitor error does not stop onStart; onStop
            // detaches in the same way.
            TestNetwork.get().attach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Subclasses can override isAllowFloatWindow to opt out; onStop checks it again, so attach
        // and detach stay paired while the value does not change.
        if (isAllowFloatWindow()) {
            FloatingView.get().attach(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event is posted on every resume, not only once, for as long as both flags stay
        // false.
        if (!LoginUtil.isLoginTIM && !LoginUtil.isTimVisitor) {
            LLog.d(TAG, "need_login_tim LoginUtil.isLoginTIM: " + LoginUtil.isLoginTIM + " LoginUtil.isTimVisitor:" + LoginUtil.isTimVisitor);
            EventBus.getDefault().post(new FirstEvent("need_login_tim"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            TestNetwork.get().detach(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isAllowFloatWindow()) {
            FloatingView.get().detach(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called for its side effect: getResources resets a non-default font scale before
            // super handles the new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // For example a system font scale of 1.3 is replaced by a default configuration with scale
        // 1.0, so text ignores the system font size setting.
        if (res.getConfiguration().fontScale != 1) {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return res;
    }

    /**
     * 是否显示浮窗
     */
    public boolean isAllowFloatWindow() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the manager here makes hideSoftKeyBoard fetch it again if called later.
        imm = null;
    }

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        // Hiding needs the focused view's window token; with no focused view nothing is hidden.
        View localView = getCurrentFocus();
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && imm != null) {
            imm.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
