/*
 * Lets the seller agree to a refund-only or return-and-refund after-sales request and choose the
 * address the buyer should send goods back to. onCreate reads the request id, the after-sales type
 * and the order number from the intent. It then loads the address list and pre-fills the default
 * address, or the first address if none is marked default. The seller can pick another address
 * through AddressManagerActivity, and the result is shown via getAddress. Confirming sends the
 * chosen addressID and the note to ChangeShouhouStatePresenter. On success it posts a refresh
 * event, opens the seller detail screen, posts an event to close the processing screen and
 * finishes.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.orthers;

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
import com.alrezo.tornado.contract.ChangeShouhouStateView;
import com.alrezo.tornado.contract.FindAddressListView;
import com.alrezo.tornado.contract.ShippingAddressView;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.address.ShippingAddressContentModel;
import com.alrezo.tornado.model.bean.address.ShippingAddressModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.ChangeShouhouStatePresenter;
import com.alrezo.tornado.presenter.FindAddressListPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//同意退款/退货退款，选择收货地址
public class AgreeReturnTuihuoActivity extends BaseDartBarActivity implements ShippingAddressView, ChangeShouhouStateView {

    private static final String TAG = "AgreeReturnTuihuoActivity";

    //跳转参数键
    private static String KEYID_KEY = "KEYID_KEY";
    private static String SHOUHOUTYPE_KEY = "SHOUHOUTYPE_KEY";
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    //查询地址列表的参数
    public static String tag = "1";


    //地址返回常量
    private static final int REQUEST_CODE = 2014;

    //addressID
    private int addressID;

    //加载框
    private MyLoadingDialog myLoadingDialog;

    //获取地址列表
    private FindAddressListPresenter mFindAddressListPresenter;

    //售后状态类型ID
    private int shouhouType;

    //提交售后
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;


    //键值传送
    private int keyID;

    /**
     * These views are bound in initViews, which onCreate calls right after setting the layout.
     */
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    RelativeLayout titleBack;
    LinearLayout rlayoutTitlebar;
    TextView txtName;
    TextView txtPhone;
    TextView txtAddress;
    LinearLayout llayoutChangeAddress;
    LinearLayout llayoutAddress;
    EditText etxtLiuyan;
    Button btnSure;
    private String orderNo;
    /**
     * 选择地址
     */
    void clickchange_address() {
        // The picker's result comes back to onActivityResult under REQUEST_CODE.
        startActivityForResult(AddressManagerActivity.newIntent(this, true, false), REQUEST_CODE);
    }

    /**
     * 确认
     */
    void clicksure() {
        // Example: if the address list came back empty, nothing set addressID, so it is still 0
        // and the toast asks the seller to pick an address.
        if (addressID == 0){
            ToastUtil.showToast("请选择收货地址");
            return;
        }
        myLoadingDialog.showDialog();
        // Submits the value 17, the selected addressID and shouhouType as strings, and the typed
        // note, with null for every other field. The reply arrives in changeShouhouStateSuccess or
        // changeShouhouStateFail, and both close the dialog shown above.
        changeShouhouStatePresenter.changeShouhouState1(17, keyID, addressID + "",  null, null, null,null,null, etxtLiuyan.getText().toString(), shouhouType + "", null,null);
    }

    //跳转
    public static void intentThere(Context context, int keyID, int shouhouType,String orderNo) {
        Intent intent = new Intent(context, AgreeReturnTuihuoActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(SHOUHOUTYPE_KEY, shouhouType);
        intent.putExtra(ORDERNO_KEY,orderNo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_return);
        initViews();
        EventBus.getDefault().register(this);

        // Missing int extras fall back to 0 and orderNo may be null; these are the same keys that
        // intentThere writes.
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        shouhouType = getIntent().getIntExtra(SHOUHOUTYPE_KEY, 0);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);
        titleRight.setVisibility(View.GONE);
        myLoadingDialog = new MyLoadingDialog(this);


        //获取送货地址
        mFindAddressListPresenter = new FindAddressListPresenter(new FindAddressListView() {
            @Override
            public void onSuccess(FindAddressListModel model) {
                myLoadingDialog.closeDialog();
                // The first entry flagged as default wins, and the return skips the fallback
                // below.
                for (FindAddressListModel.ContentBeanX.ContentBean bean : model.getContent().getContent()) {
                    if (bean.getIsDefault() == 1){
                        txtName.setText(bean.getReceive());
                        txtPhone.setText(bean.getReceivephone());
                        txtAddress.setText(bean.getDetailedAddress());
                        addressID = bean.getAddressID();
                        return;
                    }
                }
                // With no default entry the first address is used, while an empty list leaves the
                // fields blank and addressID at 0.
                if (model.getContent().getContent().size()>0){
                    txtName.setText(model.getContent().getContent().get(0).getReceive());
                    txtPhone.setText(model.getContent().getContent().get(0).getReceivephone());
                    txtAddress.setText(model.getContent().getContent().get(0).getDetailedAddress());
                    addressID = model.getContent().getContent().get(0).getAddressID();
                }
            }

            @Override
            public void onFailure(String failureMessage) {
                myLoadingDialog.closeDialog();
                LLog.e(TAG,failureMessage);
                ToastUtil.showToastError(failureMessage);
            }
        });
        // The dialog is closed in both onSuccess and onFailure.
        myLoadingDialog.showDialog();
        mFindAddressListPresenter.findAddressList(tag);



        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);

        // Type 4 titles the page as agreeing to a refund only and type 7 as agreeing to a return
        // and refund; any other value keeps the layout's title.
        if (shouhouType == 4){
            titleCenter.setText("同意仅退款");
        }else if (shouhouType == 7) {
            titleCenter.setText("同意退货退款");
        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both presenters are detached and the EventBus registration from onCreate is undone when
        // the activity is destroyed.
        mFindAddressListPresenter.detachPresenter();
        changeShouhouStatePresenter.detachPresenter();
    }

    //收货地址接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel) {
        if (shippingAddressContentModel != null) {
            txtName.setText(shippingAddressContentModel.getReceive());
            txtPhone.setText(shippingAddressContentModel.getReceivephone());
            // The initial load shows only the detailed address, but this path shows province, city
            // and area followed by the detailed address.
            txtAddress.setText(shippingAddressContentModel.getProvinceName()+
                    shippingAddressContentModel.getCityName()+shippingAddressContentModel.getAreaName()+shippingAddressContentModel.getDetailedAddress());
            addressID = shippingAddressContentModel.getAddressID();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the address picker started in clickchange_address is
        // handled.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data != null) {
                //地址数据回显
                FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel = (FindAddressListModel.ContentBeanX.ContentBean) data.getSerializableExtra("shipping_address_model");
                int deleteAddressId = data.getIntExtra("delete_address_id", 0);
                int addAddress = data.getIntExtra("add_address", 0);

                //清空当前显示的地址
                addressID = 0;
                txtName.setText("");
                txtPhone.setText("");
                txtAddress.setText("");

                //选择一个地址，回显数据
                if (shippingAddressContentModel != null) {
                    getAddress(shippingAddressContentModel);
                }
            }
        }
    }

    //售后状态提交
    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();

        // Posted events reach only the subscribers registered at that moment. The close event goes
        // out after the detail screen for this order is started with the value 17, and then this
        // activity finishes itself.
        EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS")); //刷新退货退款数据

        //跳到卖家的售后详情界面
        new JumpToShouhouDetailUtil(this).JumpToSellerSHD(17,orderNo);

        EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION")); //关闭处理中的售后界面

        finish();
    }

    @Override
    public void changeShouhouStateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getShippingAddressSuccess(ShippingAddressModel shippingAddressModel) {
        myLoadingDialog.closeDialog();

        if (shippingAddressModel.getContent() != null) {
            for (int i = 0; i < shippingAddressModel.getContent().size(); i++) {
                // Every entry is checked without stopping, so if several are marked default the
                // last one sets the shown address and addressID. If no entry is marked default,
                // the fields and addressID stay as they were.
                if (shippingAddressModel.getContent().get(i).getIsDefault() == 1) {
                    txtName.setText(shippingAddressModel.getContent().get(i).getReceive());
                    txtPhone.setText(shippingAddressModel.getContent().get(i).getReceivephone());
                    txtAddress.setText(shippingAddressModel.getContent().get(i).getProvinceName()+
                            shippingAddressModel.getContent().get(i).getCityName()+
                            shippingAddressModel.getContent().get(i).getAreaName()+
                            shippingAddressModel.getContent().get(i).getDetailedAddress());
                    addressID = shippingAddressModel.getContent().get(i).getAddressID();
                }
            }
        }
    }

    //错误
    @Override
    public void getShippingAddressFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    private void initViews(){
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtName = findViewById(R.id.txt_name);
        txtPhone = findViewById(R.id.txt_phone);
        txtAddress = findViewById(R.id.txt_address);
        llayoutChangeAddress = findViewById(R.id.llayout_change_address);
        llayoutAddress = findViewById(R.id.llayout_address);
        etxtLiuyan = findViewById(R.id.etxt_liuyan);
        btnSure = findViewById(R.id.btn_sure);

        titleBack.setOnClickListener(view -> finish());
        llayoutChangeAddress.setOnClickListener(view -> clickchange_address());
        btnSure.setOnClickListener(view -> clicksure());
    }

}
