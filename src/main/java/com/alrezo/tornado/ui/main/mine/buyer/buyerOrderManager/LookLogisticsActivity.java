/*
 * Shows the tracking history of one shipment together with its carrier, waybill number and order
 * number. intentThere starts it with four extras. onCreate shows those values at once, opens a
 * loading dialog and asks the presenter for waybill information using the carrier code and waybill
 * number. A successful response with a non-empty item list fills the RecyclerView and overwrites
 * the carrier and number with the server's values. An empty list or a failure hides the list and
 * shows a "no logistics information" header. The two copy labels put the waybill number or the
 * order number on the clipboard.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.WuliuAdapter;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.model.bean.OrderDataPanBean;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsActivity extends BaseDartBarActivity {

    /**
     * COM_STRING holds the carrier text to display, while COM_INTENT and NU_INTENT are the values
     * sent in the request.
     */
    private static final String COM_STRING = "com_string";
    public static final String COM_INTENT = "COM_INTENT";
    public static final String NU_INTENT = "NU_INTENT";
    private static final String NU_ORDER = "nu_order";

    private OrderDataPanBean.Data content;

    /**
     * Carrier value taken from COM_INTENT and passed to the request together with nu.
     */
    private String com_2;

    private String nu;

    /**
     * Shown just before the request starts and closed first in both presenter callbacks.
     */
    private MyLoadingDialog myLoadingDialog;

    TextView titleCenter;
    RelativeLayout titleBack;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView textViewExpressCompany, textViewExpressNumber, textCopyExpressNo, textViewOrderNumber, textCopyOrderNo, textViewHeader;
    RecyclerView rcviewWuliu;
    /**
     * Replaced by the response's item list on success, and the adapter is refreshed with that
     * list.
     */
    private List<WaybillInformationListModel.ContentBean.ExpressDeliveryInfoItemListBean>
            datasList = new ArrayList<>();

    private WuliuAdapter wuliuAdapter;

    private String orderNumber;

    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;

    /**
     * Last successful response; the waybill-number copy reads from it, so that copy does nothing
     * until a response arrives.
     */
    private WaybillInformationListModel mWuliuModel;

    String url = "";

    public void back() {
        finish();

    }

    /**
     * Both copy labels share this handler, which branches on the clicked view's id. The waybill
     * number comes only from the server response, while the order number comes from the intent
     * extra. The toast repeats the copied value.
     */
    void clickcopy_express_no(View view) {
        int vId = view.getId();
        if (vId == R.id.text_copy_express_no) {
            if (mWuliuModel != null && mWuliuModel.getContent() != null) {
                //获取剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText(mWuliuModel.getContent().getExpressDeliveryNumber());
                    Toast.makeText(this, "已复制：" + mWuliuModel.getContent().getExpressDeliveryNumber(), Toast.LENGTH_LONG).show();
                }
            }


        } else if (vId == R.id.text_copy_order_no) {

            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setText(orderNumber);
                Toast.makeText(this, "已复制：" + orderNumber, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * com is only displayed, com1 and nu go into the request, and orderNumber is displayed and can
     * be copied.
     */
    public static void intentThere(Context context, String com, String com1, String nu, String orderNumber) {

        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra(COM_STRING, com);
        intent.putExtra(COM_INTENT, com1);
        intent.putExtra(NU_INTENT, nu);
        intent.putExtra(NU_ORDER, orderNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_logistics);

        initViews();

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Keeps the soft keyboard hidden on entry and lets the window resize if it appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        myLoadingDialog = new MyLoadingDialog(this);

        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(WaybillInformationListModel model) {

                myLoadingDialog.closeDialog();

                mWuliuModel = model;

                // An empty item list takes the else branch and shows the placeholder instead of an
                // empty list.
                if (mWuliuModel.getContent().getExpressDeliveryInfoItemList().size()>0){

                    datasList.clear();

                    // The field now refers to the response's list rather than the cleared one, and
                    // the adapter is given that list.
                    datasList = mWuliuModel.getContent().getExpressDeliveryInfoItemList();

                    wuliuAdapter.notifyDataChange(datasList);

                    // The server's carrier name and waybill number replace the values shown from
                    // the intent.
                    textViewExpressCompany.setText(model.getContent().getExpressDeliveryName());
                    textViewExpressNumber.setText(model.getContent().getExpressDeliveryNumber());

                }else {

                    textViewHeader.setText("暂无物流信息");
                    rcviewWuliu.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                myLoadingDialog.closeDialog();
                textViewHeader.setText("暂无物流信息");
                rcviewWuliu.setVisibility(View.GONE);

            }
        });

        // The intent values are displayed straight away, so the screen is filled before the
        // response arrives.
        String com = getIntent().getStringExtra(COM_STRING);

        com_2 = getIntent().getStringExtra(COM_INTENT);
        nu = getIntent().getStringExtra(NU_INTENT);
        orderNumber = getIntent().getStringExtra(NU_ORDER);

        textViewExpressCompany.setText(com);
        textViewExpressNumber.setText(nu);
        textViewOrderNumber.setText(orderNumber);
        myLoadingDialog.showDialog();

        // The adapter must exist before the request below starts, because onSuccess calls
        // notifyDataChange on it.
        wuliuAdapter = new WuliuAdapter();

        rcviewWuliu.setLayoutManager(new LinearLayoutManager(this));
        rcviewWuliu.setAdapter(wuliuAdapter);
        titleRight.setVisibility(View.GONE);


        initView();

        //请求数据
        mGetWaybillInformationListPresenter.getWaybillInformationList(com_2, nu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the presenter when the activity is destroyed, alongside the same step in the
        // dialog fragment.
        mGetWaybillInformationListPresenter.detachPresenter();
    }

    private void initView() {

        titleCenter.setText("物流信息");
    }

    /**
     * Binds the title bar and content views. Both copy labels call clickcopy_express_no, which
     * tells them apart by view id.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        textViewExpressCompany = (TextView) findViewById(R.id.text_view_express_company);
        textViewExpressNumber = (TextView) findViewById(R.id.text_view_express_number);
        textCopyExpressNo = (TextView) findViewById(R.id.text_copy_express_no);
        textViewOrderNumber = (TextView) findViewById(R.id.text_view_order_number);
        textCopyOrderNo = (TextView) findViewById(R.id.text_copy_order_no);
        textViewHeader = (TextView) findViewById(R.id.text_view_header);
        rcviewWuliu = (RecyclerView) findViewById(R.id.rcview_wuliu);

        titleBack.setOnClickListener(view -> {
            back();
        });
        textCopyExpressNo.setOnClickListener(view -> {

            clickcopy_express_no(view);
        });
        textCopyOrderNo.setOnClickListener(view -> {
            clickcopy_express_no(view);
        });
    }

}
