/*
 * Shows a seller the details of one order that is awaiting receipt. onCreate reads an order type
 * and key from the launching intent, then asks either the group-order presenter (type 3) or the
 * merchant-order presenter (any other type) for the details, with a loading dialog shown. Both
 * success callbacks store the returned model and its content, then call setViewData, which fills
 * the screen and starts a logistics request whose callback fills in the first tracking entry. The
 * click handlers read the stored models and do nothing, or show a toast, until a detail request
 * has succeeded. onDestroy detaches all three presenters.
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
import com.alrezo.model.bean.wuliu.WuliuContentDataModel;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.presenter.WuliuViewPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货
 */
public class Unreceive_SellerOrderDetailActivity extends BaseActivity implements WuliuView, GroupOrderDetailView, MerchantOrderDetailsView {
    
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_buyer_rname)
    TextView txtBuyerRname;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.btn_shouhou_state)
    Button btnShouhouState;

    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    @BindView(R.id.btn_check_wuliu)
    Button btnCheckWuliu;

    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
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
    @BindView(R.id.llayout_contact_buyer)
    LinearLayout llayoutContactBuyer;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;

    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;

    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_copy_address)
    TextView txtCopyAddress;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;//拼团统计(用户)
    @BindView(R.id.rlayout_wuliu)
    RelativeLayout rlayoutWuliu;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.txt_wuliu_time)
    TextView txtWuliuTime;
    @BindView(R.id.txt_wuliu_type)
    TextView txtWuliuType;
    @BindView(R.id.txt_wuliu_no)
    TextView txtWuliuNo;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;

    @BindView(R.id.txt_buyer_liuyan)
    TextView txtBuyerLiuyan;
    @BindView(R.id.llayout_buyer_liuyan)
    LinearLayout llayoutBuyerLiuyan;

    /**
     * Intent extra keys shared by intentThere, which writes them, and onCreate, which reads them
     * back.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";

    private int orderType;
    /**
     * Holds -1 when the launching intent carried no key; that value is passed to the presenter
     * unchanged.
     */
    private int keyID;//用来获取订单详情
    /**
     * Hidden by default in code terms: it is made visible only in the saleType 3 branch of
     * setViewData.
     */
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;


    /**
     * @param orderType  正常团：3，其他为普通订单
     * @param keyID      待获取数据的key
     */
    public static void intentThere(Context context, int orderType, int keyID) {
        Intent intent = new Intent(context, Unreceive_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, orderType);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    private PindanUserAdapter pindanUserAdapter;
    /**
     * Replaced wholesale by the server's user list in setViewData, so the initial empty list only
     * matters before data arrives.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    /**
     * Set in the same two success callbacks as orderListContentDataModel (which is this model's
     * content), so both are null or both are set; different click handlers check one or the other.
     */
    private OrderDetailModel orderDetailModel;
    private OrderListContentDataModel orderListContentDataModel;
    private JumpToContactUtil jumpToContactUtil;
    private TimeUtil timeUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private MyLoadingDialog_white_bg myLoadingDialog;
    private WuliuViewPresenter wuliuViewPresenter;//物流数据请求provider
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;//普通订单详情请求provider

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unreceive__seller_order_detail);
        ButterKnife.bind(this);

        // Must run before the detail request below, because it creates myLoadingDialog, which both
        // request branches show immediately.
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);
        // A missing extra yields -1, which, like every value other than 3, takes the
        // ordinary-order branch.
        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        // Each presenter takes this activity as its view, so their results come back through the
        // callbacks implemented below.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(this);
        wuliuViewPresenter = new WuliuViewPresenter(this);

        if (orderType != -1 && orderType == 3) {
            //3 正常团
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
            myLoadingDialog.showDialog();

        } else {
            //普通订单
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            myLoadingDialog.showDialog();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches all three presenters so their later callbacks are not delivered to a destroyed
        // activity.
        wuliuViewPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
    }

    /**
     * 物流信息
     */
    @Override
    public void getWuliuSuccess(WuliuModel wuliuModel) {
        // Only index 0 of the tracking list is shown. With an empty list the placeholder text is
        // set and the time view keeps its previous contents.
        if (wuliuModel.getContent().getData().size() > 0) {
            txtWuliu.setText(((WuliuContentDataModel) wuliuModel.getContent().getData().get(0)).getContext());//最新物流
            txtWuliuTime.setText(((WuliuContentDataModel) wuliuModel.getContent().getData().get(0)).getTime());//最新物流时间
        } else {
            txtWuliu.setText("没有物流信息");
        }

    }

    @Override
    public void getWuliuFail(String error) {
        // Closes the dialog even though the detail callback has normally closed it already; the
        // error string from the presenter is shown as a toast.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * 拼团订单详情
     */
    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        // The dialog opened in onCreate is closed first. Both fields are then stored before
        // setViewData, so the click handlers can act on this order once the screen is filled.
        myLoadingDialog.closeDialog();
        this.orderDetailModel = orderDetailModel;
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);

    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }


    private void initView() {
        myLoadingDialog = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * A null content does nothing, leaving the screen as laid out. Otherwise the logistics request
     * is fired first, using the order's logistics type and waybill number, and the views are
     * filled while it runs.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {

        if (orderListContentDataModel != null) {
            wuliuViewPresenter.getWuliu(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());

            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());//收件人  电话
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtBuyerRname.setText(orderListContentDataModel.getUserName());//买家名称
            // Concatenating with "" turns the numeric total into text without any currency sign or
            // fixed decimals.
            txtGoodTotalPrice.setText("" + orderListContentDataModel.getTotalMoney());//商品总额

            //saleType:1普通销售 2：预售 3：拼团 4：活动
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);

                //成团人数记在第一个拼团用户上
                ((UnGroupDetailContentUserModel) orderListContentDataModel.getGroupBookingUserInfo().get(0)).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);
                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: " + orderListContentDataModel.getStartDatetime());
                // For group orders both the group time and the pay time show the start datetime.
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getStartDatetime());
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间:" + orderListContentDataModel.getPayDatetime());
            }

            // The after-sales button is shown with its state text only when isSureAftermarket is 0
            // and isAfterMake is 1. It is hidden when isAfterMake is 0, and left as it is for any
            // other combination.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                //有售后时显示售后状态
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnShouhouState.setVisibility(View.VISIBLE);
                    btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                } else if (orderListContentDataModel.getIsAfterMake() != -1) {
                    if (orderListContentDataModel.getIsAfterMake() == 0) {
                        btnShouhouState.setVisibility(View.GONE);
                    }
                }
            } else {
                if (orderListContentDataModel.getIsSureAftermarket() == 2) {

                }

            }

            //商品信息
            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getGuiGe());
            // The discount price is formatted by StringUtils.floattostring with 2 as its second
            // argument and prefixed with ¥. The quantity below is prefixed with x, so a digit of 3
            // shows as "x3".
            txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));//单价
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());//数量

            //订单信息
            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());//支付方式
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());

            //物流信息
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());

            // The buyer's message panel is revealed only for a non-null, non-empty message;
            // otherwise its visibility stays as the layout defines it.
            if (orderListContentDataModel.getUserLiuYan() != null && !orderListContentDataModel.getUserLiuYan().isEmpty()) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }

    }


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Uses the same four values as clickcheck_wuliu, so both the logistics row and the button open
     * the same logistics screen.
     */
    @OnClick(R.id.rlayout_wuliu)
    void clickwuliu() {
        //查看物流
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * The copied text is three lines: receiver, phone, address. A receiver A with phone 123 and
     * address B becomes "A\n123\nB".
     */
    @OnClick(R.id.txt_copy_address)
    void clickcopyaddress() {
        if (orderDetailModel == null) {
            return;
        }
        //复制地址
        ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm2.setText(orderDetailModel.getContent().getReceive() +
                "\n" + orderDetailModel.getContent().getReceivePhone() + "\n" + orderDetailModel.getContent().getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * The contact helper is created on the first tap and reused after that; 2 is passed through
     * unchanged along with the order content.
     */
    @OnClick(R.id.llayout_contact_buyer)
    void clickcontact_buyer() {
        //联系买家
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.sellerOrderJumpToContact(this, orderListContentDataModel, 2);
        }
    }

    /**
     * Unlike the other handlers, a missing model gives the user a toast instead of silently doing
     * nothing.
     */
    @OnClick(R.id.llayout_good)
    void clickgood() {
        //跳转到商品详情
        if (orderDetailModel == null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
        } else {
            CommodityDetailsActivity2.intentThere(this, orderDetailModel.getContent().getGoodsID(), orderDetailModel.getContent().getMerchantID());
        }
    }

    /**
     * The guard checks orderListContentDataModel, but the order number is read through
     * orderDetailModel; this is safe because both success callbacks set the two fields together.
     */
    @OnClick(R.id.btn_apply_tuikuan)
    void clickapply_tuikuan() {
        //售后详情
        if (orderListContentDataModel != null) {
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(), orderDetailModel.getContent().getOrderNo());
        }
    }

    /**
     * Opens the group-order detail screen in its TYPE_UNSEND mode, passing the full order content.
     */
    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        //拼团的信息
        if (orderListContentDataModel != null) {
            PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_UNSEND, orderListContentDataModel);
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopyorderno() {
        if (orderDetailModel == null) {
            return;
        }
        //复制订单编号
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(orderDetailModel.getContent().getOrderNo());
        // Like the address copy, this does nothing until a successful detail request has set
        // orderDetailModel.
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btn_check_wuliu)
    void clickcheck_wuliu() {
        //查看物流
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(),
                    orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * The ordinary-order path ends the same way as the group path: it closes the dialog, stores
     * the model and its content, and fills the views.
     */
    @Override
    public void getMerchantOrderDetailsSuccess(OrderDetailModel orderDetailModel) {
        myLoadingDialog.closeDialog();
        this.orderDetailModel = orderDetailModel;
        orderListContentDataModel = orderDetailModel.getContent();
        setViewData(orderListContentDataModel);
    }

    @Override
    public void getMerchantOrderDetailsFail(String error) {
        // On failure no model is stored, so the screen stays empty and the click handlers stay
        // inert.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
