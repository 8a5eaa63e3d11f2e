/*
 * Hosts the app's four-tab main screen (home, cart, messages, mine) in a paging view, and routes
 * shared links, deep-link intents, login results and update checks into the right screen or
 * dialog. onCreate wires one presenter per server call; each presenter's view callback decides
 * which activity or dialog comes next. handleParam is the hub: links read from the clipboard on
 * every resume are fetched as a ShareModel and dispatched by type. A step that needs login stores
 * its pending value in a field, starts LoginActivity for a result, and onActivityResult resumes
 * from that field. onResume reruns the clipboard, announcement and update checks each time the
 * screen returns.
 */
package com.alrezo.tornado.ui.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.ClearDevideTokenView;
import com.alrezo.tornado.contract.FindOrderDetailByMergeOrderNoView;
import com.alrezo.tornado.contract.GetAgencyInfoView;
import com.alrezo.tornado.contract.GetAnnouncementView;
import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.contract.GetTimUserByIDView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.model.bean.NewVersionUpdateModel;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.TimUserByUserIDModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.ClearDevideTokenPresenter;
import com.alrezo.tornado.presenter.FindOrderDetailByMergeOrderNoPresenter;
import com.alrezo.tornado.presenter.GetAgencyInfoPresenter;
import com.alrezo.tornado.presenter.GetAnnouncementPresenter;
import com.alrezo.tornado.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.presenter.GetQRCodePresenter;
import com.alrezo.tornado.presenter.GetTimUserByUserIDPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.service.TIMService;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.ui.AddFriendActivity;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.alrezo.tornado.tim.ui.ProfileActivity;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.base.IGroupBuyBroadcastHost;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.BestolenDialgFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.circle.dynamic.ThreePolicyDetailActicity;
import com.alrezo.tornado.ui.main.home.HomeFullScreenFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.educationliving.EduVideoPlayActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.PayDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.observedcopypaste.ObservedCommodityDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.message.MessageManagerFragment;
import com.alrezo.tornado.ui.main.mine.MineFragment;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.mine.AgencyCreateGroupActivity;
import com.alrezo.tornado.uiv2.seller.auth.AuthAgencyActivity;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.shoppingcart.ShoppingCartMergeFragment;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.CheckUpdateUtil;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.UpdateAppHttpUtil;
import com.alrezo.tornado.view.AnnouncementDialogFragment;
import com.alrezo.tornado.view.MyViewPager;
import com.tencent.TIMConversationType;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.UMShareAPI;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also serves as HomeFullScreenFragment's callback host; onInitViewed is what picks the opening
 * tab once the home page is ready.
 */
