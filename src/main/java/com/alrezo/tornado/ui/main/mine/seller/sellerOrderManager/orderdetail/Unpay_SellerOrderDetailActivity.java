/*
 * Shows a seller one unpaid order, loaded by the key ID passed in the launching intent. It lets
 * the seller change the order's total price and freight, remind the buyer to pay, cancel the
 * order, contact the buyer, copy the order number or address, and open the goods page. onCreate
 * binds the views, registers on EventBus, builds four presenters and requests the details. The
 * success callback stores the result in orderDetailModel, and each click handler that reads it
 * checks it for null first. A successful price change posts "EDITORDERSUCCESS", which regetData
 * here receives to reload the details; a successful cancel posts "REGET_UNPAY_ORDERLIST" and
 * finishes.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.contract.CancleOrderView;
import com.alrezo.tornado.contract.ModifyThePriceByKeyIDView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.CancleOrderPresenter;
import com.alrezo.tornado.presenter.ModifyThePriceByKeyIDPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.EditOrderActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.CustomDialog;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 卖家订单-》未付款
 */
public class Unpay_SellerOrderDetailActivity extends BaseDartBarActivity implements MerchantOrderDetailsView, SendMessageView, CancleOrderView, ModifyThePriceByKeyIDView {
    /**
     * Extra key under which intentThere stores the order key ID and onCreate reads it back.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.btn_send_address)
    TextView btnSendAddress;
    @BindView(R.id.btn_urge_pay)
    TextView btnUrgePay;
    @BindView(R.id.btn_close_order_trade)
    TextView btnCloseOrderTrade;
    @BindView(R.id.text_view_original_price)
    TextView mTextViewOriginalPrice;
    @BindView(R.id.text_view_original_freight)
    TextView mTextViewOriginalFreight;
    @BindView(R.id.edit_text_freight)
    EditText mEditTextFreight;
    @BindView(R.id.txt_copy_address)
    TextView txtCopyAddress;
    @BindView(R.id.llayout_contact_buyer)
    LinearLayout llayoutContactBuyer;
    @BindView(R.id.txt_buyer_rname)
    TextView txtBuyername;
    @BindView(R.id.txt_buyer_liuyan)
    TextView txtBuyerLiuyan;
    @BindView(R.id.llayout_buyer_liuyan)
    LinearLayout llayoutBuyerLiuyan;
    @BindView(R.id.txt_good_total_price)
    EditText txtGoodTotalPrice;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_change_price)
    TextView txtChangePrice;
    /**
     * Order key ID from the intent, 0 when the extra is absent; regetData reuses it to reload the
     * same order.
     */
    private int keyID;
    /**
     * Covers the price change and cancel requests; the white-background dialog below covers the
     * detail load, shown in onCreate and closed in both detail callbacks.
     */
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private MerchantOrderDetailsPresenter merchantOrderDetailsPresenter;
    private SendMessagePresenter sendMessagePresenter;
    private CancleOrderPresenter cancleOrderPresenter;
    private ModifyThePriceByKeyIDPresenter modifyThePriceByKeyIDPresenter;
    /**
     * Null until the first detail load succeeds, and replaced by every later load, even with a
     * null result, so clicks are ignored again after such a load.
     */
    private OrderDetailModel orderDetailModel;
    private JumpToContactUtil jumpToContactUtil;
    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    @OnClick(R.id.img_edit)
    void clickedit() {
        // Opens the edit screen with the loaded order content; before the details arrive nothing
        // happens.
        if (orderDetailModel!= null) {
            EditOrderActivity.intentThere(this,orderDetailModel.getContent(),false);
        }
    }

