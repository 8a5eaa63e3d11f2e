/*
 * Test screen whose one button asks for write access to external storage through RxPermissions and
 * shows a toast if it is refused. When the system will no longer show the prompt, it also sends
 * the user to the app's settings page.
 */
package com.alrezo.tornado.demo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.DemoTestBinding;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 测试页面
 *
 */
public class LayoutDemoActivity extends BaseImmersionActivity {
    private DemoTestBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static Intent newIntent(Context context) {
        return new Intent(context, LayoutDemoActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = initViewBinding(DemoTestBinding.class);
        // A new RxPermissions is made on each click; requestEach emits one result per requested
        // permission, here just the one.
        mBinding.button.setOnClickListener(v -> {
            RxPermissions permissions = new RxPermissions(this);
            permissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(s -> {
                if (!s.granted) {
                    //用户拒绝权限请求，但未选中“再也不提醒”
                    if (s.shouldShowRequestPermissionRationale) {
                        ToastUtil.showToast(getString(R.string.need_write));
                    } else {
                        // Reached when the permission is refused and no rationale will be shown,
                        // so asking again would not bring up the dialog; the settings page is then
                        // the only place left to grant it.
                        ToastUtil.showToast(getString(R.string.need_write));
                        PrivacySettingFragment.jumpToAppSetting();
                    }
                }
            });
        });

    }
}
