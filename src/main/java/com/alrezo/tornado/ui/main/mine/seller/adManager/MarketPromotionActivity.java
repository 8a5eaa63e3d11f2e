/*
 * Shows the list of promotion categories that GetAdvListViewPresenter fetches, in a RecyclerView.
 * Tapping a category opens PromotionListActivity with its type id and title. onCreate binds the
 * views and builds the presenter, then initView sets up the loading dialog, adapter and click
 * listener before starting the fetch. Both presenter callbacks close the dialog; success fills the
 * adapter, and failure logs and shows the error. onDestroy detaches the presenter.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MarketPromotionAdapter;
import com.alrezo.tornado.contract.GetAdvListView;
import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.presenter.GetAdvListViewPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.List;

public class MarketPromotionActivity extends BaseDartBarActivity {
    private static final String TAG = MarketPromotionActivity.class.getSimpleName();
    ImageView mTitleImageViewBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    ImageView mImgTitleRight;
    RelativeLayout mTitleRight;
    LinearLayout mRlayoutTitlebar;
    RecyclerView mRecyclerView;
    LinearLayout mActivityMarketPromotion;
    private GetAdvListViewPresenter mGetAdvListViewPresenter;
    private MarketPromotionAdapter mAdapter;

    private MyLoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_promotion);
        initViews();
        // The presenter is built before initView, because initView ends by calling getAdvList on
        // it.
        mGetAdvListViewPresenter = new GetAdvListViewPresenter(new GetAdvListView() {
            @Override
            public void onSuccess(GetAdvListModel getAdvListModel) {
                mLoadingDialog.closeDialog();
                // The category list sits in the nested content of the response, and setNewData
                // replaces whatever the adapter held before.
                List<GetAdvListModel.ContentBeanX.ContentBean> list = getAdvListModel.getContent().getContent();
                mAdapter.setNewData(list);
            }

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                // A failed fetch leaves the adapter unchanged and shows the message as an error
                // toast.
                LLog.e(TAG,msg);
                ToastUtil.showToastError(msg);
            }
        });
        // Also creates mLoadingDialog and mAdapter, which both callbacks use, before the request
        // starts.
        initView();
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(this);
        mTitleCenter.setText("市场推广");
        mTitleRight.setVisibility(View.INVISIBLE);
        mAdapter = new MarketPromotionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Passes the tapped item's type id as "type" and its title as "name" to
        // PromotionListActivity.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetAdvListModel.ContentBeanX.ContentBean contentBean = mAdapter.getItem(position);
                Intent intent = new Intent(MarketPromotionActivity.this,PromotionListActivity.class);
                intent.putExtra("type",contentBean.getTypeId());
                intent.putExtra("name",contentBean.getTitle());
                startActivity(intent);
            }
        });
        // The dialog is shown just before the request starts, and both callbacks close it.
        mLoadingDialog.showDialog();
        mGetAdvListViewPresenter.getAdvList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenter releases the view callbacks when the screen is destroyed.
        mGetAdvListViewPresenter.detachPresenter();
    }

    /**
     * Looks up the title bar, the list and the root layout; it must run after setContentView.
     */
    private void initViews() {
        mTitleImageViewBack = (ImageView) findViewById(R.id.title_image_view_back);
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        mTitleCenter = (TextView) findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        mTitleRight = (RelativeLayout) findViewById(R.id.title_right);
        mRlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        mRecyclerView = (RecyclerView) findViewById(R.id.market_promotion);
        mActivityMarketPromotion = (LinearLayout) findViewById(R.id.activity_market_promotion);
    }
}
