/*
 * Loads a paged list of items for the merchant ID passed in the launch intent and shows it in a
 * list with pull-to-refresh and load-more. onCreate wires the adapter and listeners, then asks the
 * presenter for page 1. Refresh and load-more change the shared page counter before each request.
 * The presenter's success and failure callbacks read that same counter to decide whether to
 * replace or append rows and which list animation to end. Tapping a row opens the detail screen
 * for that row's goods ID.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.DtGroupAdapter;
import com.alrezo.tornado.contract.DtGroupView;
import com.alrezo.tornado.model.bean.dtgroup.DtGroupContentModel;
import com.alrezo.tornado.model.bean.dtgroup.DtGroupModel;
import com.alrezo.tornado.presenter.DtGroupViewPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class DtGroupActivity extends BaseDartBarActivity implements DtGroupView, XRecyclerView.LoadingListener,
        DtGroupAdapter.ClickListener {


    /**
     * Extra key shared by intentThere and onCreate, so the merchant ID written on launch is the
     * one read back.
     */
    private static final String MERCHATID_KEY = "MERCHATID_KEY";
    private RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    XRecyclerView rviewContent;
    /**
     * Page of the newest request, starting at 1; the success callback treats 1 as a fresh list and
     * any higher value as an appended page.
     */
    private int page = 1;
    /**
     * Rows collected from every page loaded so far; itemClick indexes into this list, so it must
     * stay in step with what the adapter shows.
     */
    private List<DtGroupContentModel> datasList = new ArrayList<>();

    private DtGroupAdapter dtGroupAdapter;
    private DtGroupViewPresenter dtGroupViewPresenter;
    private int merchantID;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Entry point for other screens; the merchant ID travels as an int extra under MERCHATID_KEY.
     */
    public static void intentThere(Context context, int merchantID) {
        Intent intent = new Intent(context, DtGroupActivity.class);
        intent.putExtra(MERCHATID_KEY, merchantID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_group);
        initViews();
        // With no extra the ID falls back to 0, and that value is still sent to the presenter.
        merchantID = getIntent().getIntExtra(MERCHATID_KEY, 0);
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("团购项目");

        dtGroupViewPresenter = new DtGroupViewPresenter(this);

        dtGroupAdapter = new DtGroupAdapter();
        dtGroupAdapter.setClickListener(this);
        rviewContent.setLayoutManager(new LinearLayoutManager(this));
        rviewContent.setAdapter(dtGroupAdapter);
        rviewContent.setLoadingListener(this);
        // The loading dialog is shown only for this first request, while every callback closes it,
        // so refresh and load-more run without it.
        myLoadingDialog.showDialog();
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void getDtGroupSuccess(DtGroupModel dtGroupModel) {
        myLoadingDialog.closeDialog();
        // the first page replaces the list, later pages are appended
        if (page == 1) {
            datasList.clear();
            rviewContent.refreshComplete();
        } else {
            rviewContent.loadMoreComplete();
        }
        // A later page with no content adds nothing, and the adapter is then left as it was.
        datasList.addAll(dtGroupModel.getContent());
        // On an empty first page the list is cleared and the adapter is still notified, so old rows
        // are removed.
        if (page == 1 || datasList.size() > 0) {
            dtGroupAdapter.notifyDataChange(datasList);
            LLog.e("datasList", datasList + "");
        }
    }

    @Override
    public void getDtGroupFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        rviewContent.refreshComplete();
        rviewContent.loadMoreComplete();
        // Undoes the increment from onLoadMore; for example, a failed request for page 3 leaves
        // page at 2, but page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success callback clear the old rows before adding the new ones.
        page = 1;
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again on failure, so the next
        // load-more asks for that page again.
        page++;
        dtGroupViewPresenter.getDtGroup(merchantID, page);
    }

    @Override
    public void itemClick(int poaition) {

        // The position indexes datasList, which holds the same rows last handed to the adapter.
        startActivity(CommodityDetailsMergeActivity.newIntent(this, datasList.get(poaition).getGoodsID(), 0));
    }

    @Override
    public void clickOpenGroep(int position) {
    }


    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rviewContent = (XRecyclerView) findViewById(R.id.rview_content);
        // The back area just closes this screen.
        titleBack.setOnClickListener(view -> finish());
    }

}
