/*
 * Shows a seller one order's details: receiver, buyer, goods, price with freight, the group-buy
 * countdown and member list, order number and pay times, with buttons to copy, contact, edit and
 * share. The data comes in one of two ways. Either a serialized order model arrives in the launch
 * intent and is drawn at once, or an int key arrives and the presenter fetches the order behind a
 * loading dialog. Both paths end in setView and fill the two model fields that the click handlers
 * read. An EventBus subscription, registered in onCreate and released in onDestroy, hides the
 * share panel or fetches the order again after an edit.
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
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.SharePindanFragment;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.EditOrderActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//商家订单详情
@Deprecated
public class Ungroup_SellerOrderDetailActivity extends BaseDartBarActivity {
    /**
     * Intent extra keys: EXTRA_MODEL carries a whole serialized OrderDetailModel, while KEYID_KEY
     * carries only an int key that onCreate uses to fetch the order.
     */
    private static final String EXTRA_MODEL = "extra_model";
    private static String KEYID_KEY = "KEYID_KEY";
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
    TextView txtGoodTotalPrice;
    TextView mTextViewFreight;
    TextView txtBuyerLiuyan;
    LinearLayout llayoutBuyerLiuyan;
    TextView txtLacknumber;
    TextView txtRemainingTime;
    RecyclerView rcviewPintuanNum;
    TextView txtOrderno;
    TextView txtCopyOrderno;
    TextView txtPaytype;
    TextView txtOrderTime;
    TextView txtPayTime;
    Button btnShare;
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    RelativeLayout rlayoutShareDialog;
    /**
     * Replaced in setView by the order's own group-booking user list, which is then handed to the
     * adapter.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private PindanUserAdapter pindanUserAdapter;//参团用户列表适配器
    /**
     * Created in onCreate, started by setView only while time remains, and cancelled in onDestroy.
     */
    private TimeUtil timeUtil;
    /**
     * The content part of mOrderDetailModel; the two are assigned together, and both stay null
     * until an intent model or a fetch result arrives, which is why the click handlers check for
     * null first.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private JumpToContactUtil jumpToContactUtil;
    private SharePindanFragment sharePindanFragment;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    /**
     * Starts as the intent's int extra (default 0) and is overwritten by the model's own key when
     * a model is passed, so a refresh after an edit fetches the same order.
     */
    private int groupBuyDetailsKeyID;//正在入团的PindanDetailsKeyID
    private OrderDetailModel mOrderDetailModel;//传入或请求到的商家订单数据

    /**
     * Opens the edit screen with the current order content and passes false as is; before data
     * arrives the click does nothing.
     */
    void clickedit() {
        if (mOrderDetailModel != null) {
            EditOrderActivity.intentThere(this, mOrderDetailModel.getContent(), false);
        }
    }

    /**
     * Copies receiver name, phone and address to the clipboard on three lines, e.g.
     * "name\nphone\naddress".
     */
    void clickcopyaddress() {
        if (orderListContentDataModel == null) return;
        //得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(orderListContentDataModel.getReceive() + "\n" + orderListContentDataModel.getReceivePhone() + "\n" + orderListContentDataModel.getReceiveAddress());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Hands the order content to the contact helper so the seller can reach the buyer; ignored
     * until the content is loaded.
     */
    void clickcontact_buyer() {
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null)
                jumpToContactUtil = new JumpToContactUtil();
            JumpToContactUtil.sellerOrderJumpToContact(this, orderListContentDataModel);
        }
    }

    /**
     * Opens the goods detail screen for this order's goods ID, passing 0 as is; without loaded
     * data it shows a toast asking the user to reopen the screen.
     */
    void clickgood() {
        if (mOrderDetailModel == null){
            ToastUtil.showToast("数据异常，请重新进入该界面");
            return;
        }

        startActivity(CommodityDetailsMergeActivity.newIntent(this, orderListContentDataModel.getGoodsID(),0));
    }

    /**
     * Copies only the order number, read through the full model's content.
     */
    void clickcopyorderno() {
        if (mOrderDetailModel == null) return;
        //得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(mOrderDetailModel.getContent().getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the share panel, whose fragment setView adds.
     */
    void clickshare() {
        share();
    }

    /**
     * Builds a launch intent that carries only the key, so the screen will fetch the order itself.
     */
    public static Intent newIntent(Context context, int keyID) {
        Intent intent = new Intent(context, Ungroup_SellerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        return intent;
    }
    public static void intent(Context context, int keyID){
        context.startActivity(newIntent(context, keyID));
    }

    /**
     * Builds a launch intent that carries the whole model, which onCreate reads back with
     * getSerializableExtra and draws without a network request.
     */
    public static Intent newIntent(Context context, OrderDetailModel content) {
        Intent intent = new Intent(context, Ungroup_SellerOrderDetailActivity.class);
        intent.putExtra(EXTRA_MODEL, content);
        return intent;
    }
    public static void intent(Context context, OrderDetailModel model){
        context.startActivity(newIntent(context, model));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because findViewById looks views up inside
        // it.
        setContentView(R.layout.activity_ungroup__seller_order_detail);

        // initViews must run before initView, which uses titleCenter and rcviewPintuanNum.
        initViews();

        // Registered before any data loads, so the edit-success event can trigger a fetch from
        // then on.
        EventBus.getDefault().register(this);

        initView();
        timeUtil = new TimeUtil();
        // On success the callback closes the loading dialog, stores the full model and its
        // content, then draws them. On failure it closes the dialog and toasts the server message.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {


            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
                myLoadingDialog_white_bg.closeDialog();

                orderListContentDataModel = orderDetailModel.getContent();
                mOrderDetailModel = orderDetailModel;
                setView(orderListContentDataModel);
            }

            @Override
            public void getUnGroupOrderDetailFail(String message) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(message);
            }


        });
        // The key is read first so it still exists when no model was passed; in that case 0 is
        // used if the extra is also missing.
        groupBuyDetailsKeyID = getIntent().getIntExtra(KEYID_KEY, 0);
        mOrderDetailModel = (OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL);
        if (mOrderDetailModel != null) {
            orderListContentDataModel = mOrderDetailModel.getContent();
            groupBuyDetailsKeyID = orderListContentDataModel.getGroupBuyDetailsKeyID();
            setView(orderListContentDataModel);
            // The intent model is already drawn, so the loading dialog and the fetch are skipped.
            return;
        }

        // Only the fetch path shows the dialog; both presenter callbacks close it.
        myLoadingDialog_white_bg.showDialog();
        // Fetches by the key; the second argument 1 is passed as is, matching the refresh call in
        // event.
        groupOrderDetailPresenter.getUnGroupOrderDetail(groupBuyDetailsKeyID, 1);


    }

    @Override
    protected void onDestroy() {
        // Teardown unregisters from EventBus so no events reach the finished screen. It then
        // detaches the presenter and stops the countdown so its listener stops writing to the
        // views.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        groupOrderDetailPresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    /**
     * Runs on the main thread and matches on the message text. DIMISSSHAREPINDANFRAGMENT hides the
     * share panel. EDITORDERSUCCESS fetches again with the same key, without showing the dialog,
     * and the success callback redraws through setView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false, priority = 0)
    public void event(FirstEvent event) {
        if (event.getmMsg().equals("DIMISSSHAREPINDANFRAGMENT")) {
            rlayoutShareDialog.setVisibility(View.GONE);
        } else if (event.getmMsg().equals("EDITORDERSUCCESS")) {
            groupOrderDetailPresenter.getUnGroupOrderDetail(groupBuyDetailsKeyID, 1);
        }
    }

    /**
     * Creates both loading dialogs, sets the title, and lays out the participant list horizontally
     * with its adapter.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);
    }

    /**
     * A null content leaves every view as it was. Otherwise the method fills every section from
     * the content.
     */
    private void setView(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel != null) {
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtBuyerRname.setText(orderListContentDataModel.getUserName());
            // The total shown includes freight: for example, 100 total money and 10 freight show
            // "¥" plus doubleToString(110), and the next line shows 10 as the freight part.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice()));
            mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");
            // Sale types 1 to 4 each pick a badge drawable; any other value leaves the badge
            // background unchanged.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
            }
            Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            txtGuige.setText(orderListContentDataModel.getSpecificationDescribe());
            txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());
            // With time left, the line shows how many members are still missing and a countdown
            // starts. Each tick's text is posted through runOnUiThread, so the TextView is updated
            // on the UI thread whichever thread calls getTime.
            if (orderListContentDataModel.getResidueTime() > 0) {
                txtLacknumber.setText("拼单中,还差" + orderListContentDataModel.getResidueGroupByUserNum() + "人,");
                timeUtil.startCountDown(orderListContentDataModel.getResidueTime());
                timeUtil.setGetTimeLisenter(new TimeUtil.GetTimeLisenter() {
                    @Override
                    public void getTime(final String time) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtRemainingTime.setText(time);
                            }
                        });
                    }
                });
            }
            //拼单时间结束
            else {
                // With no time left, the order is marked expired and the countdown text is hidden.
                txtLacknumber.setText("拼单已过期");
                txtRemainingTime.setVisibility(View.GONE);
            }
            // Copies the group's required member count onto the first participant entry, so the
            // group-booking user list must be non-null and hold at least one entry or this line
            // throws.
            orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
            datasList = orderListContentDataModel.getGroupBookingUserInfo();
            pindanUserAdapter.notifyDataChange(datasList);
            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            // Every setView call adds one more SharePindanFragment to the share container,
            // including the redraw after an edit refresh.
            sharePindanFragment = new SharePindanFragment(orderListContentDataModel);
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_share_dialog, sharePindanFragment).commit();
            // The buyer-note row appears only for a non-empty note; nothing here hides it again.
            if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }

    private void share() {
        rlayoutShareDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view by id and wires each click to its handler; the title back area simply
     * finishes the screen.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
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
        txtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        mTextViewFreight = (TextView) findViewById(R.id.text_view_freight);
        txtBuyerLiuyan = (TextView) findViewById(R.id.txt_buyer_liuyan);
        llayoutBuyerLiuyan = (LinearLayout) findViewById(R.id.llayout_buyer_liuyan);
        txtLacknumber = (TextView) findViewById(R.id.txt_lacknumber);
        txtRemainingTime = (TextView) findViewById(R.id.txt_remaining_time);
        rcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        txtOrderno = (TextView) findViewById(R.id.txt_orderno);
        txtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        txtPaytype = (TextView) findViewById(R.id.txt_paytype);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        btnShare = (Button) findViewById(R.id.btn_share);
        rlayoutShareDialog = (RelativeLayout) findViewById(R.id.rlayout_share_dialog);

        titleBack.setOnClickListener(view -> finish());
        imgTitleRight.setOnClickListener(view -> clickedit());
        txtCopyAddress.setOnClickListener(view -> clickcopyaddress());
        llayoutContactBuyer.setOnClickListener(view -> clickcontact_buyer());
        llayoutGood.setOnClickListener(view -> clickgood());
        txtCopyOrderno.setOnClickListener(view -> clickcopyorderno());
        btnShare.setOnClickListener(view -> clickshare());
    }
}
