/*
 * Loads a merchant's goods categories from the server into a list and lets the user pick one or
 * delete one. The intent's type chooses the query: 1 asks for parent "0", 2 asks for the children
 * of the cusType it carries. Picking a row posts a FirstEvent with the row's name and typeID and
 * closes the screen. Deleting sends the row's typeID, then removes the row at deletePosition once
 * a JSON reply comes back. The activity also listens on EventBus between onCreate and onDestroy
 * and reloads the list when it gets the add-success message.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.adapter.ChoiceClassShopAdapter;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class ChoiceClassShopActivity extends BaseActivity implements ChoiceClassShopAdapter.ClickLisenter {

    @BindView(R.id.rlayout_back)
    RelativeLayout rlayoutBack;

    @BindView(R.id.rcview_type)
    RecyclerView rcviewType;

    @BindView(R.id.txt_add_type)
    TextView txtAddType;

    @BindView(R.id.bu)
    TextView bu;

    @OnClick(R.id.rlayout_back)
    void clickback() {
        finish();
    }

    @OnClick(R.id.txt_add_type)
    public void addType() {
    }

    private ChoiceClassShopAdapter choiceClassShopAdapter;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Set by deleteClick and read in the delete response, which removes that row from datasList.
     */
    private int deletePosition;

    /**
     * With the default 0, no parent is sent in getData and itemClick posts nothing before
     * finishing.
     */
    private int type = 0;
    private List<BaseListBean.Content> datasList = new ArrayList<>();

    /**
     * Read only when type is 2, where it is sent as the parent id.
     */
    private String cusIDS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_class_shop);
        // Registration here is matched by unregister in onDestroy, so the bus stops calling a
        // destroyed activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            cusIDS = getIntent().getStringExtra("cusType");
        }
        choiceClassShopAdapter = new ChoiceClassShopAdapter();
        rcviewType.setLayoutManager(new LinearLayoutManager(this));
        rcviewType.setAdapter(choiceClassShopAdapter);
        choiceClassShopAdapter.setClickLisenter(this);
        getData();
    }

    private void getData() {
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        // merchantID comes from preferences, with 0 when none is stored, sent as a string.
        map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) + "");
        if (type == 1) {
            map.put("parent", "0");
        } else if (type == 2) {
            map.put("parent", cusIDS);
        }
        NetWorkUtils.post()
                .url(Constants.BASE_URL + "goods/getMType.do")
                .params(map)
                .addHeader("token", TokenUtil.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        myLoadingDialog.closeDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LLog.e("onResponse", response);
                        myLoadingDialog.closeDialog();
                        // Only a response that GsonUtils.isJson reports as 0 is parsed; any other
                        // result just leaves the list as it was.
                        if (GsonUtils.isJson(response) == 0) {
                            Gson gson = new Gson();
                            BaseListBean xrbean = gson.fromJson(response, new TypeToken<BaseListBean>() {
                            }.getType());
                            // An empty content list keeps the rows already shown.
                            if (xrbean.content.size() > 0) {
                                // The adapter shows this same list, so positions given by
                                // itemClick and deleteClick index into it.
                                datasList = xrbean.content;
                                choiceClassShopAdapter.notifyDataChange(datasList);
                            }

                        }
                    }
                });
    }


    /**
     * 删除分类
     */
    private void deleteType(int typeID) {
        myLoadingDialog.showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("typeID", typeID + "");
        map.put("merchantID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) + "");

        NetWorkUtils.post().url(Constants.BASE_URL + "goods/delMType.do")
                .addHeader("token", TokenUtil.getToken())
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showToast(e.getMessage());
                        myLoadingDialog.closeDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LLog.e("qqq", response + ":::::shangchuan shuju");
                        if (GsonUtils.isJson(response) == 0) {
                            // Rows after the removed one shift down by one, and the adapter is
                            // updated with the shortened list.
                            datasList.remove(deletePosition);
                            choiceClassShopAdapter.notifyDataChange(datasList);
                            Toast.makeText(MyApplication.applicationContext, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether or not the response was JSON.
                        myLoadingDialog.closeDialog();
                    }
                });
    }


    @Subscribe
    public void regetData(FirstEvent event) {
        // Other FirstEvent messages are ignored.
        if (event.getMsg().equals("EVENTBUS_ACTION_ADDTYPESUCCESS")) { //添加分类成功后刷新
            getData();
        }
    }

    @Override
    public void itemClick(int position) {
        if (type == 1) {
            // The message joins a prefix, the name and the typeID with "&@&@", for example a row
            // named Shoes with id 12 gives "popooo&@&@Shoes&@&@12"; type 2 uses a different prefix
            // so receivers can tell which query the pick came from.
            EventBus.getDefault().post(new FirstEvent("popooo&@&@" + datasList.get(position).name + "&@&@" + datasList.get(position).typeID));
        } else if (type == 2) {
            EventBus.getDefault().post(new FirstEvent("ooppp&@&@" + datasList.get(position).name + "&@&@" + datasList.get(position).typeID));
        }
        // The screen closes after any pick, even when type is neither 1 nor 2 and nothing was
        // posted.
        finish();
    }

    @Override
    public void deleteClick(int position) {
        deletePosition = position;
        // The row's typeID goes to the server, and its position is kept for removal when the reply
        // arrives.
        deleteType(datasList.get(position).typeID);
    }

}
