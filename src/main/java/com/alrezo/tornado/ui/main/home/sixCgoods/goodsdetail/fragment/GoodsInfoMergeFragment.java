/*
 * Shows the goods detail page: a media pager with video and images, price and activity countdown,
 * shop badges, group-buy list, recommendation strip, the HTML description and the current
 * specification summary. setData drives most of it: it fills the views from the serialized
 * CommodityContentGroupModel and fires presenter requests whose view callbacks, built in onCreate,
 * update the UI when answers arrive. The selected specification lives in a local database record
 * keyed by commodity id. Recommendation and default logic write that record, and a Flowable
 * subscription on it re-renders the summary through showRecommendInfo. The host activity must
 * implement Callbacks, which receives scroll, share, group, favour and activity-phase events.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.RCImageView;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.barlibrary.ImmersionBar;
import com.jaren.lib.view.LikeView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.GroupListAdapter;
import com.alrezo.tornado.adapter.RecommendGoodsBRVAHAdapter;
import com.alrezo.tornado.contract.CanTuanListView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetDoubleCatStateView;
import com.alrezo.tornado.contract.GetRecommendSpecificationView;
import com.alrezo.tornado.contract.GetSeeWindowsInfoView;
import com.alrezo.tornado.contract.GetShopRecommendedListView;
import com.alrezo.tornado.contract.GoodsFavourView;
import com.alrezo.tornado.database.AppDatabase;
import com.alrezo.tornado.database.entity.CommoditySelectionRecord;
import com.alrezo.tornado.database.entity.GoodsSelectionRecord;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.DoubleCatStateModel;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetRecommendedSpecificationsModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.RemoteGetRecommendSpecificationSource;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetCanTuanListPresenter;
import com.alrezo.tornado.presenter.GetDoubleCatStatePresenter;
import com.alrezo.tornado.presenter.GetRecommendSpecificationPresenter;
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter;
import com.alrezo.tornado.presenter.GetShopRecommendedListPresenter;
import com.alrezo.tornado.presenter.GoodsFavourPresenter;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.ChooseAddressDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.GroupsDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.SaleTypeInfoDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.WebViewDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.snaphelper.GallerySnapHelper;
import com.alrezo.tornado.view.ControlScrollLinearLayoutManager;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.tornado.view.RoundBackGroundColorSpan;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.reactivestreams.Subscription;

/**
 * Extends the express-template base fragment, which calls back into chooseAddressDialog and
 * onGetCommodityContentGroupModel below. The address and freight presenters used here are not
 * declared in this class.
 */
public class GoodsInfoMergeFragment extends BaseExpressTemplateDialogFragment {
    /**
     * Bundle key under which newInstance stores the serializable commodity model that onCreate
     * reads back.
     */
    private static final String ARGS_MODEL = "ARGS_MODEL";
    /**
     * Bundle key for the wanted sale type. A value of 0 means no sale type was requested, and the
     * recommendation branches in setData and showDefaultRecommend are skipped.
     */
    private static final String ARGS_SALE_TYPE = "args_sale_type";
    private static final String TAG = "GoodsInfoFragment";
    public static final String ON_SELECT_SPECIFICATION_CHANGE = "on_select_specification_change";
    @BindView(R.id.frame_layout_qr)
    FrameLayout mFrameLayoutQr;
    @BindView(R.id.btn_contact_seller)
    TextView mBtnContactSeller;
    private Unbinder unbinder;
    @BindView(R.id.img_shop_logo)
    ImageView mImgShopLogo;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;
    @BindView(R.id.llayout_auth_grade)
    LinearLayout mLlayoutAuthGrade;

