/*
 * Shows a seller's detail screen for one order that is awaiting receipt. The order either arrives
 * as an OrderDetailModel in the Intent or is fetched by key ID, through one of two presenters
 * chosen by the order type. Each success callback stores the model and its content and passes the
 * content to setViewData. setViewData fills the views and, when a waybill number exists, asks the
 * waybill presenter for the latest tracking entry. Most click handlers first check that data has
 * loaded, an EventBus subscription re-fetches the order on after-sale refresh events, and
 * onDestroy detaches all three presenters and unregisters.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.GetWaybillInformationListView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.MerchantOrderDetailsView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.GetWaybillInformationListPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.MerchantOrderDetailsPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待收货
 */
@Deprecated
public class Unreceive_SellerOrderDetailActivity extends BaseDartBarActivity {

    /**
     * Request code checked in onActivityResult; only a RESULT_OK reply carrying it updates the
     * delivery and waybill labels.
     */
    private static final int REQUEST_CODE = 1204;

    /**
     * Extra keys for the launch Intent; onCreate reads both with -1 as the default when absent.
     */
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static String KEYID_KEY = "KEYID_KEY";

    /**
     * View references, all bound by initViews right after setContentView; none may be used before
     * that call.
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
    TextView txtCopyAddress;
    LinearLayout llayoutAddress;
    TextView txtBuyerRname;
    LinearLayout llayoutContactBuyer;
    ImageView iviewGood;
    TextView txtGoodname;
    TextView txtGoodprice;
    TextView txtGoodNum;
    ImageView iviewSaletype;
    TextView txtGuige;
    LinearLayout llayoutGood;
    TextView btnShouhouState;
    RelativeLayout rlayoutGood;
    TextView txtGoodTotalPrice;
    TextView mTextViewFreight;
    TextView txtBuyerLiuyan;
    LinearLayout llayoutBuyerLiuyan;
    RecyclerView rcviewPintuanNum;
    Button btnPindanDetail;
    LinearLayout llayoutPindanStatue;
    TextView txtOrderno;
    TextView txtCopyOrderno;
    TextView txtPaytype;
    TextView txtOrderTime;
    TextView txtPintuanTime;
    TextView txtPayTime;
    TextView txtSendTime;
    TextView txtWuliuType;

    TextView txtWuliuNo;
    TextView mTextCopyExpressNo;
    LinearLayout mLinearLayoutExpressInfo;
    TextView btnCheckWuliu;
    TextView mButtonModityExpressNo;

    /**
     * Created in initView, which onCreate runs before any presenter request, because every
     * presenter callback closes this dialog.
     */
    private MyLoadingDialog_white_bg myLoadingDialog;
    /**
     * Taken from the Intent, -1 when absent; the value 3 selects the group-order presenter and the
     * group-buy detail key, while any other value selects the merchant order presenter and the
     * plain key.
     */
    private int orderType;
    /**
     * Content of the current order, set together with mOrderDetailModel from the Intent or a
     * presenter success callback; it stays null until then, which is what the click handlers test.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private MerchantOrderDetailsPresenter mMerchantOrderDetailsPresenter;
    private GetWaybillInformationListPresenter mGetWaybillInformationListPresenter;
    /**
     * Key used for every fetch, including refreshes from regetData; it comes from the Intent or,
     * on the preloaded path, from the passed model's content.
     */
    private int keyID;
    private TimeUtil timeUtil;
    private PindanUserAdapter pindanUserAdapter;
    /**
     * Participant list last handed to the horizontal adapter; setViewData replaces it wholesale
     * for group sales.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private JumpToContactUtil jumpToContactUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    /**
     * Extra key for a serialized OrderDetailModel; when present, onCreate shows it without any
     * network request.
     */
    private static final String EXTRA_MODEL = "extra_model";
    private OrderDetailModel mOrderDetailModel;

    void click_pindan_detail() {

    }

