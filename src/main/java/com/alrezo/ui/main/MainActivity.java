/*
 * Hosts the app's main screen: a four-page pager holding home, shopping cart, message and account
 * fragments, driven by a bottom tab bar, with badges for the cart count and unread messages.
 * onCreate binds the views and builds presenters for the cart count and for announcements.
 * initView then builds the pager, and the shared handler runs an update check three seconds later.
 * Announcements are fetched on every resume and shown one unseen item at a time. Update checks
 * take one of two paths, chosen by the installed version name, and the tip text lets the user run
 * a check again. Incoming intents can jump back to the first tab or force a logout.
 */
package com.alrezo.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.alrezo.MyApplication;
import com.alrezo.contract.ClearDevideTokenView;
import com.alrezo.contract.GetAnnouncementView;
import com.alrezo.contract.GetMyCartNumView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.model.bean.NewVersionUpdateModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ClearDevideTokenPresenter;
import com.alrezo.presenter.GetAnnouncementPresenter;
import com.alrezo.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.BestolenDialgFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.dingchuang.DinchuangListActivity;
import com.alrezo.ui.main.home.HomeFullScreenFragment;
import com.alrezo.ui.main.message.MessageManagerFragment2;
import com.alrezo.ui.main.mine.MineFragment;
import com.alrezo.ui.main.shopcar.ShoppingCartMergeFragment;
import com.alrezo.utils.CheckUpdateUtil;
import com.alrezo.utils.Constants;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.NetworkUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.UpdateAppHttpUtil;
import com.alrezo.view.AnnouncementDialogFragment;
import com.alrezo.view.MyViewPager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ClearDevideTokenView only to receive the result of the token-clearing call made
 * during a forced logout; both of its callbacks are empty.
 */
public class MainActivity extends BaseActivity implements ClearDevideTokenView {

    /**
     * Log tag passed to LLog, taken from the canonical class name.
     */
    private static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Message text a FirstEvent must carry for finishThis to close this activity.
     */
    public static final String FINISHMAINACTIVITY_ACTION = "FINISHMAINACTIVITY_ACTION";

    /**
     * Intent extra read once, in initPager. A value of 2 opens the pager on page 2, the message
     * fragment; any other value, or no extra at all, leaves page 0.
     */
    private static final String EXTRA_BROILER_WANT_TO = "extra_broiler_want_to";

    /**
     * Fifth tab icon. initView replaces its background with a looping frame animation.
     */
    @BindView(R.id.home_five_img)
    ImageView homeFiveImg;
    @BindView(R.id.home_one_img)
    ImageView homeOneImg;
    @BindView(R.id.home_two_img)
    ImageView homeTwoImg;
    @BindView(R.id.home_three_img)
    ImageView homeThreeImg;
    @BindView(R.id.home_four_img)
    ImageView homeFoureImg;
    @BindView(R.id.home_five)
    LinearLayout homeFive;


    /**
     * The page fragments are created in initPager. onNewIntent calls into mineFragment and
     * messageManagerFragment2 directly, so it relies on initPager having already run from
     * onCreate.
     */
    private HomeFullScreenFragment homeFragment;


    private MineFragment mineFragment;

    private ShoppingCartMergeFragment shoppingCartFragment;

    private MessageManagerFragment2 messageManagerFragment2;

    private FragmentPagerAdapter fragmentPagerAdapter;

    @BindView(R.id.m_view_pager)
    MyViewPager mViewPager;

    /**
     * Created lazily on the first forced logout in onNewIntent, which is why onDestroy checks it
     * for null.
     */
    private ClearDevideTokenPresenter clearDevideTokenPresenter;

    /**
     * Stays true for two seconds after the first back press; a second press inside that window
     * leaves for the home screen.
     */
    private boolean isExit = false;
    /**
     * Handler message codes: QUITE_APP resets isExit, and WHAT_CHECK_UPDATE runs checkForUpdate.
     */
    private final int QUITE_APP = 200;
    private static final int WHAT_CHECK_UPDATE = 1024;

