/*
 * Builds a home screen with several parts: a pull-to-refresh layout that holds an ad banner child
 * fragment, a circular menu of entries, a top-right popup for sharing or contacting the platform,
 * and a small video player that plays a stream link taken from the type-11 ad. onCreateView binds
 * the views and creates the presenters, whose callbacks close the loading dialog and move to other
 * screens. It also requests location permission, sizes the views and adds the banner fragment.
 * onActivityCreated then requests the type-11 ad, and its success callback stores the image, the
 * play link and the item used by the centre button. Pulling to refresh repeats the
 * activity-property, ad, banner and location requests, and the ad callbacks end the refresh;
 * onDestroyView releases presenters, handler messages and bindings.
 */
package com.alrezo.ui.main.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.alrezo.MyApplication;
import com.alrezo.contract.AdInfosView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetActivityPropertyView;
import com.alrezo.contract.ServiceInfosView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.ActivityPropertyModel;
import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.model.bean.adinfos.AdInfosModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.service.ServiceModel;
import com.alrezo.presenter.AdInfosPresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetActivityPropertyPresenter;
import com.alrezo.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.ServiceChatActivity;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.activitysale.ActivitySaleH5Activity;
import com.alrezo.ui.main.home.activitysale.ActivitySaleNativeActivity;
import com.alrezo.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.ui.main.home.search.SearchActivity;
import com.alrezo.ui.main.home.sixCgoods.HomeFisheriesMergeActivity;
import com.alrezo.ui.main.home.supermarket.SuperMarketActivity;
import com.alrezo.ui.main.home.twoInformation.InformationActivity;
import com.alrezo.ui.main.more.FeedbackActivity;
import com.alrezo.ui.zxing.ScannerCodeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.LocationUtil;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.NetworkUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.StatusBarUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.CircleMenuLayout;
import com.alrezo.view.IjkVideoView;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.popupwindow.ChoiceMenuPopup;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implementing AdInfosView lets adInfosPresenter_homedc deliver its results straight to
 * getAdInfosSuccess and getAdInfosFail on this fragment.
 */
public class HomeFullScreenFragment extends BaseFragment implements AdInfosView {
    private static final String TAG = HomeFullScreenFragment.class.getSimpleName();
    /**
     * Tag under which onCreateView registers its status bar and navigation bar setup with
     * ImmersionBar through addTag.
     */
    public static final String HOME_STATUS_TAG = "home_status_tag";

