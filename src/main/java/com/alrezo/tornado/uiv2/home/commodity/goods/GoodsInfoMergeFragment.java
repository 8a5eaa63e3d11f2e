/*
 * Builds the main tab of a product detail page: a stretchable image and video pager on top, price
 * and name, a specification summary, a group-buy banner, delivery rows, two sample reviews, a shop
 * card, recommended goods and an HTML description in a WebView. onCreate unpacks the serialized
 * product model from the arguments and creates presenters whose callbacks write straight into
 * views. onCreateView binds the views, then initView wires the WebView, click and scroll listeners
 * and ends by calling setData, which fills the page and starts the network and database requests.
 * The chosen specification is stored as a SpecificationSelectionRecord keyed by commodity ID;
 * setData observes it, and when none exists the recommended-specification presenter or
 * setBackupRecommend writes one. The host must implement Callbacks or onAttach throws, and
 * onDestroyView stops handler messages, the record subscription, timers and several presenters and
 * destroys the WebView.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.ImmersionBar;
import com.jaren.lib.view.LikeView;
import com.luck.picture.lib.basic.PictureSelector;
import com.lornera.app.v3.report.ReportActivity;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GroupListAdapter;
import com.alrezo.tornado.adapter.RecommendGoodsBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.EvaluateListBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.banner.GroupingListAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetDoubleCatStateView;
import com.alrezo.tornado.contract.GetRecommendSpecificationView;
import com.alrezo.tornado.contract.GetShopRecommendedListView;
import com.alrezo.tornado.contract.GoodsFavourView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.SpecificationSelectionRecord;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetCanTuanListPresenter;
import com.alrezo.tornado.presenter.GetDoubleCatStatePresenter;
import com.alrezo.tornado.presenter.GetRecommendSpecificationPresenter;
import com.alrezo.tornado.presenter.GetReviewListPlusPresenter;
import com.alrezo.tornado.presenter.GetShopRecommendedListPresenter;
import com.alrezo.tornado.presenter.GoodsFavourPresenter;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.GoodsVideoMergeFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.ImageViewFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.ChooseAddressDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.GroupsDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.glide.MyCustomTarget;
import com.alrezo.tornado.utils.pictureselectorHelper.CoilEngine;
import com.alrezo.tornado.utils.pictureselectorHelper.SelectorHelper;
import com.alrezo.tornado.utils.snaphelper.GallerySnapHelper;
import com.alrezo.tornado.view.AnimatorImageView;
import com.alrezo.tornado.view.ControlScrollLinearLayoutManager;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.web.WebViewActivity;
import com.uis.stretch.OnStretchListener;
import com.uis.stretch.StretchPager;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;
import org.reactivestreams.Subscription;

import pl.droidsonroids.gif.GifImageView;

/**
 * Extends BaseExpressTemplateDialogFragment and answers its hooks by returning the current product
 * model and commodity key and by opening the address picker; the address row is filled through
 * refreshUserAddressInfo and the address requests made in setData.
 */
public class GoodsInfoMergeFragment extends BaseExpressTemplateDialogFragment {

    private static final String TAG = "GoodsInfoFragment";
    /**
     * Set in onAttach(Context) from the host, so every callback path here assumes the fragment is
     * attached; a host that is not a Callbacks never gets this far because onAttach throws.
     */
    private GoodsInfoMergeFragment.Callbacks mCallbacks;

    /**
     * Bundle key for the Serializable CommodityContentGroupModel written by newInstance and read
     * back in onCreate.
     */
    private static final String ARGS_MODEL = "ARGS_MODEL";
    /**
     * Bundle key for the sale type; newInstance without a sale type stores 0, and onCreate also
     * defaults to 0 when the key is absent.
     */
    private static final String ARGS_SALE_TYPE = "args_sale_type";

    /**
     * What codes handled by mHandler: one shows the small video window, the other hides it;
     * onDestroyView drops any that are still queued.
     */
    private static final int MESSAGE_SHOW_SMALL_DIALOG = 100;
    private static final int MESSAGE_HIDE_SMALL_DIALOG = 101;

    private static String[] titles = {"商品", "评价", "详情"};

    public final static String ON_SELECT_SPECIFICATION_CHANGE = "on_select_specification_change";
    View mViewStatusBarMask;
    StretchPager mViewPager;
    AppCompatImageView mIviewDownFrame;

    com.jaren.lib.view.LikeView mLikeView;
    TextView mNumberIndicator;
    AppCompatImageView mImageViewPlay;
    TextView mTextViewVideoTime;
    carbon.widget.RelativeLayout mRelativeLayoutVideoState;
    RelativeLayout mRlayouyTopPicVideo;
    RelativeLayout mViewCommodityPictureMask;
    android.widget.ImageView mImageViewSpecialEvent;
    AppCompatImageView mImageViewTimeLimitActivity;
    TextView mTextViewActivityPriceActivity;
    TextView mTextViewPriceActivity;
    TextView mTextViewActivityCountDownTip;
    TextView mTextViewClockCountDown;
    RelativeLayout mRelativeLayoutActivityContent;
    TextView mTxtCommodityPrice;
    TextView mTxtCommodityName;
    AnimatorImageView mIviewMonitor;
    pl.droidsonroids.gif.GifImageView mImageViewTrafficSignal;
    LinearLayout mLinearLayoutPriceNameCat;
    TextView mTxtYushouliang;
    LinearLayout mLinearLayoutSaleVolume;
    TextView mTxtDistance;
    android.widget.ImageView mIviewMapIcon;
    LinearLayout mRlayoutAddress;
    carbon.widget.RelativeLayout mRelativeLayoutSaleVolumeInfo;
    TextView mTextViewJoinGroupNumber;
    TextView mTxtCheckMoreGroup;
    LinearLayout mLinearLayoutMoreJoinGroupInfo;
    RelativeLayout mRlayoutMoreGroup;
    RecyclerView mRecyclerviewGroupContent;
    LinearLayout mLlayoutGroupInfos;
    TextView mTextViewRecommendInfo;
    RecyclerView mRecyclerViewMoreSpecification;
    TextView mTextViewMoreSpecification;
    LinearLayout mLinearLayoutMoreSpecification;
    AppCompatImageView mImageViewUserAddressLocation;
    TextView mTextViewUserAddress;
    LinearLayout mLinearLayoutUserAddress;
    ProgressBar mProcessBarExpressInfo;
    TextView mTextViewExpressInfo;
    AppCompatImageView mImageViewExpressInfo;
    LinearLayout mLinearLayoutExpressInfo;
    AppCompatImageView mImageViewSendAddress;
    TextView mTextViewSendAddress;
    LinearLayout mLinearLayoutSendAddress;
    AppCompatImageView mImageViewSendTime;
    TextView mTextViewSendTime;
    LinearLayout mLinearLayoutSendTime;

    AppCompatImageView mImageViewNotShipping;
    TextView mTextViewNotShipping;
    LinearLayout mLinearLayoutNotShipping;
    AppCompatImageView mImageViewConditionFreeShipping;
    TextView mTextViewConditionFreeShipping;
    LinearLayout mLinearLayoutConditionFreeShipping;
    AppCompatImageView mImageViewSaveFreight;
    TextView mTextViewSaveFreight;
    LinearLayout mLinearLayoutSaveFreight;
    AppCompatImageView mImageViewMerchantExpress;
    TextView mTextViewMerchantExpress;
    LinearLayout mLinearLayoutMerchantExpress;
    AppCompatImageView mImageViewSevenDay;
    TextView mTextViewSevenDay;
    LinearLayout mLinearLayoutSevenDay;
    LinearLayout mLinearLayoutFreightInfo;
    carbon.widget.LinearLayout mLinearLayoutRecommendInfo;
    carbon.widget.LinearLayout mLinearLayoutEmptyEvaluate;
    RecyclerView mRecyclerViewEvaluate;
    LinearLayout mLinearLayoutAllEvaluate;
    carbon.widget.LinearLayout mLinearLayoutEvaluate;
    RelativeLayout mRelativeLayoutEvaluate;
    android.widget.ImageView mImgShopLogo;
    TextView mTxtShopName;
    AppCompatImageView mIviewShopQr;
    FrameLayout mFrameLayoutQr;
    LinearLayout mLlayoutAuthGrade;
    TextView mTxtScoreGrade;
    LinearLayout mRlayoutShopInfos;
    LinearLayout mLinearLayoutContactSeller;
    LinearLayout mLinearLayoutEnterShop;
    RecyclerView mRecyclerViewRecommendForYou;
    carbon.widget.LinearLayout mLinearLayoutRecommendForYou;
    LinearLayout mLinearLayoutGuiFan;
    carbon.widget.RelativeLayout mRelativeLayoutDetail;
    LinearLayout mLinearLayoutCommodityInfo;
    WebView mWebView;
    carbon.widget.RelativeLayout mViewInWebviewBottom;

    AppCompatImageView mImageViewLogo;
    TextView mTextViewCid;
    NestedScrollView mScrollContainer;
    Banner<GroupListBean.Content, GroupingListAdapter> mBannerGroupList;
    ImageView mFloatActionButtonBackTop;

    /**
     * Becomes true after a successful like, or when the server answers with the once-per-day limit
     * message; from then on tapping the like view only re-checks it and sends no request.
     */
    private boolean isClickedFavour;
    /**
     * Primary key of the product, copied from the model in onCreate and refreshed by setData; it
     * keys every presenter request and database lookup, and the like view refuses values of zero
     * or below.
     */
    private int mCommodityDetailsKeyID;
    /**
     * Slide-in animation for the back-to-top button; each of these two fields is nulled by its own
     * onStop, and the scroll listener cancels one before starting the other so at most one runs at
     * a time.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;
    /**
     * Stays null until the first state request succeeds; the monitor and address taps use it
     * directly when present and otherwise request it and defer the jump through mWantToX.
     */
    private DoubleCatStateModel mDoubleCatStateModel;
    /**
     * Pending jump to perform when the state request returns: 1 opens the map, 2 opens the monitor
     * room, 0 means none; the success callback resets it to 0, the failure callback leaves it set.
     */
    private int mWantToX;
    private GetDoubleCatStatePresenter mGetDoubleCatStatePresenter;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;

