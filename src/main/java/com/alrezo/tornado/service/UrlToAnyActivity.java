/*
 * Turns a link passed in an intent extra into navigation to one of the app's screens, then closes
 * itself. onCreate builds one presenter per server lookup, each with its callback, and only then
 * calls onStartCommand. onStartCommand reads the URL in three ways: an "s" query value goes to the
 * QR-code lookup, whose decoded JSON becomes a ShareModel for handleParam; a "param=" marker is
 * parsed inline into a type digit and dash-separated ids; anything else is opened with
 * ACTION_VIEW. Login and agency flows leave through startActivityForResult and resume in
 * onActivityResult, which reads ids parked in member fields. Most exits go through
 * startWithMainActivity, which may put MainActivity beneath the target and always finishes.
 */
package com.alrezo.tornado.service;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ProcessDialogBinding;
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
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.uiv2.wemedia.ArticleDetailsActivity;
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity;
import com.alrezo.tornado.uiv2.wemedia.XcUserHomeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

/**
 * Keeps no state between launches apart from the intent; every field below is filled either in
 * onCreate or during a single routing pass.
 */
public class UrlToAnyActivity extends BaseImmersionActivity {

    private static final String TAG = UrlToAnyActivity.class.getSimpleName();
    /**
     * Extra key under which newIntent stores the link. onStartCommand reads it back; an absent or
     * empty value stops routing before anything is parsed.
     */
    public static final String EXTRA_JUMP_URL = "extra_jump_url";
    /**
     * Extra key for the flag that makes startWithMainActivity open MainActivity too. A missing
     * extra reads as false.
     */
    private static final String EXTRA_NEED_TO_MAIN_ACTIVITY = "extra_need_to_main";

    /**
     * Copied from the intent only after a non-empty URL has been found, so it stays false when the
     * activity is launched without a link.
     */
    private boolean mNeedToMainActivity;
    /**
     * Shown before each server request. It is closed in every presenter callback and once more in
     * startWithMainActivity.
     */
    private MyLoadingDialog mLoadingDialog;

    /**
     * With needToMainActivity true, every route that passes through startWithMainActivity also
     * opens MainActivity, beneath the target when there is one.
     */
    public static Intent newIntent(Context packageContext, String url, boolean needToMainActivity) {
        Intent intent = new Intent(packageContext, UrlToAnyActivity.class);
        intent.putExtra(EXTRA_JUMP_URL, url);
        intent.putExtra(EXTRA_NEED_TO_MAIN_ACTIVITY, needToMainActivity);
        return intent;
    }


    /**
     * Inflated in onCreate. Holds the overlay (relativeLayout), its text and the close button that
     * this activity uses as its only visible UI.
     */
    private ProcessDialogBinding mBinding;
    /**
     * Each presenter is built in onCreate with an anonymous callback view and detached in
     * onDestroy. Each callback closes the loading dialog before it navigates or shows a dialog.
     */
    private GetQRCodePresenter mGetQRCodePresenter;
    private GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;
    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;

