/*
 * Shows a floating banner over the current activity when connectivity drops or a first host cannot
 * be pinged, and removes it once that host answers. One instance, built by init, registers a
 * connectivity receiver; each change either starts a ping or, after a one-second delay, shows a
 * disconnection banner. A failed ping checks a second host to choose between a server message and
 * a network message, then networkAberrant shows the banner and schedules another ping with a
 * growing delay. The banner sits in a FrameLayout wrapper that attach and detach move between
 * activity content frames, held only through a weak reference.
 */
package com.alrezo.tornado.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.stealthcopter.networktools.Ping;
import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;
import com.alrezo.tornado.databinding.TestNetworkBinding;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.utils.DeviceUtil;
import com.alrezo.tornado.utils.Foreground;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class TestNetwork {

    public final static String ON_NETWORK_AVAILABLE = "on_network_available";

    private static final String TAG = TestNetwork.class.getSimpleName();
    private final TestNetworkBinding mBinding;

    private FrameLayout mFrameLayout;
    private static TestNetwork ourInstance;
    /**
     * Static counter shared by every ping attempt; it also sets the retry delay in seconds and is
     * reset only when it reaches 10.
     */
    private static int pingCount;
    private Ping mPing;

    /**
     * Lazily creates the single instance with double-checked locking; later calls ignore their
     * context and return the first instance.
     */
    public static TestNetwork init(Context context) {
        if (ourInstance == null) {
            synchronized (TestNetwork.class) {
                if (ourInstance == null) {
                    ourInstance = new TestNetwork(context);
                }
            }
        }
        return ourInstance;
    }

    /**
     * Unlike init this never creates the instance, so init must have run first.
     */
    public static TestNetwork get() {
        if (ourInstance == null) {
            throw new RuntimeException("please initialize first");
        }
        return ourInstance;
    }

    private final Handler mHandler;

    private TestNetwork(Context context) {
        if (context == null) {
            throw new RuntimeException("context can not be null");
        }
        // Bound to the main looper so that banner updates and delayed retries all run on the UI
        // thread, whatever thread calls in.
        mHandler = new Handler(Looper.getMainLooper());
        // Inflated without a parent; the root is placed into a wrapper later by
        // ensureFloatingView.
        mBinding = TestNetworkBinding.inflate(LayoutInflater.from(context), null, false);
        // On an emulator no receiver is registered, so no ping or banner is ever triggered.
        if (DeviceUtil.checkEmulator()) return;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context1, Intent intent) {
                String action = intent.getAction();

                // The filter also admits Wi-Fi and ethernet actions, but only the general
                // connectivity action is acted on.
                if (!action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                    if (networkCapabilities != null) {
                        doPing();
                    } else {
                        // Clears every pending callback, including scheduled re-pings and earlier
                        // disconnect posts, so only one delayed banner remains.
                        mHandler.removeCallbacksAndMessages(null);
                        // The one-second delay lets a quick reconnect cancel the banner, since the
                        // next broadcast clears this callback before it runs.
                        mHandler.postDelayed(() -> {
                            networkAberrant("网络已断开，请检查您的网络设置", true);
                            if (Foreground.get().isForeground()) {
                                ToastUtil.showToast("网络已断开");
                            }
                        }, 1000);
                    }
                } else {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        doPing();
                    } else {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.postDelayed(() -> {
                            networkAberrant("网络已断开，请检查您的网络设置", true);
                            if (Foreground.get().isForeground()) {
                                ToastUtil.showToast("网络已断开");
                            }
                        }, 1000);
                    }
                }
            }
        }, filter);
    }


    private void doPing() {
        // The counter rises on every call, including ones that end in success. Trace: after
        // failures the delays run 1 s, 2 s, and so on; the call that raises it to 10 resets it and
        // skips the ping, which stops the retry chain until the next connectivity broadcast.
        if (++pingCount == 10) {
            pingCount = 0;
            return;
        }
        // Cancels any ping still running so that two listeners never report on the same check.
        if (mPing != null) {
            mPing.cancel();
        }
        mPing = Ping.onAddress("app.service.example").doPing(new Ping.PingListener() {
            @Override
            public void onResult(PingResult pingResult) {
                LLog.d(TAG, "Ping onResult " + pingResult.fullString);
            }

            @Override
            public void onFinished(PingStats pingStats) {
                // A reachable first host hides the banner and posts ON_NETWORK_AVAILABLE on the
                // main thread for EventBus subscribers.
                if (pingStats.isReachable()) {
                    removeView();
                    mHandler.post(() -> {
                        EventBus.getDefault().post(new FirstEvent(ON_NETWORK_AVAILABLE));
                    });
                } else {
                    boolean reachable = false;
                    try {
                        // Blocking ping of a second host, used to tell whether the general network
                        // works while only the first host fails.
                        reachable = Ping.onAddress("www.baidu.com").doPing().isReachable();
                    } catch (Exception e) {
                        e.printStackTrace();
                        networkAberrant("网络异常，请检查您的网络设置", true);
                        return;
                    }
                    try {
                        if (reachable) {
                            // The second host answers, so the fault is laid on the server side and
                            // the banner gives no jump to settings.
                            networkAberrant("服务器异常，请稍后重试", false);
                        } else {
                            networkAberrant("网络异常，请检查您的网络设置", true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        networkAberrant("网络异常，请检查您的网络设置", true);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // Errors are only printed; no banner is shown and no retry is scheduled from here.
                e.printStackTrace();
            }
        });
    }

    /**
     * May be reached from ping callbacks off the main thread, so every view change is posted to
     * the main handler.
     */
    private void networkAberrant(final String s, final boolean enableJump2Settings) {
        mHandler.post(() -> {
            mBinding.imageViewArrow.setVisibility(enableJump2Settings ? View.VISIBLE : View.GONE);
            // With the settings jump enabled, a click tries wireless settings, then Wi-Fi
            // settings, then general settings; otherwise it just toasts the message.
            mBinding.constraintLayout.setOnClickListener(enableJump2Settings ? (view) -> {
                try {
                    Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    // The context comes from the inflated binding rather than an activity, so a
                    // new task is needed to start the settings screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (isIntentAvailable(intent, mBinding.constraintLayout.getContext())) {
                        mBinding.constraintLayout.getContext().startActivity(intent);
                    } else {
                        intent.setAction(Settings.ACTION_WIFI_SETTINGS);
                        if (isIntentAvailable(intent, mBinding.constraintLayout.getContext())) {
                            mBinding.constraintLayout.getContext().startActivity(intent);
                        } else {
                            // Last fallback is started without an availability check; a failure
                            // lands in the catch below.
                            intent.setAction(Settings.ACTION_SETTINGS);
                            mBinding.constraintLayout.getContext().startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } : view -> ToastUtil.showToast(s));
            mBinding.textView.setText(s);
            ensureFloatingView();
            // Chains the next attempt with a delay equal to pingCount seconds, read when this
            // runnable runs, after doPing has already raised it.
            mHandler.postDelayed(this::doPing, pingCount * 1000L);
        });
    }

    /**
     * True when at least one activity resolves the intent with MATCH_DEFAULT_ONLY.
     */
    private static boolean isIntentAvailable(Intent intent, Context context) {
        if (null == intent) return false;
        return context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Builds the wrapper only while none exists, so repeated failures update the same banner
     * instead of stacking new ones.
     */
    private void ensureFloatingView() {
        synchronized (this) {
            if (mFrameLayout != null) return;
            final Context context = mBinding.getRoot().getContext();
            this.mFrameLayout = new FrameLayout(context);
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final int height = ScreenUtils.getStatusBarHeight(context);
            // Places the banner below the status bar plus 77 dp.
            layoutParams.topMargin = height + ScreenUtils.dp2px(77f).intValue();
            mFrameLayout.setLayoutParams(layoutParams);
            // Detaches the binding root from any earlier parent first, since a view can have only
            // one parent.
            if (mBinding.getRoot().getParent() != null && ViewCompat.isAttachedToWindow(mBinding.getRoot())) {
                ((ViewGroup) mBinding.getRoot().getParent()).removeView(mBinding.getRoot());
            }
            mFrameLayout.addView(mBinding.getRoot());
            // Without an attached container the wrapper is built but not shown; a later attach
            // call adds it.
            addViewToWindow(mFrameLayout);
        }
    }

    private void addViewToWindow(View view) {
        final FrameLayout rootView = getContainer();
        if (rootView == null) return;
        rootView.addView(view);
    }

    /**
     * Posted to the main thread; nulling mFrameLayout lets the next failure rebuild the wrapper
     * from scratch.
     */
    private TestNetwork removeView() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (mFrameLayout == null) return;
            if (mFrameLayout.getChildCount() > 0)
                mFrameLayout.removeAllViews();
            if (ViewCompat.isAttachedToWindow(mFrameLayout) && getContainer() != null)
                getContainer().removeView(mFrameLayout);
            mFrameLayout = null;
        });
        return this;
    }


    /**
     * Held weakly so an activity's content frame is not kept alive after the activity is gone.
     */
    private WeakReference<FrameLayout> mContainer;

    public TestNetwork attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    /**
     * Returns the activity's android.R.id.content frame, or null when the activity is null or the
     * lookup fails.
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (null == activity) return null;
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Moves an existing banner into the new container, doing nothing if it is already there; the
     * container is recorded in both branches, and a null container leaves getContainer returning
     * null.
     */
    public TestNetwork attach(FrameLayout container) {
        if (container != null && mFrameLayout != null) {
            if (mFrameLayout.getParent() == container) return this;
            if (mFrameLayout.getParent() != null) ((ViewGroup) mFrameLayout.getParent()).removeView(mFrameLayout);
            mContainer = new WeakReference<>(container);
            container.addView(mFrameLayout);
        } else {
            mContainer = new WeakReference<>(container);
        }

        return this;
    }

    public TestNetwork detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    public TestNetwork detach(FrameLayout container) {
        if (mFrameLayout != null && container != null && ViewCompat.isAttachedToWindow(mFrameLayout)) {
            container.removeView(mFrameLayout);
        }
        // Clears the record only when it is this container, so detaching an older activity after a
        // newer one attached keeps the newer container.
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    /**
     * Null when nothing was attached or the container has been garbage-collected.
     */
    private FrameLayout getContainer() {
        if (mContainer == null) return null;
        return mContainer.get();
    }
}
