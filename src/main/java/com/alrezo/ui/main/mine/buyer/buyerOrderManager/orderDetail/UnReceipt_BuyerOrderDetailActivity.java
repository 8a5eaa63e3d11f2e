/*
 * Shows one buyer order that is awaiting receipt and lets the buyer confirm receipt, track the
 * parcel, open after-sale screens or contact the shop. The static intent() method passes an order
 * type and key ID as extras. onCreate reads them and calls getDatas, which asks one of two
 * presenters for the detail. Both success callbacks store the result in orderListContentDataModel
 * and call setViewData, which fills the views and starts a logistics lookup whose callback shows
 * the latest trace line. Click handlers read that stored model. Confirming receipt goes through
 * shouhuoPresenter, and an after-sale EventBus event reloads the detail.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.alrezo.adapter.PindanUserAdapter;
import com.alrezo.contract.GroupOrderDetailView;
import com.alrezo.contract.OrderDetailView;
import com.alrezo.contract.ShouhuoView;
import com.alrezo.contract.WuliuView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.OrderDetailPresenter;
import com.alrezo.presenter.ShouhuoPresenter;
import com.alrezo.presenter.WuliuViewPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.dialog.TipDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.EvaluateActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements four view contracts; each presenter created in onCreate reports back through one
 * success/fail pair of these methods, all run on this activity.
 */
