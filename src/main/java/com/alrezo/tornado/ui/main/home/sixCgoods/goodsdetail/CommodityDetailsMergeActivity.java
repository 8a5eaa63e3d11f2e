/*
 * Displays one commodity's detail screen: the commodity model is loaded by goods ID or by
 * commodity key ID through presenters, unless a whole model arrives as an intent extra. initData
 * then hands that model to three tab fragments (goods info, detail, comments) and to a bottom
 * button fragment. mCommodityContentGroupModel is the shared state: it stays null until loaded,
 * and most handlers check it before acting. Actions that need a login open the login screen with a
 * request code, and onActivityResult replays the action on success. The file also manages the
 * fading title bar, the group-buy join flow, QR and cover sharing, and live-start and live-end
 * messages.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ItemTitlePagerAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetGroupBuyInfoView;
import com.alrezo.tornado.contract.GetMyCartNumView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupInfoModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetGroupBuyInfoPresenter;
import com.alrezo.tornado.presenter.GetMyCartNumPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.ui.base.BaseBroadcastActivity;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.commomview.SharePinDanDialogFragment;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.loginAndRegister.LoginActivity;
import com.alrezo.tornado.ui.main.MainActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.BaseExpressTemplateDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsCommentMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsDetailMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsInfoMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.BottomButtonMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.JoinPersonGroupDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SelectSpecificationDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity.ShareCommodityMergeDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.collection.GoodsUnExist;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.SellerNoticeActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.NoScrollViewPager;
import com.alrezo.tornado.view.ScaleTransitionPagerTitleView;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.tencent.TIMCustomElem;
import com.umeng.socialize.UMShareAPI;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements GoodsInfoMergeFragment.Callbacks so the goods tab can report scroll offset, pull
 * direction, sale-stage changes, share, join-group, favourite and contact requests here;
 * BaseBroadcastActivity supplies the live-message hooks overridden near the end.
 */
public class CommodityDetailsMergeActivity extends BaseBroadcastActivity implements GoodsInfoMergeFragment.Callbacks {
    private static final String TAG = CommodityDetailsMergeActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate. A non-zero GOODS_ID takes priority over
     * COMMODITY_DETAILS_KEY_ID, and JOIN_GROUP_KEY_ID is read only in that goods-ID branch.
     */
    private static final String GOODS_ID = "goods_id";
    private static final String COMMODITY_DETAILS_KEY_ID = "commodity_details_key_id";
    private static final String JOIN_GROUP_KEY_ID = "join_group_key_id";

    /**
     * GOODS_IMAGE, GOODS_IMAGE_BITMAP, GOODS_PRICE and GOODS_NAME paint the placeholder before the
     * model loads; GOODS_MODEL carries a serialized model that lets the screen skip the network
     * load; SALE_TYPE is passed to the goods-info fragment.
     */
    private static final String GOODS_IMAGE = "goods_Image";
    private static final String GOODS_IMAGE_BITMAP = "goods_image_bitmap";
    private static final String GOODS_PRICE = "goods_price";
    private static final String GOODS_NAME = "goods_name";
    private static final String GOODS_MODEL = "goods_model";
    private static final String SHOW_TRUCK = "show_truck";
    private static final String SALE_TYPE = "sale_type";

