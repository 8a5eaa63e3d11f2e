/*
 * Shows the checkout screen for the ticked items of a shopping cart: it fetches the default
 * receiving address, asks the server for each item's freight at that address, totals goods and
 * freight, and submits the order before handing off to a payment dialog. onCreate reads the cart
 * and calls getDefaultAddress. Its success runs showAddressInfo, which filters the cart with
 * initFilter and calls getShippingInfo, whose response goes through initExpressData to
 * refreshOrderInfo. addressID, orderTotalMoney and the adapter's row list are shared by all these
 * steps: a new address from onActivityResult or setAddress reruns the freight query, and the
 * settlement click reads the rows and addressID to build the order. Every network call shows
 * mLoadingDialog, and each of its callbacks closes it.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.CartOrderConfirmAdapter;
import com.alrezo.tornado.adapter.InvalidOrderConfirmAdapter;
import com.alrezo.tornado.contract.GetGoodsShippingInfoView;
import com.alrezo.tornado.contract.PostOrderView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.EntityListBean;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.PostGoodsShippingModel;
import com.alrezo.tornado.model.bean.PostOrdersModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.presenter.GetGoodsShippingInfoPresenter;
import com.alrezo.tornado.presenter.PostOrderPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车确认订单
 */
public class OrderConfirmCartActivity extends BaseDartBarActivity implements View.OnClickListener {

    private static final String TAG = "OrderConfirmCartActivity";
    /**
     * Request code used by the address row, the add-address button and the first no-address
     * prompt; onActivityResult handles it exactly like REQUEST_CODE_ADDRESS.
     */
    private static final int REQUEST_CODE = 1024;
    /**
     * Request code used by the needs-location dialog from the adapter and by the no-address prompt
     * on the settlement click.
     */
    private static final int REQUEST_CODE_ADDRESS = 1025;
    TextView name;
    TextView phone;
    TextView address;
    /**
     * Comma-joined keyIDs of the orderable items, rebuilt on each settlement click.
     */
    private String keyIDS = "";
    /**
     * Total shown at the bottom and passed to the payment dialog. It is written by
     * refreshOrderInfo and by the background sum in showAddressInfo.
     */
    private double orderTotalMoney;
    private PostOrderPresenter mPostOrderPresenter;
    private MyLoadingDialog mLoadingDialog;
    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;
    /**
     * Kept in a field so the same no-address prompt can be shown again instead of stacking a new
     * one each time.
     */
    private MaterialDialog mNeedAddressDialog;
    /**
     * Message id that tells handler to redraw totalTv from orderTotalMoney.
     */
    private static final int WHAT_COUNT = 2048;
    /**
     * Cart passed in through newIntent; initFilter reads its groups to keep only the ticked items.
     */
    private ShoppingCartBean mShoppingCartBean;

    TextView totalTv;
    /**
     * Id of the chosen receiving address. 0 means none is chosen, which blocks settlement; the
     * value is sent as is in the freight query.
     */
    private int addressID = 0;
    TextView mTextViewAddressTip;
    TextView mTextViewPreSaleTip;
    LinearLayout mLinearLayoutOrderInfo;
    ProgressBar mProcessBar;
    EditText mEditTextMask;
    LinearLayout mLinearLayoutAddressTip;
    LinearLayout mAddressLayouts;
    RecyclerView mRecyclerView;
    TextView mTextViewCommodityPrice;
    TextView mTextViewExpressTip;
    TextView mTextViewExpressPrice;
    ImageView mImageViewLocation;
    private GetGoodsShippingInfoPresenter mGetGoodsShippingInfoPresenter;
    private CartOrderConfirmAdapter mCartOrderConfirmAdapter;
    /**
     * Set to true by initExpressData when any item has local pricing method 1.
     */
    private boolean mNeedLocation;
    ImageView mImageViewClose;

