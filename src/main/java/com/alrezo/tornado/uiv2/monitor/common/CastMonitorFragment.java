/*
 * Lists cast receivers found by a bound cast service and pushes the URL from the arguments to the
 * one the user taps; it also shows a help page in a WebView and a network status row. newInstance
 * packs the URL and a dialog flag, onCreate reads the URL, and onViewCreated builds the views,
 * subscribes to network changes and binds the service. Once bound, the service listeners add
 * discovered devices to the adapter and turn connect and playback results into toasts, always on
 * the UI thread. Browsing follows onResume and onPause until a manual action sets mManual, and
 * onDestroyView removes listeners, unbinds, cancels animators and clears queued handler work.
 */
package com.alrezo.tornado.uiv2.monitor.common;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.github.florent37.viewanimator.ViewAnimator;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.FragmentCastMonitorBinding;
import com.alrezo.tornado.service.CastTvService;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.uiv2.common.NetworkChangeObserver;
import com.alrezo.tornado.web.WebViewActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.util.List;
import java.util.stream.Collectors;

public class CastMonitorFragment extends BaseDialogFragment {

    private static final String ARGS_CAST_URL = "args_cast_url";
    private static final String ARGS_IS_DIALOG = "args_is_dialog";

    /**
     * The isDialog flag is read twice: onSetStyle uses it to pick the theme, and onCreateView uses
     * it to decide whether to call setFullScreenAndBottom.
     */
    public static CastMonitorFragment newInstance(String castUrl, boolean isDialog) {

        Bundle args = new Bundle();
        args.putString(ARGS_CAST_URL, castUrl);
        args.putBoolean(ARGS_IS_DIALOG, isDialog);
        CastMonitorFragment fragment = new CastMonitorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetStyle() {
        // The flag defaults to true when the key is absent, but with no arguments Bundle at all
        // this branch falls to the normal full-screen style.
        if (getArguments() != null && getArguments().getBoolean(ARGS_IS_DIALOG, true)) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
        } else {
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentFullScreen);
        }
    }

    /**
     * Built in initView over CastTvService.sLelinkServiceInfos, a static list held by the service
     * class; the browse callback appends to it only devices whose uid is not already present.
     */
    private BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> mAdapter;

    private static final String TAG = CastMonitorFragment.class.getSimpleName();

    /**
     * May stay null when no arguments are given; onViewCreated then shows the exit prompt.
     */
    private String mCastUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCastUrl = getArguments().getString(ARGS_CAST_URL);
        }
    }

    private FragmentCastMonitorBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments count as dialog mode here, so the bottom full-screen setup runs in
        // that case.
        if (getArguments() == null || getArguments().getBoolean(ARGS_IS_DIALOG, true)) {
            setFullScreenAndBottom();
        }
        mBinding = FragmentCastMonitorBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty URL opens a prompt that cannot be dismissed by touching outside; its
        // only button closes it and notifies mCallbacks. The setup calls below still run either
        // way.
        if (StringUtils.isEmpty(mCastUrl)) {
            new MaterialDialog.Builder(getActivity())
                    .title("温馨提示")
                    .content("连接无效，请检查后再投屏")
                    .canceledOnTouchOutside(false)
                    .autoDismiss(false)
                    .positiveText("退出")
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        mCallbacks.onDialogDismiss();
                    })
                    .show();
        }
        initView();
        initNetworkChange();
        initLelinkListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false makes this a lifecycle call, which startBrowse and stopBrowse ignore once
        // the user has searched or picked a device.
        stopBrowse(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the service connects, mCastTvService is null and this does nothing;
        // onServiceConnected calls startBrowse itself once the listeners are in place.
        startBrowse(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same listener objects stored when they were registered are needed here, because
        // removal goes by the stored references.
        if (mCastTvService != null) {
            mCastTvService.deleteBrowseListener(mBrowseListener);
            mCastTvService.deleteConnectListener(mConnectListener);
            mCastTvService.deleteLelinkPlayerListener(mLelinkPlayerListener);
        }
        if (getActivity() != null) {
            // The fragment's ServiceConnection is unbound whether or not onServiceConnected was
            // ever reached.
            getActivity().unbindService(mServiceConnection);
        }
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }

        if (mBroadcastReceiver != null) {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(mBroadcastReceiver);
            }
            mBroadcastReceiver = null;
        }
        // Drops the posted adapter updates from the browse callback, so none run against a
        // destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Becomes true on the first startBrowse(true) or stopBrowse(true). Lifecycle calls pass false
     * and return early while it is true, and no manual call ever sets it back to false. Example:
     * the user stops a search, so mManual is true; on the next onResume, startBrowse(false)
     * returns at once and browsing stays off for the rest of this instance.
     */
    private boolean mManual;

    /**
     * Bound to the main looper so posted list updates run on the UI thread and can all be cleared
     * together in onDestroyView.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private ServiceConnection mServiceConnection;
    private CastTvService mCastTvService;

    private void initLelinkListener() {
        mServiceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder service) {
                // The service instance comes from the binder; if it returns null, no listeners are
                // registered and browsing is not started.
                mCastTvService = ((CastTvService.MyBinder) service).get();
                if (mCastTvService == null) return;
                // The listener is assigned to a field inside the call so onDestroyView can remove
                // the same instance later.
                mCastTvService.addBrowseListener(mBrowseListener = new CastTvService.BrowseListener() {
                    @Override
                    public void onBrowse(int state, List<LelinkServiceInfo> lelinkServiceInfos) {
                        // Service callbacks can arrive after the fragment has detached, so a
                        // missing activity ends the callback here.
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            switch (state) {
                                case 1:
                                    //搜索成功
                                    LLog.d(TAG, "IBrowseListener BROWSE_SUCCESS 搜索成功 size:" + lelinkServiceInfos.size());
                                    // Deduplication by uid checks every incoming device against
                                    // every adapter row. Example: the rows hold uids A and B and a
                                    // result holds A and C, so only C is appended; a result of A
                                    // alone adds nothing.
                                    mHandler.post(() -> {
                                        // 只添加列表中还没有的设备
                                        List<LelinkServiceInfo> collect = lelinkServiceInfos.stream().filter(it -> {
                                            for (LelinkServiceInfo data : mAdapter.getData()) {
                                                if (data.getUid().equals(it.getUid())) {
                                                    return false;
                                                }
                                            }
                                            return true;
                                        }).collect(Collectors.toList());
                                        if (collect.size() > 0) {
                                            mAdapter.addData(collect);
                                        }
                                    });
                                    break;
                                case -1:
                                    //认证失败，若认证错误，请检查您的AppID和AppSecret与包名是否匹配
                                    LLog.d(TAG, "IBrowseListener BROWSE_ERROR_AUTH 认证失败，若认证错误，请检查您的AppID和AppSecret与包名是否匹配");
                                    break;
                                case 2:
                                    //当调用 stopBrowse 时返回
                                    LLog.d(TAG, "IBrowseListener BROWSE_STOP 当调用 stopBrowse 时返回");
                                    break;
                                case 3:
                                    //搜索超时，可能由于网络原因而出现，请检查网络环境
                                    LLog.d(TAG, "IBrowseListener BROWSE_TIMEOUT 搜索超时, 可能由于网络原因而出现, 请检查网络环境");
                                    ToastUtil.showToast("搜索超时，请检查网络环境");
                                    // Clicking the browse row toggles the search. With the
                                    // progress bar showing, it stops browsing in manual mode and
                                    // resets the label; otherwise it starts a manual search.
                                    mBinding.linearLayoutBrowse.callOnClick();
                                    break;

                            }
                        });
                    }
                });
                // The success toast is shown for any state value passed to onConnect.
                mCastTvService.addConnectListener(mConnectListener = new CastTvService.ConnectListener() {
                    @Override
                    public void onConnect(LelinkServiceInfo lelinkServiceInfo, int state) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> ToastUtil.showToast("投屏成功"));
                    }

                    @Override
                    public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int state, int errorCode) {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            String res = null;
                            // The message depends on the state first; for one state it is then
                            // chosen by errorCode, with a generic disconnect text for unlisted
                            // codes, and for another by a single errorCode check.
                            if (state == 212012) {
                                res = lelinkServiceInfo.getName() + "等待确认";
                            } else if (state == 212000) {
                                switch (errorCode) {
                                    case 212013:
                                        res = lelinkServiceInfo.getName() + "连接被拒绝";
                                        break;
                                    case 212014:
                                        res = lelinkServiceInfo.getName() + "防骚扰响应超时";
                                        break;
                                    case 212015:
                                        res = lelinkServiceInfo.getName() + "已被加入投屏黑名单";
                                        break;
                                    default:
                                        res = lelinkServiceInfo.getName() + "连接断开";
                                        break;
                                }
                            } else if (state == 212010) {
                                if (errorCode == 212018) {
                                    res = lelinkServiceInfo.getName() + "不在线";
                                } else {
                                    res = lelinkServiceInfo.getName() + "连接失败";
                                }
                            }
                            // When the state matches none of the branches, res is still null as it
                            // is passed here.
                            ToastUtil.showToast(res);
                        });

                    }
                });
                // Each error first toasts the raw what and extra values, then shows a second,
                // readable toast only for the listed what codes.
                mCastTvService.addLelinkPlayerListener(mLelinkPlayerListener = new CastTvService.LelinkPlayerListener() {
                    @Override
                    public void onError(int what, int extra) {
                        LLog.d(TAG, "onError " + what + " extra " + extra);
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(() -> {
                            ToastUtil.showToast(what + " " + extra);
                            switch (what) {
                                case -1:
                                    ToastUtil.showToast("认证失败");
                                    break;
                                case 210000:
                                case 210010:
                                    ToastUtil.showToast("视频推送失败");
                                    break;
                                case 211000:
                                case 211010:
                                    ToastUtil.showToast("镜像失败");
                                    break;
                            }
                        });
                    }
                });
                // Started here, after all three listeners are registered, so the first results
                // reach the adapter; the mManual guard still applies.
                startBrowse(false);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Later start and stop calls become no-ops until the service connects again; the
                // listeners are not removed here.
                mCastTvService = null;
            }
        };
        if (getActivity() != null) {
            // BIND_AUTO_CREATE creates the service if it is not running; the connection is bound
            // to the activity, so it outlives the view until onDestroyView unbinds it.
            getActivity().bindService(CastTvService.newIntent(getContext()), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    /**
     * Show and hide animations for the back-to-top button; starting one cancels the other, so at
     * most one runs at a time.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    private CastTvService.BrowseListener mBrowseListener;
    private CastTvService.ConnectListener mConnectListener;
    private CastTvService.LelinkPlayerListener mLelinkPlayerListener;


    /**
     * Both start and stop share the manual rule. A manual call always goes through and sets
     * mManual; a lifecycle call goes through only while mManual is still false.
     */
    private void startBrowse(boolean manual) {
        if (mManual && !manual) return;
        mManual = manual;
        if (mCastTvService != null) {
            mCastTvService.startBrowse();
        }
    }

    private void stopBrowse(boolean manual) {
        if (mManual && !manual) return;
        mManual = manual;
        if (mCastTvService != null) {
            mCastTvService.stopBrowse();
        }
    }

    private BroadcastReceiver mBroadcastReceiver;

    private void initView() {
        RelativeLayout relativeLayoutMoreCustom = mBinding.templateBlurTitle.getBinding().relativeLayoutMoreCustom;
        SwitchCompat switchCompat = new SwitchCompat(getContext());
        switchCompat.setText("连续投屏");
        // The switch starts from the stored preference and writes every change back at once;
        // nothing else in this class reads it.
        switchCompat.setChecked(PreferenceUtils.getAutoCastTv());
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> PreferenceUtils.setAutoCastTv(isChecked));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relativeLayoutMoreCustom.addView(switchCompat, layoutParams);
        relativeLayoutMoreCustom.setVisibility(View.VISIBLE);

        mAdapter = new BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(R.layout.item_cast_tv_name, CastTvService.sLelinkServiceInfos) {

            // The one selected device for this adapter, compared by uid so a matching row shows
            // the check mark even if it is a different object.
            LelinkServiceInfo selectInfo;

            @Override
            protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
                String types = item.getTypes();
                // The check mark depends on a uid match with selectInfo, and the recommend badge
                // depends on the device types containing "Lelink".
                helper.setText(R.id.text_view, item.getName())
                        .setGone(R.id.image_view_check, selectInfo != null && selectInfo.getUid().equals(item.getUid()))
                        .setGone(R.id.text_view_recommend, !TextUtils.isEmpty(types) && types.contains("Lelink"));

                helper.setOnClickListener(R.id.linear_layout, v -> {
                    // Casting starts before the search is stopped; the last device is recorded only
                    // while the service is connected, since rows may remain from an earlier session.
                    LelinkSourceSDK.getInstance().startPlayMediaImmed(item, mCastUrl, 102, false);
                    if (mCastTvService != null) {
                        mCastTvService.setLastLelinkServiceInfo(item);
                    }

                    // A manual stop, so onResume will not restart the search after a device is
                    // chosen.
                    stopBrowse(true);
                    mBinding.processBar.setVisibility(View.GONE);
                    mBinding.textViewBrowse.setText("点击搜索投屏设备");
                    selectInfo = item;
                    // A full refresh is needed because both the old and the new selected rows must
                    // rebind their check marks.
                    notifyDataSetChanged();
                });
            }
        };

        mAdapter.bindToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setNestedScrollingEnabled(false);

        // The progress bar's visibility serves as the search state, so this click handler and the
        // timeout path that calls it toggle the same way.
        mBinding.linearLayoutBrowse.setOnClickListener(v -> {
            if (mBinding.processBar.getVisibility() == View.VISIBLE) {
                stopBrowse(true);
                mBinding.processBar.setVisibility(View.GONE);
                mBinding.textViewBrowse.setText("点击搜索投屏设备");
            } else {
                startBrowse(true);
                mBinding.processBar.setVisibility(View.VISIBLE);
                mBinding.textViewBrowse.setText("正在搜索设备");
            }
        });

        mBinding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The button appears once the scroll offset reaches half the screen height; for a
                // screen 2000 px tall, that means scrollY of 1000 or more.
                if (scrollY >= ScreenUtils.getHeight(getContext()) / 2) {
                    //需要显示
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // Only animates when the button is still offset downward; at 0 it is
                        // already shown, and no animator is created.
                        if (mBinding.floatActionButtonBackTop.getTranslationY() > 0) {
                            // onStop clears the field, so a later scroll event can start a new
                            // animation in either direction.
                            mUpAnimator = ViewAnimator
                                    .animate(mBinding.floatActionButtonBackTop)
                                    .translationY(mBinding.floatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mBinding.floatActionButtonBackTop.getAlpha(), 1f)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(() -> mUpAnimator = null);
                            mUpAnimator.start();
                        }
                    }
                } else {
                    //需要隐藏
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        //说明需要隐藏
                        if (mBinding.floatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(94)) {
                            mDownAnimator = ViewAnimator
                                    .animate(mBinding.floatActionButtonBackTop)
                                    .translationY(mBinding.floatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(94))
                                    .alpha(mBinding.floatActionButtonBackTop.getAlpha(), 0f)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });

        // Posting defers the scroll until the scroll view has finished any pending layout.
        mBinding.floatActionButtonBackTop.setOnClickListener(v -> mBinding.scrollView.post(() -> mBinding.scrollView.smoothScrollTo(0, 0)));

        initWebView();

    }

    private void initWebView() {
        // 设置缩放
        mBinding.webView.getSettings().setBuiltInZoomControls(false);
        mBinding.webView.getSettings().setSupportZoom(false);
        mBinding.webView.getSettings().setDisplayZoomControls(false);
        mBinding.webView.getSettings().setDomStorageEnabled(true);
        // 设置是否支持javaScript
        mBinding.webView.getSettings().setJavaScriptEnabled(false);
        mBinding.webView.getSettings().setBlockNetworkImage(false);
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列
        mBinding.webView.getSettings().setLoadsImagesAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 同时加载http和https数据
        }

        // 帮助WebView处理各种通知、进度等事件的
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                ViewGroup.LayoutParams layoutParams = mBinding.webView.getLayoutParams();
                // Each progress tick sets the WebView height to its content height, converted from
                // dp to pixels. The page then grows inside the NestedScrollView instead of
                // scrolling on its own.
                layoutParams.height = ScreenUtils.dp2px(mBinding.webView.getContentHeight()).intValue();
                mBinding.webView.setLayoutParams(layoutParams);
                // The bar is hidden once progress reaches 100; onPageFinished also sets 100 and
                // hides it in case this tick never arrives.
                if (newProgress <= 100) {
                    mBinding.processBarWebView.setProgress(newProgress);
                    if (newProgress == 100) {
                        mBinding.processBarWebView.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        // 帮助WebView处理各种通知、请求事件
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Shows the bar again for each new page load, since the chrome client and
                // onPageFinished hide it.
                mBinding.processBarWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // A malformed URL makes URI.create throw, and a failed startActivity throws
                    // too. Both are caught, so the URL falls through to WebViewActivity. Schemes
                    // not in OUTSIDE_SCHEMES go to the system as ACTION_VIEW.
                    URI uri = URI.create(url);
                    //协议白名单
                    if (!WebViewActivity.OUTSIDE_SCHEMES.contains(uri.getScheme())) {
                        //系统处理对应的action
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning true means this embedded WebView never navigates itself; every link
                // leaves the help page for another activity.
                startActivity(WebViewActivity.newIntent(getContext(), url));
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) { //重写此方法以达到使用WebView在应用内跳转新页面的效果，而不是打开浏览器跳转
                // Same routing as the String overload, with the URL taken from the request.
                String url = request.getUrl().toString();
                try {
                    URI uri = URI.create(url);
                    //协议白名单
                    if (!WebViewActivity.OUTSIDE_SCHEMES.contains(uri.getScheme())) {
                        //系统处理对应的action
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(WebViewActivity.newIntent(getContext(), url));
                return true;  //返回true
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.processBarWebView.setProgress(100);
                // Hiding is posted so it runs after the progress update has been applied.
                mBinding.processBarWebView.post(() -> mBinding.processBarWebView.setVisibility(View.INVISIBLE));
            }
        });
        // Consuming long clicks suppresses the WebView's default long-press handling on the help
        // page.
        mBinding.webView.setOnLongClickListener(v -> true);
        mBinding.webView.loadUrl("https://www.tornado-help.example/h5pages/projection/helpGuide.html");
    }

    private void initNetworkChange() {
        // The ViewModel is scoped to the activity, so other users of that activity share it;
        // observing with the view lifecycle stops updates at onDestroyView.
        NetworkChangeObserver.NetworkViewModel networkViewModel = new ViewModelProvider(requireActivity()).get(NetworkChangeObserver.NetworkViewModel.class);
        networkViewModel.transportType.observe(getViewLifecycleOwner(), transportType -> {
            mBinding.imageViewNetworkType.setVisibility(View.VISIBLE);
            // A null transport type is shown as disconnected, with the wifi-off icon, and ends the
            // update early.
            if (transportType == null) {
                Glide.with(mBinding.imageViewNetworkType)
                        .load(R.drawable.ic_baseline_wifi_off_24)
                        .into(mBinding.imageViewNetworkType);
                mBinding.textViewNetworkName.setText("网络断开");
                return;
            }
            switch (transportType) {
                case NetworkCapabilities.TRANSPORT_WIFI:
                    Glide.with(mBinding.imageViewNetworkType)
                            .load(R.drawable.ic_baseline_wifi_24)
                            .into(mBinding.imageViewNetworkType);
                    // For Wi-Fi, the label is the SSID read by NetworkChangeObserver instead of
                    // fixed text.
                    mBinding.textViewNetworkName.setText(NetworkChangeObserver.getConnectWifiSsid(getContext()));
                    break;
                case NetworkCapabilities.TRANSPORT_CELLULAR:
                    Glide.with(mBinding.imageViewNetworkType)
                            .load(R.drawable.ic_baseline_signal_cellular_alt_24)
                            .into(mBinding.imageViewNetworkType);
                    mBinding.textViewNetworkName.setText("移动网络");
                    break;
                case NetworkCapabilities.TRANSPORT_ETHERNET:
                    Glide.with(mBinding.imageViewNetworkType)
                            .load(R.drawable.ic_baseline_link_24)
                            .into(mBinding.imageViewNetworkType);
                    mBinding.textViewNetworkName.setText("有线网络");
                    break;
                default:
                    // Any other transport hides the icon, unlike the null case, which shows the
                    // wifi-off icon.
                    mBinding.imageViewNetworkType.setVisibility(View.GONE);
                    mBinding.textViewNetworkName.setText("网络异常");
                    break;
            }
        });
        // The observer is built from the activity but attached to the view lifecycle, so it
        // follows the view's lifecycle events rather than the fragment's.
        getViewLifecycleOwner().getLifecycle().addObserver(new NetworkChangeObserver(requireActivity()));
    }
}