    private View view;
    @BindView(R.id.camera_view)
    IjkVideoView mCameraView;
    @BindView(R.id.loding_video)
    ProgressBar mLodingVideo;
    @BindView(R.id.iview_right)
    ImageView mIviewRight;
    @BindView(R.id.iview_scan)
    ImageView mIviewScan;
    @BindView(R.id.button_bar_layout)
    ButtonBarLayout mButtonBarLayout;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.rlayout_camera_view)
    RelativeLayout mRlayoutCameraView;
    @BindView(R.id.iview_video_jump)
    ImageView mIviewVideoJump;
    @BindView(R.id.iview_dingchuang_ad)
    ImageView mIviewDingchuangAd;
    @BindView(R.id.iview_home_vidieo_start)
    ImageView mIviewHomeVidieoStart;
    @BindView(R.id.rlayout_ad)
    RelativeLayout mRlayoutAd;
    @BindView(R.id.id_circle_menu_item_center)
    RelativeLayout mIdCircleMenuItemCenter;
    @BindView(R.id.id_menulayout)
    CircleMenuLayout mCircleMenuLayout;
    @BindView(R.id.relative_layout_main_circle_menu)
    RelativeLayout mRelativeLayoutMainCircleMenu;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_status_bar_background)
    View mViewStatusBarBackground;
    @BindView(R.id.linear_layout_title_bar)
    LinearLayout mLlayoutSearch;
    @BindView(R.id.rlayout_camera_view2)
    RelativeLayout mRlayoutCameraView2;
    @BindView(R.id.image_view_activity_entrance)
    ImageView mImageViewActivityEntrance;
    @BindView(R.id.image_view_activity_entrance_close)
    ImageView mImageViewActivityEntranceClose;
    @BindView(R.id.txt_city)
    TextView mTxtCity;
    @BindView(R.id.txt_search)
    TextView mTxtSearch;
    /**
     * A new popup is built on every tap of the top-right icon, and this field keeps only the
     * latest one, which the contact branch dismisses when it sends the user to login.
     */
    private ChoiceMenuPopup popup;

    /**
     * Set by the start button before playback begins. On info code 3 the info listener reads it to
     * choose between keeping playback running (and clearing the flag) and scheduling a stop 200 ms
     * later.
     */
    private boolean isActivePlay;
    /**
     * Field 4 of the comma-separated link of the first type-11 ad. It stays null until that ad
     * arrives, and while it is null or empty initIJKPlayer leaves the player alone.
     */
    private String playUrl;
    public ServiceInfosPresneter serviceInfosPresneter;

    /**
     * Created in initView. It is shown before the QR code and service-info requests and closed in
     * each of their success and failure callbacks.
     */
    private MyLoadingDialog myLoadingDialog;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private AdPositionFragment adPositionFragment;

    // CircleMenuLayout菜单文字列表
    private String[] mItemTexts = new String[]{"", "", "",
            "", "", "",
            "", "", ""};
    // CircleMenuLayout菜单图片列表
    private int[] mItemImgs = new int[]{R.drawable.item_click_xmy, R.drawable.item_click_zzy,
            R.drawable.item_click_nyfw, R.drawable.item_click_jyzb, R.drawable.item_click_xdny,
            R.drawable.item_click_nz, R.drawable.item_click_fy, R.drawable.item_click_ly,
            R.drawable.item_click_yy};
    //右上角弹出菜单的选项
    private List<ChoiceMenuBean> beans = new ArrayList<ChoiceMenuBean>();

    //定创视频的广告信息
    private AdInfosModel adInfosModel_dc;
    /**
     * Created in onActivityCreated, so it exists only after onCreateView has run; the refresh
     * listener calls it again and onDestroyView detaches it.
     */
    private AdInfosPresenter adInfosPresenter_homedc;
    private ImmersionBar mImmersionBar;
    private Unbinder mUnbinder;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private boolean isGetAndSaveLocation = false;
    /**
     * Stays null until the first successful getActivityProperty; while it is null, the entrance
     * image and circle menu slot 4 ignore taps.
     */
    private ActivityPropertyModel mActivityPropertyModel;
    private GetActivityPropertyPresenter mGetActivityPropertyPresenter;

    @OnClick(R.id.iview_scan)
    public void scan() {
        startActivity(ScannerCodeActivity.newIntent(getContext(), 0, ""));
    }

    @OnClick(R.id.txt_search)
    public void search() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
    //第一个是分享，第二个是联系平台
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // Only indexes 0 and 1 are handled; a tap on any other index does nothing.
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            if (i == 0) {
                //1.创建二维码
                //2. 弹出分享窗口
                myLoadingDialog.showDialog();
                // The model built from 13 and true goes to the QR presenter in its string form;
                // onSuccess then Base64-encodes the returned content into the shared link.
                ShareModel shareModel = new ShareModel(13, true);
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            } else if (i == 1) {
                // A user who is not logged in is sent to login and the popup closes. A logged-in
                // user triggers a service-info request for their user ID, which opens a chat or,
                // if no agent is online, the leave-a-message dialog.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getContext());
                    popup.dismiss();
                    return;
                } else {
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos(LauncherActivity.userBean.content.userID + "");
                }
            }
        }
    };

    //1. 右上角的菜单
    @OnClick(R.id.iview_right)
    public void theselected() {
        // x is the screen width minus 120 dp and y is 40 dp plus the status bar height; on a 1080
        // px screen at density 3 with a 72 px status bar, the popup corner lands at (720, 192).
        // mCameraView serves only as the anchor view.
        popup = new ChoiceMenuPopup(getActivity(),
                onItemClickListener, beans);
        popup.showAtLocation(mCameraView, Gravity.NO_GRAVITY,
                devicewidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120),
                ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));//需要指定Gravity，默认情况是center.
    }

    //2. 点击中间的按钮
    @OnClick(R.id.id_circle_menu_item_center)
    public void itemCenterClick() {
        //跳转到视频播放页
        if (adInfosModel_dc != null && adInfosModel_dc.getContent().size() > 0) {
            // The link must hold at least three comma-separated fields, with integers in positions
            // 1 and 2; a link shaped like x,5,7,... opens the player screen with 5 and 7.
            String[] tag = adInfosModel_dc.getContent().get(0).getLinkUrl().split(",");
            DingchuangVideoPlayActivity2.intentThere2(getActivity(), Integer.parseInt(tag[1]),
                    Integer.parseInt(tag[2]));
        }
    }

    //3. 点击视频大图的按钮
    @OnClick(R.id.iview_home_vidieo_start)
    public void clickstartvideo() {
        ToastUtil.showToastDebug("click");
        // Marks this playback as user-started, so the info listener keeps it running when the
        // first code-3 report arrives. The loading bar shown next stays visible until that report.
        isActivePlay = true;
        mLodingVideo.setVisibility(View.VISIBLE);
        startVideo();
    }

    //4. 点击停止视频的按钮
    @OnClick(R.id.iview_video_jump)
    public void clicksttopvideo() {
        ToastUtil.showToastDebug("click");
        // Delegates to stopPlayVideo, which has no effect unless the player is currently playing.
        stopPlayVideo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_full_screen_home, container, false);
        // Binding has to happen before anything else here, because initView, initClick and the
        // ImmersionBar setup all use the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        mImmersionBar = ImmersionBar.with(getActivity());
        // The toolbar is passed to ImmersionBar as the title bar, and the setup is registered
        // under HOME_STATUS_TAG; onDestroyView calls destroy to release it.
        mImmersionBar.titleBar(mToolBar)
                .statusBarColorTransformEnable(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .addTag(HOME_STATUS_TAG)
                .init();
        // The location callback only writes to preferences and mTxtCity, so requesting permission
        // before the presenters below exist is fine.
        initLocationPermission();
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(getContext(), serviceModel);
            }

            @Override
            public void getServiceInfosFail(String error) {
                myLoadingDialog.closeDialog();
                // If the failure text contains the no-agent-online message, the leave-a-message
                // dialog opens; any other error text is shown as a toast.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(error);
                }

            }
        });

        // Success only stores the model, which the entrance image and menu slot 4 read later. A
        // failure is just logged, so those two entries stay inactive.
        mGetActivityPropertyPresenter = new GetActivityPropertyPresenter(new GetActivityPropertyView() {
            @Override
            public void onSuccess(ActivityPropertyModel model) {
                mActivityPropertyModel = model;
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
            }
        });

        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                //获取二维码成功
                ShareUtil.shareApp(
                        LauncherActivity.userBean.content.getIsAgency() == 1 ? LauncherActivity.userBean.content.userName + "邀请你来玩示例应用哦" : "邀请你来玩示例应用哦",
                        "邀请你来玩示例应用哦" + "https://share.example/app/t.html?s=" + Base64Util.encodeData(model.getContent()),
                        "https://share.example/app/t.html?s=" + Base64Util.encodeData(model.getContent()),
                        "https://share.example/app/images/i920170508081925.png");
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                //获取二维码失败
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // initView creates the loading dialog the callbacks above close and registers the pull
        // listener that uses adPositionFragment, which loadAdFragment assigns next; the listener
        // can only fire after this method has returned.
        initView();
        initClick();
        loadAdFragment();
        return view;
    }


    /**
     * These sizes are read from the application context when the fragment is constructed, so they
     * are already set before any lifecycle method reads devicewidth.
     */
    private int deviceHeight = ScreenUtils.getHeight(MyApplication.applicationContext);
    private int devicewidth = ScreenUtils.getWidth(MyApplication.applicationContext);
    private int stateHeight = ScreenUtils.getStatusBarHeight(MyApplication.applicationContext);


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取顶栏的广告图片
        adInfosPresenter_homedc = new AdInfosPresenter(this);
        //获取定创视屏的banner
        adInfosPresenter_homedc.getAdInfos(11);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops playback whenever the fragment stops, so video never keeps running while the
        // screen is hidden.
        stopPlayVideo();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking again on every resume keeps the entrance target current after the user returns
        // from another screen.
        mGetActivityPropertyPresenter.getActivityProperty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adInfosPresenter_homedc.detachPresenter();
        // Drops any pending message 100, so a stop scheduled by the info listener cannot run after
        // the views are gone.
        handler.removeCallbacksAndMessages(null);
        if (mCameraView != null) {
            // Once the field is cleared, startVideo and later stopPlayVideo calls skip the player.
            mCameraView = null;
        }
        serviceInfosPresneter.detachPresenter();
        mGetActivityPropertyPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Unbinding comes last, after the presenters are detached, and nulls the bound view fields
        // that the callbacks check.
        mUnbinder.unbind();
    }

    private void getAndSaveLocation() {


        if (!isGetAndSaveLocation) {
            isGetAndSaveLocation = true;
        }

        LLog.d(TAG, "get location");
        // Each call starts a fresh location request. The listener saves latitude and longitude to
        // preferences and, if the view is still bound, shows the city name.
        new LocationUtil().getMyLocation(new LocationUtil.MyLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //将最新的经纬度保存到sf中
                PreferenceUtils.setDynamicLocation(MyApplication.applicationContext,
                        bdLocation.getLatitude(), bdLocation.getLongitude());
                // mTxtCity becomes null after unbinding, and a location without a city leaves the
                // current text unchanged.
                if (bdLocation.getCity() != null && mTxtCity != null) {
                    mTxtCity.setText(bdLocation.getCity());
                }
                LLog.d("baidu location receiver: " + "latitude:" + bdLocation.getLatitude() + " " + "longitude:" + bdLocation.getLongitude());
            }
        });
    }


    //获取位置权限
    @SuppressLint("CheckResult")
    private void initLocationPermission() {
        LLog.d(TAG, "get rxPermissions");
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits one Permission for both location permissions. It is granted
        // only when both are granted, and the rationale flag is set if a denial can still be asked
        // again.
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !

                            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                                LLog.d(TAG, "get rxPermissions success");
                                //获取位置信息成功之后的动作
                                getAndSaveLocation();
                            } else {
                                LLog.d(TAG, "get rxPermissions failure");
                                Toast.makeText(getActivity(), getString(R.string.network_is_not_available), Toast.LENGTH_SHORT).show();
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Toast.makeText(getActivity(), getString(R.string.need_location), Toast.LENGTH_SHORT).show();
                            LLog.d(TAG, "get rxPermissions shouldShowRequestPermissionRationale");

                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            Toast.makeText(getActivity(), getString(R.string.need_location), Toast.LENGTH_SHORT).show();
                            LLog.d(TAG, "get rxPermissions failure");
                        }
                    }
                });
    }

    private void loadAdFragment() {
        // Adds an AdPositionFragment with argument 0 into rlayout_ad unless the child manager
        // already holds one. It is the banner that the pull listener pauses and resumes.
        fragmentManager = getChildFragmentManager();
        // When the fragment is recreated, the child manager restores the earlier banner fragment,
        // so the code reuses it instead of adding a second one to the same container.
        if (fragmentManager.findFragmentById(R.id.rlayout_ad) instanceof AdPositionFragment) {
            adPositionFragment = (AdPositionFragment) fragmentManager.findFragmentById(R.id.rlayout_ad);
            return;
        }
        adPositionFragment = new AdPositionFragment(0);
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.rlayout_ad, adPositionFragment);
        fragmentTransaction.commit();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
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

    private void stopPlayVideo() {
        // stopPlayback runs off the main thread. Views are only changed through runOnUiThread,
        // which shows the ad image and start button again. Nothing changes if the video was not
        // playing, or when the views have been unbound meanwhile.
        final IjkVideoView cameraView = mCameraView;
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (cameraView != null && cameraView.isPlaying()) {
                    cameraView.stopPlayback();
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mIviewDingchuangAd == null || mIviewHomeVidieoStart == null) {
                                return;
                            }
                            mIviewDingchuangAd.setVisibility(View.VISIBLE);
                            mIviewHomeVidieoStart.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }).start();
    }

    private void startVideo() {
        // Swaps the start button and ad image for the player and then starts it with the current
        // playUrl; when mCameraView is null nothing changes here.
        if (mCameraView != null) {
            mIviewHomeVidieoStart.setVisibility(View.INVISIBLE);
            mCameraView.setVisibility(View.VISIBLE);
            mIviewDingchuangAd.setVisibility(View.GONE);
            initIJKPlayer(playUrl);
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());
        // beans is a field that outlives the view, so clearing it first keeps the popup at exactly
        // two entries when the view is recreated.
        if (beans.size() > 0) {
            beans.clear();
        }
        beans.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
        // Nine icons and nine empty labels; the position of each icon is the pos that initClick
        // receives.
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        mCircleMenuLayout.setCmaeraViewSize();
        //广告栏的高度设置
        ViewGroup.LayoutParams layoutParams = mRlayoutAd.getLayoutParams();
        layoutParams.width = devicewidth;
        // The banner is 16:9 of the screen width plus the status bar; for example, with a 1080 px
        // width and a 63 px status bar, the height is 607 + 63 = 670 px.
        layoutParams.height = devicewidth * 9 / 16 + StatusBarUtil.getStatusBarHeight(getContext());
        mRlayoutAd.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams statusBarBackgroundLayoutParams = mViewStatusBarBackground.getLayoutParams();
        statusBarBackgroundLayoutParams.height = StatusBarUtil.getStatusBarHeight(getContext());
        mViewStatusBarBackground.setLayoutParams(statusBarBackgroundLayoutParams);


        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);
                // The alpha falls as the pull grows and is clamped at full pull: percent 0.4 gives
                // 0.6, and percent 1.5 gives 0.
                mToolBar.setAlpha(((1 - Math.min(percent, 1))));
                mViewStatusBarBackground.setAlpha(1 - Math.min(percent, 1));
                // The circle menu moves down by the pull distance while the activity entrance
                // slides left by the same amount.
                mRelativeLayoutMainCircleMenu.setTranslationY(offset);

                mImageViewActivityEntrance.setTranslationX(-offset);
                // Any pull greater than zero pauses the banner carousel, and only a full release
                // back to percent 0 in onHeaderReleasing starts it again.
                if (percent > 0) {
                    // 下拉时暂停banner轮播
                    adPositionFragment.playBanner(false);
                }
            }

            @Override
            public void onHeaderReleasing(@NonNull RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                mToolBar.setAlpha(((1 - Math.min(percent, 1))));
                mViewStatusBarBackground.setAlpha(1 - Math.min(percent, 1));
                //设置中间按钮的平移动画
                mRelativeLayoutMainCircleMenu.setTranslationY(offset);
                mImageViewActivityEntrance.setTranslationX(-offset);
                if (percent == 0) {
                    adPositionFragment.playBanner(true);
                }
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);
                // Pulling up from the bottom moves the circle menu up by the footer offset, the
                // mirror image of the header case.
                mRelativeLayoutMainCircleMenu.setTranslationY(-offset);
            }

            @Override
            public void onFooterReleasing(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterReleasing(footer, percent, offset, footerHeight, extendHeight);
                mRelativeLayoutMainCircleMenu.setTranslationY(-offset);
            }
        });
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mRlayoutCameraView2.getLayoutParams();
        // The square player area is 28/75 of the width, so 1080 px gives 30240 / 75 = 403 px after
        // integer division.
        mLayoutParams.width = devicewidth * 28 / 75;
        mLayoutParams.height = devicewidth * 28 / 75;
        mRlayoutCameraView2.setLayoutParams(mLayoutParams);

        RelativeLayout.LayoutParams viewer2LayoutParams = (RelativeLayout.LayoutParams) mIviewVideoJump.getLayoutParams();
        // Both the stop and start buttons are 5/75 of the width; 1080 px gives 72 px.
        viewer2LayoutParams.width = devicewidth * 5 / 75;
        viewer2LayoutParams.height = devicewidth * 5 / 75;
        mIviewVideoJump.setLayoutParams(viewer2LayoutParams);

        RelativeLayout.LayoutParams viewer1LayoutParam = (RelativeLayout.LayoutParams) mIviewHomeVidieoStart.getLayoutParams();
        viewer1LayoutParam.width = devicewidth * 5 / 75;
        viewer1LayoutParam.height = devicewidth * 5 / 75;
        mIviewHomeVidieoStart.setLayoutParams(viewer1LayoutParam);

        //设置下拉刷新的时候的RefreshListener的事件处理
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh repeats every data request. The refresh ends only from the ad
                // callbacks, which call finishRefresh on success or failure.
                mGetActivityPropertyPresenter.getActivityProperty();
                //重新获取顶栏的广告的图片
                adInfosPresenter_homedc.getAdInfos(11);
                if (adPositionFragment != null) {
                    adPositionFragment.getAdInfos();
                }
                initLocationPermission();
            }
        });

        mImageViewActivityEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityPropertyModel != null) {
                    // A getIsH5 value of "1" opens the H5 page, and any other value opens the
                    // native page with the stored model; the same rule applies to menu slot 4.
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
                // Closing hides both the entrance and its close button until the view is built
                // again.
                mImageViewActivityEntrance.setVisibility(View.GONE);
                mImageViewActivityEntranceClose.setVisibility(View.GONE);
            }
        });
    }


    private void initClick() {
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                switch (pos) {
                    case 0:
                    case 1:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        // These positions open the merged list with pos + 1, so tapping position 5
                        // passes 6.
                        startActivity(HomeFisheriesMergeActivity.newIntent(getContext(), (pos + 1)));
                        break;
                    case 2: //新闻动态 typeID 4
                        Intent intent2 = new Intent(MyApplication.applicationContext,
                                InformationActivity.class);
                        intent2.putExtra("typeID", 4);
                        startActivity(intent2);
                        break;
                    case 3: //超市
                        startActivity(SuperMarketActivity.newIntent(getContext()));
                        break;
                    case 4: //活动入口
                        // Does nothing until the activity property has loaded, just like the
                        // entrance image.
                        if (mActivityPropertyModel != null) {
                            if(mActivityPropertyModel.getContent().getIsH5().equals("1")) {
                                startActivity(ActivitySaleH5Activity.newIntent(getContext()));
                            } else {
                                startActivity(ActivitySaleNativeActivity.newIntent(getContext(), mActivityPropertyModel));
                            }
                        }
                        break;
                }
            }
        });

        mTxtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Tapping the city repeats the permission request, which fetches the location
                  // again and updates the city text.
                  initLocationPermission();
            }
        });
    }

    /**
     * 初始化IJK播放器
     * IJK 加载本地so库文件
     */
    private void initIJKPlayer(final String playUrl) {
        // loadLibrariesOnce loads the native player libraries only on the first call, so repeated
        // starts do not reload them.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // With no type-11 ad loaded yet, the URL is null or empty and the player is not touched,
        // so the loading bar shown by clickstartvideo stays on screen.
        if (playUrl != null && playUrl.length() > 0) {
            mCameraView.setVideoPath(playUrl);
            mCameraView.start();
            mCameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    LLog.d("setOnErrorListener", "framework_err:" + framework_err
                            + "\n" + "impl_err:" + impl_err);
                    mLodingVideo.setVisibility(View.VISIBLE);
                    // Every error shows the loading bar. The player reconnects to the same URL
                    // only while the view is attached to a window and the error code is not 200,
                    // and returning true marks the error as handled.
                    if (mCameraView.getWindowToken() != null && framework_err != 200) {
                        ToastUtil.showToastDebug("获取摄像头失败");
                        //重新链接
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
                        // For a start the user did not make, this schedules message 100 to stop
                        // playback after 200 ms. For a user start, it hides the loading bar and
                        // clears the flag so it cannot carry over to the next playback.
                        case 3:
                            if (!isActivePlay) {
                                //非主动播放时延迟停止播放
                                handler.sendEmptyMessageDelayed(100, 200);
                            } else {
                                mLodingVideo.setVisibility(View.GONE);
                                isActivePlay = false;
                            }
                            break;
                        // Info code 702 hides the start button again, in case it became visible
                        // during playback.
                        case 702:
                            mIviewHomeVidieoStart.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Returning false leaves any other handling of info events to the player.
                    return false;
                }
            });
        }
    }

    //----------------------获取广告信息
    @Override
    public void getAdInfosSuccess(AdInfosModel adInfosModel) {
        // A successful response always ends a running refresh as successful, even when the content
        // turns out to be empty or of another type.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(true);
        }
        //获取第一个内容
        if (adInfosModel.getContent().size() > 0) {
            //获取第一个内容
            if (adInfosModel.getContent().get(0).getTypeID() == 11) {
                adInfosModel_dc = adInfosModel;
                Glide.with(getActivity()).load(adInfosModel_dc.getContent().get(0).getAdvImg())
                        .into(mIviewDingchuangAd);
                // Uses the same comma-separated link whose fields 1 and 2 the centre button
                // parses, so this link must hold at least five fields.
                playUrl = adInfosModel.getContent().get(0).getLinkUrl().split(",")[4];

            }
        }
    }

    @Override
    public void getAdInfosFail(String error) {
        // The error is shown and the refresh ends as failed, while the ad data from earlier loads
        // is kept.
        ToastUtil.showToast(error);
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh(false);
        }
    }


    // 客服不在线
    private void handleServiceOfflineDialog() {
        // Only the confirm button is handled here: it opens the feedback screen and then dismisses
        // the dialog.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getChildFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                //跳转到留言的界面
                startActivity(new Intent(MyApplication.applicationContext, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    public View getToolBar() {
        // Returns the bound toolbar, which is null before onCreateView has bound it and after
        // onDestroyView has unbound it.
        return mToolBar;
    }
}