    /**
     * Pages in tab order. The adapter reads them by position, so indices 0 to 3 must match the tab
     * icons handled in click and initSelect.
     */
    private List<Fragment> fragments;


    private boolean mIsCheckedForUpdatesFirst;//记录程序启动后是否进行过一次版本检查

    private Unbinder unbinder;

    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity, the
     * main thread, and its callbacks may touch views. onDestroy removes every pending message, so
     * neither delayed message fires after the activity is gone.
     */
    @SuppressLint("HandlerLeak")
    // 用来处理关闭程序计时器 和定时 更新 版本
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUITE_APP:
                    isExit = false;
                    break;
                case WHAT_CHECK_UPDATE:
                    checkForUpdate();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Status bar controller. It is created in initImmersionBar, reconfigured for each tab by
     * initSelect and destroyed in onDestroy.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Extra keys and the values onNewIntent acts on: BACKTOMAIN_KEY equal to 1 returns to the
     * first tab, and BESTOLEN_KEY equal to 2 triggers the forced logout.
     */
    public static final String BACKTOMAIN_KEY = "backtoMain_key";
    public static final String BESTOLEN_KEY = "BESTOLEN_KEY";
    public static final int backtoMain = 1;
    public static final int bestolen = 2;

    /**
     * Reused across forced logouts. An existing instance is dismissed before it is shown again.
     */
    private BestolenDialgFragment bestolenDialgFragment;
    @BindView(R.id.text_view_update_tip)
    TextView mTextViewUpdateTip;
    @BindView(R.id.unread_msg_number_message)
    TextView unreadMsgNumberMessage;
    @BindView(R.id.unread_msg_number_shopping_cart)
    TextView mUnreadMsgNumberShoppingCart;

    /**
     * Both presenters are created in onCreate before initView, because initPager may already call
     * getMyCartNum.
     */
    private GetMyCartNumPresenter mGetMyCartNumPresenter;
    private GetAnnouncementPresenter mGetAnnouncementPresenter;

