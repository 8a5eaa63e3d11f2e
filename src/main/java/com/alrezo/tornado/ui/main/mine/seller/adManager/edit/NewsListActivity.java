/*
 * Lets the user page through news items for the signed-in user's merchant ID and pick one as a
 * link target. It follows the live list's flow: onCreate binds views and requests page 1 from
 * NewsDetailPresenter, the XRecyclerView calls onRefresh and onLoadMore, and getNewsDetailSuccess
 * or getNewsDetailFail close the dialog, stop both spinners and update datasList. The shared page
 * field decides whether a result replaces or extends the list. A picked row is posted as a LINKURL
 * event and the screen closes.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.list.NewsListAdapter;
import com.alrezo.tornado.contract.NewsDetailView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.presenter.NewsDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsListActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener, NewsDetailView, NewsListAdapter.ClickLisenter {
    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    XRecyclerView rcviewContent;
    LinearLayout activityCommodityList;
    /**
     * Rows accumulated across pages, in the same order as the adapter's data, since clickItem
     * looks them up by position.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();
    private NewsListAdapter newsListAdapter;
    private NewsDetailPresenter newsDetailPresenter;
    /**
     * Last page requested, starting at 1. Page 1 tells the success callback to clear the list
     * first.
     */
    private int page = 1;
    private MyLoadingDialog myLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the commodity list layout for its title bar and rcview_content list.
        setContentView(R.layout.activity_commodity_list);
        initViews();
        initView();
        newsDetailPresenter = new NewsDetailPresenter(this);
        // Requested by user ID and merchant ID, with a fixed 1 and the current page.
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getMerchantID(),1,page);
        myLoadingDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        newsDetailPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("资讯列表");
        titleRight.setVisibility(View.INVISIBLE);
        rcviewContent.setHasFixedSize(true);
        newsListAdapter = new NewsListAdapter(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(MyApplication.instance));
        rcviewContent.setAdapter(newsListAdapter);
        rcviewContent.setLoadingListener(this);
        newsListAdapter.setClickLisenter(this);
    }

    @Override
    public void onRefresh() {
        // Refresh itself does not re-enable load-more. That happens only when the page-1 result
        // succeeds, so a failed refresh leaves load-more as it was.
        page = 1;
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getMerchantID(),1,page);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the result arrives and is rolled back when the load
        // fails.
        page++;
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),FengViewModel.getUserBean().getMerchantID(),1,page);
    }

    @Override
    public void getNewsDetailSuccess(MyNewsDetailModel myNewsDetailModel) {
        myLoadingDialog.closeDialog();
        if (page==1){
            datasList.clear();
            // Re-enabled before the emptiness check below, so an empty page 1 still ends with
            // load-more off.
            rcviewContent.setLoadingMoreEnabled(true);
        }
        // An empty page disables load-more until page 1 is requested again.
        if (myNewsDetailModel.getContent().getData().size() == 0){
            rcviewContent.setLoadingMoreEnabled(false);
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        // New rows are appended after any kept ones. For example, 10 rows on page 1 plus 10 from
        // page 2 give 20, and the full list is handed to the adapter again.
        datasList.addAll(myNewsDetailModel.getContent().getData());
        newsListAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getNewsDetailFail(String string) {
        myLoadingDialog.closeDialog();
        // Example: if loading page 4 fails, page drops back to 3. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // Both spinners are stopped on failure too, so the list can accept the next refresh or
        // load-more gesture.
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        ToastUtil.showToast(string);
    }

    @Override
    public void clickItem(int position) {
        // Debug-only toast that marks the tap.
        ToastUtil.showToastDebug("click");
        FirstEvent firstEvent = new FirstEvent("LINKURL");
        // Type code 11 leads the string, followed by merchant ID, key ID and title, comma-joined.
        // For example, merchant 5, key 9 and title Sale give 11,5,9,Sale.
        firstEvent.setExtend("11," + datasList.get(position).getMerchantID() + ","+  datasList.get(position).getKeyID() +","+ datasList.get(position).getTitle());
        firstEvent.setExtend2(datasList.get(position).getTitle());
        firstEvent.setExtend3(datasList.get(position).getNewsImg());
        EventBus.getDefault().post(firstEvent);
        // Closes immediately after posting, so the event's subscribers, not this screen, handle
        // the chosen link.
        finish();
    }

    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        titleRight = findViewById(R.id.title_right);
        rcviewContent = findViewById(R.id.rcview_content);
        activityCommodityList = findViewById(R.id.activity_commodity_list);
        // Back closes the screen without posting an event.
        titleBack.setOnClickListener(view -> {
            finish();
        });
    }
}
