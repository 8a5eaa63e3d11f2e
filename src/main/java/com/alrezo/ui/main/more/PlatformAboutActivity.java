/*
 * Shows a server-fetched list of articles of one type and opens a detail screen for the row the
 * user taps. onCreate inflates the layout, binds the views, then calls initView. initView reads
 * the title and articleType extras, wires the RecyclerView and adapter, and finally calls initData
 * to post the request. The response callback either fills the adapter or shows the server's error
 * text in a toast. initView must set page and articleType before initData builds the request,
 * since both go into its parameters.
 */
package com.alrezo.ui.main.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.adapter.PlatformAboutAdapter;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.NetWorkBuilder;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PlatformAboutActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.recycler_view_test_rv)
    RecyclerView recyclerViewTestRv;
    @BindView(R.id.activity_platform_about2)
    LinearLayout activityPlatformAbout2;
    /**
     * Page number sent with the request; initView sets it to 1 and nothing in this class changes
     * it afterwards.
     */
    int page ;


    LinearLayoutManager linearLayoutManager;
    PlatformAboutAdapter mAdapter;
    /**
     * Article category taken from the launching intent and sent unchanged as the articleType
     * request parameter.
     */
    String articleType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_about2);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and initView uses the bound fields straight away.
        ButterKnife.bind(this);
        initView();
    }



    private void initView() {
        page = 1 ;
        String title = (String) getIntent().getStringExtra("title");
        articleType = getIntent().getStringExtra("articleType");
        titleCenter.setText(title);
        // INVISIBLE hides the right header slot but keeps its space, so the centred title does not
        // shift.
        titleRight.setVisibility(View.INVISIBLE);
        recyclerViewTestRv.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new PlatformAboutAdapter(this);
        // Maps the tapped position back to its adapter item and passes that item's keyID, as a
        // string, together with its title to PlatformInstructionActivity.
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BaseListBean.Content item = mAdapter.getItem(position);
                Intent intent = new Intent(PlatformAboutActivity.this, PlatformInstructionActivity.class);
                intent.putExtra("keyID",String.valueOf(item.keyID));
                intent.putExtra("title",item.title);
                startActivity(intent);

            }
        });
        recyclerViewTestRv.setLayoutManager(linearLayoutManager);
        recyclerViewTestRv.setAdapter(mAdapter);
        // The request starts only after the adapter is attached, so setData in the response always
        // has an adapter already on screen.
        initData();
    }

    private void initData() {
        Map<String, String> map2 = new HashMap<>();
        // The stored userID is read as an int with a default of 0 when none is saved, then turned
        // into text, so an unsaved user is sent as "0".
        map2.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0)+"");
        map2.put("page", String.valueOf(page));
        map2.put("articleType",articleType);
        ((NetWorkBuilder) NetWorkUtils.post().url(Constants.BASE_URL + "sysArticle/getArticleList.do"))
                .params(map2).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure the exception message is shown, and the list keeps whatever
                // rows it already had.
                Toast.makeText(PlatformAboutActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("qqq",response+"::::::平台相关");
                // The isJson result chooses the branch: 0 parses the body as a list bean, 1 as an
                // error bean, and any other value does nothing.
                if (GsonUtils.isJson(response) == 0) {
                    Gson mGson = new Gson();
                    BaseListBean bean = mGson.fromJson(response, new TypeToken<BaseListBean>() {
                    }.getType());
                    // Data is replaced only when the list has at least one entry, so an empty
                    // result leaves the current rows on screen.
                    if (bean.content.size()>0){
                        mAdapter.setData(bean.content);
                    }

                } else if (GsonUtils.isJson(response) == 1) {
                    Gson mGson = new Gson();
                    BaseBean bean = mGson.fromJson(response, new TypeToken<BaseBean>() {
                    }.getType());
                    // Shows the error field of the parsed error bean to the user.
                    Toast.makeText(PlatformAboutActivity.this, bean.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The header back button closes this screen.
     */
    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }

}
