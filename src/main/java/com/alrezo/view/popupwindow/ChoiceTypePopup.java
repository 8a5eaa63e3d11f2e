/*
 * Shows a full-width bottom popup with a grid of goods categories fetched from the server, and
 * reports the tapped category through EventBus. The type argument picks both the request and the
 * event tag: 0 loads from getGoodsTypeByParent through initData, and 1 loads from
 * getGoodsMTypeByParent through initCustomData along with the user id. The parent value is sent as
 * the request filter, and on a click it decides whether the event marks a top-level ("0") or a
 * child choice. The adapter is created only in the network callback, so the grid stays empty until
 * a reply passes the parse check.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.adapter.ChoiceTypeAdater;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.LogisticsListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChoiceTypePopup extends PopupWindow {
    /**
     * Assigned in either onResponse; null until the first reply that passes the parse check.
     */
    ChoiceTypeAdater mAdapter;

    GridView mgGrid;
    public List<LogisticsListBean.Content> contentFilter;

    public ChoiceTypePopup(final Context context, final String parent, final int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_choice_ligistics, null);
        mgGrid = view.findViewById(R.id.choice_grid);
        mgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter built from bean.content, so the item is a Content
                // entry.
                LogisticsListBean.Content content = (LogisticsListBean.Content) mAdapter.getItem(i);
                // Four tags are possible: type 0 with parent "0" gives "choiceType", type 0 with
                // any other parent gives "childType", type 1 with parent "0" gives "customType",
                // and type 1 otherwise gives "cCcustomType"; so category "Shoes" with typeID 12,
                // type 0 and parent "0" posts "choiceType,Shoes,12".
                if (type == 0) {
                    // With type 0 or 1, parent has to be non-null here, since equals is called on
                    // it.
                    if (parent.equals("0")) {
                        EventBus.getDefault().post(new FirstEvent("choiceType," + content.name + "," + content.typeID));
                    } else {
                        EventBus.getDefault().post(new FirstEvent("childType," + content.name + "," + content.typeID));
                    }
                } else if (type == 1) {
                    if (parent.equals("0")) {
                        EventBus.getDefault().post(new FirstEvent("customType," + content.name + "," + content.typeID));
                    } else {
                        EventBus.getDefault().post(new FirstEvent("cCcustomType," + content.name + "," + content.typeID));
                    }
                }
                dismiss();
            }
        });
        // Any other type value starts no request, so the grid never gets an adapter.
        if (type == 0) {
            initData(context, parent);
        } else if (type == 1) {
            // The toast only warns; initCustomData still runs with the empty parent.
            if (TextUtils.isEmpty(parent)) {
                Toast.makeText(context, "第一分类不能为空", Toast.LENGTH_SHORT).show();
            }
            initCustomData(context, parent);
        }
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(50000000);
        setBackgroundDrawable(dw);
    }

    private void initCustomData(final Context context, String parent) {
        Map<String, String> map = new HashMap<>();
        // Unlike initData, this request sends the user id, which becomes "0" when none is stored.
        map.put("userID", "" + PreferenceUtils.getPrefInt(context, "userID", 0));
        map.put("parent", parent);
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "merchant/getGoodsMTypeByParent.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parsed only when GsonUtils.isJson returns 0; any other reply is ignored
                        // without feedback.
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            LogisticsListBean bean = gson.fromJson(response, new TypeToken<LogisticsListBean>() {
                            }.getType());
                            // Each reply builds a fresh adapter, and setAdapter replaces the
                            // grid's previous one.
                            mAdapter = new ChoiceTypeAdater(context);
                            mAdapter.addItem(bean.content);
                            mgGrid.setAdapter(mAdapter);
                        }
                    }
                });
    }

    private void initData(final Context context, String parent) {
        Map<String, String> map = new HashMap<>();
        // A fixed comma-separated id string goes with every request under the isNotTypeIDs key,
        // and no user id is sent.
        map.put("isNotTypeIDs", "3,4,5");
        map.put("parent", parent);
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "merchant/getGoodsTypeByParent.do")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is logged at debug level before the parse check, including
                        // replies that are then ignored.
                        LLog.d("系统分类", response);
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            LogisticsListBean bean = gson.fromJson(response, new TypeToken<LogisticsListBean>() {
                            }.getType());
                            mAdapter = new ChoiceTypeAdater(context);
                            mAdapter.addItem(bean.content);
                            mgGrid.setAdapter(mAdapter);
                        }
                    }
                });
    }

}
