/*
 * Shows one commodity's detail screen: a top pager of video and pictures, price and sale-type
 * information, shop and certification badges, a QR code, a group-buy list and an HTML description
 * that opens below a slide layout. The host activity must implement Callbacks and must be a
 * CommodityDetailsActivity2, because the goods ID and the details bean are read straight from its
 * fields. onCreateView binds the views, creates the two presenters and wires the click listeners,
 * and only after that can the host call setViewData, which fills every view and ends by loading
 * the web description. The click handlers check commodityDetailsBean for null, so taps before
 * setViewData do nothing, and presenter results come back through the anonymous views built in
 * initData. onDestroyView detaches both presenters and unbinds the views.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.GroupListAdapter;
import com.alrezo.tornado.contract.GetSeeWindowsInfoView;
import com.alrezo.tornado.contract.GoodsFavourView;
import com.alrezo.tornado.model.bean.CommodityContentBean;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailModel;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailMerchant;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.presenter.GetSeeWindowsInfoPresenter;
import com.alrezo.tornado.presenter.GoodsFavourPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.MyBaseFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.RemarkDetailActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.unkonow.MerchantNoticeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetWorkBuilder;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyViewPager;
import com.alrezo.view.SlideDetailsLayout;
import com.alrezo.tornado.view.popupwindow.CommodityPopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import okhttp3.Call;

/**
 * Detail fragment for a single commodity; it also receives clicks from the group-buy list adapter,
 * so joining another user's group starts here.
 */
@Deprecated
public class GoodsInfoFragment extends MyBaseFragment implements GroupListAdapter.GroupItemClickLisenter {

