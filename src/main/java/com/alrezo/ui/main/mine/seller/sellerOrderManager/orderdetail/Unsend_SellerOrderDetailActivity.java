/*
 * Shows a seller's detail screen for one order that has not shipped yet, and offers the seller
 * actions on it. onCreate reads the sale type and key ID from the intent, starts a fetch through
 * one of two presenters chosen by sale type, and shows a loading dialog. Either success callback
 * stores the order model and its content, then setViewData fills the layout and decides which
 * buttons are visible. Click handlers act only once that content is stored, and each network
 * action opens a loading dialog that its presenter callback closes. A delivery screen returning
 * result code 300 closes this screen and posts an EventBus event, and an EventBus edit event
 * triggers a refetch.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.alrezo.adapter.PindanUserAdapter;
import com.alrezo.contract.GroupOrderDetailView;
import com.alrezo.contract.MerchantOrderDetailsView;
import com.alrezo.contract.ModifyOrderInfoView;
import com.alrezo.contract.ScanCodeSettlementView;
import com.alrezo.contract.SendMessageView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.presenter.ModifyOrderInfoPresenter;
import com.alrezo.presenter.ScanCodeSettlementPresenter;
import com.alrezo.presenter.SendMessagePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.SharePindanFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.DeliverGoodsActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.EditOrderActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four presenter view contracts so the presenters built in onCreate can call back into
 * this activity; the settlement presenter gets an anonymous view instead.
 */
