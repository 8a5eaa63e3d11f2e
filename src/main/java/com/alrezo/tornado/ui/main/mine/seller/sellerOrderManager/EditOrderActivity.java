/*
 * Lets a seller edit an order's receiver name, phone and address, with the order total shown in an
 * optional price row. intentThere starts it with a serialized OrderListContentDataModel and a flag
 * for the price row, and onCreate reads both back, creates the EditOrderPresenter with this
 * activity as its view and fills the fields. The confirm button runs clicksure, which checks the
 * fields, shows a loading dialog and asks the presenter to edit the order. The presenter answers
 * through editOrderSuccess or editOrderFail, and both close the dialog.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.EditOrderView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.EditOrderPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改订单信息
 */
public class EditOrderActivity extends BaseDartBarActivity implements EditOrderView {

    TextView titleCenter;
    RelativeLayout titleRight;
    ImageView imgTitleRight;
    LinearLayout rlayoutTitlebar;
    RelativeLayout titleBack;
    EditText etxtReceiver;
    EditText etxtPhone;
    EditText etxtAddress;
    LinearLayout llayoutPrice;
    Button btnSure;
    EditText etxtPrice;

    private EditOrderPresenter editOrderPresenter;
    private MyLoadingDialog myLoadingDialog;
    //订单模型
    private OrderListContentDataModel orderDetailModel;
    /**
     * This default is replaced in onCreate by the intent extra, which itself defaults to false.
     */
    private boolean isCanChangePrice = true;//默认可以改价格
    /**
     * Keys shared by intentThere when writing extras and by onCreate when reading them.
     */
    private static String ORDERDETAILMODEL_KEY = "ORDERDETAILMODEL_KEY";
    private static String ISCANCHANGEPRICE_KEY = "ISCANCHANGEPRICE_KEY";

    /**
     * Does nothing when no order model arrived. Each field is checked in screen order, and only
     * the first empty one is reported; whitespace-only text counts as filled.
     */
    void clicksure() {
        if (orderDetailModel != null) {
            if (etxtReceiver.getText().toString().isEmpty()) {
                ToastUtil.showToast("请输入收货人");
                return;
            }
            if (etxtPhone.getText().toString().isEmpty()) {
                ToastUtil.showToast("请输入收货人电话");
                return;
            }
            if (etxtAddress.getText().toString().isEmpty()) {
                ToastUtil.showToast("请输入收货人地址");
                return;
            }
            if (etxtPrice.getText().toString().isEmpty()) {
                ToastUtil.showToast("请输入订单价格");
                return;
            }
            // The dialog is shown before the request and closed only in editOrderSuccess or
            // editOrderFail.
            myLoadingDialog.showDialog();
            // The request carries the order number from the model plus the current receiver, phone
            // and address text.
            editOrderPresenter.editOrder(orderDetailModel.getOrderNo(), etxtReceiver.getText().toString(), etxtPhone.getText().toString(), etxtAddress.getText().toString());
        }
    }

    /**
     * @intentThere 进入该页面
     * @orderDetailModel 订单模型
     */
    public static void intentThere(Context context, OrderListContentDataModel orderDetailModel, boolean isCanChangePrice) {
        // The model travels inside a Bundle added with putExtras, while the flag is a plain
        // boolean extra; onCreate reads each back with the matching getter.
        Intent intent = new Intent(context, EditOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ORDERDETAILMODEL_KEY, orderDetailModel);
        intent.putExtras(bundle);
        intent.putExtra(ISCANCHANGEPRICE_KEY,isCanChangePrice);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        // initViews must run first, because the lines below use the views it looks up.
        initViews();
        myLoadingDialog = new MyLoadingDialog(this);
        editOrderPresenter = new EditOrderPresenter(this);
        //隐藏右边UI
        titleRight.setVisibility(View.GONE);
        //标题
        titleCenter.setText("修改订单信息");
        //接受订单模型
        orderDetailModel = (OrderListContentDataModel) getIntent().getSerializableExtra(ORDERDETAILMODEL_KEY);
        //是否能修改订单价格
        isCanChangePrice = getIntent().getBooleanExtra(ISCANCHANGEPRICE_KEY,false);
        // Without a model, every field stays empty and clicksure does nothing.
        if (orderDetailModel != null) {
            if (!isCanChangePrice) {
                //不能修改价格去，去掉改价UI
                llayoutPrice.setVisibility(View.GONE);
            }
            //收获人名字
            etxtReceiver.setText(orderDetailModel.getReceive());
            //电话
            etxtPhone.setText(orderDetailModel.getReceivePhone());
            //收货人地址
            etxtAddress.setText(orderDetailModel.getReceiveAddress());
            //订单价格
            etxtPrice.setText(StringUtils.floattostring(Double.valueOf(orderDetailModel.getTotalMoney()), 2));
        }
    }

    @Override
    public void editOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已修改");
        // Other EventBus subscribers receive this FirstEvent before the activity closes.
        EventBus.getDefault().post(new FirstEvent("EDITORDERSUCCESS"));
        finish();
    }

    @Override
    public void editOrderFail(String message) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(message);
    }

    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        etxtReceiver = (EditText) findViewById(R.id.etxt_receiver);
        etxtPhone = (EditText) findViewById(R.id.etxt_phone);
        etxtAddress = (EditText) findViewById(R.id.etxt_address);
        etxtPrice = (EditText) findViewById(R.id.etxt_price);
        llayoutPrice = (LinearLayout) findViewById(R.id.llayout_price);
        btnSure = (Button) findViewById(R.id.btn_sure);
        //返回按钮
        titleBack.setOnClickListener(view -> finish());
        //确定
        btnSure.setOnClickListener(view -> clicksure());
    }
}
