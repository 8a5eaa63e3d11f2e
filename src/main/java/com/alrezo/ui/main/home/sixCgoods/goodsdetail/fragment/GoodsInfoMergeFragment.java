/*
 * Shows the basic-info pane of a goods detail screen and hands user actions to a host that
 * implements Callbacks. onCreate reads the serialized model from the arguments and builds
 * presenters; onCreateView binds views, then initView configures the window and WebView and calls
 * setData, which fills price, stock overlay, distance, monitor animation, shop badges, group-buy
 * list and any activity countdown. A SlideDetailsLayout switches between this summary and an HTML
 * description whose WebView is loaded only on first open, and that switch also pauses or resumes
 * the top video and picture pages. Presenter callbacks open dialogs and activities, and
 * onDestroyView detaches the presenters, cancels the countdown and unbinds views.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.MyApplication;
import com.alrezo.adapter.GroupListAdapter;
import com.alrezo.adapter.InTheGroupAdapter;
import com.alrezo.contract.CanTuanListView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetSeeWindowsInfoView;
import com.alrezo.contract.GoodsFavourView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.CommodityContentGroupModel;
import com.alrezo.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetCanTuanListPresenter;
import com.alrezo.presenter.GetSeeWindowsInfoPresenter;
import com.alrezo.presenter.GoodsFavourPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.MyBaseFragment;
import com.alrezo.ui.main.commom.QRCodeActivity;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment.fragment2.GroupsDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ThirdMapUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyScrollview;
import com.alrezo.view.MyViewPager;
import com.alrezo.view.SlideDetailsLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;

/**
 * @ClassName GoodsInfoMergeFragment
 * @Description 商品详情——基本信息——合并后
 */
public class GoodsInfoMergeFragment extends MyBaseFragment {

    private static final String TAG = "GoodsInfoFragment";

    /**
     * Holds one picture page, or a video page followed by a picture page, as built by
     * initViewPager; pauseViewPager and the slide listener read its current item to decide which
     * media to pause or resume.
     */
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * Container for the top pager; initView sets both its width and height to the screen width, so
     * the media area is always square.
     */
    @BindView(R.id.rlayouy_top_pic_video)
    RelativeLayout mRelativeLayoutTopPicVideo;

    /**
     * Overlay over the top media: setData shows the sell-out drawable when stock is zero, then the
     * state check for 0, 2 or 3 runs second, so its drawable replaces the sell-out one when both
     * apply.
     */
    @BindView(R.id.iview_down_frame)
    ImageView iviewDownFrame;
    @BindView(R.id.txt_commodity_price)
    TextView mTxtCommodityPrice;
    @BindView(R.id.txt_commodity_name)
    TextView mTxtCommodityName;
    @BindView(R.id.txt_yushouliang)
    TextView mTxtYushouliang;//商品销量
    @BindView(R.id.txt_distance)
    TextView mTxtDistance;//商品距离（距离当前经纬度）
    @BindView(R.id.text_view_production_standard)
    TextView mTextViewProductionStandard;//商品生产规范
    @BindView(R.id.iview_monitor)
    ImageView mIviewMonitor;//监控
    /**
     * The four sale-mode icons are made visible by the sale type loop in setData: type 1 shows
     * salenow, 2 salepre, 3 salegroup, and 4 saleactivity only when the goods has an active flag.
     */
    @BindView(R.id.iview_saleactivity)
    ImageView mIviewSaleactivity;
    @BindView(R.id.iview_salegroup)
    ImageView mIviewSalegroup;
    @BindView(R.id.iview_salepre)
    ImageView mIviewSalepre;
    @BindView(R.id.iview_salenow)
    ImageView mIviewSalenow;

    @BindView(R.id.btn_contact_seller)
    TextView mBtnContactSeller;//联系卖家（联系商家）
    @BindView(R.id.iview_heart)
    ShineButton mIviewHeart;

    @BindView(R.id.rlayout_shop_infos)
    LinearLayout mRlayoutShopInfos;
    @BindView(R.id.rlayout_address)
    LinearLayout mRlayoutAddress;
    @BindView(R.id.txt_score_grade)
    TextView mTxtScoreGrade;
    /**
     * setData clears this container and inflates one auth layout into it, then shows individual
     * badges according to the characters found in the merchant's auth list.
     */
    @BindView(R.id.llayout_auth_grade)
    LinearLayout mLlayoutAuthGrade;
    @BindView(R.id.img_shop_logo)
    ImageView mImgShopLogo;
    @BindView(R.id.txt_shop_name)
    TextView mTxtShopName;//店铺名称
    @BindView(R.id.rlayout_saletype_infos)
    RelativeLayout mRlayoutSaletypeInfos;
    @BindView(R.id.rlayout_more_group)
    RelativeLayout mRlayoutMoreGroup;
    @BindView(R.id.txt_check_more_group)
    TextView mTxtCheckMoreGroup;
    /**
     * Summary scroll view; setPullDown scrolls it back to the top after closing the detail pane.
     */
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;

    @BindView(R.id.image_view_production_standard)
    ImageView mImageViewProductionStandard;
    @BindView(R.id.relative_layout_production_standard)
    RelativeLayout mRelativeLayoutProductionStandard;
    @BindView(R.id.text_view_tag_production_standard)
    TextView mTextViewTagProductionStandard;//商品生产规范
    @BindView(R.id.image_view_time_limit_activity)
    ImageView mImageViewTimeLimitActivity;//活动
    @BindView(R.id.text_view_tag_sale_mode) //标题
    TextView mTextViewTagSaleMode;

