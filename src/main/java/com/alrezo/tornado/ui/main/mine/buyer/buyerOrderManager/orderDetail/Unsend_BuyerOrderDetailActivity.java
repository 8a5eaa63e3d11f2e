/*
 * Shows a buyer's not-yet-shipped order and offers the actions a buyer can take on it. The order
 * either arrives whole as a serialized OrderDetailModel in the launching intent, or is fetched by
 * key through one of two presenters that getDatas picks from the intent's sale type. Both fetch
 * callbacks store the content in orderListContentDataModel and pass it to setViewData, which fills
 * the views and sets button visibility for the model's own sale type. Click handlers read that
 * shared field and do nothing while it is null. EventBus messages about payment, after-sale
 * requests and refunds trigger a fresh fetch between registration in onCreate and unregistration
 * in onDestroy.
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

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.PindanUserAdapter;
import com.alrezo.tornado.contract.CancleOrderView;
import com.alrezo.tornado.contract.GroupOrderDetailView;
import com.alrezo.tornado.contract.OrderDetailView;
import com.alrezo.tornado.contract.SendMessageView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.presenter.CancleOrderPresenter;
import com.alrezo.tornado.presenter.GroupOrderDetailPresenter;
import com.alrezo.tornado.presenter.OrderDetailPresenter;
import com.alrezo.tornado.presenter.SendMessagePresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.ActivityOrderQRDialogFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.JumpToContactUtil;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.MyLoadingDialog_white_bg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 买家订单详情，未发货
 */
@Deprecated
public class Unsend_BuyerOrderDetailActivity extends BaseDartBarActivity {

    /**
     * Intent extra key for the order key that getDatas sends to the presenters. It is written by
     * the key-based newIntent.
     */
    public static String KEYID_KEY = "KEYID_KEY";
    /**
     * Intent extra key for the sale type read in onCreate. Both newIntent overloads write it, and
     * getDatas uses it to choose a presenter.
     */
    public static String SALETYPE_KEY = "SLAE_TYPE";
    RealtimeBlurView blurView;
    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    LinearLayout rlayoutTitlebar;
    ImageView imageViewCountdownTime;
    TextView textViewCountdownTimeTip;
    LinearLayout linearLayoutCountdownTime;
    TextView textViewCountdownNote;
    RelativeLayout linearLayoutCountdownContainer;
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
    LinearLayout linearLayoutPrice;
    LinearLayout llayoutGood;
    TextView btnApplyTuikuan;
    RelativeLayout rlayoutGood;
    Anticlockwise mChronometer;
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
    TextView txtPaySubscriptionTime;
    TextView txtPayWeikuanTime;
    TextView txtPintuanTime;
    TextView txtPayTime;
    TextView txtBuyAgain;
    TextView txtPushTheDelivery;
    TextView textViewSweep;
    TextView txtPayFinalPayment;

    /**
     * Feeds the horizontal list of group-booking users, filled only in sale-type case 3 of
     * setViewData.
     */
    private PindanUserAdapter pindanUserAdapter;

    /**
     * Order key from the intent, or -1 when the extra is absent. The model-based newIntent never
     * writes it, so such launches see -1 here.
     */
    private int keyID;

    /**
     * Sale type from the intent, or -1 when absent. getDatas uses it to pick a presenter, while
     * setViewData switches on the model's own getSaleType instead.
     */
    private int mSaleType;

    /**
     * Created on the first contact-seller click and reused after that.
     */
    private JumpToContactUtil jumpToContactUtil;

    private CancleOrderPresenter cancleOrderPresenter;
    private GroupOrderDetailPresenter groupOrderDetailPresenter;
    private OrderDetailPresenter orderDetailPresenter;

    /**
     * Shown while a send-message request is pending; the cancel and send callbacks close it.
     */
    private MyLoadingDialog myLoadingDialog;
    /**
     * Shown by getDatas while order details load; both detail presenters close it in success and
     * failure.
     */
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    private SendMessagePresenter sendMessagePresenter;

    /**
     * Key for the serialized OrderDetailModel; only the model-based newIntent puts it.
     */
    private static final String EXTRA_MODEL = "extra_model";
    /**
     * The order currently displayed, shared by setViewData and every click handler. It is null
     * until extras or a fetch supply it.
     */
    private OrderListContentDataModel orderListContentDataModel;