    @BindView(R.id.txt_score_grade)
    TextView mTxtScoreGrade;
    @BindView(R.id.rlayout_shop_infos)
    LinearLayout mRlayoutShopInfos;
    @BindView(R.id.txt_commodity_price)
    TextView mTxtCommodityPrice;
    @BindView(R.id.txt_commodity_name)
    TextView mTxtCommodityName;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.number_indicator)
    TextView mNumberIndicator;
    @BindView(R.id.rlayouy_top_pic_video)
    RelativeLayout mRlayouyTopPicVideo;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.iview_down_frame)
    ImageView mIviewDownFrame;
    @BindView(R.id.view_status_bar_mask)
    View mViewStatusBarMask;
    @BindView(R.id.scroll_container)
    NestedScrollView mScrollContainer;
    @BindView(R.id.rlayout_address)
    LinearLayout mRlayoutAddress;
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;
    @BindView(R.id.text_view_distance)
    TextView mTextViewDistance;
    @BindView(R.id.iview_map_icon)
    ImageView mIviewMapIcon;
    @BindView(R.id.iview_shop_qr)
    ImageView mIviewShopQr;
    @BindView(R.id.float_action_button_back_top)
    FloatingActionButton mFloatActionButtonBackTop;
    @BindView(R.id.iview_salenow)
    ImageView mIviewSalenow;
    @BindView(R.id.iview_salepre)
    ImageView mIviewSalepre;
    @BindView(R.id.txt_yushouliang)
    TextView mTxtYushouliang;
    @BindView(R.id.rlayout_saletype_infos)
    RelativeLayout mRlayoutSaletypeInfos;
    @BindView(R.id.linear_layout_save_freight)
    LinearLayout mLinearLayoutSaveFreight;
    @BindView(R.id.iview_saleactivity)
    ImageView mIviewSaleactivity;
    @BindView(R.id.relative_layout_activity_content)
    RelativeLayout mRelativeLayoutActivityContent;
    @BindView(R.id.text_view_price_activity)
    TextView mTextViewPriceActivity;
    @BindView(R.id.text_view_activity_price_activity)
    TextView mTextViewActivityPriceActivity;
    @BindView(R.id.text_view_activity_count_down_tip)
    TextView mTextViewActivityCountDownTip;
    @BindView(R.id.text_view_clock_count_down)
    TextView mTextViewClockCountDown;
    @BindView(R.id.iview_salegroup)
    ImageView mIviewSalegroup;
    @BindView(R.id.rcview_group_content)
    RecyclerView mRecyclerViewGroupContent;
    @BindView(R.id.llayout_group_infos)
    LinearLayout mLlayoutGroupInfos;
    @BindView(R.id.txt_check_more_group)
    TextView mTxtCheckMoreGroup;
    @BindView(R.id.linear_layout_more_join_group_info)
    LinearLayout mLinearLayoutMoreJoinGroupInfo;
    @BindView(R.id.text_view_join_group_number)
    TextView mTextViewJoinGroupNumber;
    @BindView(R.id.view_commodity_picture_mask)
    View mViewCommodityPictureMask;
    @BindView(R.id.linear_layout_commodity_info)
    LinearLayout mLinearLayoutCommodityInfo;
    @BindView(R.id.linear_layout_recommend_info)
    LinearLayout mLinearLayoutRecommendInfo;
    @BindView(R.id.image_view_recommend_info_wholesale)
    ImageView mImageViewRecommendInfoWholesale;
    @BindView(R.id.image_view_item_image)
    RCImageView mImageViewItemImage;
    @BindView(R.id.text_view_recommend_info)
    TextView mTextViewRecommendInfo;
    @BindView(R.id.text_view_default_specification_info)
    TextView mTextViewDefaultSpecificationInfo;
    @BindView(R.id.iview_monitor)
    ImageView mIviewMonitor;
    @BindView(R.id.image_view_send_address)
    ImageView mImageViewSendAddress;
    @BindView(R.id.image_view_user_address_location)
    ImageView mImageViewUserAddressLocation;
    @BindView(R.id.text_view_user_address)
    TextView mTextViewUserAddress;
    @BindView(R.id.image_view_seven_day)
    ImageView mImageViewSevenDay;
    @BindView(R.id.text_view_seven_day)
    TextView mTextViewSevenDay;
    @BindView(R.id.image_view_merchant_express)
    ImageView mImageViewMerchantExpress;
    @BindView(R.id.text_view_merchant_express)
    TextView mTextViewMerchantExpress;
    @BindView(R.id.image_view_not_shipping)
    ImageView mImageViewNotShipping;
    @BindView(R.id.text_view_not_shipping)
    TextView mTextViewNotShipping;
    @BindView(R.id.image_view_time_limit_activity)
    ImageView mImageViewTimeLimitActivity;
    @BindView(R.id.image_view_send_time)
    ImageView mImageViewSendTime;
    @BindView(R.id.text_view_send_time)
    TextView mTextViewSendTime;
    @BindView(R.id.relative_layout_sale_volume_info)
    RelativeLayout mRelativeLayoutSaleVolumeInfo;
    @BindView(R.id.recycler_view_recommend_for_you)
    RecyclerView mRecyclerViewRecommendForYou;
    @BindView(R.id.relative_layout_production_standard)
    RelativeLayout mRelativeLayoutProductionStandard;
    @BindView(R.id.image_view_production_standard)
    ImageView mImageViewProductionStandard;
    @BindView(R.id.text_view_production_standard)
    TextView mTextViewProductionStandard;
    @BindView(R.id.linear_layout_share)
    LinearLayout mLinearLayoutShare;
    @BindView(R.id.like_view)
    LikeView mLikeView;
    @BindView(R.id.text_view_tag_sale_mode)
    TextView mTextViewTagSaleMode;
    @BindView(R.id.text_view_send_address)
    TextView mTextViewSendAddress;
    @BindView(R.id.text_view_tag_production_standard)
    TextView mTextViewTagProductionStandard;
    @BindView(R.id.text_view_enter_shop)
    TextView mTextViewEnterShop;
    @BindView(R.id.image_view_condition_free_shipping)
    ImageView mImageViewConditionFreeShipping;
    @BindView(R.id.text_view_condition_free_shipping)
    TextView mTextViewConditionFreeShipping;
    @BindView(R.id.linear_layout_condition_free_shipping)
    LinearLayout mLinearLayoutConditionFreeShipping;
    @BindView(R.id.linear_layout_seven_day)
    LinearLayout mLinearLayoutSevenDay;
    @BindView(R.id.linear_layout_merchant_express)
    LinearLayout mLinearLayoutMerchantExpress;
    @BindView(R.id.linear_layout_not_shipping)
    LinearLayout mLinearLayoutNotShipping;
    @BindView(R.id.linear_layout_send_time)
    LinearLayout mLinearLayoutSendTime;
    @BindView(R.id.linear_layout_sale_volume)
    LinearLayout mLinearLayoutSaleVolume;
    @BindView(R.id.linear_layout_send_address)
    LinearLayout mLinearLayoutSendAddress;
    @BindView(R.id.linear_layout_user_address)
    LinearLayout mLinearLayoutUserAddress;
    @BindView(R.id.linear_layout_recommend_for_you)
    LinearLayout mLinearLayoutRecommendForYou;
    @BindView(R.id.image_view_save_freight)
    ImageView mImageViewSaveFreight;
    @BindView(R.id.text_view_save_freight)
    TextView mTextViewSaveFreight;
    @BindView(R.id.process_bar_express_info)
    ProgressBar mProcessBarExpressInfo;
    @BindView(R.id.image_view_express_info)
    ImageView mImageViewExpressInfo;
    @BindView(R.id.text_view_express_info)
    TextView mTextViewExpressInfo;
    @BindView(R.id.linear_layout_express_info)
    LinearLayout mLinearLayoutExpressInfo;
    @BindView(R.id.linear_layout_express_info_container)
    LinearLayout mLinearLayoutExpressInfoContainer;
    @BindView(R.id.rlayout_more_group)
    RelativeLayout mRlayoutMoreGroup;
    @BindView(R.id.linear_layout_price_name_cat)
    LinearLayout mLinearLayoutPriceNameCat;
    /**
     * Key of the commodity, copied from the model in onCreate and again in setData. It is used for
     * likes, recommendations, double-cat state and database lookups; a value of 0 or less makes
     * the like button refuse the request.
     */
    private int mCommodityDetailsKeyID;
    /**
     * Action waiting on a double-cat state response: 1 opens the map, 2 opens the monitor and 0
     * means none. The response callback performs the action and then resets this to 0.
     */
    private int mWantToX;
    /**
     * Current activity countdown. setData cancels it before rebuilding so that two timers never
     * write to the clock text at once, and onDestroyView cancels it again.
     */
    private CountDownTimer mCountDownTimer;
    private MyLoadingDialog mMyLoadingDialog;
    /**
     * Set once the description HTML is loaded, so later setData calls don't reload the WebView.
     */
    private boolean mIsWebViewInitialized;
    /**
     * True after a like succeeded or the server reported the daily like limit; afterwards a click
     * only re-checks the view and sends no request.
     */
    private boolean isClickedFavour;
    private GroupListAdapter groupListAdapter;
    private DoubleCatStateModel mDoubleCatStateModel;
    private GroupListBean mGroupListBean;
    private GoodsVideoMergeFragment mVideoFragment;
    private Callbacks mCallbacks;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Handle of the database Flowable subscription that watches the selection record.
     * onDestroyView cancels it so no updates reach views that have been unbound.
     */
    private int mWantSaleType;
    private Subscription mSubscription;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGroupSaleTypeBean;
    private RecommendGoodsBRVAHAdapter mRecommendGoodsBRVAHAdapter;
    private DingchuangDetailModel mFakeDingChuangDetailModel;
    /**
     * Exactly one of these back-to-top animators runs at a time. Each one clears its own field in
     * onStop, and the scroll listener cancels the opposite one before starting a new one.
     */
    private ViewAnimator mDownAnimator;
    private ViewAnimator mUpAnimator;
    /**
     * Specification last rendered by showRecommendInfo; its freight fields pick the express text.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean mMultiSpecificationBean;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private GetCanTuanListPresenter mGetCanTuanListPresenter;
    private GetDoubleCatStatePresenter mGetDoubleCatStatePresenter;
    private GetRecommendSpecificationPresenter mGetRecommendSpecificationPresenter;
    private GetSeeWindowsInfoPresenter mGetSeeWindowsInfoPresenter;
    private GetShopRecommendedListPresenter mGetShopRecommendedListPresenter;
    private GoodsFavourPresenter mGoodsFavourPresenter;

    /**
     * Every branch reads the commodity model, so clicks are ignored until a model has been set.
     */
    @OnClick({R.id.linear_layout_share, R.id.iview_monitor, R.id.frame_layout_qr, R.id.relative_layout_production_standard, R.id.rlayout_address,
            R.id.btn_contact_seller, R.id.rlayout_shop_infos, R.id.rlayout_saletype_infos})
    void click(View view) {
        if (mCommodityContentGroupModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.linear_layout_share: {
                mCallbacks.onShare();
                break;
            }
            case R.id.iview_monitor: {
                if (mDoubleCatStateModel != null) {
                    jumpToMonitor();
                } else {
                    // No state is cached yet, so the map jump is recorded as pending (2 means
                    // monitor, 1 means map) and the loading dialog stays up until the double-cat
                    // state callback closes it and performs the jump.
                    mWantToX = 2;
                    mMyLoadingDialog.showDialog();
                    getDoubleCatState();
                }
                break;
            }
            case R.id.frame_layout_qr:
                // The QR code is generated from the ShareModel string with the commodity's
                // merchant id. The presenter's success callback then opens the QR screen.
                ShareModel shareModel = new ShareModel(3);
                shareModel.setMerchantID(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                break;
            case R.id.relative_layout_production_standard: {
                // The production-standard HTML is shown in a WebView dialog with the title "生产规范".
                WebViewDialogFragment webViewDialogFragment = WebViewDialogFragment.newInstance("生产规范", mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan());
                webViewDialogFragment.setUserVisibleHint(true);
                webViewDialogFragment.show(getChildFragmentManager(), "fragment");
                break;
            }
            case R.id.btn_contact_seller: {
                mCallbacks.onConnectionCommodity();
                break;
            }
            case R.id.rlayout_address: {
                if (mDoubleCatStateModel != null) {
                    jumpToMap();
                } else {
                    mWantToX = 1;
                    mMyLoadingDialog.showDialog();
                    getDoubleCatState();
                }
                break;
            }
            case R.id.rlayout_shop_infos: {
                ShopDetailsMergeActivity.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId());
                break;
            }
            case R.id.rlayout_saletype_infos: {
                SaleTypeInfoDialogFragment saleTypeInfoDialogFragment = SaleTypeInfoDialogFragment.newInstance(mCommodityContentGroupModel.getContent().getCommodityDetailsModel());
                saleTypeInfoDialogFragment.show(getChildFragmentManager(), "SaleTypeInfoDialogFragment");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Chooses where to go in order: a nonzero corresponding monitoring id opens the player with
     * both ids, otherwise a nonzero see-window id opens it with that id alone. If both are 0, the
     * see-window info is fetched by merchant id, and its success callback opens the player only
     * when merchant info is present.
     */
    private void jumpToMonitor() {
        if (mDoubleCatStateModel.getContent().getCorrespondingMonitoring() != 0) {
            DingchuangVideoPlayActivity2.intentThere2(getActivity(), mDoubleCatStateModel.getContent().getSeeWindowId(), mDoubleCatStateModel.getContent().getCorrespondingMonitoring());
        } else if (mDoubleCatStateModel.getContent().getSeeWindowId() != 0) {
            DingchuangVideoPlayActivity2.intentThere(getActivity(), mDoubleCatStateModel.getContent().getSeeWindowId());
        } else {
            mGetSeeWindowsInfoPresenter.getGetSeeWindowsInfo(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMerchantId());
        }
    }

    /**
     * Passes the merchant's longitude, latitude and address from the model to the external map
     * helper.
     */
    private void jumpToMap() {
        ThirdMapUtil.openThirdMap(
                mCommodityContentGroupModel.getContent().getMerchantModel().getLongitude(),
                mCommodityContentGroupModel.getContent().getMerchantModel().getLatitude(),
                mCommodityContentGroupModel.getContent().getMerchantModel().getAddress()
        );
    }

    /**
     * Below API 23 this Activity overload enforces the Callbacks contract. From API 23 on it does
     * nothing, and the Context overload below does the check. Either one throws a RuntimeException
     * when the host doesn't implement Callbacks.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Do nothing here
        } else {
            if (activity instanceof Callbacks) {
                mCallbacks = (Callbacks) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement Callbacks");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callbacks) {
            mCallbacks = (Callbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callbacks");
        }
    }

    /**
     * Shortcut that passes sale type 0, meaning no particular sale type is wanted.
     */
    public static GoodsInfoMergeFragment newInstance(@Nullable CommodityContentGroupModel model) {
        return newInstance(model, 0);
    }

    public static GoodsInfoMergeFragment newInstance(@Nullable CommodityContentGroupModel model, int saleType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_MODEL, model);
        bundle.putInt(ARGS_SALE_TYPE, saleType);
        GoodsInfoMergeFragment fragment = new GoodsInfoMergeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            if (mCommodityContentGroupModel != null) {
                mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
            }
            mWantSaleType = getArguments().getInt(ARGS_SALE_TYPE, 0);
        }
        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
            @Override
            public void getCanTuanListSuccess(GroupListBean groupListBean) {
                mGroupListBean = groupListBean;
                // A count of 0 or less hides the whole group section. At 2 or more the list is
                // given a fixed height of 102dp, and only above 2 is the "more" row shown. For
                // example, a count of 3 shows the list at 102dp plus the link that opens the full
                // dialog.
                if (groupListBean.getCountNum() <= 0) {
                    mLlayoutGroupInfos.setVisibility(View.GONE);
                } else {
                    mLlayoutGroupInfos.setVisibility(View.VISIBLE);
                    mTextViewJoinGroupNumber.setText(groupListBean.getCountNum() + "人正在拼单");
                    if (groupListBean.getCountNum() >= 2) {
                        // dpToPx converts for the screen density; at 3x, 102dp is 306 px.
                        mRecyclerViewGroupContent.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 102);
                    }
                    if (groupListBean.getCountNum() > 2) {
                        mLinearLayoutMoreJoinGroupInfo.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutMoreJoinGroupInfo.setVisibility(View.GONE);
                    }

                    groupListAdapter.setNewData(groupListBean.content);
                    scrollToGroupList();

                    mLinearLayoutMoreJoinGroupInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showMoreGroupListDialog(groupListBean);
                        }
                    });
                }
            }

            @Override
            public void getCanTuanListError(String s) {
                LLog.d(TAG, s);
                ToastUtil.showToast(s);
                mLlayoutGroupInfos.setVisibility(View.GONE);
            }
        });
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                // The share link is built from the Base64-encoded server content. The merchant
                // logo is passed to the QR screen as well.
                Intent intent = QRCodeActivity.newIntent(getActivity(), "店铺二维码", "https://share.example/t.html?s=" + Base64Util.encodeData(baseModel.getContent()), mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl());
                // From API 21 on, the QR image view is the shared element, tagged "qrcodeImage",
                // for the scene transition.
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), mIviewShopQr, "qrcodeImage").toBundle());
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, errMsg);
                ToastUtil.showToastError(errMsg);
            }
        });

        mGetDoubleCatStatePresenter = new GetDoubleCatStatePresenter(new GetDoubleCatStateView() {
            @Override
            public void onSuccess(DoubleCatStateModel model) {
                mMyLoadingDialog.closeDialog();
                mDoubleCatStateModel = model;
                // Picks the animated icon from the two flags. Both equal to 1 gives the full
                // animation, monitoring only gives the no-live variant, and neither gives the
                // no-all variant. When live is 1 but monitoring isn't, the background from the
                // layout is left in place.
                if (mDoubleCatStateModel.getContent().getIsHaveLive() == 1 && mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation);
                } else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() == 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noliving);
                } else if (mDoubleCatStateModel.getContent().getIsHaveMonitoring() != 1 && mDoubleCatStateModel.getContent().getIsHaveLive() != 1) {
                    mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noall);
                }

                // The background is cast to AnimationDrawable and looped, so whichever background
                // is set here must be an animation-list drawable.
                final AnimationDrawable tornadoAnimationDrawable = (AnimationDrawable) mIviewMonitor.getBackground();
                tornadoAnimationDrawable.setOneShot(false);
                tornadoAnimationDrawable.start();
                String location = PreferenceUtils.getDynamicLocation(getContext());
                // The stored location counts only when it splits on "_" into exactly two parts.
                // Then the distance, in meters, is shown in kilometers: 2345 becomes 2.345 before
                // doubleNumber formats it, followed by "公里". Otherwise the map prompt text is
                // shown and the icon and label are hidden.
                if (location.contains("_") && location.split("_").length == 2) {
                    mIviewMapIcon.setVisibility(View.VISIBLE);
                    mTextViewDistance.setVisibility(View.VISIBLE);
                    mTxtDistance.setText(ScreenUtils.doubleNumber(mDoubleCatStateModel.getContent().getDistance() / 1000.0) + "公里");
                } else {
                    mTxtDistance.setText("在地图上查看商家");
                    mIviewMapIcon.setVisibility(View.GONE);
                    mTextViewDistance.setVisibility(View.GONE);
                }
                // Runs the action left pending by a click made before the state was loaded, then
                // clears it so later refreshes such as onStartLive don't repeat it.
                switch (mWantToX) {
                    case 1:
                        jumpToMap();
                        break;
                    case 2:
                        jumpToMonitor();
                        break;
                }
                mWantToX = 0;
            }

            @Override
            public void onFailure(String errMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, errMsg);
            }
        });
        mGetRecommendSpecificationPresenter = new GetRecommendSpecificationPresenter(new GetRecommendSpecificationView() {
            @Override
            public void onSuccess(GetRecommendedSpecificationsModel getRecommendedSpecificationsModel) {

                // Looks for the recommended goods and specification in the local model. When both
                // match, it writes them as the stored selection, updating the existing record or
                // adding a new one, and returns; the database Flowable in setData then renders it.
                // When nothing matches, it falls through to showDefaultRecommend.
                for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                    if (goodsSaleTypeBean.getGoodsID() == getRecommendedSpecificationsModel.getContent().getContent().getGoodsID()) {
                        for (final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                            if (multiSpecificationBean.getGoodsMultiSpecificationKeyID() == getRecommendedSpecificationsModel.getContent().getContent().getGoodsMultiSpecificationKeyID()) {

                                // getSingle runs on the io scheduler without observeOn, so these
                                // callbacks and their DAO writes run off the main thread. onError
                                // is where a missing record is handled by inserting a new one.
                                AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().getSingle(getRecommendedSpecificationsModel.getContent().getContent().getCommodityDetailsKeyID())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                                GoodsSelectionRecord record = commoditySelectionRecord.getGoodsSelectionRecord();
                                                record.setGoodsID(multiSpecificationBean.getGoodsID());
                                                record.setSpecificationID(multiSpecificationBean.getGoodsMultiSpecificationKeyID());
                                                // The stored volume is reset to the specification's
                                                // minimum order quantity (moq).
                                                record.setVolume(multiSpecificationBean.getMoq());
                                                AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(new CommoditySelectionRecord(record));
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                e.printStackTrace();
                                                AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().add(
                                                        new CommoditySelectionRecord(new GoodsSelectionRecord(
                                                                multiSpecificationBean.getCommodityDetailsKeyID(),
                                                                multiSpecificationBean.getGoodsID(),
                                                                multiSpecificationBean.getGoodsMultiSpecificationKeyID(),
                                                                multiSpecificationBean.getMoq())
                                                        )
                                                );
                                            }
                                        });

                                return;
                            }
                        }
                        break;
                    }
                }
                showDefaultRecommend();
            }

            @Override
            public void onFailure(String errMsg) {
                mLinearLayoutRecommendInfo.setVisibility(View.GONE);
                LLog.e(TAG, errMsg);
                showDefaultRecommend();
            }
        });
        mGetShopRecommendedListPresenter = new GetShopRecommendedListPresenter(new GetShopRecommendedListView() {
            @Override
            public void onSuccess(final GroupListModel groupListModel) {
                // The strip appears only when there are more than 3 items; with 3 or fewer it
                // keeps its current visibility.
                if (groupListModel.getContent().size() > 3) {
                    mLinearLayoutRecommendForYou.setVisibility(View.VISIBLE);
                    mRecommendGoodsBRVAHAdapter.setNewData(groupListModel.getContent());
                    final LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerViewRecommendForYou.getLayoutManager();
                    mRecyclerViewRecommendForYou.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posted so it runs after the new data is laid out. The target is the
                            // item count times 666, for example 5 items go to position 3330, which
                            // is a whole multiple of the count.
                            layoutManager.scrollToPositionWithOffset(groupListModel.getContent().size() * 666, 0);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errMsg) {
                mLinearLayoutRecommendForYou.setVisibility(View.GONE);
                LLog.e(TAG, errMsg);
            }
        });
        mGetSeeWindowsInfoPresenter = new GetSeeWindowsInfoPresenter(new GetSeeWindowsInfoView() {
            @Override
            public void onGetSeeWindowsInfoSuccess(DingchuangDetailModel model) {
                mFakeDingChuangDetailModel = model;
                // The fetched detail model is passed to the video player only when it carries
                // merchant info; otherwise nothing opens.
                if (mFakeDingChuangDetailModel.getContent().getMerchantInfo() != null) {
                    Intent intent = DingchuangVideoPlayActivity2.newIntent(getActivity(), mFakeDingChuangDetailModel);
                    startActivity(intent);
                }
            }

            @Override
            public void onGetSeeWindowsInfoFail(String msg) {
                LLog.e(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });
        mGoodsFavourPresenter = new GoodsFavourPresenter(new GoodsFavourView() {
            @Override
            public void onSuccess(BaseModel addGoodsFavourModel) {
                isClickedFavour = true;
                mLikeView.setChecked(true);
                ToastUtil.showToast("点赞成功");
            }

            @Override
            public void onFailure(String errMsg) {
                LLog.e(TAG, errMsg);
                // The server message decides the outcome. "无权访问" unchecks the view and reports no
                // permission to the host. The daily-limit message is treated as already liked, so
                // isClickedFavour is set and the view stays checked. Any other error unchecks the
                // view and shows the message.
                if (errMsg.contains("无权访问")) {
                    mLikeView.setChecked(false);
                    mCallbacks.onGoodsFavourNoPermission();
                } else if (errMsg.contains("每天最多只能给她点一个赞")) {
                    isClickedFavour = true;
                    ToastUtil.showToast(errMsg);
                } else {
                    mLikeView.setChecked(false);
                    ToastUtil.showToastError(errMsg);
                }
            }
        });
    }

    /**
     * Opens the full group list in a non-cancelable dialog. Either dialog action dismisses it
     * before forwarding the chosen group to the host.
     */
    public void showMoreGroupListDialog(GroupListBean groupListBean) {
        GroupsDialogFragment mGroupsDialogFragment = GroupsDialogFragment.newInstance(groupListBean);
        mGroupsDialogFragment.setCallbacks(new GroupsDialogFragment.Callbacks() {
            @Override
            public void joinGroup(GroupListBean.Content groupContent) {
                mGroupsDialogFragment.dismiss();
                mCallbacks.onJoinGroup(groupContent);
            }

            @Override
            public void shareGroup(GroupListBean.Content groupContent) {
                mGroupsDialogFragment.dismiss();
                mCallbacks.onShareGroup(groupContent);
            }
        });
        mGroupsDialogFragment.setCancelable(false);
        mGroupsDialogFragment.show(getChildFragmentManager(), "mGroupsDialogFragment");

    }


    /**
     * Writes a default selection when no recommendation could be used. If a sale type was
     * requested, the first specification of the first matching type with specifications is saved
     * (updated or added). Then, if no record exists for the commodity at all, the first
     * specification of every sale type that has one is added. Each write reaches the UI only
     * through the Flowable in setData.
     */
    private void showDefaultRecommend() {
        if (mCommodityContentGroupModel == null || mCommodityContentGroupModel.getContent() == null || mCommodityContentGroupModel.getContent().getCommodityDetailsModel() == null) {
            return;
        }
        if (mWantSaleType != 0) {
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                if (goodsSaleTypeBean.getSaleType() == mWantSaleType) {
                    if (goodsSaleTypeBean.getMultiSpecification() != null && goodsSaleTypeBean.getMultiSpecification().size() > 0) {
                        // The lookup uses the sale type's own commodity key, while the record
                        // check below uses the commodity model's key.
                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().getSingle(goodsSaleTypeBean.getCommodityDetailsKeyID())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                        GoodsSelectionRecord record = commoditySelectionRecord.getGoodsSelectionRecord();
                                        record.setGoodsID(goodsSaleTypeBean.getGoodsID());
                                        record.setSpecificationID(goodsSaleTypeBean.getMultiSpecification().get(0).getGoodsMultiSpecificationKeyID());
                                        record.setVolume(goodsSaleTypeBean.getMultiSpecification().get(0).getMoq());
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(new CommoditySelectionRecord(record));

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().add(
                                                new CommoditySelectionRecord(new GoodsSelectionRecord(goodsSaleTypeBean.getCommodityDetailsKeyID(), goodsSaleTypeBean.getGoodsID(), goodsSaleTypeBean.getMultiSpecification().get(0).getGoodsMultiSpecificationKeyID(), goodsSaleTypeBean.getMultiSpecification().get(0).getMoq())));
                                    }
                                });
                        break;
                    }
                }
            }
        }
        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().getSingle(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // An existing record is left untouched. Only the missing-record error path
                    // seeds defaults.
                    @Override
                    public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                            // Sale types with an empty specification list are skipped, so get(0)
                            // is safe here.
                            if (goodsSaleTypeBean.getMultiSpecification().size() > 0) {
                                AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().add(
                                        new CommoditySelectionRecord(new GoodsSelectionRecord(goodsSaleTypeBean.getCommodityDetailsKeyID(), goodsSaleTypeBean.getGoodsID(), goodsSaleTypeBean.getMultiSpecification().get(0).getGoodsMultiSpecificationKeyID(), goodsSaleTypeBean.getMultiSpecification().get(0).getMoq())));
                            }
                        }
                    }
                });
    }

    /**
     * 滚动到拼团位置
     */
    public void scrollToGroupList() {
        // Posted so that it measures after the group list was filled. The check compares the raw
        // scroll offset with 120 px, but the scroll target is 120dp, which is 360 px at 3x
        // density.
        mRecyclerViewGroupContent.post(new Runnable() {
            @Override
            public void run() {
                if (mScrollContainer.getScrollY() < 120) {
                    mScrollContainer.smoothScrollTo(0, ScreenUtils.dpToPx(getContext(), 120));
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView, which reads them and finally calls setData.
        View rootView = inflater.inflate(R.layout.fragment_goods_info_merge, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void scrollToTop() {
        mScrollContainer.scrollTo(0, 0);
    }

    /**
     * Cancels any running back-to-top animation so its onStop doesn't touch a destroyed fragment's
     * fields later.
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

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Keeps the soft keyboard hidden and lets the window resize when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mMyLoadingDialog = new MyLoadingDialog(getContext());
        // The media area is square, screen width by screen width, plus the status bar height on
        // KitKat and later. For example, a width of 1080 and a status bar of 72 give 1152. The
        // picture mask matches it, and the status-bar mask gets just the bar height.
        mRlayouyTopPicVideo.getLayoutParams().height = ScreenUtils.getWidth(getActivity()) + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(getActivity()) : 0);
        mViewCommodityPictureMask.getLayoutParams().height = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(getActivity()) : 0) + ScreenUtils.getWidth(getActivity());
        mViewStatusBarMask.getLayoutParams().height = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? ImmersionBar.getStatusBarHeight(getActivity()) : 0);

        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setDisplayZoomControls(false);//隐藏缩放控件
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        mWebView.getSettings().setBlockNetworkImage(false);
        // JavaScript and DOM storage are enabled and a single-column layout is used, so
        // description HTML with scripts renders to the screen width. Zoom and its controls are
        // disabled.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadsImagesAutomatically(true);  //支持自动加载图片

        mWebView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // On every progress update the WebView is registered with the crash-reporting
                // library's JavaScript monitor.
                CrashReport.setJavascriptMonitor(mWebView, true);
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http resources are allowed inside https pages so that images in the
            // description still load.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });

        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
            }
        });
        mScrollContainer.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mCallbacks.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY);
                mRlayouyTopPicVideo.setTranslationY(scrollY / 2f);
                // Once the scroll passes the commodity info block's height less 45 px, the host is
                // told the page is pulled and the back-to-top button slides up into view. Below
                // that point the button slides 56dp down and fades out. An animator starts only if
                // the button isn't already at its target.
                if (scrollY >= mLinearLayoutCommodityInfo.getMeasuredHeight() - 45) {
                    mCallbacks.onPullChange(true);
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mUpAnimator = null;
                                        }
                                    })
                                    .start();
                        }
                    }
                } else {
                    mCallbacks.onPullChange(false);
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(56)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(56))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    })
                                    .start();
                        }
                    }
                }

                // Scrolling past one screen width takes the square media area off screen, so the
                // video switches to its mini dialog. Scrolling back hides the dialog and resumes
                // the pager video through pauseViewPager(false, false).
                if (scrollY > ScreenUtils.getWidth(getActivity())) {
                    if (mVideoFragment != null) {
                        mVideoFragment.showMinVideoDialog();
                        pauseViewPager(true, false);
                    }
                } else {
                    if (mVideoFragment != null) {
                        mVideoFragment.hideMinVideoDialog();
                        pauseViewPager(false, false);
                    }
                }
            }
        });

        mCallbacks.onGoodsCreateView();
        mLikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are unchecked and sent to the host's no-permission path. Once a
                // like has succeeded, clicks only keep the view checked. A key of 0 or less never
                // reaches the server.
                if (LoginUtil.isLogin) {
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
            }
        });

        mLinearLayoutSaveFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explains freight stacking in a dialog: in one shop, goods that support it pay
                // the first-weight fee once, and each extra part is charged at that item's own
                // continuation rate.
                MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                        .title("支持运费叠加")
                        .content("“运费叠加”指在同一店铺购买多个商品，其中支持“运费叠加”的商品，运费只收取一次首费，超出首费部分，按该商品自身续费进行计算。")
                        .positiveText("明白")
                        .show();
            }
        });

        // Fills the page from the model that onCreate read from the arguments. setData returns
        // early if that model is null.
        setData(mCommodityContentGroupModel);

    }

    /**
     * Sets up a horizontal recycler with a gallery snap helper, then requests the shop's
     * recommended list for this commodity. Errors from attaching the snap helper are caught and
     * printed, so the list still works without snapping.
     */
    private void initShopRecommend() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewRecommendForYou.setLayoutManager(layoutManager);
        mRecommendGoodsBRVAHAdapter = new RecommendGoodsBRVAHAdapter();
        mRecyclerViewRecommendForYou.setAdapter(mRecommendGoodsBRVAHAdapter);
        mRecyclerViewRecommendForYou.setNestedScrollingEnabled(false);
        try {
            new GallerySnapHelper().attachToRecyclerView(mRecyclerViewRecommendForYou);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGetShopRecommendedListPresenter.getShopRecommendedList(mCommodityDetailsKeyID);
    }

    /**
     * Renders the summary line for the stored selection: "description, volume + unit, total
     * price". For example, a price of 2.5 and a volume of 4 give "…，4斤，共10.00元". It also prefixes
     * a sale-type badge, shows the freight-stacking and wholesale marks, and fills the express
     * text from the specification's freight fields.
     */
    private void showRecommendInfo(final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean, final int volume) {
        mMultiSpecificationBean = multiSpecificationBean;
        mLinearLayoutSaveFreight.setVisibility((multiSpecificationBean.getMergerOrderStatus() == 1) ? View.VISIBLE : View.GONE);
        String hint = multiSpecificationBean.getSpecificationDescribe();
        hint += "，" + volume + multiSpecificationBean.getUnit();
        hint += "，共" + StringUtils.doubletostring(multiSpecificationBean.getPrice() * volume, 2) + "元";
        mLinearLayoutRecommendInfo.setVisibility(View.VISIBLE);
        mImageViewRecommendInfoWholesale.setVisibility(multiSpecificationBean.getWholesaleState() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(getContext()).load(multiSpecificationBean.getSpecificationImg()).into(mImageViewItemImage);
        Drawable drawable = null;
        // Sale types 1 to 4 map to the now, pre-sale, group and activity badges. Any other value
        // leaves the drawable null, and the plain HTML hint is shown without a badge or the
        // remaining-spec count.
        switch (multiSpecificationBean.getSaleType()) {
            case 1:
                drawable = getResources().getDrawable(R.drawable.saletype_salenow);
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.saletype_presale);

                break;
            case 3:
                drawable = getResources().getDrawable(R.drawable.saletype_salegroup);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.saletype_saleactivity);
                break;
        }

        if (drawable == null) {
            mTextViewRecommendInfo.setText(Html.fromHtml(hint));
            mTextViewRecommendInfo.requestLayout();
            return;
        }

        // Starts at -1 so the count excludes the specification being shown. Sale types with 3 and
        // 2 specifications give -1 + 3 + 2 = 4, shown as "还有4种规格可选". With a single specification
        // in total the count is 0, and the suffix is omitted.
        int skuNum = -1;
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean contentBeanX : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            skuNum += contentBeanX.getMultiSpecification().size();
        }
        SpannableString ss = null;
        if (skuNum > 0) {
            String sUp = "还有" + skuNum + "种规格可选";
            // The two placeholder characters "占位" at index 0 to 2 are replaced by the badge
            // ImageSpan below. The suffix range runs from length minus sUp's length to length and
            // gets a rounded gray background at 0.8 size; everything before it is bold.
            ss = new SpannableString("占位 " + Html.fromHtml(hint) + " " + sUp);
            RoundBackGroundColorSpan span = new RoundBackGroundColorSpan(getResources().getColor(R.color.tiny_gray), getResources().getColor(R.color.auth_text));
            ss.setSpan(span, ss.length() - sUp.length(), ss.length(), Spanned.SPAN_COMPOSING);
            RelativeSizeSpan aSpan = new RelativeSizeSpan(0.8f);
            ss.setSpan(aSpan, ss.length() - sUp.length(), ss.length(), Spanned.SPAN_COMPOSING);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, 0, ss.length() - sUp.length(), Spanned.SPAN_COMPOSING);
        } else {
            ss = new SpannableString("占位 " + Html.fromHtml(hint));
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            ss.setSpan(styleSpan, 0, ss.length(), Spanned.SPAN_COMPOSING);
        }

        // Without bounds an ImageSpan draws nothing. Here the badge is two text-sizes wide and one
        // tall, so a 42 px text size gives 84 by 42.
        drawable.setBounds(0, 0, (int) (mTextViewRecommendInfo.getTextSize() * 2), (int) mTextViewRecommendInfo.getTextSize());//这一步必须要做,否则不会显示.
        ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewRecommendInfo.setText(ss);
        mTextViewRecommendInfo.requestLayout();
        mLinearLayoutRecommendInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbacks.showSpecificationDialog(multiSpecificationBean.getSaleType());
            }
        });
        // A freight template key of 0 means the postage state alone picks the text: 0 is free
        // delivery, 1 is not free and 2 is pickup or cash on delivery; any other value leaves the
        // previous text. A nonzero key shows the progress bar and asks the freight presenter for
        // the template details.
        if (mMultiSpecificationBean.getFreightManagementKeyId() == 0) {
            switch (mMultiSpecificationBean.getPostageState()) {
                case 0:
                    mTextViewExpressInfo.setText("快递包邮");
                    break;
                case 1:
                    mTextViewExpressInfo.setText("不包邮");
                    break;
                case 2:
                    mTextViewExpressInfo.setText("自提或到付");
                    break;
            }
            mProcessBarExpressInfo.setVisibility(View.GONE);
            mTextViewExpressInfo.setHint("");
            mTextViewExpressInfo.setVisibility(View.VISIBLE);
        } else {
            mProcessBarExpressInfo.setVisibility(View.VISIBLE);
            mTextViewExpressInfo.setHint("");
            mTextViewExpressInfo.setVisibility(View.GONE);
            mGetFreightManagementDetailInfoPresenter.getFreightManagementDetailInfo(mMultiSpecificationBean.getFreightManagementKeyId());
        }
    }

    /**
     * Sends a like for the current commodity directly, without the login and already-liked checks
     * done by the like-view click.
     */
    public void goodsFavour() {
        mGoodsFavourPresenter.addFavourNum(mCommodityDetailsKeyID);
    }

    /**
     * Returns early when detached or given null, so callers may pass a model before the fragment
     * is ready. After the checks it replaces the model and key, so presenter requests made below
     * use the new commodity.
     */
    public void setData(CommodityContentGroupModel commodityContentGroupModel) {
        if (getActivity() == null) {
            return;
        }
        if (commodityContentGroupModel == null) {
            return;
        }
        mCommodityContentGroupModel = commodityContentGroupModel;
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        mCommodityDetailsKeyID = mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID();
        // Loads the live and monitoring state, which sets the monitor icon and the distance.
        getDoubleCatState();

        initViewPager();

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        // A stock sum of 0 shows the sold-out overlay, but states 0, 2 and 3 then replace that
        // image with the down-frame overlay. State 1 keeps whatever is already there.
        if (commodityDetailsModel.getStockSum() == 0) {
            mIviewDownFrame.setVisibility(View.VISIBLE);
            mIviewDownFrame.setImageResource(R.drawable.sell_out);
        }
        switch (commodityDetailsModel.getState()) {
            case 0:
                mIviewDownFrame.setVisibility(View.VISIBLE);
                mIviewDownFrame.setImageResource(R.drawable.down_frame_big);
                break;
            case 1:
                break;
            case 2:
                mIviewDownFrame.setVisibility(View.VISIBLE);
                mIviewDownFrame.setImageResource(R.drawable.down_frame_big);
                break;
            case 3:
                mIviewDownFrame.setVisibility(View.VISIBLE);
                mIviewDownFrame.setImageResource(R.drawable.down_frame_big);
                break;
        }

        String min = "¥ " + StringUtils.doubleToString(commodityDetailsModel.getMinPrice());
        String max = StringUtils.doubleToString(commodityDetailsModel.getMaxPrice());
        String data = min + "-" + max;
        // Shows a range unless both ends are equal. For example, 12.5 and 20 give "¥ 12.5-20". The
        // span at 0 to 1 shrinks "¥" to 0.8 and the rest, from index 1, grows to 1.2.
        if (commodityDetailsModel.getMinPrice() == commodityDetailsModel.getMaxPrice()) {
            data = "¥ " + StringUtils.doubleToString(commodityDetailsModel.getMinPrice());
        }
        SpannableString ss = new SpannableString(data);
        RelativeSizeSpan aSpan = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan bSpan = new RelativeSizeSpan(1.2f);
        ss.setSpan(aSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(bSpan, 1, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtCommodityPrice.setText(ss);
        mTxtCommodityName.setText(commodityDetailsModel.getGoodsName());
        mTxtYushouliang.setText("" + commodityDetailsModel.getSalesVolume());
        mIviewMapIcon.setVisibility(View.GONE);
        mTextViewDistance.setVisibility(View.GONE);
        mTxtDistance.setText("在地图上查看商家");
        if (!TextUtils.isEmpty(commodityDetailsModel.getShengChanGuiFan())) {
            // Jsoup strips the HTML so the row shows only the plain text of the production
            // standard.
            mTextViewProductionStandard.setText(Jsoup.parse(commodityDetailsModel.getShengChanGuiFan()).text());
        }

        initShopInfo();
        // Each sale type present reveals its badge. Type 3 also builds the group list adapter and
        // requests open groups. Type 4 with an active activity swaps the price for the activity
        // block and starts the countdown.
        for (final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean contentBeanX : commodityDetailsModel.getGoodsSaleTypeList()) {
            if (contentBeanX.getSaleType() == 1) {
                mIviewSalenow.setVisibility(View.VISIBLE);
            }

            if (contentBeanX.getSaleType() == 2) {
                mIviewSalepre.setVisibility(View.VISIBLE);
            }
            if (contentBeanX.getSaleType() == 3) {
                mIviewSalegroup.setVisibility(View.VISIBLE);
                mGroupSaleTypeBean = contentBeanX;
                // The group list scrolls with the page; scrolling is disabled in its own layout
                // manager.
                groupListAdapter = new GroupListAdapter(null, false);
                groupListAdapter.setGroupItemClickLisenter(new GroupListAdapter.GroupItemClickLisenter() {
                    @Override
                    public void onGroupListItemClick(GroupListBean.Content groupContent) {
                        mCallbacks.onJoinGroup(groupContent);
                    }

                    @Override
                    public void onJoinItemClick(GroupListBean.Content groupContent) {
                        mCallbacks.onShareGroup(groupContent);
                    }
                });
                ControlScrollLinearLayoutManager linearLayoutManager = new ControlScrollLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                linearLayoutManager.setScrollEnabled(false);
                mRecyclerViewGroupContent.setLayoutManager(linearLayoutManager);
                mRecyclerViewGroupContent.setAdapter(groupListAdapter);
                mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID());
            }

            if (contentBeanX.getSaleType() == 4) {
                if (commodityDetailsModel.getIsActivity() == 1) {
                    mTxtCommodityPrice.setVisibility(View.GONE);
                    mRelativeLayoutActivityContent.setVisibility(View.VISIBLE);
                    mIviewSaleactivity.setVisibility(View.VISIBLE);
                    // The original price is shown struck through, using the maximum price to two
                    // decimals. The activity price reuses the shrink and grow spans from the main
                    // price.
                    mTextViewPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mTextViewPriceActivity.getPaint().setAntiAlias(true);
                    mTextViewPriceActivity.setText("¥" + StringUtils.doubletostring(commodityDetailsModel.getMaxPrice(), 2));
                    String activityPrice = "¥" + StringUtils.doubletostring(commodityDetailsModel.getMinActivityPrice(), 2);

                    if (activityPrice.length() > 1) {
                        SpannableString span = new SpannableString(activityPrice);
                        span.setSpan(aSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        span.setSpan(bSpan, 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextViewActivityPriceActivity.setText(span);
                    }

                    try {
                        // Start and end times must match "yyyy-MM-dd HH:mm:ss". Any parse failure
                        // is caught below, which leaves the countdown unset and moves on to the
                        // next sale type.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        final Date startDate = format.parse(contentBeanX.getActivityStartTime());
                        final Date endDate = format.parse(contentBeanX.getActivityEndTime());
                        Date nowDate = Calendar.getInstance().getTime();
                        // Three phases. Before the start, a timer counts to the start and, on
                        // finishing, chains a second timer to the end. After the end, the ended
                        // text is shown at once. During the activity, a single timer counts to the
                        // end. The host hears onActivitySalePre, onActivitySaleStart and
                        // onActivitySaleEnd as each phase begins.
                        if (nowDate.before(startDate)) {
                            mTextViewActivityCountDownTip.setText("距活动开始还有");
                            mCallbacks.onActivitySalePre();
                            mCountDownTimer = new CountDownTimer(startDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Ticks can arrive after the fragment detaches, so the views
                                    // are only updated while it is still attached.
                                    if (getActivity() == null) {
                                        return;
                                    }
                                    mTextViewClockCountDown.setText(TimeUtil.changeMillisToDayFormat(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;

                                    mTextViewActivityCountDownTip.setText("距活动结束还有");
                                    ToastUtil.showToast("活动开始啦！");
                                    mCallbacks.onActivitySaleStart();

                                    mCountDownTimer = new CountDownTimer(endDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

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
                            };
                            mCountDownTimer.start();
                        } else if (Calendar.getInstance().getTime().after(endDate)) {
                            mTextViewActivityCountDownTip.setVisibility(View.GONE);
                            mTextViewClockCountDown.setText("活动已结束");
                            mCallbacks.onActivitySaleEnd();
                        } else { //活动正在进行中
                            mTextViewActivityCountDownTip.setText("距活动结束还有");
                            mCallbacks.onActivitySaleStart();
                            mCountDownTimer = new CountDownTimer(endDate.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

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
                            // Skips the break below so later sale types are still examined; the
                            // other branches reach the break and end the loop.
                            continue;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        continue;
                    }
                }
                // The break exits the sale-type loop after a type-4 entry, so any sale types
                // listed after it get no badge or group setup.
                break;
            }
        }
        if (!mIsWebViewInitialized) {
            setWebView();
        }

        // When a sale type was requested, the stored selection is kept only if its goods matches
        // that sale type and its specification exists there; the volume is then reset to moq.
        // Otherwise the server is asked for the recommended specification of that sale type. When
        // no sale type matches at all, the request goes out directly.
        if (mWantSaleType != 0) {
            boolean ready = false;
            for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                if (goodsSaleTypeBean.getSaleType() == mWantSaleType) {
                    AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().getSingle(mCommodityDetailsKeyID)
                            .subscribeOn(Schedulers.io())
                            .subscribe(new SingleObserver<CommoditySelectionRecord>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onSuccess(CommoditySelectionRecord commoditySelectionRecord) {
                                    // This local flag shadows the outer one and only decides
                                    // whether this callback must fall back to a server request.
                                    boolean ready = false;
                                    if (goodsSaleTypeBean.getGoodsID() == commoditySelectionRecord.getGoodsSelectionRecord().getGoodsID()) {
                                        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean : goodsSaleTypeBean.getMultiSpecification()) {
                                            if (multiSpecificationBean.getGoodsMultiSpecificationKeyID() == commoditySelectionRecord.getGoodsSelectionRecord().getSpecificationID()) {
                                                GoodsSelectionRecord record = commoditySelectionRecord.getGoodsSelectionRecord();
                                                record.setGoodsID(multiSpecificationBean.getGoodsID());
                                                record.setSpecificationID(multiSpecificationBean.getGoodsMultiSpecificationKeyID());
                                                record.setVolume(multiSpecificationBean.getMoq());
                                                AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().update(new CommoditySelectionRecord(record));
                                                ready = true;
                                                break;
                                            }
                                        }
                                    }
                                    if (!ready) {
                                        mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, mWantSaleType);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, mWantSaleType);
                                }
                            });
                    ready = true;
                    break;
                }
            }
            if (!ready) {
                mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, mWantSaleType);
            }
        }

        // Logged-in users get their default shopping address. Guests get one only when a dynamic
        // area code is stored; an empty code requests nothing.
        if (LoginUtil.isLogin) {
            mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
        } else {
            if (!TextUtils.isEmpty(PreferenceUtils.getDynamicAreaCode(getActivity()))) {
                mGetAddressCodePresenter.getAddressCode(PreferenceUtils.getDynamicAreaCode(getActivity()));
            }
        }

        // This subscription is the single place where the selection summary is drawn. Each
        // distinct change of the record list re-runs the matching, on the main thread. A record
        // that matches no goods or specification of the model, or an empty list, asks for a
        // recommendation with sale type 0. That request is made only when none is in flight,
        // meaning its disposable is null or already disposed.
        AppDatabase.getInstance(getContext()).commoditySelectionRecordDao().get(mCommodityDetailsKeyID).distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<List<CommoditySelectionRecord>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        mSubscription = s;
                        // Requests Integer.MAX_VALUE items at once, so every database emission is
                        // delivered without further request calls.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(List<CommoditySelectionRecord> commoditySelectionRecords) {
                        if (commoditySelectionRecords.size() > 0) {
                            boolean ready = false;
                            for (final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean multiSpecificationBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
                                if (multiSpecificationBean.getGoodsID() == commoditySelectionRecords.get(0).getGoodsSelectionRecord().getGoodsID()) {
                                    for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean1 : multiSpecificationBean.getMultiSpecification()) {
                                        if (multiSpecificationBean1.getGoodsMultiSpecificationKeyID() == commoditySelectionRecords.get(0).getGoodsSelectionRecord().getSpecificationID()) {
                                            showRecommendInfo(multiSpecificationBean1, commoditySelectionRecords.get(0).getGoodsSelectionRecord().getVolume());

                                            ready = true;
                                            break;
                                        }
                                    }

                                    break;
                                }
                            }
                            if (!ready) {
                                if (((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable() == null || ((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable().isDisposed()) {
                                    mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                                }
                            }
                        } else {
                            if (((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable() == null || ((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable().isDisposed()) {
                                mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        if (((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable() == null || ((RemoteGetRecommendSpecificationSource) mGetRecommendSpecificationPresenter.getSource()).getDisposable().isDisposed()) {
                            mGetRecommendSpecificationPresenter.getRecommendSpecification(mCommodityDetailsKeyID, 0);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LLog.d(TAG, "onComplete");
                    }
                });

        initShopRecommend();
    }

    /**
     * Always uses the current key, so it must run after setData has set mCommodityDetailsKeyID.
     */
    private void getDoubleCatState() {
        mGetDoubleCatStatePresenter.getDoubleCatState(mCommodityDetailsKeyID);
    }

    private void initShopInfo() {
        if (mCommodityContentGroupModel == null) {
            return;
        }
        Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.shop_icon_blue)).into(mImgShopLogo);

        Drawable drawable;
        // "占位" reserves index 0 to 2 for the shop-type badge. Self-run ("ziYing") and offer
        // ("yaoYue") shops get their own badge image; any other type shows just the plain name.
        SpannableString ss = new SpannableString("占位 " + mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
        if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("ziYing")) { //自营
            drawable = getResources().getDrawable(R.drawable.self_surport_bg);
            drawable.setBounds(0, 0, (int) (mTxtShopName.getTextSize() * 2), (int) mTxtShopName.getTextSize());//这一步必须要做,否则不会显示.
            ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtShopName.setText(ss);
        } else if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("yaoYue")) { //要约
            drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
            drawable.setBounds(0, 0, (int) (mTxtShopName.getTextSize() * 2), (int) mTxtShopName.getTextSize());//这一步必须要做,否则不会显示.
            ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtShopName.setText(ss);
        } else {
            mTxtShopName.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
        }
        mTxtScoreGrade.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getJiFenLevel() + "");
        // The auth list is a string checked for digits. "1" to "7" each reveal one badge, and "8"
        // reveals the first six, all except the teacher badge. The view is inflated fresh after
        // removeAllViews, so repeated setData calls don't stack badge rows.
        if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().length() > 0) {
            mLlayoutAuthGrade.removeAllViews();
            mLlayoutAuthGrade.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
            mLlayoutAuthGrade.addView(view);
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("1")) {
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("2")) {
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("3")) {
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("4")) {
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("5")) {
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("6")) {
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("7")) {
                view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }
            if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().contains("8")) {
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        }

        mTextViewEnterShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopDetailsMergeActivity.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
            }
        });
    }

    /**
     * Same request as the QR click, but takes the merchant id from the merchant model instead of
     * the commodity details.
     */
    private void generateQR() {
        ShareModel shareModel = new ShareModel(3);
        shareModel.setMerchantID(mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        // Resets the group list with the last fetched data when a login-status event arrives, so
        // that each item is rebuilt under the new login state.
        if (firstEvent.getMsg().equals("LOGIN_STATUS") && groupListAdapter != null && mGroupListBean != null) {
            groupListAdapter.setNewData(mGroupListBean.content);
        }
    }

    private void setWebView() {
        // A null base URL is passed, so relative links in the description have nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getDescription(), "text/html", "UTF-8", null);
        mIsWebViewInitialized = true;
    }

    /**
     * Builds one page per media item: the video first, when a video URL exists, then the images.
     * Image 0 is skipped when a video exists. For example, a video plus 4 images gives the video
     * and images 1 to 3, four pages in all, and the indicator starts at "1/4".
     */
    private void initViewPager() {
        if (getActivity() == null) {
            return;
        }
        final List<Fragment> fragments = new ArrayList<>();
        if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsVideoURL())) {
            mVideoFragment = GoodsVideoMergeFragment.newInstance(mCommodityContentGroupModel);
            fragments.add(mVideoFragment);
        }
        for (int i = 0; i < mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImgsList().size(); i++) {
            if (i == 0) {
                if (mVideoFragment != null) {
                    continue;
                }
            }
            fragments.add(ImageViewFragment.newInstance(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImgsList().get(i)));
        }
        mPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0, or starting a drag, pauses the video; returning to page 0
                // doesn't resume it.
                mNumberIndicator.setText((position + 1) + "/" + fragments.size());
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        break;
                    default:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_IDLE:
                        break;
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });
        mNumberIndicator.setText(1 + "/" + fragments.size());
    }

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
     * Returns true only when the video fragment consumed the back press; without a video it
     * returns false.
     */
    public boolean onBackPressed() {
        if (mVideoFragment == null) {
            return false;
        } else {
            return mVideoFragment.onBackPressed();
        }
    }

    /**
     * Re-requests the open groups when both the presenter and a group sale type exist; without a
     * type-3 sale type it does nothing.
     */
    public void initGroupData() {
        if (mGetCanTuanListPresenter != null && mGroupSaleTypeBean != null) {
            mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSubscription != null) {
            mSubscription.cancel();
        }
        mGetSeeWindowsInfoPresenter.detachPresenter();
        if (mGetSeeWindowsInfoPresenter != null) {
            mGetSeeWindowsInfoPresenter.detachPresenter();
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
        if (groupListAdapter != null) {
            groupListAdapter.clearCountdown();
        }
        mGetDoubleCatStatePresenter.detachPresenter();
        mGetRecommendSpecificationPresenter.detachPresenter();
        mGetShopRecommendedListPresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Acts only while the pager shows page 0 and that page is the video fragment. A true
     * atFirstFragment pauses the video, and false replays it. The first argument is not read.
     */
    public void pauseViewPager(boolean showMinVideoDialog, boolean atFirstFragment) {
        if (mPagerAdapter == null || mViewPager == null) {
            return;
        }
        if (mViewPager.getCurrentItem() == 0) {
            if (mPagerAdapter.getItem(0) instanceof GoodsVideoMergeFragment) {
                if (mVideoFragment == null) {
                    return;
                }
                if (atFirstFragment) {
                    mVideoFragment.pauseVideo();
                } else {
                    mVideoFragment.replayVideo();
                }
            }
        }
    }

    @Override
    protected void chooseAddressDialog() {
        ChooseAddressDialogFragment fragment = ChooseAddressDialogFragment.newInstance(mUserAddressContentBean);
        fragment.setCallbacks(new ChooseAddressDialogFragment.Callbacks() {
            @Override
            public void onDialogDismiss() {
                pauseViewPager(false, false);
            }

            @Override
            public void onChoose(FindAddressListModel.ContentBeanX.ContentBean contentBean) {
                refreshUserAddressInfo(contentBean);
            }

            @Override
            public void onChooseOther(ChoiceAddressEvent choiceAddressEvent) {
                refreshUserAddressInfo(choiceAddressEvent);
            }
        });
        fragment.show(getChildFragmentManager(), "bottomSheetChooseAddressFragment");
        pauseViewPager(true, true);
    }

    /**
     * Must be implemented by the hosting activity; onAttach throws otherwise. The fragment only
     * forwards events here and leaves navigation, sharing and dialogs to the host.
     */
    public interface Callbacks {
        void onConnectionCommodity();

        void onShare();

        void onPullChange(boolean pulled);

        void onJoinGroup(GroupListBean.Content groupContent);

        void onShareGroup(GroupListBean.Content groupContent);

        void onGoodsCreateView();

        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

        void onGoodsFavourNoPermission();

        void onActivitySalePre();

        void onActivitySaleStart();

        void onActivitySaleEnd();

        void showSpecificationDialog(int wantSaleType);
    }

    /**
     * Reloads the double-cat state only when the event's id matches the loaded see-window id
     * compared as text, for example "12" against 12. Nothing happens before the state has loaded
     * once.
     */
    public void onStartLive(String seeWindowId) {
        if (mDoubleCatStateModel != null) {
            if (seeWindowId.equals(mDoubleCatStateModel.getContent().getSeeWindowId() + "")) {
                getDoubleCatState();
            }
        }
    }

    public void onEndLive(String seeWindowId) {
        if (mDoubleCatStateModel != null) {
            if (seeWindowId.equals(mDoubleCatStateModel.getContent().getSeeWindowId() + "")) {
                getDoubleCatState();
            }
        }
    }

    @Override
    protected CommodityContentGroupModel onGetCommodityContentGroupModel() {
        return mCommodityContentGroupModel;
    }

    public void getMerchantInfo() {

    }
}
