/*
 * Shows the negotiation history of an after-sale order as a paged list and lets the user add a
 * message with pictures. onCreate asks XieShangPresenter for page 1 of the order number from the
 * intent. Pull-to-refresh resets to page 1 and load-more moves to the next page.
 * getXieShangSuccess replaces datasList on page 1 and appends to it on later pages, then hands it
 * to ShouhouFlowAdapter. A new message goes out through AddShouhouInfosPresenter, tagged by
 * whether the logged-in user is the merchant, and a successful send reloads page 1. The shared
 * page field links these callbacks, so each response is read against the page set when it arrives.
 */
package com.alrezo.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.ShouhouFlowAdapter;
import com.alrezo.contract.AddShouhouInfosView;
import com.alrezo.contract.XieshangView;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.shouhoudetail_buyer.ShouhouDetailContentAfterSaleInfoBuyerModel;
import com.alrezo.model.bean.xieshang.ContentModel;
import com.alrezo.model.bean.xieshang.XieshangModel;
import com.alrezo.presenter.AddShouhouInfosPresenter;
import com.alrezo.presenter.XieShangPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商详情
 * */
public class ConsultDetailActivity extends BaseActivity implements XRecyclerView.LoadingListener, XieshangView, AddShouhouInfosView {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.rcview_xieshang_group)
    XRecyclerView rcviewXieshangGroup;
    @BindView(R.id.txt_click_in)
    TextView txtClickIn;
    @BindView(R.id.txt_input_limit_tip)
    TextView txtInputLimitTip;
    @BindView(R.id.rlayout_add_pic_content)
    RelativeLayout rlayoutAddPicContent;
    @BindView(R.id.txt_send_liuyan)
    TextView txtSendLiuyan;
    @BindView(R.id.llayout_addliuyan)
    LinearLayout llayoutAddliuyan;
    @BindView(R.id.etxt_add_liuyan)
    EditText etxtAddLiuyan;

    /******************************实体类********************************/
    private XieshangModel xieshangModel;
    private ShouhouFlowAdapter shouhouFlowAdapter;
    /**
     * After-sale info from the launch intent; when it is null, pressing send does nothing.
     */
    private ShouhouDetailContentAfterSaleInfoBuyerModel shDetailModel;

    /**
     * Extra keys shared by intentThere and onCreate.
     */
    private static String SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY="SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY";
    private static String ORDERNO_KEY="ORDERNO_KEY";

    private MyLoadingDialog myLoadingDialog;
    private XieShangPresenter xieShangPresenter;
    private AddShouhouInfosPresenter addShouhouInfosPresenter;
    private UploadMuchPicFragment uploadMuchPicFragment;
    /**
     * Picture URLs from the upload fragment, read again on each send.
     */
    private String strPicUrl = "";

    private String orderNo;
    /**
     * Rows from all pages loaded so far; the adapter is given this list after every successful
     * load.
     */
    private List<ContentModel> datasList = new ArrayList<>();
    /**
     * 1-based page of the latest request; the rollback in getXieShangFail keeps it in step with
     * the pages actually loaded.
     */
    private int page = 1;

    @OnClick({R.id.title_back, R.id.txt_click_in, R.id.txt_send_liuyan})
    void click(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_click_in:
                // Swaps the prompt for the message panel; a send that passes the text check swaps
                // them back.
                txtClickIn.setVisibility(View.GONE);
                llayoutAddliuyan.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_send_liuyan:
                // Without the after-sale info this branch shows no toast and sends nothing.
                if (shDetailModel!=null) {
                    // Picture URLs are read before the text check, so they are refreshed even when
                    // an empty message is rejected.
                    strPicUrl = uploadMuchPicFragment.getPicUrls();
                    if (etxtAddLiuyan.getText().toString().isEmpty()) {
                        ToastUtil.showToast("请输入留言");
                        return;
                    }
                    // The panel is hidden before the request returns; the typed text is not
                    // cleared from the EditText.
                    llayoutAddliuyan.setVisibility(View.GONE);
                    txtClickIn.setVisibility(View.VISIBLE);
                    int tag = 0;
                    // Compares the after-sale merchant id with the logged-in user in
                    // LauncherActivity.userBean: merchant 88 and user 88 gives tag 2, user 12
                    // gives tag 1.
                    if (shDetailModel.getMerchantUserID()==LauncherActivity.userBean.content.userID) {
                        tag = 2;
                    } else {
                        tag = 1;
                    }
                    addShouhouInfosPresenter.addShouhouInfos(tag, shDetailModel.getOrderNo(), etxtAddLiuyan.getText().toString()
                            , strPicUrl);
                    // On failure addaddShouhouInfosFail closes this dialog; on success it is
                    // closed by the callback of the page-1 reload.
                    myLoadingDialog.showDialog();

                }
                break;
        }
    }

    /**
     * orderNo drives loading the list and the info model drives sending a message; both are
     * carried in the same intent.
     */
    public static void intentThere(Context context, ShouhouDetailContentAfterSaleInfoBuyerModel shDetailModel,
                                   String orderNo) {
        Intent intent = new Intent(context, ConsultDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY,shDetailModel);
        intent.putExtras(bundle);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieshang_xrecycleview);
        ButterKnife.bind(this);
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("退款/售后详情");
        shDetailModel= (ShouhouDetailContentAfterSaleInfoBuyerModel) getIntent().getSerializableExtra(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

        xieShangPresenter = new XieShangPresenter(this);
        // There is no first load without an order number; refresh and load-more still pass orderNo
        // as given.
        if (orderNo != null) {
            xieShangPresenter.getXieshang(orderNo, page);
            myLoadingDialog.showDialog();
        }
        shouhouFlowAdapter = new ShouhouFlowAdapter();
        rcviewXieshangGroup.setLayoutManager(new LinearLayoutManager(this));
        rcviewXieshangGroup.setAdapter(shouhouFlowAdapter);
        // This activity handles the list's pull-to-refresh and load-more through onRefresh and
        // onLoadMore.
        rcviewXieshangGroup.setLoadingListener(this);
        addShouhouInfosPresenter = new AddShouhouInfosPresenter(this);

        uploadMuchPicFragment = new UploadMuchPicFragment(3);
        // The fragment placed in the message panel is the one read by getPicUrls when sending.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_add_pic_content,uploadMuchPicFragment).commit();

        etxtAddLiuyan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remaining count against 170 characters, e.g. 45 typed characters shows 125.
                txtInputLimitTip.setText("您还可以输入" + (170 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        datasList = null;
        xieShangPresenter.detachPresenter();
        // Both presenters are detached, so neither keeps calling back into this activity after it
        // is destroyed.
        addShouhouInfosPresenter.detachPresenter();
    }

    @Override
    public void onRefresh() {
        // Refresh always starts over from page 1, so getXieShangSuccess will replace the list
        // rather than append to it.
        page = 1;
        xieShangPresenter.getXieshang(orderNo, page);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and is rolled back in getXieShangFail.
        page++;
        xieShangPresenter.getXieshang(orderNo, page);
    }

    @Override
    public void getXieShangSuccess(XieshangModel xieshangModel) {
        // Both completion calls run whatever started the request, so the refresh header and the
        // load-more footer both stop.
        rcviewXieshangGroup.refreshComplete();
        rcviewXieshangGroup.loadMoreComplete();
        this.xieshangModel = xieshangModel;
        myLoadingDialog.closeDialog();
        // Page 1 replaces the rows, after the first load, a refresh or the reload after sending.
        // Later pages append, e.g. page 3 adds its rows after those of pages 1 and 2.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(xieshangModel.getContent());
        shouhouFlowAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getXieShangFail(String error) {
        // A failed load-more steps back, so the next attempt asks for the same page again. Failing
        // on page 3 leaves page 2, and the next load-more asks for 3 again; page 1 never drops to
        // 0.
        if (page > 1) {
            page--;
        }
        rcviewXieshangGroup.refreshComplete();
        rcviewXieshangGroup.loadMoreComplete();
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void addShouhouInfosSuccess(BaseModel baseModel) {
        ToastUtil.showToast("发表成功");
        // Reloads from page 1 so the new message shows in the list; the dialog opened in click
        // stays up until that reload answers.
        page = 1;
        xieShangPresenter.getXieshang(orderNo, page);
    }

    @Override
    public void addaddShouhouInfosFail(String error) {
        // The panel is already hidden, so the user must tap the prompt again to retry; the typed
        // text is still there.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