public class Unsend_SellerOrderDetailActivity extends BaseActivity implements GroupOrderDetailView,
        MerchantOrderDetailsView,SendMessageView,ModifyOrderInfoView{
    /**
     * Intent extra key for the sale type; onCreate reads it with a default of -1.
     */
    public static String SALETYPE_KEY="SALETYPE_KEY";
    /**
     * Intent extra key for the order key ID; onCreate reads it with a default of -1.
     */
    public static String KEYID_KEY="KEYID_KEY";
    /**
     * Message carried by the FirstEvent posted after the delivery screen returns result code 300,
     * just after this screen finishes.
     */
    public static final String HADSEND_ACTION="HADSEND_ACTION";
    private ModifyOrderInfoPresenter modifyOrderInfoPresenter;
    /**
     * Sale type 3 routes every load to the group presenter; any other value, including the -1
     * default, goes to the merchant presenter.
     */
    private int saleType;
    private int keyID;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private SendMessagePresenter sendMessagePresenter;
    /**
     * Whole response of the last successful load; orderListContentDataModel is its getContent(),
     * and both success callbacks assign the two together.
     */
    private OrderDetailModel orderDetailModel;
    private OrderListContentDataModel orderListContentDataModel;
    private TimeUtil timeUtil;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    private SharePindanFragment sharePindanFragment;
    private PindanUserAdapter pindanUserAdapter;
    private ScanCodeSettlementPresenter mScanCodeSettlementPresenter;

    /**
     * Dialog for user actions (urge, agree, settle), closed by the matching presenter callback.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * Dialog shown only during the initial load in onCreate, closed by the load callbacks.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private JumpToContactUtil jumpToContactUtil;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_copy_address)
    TextView txtCopyAddress;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayoutGood;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.btn_shouhou_state)
    Button btnShouhouState;
    @BindView(R.id.btn_agree_shouhou)
    Button btnAgreeShouhou;
    @BindView(R.id.llayout_not_shouhou)
    RelativeLayout llayoutNotShouhou;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_pay_type)
    TextView txtPayType;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.llayout_contact_buyer)
    LinearLayout llayoutContactBuyer;
    @BindView(R.id.txt_buyer_liuyan)
    TextView txtBuyerLiuyan;
    @BindView(R.id.llayout_buyer_liuyan)
    LinearLayout llayoutBuyerLiuyan;
    @BindView(R.id.txt_buyer_rname)
    TextView txtBuyerRname;
    @BindView(R.id.iview_saletype_on_sale)
    ImageView mIviewSaletypeOnSale;
    @BindView(R.id.iview_saletype_pre_sale)
    ImageView mIviewSaletypePreSale;
    @BindView(R.id.iview_saletype_group_sale)
    ImageView mIviewSaletypeGroupSale;
    @BindView(R.id.iview_saletype_activity_sale)
    ImageView mIviewSaletypeActivitySale;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_pay_subscription_time)
    TextView txtPaySubscriptionTime;
    @BindView(R.id.btn_urge_pay_weikuan)
    Button btnUrgePayWeikuan;
    @BindView(R.id.txt_pay_weikuan_time)
    TextView txtPayWeikuanTime;
    @BindView(R.id.btn_send_address)
    Button mBtnSendAddress;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;

    /**
     * Replaced by the server's group-booking user list in setViewData for sale type 3 and handed
     * to pindanUserAdapter.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    @OnClick(R.id.title_back)
    void clickback(){
        finish();
    }

    /**
     * Passes the loaded model with false to the edit screen; before a load completes the click
     * does nothing.
     */
    @OnClick(R.id.txt_edit)
    void clickedit(){
        if(orderDetailModel!=null){
            EditOrderActivity.intentThere(Unsend_SellerOrderDetailActivity.this,orderDetailModel,false);
        }

    }


    @OnClick(R.id.txt_copy_address)
    void clickcopyaddress(){
        // Content exists only after a successful load, so copying earlier does nothing.
        if (orderDetailModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies receiver, phone and address on three lines.
        cm.setText(orderDetailModel.getContent().getReceive()+"\n"+orderDetailModel.getContent().getReceivePhone()+"\n"+orderDetailModel.getContent().getReceiveAddress());
        Toast.makeText(Unsend_SellerOrderDetailActivity.this,"已复制",Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.llayout_contact_buyer)
    void clickcontact_buyer(){
        // The contact helper is created lazily on first use and shared with the send-address
        // click.
        if(orderListContentDataModel!=null){
            if(jumpToContactUtil==null){
                jumpToContactUtil=new JumpToContactUtil();
            }

            jumpToContactUtil.sellerOrderJumpToContact(Unsend_SellerOrderDetailActivity.this,orderListContentDataModel,1);
        }
    }

    @OnClick(R.id.rlayout_good)
    void clickgood(){
        // A click before the load completes only shows a toast; afterwards it opens goods detail
        // with the goods ID and merchant ID from the content.
        if(orderDetailModel==null){
            ToastUtil.showToast("数据异常，请重新进入该界面");
        }else {
            CommodityDetailsActivity2.intentThere(Unsend_SellerOrderDetailActivity.this,orderDetailModel.getContent().getGoodsID(),
                    orderDetailModel.getContent().getMerchantID());
        }

    }

    @OnClick(R.id.btn_shouhou_state)
    void clickapply_tuikuan(){
        if(orderListContentDataModel!=null){
            // Passes the order's after-sale state and order number to the helper created at the
            // end of onCreate.
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(),orderDetailModel.getContent().getOrderNo());
        }
    }

    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail(){
        // Opens the group detail screen in its TYPE_UNSEND mode with the whole content object.
        if(orderListContentDataModel!=null){
            PindanDetailActivity.intentThere(Unsend_SellerOrderDetailActivity.this,
                    PindanDetailActivity.TYPE_UNSEND,
                    orderListContentDataModel);
        }
    }

    @OnClick(R.id.btn_urge_pay_weikuan)
    void click_urge_pay_weikuan(){
        // Builds a message to the buyer from the order's user, goods and order fields; the action
        // dialog opened after the call is closed by sendMessageSuccess or sendMessageFail.
        if(orderListContentDataModel!=null){
            //催付尾款
            sendMessagePresenter.sendMessage("1",
                    orderListContentDataModel.getUserID(),
                    null,18,
                    null,
                    orderListContentDataModel.getGoodsID(),
                    orderListContentDataModel.getGoodsName(),
                    orderListContentDataModel.getGoodsImg(),
                    ""+orderListContentDataModel.getKeyID(),
                    orderListContentDataModel.getOrderNo(),
                    orderListContentDataModel.getSaleType(),
                    1);
            myLoadingDialog.showDialog();
        }
    }

    @OnClick(R.id.btn_agree_shouhou)
    void clickagree_shouhou(){
        if(orderListContentDataModel!=null){
            // Requests an order-info change with the order key and 1; on success,
            // modifyOrderInfoSuccess relabels and disables this button.
            myLoadingDialog.showDialog();
            modifyOrderInfoPresenter.modifyOrderInfo(orderListContentDataModel.getKeyID(),1,null);
        }
    }
    /**
     * 商家代发
     */
    @OnClick(R.id.btn_send_address)
    void clicksendaddress(){
        // Uses the confirm-order variant of the contact helper, unlike the contact-buyer click,
        // and passes the same content object.
        if(orderDetailModel!=null){
            if (jumpToContactUtil==null){
                jumpToContactUtil=new JumpToContactUtil();
            }

            jumpToContactUtil.sellerConfirmOrderJumpToContact(Unsend_SellerOrderDetailActivity.this,orderDetailModel.getContent(),1);
        }

    }

    @OnClick(R.id.btn_send)
    void clicksend(){
        if(orderListContentDataModel!=null){
            // Two paths: a sale type 4 order with sweep tag 1 is settled here after a confirmation
            // dialog; every other order opens DeliverGoodsActivity with request code 300, and
            // onActivityResult handles what it returns.
            if(orderListContentDataModel.getSaleType()==4 && orderListContentDataModel.getSweepGoodsTag()==1){

                    // Without a consume time there is no expiry to compare, so the click does
                    // nothing.
                    if(TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())){
                        return;
                    }
                try{
                    // Parses with the pattern yyyy-MM-dd HH:mm:ss; a string in another form can
                    // throw, and the catch below only logs it, so no dialog appears.
                    Date date = DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(),"yyyy-MM-dd HH:mm:ss");
                    // A consume time earlier than now selects the expired wording; both dialogs
                    // run the same settlement on the positive button and differ only in message.
                    if(date.before(new Date())){
                        //已过有效期
                        new MaterialDialog.Builder(this)
                                .autoDismiss(true)
                                .cancelable(false)
                                .content("商品已过有效期，是否继续向买家提供相关服务或商品")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        myLoadingDialog.showDialog();
                                        // The settlement result arrives in the anonymous view from
                                        // onCreate, which closes this dialog and toasts.
                                        mScanCodeSettlementPresenter.scanCodeSettlement(orderDetailModel.getContent().getOrderNo());
                                    }
                                }).show();

                    }else{
                        //未过有效期
                        new MaterialDialog.Builder(this)
                                .autoDismiss(true)
                                .cancelable(false)
                                .content("确认结算前，请向买家提供相关服务或商品")
                                .positiveText("确定")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        myLoadingDialog.showDialog();
                                        mScanCodeSettlementPresenter.scanCodeSettlement(orderDetailModel.getContent().getOrderNo());
                                    }
                                }).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                Intent intent=new Intent(Unsend_SellerOrderDetailActivity.this,DeliverGoodsActivity.class);
                // The order number travels under ORDERNO_KEY; on return only the result code is
                // examined.
                intent.putExtra("ORDERNO_KEY",orderListContentDataModel.getOrderNo());
                startActivityForResult(intent,300);
            }

        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopyorderno(){
        if (orderDetailModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(orderDetailModel.getContent().getOrderNo());
        Toast.makeText(Unsend_SellerOrderDetailActivity.this,"已复制",Toast.LENGTH_LONG).show();
    }

    /**
     * Starts this screen with the two extras onCreate reads; passing saletype 3 selects the
     * group-order fetch.
     */
    public static void  intentThere(Context context,int saletype,int keyID){
        Intent intent=new Intent(context,Unsend_SellerOrderDetailActivity.class);
        intent.putExtra(SALETYPE_KEY,saletype);
        intent.putExtra(KEYID_KEY,keyID);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unsend__seller_order_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so regetData receives FirstEvent posts
        // for the activity's whole life.
        EventBus.getDefault().register(this);
        modifyOrderInfoPresenter=new ModifyOrderInfoPresenter(this);
        sendMessagePresenter=new SendMessagePresenter(this);
        myLoadingDialog=new MyLoadingDialog(this);
        myLoadingDialog_white_bg=new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");

        // The adapter and horizontal layout manager set up below display the group-booking users
        // that setViewData supplies for sale type 3.
        pindanUserAdapter=new PindanUserAdapter();

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        // Missing extras yield -1 for both values; a saleType of -1 takes the merchant branch like
        // any type other than 3.
        saleType=getIntent().getIntExtra(SALETYPE_KEY,-1);
        keyID=getIntent().getIntExtra(KEYID_KEY,-1);
        groupOrderDetailPresenter=new GroupOrderDetailPresenter(this);
        mMerchantOrderDetailsPresenter=new MerchantOrderDetailsPresenter(this);
        // Only type 3 uses the group-order request; the white-background dialog is closed by
        // whichever success or fail callback answers.
        if(saleType!=-1 && saleType==3){
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        }else{
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            myLoadingDialog_white_bg.showDialog();
        }
        // This class implements no settlement view, so an anonymous view closes the action dialog
        // and toasts success or the error text.
        mScanCodeSettlementPresenter=new ScanCodeSettlementPresenter(new ScanCodeSettlementView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("结算成功，请向买家提供相关服务或商品");
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(error);
            }
        });

        // Created last in onCreate, but still before any click can reach clickapply_tuikuan, which
        // uses it.
        jumpToShouhouDetailUtil=new JumpToShouhouDetailUtil(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only result code 300 is handled: the screen finishes and posts HADSEND_ACTION for other
        // subscribers; every other result code leaves the screen open.
        switch (resultCode){
            case 300:
                finish();
                EventBus.getDefault().post(new FirstEvent(HADSEND_ACTION));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register in onCreate; each of the five presenters is then
        // detached.
        EventBus.getDefault().unregister(this);
        groupOrderDetailPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
        modifyOrderInfoPresenter.detachPresenter();
        mScanCodeSettlementPresenter.detachPresenter();
    }
    @Subscribe
    public void regetData(FirstEvent firstEvent){
        // Reloads through the same presenter choice as onCreate when the message is
        // EDITORDERSUCCESS, without showing a loading dialog; any other message, HADSEND_ACTION
        // included, is ignored here.
        if(firstEvent.getmMsg().equals("EDITORDERSUCCESS")){
            if(saleType!=-1 && saleType==3){
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
            }else{
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        }
    }
    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        // Both fields are stored before setViewData because it reads orderDetailModel for the
        // specification text as well as its parameter.
        this.orderDetailModel=orderDetailModel;
        this.orderListContentDataModel=orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String msg) {
        // On failure the previously stored models, if any, stay in place and only a toast appears.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Fills the layout in two passes: a switch on sale type, then an after-sale block that can
     * override it, so a type 4 order that showed btnSend hides it again when getIsAfterMake is 1.
     * Views here are only made visible or gone, never reset, so a refetch keeps anything an
     * earlier call showed.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel){
        //收货地址
        txtNamePhone.setText(orderListContentDataModel.getReceive()+"  "+orderListContentDataModel.getReceivePhone());
        txtAddress.setText(orderListContentDataModel.getReceiveAddress());
        //买家昵称
        txtBuyerRname.setText(orderListContentDataModel.getUserName());
        //规格
        txtGuige.setText(orderDetailModel.getContent().getSpecificationDescribe());

        switch (orderListContentDataModel.getSaleType()){
            case 1:
                mIviewSaletypeOnSale.setVisibility(View.VISIBLE);
                btnUrgePayWeikuan.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: "+ orderListContentDataModel.getPayDatetime());
                break;
            case 2:
                mIviewSaletypePreSale.setVisibility(View.VISIBLE);
                // Sale type 2 branches on getIsPayWeiKuan: 0 shows the urge button and the deposit
                // time; any other value shows the tail-payment time, btnSend and the send-address
                // button.
                if(orderListContentDataModel.getIsPayWeiKuan()==0){
                    //未付尾款
                    llayoutNotShouhou.setVisibility(View.VISIBLE);
                    btnUrgePayWeikuan.setVisibility(View.VISIBLE);

                    txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                    txtPaySubscriptionTime.setText("付定金时间: "+orderListContentDataModel.getPayDepositDatetime());
                }else{
                    //已付尾款
                    txtPayWeikuanTime.setVisibility(View.VISIBLE);
                    txtPayWeikuanTime.setText("付尾款时间: "+orderListContentDataModel.getPayTailDatetime());

                    btnSend.setVisibility(View.VISIBLE);

                    mBtnSendAddress.setVisibility(View.VISIBLE);

                }
                break;
            case 3:
                //拼团商品
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                mIviewSaletypeGroupSale.setVisibility(View.VISIBLE);

                // The first group-booking user receives the order's required member count, so the
                // list must hold at least one entry for this line.
                UnGroupDetailContentUserModel unGroupDetailContentUserModel=orderListContentDataModel.getGroupBookingUserInfo().get(0);
                unGroupDetailContentUserModel.setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                // The server list replaces datasList outright, and the adapter is refreshed with
                // it.
                datasList=orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);

                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: "+orderListContentDataModel.getStartDatetime());

                txtPayTime.setVisibility(View.VISIBLE);
                // For type 3 the payment time displays getStartDatetime, the same value as the
                // group time above.
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getStartDatetime());
                btnUrgePayWeikuan.setVisibility(View.GONE);
                break;
            case 4:
                mIviewSaletypeActivitySale.setVisibility(View.VISIBLE);
                btnUrgePayWeikuan.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.VISIBLE);
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getPayDatetime());
                // Sweep tag 1 relabels btnSend to the settlement text, matching the settlement
                // path in clicksend.
                if(orderListContentDataModel.getSweepGoodsTag()==1){

                    btnSend.setText("立即结算");
                    if(!TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())){
                        try{
                            Date date = DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(),"yyyy-MM-dd HH:mm:ss");
                            // A consume time earlier than now shows btnSend only when
                            // getCanRetreat is 1; a later time always shows it. An empty time or a
                            // parse failure leaves its visibility unchanged.
                            if(date.before(new Date())){
                                //已过有效期
                                if(orderListContentDataModel.getCanRetreat()==1){
                                    btnSend.setVisibility(View.VISIBLE);
                                }else{
                                    btnSend.setVisibility(View.GONE);
                                }
                            }else{
                                //未过有效期
                                btnSend.setVisibility(View.VISIBLE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                break;
            default:
                break;
        }
        //商品图片
        Glide.with(Unsend_SellerOrderDetailActivity.this)
                .load(orderListContentDataModel.getGoodsImg())
                .into(iviewGood);

        //商品名称
        txtGoodname.setText(orderListContentDataModel.getGoodsName());

        //商品价格
        txtGoodprice.setText("\u00A5" + orderListContentDataModel.getDiscountPrice());

        //商品数量
        txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

        // getIsSureAftermarket 0 branches on getIsAfterMake: 1 hides the not-after-sale area and
        // btnSend and labels the state button from the after-sale state; -1 changes nothing; 0
        // shows the area and, for sale type 2 only, the agree button. Value 1 shows btnSend and
        // the send-address button; 2 and other values change nothing.
        if(orderListContentDataModel.getIsSureAftermarket()==0){
            //此刻分两种情况，还没生成售后或者买家没有执行该功能
            if(orderListContentDataModel.getIsAfterMake()==1){
                //买家已进行该流程
                llayoutNotShouhou.setVisibility(View.GONE);
                btnShouhouState.setVisibility(View.VISIBLE);
                btnSend.setVisibility(View.GONE);
                btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
            }else if(orderListContentDataModel.getIsAfterMake()==-1){
                //该流程未开放
            }else if (orderListContentDataModel.getIsAfterMake()==0){
                //该流程已开放
                llayoutNotShouhou.setVisibility(View.VISIBLE);
                if(orderListContentDataModel.getSaleType()==2){
                    btnAgreeShouhou.setText("同意买家取消订单");
                    btnAgreeShouhou.setVisibility(View.VISIBLE);
                }
            }
        }else if(orderListContentDataModel.getIsSureAftermarket()==1){
            //卖家确认售后，进入待发货流程
            btnShouhouState.setVisibility(View.GONE);
            llayoutNotShouhou.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.VISIBLE);
            mBtnSendAddress.setVisibility(View.VISIBLE);
        }else if(orderListContentDataModel.getIsSureAftermarket()==2){
            //卖家拒绝售后，进入交易成功流程

        }




        // Concatenating with an empty string turns the numeric total into text.
        txtGoodTotalPrice.setText(""+orderListContentDataModel.getTotalMoney());

        //订单编号
        txtOrderno.setText("订单编号: "+orderListContentDataModel.getOrderNo());
        //支付方式
        txtPayType.setText("支付方式: "+orderListContentDataModel.getPayTypeName());
        //下单时间
        txtOrderTime.setText("下单时间: "+orderListContentDataModel.getCreatetime());

        // The buyer message area appears only for a non-null, non-empty message; otherwise it
        // keeps whatever visibility it already had.
        if(orderListContentDataModel.getUserLiuYan()!=null && !orderListContentDataModel.getUserLiuYan().isEmpty()){
            llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
            txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
        }
    }

    @Override
    public void sendMessageSuccess(BaseModel baseModel) {
        // Closes the dialog opened by click_urge_pay_weikuan and confirms that the buyer was
        // urged.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已催买家付尾款");
    }

    @Override
    public void sendMessageFail(String msg) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void modifyOrderInfoSuccess(BaseModel baseModel) {
        // Disabling the button stops repeat requests from this screen; setViewData never
        // re-enables it, even after a refetch.
        myLoadingDialog.closeDialog();
        ToastUtil.showToastDebug("已允许买家申请售后");
        btnAgreeShouhou.setText("已允许买家申请售后");
        btnAgreeShouhou.setEnabled(false);
    }

    @Override
    public void modifyOrderInfoFail(String msg) {
        // The button stays enabled on failure, so the seller can retry.
        myLoadingDialog.closeDialog();
        ToastUtil.showToastDebug(msg);
    }

    @Override
    public void getMerchantOrderDetailsSuccess(final OrderDetailModel orderDetailModel) {
        // Same steps as getUnGroupOrderDetailSuccess, for the merchant-details request used by
        // every sale type other than 3.
        myLoadingDialog_white_bg.closeDialog();
        this.orderDetailModel=orderDetailModel;
        this.orderListContentDataModel=orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getMerchantOrderDetailsFail(String msg) {
        // Closes the initial-load dialog and shows the error; the screen keeps any earlier data.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(msg);
    }
}
