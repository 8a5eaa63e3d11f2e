/*
 * Shows the detail screen of one buyer order that is either awaiting evaluation or finished,
 * chosen by a boolean extra read in onCreate. The static intent() launcher stores sale type, key
 * id and that flag; onCreate reads them, builds four presenters and calls getDatas, which asks the
 * group-buy presenter when the sale type is 3 and the ordinary order presenter otherwise. Either
 * success callback stores the order in orderListContentDataModel and calls setViewData, which
 * fills the views and starts a logistics lookup. Most click handlers and the "more" popup read
 * that shared model and do nothing while it is still null. EventBus messages for a submitted
 * after-sale request or evaluation reload the order, and a successful delete posts a refresh event
 * and closes the screen.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.alrezo.adapter.PindanUserAdapter;
import com.alrezo.contract.DelOrderView;
import com.alrezo.contract.GroupOrderDetailView;
import com.alrezo.contract.OrderDetailView;
import com.alrezo.contract.WuliuView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.model.bean.wuliu.WuliuModel;
import com.alrezo.presenter.DelOrderPresenter;
import com.alrezo.presenter.GroupOrderDetailPresenter;
import com.alrezo.presenter.OrderDetailPresenter;
import com.alrezo.presenter.WuliuViewPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsActivity2;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.EvaluateActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.EvaluateAgainActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.LookLogisticsActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.apply_shouhou.AllpyCSActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.pindan_detail.PindanDetailActivity;
import com.alrezo.utils.JumpToContactUtil;
import com.alrezo.utils.JumpToShouhouDetailUtil;
import com.alrezo.utils.OrderStateStringUtil;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.MyLoadingDialog_white_bg;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待评价详情和已完成详情
 */

public class UnevaluateAndFinish_BuyerOrderDetailActivity extends BaseActivity implements WuliuView, DelOrderView, GroupOrderDetailView, OrderDetailView {

