/*
 * Runs the privacy settings screen: six runtime permission rows with their current state, plus an
 * unregister row for logged-in users. onCreate builds the RxPermissions helper and a presenter
 * whose callback opens fetched content in a web view. onViewCreated wires the row clicks, and
 * onResume calls checkPermission to rebuild the agreement text and refresh every status label. A
 * row tap goes through doClick, which either requests the permission or calls the static
 * jumpToAppSetting. That method's confirm button calls openAppSetting, which launches a system
 * settings page from the application context.
 */
package com.alrezo.tornado.ui.main.more.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.binaryfork.spanny.Spanny;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.databinding.FragmentSettingPrivacyBinding;
import com.alrezo.tornado.model.bean.SystemInfoModel;
import com.alrezo.tornado.presenter.GetTypeBySystemInfoPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.Foreground;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class PrivacySettingFragment extends BaseFragment {

    private static final String TAG = PrivacySettingFragment.class.getSimpleName();

    /**
     * Set in onCreateView; initView and checkPermission read it, and both run only after the view
     * exists.
     */
    private FragmentSettingPrivacyBinding mBinding;
    /**
     * Created in onCreate only when an activity is attached; doClick and checkPermission
     * dereference it directly.
     */
    private RxPermissions mRxPermissions;
    private GetTypeBySystemInfoPresenter mGetTypeBySystemInfoPresenter;
    /**
     * Created in initView and closed by the presenter callbacks; only the unregister click starts
     * a request, so the dialog exists before any callback arrives.
     */
    private MyLoadingDialog myLoadingDialog;

    public PrivacySettingFragment() {

    }

    /**
     * Supplies an empty arguments bundle; nothing in the fragment reads arguments.
     */
    public static PrivacySettingFragment newInstance() {
        Bundle args = new Bundle();
        PrivacySettingFragment fragment = new PrivacySettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null)
            mRxPermissions = new RxPermissions(this);
        // Both outcomes close the loading dialog first. Success then opens the returned content
        // string in WebViewActivity, and failure logs and toasts the message.
        mGetTypeBySystemInfoPresenter = new GetTypeBySystemInfoPresenter(this, new AbstractBaseView<SystemInfoModel>() {
            @Override
            public void onSuccess(SystemInfoModel data) {
                myLoadingDialog.closeDialog();
                Intent intent = WebViewActivity.newIntent(getContext(), data.getContent().getContent());
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = FragmentSettingPrivacyBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getActivity());
        mBinding.relativeLayoutUnregister.setOnClickListener(view -> {
            // The dialog stays up until one of the presenter callbacks from onCreate closes it.
            myLoadingDialog.showDialog();
            mGetTypeBySystemInfoPresenter.getTypeBySystemInfo(9);

        });

        // Every permission row follows one pattern: add the rationale dialog with that row's own
        // index, then run doClick with the row's label and permission. Location uses the coarse
        // permission, the same one checkPermission tests.
        mBinding.relativeLayoutLocation.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 0);
            doClick(mBinding.textViewLocation, Manifest.permission.ACCESS_COARSE_LOCATION);
        });
        mBinding.relativeLayoutCamera.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 1);
            doClick(mBinding.textViewCamera, Manifest.permission.CAMERA);
        });
        mBinding.relativeLayoutPhoto.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 2);
            doClick(mBinding.textViewPhoto, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        mBinding.relativeLayoutMic.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 3);
            doClick(mBinding.textViewMic, Manifest.permission.RECORD_AUDIO);
        });
        mBinding.relativeLayoutCalendar.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 4);
            doClick(mBinding.textViewCalendar, Manifest.permission.WRITE_CALENDAR);
        });
        mBinding.relativeLayoutContacts.setOnClickListener(view -> {
            PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 5);
            doClick(mBinding.textViewContacts, Manifest.permission.READ_CONTACTS);
        });
    }

    /**
     * Handles a permission row tap. An already granted permission is not requested again; the
     * settings dialog is shown instead. Otherwise the request result updates the row's label.
     */
    private void doClick(TextView textView, String requestPermission) {
        boolean mIsGranted ;
        mIsGranted  = mRxPermissions.isGranted(requestPermission);//校验单个或多个权限
        if (mIsGranted) {
            jumpToAppSetting(requestPermission);
            return;
        }
        // requestEach emits one Permission per requested name, here exactly one.
        mRxPermissions.requestEach(requestPermission).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Permission permission) {
                //将以权限的名称以及对应的权限状态封装为对象放入 onNext() 方法中
                if (permission.granted) {
                    textView.setText("已开启");
                } else {
                    textView.setText("去设置");
                    // After a denial, a false rationale flag means the system will no longer show
                    // its prompt, so the user is sent to the settings dialog. A denial that can
                    // still be asked again only updates the label.
                    if (!permission.shouldShowRequestPermissionRationale) {
                        jumpToAppSetting(requestPermission);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                // A failed request also falls back to the settings dialog.
                jumpToAppSetting(requestPermission);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public static MaterialDialog.Builder jumpToAppSetting() {
        return jumpToAppSetting(null);
    }

    /**
     * Shows a dialog saying a permission was denied and offering to open system settings, and
     * returns the shown builder. The dialog needs the foreground activity, so without one it opens
     * the settings page directly and returns null.
     */
    public static MaterialDialog.Builder jumpToAppSetting(final String requestPermission) {
        Activity mCurrentActivity = Foreground.get().getCurrentActivity();
        if (mCurrentActivity == null) {
            openAppSetting();
            return null;
        }

        // The generic name stays for null, empty or unlisted permissions, and fine and coarse
        // location share one name. For example, CAMERA selects the camera name, which prefixes
        // both the title and the HTML body.
        String permissionName = "该权限";
        if (!TextUtils.isEmpty(requestPermission)) {
            switch (requestPermission) {
                case Manifest.permission.CAMERA:
                    permissionName = "相机权限";
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionName = "麦克风权限";
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    permissionName = "存储权限";
                    break;
                
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    permissionName = "位置信息权限";
                    break;
                case Manifest.permission.WRITE_CALENDAR:
                    permissionName = "日历权限";
                    break;
                case Manifest.permission.READ_CONTACTS:
                    permissionName = "联系人权限";
                    break;
                case Manifest.permission.POST_NOTIFICATIONS:
                    permissionName = "通知权限";
                    break;
                default:
                    break;
            }
        }

        // Html.fromHtml turns the body markup into styled text with line breaks, a grey hint and
        // bold menu names. Confirming opens notification settings only for POST_NOTIFICATIONS on
        // Android 8.0 or later; every other case opens the app details page.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mCurrentActivity).title(permissionName + "已被拒绝").content(Html.fromHtml(permissionName + "已被拒绝，是否到系统设置中重新打开？<br><br><font color=\"#888888\">可在【<strong>我的</strong>】-【<strong>设置</strong>】中统一管理权限</font>")).positiveText("去设置").onPositive((dialog, which) -> {
            if (Manifest.permission.POST_NOTIFICATIONS.equals(requestPermission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                openAppSetting(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            } else {
                openAppSetting();
            }
        }).negativeText("取消").negativeColor(mCurrentActivity.getResources().getColor(R.color.grey_v4));
        // Callers receive a builder whose dialog is already on screen.
        builder.show();
        return builder;
    }

    /**
     * 打开系统设置应用
     */
    public static void openAppSetting() {
        openAppSetting(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    }

    /**
     * 打开系统设置应用
     */
    public static void openAppSetting(String action) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 26) {
                //通过多个 extra 传入包名，兼容不同系统的设置页
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, MyApplication.instance.getPackageName());
                intent.putExtra("app_package", MyApplication.instance.getPackageName());
            }
            intent.putExtra("package", MyApplication.instance.getPackageName());
            intent.putExtra("app_uid", MyApplication.instance.getApplicationInfo().uid);
            // The app details action identifies the app through this package: URI.
            intent.setData(Uri.fromParts("package", MyApplication.instance.getPackageName(), null));
            MyApplication.instance.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If the given action cannot be started, retry with the app details page. If that
            // action also fails, nothing more is tried.
            if (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(action)) {
                openAppSetting();
            }
        }
    }

    /**
     * Rebuilds the screen's dynamic content: the agreement text with two links, the unregister
     * row's visibility and each permission label. The text gains an unregister paragraph only when
     * FengSettings.isLogin() is true.
     */
    private void checkPermission() {
        // Each link opens WebViewActivity with its own numeric type and page title.
        // updateDrawState keeps the link color from super but removes the underline.
        Spanny spanny = new Spanny("亲爱的用户，我们将按").append("《农卷风平台用户协议》", new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = WebViewActivity.newIntent(getContext(), 13, "农卷风用户协议");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }).append("和").append("《农卷风平台隐私政策》", new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Intent intent = WebViewActivity.newIntent(getContext(), 72, "农卷风隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }).append("来帮助您了解我们在收集、使用、存储和共享您个人信息的情况以及您享有的相关权利。\n\n在您使用农卷风进行购物、上传多媒体内容、分享、收藏等服务时，我们需要获取您设备的相机权限、相册权限、位置权限等信息。").append(FengSettings.isLogin() ? "\n\n我们也提供了注销服务，方便您在确定不使用农卷风服务时可以注销账户。该服务将对您的个人信息进行匿名化处理，同时，您将失去对该信息的相关权益。" : "").append("\n\n我们在为您提供服务的同时将不断完善技术和安全管理，保护您的个人隐私。");

        // LinkMovementMethod lets the ClickableSpan links receive taps; without it the spans are
        // only drawn.
        mBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.textView.setHighlightColor(getResources().getColor(R.color.green_v6_66));//设置点击后的高亮颜色
        mBinding.textView.setText(spanny);

        // Unregistering is offered only to a logged-in user, matching the extra paragraph in the
        // text.
        mBinding.relativeLayoutUnregister.setVisibility(FengSettings.isLogin() ? View.VISIBLE : View.GONE);
        // Each label is read fresh from the system grant state: a granted permission shows the
        // enabled text, and anything else shows the go-to-settings text.
        mBinding.textViewLocation.setText(mRxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ? "已开启" : "去设置");//需要位置
        mBinding.textViewCamera.setText(mRxPermissions.isGranted(Manifest.permission.CAMERA) ? "已开启" : "去设置");//需要权限
        mBinding.textViewPhoto.setText(mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) ? "已开启" : "去设置");//需要权限
        mBinding.textViewMic.setText(mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO) ? "已开启" : "去设置");//需要权限
        mBinding.textViewCalendar.setText(mRxPermissions.isGranted(Manifest.permission.WRITE_CALENDAR) ? "已开启" : "去设置");//需要权限
        mBinding.textViewContacts.setText(mRxPermissions.isGranted(Manifest.permission.READ_CONTACTS) ? "已开启" : "去设置");//需要权限
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here covers both the first display and a return from the system settings
        // page.
        checkPermission();
    }
}