    /**
     * Opens the logistics tracking screen for the loaded order. When the order has no waybill
     * number it shows a dialog with the no-logistics reason instead, using a default text if the
     * reason is empty.
     */
    void clickwuliu() {
        if (orderListContentDataModel != null) {

            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())) {

                new MaterialDialog.Builder(this)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason())
                        .positiveText("确定")
                        .show();
                // Stops here so the tracking screen is never opened with an empty waybill number.
                return;
            }
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    /**
     * This copies receiver, phone and address on separate lines. It does nothing before the order
     * has loaded.
     */
    void clickcopyaddress() {
        if (mOrderDetailModel == null) {
            return;
        }
        // Uses the plain-text setter of ClipboardManager, which replaces whatever the clipboard
        // held.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String text = mOrderDetailModel.getContent().getReceive() + "\n" + mOrderDetailModel.getContent().getReceivePhone() + "\n" + mOrderDetailModel.getContent().getReceiveAddress();
        clipboardManager.setText(text);
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens the seller's after-sale detail with the current after-sale state and the order number.
     * The state is read from the content and the number from mOrderDetailModel; both are assigned
     * together on load, so the single null check covers them.
     */
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            jumpToShouhouDetailUtil.JumpToSellerSHD(orderListContentDataModel.getShouHouState(), mOrderDetailModel.getContent().getOrderNo());
        }
    }

    /**
     * Opens the buyer contact flow through the static helper with the whole order content; nothing
     * happens before the content is set.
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
     * Before data has loaded it shows a toast asking the user to re-enter the screen; otherwise it
     * opens the commodity detail for the ordered goods ID, passing 0 as the third argument.
     */
    void clickgood() {
        if (mOrderDetailModel == null) {
            ToastUtil.showToast("数据异常，请重新进入该界面");
            return;
        }
        startActivity(CommodityDetailsMergeActivity.newIntent(this, orderListContentDataModel.getGoodsID(), 0));
    }

    /**
     * This needs loaded order data and does nothing without it, like the address copy.
     */
    void clickcopyorderno() {
        if (mOrderDetailModel == null) {
            return;
        }
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Only the order number is copied, unlike the address copy which joins three fields.
        cm.setText(mOrderDetailModel.getContent().getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Copies the loaded order's waybill number to the clipboard and confirms with a long toast.
     */
    void clickCopyExpressNo() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cm.setText(mOrderDetailModel.getContent().getWuLiuNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Same navigation as clickwuliu but without the no-waybill dialog; setViewData hides this
     * button when the waybill number is empty.
     */
    void clickcheck_wuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    void clickModityExpressNo() {
    }

    /**
     * Reads the express name and number extras into the delivery and waybill labels and reveals
     * the copy button. The express type extra is read but not kept, and the stored order content
     * is left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            String expressName = data.getStringExtra("express_neme");
            data.getStringExtra("express_type");
            String expressNo = data.getStringExtra("express_no");
            txtWuliuType.setText("配送方式: " + expressName);
            txtWuliuNo.setText("运单编号: " + expressNo);
            mTextCopyExpressNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launch Intent for the fetch path: onCreate loads the order by keyID with the presenter
     * chosen by type.
     */
    public static Intent newIntent(Context context, int type, int keyID) {
        Intent intent = new Intent(context, Unreceive_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, type);
        intent.putExtra(KEYID_KEY, keyID);
        return intent;
    }

    /**
     * Starts the screen on the fetch path from any Context.
     */
    public static void intentThere(Context context, int type, int keyID) {
        context.startActivity(newIntent(context, type, keyID));
    }

    /**
     * Launch Intent for the preloaded path: the model travels as an extra, and onCreate shows it
     * directly and derives keyID from its content.
     */
    public static Intent newIntent(Context context, int type, OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(context, Unreceive_SellerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, type);
        intent.putExtra(EXTRA_MODEL, orderDetailModel);
        return intent;
    }

    /**
     * Starts the screen on the preloaded path from any Context.
     */
    public static void intentThere(Context context, int type, OrderDetailModel orderDetailModel) {
        context.startActivity(newIntent(context, type, orderDetailModel));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since initViews looks up every view by id.
        setContentView(R.layout.activity_unreceive__seller_order_detail);
        initViews();
        // Registered early so refresh events reach regetData; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Group-booking participants are laid out in a single horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);
        // Both extras are read even though only one launch path sets keyID; on the preloaded path
        // keyID is overwritten below.
        orderType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);
        // Group-order callbacks: success stores the model and its content before rendering, so
        // click handlers see data; failure closes the dialog and shows the message.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog.closeDialog();
                mOrderDetailModel = model;
                orderListContentDataModel = model.getContent();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getUnGroupOrderDetailFail(String mag) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(mag);
            }
        });

        // Merchant-order callbacks, identical in effect to the group-order ones.
        mMerchantOrderDetailsPresenter = new MerchantOrderDetailsPresenter(new MerchantOrderDetailsView() {
            @Override
            public void getMerchantOrderDetailsSuccess(OrderDetailModel model) {
                myLoadingDialog.closeDialog();
                mOrderDetailModel = model;
                orderListContentDataModel = model.getContent();
                setViewData(orderListContentDataModel);
            }

            @Override
            public void getMerchantOrderDetailsFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(msg);
            }
        });
        // On success shows the text and time of the first tracking entry, or a placeholder when
        // the list is empty; on failure it shows the same placeholder.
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
            public void onFailure(String msg) {
                myLoadingDialog.closeDialog();
                txtWuliu.setText("暂无物流信息");
            }
        });
        // A model passed in the Intent short-circuits loading. keyID is taken from the group-buy
        // detail key for type 3 or the order key otherwise, so regetData later fetches the same
        // record, and the method returns before any request.
        if (mOrderDetailModel != null) {
            orderListContentDataModel = mOrderDetailModel.getContent();
            if (orderType == 3) {
                keyID = orderListContentDataModel.getGroupBuyDetailsKeyID();
            } else {
                keyID = orderListContentDataModel.getKeyID();
            }
            setViewData(orderListContentDataModel);
            return;
        }
        // Fetch path: the dialog is shown first and closed by whichever callback answers; the
        // group request passes 1 as its second argument.
        if (orderType == 3) {
            myLoadingDialog.showDialog();
            groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
        } else {
            myLoadingDialog.showDialog();
            mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
        }
    }

    /**
     * Re-fetches the order only for the three after-sale refresh messages and ignores any other
     * message. It uses the same presenter choice and keyID as onCreate but shows no loading
     * dialog, though the callbacks still close it.
     */
    @Subscribe
    public void regetData(FirstEvent event) {
        if (event.getmMsg().equals("REFRESH_JINTUIKUAN_DATAS") ||
                event.getmMsg().equals("REFRESH_TUIHUOTUIKUAN_DATAS") ||
                event.getmMsg().equals("REFRESH_HUANHUO_DATAS")) {
            if (orderType == 3) {
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID, 1);
            } else {
                mMerchantOrderDetailsPresenter.getmerchantOrderDetails(keyID);
            }
        }
    }

    /**
     * Undoes the setup in onCreate: all three presenters are detached and the EventBus
     * registration is removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mGetWaybillInformationListPresenter.detachPresenter();
        mMerchantOrderDetailsPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Creates the loading dialog, sets the title and hides the right-hand title button.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }


    /**
     * Fills every section from the order content; null content leaves the views untouched. It may
     * run several times (Intent, fetch, refresh), and views made visible here, such as the buyer
     * note, group section and group time, are never hidden again on a later call.
     */
    @SuppressLint("SetTextI18n")
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel != null) {
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());
            // An empty waybill number means no logistics: the delivery label set above is
            // overwritten, and the express block, both of its buttons and the tracking request are
            // skipped.
            if (TextUtils.isEmpty(orderListContentDataModel.getWuLiuNo())) {
                txtWuliuType.setText("配送方式: 无需物流");
                mButtonModityExpressNo.setVisibility(View.GONE);
                mLinearLayoutExpressInfo.setVisibility(View.GONE);
                btnCheckWuliu.setVisibility(View.GONE);
                // The tracking line carries the no-logistics reason, or a default text when the
                // reason is empty.
                txtWuliu.setText("无需物流原因：" + (TextUtils.isEmpty(orderListContentDataModel.getNoNeedLogisticsReason()) ? "无需物流" : orderListContentDataModel.getNoNeedLogisticsReason()));
            } else {
                mButtonModityExpressNo.setVisibility(View.VISIBLE);
                mLinearLayoutExpressInfo.setVisibility(View.VISIBLE);
                btnCheckWuliu.setVisibility(View.VISIBLE);
                // Tracking is requested only with a waybill number; the result updates the
                // tracking lines asynchronously through the callbacks set up in onCreate.
                mGetWaybillInformationListPresenter.getWaybillInformationList(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());
            }
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtBuyerRname.setText(orderListContentDataModel.getUserName());
            // The total is goods money plus merged freight: TotalMoney 100.0 and MergeFreightPrice
            // 8.0 give doubleToString(108.0), with the 8.0 repeated in the freight note below.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice()));
            mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");
            // Sale types 1 to 4 pick the badge and the payment-time label; any other value leaves
            // both as they were.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                // For presales, PayInFullState 1 shows the ordinary payment time; any other value
                // shows the tail-payment time.
                if (orderListContentDataModel.getPayInFullState() == 1) {
                // 已全款
                    txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                } else {
                    txtPayTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
                }
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);
                // The group's required size is copied onto the first participant before the list
                // reaches the adapter, so group sales need at least one participant entry.
                orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);
                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("成团时间: " + orderListContentDataModel.getGroupTime());
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间:" + orderListContentDataModel.getPayDatetime());
            }

            // The after-sale button is shown only for an unconfirmed after-sale with IsAfterMake 1
            // and hidden for 0; -1, other values and a confirmed after-sale leave its visibility
            // unchanged.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {  // 未确认售后
                if (orderListContentDataModel.getIsAfterMake() == 1) { // 有售后
                    btnShouhouState.setVisibility(View.VISIBLE);
                    btnShouhouState.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                } else if (orderListContentDataModel.getIsAfterMake() == -1) { // 售后状态未知

                } else if (orderListContentDataModel.getIsAfterMake() == 0) {  // 无售后

                    btnShouhouState.setVisibility(View.GONE);
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) { // 已确认售后

            }

            // Loads the specification image asynchronously into the goods image, tied to this
            // activity's lifecycle.
            Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getSpecificationDescribe());
            // Unit price is formatted to two decimals through floattostring; the quantity follows
            // with an x prefix.
            txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());
            // The buyer-note row appears only when the note is non-empty.
            if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }

    /**
     * Binds every view field to its layout id, then wires each clickable view to its handler; the
     * back button simply finishes the activity.
     */
    private void initViews() {
        titleBack = findViewById(R.id.title_back);
        titleCenter = findViewById(R.id.title_center);
        imgTitleRight = findViewById(R.id.img_title_right);
        titleRight = findViewById(R.id.title_right);
        rlayoutTitlebar = findViewById(R.id.rlayout_titlebar);
        txtWuliu = findViewById(R.id.txt_wuliu);
        txtWuliuTime = findViewById(R.id.txt_wuliu_time);
        rlayoutWuliu = findViewById(R.id.rlayout_wuliu);
        txtNamePhone = findViewById(R.id.txt_name_phone);
        txtAddress = findViewById(R.id.txt_address);
        txtCopyAddress = findViewById(R.id.txt_copy_address);
        llayoutAddress = findViewById(R.id.llayout_address);
        txtBuyerRname = findViewById(R.id.txt_buyer_rname);
        llayoutContactBuyer = findViewById(R.id.llayout_contact_buyer);
        iviewGood = findViewById(R.id.iview_good);
        txtGoodname = findViewById(R.id.txt_goodname);
        txtGoodprice = findViewById(R.id.txt_goodprice);
        txtGoodNum = findViewById(R.id.txt_good_num);
        iviewSaletype = findViewById(R.id.iview_saletype);
        txtGuige = findViewById(R.id.txt_guige);
        llayoutGood = findViewById(R.id.llayout_good);
        btnShouhouState = findViewById(R.id.btn_shouhou_state);
        rlayoutGood = findViewById(R.id.rlayout_good);
        txtGoodTotalPrice = findViewById(R.id.txt_good_total_price);
        mTextViewFreight = findViewById(R.id.text_view_freight);
        txtBuyerLiuyan = findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = findViewById(R.id.llayout_buyer_liuyan);
        rcviewPintuanNum = findViewById(R.id.rcview_pintuan_num);
        btnPindanDetail = findViewById(R.id.btn_pindan_detail);
        llayoutPindanStatue = findViewById(R.id.llayout_pindan_statue);
        txtOrderno = findViewById(R.id.txt_orderno);
        txtCopyOrderno = findViewById(R.id.txt_copy_orderno);
        txtPaytype = findViewById(R.id.txt_paytype);
        txtOrderTime = findViewById(R.id.txt_order_time);
        txtPintuanTime = findViewById(R.id.txt_pintuan_time);
        txtPayTime = findViewById(R.id.txt_pay_time);
        txtSendTime = findViewById(R.id.txt_send_time);
        txtWuliuType = findViewById(R.id.txt_wuliu_type);
        txtWuliuNo = findViewById(R.id.txt_wuliu_no);
        mTextCopyExpressNo = findViewById(R.id.text_copy_express_no);
        mLinearLayoutExpressInfo = findViewById(R.id.linear_layout_express_info);
        btnCheckWuliu = findViewById(R.id.btn_check_wuliu);
        mButtonModityExpressNo = findViewById(R.id.button_modity_express_no);
        //-------------------------click event----------------------------------
        titleBack.setOnClickListener(view -> finish());
        rlayoutWuliu.setOnClickListener(view -> clickwuliu());
        txtCopyAddress.setOnClickListener(view -> clickcopyaddress());
        llayoutContactBuyer.setOnClickListener(view -> clickcontact_buyer());
        llayoutGood.setOnClickListener(view -> clickgood());
        btnShouhouState.setOnClickListener(view -> clickapply_tuikuan());
        btnPindanDetail.setOnClickListener(view -> click_pindan_detail());
        txtCopyOrderno.setOnClickListener(view -> clickcopyorderno());
        mTextCopyExpressNo.setOnClickListener(view -> clickCopyExpressNo());
        btnCheckWuliu.setOnClickListener(view -> clickcheck_wuliu());
        mButtonModityExpressNo.setOnClickListener(view -> clickModityExpressNo());
    }
}
