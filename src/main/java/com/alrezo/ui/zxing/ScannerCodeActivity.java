/*
 * Runs a camera QR scanner and sends each decoded text to the matching app screen. Codes come from
 * the embedded capture fragment or from an album image, and both feed analyzeSuccess. That method
 * either returns the raw text to the caller, parses a shop address or a comma-separated code, or
 * fetches a shared payload through the QR presenter, which then goes to handleParam. Steps that
 * need a login keep their input in fields, start the login screen, and continue in
 * onActivityResult under their own request code. Most paths either finish the activity or call
 * reScan so the camera reads another code.
 */
package com.alrezo.ui.zxing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.MyApplication;
import com.alrezo.contract.GetAgencyInfoView;
import com.alrezo.contract.GetQRCodeView;
import com.alrezo.contract.GetShoppingOrderDetailsByOrderNoView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.presenter.GetAgencyInfoPresenter;
import com.alrezo.presenter.GetQRCodePresenter;
import com.alrezo.presenter.GetShoppingOrderDetailsByOrderNoPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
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
import com.alrezo.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.ui.main.mine.seller.auth.AuthAgencyActivity;
import com.alrezo.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.JumpToOrderDetailUtil;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import easeui.ui.ChatGroupActivity2;
import easeui.ui.chatUserInfo.SingleUerInfoActivity;

import io.reactivex.functions.Consumer;

/**
 * The order of setup matters: onCreate reads the extras and builds the presenters before initView.
 * initView creates the capture fragment and only then requests the permissions whose grant adds it
 * to the layout.
 */
public class ScannerCodeActivity extends BaseActivity {
    private static final String TAG = ScannerCodeActivity.class.getSimpleName();

    /**
     * Extra keys read back in onCreate. When an extra is absent, the album button is shown, the
     * scan type is 0, the result key is null and the share-model filter is 0.
     */
    private static final String EXTRA_SHOW_ALBUM = "extra_show_album";
    private static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    private static final String EXTRA_SCAN_RESULT_CODE = "extra_scan_result_code";
    private static final String EXTRA_SHARE_MODEL_TYPE = "extra_share_model_type";