public class UnReceipt_BuyerOrderDetailActivity extends BaseActivity implements WuliuView,
        GroupOrderDetailView, OrderDetailView, ShouhuoView {

    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;
    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.txt_wuliu_no)
    TextView txtWuliuNo;
    @BindView(R.id.txt_wuliu_type)
    TextView txtWuliuType;
    @BindView(R.id.text_copy_express_no)
    TextView mTextCopyExpressNo;
    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_shopname)
    TextView txtShopname;
    @BindView(R.id.llayout_shopname)
    LinearLayout llayoutShopname;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.llayout_contact_seller)
    LinearLayout llayoutContactSeller;
    @BindView(R.id.llayout_call_phone)
    LinearLayout llayoutCallPhone;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    @BindView(R.id.btn_apply_tuikuan)
    Button btnApplyTuikuan;
    @BindView(R.id.txt_sure_receipt)
    TextView txtSureReceipt;
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayoutGood;
    @BindView(R.id.rlayout_wuliu)
    RelativeLayout rlayoutWuliu;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.txt_wuliu_time)
    TextView txtWuliuTime;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_check_wuliu)
    TextView txtCheckWuliu;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;

    //是否预售
    @BindView(R.id.linear_layout_pre_sale_price_info)
    LinearLayout mLinearLayoutPreSalePriceInfo;
    @BindView(R.id.text_view_price_tip)
    TextView mTextViewPriceTip;
    //订金
    @BindView(R.id.text_view_pre_sale_retain)
    TextView mTextViewPreSaleRetain;
    //尾款总价
    @BindView(R.id.text_view_pre_sale_total_price)
    TextView mTextViewPreSaleTotalPrice;

    /**
     * 商品属性
     **/
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;

    /**
     * Feeds the horizontal group-buying member row; it is only given data when the order's sale
     * type is 3.
     */
    private PindanUserAdapter pindanUserAdapter;

    /**
     * Replaced wholesale by the model's member list in setViewData, so the empty list is only a
     * placeholder before a group order loads.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private WuliuViewPresenter wuliuViewPresenter;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Read from the launching intent (-1 if absent); the value 3 routes loading to the group
     * presenter, anything else to the plain order presenter.
     */
    private int orderType;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    /**
     * Stays null until a detail callback succeeds; the click handlers, setViewData and
     * shouhuoSuccess all read this one shared instance.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private ShouhuoPresenter shouhuoPresenter;
    /**
     * Order key from the intent (-1 if absent), sent unchanged to whichever detail presenter
     * getDatas picks.
     */
    private int keyID;
    private TipDialogFragment tipDialogFragment_shouhuo;
    /**
     * Used for receipt confirmation and closed by the logistics callbacks, while the
     * white-background dialog below covers detail loading.
     */
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    private JumpToContactUtil jumpToContactUtil;
    private CallPhoneDialogFragment callPhoneDialogFragment;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    /**
     * Extra keys shared by intent() and onCreate; both sides must use the same constants or the
     * values fall back to -1.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static String KEYID_KEY = "KEYID_KEY";

    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Opens the logistics screen with carrier name, carrier type, waybill number and order number;
     * the "check logistics" text below does the same.
     */
    @OnClick(R.id.rlayout_wuliu)
    void clickwuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(),
                    orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * Does nothing until the detail has loaded; the goods, call and copy handlers do the same.
     */
    @OnClick(R.id.llayout_shopname)
    void clickshopname() {
        if (orderListContentDataModel != null) {
            ShopDetailsActivity2.intentThere(this, orderListContentDataModel.getMerchantID());
        }
    }

    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderListContentDataModel != null) {
            CommodityDetailsActivity2.intentThere(this, orderListContentDataModel.getGoodsID(),
                    orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Chooses the after-sale screen: with IsSureAftermarket 0 and IsAfterMake 1 it jumps to the
     * existing after-sale detail for the current state; with 0 and no record, or with 1, it opens
     * the application screen. Any other value, such as 2 where setViewData hides the button, does
     * nothing.
     */
    @OnClick(R.id.btn_apply_tuikuan)
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {

                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(),
                            orderListContentDataModel.getOrderNo());
                } else {
                    AllpyCSActivity.intentThere(this, orderListContentDataModel);
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {

                AllpyCSActivity.intentThere(this, orderListContentDataModel);
            }
        }

    }

    /**
     * Opens the group detail tagged as an unreceived order and hands over the stored model as it
     * is at tap time.
     */
    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_UNRECEIVE,
                orderListContentDataModel);
    }

    /**
     * The helper is built on first tap and reused afterwards; the model and the constant 2 are
     * passed straight through.
     */
    @OnClick(R.id.llayout_contact_seller)
    void clickcontact_seller() {
        if (jumpToContactUtil == null) {
            jumpToContactUtil = new JumpToContactUtil();
        }
        jumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel, 2);
    }

    @OnClick(R.id.llayout_call_phone)
    void clickcall_phone() {
        // Needs a shop phone as well as a loaded model; the dialog is built once with the first
        // phone seen and is only re-shown on later taps.
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null) {
            if (callPhoneDialogFragment == null) {
                callPhoneDialogFragment =
                        new CallPhoneDialogFragment(orderListContentDataModel.getShopPhone());
            }
            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) {
            return;
        }
        // Puts the order number on the system clipboard through ClipboardManager.setText, then
        // shows a long toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.text_copy_express_no)
    void clickcopy_express_no() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(orderListContentDataModel.getWuLiuNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.txt_check_wuliu)
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(),
                    orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * The tip dialog is created once and reused, but a fresh listener is attached on every tap.
     * Its confirm button sends the order and shows myLoadingDialog, which shouhuoSuccess or
     * shouhuoFail later closes.
     */
    @OnClick(R.id.txt_sure_receipt)
    void clicksure_receipt() {
        if (orderListContentDataModel != null) {
            if (tipDialogFragment_shouhuo == null) {
                tipDialogFragment_shouhuo = new TipDialogFragment("是否确定收货?", "");
            }
            tipDialogFragment_shouhuo.show(getSupportFragmentManager(), "tipDialogFragment");
            tipDialogFragment_shouhuo.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
                @Override
                public void sureClick() {
                    ToastUtil.showToastDebug("click");
                    // The key ID sent here comes from the loaded model, turned into a string, not
                    // from the keyID field read from the intent.
                    shouhuoPresenter.shouHuo(orderListContentDataModel.getOrderNo(),
                            orderListContentDataModel.getKeyID() + "");
                    myLoadingDialog.showDialog();
                    tipDialogFragment_shouhuo.dismiss();
                }
            });
        }
    }

    /**
     * Entry point for other screens; it only packs the two ints into extras, so the caller
     * supplies both values.
     */
    public static void intent(Context context, int orderType, int keyID) {
        Intent intent = new Intent(context, UnReceipt_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, orderType);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_receipt_buyer_order_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so reload events are only received while
        // this activity exists.
        EventBus.getDefault().register(this);
        // Must run before getDatas, because getDatas shows myLoadingDialog_white_bg, which
        // initView creates.
        initView();
        shouhuoPresenter = new ShouhuoPresenter(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        // Both extras default to -1; getDatas treats -1 like any other type that is not 3.
        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        // The presenters are created before getDatas, which calls one of them right away.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
        wuliuViewPresenter = new WuliuViewPresenter(this);
        getDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Each presenter created in onCreate is detached here, pairing with its construction.
        shouhuoPresenter.detachPresenter();
        wuliuViewPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
    }

    /**
     * Only the after-sale-applied message triggers a reload; every other FirstEvent message is
     * ignored.
     */
    @Subscribe
    public void event(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            getDatas();
        }
    }

    private void getDatas() {
        // Example: orderType 3 calls getUnGroupOrderDetail(keyID); orderType 1 or -1 falls to
        // getOrderDetail(keyID). The loading dialog is shown in both branches and closed by the
        // matching callback.
        if (orderType != -1 && orderType == 3) {
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        } else {
            orderDetailPresenter.getOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        }
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Requests logistics for the order's carrier type and waybill before filling any text, so the
     * trace callback may arrive after the rest of the views are set.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel != null) {
            wuliuViewPresenter.getWuliu(orderListContentDataModel.getWuLiuType(),
                    orderListContentDataModel.getWuLiuNo());

            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtShopname.setText(orderListContentDataModel.getShopName());
            txtGoodTotalPrice.setText(orderListContentDataModel.getTotalMoney() + "");
            // Sale type picks the badge and the payment-time line: 1 shows the pay time, 2 the
            // tail-payment time, 3 a group-buy section, and 4 an activity sale. Other values leave
            // the badge and pay-time text unchanged.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                // Copies the group size onto the first member entry so the adapter can read it
                // there; this requires the member list to hold at least one entry, otherwise
                // get(0) throws.
                orderListContentDataModel.getGroupBookingUserInfo().get(0)
                        .setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);
                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: " + orderListContentDataModel.getStartDatetime());
                // For group orders the pay-time line shows the start time, the same value as the
                // group-buy time line above.
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getStartDatetime());
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getStartDatetime());
            }

            // Refund button rule: IsSureAftermarket 0 shows it, with the after-sale state as its
            // label when IsAfterMake is 1; 1 shows it; 2 hides it; any other value leaves its
            // visibility as it was.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                btnApplyTuikuan.setVisibility(View.VISIBLE);


                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnApplyTuikuan.setVisibility(View.VISIBLE);
                    btnApplyTuikuan.setText(
                            ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
                btnApplyTuikuan.setVisibility(View.VISIBLE);
            } else if (orderListContentDataModel.getIsSureAftermarket() == 2) {
                btnApplyTuikuan.setVisibility(View.GONE);
            }

            /**
             * 属性
             * */
            mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            // The discount price goes through Double.valueOf and is formatted with 2 by
            // StringUtils before the ¥ prefix is added.
            txtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(orderListContentDataModel.getDiscountPrice()),
                    2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());
            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());

            // When the carrier name is null or empty, PostAge overrides the delivery line: 0, 1
            // and 2 each get a fixed label, and any other value keeps the text set just above.
            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuTypeName())) {
                // 无物流名称时按邮费类型显示配送方式
                switch (orderListContentDataModel.getPostAge()) {
                    case 0:
                        txtWuliuType.setText("配送方式: 快递包邮");
                        break;
                    case 1:
                        txtWuliuType.setText("配送方式: 不包邮");
                        break;
                    case 2:
                        txtWuliuType.setText("配送方式: 自提或商议");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows only the first trace entry's text and time. With an empty list it shows the "no
     * logistics info" text and leaves the time view as it was.
     */
    @Override
    public void getWuliuSuccess(WuliuModel wuliuModel) {
        myLoadingDialog.closeDialog();
        if (wuliuModel.getContent().getData().size() > 0) {
            txtWuliu.setText(wuliuModel.getContent().getData().get(0).getContext());
            txtWuliuTime.setText(wuliuModel.getContent().getData().get(0).getTime());
        } else {
            txtWuliu.setText("没有物流信息");
        }
    }

    @Override
    public void getWuliuFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void shouhuoSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        EvaluateActivity.intentThere(this, orderListContentDataModel, 1);
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNRECEIVE"));
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
        finish();
    }

    @Override
    public void shouhuoFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
