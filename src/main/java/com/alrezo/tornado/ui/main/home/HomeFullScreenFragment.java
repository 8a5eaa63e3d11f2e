/*
 * Builds the home screen, which has five parts: a header ad banner hosted in a child
 * AdPositionFragment, a circular category menu, a cover image that a start button turns into a
 * video player, a pull-to-refresh container, and a top bar with city, search, scan and a popup
 * menu. onCreate builds the presenters, and their callbacks store state that click handlers read
 * later: the type-11 ad model, its play URL and the activity property. onCreateView binds the
 * views, requests location, sizes the layout, wires the listeners and adds the ad fragment, and
 * onViewCreated issues the first ad request. Playback is started from the start button, while
 * pulling, pausing or tapping the player stops it. Refreshing repeats the activity, ad and
 * location requests.
 */
package com.alrezo.tornado.ui.main.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.gcssloop.widget.RCRelativeLayout;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AdInfosView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetActivityPropertyView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.ActivityPropertyModel;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.AdInfosPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.presenter.GetActivityPropertyPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.ui.base.BaseBroadcastImmersionBarFragment;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.dingchuang.DinchuangListActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.ui.main.home.search.SearchActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.HomeFisheriesMergeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.activitysale.ActivitySaleH5Activity;
import com.alrezo.tornado.ui.main.home.sixCgoods.activitysale.ActivitySaleNativeActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.supermarket.SuperMarketActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LocationUtil;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetworkUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CircleMenuLayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.RecyclerViewPopMenu;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * <p>description：
 * <p> 首页全屏页面
 */
public class HomeFullScreenFragment extends BaseBroadcastImmersionBarFragment<HomeFullScreenFragment.Callbacks> {
    private static final String TAG = "HomeFullScreenFragment";

    private View view;

    private Unbinder mUnbinder;
    @BindView(R.id.camera_view)
    IjkVideoView mCameraView;
    @BindView(R.id.image_view_group_buy_user)
    ImageView mImageViewGroupBuyUser;
    @BindView(R.id.text_view_group_buy_message)
    TextView mTextViewGroupBuyMessage;
    @BindView(R.id.relative_layout_group_buy_broadcast)
    RCRelativeLayout mRelativeLayoutGroupBuyBroadcast;
    @BindView(R.id.relative_layout_main_circle_menu)
    RelativeLayout mRelativeLayoutMainCircleMenu;
    @BindView(R.id.id_circle_menu_item_center)
    RelativeLayout mIdCircleMenuItemCenter;
    @BindView(R.id.id_menulayout)
    CircleMenuLayout mCircleMenuLayout;
    @BindView(R.id.iview_dingchuang_ad)
    ImageView mIviewDingchuangAd;
    @BindView(R.id.rlayout_camera_view)
    RelativeLayout mRlayoutCameraView;
    @BindView(R.id.iview_home_vidieo_start)
    ImageView mIviewHomeVidieoStart;
    @BindView(R.id.iview_video_jump)
    ImageView mIviewVideoJump;
    @BindView(R.id.loding_video)
    ProgressBar mLodingVideo;
    @BindView(R.id.rlayout_camera_view2)
    RelativeLayout mRlayoutCameraView2;
    @BindView(R.id.image_view_double_cat)
    ImageView mImageViewDoubleCat;

