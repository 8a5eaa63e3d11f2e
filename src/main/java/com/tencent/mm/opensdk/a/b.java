/*
 * Batches payment-report events and posts them as a URL-encoded form to a fixed HTTPS endpoint,
 * using a pool of two threads. Immediate batches are copied and sent at once by a d task. All
 * other batches collect in E until flush schedules an e task that empties E. Both tasks end in the
 * static a(List), which turns the events into a JSON array, builds the form body and posts it with
 * c. Each step logs its failure and returns null or false instead of throwing.
 */
package com.tencent.mm.opensdk.a;

import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class b implements a {
    /**
     * Pending events shared with e tasks on pool threads; every access to the list is synchronized
     * on the list itself.
     */
    final List<f> E = new ArrayList<>();
    /**
     * Immediate sends and flushes both run on this fixed pool of two threads, so up to two posts
     * can be in flight at once.
     */
    private final ExecutorService D = Executors.newFixedThreadPool(2, new c(this));

    // Reads the response stream to its end, then closes it.
    private static void a(InputStream inputStream) {
        // Reads and discards the body 512 bytes at a time. A read error closes the stream early,
        // and close errors are ignored on either path.
        if (inputStream != null) {
            try {
                byte[] buffer = new byte[512];
                while (inputStream.read(buffer) != -1) {
                }
            } catch (Throwable readError) {
                try {
                    inputStream.close();
                    return;
                } catch (Throwable closeError) {
                    return;
                }
            }
            try {
                inputStream.close();
            } catch (Throwable closeError) {
            }
        }
    }

    /**
     * Shared send path for both tasks: serialize, encode, then post, stopping without a request at
     * the first step that returns null. The post result is not checked, so a failed batch is only
     * logged and never queued again.
     */
    static void a(List<f> events) {
        String eventsJson = b(events);
        if (eventsJson != null) {
            String body = b(eventsJson);
            if (body != null) {
                c(body);
            }
        }
    }

    /**
     * Example: events JSON [{"a":1}] is encoded as %5B%7B%22a%22%3A1%7D%5D, which keeps the form's
     * & and = separators unambiguous.
     */
    private static String b(String eventsJson) {
        try {
            return "keyid=" + URLEncoder.encode("YOUR_KEY_ID", "UTF-8") + "&events=" + URLEncoder.encode(eventsJson, "UTF-8");
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "buildBody fail: " + e.getMessage());
            return null;
        }
    }

    /**
     * Skips null events and events whose b() returns null.
     */
    private static String b(List<f> events) {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < events.size(); i++) {
                f event = events.get(i);
                if (event != null) {
                    JSONObject json = event.b();
                    if (json != null) {
                        array.put(json);
                    }
                }
            }
            // Returning null instead of "[]" means a batch with no usable events never reaches the
            // network.
            if (array.length() == 0) {
                return null;
            }
            return array.toString();
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "buildEventsJson fail: " + e.getMessage());
            return null;
        }
    }

    /**
     * Uses 5-second connect and read timeouts, and counts only a 2xx status as success.
     */
    private static boolean c(String body) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        try {
            connection = (HttpURLConnection) new URL("https://log.wechatpay.cn/mmpayendpointreport/opensdkreport").openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Content-Length comes from the same UTF-8 bytes that are written, so the header
            // matches the body exactly.
            byte[] bytes = body.getBytes("UTF-8");
            connection.setRequestProperty("Content-Length", String.valueOf(bytes.length));
            outputStream = connection.getOutputStream();
            outputStream.write(bytes);
            outputStream.flush();
            int responseCode = connection.getResponseCode();
            boolean success = responseCode >= 200 && responseCode < 300;
            // A non-2xx body arrives on the error stream, so the matching stream is drained.
            // getErrorStream can return null, which a handles.
            a(success ? connection.getInputStream() : connection.getErrorStream());
            if (!success) {
                Log.w("MicroMsg.SDK.PayReport", "report http code=" + responseCode);
            }
            return success;
        } catch (IOException e) {
            Log.w("MicroMsg.SDK.PayReport", "report io ex: " + e.getMessage());
            return false;
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "report ex: " + e.getMessage());
            return false;
        } finally {
            // Cleanup errors are swallowed so they cannot replace the value already chosen for
            // return.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable ignored) {
                }
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public final void a(List<f> events, boolean immediate) {
        // Null or empty input is ignored. Immediate batches are copied, so later changes to the
        // caller's list cannot affect the queued task.
        if (events != null && !events.isEmpty()) {
            try {
                if (immediate) {
                    ArrayList<f> copy = new ArrayList<>(events);
                    this.D.execute(new d(this, copy));
                    return;
                }
                // Queue for the next flush, keeping at most the newest 200 events.
                synchronized (this.E) {
                    this.E.addAll(events);
                    // Removing from index 0 drops the oldest events first. Example: 190 queued
                    // plus 30 new gives 220, and the loop removes the first 20.
                    while (this.E.size() > 200) {
                        this.E.remove(0);
                    }
                }
            } catch (Throwable e) {
                // If the pool rejects the task, the batch is dropped with a warning and the caller
                // never sees an exception.
                Log.w("MicroMsg.SDK.PayReport", "report drop: " + e.getMessage());
            }
        }
    }

    /**
     * Sends nothing itself. The queued e task empties whatever E holds when it runs, which
     * includes events added after this call.
     */
    @Override
    public final void flush() {
        try {
            this.D.execute(new e(this));
        } catch (Throwable e) {
            Log.w("MicroMsg.SDK.PayReport", "flush drop: " + e.getMessage());
        }
    }
}
