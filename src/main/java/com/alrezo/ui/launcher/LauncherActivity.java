/*
 * Serves as the splash screen and entry router: it shows a start-up text and a countdown skip
 * control, restores the session from a stored token, then picks the screen to open from the
 * launching intent. Launch paths are a plain start, an app shortcut built by newIntent, a VIEW
 * intent carrying a share link, and the broiler action carrying a token and a task type. Presenter
 * callbacks set up in onCreate drive most navigation, usually getUserInfoByToken, then initKeep,
 * then handleIntent, handleBroilerIntent, getParams_2 or handleParam. Values needed after a
 * LoginActivity round trip are kept in fields for onActivityResult, and startDefaultActivity is
 * the fallback to MainActivity.
 */
package com.alrezo.ui.launcher;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.contract.GetQRCodeView;
import com.alrezo.contract.GetShoppingOrderDetailsByOrderNoView;
import com.alrezo.contract.GetTypeBySystemInfoView;
import com.alrezo.contract.GetUserInfoByTokenView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.bean.SystemInfoModel;
import com.alrezo.model.bean.UserBean;
import com.alrezo.model.bean.merchantInfos.MerchantModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.presenter.GetAgencyInfoPresenter;
import com.alrezo.presenter.GetQRCodePresenter;
import com.alrezo.presenter.GetShoppingOrderDetailsByOrderNoPresenter;
import com.alrezo.presenter.GetTypeBySystemInfoPresenter;
import com.alrezo.presenter.GetUserInfoByTokenPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.MainActivity;
import com.alrezo.ui.main.circle.dynamic.ThreePolicyDetailActicity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderPayActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.BuyerOrderManagerActivity;
import com.alrezo.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthAgencyActivity;
import com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving.AnchorLivingActivity;
import com.alrezo.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.ui.zxing.ScannerCodeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.SaveAndGetObject;
import com.alrezo.utils.ToastUtil;
import com.alrezo.utils.TokenUtil;
import com.alrezo.view.CountDownProgressView;

import org.apache.commons.lang3.StringEscapeUtils;

public class LauncherActivity extends BaseActivity {
    /**
     * Intent extra keys written by newIntent. The boolean marks a shortcut launch and the int
     * holds one of the LAUNCHER_SHORTCUT_* values. Both are read back in onCreate, handleIntent,
     * the skip click and the token failure callback.
     */
    private static final String EXTRA_SHORTCUT_LAUNCHER = "extra_shortcut_launcher";
    private static final String EXTRA_SHORTCUT_WHAT = "extra_shortcut_what";
    /**
     * Shortcut targets carried in EXTRA_SHORTCUT_WHAT and, after a login, in LoginActivity's
     * "extra_type" result. 0 and any unknown value fall back to MainActivity, 1 opens the scanner,
     * and 2 to 4 open buyer orders, seller orders and agency management.
     */
    public static final int LAUNCHER_SHORTCUT_DEFAULT = 0;
    public static final int LAUNCHER_SHORTCUT_SCANNER = 1;
    public static final int LAUNCHER_SHORTCUT_BUYER_ORDER = 2;
    public static final int LAUNCHER_SHORTCUT_SELLER_ORDER = 3;
    public static final int LAUNCHER_SHORTCUT_AGENCY_MANAGER = 4;

    public static MerchantModel merchantModel;
    /**
     * Static and visible to other classes. The branches here read userBean.content for userID,
     * merchantID and the agency, hide-agency and inviter flags. It starts as an empty UserBean,
     * not null.
     */
    public static UserBean userBean = new UserBean();
    public static SaveAndGetObject saveAndGetObject;

    private String TAG = LauncherActivity.class.getSimpleName();

    /**
     * Action of the launching intent, captured once in onCreate. handleIntent compares this stored
     * value with ACTION_VIEW, not the current intent's action.
     */
    private String action;
    /**
     * Inputs from a share link that must survive a LoginActivity round trip: the group UUID (share
     * type 9), the invite UUID (type 10) and the order number (type 12). onActivityResult reads
     * them back.
     */
    private String mAgencyGroupUUID;
    private String mAgencyUUID10;
    /**
     * Last decoded share payload, published statically. handleParam replaces it for every nonzero
     * type except 12.
     */
    public static ShareModel sShareModel;
    private String mActivitySaleOrderNo;

    /**
     * Each presenter is created in onCreate with an anonymous view callback and detached in
     * onDestroy.
     */
    private GetUserInfoByTokenPresenter getUserInfoByTokenPresenter;
    private GetTypeBySystemInfoPresenter mGetSystemStartPresenter;
    private GetQRCodePresenter mGetQRCodePresenter;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    private GetShoppingOrderDetailsByOrderNoPresenter mGetShoppingOrderDetailsByOrderNoPresenter;

    /**
     * Assigned only in handleBroilerIntent. The order lookup callback builds its own local
     * JumpToOrderDetailUtil instead.
     */
    private JumpToOrderDetailUtil mJumpToOrderDetailUtil;
    private JumpToShouhouDetailUtil mJumpToShouhouDetailUtil;

    /**
     * Bound by ButterKnife.bind in onCreate and null until that call.
     */
    @BindView(R.id.activity_guid)
    RelativeLayout activityGuid;
    @BindView(R.id.tags)
    TextView tags;
    @BindView(R.id.count_down_progress_view)
    CountDownProgressView mCountDownProgressView;

    /**
     * Request codes for startActivityForResult; they only need to be distinct. F1, F2, _2, _3 and
     * _3_PAY all lead to MainActivity, GROUP_UUID and _LOGIN continue the team join flow,
     * INVITE_UUID continues the invite flow and ACTIVITY_SALE_ORDER repeats the order lookup.
     */
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID = 1024;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F1 = 1026;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F2 = 1025;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_2 = 1027;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3 = 1028;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY = 1029;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN = 1030;
    private static final int REQUEST_CODE_AGENCY_INVITE_UUID = 1031;
    private static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 1032;

