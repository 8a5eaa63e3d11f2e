/*
 * Builds the screen titled by R.string.more: a title bar with back and settings buttons, rows that
 * open feedback, about, platform articles, customer-service chat, the update check and cache
 * clearing, and a logout button. Every tap lands in click, which either starts an activity, shows
 * a dialog, or hands work to one of two presenters. Presenter results come back through the
 * anonymous ClearDevideTokenView and through the ServiceInfosView methods implemented here, and
 * each result closes the shared loading dialog first. An update check runs on every resume and
 * refreshes the version label, routed by the current version name either to PgyUpdateManager or to
 * the server endpoint through UpdateAppManager.
 */
package com.alrezo.tornado.ui.main.more;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.LogoutDialgFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.more.setting.SettingActivity;
import com.alrezo.utils.CProgressDialogUtils;
import com.alrezo.tornado.utils.CheckUpdateUtil;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.utils.DataCleanManager;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.NetworkUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.utils.UpdateAppHttpUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 其他
 *
 */
public class MoreFragment extends Fragment implements ServiceInfosView {
    /**
     * Log tag for LLog output, taken from the class's simple name.
     */
    private static final String TAG = MoreFragment.class.getSimpleName();
    /**
     * Root view inflated in onCreateView and returned to the fragment framework.
     */
    View view;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.contact_layout)
    LinearLayout contactLayout;
    @BindView(R.id.upload_layout)
    LinearLayout uploadLayout;
    @BindView(R.id.cache_layout)
    LinearLayout cacheLayout;
    @BindView(R.id.about_layout)
    LinearLayout aboutLayout;
    @BindView(R.id.instruction_layout)
    LinearLayout instructionLayout;
    @BindView(R.id.notice_layout)
    LinearLayout noticeLayout;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.feed_back_layout)
    LinearLayout feedBackLayout;
    @BindView(R.id.relative_layout_version)
    RelativeLayout mRelativeLayoutVersion;

    private Unbinder unbinder;
    /**
     * Sends the logout request; its outcome arrives in the anonymous ClearDevideTokenView built in
     * onCreateView.
     */
    private ClearDevideTokenPresenter clearDevideTokenPresenter;
    /**
     * One loading dialog shared by the customer-service lookup and logout; it is shown when a
     * request starts and closed in each success or fail callback.
     */
    private MyLoadingDialog myLoadingDialog;

    /**
     * Looks up customer-service info for the chat row; it reports back through
     * getServiceInfosSuccess or getServiceInfosFail on this fragment.
     */
    private ServiceInfosPresneter mServiceInfosPresneter;
    /**
     * Created on the first logout tap and reused for later taps.
     */
    private LogoutDialgFragment logoutDialgFragment;
    @BindView(R.id.version_tag)
    TextView versionTag;

    /**
     * Single ButterKnife handler for all ten clickable ids, dispatched on the tapped view's id.
     */
    @OnClick({R.id.about_layout, R.id.contact_layout, R.id.exit, R.id.notice_layout, R.id.upload_layout, R.id.cache_layout,
            R.id.title_back, R.id.title_right, R.id.feed_back_layout, R.id.instruction_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.title_back://返回键
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.feed_back_layout://意见反馈
                // A logged-in user gets the feedback screen; anyone else is sent to login first.
                if (LoginUtil.isLogin) {
                    startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                } else {
                    LoginActivity.intentThere(getContext());
                }
                break;
            case R.id.title_right://设置
                getActivity().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.about_layout://关于
                startActivity(new Intent(MyApplication.applicationContext, AboutActivity.class));
                break;
            case R.id.contact_layout://联系客服
                // Login is judged here by the stored "userID" preference, where 0 or a missing
                // value means nobody is logged in. The request itself uses the id held in
                // LauncherActivity.userBean.
                if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0) == 0) {
                    Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                    // The loading dialog is shown after the request is sent;
                    // getServiceInfosSuccess or getServiceInfosFail closes it.
                    myLoadingDialog.showDialog();
                }
                break;
            case R.id.exit:
                if (logoutDialgFragment == null) {
                    logoutDialgFragment = new LogoutDialgFragment();
                }
                // The confirm listener is attached right after show on every tap, so confirming
                // sends the token-clear request and shows the loading dialog.
                logoutDialgFragment.show(getFragmentManager(), "logoutDialgFragment");
                logoutDialgFragment.setDialogClickLisenter(new LogoutDialgFragment.DialogClickLisenter() { //增加点击回调
                    @Override
                    public void sureClick() {
                        clearDevideTokenPresenter.clearDevideToken(0);
                        myLoadingDialog.showDialog();
                    }
                });
                break;
            case R.id.upload_layout://检测更新
                // true means the user asked for this check, so a "latest version" toast is shown
                // when there is no update.
                checkForUpdate(true);
                break;
            case R.id.cache_layout://清除缓存
                // Asks for confirmation first, because clearing the cache can lose some data. Only
                // the positive button calls DataCleanManager.clearAllCache; the negative button
                // does nothing and the dialog simply closes.
                new AlertDialog.Builder(getContext())
                        .setTitle("提示")
                        .setMessage("清除缓存会导致部分数据丢失，您确定要继续！")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DataCleanManager.clearAllCache(getContext());
                                Toast.makeText(getContext(), "清理成功!", Toast.LENGTH_SHORT).show();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                break;
            case R.id.instruction_layout://平台说明书
                // Both article rows open the same PlatformAboutActivity and differ only in the
                // extras: articleType "3" with the manual title, or "4" with the notice title.
                Intent instructionIntent = new Intent(MyApplication.applicationContext, PlatformAboutActivity.class);
                instructionIntent.putExtra("articleType", "3");
                instructionIntent.putExtra("title", "平台说明书");
                startActivity(instructionIntent);
                break;
            case R.id.notice_layout://平台公告
                Intent noticeIntent = new Intent(MyApplication.applicationContext, PlatformAboutActivity.class);
                noticeIntent.putExtra("articleType", "4");
                noticeIntent.putExtra("title", "平台公告");
                startActivity(noticeIntent);
                break;
        }
    }

    /**
     * Public no-argument constructor, which the fragment framework needs to re-create the
     * fragment.
     */
    public MoreFragment() {
    }

    /**
     * Attaches an empty Bundle; nothing here reads any argument from it.
     */
    public static MoreFragment newInstance() {
        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding must come before initView, which writes to the bound title and label views.
        unbinder = ButterKnife.bind(this, view);

        // Logout result handling: every path closes the loading dialog first.
        clearDevideTokenPresenter = new ClearDevideTokenPresenter(new ClearDevideTokenView() {

            // On success the local user data is cleared, the login screen opens, a
            // FINISHMAINACTIVITY_ACTION FirstEvent is posted on the default EventBus for any
            // subscriber, and the host activity finishes.
            @Override
            public void clearDevideTokenSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                LoginUtil.clearUserInfo();
                Intent intent = LoginActivity.newIntent(getContext(), false);
                startActivity(intent);
                EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                getActivity().finish();
            }

            @Override
            public void clearDevideTokenFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);

                // The failure is chosen by the text of the message. A no-access reply ("无权访问")
                // logs out locally straight away and toasts that this happened. A server-error
                // reply ("服务器异常") asks first whether to log out locally. Any other message is only
                // shown as an error toast.
                if (msg.contains("无权访问")) {
                    LoginUtil.clearUserInfo();
                    Intent intent = LoginActivity.newIntent(getActivity(), false);
                    startActivity(intent);
                    EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                    ToastUtil.showToast("本地已退出登录！");
                    getActivity().finish();

                } else if (msg.contains("服务器异常")) {
                    // On the positive button this runs the same local logout as the no-access
                    // branch; cancel leaves the user logged in.
                    new MaterialDialog.Builder(getActivity())
                            .content("退出登录异常，是否本地退出登录？")
                            .positiveText("退出")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    LoginUtil.clearUserInfo();
                                    Intent intent = LoginActivity.newIntent(getActivity(), false);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new FirstEvent("FINISHMAINACTIVITY_ACTION"));
                                    ToastUtil.showToast("本地已退出登录！");
                                    getActivity().finish();
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToastError(msg);
                }


            }
        });

        // The fragment itself is the view the presenter calls back.
        mServiceInfosPresneter = new ServiceInfosPresneter(this);

        // Runs after binding and after both presenters exist, so the views are ready when the text
        // is set.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();


        // Silent check on every resume: the label is refreshed, but the "latest version" toast is
        // suppressed.
        checkForUpdate(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenters from calling into this fragment after it is destroyed.
        clearDevideTokenPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
    }

    private void initView() {
        // Created here, on each view creation, with the fragment's current context.
        myLoadingDialog = new MyLoadingDialog(getContext());
        imgTitleRight.setImageResource(R.drawable.setting_white);
        titleCenter.setText(getString(R.string.more));
        // Label format is name(code); for example name "1.2.0" and code 12 give "1.2.0(12)".
        versionTag.setText(CheckUpdateUtil.getCurrentVersionName(getActivity()) + "(" + CheckUpdateUtil.getCurrentVersionCode(getActivity()) + ")");
        // The logout button is hidden only when LoginUtil.isLogin is false at view creation, and
        // it is not re-checked later.
        if (!LoginUtil.isLogin) {//未登录
            exit.setVisibility(View.GONE);//退出登录
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; after this the bound view fields
        // must not be used.
        unbinder.unbind();
    }


    private void checkForUpdate(boolean isShowToast) {
        // Routing is by substring of the installed version name: a name containing "beta" or
        // "local", such as "2.3.0-beta", uses checkUpdateBeta, and any other name uses
        // checkUpdateStandrad.
        if (CheckUpdateUtil.getCurrentVersionName(getContext()).contains("beta") || CheckUpdateUtil.getCurrentVersionName(getContext()).contains("local")) {
            checkUpdateBeta(isShowToast);
        } else {
            checkUpdateStandrad(isShowToast);
        }
    }


    private void checkUpdateStandrad(boolean isShowToast) {

        // Request parameters: versionNo is the installed version code as a string, and tag is the
        // fixed value "2".
        Map<String, String> params = new HashMap<>();
        params.put("versionNo", CheckUpdateUtil.getCurrentVersionCode(getActivity()) + "");
        params.put("tag", "2");

        // UpdateAppManager posts the parameters to the update URL through UpdateAppHttpUtil. It
        // passes the response to parseJson and then calls hasNewApp or noNewApp according to the
        // returned bean. onBefore and onAfter wrap the request with a progress dialog, and
        // exceptions are only printed.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(getActivity())
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl(Constants.BASE_URL + "newVersionUpdate/newVersionUpdate.do")
                //异常拦截
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                //设置请求参数
                .setParams(params)
                //设置头部图片
                .setTopPic(R.drawable.update_pic)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {

                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        //用户点击取消
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {

                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Builds the bean the update library reads from the server JSON, which
                        // Gson maps onto NewVersionUpdateModel.
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        LLog.d(TAG, "UpdateAppBean：" + json);
                        NewVersionUpdateModel newVersionUpdateModel = new Gson().fromJson(json, NewVersionUpdateModel.class);
                        // The label turns red and shows the server's version as name(code) before
                        // the state field is read; noNewApp later replaces this text.
                        versionTag.setTextColor(getResources().getColor(R.color.red));
                        versionTag.setText("请更新新版本：" + newVersionUpdateModel.getContent().getVersionName() + "(" + newVersionUpdateModel.getContent().getVersionNo() + ")");
                        // getSize is multiplied by 1024L before formatting with
                        // convertFileSizeWithKB; a size of 2048 becomes 2097152. The MD5 is taken
                        // from the content object's toString().
                        updateAppBean
                                // （必须）新版本号，
                                .setNewVersion(newVersionUpdateModel.getContent().getVersionName())
                                // （必须）下载地址
                                .setApkFileUrl(newVersionUpdateModel.getContent().getInstallUrl())
                                // （必须）更新内容
                                .setUpdateLog(newVersionUpdateModel.getContent().getChangelog())
                                // 大小，不设置不显示大小，可以不设置
                                .setTargetSize(CheckUpdateUtil.convertFileSizeWithKB(newVersionUpdateModel.getContent().getSize() * 1024L))
                                //设置md5，可以不设置
                                .setNewMd5(MD5Utils.md5(newVersionUpdateModel.getContent().toString()));

                        // Server state sets the update mode. 0 marks no update, and 1 marks an
                        // optional update. 2 marks a forced update with the constraint flag set
                        // and a title such as "请更新2.1.0版本".
                        switch (newVersionUpdateModel.getContent().getState()) {
                            case 0:
                                updateAppBean.setUpdate("No"); // 不更新
                                break;
                            case 1:
                                updateAppBean.setUpdate("Yes"); // 普通更新
                                break;
                            case 2:// 强制更新
                                updateAppBean.setUpdate("Yes");
                                updateAppBean.setConstraint(true);
                                updateAppBean.setUpdateDefDialogTitle(String.format("请更新%s版本", newVersionUpdateModel.getContent().getVersionName()));
                                break;
                            // Any other state leaves the bean's update flag at its default.
                            default:
                                break;
                        }
                        return updateAppBean;
                    }

                    /**
                     * 显示更新框
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the library's own update dialog fragment using the bean returned
                        // by parseJson.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void onBefore() {
                        // Progress dialog shown for the length of the request; onAfter cancels it.
                        CProgressDialogUtils.showProgressDialog(getActivity());//加载框
                    }

                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(getActivity());//加载框

                    }

                    @Override
                    public void noNewApp(String error) {
                        // When the fragment is no longer attached, getActivity returns null, and
                        // the label update and toast are skipped.
                        if (getActivity() != null) {
                            versionTag.setText("已是最新版本：" + CheckUpdateUtil.getCurrentVersionName(getActivity()) + "(" + CheckUpdateUtil.getCurrentVersionCode(getActivity()) + ")");
                            if (isShowToast) {
                                ToastUtil.showToast("已是最新版本！");
                            }
                        }
                    }
                });
    }


    /**
     * Update path for beta and local builds. PgyUpdateManager registers a listener, and each
     * callback unregisters it when done so the registration does not carry over to the next check.
     */
    private void checkUpdateBeta(boolean isShowToast) {

        PgyUpdateManager.register(getActivity(), new UpdateManagerListener() {
            @Override
            public void onNoUpdateAvailable() {
                LLog.d("PgyUpdateManager: onNoUpdateAvailable");
                // Unregistered first, then the label shows the installed name(code), and the toast
                // appears only for a user-started check.
                PgyUpdateManager.unregister();
                //没有更新是回调此方法
                versionTag.setText("已是最新版本：" + CheckUpdateUtil.getCurrentVersionName(getActivity()) + "(" + CheckUpdateUtil.getCurrentVersionCode(getActivity()) + ")");

                if (isShowToast) {
                    ToastUtil.showToast("已是最新版本！");
                }
            }

            @Override
            public void onUpdateAvailable(String result) {
                //有更新回调此方法
                LLog.d(result);
                // 将新版本信息封装到AppBean中
                final AppBean appBean = getAppBeanFromString(result);
                // Integer.parseInt on the published version code throws if it is not numeric. The
                // dialog is considered only when that code is strictly greater than the installed
                // one, for example 13 against 12; an equal code counts as up to date.
                if (Integer.parseInt(appBean.getVersionCode()) > CheckUpdateUtil.getCurrentVersionCode(getActivity())) {
                    // checkFlavors decides whether this build should be offered; when it refuses,
                    // the label is reset to grey "latest version" as in the no-update case.
                    if (checkFlavors(appBean.getVersionName())) {
                        versionTag.setTextColor(getResources().getColor(R.color.red));
                        versionTag.setText("请更新新版本：" + appBean.getVersionName() + "(" + appBean.getVersionCode() + ")");
                        // Shows the release note with cancel and download buttons; cancel only
                        // dismisses the dialog.
                        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                .setTitle("更新")
                                .setMessage(appBean.getReleaseNote())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @SuppressLint("CheckResult")
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                //如果已经在设置中打开了读写权限则正常更新
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                // requestEach emits one Permission result for
                                // WRITE_EXTERNAL_STORAGE. The download starts only when the
                                // permission is granted and a network is available. Both kinds of
                                // denial, whether the user can still be asked or chose "don't ask
                                // again", show the same need_storage toast.
                                rxPermissions
                                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new io.reactivex.functions.Consumer<Permission>() {
                                            @Override
                                            public void accept(Permission permission) throws Exception {
                                                if (permission.granted) {
                                                    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                                                        Toast.makeText(getActivity(), getString(R.string.network_is_not_available), Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        // 用户已经同意该权限
                                                        UpdateManagerListener.startDownloadTask(
                                                                getActivity(),
                                                                appBean.getDownloadURL());
                                                    }
                                                } else if (permission.shouldShowRequestPermissionRationale) {
                                                    Toast.makeText(getActivity(), getString(R.string.need_storage), Toast.LENGTH_SHORT).show();
                                                    // 用户拒绝了该权限
                                                } else {
                                                    // 用户拒绝了该权限，并且选中『不再询问』
                                                    Toast.makeText(getActivity(), getString(R.string.need_storage), Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                // The dialog is dismissed at once, without waiting for the
                                // permission result.
                                dialogInterface.dismiss();
                            }
                        }).show();
                    } else {
                        versionTag.setTextColor(getResources().getColor(R.color.word_color_greyes));
                        versionTag.setText("已是最新版本：" + CheckUpdateUtil.getCurrentVersionName(getActivity()) + "(" + CheckUpdateUtil.getCurrentVersionCode(getActivity()) + ")");
                        if (isShowToast) {
                            ToastUtil.showToast("已是最新版本！");
                        }
                    }
                } else {
                    versionTag.setTextColor(getResources().getColor(R.color.word_color_greyes));
                    versionTag.setText("已是最新版本：" + CheckUpdateUtil.getCurrentVersionName(getActivity()) + "(" + CheckUpdateUtil.getCurrentVersionCode(getActivity()) + ")");
                    if (isShowToast) {
                        ToastUtil.showToast("已是最新版本！");
                    }
                }
                // Unregisters after every branch of onUpdateAvailable, whether or not a dialog was
                // shown.
                PgyUpdateManager.unregister();
            }
        });
    }


    /**
     * 检查更新flavors，是否强制更新
     */
    private boolean checkFlavors(String versionName) {
        // Returns false only when the new version name contains "beta" but neither "force" nor
        // "local", and the installed name contains neither "beta" nor "local". For example,
        // installed "2.0" with new "2.1-beta" is refused, while new "2.1-beta-force" is offered.
        if (versionName.contains("force")
                || CheckUpdateUtil.getCurrentVersionName(getActivity()).contains("beta")
                || CheckUpdateUtil.getCurrentVersionName(getActivity()).contains("local")
                || !versionName.contains("beta")
                || versionName.contains("local")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Closes the loading dialog started by the contact row, then opens the chat screen with the
     * returned service model.
     */
    @Override
    public void getServiceInfosSuccess(ServiceModel serviceModel) {
        myLoadingDialog.closeDialog();
        ServiceChatActivity.intentThere(getContext(), serviceModel);

    }

    @Override
    public void getServiceInfosFail(String msg) {
        myLoadingDialog.closeDialog();
        // A message containing "没有客服在线" (no agent online) offers to leave a message instead; any
        // other failure is only toasted.
        if (msg.contains("没有客服在线")) {
            handleServiceOfflineDialog();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    //处理客服不在线的dialog
    private void handleServiceOfflineDialog() {
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        // The child fragment manager ties the tip dialog to this fragment rather than to the host
        // activity.
        mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
        // Confirming opens the feedback screen and closes the tip; cancel handling is left to
        // TipDialogFragment.
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() { //增加点击回调
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }
}
