/*
 * Shows a buyer's read-only detail of one order that is finished or awaiting review, and offers
 * follow-up actions such as logistics, after-sale, contacting the shop and deleting. onCreate
 * binds views, reads the sale type, order key and finish flag from the intent, and builds four
 * presenters whose detail callbacks all pass the loaded content to setViewData. It then either
 * renders a model handed over in the intent or fetches one by key through getDatas. The current
 * OrderListContentDataModel is the state shared by the click handlers, most of which do nothing
 * while it is null. EventBus messages about after-sales or evaluations trigger a reload, and a
 * successful delete posts a list-refresh message and closes the screen.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.DelOrderView;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 买家查看的订单详情
 */
@Deprecated
public class UnevaluateAndFinish_BuyerOrderDetailActivity extends BaseDartBarActivity {

    /**
     * Extra keys shared by both newIntent overloads; the value stored under ORDERTYPE_KEY decides
     * in getDatas whether the group-order presenter (3) or the plain order presenter is used.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY",KEYID_KEY = "KEYID_KEY";
    private static String  ISFINISH_KEY = "ISFINISH_KEY";
    /**
     * keyID is the order key passed to the presenters and is -1 when the intent carries none;
     * saleType is the intent's sale type, which routes loading, while setViewData branches on the
     * model's own sale type instead.
     */
    private int keyID,saleType;
    /**
     * The order on screen: null until taken from the intent or a presenter callback, and replaced
     * by each successful reload.
     */
    private OrderListContentDataModel orderListContentDataModel;

    //拼单用户
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList();

    //更多菜单
    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    /**
     * Rebuilt on every tap of the more button; its order fixes which menu position
     * onItemClickListener1 receives for each action.
     */
    private List<String> moreList = new ArrayList();

    private GroupOrderDetailPresenter groupOrderDetailPresenter;//拼单详情
    private OrderDetailPresenter orderDetailPresenter;//普通订单详情
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;//获取物流列表
    private DelOrderPresenter delOrderPresenter;//删除订单
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private JumpToContactUtil jumpToContactUtil;//联系售货员工具类
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private PindanUserAdapter pindanUserAdapter;

    /**
     * Switches setViewData to the finished-order rules and, in the group callback, allows a
     * fallback to the plain detail request.
     */
    private boolean isFinish;

    /**
     * Used when only the order key is known, so the screen must fetch the detail itself.
     */
    public static Intent newIntent(Context context,int saleType,int keyID,boolean isFinish){
        Intent intent = new Intent(context, UnevaluateAndFinish_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY,saleType);
        intent.putExtra(KEYID_KEY,keyID);
        intent.putExtra(ISFINISH_KEY,isFinish);
        return intent;
    }

    /**
     * Convenience wrapper that starts the key-based intent directly.
     */
    public static void intent(Context context,int saleType,int keyID,boolean isFinish){

        context.startActivity(newIntent(context,saleType,keyID,isFinish));
    }

    private static final String EXTRA_MODEL = "extra_model";

    /**
     * Carries the whole model as a Serializable extra and no key extra, so onCreate derives keyID
     * from the model's content.
     */
    public static Intent newIntent(Context context,int saleType,OrderDetailModel model,boolean isFinish){
        Intent intent = new Intent(context, UnevaluateAndFinish_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY,saleType);
        intent.putExtra(EXTRA_MODEL,model);
        intent.putExtra(ISFINISH_KEY,isFinish);
        return intent;
    }

    /**
     * Convenience wrapper that starts the model-based intent directly.
     */
    public static void intent(Context context,int saleType,OrderDetailModel model,boolean isFinish){

        context.startActivity(newIntent(context,saleType,model,isFinish));
    }

