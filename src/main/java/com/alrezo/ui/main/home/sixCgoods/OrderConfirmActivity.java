/*
 * Shows the checkout page for the items ticked in a shopping cart, loads the buyer's default
 * shipping address and posts the order. The cart bean from the starting intent is narrowed to the
 * ticked items and shown in a list. Those items are summed on a worker thread, and a handler
 * message carries the result back to the UI. Two presenters do the network work: one fills the
 * address block, and the other submits an order built from each row's delivery time and note. The
 * chosen address ID, the running total, the comma-joined item keys and the presale flags are
 * shared between these steps, and they decide whether a successful post leads to payment or to the
 * order list.
 */
package com.alrezo.ui.main.home.sixCgoods;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.alrezo.tornado.adapter.OrderConfirmAdapter;
import com.alrezo.tornado.contract.PostOrderView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.model.bean.EntityListBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.PostOrderPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyListView;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单确认页面
 */

public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which newIntent stores the cart bean and onCreate reads it back.
     */
    private static final String EXTRA_SHOPPING_CART_BEAN = "extra_shopping_cart_bean";
    /**
     * Request code for the address manager screen; onActivityResult acts only on results carrying
     * it.
     */
    private static final int REQUEST_CODE = 1024;
    private static final String TAG = "OrderConfirmActivity";
    /**
     * Message code the worker thread in initView sends once the total and the presale flags are
     * computed.
     */
    private static final int WHAT_COUNT = 2048;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView mImgTitleRight;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout mRlayoutTitlebar;
    @BindView(R.id.total_money)
    TextView totalTv;
    @BindView(R.id.settlemenet)
    TextView mSettlemenet;
    @BindView(R.id.list_view)
    MyListView mListView;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_bottom)
    TextView addressBottom;
    @BindView(R.id.address_layout_bottom)
    LinearLayout addressLayoutBottom;
    @BindView(R.id.text_view_pre_sale_tip)
    TextView mTextViewPreSaleTip;
    @BindView(R.id.total_pre_sale)
    TextView mTotalPreSale;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.activity_order_comfirm)
    LinearLayout mActivityOrderComfirm;
    private LinearLayout addressDetails;
    /**
     * Shop groups that still hold at least one ticked item after initFilter. The adapter, the
     * total loop and the order builder all walk this same list in the same order.
     */
    List<ShoppingCartBean.Content> content;//商品信息

    private ShoppingCartBean mShoppingCartBean;
    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    private PostOrderPresenter mPostOrderPresenter;

    private MyLoadingDialog mLoadingDialog;
    private OrderConfirmAdapter mAdapter;
    /**
     * Sum of discountPrice times digit over on-sale items only. Presale items add nothing, so the
     * amount passed to payment leaves them out.
     */
    private double totalMoney;
    /**
     * Built at submit time as each item's keyID followed by a comma, e.g. keys 5 and 9 give
     * "5,9,". It is passed to the payment screen.
     */
    private String keyIDS = "";

    /**
     * Zero means no address is chosen, and initCommit refuses to post while it is zero.
     */
    private int addressID = 0;
    private Unbinder mUnbinder;
    /**
     * Set when any ticked item has saleType 2. Together with hasOnSale it picks one of three paths
     * after a successful post.
     */
    private boolean hasPreSale;
    private boolean hasOnSale;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == WHAT_COUNT) {
                // For example, one on-sale item with discountPrice 12.5 and digit 2 plus one
                // presale item gives totalMoney 25.0. It is shown after "¥", with StringUtils
                // asked for two decimals.
                totalTv.setText("¥" + StringUtils.doubleToString(totalMoney, 2));
                // The presale total and the tip appear only when some ticked item is presale.
                mTotalPreSale.setVisibility(hasPreSale ? View.VISIBLE : View.GONE);
                mTextViewPreSaleTip.setVisibility(hasPreSale ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * onCreate reads the bean back through getSerializableExtra and casts it, so it must travel as
     * a Serializable extra.
     */
    public static Intent newIntent(Context context, ShoppingCartBean shoppingCartBean) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_SHOPPING_CART_BEAN, shoppingCartBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm);
        // Binding must run before any bound view field is used below.
        mUnbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        titleRight.setVisibility(View.INVISIBLE);
        llayoutAddress.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        titleCenter.setText("确认订单");
        // initFilter, called next, reads this bean, so it must be set first. initView inside it
        // also creates the loading dialog that the order callbacks close.
        mShoppingCartBean = (ShoppingCartBean) getIntent().getSerializableExtra(EXTRA_SHOPPING_CART_BEAN);
        LLog.d("ShoppingCartBean > " + mShoppingCartBean);
        initFilter();
        mTitleBack.setOnClickListener(this);
        mSettlemenet.setOnClickListener(this);

        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {

                // A null content means the buyer has no default address, so the address block is
                // hidden and the add button is shown instead.
                if (shoppingDefaultAddressModel.getContent() != null) {
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceive())) {
                        name.setText(shoppingDefaultAddressModel.getContent().getReceive());
                    }
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceivephone())) {
                        phone.setText(shoppingDefaultAddressModel.getContent().getReceivephone());
                    } else {
                        phone.setHint("请设置默认地址");
                    }
                    if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getWithaddress())) {
                        address.setText(shoppingDefaultAddressModel.getContent().getWithaddress());
                        addressBottom.setText(shoppingDefaultAddressModel.getContent().getWithaddress());
                    } else {
                        phone.setHint("请设置默认地址");
                    }

                    // A zero ID leaves addressID as it was, so an address already picked stays in
                    // force.
                    if (shoppingDefaultAddressModel.getContent().getAddressID() != 0) {
                        addressID = shoppingDefaultAddressModel.getContent().getAddressID();
                    }
                    llayoutAddress.setVisibility(View.VISIBLE);
                    btnAddAddress.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast("请添加收货地址");
                    llayoutAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });

        //下单
        mPostOrderPresenter = new PostOrderPresenter(new PostOrderView() {
            @Override
            public void onSuccess(AbsBaseModel<PostOrdersModel> model) {
                // Closes the dialog opened by initCommit before any dialog or screen change.
                mLoadingDialog.closeDialog();

                // Only presale items: nothing can be paid yet, so after the notice the user goes
                // to the buyer order list and this page closes.
                if (!hasOnSale && hasPreSale) {
                    new MaterialDialog.Builder(OrderConfirmActivity.this)
                            .autoDismiss(true)
                            .content("下单成功，预售订单需等待卖家确认后才可支付定金。")
                            .positiveText("明白")
                            .positiveColorRes(R.color.red)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    startActivity(new Intent(OrderConfirmActivity.this, BuyerOrderManagerActivity.class));
                                    finish();
                                }
                            })
                            .show();

                } else if (hasPreSale) {
                    new MaterialDialog.Builder(OrderConfirmActivity.this)
                            .autoDismiss(true)
                            .content("下单成功，预售订单需等待卖家确认后才可支付定金。可先支付其他现售订单。")
                            .positiveText("先支付现售订单")
                            .positiveColorRes(R.color.red)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // Passes type 2, the on-sale total and the comma-joined keys.
                                    // The cart-number event lets subscribers refresh their count
                                    // before this page finishes.
                                    Intent intent = OrderPayActivity.newIntent(OrderConfirmActivity.this, 2, totalMoney, keyIDS);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                                    finish();
                                }
                            })
                            .show();

                } else {
                    // Only on-sale items: goes straight to payment without a dialog.
                    Intent intent = OrderPayActivity.newIntent(OrderConfirmActivity.this, 2, totalMoney, keyIDS);
                    startActivity(intent);
                    EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });
        // Runs after both presenters exist, since its callback toggles the address views and sets
        // addressID.
        getDefaultAddress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate so the event bus stops delivering to this activity.
        // The presenters are then detached and the views unbound.
        EventBus.getDefault().unregister(this);
        mShoppingDefaultAddressPresenter.detachPresenter();
        mPostOrderPresenter.detachPresenter();
        mUnbinder.unbind();
    }

    /**
     * Keeps only shop groups with ticked items (localIsClick 1), and in each group only those
     * items. For example, a group with items ticked, unticked, ticked keeps two items, and a group
     * with none ticked is dropped. The kept groups are the same objects as in the cart bean, so
     * clearing and refilling their dataList also narrows the bean itself. The method ends by
     * calling initView.
     */
    private void initFilter() {
        content = new ArrayList<>();
        int m = 0;
        for (int i = 0; i < mShoppingCartBean.content.size(); i++) {
            boolean isTrue = false;
            List<ShoppingCartBean.DataList> datalists = new ArrayList<>();
            for (int j = 0; j < mShoppingCartBean.content.get(i).dataList.size(); j++) {
                ShoppingCartBean.DataList data = mShoppingCartBean.content.get(i).dataList.get(j);
                if (data.localIsClick == 1) {
                    datalists.add(data);
                    isTrue = true;
                }
            }
            if (isTrue) {
                // m counts kept groups, so m - 1 indexes the group just added.
                m++;
                content.add(mShoppingCartBean.content.get(i));
                content.get(m - 1).dataList.clear();
                content.get(m - 1).dataList.addAll(datalists);
            }
        }
        initView();
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(this);
        mAdapter = new OrderConfirmAdapter(OrderConfirmActivity.this);
        mAdapter.addItem(content);
        mListView.setAdapter(mAdapter);

        mListView.setDivider(new ColorDrawable(getResources().getColor(R.color.translant)));
        mListView.setDividerHeight(ScreenUtils.dpToPx(this, 8));
        // The total is computed off the main thread, and only the handler message updates the
        // views. Every item in content is already ticked after initFilter, so the localIsClick
        // check passes for each one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < content.size(); i++) {
                    for (int j = 0; j < content.get(i).dataList.size(); j++) {
                        if (content.get(i).dataList.get(j).localIsClick == 1) {
                            ShoppingCartBean.DataList dataList = content.get(i).dataList.get(j);

                            // saleType 2 marks a presale item, which sets the flag but is left out
                            // of totalMoney.
                            if (dataList.saleType == 2) { //预售商品
                                hasPreSale = true;
                            } else {
                                hasOnSale = true;
                                totalMoney += dataList.discountPrice * dataList.digit;
                            }
                        }
                    }
                }
                handler.sendEmptyMessage(WHAT_COUNT);
            }
        }).start();
    }

    private void getDefaultAddress() {
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
    }

    @Override
    public void onClick(View v) {
        // Both address entries open the address manager for a result, back asks for confirmation,
        // and settle gathers and submits the order.
        switch (v.getId()) {
            case R.id.llayout_address:
                Intent intent = AddressManagerActivity.newIntent(this,true,true);
                startActivityForResult(intent, REQUEST_CODE);

                break;
            case R.id.btn_add_address:
                Intent intent2 = AddressManagerActivity.newIntent(this,true,true);
                startActivityForResult(intent2, REQUEST_CODE);
                break;
            case R.id.title_back:

                onBackPressed();
                break;
            case R.id.settlemenet: {
                List<EntityListBean> entityes = new ArrayList<>();
                // Reset here so a repeated tap does not append keys twice.
                keyIDS = "";
                for (int i = 0; i < content.size(); i++) {
                    // Relies on child i of the list being the row for group i, and on the j-th
                    // child of its item_layout matching item j, as laid out from content.
                    View v1 = mListView.getChildAt(i);
                    for (int j = 0; j < content.get(i).dataList.size(); j++) {
                        ShoppingCartBean.DataList datas = content.get(i).dataList.get(j);
                        EntityListBean bean = new EntityListBean();

                        LinearLayout lin = (LinearLayout) v1.findViewById(R.id.item_layout);
                        EditText eds1 = (EditText) lin.getChildAt(j).findViewById(R.id.language);
                        TextView timeTv = (TextView) lin.getChildAt(j).findViewById(R.id.send_time);

                        // Each order entity carries the item key, the delivery-time text and the
                        // trimmed buyer note read from its row. The whole list is sent as JSON.
                        bean.keyID = datas.keyID;
                        bean.peiSongTime = timeTv.getText().toString();
                        bean.userLiuYan = eds1.getText().toString().trim();
                        keyIDS = keyIDS + datas.keyID + ",";
                        entityes.add(bean);
                    }
                }

                // 提交订单
                String ordersJson = new Gson().toJson(entityes);
                initCommit(ordersJson);
                break;
            }


        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. Only the positive button calls the parent's back handling, which
        // closes the page; the negative button has no callback, so the page stays.
        new MaterialDialog.Builder(OrderConfirmActivity.this)
                .content("好货不等人")
                .positiveText("去意已决")
                .positiveColorRes(R.color.red)
                .negativeText("再想想")
                .negativeColorRes(R.color.gray)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        OrderConfirmActivity.super.onBackPressed();
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result from the address manager that carries data.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel = (FindAddressListModel.ContentBeanX.ContentBean) data.getSerializableExtra("shipping_address_model");
            int deleteAddressID = data.getIntExtra("delete_address_id", 0);
            int addAddress = data.getIntExtra("add_address", 0);

            // A returned address wins. Otherwise, if the current address was deleted, the ID is
            // reset and the default reloaded. Otherwise, if an address was added while none was
            // set, the default is loaded.
            if (shippingAddressContentModel != null) {
                setAddress(shippingAddressContentModel);
            } else if (deleteAddressID != 0 && deleteAddressID == addressID) {
                addressID = 0;
                getDefaultAddress();
            } else if (addAddress != 0 && addressID == 0) {
                getDefaultAddress();
            }
        }
    }

    private void initCommit(String entity) {
        //提交订单
        if (addressID == 0) {
            ToastUtil.showToast("请添加收货地址");
        } else {
            if (hasPreSale) { //有预售的商品
                new MaterialDialog.Builder(this)
                        .autoDismiss(true)
                        .content("预售商品定金不支持退款，同意后继续下单。")
                        .positiveText("同意并下单")
                        .positiveColorRes(R.color.red)
                        .negativeText("再想想")
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mLoadingDialog.showDialog();
                                mPostOrderPresenter.postOrders(addressID + "", "0", entity);
                            }
                        })
                        .show();
            } else {
                mLoadingDialog.showDialog();
                mPostOrderPresenter.postOrders(addressID + "", "0", entity);
            }
        }
    }

    /**
     * Fills the address views with labelled values and stores the ID. Unlike the default-address
     * callback, it copies the ID even when it is zero.
     */
    public void setAddress(FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel) {
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);
        name.setText("收货人: " + shippingAddressContentModel.getReceive());
        phone.setText("电话号码: " + shippingAddressContentModel.getReceivephone());
        address.setText("收货地址: " + shippingAddressContentModel.getWithaddress());
        addressBottom.setText("收货地址: " + shippingAddressContentModel.getWithaddress());
        addressID = shippingAddressContentModel.getAddressID();
    }

    @Subscribe
    public void onEvent(FirstEvent event) {
        LLog.e("ComfirmActivityonEvent", event.getMsg() + ":获取的信息");
        if (!TextUtils.isEmpty(event.getMsg())) {
            if (event.getMsg().equals("PAY_SUCCESS_ACTION")) {
                finish();
            }
        }
    }
}
