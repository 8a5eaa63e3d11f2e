/*
 * Shows the detail screen of one group-buy order and lets the buyer act on it. onCreate binds the
 * views, registers for EventBus events, reads the key ID extra and asks the presenter for the
 * order detail while a loading dialog is shown. The presenter answers through
 * getUnGroupOrderDetailSuccess or getUnGroupOrderDetailFail. On success the content model is
 * stored and setView fills the texts, sale-type icon, member list, countdown and share fragment.
 * Tap handlers check that stored model for null, because it only exists after success. The share
 * overlay is opened by both invite buttons and closed by the title back button, the back key or a
 * FirstEvent carrying the dismiss message.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.commomview.SharePindanFragment;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.TimeUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Group_BuyerOrderDetailActivity extends BaseActivity implements GroupOrderDetailView {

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
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_shopname)
    TextView txtShopname;
    @BindView(R.id.llayout_shopname)
    LinearLayout llayoutShopname;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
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
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.btn_invite_friend)
    Button btnInviteFriend;
    @BindView(R.id.llayout_contact_seller)
    LinearLayout llayoutContactSeller;
    @BindView(R.id.llayout_call_phone)
    LinearLayout llayoutCallPhone;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.btn_invite_friend2)
    Button btnInviteFriend2;
    @BindView(R.id.txt_remaining_time)
    TextView txtRemainingTime;
    @BindView(R.id.rlayout_share_dialog)
    RelativeLayout rlayoutShareDialog;
    @BindView(R.id.txt_lacknumber)
    TextView txtLacknumber;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;

    /**
     * Starts empty and is replaced by the model's own member list in setView, not filled in place.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private PindanUserAdapter pindanUserAdapter;
    /**
     * Created in setView from the loaded order and added inside rlayoutShareDialog, so it exists
     * only after a successful load.
     */
    private SharePindanFragment sharePindanFragment;

    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;
    /**
     * Read from the launching intent in onCreate; 0 when the extra is missing.
     */
    private int groupBuyDetailsKeyID;
    /**
     * Extra key written by intent() and read back in onCreate, so both sides must use this same
     * constant.
     */
    private static String KEYID_KEY = "KEYID_KEY";
    /**
     * Null until getUnGroupOrderDetailSuccess runs, and null again if the response has no content;
     * every tap handler checks it first.
     */
    private OrderListContentDataModel orderListContentDataModel;
    //倒计时时间
    private TimeUtil timeUtil;
    private JumpToContactUtil jumpToContactUtil;
    private CallPhoneDialogFragment callPhoneDialogFragment;

    /**
     * Launch point for this screen: the keyID stored under KEYID_KEY becomes the ID passed to the
     * detail request in onCreate.
     */
    public static void intent(Context context, int keyID) {
        Intent intent = new Intent(context, Group_BuyerOrderDetailActivity.class);
        intent.putExtra(KEYID_KEY, keyID);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_back)
    void clickback() {
        // An open share overlay is closed first; only when it is hidden does the title back button
        // leave the screen, matching onKeyDown.
        if (rlayoutShareDialog.getVisibility() == View.VISIBLE) {
            rlayoutShareDialog.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @OnClick(R.id.llayout_shopname)
    void clickshopname() {
        // orderListContentDataModel stays null until the detail request succeeds, so a tap here
        // before that point does nothing.
        if (orderListContentDataModel == null) {
            return;
        }
        ShopDetailsActivity2.intentThere(Group_BuyerOrderDetailActivity.this, orderListContentDataModel.getMerchantID());
    }

    @OnClick(R.id.llayout_good)
    void clickgood() {
        // Same guard as the shop tap; the goods page needs both the goods ID and the merchant ID
        // from the loaded order.
        if (orderListContentDataModel == null) {
            return;
        }
        CommodityDetailsActivity2.intentThere(this, orderListContentDataModel.getGoodsID(),
                orderListContentDataModel.getMerchantID());
    }

    @OnClick(R.id.llayout_contact_seller)
    void clickcontact_seller() {
        if (orderListContentDataModel != null) {
            // The helper is created on the first tap and reused afterwards; the constant 17 is
            // passed through unchanged.
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }
            jumpToContactUtil.buyerOrderJumpToContact(Group_BuyerOrderDetailActivity.this, orderListContentDataModel, 17);
        }
    }

    @OnClick(R.id.llayout_call_phone)
    void clickcall_phone() {
        // Needs both a loaded order and a shop phone; the dialog is built with the phone seen on
        // the first tap and reused on later taps.
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null) {
            if (callPhoneDialogFragment == null) {
                callPhoneDialogFragment = new CallPhoneDialogFragment(orderListContentDataModel.getShopPhone());
            }
            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) {
            return;
        }
        // Copies the loaded order number to the system clipboard, then confirms with a long toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //使用setText方法,即可将内容复制到系统粘贴板
        cm.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.btn_invite_friend)
    void clickinvite_friend() {
        // Both invite buttons behave the same: they only reveal the overlay that already holds the
        // share fragment.
        share();
    }

    @OnClick(R.id.btn_invite_friend2)
    void clickinvite_friend2() {
        share();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_group_buyer_order_detail);
        // Binding must come before initView, which writes to bound views such as titleCenter and
        // rcviewPintuanNum.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        // Created before the request goes out, because setView uses it when the success callback
        // arrives.
        timeUtil = new TimeUtil();
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        groupBuyDetailsKeyID = getIntent().getIntExtra(KEYID_KEY, 0);
        // The result arrives later through the success or fail callback, and both close the dialog
        // shown next.
        groupOrderDetailPresenter.getUnGroupOrderDetail(groupBuyDetailsKeyID);
        // The dialog exists at this point because initView created it above.
        myLoadingDialog_white_bg.showDialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery, detaching stops presenter callbacks, and cancelling
        // the countdown stops further tick updates to the views.
        EventBus.getDefault().unregister(this);
        groupOrderDetailPresenter.detachPresenter();
        timeUtil.cancleCountDown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent firstEvent) {

        // Only this exact message hides the share overlay; any other FirstEvent is ignored here.
        if (firstEvent.getmMsg().equals("DIMISSSHAREPINDANFRAGMENT")) {
            rlayoutShareDialog.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 返回键先关闭分享弹层
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlayoutShareDialog.getVisibility() == View.VISIBLE) {
                rlayoutShareDialog.setVisibility(View.GONE);
                // super is not called in this branch, so the back key closes only the overlay and
                // the activity stays open.
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initView() {

        // Built here because onCreate calls showDialog on it right after the request.
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);

        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Members of the group are listed side by side in one horizontal row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);
    }

    /**
     * Does nothing when the model is null, so a response without content leaves the screen as laid
     * out.
     */
    private void setView(OrderListContentDataModel orderListContentDataModel) {

        if (orderListContentDataModel != null) {
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtShopname.setText(orderListContentDataModel.getShopName());
            // Concatenating with an empty string hands setText text rather than a number.
            txtGoodTotalPrice.setText("" + orderListContentDataModel.getTotalMoney());
            //1 立即购买、2 预售 、3 拼团 、4 活动
            if (orderListContentDataModel.getSaleType() == 1) {
                // A sale type outside 1 to 4 leaves the icon without a background.
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
            }
            Glide.with(this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            // Unit price uses the discount price, formatted by StringUtils.floattostring with 2 as
            // the decimal count and prefixed with the yuan sign.
            txtGoodprice.setText("¥" + StringUtils.floattostring(orderListContentDataModel.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());
            txtLacknumber.setText("拼单中,还差" + orderListContentDataModel.getResidueGroupByUserNum() + "人,");
            // Starts from the remaining time in the response; each tick reaches getTime, which
            // shows the value on the main thread through runOnUiThread, whatever thread the tick
            // comes from.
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

            //成团人数设置到列表第一个用户上
            orderListContentDataModel.getGroupBookingUserInfo()
                    .get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
            // The model's own list is handed to the adapter, so the first member carries the
            // required group size set just above.
            datasList = orderListContentDataModel.getGroupBookingUserInfo();

            pindanUserAdapter.notifyDataChange(datasList);

            mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getStartDatetime());
            // Both the order-time and payment-time rows are filled from getStartDatetime.
            txtPayTime.setText("付款时间: " + orderListContentDataModel.getStartDatetime());

            sharePindanFragment = new SharePindanFragment(orderListContentDataModel);
            // commitAllowingStateLoss lets the add go through even if the callback arrives after
            // the activity's state was saved.
            getSupportFragmentManager().beginTransaction().add(R.id.rlayout_share_dialog, sharePindanFragment).commitAllowingStateLoss();
        }

    }

    /**
     * 分享
     */
    private void share() {
        // Only shows the overlay; before a successful load the container has no fragment in it
        // yet.
        rlayoutShareDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void getUnGroupOrderDetailSuccess(OrderDetailModel orderDetailModel) {

        myLoadingDialog_white_bg.closeDialog();
        // Stored before setView, so the tap handlers can use the order as soon as the screen is
        // filled.
        orderListContentDataModel = orderDetailModel.getContent();
        setView(orderListContentDataModel);
    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {

        myLoadingDialog_white_bg.closeDialog();
        // On failure the model stays null, so later taps that need it do nothing and the countdown
        // never starts.
        ToastUtil.showToast(error);
    }
}
