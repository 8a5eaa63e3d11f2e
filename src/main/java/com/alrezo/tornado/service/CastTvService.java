/*
 * Android bound service that wraps the Lelink source SDK. onCreate binds the SDK, and the bind
 * callback registers one SDK listener each for device browsing, connection and playback. Each SDK
 * listener fans every event out to the matching Vector of app listeners, which clients fill and
 * empty through the add and delete methods after getting the service from MyBinder. startBrowse
 * and stopBrowse drive discovery and record the request in mIsStart, so a scan asked for before
 * the bind callback is started again once listeners exist. onDestroy stops scanning, drops all
 * listeners and unbinds the SDK.
 */
package com.alrezo.tornado.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.alrezo.tornado.utils.LLog;

import java.util.List;
import java.util.Vector;

/**
 * Service到TV的service, 封装了乐播相关api
 */
public class CastTvService extends Service {

    /**
     * Registered app listeners per event kind. Vector makes add, remove and contains synchronized,
     * and the add methods keep each entry unique.
     */
    private final Vector<BrowseListener> mBrowseListeners = new Vector<>();
    private final Vector<ConnectListener> mConnectListeners = new Vector<>();
    private final Vector<LelinkPlayerListener> mLelinkPlayerListeners = new Vector<>();
    public static final String TAG = CastTvService.class.getSimpleName();

    /**
     * Last browse result list delivered with type 1, kept static so it can be read without a
     * service reference. It is replaced wholesale on each such callback, never merged, and stays
     * null until the first one arrives.
     */
    public static List<LelinkServiceInfo> sLelinkServiceInfos;
    /**
     * Device remembered by callers through setLastLelinkServiceInfo; the service itself only
     * stores and returns it.
     */
    private LelinkServiceInfo mLastLelinkServiceInfo;
    /**
     * True after startBrowse and false after stopBrowse. addListener reads it to restart a scan
     * that was requested before the SDK bind finished.
     */
    private boolean mIsStart;
    private final IBinder binder = new MyBinder();

