/*
 * Shows a seller's own news posts in a paged pull-to-refresh list, filtered by review state. The
 * user can switch state tabs, open a post's details, long-press a post to delete it, or start a
 * new post. Each tab click stores its state code, greys every tab label, reloads page 1 through
 * NewsDetailPresenter and then turns its own label green. The page and state fields are shared by
 * tab clicks, refresh, load-more and the result callbacks, which together keep datasList in step
 * with the pages the server returns. A long press remembers the row in clickPosition; confirming
 * the dialog sends a delete through DeleteMyNewsPresenter and, on success, removes that row
 * locally.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ConsultationManagerAdapter;
import com.alrezo.tornado.contract.DeleteMyNewsView;
import com.alrezo.tornado.contract.NewsDetailView;
import com.alrezo.tornado.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.DeleteMyNewsPresenter;
import com.alrezo.tornado.presenter.NewsDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯管理
 */
public class InformationManagerActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener,
        NewsDetailView, ConsultationManagerAdapter.ClickListener, DeleteDialogFragment.DialogClickLisenter,
        DeleteMyNewsView {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtUnAudit;
    TextView txtAuditSuccess;
    TextView txtAuditFail;
    TextView txtSoulOut;
    TextView txtUnReply;
    XRecyclerView rcviewConsultation;
    Button btnCreateConsultation;
    private ConsultationManagerAdapter consultationManagerAdapter;
    /**
     * Page last requested; it is reset to 1 on a tab change or refresh and raised by load-more,
     * and the success callback uses it to decide whether to replace or append rows.
     */
    private int page=1;
    //0 待审核 1 审核通过 2 下架 4 审核失败
    private int state;
    private NewsDetailPresenter newsDetailPresenter;
    private MyLoadingDialog myLoadingDialog;//网络加载框
    /**
     * Rows gathered across all loaded pages and passed to the adapter; positions from item clicks
     * index into this list to read key and merchant IDs.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();
    private DeleteDialogFragment deleteDialogFragment;
    /**
     * Read later by deleteCollect and deleteMyNewsSuccess, so it must still match the row as
     * datasList stood at the long press.
     */
    private int clickPosition;//点击删除的position
    private DeleteMyNewsPresenter deleteMyNewsPresenter;

    void createNews()
    {
        CreateInformationActivity.intentThere(this);
    }

    /**
     * Every tab handler uses the same order: set state, grey all labels, reload, then colour its
     * own label; colouring before setStatue would be overwritten with grey.
     */
    void clickunAudit()
    {
        state=0;
        setStatue();
        getData(state);
        txtUnAudit.setTextColor(getResources().getColor(R.color.btn_green));
    }

    void clickAuditSuccess()
    {
        state=1;
        setStatue();
        getData(state);
        txtAuditSuccess.setTextColor(getResources().getColor(R.color.btn_green));
    }

    void clickAuditFail()
    {
        state=4;
        setStatue();
        getData(state);
        txtAuditFail.setTextColor(getResources().getColor(R.color.btn_green));
    }

    void clickSoulOut()
    {
        state=2;
        setStatue();
        getData(state);

        txtSoulOut.setTextColor(getResources().getColor(R.color.btn_green));
    }

    void clickunReply()
    {
        //待后台接口
        ToastUtil.showToast("待后台接口");
    }

    /**
     * Greys all five tab labels, including the un-reply one, which never turns green because its
     * handler only shows a toast.
     */
    private void setStatue()
    {
        txtUnAudit.setTextColor(getResources().getColor(R.color.word_color_greyes));
        txtAuditSuccess.setTextColor(getResources().getColor(R.color.word_color_greyes));
        txtAuditFail.setTextColor(getResources().getColor(R.color.word_color_greyes));
        txtSoulOut.setTextColor(getResources().getColor(R.color.word_color_greyes));
        txtUnReply.setTextColor(getResources().getColor(R.color.word_color_greyes));
    }

    /**
     * Shows the loading dialog and requests the first page for the given state; setting page to 1
     * makes the success callback clear the old rows before adding the new ones.
     */
    private void getData(int state)
    {
        myLoadingDialog.showDialog();
        page=1;
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),
                FengViewModel.getUserBean().getMerchantID(),state,page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_manager);
        // initViews must run first so initView finds bound views, and initView creates
        // myLoadingDialog, which the showDialog call below needs.
        initViews();
        initView();
        //这里只是初始化获取数据
        newsDetailPresenter=new NewsDetailPresenter(this);
        //默认获取待审核
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),
                FengViewModel.getUserBean().getMerchantID(),0,page);
        myLoadingDialog.showDialog();
    }

    @Override
    public void clickItem(int position) {
        //跳转到详情资讯
        ConsultationDetailsActivity.intentThere(this,
                datasList.get(position).getKeyID(),
                datasList.get(position).getMerchantID(),1);
    }

    @Override
    public void longClickItem(int position) {
        //弹出删除框
        if(deleteDialogFragment==null){
            // Built once on the first long press and reused on later ones, with this activity as
            // its confirm listener.
            deleteDialogFragment=new DeleteDialogFragment("删除本条资讯");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getSupportFragmentManager(),"deleteDialogFragment");
        clickPosition = position;
    }

    /**
     * 确认删除资讯
     */
    @Override
    public void deleteCollect() {
        ToastUtil.showToast("debug");
        // The delete presenter is created lazily on the first confirmed delete.
        if(deleteMyNewsPresenter==null){
            deleteMyNewsPresenter=new DeleteMyNewsPresenter(this);
        }
        deleteMyNewsPresenter.deleteMyNews(FengViewModel.getUserBean().getUserID(),
                FengViewModel.getUserBean().getMerchantID(),datasList.get(clickPosition).getKeyID());
        myLoadingDialog.showDialog();
    }

    private void initView()
    {
        titleCenter.setText("资讯管理");
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);
        consultationManagerAdapter = new ConsultationManagerAdapter();
        consultationManagerAdapter.setClickListener(this);
        rcviewConsultation.setLoadingListener(this);
        rcviewConsultation.setLayoutManager(new LinearLayoutManager(this));
        rcviewConsultation.setAdapter(consultationManagerAdapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        page=1;
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),
                FengViewModel.getUserBean().getMerchantID(),state,page);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Requests the next page with the current tab's state, e.g. after page 2 has loaded this
        // asks for page 3.
        page++;
        newsDetailPresenter.getMyNewsDetail(FengViewModel.getUserBean().getUserID(),
                FengViewModel.getUserBean().getMerchantID(),state,page);
    }

    @Override
    public void getNewsDetailSuccess(MyNewsDetailModel myNewsDetailModel) {
        // Both the refresh and load-more indicators are ended, whichever one started the request.
        myLoadingDialog.closeDialog();
        rcviewConsultation.refreshComplete();
        rcviewConsultation.loadMoreComplete();
        if(page==1){
            datasList.clear();
        }
        datasList.addAll(myNewsDetailModel.getContent().getData());
        consultationManagerAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getNewsDetailFail(String error) {
        // Rolls back a failed load-more so the next attempt asks for the same page again: a failed
        // page 3 leaves page at 2, and the next onLoadMore requests 3 again; page 1 is never
        // lowered.
        if(page>1){
            page--;
        }
        myLoadingDialog.closeDialog();
        rcviewConsultation.refreshComplete();
        rcviewConsultation.loadMoreComplete();
        ToastUtil.showToast(error);
    }

    /**
     * 删除模块
     */
    @Override
    public void deleteMyNewsSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Removes the row locally instead of reloading the list, using the position saved at the
        // long press.
        datasList.remove(clickPosition);
        consultationManagerAdapter.notifyDataChange(datasList);
    }

    @Override
    public void deleteMyNewsFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }


    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);

        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtUnAudit = (TextView) findViewById(R.id.txt_un_audit);
        txtAuditSuccess = (TextView) findViewById(R.id.txt_audit_success);
        txtAuditFail = (TextView) findViewById(R.id.txt_audit_fail);
        txtSoulOut = (TextView) findViewById(R.id.txt_soul_out);
        txtUnReply = (TextView) findViewById(R.id.txt_un_reply);
        rcviewConsultation = (XRecyclerView) findViewById(R.id.rcview_consultation);
        btnCreateConsultation = (Button) findViewById(R.id.btn_create_consultation);

        // Wires the title back button, the create button and the five tab labels to their
        // handlers.
        titleBack.setOnClickListener(view -> finish());
        btnCreateConsultation.setOnClickListener(view -> createNews());
        txtUnAudit.setOnClickListener(view -> clickunAudit());
        txtAuditSuccess.setOnClickListener(view -> clickAuditSuccess());
        txtAuditFail.setOnClickListener(view -> clickAuditFail());
        txtSoulOut.setOnClickListener(view -> clickSoulOut());
        txtUnReply.setOnClickListener(view -> clickunReply());
    }
}
