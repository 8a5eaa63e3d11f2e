/*
 * Shows the negotiation history of one after-sale order as a paged list and lets the user add a
 * message with pictures. The list is loaded by XieShangPresenter for the order number from the
 * Intent. Pull-to-refresh and load-more share the page field, and the success callback either
 * replaces or extends datasList. A new message is sent through AddShouhouInfosPresenter using the
 * after-sale model from the Intent. A successful send reloads page one, so the new entry appears
 * at the top of the refreshed list.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.orther;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ShouhouFlowAdapter;
import com.alrezo.tornado.contract.AddShouhouInfosView;
import com.alrezo.tornado.contract.XieshangView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentAfterSaleInfoBuyerModel;
import com.alrezo.tornado.model.bean.xieshang.ContentModel;
import com.alrezo.tornado.model.bean.xieshang.XieshangModel;
import com.alrezo.tornado.presenter.AddShouhouInfosPresenter;
import com.alrezo.tornado.presenter.XieShangPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.UploadMuchPicFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 协商详情
 *
 */
public class ConsultDetailActivity extends BaseDartBarActivity implements XRecyclerView.LoadingListener, XieshangView, AddShouhouInfosView {
    private static String SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY = "SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY";
    private static String ORDERNO_KEY = "ORDERNO_KEY";
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    XRecyclerView rcviewXieshangGroup;
    TextView txtClickIn;
    EditText etxtAddLiuyan;
    TextView txtInputLimitTip;
    RelativeLayout rlayoutAddPicContent;
    TextView txtSendLiuyan;
    LinearLayout llayoutAddliuyan;




    private XieShangPresenter xieShangPresenter;
    private AddShouhouInfosPresenter addShouhouInfosPresenter;

    private ShouhouFlowAdapter shouhouFlowAdapter;
    /**
     * One-based page number of the last page asked for; refresh and a successful send reset it to
     * 1.
     */
    private int page = 1;

    /**
     * Needed to send a message; without it the send button does nothing.
     */
    private ShouhouDetailContentAfterSaleInfoBuyerModel shDetailModel;

    private MyLoadingDialog myLoadingDialog;
    private String orderNo;//订单号
    private XieshangModel xieshangModel;
    private String strPicUrl="";

    private UploadMuchPicFragment uploadMuchPicFragment;

    /**
     * Entries from every page loaded so far; the whole list goes to the adapter each time.
     */
    private  List<ContentModel> datasList=new ArrayList<>();


