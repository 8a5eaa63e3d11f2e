/*
 * Shows the user's points balance and a paged history of point changes, for the buyer or seller
 * role given by the string passed to intentThere. The role picks the title, the adapter
 * (ScoreBuyerAdapter or ScoreSellerAdapter) and which JifenDetailPresenter query getData runs. The
 * presenter reports back through the JifenDetailView success and fail methods. Three filter tabs
 * in the list header set state, and page is shared by the tabs, pull-to-refresh and load-more. A
 * page-1 result replaces the stored list, while later pages are appended to it.
 */
package com.alrezo.tornado.ui.main.commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ScoreBuyerAdapter;
import com.alrezo.tornado.adapter.ScoreSellerAdapter;
import com.alrezo.tornado.contract.JifenDetailView;
import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_buyer.JifenDetailContentDataBuyerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailContentDataSellerModel;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailSellerModel;
import com.alrezo.tornado.presenter.JifenDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class UserScoreActivity extends BaseDartBarActivity implements View.OnClickListener,
        JifenDetailView, XRecyclerView.LoadingListener {

    /**
     * Extra key under which intentThere stores the role. Its value must equal type_buyer or
     * type_seller, or no adapter is set and no query runs.
     */
    private static String type_key = "type_key";
    public static final String type_buyer = "type_buyer";
    public static final String type_seller = "type_seller";

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    XRecyclerView rcviewContent;
    LinearLayout activityScoreUser;

    private List<JifenDetailContentDataBuyerModel> datasList_buyer = new ArrayList<>();
    private List<JifenDetailContentDataSellerModel> datasList_seller = new ArrayList<>();
    private ScoreBuyerAdapter scoreBuyerAdapter;
    private ScoreSellerAdapter scoreSellerAdapter;
    private String type;

    private JifenDetailPresenter jifenDetailPresenter;
    private TextView txtScore;
    private TextView txtAll;
    private TextView txtIn;
    private TextView txtOut;
    /**
     * Filter value sent to the presenter: -1 for txt_all, 1 for txt_in and 0 for txt_out.
     */
    private int state;
    private MyLoadingDialog myLoadingDialog;

    public static void intentThere(Context context, String type) {
        Intent intent = new Intent(context, UserScoreActivity.class);
        intent.putExtra(type_key, type);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_user);
        initViews();

        // The presenter is given this activity as its view, so its results arrive in the success
        // and fail methods below.
        jifenDetailPresenter = new JifenDetailPresenter(this);

        type = getIntent().getStringExtra(type_key);
        LLog.d("typeaaa", "" + type);

        initView();

        // The screen opens on the unfiltered history (-1, the same value the txt_all tab sets) at
        // page 1.
        state = -1;
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        jifenDetailPresenter.detachPresenter();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);

        titleRight.setVisibility(View.GONE);
        // The header holds the score and the three filter tabs. It is inflated without a parent
        // and added as the XRecyclerView header for whichever role matches.
        View view = LayoutInflater.from(this).inflate(R.layout.score_user_top_layout, null);
        txtAll = view.findViewById(R.id.txt_all);
        txtIn = view.findViewById(R.id.txt_in);
        txtOut = view.findViewById(R.id.txt_out);
        txtScore = view.findViewById(R.id.txt_score);
        txtAll.setOnClickListener(this);
        txtIn.setOnClickListener(this);
        txtOut.setOnClickListener(this);

        if (type.equals(type_buyer)) {
            titleCenter.setText("买家积分");
            scoreBuyerAdapter = new ScoreBuyerAdapter();
            rcviewContent.addHeaderView(view);
            rcviewContent.setLayoutManager(new LinearLayoutManager(this));
            rcviewContent.setAdapter(scoreBuyerAdapter);

        } else if (type.equals(type_seller)) {
            titleCenter.setText("卖家积分");
            scoreSellerAdapter = new ScoreSellerAdapter();

            rcviewContent.addHeaderView(view);
            rcviewContent.setLayoutManager(new LinearLayoutManager(this));
            rcviewContent.setAdapter(scoreSellerAdapter);

        }

        rcviewContent.setLoadingListener(this);

    }

    /**
     * Shows the loading dialog, then queries with the current state and page, and the seller query
     * also sends the merchant ID. The success and fail callbacks close the dialog.
     */
    private void getData() {
        myLoadingDialog.showDialog();
        if (type.equals(type_buyer))
            jifenDetailPresenter.getBuyerJifen(FengViewModel.getUserBean().getUserID(), state, page);
        else if (type.equals(type_seller)) {
            jifenDetailPresenter.getSellerJifen(FengViewModel.getUserBean().getUserID(),
                    FengViewModel.getUserBean().getMerchantID(), state, page);
        }
    }

    /**
     * Each tab resets page to 1 and sets its filter before fetching. The result then takes the
     * page-1 path and replaces the list instead of being appended to another filter's rows.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.txt_all) {
            page = 1;
            state = -1;
            getData();
            changeTypeViewStatues(txtAll);
        } else if (id == R.id.txt_in) {
            page = 1;
            state = 1;
            getData();
            changeTypeViewStatues(txtIn);
        } else if (id == R.id.txt_out) {
            page = 1;
            state = 0;
            getData();
            changeTypeViewStatues(txtOut);
        }
    }

    /**
     * Grays all three tabs, then colors only the chosen one with themecolor.
     */
    private void changeTypeViewStatues(TextView view) {
        txtAll.setTextColor(getResources().getColor(R.color.gray));
        txtIn.setTextColor(getResources().getColor(R.color.gray));
        txtOut.setTextColor(getResources().getColor(R.color.gray));
        view.setTextColor(getResources().getColor(R.color.themecolor));

    }

    @Override
    public void getBuyerJifenSuccess(JifenDetailBuyerModel jifenDetailBuyerModel) {
        // The balance is updated from every page's response, not only from the first page.
        txtScore.setText("" + jifenDetailBuyerModel.getContent().getJiFen());

        myLoadingDialog.closeDialog();
        // On page 1, such as after switching tabs, the old rows are dropped before the new ones
        // are added. From page 2 on, new rows follow the rows already shown.
        if (page == 1) {
            rcviewContent.refreshComplete();
            datasList_buyer.clear();

        }

        datasList_buyer.addAll(jifenDetailBuyerModel.getContent().getData());
        scoreBuyerAdapter.notifyDataChange(datasList_buyer);

        // refreshComplete (on page 1) and loadMoreComplete are both called, so whichever
        // XRecyclerView indicator started the fetch is reset.
        rcviewContent.loadMoreComplete();

    }

    @Override
    public void getBuyerJifenFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
        // Both indicators are reset here, because the callback does not know whether a refresh or
        // a load-more started the request.
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void getSellerJifenSuccess(JifenDetailSellerModel jifenDetailSellerModel) {
        txtScore.setText("" + jifenDetailSellerModel.getContent().getJiFen());

        myLoadingDialog.closeDialog();
        if (page == 1) {
            rcviewContent.refreshComplete();
            datasList_seller.clear();
        }

        datasList_seller.addAll(jifenDetailSellerModel.getContent().getData());
        scoreSellerAdapter.notifyDataChange(datasList_seller);

        rcviewContent.loadMoreComplete();

    }

    @Override
    public void getSellerJifenFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        rcviewContent.refreshComplete();
        rcviewContent.loadMoreComplete();
    }

    @Override
    public void onRefresh() {

        page = 1;
        getData();
    }

    /**
     * Page number for the next query. It starts at 1 and is shared by every query path.
     */
    private int page = 1;

    @Override
    public void onLoadMore() {
        // Load-more requests the next page with the current filter.
        page++;
        getData();
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rcviewContent = (XRecyclerView) findViewById(R.id.rcview_content);
        activityScoreUser = (LinearLayout) findViewById(R.id.activity_score_user);
        titleBack.setOnClickListener(v -> finish());
    }
}