public class MainActivity extends BaseDartBarActivity implements ClearDevideTokenView, HomeFullScreenFragment.Callbacks, IGroupBuyBroadcastHost {
    /**
     * Extras read by onNewIntent. backtoMain returns to the first tab. bestolen forces a
     * logged-out state and shows the BestolenDialgFragment dialog. Any other value, including the
     * missing-extra default 0, is ignored.
     */
    public static final String BACKTOMAIN_KEY = "backtoMain_key";
    public static final int backtoMain = 1;
    public static final String BESTOLEN_KEY = "BESTOLEN_KEY";
    public static final int bestolen = 2;
    public static final String FINISHMAINACTIVITY_ACTION = "FINISHMAINACTIVITY_ACTION";
    /**
     * Keys read from the launching or new intent: the wanted tab index, a chat identifier, and a
     * conversation type that is compared with TYPE_C2C and TYPE_GROUP.
     */
    private static final String EXTRA_BROILER_WANT_TO = "extra_broiler_want_to";
    private static final String EXTRA_IDENTIFY = "extra_identify";
    private static final String EXTRA_TYPE = "extra_type";
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_C2C = 1;
    private static final int TYPE_GROUP = 2;
    private static final String TAG = MainActivity.class.getCanonicalName();
    /**
     * Request codes for LoginActivity results; onActivityResult switches on them to resume the
     * step that was waiting for login.
     */
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID = 1024;
    private static final int REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN = 1030;
    private static final int REQUEST_CODE_AGENCY_INVITE_UUID = 1031;
    private static final int REQUEST_CODE_ACTIVITY_SALE_ORDER = 1032;
    private static final int REQUEST_CODE_ADD_FRIEND = 1034;
    @BindView(R.id.home_one_img)
    ImageView homeOneImg;
    @BindView(R.id.unread_msg_number_message)
    TextView unreadMsgNumberMessage;
    @BindView(R.id.home_two_img)
    ImageView homeTwoImg;
    @BindView(R.id.home_three_img)
    ImageView homeThreeImg;
    @BindView(R.id.home_four_img)
    ImageView homeFoureImg;
    @BindView(R.id.home_five)
    RelativeLayout homeFive;
    @BindView(R.id.view_bottom_bar_background)
    View mViewBottomBarBackground;
    @BindView(R.id.home_five_img0)
    ImageView mHomeFiveImg0;
    @BindView(R.id.text_view_badge_mine)
    TextView mTextViewBadgeMine;
    @BindView(R.id.unread_msg_number_shopping_cart)
    TextView mUnreadMsgNumberShoppingCart;
    @BindView(R.id.image_view_small)
    ImageView mImageViewSmall;
    @BindView(R.id.m_view_pager)
    MyViewPager mViewPager;
    private Unbinder unbinder;
    private List<Fragment> fragments;
    private FragmentStatePagerAdapter fragmentPagerAdapter;
    private ShoppingCartMergeFragment shoppingCartFragment;
    private MessageManagerFragment mMessageManagerFragment;
    private ClearDevideTokenPresenter clearDevideTokenPresenter;
    private BestolenDialgFragment bestolenDialgFragment;
    private MineFragment mineFragment;
    /**
     * Number shown on the launcher icon badge by setBadger; it holds the last unread count, or a
     * running count when setBadger is called with add set to true.
     */
    private int mBadgerNumber;
    /**
     * True for two seconds after the first back press; while it is true, a second back press sends
     * the task to the home screen.
     */
    private boolean isExit = false;
    private final int QUITE_APP = 200;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200) {
                isExit = false;
            }
        }
    };
    private boolean mIsCheckedForUpdatesFirst;
    private GetQRCodePresenter mGetQRCodePresenter;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private ShareModel mCommodityShareModel;
    private GetMyCartNumPresenter mGetMyCartNumPresenter;
    private GetAnnouncementPresenter mGetAnnouncementPresenter;
    private HomeFullScreenFragment homeFragment;
    private ClipboardManager mClipboardManager;
    private ServiceInfosPresneter mServiceInfosPresneter;
    private GetAgencyInfoPresenter mGetAgencyInfoPresenter;
    /**
     * Group UUID from a type 9 share. It is kept here so handleAgencyGroupUUID can still use it
     * after a login round trip.
     */
    private String mAgencyGroupUUID;
    private GetTimUserByUserIDPresenter mGetTimUserByUserIDPresenter;
    /**
     * Chat user id from a type 11 share or from the id lookup; REQUEST_CODE_ADD_FRIEND reads it
     * again after login.
     */
    private String mAddFriendTimUser;
    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
    /**
     * Single order number from a type 12 share. It is still used as the fallback when no merge
     * order number came with the share.
     */
    @Deprecated
    private String mActivitySaleOrderNo;
    /**
     * Merge order number from a type 12 share; when it is not empty it takes precedence over
     * mActivitySaleOrderNo.
     */
    private String mActivitySaleMergeOrderNo;
    private FindOrderDetailByMergeOrderNoPresenter mFindOrderDetailByMergeOrderNoPresenter;

    /**
     * Starts the Flutter channel activity with the same intent that newIntent(context) builds. The
     * tab argument is not placed on the intent.
     */
    public static void intentThere(Context context, int want_to) {
        context.startActivity(EinsteinNativeChannelActivity.newIntent(context));
    }

    /**
     * Each newIntent overload returns the Flutter channel activity's intent, so callers that ask
     * for this screen open that activity.
     */
    public static Intent newIntent(Context context) {
        // 和Flutter键接
        return EinsteinNativeChannelActivity.newIntent(context);
    }

    public static Intent newIntent(Context context, int want_to) {
        // 和Flutter键接
        return EinsteinNativeChannelActivity.newIntent(context);
    }

    public static Intent newIntent(Context context, String identify, TIMConversationType type) {
        return EinsteinNativeChannelActivity.newIntent(context);
    }

    /**
     * Status bar colour follows the content, with dark icons, and navigation bar styling is turned
     * off.
     */
    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColorTransformEnable(true).statusBarDarkFont(true, 0.2f).navigationBarEnable(false).init();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView; calling it after content is
        // added throws at runtime.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_main_older);
        unbinder = ButterKnife.bind(this);
        // This registration is balanced by the unregister in onDestroy; finishThis receives the
        // events.
        EventBus.getDefault().register(this);

        // Turns the server's cart count string into the cart badge. For example, "150" shows
        // "99+", "7" shows "7", and "0" or below hides the badge. A non-numeric string throws
        // NumberFormatException, which is caught and also hides it.
        mGetMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel m) {
                try {
                    if (Integer.parseInt(m.getContent()) > 0) {
                        mUnreadMsgNumberShoppingCart.setVisibility(View.VISIBLE);
                        if (Integer.parseInt(m.getContent()) > 99) {
                            mUnreadMsgNumberShoppingCart.setText("99+");
                        } else {
                            mUnreadMsgNumberShoppingCart.setText(Integer.parseInt(m.getContent()) + "");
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
            public void getMyCartNumFail(String message) {
                LLog.d(TAG, message);
                mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            }
        });
        // Shows at most one announcement per response: the first entry whose KeyID has no stored
        // history entry. When that dialog closes and it was not the last entry, the announcement
        // request runs again, so the next unseen entry comes up. For example, with 3 entries where
        // index 1 is the first unseen one, closing it triggers a refetch because 1 < 2.
        mGetAnnouncementPresenter = new GetAnnouncementPresenter(new GetAnnouncementView() {
            @Override
            public void onSuccess(GetAnnouncementModel model) {
                final int size = model.getContent().size();
                for (int i = 0; i < model.getContent().size(); i++) {
                    int finalI = i;
                    if (!PreferenceUtils.getAnnouncementHistory(model.getContent().get(i).getKeyID())) {
                        AnnouncementDialogFragment announcementDialogFragment = AnnouncementDialogFragment.newInstance(model.getContent().get(i));
                        announcementDialogFragment.setCallbacks(new AnnouncementDialogFragment.Callbacks() {
                            @Override
                            public void onDialogDismiss() {
                                if (finalI < size - 1) {
                                    mGetAnnouncementPresenter.getAnnouncement();
                                }
                            }
                        });
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(announcementDialogFragment, "ShareAgencyGroupDialogFragment");
                        // commitAllowingStateLoss lets the commit go through even if the response
                        // arrives after the activity state was saved, where commit would throw;
                        // the dialog can then be lost on restore.
                        transaction.commitAllowingStateLoss();
                        // Stops after the first unseen entry so dialogs never stack; the rest wait
                        // for the refetch on dismiss.
                        break;
                    }

                }

            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);

            }
        });
        // The QR code content is Base64 text holding ShareModel JSON. It is decoded, parsed with
        // Gson and dispatched by handleParam. Empty content is ignored.
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel qrCodeModel) {
                if (!TextUtils.isEmpty(qrCodeModel.getContent().getContent())) {
                    String result = Base64Util.decodeData(qrCodeModel.getContent().getContent());
                    LLog.d(TAG, result);
                    Gson gson = new Gson();
                    ShareModel shareModel = gson.fromJson(result, new TypeToken<ShareModel>() {
                    }.getType());
                    handleParam(shareModel);
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
            }
        });
        // Depends on handleParam having set mCommodityShareModel before it requested the goods
        // details. Without it the response is dropped, because the dialog needs both the goods and
        // the share data.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
                if (mCommodityShareModel == null) {
                    return;
                }
                ObservedCommodityDialogFragment dialog = ObservedCommodityDialogFragment.newInstance(commodityContentGroupModel, mCommodityShareModel);
                dialog.show(getSupportFragmentManager(), "ObservedCommodityDialogFragment");
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
            }
        });
        // Customer service lookup. Success opens the service chat. A failure whose message
        // contains the "no agent online" text offers a non-cancelable choice to leave feedback
        // instead; any other failure text is shown as a toast.
        mServiceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel baseModel) {
                ServiceChatActivity.intentThere(MainActivity.this, baseModel);
            }

            @Override
            public void getServiceInfosFail(String s) {
                LLog.d(TAG, s);
                if (s.contains("没有客服在线")) {
                    new MaterialDialog.Builder(MainActivity.this)
                            .cancelable(false)
                            .content("没有客服在线，是否留言？")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                                }
                            }).show();
                } else {
                    ToastUtil.showToast(s);
                }
            }
        });
        // Branches on the server's agency certification state. -2 and -1 both offer to fill in the
        // application. 0 means pending review, with a contact-platform button. 1 opens agency
        // management. 2 means rejected, with edit and contact buttons. 3 means the fee is unpaid,
        // and shows a dialog only when payState is 0. Any other state shows nothing.
        mGetAgencyInfoPresenter = new GetAgencyInfoPresenter(new GetAgencyInfoView() {
            @Override
            public void onSuccess(AgencyInfoModel agencyInfoModel) {
                switch (agencyInfoModel.getContent().getState()) {
                    case -2:
                        new MaterialDialog.Builder(MainActivity.this)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AuthAgencyActivity.newIntent(MainActivity.this));
                                    }
                                }).show();
                        break;
                    case -1:
                        // 未申请状态
                        new MaterialDialog.Builder(MainActivity.this)
                                .content("您现在可以申请推广认证，是否马上填写资料？")
                                .positiveText("填写资料")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AuthAgencyActivity.newIntent(MainActivity.this));
                                    }
                                }).show();
                        break;
                    case 0:
                        // 待审核
                        new MaterialDialog.Builder(MainActivity.this)
                                .content("平台正在审核中，请耐心等待。")
                                .positiveText("确定")
                                .neutralText("联系平台")
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Uses the shared static login bean from LauncherActivity
                                        // to get the user id for the service lookup.
                                        mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                                    }
                                }).show();
                        break;
                    case 1:
                        // 审核通过
                        startActivity(AgencyManagerActivity.newIntent(MainActivity.this));
                        break;
                    case 2:
                        // 审核不通过
                        new MaterialDialog.Builder(MainActivity.this)
                                .content("审核不通过")
                                .positiveText("修改认证信息")
                                .negativeText("取消")
                                .neutralText("联系平台")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        startActivity(AuthAgencyActivity.newIntent(MainActivity.this));
                                    }
                                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                            }
                        }).show();
                        break;
                    case 3:
                        // 未支付认证费用
                        if (agencyInfoModel.getContent().getPayState() == 0) {
                            new MaterialDialog.Builder(MainActivity.this)
                                    .content("未支付认证费用")
                                    .positiveText("马上支付")
                                    .negativeText("取消")
                                    .neutralText("修改认证信息")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Opens the payment sheet with the amount and order
                                            // number returned in this same agency response.
                                            PayDialogFragment.newInstance(10, agencyInfoModel.getContent().getAuthMoney(), null,
                                                    agencyInfoModel.getContent().getOrderNo()).show(getSupportFragmentManager(), "PayDialogFragment");
                                        }
                                    }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(AuthAgencyActivity.newIntent(MainActivity.this));
                                }
                            }).show();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
        // Second half of a type 11 share that carried only a numeric user id: it resolves the chat
        // user. A logged-in user sees the profile if already a friend, or the add-friend screen
        // otherwise; anyone else logs in first.
        mGetTimUserByUserIDPresenter = new GetTimUserByUserIDPresenter(new GetTimUserByIDView() {
            @Override
            public void onSuccess(TimUserByUserIDModel model) {
                if (TextUtils.isEmpty(model.getContent())) {
                    ToastUtil.showToast("获取用户信息失败");
                    return;
                }
                // Stored before the login branch so the REQUEST_CODE_ADD_FRIEND result can
                // continue with the same user.
                mAddFriendTimUser = model.getContent();
                if (LoginUtil.isLogin) {
                    // 查看资料
                    if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                        startActivity(ProfileActivity.newIntent(MainActivity.this, mAddFriendTimUser));
                    } else {
                        startActivity(AddFriendActivity.newIntent(MainActivity.this, mAddFriendTimUser));
                    }
                } else {
                    startActivityForResult(LoginActivity.newIntent(MainActivity.this, 1), REQUEST_CODE_ADD_FRIEND);
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                ToastUtil.showToast(message);
            }
        });
        // Checks a shared sale order before opening seller order detail. Merchant id 0 means the
        // owner is not a merchant. An id different from the logged-in user's merchant id means
        // another shop. Otherwise the order opens by its merge order number, with a warning toast
        // when its state is not 1.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel model) {
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(MainActivity.this)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .show();
                } else if (model.getContent().getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    new MaterialDialog.Builder(MainActivity.this)
                            .cancelable(false)
                            .content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .show();
                } else {
                    if (model.getContent().getState() != 1) {
                        ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                    }
                    startActivity(SellerOrderDetailActivity.newIntent(MainActivity.this, model.getContent().getMergeOrderNo()));
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
        // Same ownership checks as the order number path, applied to a merge order; here the state
        // compared with 1 is getMergeState, and the detail screen receives the whole merge order
        // model.
        mFindOrderDetailByMergeOrderNoPresenter = new FindOrderDetailByMergeOrderNoPresenter(new FindOrderDetailByMergeOrderNoView() {
            @Override
            public void onSuccess(AbsBaseModel<MergeShoppingValueModel> model) {
                if (model.getContent().getMerchantID() == 0) {
                    new MaterialDialog.Builder(MainActivity.this)
                            .cancelable(false)
                            .content("结算功能只有商家可用，你可以在“我的” - “切换为卖家”申请成为商家。")
                            .positiveText("确定")
                            .show();
                } else if (model.getContent().getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    new MaterialDialog.Builder(MainActivity.this)
                            .cancelable(false)
                            .content("该订单为其他店铺所有")
                            .positiveText("确定")
                            .show();
                } else {
                    if (model.getContent().getMergeState() != 1) {
                        ToastUtil.showToast("该订单不是待发货状态，请确认订单状态。");
                    }
                    startActivity(SellerOrderDetailActivity.newIntent(MainActivity.this, model.getContent()));
                }
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
            }
        });

        // Starts the chat service on each creation of this activity.
        Intent service = new Intent(this, TIMService.class);
        startService(service);

        // The tabs and pager are built before the upgrade check, because the update callbacks and
        // loadUpdateBugly touch mineFragment, which initPager creates.
        initView();
        Beta.checkUpgrade();
    }

    /**
     * Dispatches a decoded share by type. A null model or type 0 does nothing. Every type except
     * 12 is first stored through PreferenceUtils. Most types check their required Integer ids for
     * null and return quietly when one is missing.
     */
    private void handleParam(ShareModel shareModel) {
        if (shareModel == null || shareModel.getType() == 0) {
            return;
        }
        if (shareModel.getType() != 12) {
            PreferenceUtils.setShareModel(shareModel);
        }
        switch (shareModel.getType()) {
            case 1:
                // Ids are boxed Integers so a field absent from the JSON arrives as null and can
                // be rejected here instead of being passed on as 0.
                Integer commodityID = shareModel.getCommodityDetailsKeyID();
                if (commodityID == null) {
                    return;
                }
                // Kept for the goods details callback, which shows the commodity dialog only when
                // this field is set.
                mCommodityShareModel = shareModel;
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityID);
                break;
            case 2:
                Integer commodityID1 = shareModel.getCommodityDetailsKeyID();
                // A type 2 share also needs a group key; the request itself only uses the
                // commodity id.
                Integer couponRecordKeyID = shareModel.getGroupKeyID();
                if (commodityID1 == null || couponRecordKeyID == null) {
                    return;
                }
                mCommodityShareModel = shareModel;
                mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityID1);
                break;
            case 3:
                Integer merchantID = shareModel.getMerchantID();
                if (merchantID == null) {
                    return;
                }
                ShopDetailsMergeActivity.intentThere(this, merchantID);
                break;
            case 4:
                Integer teacherID = shareModel.getTeacherID();
                Integer courseID = shareModel.getCourseID();
                if (teacherID == null || courseID == null) {
                    return;
                }
                EduVideoPlayActivity.intentThere(this, teacherID, courseID);
                break;
            case 5:
                Integer merchantID1 = shareModel.getMerchantID();
                Integer keyID = shareModel.getKeyID();
                // Both ids must be present, but the video player is opened with keyID alone; type
                // 8 does the same.
                if (merchantID1 == null || keyID == null) {
                    return;
                }
                DingchuangVideoPlayActivity2.intentThere(this, keyID);
                break;
            case 6:
                Integer articleMerchantID = shareModel.getMerchantID();
                Integer articleKeyID = shareModel.getKeyID();
                if (articleMerchantID == null || articleKeyID == null) {
                    return;
                }
                ConsultationDetailsActivity.intentThere(this, articleKeyID, articleMerchantID, 0);
                break;
            case 7:
                Integer preferKeyID = shareModel.getKeyID();
                if (preferKeyID == null) {
                    return;
                }
                ThreePolicyDetailActicity.intentThere(this, preferKeyID);
                break;
            case 8:
                Integer merchantID2 = shareModel.getMerchantID();
                Integer sharedKeyID = shareModel.getKeyID();
                if (merchantID2 == null || sharedKeyID == null) {
                    return;
                }
                DingchuangVideoPlayActivity2.intentThere(this, sharedKeyID);
                break;
            case 9:
                // The UUID is stored before the login check so handleAgencyGroupUUID can read it
                // again after REQUEST_CODE_AGENCY_GROUP_UUID returns.
                mAgencyGroupUUID = shareModel.getAgencyGroupUUID();
                if (mAgencyGroupUUID == null) {
                    return;
                }
                if (LoginUtil.isLogin) {
                    handleAgencyGroupUUID();
                } else {
                    startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_AGENCY_GROUP_UUID);
                }
                break;
            case 10:

                break;
            case 11:
                // 加好友
                mAddFriendTimUser = shareModel.getTimUser();
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    mGetTimUserByUserIDPresenter.getTimUserByUserID(shareModel.getUserID() + "");
                    return;
                }
                if (LoginUtil.isLogin) {
                    // 查看资料
                    if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                        ProfileActivity.navToProfile(this, mAddFriendTimUser);
                    } else {
                        startActivity(AddFriendActivity.newIntent(this, mAddFriendTimUser));
                    }
                } else {
                    startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_ADD_FRIEND);
                }
                break;
            case 12:
                // 活动的发货订单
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
                    startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                }
                break;
            case 13:
                ToastUtil.showToast("好友给你分享了农卷风 app");
                break;
            case 14:
                int detaisKeyID = shareModel.getDetaisKeyID();
                if (detaisKeyID == 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startActivity(EinsteinNativeChannelActivity.newIntent(this));
                    return;
                }
                String one_commodity = "njf://njf.com/einstein/details?detailsKeyID=" + detaisKeyID + "&addressKeyID=" +
                        shareModel.getAddressKeyID() + "&shareWhere=" + shareModel.getShareWhere();
                startActivity(EinsteinNativeChannelActivity.newIntent(this, one_commodity));
                break;
            case 15:
                // Zero means the id is missing; the default screen opens instead of the dynamic
                // route.
                int userID = shareModel.getUserID();
                if (userID == 0) {
                    ToastUtil.showToastDebug("解析数据失败");
                    startActivity(EinsteinNativeChannelActivity.newIntent(this));
                    return;
                }
                startActivity(EinsteinNativeChannelActivity.newIntent(this, "njf://njf.com/einstein/dynamic?userID=" + userID));
                break;
            case 16:
                String home = "njf://njf.com/einstein/home";
                startActivity(EinsteinNativeChannelActivity.newIntent(this, home));
                break;
            default:
                LLog.d(TAG, "没有解析出 ShareModel 数据");
                break;
        }

    }

    /**
     * Decides what a group invitation leads to. A user whose isHideAgency is 0 is offered contact
     * with the platform. A user whose isAgency is 0 gets the certification state dialog from
     * GetAgencyInfoPresenter. A logged-out user goes to login. Otherwise the create-group screen
     * opens with mAgencyGroupUUID.
     */
    private void handleAgencyGroupUUID() {
        // 1、判断用户是否已经申请过推广认证
        if (LauncherActivity.userBean.getContent().getIsHideAgency() == 0) {
            // 没有申请推广认证，马上申请
            new MaterialDialog.Builder(this)
                    .content("你还没有申请推广认证，是否马上申请？")
                    .autoDismiss(true)
                    .cancelable(false)
                    .positiveText("联系平台")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                        }
                    }).show();
        } else {
            if ((LauncherActivity.userBean != null && LauncherActivity.userBean.getContent().getIsAgency() == 0)) {
                mGetAgencyInfoPresenter.getAgencyInfo();
                return;
            }
            // 2、判断用户是否 登录
            if (!LoginUtil.isLogin) {
                startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN);
                return;
            }
            // 3、跳转分销商申请页面
            startActivity(AgencyCreateGroupActivity.newIntent(MainActivity.this, mAgencyGroupUUID));

        }
    }

    /**
     * Results are forwarded to the share SDK before the RESULT_OK check, so it sees cancelled
     * results too. Each code then resumes the step that was waiting for login, using the field
     * stored before login started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_AGENCY_GROUP_UUID:
                handleAgencyGroupUUID();
                break;
            case REQUEST_CODE_AGENCY_GROUP_UUID_LOGIN:
                // 用户已登录，跳转申请页面
                switch (data.getIntExtra(EXTRA_TYPE, 1)) {
                    case 1:
                        if (LauncherActivity.userBean != null && LauncherActivity.userBean.getContent().getIsAgency() == 0) {
                            mGetAgencyInfoPresenter.getAgencyInfo();
                            break;
                        }
                        startActivity(AgencyCreateGroupActivity.newIntent(MainActivity.this, mAgencyGroupUUID));
                        break;
                    case 2:
                        mServiceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                        break;

                }
                break;
            case REQUEST_CODE_AGENCY_INVITE_UUID:
                if (LauncherActivity.userBean == null || LauncherActivity.userBean.getContent().getHasInviter() != 0) {
                    new MaterialDialog.Builder(this)
                            .content("您已经填写过邀请码，不能重复关联了。")
                            .positiveText("确定")
                            .show();
                    return;
                }

                break;
            // If the user is still not logged in, login starts again with the same code, so the
            // lookup runs only once a login succeeds.
            case REQUEST_CODE_ACTIVITY_SALE_ORDER:
                if (LoginUtil.isLogin) {
                    if (!TextUtils.isEmpty(mActivitySaleMergeOrderNo)) {
                        mFindOrderDetailByMergeOrderNoPresenter.findMerchantOrderDetailByMergeOrderNo(mActivitySaleMergeOrderNo);
                    } else {
                        mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(mActivitySaleOrderNo);
                    }
                } else {
                    startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_ACTIVITY_SALE_ORDER);
                }
                break;
            case REQUEST_CODE_ADD_FRIEND:
                // Empty when the login was started before the chat user was known; a toast is
                // shown and nothing opens.
                if (TextUtils.isEmpty(mAddFriendTimUser)) {
                    ToastUtil.showToast("暂时没有用户信息");
                    return;
                }
                if (FriendshipInfo.getInstance().isFriend(mAddFriendTimUser)) {
                    startActivity(ProfileActivity.newIntent(this, mAddFriendTimUser));
                } else {
                    startActivity(AddFriendActivity.newIntent(this, mAddFriendTimUser));
                }
                break;
        }


    }

    /**
     * Runs three independent checks on the incoming intent: return to the first tab, forced
     * logout, and opening a chat. A single intent can trigger more than one of them.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LLog.d("onNewIntent", "onNewIntent");
        int backtoMain_key = intent.getIntExtra(BACKTOMAIN_KEY, 0);
        if (backtoMain_key == backtoMain) {
            LLog.d("onNewIntent", "回到");
            mViewPager.setCurrentItem(0);
            initSelect(0);
        }
        // Forced logout. It switches to tab 0, clears the stored user and device token, hides the
        // cart badge, and reshows the dialog (dismissing an earlier instance first). The mine and
        // message tabs are then reset to logged-out and zero unread.
        int bestolen_key = intent.getIntExtra(BESTOLEN_KEY, 0);
        if (bestolen_key == MainActivity.bestolen) {
            mViewPager.setCurrentItem(0);
            initSelect(0);
            LoginUtil.clearUserInfo();
            if (clearDevideTokenPresenter == null) {
                clearDevideTokenPresenter = new ClearDevideTokenPresenter(this);
            }
            clearDevideTokenPresenter.clearDevideToken();

            mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            if (bestolenDialgFragment == null) {
                bestolenDialgFragment = new BestolenDialgFragment();
            } else {
                bestolenDialgFragment.dismiss();
            }
            bestolenDialgFragment.show(getSupportFragmentManager(), "bestolenDialgFragment");
            mineFragment.changeLoginoutState();
            mMessageManagerFragment.setRedPoint(0, 0, 0);
        }
        String identify = intent.getStringExtra(EXTRA_IDENTIFY);
        TIMConversationType type = TIMConversationType.Invalid;
        // Opens a chat only with a non-empty identifier and a non-default type, and only when
        // logged in. The messages tab is selected first. A type other than TYPE_C2C or TYPE_GROUP
        // leaves the conversation type Invalid.
        if (!TextUtils.isEmpty(identify) && intent.getIntExtra(EXTRA_TYPE, TYPE_DEFAULT) != TYPE_DEFAULT) {
            if (!LoginUtil.isLogin) {
                return;
            }
            mViewPager.setCurrentItem(2);
            initSelect(2);
            switch (intent.getIntExtra(EXTRA_TYPE, TYPE_DEFAULT)) {
                case TYPE_C2C:
                    type = TIMConversationType.C2C;
                    break;
                case TYPE_GROUP:
                    type = TIMConversationType.Group;
                    break;
            }
            ChatActivity.navToChat(this, identify, type);
        }
    }

    /**
     * Detaches every presenter so late responses do not reach callbacks that touch unbound views.
     * The handler's pending reset message is removed as well. clearDevideTokenPresenter is created
     * only on forced logout, hence its null check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (clearDevideTokenPresenter != null) {
            clearDevideTokenPresenter.detachPresenter();
        }
        mGetAnnouncementPresenter.detachPresenter();
        mGetQRCodePresenter.detachPresenter();
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetMyCartNumPresenter.detachPresenter();
        mServiceInfosPresneter.detachPresenter();
        mGetAgencyInfoPresenter.detachPresenter();
        mGetTimUserByUserIDPresenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        mFindOrderDetailByMergeOrderNoPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * One EventBus handler for three message strings. A login refreshes the cart count,
     * FINISHMAINACTIVITY_ACTION hides the cart badge and finishes, and an upgrade check success
     * refreshes the update badge.
     */
    @Subscribe
    public void finishThis(FirstEvent event) {
        if (event.getmMsg().equals("LOGIN_STATUS")) {
            mGetMyCartNumPresenter.getMyCartNum();
        }
        if (event.getmMsg().equals("FINISHMAINACTIVITY_ACTION")) {
            mUnreadMsgNumberShoppingCart.setVisibility(View.GONE);
            finish();
        }
        if (event.getmMsg().equals("on_check_upgrade_success")) {
            loadUpdateBugly();
        }
    }

    /**
     * Tab buttons: the cart and messages tabs require login and open LoginActivity otherwise. The
     * fifth button does not change the pager page.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        fragments = new ArrayList<>();
        initPager();
        homeOneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
                initSelect(0);
            }
        });
        homeTwoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin) {
                    mViewPager.setCurrentItem(1);
                    initSelect(1);
                } else {
                    LoginActivity.intentThere(MainActivity.this);
                }
            }
        });
        homeThreeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin) {
                    mViewPager.setCurrentItem(2);
                    initSelect(2);
                } else {
                    LoginActivity.intentThere(MainActivity.this);
                }

            }
        });
        homeFoureImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(3);
                initSelect(3);
            }
        });
        mHomeFiveImg0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSelect(4);
            }
        });

    }

    /**
     * Index matches the page order set in initPager. Tab 3 also copies the mine badge visibility
     * into mineFragment. Index 4 leaves the icons alone and opens the Flutter channel activity.
     */
    private void initSelect(int index) {
        if (index == 0) {
            homeOneImg.setImageDrawable(getResources().getDrawable(R.drawable.home_one));
            homeTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.home_two_un));
            homeThreeImg.setImageDrawable(getResources().getDrawable(R.drawable.home_three_un));
            homeFoureImg.setImageDrawable(getResources().getDrawable(R.drawable.home_four_un));
        } else if (index == 1) {
            homeOneImg.setImageDrawable(getResources().getDrawable(R.drawable.home_one_un));
            homeTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.home_two));
            homeThreeImg.setImageDrawable(getResources().getDrawable(R.drawable.home_three_un));
            homeFoureImg.setImageDrawable(getResources().getDrawable(R.drawable.home_four_un));
        } else if (index == 2) {
            homeOneImg.setImageDrawable(getResources().getDrawable(R.drawable.home_one_un));
            homeTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.home_two_un));
            homeThreeImg.setImageDrawable(getResources().getDrawable(R.drawable.home_three));
            homeFoureImg.setImageDrawable(getResources().getDrawable(R.drawable.home_four_un));
        } else if (index == 3) {
            homeOneImg.setImageDrawable(getResources().getDrawable(R.drawable.home_one_un));
            homeTwoImg.setImageDrawable(getResources().getDrawable(R.drawable.home_two_un));
            homeThreeImg.setImageDrawable(getResources().getDrawable(R.drawable.home_three_un));
            homeFoureImg.setImageDrawable(getResources().getDrawable(R.drawable.home_four));
            mineFragment.showUpdateBadge(mTextViewBadgeMine.getVisibility() == View.VISIBLE);
        } else if (index == 4) {
            //跳转
            startActivity(EinsteinNativeChannelActivity.newIntent(this));
        }
    }

    /**
     * First back press: set isExit, show a toast, and schedule the reset 2000 ms later. A second
     * press within that window starts the home screen instead of finishing, so this activity stays
     * alive. super is skipped for the back key in both branches.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                ToastUtil.showToast("再按一次返回键退出农卷风");
                handler.sendEmptyMessageDelayed(QUITE_APP, 2000);
                return false;
            } else {
                Intent mHomeIntent = new Intent(Intent.ACTION_MAIN);
                mHomeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mHomeIntent.addCategory(Intent.CATEGORY_HOME);
                // 回到home，相当于突然消失
                startActivity(mHomeIntent);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each return to this screen wakes the external notification service, refreshes the update
     * badge, requests announcements and inspects the clipboard.
     */
    @Override
    protected void onResume() {
        super.onResume();
        wakeBroilerService();
        loadUpdateBugly();
        getAnnouncement();
        getClipboardInfo();
    }

    /**
     * Handles a copied share link once. A clip whose label already contains "njf" was handled
     * before and is skipped. Only text containing "/njf/t.html" is accepted; it is written back
     * under an "njf" label, so the next resume skips it. Its "s" parameter is Base64-decoded to an
     * integer id for the QR code lookup.
     */
    private void getClipboardInfo() {
        if (mClipboardManager == null) {
            mClipboardManager = ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE));
        }
        if (mClipboardManager == null) {
            return;
        }
        if (!mClipboardManager.hasPrimaryClip()) {
            return;
        }
        // String.valueOf turns a null label into the text "null", so a missing label does not
        // throw here.
        if (String.valueOf(mClipboardManager.getPrimaryClipDescription().getLabel()).contains("njf")) {
            return;
        }
        ClipData primaryClip = mClipboardManager.getPrimaryClip();
        if (primaryClip == null || primaryClip.getItemCount() <= 0 || TextUtils.isEmpty(primaryClip.getItemAt(0).getText()
                )) {
            return;
        }
        ClipData.Item item = primaryClip.getItemAt(0);
        LLog.d(TAG, "mClipboardManager" + item.getText());
        if (item.getText().toString().contains("/njf/t.html")) {
            //重新写入带 njf 标签的同一内容，下次不再重复处理
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("njf clip clear", primaryClip.getItemAt(0).getText()));
        } else {
            return;
        }
        String queryParameter = Uri.parse(item.getText().toString()).getQueryParameter("s");
        if (!TextUtils.isEmpty(queryParameter)) {
            try {
                // Decoding then parsing checks that the payload is a whole number before the
                // request is sent; a bad payload throws and is caught, so no request is made.
                mGetQRCodePresenter.getQRCode(Integer.parseInt(Base64Util.decodeData(queryParameter)) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void getAnnouncement() {
        mGetAnnouncementPresenter.getAnnouncement();
    }

    /**
     * Starts a service in another package through a fixed explicit component. Any exception thrown
     * by startService is caught and printed, so a missing package or a refused start does not
     * crash the resume.
     */
    private void wakeBroilerService() {
        try {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.lornera.broiler", "com.lornera.broiler.service.NotificationService");
            intent.setComponent(cn);
            startService(intent);
            LLog.d(TAG, "start android.intent.action.com.njf2016.NOTIFICATION_SERVICE service");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If Bugly's Beta already holds upgrade info, the mine badge is shown. Otherwise the badge is
     * hidden and the app's own update endpoint is asked instead.
     */
    private void loadUpdateBugly() {
        mIsCheckedForUpdatesFirst = true;
        if (Beta.getUpgradeInfo() != null) {
            mTextViewBadgeMine.setVisibility(View.VISIBLE);
            mineFragment.showUpdateBadge(true);
        } else {
            mTextViewBadgeMine.setVisibility(View.GONE);
            mineFragment.showUpdateBadge(false);
            checkUpdateStandard();
        }
    }

    /**
     * Builds whose version name contains "beta" or "local" skip this check. Others post the
     * current version code with tag "2" and let UpdateAppManager show its dialog. Cancelling that
     * dialog leaves the mine badge visible.
     */
    private void checkUpdateStandard() {
        if (CheckUpdateUtil.getCurrentVersionName(MainActivity.this).contains("beta") || CheckUpdateUtil.getCurrentVersionName(MainActivity.this).contains("local")) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("versionNo", CheckUpdateUtil.getCurrentVersionCode(MainActivity.this) + "");
        params.put("tag", "2");

        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(this)
                //必须设置，实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                //必须设置，更新地址
                .setUpdateUrl(Constants.BASE_URL + "newVersionUpdate/newVersionUpdate.do")
                //处理errorController()方法中回调
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setParams(params)
                .setTopPic(R.drawable.update_pic)
                .setThemeColor(getResources().getColor(R.color.theme_bg_red_right))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                        mTextViewBadgeMine.setVisibility(View.VISIBLE);
                        mineFragment.showUpdateBadge(true);
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {

                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        LLog.d(TAG, "UpdateAppBean " + json);

                        // Maps the server's version model into UpdateAppBean. State 0 means no
                        // update, 1 an optional update, and 2 a forced one with its own title. Any
                        // other state leaves the update flag unset.
                        NewVersionUpdateModel versionUpdateModel = new Gson().fromJson(json, NewVersionUpdateModel.class);
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        updateAppBean
                                //（必须）新版本号，
                                .setNewVersion(versionUpdateModel.getContent().getVersionName())
                                //（必须）下载地址
                                .setApkFileUrl(versionUpdateModel.getContent().getInstallUrl())
                                //（必须）更新内容
                                .setUpdateLog(versionUpdateModel.getContent().getChangelog())
                                //大小，不设置不显示大小，可以不设置
                                .setTargetSize(CheckUpdateUtil.convertFileSizeWithKB(versionUpdateModel.getContent().getSize() * 1024L))
                                //设置md5，可以不设置
                                .setNewMd5(MD5Utils.md5(versionUpdateModel.getContent().toString()));
                        if (versionUpdateModel.getContent().getState() == 0) {
                            // 不更新
                            updateAppBean.setUpdate("No");
                        } else if (versionUpdateModel.getContent().getState() == 1) {
                            // 更新不强制
                            updateAppBean.setUpdate("Yes");
                        } else if (versionUpdateModel.getContent().getState() == 2) {
                            // 强制更新
                            updateAppBean.setUpdate("Yes");
                            updateAppBean.setConstraint(true);
                            updateAppBean.setUpdateDefDialogTitle(String.format("请更新%s版本", versionUpdateModel.getContent().getVersionName()));
                        }
                        return updateAppBean;
                    }

                    @Override
                    public void onBefore() {
                        //版本检查开始
                    }

                    @Override
                    public void onAfter() {
                        //版本检查结束
                        mIsCheckedForUpdatesFirst = true;
                    }

                    // Shows the library's update dialog; noNewApp below hides the badge when the
                    // server reports no update.
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void noNewApp(String error) {
                        mTextViewBadgeMine.setVisibility(View.GONE);
                        mineFragment.showUpdateBadge(false);
                    }
                });
    }

    private boolean checkFlavors(String apkFileUrl) {
        if (apkFileUrl.contains("force")) {
            return true;
        }
        if (CheckUpdateUtil.getCurrentVersionName(MainActivity.this).contains("beta") || CheckUpdateUtil.getCurrentVersionName(MainActivity.this).contains("local")) {
            return true;
        }
        if (apkFileUrl.contains("beta")) {
            return apkFileUrl.contains("local");
        } else {
            return true;
        }
    }


    /**
     * The list order fixes the tab indexes: 0 home, 1 cart, 2 messages, 3 mine. initSelect,
     * onNewIntent and EXTRA_BROILER_WANT_TO all rely on this mapping. An offscreen limit of size -
     * 1, which is 3, keeps every page attached once created instead of letting the state adapter
     * destroy distant pages.
     */
    private void initPager() {
        homeFragment = new HomeFullScreenFragment();
        shoppingCartFragment = ShoppingCartMergeFragment.newInstance(false);
        mMessageManagerFragment = MessageManagerFragment.newInstance(false);
        mineFragment = new MineFragment();
        shoppingCartFragment.setCallbacks(new ShoppingCartMergeFragment.Callbacks() {
            @Override
            public void onShoppingCartNumberRefresh(int number) {
                // The callback can arrive after unbind has cleared the bound views; a null view is
                // skipped.
                if (mUnreadMsgNumberShoppingCart == null) {
                    return;
                }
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
        mMessageManagerFragment.setUnreadMsgNumLisenter(new MessageManagerFragment.UnreadMsgNumLisenter() {
            @Override
            public void getUnreadMsgNum(int unreadNum) {
                setBadger(unreadNum, false);
            }
        });
        fragments.add(homeFragment);
        fragments.add(shoppingCartFragment);
        fragments.add(mMessageManagerFragment);
        fragments.add(mineFragment);
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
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
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping keeps the tab icons in step with the page, the same way taps do.
            @Override
            public void onPageSelected(int i) {
                initSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Updates the launcher badge from mBadgerNumber and the message tab counter from unreadNum.
     * For example, setBadger(120, false) sets the launcher count to 120 and the tab text to "99+".
     * A count of 0 or below removes the launcher badge and hides the counter.
     */
    private void setBadger(int unreadNum, boolean add) {
        if (add) {
            mBadgerNumber++;
        } else {
            mBadgerNumber = unreadNum;
        }
        if (mBadgerNumber > 0) {
            ShortcutBadger.applyCount(this, mBadgerNumber);
            unreadMsgNumberMessage.setVisibility(View.VISIBLE);
            if (unreadNum > 99) {
                unreadMsgNumberMessage.setText("99+");
            } else {
                if (unreadNum == 0) {
                    unreadMsgNumberMessage.setVisibility(View.GONE);
                }
                unreadMsgNumberMessage.setText(unreadNum + "");
            }
        } else {
            ShortcutBadger.removeCount(this);
            unreadMsgNumberMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Called once the home fragment's view is ready. A logged-in user has the cart count fetched
     * and lands on the requested tab. A logged-out user is moved only for tab 0 or 3, matching the
     * login guard on tabs 1 and 2; for example, want_to 2 leaves the pager where it is.
     */
    @Override
    public void onInitViewed() {
        if (LoginUtil.isLogin) {
            mGetMyCartNumPresenter.getMyCartNum();
            mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0));
            initSelect(getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0));
        } else {
            int want_to = getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0);
            if (want_to == 0 || want_to == 3) {
                mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0));
                initSelect(getIntent().getIntExtra(EXTRA_BROILER_WANT_TO, 0));
            }
        }
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void clearDevideTokenSuccess(BaseModel baseModel) {

    }

    @Override
    public void clearDevideTokenFail(String fail) {

    }
}