    /**
     * Handles the three views that initViews wires to it, chosen by view id.
     */
    void click(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        } else if (id == R.id.txt_click_in) {
            txtClickIn.setVisibility(View.GONE);
            llayoutAddliuyan.setVisibility(View.VISIBLE);
        } else if (id == R.id.txt_send_liuyan) {
                if (shDetailModel==null) return;
              // The picture URLs are read before the text check, so an empty message still reads
              // them and then stops.
              strPicUrl= uploadMuchPicFragment.getPicUrls();
              int type;
              if (etxtAddLiuyan.getText().toString().isEmpty()){
                  ToastUtil.showToast("\u8bf7\u8f93\u5165\u7559\u8a00");
                  return;
              }
              // The input panel folds back as soon as the text passes the check, before the server
              // replies, so it stays folded even if the send fails.
              llayoutAddliuyan.setVisibility(View.GONE);
              txtClickIn.setVisibility(View.VISIBLE);
              //当前用户是商家时类型为2，否则为1
              if (shDetailModel.getMerchantUserID()== FengViewModel.getUserBean().getUserID()){
                  type=2;
              }else {
                  type=1;
              }
              // The order number here comes from the after-sale model, while the list uses the
              // order number extra.
              addShouhouInfosPresenter.addShouhouInfos(type,shDetailModel.getOrderNo(),etxtAddLiuyan.getText().toString(),strPicUrl);
              // The dialog is closed by addaddShouhouInfosFail, or on success by the reload's
              // getXieShang callbacks.
              myLoadingDialog.showDialog();
        }
    }


    //协商详情
    public static void intentThere(Context context, ShouhouDetailContentAfterSaleInfoBuyerModel shouhouDetailContentAfterSaleInfoBuyerModel, String orderNo) {
        Intent intent = new Intent(context, ConsultDetailActivity.class);
        Bundle bundle = new Bundle();
        // The model is stored as a Serializable, so it must be serializable.
        bundle.putSerializable(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY, shouhouDetailContentAfterSaleInfoBuyerModel);//退款/售后信息
        intent.putExtras(bundle);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieshang_xrecycleview);
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        titleRight.setVisibility(View.GONE);//隐藏标题栏右侧按钮
        titleCenter.setText("\u9000\u6b3e/\u552e\u540e\u8be6\u60c5");


        Intent intent = getIntent();
        shDetailModel = (ShouhouDetailContentAfterSaleInfoBuyerModel) intent.getSerializableExtra(SHOUHOUDETAILCONTENTAFTERSALEINFOBUYERMODEL_KEY);
        orderNo = intent.getStringExtra(ORDERNO_KEY);


        xieShangPresenter = new XieShangPresenter(this);
        // Without an order number no first load is made and the list stays empty.
        if (orderNo != null) {
            xieShangPresenter.getXieshang(orderNo, page);
            myLoadingDialog.showDialog();
        }

        shouhouFlowAdapter=new ShouhouFlowAdapter();
        rcviewXieshangGroup.setLayoutManager(new LinearLayoutManager(this));
        rcviewXieshangGroup.setAdapter(shouhouFlowAdapter);
        rcviewXieshangGroup.setLoadingListener(this);
        addShouhouInfosPresenter =new AddShouhouInfosPresenter(this);



        uploadMuchPicFragment=new UploadMuchPicFragment(3);//图片上传
        getSupportFragmentManager().beginTransaction()
                .add(R.id.rlayout_add_pic_content,uploadMuchPicFragment)
                .commit();

        etxtAddLiuyan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows how many characters are left out of 170; for example, 45 typed characters
                // show 125.
                txtInputLimitTip.setText("\u60a8\u8fd8\u53ef\u4ee5\u8f93\u5165"+ (170-s.length())+"\u5b57");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks that arrive after this point find no list.
        datasList=null;
        xieShangPresenter.detachPresenter();
        addShouhouInfosPresenter.detachPresenter();
    }

    @Override
    public void onRefresh() {//刷新
        // Resetting page makes getXieShangSuccess clear the old entries before adding the new
        // ones.
        page = 1;
        xieShangPresenter.getXieshang(orderNo, 1);
    }

    @Override
    public void onLoadMore() {//上拉请求更多
        // The page is advanced before the reply; a failed request steps it back in
        // getXieShangFail, so the next load-more asks for that page again.
        page++;
        xieShangPresenter.getXieshang(orderNo, page);

    }

    @Override
    public void getXieShangSuccess(XieshangModel xieshangModel) {
        // Both completion calls are made whichever gesture started the request, so neither spinner
        // stays stuck.
        rcviewXieshangGroup.refreshComplete();
        rcviewXieshangGroup.loadMoreComplete();
        this.xieshangModel=xieshangModel;
        myLoadingDialog.closeDialog();
        // For example, a refresh with page 1 replaces the list, while load-more with page 2
        // appends to it.
        if (page == 1) {
            datasList.clear();
        }
        datasList.addAll(xieshangModel.getContent());
        shouhouFlowAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getXieShangFail(String failedInfo) {
        // For example, a failed load of page 3 sets page back to 2, and page 1 never goes below 1.
        if (page > 1) {
            page--;
        }
        rcviewXieshangGroup.refreshComplete();
        rcviewXieshangGroup.loadMoreComplete();
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failedInfo);
    }

    @Override
    public void addShouhouInfosSuccess(BaseModel baseModel) {
        // The loading dialog stays up until the reload below completes.
        ToastUtil.showToast("\u53d1\u8868\u6210\u529f");
        page = 1;
        xieShangPresenter.getXieshang(orderNo, page);

    }

    @Override
    public void addaddShouhouInfosFail(String failedInfo) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(failedInfo);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtClickIn = (TextView) findViewById(R.id.txt_click_in);
        etxtAddLiuyan = (EditText) findViewById(R.id.etxt_add_liuyan);
        txtInputLimitTip = (TextView) findViewById(R.id.txt_input_limit_tip);
        rlayoutAddPicContent = (RelativeLayout) findViewById(R.id.rlayout_add_pic_content);
        txtSendLiuyan = (TextView) findViewById(R.id.txt_send_liuyan);
        llayoutAddliuyan = (LinearLayout) findViewById(R.id.llayout_addliuyan);
        rcviewXieshangGroup = (XRecyclerView) findViewById(R.id.rcview_xieshang_group);
        // All three listeners send the clicked view to click, which picks the action by id.
        titleBack.setOnClickListener((view) -> click(view));
        txtClickIn.setOnClickListener((view) -> click(view));
        txtSendLiuyan.setOnClickListener((view) -> click(view));
    }

}
