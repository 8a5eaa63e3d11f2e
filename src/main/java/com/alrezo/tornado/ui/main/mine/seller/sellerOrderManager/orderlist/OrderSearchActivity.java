/*
 * Seller-side order search screen: a keyword from the search box goes to
 * SellerOrderManagerPresenter, and results return through getSellerDataSuccess and
 * getSellerDataFail. A search, a pull-to-refresh and a load-more send the same request and differ
 * only in how they move the shared page counter. The success callback reads that counter to decide
 * between replacing and appending rows. Tapping a row opens SellerOrderDetailActivity.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.OrderSearchActivityAdapter;
import com.alrezo.tornado.contract.SellerOrderManagerView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.presenter.SellerOrderManagerPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//卖家中心订单管理订单搜索页
@Deprecated
public class OrderSearchActivity extends BaseDartBarActivity implements SellerOrderManagerView, XRecyclerView.LoadingListener, OrderSearchActivityAdapter.ClickLisenter {


    private SellerOrderManagerPresenter sellerOrderManagerPresenter;
    private OrderSearchActivityAdapter orderSearchActivityAdapter;
    private MyLoadingDialog myLoadingDialog;
    /**
     * Rows from every page loaded so far for the current keyword; clickItem indexes into this list
     * by adapter position, and the whole list is handed to the adapter after each page.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * 1-based number of the page last requested; both callbacks read it, so it must be set before
     * each request is sent.
     */
    private int page = 1;

    /**
     * Stays 0 in this class and is passed as the first argument of every request.
     */
    private int saleType = 0;

    RelativeLayout titleBack;
    ImageView searchImg;
    EditText search;
    ImageView qrCodeImg;
    TextView titleRight;
    XRecyclerView rcviewOrder;
    TextView txtNosearchTip;


    /**
     * Starts a new search from page 1 behind a loading dialog; the title-right button reaches here
     * without the empty-keyword check that the keyboard path performs.
     */
    void clicksearch() {
        page = 1;
        myLoadingDialog.showDialog();
        sellerOrderManagerPresenter.getSellerOrderData(saleType, null, search.getText().toString(), page, null, null);
    }

    public static void intentThere(Context context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);

        // Must run first, because it assigns every view field used below.
        initViews();

        search.setHint("订单号、商品名、规格名等");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty keyword only shows a toast; returning false leaves the editor action
                // unconsumed and sends no request.
                if (TextUtils.isEmpty(search.getText().toString())) {

                    ToastUtil.showToast("请输入关键字");

                    return false;
                }
                clicksearch();

                return true;
            }
        });

        myLoadingDialog = new MyLoadingDialog(this);
        sellerOrderManagerPresenter = new SellerOrderManagerPresenter(this);

        orderSearchActivityAdapter = new OrderSearchActivityAdapter();
        orderSearchActivityAdapter.setClickLisenter(this);
        rcviewOrder.setLayoutManager(new LinearLayoutManager(this));
        rcviewOrder.setAdapter(orderSearchActivityAdapter);
        // Routes the list's pull-to-refresh and load-more gestures to onRefresh and onLoadMore.
        rcviewOrder.setLoadingListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus comes first, then the keyboard is shown 200 ms later from a Timer thread; each
        // resume creates a new Timer.
        search.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(search, 0);
                }
            }
        }, 200);//延迟弹出软键盘
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sellerOrderManagerPresenter.detachPresenter();
    }

    @Override
    public void getSellerDataSuccess(OrderListModel orderListModel) {
        // Ends the dialog and both list spinners, since any of the three request paths may have
        // led here.
        myLoadingDialog.closeDialog();
        rcviewOrder.loadMoreComplete();
        rcviewOrder.refreshComplete();
        // A first page replaces the list and chooses between the list and the no-result tip; later
        // pages only append, so an empty later page leaves visibility as it was.
        if (page == 1) {
            datasList.clear();
            if (orderListModel.getContent().getData().size() == 0) {
                rcviewOrder.setVisibility(View.GONE);
                txtNosearchTip.setVisibility(View.VISIBLE);
            } else {
                rcviewOrder.setVisibility(View.VISIBLE);
                txtNosearchTip.setVisibility(View.GONE);
            }
        }
        datasList.addAll(orderListModel.getContent().getData());

        orderSearchActivityAdapter.notifyChange(datasList);
    }

    @Override
    public void getSellerDataFail(String msg) {
        // Load-more raises page before asking, so a failure rolls it back: a failed request for
        // page 3 leaves page at 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        myLoadingDialog.closeDialog();
        rcviewOrder.loadMoreComplete();
        rcviewOrder.refreshComplete();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Unlike clicksearch this shows no loading dialog; the success callback still sees page 1
        // and replaces the rows.
        page = 1;
        sellerOrderManagerPresenter.getSellerOrderData(saleType, null, search.getText().toString(), page, null, null);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so the callbacks see the new page; getSellerDataFail undoes it
        // on failure.
        page++;
        sellerOrderManagerPresenter.getSellerOrderData(saleType, null, search.getText().toString(), page, null, null);
    }

    @Override
    public void clickItem(int position) {
        // Every sale type opens the same detail screen, keyed by the row's merge order number.
        if (datasList.get(position).getSaleType() == 3) {
            startActivity(SellerOrderDetailActivity.newIntent(this, datasList.get(position).getMergeOrderNo()));
        } else {
            startActivity(SellerOrderDetailActivity.newIntent(this, datasList.get(position).getMergeOrderNo()));
        }
    }


    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        searchImg = findViewById(R.id.search_img);
        search = findViewById(R.id.search);
        qrCodeImg = findViewById(R.id.qr_code_img);
        titleRight = findViewById(R.id.title_right);
        rcviewOrder = findViewById(R.id.rcview_order);
        txtNosearchTip = findViewById(R.id.txt_nosearch_tip);


        // Back closes the screen; the title-right text runs a search just as the keyboard action
        // does.
        titleBack.setOnClickListener(view -> finish());
        titleRight.setOnClickListener(view -> clicksearch());
    }
}