    /**
     * Log tag used by the presenter failure callbacks.
     */
    private static final String TAG = "GoodsInfoFragment";
    /**
     * Tab strip over the top pager, shown only when the goods has a video, with exactly two tabs
     * bound to mViewPager.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    /**
     * Favour (like) button; it is hidden while the video page is showing and shown on the picture
     * page.
     */
    @BindView(R.id.iview_heart)
    ShineButton iviewHeart;
    /**
     * Row that opens the production specification text in a notice page; it follows the same
     * visibility as the favour button.
     */
    @BindView(R.id.Relative_layout_production_specification)
    RelativeLayout productionSpecificationRelativeLayout;
    @BindView(R.id.txt_production_specification)
    TextView mTextViewProductionSpecification;
    /**
     * Distance to the merchant in kilometres, or a "view on map" text when no stored location is
     * usable.
     */
    @BindView(R.id.txt_distance)
    TextView txtDistance;
    /**
     * Label next to the distance, hidden when the distance text falls back to the map prompt.
     */
    @BindView(R.id.text_view_distance)
    TextView distanceTextViewTag;
    /**
     * Seller/monitoring entry; its background animation is chosen from the live and monitoring
     * flags, and a tap opens the monitor room.
     */
    @BindView(R.id.iview_contact_seller)
    ImageView iviewContactSeller;
    /**
     * Overlay image for the sold-out or off-shelf state, shown only when one of those states
     * applies.
     */
    @BindView(R.id.iview_down_frame)
    ImageView iviewDownFrame;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.txt_score_grade)
    TextView txtScoreGrade;
    @BindView(R.id.llayout_auth_grade)
    LinearLayout llayoutAuthGrade;
    /**
     * Group-buy list, loaded only for sale type 3 through initGroupData.
     */
    @BindView(R.id.rcview_group)
    RecyclerView rcviewGroup;
    /**
     * Shows the goods description HTML loaded in setWebView.
     */
    @BindView(R.id.webview_detail)
    WebView webviewDetail;
    @BindView(R.id.sv_goods_info)
    ScrollView svGoodsInfo;
    /**
     * Two-state slide layout between the summary and the web details; its status listener drives
     * the pull hints and the host callback.
     */
    @BindView(R.id.sv_switch)
    SlideDetailsLayout svSwitch;
    /**
     * Holds the QR bitmap built in the background; a tap opens the full QR page with a
     * shared-element transition.
     */
    @BindView(R.id.qr_img)
    ImageView qrImg;
    @BindView(R.id.layouts)
    LinearLayout layouts;
    @BindView(R.id.map)
    ImageView map;
    /**
     * Top picture/video area, forced to a square as wide as the screen in initView.
     */
    @BindView(R.id.rlayouy_top_pic_video)
    RelativeLayout rlayouyTopPicVideo;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fabUpSlide;

    /**
     * Hint shown while the details are closed; a tap opens them.
     */
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;

    /**
     * Hint shown while the details are open.
     */
    @BindView(R.id.ll_pull_down)
    LinearLayout llPullDown;


    @BindView(R.id.txt_price_dis)
    TextView txtPriceDis;
    @BindView(R.id.txt_price_original)
    TextView txtPriceOriginal;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_postage)
    TextView txtPostage;
    @BindView(R.id.txt_remark)
    TextView remarkTextView;
    @BindView(R.id.linear_layout_remark)
    LinearLayout remarkLinearLayout;

    @BindView(R.id.txt_min_num)
    TextView txtMinNum;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_stoken)
    TextView txtStoken;
    @BindView(R.id.txt_yushouliang)
    TextView txtYushouliang;
    @BindView(R.id.txt_jiaoqi_date)
    TextView txtJiaoqiDate;
    @BindView(R.id.txt_min_num_pre)
    TextView txtMinNumPre;
    @BindView(R.id.txt_unit_group)
    TextView txtUnitGroup;

    @BindView(R.id.txt_unit_group_tip)
    TextView txtUnitGroupTip;
    @BindView(R.id.txt_good_name)
    TextView txtGoodName;
    @BindView(R.id.llayout_minnum_jiaoqidate_pre)
    LinearLayout llayoutMinnumJiaoqidatePre;
    @BindView(R.id.llayout_unit_minnum_unpre)
    LinearLayout llayoutUnitMinnumUnpre;
    @BindView(R.id.llayout_unit_group_num)
    LinearLayout llayoutUnitGroupNum;
    /**
     * Top pager holding the video and/or picture fragments built in initViewPager.
     */
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    /**
     * Address row that hands the goods coordinates to an external map.
     */
    @BindView(R.id.rlayout_address)
    LinearLayout rlayoutAddress;

    /**
     * Released in onDestroyView, after which every bound view field is null.
     */
    private Unbinder unbinder;
    /**
     * Host activity set in onAttach; it is used without null checks in the favour and slide
     * handlers.
     */
    private Callbacks mCallbacks;
    /**
     * Null until setViewData runs; setWebView then replaces it with the host activity's own field.
     */
    private CommodityDetailsBean commodityDetailsBean;
    /**
     * Last result of the see-window lookup started from the seller button.
     */
    private DingchuangDetailModel mFakeDingChuangDetailModel;
    /**
     * Looks up a merchant's see window when the goods model has no window ID.
     */
    private GetSeeWindowsInfoPresenter mGetSeeWindowsInfoPresenter;
    /**
     * Sends favour requests; its results set isClickedFavour or undo the checked heart.
     */
    private GoodsFavourPresenter mGoodsFavourPresenter;

    /**
     * Recycled in onDestroy when it is set.
     */
    private Bitmap bitmap;
    private Thread thread;
    /**
     * Inflater kept from onCreateView.
     */
    private LayoutInflater inflater;

    /**
     * 商品的视频fragment
     */
    private GoodsVideoFragment mVideoFragment;
    /**
     * 商品的图片Fragment
     */
    private GoodsTopPictureFragment mPicFragment;


    private JumpToContactUtil jumpToContactUtil;
    private GroupListAdapter groupListAdapter;
    /**
     * Group list currently shown; onGroupListItemClick reads its content to find an item's index.
     */
    private GroupListBean groupListBean;
    /**
     * Popup for joining a group, rebuilt on every group item tap.
     */
    private CommodityPopup commodityPopup;

    /**
     * Created in initView; initGroupData runs only when it exists and closes it when the request
     * ends.
     */
    private MyLoadingDialog myLoadingDialog;
    private FragmentManager fragmentManager;
    private Fragment nowFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Replaced with a fresh list in initData.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<TextView> tabTextList;
    /**
     * 是否已经点过赞了
     */
    private boolean isClickedFavour;

    /**
     * Below API 23 the Callbacks cast is made here; the Context overload below makes the same
     * check on every API level, so a host without Callbacks fails fast with a RuntimeException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        //实现回调
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (activity instanceof Callbacks) {
                mCallbacks = (Callbacks) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement Callbacks");
            }
        }
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement Callbacks, because
     * mCallbacks is later called without a null check.
     */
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
     * Order matters: views are bound first, then initView and initData create the dialog and
     * presenters that the listeners from initClickListener use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated with a null parent, so the root's layout_* attributes are not resolved against
        // a container.
        View view = inflater.inflate(R.layout.fragment_goods_info, null);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        initClickListener();
        return view;
    }

    /**
     * Wires the taps that need loaded data or presenters; each data-dependent handler returns
     * quietly while commodityDetailsBean is still null.
     */
    private void initClickListener() {
        productionSpecificationRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityDetailsBean != null) {
                    // Opens a notice page with the production specification text from the goods
                    // details and a fixed title.
                    MerchantNoticeActivity.IntentThere(getActivity(), commodityDetailsBean.getContent().getGoodsDetails().getShengChanGuiFan(), "生产规范");
                }
            }
        });
        iviewContactSeller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityDetailsBean != null) {
                    // If the goods model carries a see-window ID, the room opens directly with
                    // that ID parsed as an int (a non-numeric ID throws NumberFormatException);
                    // both inner branches open the room for the same ID.
                    if (!TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getSeeWindowId()) && !TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getSeeWindowId())) {
                        if (!TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getCorrespondingMonitoring())) {
                            startActivity(MonitorRoomActivity.newIntent(getActivity(), Integer.parseInt(commodityDetailsBean.getContent().getGoodsModel().getSeeWindowId())));

                        } else if (!TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getSeeWindowId())) {
                            startActivity(MonitorRoomActivity.newIntent(getActivity(), Integer.parseInt(commodityDetailsBean.getContent().getGoodsModel().getSeeWindowId())));
                        }
                    } else {
                        // With no window ID on the goods, the merchant's window is looked up;
                        // onGetSeeWindowsInfoSuccess in initData opens the room when the reply has
                        // merchant info.
                        mGetSeeWindowsInfoPresenter.getGetSeeWindowsInfo(commodityDetailsBean.getContent().getMerchant().getMerchantID());
                    }
                }
            }
        });

        // Favour flow: a logged-out user goes to the host's no-permission callback; after a favour
        // has already succeeded the heart is just re-checked; otherwise a request is sent if the
        // goods ID is positive.
        iviewHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginUtil.isLogin) {
                    if (isClickedFavour) {
                        iviewHeart.setChecked(true, true);
                    } else {
                        // The goods ID comes from the host cast to CommodityDetailsActivity2; a
                        // goods ID of 0 or less unchecks the heart and shows a "goods does not
                        // exist" toast.
                        if (((CommodityDetailsActivity2) getActivity()).goodsID > 0) {
                            // The user ID is read from preferences with 0 as the default when none
                            // is stored.
                            mGoodsFavourPresenter.favour(PreferenceUtils.getPrefInt(getActivity(), "userID", 0), ((CommodityDetailsActivity2) getActivity()).goodsID);
                        } else {
                            iviewHeart.setChecked(false);
                            Toast.makeText(getActivity(), "商品不存在", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    mCallbacks.onGoodsFavourNoPermission();
                }

            }
        });
        rlayoutAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commodityDetailsBean != null) {
                    // Passes longitude, latitude and address from the goods model to ThirdMapUtil.
                    ThirdMapUtil.openThirdMap(commodityDetailsBean.getContent().getGoodsModel().getLongitude(), commodityDetailsBean.getContent().getGoodsModel().getLatitude(), commodityDetailsBean.getContent().getGoodsModel().getAddress());

                }
            }
        });
        layouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转商铺详情
                if (commodityDetailsBean != null) {
                    // Opens the shop page for the merchant that owns this goods.
                    ShopDetailsActivity2.intentThere(getActivity(), commodityDetailsBean.getContent().getMerchant().getMerchantID());
                }

            }
        });
        llPullUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details with animation and tells the host at once; the status listener
                // below reports the same change again when the layout reaches OPEN.
                svSwitch.smoothOpen(true);
                mCallbacks.onPullChange(true);
            }
        });

        // Only the OPEN and CLOSE statuses are handled; any other status leaves the hints and the
        // host unchanged.
        svSwitch.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
                // On OPEN the host gets true and only the pull-down hint shows; on CLOSE the host
                // gets false and only the pull-up hint shows.
                if (status == SlideDetailsLayout.Status.OPEN) {
                    mCallbacks.onPullChange(true);
                    llPullDown.setVisibility(View.VISIBLE);
                    llPullUp.setVisibility(View.GONE);
                } else if (status == SlideDetailsLayout.Status.CLOSE) {
                    mCallbacks.onPullChange(false);
                    llPullDown.setVisibility(View.GONE);
                    llPullUp.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * The bitmap is recycled only when it is non-null and its thread has finished; when bitmap is
     * null the thread is never touched, thanks to short-circuit evaluation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bitmap != null && !thread.isAlive()) {
            bitmap.recycle();
        }
    }

    /**
     * Sets up the view-only parts: favour button, loading dialog, square top area, window modes,
     * WebView settings and the QR tap.
     */
    private void initView(View view) {
        iviewHeart.init(getActivity());
        myLoadingDialog = new MyLoadingDialog(getActivity());
        ViewGroup.LayoutParams layoutParams1 = rlayouyTopPicVideo.getLayoutParams();
        // Width and height both take the screen width, so a 1080 px wide screen gives a 1080×1080
        // top area.
        layoutParams1.width = ScreenUtils.getWidth(getActivity());
        layoutParams1.height = ScreenUtils.getWidth(getActivity());
        rlayouyTopPicVideo.setLayoutParams(layoutParams1);
        // These window settings apply to the whole host activity, not just this fragment.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //加载webview
        webviewDetail.getSettings().setJavaScriptEnabled(true);
        webviewDetail.getSettings().setBlockNetworkImage(false);// 解决图片不显示
        // SINGLE_COLUMN fits the description content to the WebView width.
        webviewDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //跳转链接在webview里面打开
        webviewDetail.setWebViewClient(new WebViewClient() {
            //相应点击的跳转连接，在webview里面打开
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link tapped in the description loads inside this same WebView.
                view.loadUrl(url);
                return true; //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
            }
        });
        //二维码
        qrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until setViewData has supplied the bean.
                if (commodityDetailsBean == null) {
                    return;
                }
                Intent intent;
                // The QR page gets a link with the merchant ID embedded and an extra int argument.
                intent = QRCodeActivity.newIntent(getContext(), "https://app.farmshop.example/m/t.html?s=?param=1-" + commodityDetailsBean.getContent().getMerchant().getMerchantID() + "!param", 2);
                // From API 21 the page opens with a shared-element transition from qrImg named
                // "qrcodeImage"; older devices start it plainly.
                if (Build.VERSION.SDK_INT >= 21) {
                    startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity(), qrImg, "qrcodeImage").toBundle());
                } else {
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Creates the two presenters with anonymous views, so their results come back to this
     * fragment's fields and views.
     */
    private void initData() {
        fragmentList = new ArrayList<>();
        tabTextList = new ArrayList<>();


        mGetSeeWindowsInfoPresenter = new GetSeeWindowsInfoPresenter(new GetSeeWindowsInfoView() {
            @Override
            public void onGetSeeWindowsInfoSuccess(DingchuangDetailModel dingchuangDetailModel) {
                mFakeDingChuangDetailModel = dingchuangDetailModel;
                // The room opens only when the reply carries merchant info; otherwise the result
                // is stored and nothing else happens.
                if (mFakeDingChuangDetailModel.getContent().getMerchantInfo() != null) {
                    //跳转到顶窗播放
                    Intent intent;
                    intent = MonitorRoomActivity.newIntent(getActivity(), mFakeDingChuangDetailModel.getContent().getSeeWindowKeyID());
                    startActivity(intent);
                }
            }

            @Override
            public void onGetSeeWindowsInfoFail(String msg) {
                // Failures are logged and shown as a toast.
                LLog.e(TAG, msg);
                ToastUtil.showToast(msg);
            }
        });


        mGoodsFavourPresenter = new GoodsFavourPresenter(new GoodsFavourView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // Marks the favour as done so later heart taps send no request.
                isClickedFavour = true;
                ToastUtil.showToast("点赞成功");
            }

            @Override
            public void onFailure(String msg) {
                // The failure message text picks the case: a no-permission message unchecks the
                // heart and calls the host; the daily-limit message counts as already favoured;
                // any other message unchecks the heart and shows an error toast.
                LLog.e(TAG, msg);
                if (msg.contains("无权访问")) {
                    iviewHeart.setChecked(false);
                    mCallbacks.onGoodsFavourNoPermission();
                } else if (msg.contains("每天最多只能给她点一个赞")) {
                    isClickedFavour = true;
                    ToastUtil.showToast(msg);
                } else {
                    iviewHeart.setChecked(false);
                    ToastUtil.showToastError(msg);
                }
            }
        });
    }

    /**
     * 点赞
     */
    public void goodsFavour() {
        // Public entry that checks the heart with animation before sending the request, skipping
        // the login and isClickedFavour checks in the click handler; a failure unchecks the heart
        // again through the presenter view.
        iviewHeart.setChecked(true, true);
        mGoodsFavourPresenter.favour(PreferenceUtils.getPrefInt(getActivity(), "userID", 0), ((CommodityDetailsActivity2) getActivity()).goodsID);
    }


    /**
     * Takes the bean from the host activity again, not from setViewData's parameter, and loads its
     * description as UTF-8 HTML with no base URL.
     */
    private void setWebView() {
        commodityDetailsBean = ((CommodityDetailsActivity2) getActivity()).commodityDetailsBean;

        webviewDetail.loadDataWithBaseURL(null, commodityDetailsBean.getContent().getGoodsDetails().getDescription(), "text/html", "utf-8", null);
        // Measures with UNSPECIFIED specs in both directions, so the WebView reports its content
        // size without a parent limit.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        webviewDetail.measure(w, h);
    }

    /**
     * 设置界面数据
     *
     * @param detailsBean
     */
    public void setViewData(CommodityDetailsBean detailsBean) {
        // Must run after onCreateView because it writes into bound views; it fills the pager,
        // icons, overlays, prices, remark, distance, sale-type badge, shop name, QR code and
        // certifications, and calls setWebView last.
        iviewHeart.setVisibility(View.VISIBLE);
        commodityDetailsBean = detailsBean;
        initViewPager();
        final CommodityContentBean goodsModel = commodityDetailsBean.getContent().getGoodsModel();
        final CommodityDetailMerchant merchant = commodityDetailsBean.getContent().getMerchant();
        //设置livegif图片
        if (goodsModel.getIsHaveLive() == 1 && goodsModel.getIsHaveMonitoring() == 1) {
            iviewContactSeller.setBackgroundResource(R.drawable.owl_icon_animation);
        } else if (goodsModel.getIsHaveMonitoring() == 1 && goodsModel.getIsHaveLive() != 1) {
            iviewContactSeller.setBackgroundResource(R.drawable.owl_icon_animation_noliving);
        } else if (goodsModel.getIsHaveMonitoring() != 1 && goodsModel.getIsHaveLive() != 1) {
            iviewContactSeller.setBackgroundResource(R.drawable.owl_icon_animation_noall);
        }
        // The cast needs the chosen background to be an AnimationDrawable; it is set to loop and
        // started.
        AnimationDrawable animationDrawable = (AnimationDrawable) iviewContactSeller.getBackground();
        // 设置不停循环
        animationDrawable.setOneShot(false);
        //开始动画
        animationDrawable.start();

        //库存为0时显示售罄
        if (commodityDetailsBean.getContent().getGoodsModel().getGoodsStock() == 0) {
            iviewDownFrame.setVisibility(View.VISIBLE);
            iviewDownFrame.setImageResource(R.drawable.sell_out);
        }


        //状态为3时显示下架图
        if (commodityDetailsBean.getContent().getGoodsModel().getState() == 3) {
            iviewDownFrame.setVisibility(View.VISIBLE);
            iviewDownFrame.setImageResource(R.drawable.down_frame_big);
        }

        // Only postage states 0 and 2 set a text; any other value keeps whatever the layout
        // already shows.
        if (goodsModel.getPostageState() == 0) {
            txtPostage.setText("快递包邮");
        } else if (goodsModel.getPostageState() == 2) {
            txtPostage.setText("自提或商讨");
        }
        // The discount price goes through Double.valueOf and StringUtils.floattostring with 2
        // decimals, behind a yuan sign.
        txtPriceDis.setText("¥" + StringUtils.floattostring(Double.valueOf(goodsModel.getDiscountPrice()), 2));
        txtUnit.setText(goodsModel.getUnit());
        // Appending "" makes a String, so setText shows the number instead of treating an int as a
        // resource ID.
        txtMinNum.setText(goodsModel.getMinOrderDigit() + "");
        txtGuige.setText(goodsModel.getGuiGe());
        txtStoken.setText(goodsModel.getGoodsStock() + "");
        txtYushouliang.setText(goodsModel.getXiaoLiang() + "");


        // An empty remark hides the whole row; otherwise the text is shown and a tap opens the
        // full remark.
        if (TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getRemark())) {
            remarkLinearLayout.setVisibility(View.GONE);
        } else {
            remarkTextView.setText(commodityDetailsBean.getContent().getGoodsModel().getRemark());
            remarkTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(RemarkDetailActivity.newIntent(getContext(), goodsModel.getRemark()));
                }
            });
        }

        // The distance is shown only when the stored location splits on "-" into exactly two
        // parts; the goods distance is divided by 1000, e.g. 2350 becomes 2.35 before
        // ScreenUtils.doubleNumber formats it.
        String pingerLocation = PreferenceUtils.getDynamicLocation(getContext());
        if (pingerLocation.contains("-") && pingerLocation.split("-").length == 2) {
            txtDistance.setText(ScreenUtils.doubleNumber(goodsModel.getDistance() / 1000.0) + "公里");
        } else {
            txtDistance.setText("在地图上查看商家");
            distanceTextViewTag.setVisibility(View.GONE);
        }

        // The leading two characters are a placeholder that the sale-type badge span replaces;
        // sale types other than 1 to 4 never set txtGoodName.
        SpannableString goodName=new SpannableString("占位 "+goodsModel.getGoodsName());


        // Sale type 2 shows the presale block: unit, minimum order with unit, and a delivery
        // value.
        if (goodsModel.getSaleType() == 2) {
            //预售
            llayoutMinnumJiaoqidatePre.setVisibility(View.VISIBLE);
            llayoutUnitMinnumUnpre.setVisibility(View.GONE);
            llayoutUnitGroupNum.setVisibility(View.VISIBLE);
            txtUnitGroupTip.setText("单位:");
            txtUnitGroup.setText(goodsModel.getUnit());
            txtMinNumPre.setText(goodsModel.getMinOrderDigit() + goodsModel.getUnit());

            // Delivery mode 2 shows the duration number; any other mode shows the presale date
            // text up to its first space.
            if (goodsModel.getDeliveryMode() == 2) {
                txtJiaoqiDate.setText(goodsModel.getDuration() + "");
            } else {
                String[] floatString = goodsModel.getYuShouJiaoQiDate().split(" ");
                if (floatString.length > 0) {
                    txtJiaoqiDate.setText(floatString[0]);
                }
            }

            Drawable drawable= getResources().getDrawable(R.drawable.saletype_presale);
            // The badge is twice as wide as the shop name's text size and as tall as it, e.g. 42
            // px text gives an 84×42 badge; the goods name uses the shop name's size too.
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            goodName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodName.setText(goodName);
        } else if (goodsModel.getSaleType() == 3) {
            //拼团
            llayoutUnitGroupNum.setVisibility(View.VISIBLE);
            txtUnitGroupTip.setText("拼团人数:");
            txtUnitGroup.setText(goodsModel.getYuShouYuFuKuan_minTuanGou() + "");
            txtUnitGroup.setTextColor(getResources().getColor(R.color.red));
            Drawable drawable= getResources().getDrawable(R.drawable.saletype_salegroup);
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            goodName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodName.setText(goodName);
            initGroupData();
        }else if (goodsModel.getSaleType() == 1) {
            //抢购
            Drawable drawable= getResources().getDrawable(R.drawable.saletype_salenow);
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            goodName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodName.setText(goodName);
        } else if (goodsModel.getSaleType() == 4) {
            //活动促销：原价加删除线
            txtPriceOriginal.setText(StringUtils.floattostring(Double.valueOf(goodsModel.getGoodsPrice()), 2));
            txtPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            Drawable drawable= getResources().getDrawable(R.drawable.saletype_saleactivity);
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            goodName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtGoodName.setText(goodName);
        }


        // The shop name gets a badge in place of its placeholder for the two known shop types; any
        // other type shows the plain name.
        SpannableString shopName=new SpannableString("占位 "+merchant.getShopName());
        if (merchant.getShopType().equals("ziYing")) {
            Drawable drawable= getResources().getDrawable(R.drawable.self_surport_bg);
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            shopName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtShopName.setText(shopName);

        } else if (merchant.getShopType().equals("yaoYue")) {
            Drawable drawable= getResources().getDrawable(R.drawable.yao_yue_bg);
            drawable.setBounds(0,0,(int)(txtShopName.getTextSize()*2),(int)txtShopName.getTextSize());//此处为显示区域大小
            ImageSpan span = new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
            //替换
            shopName.setSpan(span,0,2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtShopName.setText(shopName);

        } else {
            txtShopName.setText(merchant.getShopName());
        }

        txtScoreGrade.setText(merchant.getJiFenLevel() + "");

        // The QR bitmap is built off the main thread and put into qrImg when ready.
        createChineseQRCode("https://app.farmshop.example/m/turn.html?param=1-" + commodityDetailsBean.getContent().getMerchant().getMerchantID() + "!param");

        // Glide loads the merchant logo into imgShop.
        Glide.with(getActivity()).load(merchant.getLogoUrl()).into(imgShop);
        // Certifications come as a string, and each digit found in it shows one badge; contains is
        // a substring test, so "18" matches both "1" and "8". Old badges are removed first, so
        // repeated calls do not stack.
        if (merchant.getAuthList().length() > 0) {
            llayoutAuthGrade.removeAllViews();
            llayoutAuthGrade.setVisibility(View.VISIBLE);
            View authView = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
            llayoutAuthGrade.addView(authView);

            if (merchant.getAuthList().contains("1")) {
                authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("2")) {
                authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("3")) {
                authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("4")) {
                authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("5")) {
                authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("6")) {
                authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (merchant.getAuthList().contains("7")) {
                authView.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }
            // "8" turns on the first six badges together, but not the teacher badge.
            if (merchant.getAuthList().contains("8")) {
                authView.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                authView.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }

        }
        setWebView();
    }

    /**
     * Builds a 150×150 QR bitmap in doInBackground; onPostExecute runs on the main thread and sets
     * it only if qrImg is still bound, or shows a failure toast when the bitmap is null.
     */
    private void createChineseQRCode(final String content) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return CodeUtils.createImage(content, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    if (qrImg != null) {
                        qrImg.setImageBitmap(bitmap);
                    }
                } else {
                    ToastUtil.showToast("生成中文二维码失败");
                }
            }
        }.execute();
    }


    private void initBanner() {
    }

    /**
     * 挂载viewPager
     * 如果视频显示就是video和pic
     * 否则就是普通图片
     */
    private void initViewPager() {
        // With a video URL the pages are [video, pictures], the tab strip shows, and the heart and
        // spec row start hidden because page 0 is the video; without one there is a single picture
        // page and no tabs.
        final List<Fragment> fragments = new ArrayList<>();
        if (!TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getGoodsVideoURL())) {
            mVideoFragment = GoodsVideoFragment.newInstance(commodityDetailsBean.getContent().getGoodsModel());
            mPicFragment = GoodsTopPictureFragment.newInstance(commodityDetailsBean);
            fragments.add(mVideoFragment);
            fragments.add(mPicFragment);
            mMagicIndicator.setVisibility(View.VISIBLE);

            iviewHeart.setVisibility(View.GONE);
            productionSpecificationRelativeLayout.setVisibility(View.GONE);

        } else {
            mPicFragment = GoodsTopPictureFragment.newInstance(commodityDetailsBean);
            fragments.add(mPicFragment);
            mMagicIndicator.setVisibility(View.GONE);
            productionSpecificationRelativeLayout.setVisibility(View.VISIBLE);
        }

        // Pages come from a fixed list through the child fragment manager, so they belong to this
        // fragment.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setAdapter(adapter);
        // Page 0 replays the video and stops the picture banner, hiding the heart and spec row;
        // page 1 pauses the video, plays the banner and shows them again.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mVideoFragment.replayVideo();
                        mPicFragment.stopBanner();

                        iviewHeart.setVisibility(View.GONE);
                        productionSpecificationRelativeLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        mVideoFragment.pauseVideo();
                        mPicFragment.playBanner();
                        iviewHeart.setVisibility(View.VISIBLE);
                        productionSpecificationRelativeLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mVideoFragment.pauseVideo();
                        iviewHeart.setVisibility(View.VISIBLE);
                        productionSpecificationRelativeLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The tab titles are fixed at two, matching the two pages of the video case; tapping a tab
        // moves the pager to that index.
        final String[] indicatorText = new String[]{"视频", "图片"};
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
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line fills the navigator height minus a 1 dp margin above and below, e.g. 30
                // px height with a 3 px margin gives a 24 px line with radius 12, which is a pill
                // shape.
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                float height = context.getResources().getDimension(R.dimen.common_navigator_height);
                float margin = UIUtil.dip2px(context, 1);
                float realHeight = height - (2 * margin);
                indicator.setLineHeight(realHeight);
                indicator.setRoundRadius(realHeight / 2);
                indicator.setYOffset(margin);
                indicator.setColors(Color.RED);
                return indicator;
            }
        });


        mMagicIndicator.setNavigator(commonNavigator);
        mMagicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        // Binding makes the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);


    }


    /**
     * Sets up an empty adapter first, then POSTs userID and goodsID to the group list endpoint; a
     * response that GsonUtils.isJson accepts (returns 0) replaces the adapter data. The dialog's
     * non-null check gates both the request and the handling of its result.
     */
    public void initGroupData() {
        if (myLoadingDialog != null) {
            myLoadingDialog.showDialog();
            groupListBean = new GroupListBean();
            groupListAdapter = new GroupListAdapter(groupListBean.content, false);
            rcviewGroup.setLayoutManager(new LinearLayoutManager(getActivity()));
            rcviewGroup.setAdapter(groupListAdapter);
            groupListAdapter.setGroupItemClickLisenter(this);


            Map<String, String> params = new HashMap<>();
            params.put("userID", (PreferenceUtils.getPrefInt(getActivity(), "userID", 0)) + "");
            params.put("goodsID", ((CommodityDetailsActivity2) getActivity()).goodsID+"");
            NetWorkBuilder builder = NetWorkUtils.post();
            NetWorkBuilder builder1 = builder.url(Constants.BASE_URL + "tuanGou/getCanTuanList.do");
            builder1.params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a network error the dialog closes and the exception message is shown.
                    if (myLoadingDialog != null) {
                        myLoadingDialog.closeDialog();
                        ToastUtil.showToast(e.getMessage());
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (myLoadingDialog != null) {
                        myLoadingDialog.closeDialog();
                        LLog.e("获取拼团数据", response + "::::" + "拼团数据");
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            groupListBean = gson.fromJson(response, new TypeToken<GroupListBean>() {
                            }.getType());
                            groupListAdapter.setNewData(groupListBean.content);
                        }
                    }
                }
            });
        }
    }


    /**
     * After unbind every bound view field is null, which is why the QR task checks qrImg before
     * using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetSeeWindowsInfoPresenter.detachPresenter();
        mGoodsFavourPresenter.detachPresenter();
        unbinder.unbind();
    }


    /**
     * Requires login, otherwise opens the login page; a group started by the current user is
     * refused, and any other opens the join popup at the bottom of the screen.
     */
    @Override
    public void onGroupListItemClick(GroupListBean.Content group) {

        if (LoginUtil.isLogin) {
            if (group.userID == LauncherActivity.userBean.getContent().getUserID()) {
                ToastUtil.showToast("无法参与自己发起的拼团");
            } else {
                //加入拼团
                ToastUtil.showToastDebug(groupListBean.content.indexOf(group) + "");
                commodityPopup = new CommodityPopup(getActivity(), commodityDetailsBean, group, 3);
                commodityPopup.showAtLocation(rcviewGroup, Gravity.BOTTOM, 0, 0);
            }
        } else {
            LoginActivity.intentThere(getActivity());
        }
    }

    @Override
    public void onJoinItemClick(GroupListBean.Content group) {
    }

    /**
     * True only when a video fragment exists and its player used the back press.
     */
    public boolean playerViewBackPressed() {
        return mVideoFragment != null && mVideoFragment.playerViewBackPressed();
    }


    /**
     * 定义一个回调接口
     */
    public interface Callbacks {
        /**
         * Receives true when the details slide open and false when they close.
         */
        void onPullChange(boolean isUp);

        /**
         * Called when the user is not logged in or the server's favour reply reports no
         * permission.
         */
        void onGoodsFavourNoPermission();
    }

}