    /**
     * Extra keys written by intent() and read back in onCreate; if the two sides disagree,
     * onCreate falls back to the defaults false and -1.
     */
    private static String ISFINISH_KEY = "ISFINISH_KEY";
    private static String ORDERTYPE_KEY = "ORDERTYPE_KEY";
    private static String KEYID_KEY = "KEYID_KEY";

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.txt_name_phone)
    TextView txtNamePhone;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_shopname)
    TextView txtShopname;
    @BindView(R.id.iview_saletype)
    ImageView iviewSaletype;
    @BindView(R.id.llayout_shopname)
    LinearLayout llayoutShopname;
    @BindView(R.id.iview_good)
    ImageView iviewGood;
    @BindView(R.id.txt_goodname)
    TextView txtGoodname;
    @BindView(R.id.txt_goodprice)
    TextView txtGoodprice;
    @BindView(R.id.txt_guige)
    TextView txtGuige;
    @BindView(R.id.txt_good_num)
    TextView txtGoodNum;
    @BindView(R.id.txt_good_total_price)
    TextView txtGoodTotalPrice;
    @BindView(R.id.llayout_good)
    LinearLayout llayoutGood;
    @BindView(R.id.txt_orderno)
    TextView txtOrderno;
    @BindView(R.id.txt_copy_orderno)
    TextView txtCopyOrderno;
    @BindView(R.id.txt_paytype)
    TextView txtPaytype;
    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;
    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.txt_make_a_bargain_time)
    TextView txtMakeABargainTime;
    @BindView(R.id.txt_wuliu_no)
    TextView txtWuliuNo;
    @BindView(R.id.txt_wuliu_type)
    TextView txtWuliuType;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_more)
    TextView txtMore;
    @BindView(R.id.txt_wuliu)
    TextView txtWuliu;
    @BindView(R.id.txt_wuliu_time)
    TextView txtWuliuTime;
    @BindView(R.id.rlayout_wuliu)
    RelativeLayout rlayoutWuliu;
    @BindView(R.id.llayout_contact_seller)
    LinearLayout llayoutContactSeller;
    @BindView(R.id.llayout_call_phone)
    LinearLayout llayoutCallPhone;
    @BindView(R.id.txt_to_evaluate)
    TextView txtToEvaluate;
    @BindView(R.id.txt_buy_agin)
    TextView txtBuyAgin;
    @BindView(R.id.btn_apply_tuikuan)
    Button btnApplyTuikuan;
    @BindView(R.id.txt_complete_state)
    TextView txtCompleteState;
    @BindView(R.id.llayout_pindan_statue)
    LinearLayout llayoutPindanStatue;
    @BindView(R.id.txt_pintuan_time)
    TextView txtPintuanTime;
    @BindView(R.id.rcview_pintuan_num)
    RecyclerView rcviewPintuanNum;
    @BindView(R.id.btn_pindan_detail)
    Button btnPindanDetail;
    @BindView(R.id.text_view_specification_info)
    TextView mTextViewSpecificationInfo;


    /**
     * Created in onCreate; answers through getOrderDetailSuccess or getOrderDetailFail on this
     * activity.
     */
    private OrderDetailPresenter orderDetailPresenter;

    private WuliuViewPresenter wuliuViewPresenter;
    private DelOrderPresenter delOrderPresenter;
    private ChoiceMenuWordPopup choiceMenuWordPopup_more;
    private MyLoadingDialog myLoadingDialog;
    private MyLoadingDialog_white_bg myLoadingDialog_white_bg;

    /**
     * The loaded order, null until a detail request succeeds and replaced on every reload;
     * handlers, the popup listener and the delete call all read it.
     */
    private OrderListContentDataModel orderListContentDataModel;

    /**
     * Sale type from the launch extra, -1 when absent; only getDatas uses it to pick a presenter,
     * while setViewData branches on the model's own sale type.
     */
    private int saleType;

    private GroupOrderDetailPresenter groupOrderDetailPresenter;

    /**
     * Chooses between the finished and awaiting-evaluation rules in setViewData, the code passed
     * to the contact screen and the type passed to the group-buy detail screen.
     */
    private boolean isFinish;


    private PindanUserAdapter pindanUserAdapter;

    /**
     * Order key from the launch extra, -1 when absent, passed unchanged to both detail presenters.
     */
    private int keyID;

    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    /**
     * Created on the first contact tap and reused afterwards.
     */
    private JumpToContactUtil jumpToContactUtil;

    /**
     * Built once, on the first call tap, with the shop phone of the model loaded at that moment,
     * then reused for later taps.
     */
    private CallPhoneDialogFragment callPhoneDialogFragment;


    @OnClick(R.id.title_back)
    void clickback() {
        finish();
    }

    /**
     * Opens the logistics screen with the delivery type name, type, waybill number and order
     * number of the loaded order.
     */
    @OnClick(R.id.rlayout_wuliu)
    void clickwuliu() {
        if (orderListContentDataModel != null) {
            LookLogisticsActivity.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
        }
    }

    @OnClick(R.id.llayout_shopname)
    void clickshopname() {
        if (orderListContentDataModel != null) {
            ShopDetailsActivity2.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this, orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Opens the group-buy detail screen with TYPE_FINISH when the order is finished and
     * TYPE_UNEVALUATE otherwise, passing the current model.
     */
    @OnClick(R.id.btn_pindan_detail)
    void click_pindan_detail() {
        if (!isFinish) {
            PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_UNEVALUATE, orderListContentDataModel);
        } else if (isFinish) {
            PindanDetailActivity.intentThere(this, PindanDetailActivity.TYPE_FINISH, orderListContentDataModel);
        }
    }

    @OnClick(R.id.llayout_good)
    void clickgood() {
        if (orderListContentDataModel != null) {
            CommodityDetailsActivity2.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this, orderListContentDataModel.getGoodsID(), orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Routes on the after-sale flag: 0 with an after-sale record (isAfterMake 1) opens that record
     * by state and order number, 1 opens the new after-sale application screen, and any other
     * value such as 2 does nothing. These are the same branches setViewData uses to show or hide
     * this button.
     */
    @OnClick(R.id.btn_apply_tuikuan)
    void clickapply_tuikuan() {

        if (orderListContentDataModel != null) {
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    jumpToShouhouDetailUtil.JumpToBuyerSHD(orderListContentDataModel.getShouHouState(), orderListContentDataModel.getOrderNo());
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
                AllpyCSActivity.intentThere(this, orderListContentDataModel);
            }

        }

    }

    /**
     * Passes 99 for a finished order and 3 otherwise as the third argument to the contact helper.
     */
    @OnClick(R.id.llayout_contact_seller)
    void clickcontact_seller() {
        if (orderListContentDataModel != null) {

            if (jumpToContactUtil == null) {
                jumpToContactUtil = new JumpToContactUtil();
            }

            if (isFinish) {
                jumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel, 99);
            } else {
                jumpToContactUtil.buyerOrderJumpToContact(this, orderListContentDataModel, 3);
            }
        }
    }

    /**
     * Needs a loaded order with a non-null shop phone; otherwise the tap is ignored.
     */
    @OnClick(R.id.llayout_call_phone)
    void clickcall_phone() {
        if (orderListContentDataModel != null && orderListContentDataModel.getShopPhone() != null) {
            if (callPhoneDialogFragment == null) {
                callPhoneDialogFragment = new CallPhoneDialogFragment(orderListContentDataModel.getShopPhone());
            }

            callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
        }
    }

    @OnClick(R.id.txt_copy_orderno)
    void clickcopy_orderno() {
        // Like the other handlers this one does nothing until the order has loaded.
        if (orderListContentDataModel == null) {
            return;
        }
        // Puts the order number on the system clipboard and confirms with a long toast reading
        // "copied".
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(orderListContentDataModel.getOrderNo());
        Toast.makeText(this, "已复制", Toast.LENGTH_LONG).show();
    }

    /**
     * The list is cleared before the null check, so the size test below always passes and the menu
     * is rebuilt on each tap. With logistics available the menu holds "view logistics" then
     * "delete order" and is raised 105dp above the button; otherwise it holds only "delete order"
     * and is raised 60dp. onItemClickListener1 relies on this item order.
     */
    @OnClick(R.id.txt_more)
    void clickmore() {
        moreList.clear();
        if (orderListContentDataModel == null) {
            return;
        }
        if (moreList.size() == 0) {
            if (orderListContentDataModel.isSeeLogistics()) {
                moreList.add("查看物流");
                moreList.add("删除订单");
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(UnevaluateAndFinish_BuyerOrderDetailActivity.this, onItemClickListener1, moreList, txtMore.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(txtMore, 0, -ScreenUtils.dip2px(UnevaluateAndFinish_BuyerOrderDetailActivity.this, 105));
            } else {
                moreList.add("删除订单");
                choiceMenuWordPopup_more = new ChoiceMenuWordPopup(UnevaluateAndFinish_BuyerOrderDetailActivity.this, onItemClickListener1, moreList, txtMore.getWidth());
                choiceMenuWordPopup_more.showAsDropDown(txtMore, 0, -ScreenUtils.dip2px(UnevaluateAndFinish_BuyerOrderDetailActivity.this, 60));
            }
        }
    }

    /**
     * Buy again opens the same product screen as tapping the goods row.
     */
    @OnClick(R.id.txt_buy_agin)
    void clicktbuy_agin() {
        if (orderListContentDataModel != null) {
            CommodityDetailsActivity2.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this, orderListContentDataModel.getGoodsID(), orderListContentDataModel.getMerchantID());
        }
    }

    /**
     * Completion state 91 opens the first evaluation screen with argument 1, state 90 opens the
     * follow-up evaluation screen, and any other state does nothing; setViewData labels the button
     * with the same two codes.
     */
    @OnClick(R.id.txt_to_evaluate)
    void clickto_evaluate() {
        if (orderListContentDataModel != null) {
            if (orderListContentDataModel.getCompleteState() == 91) {
                EvaluateActivity.intentThere(this, orderListContentDataModel, 1);
            }else if (orderListContentDataModel.getCompleteState() == 90) {
                EvaluateAgainActivity.intentThere(this, orderListContentDataModel);
            }
        }
    }

    /**
     * Launcher for this screen: a saleType of 3 makes getDatas use the group-buy request, and
     * keyID is the order key sent to the presenters.
     */
    public static void intent(Context context, int saleType, int keyID, boolean isFinish) {
        Intent intent = new Intent(context, UnevaluateAndFinish_BuyerOrderDetailActivity.class);
        intent.putExtra(ORDERTYPE_KEY, saleType);
        intent.putExtra(KEYID_KEY, keyID);
        intent.putExtra(ISFINISH_KEY, isFinish);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which writes to the bound title views;
        // initView must create the loading dialogs before getDatas shows one, and the extras and
        // presenters must be in place before getDatas runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unevaluate_buyer_order_detail);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the reload events below reach this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        initView();
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(this);

        isFinish = getIntent().getBooleanExtra(ISFINISH_KEY, false);

        pindanUserAdapter = new PindanUserAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The group-buy member list scrolls horizontally.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcviewPintuanNum.setLayoutManager(linearLayoutManager);
        rcviewPintuanNum.setAdapter(pindanUserAdapter);

        saleType = getIntent().getIntExtra(ORDERTYPE_KEY, -1);
        keyID = getIntent().getIntExtra(KEYID_KEY, -1);

        groupOrderDetailPresenter = new GroupOrderDetailPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
        wuliuViewPresenter = new WuliuViewPresenter(this);
        delOrderPresenter = new DelOrderPresenter(this);

        getDatas();
    }

    /**
     * Unregisters from EventBus and detaches the delete and logistics presenters.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        delOrderPresenter.detachPresenter();
        wuliuViewPresenter.detachPresenter();
    }

    /**
     * Each of the three listed messages triggers a full reload through getDatas; any other message
     * is ignored.
     */
    @Subscribe
    public void event(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("APPLYSHOUHOUSUCCESS_EVENT")) {
            getDatas();
        } else if (firstEvent.getMsg().equals("POSTEVALUATESUCCESS_ACTION")) {
            getDatas();
        } else if (firstEvent.getMsg().equals("FIRSTPOSTEVALUATESUCCESS_ACTION")) {
            getDatas();
        }
    }

    /**
     * Sale type 3 requests group-buy detail, and every other value, including the -1 default,
     * requests ordinary detail. For example, intent(ctx, 3, 42, true) leads to
     * getUnGroupOrderDetail(42). Each branch shows the white loading dialog, which the matching
     * success or fail callback closes.
     */
    private void getDatas() {
        if (saleType != -1) {

            if (saleType == 3) {
                // 拼团订单
                groupOrderDetailPresenter.getUnGroupOrderDetail(keyID);
                myLoadingDialog_white_bg.showDialog();
            } else {
                orderDetailPresenter.getOrderDetail(keyID);
                myLoadingDialog_white_bg.showDialog();
            }
        } else {
            orderDetailPresenter.getOrderDetail(keyID);
            myLoadingDialog_white_bg.showDialog();
        }
    }

    /**
     * Creates both loading dialogs, sets the title to "order details" and hides the right title
     * button.
     */
    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog_white_bg = new MyLoadingDialog_white_bg(this);
        titleCenter.setText("订单详情");
        titleRight.setVisibility(View.GONE);
    }

    /**
     * Called after every successful load. It starts a logistics lookup for the order's delivery
     * type and waybill number, sets visibility by the finished flag and completion state, then
     * fills the text, image and sale-type sections from the model.
     */
    private void setViewData(OrderListContentDataModel orderListContentDataModel) {

        if (orderListContentDataModel != null) {
            wuliuViewPresenter.getWuliu(orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo());
            // For finished orders the evaluate button reads "follow-up review". States 90, 92, 93
            // and 94 hide it and show the pay time. States 18, 16, -2 and -1 also hide the
            // payment, shipping, deal-time and logistics rows and show the state text from
            // OrderStateStringUtil. Other states leave these views as the layout set them.
            if (isFinish) {
                txtToEvaluate.setText("立即追评");
                if (orderListContentDataModel.getCompleteState() == 90
                        || orderListContentDataModel.getCompleteState() == 92
                        || orderListContentDataModel.getCompleteState() == 94
                        || orderListContentDataModel.getCompleteState() == 93) {
                    txtToEvaluate.setVisibility(View.GONE);
                    txtPayTime.setVisibility(View.VISIBLE);
                }
                if (orderListContentDataModel.getCompleteState() == 18
                        || orderListContentDataModel.getCompleteState() == 16
                        || orderListContentDataModel.getCompleteState() == -2
                        || orderListContentDataModel.getCompleteState() == -1) {
                    txtPayTime.setVisibility(View.GONE);
                    txtToEvaluate.setVisibility(View.GONE);
                    txtPaytype.setVisibility(View.GONE);
                    txtSendTime.setVisibility(View.GONE);
                    txtMakeABargainTime.setVisibility(View.GONE);
                    txtWuliuType.setVisibility(View.GONE);
                    txtWuliuNo.setVisibility(View.GONE);
                    rlayoutWuliu.setVisibility(View.GONE);
                    txtCompleteState.setVisibility(View.VISIBLE);
                    txtCompleteState.setText(OrderStateStringUtil.getOrderStateString(orderListContentDataModel.getCompleteState()));
                }
            } else {
                // For orders awaiting evaluation the pay time is always shown: state 94 hides the
                // evaluate button, 91 shows it as "review now" and 90 shows it as "follow-up
                // review", matching the routing in clickto_evaluate.
                txtPayTime.setVisibility(View.VISIBLE);
                if (orderListContentDataModel.getCompleteState() == 94) {
                    txtToEvaluate.setVisibility(View.GONE);
                } else if (orderListContentDataModel.getCompleteState() == 91) {
                    txtToEvaluate.setVisibility(View.VISIBLE);
                    txtToEvaluate.setText("立即评价");
                } else if (orderListContentDataModel.getCompleteState() == 90) {
                    txtToEvaluate.setVisibility(View.VISIBLE);
                    txtToEvaluate.setText("立即追评");
                }
            }
            txtNamePhone.setText(orderListContentDataModel.getReceive() + "  " + orderListContentDataModel.getReceivePhone());
            txtAddress.setText(orderListContentDataModel.getReceiveAddress());
            txtShopname.setText(orderListContentDataModel.getShopName());

            // Concatenating with an empty string turns the total into text before it reaches
            // setText.
            txtGoodTotalPrice.setText("" + orderListContentDataModel.getTotalMoney());
            // Branches on the model's sale type: 1 and 4 show the payment time, 2 shows the
            // balance-payment time, and 3 shows the group-buy section with its members and start
            // time.
            if (orderListContentDataModel.getSaleType() == 1) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salenow);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 2) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_presale);
                txtPayTime.setText("付尾款时间: " + orderListContentDataModel.getPayTailDatetime());
            } else if (orderListContentDataModel.getSaleType() == 3) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_salegroup);
                llayoutPindanStatue.setVisibility(View.VISIBLE);

                // Copies the group's target head count onto the first member entry before the list
                // reaches the adapter, so the server list must hold at least one member.
                orderListContentDataModel.getGroupBookingUserInfo().get(0).setChengTuanRenShu(orderListContentDataModel.getChengTuanRenShu());
                // Keeps a reference to the model's list, not a copy, and hands it to the adapter.
                datasList = orderListContentDataModel.getGroupBookingUserInfo();
                pindanUserAdapter.notifyDataChange(datasList);

                txtPintuanTime.setVisibility(View.VISIBLE);
                txtPintuanTime.setText("拼团时间: " + orderListContentDataModel.getStartDatetime());

                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
            } else if (orderListContentDataModel.getSaleType() == 4) {
                iviewSaletype.setBackgroundResource(R.drawable.saletype_saleactivity);
                txtPayTime.setText("付款时间: " + orderListContentDataModel.getPayDatetime());
                // When the sweep-goods tag is 1, the waybill number and delivery type rows are
                // hidden.
                if (orderListContentDataModel.getSweepGoodsTag() == 1) {
                    txtWuliuNo.setVisibility(View.GONE);
                    txtWuliuType.setVisibility(View.GONE);
                }
            }

            Glide.with(UnevaluateAndFinish_BuyerOrderDetailActivity.this).load(orderListContentDataModel.getGoodsImg()).into(iviewGood);
            txtGoodname.setText(orderListContentDataModel.getGoodsName());
            // The discount price is parsed with Double.valueOf and formatted with 2 as the
            // decimal-places argument, after a "¥" prefix.
            txtGoodprice.setText("¥" + StringUtils.floattostring(Double.valueOf(orderListContentDataModel.getDiscountPrice()), 2));
            txtGoodNum.setText("x" + orderListContentDataModel.getDigit());

            // After-sale button rules: flag 0 hides it unless an after-sale record exists
            // (isAfterMake 1), in which case it shows with that record's state label; flag 1 shows
            // it with its layout text; flag 2 hides it.
            if (orderListContentDataModel.getIsSureAftermarket() == 0) {
                btnApplyTuikuan.setVisibility(View.GONE);
                if (orderListContentDataModel.getIsAfterMake() == 1) {
                    btnApplyTuikuan.setVisibility(View.VISIBLE);
                    btnApplyTuikuan.setText(ShouhouTypeUtil.getShouhouState(orderListContentDataModel.getShouHouState()));
                }
            } else if (orderListContentDataModel.getIsSureAftermarket() == 1) {
                btnApplyTuikuan.setVisibility(View.VISIBLE);
            } else if (orderListContentDataModel.getIsSureAftermarket() == 2) {
                btnApplyTuikuan.setVisibility(View.GONE);
            }

            mTextViewSpecificationInfo.setText(orderListContentDataModel.getSpecificationDescribe());

            txtOrderno.setText("订单编号: " + orderListContentDataModel.getOrderNo());
            txtPaytype.setText("支付方式: " + orderListContentDataModel.getPayTypeName());
            txtOrderTime.setText("下单时间: " + orderListContentDataModel.getCreatetime());
            txtSendTime.setText("发货时间: " + orderListContentDataModel.getFaHuoDatetime());
            txtMakeABargainTime.setText("成交时间: " + orderListContentDataModel.getShouHuoDatetime());
            txtWuliuNo.setText("运单编号: " + orderListContentDataModel.getWuLiuNo());
            txtWuliuType.setText("配送方式: " + orderListContentDataModel.getWuLiuTypeName());

        }

    }

    /**
     * datasList is replaced by the model's list in setViewData, and moreList is refilled by
     * clickmore on each tap.
     */
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    private List<String> moreList = new ArrayList<>();
    /**
     * Dismisses the popup, then acts on the tapped position. Position 0 is "view logistics" when
     * the order has logistics and "delete order" when it does not, because the one-item menu then
     * has delete first. Position 1 exists only in the two-item menu and is always delete. Both
     * delete paths ask for confirmation, then show the loading dialog and delete by the model's
     * own key id, not the launch extra.
     */
    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (choiceMenuWordPopup_more != null) {
                choiceMenuWordPopup_more.dismiss();
            }
            switch (position) {
                case 0:
                    if (orderListContentDataModel != null) {
                        if (orderListContentDataModel.isSeeLogistics()) {
                            LookLogisticsActivity.intentThere(UnevaluateAndFinish_BuyerOrderDetailActivity.this, orderListContentDataModel.getWuLiuTypeName(), orderListContentDataModel.getWuLiuType(), orderListContentDataModel.getWuLiuNo(), orderListContentDataModel.getOrderNo());
                        } else {
                            new MaterialDialog.Builder(UnevaluateAndFinish_BuyerOrderDetailActivity.this)
                                    .content("确认删除订单？")
                                    .positiveText("删除")
                                    .negativeText("取消")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            myLoadingDialog.showDialog();
                                            delOrderPresenter.delOrder(orderListContentDataModel.getKeyID());

                                        }
                                    }).show();
                        }
                    }
                    break;
                case 1:
                    if (orderListContentDataModel != null) {
                        new MaterialDialog.Builder(UnevaluateAndFinish_BuyerOrderDetailActivity.this)
                                .content("确认删除订单？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        myLoadingDialog.showDialog();


                                        delOrderPresenter.delOrder(orderListContentDataModel.getKeyID());

                                    }
                                }).show();
                    }
                    break;
            }
        }
    };

    /**
     * Shows the text and time of the first tracking entry; with an empty list it shows "no
     * logistics info" and leaves the time view unchanged.
     */
    @Override
    public void getWuliuSuccess(WuliuModel wuliuModel) {
        if (wuliuModel.getContent().getData().size() > 0) {
            txtWuliu.setText(wuliuModel.getContent().getData().get(0).getContext());
            txtWuliuTime.setText(wuliuModel.getContent().getData().get(0).getTime());
        } else {
            txtWuliu.setText("没有物流信息");
        }
    }

    @Override
    public void getWuliuFail(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * Closes the loading dialog, posts REGETORDERLIST_UNEVALUAT for subscribers to refresh their
     * order lists, and closes this screen.
     */
    @Override
    public void delOrderSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        EventBus.getDefault().post(new FirstEvent("REGETORDERLIST_UNEVALUAT"));
        finish();
    }

    @Override
    public void delOrderFail(String error) {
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

        if (isFinish) {
            if (orderDetailModel.getContent().getKeyID() == 0) {
                orderDetailPresenter.getOrderDetail(keyID);
                myLoadingDialog_white_bg.showDialog();
            } else {
                orderListContentDataModel = orderDetailModel.getContent();
                setViewData(orderListContentDataModel);
            }
        } else {
            orderListContentDataModel = orderDetailModel.getContent();
            setViewData(orderListContentDataModel);
        }

    }

    @Override
    public void getUnGroupOrderDetailFail(String error) {
        myLoadingDialog_white_bg.closeDialog();
        ToastUtil.showToast(error);
    }
}
