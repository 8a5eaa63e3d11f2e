/*
 * Seller-side detail screen for an order, given either an order key id (fetched over the network)
 * or a full OrderDetailModel passed through the Intent. onCreate reads the extras and builds four
 * presenters whose view callbacks feed results into setViewData, which fills the layout from one
 * OrderListContentDataModel. That model is kept in orderListContentDataModel and read by every
 * click handler. setViewData may also start a waybill lookup that fills the logistics row later.
 * EventBus refresh messages reload the order with the stored keyID, and onDestroy detaches the
 * presenters and unregisters the bus.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.DelOrderPresenter;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class Finish_SellerOrderDetailActivity extends BaseDartBarActivity {
    private static final String TAG = Finish_SellerOrderDetailActivity.class.getSimpleName();
    /**
     * Intent extra keys shared by both newIntent overloads and by onCreate; the extra-model key is
     * read with getSerializableExtra, so the passed model travels as a Serializable.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static final String EXTRA_MODEL = "extra_model";
    private static String KEYID_KEY = "KEYID_KEY";
    /**
     * Loading dialog created in initView; every network request started here shows it, and each
     * success or failure callback closes it.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private DelOrderPresenter mDelOrderPresenter;
    /**
     * Sale type from the Intent, -1 when absent; only the value 3 changes behaviour in this class
     * (which presenter loads the order and which id becomes keyID).
     */
    private int mSaleType;
    /**
     * Id used for every detail request and refresh; -1 when the model overload was used, until
     * onCreate derives it from the passed model.
     */
    private int keyID;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    /**
     * Current order content shown on screen, null until a model arrives; click handlers check it
     * before acting.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;

    /**
     * Replaced by the model's own group user list in setViewData; the initial empty list is never
     * handed to the adapter.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private PindanUserAdapter pindanUserAdapter;
    private JumpToContactUtil jumpToContactUtil;

    /**
     * Set from the Intent or by the merchant-details callback; the group-details callback leaves
     * it untouched.
     */
    private OrderDetailModel mOrderDetailModel;

    private GroupOrderDetailPresenter groupOrderDetailPresenter;

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    /**
     * Builds the launch Intent for the key-id path; no model extra is put, so onCreate will fetch
     * the order itself.
     */
    public static Intent newIntent(Context act, int saletype, int keyid) {
        Intent intent = new Intent(act, Finish_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, saletype);
        intent.putExtra(KEYID_KEY, keyid);
        return intent;
    }

    /**
     * Convenience wrapper that starts the screen from the given context with a key id.
     */
    public static void intentThere(Context act, int saletype, int keyid) {
        Intent intent = newIntent(act, saletype, keyid);
        act.startActivity(intent);
    }

    /**
     * Builds the launch Intent carrying an already loaded order, which lets onCreate skip the
     * network request.
     */
    public static Intent newIntent(Context act, int saletype, OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(act, Finish_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, saletype);
        intent.putExtra(EXTRA_MODEL, orderDetailModel);
        return intent;
    }

    /**
     * Starts the screen with an already loaded order model.
     */
    public static void intentThere(Context act, int saletype, OrderDetailModel orderDetailModel) {
        Intent intent = newIntent(act, saletype, orderDetailModel);
        act.startActivity(intent);
    }


    /**
     * Startup order matters: views are bound first because initView and the RecyclerView setup
     * touch them, and the presenters are created before the initial request is sent because their
     * callbacks reference each other and the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish__seller_order_detail);
        // Binds every view field and attaches click listeners; it must run before initView, which
        // writes to titleCenter and titleRight.
        initViews();

        // Registration is paired with the unregister in onDestroy; while registered, regetData can
        // trigger reloads.
        EventBus.getDefault().register(this);

        initView();

        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        // Horizontal list of group participants; setViewData feeds it only when the order
        // qualifies.
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(manager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);


        mSaleType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        // Null when the key-id overload launched the screen, which selects the fetch branch below.
        mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);


        // Group-order detail loader. On success it either shows the content or, when the returned
        // content has key id 0, closes the dialog and reopens it for a second request through the
        // merchant-details presenter with the same keyID.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();
                if (model.getContent().getKeyID() == 0) { // 团购详情无数据时改用普通订单详情接口获取
                    // The dialog is shown again because closeDialog ran at the top of this
                    // callback and a second request is now pending.
                    myLoadingDialog_white_bg.showDialog();
                    mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
                } else {
                    orderListContentDataModel = model.getContent();
                    setViewData(orderListContentDataModel);
                }
            }

            @Override
            public void getUnGroupOrderDetailFail(String exception) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(exception);
            }
        });


        // Plain order detail loader; unlike the group path it also stores the whole model in
        // mOrderDetailModel.
        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(new MerchantOrderDetailsView() {
            @Override
            public void getMerchantOrderDetailsSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();
                mOrderDetailModel = model;
                orderListContentDataModel = model.getContent();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getMerchantOrderDetailsFail(String exception) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(exception);
            }
        });

        // Waybill loader. Only the first entry of the returned track list is shown, its text and
        // time; an empty list or a failure writes the placeholder text and leaves the time field
        // as it was.
        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(WaybillInformationListModel waybillInformationListModel) {
                if (waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().size() > 0) {
                    txtWuliu.setText(waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
                    txtWuliuTime.setText(waybillInformationListModel.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
                } else {
                    txtWuliu.setText("暂无物流信息");
                }
            }

            @Override
            public void onFailure(String exception) {
                LLog.d(TAG, exception);
                txtWuliu.setText("暂无物流信息");
            }
        });

        // Delete-order presenter; its failure callback logs and toasts the message.
        mDelOrderPresenter = new DelOrderPresenter(new DelOrderView() {
            @Override
            public void delOrderSuccess(BaseModel model) {

            }

            @Override
            public void delOrderFail(String exception) {
                LLog.d(TAG, exception);
                ToastUtil.showToast(exception);
            }
        });


        // Initial load. With no model, sale type 3 goes to the group presenter (second argument 1)
        // and anything else to the merchant presenter, both keyed by keyID; with a model, the
        // content is shown at once.
        if (mOrderDetailModel == null) {
            if (mSaleType != -1 && mSaleType == 3) {
                myLoadingDialog_white_bg.showDialog();
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            } else {
                myLoadingDialog_white_bg.showDialog();
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        } else { //数据传过来了，那就无需去请求接口了
            orderListContentDataModel = mOrderDetailModel.getContent();
            // keyID is taken from the passed model so that later refreshes in regetData request
            // the same order; sale type 3 uses the group-buy detail id, other types the plain key
            // id.
            if (mSaleType == 3) {
                keyID = orderListContentDataModel.getGroupBuyDetailsKeyID();
            } else {
                keyID = orderListContentDataModel.getKeyID();
            }
            setViewData(orderListContentDataModel);
        }


        // The confirmation dialog opens only once order content is loaded.
        mTextViewDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListContentDataModel != null) {
                    new MaterialDialog.Builder(Finish_SellerOrderDetailActivity.this)
                            .content("确认删除订单")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            }).show();
                }
            }
        });

    }

    /**
     * EventBus subscriber reloading the order when one of three after-sales refresh messages is
     * posted; no loading dialog is shown, and the result flows through the same presenter
     * callbacks as the first load.
     */
    @Subscribe
    public void regetData(FirstEvent event) {
        // getmMsg is called on the event before the comparison, so the message must be non-null;
        // other messages are ignored.
        if (event.getmMsg().equals("REFRESH_JINTUIKUAN_DATAS")
                || event.getmMsg().equals("REFRESH_TUIHUOTUIKUAN_DATAS")
                || event.getmMsg().equals("REFRESH_HUANHUO_DATAS")) {
            // Same presenter choice as the initial load: sale type 3 uses the group loader,
            // everything else the merchant loader.
            if (mSaleType != -1 && mSaleType == 3) {
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            } else {
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        }
    }

    /**
     * Detaching the presenters stops late callbacks from touching views of the destroyed screen,
     * and unregistering matches the register call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMerchantOrderDetailsPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
        mDelOrderPresenter.detachPresenter();
        mGetWaybillInformationListPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the loading dialog and sets the title bar; it runs after initViews, since the title
     * views must already be bound.
     */
    private void initView() {
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Fills the whole layout from one order content object; a null argument leaves the screen
     * unchanged. Views are only ever switched on or off here, so whatever a branch does not touch
     * keeps its layout or earlier visibility.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {

        if (orderListContentDataModel != null) {

            // Two groups of completion states: the first only reveals the payment time; the second
            // shows the state text from OrderStateConvert and hides logistics, evaluation and most
            // time and payment rows. Other states change no visibility here.
            if (orderListContentDataModel.getCompleteState() == 90
                    || orderListContentDataModel.getCompleteState() == 92
                    || orderListContentDataModel.getCompleteState() == 94
                    || orderListContentDataModel.getCompleteState() == 93) {
                txtPayTime.setVisibility(View.VISIBLE);

            } else if (orderListContentDataModel.getCompleteState() == -2
                    || orderListContentDataModel.getCompleteState() == -1
                    || orderListContentDataModel.getCompleteState() == 16
                    || orderListContentDataModel.getCompleteState() == 18) {
                txtCompleteState.setVisibility(View.VISIBLE);
                rlayoutWuliu.setVisibility(View.GONE);
                btnCheckWuliu.setVisibility(View.GONE);
                btnCheckEvaluate.setVisibility(View.GONE);
                txtCompleteState.setText(OrderStateConvert.convertCompleteSate(orderListContentDataModel.getCompleteState()));

                txtPaytype.setVisibility(View.GONE);
                txtSendTime.setVisibility(View.GONE);
                txtMakeABargainTime.setVisibility(View.GONE);
                txtWuliuType.setVisibility(View.GONE);
                txtWuliuNo.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.GONE);
            }

            // Name and phone share one text view, separated by two spaces.
            txtNamePhone.setText(orderListContentDataModel.getReceive()
                    + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtBuyerRname.setText(orderListContentDataModel.getUserName());
            // Total shown is goods money plus merged freight, e.g. total money 100 and freight 8
            // give the formatted value of 108; the next line shows the freight part on its own.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney()+orderListContentDataModel.getMergeFreightPrice()));
            mTextViewFreight.setText("（含运费 ¥"+StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice())+"）");
            // Sale type picks the badge and which timestamp fills the payment row: type 2 uses the
            // tail payment time, types 1, 3 and 4 the normal payment time. Type 3 sets no badge.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
            } else if (orderListContentDataModel.getSaleType() == 3) {
                if (orderListContentDataModel.getGroupBuyState() == 2) {//团购商品已成团
                    llayoutPindanStatue.setVisibility(View.VISIBLE);

                    // The group size is written onto the first participant entry before the list
                    // goes to the adapter, so the list must hold at least one entry here.
                    orderListContentDataModel.getGroupBookingUserInfo().get(0)
                            .setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                    // The field now refers to the model's own list, and the adapter is given that
                    // list.
                    datasList = orderListContentDataModel.getGroupBookingUserInfo();
                    pindanUserAdapter.notifyDataChange(datasList);

                    txtPintuanTime.setVisibility(View.VISIBLE);
                    txtPintuanTime.setText("成团时间: " + orderListContentDataModel.getGroupTime());
                }
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            }

            // After-sales flags: with flag 0 and an after-sales request made, the status button
            // shows ShouhouTypeUtil's text and the ship time is hidden; flag 2 hides both; flag 1
            // and flag 0 without a request only hide the button.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnShouhouState.setVisibility(View.VISIBLE);
                    btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                    txtSendTime.setVisibility(View.GONE);
                } else if (orderListContentDataModel.getIsAfterMake() == 0) {
                    btnShouhouState.setVisibility(View.GONE);

                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 2) {
                btnShouhouState.setVisibility(View.GONE);
                txtSendTime.setVisibility(View.GONE);
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
                btnShouhouState.setVisibility(View.GONE);
            }

            //显示商品及订单信息
            Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
            // Discount price is converted to a Double before StringUtils formats it with 2 as the
            // second argument.
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getSpecificationDescribe());
            // Text fields are set even when hidden above, so a later state change only needs to
            // flip visibility.
            txtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(orderListContentDataModel.getDiscountPrice()), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());
            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtMakeABargainTime.setText("成交时间: " + orderListContentDataModel.getEndDatetime());
            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());

            // An empty waybill number means no shipment: the delivery text is overwritten, the
            // tracking button and number row are hidden, and the logistics row shows the
            // no-logistics reason or a default text. No waybill request is sent in this case.
            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())) {
                txtWuliuType.setText("配送方式: 无需物流");
                btnCheckWuliu.setVisibility(View.GONE);
                txtWuliuNo.setVisibility(View.GONE);
                txtWuliu.setText("无需物流原因："+
                        (TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason())?"无需物流":orderListContentDataModel.getNoNeedLogisticsReason()));
            } else {
                btnCheckWuliu.setVisibility(View.VISIBLE);
                txtWuliuNo.setVisibility(View.VISIBLE);
                // Asynchronous lookup by carrier type and waybill number; the result fills the
                // logistics row later through the waybill view callback.
                mGetWaybillInformationListPresenter.getWaybillInformationList(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());
            }

            // The buyer note row is only made visible here, never hidden, so an order without a
            // note keeps the layout's default visibility.
            if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }

    /**
     * Looks up every view by id and wires the click listeners to the handler methods below; the
     * handlers read orderListContentDataModel, so they do nothing, or warn, until data has loaded.
     */
    private void initViews() {

        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtCompleteState = (TextView) findViewById(R.id.txt_complete_state);
        txtWuliu = (TextView) findViewById(R.id.txt_wuliu);
        txtWuliuTime = (TextView) findViewById(R.id.txt_wuliu_time);
        rlayoutWuliu = (RelativeLayout) findViewById(R.id.rlayout_wuliu);
        txtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        txtCopyAddress = (TextView) findViewById(R.id.txt_copy_address);
        llayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        txtBuyerRname = (TextView) findViewById(R.id.txt_buyer_rname);
        llayoutContactBuyer = (LinearLayout) findViewById(R.id.llayout_contact_buyer);
        iviewGood = (ImageView) findViewById(R.id.iview_good);
        txtGoodname = (TextView) findViewById(R.id.txt_goodname);
        txtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        txtGoodNum = (TextView) findViewById(R.id.txt_good_num);
        iviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        txtGuige = (TextView) findViewById(R.id.txt_guige);
        llayoutGood = (LinearLayout) findViewById(R.id.llayout_good);
        btnShouhouState = (TextView) findViewById(R.id.btn_shouhou_state);
        rlayoutGood = (RelativeLayout) findViewById(R.id.rlayout_good);
        txtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        mTextViewFreight = findViewById(R.id.text_view_freight);
        txtBuyerLiuyan = (TextView) findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = (LinearLayout) findViewById(R.id.llayout_buyer_liuyan);
        txtGroudState = (TextView) findViewById(R.id.txt_groud_state);
        rcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        btnPindanDetail = (Button) findViewById(R.id.btn_pindan_detail);
        llayoutPindanStatue = (LinearLayout) findViewById(R.id.llayout_pindan_statue);
        txtOrderno = (TextView) findViewById(R.id.txt_orderno);
        txtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        txtPaytype = (TextView) findViewById(R.id.txt_paytype);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        txtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        txtSendTime = (TextView) findViewById(R.id.txt_send_time);
        txtMakeABargainTime = (TextView) findViewById(R.id.txt_make_a_bargain_time);
        txtWuliuType = (TextView) findViewById(R.id.txt_wuliu_type);
        txtWuliuNo = (TextView) findViewById(R.id.txt_wuliu_no);
        mTextViewDeleteOrder = (TextView) findViewById(R.id.text_view_delete_order);
        btnCheckWuliu = (TextView) findViewById(R.id.btn_check_wuliu);
        btnCheckEvaluate = (TextView) findViewById(R.id.btn_check_evaluate);
        rlayoutBottomContent = (LinearLayout) findViewById(R.id.rlayout_bottom_content);

        // Back arrow closes the screen.
        titleBack.setOnClickListener(v -> finish());

        rlayoutWuliu.setOnClickListener(v -> clickwuliu());

        txtCopyAddress.setOnClickListener(v -> clickcopyaddress());

        llayoutContactBuyer.setOnClickListener(v -> clickcontact_buyer());

        llayoutGood.setOnClickListener(v -> clickgood());

        btnShouhouState.setOnClickListener(v -> clickapply_tuikuan());

        btnPindanDetail.setOnClickListener(v -> click_pindan_detail());

        txtCopyOrderno.setOnClickListener(v -> clickcopyorderno());

        btnCheckWuliu.setOnClickListener(v -> clickcheck_wuliu());

        btnCheckEvaluate.setOnClickListener(v -> clickto_check_evaluate());

    }

    /**
     * Logistics row tap: without a waybill number it opens a dialog with the no-logistics reason
     * (or a default text) and stops; otherwise it opens LookLogisticsActivity with carrier name,
     * carrier type, waybill number and order number.
     */
    void clickwuliu() {
        if (orderListContentDataModel != null) {
            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())){
                new MaterialDialog.Builder(this)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason())?"无需物流"
                                :orderListContentDataModel.getNoNeedLogisticsReason())
                        .positiveText("确定")
                        .show();
                return;
            }
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo()
                    , orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * Copies receiver name, phone and address to the clipboard, one per line.
     */
    void clickcopyaddress() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getReceive()+"\n"+orderListContentDataModel.getReceivePhone()+"\n"+orderListContentDataModel.getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Contact tap forwards the loaded order to JumpToContactUtil's static seller-order method.
     */
    void clickcontact_buyer() {
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            JumpToContactUtil.sellerOrderJumpToContact(this, orderListContentDataModel);
        }
    }

    /**
     * Opens the goods detail screen for the order's goods id, passing 0 as the third argument;
     * with no data loaded it shows a toast instead.
     */
    void clickgood() {
        if (orderListContentDataModel == null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
            return;
        }
        startActivity(CommodityDetailsMergeActivity.newIntent(this,orderListContentDataModel.getGoodsID(), 0));
    }

    /**
     * After-sales button tap: passes the current after-sales state and order number to the helper
     * built in onCreate.
     */
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(),orderListContentDataModel.getOrderNo());
        }
    }

    void click_pindan_detail() {

    }

    void clickcopyorderno() {
        // 团购详情加载时 mOrderDetailModel 未赋值，故取当前订单数据
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Unlike clickwuliu there is no empty-waybill check; setViewData hides this button when the
     * waybill number is empty.
     */
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo()
                    , orderListContentDataModel.getOrderNo());
        }
    }

    void clickto_check_evaluate() {

    }


    /**
     * View fields assigned in initViews; they are null before it runs, which is why onCreate calls
     * it right after setContentView.
     */
    ImageView imgTitleRight;
    TextView txtAddress;
    TextView txtBuyerLiuyan;
    LinearLayout llayoutBuyerLiuyan;
    LinearLayout llayoutAddress;
    LinearLayout llayoutContactBuyer;
    ImageView iviewGood;
    TextView txtGoodname;
    TextView txtGoodprice;
    TextView txtGoodNum;
    TextView txtGuige;
    ImageView iviewSaletype;
    LinearLayout llayoutPindanStatue;
    TextView txtGroudState;
    RecyclerView rcviewPintuanNum;
    Button btnPindanDetail;
    TextView txtOrderno;
    RelativeLayout titleBack;
    TextView txtGoodTotalPrice;
    TextView mTextViewFreight;
    TextView titleCenter;
    TextView txtCompleteState;
    TextView txtWuliu;
    TextView txtWuliuTime;
    RelativeLayout rlayoutWuliu;
    RelativeLayout titleRight;
    TextView txtNamePhone;
    TextView txtBuyerRname;
    TextView txtCopyAddress;
    RelativeLayout rlayoutGood;
    TextView btnShouhouState;
    TextView txtCopyOrderno;
    TextView txtPaytype;
    TextView txtOrderTime;
    TextView txtPayTime;
    TextView txtPintuanTime;
    TextView txtSendTime;
    TextView txtMakeABargainTime;
    TextView txtWuliuType;
    TextView txtWuliuNo;
    TextView btnCheckWuliu;
    TextView mTextViewDeleteOrder;
    LinearLayout rlayoutTitlebar;
    LinearLayout rlayoutBottomContent;
    TextView btnCheckEvaluate;
    LinearLayout llayoutGood;
}
