/*
 * Builds the home screen, which has a circular menu of nine entries, an advert slot, a small
 * live-video box, a promotion entrance, a location label and a popup menu for sharing or
 * contacting the platform. onCreateView binds the views, asks for location permission, and creates
 * the service, promotion and QR-code presenters before sizing the views and wiring clicks.
 * onActivityCreated then adds the advert presenter. Its result supplies both the image and the
 * stream address that startVideo plays. Playback is stopped from onStop, from the stop button and
 * from a delayed handler message, and onDestroyView detaches every presenter and drops pending
 * messages before unbinding the views.
 */
package com.alrezo.ui.main.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.MyApplication;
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
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.MyBaseFragment;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.ui.main.dingchuang.DinchuangListActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.activitysale.ActivitySaleH5Activity;
import com.alrezo.tornado.ui.main.home.sixCgoods.activitysale.ActivitySaleNativeActivity;
import com.alrezo.tornado.ui.main.home.adPositionFragment.AdPositionFragment;
import com.alrezo.tornado.ui.main.home.search.SearchActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.HomeFisheriesMergeActivity;
import com.alrezo.tornado.ui.main.home.twoInformation.InformationActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LocationUtil;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.NetworkUtil;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CircleMenuLayout;
import com.alrezo.tornado.view.IjkVideoView;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.view.VpSwipeRefreshLayout;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Receives the type-11 advert result through AdInfosView. The other three presenters report back
 * through anonymous views created in onCreateView.
 */
public class HomeFragment extends MyBaseFragment implements AdInfosView {

