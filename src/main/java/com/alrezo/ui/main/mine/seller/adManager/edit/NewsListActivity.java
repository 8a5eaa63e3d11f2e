/*
 * Shows a paged list of the merchant's news items and, when a row is tapped, posts a "LINKURL"
 * event describing that item on the default EventBus and closes. onCreate binds the views, sets up
 * the list, and asks NewsDetailPresenter for page 1 using the user ID and the merchant ID. The
 * presenter answers through getNewsDetailSuccess or getNewsDetailFail. Refresh and load-more send
 * the same request and share the page counter. The success callback uses that counter to replace
 * or append datasList, and it also re-enables load-more when a page-1 reply arrives. The presenter
 * is created in onCreate and detached in onDestroy.
 */
package com.alrezo.ui.main.mine.seller.adManager.edit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.MyApplication;
import com.alrezo.adapter.list.NewsListAdapter;
import com.alrezo.contract.NewsDetailView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.presenter.NewsDetailPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsListActivity extends BaseActivity implements XRecyclerView.LoadingListener, NewsDetailView, NewsListAdapter.ClickLisenter {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.activity_commodity_list)
    LinearLayout activityCommodityList;
    private NewsListAdapter newsListAdapter;
    private MyLoadingDialog myLoadingDialog;
    private NewsDetailPresenter newsDetailPresenter;
    /**
     * Holds the rows of every page loaded so far; it is cleared only when a page-1 reply arrives.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();
    private int page = 1;

    @OnClick(R.id.title_back)
    void back() {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        ButterKnife.bind(this);
        initView();
        newsDetailPresenter = new NewsDetailPresenter(this);
        // Reads the static LauncherActivity.userBean and merchantModel, so this throws if either
        // one, or the merchant model's content, is still null.
        newsDetailPresenter.getMyNewsDetail(LauncherActivity.userBean.content.userID, LauncherActivity.merchantModel.getContent().getMerchantID(), 1, page);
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
        rcviewContent.setLayoutManager(new LinearLayoutManager(MyApplication.applicationContext));
        rcviewContent.setAdapter(newsListAdapter);
        rcviewContent.setLoadingListener(this);
        newsListAdapter.setClickLisenter(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is not re-enabled here. getNewsDetailSuccess does that once the page-1 reply
        // comes back, so it stays off if the refresh fails.
        page = 1;
        newsDetailPresenter.getMyNewsDetail(LauncherActivity.userBean.content.userID, LauncherActivity.merchantModel.getContent().getMerchantID(), 1, page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // load-more retries that page next time.
        page++;
        newsDetailPresenter.getMyNewsDetail(LauncherActivity.userBean.content.userID, LauncherActivity.merchantModel.getContent().getMerchantID(), 1, page);
    }

    @Override
    public void getNewsDetailSuccess(MyNewsDetailModel myNewsDetailModel) {
        myLoadingDialog.closeDialog();
        // Load-more is switched on here, but the empty check below still runs afterwards. An empty
        // first page therefore leaves load-more disabled.
        if (page == 1) {
            datasList.clear();
            rcviewContent.setLoadingMoreEnabled(true);
        }
        // An empty page disables load-more until page 1 is requested again.
        if (myNewsDetailModel.getContent().getData().size() == 0) {
            rcviewContent.setLoadingMoreEnabled(false);
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        datasList.addAll(myNewsDetailModel.getContent().getData());
        // The adapter is given the whole accumulated list, not only the page that just arrived.
        newsListAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getNewsDetailFail(String error) {
        myLoadingDialog.closeDialog();
        // Never drops below 1. A failed load of page 3 sets page back to 2, so the next load-more
        // asks for page 3 again.
        if (page > 1) {
            page--;
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        ToastUtil.showToast(error);
    }

    @Override
    public void clickItem(int position) {
        ToastUtil.showToastDebug("click");
        FirstEvent firstEvent = new FirstEvent("LINKURL");
        StringBuilder sb = new StringBuilder();
        // The extend string joins "11", merchantID, keyID and title with commas. For example,
        // merchant 5, key 9 and title "Sale" give "11,5,9,Sale".
        sb.append("11,")
                .append(datasList.get(position).getMerchantID())
                .append(",")
                .append(datasList.get(position).getKeyID())
                .append(",")
                .append(datasList.get(position).getTitle());
        firstEvent.setExtend(sb.toString());
        firstEvent.setExtend2(datasList.get(position).getTitle());
        // The title and the image travel in separate fields, so a receiver does not have to split
        // the extend string to get them.
        firstEvent.setExtend3(datasList.get(position).getNewsImg());
        EventBus.getDefault().post(firstEvent);
        finish();
    }
}