    /**
     * Replaced by the model's group-booking user list in case 3 of setViewData.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    /**
     * Inflates and binds the views, registers for events, builds the four presenters with
     * callbacks, then shows either the model passed in the intent or one fetched by key. The
     * presenters must exist before the final step, because getDatas calls one of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initViews, whose findViewById calls need the inflated layout.
        setContentView(R.layout.activity_unsend_buyer_order_detail);

        initViews();

        // Needed for the @Subscribe method event to receive FirstEvent posts; it is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);

        // The user list scrolls horizontally, so each group member is laid out side by side.
        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        // Callbacks for the urge-shipping message sent by clickpush_the_delivery. Both outcomes
        // close the loading dialog that the click opened; success shows a fixed toast, and failure
        // shows the error text.
        sendMessagePresenter = new SendMessagePresenter(new SendMessageView() {
            @Override
            public void sendMessageSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("已催商家发货");
            }

            @Override
            public void sendMessageFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Both values fall back to -1 when the extra is missing.
        mSaleType = getIntent().getIntExtra(SALETYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        // A passed model must be an OrderDetailModel, and only its content is kept. A model given
        // here makes the fetch at the end of onCreate unnecessary.
        if (getIntent().getSerializableExtra(EXTRA_MODEL) != null) {
            orderListContentDataModel = ((OrderDetailModel) getIntent().getSerializableExtra(EXTRA_MODEL)).getContent();
        }

        // On a successful cancel, the user is sent through JumpToOrderDetailUtil with 99 as the
        // first argument and this screen's sale type and key. Failure closes the dialog and shows
        // the error.
        cancleOrderPresenter = new CancleOrderPresenter(new CancleOrderView() {
            @Override
            public void cancleOrderSuccess(BaseModel model) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("订单取消成功");

                JumpToOrderDetailUtil jumpToOrderDetailUtil = new JumpToOrderDetailUtil(Unsend_BuyerOrderDetailActivity.this);
                jumpToOrderDetailUtil.JumpToBuyerOD(99, mSaleType, keyID);
            }

            @Override
            public void cancleOrderFail(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Callback for group orders (sale type 3); it handles results the same way as the plain
        // order-detail callback below.
        groupOrderDetailPresenter = new GroupOrderDetailPresenter(new GroupOrderDetailView() {
            @Override
            public void getUnGroupOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();

                orderListContentDataModel = model.getContent();

                setViewData(orderListContentDataModel);
            }

            @Override
            public void getUnGroupOrderDetailFail(String error) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // Callback for every other sale type. Success replaces the shared model and redraws the
        // views.
        orderDetailPresenter = new OrderDetailPresenter(new OrderDetailView() {
            @Override
            public void getOrderDetailSuccess(OrderDetailModel model) {
                myLoadingDialog_white_bg.closeDialog();

                orderListContentDataModel = model.getContent();

                setViewData(orderListContentDataModel);
            }

            @Override
            public void getOrderDetailFail(String error) {
                myLoadingDialog_white_bg.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        // A model from the intent is shown at once with no request. Otherwise getDatas loads it by
        // keyID.
        if (orderListContentDataModel != null) {
            setViewData(orderListContentDataModel);
        } else {
            getDatas();
        }
    }

    void clickback() {
        finish();
    }

    /**
     * Unregisters from EventBus and detaches each of the four presenters created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

        cancleOrderPresenter.detachPresenter();
        groupOrderDetailPresenter.detachPresenter();
        orderDetailPresenter.detachPresenter();
        sendMessagePresenter.detachPresenter();
    }

    /**
     * Opens the shop page for the order's merchant ID.
     */
    void clickshopname() {
        if (orderListContentDataModel != null) {
            ShopDetailsActivity2.intentThere(this, orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Opens the commodity page for the ordered goods, with 0 as the third argument.
     */
    void clickgood() {
        if (orderListContentDataModel != null) {
            startActivity(CommodityDetailsMergeActivity.newIntent(Unsend_BuyerOrderDetailActivity.this, orderListContentDataModel.getGoodsID(), 0));
        }
    }

    /**
     * When an after-sale case already exists (IsAfterMake 1), this opens its detail screen by
     * state and order number. Otherwise it opens the application screen with the whole order
     * model.
     */
    void clickapply_tuikuan() {
        if (orderListContentDataModel != null) {
            if (orderListContentDataModel.getIsAfterMake() == 1) {
                jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(), orderListContentDataModel.getOrderNo());
            } else {
                AllpyCSActivity.intentThere(Unsend_BuyerOrderDetailActivity.this, orderListContentDataModel);
            }

        }
    }

    void click_pindan_detail() {

    }

    /**
     * The helper is created on the first use and then kept in the field for later clicks.
     */
    void clickcontact_seller() {
        if (orderListContentDataModel != null) {
            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }

            jumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel);
        }
    }