    /**
     * Request codes for startActivityForResult. Most mark an action that was blocked because the
     * user was not logged in; onActivityResult matches the code and replays that action, so the
     * values only need to differ from each other.
     */
    public static final int REQUEST_CODE_LOGIN = 1023;
    public static final int REQUEST_CODE_ADD_CART = 1024;
    public static final int REQUEST_CODE_ON_SALE_CONFIRM = 1025;
    public static final int REQUEST_CODE_PRE_SALE_CONFIRM = 1026;
    public static final int REQUEST_CODE_START_GROUP = 1027;
    public static final int REQUEST_CODE_GOODS_FAVOUR = 1028;
    public static final int REQUEST_CODE_JOIN_GROUP = 1029;
    public static final int REQUEST_CODE_REPORT = 1030;
    public static final int REQUEST_CODE_CONNECTION_NJF = 1031;
    private static final int REQUEST_CODE_MESSAGE = 1032;
    private static final int REQUEST_CODE_CONNECTION_COMMODITY = 1033;
    public static final int REQUEST_CODE_JOIN_PERSON_GROUP = 1034;
    public static final int REQUEST_CODE_ACTIVITY_SALE_CONFIRM = 1035;
    public static final int REQUEST_CODE_ADD_ADDRESS = 1036;
    private static final String AGENCY_UUID = "agency_uuid";
    /**
     * Message text carried by a FirstEvent; getMyCartNum matches it to refresh the cart badge. It
     * is public, so code outside this class can post the same event.
     */
    public static final String GET_SHOPPING_CART_NUMBER_CHANGE_ACTION = "GET_SHOPPING_CART_NUMBER_CHANGE_ACTION";
    /**
     * Tag attached to the immersion bar set up in initImmersionBar.
     */
    public static final String COMMODITY_DETAIL_STATUS_ID = "commodity_detail_status_id";
    /**
     * ButterKnife fills these view fields during ButterKnife.bind in onCreate, so none of them may
     * be used before that call; mUnbinder releases them in onDestroy.
     */
    @BindView(R.id.rlayout_root)
    RelativeLayout rlayoutRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.ll_title_root)
    LinearLayout llTitleRoot;
    @BindView(R.id.frame_layout_title)
    FrameLayout mFrameLayoutTitle;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    private Unbinder mUnbinder;
    @BindView(R.id.vp_content)
    NoScrollViewPager mViewPagerContent;
    @BindView(R.id.view_top_title_bg)
    View mViewTopTitleBg;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;
    @BindView(R.id.relative_layout_title_share)
    RelativeLayout mRelativeLayoutTitleShare;
    @BindView(R.id.linear_layout_login_tip)
    LinearLayout mLinearLayoutLoginTip;
    @BindView(R.id.text_view_login_tip)
    TextView mTextViewLoginTip;
    @BindView(R.id.image_view_close_login_tip)
    ImageView mImageViewCloseLoginTip;
    @BindView(R.id.relative_layout_group_buy_broadcast)
    RCRelativeLayout mRelativeLayoutGroupBuyBroadcast;
    @BindView(R.id.image_view_group_buy_user)
    ImageView mImageViewGroupBuyUser;
    @BindView(R.id.text_view_group_buy_message)
    TextView mTextViewGroupBuyMessage;
    /**
     * The "outside" back, share and menu buttons float over the image while the title bar is
     * transparent; their alpha is always set to 1 minus the title alpha, so one set fades in as
     * the other fades out.
     */
    @BindView(R.id.title_back_outside)
    RelativeLayout mTitleBackOutside;
    @BindView(R.id.relative_layout_title_share_outside)
    RelativeLayout mRelativeLayoutTitleShareOutside;
    @BindView(R.id.title_right_outside)
    RelativeLayout mTitleRightOutside;
    /**
     * The mask gets the status-bar height in onCreate; the three views below it show the
     * placeholder image, price and name taken from intent extras.
     */
    @BindView(R.id.view_init_status_bar_mask)
    View mViewInitStatusBarMask;
    @BindView(R.id.image_view_init_goods_image)
    ImageView mImageViewInitGoodsImage;
    @BindView(R.id.text_view_init_commodity_price)
    TextView mTextViewInitCommodityPrice;
    @BindView(R.id.text_view_init_commodity_name)
    TextView mTextViewInitCommodityName;
    /**
     * mLinearLayoutHint wraps the loading placeholder and is hidden at the end of initData;
     * mTextViewAgainInit is the retry button, made visible when a detail load fails.
     */
    @BindView(R.id.linear_layout_hint)
    LinearLayout mLinearLayoutHint;
    @BindView(R.id.text_view_again_init)
    TextView mTextViewAgainInit;
    @BindView(R.id.relative_layout_tool_bar_container)
    RelativeLayout mRelativeLayoutToolBarContainer;
    @BindView(R.id.relative_layout_index_title)
    RelativeLayout mRelativeLayoutIndexTitle;
    /**
     * Red dot shown when the merchant has a notice not yet marked as read; it is cleared when the
     * notice menu entry is opened.
     */
    @BindView(R.id.view_merchant_notice)
    View mViewMerchantNotice;

    /**
     * Each presenter is created in onCreate with an anonymous view callback and detached in
     * onDestroy, so its callbacks do not reach this activity after destruction.
     */
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;
    private ServiceInfosPresneter serviceInfosPresneter;
    private GetGroupBuyInfoPresenter mGetGroupBuyInfoPresenter;

    /**
     * Built on the first menu click and then reused, so later edits to beanChoice must be pushed
     * to it with setChoiceMenuBeans.
     */
    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private JumpToContactUtil jumpToContactUtil;
    private BottomButtonMergeFragment mBottomButtonFragment;

    private SelectSpecificationDialogFragment mSelectSpecificationDialogFragment;
    private GetMyCartNumPresenter getMyCartNumPresenter;
    /**
     * Set from the intent when no goods ID is given, then overwritten from the loaded model in
     * initData; onCheckBreakCondition compares incoming live messages against it.
     */
    public int mCommodityDetailsKeyID;
    /**
     * Holds the five menu entries added in initView. Their order must match the pos branches in
     * clickright; index 3 is replaced to toggle the notice flag.
     */
    private List<ChoiceMenuBean> beanChoice = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Last pull direction reported by onPullChange; when true, onBackPressed scrolls the goods tab
     * to the top instead of leaving.
     */
    private boolean mPullUp;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * When non-zero, getGoodsDetail loads by goods ID rather than by commodity key ID.
     */
    private int mGoodsId;
    /**
     * 店铺ID
     */
    public int merchantID;

    /**
     * SALE_TYPE extra, 0 when absent, passed to GoodsInfoMergeFragment.newInstance.
     */
    private int mWantSaleType;
    private MyLoadingDialog myLoadingDialog;

    /**
     * 商品详情模型数据
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Created in initView in tab order 0, 1, 2, matching the titles given to the pager adapter.
     */
    private GoodsInfoMergeFragment mGoodsInfoFragment;
    private GoodsDetailMergeFragment mDetailMergeFragment;
    private GoodsCommentMergeFragment mGoodsCommentMergeFragment;
    /**
     * Sale stage set by the three onActivitySale callbacks (0 before, 1 started, 2 ended). It is
     * passed to the bottom fragment and to each new specification dialog, and starts at 0.
     */
    private int mActivitySaleState;
    /**
     * Read from SHOW_TRUCK (default false) and passed to the bottom fragment in
     * initBottomFragment.
     */
    public boolean mShowTruck;
    /**
     * Title opacity derived from the goods tab's scroll position, in the range 0 to 1; page
     * scrolling and pull animations use it as the floor value.
     */
    private float mAlphaY;
    /**
     * Group-buy key to join. It comes from the intent or is recorded before a login redirect, so
     * the join can be requested again in onActivityResult.
     */
    private int mJoinGroupKeyId;
    /**
     * True only when the screen opened with a non-zero join key; it forces the join dialog to
     * appear once and is then cleared.
     */
    private boolean outsideWantToJoinGroup;

    @OnClick(R.id.title_back)
    void clickback() {
        // Routes through onBackPressed so the title back button unwinds in the same steps as the
        // hardware back key.
        onBackPressed();
    }

    @OnClick(R.id.title_right)
    void clickright() {
        if (mRecyclerViewPopMenu == null) {
            // The menu keeps its own reference to beanChoice, which was filled in initView before
            // any click could happen.
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(this, beanChoice, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int pos) {
                    // pos follows beanChoice order: 0 home, 1 messages, 2 report, 3 seller notice,
                    // 4 contact platform.
                    if (pos == 0) {
                        // Opens the main screen and closes this one, so back from home does not
                        // return here.
                        startActivity(MainActivity.newIntent(CommodityDetailsMergeActivity.this));
                        finish();
                    } else if (pos == 1) {
                        if (LoginUtil.isLogin) {
                            startActivity(new Intent(CommodityDetailsMergeActivity.this, MessageManagerActivity.class));
                        } else {
                            // Not logged in: REQUEST_CODE_MESSAGE makes onActivityResult open the
                            // message manager once login succeeds.
                            startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_MESSAGE);
                        }
                    } else if (pos == 2) {
                        if (LoginUtil.isLogin) {
                            reportCommodity();
                        } else {
                            // Not logged in: REQUEST_CODE_REPORT makes onActivityResult call
                            // reportCommodity after login.
                            startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), CommodityDetailsMergeActivity.REQUEST_CODE_REPORT);
                        }
                    } else if (pos == 3) {
                        // merchantID is only set from the model in initData, so the notice cannot
                        // be opened before the model loads.
                        if (mCommodityContentGroupModel != null) {
                            SellerNoticeActivity.intentThere2(CommodityDetailsMergeActivity.this, LauncherActivity.userBean.getContent().getUserID(), merchantID, false);
                            // Opening the notice hides the red dot and rewrites entry 3 with its
                            // flag set to false, so the menu badge clears as well.
                            mViewMerchantNotice.setVisibility(View.GONE);
                            beanChoice.set(3, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, false));
                            recyclerViewPopMenu.setChoiceMenuBeans(beanChoice);
                        } else {
                            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
                        }
                    } else if (pos == 4) {
                        if (LoginUtil.isLogin) {
                            // The loading dialog stays up until serviceInfosPresneter reports
                            // success or failure, and both callbacks close it.
                            myLoadingDialog.showDialog();
                            serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                        } else {
                            // Not logged in: REQUEST_CODE_CONNECTION_NJF makes onActivityResult
                            // repeat this service request after login.
                            startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_CONNECTION_NJF);
                        }
                    }
                }
            });
        }
        mRecyclerViewPopMenu.showPopupWindow(titleRight);
    }

    private void shareCommodity() {
        if (mCommodityContentGroupModel == null) {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
            return;
        }
        // State 4 is the preview state named in the toast; onResume also returns early for it.
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState() == 4) {
            ToastUtil.showToast("预览商品不能分享");
            return;
        }
        if (mCommodityContentGroupModel != null) {
            // A ShareModel of type 1 carrying the key ID is turned into a string and sent to
            // generate a QR source; the loading dialog is closed in that presenter's callbacks,
            // where the share sheet is opened.
            myLoadingDialog.showDialog();
            ShareModel model = new ShareModel(1);
            model.setCommodityDetailsKeyID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
            mGenerateQRCodeSourcePresenter.generateQRCode(model.toString());
        } else {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
        }
    }

    public static Intent newIntent(Context context, int goodId, int joinGroupKeyId) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodId);
        intent.putExtra(JOIN_GROUP_KEY_ID, joinGroupKeyId);
        // Returns an intent for EinsteinNativeChannelActivity whose route URI carries the goods ID
        // as the goodsID query value.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?goodsID=" + goodId);
    }

    public static Intent newIntent(Context context, String goodsImage, String goodsPrice, String goodsName, int goodId) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodId);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        // The route URI carries goodsID and appends the image string as tagImg.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?goodsID=" + goodId + "&tagImg=" + goodsImage);
    }

    @Deprecated
    public static Intent newIntent(Context context, Bitmap bitmap, String goodsPrice, String goodsName, int goodId) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(GOODS_ID, goodId);
        intent.putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(bitmap));
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        // The route URI carries only goodsID; bitmap2Bytes compresses the bitmap as a JPEG.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?goodsID=" + goodId);
    }

    public static Intent newIntent(Context context, int commodityDetailsKeyID, String goodsImage, String goodsPrice, String goodsName) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        // The route URI carries commodityDetailsKeyID and the image string as tagImg.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsKeyID + "&tagImg=" + goodsImage);
    }

    public static Intent newIntent(Context context, int saleType, int commodityDetailsKeyID, String goodsImage, String goodsPrice, String goodsName) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(SALE_TYPE, saleType);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        // Same route as the four-string variant; the sale type is not part of the URI.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsKeyID + "&tagImg=" + goodsImage);
    }

    public static Intent newIntent(Context context, int saleType, CommodityContentGroupModel model) {
        // Every value is read from the model, so model, its content and its details bean must be
        // non-null.
        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsBean = model.getContent().getCommodityDetailsModel();
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(SALE_TYPE, saleType);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsBean.getCommodityDetailsKeyID());
        intent.putExtra(GOODS_IMAGE, commodityDetailsBean.getGoodsImg());
        // A price for the placeholder: when the select-type list contains "4", the minimum
        // activity price is used, otherwise the minimum price. For example, a list of ["1","4"]
        // with a minimum activity price of 9.9 gives "9.9".
        intent.putExtra(GOODS_PRICE, commodityDetailsBean.getSelectTypeList().contains("4") ? commodityDetailsBean.getMinActivityPrice() + "" : commodityDetailsBean.getMinPrice() + "");
        intent.putExtra(GOODS_NAME, commodityDetailsBean.getGoodsName());
        intent.putExtra(GOODS_MODEL, model);
        // The route URI takes the key ID and goods image from the model.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsBean.getCommodityDetailsKeyID() + "&tagImg=" + commodityDetailsBean.getGoodsImg());
    }

    /**
     * 此Intent允许跳转后显示送货上门选项
     *
     * @param context             上下文
     * @param commodityDetailsKeyID id
     * @param goodsImage          产品图片
     * @param goodsPrice          产品价格
     * @param goodsName           产品名称
     * @param showTruck           是否显示货车送货物流
     * @return Intent
     */
    public static Intent newIntent(Context context, int commodityDetailsKeyID, String goodsImage, String goodsPrice, String goodsName, boolean showTruck) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        intent.putExtra(SHOW_TRUCK, showTruck);
        // Same route URI as the other key-ID variants; showTruck is not part of it.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsKeyID + "&tagImg=" + goodsImage);
    }

    @Deprecated
    public static Intent newIntent(Context context, int commodityDetailsKeyID, Bitmap bitmap, String goodsPrice, String goodsName) {
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE_BITMAP, bitmap2Bytes(bitmap));
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        // The route URI carries only commodityDetailsKeyID.
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsKeyID);
    }

    public static Intent newIntent(Context context, int commodityDetailsKeyID, String goodsImage, String goodsPrice, String goodsName, String agencyUUID) {
        // Side effect before the intent is built: a type-1 ShareModel with the agency UUID and key
        // ID is saved to preferences, even if the returned intent is never started.
        ShareModel model = new ShareModel(1);
        model.setAgencyUUID(agencyUUID);
        model.setCommodityDetailsKeyID(commodityDetailsKeyID);
        PreferenceUtils.setShareModel(model);
        Intent intent = new Intent(context, CommodityDetailsMergeActivity.class);
        intent.putExtra(COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        intent.putExtra(GOODS_IMAGE, goodsImage);
        intent.putExtra(GOODS_PRICE, goodsPrice);
        intent.putExtra(GOODS_NAME, goodsName);
        return EinsteinNativeChannelActivity.newIntent(context, "njf://njf.com/mall/commodity_details?commodityDetailsKeyID=" + commodityDetailsKeyID + "&tagImg=" + goodsImage);
    }

    @Override
    protected void initImmersionBar() {
        // Sets a dark status-bar font (with 0.2 as the darkening argument), leaves the navigation
        // bar alone, and tags the bar with COMMODITY_DETAIL_STATUS_ID.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .addTag(COMMODITY_DETAIL_STATUS_ID)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_details_merge);
        mUnbinder = ButterKnife.bind(this);
        // Registered before initView, because initData posts the cart event that getMyCartNum on
        // this instance must receive.
        EventBus.getDefault().register(this);
        final ViewGroup.LayoutParams layoutParams = mViewTopTitleBg.getLayoutParams();
        // On KitKat and later, the title background grows by the status-bar height, because the
        // content draws under a transparent status bar. For example, 150px plus a 60px status bar
        // gives 210px.
        layoutParams.height += (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? ImmersionBar.getStatusBarHeight(this) : 0;
        mViewInitStatusBarMask.getLayoutParams().height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(this) : 0;
        // The toolbar container takes the already enlarged height (210 in the example), while the
        // mask takes only the status-bar height (60).
        mRelativeLayoutToolBarContainer.getLayoutParams().height = layoutParams.height;

        // A non-zero goods ID wins; the join key can only arrive with it, and a non-zero join key
        // sets outsideWantToJoinGroup.
        if (getIntent().getIntExtra(GOODS_ID, 0) != 0) {
            mGoodsId = getIntent().getIntExtra(GOODS_ID, 0);
            mJoinGroupKeyId = getIntent().getIntExtra(JOIN_GROUP_KEY_ID, 0);
            outsideWantToJoinGroup = mJoinGroupKeyId != 0;
        } else {
            mCommodityDetailsKeyID = getIntent().getIntExtra(COMMODITY_DETAILS_KEY_ID, 0);
        }
        mShowTruck = getIntent().getBooleanExtra(SHOW_TRUCK, false);
        mWantSaleType = getIntent().getIntExtra(SALE_TYPE, 0);
        // When a model is passed, the initData call at the end of initView fills the screen, and
        // onStart skips the network fetch because the model is non-null.
        mCommodityContentGroupModel = (CommodityContentGroupModel) getIntent().getSerializableExtra(GOODS_MODEL);
        Bitmap initBitmap = null;
        byte[] bytes = getIntent().getByteArrayExtra(GOODS_IMAGE_BITMAP);
        // Bytes from the deprecated bitmap factories are decoded here and take precedence over the
        // image URL string when both are present.
        if (bytes != null) {
            initBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        Object goodsImage = getIntent().getStringExtra(GOODS_IMAGE);
        String goodsPrice = getIntent().getStringExtra(GOODS_PRICE);
        String goodsName = getIntent().getStringExtra(GOODS_NAME);
        if (!TextUtils.isEmpty((String) goodsImage) || initBitmap != null) {
            // Height set to the screen width, making the placeholder image square.
            mImageViewInitGoodsImage.getLayoutParams().height = ScreenUtils.getWidth(this);
            Glide.with(this).load(initBitmap != null ? initBitmap : goodsImage).into(mImageViewInitGoodsImage);
            try {
                // An empty price counts as 0. Example: for "¥12.50起" (length 7), the spans below
                // cover [0,1) at 0.8x, [1,6) at 1.2x and [6,7) at 0.7x, shrinking the symbol and
                // suffix around an enlarged number.
                final String text = "¥" + StringUtils.doubletostring(TextUtils.isEmpty(goodsPrice) ? 0 :
                        Double.parseDouble(goodsPrice), 2) + "起";
                SpannableString spannableString = new SpannableString(text);
                RelativeSizeSpan bigSizeSpan = new RelativeSizeSpan(0.8f);
                RelativeSizeSpan mediumSizeSpan = new RelativeSizeSpan(1.2f);
                RelativeSizeSpan smallSizeSpan = new RelativeSizeSpan(0.7f);
                // Apply the relativeSizeSpan
                spannableString.setSpan(bigSizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(mediumSizeSpan, 1, text.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(smallSizeSpan, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mTextViewInitCommodityPrice.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
                mTextViewInitCommodityPrice.setText("¥");
            }
            mTextViewInitCommodityName.setText(goodsName);
        }
        mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                myLoadingDialog.closeDialog();
                // Stores the loaded model before initData, which reads it and returns early when
                // it is null.
                mCommodityContentGroupModel = model;
                initData();
            }

            @Override
            public void onFailure(String msg) {
                LLog.v(TAG, msg);
                myLoadingDialog.closeDialog();
                // A message containing the not-exist text opens GoodsUnExist and finishes; the
                // retry button and toast lines below still run in that case.
                if (msg.contains("不存在")){
                    Intent intent = new Intent(CommodityDetailsMergeActivity.this, GoodsUnExist.class);
                    intent.putExtra(GoodsUnExist.DELETED_MESSAGE, msg);
                    startActivity(intent);
                    finish();
                }
                mTextViewAgainInit.setVisibility(View.VISIBLE);
                ToastUtil.showToastError(msg);
            }
        });
        // Same handling as the goods-ID presenter, for loads by commodity key ID.
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                myLoadingDialog.closeDialog();
                mCommodityContentGroupModel = model;
                initData();
            }

            @Override
            public void onFailure(String msg) {
                LLog.v(TAG, msg);
                myLoadingDialog.closeDialog();
                if (msg.contains("不存在")){
                    Intent intent = new Intent(CommodityDetailsMergeActivity.this, GoodsUnExist.class);
                    intent.putExtra(GoodsUnExist.DELETED_MESSAGE, msg);
                    startActivity(intent);
                    finish();
                }
                mTextViewAgainInit.setVisibility(View.VISIBLE);
                ToastUtil.showToastError(msg);
            }
        });
        getMyCartNumPresenter = new GetMyCartNumPresenter(new GetMyCartNumView() {
            @Override
            public void getMyCartNumSuccess(BaseModel model) {
                // Empty content leaves the badge unchanged; non-numeric content makes parseInt
                // throw NumberFormatException.
                if (TextUtils.isEmpty(model.getContent())) {
                    return;
                }
                // The bottom fragment exists only once a model is known, so a count that arrives
                // earlier is dropped.
                if (mBottomButtonFragment != null)
                    mBottomButtonFragment.setShopCarNum(Integer.parseInt(model.getContent()));
            }

            @Override
            public void getMyCartNumFail(String errorMsg) {
                LLog.d(TAG, errorMsg);
            }
        });
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel model) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(CommodityDetailsMergeActivity.this, model);
            }

            @Override
            public void getServiceInfosFail(String errorMsg) {
                myLoadingDialog.closeDialog();
                // A failure message containing the no-agent-online text opens a prompt offering to
                // leave feedback; any other message is shown as a toast.
                if (errorMsg.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        });
        mGetGroupBuyInfoPresenter = new GetGroupBuyInfoPresenter(new GetGroupBuyInfoView() {
            @Override
            public void onSuccess(GroupInfoModel model) {
                myLoadingDialog.closeDialog();
                // The dialog is shown when little time remains (under 1000 of the server's time
                // unit), no member slots are left, nowType is 1, or the screen was opened from an
                // outside join link; otherwise the bottom fragment joins directly.
                if (model.getContent().getResidueTime() < 1000 || model.getContent().getResidueGroupByUserNum() == 0 || model.getContent()
                        .getNowType() == 1 || outsideWantToJoinGroup) {
                    // Cleared so that only the first group-info response after an outside link
                    // forces the dialog.
                    outsideWantToJoinGroup = false;
                    JoinPersonGroupDialogFragment fragment = JoinPersonGroupDialogFragment.newInstance(model.getContent());
                    // Not cancelable, so the user must pick join or start group, or leave the
                    // screen.
                    fragment.setCancelable(false);
                    fragment.setCallbacks(new JoinPersonGroupDialogFragment.Callbacks() {
                        @Override
                        public void onJoinGroup(DialogFragment dialog, GroupListBean.Content content) {
                            dialog.dismiss();
                            if (LoginUtil.isLogin) {
                                mBottomButtonFragment.joinGroup(content);
                            } else {
                                // The key is remembered so REQUEST_CODE_JOIN_PERSON_GROUP can
                                // fetch this group again after login.
                                mJoinGroupKeyId = content.getGroupBuyDetailsKeyID();
                                startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_JOIN_PERSON_GROUP);
                            }
                        }

                        @Override
                        public void onStartGroup(DialogFragment dialog) {
                            dialog.dismiss();
                            mBottomButtonFragment.startGroup();
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "JoinPersonGroupDialogFragment");
                } else {
                    mBottomButtonFragment.joinGroup(model.getContent());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.v(TAG, errorMsg);
                myLoadingDialog.closeDialog();
                if (errorMsg.contains("拼单信息已过期")) {
                    // Reads the model, which is loaded by the time group info is requested from
                    // initData, onJoinGroup or onActivityResult; the "3" entry is the same one
                    // that gates group-buy requests in initData and onResume.
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("3")) {
                        new MaterialDialog.Builder(CommodityDetailsMergeActivity.this)
                                .autoDismiss(true)
                                .content("找不到好友分享的团购信息，是否重新发起拼单？")
                                .positiveText("发起拼单")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Starts a fresh group from the bottom fragment in place
                                        // of the expired one.
                                        mBottomButtonFragment.startGroup();
                                    }
                                }).show();
                    } else {
                        ToastUtil.showToastError(errorMsg);
                    }
                } else {
                    ToastUtil.showToastError(errorMsg);
                }
            }
        });
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                // The server content is Base64-encoded and appended as the s query value of the
                // share link, in both the message text and the link.
                String agencyUuid = Base64Util.encodeData(model.getContent());
                // An agency user (isAgency == 1) gets a title containing their user name; other
                // users get a generic mall title.
                ShareUtil.shareCommodity(CommodityDetailsMergeActivity.this,
                        LauncherActivity.userBean.getContent().getIsAgency() == 1 ? LauncherActivity.userBean.getContent().getUserName() +
                                "分享的优选商城产品" : "优选商城",
                        "快来围观商品《" + mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName() +
                                "》吧https://app.mall.example/share/t.html?s=" + agencyUuid, "https://app.mall.example/share/t.html?s=" + agencyUuid,
                        mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                        new ShareUtil.Callbacks() {
                            @Override
                            public void onShareQr() {
                                // The QR share card is built with mode 0; the cover share below
                                // uses mode 1.
                                ShareCommodityMergeDialogFragment fragment = ShareCommodityMergeDialogFragment.newInstance(mCommodityContentGroupModel, 0);
                                fragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                                    @Override
                                    public void onDialogDismiss() {
                                        // The goods pager was paused while the share dialog
                                        // showed; dismissing the dialog resumes it.
                                        mGoodsInfoFragment.pauseViewPager(false, false);
                                    }
                                });
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.add(fragment, "ShareCommodityDialogFragment");
                                // commitAllowingStateLoss lets the dialog be added even if the
                                // state was already saved, without an IllegalStateException.
                                ft.commitAllowingStateLoss();
                                mGoodsInfoFragment.pauseViewPager(true, true);
                            }

                            @Override
                            public void onShareCover() {
                                ShareCommodityMergeDialogFragment fragment = ShareCommodityMergeDialogFragment.newInstance(mCommodityContentGroupModel, 1);
                                fragment.setCallbacks(new BaseDialogFragment.Callbacks() {
                                    @Override
                                    public void onDialogDismiss() {
                                        mGoodsInfoFragment.pauseViewPager(false, false);
                                    }
                                });
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.add(fragment, "ShareCommodityDialogFragment");
                                ft.commitAllowingStateLoss();
                                mGoodsInfoFragment.pauseViewPager(true, true);
                            }
                        });
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.d(TAG, errorMsg);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(errorMsg);
            }
        });
        // Called last so every presenter and callback exists before initData may use them.
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initData() {
        if (mCommodityContentGroupModel == null) {
            return;
        }
        // Creates or refreshes the bottom button fragment now that a model exists.
        initBottomFragment();
        mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
        merchantID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId();
        // A non-empty notice that has not been marked as read for this merchant shows the red dot
        // and flags menu entry 3, which relies on initView having added all five entries first.
        if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getMerchantModel().getNotice())
                && !PreferenceUtils.getReadMerchantNoticeIds(merchantID + "")) {
            mViewMerchantNotice.setVisibility(View.VISIBLE);
            beanChoice.set(3, new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg, true));
        }
        // The three tab fragments exist from initView, so they can receive the data here.
        mGoodsInfoFragment.setData(mCommodityContentGroupModel);
        mDetailMergeFragment.setWebView(mCommodityContentGroupModel);
        mGoodsCommentMergeFragment.setData(mCommodityContentGroupModel);
        // This class is subscribed, so getMyCartNum handles the event and refreshes the cart count
        // when logged in.
        EventBus.getDefault().post(new FirstEvent(GET_SHOPPING_CART_NUMBER_CHANGE_ACTION));
        // A join key from an outside link or a login redirect: the group info is fetched only if
        // group buying ("3") is still offered, otherwise a too-late dialog is shown.
        if (mJoinGroupKeyId != 0) {
            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("3")) {
                // The loading dialog is left open on this path and closed by the group-buy
                // presenter callbacks.
                mGetGroupBuyInfoPresenter.getGroupBuyInfo(mJoinGroupKeyId);
            } else {
                myLoadingDialog.closeDialog();
                new MaterialDialog.Builder(CommodityDetailsMergeActivity.this)
                        .content("您来晚了，该商品团购模式已经下架")
                        .positiveText("确定")
                        .show();
            }
        } else {
            myLoadingDialog.closeDialog();
        }
        // Hides the placeholder layer now that real content has been handed to the fragments.
        mLinearLayoutHint.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retries the load on every start until a model exists, for example when returning to the
        // screen after a failed load.
        if (mCommodityContentGroupModel == null) {
            getGoodsDetail();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停视频的播放
        if (mGoodsInfoFragment != null) {
            mGoodsInfoFragment.pauseViewPager(true, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview commodities (state 4) skip the group refresh.
        if (mCommodityContentGroupModel != null && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState() == 4) {
            return;
        }
        if (mCommodityContentGroupModel != null && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList()
                .contains("3")) {
            // Group buying is offered, so the goods fragment reloads its group data each time the
            // screen resumes.
            mGoodsInfoFragment.initGroupData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog, so it is not left open when the activity is destroyed.
        myLoadingDialog.closeDialog();
        EventBus.getDefault().unregister(this);
        // Each presenter is detached so no late response calls back into a destroyed activity.
        mGetNewGoodsDetailsPresenter.detachPresenter();
        mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        mGetGroupBuyInfoPresenter.detachPresenter();
        getMyCartNumPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mUnbinder.unbind();
    }

    @Subscribe
    public void getMyCartNum(FirstEvent event) {
        // Refreshes the cart count only for the cart action and only when a user is logged in.
        if (event.getMsg().equals(GET_SHOPPING_CART_NUMBER_CHANGE_ACTION) && LoginUtil.isLogin) {
            getMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.getContent().getUserID());
        }
        // After a login event, the login tip is hidden and the cart count is fetched without a
        // login check.
        if (event.getMsg().equals("LOGIN_STATUS")) {
            mLinearLayoutLoginTip.setVisibility(View.GONE);
            getMyCartNumPresenter.getMyCartNum(LauncherActivity.userBean.getContent().getUserID());
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this, true);
        // Cancelling the loading dialog (for example with back while it spins) closes the whole
        // screen.
        myLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });

        // Builds the bottom fragment here when a model was passed in the intent; otherwise it
        // returns and initData builds it later.
        initBottomFragment();
        // Fragments are created with the current model, which may still be null; initData passes
        // the data to them later.
        fragmentList.add(mGoodsInfoFragment = GoodsInfoMergeFragment.newInstance(mCommodityContentGroupModel, mWantSaleType));
        fragmentList.add(mDetailMergeFragment = GoodsDetailMergeFragment.newInstance(mCommodityContentGroupModel, true));
        fragmentList.add(mGoodsCommentMergeFragment = GoodsCommentMergeFragment.newInstance(true, mCommodityContentGroupModel));
        // The goods tab is given no user address here; it returns null.
        mGoodsInfoFragment.setOnExpressInfoCallbacks(new BaseExpressTemplateDialogFragment.OnExpressInfoCallbacks() {
            @Override
            public FindAddressListModel.ContentBeanX.ContentBean onShowUserAddress() {
                return null;
            }
        });
        final ItemTitlePagerAdapter titlePagerAdapter = new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList,
                new String[]{"商品", "详情", "评价"});
        mViewPagerContent.setAdapter(titlePagerAdapter);
        // A limit of 3 keeps all tab fragments alive, so the goods tab keeps its state while the
        // detail or comments tab shows.
        mViewPagerContent.setOffscreenPageLimit(3);
        mViewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // On the first page the title fades in with the swipe offset but never below the
                // scroll-based mAlphaY. For example, with mAlphaY 0.3, an offset of 0.6 gives 0.6
                // and an offset of 0.1 gives 0.3.
                if (position == 0) {
                    if (positionOffset > mAlphaY) {
                        llTitleRoot.setAlpha(positionOffset);
                        mFrameLayoutTitle.setAlpha(positionOffset);
                        mTitleBackOutside.setAlpha(1 - positionOffset);
                        mRelativeLayoutTitleShareOutside.setAlpha(1 - positionOffset);
                        mTitleRightOutside.setAlpha(1 - positionOffset);
                    } else {
                        llTitleRoot.setAlpha(mAlphaY);
                        mFrameLayoutTitle.setAlpha(mAlphaY);
                        mTitleBackOutside.setAlpha(1 - mAlphaY);
                        mRelativeLayoutTitleShareOutside.setAlpha(1 - mAlphaY);
                        mTitleRightOutside.setAlpha(1 - mAlphaY);
                    }
                } else {
                    // Past the first page the title is fully opaque and the floating buttons are
                    // hidden.
                    llTitleRoot.setAlpha(1);
                    mFrameLayoutTitle.setAlpha(1);
                    mTitleBackOutside.setAlpha(0);
                    mRelativeLayoutTitleShareOutside.setAlpha(0);
                    mTitleRightOutside.setAlpha(0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // Returning to the goods tab hides the small video window and resumes the
                        // pager.
                        mGoodsInfoFragment.hideVideoSmallDialog();
                        mGoodsInfoFragment.pauseViewPager(false, false);
                        break;
                    case 1:
                        // On the detail tab the video continues in a small window while the goods
                        // pager pauses; the comments tab, position 2, changes neither.
                        mGoodsInfoFragment.showVideoSmallDialog();
                        mGoodsInfoFragment.pauseViewPager(true, false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // A pivot of 0.8 makes the indicator scroll keep the selected title near four-fifths of
        // the navigator width.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows fragmentList, which holds three fragments by this point.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titlePagerAdapter.getPageTitle(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.themecolor));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks are ignored while the title is mostly transparent (alpha below
                        // 0.25), so the hidden tabs cannot be tapped over the image.
                        if (llTitleRoot.getAlpha() < 0.25) {
                            return;
                        }
                        mViewPagerContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The indicator line's leading edge accelerates and its trailing edge decelerates,
                // is lifted 3dp, and takes its title's width because of MODE_WRAP_CONTENT.
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 3));
                indicator.setColors(getResources().getColor(R.color.themecolor));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator and the pager in step in both directions.
        ViewPagerHelper.bind(mMagicIndicator, mViewPagerContent);

        // Order here defines the pos values handled in clickright; entry 3 is later replaced to
        // toggle its badge flag.
        beanChoice.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        beanChoice.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        beanChoice.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        beanChoice.add(new ChoiceMenuBean("卖家公告", R.drawable.menu_notice_bg));
        beanChoice.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mRelativeLayoutTitleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onShare();
            }
        });
        mImageViewCloseLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLinearLayoutLoginTip.setVisibility(View.GONE);
            }
        });
        mTextViewLoginTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_LOGIN);
            }
        });
        mTextViewAgainInit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGoodsDetail();
            }
        });
        // The login tip starts visible for guests and is hidden after login by the event handler
        // or by onActivityResult.
        if (!LoginUtil.isLogin) {
            mLinearLayoutLoginTip.setVisibility(View.VISIBLE);
        }
        // Fills the screen right away when a model came in the intent; otherwise it returns and
        // waits for onStart to load.
        initData();
    }

    private void initBottomFragment() {
        // No model yet; the fragment is built once initData runs.
        if (mCommodityContentGroupModel == null) {
            return;
        }
        // Created only once; later calls reuse it and just replace it into the container again.
        if (mBottomButtonFragment == null) {
            mBottomButtonFragment = BottomButtonMergeFragment.newInstance(mCommodityContentGroupModel);
            mBottomButtonFragment.setCallbacks(new BottomButtonMergeFragment.Callbacks() {
                @Override
                public void onSelectSpecification(int type, @Nullable GroupListBean.Content groupInfo) {
                    showSpecificationDialog(type, groupInfo);
                }
            });
        }
        // The truck option is reapplied on every call, before the fragment is placed in the bottom
        // container.
        mBottomButtonFragment.setShowTruck(mShowTruck);
        getSupportFragmentManager().beginTransaction().replace(R.id.rlayout_bottom_content, mBottomButtonFragment).commitAllowingStateLoss();
    }

    private void showSpecificationDialog(int type, @Nullable GroupListBean.Content groupInfo) {
        if (mSelectSpecificationDialogFragment != null) {
            // A specification dialog that is already showing is not shown a second time.
            if (mSelectSpecificationDialogFragment.getDialog() != null && mSelectSpecificationDialogFragment.getDialog().isShowing()) {
                return;
            }
        }
        // The current sale stage is included; the boolean says whether this opening is tied to a
        // specific group.
        mSelectSpecificationDialogFragment = SelectSpecificationDialogFragment.newInstance(mCommodityContentGroupModel,
                type, mActivitySaleState, groupInfo != null, groupInfo);
        mSelectSpecificationDialogFragment.setCallbacks(new SelectSpecificationDialogFragment.Callbacks() {
            @Override
            public void onDialogDismiss() {
                if (mGoodsInfoFragment != null) {
                    // Dismissing the dialog resumes the goods pager and shows the title menu icon
                    // again, undoing the steps taken at show time.
                    mGoodsInfoFragment.pauseViewPager(false, false);
                }
                if (imgTitleRight != null) {
                    imgTitleRight.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowHotSale(GroupListBean groupInfo) {
                if (mGoodsInfoFragment != null) {
                    mGoodsInfoFragment.showMoreGroupListDialog(groupInfo);
                }
            }

            @Override
            public void onShareGroup(GroupListBean.Content content) {
                CommodityDetailsMergeActivity.this.onShareGroup(content);
            }

            @Override
            public void onChooseAddress(FindAddressListModel.ContentBeanX.ContentBean bean) {
                if (mGoodsInfoFragment != null)
                    mGoodsInfoFragment.refreshUserAddressInfo(bean);
            }

            @Override
            public void onChooseOtherAddress(ChoiceAddressEvent event) {
                if (mGoodsInfoFragment != null)
                    mGoodsInfoFragment.refreshUserAddressInfo(event);
            }
        });
        mSelectSpecificationDialogFragment.setOnExpressInfoCallbacks(new BaseExpressTemplateDialogFragment.OnExpressInfoCallbacks() {
            @Override
            public FindAddressListModel.ContentBeanX.ContentBean onShowUserAddress() {
                // The dialog asks the goods tab for the user's current address when it needs
                // express information.
                if (mGoodsInfoFragment == null) {
                    return null;
                }
                return mGoodsInfoFragment.getUserAddressInfo();
            }
        });
        mSelectSpecificationDialogFragment.show(getSupportFragmentManager(), "SelectSpecificationAllDialogFragment");
        if (mGoodsInfoFragment != null) {
            // While the dialog is open the goods pager is paused and the title menu icon hidden.
            mGoodsInfoFragment.pauseViewPager(true, true);
        }
        if (imgTitleRight != null) {
            imgTitleRight.setVisibility(View.GONE);
        }
    }

    public void getGoodsDetail() {
        // The loading dialog is closed by whichever detail presenter answers.
        myLoadingDialog.showDialog();
        // The goods-ID load wins when mGoodsId is set; otherwise the commodity key ID is used,
        // which may be 0 if no extra was given.
        if (mGoodsId != 0) {
            mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(mGoodsId);
        } else {
            mGetNewGoodsDetailsPresenter.getNewGoodsDetails(mCommodityDetailsKeyID);
        }
    }

    private void handleServiceOfflineDialog() {
        // A one-element array lets the anonymous listener below reach the dialog from inside its
        // own callback.
        final TipDialogFragment[] mTipDialogFragment = {new TipDialogFragment("温馨提示", "没有客服在线，是否留言？")};
        mTipDialogFragment[0].show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment[0].setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {

            @Override
            public void sureClick() {
                // Opens the feedback screen from the application context so the user can leave a
                // message.
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment[0].dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (mGoodsInfoFragment != null) {
            // The goods tab consumes back first, for example to close something it has open.
            if (mGoodsInfoFragment.onBackPressed()) {
                return;
            }
            // With the page pulled up, back scrolls the goods tab to the top instead of leaving.
            if (mPullUp) {
                mGoodsInfoFragment.scrollToTop();
                return;
            }
        }
        // From the detail or comments tab, back returns to the goods tab before the activity
        // closes.
        if (mViewPagerContent != null && mViewPagerContent.getCurrentItem() != 0) {
            mViewPagerContent.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPullChange(boolean pullUp) {
        if (mPullUp == pullUp) {
            /*这里会不停的回调，只有方向改变才会真正执行*/
            return;
        }
        mPullUp = pullUp;
        if (mPullUp) {
            // Pulling up fades the title from mAlphaY to fully opaque and slides the tab title row
            // up by 45dp over 300ms; the pager is locked against swiping.
            ViewAnimator.animate(llTitleRoot, mFrameLayoutTitle)
                    .alpha(mAlphaY, 1)
                    .andAnimate(mRelativeLayoutIndexTitle)
                    .translationY(-ScreenUtils.dp2px(45))
                    .accelerate().duration(300).start();
            mViewPagerContent.setNoScroll(true);
        } else {
            // Pulling down reverses the animation back to mAlphaY and offset 0, and unlocks
            // swiping.
            ViewAnimator.animate(llTitleRoot, mFrameLayoutTitle)
                    .alpha(1, mAlphaY)
                    .andAnimate(mRelativeLayoutIndexTitle)
                    .translationY(0)
                    .decelerate().duration(300).start();
            mViewPagerContent.setNoScroll(false);
        }
    }


    @Override
    public void onGoodsCreateView() {
    }

    @Override
    public void onGoodsFavourNoPermission() {
        // Not logged in: REQUEST_CODE_GOODS_FAVOUR makes onActivityResult repeat the favourite
        // after login.
        startActivityForResult(LoginActivity.newIntent(this, 1), REQUEST_CODE_GOODS_FAVOUR);
    }

    @Override
    public void onJoinGroup(GroupListBean.Content content) {
        myLoadingDialog.showDialog();
        // The key is recorded before the request so a login redirect from the resulting dialog can
        // reuse it.
        mJoinGroupKeyId = content.getGroupBuyDetailsKeyID();
        mGetGroupBuyInfoPresenter.getGroupBuyInfo(content.getGroupBuyDetailsKeyID());
    }

    @Override
    public void onShareGroup(GroupListBean.Content content) {
        // Opens the group share dialog with the merchant, goods name and image from the loaded
        // model, plus the group's key and remaining member count.
        SharePinDanDialogFragment.newInstance(merchantID,
                content.getGoodsID(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName(),
                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(), content.getGroupBuyDetailsKeyID(),
                content.getResidueGroupByUserNum()).show(getSupportFragmentManager(), "SelectSpecificationAllDialogFragment");
    }

    @Override
    public void onActivitySalePre() {
        // Each sale-stage callback stores the stage for later specification dialogs and sends it
        // to the bottom buttons at once.
        mActivitySaleState = 0;
        mBottomButtonFragment.setActivitySaleStart(mActivitySaleState);
    }

    @Override
    public void onActivitySaleStart() {
        mActivitySaleState = 1;
        mBottomButtonFragment.setActivitySaleStart(mActivitySaleState);
    }

    @Override
    public void onActivitySaleEnd() {
        mActivitySaleState = 2;
        mBottomButtonFragment.setActivitySaleStart(mActivitySaleState);
    }

    @Override
    public void showSpecificationDialog(int type) {
        // The goods tab opens the specification dialog without a group.
        showSpecificationDialog(type, null);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Opacity is the scroll position divided by deviceWidth, capped at 1. For example, with
        // deviceWidth 1080, scrollY 540 gives 0.5 and scrollY 2000 gives 1.0.
        mAlphaY = Math.min(deviceWidth, scrollY) * 1F / deviceWidth;
        llTitleRoot.setAlpha(mAlphaY);
        mFrameLayoutTitle.setAlpha(mAlphaY);
        mTitleBackOutside.setAlpha(1 - mAlphaY);
        mRelativeLayoutTitleShareOutside.setAlpha(1 - mAlphaY);
        mTitleRightOutside.setAlpha(1 - mAlphaY);
    }

    @Override
    public void onConnectionCommodity() {
        // The contact target comes from the model, so the request is refused until the model
        // loads.
        if (mCommodityContentGroupModel == null) {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
            return;
        }
        if (LoginUtil.isLogin) {
            JumpToContactUtil.commodityDetailJumpToContact(CommodityDetailsMergeActivity.this, mCommodityContentGroupModel);
        } else {
            // Not logged in: REQUEST_CODE_CONNECTION_COMMODITY makes onActivityResult open the
            // contact screen after login.
            startActivityForResult(LoginActivity.newIntent(CommodityDetailsMergeActivity.this, 1), REQUEST_CODE_CONNECTION_COMMODITY);
        }
    }

    @Override
    public void onShare() {
        shareCommodity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share library first, so its share callbacks fire whatever
        // the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful result replays an action; a cancelled login leaves the original action
        // undone.
        if (resultCode == Activity.RESULT_OK) {
            if (LoginUtil.isLogin) {
                mLinearLayoutLoginTip.setVisibility(View.GONE);
            }
            switch (requestCode) {
                case REQUEST_CODE_GOODS_FAVOUR:
                    mGoodsInfoFragment.goodsFavour();
                    break;
                case REQUEST_CODE_JOIN_PERSON_GROUP:
                    myLoadingDialog.showDialog();
                    // Fetches the group remembered before the login redirect, whose response opens
                    // or skips the join dialog.
                    mGetGroupBuyInfoPresenter.getGroupBuyInfo(mJoinGroupKeyId);
                    break;
                case REQUEST_CODE_REPORT:
                    reportCommodity();
                    break;
                case REQUEST_CODE_CONNECTION_NJF:
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.getContent().getUserID() + "");
                    break;
                case REQUEST_CODE_MESSAGE:
                    startActivity(new Intent(CommodityDetailsMergeActivity.this, MessageManagerActivity.class));
                    break;
                case REQUEST_CODE_CONNECTION_COMMODITY:
                    if (jumpToContactUtil == null)
                        jumpToContactUtil = new JumpToContactUtil();
                    JumpToContactUtil.commodityDetailJumpToContact(CommodityDetailsMergeActivity.this, mCommodityContentGroupModel);
                    break;
                case REQUEST_CODE_ADD_ADDRESS:
                    // Without result data there is no address to apply, so the method returns.
                    if (data == null) {
                        return;
                    }
                    // An address key of 0 is passed on when the extra is missing.
                    int userAddressKeyId = data.getIntExtra("result_extra_address_id", 0);
                    if (mGoodsInfoFragment != null)
                        mGoodsInfoFragment.refreshUserAddressInfo(userAddressKeyId);
                    break;
                default:
                    break;
            }
        }
    }

    private void reportCommodity() {
        if (mCommodityContentGroupModel != null) {
            Intent intent = new Intent(CommodityDetailsMergeActivity.this, ReportActivity.class);
            Bundle bundle = new Bundle();
            // The report screen gets the whole model together with refTypeID 1.
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", mCommodityContentGroupModel);
            intent.putExtras(bundle);
            intent.putExtra("refTypeID", 1);
            // The reported key is the goods ID of the first sale-type entry; an empty list makes
            // get(0) throw IndexOutOfBoundsException.
            intent.putExtra("refKeyID", mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList().get(0).getGoodsID());
            startActivity(intent);
        } else {
            ToastUtil.showToastError("初始化商品信息失败，请刷新后重试！");
        }
    }

    private static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100, so the placeholder bytes keep the full bitmap detail.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    @Override
    protected boolean onCheckBreakCondition(CustomMessageModel customMessageModel) {
        // A live message counts as matching only when its commodity key ID equals the one on
        // screen.
        return customMessageModel.getCommodityDetailsKeyID() == mCommodityDetailsKeyID;
    }

    @Override
    protected void onStartLive(Message message) {
        super.onStartLive(message);
        // The first element is cast before the try block, so only the decoding and forwarding
        // failures below are caught.
        TIMCustomElem elem = (TIMCustomElem) message.getMessage().getElement(0);
        try {
            Gson gson = new Gson();
            // The element data is read as UTF-8 JSON into a CustomMessageModel, whose live key
            // goes to the goods tab.
            CustomMessageModel customMessageModel = gson.fromJson(new String(elem.getData(), "UTF-8"),
                    new TypeToken<CustomMessageModel>() {
                    }.getType());
            mGoodsInfoFragment.onStartLive(customMessageModel.getLiveKeyId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onEndLive(Message message) {
        super.onEndLive(message);
        // Same decoding as onStartLive, ending the matching live stream on the goods tab.
        TIMCustomElem elem = (TIMCustomElem) message.getMessage().getElement(0);
        try {
            Gson gson = new Gson();
            CustomMessageModel customMessageModel = gson.fromJson(new String(elem.getData(), "UTF-8"),
                    new TypeToken<CustomMessageModel>() {
                    }.getType());
            mGoodsInfoFragment.onEndLive(customMessageModel.getLiveKeyId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    @SuppressLint("StaticFieldLeak")
    private class GetImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;

        GetImageCacheAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected File doInBackground(String... params) {
            String imgUrl = params[0];
            FutureTarget<File> future = null;
            File cacheFile = null;
            try {
                future = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // future.get blocks until the download finishes, which is why this runs in
                // doInBackground; any failure leaves cacheFile null.
                cacheFile = future.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return cacheFile;
        }

        @Override
        protected void onPostExecute(File file) {
            // A null file means the download failed, and the placeholder image is left as it was.
            if (file == null) {
                return;
            }
            Bitmap resource = BitmapFactory.decodeFile(file.getPath());
            mImageViewInitGoodsImage.setImageBitmap(resource);
        }
    }
}
