/*
 * Runs the QR and barcode scanner screen and turns each scanned value into a navigation action. A
 * code comes from the HMS scan UI started by openScan, from a picked album image, or from an image
 * shared in with ACTION_SEND, and all three paths end in analyzeSuccess. analyzeSuccess either
 * returns the raw text to the caller, resolves a link on the host accepted by isTrustedQrLink, or
 * reads a comma-separated "type,value" code. Server replies arrive through six presenter callbacks
 * built in initPresenter. ShareModel payloads go to handleParam. Most failure branches call
 * requestPermissions() to reopen the scanner, and success branches start a page and finish().
 */
package com.alrezo.tornado.ui.zxing;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.presenter.GetQRCodePresenter;
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeFragment;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.MonitorActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity;
import com.alrezo.tornado.uiv2.wemedia.WeMediaHomeActivity;
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity;
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.web.WebViewActivity;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.Locale;

/**
 * Anything a flow needs after a login or agency round trip is kept in fields, because
 * onActivityResult only gets back the request code and a result code. The fields include the order
 * numbers, agency UUIDs, the chat user and mTempStr1.
 */
public class ScannerCodeActivity extends BaseImmersionActivity {
    private static final String TAG = "ScannerCodeActivity";

    /**
     * Extra keys read in onCreate. The share-model type extra is set only by the one-int newIntent
     * overload, so the other overloads leave it at the default 0.
     */
    private static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    private static final String EXTRA_SHARE_MODEL_TYPE = "extra_share_model_type";
    private static final String EXTRA_SCAN_RESULT_CODE = "extra_scan_result_code";
    public static final String SCANCODE_KEY = "SCANCODE_KEY";

    /**
     * Request codes for the HMS scanner screen and the album picker. Both are routed in
     * onActivityResult only when the result is RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN_RESULT = 1000;
    private static final int REQUEST_CODE_PHOTO = 1001;

    /**
     * Shown before every network request and closed first thing in each presenter callback. It is
     * built cancelable, and cancelling it finishes the activity.
     */
    private MyLoadingDialog mMyLoadingDialog;
    /**
     * Each presenter is created once in initPresenter and detached in onDestroy. Its callbacks run
     * the dialogs and navigation for one kind of scanned payload.
     */
    private GetQRCodePresenter mGetQRCodePresenter;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;
    private GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;

    /**
     * 0 means full routing of the scanned value, 1 means the raw text goes back to the caller, and
     * 2 means that after several completion paths RESULT_OK is set before finish().
     */
    private int mScanType;
    /**
     * Used as the extra key under which the raw scanned text is returned when mScanType is 1. It
     * is not a value.
     */
    private String mScanResultCode;
    /**
     * Holds the second field of a legacy "1,..." or "5,..." code. It lets the
     * REQUEST_LOGIN_JOIN_GROUP result reuse the value after login.
     */
    private String mTempStr1;

    /**
     * 加入群聊
     */
    private static final String GROUP_ID = "group_id";
    private static final String GROUP_NAME = "group_name";
    private static final int OPEN_GROUP = 1025;
    /**
     * 1024 is used only as a Handler message code, not as a request code.
     */
    private static final int USER_ALREADY_JOINED_THE_GROUP = 1024;
    /**
     * Login request codes. The login screen's result tells onActivityResult which pending action
     * to resume with the data saved in fields.
     */
    private static final int REQUEST_LOGIN_ADD_FRIEND = 1025;
    private static final int REQUEST_LOGIN_JOIN_GROUP = 1026;
    /**
     * 1027 resumes the agency-group flow after login. F2, F1, _2 and _3 come from the agency-state
     * dialogs for states -2, -1, 2 and 3, and onActivityResult handles all four the same way.
     */
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID = 1027;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F2 = 1028;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F1 = 1029;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_2 = 1031;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3 = 1033;

    /**
     * Used both for the login before an order lookup and, if the user is still logged out after
     * that login, for launching login again.
     */
    private static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 1035;
    /**
     * Both are filled from a type 12 ShareModel. Wherever they are used, a non-empty merged number
     * wins and the plain order number is the fallback.
     */
    @Deprecated
    private String mActivitySaleOrderNo;                //订单号（老版本）
    private String mActivitySaleMergeOrderNo;           //合并订单号（新版本）
    /**
     * Request code for the login that precedes the invite-code dialog. mAgencyGroupUUID is set by
     * ShareModel type 9 and mAgencyUUID10 by type 10.
     */
    private static final int REQUEST_CODE_AGENCY_INVITE_UUID = 1034;
    private String mAgencyGroupUUID;
    private String mAgencyUUID10;

    /**
     * 加好友
     */
    private static final int REQUEST_CODE_ADD_FRIEND = 1036;
    /**
     * Set from ShareModel.getTimUser() or from the user lookup reply, then checked again when the
     * add-friend login returns.
     */
    private String mAddFriendTimUser;


    /**
     * 相册
     */
    private Uri mUri;

    private RemoteView mRemoteView;
    /**
     * 0 accepts any ShareModel type. Any other value makes handleParam reject payloads whose type
     * differs.
     */
    private int mShareModelType;
    /**
     * Bound in initViews, which onCreate calls before it attaches any listener to these views.
     */
    TemplateTitleBar mTemplateTitleBar;
    ImageView mImageViewOpenPicture;
    TextView mTextViewDesc;
    RelativeLayout mRelativeLayoutScanning;
    RelativeLayout mRelativeLayout;

