/*
 * Shows the buyer-side detail of one group-buy order whose key ID arrives as an intent extra.
 * onCreate binds the views and click handlers, creates the presenter, asks it for the order and
 * shows a loading dialog until the presenter calls back with success or failure. On success the
 * content is kept in orderListContentDataModel, which every click handler reads and treats as
 * absent until then, and setView fills the screen, starts the remaining-time countdown and adds a
 * share fragment into the share overlay. The invite buttons show that overlay; the title back
 * button, the back key or an EventBus message hide it. onDestroy unregisters from EventBus,
 * detaches the presenter and cancels the countdown.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.SharePindanFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 买家订单管理-拼单订单详情界面
 */
@Deprecated
public class Group_BuyerOrderDetailActivity extends BaseDartBarActivity implements GroupOrderDetailView {
    /**
     * Extra key written by intent() and read in onCreate; both go through this one field, so the
     * names always match.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    /**
     * Order key read from the launching intent; it is 0 when the extra is missing, and that 0 is
     * still sent to the presenter.
     */
    private int groupBuyDetailsKeyID;

    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    /**
     * Stays null until getUnGroupOrderDetailSuccess runs, so each click handler that reads it
     * first checks for null and returns or does nothing.
     */
    private OrderListContentDataModel orderListContentDataModel;
    private PindanUserAdapter pindanUserAdapter;
    /**
     * setView replaces this list with the order's own user list instead of filling it.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    /**
     * Runs the group's remaining-time countdown that setView starts; onDestroy cancels it.
     */
    private TimeUtil timeUtil;
    private SharePindanFragment sharePindanFragment;

    /**
     * Static launcher: callers pass only the order key ID, and the activity loads everything else
     * itself.
     */
    public static void intent(Context context, int keyID) {
        Intent intent = new Intent(context, Group_BuyerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    //分享布局展示时先关闭分享布局，否则关闭界面
    void clickback() {
        if (rlayoutShareDialog.getVisibility() == View.VISIBLE) {
            rlayoutShareDialog.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Opens the shop page by the merchant ID of the loaded order; taps before the order arrives
     * are ignored.
     */
    void clickshopname() {
        if (orderListContentDataModel == null) {
            return;
        }
        ShopDetailsActivity2.intentThere(this, orderListContentDataModel.getMerchantID());
    }

    /**
     * Opens the goods detail for the order's goods ID; taps before the order arrives are ignored.
     */
    void clickgood() {
        if (orderListContentDataModel == null) {
            return;
        }
        startActivity(CommodityDetailsMergeActivity.newIntent(this, orderListContentDataModel.getGoodsID(), 0));
    }

    void clickcontact_seller() {
        if (orderListContentDataModel != null) {
            JumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel);
        }
    }

    /**
     * Needs both a loaded order and a shop phone; a confirmation dialog shows the number first,
     * and only the positive button opens the dialer.
     */
    void clickcall_phone() {
        if (orderListContentDataModel == null || orderListContentDataModel.getShopPhone() == null) {
            return;
        }

        new MaterialDialog.Builder(this).title("提醒").content("是否拨打电话：" + orderListContentDataModel.getShopPhone())
                .positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // ACTION_DIAL only fills in the number in the dialer, so the user still places the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderListContentDataModel.getShopPhone()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Copies the order number to the clipboard and confirms with a long toast; nothing happens
     * before the order is loaded.
     */
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) {
            return;
        }
        //获取粘贴版
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        //复制订单编号
        cmb.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * Both invite buttons act the same way: they only reveal the share overlay.
     */
    void clickinvite_friend() {
        share();
    }

    void clickinvite_friend2() {
        share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_group_buyer_order_detail);
        // Views must be bound first, because initView sets titleCenter and rcviewPintuanNum and
        // the event handler touches rlayoutShareDialog.
        initViews();
        EventBus.getDefault().register(this);

        initView();
        // Created before the request goes out, since setView uses it as soon as the result
        // arrives.
        timeUtil = new TimeUtil();

        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        groupBuyDetailsKeyID = getIntent().getIntExtra(KEYID_KEY, 0);
        // The key is read and the request sent here, after the presenter exists; the loading
        // dialog below is closed by either callback.
        groupOrderDetailPresenter.getBuyerUnGroupOrderDetail(groupBuyDetailsKeyID);

        myLoadingDialog_white_bg.showDialog();
    }

    Button btnInviteFriend;
    Button btnInviteFriend2;

    @Override
    protected void onDestroy() {
        // Unregistering, detaching and cancelling here keep later events, presenter results and
        // countdown ticks from reaching views of a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        groupOrderDetailPresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    /**
     * Delivered on the main thread; only the message string checked here hides the share overlay,
     * and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent event) {
        if (event.getmMsg().equals("DIMISSSHAREPINDANFRAGMENT")) {
            rlayoutShareDialog.setVisibility(View.GONE);
        }
    }

    /**
     * The back key first closes the share overlay if it is visible; when the overlay is hidden,
     * and for every other key, the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlayoutShareDialog.getVisibility() == View.VISIBLE) {
                rlayoutShareDialog.setVisibility(View.GONE);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);

        }
    }

    /**
     * Creates the loading dialog that onCreate shows, sets the fixed title, hides the right title
     * button and makes the group-member list scroll horizontally.
     */
    private void initView() {
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);

        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);

        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(manager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

    }

    /**
     * 设置展示信息
     *
     * @param orderListContentDataModel
     */
    private void setView(OrderListContentDataModel orderListContentDataModel) {
        // Returns without touching any view when there is no content, so the screen keeps its
        // layout defaults.
        if (orderListContentDataModel == null) {
            return;
        }

        txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
        txtAddress.setText(orderListContentDataModel.getReceiveAddress());

        txtShopname.setText(orderListContentDataModel.getShopName());

        // Total shown is goods money plus merged freight, e.g. 98.5 + 10 gives 108.5 before
        // formatting; the line below repeats the freight part on its own.
        txtGoodTotalPrice.setText("¥"+ StringUtils.doubleToString(orderListContentDataModel.getTotalMoney()+orderListContentDataModel.getMergeFreightPrice()));
        mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");

        // Sale types 1 to 4 each pick a badge image; any other value leaves the badge as the
        // layout set it.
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
        // The unit price shown is the discount price formatted to two decimals, followed by the
        // quantity as "x" plus the count.
        txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));
        txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

