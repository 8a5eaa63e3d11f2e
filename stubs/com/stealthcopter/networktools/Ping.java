// Stand-in for AndroidNetworkTools (com.stealthcopter.networktools, not served): pings a host with InetAddress.isReachable (a few
// times on a background thread, or once when asked to wait).
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {
    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);

        void onError(Exception e);
    }

    private final String address;
    private int timeOutMillis = 1000;
    private int times = 1;
    private volatile boolean cancelled;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        this.times = times;
        return this;
    }

    public void cancel() {
        cancelled = true;
    }

    private PingResult pingOnce(InetAddress ia) {
        PingResult result = new PingResult(ia);
        long start = System.nanoTime();
        try {
            result.isReachable = ia.isReachable(timeOutMillis);
        } catch (IOException e) {
            result.error = e.getMessage();
        }
        result.timeTaken = (System.nanoTime() - start) / 1e6f;
        result.fullString = ia.getHostAddress() + (result.isReachable ? " reachable in " + result.timeTaken + " ms"
                : " unreachable");
        return result;
    }

    /** Pings once and waits for the answer. */
    public PingResult doPing() throws UnknownHostException {
        return pingOnce(InetAddress.getByName(address));
    }

    /** Pings the set number of times on a background thread, reporting each result and the summary. */
    public Ping doPing(final PingListener listener) {
        new Thread(() -> {
            try {
                InetAddress ia = InetAddress.getByName(address);
                int lost = 0, sent = 0;
                for (int i = 0; (times == 0 || i < times) && !cancelled; i++) {
                    PingResult result = pingOnce(ia);
                    sent++;
                    if (!result.isReachable) lost++;
                    listener.onResult(result);
                }
                listener.onFinished(new PingStats(sent, lost));
            } catch (UnknownHostException e) {
                listener.onError(e);
            }
        }, "ping").start();
        return this;
    }
}