    private static final String TAG = HomeFragment.class.getSimpleName();
    private String[] mItemTexts = new String[]{" ", "", "", "", "", "", "", "", ""};
    /**
     * Nine icons, paired index by index with mItemTexts. A tap reports the index as pos to the
     * itemClick listener set in initClick.
     */
    private int[] mItemImgs = new int[]{
            R.drawable.item_click_xmy, R.drawable.item_click_zzy, R.drawable.item_click_jyzb,
            R.drawable.item_click_nyfw, R.drawable.item_click_xdny,
            R.drawable.item_click_nz, R.drawable.item_click_fy,
            R.drawable.item_click_ly, R.drawable.item_click_yy};
    @BindView(R.id.id_menulayout)
    CircleMenuLayout idMenulayout;
    @BindView(R.id.refresh_layout)
    VpSwipeRefreshLayout refreshLayout;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_location)
    LinearLayout llayoutLocation;
    @BindView(R.id.iview_scan)
    ImageView iviewScan;
    @BindView(R.id.txt_search)
    TextView txtSearch;
    @BindView(R.id.llayout_search)
    LinearLayout llayoutSearch;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.iview_right)
    ImageView iviewRight;
    @BindView(R.id.rlayout_title_right)
    RelativeLayout rlayoutTitleRight;
    @BindView(R.id.iview_dingchuang_ad)
    ImageView iviewDingchuangAd;
    @BindView(R.id.camera_view)
    IjkVideoView cameraView;
    @BindView(R.id.iview_home_vidieo_start)
    ImageView iviewHomeVidieoStart;
    @BindView(R.id.rlayout_camera_view2)
    RelativeLayout rlayoutCameraView2;
    @BindView(R.id.rlayout_camera_view)
    RelativeLayout mRlayoutCameraView;
    @BindView(R.id.iview_video_jump)
    ImageView iviewVideoJump;
    @BindView(R.id.id_circle_menu_item_center)
    RelativeLayout idCircleMenuItemCenter;
    @BindView(R.id.loding_video)
    ProgressBar lodingVideo;
    @BindView(R.id.rlayout_ad)
    RelativeLayout rlayoutAd;
    @BindView(R.id.image_view_activity_entrance)
    ImageView mImageViewActivityEntrance;
    @BindView(R.id.image_view_activity_entrance_close)
    ImageView mImageViewActivityEntranceClose;
    public ServiceInfosPresneter serviceInfosPresneter;
    private CircleMenuLayout mCircleMenuLayout;
    private AdPositionFragment adPositionFragment;
    private AdInfosPresenter adInfosPresenter_homedc;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private View view;
    private String playUrl;
    private AdInfosModel adInfosModel_dc;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Entries of the top-right popup menu. The list belongs to the fragment instance, so it
     * outlives a recreated view, and initView clears it before adding the two entries.
     */
    private List<ChoiceMenuBean> beans = new ArrayList<>();
    private ChoiceMenuPopup popup;
    private boolean isGetAndSaveLocation = false;
    /**
     * Set only by the user's start tap. The first render start clears it, so any later render
     * start is treated as unrequested playback and stopped.
     */
    private boolean isActivePlay;

    /**
     * Last promotion result, read when the entrance image is tapped. It stays null until the first
     * successful fetch, and taps are ignored until then.
     */
    private ActivityPropertyModel mActivityPropertyModel;

    /**
     * The popup position decides the action: 0 shares, 1 contacts the platform. Both show the
     * loading dialog, which is closed by the matching presenter callback.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            if (i == 0) {//分享
                myLoadingDialog.showDialog();
                // The QR code is requested from the string form of a ShareModel built with 13 and
                // true. The success callback only closes the dialog.
                ShareModel shareModel = new ShareModel(13, true);
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            } else if (i == 1) {//发起会话
                // A user who is not logged in is sent to login and the popup is closed. Otherwise
                // the popup stays open and the service lookup runs with the user ID turned into a
                // string.
                if (!LoginUtil.isLogin) {
                    LoginActivity.intentThere(getContext());
                    popup.dismiss();
                } else {
                    myLoadingDialog.showDialog();
                    serviceInfosPresneter.getServiceInfos("" + LauncherActivity.userBean.getContent().getUserID());
                }
            }

        }
    };
    private GetActivityPropertyPresenter mGetActivityPropertyPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;

    @OnClick(R.id.iview_scan)
    public void scan() {
        startActivity(ScannerCodeActivity.newIntent(getContext(), 0, ""));
    }

    @OnClick(R.id.txt_search)
    public void search() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }

    @OnClick(R.id.iview_right)
    public void theselected() {
        // A new popup is built on each tap and placed at absolute window coordinates, so the
        // cameraView anchor only supplies the window. With a width of 1080 px and 3 px per dp, x =
        // 1080 - 360 = 720, and y = 120 plus the status bar height.
        popup = new ChoiceMenuPopup(getActivity(), onItemClickListener, beans);
        popup.showAtLocation(cameraView, Gravity.NO_GRAVITY, devicewidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120.0F), ScreenUtils.dip2px(MyApplication.applicationContext, 40.0F) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
    }

    @OnClick(R.id.id_circle_menu_item_center)
    public void itemCenterClick() {
        // The link URL of the first advert is a comma-separated list, and field 1 is parsed as an
        // integer room id. For example, "a,7,b,c,d" opens room 7. Nothing happens before an advert
        // has loaded.
        if (adInfosModel_dc != null && adInfosModel_dc.getContent().size() > 0) {
            String[] tag = adInfosModel_dc.getContent().get(0).getLinkUrl().split(",");
            startActivity(MonitorRoomActivity.newIntent(getActivity(), Integer.parseInt(tag[1])));
        }

    }

    @OnClick(R.id.iview_home_vidieo_start)
    public void clickstartvideo() {
        ToastUtil.showToastDebug("click");
        // Marks this start as user-requested, so the first render start hides the progress bar
        // instead of scheduling a stop.
        isActivePlay = true;
        lodingVideo.setVisibility(View.VISIBLE);
        startVideo();
    }

    @OnClick(R.id.iview_video_jump)
    public void clicksttopvideo() {
        ToastUtil.showToastDebug("click");
        stopPlayVideo();
    }

    private int deviceHeight = ScreenUtils.getHeight(MyApplication.applicationContext);
    private Unbinder mUnbinder;
    /**
     * Screen width in pixels, read once when the fragment is constructed. It drives all of the
     * proportional sizing in initView and the popup position.
     */
    private int devicewidth = ScreenUtils.getWidth(MyApplication.applicationContext);
    private int stateHeight = ScreenUtils.getStatusBarHeight(MyApplication.applicationContext);

    /**
     * Order matters: the ButterKnife bind must come first, because the presenter callbacks,
     * initView and initClick all touch bound views. initView must also run before initClick,
     * because it assigns mCircleMenuLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);

        mUnbinder = ButterKnife.bind(this, view);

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
                // Failures whose message contains the no-agent-online text open a dialog that
                // offers to leave feedback. Any other error is only toasted.
                if (error.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else
                    ToastUtil.showToast(error);
            }
        });
        mGetActivityPropertyPresenter = new GetActivityPropertyPresenter(new GetActivityPropertyView() {
            @Override
            public void onSuccess(ActivityPropertyModel model) {
                mActivityPropertyModel = model;
                // Only "1" shows the entrance, loaded at 64 dp square. The close icon is hidden in
                // both branches.
                if (model.getContent().getIsShow().equals("1")) {
                    mImageViewActivityEntranceClose.setVisibility(View.GONE);
                    mImageViewActivityEntrance.setVisibility(View.VISIBLE);
                    Glide.with(HomeFragment.this).load(model.getContent().getActivityImg()).apply(new RequestOptions()
                            .override(ScreenUtils.dpToPx(getContext(), 64.0F), ScreenUtils.dpToPx(getContext(), 64.0F))).into(mImageViewActivityEntrance);
                } else {
                    mImageViewActivityEntranceClose.setVisibility(View.GONE);
                    mImageViewActivityEntrance.setVisibility(View.GONE);
                }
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

            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
        initView();
        initClick();
        loadAdFragment();

        return view;
    }

    /**
     * The advert presenter is created here, after onCreateView, so the pull-to-refresh handler
     * only works once this has run. Type 11 is the advert type that getAdInfosSuccess accepts.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adInfosPresenter_homedc = new AdInfosPresenter(this);
        adInfosPresenter_homedc.getAdInfos(11);

    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the stream whenever the screen leaves view. The stop itself runs on a worker
        // thread.
        stopPlayVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetches the promotion state on every resume, so the entrance reflects the latest
        // server setting.
        mGetActivityPropertyPresenter.getActivityProperty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        adInfosPresenter_homedc.detachPresenter();
        // Drops any pending message 100, so a delayed stop cannot run after the views are unbound.
        handler.removeCallbacksAndMessages(null);
        if (cameraView != null) {
            // Clearing the field makes a stop thread that is still pending see null and skip
            // playback control.
            cameraView = null;
        }
        serviceInfosPresneter.detachPresenter();
        mGetActivityPropertyPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mUnbinder.unbind();
    }

    /**
     * Saves the latitude and longitude to preferences on every fix. The city label is updated only
     * while the view is still bound and the fix carries a city.
     */
    private void getAndSaveLocation() {
        if (!isGetAndSaveLocation) {
            isGetAndSaveLocation = true;
        }
        LLog.d(TAG, "get location");
        new LocationUtil().getMyLocation(new LocationUtil.MyLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                PreferenceUtils.setDynamicLocation(location.getLatitude(), location.getLongitude());
                if (location.getCity() != null && txtCity != null) {

                    txtCity.setText(location.getCity());
                }

                LLog.d("baidu location receiver: latitude:" + location.getLatitude() + " longitude:" + location.getLongitude());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initLocationPermission() {//获得定位权限
        LLog.d(TAG, "get rxPermissions");
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // requestEachCombined emits a single Permission covering both location permissions, so the
        // consumer runs once per request.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Even with permission granted, no location is requested without a
                            // network. A toast is shown instead.
                            if (NetworkUtil.isNetworkAvailable(getActivity()) == false) {
                                LLog.d(TAG, "get rxPermissions failure");
                                Toast.makeText(getActivity(), getString(R.string.network_is_not_available), Toast.LENGTH_SHORT).show();
                            } else {
                                LLog.d(TAG, "get rxPermissions success");
                                getAndSaveLocation();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Toast.makeText(getActivity(), getString(R.string.need_location), Toast.LENGTH_SHORT).show();
                            LLog.d(TAG, "get rxPermissions shouldShowRequestPermissionRationale");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.need_location), Toast.LENGTH_SHORT).show();
                            LLog.d(TAG, "get rxPermissions failure");
                        }
                    }
                });
    }

    private void loadAdFragment() {
        // The advert fragment is a child of this fragment and replaces any earlier one in the
        // container, so a recreated view holds a single instance.
        adPositionFragment = new AdPositionFragment(0);
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rlayout_ad, adPositionFragment);
        fragmentTransaction.commit();
    }

    /**
     * 停止播放视频
     */
    private void stopPlayVideo() {
        // The stop runs on a worker thread, and the view changes are posted back to the UI thread.
        // The posted update is skipped when the views have been unbound in the meantime.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads the field once, because onDestroyView may null it while this thread runs.
                // The local copy keeps the check and the stop on the same object.
                final IjkVideoView videoView = cameraView;
                // Only a playing view is stopped, and only then are the advert image and start
                // button restored. When nothing is playing, the views are left as they are.
                if (videoView != null && videoView.isPlaying()) {
                    videoView.stopPlayback();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (iviewDingchuangAd != null && iviewHomeVidieoStart != null) {
                                iviewDingchuangAd.setVisibility(View.VISIBLE);
                                iviewHomeVidieoStart.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 播放视频
     */
    private void startVideo() {
        // Swaps the advert image for the video view and hides the start button before starting the
        // stream. With no advert-supplied URL, initIJKPlayer starts nothing.
        if (cameraView != null) {
            iviewHomeVidieoStart.setVisibility(View.INVISIBLE);
            cameraView.setVisibility(View.VISIBLE);
            iviewDingchuangAd.setVisibility(View.GONE);
            initIJKPlayer(playUrl);
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(getContext());

        // Prevents duplicate popup entries when the view is recreated for the same fragment
        // instance.
        if (beans.size() > 0) {
            beans.clear();
        }
        beans.add(new ChoiceMenuBean("分享", R.drawable.menu_share_bg));
        beans.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));

        mCircleMenuLayout = view.findViewById(R.id.id_menulayout);
        mCircleMenuLayout.setMenuItemIconsAndTexts(mItemImgs, mItemTexts);
        mCircleMenuLayout.setCmaeraViewSize();
        LLog.e("qqq", mCircleMenuLayout.getWidth() + ":::::view大小");


        // The advert area and the refresh layout are both set to 16:9 of the screen width. For
        // example, 1080 px wide gives 1080 * 9 / 16 = 607 px high after integer division.
        ViewGroup.LayoutParams layoutParams = rlayoutAd.getLayoutParams();
        layoutParams.width = devicewidth;
        layoutParams.height = devicewidth * 9 / 16;
        rlayoutAd.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParamsRefreshLayout = (RelativeLayout.LayoutParams) refreshLayout.getLayoutParams();
        layoutParamsRefreshLayout.width = devicewidth;
        layoutParamsRefreshLayout.height = devicewidth * 9 / 16;
        refreshLayout.setLayoutParams(layoutParamsRefreshLayout);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rlayoutCameraView2.getLayoutParams();
        // The camera box is 28/75 of the width, so 1080 px gives 403 px. The two buttons below are
        // 5/75, which gives 72 px.
        layoutParams2.width = devicewidth * 28 / 75;
        layoutParams2.height = devicewidth * 28 / 75;
        rlayoutCameraView2.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) iviewVideoJump.getLayoutParams();
        layoutParams3.width = devicewidth * 5 / 75;
        layoutParams3.height = devicewidth * 5 / 75;
        iviewVideoJump.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) iviewHomeVidieoStart.getLayoutParams();
        layoutParams4.width = devicewidth * 5 / 75;
        layoutParams4.height = devicewidth * 5 / 75;
        iviewHomeVidieoStart.setLayoutParams(layoutParams4);

        // A pull re-fetches the promotion state and the type-11 advert and asks for location
        // again. The advert callbacks end the spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mGetActivityPropertyPresenter.getActivityProperty();
                adInfosPresenter_homedc.getAdInfos(11);
                if (adPositionFragment != null) {
                }
                initLocationPermission();
            }
        });
        mImageViewActivityEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivityPropertyModel != null) {
                    // "1" opens the web version of the sale page. Any other value opens the native
                    // page with the stored model.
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
                // Hides the entrance only until the next promotion fetch, which may show it again.
                mImageViewActivityEntrance.setVisibility(View.GONE);
                mImageViewActivityEntranceClose.setVisibility(View.GONE);
            }
        });
    }

    private void initClick() {
        mCircleMenuLayout.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {
                // Positions 3 and 4 open the information list with typeID pos + 1, that is 4 or 5.
                // Position 2 opens the dingchuang list. Every other position opens the merged page
                // with pos + 1, so position 0 passes 1.
                if (pos == 3 || pos == 4) {
                    Intent intent = new Intent(MyApplication.applicationContext, InformationActivity.class);
                    intent.putExtra("typeID", pos + 1);
                    startActivity(intent);
                } else if (pos == 2) {
                    startActivity(new Intent(getContext(), DinchuangListActivity.class));
                } else {
                    Intent intent = HomeFisheriesMergeActivity.newIntent(getContext(), pos + 1);
                    startActivity(intent);
                }
            }
        });

        // Tapping the location area repeats the whole permission request and, if granted, a fresh
        // location fix.
        llayoutLocation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                initLocationPermission();
            }
        });
    }

    private void initIJKPlayer(String playUrl) {
        // Native libraries are loaded on each start, but loadLibrariesOnce itself loads them a
        // single time.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // Without a non-empty URL no path, start or listener is set. The views keep the state
        // startVideo gave them.
        if (playUrl != null && playUrl.length() > 0) {
            cameraView.setVideoPath(playUrl);
            cameraView.start();
            cameraView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer iMediaPlayer, int framework_err, int impl_err) {
                    LLog.d("setOnErrorListener", "framework_err:" + framework_err + "\n" + "impl_err:" + impl_err);
                    lodingVideo.setVisibility(View.VISIBLE);
                    // The stream is retried in place while the view is still attached to a window,
                    // for any framework error other than 200. Returning true marks the error as
                    // handled.
                    if (cameraView.getWindowToken() != null && framework_err != 200) {
                        ToastUtil.showToastDebug("获取摄像头失败");
                        cameraView.setVideoPath(playUrl);
                        cameraView.start();
                    }
                    return true;
                }
            });

            cameraView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    LLog.d("setOnInfoListener", " " + what);
                    switch (what) {
                        // Buffering end hides the start button in case it was shown again.
                        case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                            iviewHomeVidieoStart.setVisibility(View.INVISIBLE);
                            break;
                        case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // A render start that the user did not request sends message 100 after
                            // 200 ms, which stops playback. This covers a restart from the error
                            // listener after the flag was cleared.
                            if (!isActivePlay) {
                                handler.sendEmptyMessageDelayed(100, 200);
                            } else {
                                lodingVideo.setVisibility(View.GONE);
                                isActivePlay = false;
                            }
                            break;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void getAdInfosSuccess(AdInfosModel adInfosModel) {
        // Ends the pull-to-refresh spinner whether or not the advert is used.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        if (adInfosModel.getContent().size() > 0) {
            // Only a result whose first item has type 11 is kept, and the image and play URL come
            // from that first item alone.
            if (adInfosModel.getContent().get(0).getTypeID() == 11) {

                adInfosModel_dc = adInfosModel;
                Glide.with(getActivity())
                        .load(adInfosModel_dc.getContent().get(0).getAdvImg())
                        .into(iviewDingchuangAd);

                // Field 4 of the comma-separated link is the stream address. For example,
                // "a,7,b,c,u" gives u. The link must hold at least five fields.
                playUrl = adInfosModel.getContent().get(0).getLinkUrl().split(",")[4];
            }
        }
    }

    /**
     * Runs on the thread that constructed the fragment. Its only message, 100, stops playback and
     * is sent from the render-start case in initIJKPlayer.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    stopPlayVideo();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取广告失败
     */
    @Override
    public void getAdInfosFail(String error) {
        // The error is toasted, and the refresh spinner is released, so a failed pull does not
        // keep spinning.
        ToastUtil.showToast(error);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void handleServiceOfflineDialog() {
        // The dialog is shown in the child fragment manager. Its confirm button opens the feedback
        // screen and then dismisses the dialog.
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
}