    /**
     * Group-buy block, shown only for sale type 3 with a positive group buy count, and hidden
     * again if loading the group list fails.
     */
    @BindView(R.id.llayout_group_infos)
    LinearLayout mLlayoutGroupInfos;
    @BindView(R.id.text_view_join_group_number)
    TextView mTextViewJoinGroupNumber;
    /**
     * "More" row, visible when more than two people are in a group; its click listener is attached
     * only after the group list has loaded, so tapping it earlier does nothing from this code.
     */
    @BindView(R.id.linear_layout_more_join_group_info)
    LinearLayout mLinearLayoutMoreJoinGroupInfo;
    @BindView(R.id.linear_layout_price_name_cat)
    LinearLayout mLinearLayoutPriceNameCat;
    @BindView(R.id.linear_layout_sale_volume)
    LinearLayout mLinearLayoutSaleVolume;
    @BindView(R.id.linear_layout_share)
    LinearLayout mLinearLayoutShare;
    /**
     * Original price in activity mode, drawn with a strikethrough and the goods' max price; the
     * activity price sits next to it.
     */
    @BindView(R.id.text_view_price_activity)
    TextView mTextViewPriceActivity;
    @BindView(R.id.text_view_activity_price_activity)
    TextView mTextViewActivityPriceActivity;
    /**
     * Tip and clock for the activity countdown; the tip text changes when the timer switches from
     * counting to start to counting to end, and is hidden once the activity is over.
     */
    @BindView(R.id.text_view_activity_count_down_tip)
    TextView mTextViewActivityCountDownTip;
    @BindView(R.id.text_view_clock_count_down)
    TextView mTextViewClockCountDown;

    @BindView(R.id.rcview_group_content)
    RecyclerView mRecyclerViewGroupContent;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Description view, configured in initView but only filled by setWebView on the first time the
     * slide pane opens.
     */
    @BindView(R.id.webview_detail)
    WebView webviewDetail;

    /**
     * Hidden together with the map icon when no usable stored location exists, leaving only the
     * "view on map" text.
     */
    @BindView(R.id.text_view_distance)
    TextView mTextViewDistance;
    @BindView(R.id.iview_shop_qr)
    ImageView mIviewShopQr;
    @BindView(R.id.iview_map_icon)
    ImageView mIviewMapIcon;
    @BindView(R.id.frame_layout_qr)
    FrameLayout mFrameLayoutQr;
    @BindView(R.id.relative_layout_activity_content)
    RelativeLayout mRelativeLayoutActivityContent;//商品活动详情

    /**
     * Pull-up and pull-down hints swap visibility on each OPEN or CLOSE status of svSwitch, so
     * exactly one of them shows after a status change.
     */
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;
    /**
     * Two-state slide container; its OPEN and CLOSE statuses drive the host's onPullChange, the
     * mini video dialog, media pausing and the lazy WebView load.
     */
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    @BindView(R.id.scroll_view_detail)
    MyScrollview mScrollViewDetail;

    /**
     * Returned by ButterKnife.bind in onCreateView and released at the end of onDestroyView; bound
     * view fields must not be used after that.
     */
    private Unbinder unbinder;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Most recent group list from the server; adapter callbacks and toLoginStatus index into its
     * content by position, so they need a successful load first.
     */
    private GroupListBean mGroupListBean;
    /**
     * Last monitoring info returned by the presenter built in initData, kept after it is used to
     * open the player.
     */
    private DingchuangDetailModel mFakeDingChuangDetailModel;
    /**
     * Non-null only when the model had a video URL when initViewPager ran; many branches use its
     * null value to mean the pager has a single picture page.
     */
    private GoodsVideoMergeFragment mVideoFragment;
    private GoodsTopPictureMergeFragment mPicFragment;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Group list presenter; built in onCreate and replaced in setData whenever a type 3 sale type
     * with a positive count is found.
     */
    private GetCanTuanListPresenter mGetCanTuanListPresenter;
    /**
     * Created only in setData for sale type 3; the group list callbacks and toLoginStatus call it
     * without a null check.
     */
    private GroupListAdapter groupListAdapter;
    /**
     * At most one countdown is referenced at a time: the start timer replaces itself with the end
     * timer on finishing, and setData and onDestroyView cancel whichever one is current.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Type 3 sale type entry remembered so initGroupData can request the group list again by its
     * goods ID.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean mGroupSaleTypeBean;
    /**
     * Created in initView and closed by both QR presenter callbacks.
     */
    private MyLoadingDialog mMyLoadingDialog;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Host activity cast in onAttach; the attach check guarantees it is non-null for every later
     * call.
     */
    private Callbacks mCallbacks;
    /**
     * Created in initData during onCreateView; the monitor click only builds one itself if this
     * field is still null.
     */
    private GetSeeWindowsInfoPresenter mGetSeeWindowsInfoPresenter;
    private GoodsFavourPresenter mGoodsFavourPresenter;
    /**
     * Becomes true after a successful favour or after the once-a-day limit reply; after that a
     * heart tap only re-checks the button without sending another request.
     */
    private boolean isClickedFavour;
    /**
     * Set by setWebView and checked when the slide opens, so the description HTML is loaded once
     * for this fragment instance.
     */
    private boolean mIsWebViewInitialized;

    /**
     * Bundle key shared by newInstance and onCreate for the serialized model.
     */
    private static final String ARGS_MODEL = "ARGS_MODEL";

    /**
     * Contract the host activity must implement; onAttach throws if it does not, and every user
     * action that leaves this pane goes through one of these methods.
     */
    public interface Callbacks {
        /**
         * Receives true when the detail pane opens and false when it closes; a tap on the pull-up
         * hint calls it directly and the OPEN status listener also reports it.
         */
        void onPullChange(boolean isPullUp);

        void onConnectionCommodity();

        /**
         * Called when the user is not logged in, or when the favour reply contains the
         * no-permission text; in both cases the heart is unchecked first.
         */
        void onGoodsFavourNoPermission();