    // for broiler
    private boolean isBroilerStart;
    /**
     * Used for every LoginActivity launch made on behalf of a shortcut. The login screen sends the
     * shortcut kind back in "extra_type".
     */
    private static final int REQUEST_CODE_SHORTCUT = 1033;
    /**
     * Set by mHandler one delay_time after onResume. handleIntent reads it so the countdown is
     * skipped when the minimum splash time already passed while login was running.
     */
    private boolean isCountDownComplete;

    /**
     * Milliseconds, used both as the handler delay and as the countdown length. With 1000, a
     * launch that reaches handleIntent's non-VIEW branch early shows the splash for about one
     * second.
     */
    private final int delay_time = 1000;

    /**
     * Main-thread Handler whose only job is message 0, which sets isCountDownComplete. Other what
     * values are ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    isCountDownComplete = true;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the shortcut launch intent: EXTRA_SHORTCUT_LAUNCHER set to true plus the target kind.
     * For example, newIntent(ctx, LAUNCHER_SHORTCUT_SELLER_ORDER) carries 3, which leads to
     * SellerOrderManagerActivity2.
     */
    public static Intent newIntent(Context context, int what) {
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.putExtra(EXTRA_SHORTCUT_LAUNCHER, true);
        intent.putExtra(EXTRA_SHORTCUT_WHAT, what);
        return intent;
    }