    private RecommendGoodsBRVAHAdapter mRecommendGoodsBRVAHAdapter;
    private GoodsFavourPresenter mGoodsFavourPresenter;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Current activity countdown; reassigned when the start countdown hands over to the end
     * countdown, so cancelling this field from setData or onDestroyView stops the timer that is
     * running.
     */
    private CountDownTimer mCountDownTimer;
    private int mWantSaleType;
    private MyLoadingDialog mMyLoadingDialog;
    private DingchuangDetailModel mFakeDingChuangDetailModel;
    private GetRecommendSpecificationPresenter mGetRecommendSpecificationPresenter;
    private GetReviewListPlusPresenter mGetReviewListPlusPresenter;
    private EvaluateListBRVAHAdapter mEvaluateListBRVAHAdapter;
    /**
     * Handle for the selection-record stream subscribed in setData, kept so onDestroyView can
     * cancel it.
     */
    private Subscription mSubscription;
    /**
     * Set by setWebView; setData checks it so the description HTML is parsed and loaded only once
     * per fragment instance.
     */
    private boolean mIsWebViewInitialized;
    // 待举报的评论
    @Nullable
    private ReviewListContentReviewModel mPendingReportItem;
    private GetShopRecommendedListPresenter mGetShopRecommendedListPresenter;
    // 待举报的评论回复
    @Nullable
    private EvaluteContentModel mPendingReportReplyItem;

    /**
     * Request code for the login screen started by the report handlers; onActivityResult matches
     * it to resume the report that was pending.
     */
    private final static int REQUEST_CODE_EVALUATE_REPORT = 1101;
    /**
     * Needs mDoubleCatStateModel to be loaded. When correspondingMonitoring is non-zero the
     * monitor room opens with seeWindowId; otherwise it opens only if seeWindowId itself is
     * non-zero, and a state with both at zero does nothing.
     */
    private void jumpToMonitor() {
        if (mDoubleCatStateModel.getContent().getCorrespondingMonitoring() != 0) {
            startActivity(MonitorRoomActivity.newIntent(getActivity(),
                    mDoubleCatStateModel.getContent().getSeeWindowId()));
        }else {
            if (mDoubleCatStateModel.getContent().getSeeWindowId() != 0) {
                startActivity(MonitorRoomActivity.newIntent(getActivity(),
                        mDoubleCatStateModel.getContent().getSeeWindowId()));
            }
        }
    }

    /**
     * Passes the merchant's longitude, latitude and address text to ThirdMapUtil to open a map at
     * that point.
     */
    private void jumpToMap() {
        ThirdMapUtil.openThirdMap(mCommodityContentGroupModel.getContent().getMerchantModel().getLongitude(),
                mCommodityContentGroupModel.getContent().getMerchantModel().getLatitude(),
                mCommodityContentGroupModel.getContent().getMerchantModel().getAddress());
    }

    /**
     * Only delegates; the Callbacks check lives in the Context overload below.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here with a RuntimeException makes a host that does not implement Callbacks
        // crash at attach time instead of with a NullPointerException on the first callback.
        if (context instanceof Callbacks){
            mCallbacks = (Callbacks)context;
        }else {
            throw new RuntimeException(context.toString() + " must implement Callbacks");
        }
    }

    /**
     * The system recreates fragments through this no-argument constructor, so all state has to
     * come in through the arguments Bundle that newInstance builds.
     */
    public GoodsInfoMergeFragment() {
        // Required empty public constructor
    }