    /**
     * The value 1024 is also used as a Handler message code below. That does not clash, because
     * request codes and Handler message codes are handled on separate paths.
     */
    private static final int REQUEST_IMAGE = 1024;
    private static final String GROUP_NAME = "group_name";
    private static final String GROUP_ID = "group_id";
    /**
     * OPEN_GROUP has two jobs: it is the Handler message that opens a group chat on the main
     * thread, and it is the request code for the login started from a scanned user code.
     */
    private static final int OPEN_GROUP = 1025;
    private static final int USER_ALREADY_JOINED_THE_GROUP = 1024;
    private static final int REQUEST_LOGIN_ADD_FRIEND = 1025;
    /**
     * Request codes for screens started with startActivityForResult; onActivityResult maps each
     * one back to the step that was waiting on a login, an agency form or a payment.
     */
    private static final int REQUEST_LOGIN_JOIN_GROUP = 1026;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID = 1027;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F2 = 1028;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F1 = 1029;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_2 = 1031;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY = 1032;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3 = 1033;
    private static final int REQUEST_CODE_AGENCY_INVITE_UUID = 1034;
    private static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 1035;
    public static final String SCANCODE_KEY = "SCANCODE_KEY";
    @BindView(R.id.image_view_flash_light)
    ImageView mImageViewFlashLight;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_right0)
    TextView mTitleRight0;
    @BindView(R.id.llayout_right_txts)
    LinearLayout mLlayoutRightTxts;
    @BindView(R.id.text_view_desc)
    TextView mTextViewDesc;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.capture_container)
    FrameLayout mCaptureContainer;
    /**
     * Created in initView and added to capture_container only after the permission group is
     * granted. reScan checks this fragment's handler for null before using it.
     */
    private CaptureFragment captureFragment;
    /**
     * Shown before each presenter request and closed first in every presenter callback, so a new
     * request should keep the same pairing.
     */
    private MyLoadingDialog mMyLoadingDialog;

    /**
     * Handler message codes posted from the group-join worker thread; they only need to differ
     * from the other codes handled in handleMessage.
     */
    private final int FAIL_TAG = 400;
    private final int ADDFRIEND_TAG = 100;
    private final int INITEMGROUPFINISH_TAG = 101;

    /**
     * Default entry point: album button shown, scan type 0 so results are routed inside the app,
     * and an empty result key.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, true, 0, "");
    }

    public static Intent newIntent(Context context, int scanType, String scanResultCode) {
        return newIntent(context, true, scanType, scanResultCode);
    }

    /**
     * Scan type 1 makes analyzeSuccess return the raw text through setResult under the key given
     * as scanResultCode. Scan type 2 makes the group and agency steps in onActivityResult set
     * RESULT_OK before finishing.
     */
    public static Intent newIntent(Context context, boolean showAlbum, int scanType, String scanResultCode) {
        Intent intent = new Intent(context, ScannerCodeActivity.class);
        intent.putExtra(EXTRA_SHOW_ALBUM, showAlbum);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_SCAN_RESULT_CODE, scanResultCode);
        return intent;
    }

    /**
     * Limits handleParam to payloads whose type equals shareModelType. The other extras take their
     * onCreate defaults: album shown, scan type 0, null result key.
     */
    public static Intent newIntent(Context context, int shareModelType) {
        Intent intent = new Intent(context, ScannerCodeActivity.class);
        intent.putExtra(EXTRA_SHARE_MODEL_TYPE, shareModelType);
        return intent;
    }

    private boolean mShowAlbum;
    private int mScanType;
    private int mShareModelType;
    private String mScanResultCode;
    private GetQRCodePresenter mGetQRCodePresenter;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    /**
     * Group UUID from a type 9 payload, kept so handleAgencyGroupUUID can still use it after a
     * login round trip.
     */
    private String mAgencyGroupUUID;
    private GetShoppingOrderDetailsByOrderNoPresenter mGetShoppingOrderDetailsByOrderNoPresenter;
    /**
     * Invite UUID from a type 10 payload, kept for the REQUEST_CODE_AGENCY_INVITE_UUID return.
     */
    private String mAgencyUUID10;
    /**
     * Order number from a type 12 payload, reused when the login started for
     * REQUEST_CODE_ACTIVITY_SALE_ORDER comes back.
     */
    private String mActivitySaleOrderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_code);


        // The extras are read before the views are bound. mScanResultCode is read only in scan
        // type 1, where it becomes the extra key of the returned result.
        mShowAlbum = getIntent().getBooleanExtra(EXTRA_SHOW_ALBUM, true);
        mScanType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, 0);
        mScanResultCode = getIntent().getStringExtra(EXTRA_SCAN_RESULT_CODE);
        mShareModelType = getIntent().getIntExtra(EXTRA_SHARE_MODEL_TYPE, 0);

        ButterKnife.bind(this);
        // Sets up the scanner library's display settings before initView creates the capture
        // fragment.
        ZXingLibrary.initDisplayOpinion(this);

        mMyLoadingDialog = new MyLoadingDialog(this);


        // Resolves the short-link form of an https code. analyzeSuccess passes the decoded s
        // parameter here, and the answer carries a Base64 payload that holds the JSON of a
        // ShareModel.
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel getQRCodeModel) {
                mMyLoadingDialog.closeDialog();

                if (!TextUtils.isEmpty(getQRCodeModel.getContent().getContent())) {
                    // The payload is decoded from Base64, parsed with Gson into a ShareModel and
                    // passed to handleParam, which picks the target screen by its type.
                    String decodedString = Base64Util.decodeData(getQRCodeModel.getContent().getContent());
                    LLog.d(TAG, decodedString);
                    ShareModel qrModel = new Gson().fromJson(decodedString, new TypeToken<ShareModel>() {
                    }.getType());

                    handleParam(qrModel);
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);

            }
        });

        //获取客服
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                mMyLoadingDialog.closeDialog();
                //跳转客服窗口。
                ServiceChatActivity.intentThere(ScannerCodeActivity.this, serviceModel);

            }

            @Override
            public void getServiceInfosFail(String msg) {
                mMyLoadingDialog.closeDialog();
                // The failure text is matched against the server's no-agent-online wording. Only
                // that text offers the feedback screen; any other message is just shown as a
                // toast.
                if (msg.contains("没有客服在线")) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("没有客服在线，是否留言？")
                            .positiveText("确定").negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Starts the feedback screen from the application context,
                                    // then closes the scanner.
                                    startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                                    finish();
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            reScan();
                        }
                    }).show();
                } else {
                    ToastUtil.showToast(msg);
                }

            }
        });
        //获取推广认证状态
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                mMyLoadingDialog.closeDialog();
                // Dispatches on the certification state of the user's agency record. A state
                // outside -2 to 3, or state 3 with a pay state other than 0, shows nothing.
                switch (agencyInfoModel.getContent().getState()) {
                    case -2:
                        //-2没有填写资料
                        new MaterialDialog.Builder(ScannerCodeActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Passes the current model to the form. A RESULT_OK return
                                        // under REQUEST_CODE_AGENCY_GROUP_UUID_F2 finishes the
                                        // scanner in onActivityResult.
                                        startActivityForResult(AuthAgencyActivity.newIntent(ScannerCodeActivity.this, agencyInfoModel), REQUEST_CODE_AGENCY_GROUP_UUID_F2);
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                reScan();
                            }
                        }).show();
                        break;
                    case -1:
                        //-1 资料没有填完整
                        new MaterialDialog.Builder(ScannerCodeActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Unlike the no-data case, this passes null as the model;
                                        // the result comes back under
                                        // REQUEST_CODE_AGENCY_GROUP_UUID_F1.
                                        startActivityForResult(AuthAgencyActivity.newIntent(ScannerCodeActivity.this, null), REQUEST_CODE_AGENCY_GROUP_UUID_F1);
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                reScan();
                            }
                        }).show();
                        break;
                    case 0:
                        //0待审核
                        new MaterialDialog.Builder(ScannerCodeActivity.this)
                                .autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {

                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        reScan();
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The neutral button contacts the platform through the service
                                // presenter with the current user id, so LauncherActivity.userBean
                                // must be set here.
                                mMyLoadingDialog.showDialog();
                                mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                            }
                        }).show();
                        break;
                    case 1:
                        //1已审核
                        startActivity(AgencyManagerActivity.newIntent(ScannerCodeActivity.this));
                        finish();
                        break;
                    case 2:
                        //2未通过
                        new MaterialDialog.Builder(ScannerCodeActivity.this)
                                .autoDismiss(true)
                                .content("审核不通过")
                                .positiveText("修改认证信息").negativeText("取消")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Reopens the form with the rejected model; a RESULT_OK
                                        // return under REQUEST_CODE_AGENCY_GROUP_UUID_2 finishes
                                        // the scanner.
                                        startActivityForResult(AuthAgencyActivity.newIntent(ScannerCodeActivity.this, agencyInfoModel), REQUEST_CODE_AGENCY_GROUP_UUID_2);

                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                reScan();
                            }
                        }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mMyLoadingDialog.showDialog();
                                mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                            }
                        }).show();
                        break;
                    case 3:
                        //3未支付
                        if (agencyInfoModel.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(ScannerCodeActivity.this)
                                    .autoDismiss(true)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付").negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            // Opens payment with the fixed value 10, the record's
                                            // order number and the fee turned into a string by
                                            // concatenation. A successful return under
                                            // REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY finishes the
                                            // scanner.
                                            startActivityForResult(OrderPayActivity.newIntent(
                                                    ScannerCodeActivity.this,
                                                    10,
                                                    agencyInfoModel.getContent().getOrderNo(),
                                                    agencyInfoModel.getContent().getAuthMoney() + ""
                                            ), REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY);

                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    reScan();
                                }
                            }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Editing the certification instead of paying returns under
                                    // REQUEST_CODE_AGENCY_GROUP_UUID_3, which also finishes the
                                    // scanner on RESULT_OK.
                                    startActivityForResult(AuthAgencyActivity.newIntent(ScannerCodeActivity.this, agencyInfoModel), REQUEST_CODE_AGENCY_GROUP_UUID_3);

                                }
                            }).show();
                        }
                        break;
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed agency lookup is reported and scanning resumes.
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
                reScan();

            }
        });

        // Checks a scanned sale order against the logged-in merchant. The three outcomes are: no
        // merchant on the order, another merchant's order, or the user's own order, which opens in
        // the seller order detail.
        mGetShoppingOrderDetailsByOrderNoPresenter = new GetShoppingOrderDetailsByOrderNoPresenter(new GetShoppingOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                mMyLoadingDialog.closeDialog();

                // A merchant id of 0 on the order is the not-a-merchant case; the dialog's only
                // button queues a rescan.
                if (orderDetailModel.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    reScan();
                                }
                            }).show();
                    reScan();
                } else if (orderDetailModel.getContent().getMerchantID() != LauncherActivity.userBean.content.merchantID) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("该订单为其他店铺商品")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    reScan();
                                }
                            }).show();

                } else {
                    // State 1 needs no notice. Any other state shows a toast but still opens the
                    // order detail below.
                    if (orderDetailModel.getContent().getState() == 1) {
                        //待结算
                    } else {
                        //其他
                        ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                    }

                    JumpToOrderDetailUtil jumpToOrderDetailUtil = new JumpToOrderDetailUtil(ScannerCodeActivity.this);
                    // The detail screen is chosen from the order state, the fixed value 4 and the
                    // order key id; the scanner then finishes.
                    jumpToOrderDetailUtil.JumpToSellerOD(orderDetailModel.getContent().getState(), 4, orderDetailModel.getContent().getKeyID());

                    ScannerCodeActivity.this.finish();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
                reScan();
            }
        });

        // Runs last so every presenter exists before the capture fragment can report a result.
        initView();

    }


    /**
     * Local record of the torch state, starting off, so the flashlight button switches between the
     * two CodeUtils.isLightEnable calls.
     */
    private boolean mIsOpen = false;

    /**
     * Created while the activity is built on the main thread, so the no-argument Handler binds to
     * the main looper. The group-join worker thread posts its outcomes here so toasts and screen
     * launches run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted just before OPEN_GROUP when the server says the user is already a member,
                // so the toast comes before the chat opens.
                case USER_ALREADY_JOINED_THE_GROUP:
                    ToastUtil.showToast("你已经加入过该群，正在打开群聊...");
                    break;
                case OPEN_GROUP:
                    // Reads the id and name from the Bundle filled by the worker thread; the value
                    // 2 is passed to the chat screen as is.
                    ChatGroupActivity2.intentThere(ScannerCodeActivity.this, msg.getData().getString(GROUP_ID), 2, msg.getData().getString(GROUP_NAME));
                    break;
                case ADDFRIEND_TAG:
                    // arg1 carries a numeric user id, turned into a string for the user info
                    // screen.
                    SingleUerInfoActivity.intentThere(ScannerCodeActivity.this, msg.arg1 + "");
                    break;
                case FAIL_TAG:
                    ToastUtil.showToast("添加失败");

                    break;
                case INITEMGROUPFINISH_TAG:
                    ToastUtil.showToast("已提交申请");

                    break;
            }
        }
    };

    /**
     * Sets the title and album button, configures the capture fragment, then asks for permissions.
     * The fragment must exist before requestCamera because the grant callback adds it to the
     * layout.
     */
    private void initView() {
        mTitleCenter.setText("扫一扫");
        mTitleRight.setText("相册");

        if (!mShowAlbum) {
            mTitleRight.setVisibility(View.GONE);
        }

        // 为二维码扫描界面设置定制化界面
        captureFragment = new CaptureFragment();
        // Gives the fragment the custom camera layout; the arguments must be set before the
        // fragment is attached.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Camera decodes and album decodes share analyzeSuccess and analyzeFailed, so both sources
        // follow the same routing.
        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                analyzeSuccess(mBitmap, result);
            }

            @Override
            public void onAnalyzeFailed() {
                analyzeFailed();
            }
        });

        requestCamera();

        initClick();
    }

    /**
     * Joins or applies to join a chat group on a worker thread, because the chat SDK's group
     * manager calls block on the network; results reach the UI through handler. Members-only
     * groups get a join application, and open groups are joined directly. An "already joined"
     * server error leads to a second lookup and an OPEN_GROUP message; any other error posts
     * FAIL_TAG.
     */
    private void RequestJoinGroup(String groupId) {
        // Copied into a final local so the anonymous Runnable can capture it.
        final String groupId1 = groupId;
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    //需异步处理
                    EMGroup finalGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupId1);
                    if (finalGroup.isMemberOnly()) {
                        EMClient.getInstance().groupManager().applyJoinToGroup(finalGroup.getGroupId(), "申请加入");
                    } else {
                        EMClient.getInstance().groupManager().joinGroup(finalGroup.getGroupId());
                    }
                    handler.sendEmptyMessage(INITEMGROUPFINISH_TAG);

                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    // The error is told apart only by its message text, so only that exact server
                    // wording takes the already-joined path.
                    if (e.getMessage().contains("User already joined the group")) {
                        handler.sendEmptyMessage(USER_ALREADY_JOINED_THE_GROUP);
                        //需异步处理
                        try {
                            // The group is fetched again because the first lookup's result is out
                            // of scope in this catch. Its id and name go to the main thread in a
                            // Bundle.
                            EMGroup finalGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupId1);
                            Bundle bundle = new Bundle();
                            bundle.putString(GROUP_ID, finalGroup.getGroupId());
                            bundle.putString(GROUP_NAME, finalGroup.getGroupName());
                            Message message = new Message();
                            message.what = OPEN_GROUP;
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } catch (HyphenateException exp) {
                            exp.printStackTrace();
                        }
                    } else {
                        handler.sendEmptyMessage(FAIL_TAG);
                    }
                }
            }
        }).start();

    }

    @SuppressLint("CheckResult")
    private void requestCamera() {
        // requestEachCombined emits one Permission for all three permissions together; it counts
        // as granted only when camera, storage and audio are all granted.
        RxPermissions rxPermissions = new RxPermissions(ScannerCodeActivity.this); // where this is an Activity instance

        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // commitAllowingStateLoss avoids an exception if the permission result
                            // arrives after the activity has saved its state.
                            getSupportFragmentManager().beginTransaction().replace(R.id.capture_container, captureFragment).commitAllowingStateLoss();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //denied
                            //权限拒绝了
                            new MaterialDialog.Builder(ScannerCodeActivity.this)
                                    .autoDismiss(false)
                                    .content("请授予摄像头和存储权限以开启扫码功能")
                                    .positiveText("确定").negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // autoDismiss is off, so each button dismisses the
                                            // dialog itself. OK asks again by calling
                                            // requestCamera recursively, and cancel closes the
                                            // scanner.
                                            dialog.dismiss();
                                            requestCamera();
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();

                        } else {
                            // denied
                            ToastUtil.showToast("抱歉，获取摄像头和存储权限被拒绝，请至系统设置中打开该权限。");

                            // Reached when at least one permission is denied and no rationale is
                            // to be shown, so asking again would not bring up the system dialog;
                            // the scanner closes.
                            finish();
                        }
                    }
                });

    }


    private void initClick() {
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImageViewFlashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 闪光灯
                if (!mIsOpen) {
                    CodeUtils.isLightEnable(true);
                    mIsOpen = true;
                } else {
                    CodeUtils.isLightEnable(false);
                    mIsOpen = false;
                }
            }
        });

        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Album picking uses ACTION_PICK over images. The chosen item returns under
                // REQUEST_IMAGE and is decoded from its file path in onActivityResult.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
    }


    /**
     * User id or group id from a comma-separated code, kept across the login round trip so
     * onActivityResult can continue with it.
     */
    private String mTempStr1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled. A cancelled login, picker, form or payment leaves the scanner
        // open and queues no rescan.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    if (data != null) {
                        Uri uri = data.getData();
                        try {
                            // The picked content Uri is turned into a file path before decoding.
                            // Any exception there or in the decode shows its message and resumes
                            // scanning.
                            CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, uri), new CodeUtils.AnalyzeCallback() {
                                @Override
                                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                                    analyzeSuccess(mBitmap, result);
                                }

                                @Override
                                public void onAnalyzeFailed() {
                                    analyzeFailed();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("解析二维码失败：" + e.getMessage());
                            reScan();
                        }
                    }
                    break;
                case OPEN_GROUP:
                    // Login has finished for a scanned user code, so that user's page opens. In
                    // scan type 2, RESULT_OK is set first so the caller sees success.
                    SingleUerInfoActivity.intentThere(this, mTempStr1);
                    if (mScanType == 2) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    finish();
                    break;
                case REQUEST_LOGIN_JOIN_GROUP:
                    // Login has finished for a scanned group code. The join runs on its own thread
                    // and keeps going after this activity finishes.
                    RequestJoinGroup(mTempStr1);
                    if (mScanType == 2) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    finish();
                    break;
                case REQUEST_CODE_AGENCY_GROUP_UUID:
                    // Login has finished for a type 9 payload; handleAgencyGroupUUID reads the
                    // UUID kept in mAgencyGroupUUID.
                    handleAgencyGroupUUID();
                    break;
                case REQUEST_CODE_AGENCY_GROUP_UUID_F2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_F1:
                case REQUEST_CODE_AGENCY_GROUP_UUID_2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_3_PAY:
                case REQUEST_CODE_AGENCY_GROUP_UUID_3:
                    // Any agency form or payment screen that returns RESULT_OK ends the scan, and
                    // in scan type 2 it reports RESULT_OK to the caller.
                    if (mScanType == 2) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    finish();
                    break;
                case REQUEST_CODE_AGENCY_INVITE_UUID:
                    // Applies the same inviter check as the logged-in branch of type 10 in
                    // handleParam: only a user whose hasInviter is 0 may open the invite-code
                    // screen.
                    if (LauncherActivity.userBean != null && LauncherActivity.userBean.content.getHasInviter() == 0) {
                        startActivity(WriteInviteCodeActivity.newIntent(this, mAgencyUUID10));
                        finish();
                    } else {
                        ToastUtil.showToast("您不能再关联邀请人");
                    }
                    break;
                case REQUEST_CODE_ACTIVITY_SALE_ORDER:
                    // If login is still missing, the login screen starts again under the same
                    // code, so the order lookup waits until a login succeeds or is cancelled.
                    if (LoginUtil.isLogin) {
                        mMyLoadingDialog.showDialog();
                        mGetShoppingOrderDetailsByOrderNoPresenter.getShoppingOrderDetailsByOrderNo(mActivitySaleOrderNo);

                    } else {
                        startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Each of the four presenters built in onCreate is detached here; a presenter added there
        // needs its own detach.
        super.onDestroy();
        mGetQRCodePresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetShoppingOrderDetailsByOrderNoPresenter.detachPresenter();
    }

    /**
     * Posts the library's restart_preview message to the capture fragment's handler after 500 ms
     * so the camera resumes decoding. When that handler is null, the call does nothing.
     */
    private void reScan() {
        Message msg = Message.obtain();
        msg.what = R.id.restart_preview;
        if (captureFragment.getHandler() != null) {
            captureFragment.getHandler().sendMessageDelayed(msg, 500);
        }
    }

    /**
     * Routes decoded text in a fixed order. Scan type 1 returns it raw. Otherwise the text is
     * tried as the hard-coded http shop address, then the https address, then a comma-separated
     * code, and anything else gets a copy dialog. Because the address checks come first, an
     * address containing a comma never reaches the comma branch.
     */
    private void analyzeSuccess(Bitmap mBitmap, String result) {
        LLog.d(TAG, result);
        //扫码成功
        if (mScanType == 1) {
            //扫描结果直接返回给调用方
            Intent intent = new Intent();
            // The result goes back under the caller's chosen key: newIntent(context, 1, "code")
            // lets the caller read it with getStringExtra("code").
            intent.putExtra(mScanResultCode, result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Split here but only read in the comma branch; for example, "5,abc" gives ["5",
            // "abc"].
            String[] resultArray = result.split(",");
            if (result.contains("http://app.scanshop.example:80")) {
                // The id is the part after the last '=', cut at the first '!' and split on '-'. A
                // code ending in "=2-15-8!x" gives ["2","15","8"], so goods 15 of merchant 8
                // opens. One ending in "=1-42" opens shop 42, taken from the last piece. Any other
                // leading value opens nothing.
                String[] id = result.split("=");
                try {
                    id = id[id.length - 1].split("!")[0].split("-");
                    if (id[0].equals("1")) {
                        ShopDetailsActivity2.intentThere(this, Integer.parseInt(id[id.length - 1]));
                        finish();
                    } else if (id[0].equals("2")) {
                        CommodityDetailsActivity2.intentThere(this, Integer.parseInt(id[1]), Integer.parseInt(id[2]));
                        finish();
                    }
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    ToastUtil.showToastError("解析数据失败");
                    reScan();
                }
            } else if (result.contains("https://app.scanshop.example")) {
                // The parameter string comes from the key query parameter. Without it, a non-empty
                // s parameter is a Base64 code that is decoded and sent to the QR presenter, whose
                // answer ends in handleParam, so this method returns at once. With neither, the
                // whole URL is parsed.
                Uri uri = Uri.parse(result);
                if (uri != null) {
                    String queryParameter = uri.getQueryParameter("key");
                    if (TextUtils.isEmpty(queryParameter)) {
                        queryParameter = uri.getQueryParameter("s");
                        if (!TextUtils.isEmpty(queryParameter)) {
                            mMyLoadingDialog.showDialog();
                            mGetQRCodePresenter.getQRCode(Base64Util.decodeData(queryParameter));
                            return;
                        }
                        queryParameter = uri.toString();
                    }
                    //如果含有param参数
                    Log.e("intent", "queryParameter: " + queryParameter);
                    // The type is the single character after the first '=', and the params start
                    // three characters after it and end at '!' if present. For a URL ending in
                    // "?param=2-15-8-0", the type is "2" and the params are "15-8-0", so goods 15
                    // of merchant 8 opens. Only one-digit types can be expressed.
                    if (queryParameter.contains("param")) {
                        String type, params, goodsID = null, merchantID = null, state = null, keyID = null, teacherID = null, courseID = null;

                        try {
                        type = queryParameter.substring(queryParameter.indexOf("=") + 1, queryParameter.indexOf("=") + 2);
                        if (queryParameter.contains("!")) {
                            params = queryParameter.substring(queryParameter.indexOf("=") + 3, queryParameter.indexOf("!"));
                        } else {
                            params = queryParameter.substring(queryParameter.indexOf("=") + 3);
                        }

                        // A non-digit type throws NumberFormatException and is caught below; type
                        // 0, or any digit with no case, resumes scanning.
                        switch (Integer.parseInt(type)) {
                            case 1:
                                merchantID = params.split("-")[0];
                                ShopDetailsActivity2.intentThere(this, Integer.parseInt(merchantID));
                                finish();
                                break;
                            case 2:
                                //商品
                                goodsID = params.split("-")[0];
                                // Type 2 needs three pieces even though only the goods and
                                // merchant ids are passed on. A code with two pieces throws and is
                                // caught below.
                                merchantID = params.split("-")[1];
                                state = params.split("-")[2];
                                CommodityDetailsActivity2.intentThere(this, Integer.parseInt(goodsID), Integer.parseInt(merchantID));
                                finish();
                                break;
                            case 3:
                                //学院视频
                                teacherID = params.split("-")[0];
                                courseID = params.split("-")[1];
                                EduVideoPlayActivity.intentThere(this, Integer.parseInt(teacherID), Integer.parseInt(courseID));
                                finish();//开始播放视频
                                break;
                            case 4:
                                //鼎创直播
                                merchantID = params.split("-")[0];
                                keyID = params.split("-")[1];
                                DingchuangVideoPlayActivity2.intentThere(this, Integer.parseInt(keyID));
                                finish();
                                break;
                            case 5:
                                //经验分享
                                merchantID = params.split("-")[0];
                                keyID = params.split("-")[1];
                                // Type 5 passes the key id, the merchant id and a fixed 0 to the
                                // consultation screen.
                                ConsultationDetailsActivity.intentThere(this, Integer.parseInt(keyID), Integer.parseInt(merchantID), 0);
                                finish();
                                break;
                            case 6:
                                keyID = params.split("-")[0];
                                //3+3+政策
                                ThreePolicyDetailActicity.intentThere(this, Integer.parseInt(keyID));
                                finish();
                                break;
                            case 7:
                                merchantID = params.split("-")[0];
                                keyID = params.split("-")[1];
                                DingchuangVideoPlayActivity2.intentThere(this, Integer.parseInt(keyID));
                                finish();
                                break;
                            case 8:
                                //活动
                                goodsID = params.split("-")[0];
                                merchantID = params.split("-")[1];
                                // Type 8 needs both pieces but opens the merged goods detail with
                                // only the goods id and three empty strings.
                                startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(goodsID), "", "", ""));

                                finish();
                                break;
                            case 9:
                                //拼团
                                goodsID = params.split("-")[0];
                                merchantID = params.split("-")[1];
                                state = params.split("-")[2];

                                // Type 9 passes goods, merchant and state; params "15-8-3" open
                                // goods 15 of merchant 8 with state 3.
                                CommodityDetailsActivity2.intentThere(this, Integer.parseInt(goodsID), Integer.parseInt(merchantID), Integer.parseInt(state));
                                finish();
                                break;
                            default:
                                reScan();
                                break;

                        }
                        // Logs the parsed pieces after the screen is launched; pieces a type did
                        // not read stay null in the log.
                        LLog.d("url需要解析出参数", "type:" + type + "\n" + "params:" + params + "\n" + "goodsID:" + goodsID + "\n" + "merchantID:" + merchantID + "\n" + "state:" + state + "\n" + "keyID:" + keyID + "\n" + "teacherID:" + teacherID + "\n" + "courseID:" + courseID);
                        } catch (NumberFormatException | IndexOutOfBoundsException e) {
                            ToastUtil.showToastError("解析数据失败");
                            reScan();
                        }
                    } else {
                        // An https address without a param part is shown as text with a copy
                        // button; both buttons resume scanning.
                        new MaterialDialog.Builder(this)
                                .autoDismiss(true)
                                .title("扫码结果")
                                .content(result)
                                .positiveText("复制")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("njf scan qr clipboard", result);
                                        if (cmb != null) {
                                            cmb.setPrimaryClip(clip);
                                            ToastUtil.showToast("复制成功");
                                        }
                                        reScan();
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                reScan();
                            }
                        }).show();
                    }
                }
            } else if (resultArray.length >= 2) {
                // Any other leading field with two or more parts matches no case. In that case
                // nothing is shown and a rescan is queued.
                switch (resultArray[0]) {
                    case "1":
                        //单用户
                        //判断是否登录了
                        mTempStr1 = resultArray[1];
                        // LoginUtil.isLogin is a static flag; a logged-in user goes straight to
                        // the user page.
                        if (LoginUtil.isLogin) {
                            SingleUerInfoActivity.intentThere(this, mTempStr1);
                            finish();
                        } else {
                            // The request code OPEN_GROUP (1025) is reused here for the login
                            // result. onActivityResult then opens the user page with mTempStr1,
                            // which is set from resultArray first.
                            startActivityForResult(LoginActivity.newIntent(this, 1), OPEN_GROUP);
                        }

                        break;
                    case "5":
                        //群
                        mTempStr1 = resultArray[1];
                        if (LoginUtil.isLogin) {
                            RequestJoinGroup(mTempStr1);
                            finish();
                        } else {
                            // After login, onActivityResult joins the group with mTempStr1,
                            // which is set from resultArray first.
                            startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_LOGIN_JOIN_GROUP);
                        }
                        break;
                    case "2":
                        try {
                            // Type 2 opens the shop but keeps the scanner open and queues no
                            // rescan; "2,42" opens shop 42 on top of it.
                            int merchantID = Integer.parseInt(resultArray[1]);
                            ShopDetailsActivity2.intentThere(this, merchantID);
                        } catch (NumberFormatException e) {
                            ToastUtil.showToastError("解析数据失败");
                            reScan();
                        }
                        break;
                    default:
                        reScan();
                        break;
                }

            } else {
                // Text with no comma and no known address ends up in this dialog. Copy puts the
                // full text on the clipboard, and both buttons resume scanning.
                new MaterialDialog.Builder(this)
                        .autoDismiss(true)
                        .title("扫码结果")
                        .content(result)
                        .positiveText("复制")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("njf scan qr clipboard", result);
                                if (cmb != null) {
                                    cmb.setPrimaryClip(clip);
                                    ToastUtil.showToast("复制成功");
                                }
                                reScan();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        reScan();
                    }
                }).show();
            }
        }
    }

    /**
     * Called by either decode source when no code is found; it shows an error and resumes
     * scanning.
     */
    private void analyzeFailed() {
        ToastUtil.showToastError("扫码失败");
        reScan();
    }

    /**
     * Dispatches a decoded ShareModel by its type. Type 0 is shown as text. Any other type is
     * acted on only when no filter was given (mShareModelType 0) or when it equals the filter.
     * Each case checks the ids it needs for null before opening a screen, and resumes scanning if
     * one is missing.
     */
    private void handleParam(ShareModel shareModel) {
        if (shareModel.getType() == 0) {
            new MaterialDialog.Builder(this)
                    .autoDismiss(true)
                    .title("扫码结果")
                    .content(shareModel.toString())
                    .positiveText("复制")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("njf scan qr clipboard", shareModel.toString());
                            if (cmb != null) {
                                cmb.setPrimaryClip(clip);
                                ToastUtil.showToast("复制成功");
                            }
                            reScan();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    reScan();
                }
            }).show();
        } else if (mShareModelType == 0 || mShareModelType == shareModel.getType()) {
            // The model is stored on LauncherActivity before dispatch, so it is set even when a
            // case then fails its null check.
            LauncherActivity.sShareModel = shareModel;
            switch (shareModel.getType()) {
                case 1:
                    Integer commodityDetailsKeyID0 = shareModel.getCommodityDetailsKeyID();
                    if (commodityDetailsKeyID0 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        // Type 1 opens the merged goods detail with the goods key id and three
                        // empty strings.
                        startActivity(CommodityDetailsMergeActivity.newIntent(this, commodityDetailsKeyID0, "", "", ""));
                        finish();
                    }
                    break;
                case 2:
                    Integer commodityDetailsKeyID2 = shareModel.getCommodityDetailsKeyID();
                    Integer groupKeyID = shareModel.getGroupKeyID();
                    if (commodityDetailsKeyID2 == null || groupKeyID == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        // Type 2 uses the overload that also takes the group key id.
                        startActivity(CommodityDetailsMergeActivity.newIntent(this, commodityDetailsKeyID2, groupKeyID));
                        finish();
                    }
                    break;
                case 3:
                    Integer merchantID3 = shareModel.getMerchantID();
                    if (merchantID3 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        ShopDetailsMergeActivity.intentThere(this, merchantID3);
                        finish();
                    }
                    break;
                case 4:
                    Integer teacherID3 = shareModel.getTeacherID();
                    Integer courseID3 = shareModel.getCourseID();
                    if (teacherID3 == null || courseID3 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {

                        EduVideoPlayActivity.intentThere(this, teacherID3, courseID3);
                        finish();
                    }
                    break;
                case 5:
                    Integer merchantID5 = shareModel.getMerchantID();
                    Integer keyID5 = shareModel.getKeyID();
                    if (merchantID5 == null || keyID5 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        // Type 5 requires the merchant id but opens the video by key id alone;
                        // type 8 below does the same.
                        DingchuangVideoPlayActivity2.intentThere(this, keyID5);
                        finish();//开始播放视频
                    }
                    break;
                case 6:
                    Integer merchantID6 = shareModel.getMerchantID();
                    Integer keyID6 = shareModel.getKeyID();
                    if (merchantID6 == null || keyID6 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        ConsultationDetailsActivity.intentThere(this, keyID6, merchantID6, 0);
                        finish();
                    }
                    break;
                case 7:
                    Integer keyID7 = shareModel.getKeyID();
                    if (keyID7 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        //3+3+政策
                        ThreePolicyDetailActicity.intentThere(this, keyID7);
                        finish();
                    }
                    break;
                case 8:
                    Integer merchantID8 = shareModel.getMerchantID();
                    Integer keyID8 = shareModel.getKeyID();
                    if (merchantID8 == null || keyID8 == null) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        DingchuangVideoPlayActivity2.intentThere(this, keyID8);
                        finish();
                    }
                    break;
                case 9:
                    // Kept in a field because a logged-out user goes through login first, and
                    // handleAgencyGroupUUID then runs later from onActivityResult.
                    mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                    if (TextUtils.isEmpty(mAgencyGroupUUID)) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        //判断是否登录
                        if (LoginUtil.isLogin) {
                            handleAgencyGroupUUID();
                        } else {
                            startActivityForResult(LoginActivity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_AGENCY_GROUP_UUID);
                        }
                    }
                    break;
                case 10:
                    // Kept in a field for the REQUEST_CODE_AGENCY_INVITE_UUID return. A user who
                    // already has an inviter only gets a toast, and the scanner stays open.
                    mAgencyUUID10 = shareModel.getAgencyUUID();
                    if (TextUtils.isEmpty(mAgencyUUID10)) {
                        ToastUtil.showToastError("解析数据失败");
                        reScan();
                    } else {
                        //判断是否登录
                        if (LoginUtil.isLogin) {
                            //用于判断是否有邀请人，如果有邀请人就不跳转。
                            if (LauncherActivity.userBean != null && LauncherActivity.userBean.content.getHasInviter() == 0) {
                                startActivity(WriteInviteCodeActivity.newIntent(this, mAgencyUUID10));
                                finish();
                            } else {
                                ToastUtil.showToast("您不能再关联邀请人");
                            }
                        } else {
                            startActivityForResult(LoginActivity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_AGENCY_INVITE_UUID);
                        }
                    }
                    break;
                case 11:
                    {
                        ToastUtil.showToast("to do");
                    }
                    break;
                case 12:
                    {
                        // Kept so the order lookup can run after login; the order presenter's
                        // callback then checks the result against the user's merchant id.
                        mActivitySaleOrderNo = shareModel.getOrderNo();
                        if (TextUtils.isEmpty(mActivitySaleOrderNo)) {
                            ToastUtil.showToastError("解析数据失败");
                            reScan();
                        } else {
                            //判断是否登录
                            if (LoginUtil.isLogin) {
                                mMyLoadingDialog.showDialog();
                                mGetShoppingOrderDetailsByOrderNoPresenter.getShoppingOrderDetailsByOrderNo(mActivitySaleOrderNo);
                            } else {
                                startActivityForResult(LoginActivity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A type that does not match the filter only shows a toast.
            ToastUtil.showToast("该二维码不可用于操作");
        }

    }

    /**
     * Decides what a logged-in user may do with a scanned agency group code, reading
     * LauncherActivity.userBean on its first line, so that record must be present. If isHideAgency
     * is 0, the user is asked to contact the platform. Otherwise a user with isAgency 0 has the
     * agency record fetched, and its state picks the next dialog. Anyone else opens group creation
     * with mAgencyGroupUUID.
     */
    private void handleAgencyGroupUUID() {
        if (LauncherActivity.userBean.content.getIsHideAgency() == 0) {
            // cancelable(false) limits closing to the contact and cancel buttons; contact reuses
            // the service presenter with the current user id.
            new MaterialDialog.Builder(ScannerCodeActivity.this)
                    .content("你还没有申请推广认证，是否马上申请？")
                    .autoDismiss(true)
                    .cancelable(false)
                    .positiveText("联系平台")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mMyLoadingDialog.showDialog();
                            mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                        }
                    }).show();

        } else {
            if (LauncherActivity.userBean != null && LauncherActivity.userBean.content.getIsAgency() == 0) {
                mMyLoadingDialog.showDialog();
                mGetAgencyInfoPresenter.getAgencyInfo();
            } else {
                // An existing agent goes straight to group creation with the UUID from the scanned
                // payload, and the scanner closes.
                startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
                finish();
            }
        }
    }
}