    /**
     * Message codes for mHandler; onCreate posts the show code with a one-second delay.
     */
    private static final int HANDLE_WHAT_SHOW_DIALOG = 100;
    private static final int HANDLE_WHAT_DISMISS_DIALOG = 200;
    /**
     * Bound to the main looper, so changes to the overlay's visibility run on the UI thread
     * whichever thread posts the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLE_WHAT_SHOW_DIALOG: {
                    mBinding.relativeLayout.setVisibility(View.VISIBLE);
                    break;
                }
                case HANDLE_WHAT_DISMISS_DIALOG: {
                    mBinding.relativeLayout.setVisibility(View.GONE);
                    break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through view binding, so views are reached as fields of mBinding
        // rather than by id lookups.
        mBinding = ProcessDialogBinding.inflate(LayoutInflater.from(this));
        setContentView(mBinding.getRoot());
        mLoadingDialog = new MyLoadingDialog(this);

        mBinding.tx.setText("载入中...");
        // The overlay starts hidden and only the delayed message below reveals it. A route that
        // finishes this activity within one second therefore never shows it.
        mBinding.relativeLayout.setVisibility(View.GONE);
        mHandler.sendEmptyMessageDelayed(HANDLE_WHAT_SHOW_DIALOG, 1000);
        mBinding.imageViewClose.setVisibility(View.VISIBLE);
        // The close button ends the activity without navigating. It is the way out when a lookup
        // returns nothing to act on or the URL yields no route.
        mBinding.imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resolves a short code to a share payload. On success the content field is decoded with
        // Base64Util, logged and parsed by Gson into a ShareModel for handleParam. On failure the
        // message is shown as an error toast and the user goes to the main screen.
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel model) {
                mLoadingDialog.closeDialog();
                // An empty content field closes the loading dialog and does nothing else, so the
                // activity stays open until the close button is used.
                if (!TextUtils.isEmpty(model.getContent().getContent())) {
                    String res = Base64Util.decodeData(model.getContent().getContent());
                    LLog.d(TAG, res);
                    // The anonymous TypeToken subclass gives Gson ShareModel as the target type.
                    ShareModel shareModel = new Gson().fromJson(res, new TypeToken<ShareModel>() {
                    }.getType());
                    handleParam(shareModel);
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                startWithMainActivity(null);
            }
        });
        // Used by share type 11 when the payload has only a user id. The fetched Tim user is
        // stored in mAddFriendTimUser so that the REQUEST_CODE_ADD_FRIEND result can read it after
        // a login round trip.
        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel model) {
                mLoadingDialog.closeDialog();
                if (TextUtils.isEmpty(model.getContent())) {
                    ToastUtil.showToast("获取用户信息失败");
                    return;
                }
                mAddFriendTimUser = model.getContent();
                // Logged-in users only get a toast. Others go to login for
                // REQUEST_CODE_ADD_FRIEND, which onActivityResult handles.
                if (FengSettings.isLogin()) {
                    ToastUtil.showToast("敬请期待");
                } else {
                    startActivityForResult(LoginV2Activity.newIntent(UrlToAnyActivity.this, 1), REQUEST_CODE_ADD_FRIEND);
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToast(message);
                startWithMainActivity(null);
            }
        });
        // Checks a merged order before opening the seller's order screen. The tests run in order,
        // and the first that fails shows a non-cancelable dialog whose button returns to main:
        // merchant id 0, then a merchant id that differs from the signed-in user's, then a merge
        // state other than 1. Example: an order with merchant 42, read by a user whose merchant id
        // is 42, with state 1, passes all three and opens SellerOrderDetailActivity with the whole
        // content object.
        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> model) {
                mLoadingDialog.closeDialog();
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else if (model.getContent().getMerchantID() != FengViewModel.getUserBean().getMerchantID()) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else if (model.getContent().getMergeState() != 1) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("该订单不是待发货状态，请确认订单状态。")
                            .positiveText("好的")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else {
                    startWithMainActivity(SellerOrderDetailActivity.newIntent(UrlToAnyActivity.this, model.getContent()));
                }

            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                startWithMainActivity(null);
            }
        });
        // Applies the same three checks to a single order looked up by order number. The state
        // tested is getState, and the detail screen is opened from the sale type and key id
        // instead of the content object.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel model) {
                mLoadingDialog.closeDialog();
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else if (model.getContent().getMerchantID() != FengViewModel.getUserBean().getMerchantID()) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else if (model.getContent().getState() != 1) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("该订单不是待发货状态，请确认订单状态。")
                            .positiveText("好的")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else {
                    startWithMainActivity(SellerOrderDetailActivity.newIntent(UrlToAnyActivity.this, model.getContent().getSaleType(), model.getContent().getKeyID()));
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                startWithMainActivity(null);
            }
        });
        // On success opens customer-service chat with the returned service info. Callers pass the
        // current user id as a string, built by concatenating it with an empty string.
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                mLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(UrlToAnyActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String failInfo) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, failInfo);
                // The "no one online" failure is recognised only by a substring of the server
                // message. That case offers the feedback screen on the positive button and main on
                // the negative. Any other message is shown as an error toast before returning to
                // main.
                if (failInfo.contains("没有客服在线")) {
                    new MaterialDialog.Builder(UrlToAnyActivity.this)
                            .autoDismiss(true)
                            .cancelable(false)
                            .content("没有客服在线，是否留言？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(new Intent(UrlToAnyActivity.this, FeedbackActivity.class));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                } else {
                    ToastUtil.showToastError(failInfo);
                    startWithMainActivity(null);
                }
            }
        });
        // Chooses the agency path from the server state. States -2 and -1 offer the agency form,
        // and 0 shows a waiting notice with a contact option. State 1 opens AgencyManagerActivity,
        // and 2 offers edit, contact or cancel. State 3 with payState 0 offers payment, and any
        // other state returns to main.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel model) {
                mLoadingDialog.closeDialog();
                switch (model.getContent().getState()) {
                    case -2:
                        // States -2 and -1 show the same dialog. They differ only in the request
                        // code used for the form launch, and onActivityResult treats both codes
                        // alike.
                        new MaterialDialog.Builder(UrlToAnyActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AgencyManagerActivity.newIntent(UrlToAnyActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_F2);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startWithMainActivity(null);
                                    }
                                })
                                .show();
                        break;
                    case -1:
                        new MaterialDialog.Builder(UrlToAnyActivity.this)
                                .autoDismiss(true)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AgencyManagerActivity.newIntent(UrlToAnyActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_F1);
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startWithMainActivity(null);
                                    }
                                })
                                .show();
                        break;
                    case 0:
                        new MaterialDialog.Builder(UrlToAnyActivity.this)
                                .autoDismiss(true)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startWithMainActivity(null);
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Asks for customer-service info. The chat or the
                                        // no-service dialog then comes from the service callback,
                                        // not from here.
                                        mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                                    }
                                })
                                .show();
                        break;
                    case 1:
                        startWithMainActivity(AgencyManagerActivity.newIntent(UrlToAnyActivity.this));
                        break;
                    case 2:
                        new MaterialDialog.Builder(UrlToAnyActivity.this)
                                .autoDismiss(true)
                                .content("审核不通过")
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivityForResult(AgencyManagerActivity.newIntent(UrlToAnyActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_2);
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startWithMainActivity(null);
                                    }
                                })
                                .show();
                        break;
                    case 3:
                        // Only an unpaid state 3 shows this dialog. Paying builds a
                        // PayDialogFragment from the auth money and order number and returns to
                        // main once payment succeeds. Dismissing the payment sheet leaves this
                        // activity where it was.
                        if (model.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(UrlToAnyActivity.this)
                                    .autoDismiss(true)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付")
                                    .negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            PayDialogFragment payDialogFragment = PayDialogFragment.newInstance(10, model.getContent().getAuthMoney(), null, model.getContent().getOrderNo());
                                            payDialogFragment.setCallbacks(new PayDialogFragment.Callbacks() {
                                                @Override
                                                public void onPaySuccess() {
                                                    startWithMainActivity(null);
                                                }

                                                @Override
                                                public void onDialogDismiss() {

                                                }
                                            });
                                            // The payment sheet is added to this activity's
                                            // support fragment manager under a fixed tag.
                                            payDialogFragment.show(getSupportFragmentManager(), "PayDialogFragment");
                                        }
                                    })
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startActivityForResult(AgencyManagerActivity.newIntent(UrlToAnyActivity.this), REQUEST_CODE_AGENCY_GROUP_UUID_3);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            startWithMainActivity(null);
                                        }
                                    })
                                    .show();
                        }
                        break;
                    default:
                        startWithMainActivity(null);
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                startWithMainActivity(null);
            }
        });
        // Routing starts last, so every presenter and its callback exist before the first request
        // can answer.
        onStartCommand();
    }

    /**
     * Drops any pending overlay message so the handler never touches the binding of a destroyed
     * activity. Then detaches each presenter built in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mGetQRCodePresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
    }

    /**
     * Reads the link once per creation. A missing intent or an empty URL returns without
     * navigating, which leaves the overlay and close button. A non-empty "key" query value is
     * parsed as the param string. Without it, an "s" value starts a QR lookup, and failing that
     * the whole URL is searched.
     */
    private void onStartCommand() {
        if (getIntent() == null) {
            return;
        }
        String url = getIntent().getStringExtra(EXTRA_JUMP_URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mNeedToMainActivity = getIntent().getBooleanExtra(EXTRA_NEED_TO_MAIN_ACTIVITY, false);
        // getQueryParameter returns null for absent names, and TextUtils.isEmpty treats null as
        // empty, so each lookup below falls through cleanly when its parameter is missing.
        Uri uri = Uri.parse(url);
        Log.d(TAG, "uri: " + uri);
        if (uri != null) {
            String queryKey = uri.getQueryParameter("key");
            Log.e("intent", "queryParameter: " + queryKey);
            if (TextUtils.isEmpty(queryKey)) {
                String newParameter = uri.getQueryParameter("s");
                if (!TextUtils.isEmpty(newParameter)) {
                    LLog.d(TAG, "newParameter: " + newParameter);
                    // An "s" value that itself holds a /njf/t.html link is parsed again, and that
                    // inner link's own "s" value is used. So both a bare code and a nested link
                    // reach getQRCode. For an inner "s" of abc, getQRCode receives
                    // Base64Util.decodeData("abc").
                    if (newParameter.contains("/njf/t.html")) {
                        Uri newUri = Uri.parse(newParameter);
                        String qrCode = newUri.getQueryParameter("s");
                        // A nested link with no inner code skips the request and reaches the
                        // return below with no navigation.
                        if (!TextUtils.isEmpty(qrCode)) {
                            mLoadingDialog.showDialog(0);
                            mGetQRCodePresenter.getQRCode(Base64Util.decodeData(qrCode));
                        }
                    } else {
                        mLoadingDialog.showDialog(0);
                        mGetQRCodePresenter.getQRCode(Base64Util.decodeData(newParameter));
                    }
                    // Returning here skips both the inline param parser and the browser fallback.
                    // The QR callbacks decide what happens next.
                    return;
                }
                // With neither key nor s present, the full URL text is searched for the param
                // marker instead.
                queryKey = uri.toString();
            }
            // Only the first "param" counts, and the '=' used is the first one at or after it.
            // Text between the marker and the '=' is therefore ignored, as in paramId=.
            int paramIndex = queryKey.indexOf("param");
            int equalsIndex = paramIndex >= 0 ? queryKey.indexOf("=", paramIndex) : -1;
            if (equalsIndex >= 0) {
                // The character after the first '=' following "param" is the jump type; the '-'-separated ids start two characters later
                String type = queryKey.substring(equalsIndex + 1, equalsIndex + 2);
                // The key runs from two characters past '=' up to the first '!' in the string, or
                // to the end. Example: for param=2_15-7-1!tail, the type is 2, the underscore is
                // skipped and the key is 15-7-1.
                String key = "";
                if (queryKey.contains("!")) {
                    key = queryKey.substring(equalsIndex + 3, queryKey.indexOf("!"));
                } else {
                    key = queryKey.substring(equalsIndex + 3);
                }
                // Only one character is read as the type, so inline links can address types 1 to
                // 9. Each case splits the key on '-' and reads fixed positions, so the key needs
                // at least as many segments as the highest position a case reads.
                switch (Integer.parseInt(type)) {
                    case 1: {
                        String shopKeyID = key.split("-")[0];
                        // Segment 0 is passed as the shop id to the merged shop screen.
                        startWithMainActivity(ShopDetailsMergeActivity.newIntent(this, Integer.parseInt(shopKeyID)));
                        break;
                    }
                    case 2: {
                        String shopKeyID = key.split("-")[0];
                        String merchantID = key.split("-")[1];
                        String groupType = key.split("-")[2];
                        // Of the three segments only the first reaches the screen, with 0 as the
                        // second argument. For 15-7-1 this opens commodity 15.
                        startWithMainActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(shopKeyID), 0));
                        break;
                    }
                    case 3: {
                        String merchantID = key.split("-")[0];

                        String userID = key.split("-")[1];
                        break;
                    }
                    case 4: {
                        String liveKeyID = key.split("-")[0];

                        // Segment 1 is the room id. This launch bypasses startWithMainActivity, so
                        // this activity is not finished and MainActivity is not added.
                        startActivity(MonitorRoomActivity.newIntent(this, Integer.parseInt(key.split("-")[1])));

                        break;
                    }
                    case 5: {
                        String groupKeyID = key.split("-")[0];
                        // Segment 1 is passed first and segment 0 second. For 8-21 the screen gets
                        // 21, 8 and 0.
                        startWithMainActivity(ConsultationDetailsActivity.newIntent(this, Integer.parseInt(key.split("-")[1]), Integer.parseInt(groupKeyID), 0));
                        break;
                    }
                    case 6: {
                        String merchantID = key.split("-")[0];
                        break;
                    }
                    case 7: {
                        String liveKeyID = key.split("-")[0];

                        // Same as the type 4 path: segment 1 is the room id and the launch leaves
                        // this activity open.
                        startActivity(MonitorRoomActivity.newIntent(this, Integer.parseInt(key.split("-")[1])));
                        break;
                    }
                    case 8: {
                        String shopKeyID = key.split("-")[0];
                        String merchantID = key.split("-")[1];
                        // Only segment 0 is used; the three empty strings are passed as they
                        // stand.
                        startWithMainActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(shopKeyID), "", "", ""));
                        break;
                    }
                    case 9: {
                        String shopKeyID = key.split("-")[0];
                        String merchantID = key.split("-")[1];
                        String agencyID = key.split("-")[2];
                        // Segments 0 and 2 are used. For 15-7-3 the screen gets commodity 15 and
                        // agency 3.
                        startWithMainActivity(CommodityDetailsMergeActivity.newIntent(this, Integer.parseInt(shopKeyID), Integer.parseInt(agencyID)));
                        break;
                    }
                    default: {
                        // An unknown digit only logs. The return below still skips the browser
                        // fallback, so the activity stays open.
                        LLog.d(TAG, "url 没有解析出参数");
                    }
                }
                return;
            }
        }
        // Reached when no param marker or '=' is found: the URL is handed to any app that can view
        // it. The extra is the standard browser application-id key, set to this package. If no app
        // matches, the exception is logged and finish is never reached, so this activity stays
        // open.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.putExtra("com.android.browser.application_id", getPackageName());
            startWithMainActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Log.w("URLSpan", "Actvity was not found for intent, " + intent.toString());
        }
    }

    /**
     * Relabels a clipboard entry that holds a /njf/t.html link, keeping the same text but under a
     * label containing njf. On a later call the entry is skipped, because the description's string
     * form, which includes the label, is tested for njf first. Clips that are missing, empty or
     * have no text in their first item are left alone.
     */
    private void dealClipboardInfo() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null && cmb.hasPrimaryClip()) {
            if (cmb.getPrimaryClipDescription() != null && !cmb.getPrimaryClipDescription().toString().contains("njf")) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence text = clipData.getItemAt(0).getText();
                    if (TextUtils.isEmpty(text)) {
                        return;
                    }
                    ClipData.Item item = clipData.getItemAt(0);
                    LLog.d(TAG, item.getText());
                    boolean contains = item.getText().toString().contains("/njf/t.html");
                    if (contains) {
                        ClipData newClipData = ClipData.newPlainText("njf clip clear", clipData.getItemAt(0).getText());
                        cmb.setPrimaryClip(newClipData);
                    }
                }
            }
        }
    }

    /**
     * Values parked between a routing decision and its login or agency round trip.
     * onActivityResult and the presenter callbacks read them back.
     */
    private String mAgencyGroupUUID;
    private String mActivitySaleOrderNo;
    private String mActivitySaleMergeOrderNo;
    private String mAddFriendTimUser;
    private String mAgencyUUID10;

    /**
     * Dispatches a decoded share payload by its type. Type 0 counts as a parse failure and returns
     * to main. Every other type except 12 is saved with FengSettings.setShareModel before anything
     * else happens. Most cases check their ids for null, show a debug toast and return to main on
     * a miss, and otherwise open the matching screen.
     */
    private void handleParam(ShareModel shareModel) {
        LLog.d(TAG, "开始处理 ShareModel 逻辑 " + shareModel.toString());
        if (shareModel.getType() == 0) {
            ToastUtil.showToastDebug("解析数据失败");
            startWithMainActivity(null);
            return;
        } else if (shareModel.getType() != 12) {
            FengSettings.setShareModel(shareModel);
        }
        // The clipboard is processed after the payload is accepted and before any navigation,
        // including the intent-URI shortcut.
        dealClipboardInfo();
        // A non-empty intent URI takes priority over the type. It is parsed in intent-scheme form
        // and started, and the switch runs only if parsing or starting throws. On success this
        // returns without finishing, so this activity stays beneath the started one.
        if (!TextUtils.isEmpty(shareModel.getIntentUri())) {
            try {
                Intent mIntent;
                mIntent = Intent.parseUri(shareModel.getIntentUri(), Intent.URI_INTENT_SCHEME);
                startActivity(mIntent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (shareModel.getType()) {
            case 1: {
                Integer shopKeyID = shareModel.getCommodityDetailsKeyID();
                if (shopKeyID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                // The commodity screen is opened with three empty strings, matching the inline
                // type 8 route.
                startWithMainActivity(CommodityDetailsMergeActivity.newIntent(this, shopKeyID, "", "", ""));
                break;
            }
            case 2: {
                //打开商品详情界面
                Integer shopKeyID = shareModel.getCommodityDetailsKeyID();
                Integer groupKeyID = shareModel.getGroupKeyID();
                if (shopKeyID == null || groupKeyID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }

                // Both the commodity id and the group id must be present; either null returns to
                // main.
                startWithMainActivity(CommodityDetailsMergeActivity.newIntent(this, shopKeyID, groupKeyID));
                break;
            }
            case 3: {
                Integer merchantID = shareModel.getMerchantID();
                if (merchantID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                // The merchant id is passed to the merged shop screen as its only argument.
                startWithMainActivity(ShopDetailsMergeActivity.newIntent(this, merchantID));
                break;
            }
            case 4: {
                Integer keyID = shareModel.getTeacherID();
                Integer tourType = shareModel.getCourseID();
                if (keyID == null || tourType == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                break;
            }
            case 5: {
                Integer keyID = shareModel.getKeyID();
                // A key id of zero or less counts as missing. The room is started directly,
                // without finishing this activity or adding MainActivity; type 8 below does the
                // same.
                if (keyID == null || keyID <= 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                startActivity(MonitorRoomActivity.newIntent(this, keyID));
                break;
            }
            case 6: {
                Integer merchantID = shareModel.getMerchantID();
                Integer keyID = shareModel.getKeyID();
                if (merchantID == null || keyID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                // The key id is passed first and the merchant id second, the reverse of the order
                // they are read, and 0 is passed as the third argument.
                startWithMainActivity(ConsultationDetailsActivity.newIntent(this, keyID, merchantID, 0));
                break;
            }
            case 7: {
                Integer keyID = shareModel.getKeyID();
                if (keyID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }

                break;
            }
            case 8: {
                Integer keyID = shareModel.getKeyID();
                if (keyID == null || keyID <= 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                startActivity(MonitorRoomActivity.newIntent(this, keyID));
                break;
            }
            case 9: {
                // Stored in a field because handleAgencyGroupUUID and the login result read it
                // later. Without login, the login screen opens through startWithMainActivity,
                // which uses startActivity, so no result comes back here for this path.
                mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                if (mAgencyGroupUUID == null) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                if (FengSettings.isLogin()) {
                    handleAgencyGroupUUID();
                } else {
                    startWithMainActivity(LoginV2Activity.newIntent(this, 1));
                }
                break;
            }
            case 10: {
                String agencyUUID = shareModel.getAgencyUUID();
                if (TextUtils.isEmpty(agencyUUID)) {
                    break;
                }
                if (!FengSettings.isLogin()) {
                    startWithMainActivity(LoginV2Activity.newIntent(this, 1));
                    break;
                }
                // The invite screen opens only for a known user (id not 0) with no inviter yet.
                // Anyone else gets the already-linked dialog, whose button returns to main.
                if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getHasInviter() == 0) {
                    startWithMainActivity(WriteInviteCodeActivity.newIntent(this, agencyUUID));
                } else {
                    new MaterialDialog.Builder(this)
                            .content("您已经填写过邀请码，不能重复关联了。")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startWithMainActivity(null);
                                }
                            })
                            .show();
                }
                break;
            }
            case 11: {
                // When the payload has no Tim user, it is fetched by user id and the flow
                // continues in the presenter callback. When it has one, logged-in users get a
                // toast and others log in for REQUEST_CODE_ADD_FRIEND.
                mAddFriendTimUser = shareModel.getTimUser();
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    mLoadingDialog.showDialog();
                    mGetTimUserByUserIDPresenter.getTimUserByUserID(shareModel.getUserID() + "");
                } else {
                    if (FengSettings.isLogin()) {
                        ToastUtil.showToast("敬请期待");
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_ADD_FRIEND);
                    }
                }
                break;
            }
            case 12: {
                mActivitySaleOrderNo = shareModel.getOrderNo();
                mActivitySaleMergeOrderNo = shareModel.getMergeOrderNo();
                // At least one of the two order numbers is required. When both are present the
                // merge number wins, both here and in the retry after login.
                if (TextUtils.isEmpty(mActivitySaleOrderNo) && TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startWithMainActivity(null);
                    return;
                }
                if (FengSettings.isLogin()) {
                    if (TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mLoadingDialog.showDialog();
                        mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                    } else {
                        mLoadingDialog.showDialog();
                        mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                    }
                } else {
                    // Login returns to REQUEST_CODE_ACTIVITY_SALE_ORDER, which repeats the lookup
                    // using the parked order numbers.
                    startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                }
                break;
            }
            case 13: {
                startWithMainActivity(null);
                break;
            }
            case 14: {
                // shareWhere is unboxed with intValue, so the payload must carry it. A value of 1
                // opens XcTikActivity, and anything else opens the article with detailsKeyID. This
                // case and type 15 start their screen directly and finish, so MainActivity is
                // never added for them.
                int detailsKeyID = shareModel.getDetaisKeyID();
                if (shareModel.getShareWhere().intValue() == 1) {
                    startActivity(XcTikActivity.newIntent(this));
                } else {
                    startActivity(ArticleDetailsActivity.newIntent(this, detailsKeyID, false, false));
                }
                finish();
                break;
            }
            case 15: {
                int userID = shareModel.getUserID();
                startActivity(XcUserHomeActivity.newIntent(this, userID));
                finish();
                break;
            }
            // Any type not listed, including one the inline parser cannot produce, logs, shows a
            // debug toast and returns to main.
            default: {
                LLog.d(TAG, "没有解析出 ShareModel 数据");
                ToastUtil.showToastDebug("不支持的跳转信息");
                startWithMainActivity(null);
            }
        }
    }

    /**
     * Chooses the next step for a shared agency group, checking in a fixed order. An isHideAgency
     * of 0 shows a non-cancelable prompt whose positive button contacts customer service. A known
     * user with isAgency 0 fetches agency info and continues in its callback. A user who is not
     * logged in goes to login for REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN. Only a user past all three
     * checks opens AgencyCreateGroupActivity with mAgencyGroupUUID.
     */
    private void handleAgencyGroupUUID() {
        //判断是否已经通过推广认证了
        if (FengViewModel.getUserBean().getIsHideAgency() == 0) {
            //提示用户推广认证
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
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            startWithMainActivity(null);
                        }
                    })
                    .show();
            return;
        }
        // Reached only when isHideAgency is nonzero. A user id of 0 skips the lookup and falls
        // through to the login check.
        if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 0) {
            //还没有通过平台推广认证，那么我们就需要来请求一下数据了，看看可不可以了
            mGetAgencyInfoPresenter.getAgencyInfo();
            return;
        }
        // The login check comes after the profile checks, so it is reached only when both of them
        // pass.
        if (!FengSettings.isLogin()) {
            startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN);
            return;
        }
        // Group creation goes through startWithMainActivity, so MainActivity is placed beneath it
        // when the flag is set.
        startWithMainActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
    }

    /**
     * Request codes for startActivityForResult. onActivityResult routes on them, so each value
     * must stay distinct.
     */
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID = 1024;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F2 = 1025;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_F1 = 1026;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_2 = 1027;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_3 = 1028;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN = 1030;
    private static final int REQUEST_CODE_AGENCY_INVITE_UUID = 1031;
    private static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 1032;
    private static final int REQUEST_CODE_SHORTCUT = 1033;
    private static final int REQUEST_CODE_ADD_FRIEND = 1034;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Any other result leaves this activity open with its
        // overlay and close button.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AGENCY_GROUP_UUID: {
                    // Runs the whole group decision again with the parked UUID.
                    handleAgencyGroupUUID();
                    break;
                }
                case REQUEST_CODE_AGENCY_GROUP_UUID_F2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_F1:
                case REQUEST_CODE_AGENCY_GROUP_UUID_2:
                case REQUEST_CODE_AGENCY_GROUP_UUID_3: {
                    // Agency form results return to main, whichever state opened the form.
                    startWithMainActivity(null);
                    break;
                }
                case REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN: {
                    // The login screen reports which path to take in extra_type, defaulting to 1.
                    // Type 1 repeats the agency check or opens group creation; type 2 contacts
                    // customer service. The type 1 check mirrors handleAgencyGroupUUID without the
                    // isHideAgency prompt and the login test.
                    int type = data.getIntExtra("extra_type", 1);
                    switch (type) {
                        case 1: {
                            if (FengViewModel.getUserBean().getUserID() != 0 && FengViewModel.getUserBean().getIsAgency() == 0) {
                                //还没有通过平台推广认证，那么我们就需要来请求一下数据了，看看可不可以了
                                mGetAgencyInfoPresenter.getAgencyInfo();
                            } else {
                                startWithMainActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
                            }
                            break;
                        }
                        case 2: {
                            mServiceInfosPresneter.getServiceInfos(FengViewModel.getUserBean().getUserID() + "");
                            return;
                        }
                    }
                    break;
                }
                case REQUEST_CODE_AGENCY_INVITE_UUID: {
                    // A known user without an inviter goes straight to main. Otherwise the
                    // already-linked dialog is shown first, and its button returns to main.
                    if (FengViewModel.getUserBean().getUserID() == 0 || FengViewModel.getUserBean().getHasInviter() != 0) {
                        new MaterialDialog.Builder(this)
                                .content("您已经填写过邀请码，不能重复关联了。")
                                .positiveText("确定")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startWithMainActivity(null);
                                    }
                                })
                                .show();
                    } else {
                        startWithMainActivity(null);
                    }
                    break;
                }
                case REQUEST_CODE_ACTIVITY_SALE_ORDER: {
                    // Repeats the sale-order lookup from handleParam with the parked numbers. If
                    // the user is still not logged in, login opens again under the same code.
                    if (FengSettings.isLogin()) {
                        if (TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                            mLoadingDialog.showDialog();
                            mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                        } else {
                            mLoadingDialog.showDialog();
                            mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                        }
                    } else {
                        startActivityForResult(LoginV2Activity.newIntent(this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                    }
                    break;
                }
                case REQUEST_CODE_ADD_FRIEND: {
                    // mAddFriendTimUser was set before login, either from the payload or by the
                    // Tim user lookup.
                    if (TextUtils.isEmpty(mAddFriendTimUser)) {
                        ToastUtil.showToast("暂时没有用户信息");
                    } else {
                        ToastUtil.showToast("敬请期待");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Common exit for most routes. The loading dialog is closed first. With mNeedToMainActivity
     * set, a null intent opens only MainActivity, and a target is launched together with
     * MainActivity in one startActivities call, which puts MainActivity beneath it in the back
     * stack. Without the flag only the target is started, or nothing when it is null. The activity
     * always finishes.
     */
    private void startWithMainActivity(@Nullable Intent intent) {
        mLoadingDialog.closeDialog();
        if (mNeedToMainActivity) {
            Intent mainIntent = MainActivity.newIntent(this);
            if (intent == null) {
                startActivity(mainIntent);
                finish();
                return;
            }
            startActivities(new Intent[]{mainIntent, intent});
            finish();
        } else {
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    }
}