    private static final String TAG = UnevaluateAndFinish_BuyerOrderDetailActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because initViews looks up every view by id.
        setContentView(R.layout.activity_unevaluate_buyer_order_detail);
        // initViews has to run before initView, which writes to titleCenter and titleRight, and
        // before the adapter is attached to rcviewPintuanNum.
        initViews();
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        isFinish = getIntent().getBooleanExtra(ISFINISH_KEY,false);
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Group members are shown as a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);


        // Both values default to -1 when the extra is absent.
        saleType = getIntent().getIntExtra(ORDERTYPE_KEY,-1);
        keyID = getIntent().getIntExtra(KEYID_KEY,-1);
        // When the caller passes a ready OrderDetailModel, its content is shown directly and no
        // network request is made; keyID is then taken from that content, so any later refresh
        // through getDatas requests the same order.
        if (getIntent().getSerializableExtra(EXTRA_MODEL) != null) {
            orderListContentDataModel = ( (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL) ).getContent();
            if (keyID == -1 && orderListContentDataModel != null) {
                // For a group order (saleType 3) the key is the group-buy details key, because
                // getDatas passes it to getUnGroupOrderDetail; for any other sale type the order's
                // own KeyID is used. A key already present in the intent is kept.
                keyID = saleType == 3 ? orderListContentDataModel.getGroupBuyDetailsKeyID() : orderListContentDataModel.getKeyID();
            }
        }

        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                // Every callback closes the loading dialog first, since getDatas opened it before
                // each request.
                myLoadingDialog_white_bg.closeDialog();
                if(isFinish){
                    // On a finished order, a group response whose content key is 0 is not
                    // rendered; the same keyID is requested again from the plain order-detail
                    // presenter and the dialog is reopened, so that request's callback fills the
                    // screen instead.
                    if(orderDetailModel.getContent().getKeyID() == 0){
                        orderDetailPresenter.getOrderDetail(keyID);
                        myLoadingDialog_white_bg.showDialog();
                        return;
                    }
                }
                // The stored model is replaced before rendering so the click handlers act on the
                // fresh data.
                orderListContentDataModel = orderDetailModel.getContent();
                setViewData(orderListContentDataModel );
            }

            @Override
            public void getUnGroupOrderDetailFail(String error) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        
        orderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog_white_bg.closeDialog();
                orderListContentDataModel = orderDetailModel.getContent();
                setViewData(orderListContentDataModel );
            }

            @Override
            public void getOrderDetailFail(String error) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        
        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(WaybillInformationListModel waybillInformationListModel) {
                // Only the first entry of the express list is shown (its text and time); an empty
                // list shows the no-information text and leaves the time view as it was.
                int listSize = waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().size();
                if (listSize > 0) {
                    txtWuliu.setText(waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
                    txtWuliuTime.setText(waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
                } else {
                    txtWuliu.setText("暂无物流信息");
                }

            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                // A logistics failure is only logged and shown as the no-information text, with no
                // toast, so the rest of the detail stays usable.
                txtWuliu.setText("暂无物流信息");
            }
        });

        delOrderPresenter = new DelOrderPresenter(new DelOrderView() {
            @Override
            public void delOrderSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                // List screens are told to reload before this screen closes, so the deleted order
                // disappears from them.
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
                finish();
            }

            @Override
            public void delOrderFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });
        
        // A model from the intent is rendered at once with no request; otherwise the detail is
        // fetched by keyID.
        if(orderListContentDataModel != null){
            setViewData( orderListContentDataModel );
        } else{
            getDatas();
        }

    }

    /**
     * View references, all assigned in initViews.
     */
    ImageView imgTitleRight;
    LinearLayout rlayoutTitlebar,llayoutBuyerLiuyan,llayoutContactSeller,llayoutShopname,llayoutCallPhone,llayoutGood,llayoutAddress,llayoutPindanStatue;
    RelativeLayout titleBack,titleRight,rlayoutGood,rlayoutWuliu;
    TextView titleCenter,txtCompleteState,txtWuliu,txtWuliuTime,txtNamePhone,txtAddress,txtShopname,txtGoodTotalPrice,textViewFreight
    ,txtGoodname,txtGoodprice,txtGoodNum,txtWuliuType,txtWuliuNo,txtOrderno,txtCopyOrderno,txtPaytype,txtOrderTime,txtSendTime,txtMakeABargainTime
    ,txtPayTime,txtPayTime2,txtBuyerLiuyan,txtMore,txtBuyAgin,txtToEvaluate,btnApplyTuikuan,txtPintuanTime;
    TextView textViewPriceTip,textViewSpecificationInfo
            ,textViewPreSalePrice1Tag,textViewPreSalePrice1
            ,textViewPreSalePrice2Tag,textViewPreSalePrice2;
    LinearLayout linearLayoutPreSalePriceInfo;

    ImageView iviewGood,iviewSaletype;
    RecyclerView rcviewPintuanNum;
    Button btnPindanDetail;//一起拼团
    /**
     * Handles the popup built by clickmore. With a waybill number the menu is [view logistics,
     * delete], so position 0 opens logistics and 1 deletes; without one the menu holds only
     * delete, at position 0, which is why case 0 falls to the delete confirmation when the waybill
     * number is empty.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                long id) {
            // The popup is dismissed before any dialog or new screen is opened, so it does not
            // stay on screen.
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            switch (position) {
                case 0:
                    //查看物流
                    if(orderListContentDataModel == null){
                        return;
                    }
                    if(!TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())){
                        LookLogisticsActivity.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this,orderListContentDataModel.getWuLiuTypeName(),orderListContentDataModel.getWuLiuType(),orderListContentDataModel.getWuLiuNo(),orderListContentDataModel.getOrderNo());
                    }else{
                        new MaterialDialog.Builder(UnevaluateAndFinish_BuyerOrderDetailActivity.this).content("确认删除订单？").positiveText("删除").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                myLoadingDialog.showDialog();
                                // Deletion is keyed by the merge order number, not by the order
                                // number shown on screen.
                                delOrderPresenter.delOrder(orderListContentDataModel.getMergeOrderNo());
                            }
                        }).show();
                    }
                    break;
                case 1:
                    // The menu can only be opened once a model exists, but the model is checked
                    // again before it is used.
                    if(orderListContentDataModel == null){
                        return;
                    }
                    //删除订单
                    new MaterialDialog.Builder(UnevaluateAndFinish_BuyerOrderDetailActivity.this).content("确认删除订单？").positiveText("删除").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            myLoadingDialog.showDialog();
                            delOrderPresenter.delOrder(orderListContentDataModel.getMergeOrderNo());
                        }
                    }).show();

                    break;
                default:
                    break;
            }

        }

    };
    /**
     * Any of these five messages reloads the detail through getDatas, so the after-sale button and
     * state texts reflect changes made on other screens.
     */
    @Subscribe
    public void event(FirstEvent firstEvent){
        if(firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")
                || firstEvent.getMsg().equals("POSTEVALUATESUCCESS_ACTION")
                || firstEvent.getMsg().equals("FIRSTPOSTEVALUATESUCCESS_ACTION")
                ||firstEvent.getMsg().equals("REFRESH_TUIHUOTUIKUAN")
                || firstEvent.getMsg().equals("REFRESH_JINTUIKUAN")){
            getDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Only the delete and logistics presenters are detached here.
        delOrderPresenter.detachPresenter();
        mGetWaybillInformationListPresenter.detachPresenter();
    }

    /**
     * Both branches show the white-background loading dialog; it is closed by the matching success
     * or failure callback. The group request passes keyID with a second argument of 0.
     */
    private void getDatas() {
        if(saleType == 3){
            myLoadingDialog_white_bg.showDialog();
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID,0);
        }else{
            myLoadingDialog_white_bg.showDialog();
            orderDetailPresenter.getOrderDetail(keyID);
        }
    }

    /**
     * Creates both loading dialogs; it must run before getDatas, which shows one of them.
     */
    private void initView(){
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);

    }


    /**
     * Renders the model in a fixed order: logistics block, after-sale button, evaluate and state
     * rows, address and prices, rows for the sale type, then goods and timestamps. Later steps
     * overwrite earlier ones, for example the pay-time text is set per sale type after its
     * visibility is decided. A null model leaves the screen unchanged.
     */
    private  void setViewData(OrderListContentDataModel orderListContentDataModel){
        if(orderListContentDataModel != null){

           // Only dispatch status 1 keeps the logistics block; an empty waybill number shows the
           // no-logistics reason (with a default text) and hides the waybill row, otherwise the
           // waybill is shown and its latest tracking entry is requested.
           if(orderListContentDataModel.getDispatchStatus() == 1){
               if(TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())){
                   txtWuliu.setText(new StringBuilder().append("无需物流原因：").append(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason()).toString());
                   txtWuliuType.setText("配送方式: 无需物流");
                   txtWuliuNo.setVisibility(View.GONE);
               }else{
                   txtWuliuType.setText("配送方式: "+orderListContentDataModel.getWuLiuTypeName());
                   // Asynchronous: the result fills txtWuliu and txtWuliuTime later through
                   // mGetWaybillInformationListPresenter's callback.
                   mGetWaybillInformationListPresenter.getWaybillInformationList(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());
                   txtWuliuNo.setText("运单编号: "+orderListContentDataModel.getWuLiuNo());
               }
           }else{
               rlayoutWuliu.setVisibility(View.GONE);
           }

            //退款
            btnApplyTuikuan.setVisibility(View.VISIBLE);
            // Once an after-sale exists (1) the button shows its state text from ShouhouTypeUtil,
            // and clickapply_tuikuan opens the after-sale detail instead of a new application.
            if(orderListContentDataModel.getIsAfterMake() == 1){
                btnApplyTuikuan.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
            }


            // A value of 2 hides the button whatever the after-sale state.
            if(orderListContentDataModel.getIsSureAftermarket() == 2){
                btnApplyTuikuan.setVisibility(View.GONE);
            }

            if(isFinish){
                //finish订单详情
                txtToEvaluate.setText("立即追评");
                // Complete states 90, 92, 93 and 94 hide the evaluate button and show the pay
                // time.
                if(orderListContentDataModel.getCompleteState() == 90
                        || orderListContentDataModel.getCompleteState() == 92
                        || orderListContentDataModel.getCompleteState() == 94
                        || orderListContentDataModel.getCompleteState() == 93){
                    txtToEvaluate.setVisibility(View.GONE);
                    txtPayTime.setVisibility(View.VISIBLE);
                }

                // Complete states 18, 16, -2, 96 and -1 hide the payment, shipping, deal, waybill
                // and group rows, the logistics block and the after-sale button, and show the
                // state text produced by OrderStateConvert instead.
                if (orderListContentDataModel.getCompleteState() == 18
                        || orderListContentDataModel.getCompleteState() == 16
                        || orderListContentDataModel.getCompleteState() == -2
                        || orderListContentDataModel.getCompleteState() == 96
                        || orderListContentDataModel.getCompleteState() == -1) {
                    txtPayTime.setVisibility(View.GONE);
                    txtToEvaluate.setVisibility(View.GONE);
                    txtPaytype.setVisibility(View.GONE);
                    txtSendTime.setVisibility(View.GONE);
                    txtMakeABargainTime.setVisibility(View.GONE);
                    txtWuliuType.setVisibility(View.GONE);
                    txtWuliuNo.setVisibility(View.GONE);
                    txtPintuanTime.setVisibility(View.GONE);
                    rlayoutWuliu.setVisibility(View.GONE);
                    txtCompleteState.setVisibility(View.VISIBLE);
                    txtCompleteState.setText(OrderStateConvert.convertCompleteSate(orderListContentDataModel.getCompleteState()));
                    btnApplyTuikuan.setVisibility(View.GONE);
                }
            } else{
                // For unfinished orders: state 94 hides evaluate, 91 shows the first-evaluation
                // label and 90 the follow-up label; any other state leaves the button's visibility
                // as it was.
                txtPayTime.setVisibility(View.VISIBLE);
                if (orderListContentDataModel.getCompleteState() == 94) {
                    txtToEvaluate.setVisibility(View.GONE);
                } else if (orderListContentDataModel.getCompleteState() == 91) {
                    txtToEvaluate.setVisibility(View.VISIBLE);
                    txtToEvaluate.setText("立即评价");
                }  else if (orderListContentDataModel.getCompleteState() == 90) {
                    txtToEvaluate.setVisibility(View.VISIBLE);
                    txtToEvaluate.setText("立即追评");
                }
            }

            txtNamePhone.setText(orderListContentDataModel.getReceive()+"  "+orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtShopname.setText( orderListContentDataModel.getShopName());
            // The shown total is goods total plus merged freight, e.g. 100 + 8 gives 108 formatted
            // by StringUtils.doubleToString, while the next line shows the freight part alone.
            txtGoodTotalPrice.setText("¥"+ StringUtils.doubleToString(orderListContentDataModel.getTotalMoney()+orderListContentDataModel.getMergeFreightPrice()));
            textViewFreight.setText("（含运费 ¥"+StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice())+"）");
            textViewPriceTip.setText("实付");

            // Each sale type picks its header icon and the label and date used for the pay-time
            // row.
            if(orderListContentDataModel.getSaleType() == 1){
                //立即购头部
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime())?"":("付款时间: "+orderListContentDataModel.getPayDatetime()));
            }else if ( orderListContentDataModel.getSaleType() == 2 ) {
                //预售头部
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                // Presale first assumes a tail-payment date; the branches below replace it for
                // full payment or for a paid tail.
                txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTailDatetime()) ? "" : ("付尾款时间: "+orderListContentDataModel.getPayTailDatetime()));
                // Full payment (1) shows one full-payment date, hides the second date row and the
                // deposit breakdown, and formats the total to 2 places.
                if(orderListContentDataModel.getPayInFullState() == 1){
                    //全款
                    txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : ("付全款时间: "+orderListContentDataModel.getPayDatetime()));
                    txtPayTime2.setVisibility(View.GONE);
                    linearLayoutPreSalePriceInfo.setVisibility(View.GONE);
                    textViewPriceTip.setText("实付");
                    txtGoodTotalPrice.setText("¥"+StringUtils.doubleToString(orderListContentDataModel.getTotalMoney()+orderListContentDataModel.getMergeFreightPrice(),2));
                }else {
                    // With the tail paid (1) the first row shows the deposit date and the second
                    // row the tail date.
                    if (orderListContentDataModel.getIsPayWeiKuan() == 1) {
                        //已付尾款
                        txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDepositDatetime()) ? "" : ("付订金时间: "+orderListContentDataModel.getPayDepositDatetime()));
                        txtPayTime2.setVisibility(View.VISIBLE);
                        txtPayTime2.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTailDatetime()) ? "" : ("付尾款时间: "+orderListContentDataModel.getPayTailDatetime()));

                        textViewPriceTip.setText("全款");
                        txtGoodTotalPrice.setText("¥"+StringUtils.doubleToString(orderListContentDataModel.getTotalMoney()+orderListContentDataModel.getMergeFreightPrice(),2));

                        // YuShouYuFuKuan is used as a percentage of the goods total, without
                        // freight: total 200 at 30 gives deposit 200*30/100 = 60 and tail 200 - 60
                        // = 140. A value of 100 or more shows no breakdown.
                        if(orderListContentDataModel.getYuShouYuFuKuan() < 100){
                            linearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);
                            textViewPreSalePrice1Tag.setText("订金");
                            textViewPreSalePrice1.setText("¥"+StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100d,2));
                            textViewPreSalePrice2Tag.setText("尾款");
                            textViewPreSalePrice2.setText("¥"+StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() - orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100d,2));
                        }
                    }
                }
            }else if (orderListContentDataModel.getSaleType() == 3) {
                //拼团头部
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                //拼团人名
                if (orderListContentDataModel.getGroupBuyState() == 2) {
                    // Group state 2 shows the member row and the group-formed time.
                    llayoutPindanStatue.setVisibility(View.VISIBLE);

                    if(orderListContentDataModel.getGroupBookingUserInfo() != null && orderListContentDataModel.getGroupBookingUserInfo().size()>0){
                        // The required group size is stored on the first member entry before the
                        // list is handed to the adapter.
                        orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                    }

                    // datasList now points at the model's own list, which the adapter receives for
                    // display.
                    datasList = orderListContentDataModel.getGroupBookingUserInfo();
                    pindanUserAdapter.notifyDataChange(datasList);

                    txtPintuanTime.setVisibility(View.VISIBLE);
                    txtPintuanTime.setText(TextUtils.isEmpty(orderListContentDataModel.getGroupTime()) ? "" : ("成团时间: "+orderListContentDataModel.getGroupTime()));
                }
                txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : ("付款时间: "+orderListContentDataModel.getPayDatetime()));


                //拼团完成后状态
                txtCompleteState.setVisibility(View.VISIBLE);
                // Statuses 3 and 4 set a fixed text; for any other status the view is made visible
                // with whatever text it already held.
                switch (orderListContentDataModel.getGroupStatus()){
                    case 3://'拼单失败'
                        txtCompleteState.setText("拼单失败");
                        break;
                    case 4://'已退款'
                        txtCompleteState.setText("已退款");
                        break;
                }

            }else if(orderListContentDataModel.getSaleType() == 4){
                //活动
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : ("付款时间: "+orderListContentDataModel.getPayDatetime()));
                
                // Sweep-goods tag 1 hides the delivery-method and waybill rows for activity
                // orders.
                if(orderListContentDataModel.getSweepGoodsTag() == 1){
                    txtWuliuNo.setVisibility(View.GONE);
                    txtWuliuType.setVisibility(View.GONE);
                }
            }


            // Glide loads the specification image by its URL into iviewGood.
            Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            // The discount price goes through Double.valueOf before being formatted with two
            // decimals.
            txtGoodprice.setText("¥"+StringUtils.floattostring(Double.valueOf(orderListContentDataModel.getDiscountPrice()), 2));
            txtGoodNum.setText("x"+orderListContentDataModel.getDigit());
            textViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

            // Each info row shows an empty text rather than a bare label when its value is empty.
            txtOrderno.setText(TextUtils.isEmpty(orderListContentDataModel.getOrderNo())?"":("订单编号: "+orderListContentDataModel.getOrderNo()));
            txtPaytype.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTypeName())?"":("支付方式: "+orderListContentDataModel.getPayTypeName()));
            txtOrderTime.setText(TextUtils.isEmpty(orderListContentDataModel.getCreatetime())?"":("下单时间: "+orderListContentDataModel.getCreatetime()));
            txtSendTime.setText(TextUtils.isEmpty(orderListContentDataModel.getFaHuoDatetime())?"":("发货时间: "+orderListContentDataModel.getFaHuoDatetime()));

            txtMakeABargainTime.setText(TextUtils.isEmpty(orderListContentDataModel.getCompleteDateTime()) ? "" : ("成交时间: "+orderListContentDataModel.getCompleteDateTime()));

            // The buyer message row is only ever shown here, never hidden again, so it stays
            // visible after a reload.
            if(!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())){
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }

        }
    }


    /**
     * Binds every view by id and wires each clickable view to the click method of the same name.
     */
    private void initViews(){
        titleBack  = (RelativeLayout)findViewById(R.id.title_back);
        titleCenter  = (TextView)findViewById(R.id.title_center);
        imgTitleRight  = (ImageView)findViewById(R.id.img_title_right);
        titleRight  = (RelativeLayout)findViewById(R.id.title_right);
        rlayoutTitlebar  = (LinearLayout)findViewById(R.id.rlayout_titlebar);
        txtCompleteState  = (TextView)findViewById(R.id.txt_complete_state);
        txtWuliu  = (TextView)findViewById(R.id.txt_wuliu);
        txtWuliuTime  = (TextView)findViewById(R.id.txt_wuliu_time);
        rlayoutWuliu  = (RelativeLayout)findViewById(R.id.rlayout_wuliu);
        txtNamePhone  = (TextView)findViewById(R.id.txt_name_phone);
        txtAddress  = (TextView)findViewById(R.id.txt_address);
        llayoutAddress  = (LinearLayout)findViewById(R.id.llayout_address);
        txtShopname  = (TextView)findViewById(R.id.txt_shopname);
        llayoutShopname  = (LinearLayout)findViewById(R.id.llayout_shopname);
        iviewGood  = (ImageView)findViewById(R.id.iview_good);
        txtGoodname  = (TextView)findViewById(R.id.txt_goodname);
        iviewSaletype  = (ImageView)findViewById(R.id.iview_saletype);
        textViewSpecificationInfo  = (TextView)findViewById(R.id.text_view_specification_info);
        txtGoodprice  = (TextView)findViewById(R.id.txt_goodprice);
        txtGoodNum  = (TextView)findViewById(R.id.txt_good_num);
        llayoutGood  = (LinearLayout)findViewById(R.id.llayout_good);
        btnApplyTuikuan  = (TextView)findViewById(R.id.btn_apply_tuikuan);
        rlayoutGood  = (RelativeLayout)findViewById(R.id.rlayout_good);

        textViewPriceTip = findViewById(R.id.text_view_price_tip);
        txtGoodTotalPrice  = (TextView)findViewById(R.id.txt_good_total_price);
        textViewFreight = (TextView)findViewById(R.id.text_view_freight);
        textViewPreSalePrice1Tag = (TextView)findViewById(R.id.text_view_pre_sale_price1_tag);
        textViewPreSalePrice1 = (TextView)findViewById(R.id.text_view_pre_sale_price1);
        textViewPreSalePrice2Tag = (TextView)findViewById(R.id.text_view_pre_sale_price2_tag);
        textViewPreSalePrice2 = (TextView)findViewById(R.id.text_view_pre_sale_price2);
        linearLayoutPreSalePriceInfo  = (LinearLayout)findViewById(R.id.linear_layout_pre_sale_price_info);


        txtBuyerLiuyan  = (TextView)findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan  = (LinearLayout)findViewById(R.id.llayout_buyer_liuyan);
        rcviewPintuanNum  = (RecyclerView)findViewById(R.id.rcview_pintuan_num);
        btnPindanDetail  = (Button)findViewById(R.id.btn_pindan_detail);
        llayoutPindanStatue  = (LinearLayout)findViewById(R.id.llayout_pindan_statue);
        llayoutContactSeller  = (LinearLayout)findViewById(R.id.llayout_contact_seller);
        llayoutCallPhone  = (LinearLayout)findViewById(R.id.llayout_call_phone);
        txtOrderno  = (TextView)findViewById(R.id.txt_orderno);
        txtCopyOrderno  = (TextView)findViewById(R.id.txt_copy_orderno);
        txtPaytype  = (TextView)findViewById(R.id.txt_paytype);
        txtOrderTime  = (TextView)findViewById(R.id.txt_order_time);
        txtPayTime  = (TextView)findViewById(R.id.txt_pay_time);
        txtPayTime2  = (TextView)findViewById(R.id.txt_pay_time2);
        txtPintuanTime  = (TextView)findViewById(R.id.txt_pintuan_time);
        txtSendTime  = (TextView)findViewById(R.id.txt_send_time);
        txtMakeABargainTime  = (TextView)findViewById(R.id.txt_make_a_bargain_time);
        txtWuliuType  = (TextView)findViewById(R.id.txt_wuliu_type);
        txtWuliuNo  = (TextView)findViewById(R.id.txt_wuliu_no);
        txtMore  = (TextView)findViewById(R.id.txt_more);
        txtBuyAgin  = (TextView)findViewById(R.id.txt_buy_agin);
        txtToEvaluate  = (TextView)findViewById(R.id.txt_to_evaluate);

        titleBack.setOnClickListener(view -> {
            clickback();
        });
        rlayoutWuliu.setOnClickListener(view -> {
            clickwuliu();
        });
        llayoutShopname.setOnClickListener(view -> {
            clickshopname();
        });
        btnPindanDetail.setOnClickListener(view -> {
            click_pindan_detail();
        });
        llayoutGood.setOnClickListener(view -> {
            clickgood();
        });
        btnApplyTuikuan.setOnClickListener(view -> {
            clickapply_tuikuan();
        });
        llayoutContactSeller.setOnClickListener(view -> {
            clickcontact_seller();
        });
        llayoutCallPhone.setOnClickListener(view -> {
            clickcall_phone();
        });
        txtCopyOrderno.setOnClickListener(view -> {
            clickcopy_orderno();
        });
        txtMore.setOnClickListener(view -> {
            clickmore();
        });
        txtBuyAgin.setOnClickListener(view -> {
            clicktbuy_agin();
        });
        txtToEvaluate.setOnClickListener(view -> {
            clickto_evaluate();
        });
    }

    void clickback() {
        finish();
    }


    /**
     * Mirrors the logistics block of setViewData: with no waybill number a dialog shows the
     * no-logistics reason (or a default), otherwise the logistics screen opens with the type name,
     * type, waybill number and order number.
     */
    void clickwuliu() {
        if(orderListContentDataModel != null){
            if(TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())){
                new MaterialDialog.Builder(this).title("无需物流原因").content(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason()).positiveText("明白").show();
            }else{
                LookLogisticsActivity.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this,orderListContentDataModel.getWuLiuTypeName(),orderListContentDataModel.getWuLiuType(),orderListContentDataModel.getWuLiuNo(),orderListContentDataModel.getOrderNo());
            }
        }
    }

    void clickshopname() {
        if(orderListContentDataModel!=null){
            // Opens the shop by the order's merchant ID.
            ShopDetailsActivity2.intentThere(this,orderListContentDataModel.getMerchantID());
        }
    }

    void click_pindan_detail() {
    }

    /**
     * Like clicktbuy_agin this does nothing until the model is loaded.
     */
    void clickgood() {
        if(orderListContentDataModel == null){
            return;
        }
        startActivity(CommodityDetailsMergeActivity.newIntent(this,orderListContentDataModel.getGoodsID(),0));
    }

    /**
     * 跳转申请退货退款，如已申请，则跳转退货退款详情界面
     */
    void clickapply_tuikuan() {
        if(orderListContentDataModel != null){

            // An existing after-sale routes by its state and order number to the matching detail
            // screen; otherwise the application screen receives the whole order model.
            if(orderListContentDataModel.getIsAfterMake() == 1){
                jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(),orderListContentDataModel.getOrderNo());
                return;
            }

            AllpyCSActivity.intentThere(this,orderListContentDataModel);
        }
    }

    /**
     *联系售货员
     */
    void clickcontact_seller() {
        if(orderListContentDataModel != null){
            // The helper is created lazily, but the jump itself goes through the static
            // buyerOrderJumpToContact with this activity and the order.
            if(jumpToContactUtil == null){
                jumpToContactUtil = new JumpToContactUtil();
            }
            JumpToContactUtil.buyerOrderJumpToContact(this,orderListContentDataModel);
        }
    }

    void clickcall_phone() {
        // Nothing happens until the detail has been loaded.
        if(orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null){
            new MaterialDialog.Builder(this).title("提醒").content("是否拨打电话："+orderListContentDataModel.getShopPhone()).positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call; the phone is read again from the model at the moment of
                    // confirmation.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+orderListContentDataModel.getShopPhone()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }).show();
        }
    }

    void clickcopy_orderno() {
        // The clipboard service is fetched first, but nothing is copied until the model exists.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if(orderListContentDataModel == null){
            return;
        }
        // Copies the plain order number, without the label shown in the view.
        clipboardManager.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this,"已复制",Toast.LENGTH_LONG).show();
    }

    /**
     * 更多
     */
    void clickmore() {
        // Cleared before the null check so a menu from an earlier tap is never reused; after that
        // the list is empty, so the size check always passes.
        moreList.clear();
        if(orderListContentDataModel == null){
            return;
        }

        if(moreList.size() == 0){
            if(!TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())){
                moreList.add("查看物流");
                moreList.add("删除订单");
                // The popup gets the more button's width, and its negative vertical offset lifts
                // it above the button: 100dp for two entries, 60dp for one.
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(this, onItemClickListener1,moreList,txtMore.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(txtMore,0,-ScreenUtils.dip2px(this,100));
            }else{
                moreList.add("删除订单");
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(this, onItemClickListener1,moreList,txtMore.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(txtMore,0,-ScreenUtils.dip2px(this,60));
            }
        }
    }

    /**
     *跳转商品详情
     */
    void clicktbuy_agin() {
        if(orderListContentDataModel != null){
            // Opens the same goods detail screen as clickgood, with 0 as the second argument.
            startActivity(CommodityDetailsMergeActivity.newIntent(this,orderListContentDataModel.getGoodsID(),0));
        }
    }

    void clickto_evaluate() {
        if(orderListContentDataModel != null){
            if(orderListContentDataModel.getCompleteState() != 91){
                orderListContentDataModel.getCompleteState();
            }
        }

    }
}
