/*
 * Lets a seller accept an after-sale request by choosing a return address and adding an optional
 * message, then submitting state 17 for the record named by keyID. On creation it loads the user's
 * shipping addresses and fills the address block from the entry marked as default. An address
 * picked on the address-manager screen arrives later as an EventBus ShippingAddressContentModel
 * and replaces what is shown. Both paths set addressID, which must be nonzero before a submit is
 * sent. After a successful submit it refreshes, navigates and finishes in a fixed order.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.orthers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrezo.contract.ChangeShouhouStateView;
import com.alrezo.contract.ShippingAddressView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.address.ShippingAddressContentModel;
import com.alrezo.model.bean.address.ShippingAddressModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChangeShouhouStatePresenter;
import com.alrezo.presenter.ShippingAddressPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:卖家 - 同意退货|提交退货地址
 */
public class AgreeReturnTuihuoActivity extends BaseActivity implements ShippingAddressView, ChangeShouhouStateView {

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
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.llayout_change_address)
    LinearLayout llayoutChangeAddress;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.etxt_liuyan)
    EditText etxtLiuyan;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private MyLoadingDialog myLoadingDialog;
    private ShippingAddressPresenter shippingAddressPresenter;
    private ChangeShouhouStatePresenter changeShouhouStatePresenter;
    /**
     * Zero means no address has been chosen. It stays zero when the response has no default entry
     * and the user has not picked one.
     */
    private int addressID;

    private int keyID;
    /**
     * The value 4 or 7 selects the title, and any other value keeps the layout's own title. The
     * type is also sent as a string in the submit call.
     */
    private int shouhouType;
    private String orderNo;

    /**
     * This tag is passed to getShippingAddress together with the user ID.
     */
    public static String tag = "1";//地址管理TAG
    private static String KEYID_KEY = "KEYID_KEY";
    private static String SHOUHOUTYPE_KEY = "SHOUHOUTYPE_KEY";
    private static String ORDERNO_KEY = "ORDERNO_KEY";

    @OnClick(R.id.title_back)
    void clickback() {
        //退出
        finish();
    }

    @OnClick(R.id.llayout_change_address)
    void clickchange_address() {
        //选择其他地址
        AddressManagerActivity.intentThere2(this, true, false);
    }

    @OnClick(R.id.btn_sure)
    void clicksure() {
        //确定
        if (addressID == 0) {
            ToastUtil.showToast("请选择收货地址");
        } else {
            //收货地址|退货退款 - 同意退货、退款（17）|提交退货退款信息
            changeShouhouStatePresenter.changeShouhouState1(17, keyID, "" + addressID, null, null, null, null, null,
                    etxtLiuyan.getText().toString(), "" + shouhouType, null, null);

            myLoadingDialog.showDialog();
        }
    }

    public static void intentThere(Context context, int keyID, int shouhouType, String orderNo) {
        Intent intent = new Intent(context, AgreeReturnTuihuoActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(SHOUHOUTYPE_KEY, shouhouType);
        intent.putExtra(ORDERNO_KEY, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agree_return);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // A missing extra gives 0, for both keyID and shouhouType.
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        shouhouType = getIntent().getIntExtra(SHOUHOUTYPE_KEY, 0);
        orderNo = getIntent().getStringExtra(ORDERNO_KEY);

        myLoadingDialog = new MyLoadingDialog(this);
        shippingAddressPresenter = new ShippingAddressPresenter(this);
        // The loading dialog is closed by getShippingAddressSuccess or getShippingAddressFail.
        shippingAddressPresenter.getShippingAddress(LauncherActivity.userBean.content.userID, tag);
        myLoadingDialog.showDialog();

        changeShouhouStatePresenter = new ChangeShouhouStatePresenter(this);

        if (shouhouType == 4) {
            titleCenter.setText("同意仅退款");
        } else if (shouhouType == 7) {
            titleCenter.setText("同意退货退款");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate, and both presenters are detached from this
        // view.
        EventBus.getDefault().unregister(this);
        shippingAddressPresenter.detachPresenter();
        changeShouhouStatePresenter.detachPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddress(ShippingAddressContentModel shippingAddressContentModel) {
        if (shippingAddressContentModel != null) {
            txtName.setText(shippingAddressContentModel.getReceive());
            txtPhone.setText(shippingAddressContentModel.getReceivephone());
            txtAddress.setText(shippingAddressContentModel.getProvinceName()
                    + shippingAddressContentModel.getCityName()
                    + shippingAddressContentModel.getAreaName()
                    + shippingAddressContentModel.getDetailedAddress());
            addressID = shippingAddressContentModel.getAddressID();
        }
    }

    @Override
    public void getShippingAddressSuccess(ShippingAddressModel shippingAddressModel) {
        myLoadingDialog.closeDialog();
        if (shippingAddressModel.getContent() != null) {
            // The loop does not stop at the first match, so if several entries are flagged as
            // default, the last one is shown. If none is flagged, the fields keep their previous
            // values.
            for (int i = 0; i < shippingAddressModel.getContent().size(); i++) {
                if (shippingAddressModel.getContent().get(i).getIsDefault() == 1) {
                    txtName.setText(shippingAddressModel.getContent().get(i).getReceive());
                    txtPhone.setText(shippingAddressModel.getContent().get(i).getReceivephone());
                    txtAddress.setText(shippingAddressModel.getContent().get(i).getProvinceName()
                            + shippingAddressModel.getContent().get(i).getCityName()
                            + shippingAddressModel.getContent().get(i).getAreaName()
                            + shippingAddressModel.getContent().get(i).getDetailedAddress());
                    addressID = shippingAddressModel.getContent().get(i).getAddressID();
                }
            }
        }
    }

    @Override
    public void getShippingAddressFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void changeShouhouStateSuccess(BaseModel baseModel) {
        // The steps run in this order: close the dialog, post a refresh, open the state-17 detail
        // for orderNo, post the close event for the processing screen, then finish this activity.
        myLoadingDialog.closeDialog();
        //退货退款刷新
        EventBus.getDefault().post(new FirstEvent("REFRESH_TUIHUOTUIKUAN_DATAS"));

        //跳转详情页
        JumpToShouhouDetailUtil jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        // The 17 here matches the state code sent in clicksure.
        jumpToShouhouDetailUtil.JumpToSellerSHD(17, orderNo);

        //关闭处理详情页
        EventBus.getDefault().post(new FirstEvent("FINISHSDHPROCESSINGSELLERACTIVITY_ACTION"));

        finish();
    }

    @Override
    public void changeShouhouStateFail(String error) {
        // On failure the activity stays open, so the seller can change the address or message and
        // submit again.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