    @OnClick(R.id.txt_change_price)
    void clickchangeprice() {
        // Double.parseDouble throws on an empty string or a lone "."; such a price or freight is
        // refused before the edited price and freight are sent.
        if (orderDetailModel == null) {
            return;
        }
        if (txtGoodTotalPrice.getText().toString().isEmpty() || txtGoodTotalPrice.getText().toString().equals(".")
                || mEditTextFreight.getText().toString().isEmpty() || mEditTextFreight.getText().toString().equals(".")) {
            ToastUtil.showToast("请填写要修改的价格");
            return;
        }
        // The change is keyed by the merge order number, not by keyID; for example a total of
        // "128.5" and a freight of "10" are sent as 128.5 and 10.0.
        modifyThePriceByKeyIDPresenter.modifyThePriceByKeyID(orderDetailModel.getContent().getMergeOrderNo(),
                Double.parseDouble(txtGoodTotalPrice.getText().toString()), Double.parseDouble(mEditTextFreight.getText().toString()));
        // The dialog is closed in onSuccess or onFailure.
        myLoadingDialog.showDialog();
    }

    @OnClick(R.id.txt_copy_address)
    void clickcopyaddress() {
        if (orderDetailModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Joins receiver name, phone and address with newlines, so they paste as three lines.
        cm.setText(orderDetailModel.getContent().getReceive() + "\n" +orderDetailModel.getContent().getReceivePhone() + "\n" + orderDetailModel.getContent().getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.llayout_contact_buyer)
    void clickcontact_buyer() {
        if (orderDetailModel!= null) {
            if (jumpToContactUtil==null) {
                jumpToContactUtil=new JumpToContactUtil();
            }
            // The contact jump is a static call that takes this activity and the order content.
            JumpToContactUtil.sellerOrderJumpToContact(this,orderDetailModel.getContent());
        }
    }

    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderDetailModel==null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
        } else {
            // Opens the goods page by goods ID, passing the trailing 0 as it stands.
            startActivity(CommodityDetailsMergeActivity.newIntent(this, orderDetailModel.getContent().getGoodsID(), 0));
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopyorderno() {
        if (orderDetailModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(orderDetailModel.getContent().getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btn_close_order_trade)
    void clickclosetrade() {
        // Cancelling needs confirmation; only the positive button sends the request, the negative
        // one just closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认取消订单？");
        builder.setTitle("提示");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the null check, so it closes even when no
                        // details have loaded.
                        dialog.dismiss();
                        if (orderDetailModel == null) {
                            return;
                        }
                        // Shown before the request and closed by cancleOrderSuccess or
                        // cancleOrderFail.
                        myLoadingDialog.showDialog();
                        // The order keyID is sent as a string here.
                        cancleOrderPresenter.cancleOrder(FengViewModel.getUserBean().getUserID(), orderDetailModel.getContent().getKeyID() + "", orderDetailModel.getContent().getOrderNo());
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @OnClick(R.id.btn_send_address)
    void clicksendaddress() {
        if (orderDetailModel!= null) {
            if (jumpToContactUtil==null) {
                jumpToContactUtil=new JumpToContactUtil();
            }
            // Static jump that hands the order content to the confirm-order contact flow.
            JumpToContactUtil.sellerConfirmOrderJumpToContact(this,orderDetailModel.getContent());
        }
    }

    @OnClick(R.id.btn_urge_pay)
    void clickurge_pay() {
        if (orderDetailModel == null) {
            return;
        }
        // Sends a payment reminder to the buyer's user ID, carrying the goods ID, name and image,
        // the key ID as a string, the order and merge order numbers, the merge image and sale
        // type; the literal "1", 2 and 1 arguments are passed as they stand.
        sendMessagePresenter.sendMessage("1", orderDetailModel.getContent().getUserID(), null, 2, null, orderDetailModel.getContent().getGoodsID(), orderDetailModel.getContent().getGoodsName(), orderDetailModel.getContent().getGoodsImg(), orderDetailModel.getContent().getKeyID() + "", orderDetailModel.getContent().getOrderNo(), orderDetailModel.getContent().getMergeOrderNo(), orderDetailModel.getContent().getMergeImg(), orderDetailModel.getContent().getSaleType(),1);
    }

    /**
     * Entry point used by other screens; the key ID is the only data this activity receives.
     */
    public static void intentThere(Context context, int keyID) {
        Intent intent = new Intent(context, Unpay_SellerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unpay__seller_order_detail);
        ButterKnife.bind(this);
        // Needed for regetData to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.GONE);
        // All presenters are built before the detail request below, since its callbacks and later
        // clicks use them.
        modifyThePriceByKeyIDPresenter = new ModifyThePriceByKeyIDPresenter(this);
        titleCenter.setText("订单详情");
        keyID = getIntent().getIntExtra(KEYID_KEY, 0);
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        merchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(this);
        sendMessagePresenter = new SendMessagePresenter(this);
        cancleOrderPresenter = new CancleOrderPresenter(this);
        // The request is asynchronous; the white dialog shown next stays up until
        // getMerchantOrderDetailsSuccess or getMerchantOrderDetailsFail closes it.
        merchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
        myLoadingDialog_white_bg.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter is detached so no callback reaches this activity after it is destroyed.
        merchantOrderDetailsPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
        cancleOrderPresenter.detachPresenter();
        modifyThePriceByKeyIDPresenter.detachPresenter();
    }
    @Subscribe
    public void regetData(FirstEvent firstEvent) {
        if (firstEvent.getmMsg().equals("EDITORDERSUCCESS")) {
            merchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
        }
    }
    @Override
    public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        this.orderDetailModel = orderDetailModel;
        if (orderDetailModel != null) {
            // A presale order (sale type 2) whose isAcceptYuShou is 1 hides the close-trade
            // button; INVISIBLE keeps its space in the layout.
            if (orderDetailModel.getContent().getSaleType() == 2 && orderDetailModel.getContent().getIsAcceptYuShou() == 1) {
                btnCloseOrderTrade.setVisibility(View.INVISIBLE);
            }
            setViewData(orderDetailModel.getContent());
        }
    }

    @Override
    public void getMerchantOrderDetailsFail(String error) {
        // Only the loading dialog is closed; the previously shown data and model stay as they
        // were.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void sendMessageSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已催买家支付");
    }

    @Override
    public void sendMessageFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void cancleOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        // Lets other subscribers refresh the unpaid-order list before this screen closes.
        EventBus.getDefault().post(new FirstEvent("REGET_UNPAY_ORDERLIST"));
        this.finish();
    }

    @Override
    public void cancleOrderFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Fills every view from one order's content; a null content leaves the views untouched.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel!=null) {
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            // The total goes into an editable field as the raw double text, e.g. 128.5 becomes
            // "128.5"; clickchangeprice parses this same text back.
            txtGoodTotalPrice.setText(orderListContentDataModel.getTotalMoney()+"");
            // The price and freight before any change, and the freight field to change it.
            mTextViewOriginalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getOriginalPrice()));
            mTextViewOriginalFreight.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getFreightPrice()));
            // The merge freight prefills the editable freight field, so a change of price alone
            // resends the current freight.
            mEditTextFreight.setText("" + orderListContentDataModel.getMergeFreightPrice());
            txtBuyername.setText(orderListContentDataModel.getUserName());
            // Sale types 1 to 4 each pick a badge image; any other value leaves the badge as it
            // was.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtGoodTotalPrice.setText(orderListContentDataModel.getTotalMoney()+"");
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
            }
            // Glide loads the goods image into the view asynchronously.
            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getGuiGe());
            // The discount price is shown with two decimals after a yuan sign.
            txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());
            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            // The buyer's message row is shown only for a non-empty message and is not hidden
            // here, so otherwise it keeps its layout visibility.
            if (orderListContentDataModel.getUserLiuYan()!=null&&!orderListContentDataModel.getUserLiuYan().isEmpty()) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }

    @Override
    public void onSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已修改");
        // This event comes back to regetData, which reloads the order with the new price.
        EventBus.getDefault().post(new FirstEvent("EDITORDERSUCCESS"));
    }

    @Override
    public void onFailure(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