        //拼单中,还差1人,18:59:59
        txtLacknumber.setText("拼单中,还差" + orderListContentDataModel.getResidueGroupByUserNum() + "人,");
        // The countdown starts from the order's remaining time, and each tick is posted with
        // runOnUiThread, so the text view is written only on the main thread whichever thread
        // delivers the tick.
        timeUtil.startCountDown(orderListContentDataModel.getResidueTime());
        timeUtil.setGetTimeLisenter(new TimeUtil.GetTimeLisenter() {
            @Override
            public void getTime(String time) {
                Group_BuyerOrderDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txtRemainingTime.setText(time);
                    }
                });

            }
        });

        //设置成团人数，设置到其中一个的成团人数字段中，供pindanUserAdapter使用
        orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
        datasList = orderListContentDataModel.getGroupBookingUserInfo();
        pindanUserAdapter.notifyDataChange(datasList);

        mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

        // Each of these four lines shows its label and value only when the value is non-empty;
        // otherwise the text is set to blank.
        txtOrderno.setText(TextUtils.isEmpty(orderListContentDataModel.getOrderNo()) ? "" : "订单编号: " + orderListContentDataModel.getOrderNo());
        txtPaytype.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTypeName()) ? "" : "支付方式: " + orderListContentDataModel.getPayTypeName());
        txtOrderTime.setText(TextUtils.isEmpty(orderListContentDataModel.getStartDatetime()) ? "" : "下单时间: " + orderListContentDataModel.getStartDatetime());
        txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : "付款时间: " + orderListContentDataModel.getPayDatetime());


        //分享布局
        sharePindanFragment = new SharePindanFragment(orderListContentDataModel);
        // The commit is asynchronous, so the fragment is attached on a later main-thread pass and is
        // not yet present when setView returns. It allows state loss, as the detail may arrive
        // after the screen has gone to the background.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_share_dialog, sharePindanFragment).commitAllowingStateLoss();

        // The buyer message row becomes visible only when there is a message; otherwise its
        // visibility is left as the layout set it.
        if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
            mLlayoutBuyerLiuyan.setVisibility(View.VISIBLE);
            mTxtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
        }

    }

    /**
     * Only shows the overlay; clickback, onKeyDown and the EventBus handler are the places that
     * hide it.
     */
    private void share() {
        //展现分享布局
        rlayoutShareDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {
        // The content is stored in the field before setView, so click handlers see the same model
        // the screen shows.
        myLoadingDialog_white_bg.closeDialog();
        orderListContentDataModel = orderDetailModel.getContent();
        setView(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String msg) {
        // On failure the field stays null, so the click handlers stay inert and only the toast
        // explains why.
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(msg);
    }

    /**
     * Bound in initViews; some are only looked up there and are not used anywhere else in this
     * class.
     */
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    TextView txtNamePhone;
    TextView txtAddress;
    LinearLayout llayoutAddress;
    TextView txtShopname;
    LinearLayout llayoutShopname;
    ImageView iviewGood;
    TextView txtGoodname;
    ImageView iviewSaletype;
    TextView mTextViewSpecificationInfo;
    TextView txtGoodprice;
    TextView txtGoodNum;
    TextView txtGuige;
    LinearLayout llayoutGood;
    TextView txtGoodTotalPrice;
    TextView mTextViewFreight;
    LinearLayout mLlayoutBuyerLiuyan;
    TextView mTxtBuyerLiuyan;
    TextView txtLacknumber;
    TextView txtRemainingTime;
    RecyclerView rcviewPintuanNum;
    LinearLayout llayoutContactSeller;
    LinearLayout llayoutCallPhone;
    TextView txtOrderno;
    TextView txtCopyOrderno;
    TextView txtPaytype;
    TextView txtOrderTime;
    TextView txtPayTime;
    RelativeLayout rlayoutShareDialog;

    /**
     * Looks up every view in the layout set by onCreate, then wires each clickable view to its
     * click method.
     */
    private void initViews() {
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        txtNamePhone = (TextView) findViewById(R.id.txt_name_phone);
        txtAddress = (TextView) findViewById(R.id.txt_address);
        llayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        txtShopname = (TextView) findViewById(R.id.txt_shopname);
        llayoutShopname = (LinearLayout) findViewById(R.id.llayout_shopname);
        iviewGood = (ImageView) findViewById(R.id.iview_good);
        txtGoodname = (TextView) findViewById(R.id.txt_goodname);
        iviewSaletype = (ImageView) findViewById(R.id.iview_saletype);
        mTextViewSpecificationInfo = findViewById(R.id.text_view_specification_info);
        txtGoodprice = (TextView) findViewById(R.id.txt_goodprice);
        txtGoodNum = findViewById(R.id.txt_good_num);
        txtGuige = (TextView) findViewById(R.id.txt_guige);
        llayoutGood = (LinearLayout) findViewById(R.id.llayout_good);
        txtGoodTotalPrice = (TextView) findViewById(R.id.txt_good_total_price);
        mTextViewFreight = findViewById(R.id.text_view_freight);
        mTxtBuyerLiuyan = findViewById(R.id.txt_buyer_liuyan);
        mLlayoutBuyerLiuyan = findViewById(R.id.llayout_buyer_liuyan);
        txtLacknumber = (TextView) findViewById(R.id.txt_lacknumber);
        txtRemainingTime = (TextView) findViewById(R.id.txt_remaining_time);


        rcviewPintuanNum = (RecyclerView) findViewById(R.id.rcview_pintuan_num);
        btnInviteFriend = (Button) findViewById(R.id.btn_invite_friend);
        llayoutContactSeller = (LinearLayout) findViewById(R.id.llayout_contact_seller);
        llayoutCallPhone = (LinearLayout) findViewById(R.id.llayout_call_phone);
        txtOrderno = (TextView) findViewById(R.id.txt_orderno);
        txtCopyOrderno = (TextView) findViewById(R.id.txt_copy_orderno);
        txtPaytype = (TextView) findViewById(R.id.txt_paytype);
        txtOrderTime = (TextView) findViewById(R.id.txt_order_time);
        txtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        btnInviteFriend2 = (Button) findViewById(R.id.btn_invite_friend2);
        rlayoutShareDialog = (RelativeLayout) findViewById(R.id.rlayout_share_dialog);

        // Each listener calls a named click method, so those methods hold all of the tap handling.
        titleBack.setOnClickListener((v) -> clickback());
        llayoutShopname.setOnClickListener((v) -> clickshopname());
        llayoutGood.setOnClickListener((v) -> clickgood());
        llayoutContactSeller.setOnClickListener((v) -> clickcontact_seller());
        llayoutCallPhone.setOnClickListener((v) -> clickcall_phone());
        txtCopyOrderno.setOnClickListener((v) -> clickcopy_orderno());
        btnInviteFriend.setOnClickListener((v) -> clickinvite_friend());
        btnInviteFriend2.setOnClickListener((v) -> clickinvite_friend2());

    }
}
