/*
 * Shows one buyer order that is waiting to be received, and lets the buyer track the parcel,
 * contact or call the shop, copy numbers, open after-sale screens and confirm receipt. onCreate
 * binds the views, builds four presenters, then either renders an order passed in the intent
 * through setViewData or asks getDatas to fetch it by key id. Each fetch success replaces the
 * shared orderListContentDataModel and orderType, and the click handlers later read that model.
 * EventBus messages trigger a refetch. A successful receipt confirmation posts two list-refresh
 * events and closes the screen.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.contract.ShouhuoView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.presenter.ShouhuoPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity whose view fields are looked up in initViews. Its presenters are built in onCreate and
 * detached in onDestroy, and its order state is filled by the presenter callbacks or the launching
 * intent.
 */
@Deprecated
public class UnReceipt_BuyerOrderDetailActivity extends BaseDartBarActivity {


    /**
     * View references are null until initViews runs after setContentView, so any code that touches
     * them must run after that point.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtWuliu;
    TextView txtWuliuTime;
    RelativeLayout rlayoutWuliu;
    TextView txtNamePhone;
    TextView txtAddress;
    LinearLayout llayoutAddress;
    TextView txtShopname;
    LinearLayout llayoutShopname;
    ImageView iviewGood;
    TextView txtGoodname;
    ImageView iviewSaletype;
    TextView textViewSpecificationInfo;
    TextView txtGoodprice;
    TextView txtGoodNum;
    TextView txtGuige;
    LinearLayout llayoutGood;
    TextView btnApplyTuikuan;
    RelativeLayout rlayoutGood;
    TextView textViewPriceTip;
    TextView txtGoodTotalPrice;
    TextView textViewFreight;
    TextView textViewPreSalePrice1Tag;
    TextView textViewPreSalePrice1;
    TextView textViewPreSalePrice2Tag;
    TextView textViewPreSalePrice2;
    LinearLayout linearLayoutPreSalePriceInfo;
    TextView txtBuyerLiuyan;
    LinearLayout llayoutBuyerLiuyan;
    RecyclerView rcviewPintuanNum;
    Button btnPindanDetail;
    LinearLayout llayoutPindanStatue;
    LinearLayout llayoutContactSeller;
    LinearLayout llayoutCallPhone;
    TextView txtOrderno;
    TextView txtCopyOrderno;
    TextView txtPaytype;
    TextView txtOrderTime;
    TextView txtPayTime;
    TextView txtPayTime2;
    TextView txtPintuanTime;
    TextView txtSendTime;
    TextView txtWuliuType;
    TextView txtWuliuNo;
    TextView textCopyExpressNo;
    LinearLayout linearLayoutExpressNo;
    TextView txtCheckNoNeedWuliu;
    TextView txtCheckWuliu;
    TextView txtSureReceipt;

    /**
     * Log tag, used only when the waybill query fails.
     */
    private static final String TAG = "UnReceipt_BuyerOrderDetailActivity";

    //必传字段1，订单类型，3为团购
    private int orderType;
    //必传字段2，各自订单的KeyID
    private int keyID;

    /**
     * Extra keys for the launch intent. Both ints are read with a default of -1, so a missing
     * extra becomes -1.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static String KEYID_KEY = "KEYID_KEY";

    /**
     * Carries a Serializable OrderDetailModel when the screen is opened with a loaded order
     * instead of a key id.
     */
    private final static String EXTRA_MODEL = "extra_model";
    private PindanUserAdapter pindanUserAdapter;
    /**
     * Replaced by the order's group-booking member list when a sale-type-3 order is rendered.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    private ShouhuoPresenter shouhuoPresenter;
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    /**
     * Created on the first confirm-receipt click and reused by later clicks, each of which
     * installs a fresh confirm listener.
     */
    private TipDialogFragment tipDialogFragment_shouhuo;
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    /**
     * Created lazily in clickcontact_seller. The contact jump itself goes through a static method.
     */
    private JumpToContactUtil jumpToContactUtil;