    /**
     * Starts full routing: scan type 0 and an empty result key, which analyzeSuccess never reads
     * in that mode.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, 0, "");
    }

    /**
     * With scanType 1, scanResultCode becomes the extra name of the returned text. For example,
     * key "code" with scanned text "ABC" returns an Intent holding code=ABC.
     */
    public static Intent newIntent(Context context, int scanType, String scanResultCode) {
        Intent intent = new Intent(context, ScannerCodeActivity.class);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_SCAN_RESULT_CODE, scanResultCode);
        return intent;
    }

    /**
     * Leaves the scan type at 0 and only restricts which ShareModel type handleParam will act on.
     */
    public static Intent newIntent(Context context, int shareModelType) {
        Intent intent = new Intent(context, ScannerCodeActivity.class);
        intent.putExtra(EXTRA_SHARE_MODEL_TYPE, shareModelType);
        return intent;
    }

    /**
     * Message codes that the handler turns into toasts.
     */
    private final int FAIL_TAG = 400;
    private final int ADDFRIEND_TAG = 100;
    private final int INITEMGROUPFINISH_TAG = 101;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity. Each known message code maps to one toast, and unknown codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case INITEMGROUPFINISH_TAG:
                    ToastUtil.showToast("已提交申请");
                    break;
                case FAIL_TAG:
                    ToastUtil.showToast("添加失败");
                    break;
                case USER_ALREADY_JOINED_THE_GROUP:
                    ToastUtil.showToast("你已经加入过该群，正在打开群聊...");
                    break;
                default:
                    break;
            }


        }
    };

    private boolean mIsOpen = false;

    /**
     * Reads the launch extras and sets up views, presenters and the loading dialog. It then
     * decodes a shared image directly, or starts the camera permission flow that leads to
     * openScan.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner_code);

        initViews();

        // A missing scan type extra defaults to 0, which means full routing.
        mScanType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, 0);
        mScanResultCode = getIntent().getStringExtra(EXTRA_SCAN_RESULT_CODE);

        mShareModelType = getIntent().getIntExtra(EXTRA_SHARE_MODEL_TYPE, 0);

        // Only a share Intent (ACTION_SEND) with extras is inspected for an image. Any other
        // launch leaves mUri null and goes to the camera path.
        Bundle uriBundle = getIntent().getExtras();
        if (Intent.ACTION_SEND.equals(getIntent().getAction()) && uriBundle != null) {
            //是否包含键值
            if (uriBundle.containsKey(Intent.EXTRA_STREAM)) {
                //获取图片的uri
                try {
                    // The cast sits inside the try, so a parcelable that is not a Uri is caught,
                    // mUri stays null, and the camera path runs instead.
                    mUri = (Uri) uriBundle.getParcelable(Intent.EXTRA_STREAM);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Presenters and the loading dialog must exist before the shared image is decoded, because
        // analyzeSuccess can show the dialog and call a presenter synchronously.
        initPresenter();
        mMyLoadingDialog = new MyLoadingDialog(this, true, true);

        mMyLoadingDialog.setOnCancelListener(dialog -> finish());

        /*
           点击打开相册
         */
        mTemplateTitleBar.getBinding().imageViewMore
                .setOnClickListener(v -> {
                    // The scanning overlay is hidden before the album flow so that it does not
                    // stay on screen while the picker is open.
                    mRelativeLayoutScanning.setVisibility(View.GONE);
                    requestStoragePermissionForScanPhoto();
                });

        // Tapping the layout restarts the camera permission check, which ends in openScan once
        // permission is granted.
        mRelativeLayout.setOnClickListener(v -> requestPermissions());

        // A shared image is decoded in place and the camera is not opened. If no code is found,
        // only a toast is shown and the screen waits for a tap.
        if (mUri != null) {
            //获取图片
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mUri);
                // Photo mode tells the scan kit the bitmap is a still image rather than a camera
                // frame.
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScannerCodeActivity.this, bitmap,
                        new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                // Only the first decoded result is used. A result with an empty original value
                // counts as nothing found.
                if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    // A 300 ms vibration confirms the hit before routing starts.
                    vibrator.vibrate(300);
                    // The overlay stays visible while analyzeSuccess and any server request are
                    // running.
                    mRelativeLayoutScanning.setVisibility(View.VISIBLE);
                    analyzeSuccess(hmsScans[0]);
                } else {
                    ToastUtil.showToast("未识别到码图");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermissions();
        }
    }

    /**
     * Builds the six presenters with anonymous views. Each success callback closes the loading
     * dialog first and then decides between a dialog, navigation, or reopening the scanner.
     */
    private void initPresenter() {
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel qrCodeModel) {
                mMyLoadingDialog.closeDialog();
                // When the reply carries no content, the dialog closes and nothing else happens.
                // The scanner is not reopened in that case.
                if (!TextUtils.isEmpty(qrCodeModel.getContent().getContent())) {
                    // The content field is Base64 text. After decoding, the JSON is parsed by Gson
                    // into a ShareModel and handed to handleParam for routing by type.
                    String content = Base64Util.decodeData(qrCodeModel.getContent().getContent());
                    LLog.d(TAG, content);
                    ShareModel shareModel = new Gson().fromJson(content, new TypeToken<ShareModel>() {
                    }.getType());
                    handleParam(shareModel);
                }
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // Looks up the customer-service chat. On success the chat screen opens and this activity
        // stays underneath it.
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceList) {
                mMyLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(ScannerCodeActivity.this, serviceList);
            }

            @Override
            public void getServiceInfosFail(String error) {
                mMyLoadingDialog.closeDialog();
                // The no-agent case is found by searching the server's error text for that
                // message. Only then is the leave-a-message dialog offered. Any other error is
                // just toasted.
                if (error.contains("没有客服在线")) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                            .cancelable(false).content("没有客服在线，是否留言？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Choosing to leave a message opens the feedback screen and
                                    // ends the scanner.
                                    startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                                    finish();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Both declining and cancelling go back to scanning.
                                    requestPermissions();
                                }
                            })
                            .cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    requestPermissions();
                                }
                            }).show();
                } else {
                    ToastUtil.showToast(error);
                }
            }
        });

        // Turns the user's agency certification state into a dialog or a page. It runs from
        // handleAgencyGroupUUID when the user is logged in but not yet an agency.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel message) {
                mMyLoadingDialog.closeDialog();

                // States -2 and -1 show the same dialog and differ only in the request code.
                // States not listed here, and state 3 with a pay state other than 0, show nothing
                // further.
                switch (message.getContent().getState()) {
                    case -2:
                        new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Whatever happens on the manager screen, a RESULT_OK
                                        // there finishes this activity through the shared
                                        // F1/F2/_2/_3 branch of onActivityResult.
                                        startActivityForResult(AgencyManagerActivity.newIntent(ScannerCodeActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_F2);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        requestPermissions();
                                    }
                                }).cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                requestPermissions();
                            }
                        }).show();
                        break;
                    case -1:
                        new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AgencyManagerActivity.newIntent(ScannerCodeActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_F1);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        requestPermissions();
                                    }
                                }).cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                requestPermissions();
                            }
                        }).show();
                        break;
                    case 0:
                        new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        requestPermissions();
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Contact-platform asks for the current user's service
                                        // info. The reply goes through mServiceInfosPresneter,
                                        // which opens the chat or the leave-a-message dialog.
                                        mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                                    }
                                })
                                .cancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        requestPermissions();
                                    }
                                })
                                .show();
                        break;
                    case 1:
                        // State 1 opens the agency manager and leaves no scanner behind.
                        startActivity(AgencyManagerActivity.newIntent(ScannerCodeActivity.this));
                        finish();
                        break;
                    case 2:
                        new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                                .content("审核不通过")
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AgencyManagerActivity.newIntent(ScannerCodeActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_2);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        requestPermissions();
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                                    }
                                }).cancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                requestPermissions();
                            }
                        }).show();
                        break;
                    case 3:
                        // The payment dialog appears only when the pay state is 0.
                        if (message.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付")
                                    .negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The amount and the order number come from the same
                                            // agency info reply.
                                            PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(10, message.getContent().getAuthMoney(), null, message.getContent().getOrderNo());
                                            payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                                                @Override
                                                public void onPaySuccess() {
                                                    // On payment success, a caller that started with
                                                    // scan type 2 gets RESULT_OK, and then the activity
                                                    // finishes. Dismissing without paying leaves the
                                                    // screen as it is.
                                                    if (mScanType == 2) {
                                                        Intent intent = new Intent();
                                                        setResult(RESULT_OK, intent);
                                                    }
                                                    finish();
                                                }

                                                @Override
                                                public void onDialogDismiss() {

                                                }
                                            });
                                            payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            requestPermissions();
                                        }
                                    })
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startActivityForResult(AgencyManagerActivity.newIntent(ScannerCodeActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_3);
                                        }
                                    }).cancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    requestPermissions();
                                }
                            }).show();
                        }
                        break;
                }
            }

            // On a failed lookup the error is shown and scanning resumes.
            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
                requestPermissions();
            }
        });

        // Handles a legacy order-number lookup for a scanned order code. Before opening the
        // seller's order page it checks that the order's merchant is the logged-in merchant.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                mMyLoadingDialog.closeDialog();
                // An order whose merchant ID is 0 gets the merchants-only notice.
                // requestPermissions() runs right away here as well as from the dialog buttons.
                if (orderDetailModel.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                            .cancelable(false).content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions();
                                }
                            }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
                    requestPermissions();
                    return;
                } else if (orderDetailModel.getContent().getMerchantID() != FengViewModel.getUserBean().getMerchantID()) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                            .cancelable(false).content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions();
                                }
                            }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
                    return;
                }

                // Any state other than 1 only triggers a warning. The order page still opens.
                if (orderDetailModel.getContent().getState() != 1) {
                    ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                }

                // Even on this legacy path the page is opened with the merge order number from the
                // reply.
                startActivity(SellerOrderDetailActivity.newIntent(ScannerCodeActivity.this, orderDetailModel.getContent().getMergeOrderNo()));
                finish();
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
                requestPermissions();
            }
        });

        // The same checks as the legacy lookup, but based on merged-order data. On success the
        // whole content object is passed to the order page.
        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> mergeShoppingValueModelAbsBaseModel) {
                mMyLoadingDialog.closeDialog();

                if (mergeShoppingValueModelAbsBaseModel.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                            .cancelable(false).content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions();
                                }
                            }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
                    requestPermissions();
                    return;
                } else if (mergeShoppingValueModelAbsBaseModel.getContent().getMerchantID() != FengViewModel.getUserBean().getMerchantID()) {
                    new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(true)
                            .cancelable(false).content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions();
                                }
                            }).cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
                    return;
                }

                // The merged state field plays the role of the legacy order state: anything other
                // than 1 only triggers a warning.
                if (mergeShoppingValueModelAbsBaseModel.getContent().getMergeState() != 1) {
                    ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                }

                startActivity(SellerOrderDetailActivity.newIntent(ScannerCodeActivity.this, mergeShoppingValueModelAbsBaseModel.getContent()));
                finish();
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
                requestPermissions();
            }
        });

        /*
            根据userID获取人员信息
         */
        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel message) {
                // An empty reply content means the lookup found nobody.
                if (TextUtils.isEmpty(message.getContent())) {
                    ToastUtil.showToast("获取用户信息失败");
                } else {
                    mAddFriendTimUser = message.getContent();
                    // Logged-in users only see a coming-soon toast. Logged-out users are sent to
                    // login first, and REQUEST_CODE_ADD_FRIEND picks up the result.
                    if (FengSettings.isLogin()) {
                        ToastUtil.showToast("敬请期待");
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_ADD_FRIEND);
                    }
                }
            }

            // On failure a toast is shown and the scanner is not reopened.
            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                ToastUtil.showToast(error);
            }
        });
    }

    //请求加入群组
    private void RequestJoinGroup(final String Extra) {
        new Thread(new Runnable() {
            @Override
            public void run() {}
        }).start();
    }

    /**
     * Must run before any listener setup in onCreate, because these fields are null until it does.
     */
    private void initViews() {
        mTemplateTitleBar = findViewById(R.id.template_title_bar);
        mImageViewOpenPicture = findViewById(R.id.image_view_open_picture);
        mTextViewDesc = findViewById(R.id.text_view_desc);
        mRelativeLayoutScanning = findViewById(R.id.relative_layout_scanning);
        mRelativeLayout = findViewById(R.id.relative_layout);
    }

    /**
     * Uses openScan as the grant callback, so every return to scanning goes through the camera
     * permission check again.
     */
    private void requestPermissions() {
        requestPermissions(this::openScan);
    }

    /**
     * 动态申请相机拍照权限
     */
    private void requestPermissions(Callback callback) {
        // Hides the result overlay each time, so an overlay from an earlier scan is never left
        // showing once the scanner comes back.
        mRelativeLayoutScanning.setVisibility(View.GONE);
        // requestEachCombined emits one combined Permission for the request. doOnSubscribe shows
        // rationale dialog 1 when the request is subscribed.
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 1))
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Permission permission) {
                        // There are three outcomes: granted runs the callback, a plain denial
                        // offers a retry dialog, and a permanent denial sends the user to the
                        // app's system settings.
                        if (permission.granted) {
                            callback.granted();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(false)
                                    .title("请授予权限")
                                    .content("请授予摄像头权限以开启扫码功能")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive((dialog, which) -> {
                                        // The dialog is built with autoDismiss false, so each
                                        // button dismisses it explicitly. Retry restarts the whole
                                        // request, including the rationale.
                                        dialog.dismiss();
                                        requestPermissions();
                                    })
                                    .onNegative((dialog, which) -> dialog.dismiss())
                                    .show();
                        } else {
                            //缺少权限
                            ToastUtil.showToast("抱歉，获取摄像头权限被拒绝，请至系统设置中打开该权限。");
                            // Reached when the user has denied and chosen not to be asked again.
                            // The system settings page is then the only way to grant the
                            // permission.
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the permission stream is logged and toasted. The scanner is
                        // not opened.
                        e.printStackTrace();
                        ToastUtil.showToast("摄像头权限授权出错");
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Lets requestPermissions run a different action once the camera is granted. In the shown code
     * it is always openScan.
     */
    interface Callback {
        void granted();
    }

    /**
     * 动态申请相册（读取存储卡）权限
     */
    @SuppressLint("CheckResult")
    private void requestStoragePermissionForScanPhoto() {
        // Same three-way handling as the camera request, but for reading storage, with rationale
        // dialog 2. A grant opens the image picker, and its result arrives as REQUEST_CODE_PHOTO.
        new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE)
                .doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 2))
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onNext(Permission permission) {
                        if (permission.granted) {
                            // The type is set together with the data, so that the picker only
                            // lists images from external media.
                            Intent mIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            mIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(mIntent, REQUEST_CODE_PHOTO);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            new MaterialDialog.Builder(ScannerCodeActivity.this).autoDismiss(false)
                                    .title("请授予权限")
                                    .content("请授予相册权限以开启图片扫码功能")
                                    .positiveText("确定")
                                    .negativeText("取消")
                                    .onPositive((dialog, which) -> {
                                        dialog.dismiss();
                                        // Retry runs this storage request again rather than the
                                        // camera request.
                                        requestStoragePermissionForScanPhoto();
                                    })
                                    .onNegative((dialog, which) -> dialog.dismiss())
                                    .show();
                        } else {
                            //缺少权限
                            ToastUtil.showToast("抱歉，获取相册权限被拒绝，请至系统设置中打开该权限。");
                            // A permanent denial of storage sends the user to the same
                            // app-settings page as the camera case.
                            PrivacySettingFragment.jumpToAppSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast("权限授权出错");
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Opens the scan kit's camera UI with a guide and error checking enabled. The result comes
     * back to onActivityResult under REQUEST_CODE_SCAN_RESULT.
     */
    public void openScan() {
        ScanUtil.startScan(this, REQUEST_CODE_SCAN_RESULT, new HmsScanAnalyzerOptions.Creator()
                .setShowGuide(true)
                .setErrorCheck(true)
                .create());
    }

    /**
     * Routes results from the scanner, the picker, login screens and agency screens. The result
     * code is checked before the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_CANCELED from any child finishes this activity: backing out of the scanner, the
        // picker or a login ends the whole flow. Result codes other than CANCELED and OK do
        // nothing.
        switch (resultCode) {
            case RESULT_CANCELED: {
                finish();
            }
            break;
            case RESULT_OK: {
                switch (requestCode) {
                    case REQUEST_CODE_SCAN_RESULT: {
                        // 扫码界面中选择了打开相册
                        if (data.getIntExtra("SCAN_RESULT_CODE", 0) == 2) {
                            requestStoragePermissionForScanPhoto();
                            return;
                        }

                        // The parcelable under SCAN_RESULT is cast to HmsScan and routed the same
                        // way as a decoded image.
                        Object scanResult = data.getParcelableExtra("SCAN_RESULT");
                        if (scanResult != null) {
                            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(300);
                            mRelativeLayoutScanning.setVisibility(View.VISIBLE);
                            analyzeSuccess((HmsScan) scanResult);
                        } else {
                            ToastUtil.showToast("未识别到码图");
                            // An OK result without a scan shows a toast and opens the scanner
                            // again.
                            requestPermissions();
                        }
                    }
                    break;
                    case REQUEST_CODE_PHOTO: {
                        try {
                            // The picker's content URI is decoded the same way as a shared image.
                            // A miss only shows a toast and does not reopen the scanner.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                            HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(ScannerCodeActivity.this, bitmap,
                                    new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
                            if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                                vibrator.vibrate(300);
                                mRelativeLayoutScanning.setVisibility(View.VISIBLE);
                                analyzeSuccess(hmsScans[0]);
                            } else {
                                ToastUtil.showToast("未识别到码图");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                    // After login, the agency-group flow resumes with the UUID saved in
                    // mAgencyGroupUUID.
                    case REQUEST_CODE_AGENCY_GROUP_UUID: {
                        handleAgencyGroupUUID();
                    }
                    break;

                    // After login, the join request uses the value kept in mTempStr1 from the
                    // legacy "5,..." code.
                    case REQUEST_LOGIN_JOIN_GROUP: {
                        RequestJoinGroup(mTempStr1);
                        if (mScanType == 2) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                    break;

                    case REQUEST_LOGIN_ADD_FRIEND:
                        if (mScanType == 2) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        finish();
                        break;

                    // The lookup runs only if the user is now logged in. Otherwise login is
                    // launched again with the same code, so the cycle repeats until a login
                    // succeeds or is cancelled.
                    case REQUEST_CODE_ACTIVITY_SALE_ORDER:
                        if (FengSettings.isLogin()) {
                            if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                                mMyLoadingDialog.showDialog();
                                mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                            } else {
                                mMyLoadingDialog.showDialog();
                                mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                            }
                        } else {
                            startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                        }
                        break;

                    // Same eligibility check as ShareModel type 10: a known user ID and no inviter
                    // yet. Closing either dialog resumes scanning.
                    case REQUEST_CODE_AGENCY_INVITE_UUID:
                        if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getHasInviter() == 0) {
                            WriteInviteCodeFragment writeInviteCodeFragment = WriteInviteCodeFragment.newInstance(mAgencyUUID10, false);
                            writeInviteCodeFragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                                @Override
                                public void onDialogDismiss() {
                                    requestPermissions();
                                }
                            });
                            writeInviteCodeFragment.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                        } else {
                            new MaterialDialog.Builder(this)
                                    .content("您已经填写过邀请码，不能再关联邀请人了。")
                                    .positiveText("明白")
                                    .dismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            requestPermissions();
                                        }
                                    })
                                    .show();
                        }
                        break;

                    // After login only a toast is shown. This branch does not finish, so the
                    // screen stays as it is.
                    case REQUEST_CODE_ADD_FRIEND: {
                        if (TextUtils.isEmpty(mAddFriendTimUser)) {
                            ToastUtil.showToast("暂时没有用户信息");
                        } else {
                            ToastUtil.showToast("敬请期待");
                        }
                    }
                    break;

                    // All four agency-certification screens end the scan flow the same way. A
                    // caller with scan type 2 gets RESULT_OK.
                    case REQUEST_CODE_AGENCY_GROUP_UUID_2:
                    case REQUEST_CODE_AGENCY_GROUP_UUID_3:
                    case REQUEST_CODE_AGENCY_GROUP_UUID_F1:
                    case REQUEST_CODE_AGENCY_GROUP_UUID_F2: {
                        if (mScanType == 2) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                        }
                        finish();
                    }
                    break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * Tells the base activity this screen does not require a login on entry. Each scanned action
     * that needs a login launches LoginV2Activity itself.
     */
    @Override
    protected boolean needLoginStatus() {
        return false;
    }

    @Override
    public boolean isAllowFloatWindow() {
        return false;
    }

    /**
     * All six presenters are always built in onCreate, so they can be detached here without null
     * checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetQRCodePresenter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
    }

    /**
     * Routes one scan result. Scan type 1 returns the text. A link on the accepted host is
     * resolved through its key, s or param data. Other text is read as a comma-separated legacy
     * code, and anything unmatched is shown in DisPlayActivity.
     */
    private void analyzeSuccess(HmsScan hmsScan) {
        String strCode = hmsScan.getOriginalValue();
        LLog.d(TAG, strCode);

        // In scan type 1 the caller handles the text, so none of the routing below runs.
        if (mScanType == 1) {
            //把扫描结果返回给调用方
            Intent intent = new Intent();
            intent.putExtra(mScanResultCode, strCode);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // 解析QR字符串数据
        String[] strCodes = strCode.split(",");
        String queryParameter = null;
        // Every accepted link ends in the return below, so a link never falls through to the comma
        // parsing.
        if (isTrustedQrLink(strCode)) {
            Uri uri = Uri.parse(strCode);
            if (uri != null) {
                // When a key parameter is present, its value is the string searched for "param"
                // below.
                String uriScheme = uri.getQueryParameter("key");

                if (uriScheme == null) {

                    // An s parameter holds a Base64-encoded share ID. It is decoded and sent to
                    // the server, and the reply reaches handleParam through mGetQRCodePresenter.
                    queryParameter = uri.getQueryParameter("s");

                    if (!TextUtils.isEmpty(queryParameter)) {
                        mMyLoadingDialog.showDialog();
                        mGetQRCodePresenter.getQRCode(Base64Util.decodeData(queryParameter));
                        return;
                    } else {
                        // With neither key nor s, the whole link text is searched for the param
                        // marker.
                        uriScheme = uri.toString();
                    }
                }
                Log.e("intent", "queryParameter: " + uriScheme);  //param=2=93=4
                // Finds the first "=" after the first "param". When "param" is missing,
                // equalsIndex stays -1 and the whole link opens in the web view.
                int paramIndex = uriScheme.indexOf("param");
                int equalsIndex = paramIndex >= 0 ? uriScheme.indexOf("=", paramIndex) : -1;
                if (equalsIndex >= 0) {//有参数的url

                    String type = "";
                    String paramsStr = "";
                    String goodsID = null, merchantID = null, state = null, keyID = null;
                    String teacherID = null, courseID = null;
                    try {
                    // The type is exactly one character, and the fields start two characters
                    // later. For example, "param=2_93-5-1" gives type "2" and fields "93-5-1". The
                    // fields end at the first "!" when there is one.
                    type = uriScheme.substring(equalsIndex + 1, equalsIndex + 2);
                    if (uriScheme.contains("!")) {
                        // If a "!" comes earlier than the field start, substring throws
                        // IndexOutOfBoundsException, which the catch below reports as a parse
                        // failure.
                        paramsStr = uriScheme.substring(equalsIndex + 3, uriScheme.indexOf("!"));
                    } else {
                        paramsStr = uriScheme.substring(equalsIndex + 3);
                    }
                    // A non-digit type such as "x" throws NumberFormatException, which is caught
                    // below. Fields are split on "-" and read by position.
                    switch (Integer.parseInt(type)) {
                        // Type 1: the first field is a merchant ID for the legacy shop page.
                        case 1:
                            merchantID = paramsStr.split("-")[0];
                            ShopDetailsActivity2.intentThere(this, Integer.parseInt(merchantID));
                            finish();
                            break;
                        // Type 2: only the goods ID is passed, with 0 in place of the parsed
                        // state. The other fields are read for the log line.
                        case 2:
                            goodsID = paramsStr.split("-")[0];
                            merchantID = paramsStr.split("-")[1];
                            state = paramsStr.split("-")[2];
                            startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(goodsID), 0));
                            finish();
                            break;
                        // Type 3 only reads the two IDs for the log line below.
                        case 3:
                            teacherID = paramsStr.split("-")[0];
                            courseID = paramsStr.split("-")[1];
                            break;
                        // Types 4 and 7 both open the monitor room using the second field. For
                        // example, fields "12-340" open room 340.
                        case 4:
                            merchantID = paramsStr.split("-")[0];
                            keyID = paramsStr.split("-")[1];
                            startActivity(MonitorRoomActivity.newIntent(this, Integer.parseInt(keyID)));
                            finish();
                            break;
                        // Type 5 passes the second field as the key ID and the first field as the
                        // merchant ID.
                        case 5:
                            merchantID = paramsStr.split("-")[0];
                            keyID = paramsStr.split("-")[1];
                            ConsultationDetailsActivity.intentThere(this, Integer.parseInt(keyID), Integer.parseInt(merchantID), 0);
                            finish();
                            break;
                        case 6:
                            keyID = paramsStr.split("-")[0];
                            finish();
                            break;
                        case 7:
                            merchantID = paramsStr.split("-")[0];
                            keyID = paramsStr.split("-")[1];
                            startActivity(MonitorRoomActivity.newIntent(this, Integer.parseInt(keyID)));
                            finish();
                            break;
                        // Type 8 opens the goods page through the overload that takes three blank
                        // strings.
                        case 8:
                            goodsID = paramsStr.split("-")[0];
                            merchantID = paramsStr.split("-")[1];
                            startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(goodsID), "", "", ""));
                            finish();
                            break;
                        // Type 9 passes the parsed third field as the state, unlike type 2, which
                        // passes 0.
                        case 9:
                            goodsID = paramsStr.split("-")[0];
                            merchantID = paramsStr.split("-")[1];
                            state = paramsStr.split("-")[2];
                            startActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(goodsID), Integer.parseInt(state)));
                            finish();
                            break;
                        // An unknown single-digit type resumes scanning.
                        default:
                            requestPermissions();
                            break;
                    }
                    LLog.d("url需要解析出参数", "type:" + type + "\nparams:" + paramsStr + "\ngoodsID:" + goodsID + "\nmerchantID:" + merchantID + "\nstate:" + state + "\nkeyID:" + keyID + "\nteacherID:" + teacherID + "\ncourseID:" + courseID);
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        ToastUtil.showToastError("解析数据失败");
                        requestPermissions();
                    }
                } else {
                    // A link with no param marker opens the original scanned text in the web view,
                    // not the key value.
                    startActivity(WebViewActivity.newIntent(this, strCode));
                    finish();
                }
            }
            return;
        }

        // Legacy codes have the form "type,value". For example, "2,57" opens shop 57 and "hello"
        // goes to DisPlayActivity.
        if (strCodes.length >= 2) {
            switch (strCodes[0]) {
                // Logged in, the value is kept and the activity finishes. Logged out, login
                // returns as REQUEST_LOGIN_ADD_FRIEND.
                case "1":
                    if (FengSettings.isLogin()) {
                        mTempStr1 = strCodes[1];
                        finish();
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_LOGIN_ADD_FRIEND);
                    }

                    break;

                // A non-numeric shop ID resumes scanning. A valid one opens the shop page without
                // calling finish().
                case "2": //店铺详情扫描
                    try {
                        ShopDetailsActivity2.intentThere(this, Integer.parseInt(strCodes[1]));
                    } catch (NumberFormatException e) {
                        ToastUtil.showToastError("解析数据失败");
                        requestPermissions();
                    }
                    break;

                // The value is saved before the login check, so the REQUEST_LOGIN_JOIN_GROUP
                // result can use it.
                case "5"://群聊扫描登陆
                    mTempStr1 = strCodes[1];
                    if (FengSettings.isLogin()) {
                        RequestJoinGroup(mTempStr1);
                        finish();
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_LOGIN_JOIN_GROUP);
                    }
                    break;

                // Unknown legacy types and single-part text hand the whole HmsScan to
                // DisPlayActivity.
                default:
                    Intent intent = new Intent(this, DisPlayActivity.class);
                    intent.putExtra("SCAN_RESULT", hmsScan);
                    startActivity(intent);
                    finish();
                    break;
            }
        } else {
            Intent intent = new Intent(this, DisPlayActivity.class);
            intent.putExtra("SCAN_RESULT", hmsScan);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Accepts only a parsed host that equals the fixed domain or ends with it after a dot. For
     * example, "a.qr.example" passes, while "aqr.example" and plain text without a host fail.
     */
    private static boolean isTrustedQrLink(String code) {
        String host = Uri.parse(code).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps the lowercase conversion independent of the device language. Under a
        // Turkish locale, for example, "I" would not map to "i".
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("qr.example") || host.endsWith(".qr.example");
    }

    /**
     * Acts on a server-decoded ShareModel. The steps run in order: type 0 is displayed, the type
     * filter is applied, the model is saved, an intent URI is tried, and finally the numeric type
     * is routed.
     */
    private void handleParam(final ShareModel shareModel) {
        // Type 0 is only displayed as text with a copy option. Every button, and cancelling the
        // dialog, returns to scanning.
        if (shareModel.getType() == 0) {
            new MaterialDialog.Builder(this).autoDismiss(true)
                    .title("扫描到以下内容")
                    .content(shareModel.toString())
                    .positiveText("复制")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // When the clipboard service is unavailable, nothing is copied, and
                            // scanning still resumes.
                            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("app scan qr clipboard", shareModel.toString());
                            if (cmb != null) {
                                cmb.setPrimaryClip(clipData);
                                ToastUtil.showToast("复制成功");
                            }
                            requestPermissions();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            requestPermissions();
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
            return;
        }

        // A rejected type only shows a toast. The scanner is not reopened.
        if (mShareModelType != 0 && mShareModelType != shareModel.getType()) {
            ToastUtil.showToast("该二维码不可用于操作");
            return;
        }

        /*
            订单扫描的二维码不记录分享码
         */
        if (shareModel.getType() != 12) {
            FengSettings.setShareModel(shareModel);
        }


        // An intent URI is used only when it resolves to an exported activity. In every other
        // case, including parse errors, routing falls through to the type switch.
        if (!TextUtils.isEmpty(shareModel.getIntentUri())) {
            try {
                Intent shareIntent = Intent.parseUri(shareModel.getIntentUri(), Intent.URI_INTENT_SCHEME);
                // Clearing the selector makes the Intent resolve by its own fields only.
                shareIntent.setSelector(null);
                // The four URI-grant flags are cleared, so the started activity gets no read,
                // write, persistable or prefix access to content URIs through this Intent.
                shareIntent.setFlags(shareIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                // MATCH_DEFAULT_ONLY matches only activities that accept the default category, the
                // same set startActivity would consider.
                ResolveInfo resolveInfo = getPackageManager().resolveActivity(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                if (resolveInfo != null && resolveInfo.activityInfo != null && resolveInfo.activityInfo.exported) {
                    startActivity(shareIntent);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Most types check that their IDs are present. A missing ID shows the parse-failure toast
        // and resumes scanning, and success opens the page and finishes.
        switch (shareModel.getType()) {
            case 1: {
                Integer goodsID = shareModel.getCommodityDetailsKeyID();
                if (goodsID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                startActivity(CommodityDetailsMergeActivity.newIntent(this, goodsID, "", "", ""));
                finish();
            }
            break;
            // Type 2 passes the group key ID as the state argument of the goods page.
            case 2: {
                Integer goodsID = shareModel.getCommodityDetailsKeyID();
                Integer state = shareModel.getGroupKeyID();
                if (goodsID == null || state == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                startActivity(CommodityDetailsMergeActivity.newIntent(this, goodsID, state));
                finish();
            }
            break;
            // Type 3 opens the merged shop page, not the legacy ShopDetailsActivity2 that legacy
            // codes use.
            case 3: {
                Integer merchantID = shareModel.getMerchantID();
                if (merchantID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                ShopDetailsMergeActivity.intentThere(this, merchantID);
                finish();
            }
            break;
            case 4: {
                Integer teacherID = shareModel.getTeacherID();
                Integer courseID = shareModel.getCourseID();
                if (teacherID == null || courseID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }
            }
            break;
            // A positive key ID opens the monitor room. Zero or a negative ID shows only a debug
            // toast. Both outcomes finish the activity.
            case 5: {
                Integer keyID = shareModel.getKeyID();
                if (keyID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                } else {
                    if (keyID > 0) {
                        startActivity(MonitorRoomActivity.newIntent(this, keyID));
                    } else {
                        ToastUtil.showToastDebug("解析数据失败");
                    }

                    finish();
                }
            }
            break;
            // The key ID goes first and the merchant ID second, the same order as the legacy type
            // 5 link.
            case 6: {
                Integer merchantID = shareModel.getMerchantID();
                Integer keyID = shareModel.getKeyID();
                if (merchantID == null || keyID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                ConsultationDetailsActivity.intentThere(this, keyID, merchantID, 0);
                finish();
            }
            break;
            case 7: {
                if (shareModel.getKeyID() == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                finish();
            }
            break;
            case 8: {
                Integer keyID = shareModel.getKeyID();
                if (keyID == null) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                } else {
                    if (keyID > 0) {
                        startActivity(MonitorRoomActivity.newIntent(this, keyID));
                    } else {
                        ToastUtil.showToastDebug("解析数据失败");
                    }

                    finish();
                }
            }
            break;
            // The UUID is kept in a field so that the login result REQUEST_CODE_AGENCY_GROUP_UUID
            // can reach handleAgencyGroupUUID with it.
            case 9: {
                mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                if (TextUtils.isEmpty(mAgencyGroupUUID)) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                //请求加入小组
                if (FengSettings.isLogin()) {
                    handleAgencyGroupUUID();
                } else {
                    startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_AGENCY_GROUP_UUID);
                }
            }
            break;
            // The UUID is kept in mAgencyUUID10 so that the REQUEST_CODE_AGENCY_INVITE_UUID login
            // result can open the invite dialog.
            case 10: {
                mAgencyUUID10 = shareModel.getAgencyUUID();
                if (TextUtils.isEmpty(mAgencyUUID10)) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }

                if (FengSettings.isLogin()) {
                    // The invite code can be entered only by a user with a nonzero ID who has no
                    // inviter yet. Everyone else gets the already-filled notice.
                    if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getHasInviter() == 0) {
                        WriteInviteCodeFragment writeInviteCodeFragment = WriteInviteCodeFragment.newInstance(mAgencyUUID10, false);
                        writeInviteCodeFragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                requestPermissions();
                            }
                        });
                        writeInviteCodeFragment.show(getSupportFragmentManager(), "WriteInviteCodeFragment");
                    } else {
                        new MaterialDialog.Builder(this)
                                .content("您已经填写过邀请码，不能再关联邀请人了。")
                                .positiveText("明白")
                                .dismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                        requestPermissions();
                                    }
                                })
                                .show();
                    }
                } else {
                    // The dialog cannot be cancelled, so the user must choose between login and
                    // going back to scanning.
                    new MaterialDialog.Builder(this).cancelable(false)
                            .content("登录后再查看邀请码状态")
                            .positiveText("去登录")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1, false), REQUEST_CODE_AGENCY_INVITE_UUID);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    requestPermissions();
                                }
                            }).show();
                }
            }
            break;
            // When the share lacks a chat user, the ID is looked up from the user ID. Otherwise
            // the logged-in check runs at once.
            case 11: {
                mAddFriendTimUser = shareModel.getTimUser();
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    mGetTimUserByUserIDPresenter.getTimUserByUserID(shareModel.getUserID() + "");
                } else {
                    if (FengSettings.isLogin()) {
                        ToastUtil.showToast("敬请期待");
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_ADD_FRIEND);
                    }
                }
            }
            break;
            // Order codes need a login and at least one order number. The merged number is looked
            // up first, and the plain order number only when no merged number is present.
            case 12:
                //订单扫描
                mActivitySaleOrderNo = shareModel.getOrderNo();
                mActivitySaleMergeOrderNo = shareModel.getMergeOrderNo();

                if (TextUtils.isEmpty(mActivitySaleOrderNo) && TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                    ToastUtil.showToastError("解析数据失败");
                    requestPermissions();
                    return;
                }
                if (FengSettings.isLogin()) {
                    if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mMyLoadingDialog.showDialog();
                        mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                    } else {
                        mMyLoadingDialog.showDialog();
                        mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                    }
                } else {
                    startActivityForResult(LoginV2Activity.newIntent(ScannerCodeActivity.this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                }
                break;
            case 13:
                ToastUtil.showToast("欢迎使用本应用");
                finish();
                break;

            // Share location 1 opens the short-video screen and ignores the key ID. Any other
            // value opens the article with that key ID.
            case 14:
                int keyID = shareModel.getDetaisKeyID();
                if (shareModel.getShareWhere() == 1) {
                    startActivity(XcTikActivity.newIntent(ScannerCodeActivity.this));
                } else {
                    startActivity(ArticleDetailsActivity.newIntent(ScannerCodeActivity.this, keyID, false, false));
                }
                finish();
                break;

            case 15:
                startActivity(XcUserHomeActivity.newIntent(ScannerCodeActivity.this, shareModel.getUserID()));
                finish();
                break;

            //自媒体主页
            case 16:
                startActivity(WeMediaHomeActivity.newIntent(this));
                finish();
                break;

            // A link share opens its URL only when it is non-empty, but the activity finishes in
            // either case.
            case 1025:
                String url = shareModel.getLinkUrl();
                if (!TextUtils.isEmpty(url)) {
                    startActivity(WebViewActivity.newIntent(this, url));
                }
                finish();
                break;
            // Types 1026 and 1027 start their page without calling finish(), so this screen stays
            // underneath it.
            case 1026:
                startActivity(MonitorActivity.newIntent(this));
                break;
            case 1027:
                startActivity(MainActivity.newIntent(this, 5, shareModel.getTenantId()));
                break;
            // Unknown types do nothing, and the scanner is not reopened.
            default:
                break;
        }
    }


    /**
     * 跳转到创建推广官小组界面
     */
    private void handleAgencyGroupUUID() {
        //用户还没有申请推广认证
        if (FengViewModel.getUserBean().getIsHideAgency() == 0) {
            // Agency-group entry point. A hidden-agency flag of 0 offers only contact with the
            // platform. A user who is not yet an agency gets the certification-state check.
            // Everyone else opens group creation with the scanned UUID.
            new MaterialDialog.Builder(this)
                    .content("你还没有申请推广认证，是否马上申请？")
                    .autoDismiss(true)
                    .cancelable(false)
                    .positiveText("联系平台")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                        }
                    })
                    .cancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            requestPermissions();
                        }
                    }).show();
        } else {
            // Requires a nonzero user ID. The agency-info reply then picks the dialog to show by
            // certification state.
            if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 0) {
                mMyLoadingDialog.showDialog();
                mGetAgencyInfoPresenter.getAgencyInfo();
            } else {
                // The UUID saved from the type 9 share is passed to group creation, and the
                // scanner ends.
                startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
                finish();
            }
        }
    }
}
