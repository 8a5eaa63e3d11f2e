/*
 * Routes what reaches the main screen (share payloads, notification intents and returns from the
 * login screen) to the matching screens, dialogs and network lookups. onCreate builds one
 * presenter per lookup, each with an anonymous view whose success callback opens a screen or
 * dialog and whose failure callback logs and usually toasts. A share payload comes from a QR-code
 * lookup as Base64-encoded JSON, is parsed into a ShareModel and dispatched by its integer type in
 * handleParam. Types that need a signed-in user keep their key in a field, start the login screen
 * for a result, and onActivityResult resumes the same flow from that field. onDestroy detaches
 * every presenter created in onCreate.
 */
package com.alrezo.tornado.flutter.einstein;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetAnnouncementView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.contract.ShouhouDetail_buyerView;
import com.alrezo.tornado.flutter.flutterchannel.BaseNativeChannelActivity;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailBuyerModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter;
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.GetAnnouncementPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.presenter.GetQRCodePresenter;
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter;
import com.alrezo.tornado.presenter.ImcodePresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.presenter.ShouhouDetail_buyerPresenter;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.ui.AddFriendActivity;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.alrezo.tornado.tim.ui.ProfileActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.BestolenDialgFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.circle.dynamic.ThreePolicyDetailActicity;
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity;
import com.alrezo.tornado.ui.main.mine.buyer.invitecode.WriteInviteCodeActivity;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.monitor.MonitorActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.web.WebViewActivity;
import com.tencent.TIMConversationType;

import org.greenrobot.eventbus.EventBus;

/**
 * Abstract base for the main screen. It implements ClearDevideTokenView so it can act as the view
 * of the presenter created during a forced logout, and the presenters are public fields that
 * subclasses can drive.
 */
public abstract class AbsMainActivity extends BaseNativeChannelActivity implements ClearDevideTokenView {
    private static final String TAG = AbsMainActivity.class.getCanonicalName();

    /**
     * Intent extra keys read in onNewIntent. BACKTOMAIN_KEY carrying backtoMain only produces a
     * log line. BESTOLEN_KEY carrying bestolen starts the forced-logout flow. Both are read with a
     * default of 0, so an absent extra matches neither.
     */
    public static final String BACKTOMAIN_KEY = "backtoMain_key";
    public static final String BESTOLEN_KEY = "BESTOLEN_KEY";
    /**
     * EXTRA_TYPE is read in two places. In onNewIntent it selects the chat type (1 is C2C, 2 is
     * Group). In the login result for REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN it selects the
     * follow-up (1, also the default, rechecks agency status; 2 contacts the platform).
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_IDENTIFY = "extra_identify";
    public static final int backtoMain = 1;
    public static final int bestolen = 2;
    /**
     * Request codes passed with the login screen to startActivityForResult. onActivityResult acts
     * on them only when resultCode is RESULT_OK, so a login that is backed out of drops the
     * pending share action.
     */
    public static final int REQUEST_CODE_AGENCY_GROUP_UUID = 10240;
    public static final int REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN = 10300;
    public static final int REQUEST_CODE_AGENCY_INVITE_UUID = 10310;
    public static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 10320;
    public static final int REQUEST_CODE_ADD_FRIEND = 10340;

    /**
     * Created lazily on the first forced logout in onNewIntent, so it stays null until then and
     * onDestroy has to check it.
     */
    public ClearDevideTokenPresenter clearDevideTokenPresenter;
    /**
     * A single dialog instance kept across forced logouts, so a repeated logout intent reuses it
     * instead of stacking new fragments.
     */
    private BestolenDialgFragment bestolenDialgFragment;

    public GetAnnouncementPresenter mGetAnnouncementPresenter;

    /**
     * Fetched from the system on first use in getClipboardInfo and cached afterwards.
     */
    private ClipboardManager mClipboardManager;
    public GetQRCodePresenter mGetQRCodePresenter;

    public GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;

    public ServiceInfosPresneter mServiceInfosPresneter;

    public GetAgencyInfoPresenter mGetAgencyInfoPresenter;

