/*
 * Lists the auction entries for one advertising slot type and opens AdAuctionActivity for a tapped
 * entry. initView reads the type and name extras sent by MarketPromotionActivity, then sets the
 * title and click handlers. onResume then calls getData, which posts the user id and type to
 * adv/getJingPaiList.do. On a JSON reply, getData replaces datasList2 and rebuilds the adapter
 * from it. Because the fetch runs on every resume, returning to this screen reloads the list. The
 * loading dialog field also acts as a liveness flag: both callbacks do nothing once onDestroy has
 * set it to null.
 */
package com.alrezo.ui.main.mine.seller.adManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.adapter.PromotionListAdapter;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PromotionListActivity extends AppCompatActivity {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    private TextView titleCenter;
    /**
     * The slot type from the launching intent, 0 if the extra is missing; it is sent as typeID.
     */
    private int type;

    private String name;
    private  List<BaseListBean.Content> datasList = new ArrayList<>();

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myLoadingDialog!=null){
            myLoadingDialog = null;
        }
    }
    /**
     * Holds the last fetched entries. The click handler indexes into it by row position, so it
     * must match what the adapter shows.
     */
    private List<AdvContentSonAdvJingPai> datasList2 = new ArrayList<>();
    private MyLoadingDialog myLoadingDialog;
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        name = intent.getStringExtra("name");
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleCenter.setText(name+"广告竞拍");
        mList = (ListView) findViewById(R.id.list);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(PromotionListActivity.this,AdAuctionActivity.class);
                Bundle bundle = new Bundle();
                // The tapped entry travels under the key newsDetailContent; the cast fails at
                // runtime if the entry is not Serializable.
                bundle.putSerializable("newsDetailContent", (Serializable) datasList2.get(i));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    private PromotionListAdapter mAdapter;
    private ListView mList;
    private void getData() {
        // The dialog is shown before the request and closed in both callbacks.
        myLoadingDialog.showDialog();

        Map<String,String> map = new HashMap<>();
        // The stored user id defaults to 0 when none is saved; both values are sent as strings.
        int userId = PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0);
        map.put("userID",userId+"");
        map.put("typeID",type+"");
        ((NetWorkBuilder) NetWorkUtils.post()
                .url(Constants.BASE_URL + "adv/getJingPaiList.do")).params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(myLoadingDialog!=null) {
                            myLoadingDialog.closeDialog();
                            ToastUtil.showToast(e.getMessage());
                        }

                    }

                    @Override
                    public void onResponse( String response, int id) {
                        System.out.println("----------------response--->"+response);
                        if(myLoadingDialog!=null) {
                            LLog.e("qqq",response+"：：：：广告位数据");
                            myLoadingDialog.closeDialog();
                            // Only a reply for which GsonUtils.isJson returns 0 is parsed; any
                            // other reply just closes the dialog and leaves the current list as it
                            // was.
                            if (GsonUtils.isJson(response) == 0) {
                                Gson gson = new Gson();
                                AdvListModel bean = gson.fromJson(response, new TypeToken<AdvListModel>() {
                                }.getType());
                                datasList2 = bean.getContent();
                                // A new adapter is built and attached on every successful
                                // response, then filled with the new list through
                                // notifyDataChange.
                                mAdapter = new PromotionListAdapter(PromotionListActivity.this);
                                mAdapter.setListView(mList);
                                mList.setAdapter(mAdapter);
                                mAdapter.notifyDataChange(datasList2);
                            }

                        }

                    }
                });
    }

}
