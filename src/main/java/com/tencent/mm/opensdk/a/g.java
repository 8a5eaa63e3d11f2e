/*
 * Tracks one payment request per thread and turns its lifecycle into report events for the emitter
 * b. a(Context, String, BaseReq) starts a trace in the ThreadLocal aj for reported request types
 * and sends a pay_start event at once. Launch-step methods then queue pay_launch events against
 * that trace, and the success and failure methods flush and remove it. Responses go through
 * a(Context, ..., errCode, errStr) to i.a and end in access$61100, which emits a pair of pay_resp
 * events. Device fields are read lazily and cached in volatile statics.
 */
package com.tencent.mm.opensdk.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class g {
    /**
     * Master switch: while false, c() returns null and the request and response entry points
     * return early, so no event is sent.
     */
    private static volatile boolean ac = true;
    /**
     * Created once by c() using double-checked locking on ae; volatile makes the finished instance
     * visible to other threads.
     */
    private static volatile com.tencent.mm.opensdk.a.a ad;
    private static volatile String af;
    private static volatile String ag;
    /**
     * 0 means the SDK level has not been read yet.
     */
    private static volatile int ah;
    /**
     * Null until b(Context) runs with a Context, so events built before then carry a null L.
     */
    private static volatile String ai;
    private static final Object ae = new Object();
    /**
     * The trace is per thread, so launch-step calls find it only on the thread that sent the
     * request.
     */
    private static final ThreadLocal<a> aj = new ThreadLocal<>();

    /**
     * J is a random UUID shared by every event of one request, aq is the wall-clock start, ar is
     * the elapsedRealtime start used for durations, and as records whether the launch start event
     * was already emitted.
     */
    private static final class a {
        String J;
        String Q;
        String appId;
        long aq;
        long ar;
        boolean as;
        String partnerId;
        String prepayId;

        private a() {
        }
    }

    /**
     * Uses the monotonic clock so wall-clock changes cannot skew durations; a negative result is
     * clamped to 0.
     */
    private static long a(a trace) {
        long elapsed = SystemClock.elapsedRealtime() - trace.ar;
        return elapsed >= 0 ? elapsed : 0L;
    }

    /**
     * Builds an event without a trace, for the response path; the caller fills in partnerId
     * afterwards.
     */
    static f a(String appId, String scene, String prepayId, String traceId) {
        f event = new f();
        event.H = "android";
        event.I = "opensdk";
        event.J = traceId;
        event.appId = appId;
        event.prepayId = prepayId;
        event.Q = scene;
        event.P = System.currentTimeMillis();
        event.K = e();
        event.L = ai;
        event.M = f();
        event.N = g();
        return event;
    }

    /**
     * If the trace has a prepayId, passes its id, trace id, start time and partnerId to i.a, then
     * flushes. The trace stays in place for later launch steps.
     */
    public static void a(Context context) {
        try {
            a trace = aj.get();
            if (trace == null) {
                return;
            }
            if (trace.prepayId != null && trace.prepayId.length() > 0) {
                i.a(context, trace.prepayId, trace.J, trace.aq, trace.partnerId);
            }
            d();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onBeforePayLaunch ex: " + e.getMessage());
        }
    }

    public static void a(Context context, String appId, BaseReq req) {
        try {
            if (ac && req != null) {
                int type = req.getType();
                String scene;
                // Only types 5 and 27 are reported; any other type clears a leftover trace on this
                // thread and returns.
                if (type == 5) {
                    scene = "pay";
                } else if (type == 27) {
                    scene = "jointpay";
                } else {
                    scene = null;
                }
                if (scene == null) {
                    aj.remove();
                    return;
                }
                // Caches the version first so the start event's L field is filled.
                b(context);
                a trace = new a();
                trace.J = UUID.randomUUID().toString();
                trace.appId = appId;
                trace.Q = scene;
                trace.aq = System.currentTimeMillis();
                trace.ar = SystemClock.elapsedRealtime();
                // Only a PayReq supplies prepayId and partnerId. For other types both stay null,
                // and the later i.a calls are skipped.
                if (req instanceof PayReq) {
                    PayReq payReq = (PayReq) req;
                    trace.prepayId = payReq.prepayId;
                    trace.partnerId = payReq.partnerId;
                }
                aj.set(trace);
                f event = b(trace);
                event.R = "pay_start";
                event.S = "start";
                event.T = "start";
                List<f> events = new ArrayList<>(1);
                events.add(event);
                // The start event bypasses the queue and is sent immediately.
                b(events, true);
            }
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onSendReqEnter ex: " + e.getMessage());
        }
    }

    public static void a(Context context, String appId, String scene, String prepayId, int errCode, String errStr) {
        try {
            if (!ac) {
                return;
            }
            // Emission happens later in access$61100, through the h object given to i.a.
            i.a(context, prepayId, new h(context, appId, scene, prepayId, errCode, errStr));
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onPayResp ex: " + e.getMessage());
        }
    }

    /**
     * Emits a start event and a resp_received event for one response. A null session or empty
     * trace id gets a fresh UUID, so the two events still share an id.
     */
    static void access$61100(Context context, String appId, String scene, String prepayId, int errCode, String errStr, i.b session) {
        try {
            b(context);
            String traceId = session != null ? session.J : null;
            long startTime = session != null ? session.aq : 0L;
            if (traceId == null || traceId.length() <= 0) {
                traceId = UUID.randomUUID().toString();
            }
            f startEvent = a(appId, scene, prepayId, traceId);
            startEvent.partnerId = session != null ? session.partnerId : null;
            startEvent.R = "pay_resp";
            startEvent.S = "start";
            startEvent.T = "start";
            f respEvent = a(appId, scene, prepayId, traceId);
            respEvent.partnerId = session != null ? session.partnerId : null;
            respEvent.R = "pay_resp";
            respEvent.S = "resp_received";
            respEvent.Z = errCode;
            // errCode 0 maps to success, -2 maps to cancel, and any other value maps to fail with
            // fixed reason codes.
            if (errCode == 0) {
                respEvent.T = "success";
                respEvent.result = "success";
            } else if (errCode == -2) {
                respEvent.T = "cancel";
                respEvent.result = "cancel";
                respEvent.V = "user_cancel";
            } else {
                respEvent.T = "fail";
                respEvent.result = "fail";
                respEvent.V = "resp_fail";
                respEvent.U = "callback_rejected";
            }
            // Uses wall-clock times and is set only when the start is known and the difference is
            // not negative. Example: a start of 1000 and a response at 4500 give W = 3500 with X
            // "e2e".
            if (startTime > 0L) {
                long duration = respEvent.P - startTime;
                if (duration >= 0L) {
                    respEvent.W = duration;
                    respEvent.X = "e2e";
                }
            }
            if (errStr != null && errStr.length() > 0) {
                JSONObject extra = new JSONObject();
                // Example: a 300-character message keeps its first 128 characters.
                extra.putOpt("err_str", errStr.length() > 128 ? errStr.substring(0, 128) : errStr);
                respEvent.ab = extra;
            }
            List<f> events = new ArrayList<>(2);
            events.add(startEvent);
            events.add(respEvent);
            // The pair is queued rather than sent, and d() right after sends it together with
            // anything else pending.
            b(events, false);
            d();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "buildAndEmitPayResp ex: " + e.getMessage());
        }
    }

    public static void a(Context context, String step, String info, String reason, String detail) {
        a(context, step, info, reason, detail, true);
    }

    /**
     * Ends the trace with a fail event and a flush. The finally block removes the trace even if
     * building the event throws. With notifySession set and a non-empty prepayId, the prepayId and
     * trace id are passed to i.a.
     */
    private static void a(Context context, String step, String info, String reason, String detail, boolean notifySession) {
        try {
            a trace = aj.get();
            if (trace == null) {
                return;
            }
            f event = b(trace);
            event.R = "pay_launch";
            event.S = step;
            event.T = "fail";
            event.Y = info;
            event.V = reason;
            event.U = detail;
            event.W = a(trace);
            event.X = "launch";
            a(trace, event);
            d();
            if (notifySession && trace.prepayId != null && trace.prepayId.length() > 0) {
                i.a(context, trace.prepayId, trace.J);
            }
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onLaunchFail ex: " + e.getMessage());
        } finally {
            aj.remove();
        }
    }

    // Emits the launch start event once per trace before the given event.
    private static void a(a trace, f event) {
        List<f> events = new ArrayList<>(2);
        // The flag lives on the trace, so later steps of the same request send only their own
        // event. Both batches are queued rather than sent immediately.
        if (!trace.as) {
            trace.as = true;
            f startEvent = b(trace);
            startEvent.R = "pay_launch";
            startEvent.S = "start";
            startEvent.T = "start";
            events.add(startEvent);
        }
        events.add(event);
        b(events, false);
    }

    /**
     * Ends the trace with a success event and a flush; finally removes the trace whatever happens.
     */
    public static void a(String step, String info) {
        try {
            a trace = aj.get();
            if (trace == null) {
                return;
            }
            f event = b(trace);
            event.R = "pay_launch";
            event.S = step;
            event.T = "success";
            event.Y = info;
            event.W = a(trace);
            event.X = "launch";
            a(trace, event);
            d();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onLaunchSuccess ex: " + e.getMessage());
        } finally {
            aj.remove();
        }
    }

    /**
     * Same failure path, without a Context and without the i.a call.
     */
    public static void a(String step, String reason, String detail) {
        a(null, step, null, reason, detail, false);
    }

    /**
     * Records an intermediate step; it neither ends the trace nor flushes, so the events wait for
     * the next flush.
     */
    public static void a(String step, String status, JSONObject extra) {
        try {
            a trace = aj.get();
            if (trace == null) {
                return;
            }
            f event = b(trace);
            event.R = "pay_launch";
            event.S = step;
            event.T = e(status);
            if (extra != null) {
                event.ab = extra;
            }
            a(trace, event);
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "onStep ex: " + e.getMessage());
        }
    }

    /**
     * Same fields as the three-argument builder, but taken from the trace, including partnerId; P
     * is stamped at build time, so each event has its own time.
     */
    private static f b(a trace) {
        f event = new f();
        event.H = "android";
        event.I = "opensdk";
        event.J = trace.J;
        event.appId = trace.appId;
        event.prepayId = trace.prepayId;
        event.partnerId = trace.partnerId;
        event.Q = trace.Q;
        event.P = System.currentTimeMillis();
        event.K = e();
        event.L = ai;
        event.M = f();
        event.N = g();
        return event;
    }

    /**
     * Looks up the version only once: after the first call with a Context, ai is non-null, or
     * empty if the package is missing or the lookup throws.
     */
    private static void b(Context context) {
        if (ai == null && context != null) {
            String version = "";
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo("com.tencent.mm", 0);
                    version = (packageInfo == null || packageInfo.versionName == null) ? "" : packageInfo.versionName;
                }
            } catch (Throwable ignored) {
            }
            ai = version;
        }
    }

    /**
     * Does nothing when reporting is off or the list is empty; sink errors are logged, not
     * rethrown.
     */
    static void b(List<f> events, boolean immediate) {
        com.tencent.mm.opensdk.a.a sink = c();
        if (sink == null || events.isEmpty()) {
            return;
        }
        try {
            sink.a(events, immediate);
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "emit ex: " + e.getMessage());
        }
    }

    // Lazily creates the shared emitter; returns null when reporting is disabled.
    private static com.tencent.mm.opensdk.a.a c() {
        if (!ac) {
            return null;
        }
        // The volatile is read once outside the lock so the common path takes no lock. The second
        // check inside the lock stops two threads from each creating an emitter.
        com.tencent.mm.opensdk.a.a sink = ad;
        if (sink == null) {
            synchronized (ae) {
                if (ad == null) {
                    ad = new b();
                }
                sink = ad;
            }
        }
        return sink;
    }

    /**
     * Drops this thread's trace without emitting anything.
     */
    public static void clear() {
        aj.remove();
    }

    /**
     * Asks the emitter to flush; does nothing while reporting is off.
     */
    static void d() {
        com.tencent.mm.opensdk.a.a sink = c();
        if (sink == null) {
            return;
        }
        try {
            sink.flush();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "flush ex: " + e.getMessage());
        }
    }

    /**
     * A passing step with no extra data; e("pass") records it as "info".
     */
    public static void d(String step) {
        a(step, "pass", (JSONObject) null);
    }

    /**
     * Every thread that races here writes the same constant, so the unsynchronized cache always
     * ends up with one value.
     */
    private static String e() {
        String version = af;
        if (version == null) {
            version = "android 6.8.40";
            af = "android 6.8.40";
        }
        return version;
    }

    /**
     * "fail" and "degrade" pass through unchanged; anything else, including null, becomes "info".
     */
    private static String e(String status) {
        return "fail".equals(status) ? "fail" : "degrade".equals(status) ? "degrade" : "info";
    }

    /**
     * Falls back to an empty string if reading RELEASE throws.
     */
    private static String f() {
        String release = ag;
        if (release == null) {
            release = "";
            try {
                release = Build.VERSION.RELEASE;
            } catch (Throwable ignored) {
            }
            ag = release;
        }
        return release;
    }

    /**
     * If reading SDK_INT throws, -1 is cached, which is non-zero, so the read is not retried.
     */
    private static int g() {
        int sdkInt = ah;
        if (sdkInt == 0) {
            sdkInt = -1;
            try {
                sdkInt = Build.VERSION.SDK_INT;
            } catch (Throwable ignored) {
            }
            ah = sdkInt;
        }
        return sdkInt;
    }
}
