/*
 * Keeps a list of Flutter MethodChannel results for each method name, so native work that finishes
 * later can answer all of them at once. addPendingResult adds another waiting result under the
 * call's method name. setPendingResult discards any list already stored and starts a new one
 * holding only the given result. methodSuccess and clearPendingResultWithError answer every stored
 * result for a method, then remove that method's entry. onDestroy empties the map without
 * answering anything.
 */
package com.alrezo.tornado.flutter.flutterchannel;

import com.alrezo.tornado.ui.base.flutter.BaseFlutterActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseNativeChannelActivity extends BaseFlutterActivity {

    private static final String TAG = BaseNativeChannelActivity.class.getSimpleName();

    /**
     * Keyed by MethodCall.method; an entry is created only with at least one result and is removed
     * once its results are answered.
     */
    protected HashMap<String, List<MethodChannel.Result>> mResultHashMap = new HashMap<>();


    protected void methodSuccess(String method, String content) {
        if (mResultHashMap.get(method) != null) {
            for (MethodChannel.Result result : mResultHashMap.get(method)) {
                result.success(content);
            }
            // Removing the entry after replying stops a later call for the same method from
            // answering these results a second time.
            clearPendingResult(method);
        }
    }

    private void clearPendingResult(String method) {
        mResultHashMap.remove(method);
    }

    protected void clearPendingResultWithError(String method, String errorCode, String errorMessage) {
      if (mResultHashMap.get(method) != null) {
        for (MethodChannel.Result result : mResultHashMap.get(method)) {
          result.error(errorCode, errorMessage, null);
        }
        clearPendingResult(method);
      }
    }

    protected void addPendingResult(MethodCall call, MethodChannel.Result result) {
        if (mResultHashMap.get(call.method) == null) {
            mResultHashMap.put(call.method, new ArrayList<>());
        }
        mResultHashMap.get(call.method).add(result);
    }

    protected boolean setPendingResult(MethodCall call, MethodChannel.Result result) {
        // The returned flag tells the caller whether an earlier list existed; that list is dropped
        // here, not answered.
        boolean alreadySet = mResultHashMap.get(call.method) != null;
        if (alreadySet) {
            mResultHashMap.remove(call.method);
        }
        mResultHashMap.put(call.method, new ArrayList<>());
        mResultHashMap.get(call.method).add(result);
        return alreadySet;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mResultHashMap.clear();
    }
}
