/*
 * Seller-side detail screen for a finished order, opened through intentThere with an order type
 * and a key ID. onCreate picks a presenter to request the order; the success callback stores the
 * result and passes it to setViewData, which fills the views and also starts a logistics lookup.
 * The loading dialog is shown with each request and closed in every order-detail callback. Two
 * fields, orderListContentDataModel and orderDetailModel, stay null until a callback fills them,
 * and the click handlers check them before use. initView must run before any request, because it
 * creates the loading dialog that each request shows.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.alrezo.contract.MerchantOrderDetailsView;
import com.alrezo.contract.WuliuView;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.presenter.WuliuViewPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.ui.main.mine.seller.sellerOrderManager.orthers.OrderEvaluteDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.OrderStateStringUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

public class Finish_SellerOrderDetailActivity extends BaseActivity implements WuliuView, GroupOrderDetailView, MerchantOrderDetailsView {

    /**
     * Intent extra key written by intentThere and read back in onCreate; the two places must use
     * the same key.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static String KEYID_KEY = "KEYID_KEY";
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
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_copy_address)
    TextView txtCopyAddress;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_buyer_rname)
    TextView txtBuyerRname;
    @BindView(R.id.txt_buyer_liuyan)
    TextView txtBuyerLiuyan;
    @BindView(R.id.llayout_buyer_liuyan)
    LinearLayout llayoutBuyerLiuyan;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayoutGood;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_make_a_bargain_time)
    TextView txtMakeABargainTime;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.txt_wuliu_time)
    TextView txtWuliuTime;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;

    @BindView(R.id.txt_groud_state)
    TextView txtGroudState;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.rlayout_wuliu)
    RelativeLayout rlayoutWuliu;
    @BindView(R.id.txt_complete_state)
    TextView txtCompleteState;
    @BindView(R.id.llayout_contact_buyer)
    LinearLayout llayoutContactBuyer;
    @BindView(R.id.txt_wuliu_type)
    TextView txtWuliuType;
    @BindView(R.id.txt_wuliu_no)
    TextView txtWuliuNo;
    @BindView(R.id.btn_check_wuliu)
    Button btnCheckWuliu;
    @BindView(R.id.btn_check_evaluate)
    Button btnCheckEvaluate;
    @BindView(R.id.btn_shouhou_state)
    Button btnShouhouState;
    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    @BindView(R.id.rlayout_bottom_content)
    RelativeLayout rlayoutBottomContent;


    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;

    private PindanUserAdapter pindanUserAdapter;
    /**
     * Replaced by the participant list from the model in setViewData, so the initial empty list
     * only matters before a group order loads.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();



    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    private int orderType;
    private int keyID;
    /**
     * Set by either order-detail success callback. Click handlers that read it do nothing while it
     * is null, so taps before loading finishes have no effect.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private JumpToContactUtil jumpToContactUtil;
    private WuliuViewPresenter wuliuViewPresenter;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    /**
     * Set only in getMerchantOrderDetailsSuccess. A group order that loads with a non-zero key ID
     * leaves it null, so the product tap shows the error toast and the evaluate button does
     * nothing.
     */
    private OrderDetailModel orderDetailModel;



    @OnClick(R.id.title_back)
    void clickback() {
        this.finish();
    }

    @OnClick(R.id.rlayout_wuliu)
    void clickwuliu() {
        if (orderListContentDataModel != null) {
            // Opens the logistics screen with the carrier name, carrier type, waybill number and
            // order number. The check-logistics button does the same.
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    @OnClick(R.id.txt_copy_address)
    void clickcopyaddress() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies receiver name, phone and address as three lines, so they can be pasted as one
        // delivery label.
        cm.setText(orderListContentDataModel.getReceive() + "\n" + orderListContentDataModel.getReceivePhone() + "\n" + orderListContentDataModel.getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.llayout_contact_buyer)
    void clickcontact_buyer() {
        if (orderListContentDataModel != null) {
            // Created on first tap and reused on later taps.
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.sellerOrderJumpToContact(this, orderListContentDataModel, 99);
        }
    }

    @OnClick(R.id.rlayout_good)
    void clickgood() {
        if (orderDetailModel == null) {
            // Toast asks the user to re-enter the screen, because the product link needs
            // orderDetailModel.
            ToastUtil.showToast("数据异常，请重新进入该界面");
        } else {
            // Relies on getContent() being non-null once orderDetailModel is set.
            CommodityDetailsActivity2.intentThere(this, orderDetailModel.getContent().getGoodsID(), orderDetailModel.getContent().getMerchantID());
        }
    }

    @OnClick(R.id.btn_shouhou_state)
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            // jumpToShouhouDetailUtil is created in onCreate, so it exists before any click can
            // reach this line.
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(), orderListContentDataModel.getOrderNo());
        }
    }

    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        if (orderListContentDataModel != null) {
            // Always opens the group detail screen with TYPE_UNSEND, whatever the order's state.
            PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_UNSEND, orderListContentDataModel);
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopyorderno() {
        if (orderListContentDataModel != null) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(orderListContentDataModel.getOrderNo());
            Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btn_check_wuliu)
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    @OnClick(R.id.btn_check_evaluate)
    void clickto_check_evaluate() {
        if (orderDetailModel != null) {
            OrderEvaluteDetailActivity.intentThere(this, orderDetailModel);
        }
    }

    //入口
    public static void intentThere(Context context, int orderType, int keyID) {
        // The order type and key ID travel as int extras; onCreate reads them with -1 as the
        // default.
        Intent mIntent = new Intent(context, Finish_SellerOrderDetailActivity.class);
        mIntent.putExtra(ORDERTYPE_KEY, orderType);
        mIntent.putExtra(KEYID_KEY, keyID);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish__seller_order_detail);
        // Binding must come before initView, which writes to the bound title views.
        ButterKnife.bind(this);

        // Also creates the loading dialog; the request branches below call showDialog on it, so
        // this call must come first.
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        // The participant strip scrolls horizontally and is filled later through notifyDataChange.
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);


        // A missing extra gives -1 for either value; a missing key ID is still sent to the
        // presenter as -1.
        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        // All three presenters are built before any request and detached in onDestroy.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(this);
        wuliuViewPresenter = new WuliuViewPresenter(this);
        // Only type 3 asks for the group-order detail first. Both -1 and every other type go
        // straight to the merchant detail request.
        if (orderType == -1) {
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            myLoadingDialog_white_bg.showDialog();
        } else {
            if (orderType == 3) {
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
                myLoadingDialog_white_bg.showDialog();
            } else {
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
                myLoadingDialog_white_bg.showDialog();
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every presenter created in onCreate.
        wuliuViewPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
    }

    @Override
    public void getWuliuSuccess(WuliuModel model) {
        // Shows only the first entry of the logistics trace. When the trace is empty, a
        // no-logistics message appears and the time text is left unchanged.
        if (model.getContent().getData().size() > 0) {
            txtWuliu.setText(model.getContent().getData().get(0).getContext());
            txtWuliuTime.setText(model.getContent().getData().get(0).getTime());
        } else {
            txtWuliu.setText("没有物流信息");
        }

    }

    @Override
    public void getWuliuFail(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel model) {
        myLoadingDialog_white_bg.closeDialog();
        // A key ID of 0 in the group result means there is no group record, so the screen falls
        // back to the merchant detail request with the same key ID. For example, with type 3 and
        // key ID 57, a result with key ID 0 triggers a second request whose reply arrives in
        // getMerchantOrderDetailsSuccess.
        if (model.getContent().getKeyID() == 0) {
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            myLoadingDialog_white_bg.showDialog();
        } else {
            // Only the content is kept on this path; orderDetailModel stays null.
            orderListContentDataModel = model.getContent();
            setViewData(orderListContentDataModel);
        }
    }

    @Override
    public void getUnGroupOrderDetailFail(String message) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(message);
    }

    private void initView() {
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }

    private void setViewData(OrderListContentDataModel model) {
        if (model != null) {
            // States 90, 92, 93 and 94 only reveal the pay time. States -2, -1, 16 and 18 show the
            // state text and hide the logistics row, the bottom buttons, and the payment, shipping
            // and logistics lines. Any other state keeps the visibility set in the layout.
            if (model.getCompleteState() == 90 || model.getCompleteState() == 92 || model.getCompleteState() == 94 || model.getCompleteState() == 93) {
                txtPayTime.setVisibility(View.VISIBLE);
            } else if (model.getCompleteState() == -2 || model.getCompleteState() == -1 || model.getCompleteState() == 16 || model.getCompleteState() == 18) {
                txtCompleteState.setVisibility(View.VISIBLE);
                rlayoutWuliu.setVisibility(View.GONE);
                rlayoutBottomContent.setVisibility(View.GONE);
                txtCompleteState.setText(OrderStateStringUtil.getOrderStateString(model.getCompleteState()));
                txtPaytype.setVisibility(View.GONE);
                txtSendTime.setVisibility(View.GONE);
                txtMakeABargainTime.setVisibility(View.GONE);
                txtWuliuType.setVisibility(View.GONE);
                txtWuliuNo.setVisibility(View.GONE);
                txtPayTime.setVisibility(View.GONE);
            }
            // Runs for every non-null model, even when the logistics row was just hidden. The
            // result arrives in getWuliuSuccess or getWuliuFail.
            wuliuViewPresenter.getWuliu(model.getWuLiuType(), model.getWuLiuNo());
            txtNamePhone.setText(model.getReceive() + "  " + model.getReceivePhone());
            txtAddress.setText(model.getReceiveAddress());
            txtBuyerRname.setText(model.getUserName());
            // Concatenating with an empty string turns the total into text with no currency
            // formatting.
            txtGoodTotalPrice.setText(model.getTotalMoney() + "");
            // Sale type picks the badge and which timestamp fills the pay-time line. Type 1 uses
            // the pay time and type 2 uses the tail-payment time. Type 3 sets no badge and fills
            // anything only when the group buy state is 2. Type 4 uses the pay time with the
            // activity badge.
            if (model.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + model.getPayDatetime());
            } else if (model.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: " + model.getPayTailDatetime());
            } else if (model.getSaleType() == 3) {
                if (model.getGroupBuyState() == 2) {
                    llayoutPindanStatue.setVisibility(View.VISIBLE);
                    // Copies the required group size into the first participant entry, which
                    // assumes the participant list is non-empty.
                    model.getGroupBookingUserInfo().get(0).setChengTuanRenShu(model.getChengTuanRenShu());

                    // The adapter receives the model's own list, not a copy made here.
                    datasList = model.getGroupBookingUserInfo();
                    pindanUserAdapter.notifyDataChange(datasList);
                    txtPintuanTime.setVisibility(View.VISIBLE);
                    txtPintuanTime.setText("拼团时间: " + model.getStartDatetime());
                    // For group orders the pay-time line shows the creation time.
                    txtPayTime.setText("付款时间: " + model.getCreatetime());
                }
            } else if (model.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间: " + model.getPayDatetime());
            }

            // The after-sales button becomes visible with its state label only when
            // IsSureAftermarket is 0 and IsAfterMake is 1. IsAfterMake -1 leaves visibility
            // unchanged. IsSureAftermarket 1 or 2 hides the button.
            if (model.getIsSureAftermarket() == 0) {
                if (model.getIsAfterMake() == 1) {
                    btnShouhouState.setVisibility(View.VISIBLE);
                    btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(model.getShouHouState()));
                } else if (model.getIsAfterMake() == -1) {

                } else if (model.getIsAfterMake() == 0) {
                    btnShouhouState.setVisibility(View.GONE);
                }

            } else if (model.getIsSureAftermarket() == 2) {
                btnShouhouState.setVisibility(View.GONE);
            } else if (model.getIsSureAftermarket() == 1) {
                btnShouhouState.setVisibility(View.GONE);
            }

            Glide.with(Finish_SellerOrderDetailActivity.this).load(model.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(model.getGoodsName());
            txtGuige.setText(model.getGuiGe());
            // The discount price is shown with two decimals after a yuan sign; for example 12.5
            // displays as ¥12.50.
            txtGoodprice.setText("¥" + StringUtils.floattostring(model.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + model.getDigit());

            txtOrderno.setText("订单编号: " + model.getOrderNo());
            txtPaytype.setText("支付方式: " + model.getPayTypeName());
            txtOrderTime.setText("下单时间: " + model.getCreatetime());
            txtSendTime.setText("发货时间: " + model.getFaHuoDatetime());


            txtWuliuType.setText("配送方式: " + model.getWuLiuTypeName());
            txtWuliuNo.setText("运单编号: " + model.getWuLiuNo());

            // The message row is only ever made visible here and never hidden. With an empty or
            // null message it keeps its layout visibility.
            if (model.getUserLiuYan() != null && !model.getUserLiuYan().isEmpty()) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(model.getUserLiuYan());
            }
        }
    }

    @Override
    public void getMerchantOrderDetailsSuccess(OrderDetailModel model) {
        // Closes the dialog opened by whichever request led here, including the fallback from the
        // group path.
        myLoadingDialog_white_bg.closeDialog();
        // Storing the whole model enables the product and evaluation links; the content drives
        // every other handler.
        orderDetailModel = model;
        orderListContentDataModel = model.getContent();
        setViewData(orderListContentDataModel);

    }

    @Override
    public void getMerchantOrderDetailsFail(String message) {
        // On failure both models stay as they were, so handlers keep ignoring taps if nothing has
        // loaded.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(message);
    }
}