    /**
     * Set by share type 9 before any login round-trip, so handleAgencyGroupUUID and the login
     * result handler can still read the group key once the login screen returns.
     */
    private String mAgencyGroupUUID;

    public GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;
    /**
     * The chat-system identifier of the user to befriend. It is set by share type 11 or by the
     * user-ID lookup callback, and read again when REQUEST_CODE_ADD_FRIEND returns from login.
     */
    private String mAddFriendTimUser;

    public GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    /**
     * Plain order number from share type 12. It is queried only when the merge order number is
     * empty.
     */
    @Deprecated
    private String mActivitySaleOrderNo;
    /**
     * Merge order number from share type 12. When both numbers are present, this one is used and
     * the plain number is ignored.
     */
    private String mActivitySaleMergeOrderNo;

    public FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;

    public ShouhouDetail_buyerPresenter shouhouDetail_buyerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Registers this activity with the default EventBus. The matching unregister is in
        // onDestroy, so the two calls stay paired across the activity's lifetime.
        EventBus.getDefault().register(this);
        // Opens the announcement screen for the first announcement whose key ID has no history
        // entry, then stops scanning. For example, with key IDs A (already seen) and B (not seen),
        // the loop skips A, opens the screen once at B and breaks. An empty list opens nothing.
        // The whole model is passed on, not just the matched item.
        mGetAnnouncementPresenter = new GetAnnouncementPresenter(new GetAnnouncementView() {
            @Override
            public void onSuccess(GetAnnouncementModel model) {
                for (int i = 0; i < model.getContent().size(); i++) {
                    if (!PreferenceUtils.getAnnouncementHistory(model.getContent().get(i).getKeyID())) {
                        startActivity(EinsteinSupportProxy.newIntent(AbsMainActivity.this,model));
                        break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
            }

        });

        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {

            @Override
            public void onSuccess(QrCodeModel model) {
                // An empty payload is ignored. Otherwise the content is Base64-decoded into a JSON
                // string, parsed by Gson into a ShareModel and dispatched through handleParam.
                if (!TextUtils.isEmpty(model.getContent().getContent())) {
                    String decodeData = Base64Util.decodeData(model.getContent().getContent());
                    LLog.d(TAG, decodeData);
                    ShareModel shareModel = new Gson().fromJson(decodeData, new TypeToken<ShareModel>() {
                    }.getType());
                    handleParam(shareModel);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
            }
        });

        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                // The presenter's object slot carries the ShareModel stored by handleParam in
                // share types 1 and 2. It is read and then cleared, so a later goods lookup that
                // was not started from a share reaches the detail screen with a null ShareModel. A
                // slot holding anything other than a ShareModel also yields null.
                Object storedShare = mGetNewGoodsDetailsPresenter.getObj();
                mGetNewGoodsDetailsPresenter.setObj(null);
                ShareModel shareModel = null;
                if (storedShare instanceof ShareModel) {
                    shareModel = (ShareModel) storedShare;
                }
                startActivity(EinsteinSupportProxy.newIntent(AbsMainActivity.this, model, shareModel));
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        });

        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel model) {
                // A successful lookup opens the customer-service chat with the returned service
                // details.
                ServiceChatActivity.intentThere(AbsMainActivity.this, model);
            }

            @Override
            public void getServiceInfosFail(String errorMsg) {
                LLog.d(TAG, errorMsg);
                // The choice rests on the server's error text. If it contains the phrase meaning
                // no agent is online, a non-cancelable dialog offers to leave a message, and
                // confirming opens the feedback screen. Any other error is only toasted.
                if (errorMsg.contains("没有客服在线")) {
                    new MaterialDialog.Builder(AbsMainActivity.this).cancelable(false).content("没有客服在线，是否留言？")
                            .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The Intent is built from the application context, but this activity
                            // starts it, so it opens inside the current task.
                            startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                        }
                    }).show();
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        });

        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {

            @Override
            public void onSuccess(AgencyInfoModel model) {
                // Maps agency-certification state to a UI step. -2 and -1 show the same prompt to
                // fill in data on the Flutter route "mall/agency". 0 (under review) offers to
                // contact the platform. 1 opens agency management. 2 (rejected) offers to edit the
                // data or contact the platform. 3 acts only when payState is 0. Any other value
                // does nothing.
                switch (model.getContent().getState()) {
                    case -2:
                        new MaterialDialog.Builder(AbsMainActivity.this).content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        startActivity(EinsteinNativeChannelActivity.newIntent(AbsMainActivity.this,
                                                    "mall/agency"));
                                    }
                                }).show();
                        break;
                    case -1:
                        new MaterialDialog.Builder(AbsMainActivity.this).content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料").negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        startActivity(EinsteinNativeChannelActivity.newIntent(AbsMainActivity.this,
                                                    "mall/agency"));
                                    }
                                }).show();
                        break;
                    case 0:
                        new MaterialDialog.Builder(AbsMainActivity.this).content("平台正在审核中，请耐心等待。")
                                .positiveText("确定").neutralText("联系平台")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Contacting the platform passes the signed-in user's ID
                                        // as a string, so LauncherActivity.userBean must be set
                                        // when this button is pressed.
                                        mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                                    }
                                }).show();
                        break;
                    case 1:
                        startActivity(AgencyManagerActivity.newIntent(AbsMainActivity.this));
                        break;
                    case 2:
                        new MaterialDialog.Builder(AbsMainActivity.this).content("审核不通过").positiveText("修改认证信息")
                                .negativeText("取消").neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        startActivity(EinsteinNativeChannelActivity.newIntent(AbsMainActivity.this,
                                                    "mall/agency"));
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                            }
                        }).show();
                        break;
                    case 3:
                        // Under state 3, a payState other than 0 shows no dialog and falls through
                        // to break. When the dialog does show, both its pay button and its edit
                        // button open the same "mall/agency" route.
                        if (model.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(AbsMainActivity.this).content("未支付认证费用")
                                    .positiveText("马上支付").negativeText("取消").neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog,
                                                            DialogAction which) {
                                            startActivity(
                                                    EinsteinNativeChannelActivity.newIntent(AbsMainActivity.this,
                                                            "mall/agency"));
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivity(
                                            EinsteinNativeChannelActivity.newIntent(AbsMainActivity.this,
                                                    "mall/agency"));
                                }
                            }).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }

        });

        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel model) {
                // An empty identifier only shows a toast. Otherwise the identifier is stored in
                // mAddFriendTimUser before branching, so the login result for
                // REQUEST_CODE_ADD_FRIEND can pick it up if login is needed.
                if (TextUtils.isEmpty(model.getContent())) {
                    ToastUtil.showToast("获取用户信息失败");
                } else {
                    mAddFriendTimUser = model.getContent();
                    if (LoginUtil.isLogin) {
                        // An existing friend opens the profile screen, and anyone else opens the
                        // add-friend screen.
                        if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                            startActivity(ProfileActivity.newIntent(AbsMainActivity.this, mAddFriendTimUser));
                        } else {
                            startActivity(AddFriendActivity.newIntent(AbsMainActivity.this, mAddFriendTimUser));
                        }
                    } else {
                        // Not signed in: the login screen returns to onActivityResult under
                        // REQUEST_CODE_ADD_FRIEND, which repeats the friend check with the stored
                        // identifier.
                        startActivityForResult(
                                LoginActivity.newIntent(AbsMainActivity.this, 1),
                                REQUEST_CODE_ADD_FRIEND);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToast(errorMsg);
            }
        });

        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel model) {
                // Three checks run in order. A merchant ID of 0 shows the merchant-only dialog and
                // stops. A merchant ID different from the signed-in user's shows the other-shop
                // dialog and stops. A state other than 1 only shows a warning toast. Example: an
                // order of merchant 7 with state 2, opened by merchant 7, shows the toast and
                // still opens the seller order detail.
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(AbsMainActivity.this).cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。").positiveText("确定").show();
                    return;
                }
                if (model.getContent().getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    new MaterialDialog.Builder(AbsMainActivity.this).cancelable(false)
                            .content("该订单为其他店铺所有").positiveText("确定").show();
                    return;
                }
                // There is no return here, so an order in any other state still reaches the detail
                // screen below.
                if (model.getContent().getState() != 1) {
                    ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                }

                // This screen is opened with the merge order number taken from the order detail,
                // not with the plain order number that was queried.
                startActivity(SellerOrderDetailActivity.newIntent(AbsMainActivity.this, model.getContent().getMergeOrderNo()));
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });

        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> model) {
                // Same checks as the plain-order callback, but the state is read from
                // getMergeState and the whole merge-order content is passed to the detail screen.
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(AbsMainActivity.this).cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。").positiveText("确定").show();
                    return;
                }
                if (model.getContent().getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    new MaterialDialog.Builder(AbsMainActivity.this).cancelable(false)
                            .content("该订单为其他店铺所有").positiveText("确定").show();
                    return;
                }
                if (model.getContent().getMergeState() != 1) {
                    ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                }

                startActivity(SellerOrderDetailActivity.newIntent(AbsMainActivity.this, model.getContent()));
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }
        });

        shouhouDetail_buyerPresenter = new ShouhouDetail_buyerPresenter(new ShouhouDetail_buyerView() {
            @Override
            public void getShouhouDetail_buyerSuccess(ShouhouDetailBuyerModel model) {
                // Without a signed-in user bean, nothing opens. Otherwise the order's merchant ID
                // decides the screen: a match with the user's own merchant ID opens the seller
                // after-sale page, and anything else opens the buyer page. Both receive the
                // after-sale state and the order number.
                if (LauncherActivity.userBean == null) {
                    return;
                }
                if (model.getContent().getOrderInfo().getMerchantID()==LauncherActivity.userBean.getContent().getMerchantID()) {
                    JumpToShouhouDetailUtil.JumpToSellerSHD(AbsMainActivity.this,model.getContent().getAfterSaleInfo().getState(),model.getContent().getOrderInfo().getOrderNo());
                } else {
                    JumpToShouhouDetailUtil.JumpToBuyerSHD(AbsMainActivity.this,model.getContent().getAfterSaleInfo().getState(),model.getContent().getOrderInfo().getOrderNo());
                }
            }

            @Override
            public void getShouhouDetail_buyerFail(String errorMsg) {
                LLog.e(TAG, errorMsg);
                ToastUtil.showToast(errorMsg);
            }

        });
    }

    /**
     * Dispatches a decoded share payload. A null payload or type 0 is ignored before anything is
     * stored.
     */
    private void handleParam(ShareModel shareModel) {
        if (shareModel == null || shareModel.getType() == 0) {
            return;
        }

        // Every other type is persisted through PreferenceUtils before dispatch, except type 12
        // (order settlement), which is never stored.
        if (shareModel.getType() != 12) {
            PreferenceUtils.setShareModel(shareModel);
        }

        // A non-empty intentUri takes precedence over the type switch. The parsed intent is marked
        // browsable and loses its explicit component, its selector and all URI-grant flags. As a
        // result it can only reach activities that accept browsable implicit intents, and it
        // carries no URI permissions. If parsing or starting throws, the error is printed and
        // dispatch continues with the type switch.
        if(!TextUtils.isEmpty(shareModel.getIntentUri())){
            try {
                Intent intent = Intent.parseUri(shareModel.getIntentUri(), Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        switch (shareModel.getType()) {
            // Type 1025 opens the web view only when a link URL is present, and otherwise does
            // nothing.
            case 1025: {
                String linkUrl = shareModel.getLinkUrl();
                if (!TextUtils.isEmpty(linkUrl)) {
                    startActivity(WebViewActivity.newIntent(this, linkUrl));
                }
                break;
            }

            case 1026:
                startActivity(MonitorActivity.newIntent(this));
                break;

            // Type 1 stores the share in the presenter's object slot before requesting goods
            // details, so the success callback can pass it on to the detail screen.
            case 1: {
                Integer commodityDetailsKeyID = shareModel.getCommodityDetailsKeyID();
                if (commodityDetailsKeyID == null) {
                    return;
                }
                mGetNewGoodsDetailsPresenter.setObj(shareModel);
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityDetailsKeyID);
                break;
            }

            // Type 2 also requires a group key, but only the commodity ID is sent in the request.
            // The group key reaches the detail screen inside the stored ShareModel.
            case 2: {
                Integer commodityDetailsKeyID = shareModel.getCommodityDetailsKeyID();
                Integer groupKeyID = shareModel.getGroupKeyID();
                if (commodityDetailsKeyID == null || groupKeyID == null) {
                    return;
                }
                mGetNewGoodsDetailsPresenter.setObj(shareModel);
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityDetailsKeyID);
                break;
            }

            case 3: {
                Integer merchantID = shareModel.getMerchantID();
                if (merchantID == null) {
                    return;
                }
                ShopDetailsMergeActivity.intentThere(this, merchantID);
                break;
            }

            case 4: {
                Integer teacherID = shareModel.getTeacherID();
                Integer courseID = shareModel.getCourseID();
                if (teacherID == null || courseID == null) {
                    return;
                }
                EduVideoPlayActivity.intentThere(this, teacherID, courseID);
                break;
            }

            // Type 5 prefers the key ID. A key ID above 0 opens the room by that ID; otherwise a
            // merchant ID above 0 opens the mock room for that merchant; otherwise a debug toast
            // is shown. Example: key ID 0 with merchant 12 gives newIntentMock(12).
            case 5: {
                Integer merchantID2 = shareModel.getMerchantID();
                Integer videoID2 = shareModel.getKeyID();
                if (merchantID2 == null || videoID2 == null) {
                    return;
                }
                if(videoID2!=null&&videoID2>0) {
                    startActivity(MonitorRoomActivity.newIntent(this, videoID2));
                }else if(merchantID2!=null&&merchantID2>0){
                    startActivity(MonitorRoomActivity.newIntentMock(this, merchantID2));
                }else{
                    ToastUtil.showToastDebug("解析数据失败");
                }
                break;
            }

            case 6: {
                Integer sellerID = shareModel.getMerchantID();
                Integer keyID = shareModel.getKeyID();
                if (sellerID == null || keyID == null) {
                    return;
                }
                // The trailing 0 is a fixed third argument to the consultation screen. Key ID and
                // merchant ID both come from the share.
                ConsultationDetailsActivity.intentThere(this, keyID, sellerID, 0);
                break;
            }

            case 7: {
                Integer videoID1 = shareModel.getKeyID();
                if (videoID1 == null) {
                    return;
                }
                ThreePolicyDetailActicity.intentThere(this, videoID1);
                break;
            }

            case 8: {
                Integer merchantID3 = shareModel.getMerchantID();
                Integer liveID3 = shareModel.getKeyID();
                if (merchantID3 == null || liveID3 == null) {
                    return;
                }
                // Type 8 follows the same priority as type 5, using the key ID as the live ID.
                if(liveID3!=null&&liveID3>0) {
                    startActivity(MonitorRoomActivity.newIntent(this, liveID3));
                }else if(merchantID3!=null&&merchantID3>0){
                    startActivity(MonitorRoomActivity.newIntentMock(this, merchantID3));
                }else{
                    ToastUtil.showToastDebug("解析数据失败");
                }
                break;
            }

            case 9:
                // The UUID is kept in a field rather than a local variable because the login
                // result path for REQUEST_CODE_AGENCY_GROUP_UUID calls handleAgencyGroupUUID later
                // and reads it from there.
                mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                if (mAgencyGroupUUID == null) {
                    return;
                }
                if (LoginUtil.isLogin) {
                    handleAgencyGroupUUID();
                } else {
                    startActivityForResult(
                            LoginActivity.newIntent(AbsMainActivity.this, 1),
                            REQUEST_CODE_AGENCY_GROUP_UUID);
                }
                break;

            case 10: {
                String agencyUUID = shareModel.getAgencyUUID();
                if (TextUtils.isEmpty(agencyUUID)) {
                    return;
                }
                if (LoginUtil.isLogin) {
                    // A signed-in user with hasInviter 0 goes to the invite-code screen with the
                    // agency UUID. Anyone else gets the already-linked dialog.
                    if (LauncherActivity.userBean != null
                            && LauncherActivity.userBean.getContent().getHasInviter() == 0) {
                        startActivity(WriteInviteCodeActivity.newIntent(this, agencyUUID));
                    } else {
                        new MaterialDialog.Builder(this).content("您已经填写过邀请码，不能重复关联了。").positiveText("确定")
                                .show();
                    }
                } else {
                    // When this login returns, onActivityResult only shows the already-linked
                    // dialog, and only when the user already has an inviter. It does not open the
                    // invite-code screen.
                    startActivityForResult(
                            LoginActivity.newIntent(AbsMainActivity.this, 1),
                            REQUEST_CODE_AGENCY_INVITE_UUID);
                }
                break;
            }

            case 11:
                // With no identifier in the share, the user ID is looked up instead, and that
                // lookup's callback finishes the flow, including any login detour.
                mAddFriendTimUser = shareModel.getTimUser();
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    mGetTimUserByUserIDPresenter.getTimUserByUserID("" + shareModel.getUserID());
                    return;
                }
                if (LoginUtil.isLogin) {
                    if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                        ProfileActivity.navToProfile(this, mAddFriendTimUser);
                    } else {
                        startActivity(AddFriendActivity.newIntent(this, mAddFriendTimUser));
                    }
                } else {
                    startActivityForResult(
                            LoginActivity.newIntent(AbsMainActivity.this, 1),
                            REQUEST_CODE_ADD_FRIEND);
                }
                break;

            // Either number is enough. The merge number is preferred when both are present. Both
            // are kept in fields so the REQUEST_CODE_ACTIVITY_SALE_ORDER result can repeat the
            // same query after login.
            case 12:
                mActivitySaleOrderNo = shareModel.getOrderNo();
                mActivitySaleMergeOrderNo = shareModel.getMergeOrderNo();
                if (TextUtils.isEmpty(mActivitySaleOrderNo) && TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                    return;
                }
                if (LoginUtil.isLogin) {
                    if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                    } else {
                        mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                    }
                } else {
                    startActivityForResult(
                            LoginActivity.newIntent(AbsMainActivity.this, 1),
                            REQUEST_CODE_ACTIVITY_SALE_ORDER);
                }
                break;

            case 13:
                ToastUtil.showToast("欢迎使用农卷风");
                break;

            case 14: {
                // A key ID of 0 means the payload lacked it. The Flutter screen then opens at its
                // default route after a debug toast. Otherwise the string resource is formatted
                // with "true", the key ID, the address key ID and the share origin to build the
                // route.
                int detaisKeyID = shareModel.getDetaisKeyID();
                if (detaisKeyID == 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startActivity(EinsteinNativeChannelActivity.newIntent(this));
                    return;
                }
                startActivity(EinsteinNativeChannelActivity.newIntent(this, getResources().getString(R.string.flutter_path_einstein_detail_with_media, "true",detaisKeyID, shareModel.getAddressKeyID(), shareModel.getShareWhere()) ));
                break;
            }
            case 15: {
                // A user ID of 0 falls back to the default Flutter route in the same way.
                // Otherwise the user's dynamic page is opened with the ID as a query parameter.
                int targetUserID = shareModel.getUserID();
                if (targetUserID == 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startActivity(EinsteinNativeChannelActivity.newIntent(this));
                    return;
                }
                startActivity(EinsteinNativeChannelActivity.newIntent(this, "njf://njf.com/einstein/dynamic?userID=" + targetUserID));
                break;
            }
            case 16:
                startActivity(EinsteinNativeChannelActivity.newIntent(this, "njf://njf.com/einstein/home"));
                break;
            // Unknown types only produce a log line.
            default:
                LLog.d(TAG, "没有解析出 ShareModel 数据");
                break;
        }
    }

    /**
     * Resolves an agency-group share for a signed-in user. isHideAgency 0 offers to contact the
     * platform. isAgency 0 fetches agency info, whose callback maps the certification state to a
     * step. Anyone else joins through the create-group screen with the stored UUID. The first
     * check reads LauncherActivity.userBean directly, so it must be set before this is called.
     */
    private void handleAgencyGroupUUID() {
        if (LauncherActivity.userBean.getContent().getIsHideAgency() == 0) {
            new MaterialDialog.Builder(this).content("你还没有申请推广认证，是否马上申请？").autoDismiss(true).cancelable(false)
                    .positiveText("联系平台").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                }
            }).show();
        } else if (LauncherActivity.userBean != null && LauncherActivity.userBean.getContent().getIsAgency() == 0) {
            mGetAgencyInfoPresenter.getAgencyInfo();
        } else {
            // The login check is repeated here. If it fails, the login result comes back under
            // REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN instead of REQUEST_CODE_AGENCY_GROUP_UUID.
            if (!LoginUtil.isLogin) {
                startActivityForResult(
                        LoginActivity.newIntent(this, 1),
                        REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN);
                return;
            }
            startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK is ignored for every request code below.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_AGENCY_GROUP_UUID:
                    handleAgencyGroupUUID();
                    break;
                case REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN:
                    // This branch reads the returned Intent, so the login screen must send data
                    // back with its RESULT_OK. Type 1 repeats the agency check and opens group
                    // creation. Type 2 contacts the platform. Other values do nothing.
                    int type = data.getIntExtra(EXTRA_TYPE, 1);
                    switch (type) {
                        case 1:
                            if (LauncherActivity.userBean != null
                                    && LauncherActivity.userBean.getContent().getIsAgency() == 0) {
                                mGetAgencyInfoPresenter.getAgencyInfo();
                            } else {
                                startActivity(AgencyCreateGroupActivity.newIntent(this, mAgencyGroupUUID));
                            }
                            break;
                        case 2:
                            mServiceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                            break;
                    }
                    break;
                case REQUEST_CODE_AGENCY_INVITE_UUID:
                    // After login, this shows only the already-linked dialog, when no user bean
                    // exists or an inviter is already set.
                    if (LauncherActivity.userBean == null
                            || LauncherActivity.userBean.getContent().getHasInviter() != 0) {
                        new MaterialDialog.Builder(this).content("您已经填写过邀请码，不能重复关联了。").positiveText("确定")
                                .show();
                    }
                    break;
                case REQUEST_CODE_ACTIVITY_SALE_ORDER:
                    // If the user is still not signed in, the login screen is started again with
                    // the same request code, so this branch runs again on the next OK result.
                    if (LoginUtil.isLogin) {
                        if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                            mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                        } else {
                            mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                        }
                    } else {
                        startActivityForResult(
                                LoginActivity.newIntent(AbsMainActivity.this, 1),
                                REQUEST_CODE_ACTIVITY_SALE_ORDER);
                    }
                    break;
                case REQUEST_CODE_ADD_FRIEND:

                    // The identifier stored before the login detour decides the next screen. If it
                    // is empty, only a toast is shown.
                    if (TextUtils.isEmpty(mAddFriendTimUser)) {
                        ToastUtil.showToast("暂时没有用户信息");
                    } else {
                        if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                            startActivity(ProfileActivity.newIntent(AbsMainActivity.this, mAddFriendTimUser));
                        } else {
                            startActivity(AddFriendActivity.newIntent(AbsMainActivity.this, mAddFriendTimUser));
                        }
                    }

                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LLog.d("onNewIntent", "onNewIntent");
        // BACKTOMAIN_KEY matching backtoMain only logs and changes no state.
        int backtoMain_key = intent.getIntExtra(BACKTOMAIN_KEY, 0);
        if (backtoMain_key == backtoMain) {
            LLog.d("onNewIntent", "回到");
        }

        int bestolen_key = intent.getIntExtra(BESTOLEN_KEY, 0);
        // A forced logout clears local user info and the device token. The dialog fragment is
        // created once and reused. An existing one is dismissed if it is attached, then the dialog
        // is shown.
        if (bestolen_key == bestolen) {
            // User info is cleared before the device token is cleared through the presenter. The
            // result callbacks are empty, so a failed token clear is not reported.
            LoginUtil.clearUserInfo();

            if (clearDevideTokenPresenter == null) {
                clearDevideTokenPresenter = new ClearDevideTokenPresenter(this);
            }
            clearDevideTokenPresenter.clearDevideToken();

            if (bestolenDialgFragment == null) {
                bestolenDialgFragment = new BestolenDialgFragment();
            } else if (bestolenDialgFragment.isAdded()) {
                bestolenDialgFragment.dismiss();
            }
            bestolenDialgFragment.show(getSupportFragmentManager(), "bestolenDialgFragment");
        }

        String extraIdentify = intent.getStringExtra(EXTRA_IDENTIFY);
        TIMConversationType type = TIMConversationType.Invalid;
        // A chat jump needs both a non-empty identifier and a non-zero type, and a signed-out user
        // is returned early. Type 1 maps to C2C and 2 to Group. Any other non-zero value leaves
        // the type Invalid, which is still passed to navToChat.
        if (!TextUtils.isEmpty(extraIdentify) && intent.getIntExtra(EXTRA_TYPE, 0) != 0) {
            if (!LoginUtil.isLogin) {
                return;
            }
            switch (intent.getIntExtra(EXTRA_TYPE, 0)) {
                case 1:
                    type = TIMConversationType.C2C;
                    break;

                case 2:
                    type = TIMConversationType.Group;
                    break;
            }
            ChatActivity.navToChat(this, extraIdentify, type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The token presenter may never have been created, so it is null-checked. The other
        // presenters are always built in onCreate and are detached unconditionally.
        if (clearDevideTokenPresenter != null) {
            clearDevideTokenPresenter.detachPresenter();
        }

        mGetAnnouncementPresenter.detachPresenter();
        mGetQRCodePresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        shouhouDetail_buyerPresenter.detachPresenter();
    }

    /**
     * The outcome of clearing the device token is ignored on both success and failure.
     */
    @Override
    public void clearDevideTokenSuccess(BaseModel result) {
    }

    @Override
    public void clearDevideTokenFail(String errorMsg) {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only a user who is neither signed in nor a chat visitor requests an IM code, and this
        // repeats on every resume until one of those flags becomes true.
        if (LoginUtil.isLogin || LoginUtil.isTimVisitor) {
            return;
        }
        ImcodePresenter.getImCode();
    }

    /**
     * Reads a share link copied to the clipboard. A clip whose label contains the marker substring
     * was already rewritten by this method and is skipped, so each copied link is handled only
     * once.
     */
    private void getClipboardInfo() {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        }
        if (mClipboardManager == null) {
            return;
        }
        if (mClipboardManager.hasPrimaryClip()) {

            if (String.valueOf(mClipboardManager.getPrimaryClipDescription().getLabel()).contains("njf")) {
                return;
            }
            ClipData mlpClipData = mClipboardManager.getPrimaryClip();
            if (mlpClipData != null && mlpClipData.getItemCount() > 0 && !TextUtils.isEmpty(mlpClipData.getItemAt(0).getText())) {
                ClipData.Item primaryCliptItem = mlpClipData.getItemAt(0);
                LLog.d(TAG, "mClipboardManager" + primaryCliptItem.getText());
                String url = primaryCliptItem.getText().toString();
                // For text containing the share-page path, the same text is written back under a
                // label that includes the marker, so later calls skip it. The "s" query parameter
                // is then Base64-decoded, parsed as an integer and used to request the QR-code
                // payload. A decode or parse failure is printed and nothing is requested.
                if (url.contains("/njf/t.html")) {
                    mClipboardManager.setPrimaryClip(ClipData.newPlainText("njf clip clear", mlpClipData.getItemAt(0).getText()));
                    Uri uri = Uri.parse(primaryCliptItem.getText().toString());
                    String id = uri.getQueryParameter("s");
                    if (!TextUtils.isEmpty(id)) {
                        try {
                            mGetQRCodePresenter.getQRCode("" + Integer.parseInt(Base64Util.decodeData(id)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the announcement request. Its result goes to the announcement view built in onCreate,
     * which opens at most one unseen announcement.
     */
    private void getAnnouncement() {
        mGetAnnouncementPresenter.getAnnouncement();
    }

    // Starts the notification service of the companion broiler app.
    private void wakeBroilerService() {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.lornera.broiler",
                    "com.lornera.broiler.service.NotificationService"));
            // From Android O on, a service started from the background must use
            // startForegroundService, and the started service then has to call startForeground
            // itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            LLog.d(TAG, "start android.intent.action.com.njf2016.NOTIFICATION_SERVICE service");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
