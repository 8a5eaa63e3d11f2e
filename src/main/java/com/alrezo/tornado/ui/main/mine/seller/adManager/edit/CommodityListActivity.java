/*
 * Shows the signed-in merchant's goods as a paged list and lets the user pick one as an ad link.
 * onCreate and onRefresh request page 1 and onLoadMore requests the next page. Every request goes
 * through CommodityListPresenter with the merchant ID from FengViewModel and the shared page
 * counter. The anonymous CommodityListView callback merges each result into datasList and hands
 * the list to the adapter. Tapping a row posts a LINKURL FirstEvent describing the goods and
 * closes the screen, so EditAndModificationActivity, which opens this screen and subscribes to
 * that event, receives the choice.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.list.MyCommodityListAdapter;
import com.alrezo.tornado.contract.CommodityListView;
import com.alrezo.tornado.model.bean.CommodityBean0;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsList;
import com.alrezo.tornado.presenter.CommodityListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */
public class CommodityListActivity extends BaseDartBarActivity
        implements XRecyclerView.LoadingListener, MyCommodityListAdapter.ClickLisenter {

    RelativeLayout titleBack;
    TextView titleCenter;
    RelativeLayout titleRight;
    XRecyclerView rcviewContent;
    LinearLayout activityCommodityList;

    private CommodityListPresenter commodityListPresenter;

    /**
     * Holds every row loaded so far, across pages. clickItem indexes it by adapter position, so it
     * must stay in the order the adapter was given.
     */
    private List<GoodsList> datasList = new ArrayList<>();
    private MyCommodityListAdapter commodityListAdapter;
    /**
     * 1-based number of the most recently requested page. onRefresh, onLoadMore and both callbacks
     * read and change it, and it is the value sent with each request.
     */
    private int page = 1;
    private MyLoadingDialog myLoadingDialog;


    /**
     * Intent extra key under which newIntent stores the type ID.
     */
    private static final String EXTRA_TYPE_ID = "extra_type_id";
    /**
     * typeID目前已经没用
     *
     * @param context
     * @param typeID
     * @return
     */
    public static Intent newIntent(Context context, int typeID) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        intent.putExtra(EXTRA_TYPE_ID, typeID);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        // initViews binds the views with findViewById, and initView then uses them. Swapping these
        // two calls would dereference null fields.
        initViews();
        initView();
        //presenter初始化
        commodityListPresenter = new CommodityListPresenter(new CommodityListView() {
            @Override
            public void getCommodityListSuccess(CommodityBean0 commodityBean0) {
                myLoadingDialog.closeDialog();
                // Page 1 means a first load or a pull-to-refresh. Old rows are dropped, and
                // load-more is re-enabled after an earlier empty page switched it off.
                if (page == 1) {
                    datasList.clear();
                    rcviewContent.setLoadingMoreEnabled(true);
                }

                // An empty page turns off load-more; a refresh turns it back on.
                if (commodityBean0.getContent().getGoodsListscontent().size() == 0) {
                    rcviewContent.setLoadingMoreEnabled(false);
                }
                // Both indicators are stopped on every result, whichever gesture started the
                // request.
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
                datasList.addAll(commodityBean0.getContent().getGoodsListscontent());
                // The whole accumulated list is passed each time, not just the new page.
                commodityListAdapter.notifyDataChange(datasList);
            }

            @Override
            public void getCommodityListFail(String msg) {
                // On failure, page is rolled back, so the next load-more asks for the page that
                // failed.
                if (page > 1) {
                    page--;
                }
                myLoadingDialog.closeDialog();
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
                ToastUtil.showToast(msg);
            }
        });

        // Only the first load shows the dialog; later loads close it anyway, which covers this
        // one.
        myLoadingDialog.showDialog();
        commodityListPresenter.getCommodityList(FengViewModel.getUserBean().getMerchantID(), 1, page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        commodityListPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("商品列表");
        titleRight.setVisibility(View.INVISIBLE);

        rcviewContent.setHasFixedSize(true);
        commodityListAdapter = new MyCommodityListAdapter();
        // The layout manager is built with the application context rather than the activity.
        rcviewContent.setLayoutManager(new LinearLayoutManager(MyApplication.instance));
        rcviewContent.setAdapter(commodityListAdapter);
        rcviewContent.setLoadingListener(this);
        commodityListAdapter.setClickLisenter(this);


    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the old rows before adding the fresh
        // first page.
        page = 1;
        commodityListPresenter.getCommodityList(FengViewModel.getUserBean().getMerchantID(), 1, page);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; a failure rolls it back, e.g. page 2
        // fails and the next try asks for page 2 again.
        page++;
        commodityListPresenter.getCommodityList(FengViewModel.getUserBean().getMerchantID(), 1, page);
    }

    @Override
    public void clickItem(int position) {
        //链接格式：3,商品ID,销售类型,商品名称
        FirstEvent firstEvent = new FirstEvent("LINKURL");
        // Builds the link string from the tapped row, e.g. goods ID 42, sale type 1 and name Tea
        // give "3,42,1,Tea". EditAndModificationActivity later splits it on commas and shows the
        // fourth part as the link label.
        firstEvent.setExtend("3," + datasList.get(position).getGoodsID() + "," + datasList.get(position).getSaleType() + "," + datasList.get(position).getGoodsName());
        firstEvent.setExtend2(datasList.get(position).getGoodsName());
        firstEvent.setExtend3(datasList.get(position).getGoodsImg());
        // Delivered to every FirstEvent subscriber; EditAndModificationActivity.getLinkUrl reacts
        // only because the message is LINKURL.
        EventBus.getDefault().post(firstEvent);
        // Closing returns the user to the screen that opened this list.
        finish();
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rcviewContent = (XRecyclerView) findViewById(R.id.rcview_content);
        activityCommodityList = (LinearLayout) findViewById(R.id.activity_commodity_list);

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }
}
