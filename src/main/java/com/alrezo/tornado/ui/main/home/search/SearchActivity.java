/*
 * A search entry screen that takes a query, keeps a stored history of past queries, and opens a
 * detail screen for the chosen query. onCreate binds the views, creates an empty record bean,
 * registers for events and builds the adapter over that bean's list. It then replaces the bean
 * with the stored one if one exists. Each submitted query, whether typed or received as a
 * SearchRearchEvent, goes to the front of the list, and the bean is written back under one storage
 * key. Typing a query or tapping a history row starts the detail screen and closes this one;
 * clearing empties the list, saves it and hides the history section.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.SearchRecordAdapter;
import com.alrezo.tornado.eventbus.SearchRearchEvent;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseDartBarActivity implements SearchRecordAdapter.ItemClickListener{

    RelativeLayout titleBack;
    ImageView searchImg;
    EditText etxSsearch;
    ImageView qrCodeImg;
    TextView titleRight;
    //清空搜索记录
    TextView txtClear;
    //搜索记录 内容
    LinearLayout llayoutRecord;
    //搜索记录 value
    RecyclerView rcviewSearchRecord;

    private SearchRecordAdapter searchRecordAdapter;
    /**
     * Holds the history list shown by the adapter. It is replaced by the stored copy in onCreate
     * when one exists, and saved under the same key after every change.
     */
    private SearchRecordBean searchRecordBean;    //搜索的记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        initViews();

        // Must exist before initView, which builds the adapter from this bean's list; a null bean
        // there would fail.
        searchRecordBean = new SearchRecordBean();

        //注册EventBus
        EventBus.getDefault().register(this);

        initView();

        // When a stored bean is found, it replaces the empty one and its list is handed to the
        // adapter. The history section is made visible only if that list has at least one entry.
        if(LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null){
            searchRecordBean = (SearchRecordBean) LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY");
            searchRecordAdapter.notifyData(searchRecordBean.getRecordList());

            if(searchRecordBean != null && searchRecordBean.getRecordList().size() > 0){
                llayoutRecord.setVisibility(View.VISIBLE);
            }
        }

    }



    @Override
    public void onResume() {
        super.onResume();
        etxSsearch.requestFocus();

        // Shows the keyboard 200 ms after focus is requested, running on the Timer's background
        // thread; a new Timer is created on every resume.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {

                InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

                if(inputMethodManager !=null){
                    inputMethodManager.showSoftInput(etxSsearch,0);
                }

            }
        }, 200);
    }




    /*
     * @ Description 生命周期调用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }


    /**
     * 从SearchDetailActivity中回传搜索内容保存进历史搜索
     * @param searchRearchEvent -
     */
    @Subscribe
    public void saveSearchRecordFromSearchDetailActivity(SearchRearchEvent searchRearchEvent) {
        // Routes the event's text through the same save path as a typed search, so it is
        // deduplicated, saved and shown.
        saveSearchRecord(searchRearchEvent.getSearch());
    }


    /*
     * @ Description 初始化View与事件注册
     */
    private void initView() {

        searchRecordAdapter = new SearchRecordAdapter(searchRecordBean.getRecordList());
        rcviewSearchRecord.setLayoutManager(new LinearLayoutManager(this));
        rcviewSearchRecord.setAdapter(searchRecordAdapter);

        searchRecordAdapter.setItemClickListener(this);

        etxSsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action runs a search; returning true consumes it, and
                // other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    btnSearch();

                    return true;
                }
                return false;

            }
        });

        etxSsearch.requestFocus();

    }


    /**
     * 搜索
     */
    public void btnSearch(){

        // An empty field shows a prompt and stops, so nothing is saved or opened.
        if(TextUtils.isEmpty(etxSsearch.getText().toString())){
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }

        //保存搜索内容到记录
        saveSearchRecord(etxSsearch.getText().toString());

        //跳转搜索详情activity
        startActivity(HomeSearchDetailActivity.newIntent(this,etxSsearch.getText().toString()));

        // Closes this screen after starting the detail screen, so it is not left in the back
        // stack.
        finish();

    }


    /**
     * 历史记录Item的点击事件
     * @param position - item点击的位置
     */
    @Override
    public void itemClick(int position) {

        //跳转搜索详情activity
        startActivity(HomeSearchDetailActivity.newIntent(this,searchRecordBean.getRecordList().get(position)));
        // position indexes straight into the bean's list, the same list last given to the adapter,
        // so row 0 opens the newest stored query.
        finish();
    }


    /**
     * 清空搜索记录
     */
    public void clearRecord(){

        // Clears the list in place and saves the now empty bean, so the cleared history also
        // survives a restart.
        searchRecordBean.getRecordList().clear();

        searchRecordAdapter.notifyData(searchRecordBean.getRecordList());

        LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY",searchRecordBean);

        llayoutRecord.setVisibility(View.GONE);

    }



    /**
     * 检索历史 记录最新的排前面
     * @param searchContent - 要保存进去的检索内容
     */
    public void saveSearchRecord(String searchContent){

        //如果保存的历史list中没有，那么add进去
        if(!searchRecordBean.getRecordList().contains(searchContent)){
            // New queries go to index 0: with [b, a], searching c gives [c, b, a]. Searching a
            // again leaves the order unchanged, because existing entries are not moved.
            searchRecordBean.getRecordList().add(0,searchContent);
        }

        //序列化SearchRecordBean
        LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY",searchRecordBean);

        searchRecordAdapter.notifyData(searchRecordBean.getRecordList());

        // Reveals the history section the first time a query is saved after it was hidden or
        // cleared.
        if(llayoutRecord.getVisibility() == View.GONE){
            llayoutRecord.setVisibility(View.VISIBLE);
        }
    }



    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        searchImg = findViewById(R.id.search_img);
        etxSsearch = findViewById(R.id.etxt_search);
        qrCodeImg = findViewById(R.id.qr_code_img);
        titleRight = findViewById(R.id.title_right);
        txtClear = findViewById(R.id.txt_clear);
        llayoutRecord = findViewById(R.id.llayout_record);
        rcviewSearchRecord = findViewById(R.id.rcview_search_record);


        // The back arrow closes the screen, and the right title text runs the same search as the
        // keyboard action.
        titleBack.setOnClickListener(view -> finish());

        titleRight.setOnClickListener(view -> {
            btnSearch();
        });

        txtClear.setOnClickListener(view -> {
            clearRecord();
        });
    }

}
