/*
 * Shows a list of ad auction entries for one ad category and opens AdAuctionActivity for a tapped
 * row. The category comes from the launching intent's "type" and "name" extras. onCreate binds the
 * views, builds the presenter with its callback, creates the loading dialog and then reads the
 * extras. onResume shows the dialog and asks the presenter for the list, so the list is fetched
 * again every time the screen comes back to the front. A success swaps in the returned list and a
 * new adapter; a failure is logged and shown as a toast.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PromotionListAdapter;
import com.alrezo.tornado.contract.GetJingPaiListView;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvListModel;
import com.alrezo.tornado.presenter.GetJingPaiListPresenter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告竞拍列表
 */

public class PromotionListActivity extends AppCompatActivity {

    private static final String TAG = PromotionListActivity.class.getSimpleName();

    /**
     * Backs both the adapter contents and the row-click lookup. It is replaced whole on each
     * successful load, so a click index always maps into the most recent result.
     */
    private List<AdvContentSonAdvJingPai> mAdvContentSonAdvJingPais = new ArrayList<>();

    private GetJingPaiListPresenter mGetJingPaiListPresenter;

    private PromotionListAdapter mAdapter;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Category sent to the presenter; 0 when the intent has no "type" extra.
     */
    private int type;
    private String name;

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    ListView list;
    LinearLayout activityPromotionList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_list);
        // Must run before initView and the presenter callback, which use the views it looks up.
        initViews();
        mGetJingPaiListPresenter = new GetJingPaiListPresenter(new GetJingPaiListView() {
            @Override
            public void onSuccess(AdvListModel advListModel) {
                myLoadingDialog.closeDialog();
                // The adapter is rebuilt on every success, for example on each resume, rather than
                // refilled.
                mAdvContentSonAdvJingPais = advListModel.getContent();
                mAdapter = new PromotionListAdapter(PromotionListActivity.this);
                mAdapter.setListView(list);
                list.setAdapter(mAdapter);
                mAdapter.notifyDataChange(mAdvContentSonAdvJingPais);
            }

            @Override
            public void onFailure(String message) {
                LLog.e(TAG, message);
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(message);
            }
        });

        // Created before onResume triggers the first getData, so both callbacks can close it.
        myLoadingDialog = new MyLoadingDialog(this);

        // Reads the extras here, before onResume sends type in the first request.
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
        mGetJingPaiListPresenter.detachPresenter();
        myLoadingDialog = null;
    }

    private void initView() {
        titleRight.setVisibility(View.GONE);
        type = getIntent().getIntExtra("type", 0);
        name = getIntent().getStringExtra("name");
        // Without a "name" extra, Java string concatenation puts the text null before the suffix.
        titleCenter.setText(name + "广告竞拍");

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the list last handed to the adapter in onSuccess.
                startActivity(AdAuctionActivity.newIntent(PromotionListActivity.this, mAdvContentSonAdvJingPais.get(position)));
            }
        });

        // Replaces the title_back listener set in initViews; both finish the activity.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getData() {
        // The dialog is closed by whichever presenter callback fires.
        myLoadingDialog.showDialog();
        mGetJingPaiListPresenter.getJingPaiList(type);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        list = (ListView) findViewById(R.id.list);
        activityPromotionList = (LinearLayout) findViewById(R.id.activity_promotion_list);

        titleBack.setOnClickListener(v -> finish());
    }
}