        void onShare();

        /**
         * Join and share both receive the chosen Content, taken from the group list row or from
         * the group dialog.
         */
        void onJoinGroup(GroupListBean.Content content);

        void onShareGroup(GroupListBean.Content content);

        void onClickProductionStandard();

        void onClickSaleTypeInfo();

        /**
         * The three activity phase calls come from setData for the current phase and from the
         * countdown timers when a phase ends.
         */
        void onActivitySalePre();

        void onActivitySaleStart();

        void onActivitySaleEnd();
    }


    /**
     * One handler for eight views; the early return keeps every branch from dereferencing a null
     * model.
     */
    @OnClick({R.id.btn_contact_seller, R.id.rlayout_shop_infos, R.id.linear_layout_share, R.id.rlayout_address, R.id.relative_layout_production_standard, R.id.iview_monitor, R.id.frame_layout_qr, R.id.rlayout_saletype_infos})
    void click(View view) {
        if (mCommodityContentGroupModel == null) return;
        switch (view.getId()) {
            case R.id.btn_contact_seller://联系商家
                mCallbacks.onConnectionCommodity();
                break;
            case R.id.rlayout_shop_infos://店铺信息
                // Opens the shop details screen with the merchant ID from the model.
                ShopDetailsMergeActivity.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
                break;
            case R.id.linear_layout_share://分享
                mCallbacks.onShare();
                break;
            case R.id.rlayout_address://地址
                // Longitude is passed before latitude, then the merchant address.
                ThirdMapUtil.openThirdMap(mCommodityContentGroupModel.getContent().getMerchantModel().getLongitude(), mCommodityContentGroupModel.getContent().getMerchantModel().getLatitude(), mCommodityContentGroupModel.getContent().getMerchantModel().getAddress());
                break;
            case R.id.relative_layout_production_standard://生产规范详情
                mCallbacks.onClickProductionStandard();
                break;
            case R.id.rlayout_saletype_infos://销售方式解释
                mCallbacks.onClickSaleTypeInfo();
                break;
            case R.id.iview_monitor://监控
                // Monitoring has three paths: a non-zero monitoring value opens the player with
                // the see-window ID and that value; otherwise a non-zero see-window ID opens it
                // with that ID alone; otherwise the server is asked by merchant ID. For example,
                // monitoring 0 and see-window 5 calls intentThere with 5.
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCorrespondingMonitoring() != 0) {
                    DingchuangVideoPlayActivity2.intentThere2(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCorrespondingMonitoring());

                } else {
                    if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId() != 0) {
                        //准备参数，跳转到鸵鸟动画播放监控详情
                        DingchuangVideoPlayActivity2.intentThere(getActivity(), mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSeeWindowId());
                    } else {//请求是否拥有直播监控
                        // Normally initData has already built this presenter during onCreateView,
                        // so the request below uses that instance, whose success callback also
                        // stores the result in mFakeDingChuangDetailModel.
                        if (mGetSeeWindowsInfoPresenter == null) {
                            mGetSeeWindowsInfoPresenter = new GetSeeWindowsInfoPresenter(new GetSeeWindowsInfoView() {
                                @Override
                                public void onGetSeeWindowsInfoSuccess(DingchuangDetailModel detailModel) {
                                    //直播监控信息
                                    if (detailModel.getContent().getMerchantInfo() != null) {
                                        // The player opens only when the returned model has
                                        // merchant info; otherwise the request ends silently.
                                        Intent intent = DingchuangVideoPlayActivity2.newIntent(getActivity(), detailModel);
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onGetSeeWindowsInfoFail(String error) {
                                    //请求监控鸵鸟出错，请刷新页面重试
                                    LLog.d(TAG, error);
                                    ToastUtil.showToast(error);
                                }
                            });
                        }
                        mGetSeeWindowsInfoPresenter.getGetSeeWindowsInfo(mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
                    }
                }
                break;
            case R.id.frame_layout_qr://生成二维码
                // The share model's toString output is what the QR presenter sends; the success
                // callback then opens the QR screen. generateQR repeats these same three steps.
                ShareModel shareModel = new ShareModel(3, true);
                shareModel.setMerchantID(mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                break;
            default:
                break;
        }
    }

    /**
     * This older overload performs the Callbacks check only below Android M; onAttach(Context)
     * below repeats the same check and assignment, so a host that lacks Callbacks fails at attach
     * time.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!(activity instanceof GoodsInfoMergeFragment.Callbacks)) {
                throw new RuntimeException(activity.toString()
                        + " must implement Callbacks");
            }

            mCallbacks = (GoodsInfoMergeFragment.Callbacks) activity;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here means a wrongly hosted fragment fails at attach time instead of with a
        // null mCallbacks later.
        if (!(context instanceof GoodsInfoMergeFragment.Callbacks)) {
            throw new RuntimeException(context.toString()
                    + " must implement Callbacks");
        }

        mCallbacks = (GoodsInfoMergeFragment.Callbacks) context;
    }

    /**
     * The model travels as a Serializable in the arguments, so it is read back in onCreate,
     * including when the fragment is recreated.
     */
    public static GoodsInfoMergeFragment newInstance(CommodityContentGroupModel commodityContentGroupModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, commodityContentGroupModel);
        GoodsInfoMergeFragment fragment = new GoodsInfoMergeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the model: initView passes it to setData, which dereferences it
        // with no null check.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
        }
        // Success stores the list, refreshes the adapter and binds the "more" row; these callbacks
        // rely on groupListAdapter, which only setData creates for sale type 3.
        mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
            @Override
            public void getCanTuanListSuccess(GroupListBean groupListBean) {
                mGroupListBean = groupListBean;
                groupListAdapter.notifyDataChange(groupListBean.content);
                // Each tap builds a fresh dialog from the list captured at this load; join and
                // share dismiss the dialog before forwarding the chosen Content to the host.
                mLinearLayoutMoreJoinGroupInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final InTheGroupAdapter mInTheGroupAdapter = new InTheGroupAdapter(groupListBean.getContent());
                        mInTheGroupAdapter.setClickListener(new InTheGroupAdapter.ClickListener() {
                            @Override
                            public void clickJoin(int position, String commisonStock) {
                                // Position indexes the list captured when this load succeeded, not
                                // any later one.
                                mCallbacks.onJoinGroup(groupListBean.getContent().get(position));
                            }

                            @Override
                            public void clickShare(int position) {
                                mCallbacks.onShareGroup(groupListBean.getContent().get(position));
                            }
                        });

                        final GroupsDialogFragment mGroupsDialogFragment = GroupsDialogFragment.newInstance(groupListBean);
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
                        // Non-cancelable, so back press or an outside touch does not close the
                        // dialog.
                        mGroupsDialogFragment.setCancelable(false);
                        mGroupsDialogFragment.show(getChildFragmentManager(), "mGroupsDialogFragment");
                    }
                });
            }

            @Override
            public void getCanTuanListError(String errorMg) {
                //鸵鸟   请刷新页面重试
                LLog.d(TAG, errorMg);
                ToastUtil.showToast(errorMg);
                // On failure the whole group block is hidden and the server message is shown.
                mLlayoutGroupInfos.setVisibility(View.GONE);
            }
        });

        // Both QR callbacks close the loading dialog first, then either open the QR screen or show
        // the error.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {

            //取消loading
            @Override
            public void onSuccess(BaseModel model) {
                mMyLoadingDialog.closeDialog();
                // The returned content is Base64-encoded and appended as the s query parameter;
                // the merchant logo URL is passed along for the QR screen.
                Intent intent = QRCodeActivity.newIntent(getActivity(), "店铺二维码", "https://qr.example/t.html?s=" + Base64Util.encodeData(model.getContent()),
                        mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl());
                // From Lollipop the QR screen opens with a shared-element transition from the shop
                // QR icon named qrcodeImage, which the target screen must use as well; older
                // releases start it plainly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                            mIviewShopQr, "qrcodeImage");
                    startActivity(intent, options.toBundle());
                } else {
                    startActivity(intent);
                }
            }

            //取消loading
            @Override
            public void onFailure(String errorMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, errorMsg);
                ToastUtil.showToastError(errorMsg);
            }


        });


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Binding must precede initView because initView touches bound views and calls setData;
        // initData then builds the monitoring and favour presenters, and initClickListener wires
        // handlers that use them.
        View rootView = inflater.inflate(R.layout.fragment_goods_info_merge, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        initData();
        initClickListener();
        return rootView;
    }

    private void initClickListener() {
        mIviewHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // LoginUtil.isLogin decides whether a request is even attempted.
                if (LoginUtil.isLogin) {
                    // Already liked: the heart is re-checked with its animation and no request is
                    // sent.
                    if (isClickedFavour) {
                        mIviewHeart.setChecked(true, true);
                    } else {
                        // A key ID of zero or less is treated as missing goods: the toggle is
                        // reverted and an error toast shows.
                        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID() <= 0) {
                            mIviewHeart.setChecked(false);
                            ToastUtil.showToastError("商品不存在");
                        } else {
                            mGoodsFavourPresenter.addFavourNum(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                        }
                    }
                } else {
                    // Not logged in: the toggle the tap produced is reverted and the host decides
                    // what to do.
                    mIviewHeart.setChecked(false);
                    mCallbacks.onGoodsFavourNoPermission();
                }

            }
        });

        // 上拉显示更多
        llPullUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pane with animation and tells the host at once, without waiting for
                // the status listener.
                svSwitch.smoothOpen(true);
                mCallbacks.onPullChange(true);
            }
        });


        // 图文详情切换状态监听
        svSwitch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // On OPEN with a video page, the mini video dialog shows and pauseViewPager(true,
                // false) runs: on page 0 of two that calls replayVideo, otherwise it stops the
                // banner.
                if (status == SlideDetailsLayout.Status.OPEN) {// 打开
                    mCallbacks.onPullChange(true);
                    if (mVideoFragment != null) {
                        mVideoFragment.showMinVideoDialog();
                        pauseViewPager(true, false);
                    }
                    llPullDown.setVisibility(View.VISIBLE);
                    llPullUp.setVisibility(View.GONE);
                    // 若第一次初始化webview
                    if (!mIsWebViewInitialized) {
                        setWebView();
                    }

                } else if (status == SlideDetailsLayout.Status.CLOSE) {// 关闭
                    // On CLOSE with a video page, the mini dialog hides, the banner is stopped,
                    // then pauseViewPager(false, false) replays the video on page 0 or restarts
                    // the banner on page 1; with a picture-only pager nothing here restarts the
                    // banner.
                    mCallbacks.onPullChange(false);
                    llPullDown.setVisibility(View.GONE);
                    llPullUp.setVisibility(View.VISIBLE);
                    if (mVideoFragment != null) {
                        mVideoFragment.hideMinVideoDialog();
                        mPicFragment.stopBanner();
                        pauseViewPager(false, false);
                    }
                }
            }
        });
    }

    /**
     * 收起图文详情并滚动到顶部
     */
    public void setPullDown() {
        // The scrolls are posted so they run after pending layout; both scroll views return to the
        // top around the animated close of the slide pane.
        mScrollViewDetail.post(new Runnable() {
            @Override
            public void run() {
                mScrollViewDetail.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        svSwitch.smoothClose(true);
        svGoodsInfo.post(new Runnable() {
            @Override
            public void run() {
                svGoodsInfo.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Only calls super; presenter detaching, timer cancelling and unbinding happen in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getContext());
        mIviewHeart.init(getActivity());
        //视频大小同屏幕
        ViewGroup.LayoutParams layoutParams = mRelativeLayoutTopPicVideo.getLayoutParams();
        // Width and height both take the screen width, so a 1080 pixel wide screen gives a 1080 by
        // 1080 media area.
        layoutParams.width = ScreenUtils.getWidth(getActivity());
        layoutParams.height = ScreenUtils.getWidth(getActivity());
        mRelativeLayoutTopPicVideo.setLayoutParams(layoutParams);

        // These two window settings apply to the whole host activity window, not just this
        // fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //布局和键盘绑定
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        webviewDetail.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webviewDetail.getSettings().setDomStorageEnabled(true); // 打开本地缓存提供JS调用，至关重要
        // JavaScript stays off. The description is static HTML loaded through loadDataWithBaseURL.
        webviewDetail.getSettings().setJavaScriptEnabled(false);
        webviewDetail.getSettings().setBlockNetworkImage(false);//同步主动加载网络图片，如果设true，则加载为空白，一般设false
        // SINGLE_COLUMN lays the description out to the view width.
        webviewDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //处理webview中的超链接跳转问题
        webviewDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // setData runs last so the bound views, loading dialog and WebView settings above are
        // already in place.
        setData(mCommodityContentGroupModel);
    }



    private void initData() {
        // This presenter is created after setData, so only user actions reach it; the monitor
        // click reuses it instead of building its own.
        mGetSeeWindowsInfoPresenter = new GetSeeWindowsInfoPresenter(new GetSeeWindowsInfoView() {
            @Override
            public void onGetSeeWindowsInfoSuccess(DingchuangDetailModel detailModel) {
                //直播监控信息
                mFakeDingChuangDetailModel = detailModel;
                // The player opens only when merchant info is present.
                if (mFakeDingChuangDetailModel.getContent().getMerchantInfo() != null) {
                    Intent intent = DingchuangVideoPlayActivity2.newIntent(getActivity(), mFakeDingChuangDetailModel);
                    startActivity(intent);
                }
            }

            @Override
            public void onGetSeeWindowsInfoFail(String error) {
                //请求监控鸵鸟出错，请刷新页面重试
                LLog.e(TAG, error);
                ToastUtil.showToast(error);
            }
        });
        mGoodsFavourPresenter = new GoodsFavourPresenter(new GoodsFavourView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Success marks the goods as liked so later heart taps send nothing.
                isClickedFavour = true;
                ToastUtil.showToast("点赞成功");
            }

            @Override
            public void onFailure(String errorMsg) {
                LLog.e(TAG, errorMsg);
                // The server text is matched by substring: the no-permission text unchecks the
                // heart and defers to the host; the once-a-day limit text keeps the heart checked
                // and counts as liked; any other error unchecks it and shows an error toast.
                if (errorMsg.contains("无权访问")) {
                    mIviewHeart.setChecked(false);
                    mCallbacks.onGoodsFavourNoPermission();
                } else if (errorMsg.contains("每天最多只能给她点一个赞")) {
                    isClickedFavour = true;
                    ToastUtil.showToast(errorMsg);
                } else {
                    mIviewHeart.setChecked(false);
                    ToastUtil.showToastError(errorMsg);
                }

            }

        });
    }

    /**
     * 从外部触发商品点赞
     */
    public void goodsFavour() {
        // Unlike the heart's own click handler, this skips the login, key ID and already-liked
        // checks and sends the request directly; it needs initData to have run.
        mIviewHeart.setChecked(true, true);
        mGoodsFavourPresenter.addFavourNum(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
    }


    public void setData(CommodityContentGroupModel commodityContentGroupModel) {
        mCommodityContentGroupModel = commodityContentGroupModel;
        // Cancelling first keeps a timer from an earlier model from writing into the clock after
        // the new model's timer starts.
        if (mCountDownTimer != null) mCountDownTimer.cancel();

        // The pager and its fragments are rebuilt on each call, so mVideoFragment and mPicFragment
        // always match the newest model.
        initViewPager();
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getStockSum() == 0) {
            iviewDownFrame.setVisibility(View.VISIBLE);
            iviewDownFrame.setImageResource(R.drawable.sell_out);
        }
        switch (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getState()) {
            case 0:
            case 2:
            case 3:
                iviewDownFrame.setVisibility(View.VISIBLE);
                iviewDownFrame.setImageResource(R.drawable.down_frame_big);
                break;
        }

        // The price is the currency sign, the min price at two decimals, and a one-character
        // suffix. If doubletostring gives "12.50", the text has 7 characters: index 0 at 0.8x,
        // indices 1 to 5 at 1.2x, index 6 at 0.7x.
        String price = "¥" + StringUtils.doubletostring(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinPrice(), 2) + "起";
        SpannableString spannableString = new SpannableString(price);
        RelativeSizeSpan sizeSpan0_8 = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan sizeSpan1_2 = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan sizeSpan0_7 = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(sizeSpan0_8, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan1_2, 1, price.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan0_7, price.length() - 1, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTxtCommodityPrice.setText(spannableString);
        mTxtCommodityName.setText(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName());
        mTxtYushouliang.setText(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSalesVolume() + "");


        // Distance shows only when the stored location contains "-" and splits into exactly two
        // parts: "120.1-30.2" passes, while "-120.1-30.2" splits into three parts, with an empty
        // first one, and falls to the map text.
        String location = PreferenceUtils.getDynamicLocation(getContext());
        if (location.contains("-") && location.split("-").length == 2) {
            // The model distance is divided by 1000 before formatting, so 2500 becomes 2.5
            // followed by the unit text.
            mTxtDistance.setText(ScreenUtils.doubleNumber(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getDistance() / 1000.0) + "公里");
        } else {
            mTxtDistance.setText("在地图上查看商家");
            mIviewMapIcon.setVisibility(View.GONE);
            mTextViewDistance.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan())) {
            // Jsoup turns the HTML into plain text; empty values are skipped and the previous text
            // stays.
            mTextViewProductionStandard.setText(Jsoup.parse(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getShengChanGuiFan()).text());
        }

        //直播监控
        if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() == 1 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() == 1) {
            mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation);
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() == 1 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() != 1) {
            mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noliving);
        } else if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveMonitoring() != 1 && mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsHaveLive() != 1) {
            mIviewMonitor.setBackgroundResource(R.drawable.owl_icon_animation_noall);
        }
        AnimationDrawable animation = (AnimationDrawable) mIviewMonitor.getBackground();
        // Looping is forced so the frame animation keeps repeating.
        animation.setOneShot(false);
        animation.start();//开始播放这个帧动画

        // Glide shows the placeholder until the merchant logo loads.
        Glide.with(getContext()).load(mCommodityContentGroupModel.getContent().getMerchantModel().getLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.shop_icon_blue)).into(mImgShopLogo);

        // The two characters before the space are replaced by an ImageSpan covering indices 0 to
        // 2, so the badge appears in front of the name with a space after it; other shop types get
        // the plain name without the prefix.
        SpannableString spannableStringShopName = new SpannableString("占位 " + mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
        if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("ziYing")) {
            Drawable drawable = getResources().getDrawable(R.drawable.self_surport_bg);
            // The badge is twice as wide as it is tall; a 42 pixel text size gives 84 by 42
            // bounds.
            drawable.setBounds(0, 0, (int) (mTxtShopName.getTextSize() * 2), (int) mTxtShopName.getTextSize());//这里设置图片的大小
            //设置imageSpan
            spannableStringShopName.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtShopName.setText(spannableStringShopName);
        } else if (mCommodityContentGroupModel.getContent().getMerchantModel().getShopType().equals("yaoYue")) {
            Drawable drawable = getResources().getDrawable(R.drawable.yao_yue_bg);
            drawable.setBounds(0, 0, (int) (mTxtShopName.getTextSize() * 2), (int) mTxtShopName.getTextSize());//这里设置图片的大小
            //设置imageSpan
            spannableStringShopName.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTxtShopName.setText(spannableStringShopName);
        } else {
            mTxtShopName.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getShopName());
        }

        mTxtScoreGrade.setText(mCommodityContentGroupModel.getContent().getMerchantModel().getJiFenLevel() + "");
        // The auth list is a string checked by substring: each character 1 to 7 shows one badge,
        // and 8 shows six badges, every one except the teacher badge. An empty list leaves the
        // container untouched.
        if (mCommodityContentGroupModel.getContent().getMerchantModel().getAuthList().length() > 0) {
            // Clearing first keeps repeated setData calls from stacking several auth layouts.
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

        //1-现货/2-预售/3-拼团/4-活动
        for (CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean goodsSaleTypeBean : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsSaleTypeList()) {
            if (goodsSaleTypeBean.getSaleType() == 1) {
                mIviewSalenow.setVisibility(View.VISIBLE);
            }
            if (goodsSaleTypeBean.getSaleType() == 2) {
                mIviewSalepre.setVisibility(View.VISIBLE);
            }
            if (goodsSaleTypeBean.getSaleType() == 3) {
                mIviewSalegroup.setVisibility(View.VISIBLE);
                mGroupSaleTypeBean = goodsSaleTypeBean;
                // The adapter starts with no data and is filled when the group list request
                // succeeds.
                groupListAdapter = new GroupListAdapter(null, false);
                groupListAdapter.setGroupItemClickLisenter(new GroupListAdapter.GroupItemClickLisenter() {
                    @Override
                    public void onGroupListItemClick(int position) {
                        // Both positions index mGroupListBean, so a tap is only valid once a list
                        // has loaded.
                        mCallbacks.onJoinGroup(mGroupListBean.getContent().get(position));
                    }

                    @Override
                    public void onJoinItemClick(int position) {
                        mCallbacks.onShareGroup(mGroupListBean.getContent().get(position));
                    }
                });
                mRecyclerViewGroupContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                mRecyclerViewGroupContent.setAdapter(groupListAdapter);
                // A count of 2 shows the block but hides the "more" row; a count of 3 or more
                // shows both; 0 or less hides the block and sends no request.
                if (goodsSaleTypeBean.getGroupBuyNum() > 0) {
                    mTextViewJoinGroupNumber.setText(goodsSaleTypeBean.getGroupBuyNum() + "人正在拼团");
                    mLlayoutGroupInfos.setVisibility(View.VISIBLE);
                    if (goodsSaleTypeBean.getGroupBuyNum() > 2) {
                        mLinearLayoutMoreJoinGroupInfo.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutMoreJoinGroupInfo.setVisibility(View.GONE);
                    }
                    // Replaces the presenter built in onCreate with one using the same callbacks,
                    // then requests the list by this entry's goods ID.
                    mGetCanTuanListPresenter = new GetCanTuanListPresenter(new CanTuanListView() {
                        @Override
                        public void getCanTuanListSuccess(GroupListBean groupListBean) {
                            mGroupListBean = groupListBean;
                            groupListAdapter.notifyDataChange(groupListBean.content);

                            mLinearLayoutMoreJoinGroupInfo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    final InTheGroupAdapter mInTheGroupAdapter = new InTheGroupAdapter(groupListBean.getContent());
                                    mInTheGroupAdapter.setClickListener(new InTheGroupAdapter.ClickListener() {
                                        @Override
                                        public void clickJoin(int position, String commisonStock) {
                                            mCallbacks.onJoinGroup(groupListBean.getContent().get(position));
                                        }

                                        @Override
                                        public void clickShare(int position) {
                                            mCallbacks.onShareGroup(groupListBean.getContent().get(position));
                                        }
                                    });

                                    final GroupsDialogFragment mGroupsDialogFragment = GroupsDialogFragment.newInstance(groupListBean);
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
                                    mGroupsDialogFragment.setCancelable(false);
                                    mGroupsDialogFragment.show(getChildFragmentManager(), "mGroupsDialogFragment");
                                }
                            });
                        }

                        @Override
                        public void getCanTuanListError(String errorMg) {
                            //鸵鸟   请刷新页面重试
                            LLog.d(TAG, errorMg);
                            ToastUtil.showToast(errorMg);
                            mLlayoutGroupInfos.setVisibility(View.GONE);
                        }
                    });
                    mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID());
                } else {
                    mLlayoutGroupInfos.setVisibility(View.GONE);
                }
            }
            if (goodsSaleTypeBean.getSaleType() == 4) {

                // Sale type 4 only acts when the goods' activity flag is 1: the range price is
                // hidden and the activity block shows the struck-through max price and the
                // activity price.
                if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
                    mIviewSaleactivity.setVisibility(View.VISIBLE);
                    mTxtCommodityPrice.setVisibility(View.GONE);//隐藏sku区间的商品价格
                    mRelativeLayoutActivityContent.setVisibility(View.VISIBLE);
                    mTextViewPriceActivity.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    mTextViewPriceActivity.setText("¥" + StringUtils.doubletostring(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMaxPrice(), 2));

                    String activityPrice = "¥" + StringUtils.doubletostring(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinActivityPrice(), 2);
                    // Holds whenever doubletostring returns any text; the activity price has no
                    // suffix, so the 1.2x span runs to the end.
                    if (activityPrice.length() > 1) {
                        SpannableString activitySpannableString = new SpannableString(activityPrice);
                        activitySpannableString.setSpan(sizeSpan0_8, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        activitySpannableString.setSpan(sizeSpan1_2, 1, activityPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        mTextViewActivityPriceActivity.setText(activitySpannableString);
                    }
                    try {
                        // Both times must match this pattern; a parse failure or any other
                        // exception is printed and the loop continues with the next sale type.
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        final Date activityStartTime = sDateFormat.parse(goodsSaleTypeBean.getActivityStartTime());
                        final Date activityEndTime = sDateFormat.parse(goodsSaleTypeBean.getActivityEndTime());
                        // Three phases: before start, a timer counts to start and then chains to
                        // end; after end, the ended text shows; in between, a timer counts to end.
                        // For start 10:00, end 12:00 and now 9:30, the first timer runs 30 minutes
                        // and the second about two hours.
                        if (Calendar.getInstance().getTime().before(activityStartTime)) {
                            // 活动没有开始
                            mTextViewActivityCountDownTip.setText("距活动开始还有");
                            mCallbacks.onActivitySalePre();
                            // Ticks every 1000 ms; onTick writes to the clock only while the
                            // fragment is attached to an activity.
                            mCountDownTimer = new CountDownTimer(activityStartTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    if (getActivity() != null)
                                        mTextViewClockCountDown.setText(changeMillisToDayFormat(millisUntilFinished));
                                }

                                @Override
                                public void onFinish() {
                                    // 活动开始
                                    mCountDownTimer.cancel();
                                    mCountDownTimer = null;
                                    mTextViewActivityCountDownTip.setText("距活动结束还有");
                                    ToastUtil.showToast("活动开始啦！");
                                    mCallbacks.onActivitySaleStart();
                                    // The end duration is measured from the moment the start timer
                                    // finishes, not from when setData ran.
                                    mCountDownTimer = new CountDownTimer(activityEndTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (getActivity() != null)
                                                mTextViewClockCountDown.setText(changeMillisToDayFormat(millisUntilFinished));
                                        }

                                        @Override
                                        public void onFinish() {
                                            // 活动结束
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
                        } else {
                            // 活动已有开始
                            if (Calendar.getInstance().getTime().after(activityEndTime)) {
                                mTextViewActivityCountDownTip.setVisibility(View.GONE);
                                mTextViewClockCountDown.setText("活动已结束");
                                mCallbacks.onActivitySaleEnd();
                            } else {
                                mTextViewActivityCountDownTip.setText("距活动结束还有");
                                mCallbacks.onActivitySaleStart();
                                mCountDownTimer = new CountDownTimer(activityEndTime.getTime() - Calendar.getInstance().getTimeInMillis(), 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        if (getActivity() != null)
                                            mTextViewClockCountDown.setText(changeMillisToDayFormat(millisUntilFinished));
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
                                // This continue and the one in the catch skip the break below;
                                // every other path through type 4 hits that break, which ends the
                                // loop, so sale types listed after that entry are not processed.
                                continue;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                }
                break;
            }
        }
    }

    /**
     * 换算时间
     *
     * @param ms 毫秒数
     */
    public String changeMillisToDayFormat(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;
        int hour = (int) (ms % dd / hh);
        int minute = (int) (ms % hh / mi);
        int second = (int) (ms % mi / ss);

        String sDay = day + "天";
        String sHour = hour + "";
        if (sHour.length() == 1) sHour = "0" + sHour;
        String sMinute = minute + "";
        if (sMinute.length() == 1) sMinute = "0" + sMinute;
        String sSecond = second + "";
        if (sSecond.length() == 1) sSecond = "0" + sSecond;

        return sDay + sHour + ":" + sMinute + ":" + sSecond;
    }


    /**
     * 生成二维码
     */
    private void generateQR() {
        // Same steps as the QR branch of the click handler: the share model's text is sent and the
        // QR presenter's callbacks take over.
        ShareModel shareModel = new ShareModel(3, true);
        shareModel.setMerchantID(mCommodityContentGroupModel.getContent().getMerchantModel().getMerchantID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
    }

    /**
     * Runs on the main thread; a LOGIN_STATUS event redraws the group rows from the last loaded
     * list, which needs both groupListAdapter and mGroupListBean to exist.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toLoginStatus(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("LOGIN_STATUS")) {
            groupListAdapter.notifyDataChange(mGroupListBean.content);
        }
    }

    /**
     * 设置webview
     */
    private void setWebView() {
        //一般图文混排多采用以下方法
        webviewDetail.loadDataWithBaseURL(null, mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getDescription(), "text/html", "UTF-8", null);
        mIsWebViewInitialized = true;
    }

    /**
     * 视频
     */
    private void initViewPager() {
        // A video URL gives two pages, video then pictures, with the indicator shown; otherwise
        // one picture page is built with the true flag and the indicator hidden.
        List<Fragment> fragments = new ArrayList<>();
        if (!TextUtils.isEmpty(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsVideoURL())) {
            mVideoFragment = GoodsVideoMergeFragment.newInstance(mCommodityContentGroupModel);
            mVideoFragment.setVideoPlayCallbacks(new GoodsVideoMergeFragment.VideoPlayCallbacks() {
                @Override
                public void onPlay() {

                }

                @Override
                public void onPause() {

                }
            });
            mPicFragment = GoodsTopPictureMergeFragment.newInstance(mCommodityContentGroupModel, false);
            fragments.add(mVideoFragment);
            fragments.add(mPicFragment);
            mMagicIndicator.setVisibility(View.VISIBLE);
        } else {
            mPicFragment = GoodsTopPictureMergeFragment.newInstance(mCommodityContentGroupModel, true);
            fragments.add(mPicFragment);
            mMagicIndicator.setVisibility(View.GONE);
        }
        // The adapter reads the local fragment list, so the page count is fixed at 1 or 2 for this
        // model.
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
        viewPager.setPagingEnabled(true);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 1 only exists in the two-page case, so mVideoFragment is non-null there;
                // page 0 only stops the banner, since the video page manages its own playback.
                switch (position) {
                    case 0:
                        mPicFragment.stopBanner();
                        break;
                    case 1:
                        mVideoFragment.pauseVideo();
                        mPicFragment.playBanner();
                        break;
                    default:
                        if (mVideoFragment != null) {
                            mVideoFragment.pauseVideo();
                        }
                        mPicFragment.stopBanner();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state: any drag pauses the video and stops the
                // banner before the new page is chosen.
                if (state == 1) {//手指在滑动
                    if (mVideoFragment != null) {
                        mVideoFragment.pauseVideo();
                    }
                    mPicFragment.stopBanner();
                }
            }
        });


        // Both titles are always built; with a single page the indicator is hidden rather than
        // reduced to one title.
        final String[] indicatorText = {
                "视频",
                "图片",
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorText.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(indicatorText[index]);
                clipPagerTitleView.setTextColor(Color.RED);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects the page with the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line height comes from the size_24 dimension and the corner radius is half
                // of it, giving a pill-shaped highlight.
                float navigatorHeight = context.getResources().getDimension(R.dimen.size_24);
                indicator.setLineHeight(navigatorHeight);
                indicator.setRoundRadius(navigatorHeight / 2);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        mMagicIndicator.setBackgroundResource(R.drawable.shape_translucent_white_left_right_circle);
        // Binding lets the indicator follow the pager's scroll and selection.
        ViewPagerHelper.bind(mMagicIndicator, viewPager);
    }

    /**
     * Both mini dialog methods do nothing when the pager has no video page.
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
     * 是否已经处理返回
     */
    public boolean onBackPressed() {
        // Without a video page it returns false so the host handles back itself; otherwise the
        // video fragment decides.
        if (mVideoFragment == null) {
            return false;
        } else {
            return mVideoFragment.onBackPressed();
        }
    }

    /**
     * Only refreshes when the group-buy path has set mGroupSaleTypeBean.
     */
    public void initGroupData() {
        // The result arrives through the current group presenter's callbacks, which refresh the
        // adapter and rebind the "more" row click.
        if (mGetCanTuanListPresenter != null && mGroupSaleTypeBean != null)
            mGetCanTuanListPresenter.getCanTuanList(mGroupSaleTypeBean.getGoodsID());
    }

    @Override
    public void onDestroyView() {
        // Presenters are detached so their replies no longer reach this fragment, the running
        // countdown is cancelled, and unbinding comes last because earlier steps may still touch
        // bound views.
        super.onDestroyView();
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
        unbinder.unbind();
    }

    /**
     * With one page only pauseImage matters: true stops the banner, false plays it. With two
     * pages, page 0 uses pauseVideo (true pauses, false replays) and page 1 uses pauseImage. Any
     * other count, or no adapter yet, does nothing.
     */
    public void pauseViewPager(boolean pauseImage, boolean pauseVideo) {
        if (mPagerAdapter != null) {
            if (mPagerAdapter.getCount() == 1) {
                if (mPicFragment != null) {
                    if (pauseImage) {
                        mPicFragment.stopBanner();
                    } else {
                        mPicFragment.playBanner();
                    }
                }
            } else if (mPagerAdapter.getCount() == 2) {
                if (viewPager.getCurrentItem() == 0) {
                    if (mVideoFragment != null) {
                        if (pauseVideo) {
                            mVideoFragment.pauseVideo();
                        } else {
                            mVideoFragment.replayVideo();
                        }
                    }
                } else {
                    if (mPicFragment != null) {
                        if (pauseImage) {
                            mPicFragment.stopBanner();
                        } else {
                            mPicFragment.playBanner();
                        }
                    }
                }
            }
        }


    }


}