    /**
     * Asks for confirmation before dialing. ACTION_DIAL opens the dialer with the shop number
     * filled in and leaves the call to the user. Nothing happens when the shop phone is null.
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
                            // The listener reads the field when the button is pressed, so it uses
                            // the model current at that moment.
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderListContentDataModel.getShopPhone()));
                            dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(dialIntent);
                        }
                    })
                    .show();
        }
    }

    /**
     * Puts the order number on the system clipboard and confirms this with a long toast.
     */
    void clickcopy_orderno() {
        if (orderListContentDataModel == null) {
            return;
        }
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        systemService.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(Unsend_BuyerOrderDetailActivity.this, "已复制", Toast.LENGTH_LONG).show();
    }

    void clickpay_final_payment() {

    }

    /**
     * Sends the merchant user a message carrying the goods ID, name, image, order key, order
     * number and sale type. The dialog opens after the request is fired, and
     * sendMessagePresenter's callbacks close it.
     */
    void clickpush_the_delivery() {
        if (orderListContentDataModel != null) {
            sendMessagePresenter.sendMessage("1",
                    orderListContentDataModel.getMerchantUserID(),
                    null,
                    1,
                    null,
                    orderListContentDataModel.getGoodsID(),
                    orderListContentDataModel.getGoodsName(),
                    orderListContentDataModel.getGoodsImg(),
                    orderListContentDataModel.getKeyID() + "",
                    orderListContentDataModel.getOrderNo(),
                    null,
                    null,
                    orderListContentDataModel.getSaleType(),
                    0);

            myLoadingDialog.showDialog();
        }
    }

    /**
     * Same destination as clickgood: the commodity page for this order's goods.
     */
    void clickbuy_again() {
        if (orderListContentDataModel != null) {
            startActivity(CommodityDetailsMergeActivity.newIntent(Unsend_BuyerOrderDetailActivity.this, orderListContentDataModel.getGoodsID(), 0));
        }
    }

    /**
     * Builds an intent that makes the screen fetch the order by key; orderType is stored as the
     * sale type that picks the presenter.
     */
    public static Intent newIntent(Context context, int orderType, int keyID) {

        Intent intent = new Intent(context, Unsend_BuyerOrderDetailActivity.class);
        intent.putExtra(SALETYPE_KEY, orderType);
        intent.putExtra(KEYID_KEY, keyID);
        return intent;
    }

    public static void intent(Context context, int orderType, int keyID) {
        context.startActivity(newIntent(context, orderType, keyID));
    }