    /**
     * The order currently on screen. It is null until the intent model or the first fetch supplies
     * it, and most click handlers do nothing while it is null.
     */
    private OrderListContentDataModel orderListContentDataModel;

    private OrderDetailPresenter orderDetailPresenter;

    private GroupOrderDetailPresenter groupOrderDetailPresenter;

    /**
     * Opens by key id. getDatas uses this id to pick the group or single-item request, based on
     * orderType.
     */
    public static Intent newIntent(Context context, int orderType, int keyID) {
        Intent intent = new Intent(context, UnReceipt_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, orderType);
        intent.putExtra(KEYID_KEY, keyID);

        return intent;
    }

    /**
     * Convenience wrapper that starts the activity directly from the given context.
     */
    public static void intent(Context context, int orderType, int keyID) {
        context.startActivity(newIntent(context, orderType, keyID));
    }

    /**
     * Opens with an already loaded order. No key id is passed, so a later refresh uses the key id
     * of the passed order, or its group-buy detail id for type 3.
     */
    public static Intent newIntent(Context context, int orderType, OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(context, UnReceipt_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, orderType);
        intent.putExtra(EXTRA_MODEL, orderDetailModel);

        return intent;
    }

    /**
     * Convenience wrapper for the model-based intent.
     */
    public static void intent(Context context, int orderType, OrderDetailModel orderDetailModel) {
        context.startActivity(newIntent(context, orderType, orderDetailModel));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because findViewById returns null without it.
        setContentView(R.layout.activity_un_receipt_buyer_order_detail);

        initViews();

        // Registers for FirstEvent messages handled in event(). The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        // Runs after initViews because it writes to titleCenter and titleRight. It also creates
        // both loading dialogs that the presenter callbacks below close.
        initView();


        // Receipt confirmation result. On success it closes the loading dialog, posts the two
        // list-refresh messages so the unreceived and unevaluated order lists can reload, and
        // finishes this screen.
        shouhuoPresenter = new ShouhuoPresenter(new ShouhuoView() {
            @Override
            public void shouhuoSuccess(BaseModel returnContentModel) {
                myLoadingDialog.closeDialog();

                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNRECEIVE"));
                EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
                finish();
            }

            @Override
            public void shouhuoFail(String errorLog) {
                // On failure the screen stays open, and the server error text is shown as a toast.
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(errorLog);

            }
        });

        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        // The adapter is attached once here. setViewData later pushes the member list into it with
        // notifyDataChange.
        pindanUserAdapter = new PindanUserAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Group members are laid out side by side in a horizontal row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(layoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);


        // Both values default to -1. The model-based intent never sets KEYID_KEY, so keyID stays
        // -1 unless the block below replaces it.
        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        // When a model was passed, its content becomes the current order and keyID is derived from
        // it. For orderType 3 the group-buy detail id is used, otherwise the order key id. If the
        // content is null, keyID keeps -1 and getDatas is called below with that value.
        if (getIntent().getSerializableExtra(EXTRA_MODEL) != null) {
            OrderDetailModel orderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
            orderListContentDataModel = orderDetailModel.getContent();
            if (orderListContentDataModel != null) {
                keyID = orderType == 3 ? orderListContentDataModel.getGroupBuyDetailsKeyID() : orderListContentDataModel.getKeyID();
            }
        }


        // Group detail fetch. On success orderType is overwritten with the loaded order's sale
        // type, so a later refetch chooses its presenter by that sale type rather than by the
        // launch value.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel returnContentModel) {
                myLoadingDialog_white_bg.closeDialog();
                orderListContentDataModel = returnContentModel.getContent();
                orderType = orderListContentDataModel.getSaleType();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getUnGroupOrderDetailFail(String errorLog) {

                myLoadingDialog_white_bg.closeDialog();

                ToastUtil.showToast(errorLog);
            }
        });

        // Single-item detail fetch. It mirrors the group callback: it closes the white loading
        // dialog, stores the content, updates orderType from the sale type and renders the order.
        orderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog_white_bg.closeDialog();
                orderListContentDataModel = orderDetailModel.getContent();
                orderType = orderListContentDataModel.getSaleType();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getOrderDetailFail(String errorLog) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(errorLog);
            }
        });

        // Tracking query started from setViewData. The first entry of the delivery list fills the
        // status text and time. An empty list shows the no-information text and leaves the time
        // view unchanged.
        mGetWaybillInformationListPresenter = new GetWaybillInformationListPresenter(new GetWaybillInformationListView() {
            @Override
            public void onSuccess(WaybillInformationListModel model) {
                myLoadingDialog.closeDialog();
                if (model.getContent().getExpressDeliveryInfoItemList().size() > 0) {
                    txtWuliu.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
                    txtWuliuTime.setText(model.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
                } else {
                    txtWuliu.setText("暂无物流信息");
                }
            }

            // On failure the error is only logged, and the status line shows the no-information
            // text.
            @Override
            public void onFailure(String errorLog) {
                LLog.d(TAG, errorLog);

                txtWuliu.setText("暂无物流信息");
            }
        });


        // This must come after all presenters exist, because setViewData may start the waybill
        // query and getDatas uses the detail presenters.
        if (orderListContentDataModel != null) {
            //传递订单信息
            setViewData(orderListContentDataModel);
        } else {
            getDatas();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and detaches each of the four presenters created in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        shouhuoPresenter.detachPresenter();
        mGetWaybillInformationListPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();

    }

    /**
     * The three after-sale and refund messages all refetch the order with the current orderType
     * and keyID. Any other message is ignored.
     */
    @Subscribe()
    public void event(FirstEvent event) {
        switch (event.getMsg()) {
            case "APPLYSHOUHOUSUCCESS_EVENT":
            case "REFRESH_TUIHUOTUIKUAN":
            case "REFRESH_JINTUIKUAN"://退款后刷新
                getDatas();
                break;
        }

    }

    private void getDatas() {
        // Type 3 is group buying and is loaded with the group presenter. Every other value,
        // including -1 when no type was passed, goes to the single-item detail request. keyID is
        // taken from the passed order when the activity was opened with a model instead of an id.
        if (orderType == 3) {
            //拼团的获取
            myLoadingDialog_white_bg.showDialog();
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 0);
        } else {
            //单品的获取
            myLoadingDialog_white_bg.showDialog();
            orderDetailPresenter.getOrderDetail(keyID);
        }


    }

    /**
     * Creates two dialogs. The white-background one wraps detail fetches, and the plain one is
     * used for receipt confirmation.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");

        titleRight.setVisibility(View.GONE);
    }

    /***填充订单详情*/
    private void setViewData(OrderListContentDataModel content) {
        // A null content leaves every view as it was.
        if (content != null) {

            // A dispatch status of 1 shows the logistics section. Any other value hides the whole
            // logistics row, so its click handler cannot be reached.
            int driveType = content.getDispatchStatus();
            if (driveType == 1) {
                //物流
                if (TextUtils.isEmpty(content.getWuLiuNo())) {
                    //运单号为空 无需物流
                    textCopyExpressNo.setVisibility(View.GONE);

                    txtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason()));

                    txtWuliuType.setText("配送方式: 无需物流");

                    txtCheckNoNeedWuliu.setVisibility(View.VISIBLE);
                    txtCheckWuliu.setVisibility(View.GONE);
                    linearLayoutExpressNo.setVisibility(View.GONE);

                } else {
                    //运单号不为空
                    txtWuliuNo.setText("运单编号: " + content.getWuLiuNo());

                    txtWuliuType.setText("配送方式: " + content.getWuLiuTypeName());
                    //物流

                    txtCheckNoNeedWuliu.setVisibility(View.GONE);
                    txtCheckWuliu.setVisibility(View.VISIBLE);
                    mGetWaybillInformationListPresenter.getWaybillInformationList(content.getWuLiuType(), content.getWuLiuNo());
                    linearLayoutExpressNo.setVisibility(View.VISIBLE);
                }
            } else {
                rlayoutWuliu.setVisibility(View.GONE);
            }

            // Receiver name and phone are joined with two spaces.
            String addrStr = content.getReceive() + "  " + content.getReceivePhone();
            txtNamePhone.setText(addrStr);
            txtAddress.setText(content.getReceiveAddress());

            txtShopname.setText(content.getShopName());

            // The shown total includes freight. For example, totalMoney 200 and mergeFreightPrice
            // 10 give 210, formatted by doubleToString. Presale branches below may overwrite this
            // with a two-decimal version.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(content.getTotalMoney() + content.getMergeFreightPrice()));
            textViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(content.getMergeFreightPrice()) + "）");

            textViewPriceTip.setText("实付");

            // The sale type picks the badge and the time rows: 1 regular, 2 presale, 3 group, 4
            // activity. Any other value leaves the badge and pay-time text as they were.
            if (content.getSaleType() == 1) {//now
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);

                txtPayTime.setText(TextUtils.isEmpty(content.getPayDatetime()) ? "" : "付款时间: " + content.getPayDatetime());

            } else if (content.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);

                // A presale paid in full shows a single pay time and hides the deposit and balance
                // breakdown.
                if (content.getPayInFullState() == 1) {
                    txtPayTime.setText(TextUtils.isEmpty(content.getPayDatetime()) ? "" : "付全款时间: " + content.getPayDatetime());
                    txtPayTime2.setVisibility(View.GONE);

                    linearLayoutPreSalePriceInfo.setVisibility(View.GONE);

                    textViewPriceTip.setText("实付");
                    txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(content.getTotalMoney() + content.getMergeFreightPrice(), 2));
                } else {

                    // When the balance has been paid, both deposit and balance times are shown,
                    // and the price label switches to the full-amount text. If isPayWeiKuan is not
                    // 1, nothing in this branch changes.
                    if (content.getIsPayWeiKuan() == 1) {

                        txtPayTime.setText(TextUtils.isEmpty(content.getPayDepositDatetime()) ? "" : "付订金时间: " + content.getPayDepositDatetime());
                        txtPayTime2.setVisibility(View.VISIBLE);
                        txtPayTime2.setText(TextUtils.isEmpty(content.getPayTailDatetime()) ? "" : "付尾款时间: " + content.getPayTailDatetime());

                        textViewPriceTip.setText("全款");
                        txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(content.getTotalMoney() + content.getMergeFreightPrice(), 2));

                        // A percentage below 100 means the price is split. The deposit is
                        // totalMoney × pct / 100 and the balance is the rest. For example, 200 at
                        // 30 gives 60.00 and 140.00. At 100 or above, the breakdown row is left
                        // untouched.
                        if (content.getYuShouYuFuKuan() < 100) {
                            textViewPreSalePrice1Tag.setText("订金");
                            linearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);
                            textViewPreSalePrice1.setText("¥" + StringUtils.doubleToString((content.getTotalMoney() * content.getYuShouYuFuKuan()) / 100d, 2));
                            textViewPreSalePrice2Tag.setText("尾款");
                            textViewPreSalePrice2.setText("¥" + StringUtils.doubleToString((content.getTotalMoney() - content.getTotalMoney() * content.getYuShouYuFuKuan() / 100d), 2));
                            // In the split case the freight note is reworded to say the freight is
                            // already paid.
                            textViewFreight.setText("（已付运费 ¥" + StringUtils.doubleToString(content.getMergeFreightPrice()) + "）");
                        }
                    }
                }

            } else if (content.getSaleType() == 3) {
                // Group orders show the member row. The group size is written onto the first
                // member entry before the list goes to the adapter, so get(0) needs at least one
                // member.
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);

                content.getGroupBookingUserInfo().get(0).setChengTuanRenShu(content.getChengTuanRenShu());

                datasList = content.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);

                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText(TextUtils.isEmpty(content.getGroupTime()) ? "" : "成团时间: " + content.getGroupTime());
                txtPayTime.setText(TextUtils.isEmpty(content.getPayDatetime()) ? "" : "付款时间: " + content.getPayDatetime());
            } else if (content.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText(TextUtils.isEmpty(content.getPayDatetime()) ? "" : "付款时间: " + content.getPayDatetime());
            }

            // The refund button is made visible first, relabelled with the after-sale state when
            // one exists, and then hidden when isSureAftermarket is 2. The hide check must stay
            // after the show.
            btnApplyTuikuan.setVisibility(View.VISIBLE);

            if (content.getIsAfterMake() == 1) {
                btnApplyTuikuan.setText(ShouhouTypeUtil.getShouhouState(content.getShouHouState()));
            }

            //隐藏退款按钮
            if (content.getIsSureAftermarket() == 2) {
                btnApplyTuikuan.setVisibility(View.GONE);
            }

            // Shows the chosen specification's text and image rather than a general product image.
            textViewSpecificationInfo.setText(content.getSpecificationDescribe());
            Glide.with(this)
                    .load(content.getSpecificationImg())
                    .into(iviewGood);

            txtGoodname.setText(content.getGoodsName());
            // The discount price goes through Double.valueOf and is then formatted with a
            // precision argument of 2. The quantity is prefixed with "x".
            txtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(content.getDiscountPrice()), 2));
            txtGoodNum.setText("x" + content.getDigit());

            // Each label is blank when its value is empty, so no caption appears with nothing
            // after it.
            txtOrderno.setText(TextUtils.isEmpty(content.getOrderNo()) ? "" : "订单编号: " + content.getOrderNo());
            txtPaytype.setText(TextUtils.isEmpty(content.getPayTypeName()) ? "" : "支付方式: " + content.getPayTypeName());
            txtOrderTime.setText(TextUtils.isEmpty(content.getCreatetime()) ? "" : "下单时间: " + content.getCreatetime());
            txtSendTime.setText(TextUtils.isEmpty(content.getFaHuoDatetime()) ? "" : "发货时间: " + content.getFaHuoDatetime());

            // The listener is replaced on each render and shows the reason of the content passed
            // to this call.
            txtCheckNoNeedWuliu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(UnReceipt_BuyerOrderDetailActivity.this)
                            .title("无需物流原因")
                            .content(TextUtils.isEmpty(content.getNoNeedLogisticsReason()) ? "无需物流" : content.getNoNeedLogisticsReason())
                            .positiveText("明白")
                            .show();
                }
            });


            // Confirm-receipt is hidden when an after-sale exists and its state is not 6, 12, 21
            // or 66. Nothing here makes it visible again, so after it is hidden a later refetch
            // does not bring it back.
            if (content.getIsAfterMake() == 1 && (content.getShouHouState() != 6 &&
                    content.getShouHouState() != 12 &&
                    content.getShouHouState() != 21 &&
                    content.getShouHouState() != 66)) {
                txtSureReceipt.setVisibility(View.GONE);
            }


            // The buyer message row is shown only for a non-empty message and is never hidden
            // again here.
            if (!TextUtils.isEmpty(content.getUserLiuYan())) {

                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(content.getUserLiuYan());
            }


        }
    }

    /**
     * Tapping the logistics row behaves like the check-logistics button. With no waybill number it
     * shows the no-logistics reason dialog. Otherwise it opens the tracking screen with carrier
     * name, carrier type, waybill number and order number.
     */
    void clickwuliu() {
        if (orderListContentDataModel != null) {

            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())) {
                new MaterialDialog.Builder(this)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason())
                        .positiveText("明白")
                        .show();
            } else {
                LookLogisticsActivity.intentThere(this,
                        orderListContentDataModel.getWuLiuTypeName(),
                        orderListContentDataModel.getWuLiuType(),
                        orderListContentDataModel.getWuLiuNo(),
                        orderListContentDataModel.getOrderNo());
            }
        }

    }

    /**
     * Does nothing until order data is loaded.
     */
    void clickshopname() {
        //进入商户
        if (orderListContentDataModel != null) {
            ShopDetailsActivity2.intentThere(this, orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Opens the product detail screen for this order's goods id, passing 0 as the second argument.
     */
    void clickgood() {
        //进入商品
        if (orderListContentDataModel != null) {
            startActivity(CommodityDetailsMergeActivity.newIntent(this, orderListContentDataModel.getGoodsID(), 0));
        }
    }

    /**
     * If an after-sale already exists, it jumps to that after-sale's detail by state and order
     * number. Otherwise it opens the application screen with the whole order model.
     */
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            if (orderListContentDataModel.getIsAfterMake() == 1) {
                jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(), orderListContentDataModel.getOrderNo());
            } else {
                AllpyCSActivity.intentThere(this, orderListContentDataModel);
            }
        }

    }

    /**
     * The util instance is only created here. The jump uses the static method with the current
     * model, which is passed as is.
     */
    void clickcontact_seller() {
        if (jumpToContactUtil == null) {
            jumpToContactUtil = new JumpToContactUtil();
        }

        JumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel);
    }

    /**
     * Requires a loaded order with a non-null shop phone. After the user confirms, ACTION_DIAL
     * opens the dialer with the number filled in rather than placing the call.
     */
    void clickcall_phone() {
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null) {
            new MaterialDialog.Builder(this)
                    .title("提醒")
                    .content("是否拨打电话：" + orderListContentDataModel.getShopPhone())
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderListContentDataModel.getShopPhone()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                    })
                    .show();
        }
    }

    /**
     * Copies the order number. Does nothing until order data is loaded.
     */
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the waybill number. The copy button is hidden whenever that number is empty.
     */
    void clickcopy_express_no() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getWuLiuNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();

    }

    /**
     * Same handling as clickwuliu, for the separate check-logistics button, which is shown only
     * when a waybill number exists.
     */
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {

            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())) {
                new MaterialDialog.Builder(this)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason())
                        .positiveText("明白")
                        .show();
            } else {
                LookLogisticsActivity.intentThere(this,
                        orderListContentDataModel.getWuLiuTypeName(),
                        orderListContentDataModel.getWuLiuType(),
                        orderListContentDataModel.getWuLiuNo(),
                        orderListContentDataModel.getOrderNo());
            }

        }

    }

    /**
     * Shows the confirm dialog. On confirm, it sends the order number and the key id as a string,
     * shows the loading dialog and dismisses the tip. The success callback then finishes the
     * activity.
     */
    void clicksure_receipt() {
        //确认收货
        if (orderListContentDataModel != null) {

            if (tipDialogFragment_shouhuo == null) {
                tipDialogFragment_shouhuo = new TipDialogFragment("是否确定收货?", "");
            }
            tipDialogFragment_shouhuo.show(getSupportFragmentManager(), "tipDialogFragment");

            tipDialogFragment_shouhuo.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    ToastUtil.showToastDebug("click");
                    shouhuoPresenter.shouHuo(orderListContentDataModel.getOrderNo(), orderListContentDataModel.getKeyID() + "");
                    myLoadingDialog.showDialog();

                    tipDialogFragment_shouhuo.dismiss();
                }
            });
        }
    }

    void click_pindan_detail() {
    }


    /**
     * Must run after setContentView. It binds every view field and then wires each clickable view
     * to its handler.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtWuliu = (TextView) findViewById(R.id.txt_wuliu);
        txtWuliuTime = (TextView) findViewById(R.id.txt_wuliu_time);
        rlayoutWuliu = (RelativeLayout) findViewById(R.id.rlayout_wuliu);
        txtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        llayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        txtShopname = (TextView) findViewById(R.id.txt_shopname);
        llayoutShopname = (LinearLayout) findViewById(R.id.llayout_shopname);
        iviewGood = (ImageView) findViewById(R.id.iview_good);
        txtGoodname = (TextView) findViewById(R.id.txt_goodname);
        iviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        textViewSpecificationInfo = (TextView) findViewById(R.id.text_view_specification_info);
        txtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        txtGoodNum = (TextView) findViewById(R.id.txt_good_num);
        txtGuige = (TextView) findViewById(R.id.txt_guige);
        llayoutGood = (LinearLayout) findViewById(R.id.llayout_good);
        btnApplyTuikuan = (TextView) findViewById(R.id.btn_apply_tuikuan);
        rlayoutGood = (RelativeLayout) findViewById(R.id.rlayout_good);
        textViewPriceTip = (TextView) findViewById(R.id.text_view_price_tip);
        txtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        textViewFreight = (TextView) findViewById(R.id.text_view_freight);
        textViewPreSalePrice1Tag = (TextView) findViewById(R.id.text_view_pre_sale_price1_tag);
        textViewPreSalePrice1 = (TextView) findViewById(R.id.text_view_pre_sale_price1);
        textViewPreSalePrice2Tag = (TextView) findViewById(R.id.text_view_pre_sale_price2_tag);
        textViewPreSalePrice2 = (TextView) findViewById(R.id.text_view_pre_sale_price2);
        linearLayoutPreSalePriceInfo = (LinearLayout) findViewById(R.id.linear_layout_pre_sale_price_info);
        txtBuyerLiuyan = (TextView) findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = (LinearLayout) findViewById(R.id.llayout_buyer_liuyan);
        rcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        btnPindanDetail = (Button) findViewById(R.id.btn_pindan_detail);
        llayoutPindanStatue = (LinearLayout) findViewById(R.id.llayout_pindan_statue);
        llayoutContactSeller = (LinearLayout) findViewById(R.id.llayout_contact_seller);
        llayoutCallPhone = (LinearLayout) findViewById(R.id.llayout_call_phone);
        txtOrderno = (TextView) findViewById(R.id.txt_orderno);
        txtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        txtPaytype = (TextView) findViewById(R.id.txt_paytype);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        txtPayTime2 = (TextView) findViewById(R.id.txt_pay_time2);
        txtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        txtSendTime = (TextView) findViewById(R.id.txt_send_time);
        txtWuliuType = (TextView) findViewById(R.id.txt_wuliu_type);
        txtWuliuNo = (TextView) findViewById(R.id.txt_wuliu_no);
        textCopyExpressNo = (TextView) findViewById(R.id.text_copy_express_no);
        linearLayoutExpressNo = (LinearLayout) findViewById(R.id.linear_layout_express_no);
        txtCheckNoNeedWuliu = (TextView) findViewById(R.id.txt_check_no_need_wuliu);
        txtCheckWuliu = (TextView) findViewById(R.id.txt_check_wuliu);
        txtSureReceipt = (TextView) findViewById(R.id.txt_sure_receipt);


        // Each listener only delegates to a click method, and each handler checks its own
        // preconditions.
        rlayoutWuliu.setOnClickListener(view -> clickwuliu());    //配送方式跳转
        llayoutShopname.setOnClickListener(view -> clickshopname());    //商家信息
        llayoutGood.setOnClickListener(view -> clickgood());    //商品信息
        btnApplyTuikuan.setOnClickListener(view -> clickapply_tuikuan());    //申请退款
        btnPindanDetail.setOnClickListener(view -> click_pindan_detail());    //查看拼团详情
        llayoutContactSeller.setOnClickListener(view -> clickcontact_seller());    //联系商家
        llayoutCallPhone.setOnClickListener(view -> clickcall_phone());    //联系电话
        txtCopyOrderno.setOnClickListener(view -> clickcopy_orderno());    //复制订单编号
        textCopyExpressNo.setOnClickListener(view -> clickcopy_express_no());    //复制快递编号
        txtCheckWuliu.setOnClickListener(view -> clickcheck_wuliu());    //查看物流
        txtSureReceipt.setOnClickListener(view -> clicksure_receipt());    //确认收货
    }

}
