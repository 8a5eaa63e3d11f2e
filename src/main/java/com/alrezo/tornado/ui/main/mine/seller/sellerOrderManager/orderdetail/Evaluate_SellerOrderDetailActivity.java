/*
 * Shows a seller's view of one order: receiver, goods, price, sale type, after-sale state,
 * shipping and the latest logistics entry, with actions to copy, contact the buyer and open the
 * logistics, product, group, after-sale and evaluation screens. intentThere starts it with an
 * order type and key id. onCreate binds the views and sets up the avatar list and three
 * presenters, then sends one detail request while a loading dialog shows. Either detail success
 * callback closes the dialog, stores the response and its content in two shared fields, and calls
 * setViewData. setViewData fills the views and starts the waybill lookup, whose result comes back
 * through onSuccess or onFailure. Most click handlers read those two fields and do nothing until
 * details have loaded.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.model.bean.ShouHouManager.MergeShoppingValueModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orthers.OrderEvaluteDetailActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_SellerOrderDetailActivity extends BaseDartBarActivity implements GetWaybillInformationListView, GroupOrderDetailView, MerchantOrderDetailsView {

    /**
     * Intent extra keys: intentThere writes them and onCreate reads them back.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    /**
     * Sale-type badge; setViewData picks its background from sale types 1 to 4.
     */
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;

    /**
     * After-sale state label; setViewData shows or hides it from IsSureAftermarket and
     * IsAfterMake, and tapping it opens the seller after-sale detail.
     */
    @BindView(R.id.btn_shouhou_state)
    TextView btnShouhouState;

    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    /**
     * Created in onCreate and used by clickapply_tuikuan to open the after-sale detail.
     */
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    @BindView(R.id.btn_to_evaluate)
    TextView btnToEvaluate;

    //拼团成员头像列表
    @BindView(R.id.rcview_pintuan_num) RecyclerView rcviewPintuanNum;
    //进度状态列表
    @BindView(R.id.llayout_pindan_statue) LinearLayout llayoutPindanStatue;


    /**
     * Both come from the launching intent, with -1 when the extra is missing; orderType 3 selects
     * the group-order request and any other value the merchant request, and keyID is passed to
     * whichever presenter is chosen.
     */
    private int orderType, keyID;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private GetWaybillInformationListPresenter wuliuViewPresenter;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    /**
     * Whole response from whichever detail request succeeded; it stays null until then and
     * supplies the goods id and order number to the click handlers.
     */
    private OrderDetailModel orderDetailModel;

    /**
     * The response's content, the order itself; it stays null until a detail request succeeds,
     * which is why most click handlers check it first.
     */
    private OrderListContentDataModel orderListContentDataModel;
    /**
     * Created in initView, which onCreate runs before showDialog; only the detail callbacks close
     * it, and the waybill callbacks leave it alone.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_copy_address)
    TextView txtCopyAddress;
    @BindView(R.id.txt_buyer_rname)
    TextView txtBuyerRname;
    @BindView(R.id.llayout_contact_buyer)
    LinearLayout llayoutContactBuyer;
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
    @BindView(R.id.rlayout_good)
    RelativeLayout rlayoutGood;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.txt_wuliu_type)
    TextView txtWuliuType;
    @BindView(R.id.txt_wuliu_no)
    TextView txtWuliuNo;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.txt_wuliu_time)
    TextView txtWuliuTime;
    @BindView(R.id.rlayout_wuliu)
    RelativeLayout rlayoutWuliu;
    @BindView(R.id.txt_buyer_liuyan)
    TextView txtBuyerLiuyan;
    @BindView(R.id.llayout_buyer_liuyan)
    LinearLayout llayoutBuyerLiuyan;
    @BindView(R.id.btn_check_wuliu)
    TextView btnCheckWuliu;
    @BindView(R.id.txt_make_a_bargain_time)
    TextView txtMakeABargainTime;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.text_view_freight)
    TextView mTextViewFreight;
    /**
     * Group member list; for sale type 3 setViewData replaces it with the order's own list before
     * handing it to the adapter.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private PindanUserAdapter pindanUserAdapter;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }
    /**
     * Opens the logistics screen with the carrier name, carrier type, waybill number and order
     * number, the same as btn_check_wuliu does.
     */
    @OnClick(R.id.rlayout_wuliu)
    void clickwuliu(){
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this,
                    orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(),
                    orderListContentDataModel.getWuLiuNo(),
                    orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * Copies the receiver name, phone and address to the clipboard, each on its own line, and does
     * nothing before details load.
     */
    @OnClick(R.id.txt_copy_address)
    void clickcopyaddress() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        cm.setText(orderListContentDataModel.getReceive() + "\n"+orderListContentDataModel.getReceivePhone()+"\n" + orderListContentDataModel.getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Passes this activity and the loaded order to JumpToContactUtil.sellerOrderJumpToContact;
     * nothing happens before details load.
     */
    @OnClick(R.id.llayout_contact_buyer)
    void clickcontact_buyer() {
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
           JumpToContactUtil.sellerOrderJumpToContact(this,orderListContentDataModel);
        }
    }

    /**
     * Opens product details for the order's goods id with 0 as the third argument; before details
     * load it shows a toast asking the user to reopen the screen.
     */
    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderDetailModel == null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
        } else {
            startActivity(CommodityDetailsMergeActivity.newIntent(this, orderDetailModel.getContent().getGoodsID(), 0));
        }
    }
    private JumpToContactUtil jumpToContactUtil;
    /**
     * Hands the order's after-sale state and order number to the seller after-sale jump.
     */
    @OnClick(R.id.btn_shouhou_state)
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
           jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(),orderDetailModel.getContent().getOrderNo());
        }
    }


    /**
     * Opens the group detail screen in TYPE_UNSEND mode with this order wrapped by asMergeOrder.
     */
    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        if (orderListContentDataModel != null) {
            PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_UNSEND, asMergeOrder());
        }
    }

    /**
     * Copies only the order number, unlike the address copy, which copies three fields.
     */
    @OnClick(R.id.txt_copy_orderno)
    void clickcopyorderno() {
        if (orderDetailModel == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) this.getSystemService(CLIPBOARD_SERVICE);
        cm.setText(orderDetailModel.getContent().getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }


    /**
     * Same destination and arguments as tapping the logistics row.
     */
    @OnClick(R.id.btn_check_wuliu)
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this,
                    orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(),
                    orderListContentDataModel.getWuLiuNo(),
                    orderListContentDataModel.getOrderNo());
        }
    }
    /**
     * Opens the evaluation detail screen with the merged wrapper; the same success callback sets
     * orderDetailModel and the order content that asMergeOrder reads.
     */
    @OnClick(R.id.btn_to_evaluate)
    void clickto_evaluate(){
        if (orderDetailModel != null) {
            OrderEvaluteDetailActivity.intentThere(this, asMergeOrder());
        }
    }
    /**
     * The group and evaluation screens take a merged order: this one order under its merged order number.
     */
    private MergeShoppingValueModel asMergeOrder() {
        // For example, an order X with merged number M becomes a wrapper keyed M holding the
        // one-element list [X].
        MergeShoppingValueModel model = new MergeShoppingValueModel(orderListContentDataModel.getMergeOrderNo());
        List<OrderListContentDataModel> orders = new ArrayList<>();
        orders.add(orderListContentDataModel);
        model.setShoppingOrders(orders);
        return model;
    }

    /**
     * Only entry point shown; ordertype 3 makes onCreate load the group order detail and any other
     * value the merchant detail, and keyid identifies the order in either request.
     */
    public static void intentThere(Context context, int ordertype, int keyid) {
        Intent intent = new Intent(context, Evaluate_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, ordertype);
        intent.putExtra(KEYID_KEY, keyid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadreceive__seller_order_detail);
        // Binding must run before initView, because initView writes to titleCenter and titleRight.
        ButterKnife.bind(this);
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        pindanUserAdapter = new PindanUserAdapter();
        // A horizontal layout puts the group member avatars in a single row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
       groupOrderDetailPresenter =new GroupOrderDetailPresenter(this);
        mMerchantOrderDetailsPresenter =new MerchantOrderDetailsPresenter(this);
        wuliuViewPresenter =new GetWaybillInformationListPresenter(this);
        // Type 3 asks for the group detail with keyID and 1 as arguments; in both branches the
        // dialog shows after the request is sent and stays up until a success or fail callback
        // closes it.
        if (orderType != -1 && orderType == 3) {
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            myLoadingDialog_white_bg.showDialog();
        } else {
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            myLoadingDialog_white_bg.showDialog();
        }
    }





    /**
     * Detaches all three presenters created in onCreate when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wuliuViewPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
    }

    /**
     * Shows the text and time of the first entry in the waybill info list; an empty list shows the
     * no-logistics text and leaves the time view unchanged.
     */
    @Override
    public void onSuccess(WaybillInformationListModel wuliuModel) {
        if (wuliuModel.getContent().getExpressDeliveryInfoItemList().size() > 0) {
            txtWuliu.setText(wuliuModel.getContent().getExpressDeliveryInfoItemList().get(0).getContext());
            txtWuliuTime.setText(wuliuModel.getContent().getExpressDeliveryInfoItemList().get(0).getFtime());
        } else {
            txtWuliu.setText("没有物流信息");
        }
    }

    /**
     * A failed waybill lookup only shows the error as a toast; the logistics text views keep their
     * layout values.
     */
    @Override
    public void onFailure(String errorinfo) {
        ToastUtil.showToast(errorinfo);
    }

    /**
     * Closes the dialog, stores the response and its content, then renders, the same path as the
     * merchant success callback.
     */
    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        this.orderDetailModel = orderDetailModel;
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Creates the loading dialog, sets the page title and hides the right title action; onCreate
     * calls it right after binding.
     */
    private void initView() {
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");

        titleRight.setVisibility(View.GONE);
    }

    /**
     * A null order renders nothing and sends no logistics request, so every view keeps its layout
     * values.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel != null) {
            // The logistics lookup starts before any text is set. Its result arrives later through
            // onSuccess or onFailure and only fills the logistics text views.
            wuliuViewPresenter.getWaybillInformationList(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());
            txtNamePhone.setText(orderListContentDataModel.getReceive()+"  "+orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());

            txtBuyerRname.setText(orderListContentDataModel.getUserName());
            txtGoodTotalPrice.setText(orderListContentDataModel.getTotalMoney()+"");

            // Sale types 1 and 4 label the payment time, type 2 the tail-payment time, and type 3
            // shows the group block with its start time and uses createtime as the payment time;
            // any other value leaves the badge and payment label untouched.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getPayDatetime());

            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: "+orderListContentDataModel.getPayTailDatetime());

            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                // The order's required member count is copied onto the first member entry before
                // the list reaches the adapter, so this branch needs at least one member in the
                // list.
                orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                datasList=orderListContentDataModel.getGroupBookingUserInfo();

                pindanUserAdapter.notifyDataChange(datasList);
                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: "+orderListContentDataModel.getStartDatetime());
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getCreatetime());

            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间: "+orderListContentDataModel.getPayDatetime());

            }


            // The after-sale label shows the state text from ShouhouTypeUtil only when
            // IsSureAftermarket is 0 and IsAfterMake is 1; IsAfterMake 0 or IsSureAftermarket 1 or
            // 2 hides it, and other combinations keep the visibility set in the layout.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnShouhouState.setVisibility(View.VISIBLE);
                    btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                } else {
                    if (orderListContentDataModel.getIsAfterMake() == -1) {
                    } else if (orderListContentDataModel.getIsAfterMake() == 0) {
                        btnShouhouState.setVisibility(View.GONE);
                    }
                }
            } else {
                if (orderListContentDataModel.getIsSureAftermarket() == 2) {//退款
                    btnShouhouState.setVisibility(View.GONE);
                } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {//退货
                    btnShouhouState.setVisibility(View.GONE);

                }
            }


            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getGuiGe());
            // The discount price goes through Double.valueOf and is formatted by
            // StringUtils.floattostring with 2 as the digit count, then prefixed with the yuan
            // sign.
            txtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(orderListContentDataModel.getDiscountPrice()), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());

            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());
            // The buyer message block appears only for a non-null, non-empty message; otherwise it
            // keeps its layout visibility.
            if (orderListContentDataModel.getUserLiuYan()!=null&&!orderListContentDataModel.getUserLiuYan().isEmpty()){
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }



    /**
     * Merchant detail success follows the same path as the group callback: close the dialog, store
     * both fields, render.
     */
    @Override
    public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog_white_bg.closeDialog();
        this.orderDetailModel = orderDetailModel;
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    /**
     * On failure both order fields stay null, so the guarded click handlers keep doing nothing
     * after the toast.
     */
    @Override
    public void getMerchantOrderDetailsFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }
}