    /**
     * Runs on the main thread that created the activity, so the background total in
     * showAddressInfo hands its result here rather than touching the TextView from the worker
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_COUNT:
                    //将总金额数赋值给TextView
                    totalTv.setText("¥" + StringUtils.doubleToString(orderTotalMoney, 2));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds the launch intent. The bean travels as a Serializable extra, and onCreate reads it
     * back under the same key.
     */
    public static Intent newIntent(Context context, ShoppingCartBean bean) {
        Intent intent = new Intent(context, OrderConfirmCartActivity.class);
        intent.putExtra(EXTRA_SHOPPING_CART_BEAN, bean);
        return intent;
    }

    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        mImmersionBar = ImmersionBar.with(this);
        // The status and navigation bars are white, so a dark status-bar font is requested to keep
        // the icons readable.
        mImmersionBar.statusBarColor(R.color.white)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false, 50)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm);

        // Views are bound first because every later step in onCreate reads these fields.
        initViews();

        // Both callbacks close the loading dialog opened by getDefaultAddress. On success,
        // showAddressInfo fills the address block and, when an address exists, starts the freight
        // request.
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
                mLoadingDialog.closeDialog();
                showAddressInfo(shoppingDefaultAddressModel);
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String error) {
                LLog.d(TAG, error);
                mLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        mPostOrderPresenter = new PostOrderPresenter(new PostOrderView() {
            @Override
            public void onSuccess(final AbsBaseModel<PostOrdersModel> model) {
                mLoadingDialog.closeDialog();
                // An empty order number list is treated as a failed submission. Otherwise the
                // first order number, the whole result and orderTotalMoney go to the payment
                // dialog.
                if (model.getContent().getOrderNoList().size() == 0) {
                    ToastUtil.showToast("提交订单失败");
                    return;
                }
                PayDialogFragment fragment = PayDialogFragment.newInstance(2, model.getContent(), orderTotalMoney, model.getContent().getOrderNoList().get(0));
                // Whether the payment dialog is dismissed or payment succeeds, the screen closes.
                fragment.setCallbacks(new PayDialogFragment.Callbacks() {

                    @Override
                    public void onDialogDismiss() {
                        finish();
                    }

                    @Override
                    public void onPaySuccess() {
                        finish();
                    }
                });
                fragment.show(getSupportFragmentManager(), "PayDialogFragment");

                // Broadcasts a cart-count change so other subscribers can refresh the number of
                // items shown for the cart.
                EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });

        mGetGoodsShippingInfoPresenter = new GetGoodsShippingInfoPresenter(new GetGoodsShippingInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<HashMap<Integer, FreightInfoModel>> model) {
                mLoadingDialog.closeDialog();
                // 匹配每个商品物流
                HashMap<Integer, FreightInfoModel> content = model.getContent().getContent();
                initExpressData(content);
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });

        //注册eventbus
        EventBus.getDefault().register(OrderConfirmCartActivity.this);

        titleCenter.setText("确认订单");
        titleRight.setVisibility(View.INVISIBLE);

        llayoutAddress.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        mTitleBack.setOnClickListener(this);
        mSettlemenet.setOnClickListener(this);
        // The cart must be read before getDefaultAddress, because that request's success path runs
        // initFilter on this bean.
        mShoppingCartBean = (ShoppingCartBean) getIntent().getSerializableExtra(EXTRA_SHOPPING_CART_BEAN);
        // initView creates mLoadingDialog and the adapter, which getDefaultAddress and every
        // presenter callback use, so it must run before the first request.
        initView();
        getDefaultAddress();
    }

    /**
     * Attaches each item's freight info from the response, then recomputes the totals. When the
     * adapter is still empty, as on the first load after a default address was found, the ticked
     * items come from initFilter. An item whose spec id is missing from the map gets null freight
     * info. If that item also has a freight template id above 0, refreshOrderInfo and the
     * settlement click treat it as not orderable.
     */
    private void initExpressData(HashMap<Integer, FreightInfoModel> content) {
        // 判断是否需要请求定位
        mNeedLocation = false;
        List<ShoppingCartBean.Content> data = mCartOrderConfirmAdapter.getData();
        if (data.size() == 0) {
            data = initFilter();
        }
        for (ShoppingCartBean.Content mData : data) {
            if (mData.dataList.size() > 0) {
                for (int j = 0; j < mData.dataList.size(); j++) {
                    mData.dataList.get(j).setFreightInfoModel(content.get(mData.dataList.get(j).getGoodsMultiSpecificationKeyID()));

                    // 物流计费方式为1时需要定位
                    if (mData.dataList.get(j).getLocalPricingMethod() == 1 && !mNeedLocation) {
                        mNeedLocation = true;
                    }
                }
            }
        }
        // Replacing the adapter data redraws the rows with the freight just attached; the totals
        // are then recomputed one second later on the handler.
        mCartOrderConfirmAdapter.setNewData(data);

        // 计算金额
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshOrderInfo();
            }
        }, 1000);
    }

    /**
     * Sums subtotals and freight over the groups whose local express total is 0 or more; a
     * negative total drops the whole group from price, freight and count. Within a counted group,
     * an item adds to the piece count only if it has no freight template (id 0) or has freight
     * info with money of 0 or more. Example: subtotals 50 and 30 with freight 10 and -1 give goods
     * ¥50.00, freight ¥10.00 and a total of ¥60.00.
     */
    private void refreshOrderInfo() {
        double commodityPrice = 0;
        double expressPrice = 0;
        int commodityCount = 0;
        for (ShoppingCartBean.Content mContent : mCartOrderConfirmAdapter.getData()) {
            if (mContent.getLocalExpressTotal() >= 0) {
                commodityPrice += mContent.getLocalSubTotal();
                expressPrice += mContent.getLocalExpressTotal();
                for (ShoppingCartBean.DataList dataList : mContent.dataList) {
                    if (dataList.getFreightManagementKeyId() == 0 || (dataList.getFreightManagementKeyId() > 0 && dataList.getFreightInfoModel() != null && dataList.getFreightInfoModel().getLocalMoney() >= 0)) {
                        commodityCount += dataList.digit;
                    }
                }
            }
        }
        mLinearLayoutOrderInfo.setVisibility(View.VISIBLE);
        mTextViewCommodityPrice.setText("¥" + StringUtils.doubleToString(commodityPrice, 2));
        mTextViewExpressTip.setText("（总量：共" + commodityCount + "件商品）");
        mTextViewExpressPrice.setText("¥" + StringUtils.doubleToString(expressPrice, 2));

        //订单总金额
        orderTotalMoney = commodityPrice + expressPrice;
        // The total is set directly here because this runs on the main thread, unlike the
        // background sum in showAddressInfo.
        totalTv.setText("¥" + StringUtils.doubleToString(orderTotalMoney, 2));
    }

    /**
     * Handles the default-address response. With no address, it shows the ticked items without
     * freight, sums a total off the main thread and prompts the user to add an address. With an
     * address, it fills the header and requests freight for the ticked items.
     */
    public void showAddressInfo(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddressModel) {
        // initFilter runs before either branch, so both paths work from the same list of ticked
        // items only.
        final List<ShoppingCartBean.Content> contents = initFilter();
        if (shoppingDefaultAddressModel.getContent() == null) {
            mCartOrderConfirmAdapter.setNewData(contents);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Pre-sale items (saleType 2) count only their prepayment share: price 100,
                    // quantity 2 and ratio 30 give 100*2*30/100 = 60. Other items count price
                    // times quantity.
                    orderTotalMoney = 0;
                    for (int i = 0; i < contents.size(); i++) {
                        for (int j = 0; j < contents.get(i).dataList.size(); j++) {
                            ShoppingCartBean.DataList dataList = contents.get(i).dataList.get(j);
                            if (dataList.saleType == 2) {
                                orderTotalMoney = orderTotalMoney + (dataList.discountPrice * dataList.digit * dataList.getPrepaymentRatio()) / 100;
                            } else {
                                orderTotalMoney = orderTotalMoney + (dataList.discountPrice * dataList.digit);
                            }
                        }
                    }
                    // The TextView is updated through the handler rather than from this worker
                    // thread.
                    handler.sendEmptyMessage(WHAT_COUNT);
                }
            }).start();
            llayoutAddress.setVisibility(View.GONE);
            btnAddAddress.setVisibility(View.VISIBLE);
            // 加一个弹窗 提示添加收货地址
            if (mNeedAddressDialog == null) {
                // Back and outside taps cannot close this prompt, and with autoDismiss off the
                // positive button leaves it open. It goes away only through the negative button or
                // through setAddress.
                mNeedAddressDialog = new MaterialDialog.Builder(OrderConfirmCartActivity.this)
                        .cancelable(false)
                        .autoDismiss(false)
                        .title("请添加收货地址")
                        .positiveText("马上添加")
                        .negativeText("取消")
                        .positiveColorRes(R.color.red)
                        .negativeColorRes(R.color.gray)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmCartActivity.this, true, true);
                                startActivityForResult(intent, REQUEST_CODE);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                if (mNeedAddressDialog.isCancelled()) {
                    mNeedAddressDialog.show();
                }
            }
            // Without an address, no freight request is made.
            return;
        }
        // Each field is set only when its value is non-empty, so an empty value leaves what the
        // view already shows.
        if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceive())) {
            name.setText(shoppingDefaultAddressModel.getContent().getReceive());
            name.requestLayout();
        }
        // An empty phone or an empty address both put a hint on the phone field asking the user to
        // set a default address.
        if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getReceivephone())) {
            phone.setText(shoppingDefaultAddressModel.getContent().getReceivephone());
        } else {
            phone.setHint("请设置默认地址");
        }
        if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getWithaddress())) {
            address.setText(shoppingDefaultAddressModel.getContent().getWithaddress());
            mTextViewAddressTip.setText("收货地址：" + address.getText());
            // A tip bar left INVISIBLE is switched to GONE; the scroll listener decides later when
            // to show it.
            if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE) {
                mLinearLayoutAddressTip.setVisibility(View.GONE);
            }
        } else {
            phone.setHint("请设置默认地址");
        }
        // A zero id from the server leaves the previous addressID in place.
        if (shoppingDefaultAddressModel.getContent().getAddressID() != 0) {
            addressID = shoppingDefaultAddressModel.getContent().getAddressID();
        }
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);

        //判断是否有定位信息，有定位信息才显示定位入口
        if (!TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getLatitude()) || !TextUtils.isEmpty(shoppingDefaultAddressModel.getContent().getLongitude())) {
            mImageViewLocation.setVisibility(View.VISIBLE);
        } else {
            mImageViewLocation.setVisibility(View.GONE);
        }

        getShippingInfo(contents);
    }

    /**
     * Builds the freight query as a map from specification id to [quantity, pricing method], sent
     * together with addressID. Two items with the same spec id share one key, so the later one
     * replaces the earlier. The loading dialog shown here is closed by either freight callback.
     */
    private void getShippingInfo(List<ShoppingCartBean.Content> contents) {
        // key为商品规格id，value为[购买数量, 物流计费方式]
        HashMap<Integer, int[]> map = new HashMap<>();
        for (ShoppingCartBean.Content content : contents) {
            for (ShoppingCartBean.DataList dataList : content.dataList) {
                Integer goodsCommodityKeyId = dataList.getGoodsMultiSpecificationKeyID();
                int[] entityNumForPricingMethod = new int[2];
                entityNumForPricingMethod[0] = dataList.digit;
                entityNumForPricingMethod[1] = dataList.getLocalPricingMethod();
                map.put(goodsCommodityKeyId, entityNumForPricingMethod);
            }
        }
        mLoadingDialog.showDialog();
        mGetGoodsShippingInfoPresenter.getGoodsShippingInfo(new PostGoodsShippingModel(addressID, map).toString(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册eventbus
        EventBus.getDefault().unregister(OrderConfirmCartActivity.this);
        // Each presenter is detached so that no late callback reaches this finished activity.
        mShoppingDefaultAddressPresenter.detachPresenter();
        mPostOrderPresenter.detachPresenter();
        mGetGoodsShippingInfoPresenter.detachPresenter();
    }

    /**
     * Keeps only the groups that have at least one ticked item (localIsClick == 1). Each kept
     * group is the same object as in mShoppingCartBean, and its dataList is cleared and refilled
     * with just the ticked items, so the cart bean itself is narrowed. Example: a group with A
     * ticked and B not comes back holding only A, and a group with nothing ticked is dropped.
     */
    private List<ShoppingCartBean.Content> initFilter() {
        List<ShoppingCartBean.Content> mBeanList = new ArrayList<>();
        int parentIndex = 0;
        for (int i = 0; i < mShoppingCartBean.content.size(); i++) {
            int isClick = 0;
            List<ShoppingCartBean.DataList> childrenList = new ArrayList<>();
            for (int j = 0; j < mShoppingCartBean.content.get(i).dataList.size(); j++) {
                ShoppingCartBean.DataList dataList = mShoppingCartBean.content.get(i).dataList.get(j);
                if (dataList.localIsClick == 1) {
                    isClick = 1;
                    childrenList.add(dataList);
                }
            }

            if (isClick == 1) {
                mBeanList.add(mShoppingCartBean.content.get(i));
                // parentIndex counts the kept groups, so it always points at the group just added.
                mBeanList.get(parentIndex).dataList.clear();
                mBeanList.get(parentIndex).dataList.addAll(childrenList);
                parentIndex++;
            }
        }
        return mBeanList;
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(this, true);
        // Cancelling the loading dialog closes the whole screen.
        mLoadingDialog.setOnCancelListener(dialog -> finish());

        mImageViewClose.setOnClickListener(view -> finish());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list moves with the outer NestedScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);

        // The adapter starts with no data; showAddressInfo or initExpressData fills it.
        mCartOrderConfirmAdapter = new CartOrderConfirmAdapter(null, new CartOrderConfirmAdapter.Callbacks() {
            // Called by the adapter when a row needs an address with coordinates. The address
            // picked returns through onActivityResult to setAddress.
            @Override
            public void onChoiceNeedLATAddress() {
                new MaterialDialog.Builder(OrderConfirmCartActivity.this)
                        .content("该收货地址不支持商家配送，请选择有定位信息的地址")
                        .positiveText("去选择")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Intent intent = AddressManagerActivity.newIntent(OrderConfirmCartActivity.this, true, true);
                                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                            }
                        })
                        .show();
            }

            // Requeries freight for the current rows, which ends in initExpressData and a fresh
            // total.
            @Override
            public void onRefreshFreightData() {
                getShippingInfo(mCartOrderConfirmAdapter.getData());
            }
        });
        mCartOrderConfirmAdapter.bindToRecyclerView(mRecyclerView);

        // Letting the scroll view take focus before its children lets a touch pull focus away from
        // any input inside a row.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollView.setFocusable(true);
                scrollView.setFocusableInTouchMode(true);
                scrollView.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(scrollView.getWindowToken(), 0);
                }
                // Returning false leaves the touch to the scroll view, so scrolling still works
                // after the keyboard is hidden.
                return false;
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The sticky tip appears once the scroll passes the address block height minus the
                // tip height, and only if the tip has text. Example: a 300 px block and a 60 px
                // tip show it from scrollY 240.
                int visibilityHeight = llayoutAddress.getHeight() - mLinearLayoutAddressTip.getHeight();
                if (scrollY >= visibilityHeight) {
                    if (!TextUtils.isEmpty(mTextViewAddressTip.getText())) {
                        if (mLinearLayoutAddressTip.getVisibility() != View.VISIBLE) {
                            mLinearLayoutAddressTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE) {
                            mLinearLayoutAddressTip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mLinearLayoutAddressTip.getVisibility() == View.VISIBLE) {
                        mLinearLayoutAddressTip.setVisibility(View.GONE);
                    }
                }
                // Any scroll hides the mask field opened by tapping the tip.
                mEditTextMask.setVisibility(View.GONE);
            }
        });

        mLinearLayoutAddressTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tip shows and focuses the mask field, which the next scroll hides
                // again.
                mEditTextMask.setVisibility(View.VISIBLE);
                mEditTextMask.setFocusable(true);
                mEditTextMask.requestFocus();
            }
        });
    }

    /**
     * The loading dialog opened here is closed by either address callback.
     */
    private void getDefaultAddress() {
        mLoadingDialog.showDialog();
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.llayout_address) {
            Intent intent = AddressManagerActivity.newIntent(this, true, true);
            startActivityForResult(intent, REQUEST_CODE);

        } else if (i == R.id.btn_add_address) {
            Intent intent = AddressManagerActivity.newIntent(this, true, true);
            startActivityForResult(intent, REQUEST_CODE);

        } else if (i == R.id.title_back) {
            // Back goes through the dispatcher so that any registered back callbacks still run.
            getOnBackPressedDispatcher().onBackPressed();

        } else if (i == R.id.settlemenet) {
            // Splits the rows into orderable entities and invalid items by the same freight rule
            // as refreshOrderInfo. The checks then run in order: an address is needed, at least
            // one item must be valid, and any invalid items require a confirmation. Only after
            // these does the order post.
            final List<EntityListBean> entityes = new ArrayList<>();
            List<String> keyIdList = new ArrayList<>();

            List<ShoppingCartBean.DataList> invalidDataList = new ArrayList<>();
            for (int groupIndex = 0; groupIndex < mCartOrderConfirmAdapter.getData().size(); groupIndex++)//循环便利出单个商品
            {
                for (int itemIndex = 0; itemIndex < mCartOrderConfirmAdapter.getData().get(groupIndex).dataList.size(); itemIndex++) {
                    ShoppingCartBean.DataList dataList = mCartOrderConfirmAdapter.getData().get(groupIndex).dataList.get(itemIndex);
                    if (dataList.getFreightManagementKeyId() == 0 || (dataList.getFreightManagementKeyId() > 0 && dataList.getFreightInfoModel() != null && dataList.getFreightInfoModel().getLocalMoney() >= 0)) {
                        EntityListBean bean = new EntityListBean();
                        bean.keyID = dataList.keyID;
                        // Every entity gets the same delivery-time text from resources, and its
                        // status carries the item's local pricing method.
                        bean.peiSongTime = getString(R.string.test_send_time);
                        // 添加用户留言
                        bean.userLiuYan = dataList.getUserLiuYan();
                        bean.status = dataList.getLocalPricingMethod();
                        entityes.add(bean);
                        // keyIdList prints as "[12, 34]"; the regex below strips brackets, spaces,
                        // '|' and '*' to store "12,34" in keyIDS.
                        keyIdList.add(dataList.keyID + "");
                    } else {
                        invalidDataList.add(dataList);
                    }
                }
            }

            // 商品id，逗号分隔
            keyIDS = keyIdList.toString().replaceAll("[\\[|\\]\\s*]", "");

            // Without an address, nothing is posted. A new prompt is built when none exists or the
            // last one reports isCancelled; otherwise the click just returns.
            if (addressID == 0) {
                if (mNeedAddressDialog == null || mNeedAddressDialog.isCancelled()) {
                    mNeedAddressDialog = new MaterialDialog.Builder(OrderConfirmCartActivity.this)
                            .cancelable(false)
                            .autoDismiss(false)
                            .content("请添加收货地址")
                            .positiveText("马上添加")
                            .negativeText("取消")
                            .positiveColorRes(R.color.red)
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    Intent intent = AddressManagerActivity.newIntent(OrderConfirmCartActivity.this, true, true);
                                    startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
                return;
            }

            // Every item failed the freight rule, so there is nothing to order.
            if (entityes.size() == 0) {
                // 当前勾选商品不满足下单条件
                new MaterialDialog.Builder(this)
                        .title("选择的商品暂时不能下单")
                        .content("您选择的商品暂时不能下单，请尝试更换其他收货地址或修改配送方式再重试。")
                        .positiveText("明白")
                        .show();
                return;
            } else {
                // Some items fail the rule; the dialog lists them, and its positive button posts
                // only the valid ones.
                if (invalidDataList.size() > 0) {
                    // 存在不符合条件的商品
                    new MaterialDialog.Builder(this)
                            .cancelable(false)
                            .title("部分商品不能同时下单")
                            .content(Html.fromHtml("以下<b>" + invalidDataList.size() + "</b>个商品不能同时下单，商品会继续保留在购物车"))
                            .adapter(new InvalidOrderConfirmAdapter(invalidDataList), new LinearLayoutManager(this))
                            .positiveText("先购买有效商品")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mLoadingDialog.showDialog();
                                    // The address id goes as a string, and the entities as JSON
                                    // with nulls kept, so an empty field such as a missing message
                                    // is sent as null.
                                    mPostOrderPresenter.postOrders("" + addressID, "0", new GsonBuilder().serializeNulls().create().toJson(entityes));
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                    return;
                }
            }

            // Reached only with an address and with every listed item valid.
            mLoadingDialog.showDialog();
            mPostOrderPresenter.postOrders("" + addressID, "0", new GsonBuilder().serializeNulls().create().toJson(entityes));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE and REQUEST_CODE_ADDRESS results are handled. A returned address takes
        // priority over the delete and add flags.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE || requestCode == REQUEST_CODE_ADDRESS) {
                if (data == null) {
                    return;
                }
                FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel = (FindAddressListModel.ContentBeanX.ContentBean) data.getSerializableExtra("shipping_address_model");
                // A missing extra defaults to 0, which means no delete or add took place.
                int deleteAddressId = data.getIntExtra("delete_address_id", 0);
                int addAddress = data.getIntExtra("add_address", 0);
                if (shippingAddressContentModel != null) {
                    setAddress(shippingAddressContentModel);
                } else if (deleteAddressId != 0 && deleteAddressId == addressID) {
                    // 当前使用地址进行了删除操作
                    addressID = 0;
                    // addressID is reset first, so the reload behaves as though no address had
                    // been chosen.
                    getDefaultAddress();
                } else if (addAddress != 0 && addressID == 0) {
                    // 当前没有选中地址新建了一个地址
                    getDefaultAddress();
                }
            }
        }
    }


    /**
     * Applies an address picked in the address manager: closes any no-address prompt, fills the
     * header and stores the id. It then requeries freight for the rows already listed, since the
     * freight query carries addressID.
     */
    public void setAddress(FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel) {
        if (mNeedAddressDialog != null) {
            mNeedAddressDialog.dismiss();
        }
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);
        name.setText(shippingAddressContentModel.getReceive());
        phone.setText(shippingAddressContentModel.getReceivephone());
        address.setText(shippingAddressContentModel.getWithaddress());
        mTextViewAddressTip.setText("收货地址：" + address.getText());
        if (mLinearLayoutAddressTip.getVisibility() == View.INVISIBLE) {
            mLinearLayoutAddressTip.setVisibility(View.GONE);
        }
        addressID = shippingAddressContentModel.getAddressID();
        name.requestLayout();

        //判断是否有定位信息，有定位信息才显示定位入口
        if (TextUtils.isEmpty(shippingAddressContentModel.getLatitude()) && TextUtils.isEmpty(shippingAddressContentModel.getLongitude())) {
            mImageViewLocation.setVisibility(View.GONE);
        } else {
            mImageViewLocation.setVisibility(View.VISIBLE);
        }

        //矫正运费数据
        getShippingInfo(mCartOrderConfirmAdapter.getData());
    }

    /**
     * Recomputes the totals when a row posts on_item_refresh_data; any other message is ignored.
     */
    @Subscribe
    public void onEvent(FirstEvent firstEvent) {
        if (!TextUtils.isEmpty(firstEvent.getmMsg())) {
            if (firstEvent.getMsg().equals("on_item_refresh_data")) {
                refreshOrderInfo();
            }
        }
    }

    /**
     * Intent extra key shared by newIntent and onCreate.
     */
    private static final String EXTRA_SHOPPING_CART_BEAN = "extra_shopping_cart_bean";
    TextView titleCenter;
    LinearLayout llayoutAddress;
    NestedScrollView scrollView;
    RelativeLayout mTitleBack;
    ImageView mImgTitleRight;
    RelativeLayout titleRight;
    LinearLayout mRlayoutTitlebar;
    Button btnAddAddress;
    LinearLayout addressLayout;
    LinearLayout llayoutBottom;
    LinearLayout mActivityOrderComfirm;
    Button mSettlemenet;
    private LinearLayout addressDetails;

    /**
     * Binds every view field by id. It must run right after setContentView and before any of these
     * fields is used.
     */
    private void initViews() {
        titleRight = (RelativeLayout) findViewById(R.id.title_right);
        llayoutAddress = (LinearLayout) findViewById(R.id.llayout_address);
        btnAddAddress = (Button) findViewById(R.id.btn_add_address);
        llayoutBottom = (LinearLayout) findViewById(R.id.llayout_bottom);
        addressLayout = (LinearLayout) findViewById(R.id.address_layout);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        mTitleBack = (RelativeLayout) findViewById(R.id.title_back);
        titleCenter = (TextView) findViewById(R.id.title_center);
        mImgTitleRight = (ImageView) findViewById(R.id.img_title_right);
        mRlayoutTitlebar = (LinearLayout) findViewById(R.id.rlayout_titlebar);

        name = (TextView) findViewById(R.id.name);
        phone = (TextView) findViewById(R.id.phone);
        address = (TextView) findViewById(R.id.address);
        totalTv = (TextView) findViewById(R.id.total_money);

        mSettlemenet = (Button) findViewById(R.id.settlemenet);
        mActivityOrderComfirm = (LinearLayout) findViewById(R.id.activity_order_comfirm);
        mAddressLayouts = (LinearLayout) findViewById(R.id.address_layouts);

        mImageViewLocation = (ImageView) findViewById(R.id.image_view_location);
        mTextViewPreSaleTip = (TextView) findViewById(R.id.text_view_pre_sale_tip);
        mTextViewAddressTip = (TextView) findViewById(R.id.text_view_address_tip);
        mTextViewCommodityPrice = (TextView) findViewById(R.id.text_view_commodity_price);
        mTextViewExpressTip = (TextView) findViewById(R.id.text_view_express_tip);
        mTextViewExpressPrice = (TextView) findViewById(R.id.text_view_express_price);

        mLinearLayoutAddressTip = (LinearLayout) findViewById(R.id.linear_layout_address_tip);
        mEditTextMask = (EditText) findViewById(R.id.edit_text_mask);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mProcessBar = (ProgressBar) findViewById(R.id.process_bar);
        mLinearLayoutOrderInfo = (LinearLayout) findViewById(R.id.linear_layout_order_info);
        mImageViewClose = (ImageView) findViewById(R.id.image_view_close);
    }

}
