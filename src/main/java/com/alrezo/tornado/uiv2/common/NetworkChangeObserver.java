/*
 * Tracks which transport the active network uses and publishes it as an integer through LiveData
 * held in a ViewModel scoped to an activity or fragment. It also offers two static helpers, one
 * for the current Wi-Fi SSID and one for the first IPv4 gateway in the routing table. The
 * constructor registers a broadcast receiver on the owner's context, and each connectivity
 * broadcast recomputes the transport and writes it into the shared ViewModel. onDestroy detaches
 * from the lifecycle and unregisters the receiver, but it runs only if this object has been added
 * to the owner's lifecycle.
 */
package com.alrezo.tornado.uiv2.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.stealthcopter.networktools.IPTools;

import java.io.BufferedReader;
import java.io.InputStreamReader;

//////原生网络监听方式
public class NetworkChangeObserver implements DefaultLifecycleObserver {

    /**
     * Set in the constructor and cleared by onDestroy, so the null check there makes a second
     * destroy call a no-op.
     */
    private BroadcastReceiver mBroadcastReceiver;

    public NetworkChangeObserver(LifecycleOwner owner) {
        initReceiver(owner);
    }
    /**
     * The owner must be an Activity, or a Fragment attached to a context, or a RuntimeException is
     * thrown; it must also be a ViewModelStoreOwner or the cast below throws ClassCastException.
     */
    private void initReceiver(LifecycleOwner owner) {
        Context context = null;
        if (owner instanceof Activity) {
            context = ((Activity) owner).getBaseContext();
        }
        if (owner instanceof Fragment) {
            context = ((Fragment) owner).getContext();
        }
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        // Scoped to the owner, so any code asking the same owner's provider for NetworkViewModel
        // gets this instance and sees the values written by the receiver.
        NetworkViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner)owner).get(NetworkViewModel.class);
        IntentFilter filter = new IntentFilter();
        // The receiver reacts only to CONNECTIVITY_ACTION; broadcasts for the other actions
        // registered here arrive but leave the value unchanged.
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A receiver registered without a Handler runs on the main thread, which is why
                // setValue can be used rather than postValue.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities != null) {
                            // The checks run in a fixed priority, so a network reporting both
                            // cellular and VPN transports publishes TRANSPORT_CELLULAR, and VPN is
                            // reported only when none of the four transports before it is present.
                            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_CELLULAR);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_WIFI);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_BLUETOOTH);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_ETHERNET);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_VPN);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_WIFI_AWARE);
                            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)) {
                                viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_LOWPAN);
                            } else {
                                // -1 means a network is active but none of the listed transports
                                // matched; null (below) means there is no active network to
                                // inspect.
                                viewModel.transportType.setValue(-1);
                            }
                        } else {
                            viewModel.transportType.setValue(null);
                        }
                    } else {
                        // Before Android Q the legacy network type is translated into the matching
                        // NetworkCapabilities constant, so observers receive the same values on
                        // every version.
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            //网络可用时将旧的网络类型映射为对应的传输类型
                            if (activeNetworkInfo.isAvailable()) {
                                switch (activeNetworkInfo.getType()) {
                                    case ConnectivityManager.TYPE_WIFI:
                                        viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_WIFI);
                                        break;
                                    case ConnectivityManager.TYPE_ETHERNET:
                                        viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_ETHERNET);
                                        break;
                                    case ConnectivityManager.TYPE_BLUETOOTH:
                                        viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_BLUETOOTH);
                                        break;
                                    case ConnectivityManager.TYPE_MOBILE:
                                        viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_CELLULAR);
                                        break;
                                    case ConnectivityManager.TYPE_VPN:
                                        viewModel.transportType.setValue(NetworkCapabilities.TRANSPORT_VPN);
                                        break;
                                    default:
                                        viewModel.transportType.setValue(-1);
                                        break;
                                }
                            } else {
                                // Connected but not available also yields -1, not null.
                                viewModel.transportType.setValue(-1);
                            }
                        } else {
                            viewModel.transportType.setValue(null);
                        }
                    }
                }
            }
        };
        context.registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Removing the observer first means this object is not called back again, even if the
        // early return below is taken.
        owner.getLifecycle().removeObserver(this);

        if (mBroadcastReceiver == null) {
            return;
        }
        // Unregisters from the Activity itself, or from the fragment's current context, which must
        // still be attached at destroy time.
        if (owner instanceof Activity) {
            ((Activity) owner).unregisterReceiver(mBroadcastReceiver);
        }
        if (owner instanceof Fragment) {
            ((Fragment) owner).getContext().unregisterReceiver(mBroadcastReceiver);
        }
        mBroadcastReceiver = null;
    }

    /**
     * ViewModel for 网络状态监听
     */
    public static class NetworkViewModel extends ViewModel {
        /**
         * Holds a NetworkCapabilities.TRANSPORT_* constant, -1 for an unrecognised or unavailable
         * network, or null when there is no active network.
         */
        public final MutableLiveData<Integer> transportType = new MutableLiveData<>();
    }

    public static String getConnectWifiSsid(Context context) {
        if (context == null) {
            return null;
        }
        @SuppressLint("WifiManagerLeak") WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Android wraps the SSID in double quotes, so "\"Cafe\"" becomes Cafe. Concatenating with
        // "" turns a null SSID into the text null rather than throwing.
        return ("" + wifiManager.getConnectionInfo().getSSID()).replaceAll("\\\"", "");
    }

    //--------------------网关读取,从路由表中取第一个IPv4地址--------------------
    public static String getGateWay() throws Exception {
        BufferedReader bufferedReader = null;
        String wifiGateAddr = null;
        try {
            // Reads the kernel routing table through the ip command and scans its output line by
            // line.
            @SuppressLint("DefaultLocale") Process process = Runtime.getRuntime().exec("ip route list table 0");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = bufferedReader.readLine();
            while (line != null && wifiGateAddr == null) {
                wifiGateAddr = line.trim().split("\\s+")[2];
                if (IPTools.isIPv4Address(wifiGateAddr)) {
                    break;
                }
                wifiGateAddr = null;
                line = bufferedReader.readLine();
            }
            // The output is closed before waitFor, so the method does not wait on unread output.
            bufferedReader.close();
            process.waitFor();
        } catch (Exception ex) {
            // Any failure, including a line with fewer than three tokens, is printed and not
            // rethrown. The method then returns whatever address it had found so far, which is
            // usually null.
            ex.printStackTrace();
        }
        return wifiGateAddr;
    }
}