    @BindView(R.id.rlayout_ad)
    RelativeLayout mRlayoutAd;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.txt_city)
    TextView mTxtCity;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    @BindView(R.id.iview_scan)
    ImageView mIviewScan;
    @BindView(R.id.iview_right)
    ImageView mIviewRight;
    @BindView(R.id.view_status_bar_background)
    View mViewStatusBarBackground;
    @BindView(R.id.image_view_activity_entrance)
    ImageView mImageViewActivityEntrance;
    @BindView(R.id.image_view_activity_entrance_close)
    ImageView mImageViewActivityEntranceClose;

    private GetActivityPropertyPresenter mGetActivityPropertyPresenter;
    private ActivityPropertyModel mActivityPropertyModel;

    /**
     * Message 100 stops playback. onInfo posts it 200 ms after rendering starts when the play was
     * not user-initiated, and onDestroyView removes any pending copy so it cannot fire after the
     * view is gone.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    stopPlayVideo();
                    break;
            }
        }
    };

    private String playUrl;
    private String[] mItemTexts = new String[]{
            "", "", "", "", "", "",
            "", "", ""};
    /**
     * Icon drawables handed, together with mItemTexts, to the circle menu in initView; the tap
     * position on that menu is mapped to a destination in initClick.
     */
    private int[] mItemImgs = new int[]{R.drawable.item_click_xmy, R.drawable.item_click_zzy,
            R.drawable.item_click_jyzb, R.drawable.item_click_xdny,
            R.drawable.item_click_nz, R.drawable.item_click_fy,
            R.drawable.item_click_ly, R.drawable.item_click_yy
    };
    /**
     * Latest ad response whose first item has type 11, or null before it loads or after an empty
     * response; clickstartvideo and itemCenterClick both check it before acting.
     */
    private AdInfosModel adInfosModel_dc;
    private AdInfosPresenter mAdInfosPresenter;
    /**
     * Set by the start button and cleared at the first rendered frame; onInfo reads it to tell a
     * user-started play from any other, which is stopped shortly after it renders.
     */
    private boolean isActivePlay;
    /**
     * The slide-in and slide-out animations of the floating image; each one cancels and clears the
     * other when it starts, so only one drives translationX at a time.
     */
    private ViewAnimator mInAnimator;
    private ViewAnimator mOutAnimator;
    private int mGroupBuyWidth;
    private int mRelativeLayoutGroupBuyBroadcastWidth;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    private int deviceHeight = ScreenUtils.getHeight(MyApplication.applicationContext);
    private int devicewidth = ScreenUtils.getWidth(MyApplication.applicationContext);

    /**
     * Entries of the top-right popup menu; the list outlives the view, so initView clears it
     * before adding the two entries again.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    public ServiceInfosPresneter serviceInfosPresneter;

    private int stateHeight = ScreenUtils.getStatusBarHeight(MyApplication.applicationContext);

    private RecyclerViewPopMenu mRecyclerViewPopMenu;
    private AdPositionFragment adPositionFragment;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;

    /**
     * <p>description：
     * <p>
     *     首页状态栏标签
     */
    public static final String HOME_STATUS_TAG = "home_status_tag";

    private static final int REQUEST_CODE_PERMISSION = 1024;

    private boolean isGetAndSaveLocation = false;
    @BindView(R.id.linear_layout_title_bar)
    LinearLayout mLlayoutSearch;
    @BindView(R.id.button_bar_layout)
    ButtonBarLayout mButtonBarLayout;

    @OnClick(R.id.iview_scan)
    public void scan() {
        startActivity(ScannerCodeActivity.newIntent(getContext(), 0, ""));
    }

    @OnClick(R.id.txt_search)
    public void search() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    /**
     * The popup is built on the first tap and reused afterwards. Position 0 requests a share QR
     * code, and the result is handled by mGenerateQRCodeSourcePresenter's callback. Position 1
     * sends a logged-out user to login; otherwise it fetches customer-service info for the stored
     * user ID, and the result is handled by serviceInfosPresneter's callback.
     */
    @OnClick(R.id.iview_right)
    public void theselected() {
        if (mRecyclerViewPopMenu == null)
            mRecyclerViewPopMenu = new RecyclerViewPopMenu(getContext(), beans, new RecyclerViewPopMenu.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerViewPopMenu recyclerViewPopMenu, BaseQuickAdapter adapter, View view, int position) {
                    switch (position) {
                        case 0:
                            // The loading dialog opened here is closed by the matching presenter
                            // callback on both success and failure.
                            myLoadingDialog.showDialog();
                            ShareModel shareModel = new ShareModel(13);
                            mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
                            break;
                        case 1:
                            if (!LoginUtil.isLogin) {
                                LoginActivity.intentThere(getContext());
                            } else {
                                myLoadingDialog.showDialog();
                                serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                            }
                            break;
                    }
                }
            });
        mRecyclerViewPopMenu.showPopupWindow(mIviewRight);
    }

    /**
     * The first ad item's link URL is a comma-separated record, and fields 1 and 2 are parsed as
     * integers for the video page. For example, "a,12,34,b,url" opens it with 12 and 34. A link
     * with fewer than three fields or non-numeric values there throws.
     */
    @OnClick(R.id.id_circle_menu_item_center)
    public void itemCenterClick() {
        if (adInfosModel_dc != null && adInfosModel_dc.getContent().size() > 0) {
            String[] s = adInfosModel_dc.getContent().get(0).getLinkUrl().split(",");
            DingchuangVideoPlayActivity2.intentThere2(getActivity(), Integer.parseInt(s[1]), Integer.parseInt(s[2]));
        }
    }

    /**
     * If the ad has not loaded yet, this tap only requests it again, so the user must tap once
     * more after it arrives. Otherwise the tap marks the play as user-started and shows the
     * spinner until the first frame renders.
     */
    @OnClick(R.id.iview_home_vidieo_start)
    public void clickstartvideo() {
        if (adInfosModel_dc == null) {
            mAdInfosPresenter.getAdInfos(11);
        } else {
            isActivePlay = true;
            mLodingVideo.setVisibility(View.VISIBLE);
            startVideo();
        }
    }

    @OnClick(R.id.iview_video_jump)
    public void clicksttopvideo() {
        stopPlayVideo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure whose message contains the no-agent-online text opens the leave-a-message
        // dialog; any other failure message is shown as a toast.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(getContext(), serviceModel);
            }

            @Override
            public void getServiceInfosFail(String mag) {
                myLoadingDialog.closeDialog();
                if (mag.contains("没有客服在线")) {//没有客服在线
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(mag);
                }
            }
        });

        // Only stores the model. The activity entrance and circle menu position 3 read it on click
        // and do nothing while it is still null.
        mGetActivityPropertyPresenter = new GetActivityPropertyPresenter(new GetActivityPropertyView() {
            @Override
            public void onSuccess(ActivityPropertyModel activityPropertyModel) {
                mActivityPropertyModel = activityPropertyModel;
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // The share title gets the user's name prepended only when the user's agency flag
                // is 1. The shared link carries the server content, Base64-encoded, as its query
                // parameter.
                ShareUtil.shareApp(getActivity(), LauncherActivity.userBean.getContent().getIsAgency() == 1 ? (LauncherActivity.userBean.getContent().getUserName() + "邀请你来玩农卷风哦") : "邀请你来玩农卷风哦",
                        "邀请你来玩农卷风哦" +
                                "https://app.placeholder.example/p/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        "https://app.placeholder.example/p/t.html?s=" + Base64Util.encodeData(baseModel.getContent()),
                        "https://app.placeholder.example/p/images/i920170508081925.png");
            }

            @Override
            public void onFailure(String message) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }

        });

        mAdInfosPresenter = new AdInfosPresenter(new AdInfosView() {
            @Override
            public void getAdInfosSuccess(AdInfosModel adInfosModel) {
                // Both the pull-to-refresh and the direct loads call this presenter, so the
                // refresh animation is finished only when a refresh is actually running.
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh(true);
                }
                if (adInfosModel.getContent().size() > 0) {
                    // Only a first item of type 11 updates the cover image and play URL; a
                    // non-empty response of another type leaves the previous ad in place.
                    if (adInfosModel.getContent().get(0).getTypeID() == 11) {
                        adInfosModel_dc = adInfosModel;
                        Glide.with(getActivity())
                                .load(adInfosModel_dc.getContent().get(0).getAdvImg())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.drawable.nong)//加载成功之前占位图
                                        .error(R.drawable.nong))//加载错误之后的错误图
                                .into(mIviewDingchuangAd);
                        String[] s = adInfosModel.getContent().get(0).getLinkUrl().split(",");
                        // Field 4 of the same comma-separated link is the stream address, so the
                        // link needs at least five fields or this throws.
                        playUrl = s[4];
                    }
                } else {
                    // An empty response clears the ad, which makes the next start-button tap
                    // request the ad again instead of playing.
                    adInfosModel_dc = null;
                    Glide.with(getActivity())
                            .load(R.drawable.nong)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(mIviewDingchuangAd);
                }
            }

            @Override
            public void getAdInfosFail(String mag) {
                ToastUtil.showToast(mag);
                if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters. Views must be bound before initView and initClick touch them, and
        // initView must run before loadAdFragment, because the refresh listener it installs uses
        // adPositionFragment; the field is null until loadAdFragment sets it.
        view = inflater.inflate(R.layout.fragment_full_screen_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initLocationPermission();
        initView();
        initClick();
        loadAdFragment();
        return view;
    }

    @Override
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        // The toolbar is given as the title bar so it sits below the status bar. The settings are
        // registered under HOME_STATUS_TAG.
        mImmersionBar.titleBar(mToolBar)
                .statusBarColorTransformEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .addTag(HOME_STATUS_TAG)
                .init();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdInfosPresenter.getAdInfos(11);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlayVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetched on every resume, so the activity entrance and menu position 3 use the latest
        // activity settings.
        mGetActivityPropertyPresenter.getActivityProperty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdInfosPresenter.detachPresenter();
        // Removing pending messages keeps a queued stop request from running after the view is
        // destroyed. Nulling mCameraView then makes later stopPlayVideo calls skip playback work.
        mHandler.removeCallbacksAndMessages(null);
        if (mCameraView != null) {
            mCameraView = null;
        }
        serviceInfosPresneter.detachPresenter();
        mGetActivityPropertyPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        // Unbinding clears the bound view fields, which is why the asynchronous callbacks check
        // views such as mTxtCity and mIviewDingchuangAd for null.
        mUnbinder.unbind();
    }

    private void getAndSaveLocation() {
        if (!isGetAndSaveLocation) {
            isGetAndSaveLocation = true;
        }
        LLog.d(TAG, "get location");

        LocationUtil locationUtil = new LocationUtil();
        locationUtil.getMyLocation(new LocationUtil.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Coordinates and the province, city and district strings are saved on every fix.
                // City, area code and the on-screen label change only when the fix includes a
                // non-empty city.
                PreferenceUtils.setDynamicLocation(location.getLatitude(), location.getLongitude());
                PreferenceUtils.setDynamicLocationString(location.getProvince(), location.getCity(), location.getDistrict());
                if (!TextUtils.isEmpty(location.getCity())) {
                    PreferenceUtils.setDynamicCity(getActivity(), location.getCity());
                    PreferenceUtils.setDynamicAreaCode(getActivity(), location.getAdCode());
                    if (mTxtCity != null) {
                        mTxtCity.setText(location.getCity());
                    }
                }
                LLog.d("baidu location receiver: latitude:" + location.getLatitude() + " longitude:" + location.getLongitude());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initLocationPermission() {
        if (getActivity() == null) {
            return;
        }
        // requestEachCombined emits one Permission for both location permissions, and it counts as
        // granted only if both are. Without a network connection no fix is requested; a toast is
        // shown instead.
        new RxPermissions(getActivity())
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                        ToastUtil.showToast(getString(R.string.network_is_not_available));
                    } else {
                        getAndSaveLocation();
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    ToastUtil.showToast(getString(R.string.need_location));
                } else {
                    ToastUtil.showToast(getString(R.string.need_location));
                }
            }
        });

    }

    /**
     * Adds the ad fragment to rlayout_ad unless one is already held by the child manager, and it
     * is called once per onCreateView.
     * commitAllowingStateLoss avoids a crash if this runs after the state has been saved.
     */
    private void loadAdFragment() {
        FragmentManager manager = getChildFragmentManager();
        if (manager.findFragmentById(R.id.rlayout_ad) instanceof AdPositionFragment) {
            adPositionFragment = (AdPositionFragment) manager.findFragmentById(R.id.rlayout_ad);
            return;
        }
        adPositionFragment = new AdPositionFragment(0);
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.rlayout_ad, adPositionFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Stopping runs on a new thread. The UI reset is posted back to the main thread and shows the
     * spinner hidden, the cover image and the start button again.
     */
    private void stopPlayVideo() {
        new Thread(new Runnable() {
            public void run() {
                // Copying the field to a local variable means a concurrent null assignment from
                // onDestroyView cannot happen between the null check and stopPlayback.
                IjkVideoView cameraView = mCameraView;
                if (cameraView != null) {
                    cameraView.stopPlayback();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                if (mIviewDingchuangAd != null) {
                                    mLodingVideo.setVisibility(View.GONE);
                                    mIviewDingchuangAd.setVisibility(View.VISIBLE);
                                    mIviewHomeVidieoStart.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            }
        }).start();

    }

    /**
     * Hides the start button and cover image before loading the stream. The spinner stays visible
     * until onInfo reports the first rendered frame.
     */
    private void startVideo() {
        if (mCameraView != null) {
            mIviewHomeVidieoStart.setVisibility(View.INVISIBLE);
            mCameraView.setVisibility(View.VISIBLE);
            mIviewDingchuangAd.setVisibility(View.GONE);
            initIJKPlayer(playUrl);
        }
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());
        // The fragment instance keeps beans across view recreation, so clearing it first keeps the
        // popup from listing "share" and "contact" twice.
        if (beans.size() > 0) {
            beans.clear();
        }
        beans.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        mCircleMenuLayout.setCmaeraViewSize();
        mCircleMenuLayout.setOnDragMenuListener(new CircleMenuLayout.OnDragMenuListener() {
            @Override
            public void onDrag() {
                // Drag events repeat, so an existing slide-out animator is left running rather
                // than restarted. The animator's onStart cancels any pending slide-in, and
                // onRelease clears the field again so the next drag can animate.
                if (mOutAnimator != null) return;
                // The image slides right by five sixths of its width, and integer division happens
                // before the multiplication. For example, a 192 px wide image moves 192 / 6 * 5 =
                // 160 px, and a 100 px one moves 16 * 5 = 80 px.
                mOutAnimator = ViewAnimator.animate(mImageViewDoubleCat)
                        .translationX(mImageViewDoubleCat.getWidth() / 6 * 5)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                if (mInAnimator != null) {
                                    mInAnimator.cancel();
                                    mInAnimator = null;
                                }
                            }
                        }).decelerate()
                        .duration(300)
                        .start();
            }

            @Override
            public void onRelease() {
                mInAnimator = ViewAnimator.animate(mImageViewDoubleCat)
                        .translationX(0)
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {
                                if (mOutAnimator != null) {
                                    mOutAnimator.cancel();
                                    mOutAnimator = null;
                                }
                            }
                        }).accelerate()
                        .duration(300)
                        .start();
            }
        });

        ViewGroup.LayoutParams lap = mRlayoutAd.getLayoutParams();
        lap.width = devicewidth;
        // The banner is 16:9 at full screen width, plus the status bar height on API 19 and above.
        // For example, on a 1080 px wide screen with a 63 px status bar: 1080 * 9 / 16 = 607, plus
        // 63 gives 670. The circle menu is then pushed down by that same height.
        lap.height = devicewidth * 9 / 16 + (Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0);
        mRlayoutAd.setLayoutParams(lap);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mRelativeLayoutMainCircleMenu.getLayoutParams();
        rlp.setMargins(0, lap.height, 0, 0);
        if (Build.VERSION.SDK_INT < 19) {
            mViewStatusBarBackground.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams statusBarParmas = mViewStatusBarBackground.getLayoutParams();
        statusBarParmas.height = (Build.VERSION.SDK_INT >= 19 ? ImmersionBar.getStatusBarHeight(getActivity()) : 0);
        mViewStatusBarBackground.setLayoutParams(statusBarParmas);

        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
                // The toolbar and status-bar background fade as the header is pulled: percent 0.4
                // gives alpha 0.6, and any percent of 1 or more gives 0. The circle menu and
                // floating image follow the pull offset.
                mToolBar.setAlpha(1.0f - Math.min(percent, 1.0f));
                mViewStatusBarBackground.setAlpha(1.0f - Math.min(percent, 1.0f));
                mRelativeLayoutMainCircleMenu.setTranslationY(offset);
                mImageViewDoubleCat.setTranslationX(offset);
                // The banner plays only at rest (percent exactly 0). Any pull pauses the banner
                // and stops the video.
                if (percent == 0) {
                    adPositionFragment.playBanner(true);
                } else {
                    adPositionFragment.playBanner(false);
                    stopPlayVideo();
                }
            }
        });

        RelativeLayout.LayoutParams dlp = (RelativeLayout.LayoutParams) mRlayoutCameraView2.getLayoutParams();
        // The player box is 28/75 of the screen width, square. On a 1080 px screen, 1080 * 28 / 75
        // = 403 px; the two 5/75 buttons below come to 72 px each.
        dlp.width = devicewidth * 28 / 75;
        dlp.height = devicewidth * 28 / 75;
        mRlayoutCameraView2.setLayoutParams(dlp);
        mRlayoutCameraView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVideo();
            }
        });

        RelativeLayout.LayoutParams plp = (RelativeLayout.LayoutParams) mIviewVideoJump.getLayoutParams();
        plp.width = devicewidth * 5 / 75;
        plp.height = devicewidth * 5 / 75;
        mIviewVideoJump.setLayoutParams(plp);

        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) mIviewHomeVidieoStart.getLayoutParams();
        llp.width = devicewidth * 5 / 75;
        llp.height = devicewidth * 5 / 75;
        mIviewHomeVidieoStart.setLayoutParams(llp);

        // A refresh repeats the activity-property request, the type-11 ad request, the banner's
        // own ad request and the location flow. Only the type-11 ad callbacks finish the refresh
        // animation.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mGetActivityPropertyPresenter.getActivityProperty();
                mAdInfosPresenter.getAdInfos(11);
                if (null != adPositionFragment) {
                    adPositionFragment.getAdInfos();
                }
                initLocationPermission();
            }
        });


        mImageViewActivityEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityPropertyModel != null) {
                    // An isH5 value of "1" opens the web version of the sale page; any other value
                    // opens the native page, which is given the stored model.
                    if (mActivityPropertyModel.getContent().getIsH5().equals("1")) {
                        startActivity(ActivitySaleH5Activity.newIntent(getContext()));
                    } else {
                        startActivity(ActivitySaleNativeActivity.newIntent(getContext(), mActivityPropertyModel));
                    }
                }
            }
        });

        mImageViewActivityEntranceClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageViewActivityEntrance.setVisibility(View.GONE);
                mImageViewActivityEntranceClose.setVisibility(View.GONE);
            }
        });
        // Tells the host, through the callbacks interface, that the views are set up. This runs
        // inside onCreateView, before the view is returned.
        mFragmentCallbacks.onInitViewed();

        //加载gif
        Glide.with(this)
                .load("https://www.placeholder.example/wx/img/m_icon.gif")
                .apply(new RequestOptions().override(ScreenUtils.dpToPx(getContext(), 64), ScreenUtils.dpToPx(getContext(), 64)))
                .into(mImageViewDoubleCat);

        mImageViewDoubleCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DinchuangListActivity.class));
            }
        });
    }

    private void initClick() {
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // Maps tap positions to category pages. Positions 0–1 pass pos + 1 (types 1–2),
                // and positions 4–7 pass pos + 2 (types 6–9). Position 2 opens the supermarket,
                // position 3 opens the sale page once the activity property has loaded, and other
                // positions are ignored.
                switch (pos) {
                    case 0:
                    case 1:
                        startActivity(HomeFisheriesMergeActivity.newIntent(getContext(), pos + 1));
                        break;
                    case 2:
                        startActivity(SuperMarketActivity.newIntent(getContext()));
                        break;
                    case 3:
                        if (mActivityPropertyModel != null) {
                            if (mActivityPropertyModel.getContent().getIsH5().equals("1")) {
                                startActivity(ActivitySaleH5Activity.newIntent(getContext()));
                            } else {
                                startActivity(ActivitySaleNativeActivity.newIntent(getContext(), mActivityPropertyModel));
                            }
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        startActivity(HomeFisheriesMergeActivity.newIntent(getContext(), pos + 2));
                        break;
                    default:
                        break;
                }
            }
        });

        mTxtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocationPermission();
            }
        });
    }

    private void initIJKPlayer(String playUrl) {
        // The native player libraries are loaded before any path is set. When the URL is null or
        // empty nothing is played, and the views changed by startVideo stay as they are.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        if (playUrl != null && playUrl.length() > 0) {
            mCameraView.setVideoPath(playUrl);
            mCameraView.start();
            mCameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
                    LLog.d("setOnErrorListener", "framework_err:" + framework_err + "\nimpl_err:" + impl_err);
                    mLodingVideo.setVisibility(View.GONE);
                    mIviewHomeVidieoStart.setVisibility(View.VISIBLE);
                    mIviewDingchuangAd.setVisibility(View.VISIBLE);
                    // A retry happens only while the view is still attached to a window and the
                    // framework error code is not 200. The same URL is reloaded, and returning
                    // true marks the error as handled.
                    if (mCameraView.getWindowToken() != null && framework_err != 200) {
                        ToastUtil.showToastDebug("获取摄像头失败");
                        mCameraView.setVideoPath(playUrl);
                        mCameraView.start();
                    }
                    return true;
                }
            });

            mCameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    switch (what) {
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                            break;
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                            mIviewHomeVidieoStart.setVisibility(View.INVISIBLE);
                            break;
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // The first frame of a play the user did not start schedules a stop
                            // 200 ms later. For a user-started play, the spinner is hidden and the
                            // flag is reset, so later render-starts are treated as not
                            // user-initiated.
                            if (!isActivePlay) {
                                mHandler.sendEmptyMessageDelayed(100, 200);
                            } else {
                                mLodingVideo.setVisibility(View.GONE);
                                isActivePlay = false;
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Shown when no customer-service agent is online. Confirming opens the feedback page and
     * closes the dialog.
     */
    private void handleServiceOfflineDialog() {
        TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * <p>description：
     * <p>
     *     获取首页工具栏
     */
    public View getToolBar() {
        return mToolBar;
    }

    /**
     * Implemented by the host; onInitViewed is called at the end of initView.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onInitViewed();

    }
}