    /**
     * Starts this activity with BACKTOMAIN_KEY set to flag. Only onNewIntent reads that extra, and
     * only a flag of 1 changes anything; onCreate ignores it.
     */
    public static void intentThere(Context context, int flag) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BACKTOMAIN_KEY, flag);
        context.startActivity(intent);
    }

    /**
     * Builds an intent carrying EXTRA_BROILER_WANT_TO without starting it. Only initPager reads
     * that extra, so it takes effect only when a new instance is created.
     */
    public static Intent newIntent(Context context, int whatToDo) {
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_BROILER_WANT_TO, whatToDo);

        return intent;
    }

    /**
     * Handles tab bar clicks. Pages 1 and 2 need LoginUtil.isLogin; when the user is logged out,
     * the login screen opens and the current tab stays. The fifth id switches no page and only
     * passes 4 to initSelect, which opens a separate list activity.
     */
    @OnClick({R.id.home_one_img, R.id.home_two_img, R.id.home_three_img, R.id.home_four_img, R.id.home_five_img0})
    void click(View view) {
        switch (view.getId()) {
            case R.id.home_one_img:
                mViewPager.setCurrentItem(0);
                initSelect(0);
                break;
            case R.id.home_two_img:

                if (LoginUtil.isLogin) {
                    mViewPager.setCurrentItem(1);
                    initSelect(1);
                } else {
                    LoginActivity.intentThere(this);
                }
                break;
            case R.id.home_three_img:
                if (LoginUtil.isLogin) {
                    mViewPager.setCurrentItem(2);
                    initSelect(2);
                } else {
                    LoginActivity.intentThere(this);
                }
                break;
            case R.id.home_four_img:
                mViewPager.setCurrentItem(3);
                initSelect(3);
                break;
            case R.id.home_five_img0:
                initSelect(4);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before setContentView; calling it after content is set makes the
        // window throw.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_main);
        // Binding must come before initImmersionBar and initView, which use the bound views. The
        // Unbinder is released at the end of onDestroy.
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        // Registration needed for finishThis to receive events; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);

        // Shows the cart count badge from the server result. content is parsed as an integer:
        // above 99 it reads 99+, and zero or less hides the badge. Text that is not a number
        // throws NumberFormatException, which is caught and also hides the badge. For example, "7"
        // shows 7 and "150" shows 99+.
        mGetMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel baseModel) {
                try {
                    if (Integer.parseInt(baseModel.getContent()) > 0) {
                        mUnreadMsgNumberShoppingCart.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(baseModel.getContent()) > 99) {
                            mUnreadMsgNumberShoppingCart.setText("99+");
                        } else {
                            mUnreadMsgNumberShoppingCart.setText(Integer.parseInt(baseModel.getContent()) + "");
                        }
                    } else {
                        mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
                }

            }

            @Override
            public void getMyCartNumFail(String errorCodeContent) {
                // A failed request only logs and hides the badge; nothing is retried.
                LLog.d(TAG, errorCodeContent);
                mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            }


        });

        // Shows at most one announcement per response. The loop stops at the first item whose
        // KeyID PreferenceUtils does not report as seen. Its dialog is added with
        // commitAllowingStateLoss, so a response that arrives after state is saved does not throw.
        mGetAnnouncementPresenter = new GetAnnouncementPresenter(new GetAnnouncementView() {
            @Override
            public void onSuccess(GetAnnouncementModel getAnnouncementModel) {
                int size = getAnnouncementModel.getContent().size();

                for (int i = 0; i < getAnnouncementModel.getContent().size(); i++) {
                    if (!PreferenceUtils.getAnnouncementHistory(getAnnouncementModel.getContent().get(i).getKeyID())) {
                        AnnouncementDialogFragment shareAgencyGroupDialogFragment = AnnouncementDialogFragment.newInstance(getAnnouncementModel.getContent().get(i));
                        // size and finalI are captured from this response. On dismiss, a new
                        // request is made only if the shown item was not the last one in the list.
                        // With three items, dismissing index 0 or 1 fetches again, while
                        // dismissing index 2 stops.
                        int finalI = i;
                        shareAgencyGroupDialogFragment.setCallbacks(new AnnouncementDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                if (finalI < size - 1) {
                                    mGetAnnouncementPresenter.getAnnouncement();
                                }

                            }
                        });

                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.add(shareAgencyGroupDialogFragment, "ShareAgencyGroupDialogFragment");
                        fragmentTransaction.commitAllowingStateLoss();
                        break;
                    }


                }


            }

            @Override
            public void onFailure(String e) {
                LLog.d(TAG, e);
            }
        });

        initView();
        // The first update check runs three seconds after creation, through the handler rather
        // than inline.
        handler.sendEmptyMessageDelayed(WHAT_CHECK_UPDATE, 3000);
    }

    private void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LLog.d("onNewIntent", "onNewIntent");
        // A missing extra reads as 0, which matches neither flag, so a plain relaunch changes
        // nothing.
        if (intent.getIntExtra(BACKTOMAIN_KEY, 0) == backtoMain) {
            LLog.d("onNewIntent", "回到");
            mViewPager.setCurrentItem(0);
            initSelect(0);
        }

        // Forced logout sequence: return to the first tab, clear the stored user info, ask the
        // server to clear the device token, hide the cart badge, show the warning dialog, then
        // reset the account page and set the message red points to zero.
        if (intent.getIntExtra(BESTOLEN_KEY, 0) == bestolen) {//账号被盗登录
            mViewPager.setCurrentItem(0);
            initSelect(0);
            LoginUtil.clearUserInfo();
            if (clearDevideTokenPresenter == null) {
                clearDevideTokenPresenter = new ClearDevideTokenPresenter(this);
            }
            clearDevideTokenPresenter.clearDevideToken(0);
            mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            // A dialog still showing from an earlier logout is dismissed before show is called
            // again under the same tag.
            if (bestolenDialgFragment == null) {
                bestolenDialgFragment = new BestolenDialgFragment();
            } else {
                bestolenDialgFragment.dismiss();
            }
            bestolenDialgFragment.show(getSupportFragmentManager(), "bestolenDialgFragment");
            mineFragment.changeLoginoutState();
            messageManagerFragment2.SetRedPoint(0, 0, 0);

        }
    }

    @Override
    protected void onDestroy() {
        // Releases things in roughly the reverse order of setup: update registration, EventBus,
        // pending handler messages, presenters, status bar, then the view bindings. The two
        // presenters built in onCreate are never null here.
        super.onDestroy();
        PgyUpdateManager.unregister();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (clearDevideTokenPresenter != null) {
            clearDevideTokenPresenter.detachPresenter();
        }
        mGetAnnouncementPresenter.detachPresenter();
        mGetMyCartNumPresenter.detachPresenter();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        unbinder.unbind();
    }

    /**
     * Default EventBus delivery runs on the posting thread, so the view call here expects the
     * event to be posted from the main thread.
     */
    @Subscribe()
    public void finishThis(FirstEvent event) {
        if (event.getmMsg().equals(FINISHMAINACTIVITY_ACTION)) {
            mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            finish();
        }

    }

    private void initView() {


        homeFiveImg.setBackgroundResource(R.drawable.owl_icon1);
        homeFiveImg.setBackgroundResource(R.drawable.owl_icon_animation);
        // The cast requires owl_icon_animation to be an animation-list drawable; any other
        // drawable type throws ClassCastException.
        AnimationDrawable animation = (AnimationDrawable) homeFiveImg
                .getBackground();
        // Not one-shot, so the frames loop for as long as the view exists.
        animation.setOneShot(false);
        animation.start();

        // The list must exist before initPager fills it and hands it to the adapter.
        fragments = new ArrayList<>();
        initPager();

        // The tip becomes visible when an update is available or postponed. Tapping it runs the
        // same check as the timer does.
        mTextViewUpdateTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                checkForUpdate();
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted; every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit == false) {
                isExit = true;
                ToastUtil.showToast("再按一次返回键退出农卷风");
                // QUITE_APP arrives after 2000 ms and sets isExit back to false, so the second
                // press must come within that time.
                handler.sendEmptyMessageDelayed(QUITE_APP, 2000);
            } else {

                // Instead of finishing, this sets the application-wide exit flag and starts the
                // launcher home screen, leaving this activity in its task.
                MyApplication.APPisExit = true;

                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                return true;
            }
            // The first press returns false without passing the key to super.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the service start and the announcement
        // fetch repeat each time the screen returns.
        wakeBroilerService();
        getAnnouncement();
    }

    private void getAnnouncement() {
        mGetAnnouncementPresenter.getAnnouncement();
    }

    /**
     * Starts a service in another application package by explicit component name. If that package
     * is absent, startService returns null instead of throwing; any exception it does throw is
     * printed and ignored, so onResume continues.
     */
    private void wakeBroilerService() {
        try {
            Intent notificationServiceIntent = new Intent();
            notificationServiceIntent.setComponent(new ComponentName("com.lornera.broiler",
                    "com.lornera.broiler.service.NotificationService"));
            startService(notificationServiceIntent);
            LLog.d(TAG, "start android.intent.action.com.njf2016.NOTIFICATION_SERVICE service");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installed version names containing beta or local use the PgyUpdateManager check; all other
     * names query the app's own update endpoint.
     */
    private void checkForUpdate() {

        //检查版本更新
        if (CheckUpdateUtil.getCurrentVersionName(this).contains("beta") || CheckUpdateUtil.getCurrentVersionName(this).contains("local")) {
            checkUpdateBeta();
        } else {

            checkUpdateStandrad();


        }

    }


    /**
     * Posts the current version code and tag 2 to the update endpoint. The library passes the
     * response to parseJson, then calls hasNewApp or noNewApp, with onAfter following the request.
     */
    private void checkUpdateStandrad() {
        Map<String, String> params = new HashMap<>();
        params.put("versionNo", CheckUpdateUtil.getCurrentVersionCode(this) + "");
        params.put("tag", "2");

        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //网络请求工具
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl(Constants.BASE_URL + "newVersionUpdate/newVersionUpdate.do")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setParams(params)
                .setTopPic(R.drawable.update_pic)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        // Postponing the update sets the launcher badge to 1 and shows the tip, so
                        // the user can open the check again.
                        ShortcutBadger.applyCount(MainActivity.this, 1);
                        mTextViewUpdateTip.setVisibility(View.VISIBLE);
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务端返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LLog.d(TAG, "UpdateAppBean" + " " + json);
                        // Reads versionName, installUrl, changelog, size and state from the
                        // content object of the server model.
                        NewVersionUpdateModel newVersionUpdateModel = new Gson().fromJson(json, NewVersionUpdateModel.class);
                        UpdateAppBean updateAppBean = new UpdateAppBean();

                        //(必须)更新版本名称
                        updateAppBean.setNewVersion(newVersionUpdateModel.getContent().getVersionName());

                        //(必须)更新地址
                        updateAppBean.setApkFileUrl(newVersionUpdateModel.getContent().getInstallUrl());

                        //(必须)更新内容
                        String targetUpdateInfo = newVersionUpdateModel.getContent().getChangelog();
                        updateAppBean.setUpdateLog(targetUpdateInfo);


                        //(可选)apk大小 默认是0MB
                        String targetSize = CheckUpdateUtil.convertFileSizeWithKB(newVersionUpdateModel.getContent().getSize() * 1024L);
                        updateAppBean.setTargetSize(targetSize);

                        //(必须)是否更新Yes,No
                        switch (newVersionUpdateModel.getContent().getState()) {
                            case 0://不升级
                                updateAppBean.setUpdate("No");
                                break;
                            case 1://建议升级
                                updateAppBean.setUpdate("Yes");
                                break;
                            case 2://强制升级
                                updateAppBean.setUpdate("Yes");
                                // Beyond a plain yes, state 2 marks the update as constrained and
                                // puts the new version name in the dialog title; for 2.3 the title
                                // becomes 请更新2.3版本.
                                updateAppBean.setConstraint(true);
                                updateAppBean.setUpdateDefDialogTitle(String.format("请更新%s版本", newVersionUpdateModel.getContent().getVersionName()));
                                break;
                            default:
                                break;
                        }

                        //设置MD5校验
                        updateAppBean.setNewMd5(MD5Utils.md5(newVersionUpdateModel.getContent().toString()));
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Sets the launcher badge to 1, replacing any unread-message count set by
                        // the message listener, then shows the library's update dialog.
                        ShortcutBadger.applyCount(MainActivity.this, 1);
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {

                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        mIsCheckedForUpdatesFirst = true;
                    }

                    /**
                     * 没有新版本
                     */
                    @Override
                    public void noNewApp(String error) {
                        // No update: the tip is hidden, so an earlier postponed state no longer
                        // shows.
                        mTextViewUpdateTip.setVisibility(View.GONE);
                    }
                });
    }

    private void checkUpdateBeta() {
        // The listener handles one result: each callback unregisters it, and onDestroy unregisters
        // again in case no result ever arrived.
        PgyUpdateManager.register(MainActivity.this,
                new UpdateManagerListener() {

                    @Override
                    public void onNoUpdateAvailable() {
                        mIsCheckedForUpdatesFirst = true;
                        LLog.d("PgyUpdateManager: onNoUpdateAvailable");
                        PgyUpdateManager.unregister();
                        mTextViewUpdateTip.setVisibility(View.GONE);
                    }

                    @Override
                    public void onUpdateAvailable(String result) {

                        // 将新版本信息封装到AppBean中
                        mIsCheckedForUpdatesFirst = true;
                        LLog.d(result);
                        final AppBean appBean = getAppBeanFromString(result);
                        // Offers the update only when the remote version code, parsed as an
                        // integer, is higher than the installed one and checkFlavors accepts the
                        // remote name. A code that is not numeric makes parseInt throw.
                        if (Integer.parseInt(appBean.getVersionCode()) > CheckUpdateUtil.getCurrentVersionCode(MainActivity.this) && checkFlavors(appBean.getVersionName())) {
                            ShortcutBadger.applyCount(MainActivity.this, 1);
                            mTextViewUpdateTip.setVisibility(View.VISIBLE);
                            new AlertDialog.Builder(MainActivity.this).setTitle("更新").setMessage(appBean.getReleaseNote())
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //取消
                                            dialog.dismiss();
                                            // A version name containing force makes the dialog
                                            // non-cancelable and turns Cancel into closing this
                                            // activity.
                                            if (appBean.getVersionName().contains("force")) {
                                                MainActivity.this.finish();
                                            }
                                        }
                                    }).setCancelable(!appBean.getVersionName().contains("force")).
                                    setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                        @SuppressLint("CheckResult")
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //下载
                                            RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
                                            // requestEach emits one Permission per requested
                                            // permission, here just one. The download starts only
                                            // when permission is granted and the network is
                                            // available; both denial branches show the same toast.
                                            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .subscribe(new Consumer<Permission>() {
                                                        @Override
                                                        public void accept(Permission permission) throws Exception {
                                                            if (permission.granted) {
                                                                // 用户已经同意该权限

                                                                if (!NetworkUtil.isNetworkAvailable(MainActivity.this)) {
                                                                    Toast.makeText(MainActivity.this, getString(R.string.network_is_not_available), Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    startDownloadTask(
                                                                            MainActivity.this,
                                                                            appBean.getDownloadURL());
                                                                }

                                                            } else if (permission.shouldShowRequestPermissionRationale) {
                                                                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                                                                Toast.makeText(MainActivity.this, getString(R.string.need_storage), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                // 用户拒绝了该权限，并且选中『不再询问』
                                                                Toast.makeText(MainActivity.this, getString(R.string.need_storage), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                            // The dialog closes at once; the permission result
                                            // arrives later through the subscriber.
                                            dialog.dismiss();
                                        }
                                    }).show();
                        }
                        // Unregisters whether or not the dialog was shown, so a later check
                        // registers a fresh listener.
                        PgyUpdateManager.unregister();
                    }

                });
    }

    /**
     * Returns false only when the remote name lacks force, the installed name has neither beta nor
     * local, and the remote name has beta but not local. Against installed 2.0, a remote 2.1beta
     * gives false, while 2.1 or 2.1beta-local gives true.
     */
    private boolean checkFlavors(String versionName) {
        return (versionName.contains("force") || CheckUpdateUtil.getCurrentVersionName(this).contains("beta") || CheckUpdateUtil.getCurrentVersionName(this).contains("local")
                || (!versionName.contains("beta") || (versionName.contains("beta") && versionName.contains("local"))));
    }

    /**
     * Swaps each tab icon between its selected drawable and its _un drawable, and sets the status
     * bar. Index 0 reapplies the bar settings held under home_status_tag; tabs 1 to 3 use the
     * theme color with fitsSystemWindows. Index 4 leaves the icons alone and opens
     * DinchuangListActivity, and other values do nothing. It never moves the pager, so callers set
     * the page first.
     */
    private void initSelect(int i) {
        if (i == 0) {
            homeOneImg.setBackgroundResource(R.drawable.home_one);
            homeTwoImg.setBackgroundResource(R.drawable.home_two_un);
            homeThreeImg.setBackgroundResource(R.drawable.home_three_un);
            homeFoureImg.setBackgroundResource(R.drawable.home_four_un);
            //设置状态栏方式
            mImmersionBar.getTag("home_status_tag")
                    .init();
        } else if (i == 1) {
            homeOneImg.setBackgroundResource(R.drawable.home_one_un);
            homeTwoImg.setBackgroundResource(R.drawable.home_two);
            homeThreeImg.setBackgroundResource(R.drawable.home_three_un);
            homeFoureImg.setBackgroundResource(R.drawable.home_four_un);
            mImmersionBar
                    .statusBarColor(R.color.themecolor)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.navigation_bar_color)
                    .init();
        } else if (i == 2) {
            homeOneImg.setBackgroundResource(R.drawable.home_one_un);
            homeTwoImg.setBackgroundResource(R.drawable.home_two_un);
            homeThreeImg.setBackgroundResource(R.drawable.home_three);
            homeFoureImg.setBackgroundResource(R.drawable.home_four_un);
            mImmersionBar
                    .statusBarColor(R.color.themecolor)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.navigation_bar_color)
                    .init();

        } else if (i == 3) {
            homeOneImg.setBackgroundResource(R.drawable.home_one_un);
            homeTwoImg.setBackgroundResource(R.drawable.home_two_un);
            homeThreeImg.setBackgroundResource(R.drawable.home_three_un);
            homeFoureImg.setBackgroundResource(R.drawable.home_four);
            mImmersionBar
                    .statusBarColor(R.color.themecolor)
                    .fitsSystemWindows(true)
                    .navigationBarColor(R.color.navigation_bar_color)
                    .init();

        } else if (i == 4) {
            startActivity(new Intent(this, DinchuangListActivity.class));
        }
    }


    private void initPager() {
        homeFragment = new HomeFullScreenFragment();
        shoppingCartFragment = ShoppingCartMergeFragment.newInstance(false);
        messageManagerFragment2 = new MessageManagerFragment2();
        mineFragment = new MineFragment();

        // Same capping as the presenter callback: above 99 shows 99+, and zero or less hides the
        // badge.
        shoppingCartFragment.setCallbacks(new ShoppingCartMergeFragment.Callbacks() {
            @Override
            public void onShoppingCartNumberRefresh(int number) {

                if (number > 0) {
                    mUnreadMsgNumberShoppingCart.setVisibility(View.VISIBLE);
                    if (number > 99) {
                        mUnreadMsgNumberShoppingCart.setText("99+");
                    } else {
                        mUnreadMsgNumberShoppingCart.setText(number + "");
                    }
                } else {
                    mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
                }
            }
        });

        // Besides the tab badge, this mirrors the exact unread count onto the launcher icon and
        // removes the launcher badge when the count is zero or less.
        messageManagerFragment2.setUnreadMsgNumLisenter(new MessageManagerFragment2.UnreadMsgNumLisenter() {
            @Override
            public void getUnreadMsgNum(int unreadMsgNum) {
                if (unreadMsgNum > 0) {

                    ShortcutBadger.applyCount(MainActivity.this, unreadMsgNum);
                    unreadMsgNumberMessage.setVisibility(View.VISIBLE);
                    if (unreadMsgNum > 99) {
                        unreadMsgNumberMessage.setText("99+");
                    } else {
                        unreadMsgNumberMessage.setText(unreadMsgNum + "");
                    }
                } else {
                    ShortcutBadger.removeCount(MainActivity.this);
                    unreadMsgNumberMessage.setVisibility(View.GONE);
                }
            }
        });


        fragments.add(homeFragment);
        fragments.add(shoppingCartFragment);
        fragments.add(messageManagerFragment2);
        fragments.add(mineFragment);

        // An offscreen limit of size minus one, here 3, keeps all four fragments attached, so
        // their callbacks keep updating the badges while another page is shown.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);


        // The adapter returns the prebuilt instances by position rather than creating new ones.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(fragmentPagerAdapter);

        if (getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0) == 2) {
            // Only the pager moves here; initSelect is not called, so the tab icons keep their
            // layout state.
            mViewPager.setCurrentItem(2);


        }

        // Uses the user id held statically by LauncherActivity. When the user is logged out the
        // request is skipped and the badge stays as laid out.
        if (LoginUtil.isLogin) {
            mGetMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.content.userID);
        }


    }

    @Override
    public void clearDevideTokenSuccess(BaseModel baseModel) {

    }

    @Override
    public void clearDevideTokenFail(String errorCodeContent) {

    }
}