    /**
     * Binds the views and builds every presenter before any request is sent, because request
     * callbacks navigate through these objects. It then takes one of three paths: the broiler
     * token path, a session restore from a stored token, or direct intent handling without a
     * token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 25 and above, the dynamic app shortcuts are refreshed at launch and again after
        // each login outcome in the callbacks below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            LoginUtil.updateShortcutInfo();
        }

        Intent intent = getIntent();
        action = intent.getAction();
        LLog.d(TAG, action);

        // When the launcher starts inside an existing task rather than as its root, it calls
        // finish for a bare start or for a VIEW intent that has no data and is not a shortcut
        // launch.
        if (!isTaskRoot()) {
            if (action == null
                    || (Intent.ACTION_VIEW.equals(action)
                    && (getIntent().getData() == null
                    && !action.equals("com.lornera.broiler")
                    && !getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)
                )
            )) {
                LLog.d(TAG, "action == null: " + (action == null));
                LLog.d(TAG, "Intent.ACTION_VIEW.equals(action): " + Intent.ACTION_VIEW.equals(action));
                LLog.d(TAG, "action.equals(ConstantsBroiler.BROILER_APPLICATION_ID): " + "com.lornera.broiler".equals(action));
                LLog.d(TAG, "getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false): " + getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false));
                LLog.d(TAG, "launcher activity not isTaskRoot && action is null do finish");
                finish();
            }
        }

        setContentView(R.layout.activity_guid);
        ButterKnife.bind(this);

        // Attempted on every launch before any login work. Failures are swallowed inside
        // wakeBroilerService.
        wakeBroilerService();

        LLog.d(TAG, "onCreate");

        // Configures the countdown ring that doubles as the skip button. It only starts running
        // when handleIntent reaches its non-VIEW branch.
        mCountDownProgressView.setText("跳过");
        mCountDownProgressView.setCircSolidColor(getResources().getColor(R.color.themecolor));
        mCountDownProgressView.setCircFrameWidth(6);
        mCountDownProgressView.setProgressWidth(6);
        mCountDownProgressView.setProgressColor(getResources().getColor(R.color.green_bright));
        // Progress reaching 0 means the countdown ran out, so the splash moves on to MainActivity.
        mCountDownProgressView.setProgressListener(new CountDownProgressView.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (progress == 0) {
                    startDefaultActivity();
                }
            }
        });
        // Tapping skip during a shortcut launch opens that shortcut's target directly, without the
        // login step the no-token path in onCreate applies to buyer, seller and agency shortcuts.
        mCountDownProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                    switch (getIntent().getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                        case LAUNCHER_SHORTCUT_DEFAULT:
                            startDefaultActivity();
                            break;
                        case LAUNCHER_SHORTCUT_SCANNER:
                            startActivity(ScannerCodeActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_BUYER_ORDER:
                            startActivity(BuyerOrderManagerActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_SELLER_ORDER:
                            startActivity(SellerOrderManagerActivity2.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_AGENCY_MANAGER:
                            startActivity(AgencyManagerActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        default:
                            startDefaultActivity();
                            break;
                    }
                } else {
                    startDefaultActivity();
                }
            }
        });

        // Replaced on every onCreate. The field is static, so all instances share it.
        saveAndGetObject = new SaveAndGetObject();

        // Session restore from the stored token. Success saves the user and continues in initKeep.
        // Failure chooses between a forced re-login and normal intent handling.
        getUserInfoByTokenPresenter = new GetUserInfoByTokenPresenter(new GetUserInfoByTokenView() {

            @Override
            public void getUserInfoByTokenSuccess(UserBean userBean) {
                LLog.d("getUserInfoByTokenSuccess", userBean);
                initKeep(userBean);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    LoginUtil.updateShortcutInfo();
                }
            }

            @Override
            public void getUserInfoByTokenFail(String errorMessage) {
                LLog.d("getUserInfoByTokenSuccess", errorMessage);
                // A failure message containing the no-access text is treated as an invalid
                // session. Stored user data is cleared, and buyer, seller and agency shortcuts go
                // through LoginActivity under REQUEST_CODE_SHORTCUT. The default and scanner
                // shortcuts, and non-shortcut launches, continue without a login.
                if (errorMessage.contains("无权访问")) {
                    LoginUtil.clearUserInfo();
                    ToastUtil.showToastError("无权访问，请重新登录！");

                    if (getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                        switch (getIntent().getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                            case LAUNCHER_SHORTCUT_DEFAULT:
                                startDefaultActivity();
                                break;
                            case LAUNCHER_SHORTCUT_SCANNER:
                                startActivity(ScannerCodeActivity.newIntent(LauncherActivity.this));
                                finish();
                                break;
                            case LAUNCHER_SHORTCUT_BUYER_ORDER:
                                startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_BUYER_ORDER), REQUEST_CODE_SHORTCUT);
                                break;
                            case LAUNCHER_SHORTCUT_SELLER_ORDER:
                                startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_SELLER_ORDER), REQUEST_CODE_SHORTCUT);
                                break;
                            case LAUNCHER_SHORTCUT_AGENCY_MANAGER:
                                startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_AGENCY_MANAGER), REQUEST_CODE_SHORTCUT);
                                break;
                            default:
                                startDefaultActivity();
                                break;
                        }
                    } else {
                        handleIntent();
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        LoginUtil.updateShortcutInfo();
                    }
                } else {
                    ToastUtil.showToast("");
                    // Any other failure keeps the stored data and continues with handleIntent, as
                    // if no session restore had been attempted.
                    handleIntent();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        LoginUtil.updateShortcutInfo();
                    }
                }
            }
        });

        // Loads the start-up text. Only a result whose content type is 1 replaces the tags text,
        // after HTML entities are unescaped with StringEscapeUtils. A failure only logs, so the
        // layout's own text stays.
        mGetSystemStartPresenter = new GetTypeBySystemInfoPresenter(new GetTypeBySystemInfoView() {

            @Override
            public void onSuccess(SystemInfoModel systemInfoModel) {
                if (systemInfoModel.getContent().getType() == 1) {
                    tags.setText(StringEscapeUtils.unescapeHtml4(systemInfoModel.getContent().getContent()));
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.d(TAG, "获取系统启动语失败：" + errorMessage);
            }
        });

        // Resolves a short code from a share link. The returned content is decoded by Base64Util,
        // parsed by Gson into a ShareModel and routed by handleParam. A request failure shows the
        // error and falls back to MainActivity.
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel qrCodeModel) {
                if (!TextUtils.isEmpty(qrCodeModel.getContent().getContent())) {
                    String decodeData = Base64Util.decodeData(qrCodeModel.getContent().getContent());
                    LLog.d(TAG, decodeData);
                    Gson gson = new Gson();
                    // The TypeToken supplies the target type to Gson. For a non-generic class this
                    // is the same as passing ShareModel.class.
                    ShareModel shareModel = gson.fromJson(decodeData, new TypeToken<ShareModel>() {

                    }.getType());

                    handleParam(shareModel);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.e(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
                startDefaultActivity();
            }
        });

        // Opens the customer service chat for the current user. It is reached from the agency
        // dialogs' contact buttons, from the hide-agency prompt, and from a login result whose
        // extra_type is 2.
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                ServiceChatActivity.intentThere(LauncherActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String errorMessage) {
                LLog.d(TAG, errorMessage);
                // When the failure text says no agent is online, a non-cancelable dialog offers
                // either to leave a message in FeedbackActivity or to go to MainActivity. Every
                // other failure shows a toast and goes to MainActivity.
                if (errorMessage.contains("没有客服在线")) {
                    new MaterialDialog.Builder(LauncherActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("没有客服在线，是否留言？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                                    finish();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startDefaultActivity();
                        }
                    })
                            .show();
                } else {
                    ToastUtil.showToast(errorMessage);
                    startDefaultActivity();
                }
            }
        });

        // Continues the team join flow by the user's promotion certification state. It is
        // requested only when the user is not yet an agency.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(final AgencyInfoModel model) {
                // Handled states: -2 and -1 offer to apply, 0 means under review, 1 means
                // certified, 2 means rejected, and 3 with payState 0 means the fee is unpaid.
                switch (model.getContent().getState()) {
                    // Shows the same application prompt as -1, but passes the existing model to
                    // AuthAgencyActivity and expects its result under F2. -1 passes null and uses
                    // F1.
                    case -2:
                        new MaterialDialog.Builder(LauncherActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AuthAgencyActivity.newIntent(LauncherActivity.this, model), REQUEST_CODE_AGENCY_GROUP_UUID_F2);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startDefaultActivity();
                                    }
                                })
                                .show();
                        break;
                    // Application prompt without an existing model. Cancel goes to MainActivity,
                    // and an OK result from AuthAgencyActivity also ends at MainActivity via
                    // onActivityResult.
                    case -1:
                        new MaterialDialog.Builder(LauncherActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AuthAgencyActivity.newIntent(LauncherActivity.this, null), REQUEST_CODE_AGENCY_GROUP_UUID_F1);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startDefaultActivity();
                                    }
                                })
                                .show();
                        break;
                    // Under review: the user can dismiss the dialog, which goes to MainActivity,
                    // or contact the platform through mServiceInfosPresneter.
                    case 0:
                        new MaterialDialog.Builder(LauncherActivity.this)
                                .autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mServiceInfosPresneter.getServiceInfos("" + userBean.content.userID);
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startDefaultActivity();
                                    }
                                })
                                .show();
                        break;
                    // Already certified: goes straight to agency management with no dialog.
                    case 1:
                        startActivity(AgencyManagerActivity.newIntent(LauncherActivity.this));
                        finish();
                        break;
                    // Rejected: the user can edit the form with the existing model (result under
                    // _2), contact the platform, or cancel to MainActivity.
                    case 2:
                        new MaterialDialog.Builder(LauncherActivity.this)
                                .autoDismiss(true)
                                .content("审核不通过")
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AuthAgencyActivity.newIntent(LauncherActivity.this, model), REQUEST_CODE_AGENCY_GROUP_UUID_2);
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mServiceInfosPresneter.getServiceInfos("" + userBean.content.userID);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startDefaultActivity();
                                    }
                                }).show();
                        break;
                    case 3:
                        // Unpaid fee: pay opens OrderPayActivity with the literal 10, the order
                        // number, and the fee converted to a String by concatenation. The neutral
                        // button reopens the form under _3 instead.
                        if (model.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(LauncherActivity.this)
                                    .autoDismiss(true)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付")
                                    .negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startActivityForResult(OrderPayActivity.newIntent(LauncherActivity.this, 10, model.getContent().getOrderNo(), "" + model.getContent().getAuthMoney()), REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY);
                                        }
                                    })
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startActivityForResult(AuthAgencyActivity.newIntent(LauncherActivity.this, model), REQUEST_CODE_AGENCY_GROUP_UUID_3);
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startDefaultActivity();
                                }
                            }).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.e(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
                startDefaultActivity();
            }
        });

        // Looks up an order received through share type 12 and checks that it belongs to the
        // logged-in seller before opening it.
        mGetShoppingOrderDetailsByOrderNoPresenter = new GetShoppingOrderDetailsByOrderNoPresenter(new GetShoppingOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                // An order merchant ID of 0 produces a non-cancelable dialog saying settlement is
                // for merchants only. Confirming it goes to MainActivity.
                if (orderDetailModel.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(LauncherActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startDefaultActivity();
                                }
                            })
                            .show();
                } else {
                    // Compares the order's merchant with the current user's merchantID. A match
                    // opens the seller order detail; any other merchant gets a non-cancelable
                    // notice and then MainActivity.
                    if (orderDetailModel.getContent().getMerchantID() == userBean.content.merchantID) {
                        // State 1 is the status the toast calls awaiting shipment. Other states
                        // only trigger the toast and still open the detail.
                        if (orderDetailModel.getContent().getState() != 1) {
                            ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                        }

                        JumpToOrderDetailUtil jumpToOrderDetailUtil = new JumpToOrderDetailUtil(LauncherActivity.this);
                        // Passes the order state, the literal 4 and the order key ID to
                        // JumpToSellerOD.
                        jumpToOrderDetailUtil.JumpToSellerOD(orderDetailModel.getContent().getState(), 4, orderDetailModel.getContent().getKeyID());
                    } else {
                        new MaterialDialog.Builder(LauncherActivity.this)
                                .autoDismiss(true)
                                .cancelable(false)
                                .content("该订单为其他店铺商品")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startDefaultActivity();
                                    }
                                })
                                .show();
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                LLog.e(TAG, errorMessage);
                ToastUtil.showToastError(errorMessage);
                startDefaultActivity();
            }
        });

        // Broiler launch: an intent with this action and a non-empty "njf_token" extra replaces
        // the current session with that token before anything else runs.
        if (action != null
                && action.equals("com.lornera.broiler")) {
            LLog.d(TAG, "com.lornera.broiler");
            if (!TextUtils.isEmpty(intent.getStringExtra("njf_token"))) {
                LLog.d(TAG, "njf_token");
                // The old token and user info are cleared first, so the user lookup runs only with
                // the passed token.
                TokenUtil.clearToken();
                LoginUtil.clearUserInfo();

                // Makes initKeep route to handleBroilerIntent instead of handleIntent once the
                // user is loaded. handleBroilerIntent resets the flag.
                isBroilerStart = true;

                TokenUtil.setToken(intent.getStringExtra("njf_token"));
                getUserInfoByTokenPresenter.getUserInfoByToken();

                // Returning here skips the start-up text request and the normal token and shortcut
                // routing. All navigation for this path comes from the user info callbacks.
                return;
            }
        }

        // The start-up text request runs on every non-broiler launch, alongside the login below.
        mGetSystemStartPresenter.getTypeBySystemInfo(1);
        // Any stored token triggers a session restore first. Intent handling then waits for that
        // callback.
        if (!TextUtils.isEmpty(TokenUtil.getToken())) {
            ToastUtil.showToastDebug("用户登录中...");
            LLog.d(TAG, "有 token，用户登录中");
            // 如果有token，直接去获取用户信息进行登录
            getUserInfoByTokenPresenter.getUserInfoByToken();
        } else {
            LLog.d(TAG, "无 token，handleIntent");

            // Without a token, shortcuts to buyer orders, seller orders and agency management need
            // a login first, and its result returns under REQUEST_CODE_SHORTCUT. The default and
            // scanner shortcuts go straight through handleIntent.
            if (getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                switch (getIntent().getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                    case LAUNCHER_SHORTCUT_DEFAULT:
                        handleIntent();
                        break;
                    case LAUNCHER_SHORTCUT_SCANNER:
                        handleIntent();
                        break;
                    case LAUNCHER_SHORTCUT_BUYER_ORDER:
                        startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_BUYER_ORDER), REQUEST_CODE_SHORTCUT);
                        break;
                    case LAUNCHER_SHORTCUT_SELLER_ORDER:
                        startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_SELLER_ORDER), REQUEST_CODE_SHORTCUT);
                        break;
                    case LAUNCHER_SHORTCUT_AGENCY_MANAGER:
                        startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, LAUNCHER_SHORTCUT_AGENCY_MANAGER), REQUEST_CODE_SHORTCUT);
                        break;
                    default:
                        handleIntent();
                        break;
                }
            } else {
                handleIntent();
            }
        }
    }

    /**
     * 启动 broiler 应用的通知服务
     */
    private void wakeBroilerService() {
        // Starts a service in another package by explicit component name. Any exception from
        // startService is caught and printed, so the launch continues.
        try {
            Intent it = new Intent();
            it.setComponent(new ComponentName("com.lornera.broiler", "com.lornera.broiler.service.NotificationService"));
            startService(it);
            LLog.d(TAG, "start android.intent.action.com.njf2016.NOTIFICATION_SERVICE service");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume schedules message 0, so the minimum splash time counts from the latest
        // resume. Earlier pending messages are not removed.
        mHandler.sendEmptyMessageDelayed(0, delay_time);
    }

    /**
     * Common fallback: opens MainActivity and finishes, so the launcher does not stay in the back
     * stack.
     */
    private void startDefaultActivity() {
        Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Detaches all six presenters. They always exist here, because onCreate builds them before its
     * only early return.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LLog.d(TAG, "onDestroy");
        getUserInfoByTokenPresenter.detachPresenter();
        mGetSystemStartPresenter.detachPresenter();
        mGetQRCodePresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGetShoppingOrderDetailsByOrderNoPresenter.detachPresenter();
    }

    /**
     * Routes a broiler launch after login using the int "task_type" extra. A missing extra gives
     * -1, which falls to the default branch and handleIntent.
     */
    private void handleBroilerIntent() {
        // Cleared first so that a later user info callback does not route here again.
        isBroilerStart = false;

        int taskTypeExtra = getIntent().getIntExtra("task_type", -1);
        mJumpToOrderDetailUtil = new JumpToOrderDetailUtil(this);
        mJumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        switch (taskTypeExtra) {
            // Task 0 opens MainActivity with the argument 2.
            case 0:
                startActivity(MainActivity.newIntent(this, 2));
                finish();
                break;
            // Task 1 opens the live room using a key ID sent as a String. A missing or non-numeric
            // value makes Integer.parseInt throw NumberFormatException, which shows a toast and
            // opens MainActivity. finish runs in both cases.
            case 1:
                // 进入直播间
                try {
                    AnchorLivingActivity.intentThere(this, Integer.parseInt(getIntent().getStringExtra("extra_task_type_one_key_id")), userBean.content.merchantID, false);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(" 跳转信息不完整，可尝试升级 app");
                    startDefaultActivity();
                }
                finish();
                break;
            case 2:
                // Task 2 opens a seller order detail with state 17, sale type -1, and the group
                // buy key ID parsed from a String extra.
                mJumpToOrderDetailUtil.JumpToSellerOD(17, -1, Integer.parseInt(getIntent().getStringExtra("extra_task_type_two_group_buy_details_key_id")));
                finish();
                break;
            // Tasks 3 and 12 open the seller order detail with state 0, while tasks 4 to 7 use
            // state 1. In all of them the sale type defaults to -1 when the extra is missing.
            case 3: {
                mJumpToOrderDetailUtil.JumpToSellerOD(0,
                        getIntent().getIntExtra("extra_task_type_order_manager_sale_type", -1),
                        Integer.parseInt(getIntent().getStringExtra("extra_task_type_order_manager_key_id")));
                finish();
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7: {
                mJumpToOrderDetailUtil.JumpToSellerOD(1,
                        getIntent().getIntExtra("extra_task_type_order_manager_sale_type", -1),
                        Integer.parseInt(getIntent().getStringExtra("extra_task_type_order_manager_key_id")));
                finish();
                break;
            }
            // Tasks 8 and 9 open an after-sales detail. The state extra defaults to -66, and the
            // order number is passed as a String.
            case 8:
            case 9: {
                mJumpToShouhouDetailUtil.JumpToSellerSHD(getIntent().getIntExtra("extra_task_type_aftermarket_sale_state", -66),
                        getIntent().getStringExtra("extra_task_type_aftermarket_order_no"));
                finish();
                break;
            }
            // Tasks 10 and 11 need no specific screen and open MainActivity.
            case 10:
            case 11:
                startDefaultActivity();
                break;
            case 12:
                mJumpToOrderDetailUtil.JumpToSellerOD(0,
                        getIntent().getIntExtra("extra_task_type_order_manager_sale_type", -1),
                        Integer.parseInt(getIntent().getStringExtra("extra_task_type_order_manager_key_id")));
                finish();
                break;
            default:
                handleIntent();
                break;
        }
    }

    /**
     * Chooses the first screen once the login status is settled. VIEW intents go to a shortcut
     * target or to link parsing; anything else waits for the splash countdown.
     */
    private void handleIntent() {
        if (Intent.ACTION_VIEW.equals(action)) {
            // Shortcut targets are opened here directly, with no login check of their own.
            if (getIntent().getBooleanExtra(EXTRA_SHORTCUT_LAUNCHER, false)) {
                switch (getIntent().getIntExtra(EXTRA_SHORTCUT_WHAT, 0)) {
                    case LAUNCHER_SHORTCUT_DEFAULT:
                        startDefaultActivity();
                        break;
                    case LAUNCHER_SHORTCUT_SCANNER:
                        startActivity(ScannerCodeActivity.newIntent(LauncherActivity.this));
                        finish();
                        break;
                    case LAUNCHER_SHORTCUT_BUYER_ORDER:
                        startActivity(BuyerOrderManagerActivity.newIntent(LauncherActivity.this));
                        finish();
                        break;
                    case LAUNCHER_SHORTCUT_SELLER_ORDER:
                        startActivity(SellerOrderManagerActivity2.newIntent(LauncherActivity.this));
                        finish();
                        break;
                    case LAUNCHER_SHORTCUT_AGENCY_MANAGER:
                        startActivity(AgencyManagerActivity.newIntent(LauncherActivity.this));
                        finish();
                        break;
                    default:
                        startDefaultActivity();
                        break;
                }
            } else {
                // A VIEW intent that is not a shortcut launch carries a link in its data, which
                // getParams_2 parses.
                getParams_2();
            }

        } else {
            // If the minimum splash time passed during login, MainActivity opens at once.
            // Otherwise the countdown runs for delay_time, and its progress listener opens
            // MainActivity at 0. For example, a login answering after 1.5 s opens MainActivity
            // immediately, while one answering after 0.3 s still shows the one-second countdown.
            if (isCountDownComplete) {
                LLog.d(TAG, "处理完自后发现超过等待时了，直接进入主页");
                startDefaultActivity();
            } else {
                if (mCountDownProgressView != null) {
                    mCountDownProgressView.setTimeMillis(delay_time);
                    mCountDownProgressView.start();
                }
            }
        }
    }

    /**
     * 处理用户登录信息
     *
     * @param userBean
     */
    private void initKeep(UserBean userBean) {
        // The parameter hides the static userBean field and is what gets persisted through
        // LoginUtil. Its userID then starts the chat login.
        LoginUtil.saveUserInfos(userBean);

        // On a broiler launch, navigation waits for the chat login outcome. Both outcomes lead to
        // handleBroilerIntent, so a chat failure only adds warning toasts.
        if (isBroilerStart) {
            LLog.d(TAG, "用户登录成功，处理自营店管理逻辑");
            LoginUtil.LoginHuanxin(userBean.content.userID + "", "123", new LoginUtil.Callbacks() {
                @Override
                public void onInitHuanXinSuccess() {
                    handleBroilerIntent();
                }

                @Override
                public void onInitHuanXinError() {
                    // The error callback moves its toasts and navigation onto the UI thread with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToastDebug("环信登录失败");
                            ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                            handleBroilerIntent();
                        }
                    });
                }
            });
        } else {
            // Normal launch: navigation starts at once and the chat login runs alongside it. Chat
            // success needs no action, and chat failure only shows toasts.
            LLog.d(TAG, "用户登录成功，处理H5跳转逻辑");
            handleIntent();

            LoginUtil.LoginHuanxin(userBean.content.userID + "", "123", new LoginUtil.Callbacks() {
                @Override
                public void onInitHuanXinSuccess() {

                }

                @Override
                public void onInitHuanXinError() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToastDebug("环信登录失败");
                            ToastUtil.showToast("聊天登录失败，聊天功能将暂时无法使用！");
                        }
                    });
                }
            });
        }
    }

    /**
     * Turns the VIEW intent's data URI into a destination. It tries, in order, a "key" parameter,
     * a Base64 short code in "s", and finally the whole URI text if it contains "param". A null
     * URI opens MainActivity.
     */
    private void getParams_2() {
        LLog.d(TAG, "用户登录成功，开始处理H5逻辑");
        Uri uri = getIntent().getData();
        Log.d(TAG, "uri: " + uri);
        if (uri != null) {

            // When present, "key" holds the param=... text directly.
            String queryParameter = uri.getQueryParameter("key");
            Log.e("intent", "queryParameter: " + queryParameter);
            if (TextUtils.isEmpty(queryParameter)) {
                // "s" carries a short code. It may itself be a URL containing "/njf/t.html", whose
                // own "s" parameter holds the code. Either way the code is decoded by Base64Util
                // and looked up with getQRCode, whose callback continues in handleParam.
                String queryParameter1 = uri.getQueryParameter("s");
                if (!TextUtils.isEmpty(queryParameter1)) {
                    LLog.d(TAG, queryParameter1);

                    if (queryParameter1.contains("/njf/t.html")) {
                        Uri parseData = Uri.parse(queryParameter1);
                        String queryParameterSub = parseData.getQueryParameter("s");
                        if (!TextUtils.isEmpty(queryParameterSub)) {
                            mGetQRCodePresenter.getQRCode(Base64Util.decodeData(queryParameterSub));
                        } else {
                            startDefaultActivity();
                        }
                    } else {
                        mGetQRCodePresenter.getQRCode(Base64Util.decodeData(queryParameter1));
                    }

                    // The short code path always returns here and leaves navigation to the QR code
                    // callback.
                    return;
                } else {
                    // With neither "key" nor "s", the full URI string is searched for the param
                    // text instead.
                    queryParameter = uri.toString();
                }
            }

            // Text without "param" gives nothing to route, so MainActivity opens.
            if (queryParameter.contains("param")) {
                String type, params, goodsID = null, merchantID = null, state = null, keyID = null, teacherID = null, courseID = null;
                // The type is the single character right after the first '='. params start two
                // characters later and end before '!' if present. Example: "param=2-15-7-3!x"
                // gives type "2" and params "15-7-3", so case 2 reads goods 15, merchant 7 and
                // state 3.
                type = queryParameter.substring(queryParameter.indexOf("=") + 1, queryParameter.indexOf("=") + 2);
                if (queryParameter.contains("!")) {
                    params = queryParameter.substring(queryParameter.indexOf("=") + 3, queryParameter.indexOf("!"));
                } else {
                    params = queryParameter.substring(queryParameter.indexOf("=") + 3);
                }

                // Each case splits params on '-' and reads parts by position, so a link must carry
                // at least as many parts as its case reads.
                switch (Integer.parseInt(type)) {
                    // Type 1: the first part is the merchant ID for ShopDetailsActivity2.
                    case 1: {
                        //跳转进店铺 params 商家编号
                        merchantID = params.split("-")[0];
                        ShopDetailsActivity2.intentThere(this, Integer.parseInt(merchantID));
                        finish();
                        break;
                    }
                    // Type 2: the parts are goods ID, merchant ID and state, and
                    // CommodityDetailsActivity2 receives the first two.
                    case 2: {
                        //跳转进商品 params 商品编号-商家编号-状态
                        goodsID = params.split("-")[0];
                        merchantID = params.split("-")[1];
                        state = params.split("-")[2];
                        CommodityDetailsActivity2.intentThere(this, Integer.parseInt(goodsID), Integer.parseInt(merchantID));
                        finish();
                        break;
                    }
                    // Type 3: the parts are teacher ID then course ID, both parsed to int for
                    // EduVideoPlayActivity.
                    case 3: {
                        //跳转进家教视频 params 教师编号-课程编号
                        teacherID = params.split("-")[0];
                        courseID = params.split("-")[1];
                        EduVideoPlayActivity.intentThere(this, Integer.parseInt(teacherID), Integer.parseInt(courseID));
                        finish();
                        break;
                    }
                    // Types 4 and 7 both open DingchuangVideoPlayActivity2 with the second part,
                    // the key ID.
                    case 4: {
                        //跳转进丁创播放视频 params 商家编号-相关编号。
                        merchantID = params.split("-")[0];
                        keyID = params.split("-")[1];
                        DingchuangVideoPlayActivity2.intentThere(this, Integer.parseInt(keyID));
                        finish();
                        break;
                    }
                    // Type 5 passes the key ID, the merchant ID and 0 to
                    // ConsultationDetailsActivity.
                    case 5: {
                        //跳转进丁创图文 params 商家编号-相关编号。
                        merchantID = params.split("-")[0];
                        keyID = params.split("-")[1];
                        ConsultationDetailsActivity.intentThere(this, Integer.parseInt(keyID), Integer.parseInt(merchantID), 0);
                        finish();

                        break;
                    }
                    // Type 6: the first part is the policy key ID.
                    case 6: {
                        //丁创分享政策 params 相关编号
                        keyID = params.split("-")[0];
                        ThreePolicyDetailActicity.intentThere(this, Integer.parseInt(keyID));
                        finish();

                        break;
                    }
                    case 7: {
                        //跳转进丁创播放视频 params 商家编号-相关编号。
                        merchantID = params.split("-")[0];
                        keyID = params.split("-")[1];
                        DingchuangVideoPlayActivity2.intentThere(this, Integer.parseInt(keyID));
                        finish();

                        break;
                    }
                    // Type 8 opens the merged goods detail by goods ID only, with three empty
                    // strings.
                    case 8:
                        //跳转进商品 params 商品编号-商家编号
                        goodsID = params.split("-")[0];
                        merchantID = params.split("-")[1];
                        startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(goodsID), "", "", ""));
                        finish();
                        break;
                    // Type 9 differs from type 2 by passing the state as a third argument.
                    case 9:
                        //跳转进商品 params 商品编号-商家编号-状态
                        goodsID = params.split("-")[0];
                        merchantID = params.split("-")[1];
                        state = params.split("-")[2];
                        CommodityDetailsActivity2.intentThere(this, Integer.parseInt(goodsID), Integer.parseInt(merchantID), Integer.parseInt(state));
                        finish();
                        break;
                    // Because the type is a single character, a single digit outside 1 to 9 (that
                    // is, 0) lands here.
                    default:
                        // 没有解析出参数
                        LLog.d(TAG, "url 没有解析出参数");
                        startDefaultActivity();
                        break;
                }

                // Logged after the switch, by which point the chosen screen has already been
                // started.
                LLog.d("url需要解析出参数", "type:" + type
                        + "\n" + "params:" + params
                        + "\n" + "goodsID:" + goodsID
                        + "\n" + "merchantID:" + merchantID
                        + "\n" + "state:" + state
                        + "\n" + "keyID:" + keyID
                        + "\n" + "teacherID:" + teacherID
                        + "\n" + "courseID:" + courseID
                );
            } else {
                // 不需要解析出参数
                startDefaultActivity();
            }


        } else {
            startDefaultActivity();
        }
    }

    /**
     * Routes a decoded share payload by its type. Each type checks that the fields it needs are
     * present; a missing field shows a parse error and opens MainActivity.
     */
    private void handleParam(ShareModel shareModel) {
        LLog.d(TAG, "开始处理 ShareModel 逻辑 " + shareModel.toString());

        // Type 0 is treated as a failed decode.
        if (shareModel.getType() == 0) {
            ToastUtil.showToastError("解析数据失败");
            startDefaultActivity();
        } else {
            // Type 12, the order settlement share, is kept out of the static sShareModel. Every
            // other nonzero type replaces it.
            if (shareModel.getType() != 12) {
                sShareModel = shareModel;
            }

            switch (shareModel.getType()) {
                // Type 1 needs only the goods key ID. Type 2 below also needs the group key ID and
                // uses the other newIntent overload.
                case 1: {
                    // 普通商品
                    Integer commodityDetailsKeyID = shareModel.getCommodityDetailsKeyID();
                    if (commodityDetailsKeyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        startActivity(CommodityDetailsMergeActivity.newIntent(LauncherActivity.this, commodityDetailsKeyID, "", "", ""));
                        finish();
                    }
                    break;
                }
                case 2: {
                    // 带分组编号的商品
                    Integer commodityDetailsKeyID = shareModel.getCommodityDetailsKeyID();
                    Integer groupKeyID = shareModel.getGroupKeyID();
                    if (commodityDetailsKeyID == null || groupKeyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        startActivity(CommodityDetailsMergeActivity.newIntent(LauncherActivity.this, commodityDetailsKeyID, groupKeyID));
                        finish();
                    }
                    break;
                }
                // Store shares open ShopDetailsMergeActivity, unlike link type 1 in getParams_2,
                // which opens ShopDetailsActivity2.
                case 3: {
                    // 店铺
                    Integer merchantID = shareModel.getMerchantID();
                    if (merchantID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        ShopDetailsMergeActivity.intentThere(LauncherActivity.this, merchantID);
                        finish();
                    }
                    break;
                }
                // Needs both the teacher and course IDs. They are unboxed when passed to
                // EduVideoPlayActivity.
                case 4: {
                    // 家教视频
                    Integer teacherID = shareModel.getTeacherID();
                    Integer courseID = shareModel.getCourseID();
                    if (teacherID == null || courseID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        EduVideoPlayActivity.intentThere(LauncherActivity.this, teacherID, courseID);
                        finish();
                    }
                    break;
                }
                // Types 5 and 8 require both the merchant ID and the key ID, but only the key ID
                // is passed to the player.
                case 5: {
                    // 丁创视频
                    Integer merchantID = shareModel.getMerchantID();
                    Integer keyID = shareModel.getKeyID();
                    if (merchantID == null || keyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        DingchuangVideoPlayActivity2.intentThere(LauncherActivity.this, keyID);
                        finish();
                    }
                    break;
                }
                case 6: {
                    // 丁创图文
                    Integer merchantID = shareModel.getMerchantID();
                    Integer keyID = shareModel.getKeyID();
                    if (merchantID == null || keyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        ConsultationDetailsActivity.intentThere(LauncherActivity.this, keyID, merchantID, 0);
                        finish();
                    }
                    break;
                }
                case 7: {
                    // 丁创政策
                    Integer keyID = shareModel.getKeyID();
                    if (keyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        ThreePolicyDetailActicity.intentThere(LauncherActivity.this, keyID);
                        finish();
                    }
                    break;
                }
                case 8: {
                    // 丁创视频
                    Integer merchantID = shareModel.getMerchantID();
                    Integer keyID = shareModel.getKeyID();
                    if (merchantID == null || keyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        DingchuangVideoPlayActivity2.intentThere(LauncherActivity.this, keyID);
                        finish();
                    }
                    break;
                }
                // Joining a team: logged-in users continue in handleAgencyGroupUUID. Others log in
                // first and return under REQUEST_CODE_AGENCY_GROUP_UUID, which calls the same
                // method.
                case 9: {
                    mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                    if (mAgencyGroupUUID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        if (LoginUtil.isLogin) {
                            handleAgencyGroupUUID();
                        } else {
                            // 先登录再加入团队
                            startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, 1), REQUEST_CODE_AGENCY_GROUP_UUID);
                        }
                    }
                    break;
                }
                // Invite link: the invite code screen opens only while getHasInviter is 0.
                // Logged-out users log in first, and the same check then runs in onActivityResult.
                case 10: {
                    mAgencyUUID10 = shareModel.getAgencyUUID();
                    if (TextUtils.isEmpty(mAgencyUUID10)) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        if (LoginUtil.isLogin) {
                            if (userBean != null
                                    && userBean.content.getHasInviter() == 0) {
                                startActivity(WriteInviteCodeActivity.newIntent(LauncherActivity.this, mAgencyUUID10));
                                finish();
                            } else {
                                ToastUtil.showToast("您不能再关联邀请人");
                                startDefaultActivity();
                            }
                        } else {
                            startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, 1), REQUEST_CODE_AGENCY_INVITE_UUID);
                        }
                    }
                    break;
                }
                case 11: {
                    ToastUtil.showToast("to do");
                    startDefaultActivity();
                    break;
                }
                // Order settlement share: requires a login. The number is kept in
                // mActivitySaleOrderNo so the lookup can run after the login screen returns.
                case 12: {
                    mActivitySaleOrderNo = shareModel.getOrderNo();
                    if(TextUtils.isEmpty(mActivitySaleOrderNo)) {
                        ToastUtil.showToastError("解析数据失败");
                        startDefaultActivity();
                    } else {
                        if(LoginUtil.isLogin) {
                            mGetShoppingOrderDetailsByOrderNoPresenter.getShoppingOrderDetailsByOrderNo(mActivitySaleOrderNo);
                        } else {
                            // 先登录
                            startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                        }
                    }
                    break;
                }
                // Type 13 only brings the app forward. Inside an existing task the launcher just
                // closes; otherwise MainActivity opens.
                case 13: {
                    if (!isTaskRoot()) {
                        finish();
                    } else {
                        startDefaultActivity();
                    }
                    break;
                }
                // Any unlisted type gets a debug-only toast and opens MainActivity.
                default: {
                    LLog.d(TAG, "没有解析出 ShareModel 数据");
                    ToastUtil.showToastDebug("不支持的跳转信息");
                    startDefaultActivity();
                    break;
                }
            }
        }
    }

    /**
     * Decides what joining a team requires. A getIsHideAgency of 0 shows a prompt to contact the
     * platform. A user who is not an agency triggers the agency info request, whose state switch
     * continues the flow. A logged-out user goes to login. Otherwise AgencyCreateGroupActivity
     * opens with the stored group UUID.
     */
    private void handleAgencyGroupUUID() {
        if (userBean.content.getIsHideAgency() == 0) {
            new MaterialDialog.Builder(this)
                    .content("你还没有申请推广认证，是否马上申请？").autoDismiss(true)
                    .cancelable(false)
                    .positiveText("联系平台")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mServiceInfosPresneter.getServiceInfos("" + userBean.content.userID);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    startDefaultActivity();
                }
            }).show();
        } else if (userBean != null && userBean.content.getIsAgency() == 0) {
            // The agency info callback then takes over routing by certification state.
            mGetAgencyInfoPresenter.getAgencyInfo();
        } else if (!LoginUtil.isLogin) {
            startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN);
        } else {
            startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
            finish();
        }
    }

    /**
     * Picks up each flow started with startActivityForResult, using the fields saved before the
     * launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are acted on.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AGENCY_GROUP_UUID:
                    handleAgencyGroupUUID();
                    break;
                case REQUEST_CODE_AGENCY_GROUP_UUID_F1:
                case REQUEST_CODE_AGENCY_GROUP_UUID_F2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_3:
                case REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY: {
                    startDefaultActivity();
                    break;
                }
                case REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN: {
                    // "extra_type" from the login screen chooses the next step and defaults to 1
                    // when absent. 1 repeats the agency check, and 2 opens the service chat.
                    int extraType = data.getIntExtra("extra_type", 1);
                    switch (extraType) {
                        case 1: {
                            if (userBean != null
                                    && userBean.content.getIsAgency() == 0) {
                                mGetAgencyInfoPresenter.getAgencyInfo();
                            } else {
                                startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
                                finish();
                            }
                            break;
                        }
                        case 2: {
                            mServiceInfosPresneter.getServiceInfos("" + userBean.content.userID);
                            break;
                        }
                    }
                    break;
                }
                // Repeats the inviter check from share type 10 with the user data available after
                // login.
                case REQUEST_CODE_AGENCY_INVITE_UUID: {
                    if (userBean != null
                            && userBean.content.getHasInviter() == 0) {
                        startActivity(WriteInviteCodeActivity.newIntent(LauncherActivity.this, mAgencyUUID10));
                        finish();
                    } else {
                        ToastUtil.showToast("您不能再关联邀请人");
                        startDefaultActivity();
                    }
                    break;
                }
                // Repeats the login check after the login screen returns. If the user is still not
                // logged in, the login screen opens again under the same code.
                case REQUEST_CODE_ACTIVITY_SALE_ORDER: {
                    if(LoginUtil.isLogin) {
                        mGetShoppingOrderDetailsByOrderNoPresenter.getShoppingOrderDetailsByOrderNo(mActivitySaleOrderNo);
                    } else {
                        // 先登录
                        startActivityForResult(LoginActivity.newIntent(LauncherActivity.this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                    }
                    break;
                }
                // The login screen returns the shortcut kind in "extra_type", defaulting to
                // LAUNCHER_SHORTCUT_DEFAULT, and the matching screen opens.
                case REQUEST_CODE_SHORTCUT: {
                    switch (data.getIntExtra("extra_type", LAUNCHER_SHORTCUT_DEFAULT)) {
                        case LAUNCHER_SHORTCUT_DEFAULT:
                            startDefaultActivity();
                            break;
                        case LAUNCHER_SHORTCUT_SCANNER:
                            startActivity(ScannerCodeActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_BUYER_ORDER:
                            startActivity(BuyerOrderManagerActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_SELLER_ORDER:
                            startActivity(SellerOrderManagerActivity2.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        case LAUNCHER_SHORTCUT_AGENCY_MANAGER:
                            startActivity(AgencyManagerActivity.newIntent(LauncherActivity.this));
                            finish();
                            break;
                        default:
                            startDefaultActivity();
                            break;
                    }
                    break;
                }
            }
        }
    }
}