    public static Intent newIntent(Context context) {
        return new Intent(context, CastTvService.class);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            LelinkSourceSDK.getInstance().setDebugMode(false);
            // Binding completes asynchronously, and the callback registers listeners whatever
            // isSuccess is, so a failed bind only shows in the log. If bindSdk throws, the
            // exception is printed and no SDK listener is ever set, so no events reach app
            // listeners.
            LelinkSourceSDK.getInstance().bindSdk(this, "YOUR_LELINK_APP_ID", "YOUR_LELINK_APP_SECRET", isSuccess -> {
                LLog.d(TAG, "LelinkSourceSDK bindSdk " + isSuccess);
                // 注册到乐播sdk
                addListener();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs the SDK-side listeners that relay events. Because it runs from the bind callback,
     * SDK events only start flowing after binding.
     */
    private void addListener() {

        LelinkSourceSDK.getInstance().setBrowseResultListener(new IBrowseListener() {
            @Override
            public void onBrowse(int type, List<LelinkServiceInfo> infos) {
                // Only type 1 updates the cached list; every type, including others, is still
                // forwarded below.
                if (type == 1) {
                    sLelinkServiceInfos = infos;
                }
                //分发收到的消息
                for (IBrowseListener listener : mBrowseListeners.toArray(new BrowseListener[0])) {
                    // The loop runs over a copied array, so a listener that adds or removes browse
                    // listeners from inside onBrowse does not disturb it.
                    listener.onBrowse(type, infos);
                }
            }
        });

        LelinkSourceSDK.getInstance().setConnectListener(new IConnectListener() {
            @Override
            public void onConnect(LelinkServiceInfo info, int code) {
                //分发收到的消息
                for (IConnectListener listener : mConnectListeners) {
                    // Connection events go to each ConnectListener in registration order, on the
                    // same thread the SDK used to call in; there is no thread switch here.
                    listener.onConnect(info, code);
                }
            }

            @Override
            public void onDisconnect(LelinkServiceInfo lelinkServiceInfo,
                                     int state, int extra) {
                //分发收到的消息
                for (IConnectListener listener : mConnectListeners) {
                    listener.onDisconnect(lelinkServiceInfo, state, extra);
                }
            }
        });

        // Every playback callback is forwarded unchanged, with the same arguments, to each
        // registered player listener in order; nothing is filtered or cached.
        LelinkSourceSDK.getInstance().setPlayListener(new ILelinkPlayerListener() {
            @Override
            public void onLoading() {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onLoading();
                }
            }

            @Override
            public void onStart() {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onStart();
                }
            }

            @Override
            public void onPause() {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onPause();
                }
            }

            @Override
            public void onCompletion() {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onCompletion();
                }
            }

            @Override
            public void onStop() {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onStop();
                }
            }

            @Override
            public void onSeekComplete(int position) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onSeekComplete(position);
                }
            }

            @Override
            public void onInfo(int what, int extra) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onInfo(what, extra);
                }
            }

            @Override
            public void onInfo(int type, String s) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onInfo(type, s);
                }
            }

            @Override
            public void onError(int what, int extra) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onError(what, extra);
                }
            }

            @Override
            public void onVolumeChanged(float v) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onVolumeChanged(v);
                }
            }

            @Override
            public void onPositionUpdate(long duration, long position) {
                //分发收到的消息
                for (ILelinkPlayerListener listener : mLelinkPlayerListeners) {
                    listener.onPositionUpdate(duration, position);
                }
            }
        });

        // If startBrowse ran before binding finished, scan again now that results have a listener
        // to reach.
        if (mIsStart) {
            startBrowse();
        }
    }

    @Override
    public ComponentName startService(Intent service) {
        // Calling startService on this service object always throws; clients are meant to reach it
        // through bindService and MyBinder.
        throw new UnsupportedOperationException("please use bindService() replace");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind returns the same MyBinder instance created with the service.
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Scanning stops before listeners are cleared and the SDK is unbound. The static device
        // list and the remembered device are left untouched.
        stopBrowse();
        mBrowseListeners.clear();
        mConnectListeners.clear();
        mLelinkPlayerListeners.clear();
        LelinkSourceSDK.getInstance().unBindSdk();
    }

    /**
     * 开始扫描
     */
    public void startBrowse() {
        // The flag is set first so that addListener sees it if the bind callback runs later.
        mIsStart = true;
        LelinkSourceSDK.getInstance().startBrowse();
    }

    /**
     * 停止扫描
     */
    public void stopBrowse() {
        // The flag is cleared so a later bind callback does not restart scanning.
        mIsStart = false;
        LelinkSourceSDK.getInstance().stopBrowse();
    }

    /**
     * 返回最后记录的设备
     *
     * @return 设备的引用
     */
    public LelinkServiceInfo getLastLelinkServiceInfo() {
        return mLastLelinkServiceInfo;
    }

    /**
     * 设置最后记录的设备
     *
     * @param lelinkServiceInfo 设备的引用
     */
    public void setLastLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        mLastLelinkServiceInfo = lelinkServiceInfo;
    }

    /**
     * 设置搜索监听
     */
    public void addBrowseListener(BrowseListener listener) {
        // Null is ignored, and a listener already registered (by equals) is not added again, so
        // each one receives each event once.
        if (listener == null) {
            return;
        }
        if (!mBrowseListeners.contains(listener)) {
            mBrowseListeners.add(listener);
        }
    }

    public void deleteBrowseListener(BrowseListener listener) {
        // Removing null or an unregistered listener leaves the list unchanged.
        mBrowseListeners.remove(listener);
    }

    /**
     * 设置连接监听
     */
    public void addConnectListener(ConnectListener listener) {
        if (listener == null) {
            return;
        }
        if (!mConnectListeners.contains(listener)) {
            mConnectListeners.add(listener);
        }
    }

    public void deleteConnectListener(ConnectListener listener) {
        mConnectListeners.remove(listener);
    }

    /**
     * 设置播放监听
     */
    public void addLelinkPlayerListener(LelinkPlayerListener listener) {
        if (listener == null) {
            return;
        }
        if (!mLelinkPlayerListeners.contains(listener)) {
            mLelinkPlayerListeners.add(listener);
        }
    }

    public void deleteLelinkPlayerListener(LelinkPlayerListener listener) {
        mLelinkPlayerListeners.remove(listener);
    }

    /**
     * No-op adapter for browse events, so callers override only what they need; subclasses are
     * registered with addBrowseListener.
     */
    public static class BrowseListener implements IBrowseListener {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {

        }
    }

    /**
     * No-op adapter for connect and disconnect events, registered with addConnectListener.
     */
    public static class ConnectListener implements IConnectListener {

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int extra) {

        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {

        }
    }

    /**
     * No-op adapter for all playback callbacks. onPositionUpdate receives duration and position
     * exactly as the SDK passes them.
     */
    public static class LelinkPlayerListener implements ILelinkPlayerListener {

        @Override
        public void onLoading() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onCompletion() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onSeekComplete(int position) {

        }

        @Override
        public void onInfo(int what, int extra) {

        }

        @Override
        public void onInfo(int i, String s) {

        }

        @Override
        public void onError(int what, int extra) {

        }

        @Override
        public void onVolumeChanged(float v) {

        }

        @Override
        public void onPositionUpdate(long duration, long position) {

        }
    }

    /**
     * Binder returned from onBind. Its get method hands out the service instance itself, so a
     * bound client calls the service's methods directly.
     */
    public class MyBinder extends Binder {
        public CastTvService get() {
            return CastTvService.this;
        }
    }
}
