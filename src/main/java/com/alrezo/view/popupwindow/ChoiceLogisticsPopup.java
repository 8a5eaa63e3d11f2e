package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.adapter.LogisticsListAdater;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.LogisticsListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom sheet that loads the logistics list from the server and, on tap, posts the chosen entry
 * over EventBus and closes itself.
 */
public class ChoiceLogisticsPopup extends PopupWindow {
    /**
     * Null until the list request succeeds; the grid has no adapter before then, so no item click
     * can reach it earlier.
     */
    LogisticsListAdater mAdapter;

    GridView mgGrid;
    private TextView txtTitle;
    private RelativeLayout titleBack;
    private RelativeLayout titleRight;

    /**
     * The list is requested at construction, so each new instance triggers one network call.
     */
    public ChoiceLogisticsPopup(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choice_ligistics, null);
        mgGrid = view.findViewById(R.id.choice_grid);
        mgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes the adapter set in onResponse, so items are always
                // LogisticsListBean.Content.
                LogisticsListBean.Content content= (LogisticsListBean.Content) mAdapter.getItem(i);
                // Receivers tell this event apart by the "logistics" prefix and read key and value
                // as the second and third comma-separated fields.
                EventBus.getDefault().post(new FirstEvent("logistics,"+content.wuLiuKey+","+content.wuLiuValue));
                dismiss();

            }
        });

        // The request is asynchronous; the content view is set right after, and the grid fills
        // once the response arrives.
        initData(context);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take touches and the back key; together with the non-null
        // background it also dismisses on outside touch.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }

    private void initData(final Context context) {
        Map<String, String> map = new HashMap<>();
        // A missing stored user ID is sent as "0".
        map.put("userID", "" + PreferenceUtils.getPrefInt(context, "userID", 0));
        NetWorkUtils.post()
                .url(Constants.BASE_URL+"other/getWuLiuList.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LLog.e("onError",e.getMessage());
                        // The failure message is shown to the user as-is; the grid stays empty.
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LLog.e("onResponse",response);
                        // Only a response that GsonUtils.isJson accepts with 0 is parsed; any
                        // other response leaves the grid empty without notice.
                        if (GsonUtils.isJson(response)==0) {
                            Gson gson = new Gson();
                            LogisticsListBean bean = gson.fromJson(response, new TypeToken<LogisticsListBean>() {
                            }.getType());
                            // A new adapter per response replaces any earlier one.
                            mAdapter = new LogisticsListAdater(context);
                            mAdapter.addItem(bean.content);
                            mgGrid.setAdapter(mAdapter);

                        }
                    }
                });
    }

}
