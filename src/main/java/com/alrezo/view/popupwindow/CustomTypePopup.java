/*
 * Bottom-sliding popup with an add button and, when type is 1, a request for the merchant's custom
 * categories. The constructor inflates the layout and wires the add button to initAuth with the
 * constructor's context. It starts initData before the window is configured, then sets full width,
 * content height, focus and a bottom animation. initData runs asynchronously, so its callbacks can
 * arrive after the popup has been shown or dismissed.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alrezo.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 自定义分类
 */
public class CustomTypePopup extends PopupWindow {

    public CustomTypePopup(final Context context, int type) {

        View view = LayoutInflater.from(context).inflate(R.layout.custom_type_popup, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);

        // The listener captures the constructor's context, so initAuth gets the same context that
        // inflated the layout.
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initAuth(context);
            }
        });

        // Only type 1 triggers the category request; any other value builds the popup with no
        // network traffic.
        if (type == 1) {
            initData();
        }

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(50000000);
        // A non-null background drawable lets touches outside the focusable popup dismiss it on
        // older Android versions.
        setBackgroundDrawable(dw);
    }

    private void initData(){
        Map<String, String> map = new HashMap<>();
        // merchantID is read from preferences, defaults to 0 when never stored, and is sent as a
        // decimal string.
        map.put("merchantID",    String.valueOf(PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0)));
        map.put("parent", "0");
        ((NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "goods/getMType.do")).params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq", response + "::::::获取自定义分类");
                // The response is logged first, then tested with GsonUtils.isJson; a result of 0
                // selects the inner branch.
                if (GsonUtils.isJson(response) == 0) {

                }
            }
        });
    }

    private void initAuth(Context context){

    }

}