    /**
     * Builds an intent carrying a loaded model, so no fetch happens on open. No key is stored, so
     * keyID reads -1 on the new screen.
     */
    public static Intent newIntent(Context context, int saleType, OrderDetailModel model) {
        Intent intent = new Intent(context, Unsend_BuyerOrderDetailActivity.class);
        intent.putExtra(SALETYPE_KEY, saleType);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    public static void intent(Context context, int saleType, OrderDetailModel model) {
        context.startActivity(newIntent(context, saleType, model));
    }

    /**
     * Receives EventBus posts. Any of the three listed message strings reloads the order, so the
     * screen reflects payments or after-sale changes made on other screens.
     */
    @Subscribe
    public void event(FirstEvent event) {
        if (event.getMsg().equals("PAY_SUCCESS_ACTION") ||
                event.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT") ||
                event.getMsg().equals("REFRESH_JINTUIKUAN")) {

            getDatas();
        }
    }

    /**
     * Sale type 3 uses the group-order endpoint, and every other value, including -1, uses the
     * plain one. Both show the white loading dialog, which the matching callback closes.
     */
    private void getDatas() {
        // sale type 3 is a group order
        if (mSaleType == 3) {
            myLoadingDialog_white_bg.showDialog();
            groupOrderDetailPresenter.getBuyerUnGroupOrderDetail(keyID);
        } else {
            myLoadingDialog_white_bg.showDialog();
            orderDetailPresenter.getOrderDetail(keyID);
        }
    }

    /**
     * Fills every view from the model. The shared label and total are set first, the sale-type
     * switch then overrides them, and the after-sale button is decided last. The method can run
     * again after an event reload, and a view that a branch does not touch keeps whatever state
     * the layout or an earlier call left on it.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {
        if (orderListContentDataModel != null) {
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());

            txtAddress.setText(orderListContentDataModel.getReceiveAddress());

            txtShopname.setText(orderListContentDataModel.getShopName());

            // The shown total is goods money plus merged freight; for example, 100 and 10 display
            // as the sum 110.
            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice()));

            textViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");

            textViewPriceTip.setText("实付");

            // Visibility of the after-sale button while after-sale is allowed; only an activity
            // order's consume-time rule below changes it.
            int activityRefundVisibility = View.VISIBLE;
            // Handles sale types 1 to 4. Any other value skips all type-specific views and leaves
            // the defaults set above.
            switch (orderListContentDataModel.getSaleType()) {
                case 1:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                    txtPayTime.setVisibility(View.VISIBLE);
                    txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : "付款时间: " + orderListContentDataModel.getPayDatetime());
                    textViewPriceTip.setText("实付");

                    break;
                case 2:
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);

                    // Both payment-time rows start hidden, and each branch below shows the ones
                    // that apply.
                    txtPayWeikuanTime.setVisibility(View.GONE);
                    txtPaySubscriptionTime.setVisibility(View.GONE);

                    if (orderListContentDataModel.getIsPayWeiKuan() == 0) {// 未付尾款

                        txtPushTheDelivery.setVisibility(View.GONE);
                        txtBuyAgain.setVisibility(View.GONE);
                        //支付尾款
                        txtPayFinalPayment.setVisibility(View.VISIBLE);

                        txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                        txtPaySubscriptionTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDepositDatetime()) ? "" : "付订金时间: " + orderListContentDataModel.getPayDepositDatetime());

                        linearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);

                        textViewPriceTip.setText("尾款");


                        // YuShouYuFuKuan is used as a deposit percentage. With TotalMoney 200 and
                        // 30, the deposit is 200*30/100 = 60, so the balance shown here is 200 -
                        // 60 = 140, and freight is labeled as already paid.
                        txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() - orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100.0, 2));

                        textViewFreight.setText("（已付运费 ¥" + StringUtils.doubleToString(orderListContentDataModel.getMergeFreightPrice()) + "）");

                        // Before the balance is paid, the first breakdown value is the full goods
                        // total (200) and the second is the deposit (60). The tags stay as the
                        // layout defines them.
                        textViewPreSalePrice1.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney(), 2));

                        textViewPreSalePrice2.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100.0, 2));

                        // A full payment overrides the unpaid-balance view. The pay-balance button
                        // and the breakdown are hidden, the full-payment time is shown, and the
                        // total goes back to goods plus freight.
                        if (orderListContentDataModel.getPayInFullState() == 1) {
                            txtPayFinalPayment.setVisibility(View.GONE);

                            txtPaySubscriptionTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : "付全款时间: " + orderListContentDataModel.getPayDatetime());

                            textViewPriceTip.setText("实付");

                            txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice(), 2));

                            linearLayoutPreSalePriceInfo.setVisibility(View.GONE);
                        }
                    } else if (orderListContentDataModel.getIsPayWeiKuan() == 1) {//已付尾款
                        txtPushTheDelivery.setVisibility(View.VISIBLE);
                        //支付尾款
                        txtPayFinalPayment.setVisibility(View.GONE);

                        txtPaySubscriptionTime.setVisibility(View.VISIBLE);
                        txtPaySubscriptionTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDepositDatetime()) ? "" : "付订金时间: " + orderListContentDataModel.getPayDepositDatetime());

                        txtPayWeikuanTime.setVisibility(View.VISIBLE);
                        txtPayWeikuanTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTailDatetime()) ? "" : "付尾款时间: " + orderListContentDataModel.getPayTailDatetime());

                        textViewPriceTip.setText("全款");

                        txtGoodTotalPrice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() + orderListContentDataModel.getMergeFreightPrice(), 2));

                        // The deposit and balance breakdown appears only when the deposit is below
                        // 100 percent. With 200 at 30 percent, it reads 60 then 140; at 100
                        // percent the balance would be 0, so no breakdown is shown.
                        if (orderListContentDataModel.getYuShouYuFuKuan() < 100) {
                            linearLayoutPreSalePriceInfo.setVisibility(View.VISIBLE);

                            textViewPreSalePrice1Tag.setText("订金:");
                            textViewPreSalePrice1.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100.0, 2));
                            textViewPreSalePrice2Tag.setText("尾款:");
                            textViewPreSalePrice2.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getTotalMoney() - orderListContentDataModel.getTotalMoney() * orderListContentDataModel.getYuShouYuFuKuan() / 100.0, 2));

                        }


                    }

                    // Presale orders show the countdown block. Its wording depends on whether the
                    // balance or the full amount has been paid.
                    linearLayoutCountdownContainer.setVisibility(View.VISIBLE);
                    if (orderListContentDataModel.getIsPayWeiKuan() == 1 || orderListContentDataModel.getPayInFullState() == 1) {
                        textViewCountdownTimeTip.setText("等待发货");
                        textViewCountdownNote.setText("卖家将在发货日期后开始发货");

                        txtBuyAgain.setVisibility(View.VISIBLE);
                    } else {
                        textViewCountdownTimeTip.setText("等待支付尾款");
                        textViewCountdownNote.setText("请在发货日期前支付尾款");
                    }

                    // The delivery time is an epoch-millisecond deadline, so this gives the
                    // milliseconds left. For example, a deadline 90,000 ms ahead gives 90000, and
                    // 90 seconds go to the countdown below.
                    long remainingTime = orderListContentDataModel.getDeliveryRemainingTime() - System.currentTimeMillis();
                    // The deadline has passed, so the countdown is stopped and hidden. A paid
                    // order can now urge shipping, while an unpaid one is reported as void and
                    // loses the urge button.
                    if (remainingTime <= 0) {
                        mChronometer.invalidate();
                        mChronometer.stop();
                        mChronometer.setVisibility(View.GONE);
                        linearLayoutCountdownTime.setVisibility(View.GONE);

                        if (orderListContentDataModel.getIsPayWeiKuan() == 1 || orderListContentDataModel.getPayInFullState() == 1) {
                            textViewCountdownTimeTip.setText("等待发货");
                            textViewCountdownNote.setText("卖家开始发货，如有延时请及时联系卖家");

                            txtPushTheDelivery.setVisibility(View.VISIBLE);
                        } else {
                            textViewCountdownNote.setText("未付尾款，订单失效");
                            linearLayoutCountdownTime.setVisibility(View.GONE);

                            txtPushTheDelivery.setVisibility(View.GONE);
                        }
                    } else {
                        // While time remains, urging is hidden. The listener repeats the
                        // passed-deadline handling above when the countdown reaches zero, reading
                        // the model given to this call.
                        txtPushTheDelivery.setVisibility(View.GONE);
                        mChronometer.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                            @Override
                            public void onTimeComplete() {
                                mChronometer.setVisibility(View.GONE);
                                mChronometer.stop();

                                if (orderListContentDataModel.getIsPayWeiKuan() == 1 || orderListContentDataModel.getPayInFullState() == 1) {
                                    textViewCountdownTimeTip.setText("等待发货");
                                    textViewCountdownNote.setText("卖家开始发货，如有延时请及时联系卖家");
                                    txtPushTheDelivery.setVisibility(View.VISIBLE);
                                } else {
                                    textViewCountdownNote.setText("未付尾款，订单失效");
                                    linearLayoutCountdownTime.setVisibility(View.GONE);
                                    txtPushTheDelivery.setVisibility(View.GONE);
                                }
                            }
                        });

                        // Integer division drops partial seconds, so 1999 ms left starts the
                        // countdown at 1 second.
                        mChronometer.initTime(remainingTime / 1000);
                        mChronometer.onResume();
                        mChronometer.invalidate();
                    }
                    break;
                case 3:
                    // Group orders show the group-status block and the member list.
                    llayoutPindanStatue.setVisibility(View.VISIBLE);
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);

                    // The group size is stored on the first member entry before the list reaches
                    // the adapter. This requires the model's member list to have at least one
                    // entry.
                    orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                    datasList = orderListContentDataModel.getGroupBookingUserInfo();
                    pindanUserAdapter.notifyDataChange(datasList);
                    textViewPriceTip.setText("实付");
                    txtPintuanTime.setVisibility(View.VISIBLE);
                    txtPintuanTime.setText(TextUtils.isEmpty(orderListContentDataModel.getGroupTime()) ? "" : "成团时间: " + orderListContentDataModel.getGroupTime());
                    txtPayTime.setVisibility(View.VISIBLE);
                    txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : "付款时间: " + orderListContentDataModel.getPayDatetime());
                    break;
                case 4:
                    // Activity orders show a scan button only when SweepGoodsTag is 1, and they
                    // may restrict after-sale through the consume-time rule below.
                    iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                    txtPayTime.setVisibility(View.VISIBLE);
                    txtPayTime.setText(TextUtils.isEmpty(orderListContentDataModel.getPayDatetime()) ? "" : "付款时间: " + orderListContentDataModel.getPayDatetime());
                    textViewPriceTip.setText("实付");
                    if (orderListContentDataModel.getSweepGoodsTag() == 1) {
                        textViewSweep.setVisibility(View.VISIBLE);
                        textViewSweep.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // commitAllowingStateLoss lets the dialog be added even after the
                                // activity's state has been saved, where commit would throw.
                                ActivityOrderQRDialogFragment dialog =
                                        ActivityOrderQRDialogFragment.newInstance(orderListContentDataModel);
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.add(dialog, "ActivityOrderQRDialogFragment");
                                ft.commitAllowingStateLoss();
                            }
                        });
                    }
                    // The consume time must match yyyy-MM-dd HH:mm:ss. A parse failure is caught
                    // and printed, and the button's visibility is left unchanged. The result is
                    // applied below, once after-sale is allowed (IsSureAftermarket 1).
                    if (!TextUtils.isEmpty(orderListContentDataModel.getActivityConsumeTime())) {
                        try {
                            if (DateUtils.stringToDate(orderListContentDataModel.getActivityConsumeTime(),
                                    "yyyy-MM-dd HH:mm:ss").before(new Date())) {
                                // Once the consume time has passed, after-sale stays available
                                // only when CanRetreat is 1. Before that time it stays available.
                                if (orderListContentDataModel.getCanRetreat() == 1) {
                                    activityRefundVisibility = View.VISIBLE;
                                } else {
                                    activityRefundVisibility = View.GONE;
                                }
                            } else {
                                activityRefundVisibility = View.VISIBLE;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
            // Fields common to all sale types are filled after the switch.
            textViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

            // Glide loads the specification image into the goods picture asynchronously.
            Glide.with(this).load(orderListContentDataModel.getSpecificationImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());

            // Unit price uses the discount price to two decimals, followed by the quantity as "x"
            // and a count.
            txtGoodprice.setText("¥" + StringUtils.doubleToString(orderListContentDataModel.getDiscountPrice(), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

            // The after-sale button's visibility is decided from here on, after the sale type
            // switch; an activity order's consume-time rule then decides it while after-sale is
            // allowed.
            btnApplyTuikuan.setVisibility(View.GONE);
            // IsSureAftermarket 0 shows the button only for an existing after-sale case, labeled
            // with its state, and hides urging. Value 1 uses the visibility worked out in the
            // switch, which stays VISIBLE outside activity orders. Value 2 and any unlisted value
            // leave it hidden.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                btnApplyTuikuan.setVisibility(View.GONE);
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnApplyTuikuan.setVisibility(View.VISIBLE);
                    btnApplyTuikuan.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                    txtPushTheDelivery.setVisibility(View.GONE);
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
                btnApplyTuikuan.setVisibility(activityRefundVisibility);
            } else if (orderListContentDataModel.getIsSureAftermarket() == 2) {
                btnApplyTuikuan.setVisibility(View.GONE);
            }


            // With an after-sale case in place, urging shipping stays as set above only for states
            // 6, 12, 21 and 66; every other state hides it.
            if (orderListContentDataModel.getIsAfterMake() == 1) {
                if (orderListContentDataModel.getShouHouState() == 6
                        || orderListContentDataModel.getShouHouState() == 12
                        || orderListContentDataModel.getShouHouState() == 21
                        || orderListContentDataModel.getShouHouState() == 66) {

                } else {
                    txtPushTheDelivery.setVisibility(View.GONE);
                }
            }

            // An empty value gives a blank line instead of a bare label.
            txtOrderno.setText(TextUtils.isEmpty(orderListContentDataModel.getOrderNo()) ? "" : "订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText(TextUtils.isEmpty(orderListContentDataModel.getPayTypeName()) ? "" : "支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText(TextUtils.isEmpty(orderListContentDataModel.getCreatetime()) ? "" : "下单时间: " + orderListContentDataModel.getCreatetime());

            // The message row is shown and filled only when the buyer left a message; otherwise
            // the row keeps its current visibility.
            if (!TextUtils.isEmpty(orderListContentDataModel.getUserLiuYan())) {
                llayoutBuyerLiuyan.setVisibility(View.VISIBLE);
                txtBuyerLiuyan.setText(orderListContentDataModel.getUserLiuYan());
            }
        }
    }

    /**
     * Binds every view field by ID and then wires the click handlers. It must run after
     * setContentView and before onCreate touches any view field.
     */
    private void initViews() {
        blurView = (RealtimeBlurView) findViewById(R.id.blur_view);
        titleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        imgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        rlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);
        blurView = (RealtimeBlurView) findViewById(R.id.blur_view);
        imageViewCountdownTime = (ImageView) findViewById(R.id.image_view_countdown_time);
        textViewCountdownTimeTip = (TextView) findViewById(R.id.text_view_countdown_time_tip);
        linearLayoutCountdownTime = (LinearLayout) findViewById(R.id.linear_layout_countdown_time);
        textViewCountdownNote = (TextView) findViewById(R.id.text_view_countdown_note);
        mChronometer = (Anticlockwise) findViewById(R.id.chronometer);
        linearLayoutCountdownContainer = (RelativeLayout) findViewById(R.id.linear_layout_countdown_container);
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
        linearLayoutPrice = (LinearLayout) findViewById(R.id.linear_layout_price);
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
        txtPaySubscriptionTime = (TextView) findViewById(R.id.txt_pay_subscription_time);
        txtPayWeikuanTime = (TextView) findViewById(R.id.txt_pay_weikuan_time);
        txtPintuanTime = (TextView) findViewById(R.id.txt_pintuan_time);
        txtPayTime = (TextView) findViewById(R.id.txt_pay_time);
        txtBuyAgain = (TextView) findViewById(R.id.txt_buy_again);
        txtPushTheDelivery = (TextView) findViewById(R.id.txt_push_the_delivery);
        textViewSweep = (TextView) findViewById(R.id.text_view_sweep);
        txtPayFinalPayment = (TextView) findViewById(R.id.txt_pay_final_payment);
        // Each listener forwards to its handler, and the handlers read orderListContentDataModel
        // when clicked, so taps before data arrives do nothing.
        titleBack.setOnClickListener(view -> clickback());
        llayoutShopname.setOnClickListener(view -> clickshopname());
        llayoutGood.setOnClickListener(view -> clickgood());
        btnApplyTuikuan.setOnClickListener(view -> clickapply_tuikuan());
        btnPindanDetail.setOnClickListener(view -> click_pindan_detail());
        llayoutContactSeller.setOnClickListener(view -> clickcontact_seller());
        llayoutCallPhone.setOnClickListener(view -> clickcall_phone());
        txtCopyOrderno.setOnClickListener(view -> clickcopy_orderno());
        txtPushTheDelivery.setOnClickListener(view -> clickpush_the_delivery());
        txtBuyAgain.setOnClickListener(view -> clickbuy_again());
        txtPayFinalPayment.setOnClickListener(view -> clickpay_final_payment());
    }
}