    /**
     * Convenience overload that stores sale type 0.
     */
    public static GoodsInfoMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        return newInstance(commodityContentGroupModel, 0);
    }

    public static GoodsInfoMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, int saleType) {
        Bundle args = new Bundle();
        // The model goes in as Serializable, so a fragment recreated from saved state gets a
        // deserialized instance of it.
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        args.putInt(ARGS_SALE_TYPE, saleType);
        GoodsInfoMergeFragment fragment = new GoodsInfoMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built with the bare constructor; the model
        // then stays null until a caller passes one to setData.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            if (mCommodityContentGroupModel != null) {
                // Read once here so the presenters and early clicks have a key even before setData
                // runs.
                mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
            }
            mWantSaleType = getArguments().getInt(ARGS_SALE_TYPE, 0);
        }

        // Group-buy list result: a count of zero or less hides the banner, otherwise a new
        // GroupingListAdapter fills it and forwards joining and sharing to the host. A fresh
        // adapter is set on every result, so repeated requests replace rather than append rows.
        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
            @Override
            public void getCanTuanListSuccess(GroupListBean mBean) {
                if (mBean.getCountNum() <= 0){//如果商品不存在拼团
                    mBannerGroupList.setVisibility(View.GONE);
                }else {//否则展示拼团
                    mBannerGroupList.setVisibility(View.VISIBLE);
                    GroupingListAdapter groupListAdapter = new GroupingListAdapter(mBean.getContent());
                    groupListAdapter.setOnItemClickLisenter(new GroupingListAdapter.OnItemClickLisenter() {
                        @Override
                        public void onGroupListItemClick(GroupListBean.Content item) {
                            mCallbacks.onJoinGroup(item);
                        }

                        @Override
                        public void onShareItemClick(GroupListBean.Content item) {
                            mCallbacks.onShareGroup(item);
                        }
                    });
                    mBannerGroupList.setAdapter(groupListAdapter).setOrientation(1);
                }
            }
            @Override
            public void getCanTuanListError(String error) {
                // On error the whole group-info block is hidden, not only the banner, and the
                // message is shown to the user.
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
                mLlayoutGroupInfos.setVisibility(View.GONE);
            }
        });

        // Shop QR result: closes the loading dialog and opens QRCodeActivity with a share address
        // made of a fixed prefix plus the Base64-encoded content returned by the server, and the
        // shop logo, animating the shared element named "qrcodeImage" from mIviewShopQr.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                mMyLoadingDialog.closeDialog();
                Intent qrCodeActivity = QRCodeActivity.newIntent(getActivity(), "店铺二维码", "https://app.shop.example/njf/t.html?s=" + Base64Util.encodeData(model.getContent()), mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl());
                startActivity(qrCodeActivity, ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewShopQr, "qrcodeImage").toBundle());
            }

            @Override
            public void onFailure(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // State result: stores the model, picks the monitor icon, rewrites the distance text and
        // then runs the jump deferred in mWantToX.
        mGetDoubleCatStatePresenter = new GetDoubleCatStatePresenter(new GetDoubleCatStateView() {
            @Override
            public void onSuccess(DoubleCatStateModel model) {
                mMyLoadingDialog.closeDialog();
                mDoubleCatStateModel = model;
                // Icon choice by the two flags: live and monitoring both 1 gives the full
                // animation, monitoring only gives the no-live one, neither gives the empty one;
                // live 1 without monitoring matches no branch and keeps the current icon.
                if (mDoubleCatStateModel.getContent().getIsHaveLive() == 1 && mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1){
                    mIviewMonitor.setImageResource(R.drawable.owl_icon_animation);
                }else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1){
                    mIviewMonitor.setImageResource(R.drawable.owl_icon_animation_noliving);
                }else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() != 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1){
                    mIviewMonitor.setImageResource(R.drawable.owl_icon_animation_noall);
                }

                String locationName = null;
                try {
                    // Starts from the second space-separated token of the merchant address, e.g.
                    // "P C D" gives "C"; an address with one token throws
                    // ArrayIndexOutOfBoundsException, which the catch logs, leaving locationName
                    // null.
                    if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getMerchantModel().getAddress())) {
                        String[] addressItems = mCommodityContentGroupModel.getContent().getMerchantModel().getAddress().split(" ");
                        locationName = addressItems[1];
                        mTxtDistance.setText(locationName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A city name from the server replaces the address token.
                if (!TextUtils.isEmpty(model.getContent().getCityName())) {
                    locationName = model.getContent().getCityName();
                    mTxtDistance.setText(locationName);
                }
                // A positive distance is appended in metres, wrapped in parentheses only when a
                // location name exists; above 1000 it is rewritten in kilometres with integer
                // division, e.g. name "C" and 2500 give "C(2km)", and with no name just "2km".
                if (model.getContent().getDistance() > 0) {
                    mTxtDistance.setText((TextUtils.isEmpty(locationName) ? "" : locationName) + (TextUtils.isEmpty(locationName) ? "" : "(") + model.getContent().getDistance() + "m" + (TextUtils.isEmpty(locationName) ? "" : ")"));
                    if (model.getContent().getDistance() > 1000) {
                        mTxtDistance.setText((TextUtils.isEmpty(locationName) ? "" : locationName) + (TextUtils.isEmpty(locationName) ? "" : "(") + (int) model.getContent().getDistance() / 1000 + "km" + (TextUtils.isEmpty(locationName) ? "" : ")"));
                    }
                }
                // Runs the jump the user asked for before the state was loaded; any other value,
                // including 0, does nothing.
                switch (mWantToX) {
                    case 1:
                        jumpToMap();
                        break;
                    case 2:
                        jumpToMonitor();
                        break;
                }
                // Reset so later state refreshes, such as those from onStartLive and onEndLive, do
                // not repeat the jump.
                mWantToX = 0;
            }

            @Override
            public void onFailure(String error) {
                // The pending mWantToX is not cleared here, so the next successful state load
                // still performs it.
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
            }
        });

        // Recommended-specification result: finds which sale type holds the returned specification
        // key and stores that specification, with its getMoq value, as the selection record; the
        // record stream set up in setData reads it and renders the summary. If nothing matches,
        // setBackupRecommend picks one instead.
        mGetRecommendSpecificationPresenter = new GetRecommendSpecificationPresenter(new GetRecommendSpecificationView() {
            @Override
            public void onSuccess(GetRecommendedSpecificationsModel model) {
                // 找到这个规格属于哪种销售方式下面的， 然后再记录进选择表
                for(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()){
                    for(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item : bean.getMultiSpecification()){
                        if(item.getGoodsMultiSpecificationKeyID() == model.getContent().getContent().getGoodsMultiSpecificationKeyID()){
                            AppDatabase.getInstance(getContext())
                                    .goodsSelectionRecordDao()
                                    .add(new SpecificationSelectionRecord(item.getCommodityDetailsKeyID(), item.getGoodsID(),item.getGoodsMultiSpecificationKeyID(), item.getMoq()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                            // Returns right after the first match so only one record is written
                            // per result.
                            return;
                        }
                    }
                }
                // Reached only when no sale type contains the returned key.
                setBackupRecommend();
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                // A failed request falls back the same way as a result with no match.
                setBackupRecommend();
            }
        });

        mGetShopRecommendedListPresenter = new GetShopRecommendedListPresenter(new GetShopRecommendedListView() {
            @Override
            public void onSuccess(GroupListModel model) {
                // A non-empty list shows the section and replaces the adapter data; an empty list
                // leaves the section as it was, while a failure hides it.
                if (!model.getContent().isEmpty()) {
                    mLinearLayoutRecommendForYou.setVisibility(View.VISIBLE);
                    mRecommendGoodsBRVAHAdapter.setNewData(model.getContent());
                }
            }

            @Override
            public void onFailure(String error) {
                mLinearLayoutRecommendForYou.setVisibility(View.GONE);
                LLog.e(TAG, error);
            }
        });

        //商品点赞接口
        mGoodsFavourPresenter = new GoodsFavourPresenter(new GoodsFavourView() {
            @Override
            public void onSuccess(BaseModel model) {
                // The flag is set together with the view, so a second tap never sends another
                // request.
                isClickedFavour = true;
                mLikeView.setChecked(true);
                ToastUtil.showToast("点赞成功");
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                // The error text decides the outcome: the no-access message unchecks the view and
                // lets the host handle the missing permission; the once-per-day message counts as
                // already liked and leaves the view as is; anything else unchecks and shows an
                // error toast.
                if (error.contains("无权访问")) {
                    mLikeView.setChecked(false);
                    mCallbacks.onGoodsFavourNoPermission();
                } else {
                    if (error.contains("每天最多只能给她点一个赞")) {
                        isClickedFavour = true;
                        ToastUtil.showToast(error);
                    } else {
                        mLikeView.setChecked(false);
                        ToastUtil.showToastError(error);
                    }
                }
            }
        });
        // Review preview, with the presenter bound to this fragment. A non-empty list hides the
        // empty state and shows at most the first two reviews, e.g. 5 reviews show 2 and 1 shows
        // 1; an empty list or a failure shows the empty state instead.
        mGetReviewListPlusPresenter = new GetReviewListPlusPresenter(this, new AbstractBaseView<AbsBaseModel<List<ReviewListContentReviewModel>>>() {
            @Override
            public void onSuccess(AbsBaseModel<List<ReviewListContentReviewModel>> absBaseModel) {
                int reviewsSize = absBaseModel.getContent().size();
                if (reviewsSize > 0) {
                    mLinearLayoutEmptyEvaluate.setVisibility(View.GONE);
                    mLinearLayoutEvaluate.setVisibility(View.VISIBLE);
                    // 显示两条评论
                    mEvaluateListBRVAHAdapter.setNewData(absBaseModel.getContent().subList(0, Math.min(reviewsSize, 2)));
                } else {
                    mLinearLayoutEmptyEvaluate.setVisibility(View.VISIBLE);
                    mLinearLayoutEvaluate.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);
                mLinearLayoutEmptyEvaluate.setVisibility(View.VISIBLE);
                mLinearLayoutEvaluate.setVisibility(View.GONE);
            }
        });
    }

        //弹出拼团对话框
        public void showMoreGroupListDialog(GroupListBean mBean){
            // Shows every open group in a dialog; both actions dismiss the dialog before passing
            // the chosen group to the host.
            GroupsDialogFragment mGroupsDialogFragment = GroupsDialogFragment.newInstance(mBean);
            mGroupsDialogFragment.setCallbacks(new GroupsDialogFragment.Callbacks() {
                @Override
                public void joinGroup(GroupListBean.Content content) {
                    mGroupsDialogFragment.dismiss();
                    mCallbacks.onJoinGroup(content);
                }

                @Override
                public void shareGroup(GroupListBean.Content content) {
                    mGroupsDialogFragment.dismiss();
                    mCallbacks.onShareGroup(content);
                }
            });
            // Not cancelable, so back presses and outside touches leave the dialog open.
            mGroupsDialogFragment.setCancelable(false);
            mGroupsDialogFragment.show(getChildFragmentManager(), "mGroupsDialogFragment");
        }

    /**
     * Fallback selection when no recommendation could be used. It returns early without a product
     * model, reads any stored record, and does nothing if one exists; when the lookup errors,
     * which includes having no record, it writes a record for the first sale type that has a
     * specification with stock above zero.
     */
    private void setBackupRecommend() {
        if (mCommodityContentGroupModel == null
                || mCommodityContentGroupModel.getContent() == null
                || mCommodityContentGroupModel.getContent().getCommodityDetailsModel() == null) {
         return;
        }
        // There is no observeOn here, so the observer methods run on the io scheduler, and the
        // nested write is also subscribed on io.
        AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().getSingle(mCommodityDetailsKeyID)
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<SpecificationSelectionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    // A record already exists, so nothing needs writing.
                    @Override
                    public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {}

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Walks sale types in list order and stops at the first specification with
                        // stock; the record written takes that sale type's first specification
                        // (index 0) and its getMoq value.
                        for(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()){
                            for(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean inBean : bean.getMultiSpecification()){
                                if(inBean.getInventory() > 0) {
                                    AppDatabase.getInstance(getContext())
                                            .goodsSelectionRecordDao()
                                            .add(new SpecificationSelectionRecord(bean.getCommodityDetailsKeyID(), bean.getGoodsID(),bean.getMultiSpecification().get(0).getGoodsMultiSpecificationKeyID(), bean.getMultiSpecification().get(0).getMoq()))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe();
                                    return;
                                }
                            }
                        }
                    }
                });
    }



    /**
     * initViews has to run before initView, which uses the bound fields and finishes by calling
     * setData with the model from the arguments.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_goods_info_merge, container, false);
        initViews(view);
        initView();
        return view;
    }

    /**
     * Smooth-scrolls the page container back to the very top; the back-to-top button calls this.
     */
    public void scrollToTop() {
        mScrollContainer.smoothScrollTo(0, 0);
    }

    /**
     * Scrolls so the review section sits under the title bar, using the offset from
     * getEvaluateViewY.
     */
    public void scrollToEvaluate() {
        mScrollContainer.smoothScrollTo(0, getEvaluateViewY());
    }

    public void scrollToDetail() {
        mScrollContainer.smoothScrollTo(0, getDetailViewY());
    }

    /**
     * Scroll offset of the review block: height of the square top media area minus 56dp and the
     * status bar height, plus the block's top within its parent. E.g. top area 1152px, 56dp as
     * 168px at density 3, status bar 72px and block top 2000 give 1152 - 168 - 72 + 2000 = 2912.
     * The scroll listener also uses it as the threshold for the back-to-top button.
     */
    public int getEvaluateViewY() {
        return mRlayouyTopPicVideo.getLayoutParams().height - ScreenUtils.dp2px(56).intValue() - ImmersionBar.getStatusBarHeight(this) + mRelativeLayoutEvaluate.getTop();
    }

    /**
     * Same formula for the description block; scrollToDetail and the pager's stretch release use
     * it.
     */
    public int getDetailViewY() {
        return mRlayouyTopPicVideo.getLayoutParams().height - ScreenUtils.dp2px(56).intValue() - ImmersionBar.getStatusBarHeight(this) + mRelativeLayoutDetail.getTop();
    }

    /**
     * Cancels any running back-to-top animation so its onStop lambdas do not run against this
     * fragment after it is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
    }

    /**
     * One-time view setup run from onCreateView: sizes the header, configures the WebView and its
     * JavaScript bridge, attaches click and scroll listeners, builds the review list and then
     * fills everything through setData.
     */
    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity());
        final int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        // The media header is a square as wide as the screen plus the status bar, e.g. width 1080
        // and status bar 72 give 1152; the picture mask gets the same height and the status-bar
        // mask just the bar height.
        mRlayouyTopPicVideo.getLayoutParams().height = ScreenUtils.getWidth(getActivity()) + statusBarHeight;
        mViewCommodityPictureMask.getLayoutParams().height = ScreenUtils.getWidth(getActivity()) + statusBarHeight;
        mViewStatusBarMask.getLayoutParams().height = statusBarHeight;
        //webview
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on for the script injected in onPageFinished and for the
        // androidlistener bridge it calls.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        // 0 is the value of WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http images inside the
        // description are loaded as well.
        mWebView.getSettings().setMixedContentMode(0);
        // Every link followed inside the description opens in WebViewActivity and the inline view
        // is told not to navigate, so it keeps showing the loaded description; both overloads are
        // covered because different platform versions call different ones.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(WebViewActivity.newIntent(getContext(), url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                startActivity(WebViewActivity.newIntent(getContext(), url));
                return true;
            }

            // After each load, injects a script that stores every img src in an array at that
            // image's index and gives each img a click handler calling
            // window.androidlistener.openImage(array, index). Images without a src leave a hole
            // rather than shifting the array, so the index passed still matches the image's
            // position.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // 点击图片时打开大图预览
                mWebView.evaluateJavascript("javascript:(function () {\n" +
                        "            let imgarr = document.getElementsByTagName(\"img\");\n" +
                        "            var myArray = [];\n" +
                        "            for (let i = 0; i < imgarr.length; i++) {\n" +
                        "                if (!imgarr[i].src) continue;\n" +
                        "                myArray[i] = imgarr[i].src;\n" +
                        "            }\n" +
                        "            for (var j = 0; j < imgarr.length; j++) {\n" +
                        "                let index = j;\n" +
                        "                imgarr[j].onclick = function () {\n" +
                        "                    window.androidlistener.openImage(myArray, index);\n" +
                        "                }\n" +
                        "            }\n" +
                        "            return true;\n" +
                        "        }\n" +
                        "    )()", null);
            }
        });
        // The name "androidlistener" has to match the object the injected script calls.
        mWebView.addJavascriptInterface(new GoodsInfoMergeFragment.ClickImageJSInterface(), "androidlistener");

        mFloatActionButtonBackTop.setOnClickListener(v -> scrollToTop());

        // Every scroll event is first forwarded to the host, then moves the media header, toggles
        // the back-to-top button and shows or hides the small video window.
        mScrollContainer.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            mCallbacks.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
            // The header moves down by half the scroll, e.g. scrollY 400 shifts it 200px, so it
            // leaves the screen at half speed.
            mRlayouyTopPicVideo.setTranslationY(scrollY / 2f);
            // At or past the review block the button slides up to translation 0 and alpha 1 over
            // 300ms; above it the button slides down to 116dp and alpha 0. An animation starts
            // only if none of the same direction is running and the button is not already at its
            // target, and the opposite one is cancelled first.
            if(scrollY >= getEvaluateViewY()){
                if(mUpAnimator == null){
                    if (mDownAnimator != null){
                        mDownAnimator.cancel();
                        mDownAnimator = null;
                    }
                    if(mFloatActionButtonBackTop.getTranslationY() > 0f){
                        mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop.getTranslationY(), 0f).alpha(mFloatActionButtonBackTop.getAlpha(), 1f).duration(300).accelerate().onStop(() -> mUpAnimator = null);
                        mUpAnimator.start();
                    }
                }
            } else {
                if(mDownAnimator == null){
                    if (mUpAnimator != null){
                        mUpAnimator.cancel();
                        mUpAnimator = null;
                    }
                    if(mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(116)){
                        mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop).translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(116)).alpha(mFloatActionButtonBackTop.getAlpha(), 0f).duration(300).decelerate().onStop(() -> mDownAnimator = null);
                        mDownAnimator.start();
                    }
                }
            }
            // 向下滚动超过一个屏幕宽度
            if (scrollY > ScreenUtils.getWidth(getActivity())) {
                showVideoSmallDialog();
                if (mVideoFragment != null) {
                    pauseViewPager(true, false);
                }
            } else {
                // Above one screen width the small window is hidden through a delayed message:
                // queued hides are removed and one is reposted 50ms out, so a burst of scroll
                // events yields a single hide 50ms after the last one.
                mHandler.removeMessages(MESSAGE_HIDE_SMALL_DIALOG);
                mHandler.sendEmptyMessageDelayed(MESSAGE_HIDE_SMALL_DIALOG, 50);
            }
        });

        // Tells the host the listeners are in place; this happens before setData at the end of
        // initView.
        mCallbacks.onGoodsCreateView();

        //点赞
        mLikeView.setOnClickListener(v -> {
            // Like tap: a logged-out user gets an unchecked view and the host's no-permission
            // handling; a user who already liked keeps it checked with no request; a key of zero
            // or below shows an error; otherwise one request goes out and its callback sets the
            // final state.
            if (FengSettings.isLogin()) {
                if (isClickedFavour) {
                    mLikeView.setChecked(true);
                } else {
                    if (mCommodityDetailsKeyID <= 0) {
                        mLikeView.setChecked(false);
                        ToastUtil.showToastError("商品不存在");
                        return;
                    }
                    mGoodsFavourPresenter.addFavourNum(mCommodityDetailsKeyID);
                }
            } else {
                mLikeView.setChecked(false);
                mCallbacks.onGoodsFavourNoPermission();
            }
        });
        //运费叠加
        mLinearLayoutSaveFreight.setOnClickListener(v -> {
            // Explains the freight-stacking rule in a dialog; the row itself is visible only for
            // specifications whose mergerOrderStatus is 1.
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title("支持运费叠加")
                    .content("“运费叠加”指在同一店铺购买多个商品，其中支持“运费叠加”的商品，运费只收取一次首费，超出首费部分，按该商品自身续费进行计算。")
                    .positiveText("明白").show();
        });
        //联系卖家
        mLinearLayoutContactSeller.setOnClickListener(v -> {
            // Contacting the seller is left entirely to the host.
            mCallbacks.onConnectionCommodity();
        });
        //进店逛逛
        mLinearLayoutEnterShop.setOnClickListener(v -> {
            // Opens the shop using the merchant model's ID; the shop card below uses the merchant
            // ID on the commodity details instead.
            ShopDetailsMergeActivity.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
        });
        // With the state loaded the jump happens at once; otherwise the request is made under a
        // loading dialog and mWantToX = 2 makes the state callback open the monitor room.
        mIviewMonitor.setOnClickListener(view -> {
            if (mDoubleCatStateModel != null) {
                jumpToMonitor();
            } else {
                mWantToX = 2;
                mMyLoadingDialog.showDialog();
                getDoubleCatState();
            }
        });

        // Same deferral for the address row, with mWantToX = 1 leading to the map.
        mRlayoutAddress.setOnClickListener(view -> {
            if (mDoubleCatStateModel != null) {
                jumpToMap();
            } else {
                mWantToX = 1;
                mMyLoadingDialog.showDialog();
                getDoubleCatState();
            }
        });

        mRlayoutShopInfos.setOnClickListener(v -> {
            ShopDetailsMergeActivity.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId());
        });

        // Requests a shop QR code from a ShareModel carrying the commodity's merchant ID; the
        // result opens QRCodeActivity in the presenter callback set up in onCreate.
        mFrameLayoutQr.setOnClickListener(v -> {
            ShareModel mShareModel = new ShareModel(3);
            mShareModel.setMerchantID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId());
            mGenerateQRCodeSourcePresenter.generateQRCode(mShareModel.toString());
        });

        // Opens WebViewActivity with a title and the commodity's getShengChanGuiFan value.
        mLinearLayoutGuiFan.setOnClickListener(v -> {
            startActivity(WebViewActivity.newIntent(getContext(), "生产规范", mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan()));
        });

        mRecyclerViewEvaluate.setLayoutManager(new LinearLayoutManager(getContext()));
        // Report taps from review rows go through the login-aware handlers below; the adapter
        // starts empty and is filled by the review presenter.
        mEvaluateListBRVAHAdapter = new EvaluateListBRVAHAdapter(new ArrayList<>(), false, new EvaluateListBRVAHAdapter.Callbacks() {
            @Override
            public Activity onGetActivity() {
                return getActivity();
            }

            @Override
            public void onReport(ReviewListContentReviewModel item) {
                GoodsInfoMergeFragment.this.handleEvaluateReport(item);
            }

            @Override
            public void onReportReply(EvaluteContentModel item) {
                GoodsInfoMergeFragment.this.handleEvaluateReportReply(item);
            }
        });
        // Thin mode and binding are set before setData triggers the review request that fills this
        // adapter.
        mEvaluateListBRVAHAdapter.setThinMode(true);
        mEvaluateListBRVAHAdapter.bindToRecyclerView(mRecyclerViewEvaluate);
        // Fills the page from the model read in onCreate; a null model or a detached fragment
        // makes setData return at once.
        setData(mCommodityContentGroupModel);
    }

    /**
     * 处理评论举报，未登录时先登录
     *
     * @param item 评论
     */
    private void handleEvaluateReport(ReviewListContentReviewModel item) {
        if (FengSettings.isLogin()) {
            startEvaluateReport(item);
        } else {
            ToastUtil.showToast("请先登录");
            // goto login
            mPendingReportReplyItem = null;
            // Only one pending report is kept: the other field was just cleared, so
            // onActivityResult resumes exactly the item tapped last.
            mPendingReportItem = item;
            startActivityForResult(LoginV2Activity.newIntent(getActivity(), 1), REQUEST_CODE_EVALUATE_REPORT);
        }
    }

    /**
     * 处理评论回复的举报，未登录时先登录
     *
     * @param item 回复对象
     */
    private void handleEvaluateReportReply(EvaluteContentModel item) {
        if (FengSettings.isLogin()) {
            startEvaluateReportReply(item);
        } else {
            ToastUtil.showToast("请先登录");
            // goto login
            mPendingReportItem = null;
            // Mirror of the review case, keeping the reply as the single pending item.
            mPendingReportReplyItem = item;
            startActivityForResult(LoginV2Activity.newIntent(getActivity(), 1), REQUEST_CODE_EVALUATE_REPORT);
        }
    }

    /**
     * 举报评论
     *
     * @param item 评论对象
     */
    private void startEvaluateReport(ReviewListContentReviewModel item) {
        // Guards against a tap arriving after the fragment lost its activity; the report screen
        // gets the fixed value 2 and the review ID as a string.
        if (getActivity() == null) {
            return;
        }
        startActivity(ReportActivity.newIntent(getActivity(),
                2,
                String.valueOf(item.getReviewID()),
                item.getUserName(),
                item.getUserImage()));
    }

    /**
     * 举报评论内容回复
     *
     * @param item 评论回复内容
     */
    private void startEvaluateReportReply(EvaluteContentModel item) {
        if (getActivity() == null) {
            return;
        }
        // A reply is reported under the shop name when it has one, and under the user's name when
        // the shop name is empty.
        String shopName = TextUtils.isEmpty(item.getShopName()) ? item.getUserName() : item.getShopName();
        startActivity(ReportActivity.newIntent(getActivity(),
                2,
                String.valueOf(item.getReviewID()),
                shopName,
                item.getUserImage()));
    }

    /**
     * A successful login resumes whichever report was pending and clears it; a cancelled login
     * leaves it in place until the next tap overwrites it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EVALUATE_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                if (mPendingReportReplyItem != null) {
                    startEvaluateReportReply(mPendingReportReplyItem);
                    mPendingReportReplyItem = null;
                } else if (mPendingReportItem != null) {
                    startEvaluateReport(mPendingReportItem);
                    mPendingReportItem = null;
                }
            }
        }
    }

    /**
     * Binds every view field by ID from the inflated layout; nothing else here touches views
     * before this runs.
     */
    private void initViews(View view) {
        mViewStatusBarMask = view.findViewById(R.id.view_status_bar_mask);
        mViewPager = view.findViewById(R.id.view_pager);
        mIviewDownFrame = view.findViewById(R.id.iview_down_frame);

        mLikeView = view.findViewById(R.id.like_view);
        mNumberIndicator = view.findViewById(R.id.number_indicator);
        mImageViewPlay = view.findViewById(R.id.image_view_play);
        mTextViewVideoTime = view.findViewById(R.id.text_view_video_time);
        mRelativeLayoutVideoState = view.findViewById(R.id.relative_layout_video_state);
        mRlayouyTopPicVideo = view.findViewById(R.id.rlayouy_top_pic_video);
        mViewCommodityPictureMask = view.findViewById(R.id.view_commodity_picture_mask);
        mImageViewSpecialEvent = view.findViewById(R.id.image_view_special_event);
        mImageViewTimeLimitActivity = view.findViewById(R.id.image_view_time_limit_activity);
        mTextViewActivityPriceActivity = view.findViewById(R.id.text_view_activity_price_activity);
        mTextViewPriceActivity = view.findViewById(R.id.text_view_price_activity);
        mTextViewActivityCountDownTip = view.findViewById(R.id.text_view_activity_count_down_tip);
        mTextViewClockCountDown = view.findViewById(R.id.text_view_clock_count_down);
        mRelativeLayoutActivityContent = view.findViewById(R.id.relative_layout_activity_content);
        mTxtCommodityPrice = view.findViewById(R.id.txt_commodity_price);
        mTxtCommodityName = view.findViewById(R.id.txt_commodity_name);
        mIviewMonitor = view.findViewById(R.id.iview_monitor);
        mImageViewTrafficSignal = view.findViewById(R.id.image_view_traffic_signal);
        mLinearLayoutPriceNameCat = view.findViewById(R.id.linear_layout_price_name_cat);
        mTxtYushouliang = view.findViewById(R.id.txt_yushouliang);
        mLinearLayoutSaleVolume = view.findViewById(R.id.linear_layout_sale_volume);
        mTxtDistance = view.findViewById(R.id.txt_distance);
        mIviewMapIcon = view.findViewById(R.id.iview_map_icon);
        mRlayoutAddress = view.findViewById(R.id.rlayout_address);
        mRelativeLayoutSaleVolumeInfo = view.findViewById(R.id.relative_layout_sale_volume_info);
        mTextViewJoinGroupNumber = view.findViewById(R.id.text_view_join_group_number);
        mTxtCheckMoreGroup = view.findViewById(R.id.txt_check_more_group);
        mLinearLayoutMoreJoinGroupInfo = view.findViewById(R.id.linear_layout_more_join_group_info);
        mRlayoutMoreGroup = view.findViewById(R.id.rlayout_more_group);
        mRecyclerviewGroupContent = view.findViewById(R.id.recyclerview_group_content);
        mLlayoutGroupInfos = view.findViewById(R.id.llayout_group_infos);
        mTextViewRecommendInfo = view.findViewById(R.id.text_view_recommend_info);
        mRecyclerViewMoreSpecification = view.findViewById(R.id.recycler_view_more_specification);
        mTextViewMoreSpecification = view.findViewById(R.id.text_view_more_specification);
        mLinearLayoutMoreSpecification = view.findViewById(R.id.linear_layout_more_specification);
        mImageViewUserAddressLocation = view.findViewById(R.id.image_view_user_address_location);
        mTextViewUserAddress = view.findViewById(R.id.text_view_user_address);
        mLinearLayoutUserAddress = view.findViewById(R.id.linear_layout_user_address);
        mProcessBarExpressInfo = view.findViewById(R.id.process_bar_express_info);
        mTextViewExpressInfo = view.findViewById(R.id.text_view_express_info);
        mImageViewExpressInfo = view.findViewById(R.id.image_view_express_info);
        mLinearLayoutExpressInfo = view.findViewById(R.id.linear_layout_express_info);
        mImageViewSendAddress = view.findViewById(R.id.image_view_send_address);
        mTextViewSendAddress = view.findViewById(R.id.text_view_send_address);
        mLinearLayoutSendAddress = view.findViewById(R.id.linear_layout_send_address);
        mImageViewSendTime = view.findViewById(R.id.image_view_send_time);
        mTextViewSendTime = view.findViewById(R.id.text_view_send_time);
        mLinearLayoutSendTime = view.findViewById(R.id.linear_layout_send_time);
        mImageViewNotShipping = view.findViewById(R.id.image_view_not_shipping);
        mTextViewNotShipping = view.findViewById(R.id.text_view_not_shipping);
        mLinearLayoutNotShipping = view.findViewById(R.id.linear_layout_not_shipping);
        mImageViewConditionFreeShipping = view.findViewById(R.id.image_view_condition_free_shipping);
        mTextViewConditionFreeShipping = view.findViewById(R.id.text_view_condition_free_shipping);
        mLinearLayoutConditionFreeShipping = view.findViewById(R.id.linear_layout_condition_free_shipping);
        mImageViewSaveFreight = view.findViewById(R.id.image_view_save_freight);
        mTextViewSaveFreight = view.findViewById(R.id.text_view_save_freight);
        mLinearLayoutSaveFreight = view.findViewById(R.id.linear_layout_save_freight);
        mImageViewMerchantExpress = view.findViewById(R.id.image_view_merchant_express);
        mTextViewMerchantExpress = view.findViewById(R.id.text_view_merchant_express);
        mLinearLayoutMerchantExpress = view.findViewById(R.id.linear_layout_merchant_express);
        mImageViewSevenDay = view.findViewById(R.id.image_view_seven_day);
        mTextViewSevenDay = view.findViewById(R.id.text_view_seven_day);
        mLinearLayoutSevenDay = view.findViewById(R.id.linear_layout_seven_day);
        mLinearLayoutFreightInfo = view.findViewById(R.id.linear_layout_freight_info);
        mLinearLayoutRecommendInfo = view.findViewById(R.id.linear_layout_recommend_info);
        mLinearLayoutEmptyEvaluate = view.findViewById(R.id.linear_layout_empty_evaluate);
        mRecyclerViewEvaluate = view.findViewById(R.id.recycler_view_evaluate);
        mLinearLayoutAllEvaluate = view.findViewById(R.id.linear_layout_all_evaluate);
        mLinearLayoutEvaluate = view.findViewById(R.id.linear_layout_evaluate);
        mRelativeLayoutEvaluate = view.findViewById(R.id.relative_layout_evaluate);
        mImgShopLogo = view.findViewById(R.id.img_shop_logo);
        mTxtShopName = view.findViewById(R.id.txt_shop_name);
        mIviewShopQr = view.findViewById(R.id.iview_shop_qr);
        mFrameLayoutQr = view.findViewById(R.id.frame_layout_qr);
        mLlayoutAuthGrade = view.findViewById(R.id.llayout_auth_grade);
        mTxtScoreGrade = view.findViewById(R.id.txt_score_grade);
        mRlayoutShopInfos = view.findViewById(R.id.rlayout_shop_infos);
        mLinearLayoutContactSeller = view.findViewById(R.id.linear_layout_contact_seller);
        mLinearLayoutEnterShop = view.findViewById(R.id.linear_layout_enter_shop);
        mRecyclerViewRecommendForYou = view.findViewById(R.id.recycler_view_recommend_for_you);
        mLinearLayoutRecommendForYou = view.findViewById(R.id.linear_layout_recommend_for_you);
        mLinearLayoutGuiFan = view.findViewById(R.id.linear_layout_gui_fan);
        mRelativeLayoutDetail = view.findViewById(R.id.relative_layout_detail);
        mLinearLayoutCommodityInfo = view.findViewById(R.id.linear_layout_commodity_info);
        mWebView = view.findViewById(R.id.webView);
        mViewInWebviewBottom = view.findViewById(R.id.view_in_webview_bottom);
        mImageViewLogo = view.findViewById(R.id.imageView_logo);
        mTextViewCid = view.findViewById(R.id.text_view_cid);
        mScrollContainer = view.findViewById(R.id.scroll_container);
        mBannerGroupList = view.findViewById(R.id.banner_group_list);
        mFloatActionButtonBackTop = view.findViewById(R.id.float_action_button_back_top);
    }

    /**
     * Sets up the horizontal recommendation strip with a fresh adapter, spacing and snapping, then
     * requests the shop's recommended goods for this commodity; setData calls it last.
     */
    private void initShopRecommend() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewRecommendForYou.setLayoutManager(layoutManager);
        mRecommendGoodsBRVAHAdapter = new RecommendGoodsBRVAHAdapter();
        mRecyclerViewRecommendForYou.setAdapter(mRecommendGoodsBRVAHAdapter);
        mRecyclerViewRecommendForYou.setNestedScrollingEnabled(false);
        mRecyclerViewRecommendForYou.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                RecyclerView.Adapter adapter = parent.getAdapter();
                int itemAdapterPosition = parent.getChildAdapterPosition(view);
                // Spacing in dp: the first item gets 16 on the left, every other item 8, and the
                // last item also 16 on the right; e.g. three items get left offsets 16, 8, 8 and
                // only the third a right offset.
                outRect.set(ScreenUtils.dpToPx(getContext(), itemAdapterPosition == 0 ? 16 : 8), 0, itemAdapterPosition == adapter.getItemCount() - 1 ? ScreenUtils.dpToPx(getContext(), 16) : 0, 0);
            }
        });
        // An exception while attaching the snap helper is logged and the strip keeps scrolling
        // without snapping.
        try {
            new GallerySnapHelper().attachToRecyclerView(mRecyclerViewRecommendForYou);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGetShopRecommendedListPresenter.getShopRecommendedList(mCommodityDetailsKeyID);
    }

    /**
     * Shows the price and summary for one selected specification and volume. The price string is
     * split at its last '.', e.g. "12.50" becomes a small "¥", a bold "12" and a smaller bold
     * ".50", so it relies on the formatted price containing a dot.
     */
    private void showSpecificationInfo(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean bean, int volume){
        String priceStr = StringUtils.doubleToString(bean.getPrice());
        Spanny spanny1 = new Spanny("¥", new RelativeSizeSpan(0.6f))
                .append(priceStr.substring(0, priceStr.lastIndexOf(".")), new Object[] {new RelativeSizeSpan(1f), new StyleSpan(Typeface.BOLD)})
                .append(priceStr.substring(priceStr.lastIndexOf(".")), new Object[] {new RelativeSizeSpan(0.7f), new StyleSpan(Typeface.BOLD)});
        mTxtCommodityPrice.setText(spanny1);
        // The freight-stacking row appears only when this specification's mergerOrderStatus is 1.
        mLinearLayoutSaveFreight.setVisibility(bean.getMergerOrderStatus() == 1 ? View.VISIBLE : View.GONE);


        mLinearLayoutRecommendInfo.setVisibility(View.VISIBLE);
        // Summary line: a wholesale badge plus two spaces when wholesaleState is 1, the sale-type
        // badge, then description, volume, unit parsed as HTML and the price times volume in the
        // highlight colour, e.g. price 3.5 and volume 4 give a total of 14 formatted by
        // doubleToString with 2.
        Spanny spanny = new Spanny(bean.getWholesaleState() == 1 ? " " : "", new ImageSpan(getContext(), FengUtils.getStrokeBitmap("批发"), ImageSpan.ALIGN_BASELINE)) // 批发标识
                .append((bean.getWholesaleState() == 1 ? "  " : ""))
                .append(" ", new ImageSpan(getContext(), FengUtils.getSaleTypeBitmap(bean.getSaleType(), 0, false), ImageSpan.ALIGN_BASELINE)) // 销售方式标识
                .append(bean.getSpecificationDescribe()).append("，").append(String.valueOf(volume)).append(Html.fromHtml(bean.getUnit())).append("，").append("共").append(StringUtils.doubleToString(bean.getPrice() * volume, 2) + "元", new ForegroundColorSpan(getResources().getColor(R.color.ziying_v1)));
        mTextViewRecommendInfo.setText(spanny);
        mTextViewRecommendInfo.requestLayout();
        // Tapping the summary opens the host's specification dialog with 0.
        mLinearLayoutRecommendInfo.setOnClickListener(v -> mCallbacks.showSpecificationDialog(0));
    }

    //点赞
    public void goodsFavour() {
        // Public entry for the host; unlike the like view it does not check login, an earlier like
        // or the key, so the presenter callback alone decides the outcome.
        mGoodsFavourPresenter.addFavourNum(mCommodityDetailsKeyID);
    }

    /**
     * Adapter for the group rows, created in setData for the sale type 3 entry; onDestroyView
     * clears its countdowns.
     */
    private GroupListAdapter groupListAdapter;
    /**
     * The sale type 3 entry found by setData; initGroupData needs it to reload the group list.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGroupSaleTypeBean;
    /**
     * Built in onCreate; its success callback fills the group banner.
     */
    private GetCanTuanListPresenter mGetCanTuanListPresenter;

    /**
     * Replaces the shown product and rebuilds the page from it. It returns without changes when
     * the fragment has no activity or the model is null; otherwise it cancels the old countdown,
     * refreshes the key, requests state and reviews, rebuilds the pager, header, specifications,
     * shop card, group and activity sections, the description on first use, the address, the
     * selection stream and the recommendations.
     */
    public void setData(CommodityContentGroupModel commodityContentGroupModel) {
        if (getActivity() == null || commodityContentGroupModel == null){
            return;
        }
        mCommodityContentGroupModel = commodityContentGroupModel;
        // A countdown from the previous model would otherwise keep writing its times into these
        // views.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
        getDoubleCatState();
        /**
         * 评论
         */
        mGetReviewListPlusPresenter.getReviewListPlus(mCommodityDetailsKeyID,null, 0, 0, 0, 0, "desc", "commentType", 15, 1);
        // Opens the full review list through the host.
        mLinearLayoutAllEvaluate.setOnClickListener(v -> {
            mCallbacks.onOpenReview();
        });
        /**
         * viewpager
         */
        initViewPager();

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModelBean = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        /**
         * 轮播图
         */
        if (commodityDetailsModelBean.getStockSum() == 0) {
            // Out of stock shows the sold-out overlay; the state check below runs after it, so a
            // state of 0, 2, 3 or 5 replaces it with the down-frame image. E.g. stock 0 and state
            // 2 end with the down-frame image; stock above 0 and state 1 leave the overlay
            // untouched.
            mIviewDownFrame.setVisibility(View.VISIBLE);
            mIviewDownFrame.setImageResource(R.drawable.sell_out);
        }

        int state = commodityDetailsModelBean.getState();
        if (state == 0 || state == 5 || state == 2 || state == 3) {
            mIviewDownFrame.setVisibility(View.VISIBLE);
            mIviewDownFrame.setImageResource(R.drawable.down_frame_big);
        }

        // 特别活动活动图片
        Glide.with(this)
                .load(commodityDetailsModelBean.getSpecialEventBanner())
                .into(mImageViewSpecialEvent);

        // Span instances reused for the activity price further down.
        RelativeSizeSpan RELATIVE_SIZE_SPAN_SMALL = new RelativeSizeSpan(0.6f);
        RelativeSizeSpan RELATIVE_SIZE_SPAN_NORMAL = new RelativeSizeSpan(1f);
        // 红绿灯样式设置
        try {
            // Traffic light from the score: null or -1 keep the current image; below 0 gives the
            // neutral light, above 200/3 (about 66.67) green, above 100/3 (about 33.33) yellow,
            // anything else red. E.g. 70 is green, 50 yellow, 33 red.
            Double score = commodityDetailsModelBean.getScore();
            if (score != null) {
                if(score != -1.0){
                    int light;
                    if (score == -1.0) {
                        light = R.drawable.light_traffic;
                    } else if (score < 0) {
                        light = R.drawable.light_traffic;
                    } else if (score > 200 / 3f) {
                        light = R.drawable.light_green;
                    } else if (score > 100 / 3f) {
                        light = R.drawable.light_yellow;
                    } else {
                        light = R.drawable.light_red;
                    }
                    mImageViewTrafficSignal.setImageResource(light);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The header shows the minimum price split the same way as in showSpecificationInfo; when
        // a selection record is rendered, that method overwrites it with the chosen
        // specification's price.
        String priceStr = StringUtils.doubleToString(commodityDetailsModelBean.getMinPrice());
        Spanny spanny1 = new Spanny("¥", new RelativeSizeSpan(0.6f))
                .append(priceStr.substring(0, priceStr.lastIndexOf(".")), new Object[] {new RelativeSizeSpan(1f), new StyleSpan(Typeface.BOLD)})
                .append(priceStr.substring(priceStr.lastIndexOf(".")), new Object[] {new RelativeSizeSpan(0.7f), new StyleSpan(Typeface.BOLD)});
        mTxtCommodityPrice.setText(spanny1);

        CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModelBean = mCommodityContentGroupModel.getContent().getMerchantModel();


        // The name is prefixed with the shop-type icon scaled by BitmapUtil.imageScale to 14dp; if
        // the icon fails to load, the plain name is shown.
        Glide.with(getContext()).asBitmap().load(ShopTypeModel.getShopTypeModelWith(merchantModelBean.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                Spanny spanny2 = new Spanny();
                spanny2.append(" ", new ImageSpan(getContext(), BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14).intValue()), ImageSpan.ALIGN_BASELINE));
                spanny2.append(commodityDetailsModelBean.getGoodsName());
                mTxtCommodityName.setText(spanny2);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                Spanny spanny2 = new Spanny();
                spanny2.append(commodityDetailsModelBean.getGoodsName());
                mTxtCommodityName.setText(spanny2);
            }
        });

        // Sales volume as plain text.
        mTxtYushouliang.setText(commodityDetailsModelBean.getSalesVolume() + "");
        try {
            // Shows the second space-separated token of the merchant address until the state
            // callback replaces it, e.g. "P C D" shows "C"; a one-token address throws and the
            // catch leaves the previous text.
            if (!TextUtils.isEmpty(merchantModelBean.getAddress())) {
                String[] addressItems = merchantModelBean.getAddress().split(" ");
                mTxtDistance.setText(addressItems[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        /**
         * 多规格
         */
        List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean> multiSpecificationBeanList = new ArrayList<>();
        // All specifications of all sale types are flattened into one list, e.g. sale types with 2
        // and 3 specifications give 5; the thumbnail strip and its count text appear only when the
        // total is above 1.
        int totalSpecificationCount = 0;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            totalSpecificationCount += bean.getMultiSpecification().size();
            multiSpecificationBeanList.addAll(bean.getMultiSpecification());
        }
        mLinearLayoutMoreSpecification.setVisibility(totalSpecificationCount > 1 ? View.VISIBLE : View.GONE);
        if (totalSpecificationCount > 1) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            mRecyclerViewMoreSpecification.setLayoutManager(linearLayoutManager);
            BaseQuickAdapter specificationRecyclerViewAdapter = new BaseQuickAdapter<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean, BaseViewHolder>(R.layout.item_1v1_image_single, multiSpecificationBeanList) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean item) {
                    // Each thumbnail cell is 40dp high and 48dp wide, leaving 8dp beside the
                    // image.
                    int size = ScreenUtils.dpToPx(mContext, 40);
                    ViewGroup.LayoutParams layoutParams = helper.getView(R.id.relative_layout).getLayoutParams();
                    layoutParams.width = size + ScreenUtils.dpToPx(mContext, 8);
                    layoutParams.height = size;
                    Glide.with(mContext).load(item.getSpecificationImg()).into((android.widget.ImageView) helper.getView(R.id.image_view));
                }
            };
            // Any thumbnail opens the specification dialog with 0; the position is not used.
            specificationRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mCallbacks.showSpecificationDialog(0);
                }
            });
            mRecyclerViewMoreSpecification.setAdapter(specificationRecyclerViewAdapter);
            // After layout, the list is cut down to the fully visible thumbnails, e.g. last fully
            // visible position 4 keeps items 0 to 4, and the strip becomes opaque on the following
            // frame; if no item is fully visible the position is -1 and the list becomes empty.
            mRecyclerViewMoreSpecification.post(() -> {
                try {
                    int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    specificationRecyclerViewAdapter.setNewData(multiSpecificationBeanList.subList(0, lastVisibleItemPosition + 1));
                    mRecyclerViewMoreSpecification.post(() -> mLinearLayoutMoreSpecification.setAlpha(1f));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            mTextViewMoreSpecification.setText("共" + totalSpecificationCount + "种规格可选");
        }

        /**
         * 商家信息
         */
        initShopInfo();


        // Sale types are scanned in order: type 3 sets up the group list and requests it, type 4
        // with an active activity sets the activity price and countdown. Each break leaves the
        // whole loop, so after a type 4 entry is handled, or a type 4 entry without an activity is
        // met, later sale types are not examined.
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean : commodityDetailsModelBean.getGoodsSaleTypeList()) {
            if (bean.getSaleType() == 3){
                mGroupSaleTypeBean = bean;

                //拼团信息
                groupListAdapter = new GroupListAdapter(null, false);
                groupListAdapter.setGroupItemClickLisenter(new GroupListAdapter.GroupItemClickLisenter() {
                    @Override
                    public void onGroupListItemClick(GroupListBean.Content item) {
                        mCallbacks.onJoinGroup(item);
                    }

                    @Override
                    public void onJoinItemClick(GroupListBean.Content item) {
                        mCallbacks.onShareGroup(item);
                    }
                });
                ControlScrollLinearLayoutManager controlLinearLayoutManager = new ControlScrollLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                // Scrolling on this manager is turned off, so the group rows move only with the
                // page.
                controlLinearLayoutManager.setScrollEnabled(false);
                mRecyclerviewGroupContent.setLayoutManager(controlLinearLayoutManager);
                mRecyclerviewGroupContent.setAdapter(groupListAdapter);
                // Requests the group list for this sale type's goods ID; the callback in onCreate
                // fills the banner.
                mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID(), 0);

            }
            if (bean.getSaleType() == 4) {
                // Activity price mode: the regular price view is hidden, the maximum price is
                // shown struck through and the minimum activity price is shown bold after a small
                // "¥".
                if (commodityDetailsModelBean.getIsActivity() == 1) {
                    // 限时活动价格展示
                    mTxtCommodityPrice.setVisibility(View.GONE);
                    mRelativeLayoutActivityContent.setVisibility(View.VISIBLE);
                    mTextViewPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线并加清晰
                    mTextViewPriceActivity.getPaint().setAntiAlias(true);// 抗锯齿
                    mTextViewPriceActivity.setText("¥" + StringUtils.doubleToString(commodityDetailsModelBean.getMaxPrice(), 2));

                    Spanny spanny = new Spanny("¥", RELATIVE_SIZE_SPAN_SMALL)
                            .append(StringUtils.doubleToString(commodityDetailsModelBean.getMinActivityPrice()), new Object[]{RELATIVE_SIZE_SPAN_NORMAL, new StyleSpan(Typeface.BOLD)});
                    mTextViewActivityPriceActivity.setText(spanny);

                    try {
                        // Start and end times are parsed as "yyyy-MM-dd HH:mm:ss"; a parse failure
                        // is caught and leaves the section without a countdown. Three cases
                        // follow: before the start, after the end, and running.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date startTime = format.parse(bean.getActivityStartTime());
                        Date endTime = format.parse(bean.getActivityEndTime());
                        Date currentTime = Calendar.getInstance().getTime();
                        if (currentTime.before(startTime)) {
                            mTextViewActivityCountDownTip.setText("距活动开始还有");
                            mCallbacks.onActivitySalePre();
                            // Before the start: counts down to the start in one-second ticks, and
                            // on finish switches the label, shows a toast, tells the host the sale
                            // started and starts a second countdown to the end.
                            mCountDownTimer = new CountDownTimer(startTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Ticks are ignored once the fragment has no activity, so no
                                    // text is set on a detached view.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    mTextViewClockCountDown.setText(TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // The finished timer is released and the field is pointed at
                                    // the new end countdown, so setData and onDestroyView can
                                    // still cancel the live timer.
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                    mTextViewActivityCountDownTip.setText("距活动结束还有");
                                    ToastUtil.showToast("活动开始啦！");
                                    mCallbacks.onActivitySaleStart();
                                    mCountDownTimer = new CountDownTimer(endTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (getActivity() == null) {
                                                return;
                                            }
                                            mTextViewClockCountDown.setText(TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                                        }

                                        @Override
                                        public void onFinish() {
                                            cancel();
                                            mTextViewActivityCountDownTip.setVisibility(View.GONE);
                                            mTextViewClockCountDown.setText("活动已结束");
                                            mCallbacks.onActivitySaleEnd();
                                        }
                                    };
                                    mCountDownTimer.start();
                                }
                            }.start();
                            break;
                        } else if (Calendar.getInstance().getTime().after(endTime)) {
                            // Already over: hides the label, shows the ended text and tells the
                            // host; no timer is started.
                            mTextViewActivityCountDownTip.setVisibility(View.GONE);
                            mTextViewClockCountDown.setText("活动已结束");
                            mCallbacks.onActivitySaleEnd();
                            break;
                        } else {
                            // Running now: counts down to the end, and on finish shows the ended
                            // text and tells the host.
                            mTextViewActivityCountDownTip.setText("距活动结束还有");
                            mCallbacks.onActivitySaleStart();
                            mCountDownTimer = new CountDownTimer(endTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    mTextViewClockCountDown.setText(TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    mCountDownTimer.cancel();
                                    mTextViewActivityCountDownTip.setVisibility(View.GONE);
                                    mTextViewClockCountDown.setText("活动已结束");
                                    mCallbacks.onActivitySaleEnd();
                                }
                            };
                            mCountDownTimer.start();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }
            }
        }

        /**
         * 详情描述
         */
        if (!mIsWebViewInitialized) {
            // Only the first model's description is loaded; later setData calls keep the page
            // already shown.
            setWebView();
        }
        // Shows the commodity key prefixed with "CID ".
        mTextViewCid.setText("CID " + mCommodityDetailsKeyID);

        // Logged in: a non-zero local address ID is fetched by ID, otherwise the default shipping
        // address is requested. Logged out: an address is built from the dynamic area code and
        // location string when an area code exists, and passed to refreshUserAddressInfo.
        if (FengSettings.isLogin()) {
            // 本地地址 id 不为空时优先使用
            if (FengViewModel.getUserBean().getLocalAddressId() != 0) {
                mGetAddressPresenter.getAddress(FengViewModel.getUserBean().getLocalAddressId());
            } else {// 否则使用用户默认收货地址

                mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
            }
        } else {
            if (!TextUtils.isEmpty(FengSettings.getDynamicAreaCode())) {
                String dynamicLocationString = FengSettings.getDynamicLocationString(getActivity());
                FindAddressListModel.ContentBeanX.ContentBean contentXBean = new FindAddressListModel.ContentBeanX.ContentBean();
                contentXBean.setArea(FengSettings.getDynamicAreaCode());
                try {
                    // The location string is split on spaces into province, city and area, e.g. "P
                    // C A"; with fewer tokens the split throws, the catch logs it and the later
                    // names stay unset, while the area code is already set.
                    contentXBean.setProvinceCityArea(dynamicLocationString);
                    contentXBean.setProvinceName(dynamicLocationString.split(" ")[0]);
                    contentXBean.setCityName(dynamicLocationString.split(" ")[1]);
                    contentXBean.setAreaName(dynamicLocationString.split(" ")[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshUserAddressInfo(contentXBean);
            }

        }


        // One-shot check for a stored selection: success means the stream below renders it; an
        // error, including no stored record, requests a recommendation unless one is already in
        // flight.
        AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().getSingle(mCommodityDetailsKeyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SpecificationSelectionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull SpecificationSelectionRecord specificationSelectionRecord) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A present, undisposed disposable on the presenter means a request is
                        // running, so a second one is not started; the stream below makes the same
                        // check.
                        if(mGetRecommendSpecificationPresenter.getSource().getDisposable() != null && !mGetRecommendSpecificationPresenter.getSource().getDisposable().isDisposed()){
                            return;
                        }
                        mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                    }
                });

        // Follows the stored selection for this commodity; distinctUntilChanged drops emissions
        // whose goods ID, specification ID and volume are all unchanged, so identical rewrites do
        // not redraw the summary.
        AppDatabase.getInstance(getContext()).goodsSelectionRecordDao().get(mCommodityDetailsKeyID)
                .distinctUntilChanged((a, b) -> a.getGoodsID() == b.getGoodsID() && a.getSpecificationID() == b.getSpecificationID() && a.getVolume() == b.getVolume())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<SpecificationSelectionRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Subscription s) {
                        mSubscription = s;
                        // Requests Integer.MAX_VALUE items up front and keeps the subscription so
                        // onDestroyView can cancel it.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(SpecificationSelectionRecord o) {
                        // Looks up the stored specification ID across every sale type; the first
                        // match renders the summary and passes volume and specification to
                        // onSelectSpecification, and no match requests a recommendation instead.
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean good : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                            for(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecification : good.getMultiSpecification()){
                                if(multiSpecification.getGoodsMultiSpecificationKeyID() == o.getSpecificationID()){
                                    showSpecificationInfo(multiSpecification, o.getVolume());
                                    onSelectSpecification(o.getVolume(), multiSpecification);
                                    return;
                                }
                            }
                        }
                        if(mGetRecommendSpecificationPresenter.getSource().getDisposable() != null && !mGetRecommendSpecificationPresenter.getSource().getDisposable().isDisposed()){
                            return;
                        }
                        mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                    }
                    @Override
                    public void onError(Throwable t) {
                        // An error on the stream also falls back to requesting a recommendation,
                        // under the same in-flight check.
                        t.printStackTrace();
                        if(mGetRecommendSpecificationPresenter.getSource().getDisposable() != null && !mGetRecommendSpecificationPresenter.getSource().getDisposable().isDisposed()){
                            return;
                        }
                        mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                    }

                    @Override
                    public void onComplete() {
                        LLog.d(TAG, "onComplete");
                    }
                });

        // Runs last, so the recommendation request goes out with the key just set.
        initShopRecommend();
    }

    /**
     * Single place that requests the state for the current key; the taps, setData and the live
     * start and end hooks all go through it.
     */
    private void getDoubleCatState() {
        mGetDoubleCatStatePresenter.getDoubleCatState(mCommodityDetailsKeyID);
    }

    /**
     * Fills the shop card from the merchant model: logo with a fallback image on error, name with
     * the shop-type icon, the score level and the certification badges; without a model it does
     * nothing.
     */
    private void initShopInfo() {


        if (mCommodityContentGroupModel != null) {

            CommodityContentGroupModel.ContentBean.MerchantModelBean merchantModelBean = mCommodityContentGroupModel.getContent().getMerchantModel();

            Glide.with(getContext()).load(merchantModelBean.getLogoUrl()).apply(new RequestOptions().error(R.drawable.nong)).into(mImgShopLogo);


            Glide.with(getContext()).asBitmap().load(ShopTypeModel.getShopTypeModelWith(merchantModelBean.getShopType()).getShopTypeIcon()).into(new MyCustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Spanny spanny2 = new Spanny();
                    spanny2.append(" ", new ImageSpan(getContext(), BitmapUtil.imageScale(resource, null, ScreenUtils.dp2px(14).intValue()), ImageSpan.ALIGN_BASELINE));
                    spanny2.append(merchantModelBean.getShopName());
                    mTxtShopName.setText(spanny2);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    Spanny spanny2 = new Spanny();
                    spanny2.append(merchantModelBean.getShopName());
                    mTxtShopName.setText(spanny2);
                }
            });

            mTxtScoreGrade.setText(merchantModelBean.getJiFenLevel() + "");

            //认证标识
            if (merchantModelBean.getAuthList().length() > 0) {
                // Badges are matched by substring of the auth string: each of "1" to "7" shows its
                // own badge, and "8" shows the first six. E.g. "1,3" shows two badges. The badge
                // layout is inflated fresh after removing the old one; an empty string leaves the
                // block as it was.
                mLlayoutAuthGrade.removeAllViews();
                mLlayoutAuthGrade.setVisibility(View.VISIBLE);
                View authview = LayoutInflater.from(MyApplication.instance).inflate(R.layout.auth_layout, null);
                mLlayoutAuthGrade.addView(authview);
                if (merchantModelBean.getAuthList().contains("1")) {
                    authview.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("2")) {
                    authview.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("3")) {
                    authview.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("4")) {
                    authview.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("5")) {
                    authview.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("6")) {
                    authview.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("7")) {
                    authview.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
                }
                if (merchantModelBean.getAuthList().contains("8")) {
                    authview.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                    authview.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                    authview.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                    authview.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                    authview.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                    authview.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Same QR request as the QR tap, but with the merchant model's own ID.
     */
    private void generateQR() {
        ShareModel mShareModel = new ShareModel(3);
        mShareModel.setMerchantID(mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
        mGenerateQRCodeSourcePresenter.generateQRCode(mShareModel.toString());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        // On the login-status event the banner adapter is told to rebind, so its rows redraw for
        // the new login state.
        if (firstEvent.getMsg().equals(LoginV2Activity.LOGIN_STATUS)) {
            if(mBannerGroupList.getAdapter() != null){
                mBannerGroupList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns the description HTML into the page shown in the WebView: parses it with jsoup, copies
     * it through a Cleaner built on Safelist.relaxed with style allowed on every element, zeroes
     * the body margin and padding, rewrites image hosts, appends a trailing paragraph and loads
     * the result.
     */
    private void setWebView() {
        Document sourceDocument = Jsoup.parse(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getDescription());
        // The Cleaner copies only the tags and attributes on the list into a new document, so
        // anything else in the description, such as script tags, does not reach the WebView.
        Document document = new Cleaner(Safelist.relaxed().addAttributes(":all", "style")).clean(sourceDocument);
        document.body().attr("style", "margin:0;padding:0");

        Elements elements = document.select("img");
        // Every img with a non-empty src is checked; others are left alone.
        for (int i = 0; i < elements.size(); i++) {
            Element element = elements.get(i);
            String imgSrc = element.attr("src");
            if (!TextUtils.isEmpty(imgSrc)) {
                try {
                    URL url = new URL(imgSrc);
                    // Image URLs whose host contains shop.example, other than the image2 and
                    // download hosts, are rewritten to the image2 host.
                    // The !sm600nw suffix is kept on the path. URLs that fail to parse are
                    // left as they are.
                    if ((url.getHost() + "").contains("shop.example") && (!(url.getHost() + "").startsWith("image2") && !(url.getHost() + "").startsWith("download"))) {
                        // Only the path is kept and the suffix appended, so any query string or
                        // fragment of the original address is dropped.
                        element.attr("src", "https://image2.shop.example" + url.getPath() + "!sm600nw");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Adds a transparent, zero-height paragraph after the content.
        document.body().append("<p style=\"text-align: center; color: transparent; height: 0\">end</p>");
        // Loaded with no base URL, so relative addresses in the HTML have no page to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, document.outerHtml(), "text/html", "UTF-8", null);
        mIsWebViewInitialized = true;
    }

    /**
     * Adapter over the pages built in initViewPager; pauseViewPager checks its first page.
     */
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Non-null only when the model has a video URL; the scroll listener, handler, back press and
     * page changes all check it.
     */
    private GoodsVideoMergeFragment mVideoFragment;

    /**
     * Builds the header pages: a video page first when the model has a video URL, then one
     * ImageViewFragment per image, skipping image 0 when the video page exists. E.g. a video and 4
     * images give 4 pages: video, then images 1, 2 and 3.
     */
    private void initViewPager() {
        if (getActivity() == null) {
            return;
        }
        List<Fragment> mFragments = new ArrayList<>();
        if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsVideoURL())) {
            mFragments.add(mVideoFragment = GoodsVideoMergeFragment.newInstance(mCommodityContentGroupModel));
        }
        for (int i = 0; i < mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImgsList().size(); ++i) {
            if(i == 0 && mVideoFragment != null){
                continue;
            }
            ImageViewFragment fragment = ImageViewFragment.newInstance(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImgsList().get(i));
            // The captured index is the position in the full image list, so tapping image 2
            // previews the full list from 2 even when image 0 was skipped for the video.
            final int index = i;
            fragment.setCallbacks(() -> PictureSelector.create(this)
                    .openPreview()
                    .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                    .setImageEngine(CoilEngine.INSTANCE)
                    .startActivityPreview(index, false, SelectorHelper.convert2LocalMedias(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImgsList())));
            mFragments.add(fragment);
        }

        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        // The offscreen limit equals the page count, so every page stays attached while swiping.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        // Inflated as the right-hand stretch view with an arrow and a label; setRefreshView gets
        // only this right view.
        View view = getLayoutInflater().inflate(R.layout.open_more_refresh_header, mViewPager, false);
        final android.widget.ImageView rightImageView = view.findViewById(R.id.image_view);
        final TextView rightTextView = view.findViewById(R.id.text_view);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setRefreshView(null, view);

        // For the orientation value 16: while stretched beyond 90dp the label switches to the
        // release text and the arrow turns 180°, under 90dp it switches back and the arrow
        // returns; the arrow turns only when the label actually changes. Releasing with scrolled
        // above 90dp scrolls the page to the description.
        mViewPager.setOnStretchListener(new OnStretchListener() {
            @Override
            public void onScrolled(int orientation, int scrolled) {
                switch (orientation) {
                    case 16:
                        if (-scrolled > ScreenUtils.dp2px(90)) {
                            if ("继续滑动查看图文".contentEquals(rightTextView.getText())) {
                                rightImageView.animate().rotation(180);
                            }
                            rightTextView.setText("松手查看图文");
                        } else {
                            if ("松手查看图文".contentEquals(rightTextView.getText())) {
                                rightImageView.animate().rotation(0);
                            }
                            rightTextView.setText("继续滑动查看图文");
                        }
                        break;
                }
            }

            @Override
            public void onRefresh(int orientation, int scrolled) {
                switch (orientation) {
                    case 16:
                        if (scrolled > ScreenUtils.dp2px(90)) {
                            scrollToDetail();
                        }
                        break;
                }
            }

            @Override
            public void onRelease(int orientation) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The indicator is one-based, e.g. position 0 of 4 pages shows "1/4".
                mNumberIndicator.setText(position + 1 + "/" + mFragments.size());
                // Moving to any page other than the first pauses the video; selecting page 0 does
                // nothing.
                if (position == 0) {

                } else if (position == 1) {
                    if (mVideoFragment != null) {
                        mVideoFragment.pauseVideo();
                    }
                } else {
                    if (mVideoFragment != null) {
                        mVideoFragment.pauseVideo();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Starting a drag pauses the video as well, before any page change.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && mVideoFragment != null) {
                    mVideoFragment.pauseVideo();
                }
            }
        });

        // Initial indicator before any page is selected.
        mNumberIndicator.setText("1/" + mFragments.size());
    }

    /**
     * Asks the video page to show its small floating window; does nothing without a video.
     */
    public void showVideoSmallDialog() {
        if (mVideoFragment != null) {
            mVideoFragment.showMinVideoDialog();
        }
    }

    public void hideVideoSmallDialog() {
        if (mVideoFragment != null) {
            mVideoFragment.hideMinVideoDialog();
        }
    }

    /**
     * Handles the two small-window messages: show also calls pauseViewPager(true, false), hide
     * calls pauseViewPager(false, false); onDestroyView removes everything queued.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SHOW_SMALL_DIALOG: {
                    showVideoSmallDialog();
                    if (mVideoFragment != null) {
                        pauseViewPager(true, false);
                    }
                    return true;
                }
                case MESSAGE_HIDE_SMALL_DIALOG: {
                    hideVideoSmallDialog();
                    if (mVideoFragment != null) {
                        pauseViewPager(false, false);
                    }
                    return true;
                }
            }
            return false;
        }
    });

    /**
     * Lets the video page consume back presses first; returns false without a video so the host
     * handles it.
     */
    public boolean onBackPressed() {
        if (mVideoFragment == null) {
            return false;
        }
        return mVideoFragment.onBackPressed();
    }

    public void getMerchantInfo() {
    }

    public void initGroupData(){
        if(mGetCanTuanListPresenter!=null && mGroupSaleTypeBean!=null){
            // Only refreshes once setData has found a sale type of 3 and set mGroupSaleTypeBean.
            mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID(), 0);
        }
    }

    /**
     * Tears down view-bound work in order: queued messages first so a delayed hide cannot reach
     * destroyed views, then the WebView is removed from its parent and destroyed, and countdowns,
     * the record subscription, the timer and presenters are stopped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
        try {
            // The WebView is detached from its parent before destroy(), as the platform expects.
            if (mWebView.getParent() != null && ViewCompat.isAttachedToWindow(mWebView)) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebView.destroy();

        if(mBannerGroupList.getAdapter() != null){
            ((GroupingListAdapter) mBannerGroupList.getAdapter()).clearCountdown();
        }

        if (mSubscription != null) {
            mSubscription.cancel();
        }
        if (mGetCanTuanListPresenter != null) {
            mGetCanTuanListPresenter.detachPresenter();
        }
        if (mGoodsFavourPresenter != null) {
            mGoodsFavourPresenter.detachPresenter();
        }
        if (mGenerateQRCodeSourcePresenter != null) {
            mGenerateQRCodeSourcePresenter.detachPresenter();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (groupListAdapter != null){
            groupListAdapter.clearCountdown();
        }
        // These three are built unconditionally in onCreate, so they are detached without null
        // checks.
        mGetDoubleCatStatePresenter.detachPresenter();
        mGetRecommendSpecificationPresenter.detachPresenter();
        mGetShopRecommendedListPresenter.detachPresenter();
    }

    /**
     * Acts only when the pager shows page 0 and that page is the video fragment; the video is then
     * paused only when pauseVideo is true.
     */
    public void pauseViewPager(boolean pauseImage, boolean pauseVideo) {
        if (mPagerAdapter != null) {
            if (mViewPager != null && mViewPager.getCurrentItem() == 0 && mPagerAdapter.getItem(0) instanceof GoodsVideoMergeFragment) {
                if (mVideoFragment != null) {
                    if (pauseVideo) {
                        mVideoFragment.pauseVideo();
                    }
                }
            }
        }
    }

    /**
     * Refreshes the state when the started live window matches the current seeWindowId compared as
     * strings; before the first state load the event is ignored.
     */
    public void onStartLive(String liveWindowId) {
        if (mDoubleCatStateModel != null) {
            if (liveWindowId.equals(mDoubleCatStateModel.getContent().getSeeWindowId() + "")) {
                getDoubleCatState();
            }
        }
    }

    /**
     * Same refresh for a finished live session, so the monitor icon can switch away from the live
     * variant.
     */
    public void onEndLive(String liveWindowId) {
        if (mDoubleCatStateModel != null) {
            if (liveWindowId.equals(mDoubleCatStateModel.getContent().getSeeWindowId() + "")) {
                getDoubleCatState();
            }
        }
    }

    /**
     * Opens the address picker with the current address; choosing refreshes the address row, and
     * the video is paused when the picker opens.
     */
    @Override
    protected void chooseAddressDialog() {
        ChooseAddressDialogFragment bottomSheetChooseAddressFragment = ChooseAddressDialogFragment.newInstance(mUserAddressContentBean);
        bottomSheetChooseAddressFragment.setCallbacks(new ChooseAddressDialogFragment.Callbacks() {
            @Override
            public void onDialogDismiss() {
                pauseViewPager(false, false);
            }

            @Override
            public void onChoose(FindAddressListModel.ContentBeanX.ContentBean model) {
                refreshUserAddressInfo(model);
            }
        });
        bottomSheetChooseAddressFragment.show(getChildFragmentManager(), "bottomSheetChooseAddressFragment");
        pauseViewPager(true, true);
    }

    /**
     * Hands the current product model to the express template logic.
     */
    @Override
    protected CommodityContentGroupModel onGetCommodityContentGroupModel() {
        return mCommodityContentGroupModel;
    }

    /**
     * Hands the current commodity key to the express template logic.
     */
    @Override
    protected int onGetCommodityDetailsKeyId() {
        return mCommodityDetailsKeyID;
    }

    /**
     * Bridge object the injected page script calls as androidlistener.
     */
    class ClickImageJSInterface {

        @JavascriptInterface
        public void openImage(String[] img, int position) {
            if (getActivity() == null) {
                return;
            }
            // Bridge methods run on a WebView background thread, so the preview launch is posted
            // to the UI thread; the null activity check covers taps after detaching.
            getActivity().runOnUiThread(() -> {
                try {
                    PictureSelector.create(getActivity())
                            .openPreview()
                            .setSelectorUIStyle(SelectorHelper.INSTANCE.getUiStyle())
                            .setImageEngine(CoilEngine.INSTANCE)
                            .startActivityPreview(position, false, SelectorHelper.convert2LocalMedias(img));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * Contract the host activity must implement; onAttach enforces it.
     */
    public interface Callbacks {

        /**
         * Receives every scroll of the page container before this fragment's own scroll handling.
         */
        void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onJoinGroup(GroupListBean.Content item);

        void onShareGroup(GroupListBean.Content item);

        /**
         * Opens the host's specification picker; this fragment always passes 0.
         */
        void showSpecificationDialog(int selectionDefault);

        /**
         * Called when liking needs a login or the server denies access.
         */
        void onGoodsFavourNoPermission();

        void onGoodsCreateView();

        /**
         * A countdown to an activity start has begun.
         */
        void onActivitySalePre();

        /**
         * The activity has ended, either already at load or when the end countdown finishes.
         */
        void onActivitySaleEnd();

        /**
         * The activity is running, either already at load or when the start countdown finishes.
         */
        void onActivitySaleStart();

        void onShare();

        void onOpenReview();

        //联系卖家
        void onConnectionCommodity();
    }
}
