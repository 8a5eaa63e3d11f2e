/*
 * Confirms a single-product order and hands it on to payment. On creation it reads an order type
 * and product data from the launching Intent, shows the shop, product, unit price and computed
 * total, and asks a presenter for the user's default shipping address. The address can also be
 * replaced by the address manager's result or by an EventBus event, and addressID holds the
 * current choice, with 0 meaning none. The settle button branches on type: type 1 calls
 * addOrder.do and then postOrder.do directly over HTTP, while types 3 and 4 go through the
 * group-buy presenter, whose callbacks open the payment screen. Every path to payment passes the
 * displayed total as the amount and closes this screen, which also closes itself on a
 * payment-success event.
 */
package com.alrezo.ui.main.home.sixCgoods;
import com.alrezo.tornado.ui.main.home.sixCgoods.OrderPayActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.PostOrderTuangouView;
import com.alrezo.tornado.contract.ShoppingDefaultAddressView;
import com.alrezo.tornado.model.bean.BaseBean;
import com.alrezo.tornado.model.bean.EntityListBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.bean.tuangou_order.TuangouOrderModel;
import com.alrezo.tornado.presenter.PostOrderTuangouPresenter;
import com.alrezo.tornado.presenter.ShoppingDefaultAddressPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.GsonUtils;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.NetWorkBuilder;
import com.alrezo.tornado.utils.NetWorkUtils;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class OrderComfirm2Activity extends BaseActivity implements PostOrderTuangouView {

    @BindView(R.id.activity_order_comfirm)
    LinearLayout activityOrderComfirm;
    @BindView(R.id.address_layout)
    LinearLayout addressLayout;
    @BindView(R.id.rlayout_titlebar)
    LinearLayout rlayoutTitlebar;
    @BindView(R.id.linear_layout_remark)
    LinearLayout mLinearLayoutRemark;
    @BindView(R.id.llayout_address)
    LinearLayout llayoutAddress;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.llayout_bottom)
    LinearLayout llayoutBottom;
    @BindView(R.id.address_layouts)
    LinearLayout addressLayouts;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.name_recieve)
    TextView nameRecieve;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.name_shop)
    TextView nameShop;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.numbers)
    TextView numbers;
    @BindView(R.id.text_view_remark)
    TextView mTextViewRemark;
    @BindView(R.id.postage)
    TextView postage;
    @BindView(R.id.sale_type_img)
    ImageView saleTypeImg;
    @BindView(R.id.send_time)
    TextView sendTime;
    @BindView(R.id.language)
    EditText language;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.settlemenet)
    TextView settlemenet;
    /**
     * Loading dialog shown by initBuyImmediately and closed on each outcome of its two HTTP calls,
     * and also by the presenter callbacks.
     */
    private MyLoadingDialog dialog1;
    //创建一个点击收货地址或者+时候的请求码
    private final int REQUEST_CODE = 0x400;


    @BindView(R.id.txt_money)
    TextView txtMoney;
    /**
     * Zero means no shipping address is chosen, and settleMent refuses types 1, 3 and 4 while it
     * is zero. It is set by the default-address callback (only with a non-zero id) and by
     * setAddress, and reset to 0 when the chosen address is deleted.
     */
    private int addressID;
    /**
     * initData reads this bean for every type it is reached with, so the launching Intent needs to
     * carry it.
     */
    private CommodityDetailsBean commodityDetailsBean;
    /**
     * Order key returned as the content of addOrder.do; it is parsed as an int for postOrder.do
     * and forwarded to the payment screen.
     */
    private String keyID;
    /**
     * Per the case comments in settleMent: 1 is buy now, 3 is joining a group, 4 is starting a
     * group. Type 2 reads nothing in initView.
     */
    private int type;
    /**
     * Quantity kept as a string; initData and the type 4 request pass it to Integer.parseInt, so
     * it must hold a whole number.
     */
    private String number;
    /**
     * Set only for type 3; its keyID names the group being joined.
     */
    private GroupListBean.Content groupListBean;
    private ShoppingDefaultAddressPresenter mShoppingDefaultAddressPresenter;

    /**
     * Intent extra keys. This screen reads TYPE, COMMODITYDETAILSBEAN, GROUPLISTBEAN and
     * GOODS_NUB, and writes SALETYPE, TYPE, KEYID, ORDERID, ADDRESSID and PRICE for the payment
     * screen.
     */
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String COMMODITYDETAILSBEAN_KEY = "COMMODITYDETAILSBEAN_KEY";
    public static final String GROUPLISTBEAN_KEY = "GROUPLISTBEAN_KEY";
    public static final String ADDRESSID_KEY = "ADDRESSID_KEY";
    public static final String GOODSID_KEY = "GOODSID_KEY";
    public static final String USERLIUYAN_KEY = "USERLIUYAN_KEY";
    public static final String GOODS_NUB_KEY = "GOODS_NUB_KEY";
    public static final String TUANGOUKEYID_KEY = "TUANGOUKEYID_KEY";
    public static final String SHOPCARBEAN_KEY = "SHOPCARBEAN_KEY";
    public static final String KEYID_KEY = "KEYID_KEY";
    public static final String ORDERNO_KEY = "ORDERNO_KEY";
    public static final String ORDERID_KEY = "ORDERID_KEY";
    public static final String PRICE_KEY = "PRICE_KEY";
    public static final String SALETYPE_KEY = "SALETYPE_KEY";
    private PostOrderTuangouPresenter postOrderTuangouPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comfirm2);
        EventBus.getDefault().register(this);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        postOrderTuangouPresenter = new PostOrderTuangouPresenter(this);
        initView();

        // The callback fills in the address header. It must be created before getDefaultAddress is
        // called, since that method goes through this presenter.
        mShoppingDefaultAddressPresenter = new ShoppingDefaultAddressPresenter(new ShoppingDefaultAddressView() {
            @Override
            public void onGetShoppingDefaultAddressViewSuccess(AbsBaseModel<FindAddressListModel.ContentBeanX.ContentBean> shoppingDefaultAddress) {
                // A null content is taken as "user has no address": the address block is hidden
                // and the add button shown instead.
                if (shoppingDefaultAddress.getContent() != null) {
                    if (!TextUtils.isEmpty(shoppingDefaultAddress.getContent().getReceive())) {
                        nameRecieve.setText(shoppingDefaultAddress.getContent().getReceive());
                    }

                    if (!TextUtils.isEmpty(shoppingDefaultAddress.getContent().getReceivephone())) {
                        phone.setText(shoppingDefaultAddress.getContent().getReceivephone());
                    } else {
                        phone.setHint("请设置默认地址");
                    }

                    if (!TextUtils.isEmpty(shoppingDefaultAddress.getContent().getWithaddress())) {
                        address.setText(shoppingDefaultAddress.getContent().getWithaddress());
                    } else {
                        phone.setHint("请设置默认地址");
                    }

                    // An id of 0 leaves addressID alone. For example, a reply with name and phone
                    // but addressID 0 updates the text, while any id set earlier stays in force.
                    if (shoppingDefaultAddress.getContent().getAddressID() != 0)
                        addressID = shoppingDefaultAddress.getContent().getAddressID();

                    llayoutAddress.setVisibility(View.VISIBLE);
                    btnAddAddress.setVisibility(View.GONE);
                } else {
                    ToastUtil.showToast("请添加收货地址");
                    llayoutAddress.setVisibility(View.GONE);
                    btnAddAddress.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onGetShoppingDefaultAddressViewFail(String message) {
                ToastUtil.showToast(message);
            }
        });

        // Runs after initView, so the product part of the page is already filled in when the
        // address arrives.
        getDefaultAddress();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the presenter creation done in onCreate.
        EventBus.getDefault().unregister(this);
        postOrderTuangouPresenter.detachPresenter();
        mShoppingDefaultAddressPresenter.detachPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        //收获地址回来的
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // The result is checked in priority order. A selected address replaces the current
            // one. If the current address was deleted, it is cleared and the default is fetched
            // again: current 7 with 7 deleted gives 0 and a refetch, while 5 deleted changes
            // nothing. If an address was added while none was chosen, the default is fetched.
            FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel = (FindAddressListModel.ContentBeanX.ContentBean) data.getSerializableExtra("shipping_address_model");
            int deleteAddressID = data.getIntExtra("delete_address_id", 0);
            int addAddress = data.getIntExtra("add_address", 0);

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

    /**
     * Reads the type and its extras, then fills the page through initData.
     */
    private void initView() {
        dialog1 = new MyLoadingDialog(this);
        //顶部
        titleRight.setVisibility(View.INVISIBLE);
        titleCenter.setText("确认订单");
        Intent intent = getIntent();
        // A missing extra gives 0, which matches no branch and leaves every bean null.
        type = intent.getIntExtra(TYPE_KEY, 0);
        LLog.d("下单类型type" + type);
        if (type == 1) {
            commodityDetailsBean = (CommodityDetailsBean) intent.getSerializableExtra(COMMODITYDETAILSBEAN_KEY);
            number = getIntent().getStringExtra(GOODS_NUB_KEY);
        } else if (type == 2) {
        } else if (type == 3) {
            //参团的接收过来的数据
            number = getIntent().getStringExtra(GOODS_NUB_KEY);
            commodityDetailsBean = (CommodityDetailsBean) intent.getSerializableExtra(COMMODITYDETAILSBEAN_KEY);
            groupListBean = (GroupListBean.Content) intent.getSerializableExtra(GROUPLISTBEAN_KEY);
        } else if (type == 4) {
            commodityDetailsBean = (CommodityDetailsBean) intent.getSerializableExtra(COMMODITYDETAILSBEAN_KEY);
            number = getIntent().getStringExtra(GOODS_NUB_KEY);
        }
        LLog.d("获取到的数据" + commodityDetailsBean + "\n" + groupListBean);
        // Needs commodityDetailsBean and number from the branches above.
        initData();
    }

    /**
     * Opens the address manager in the same way as addNewAddress; the chosen address comes back
     * through onActivityResult.
     */
    @OnClick(R.id.adds)
    public void adds() {
        Intent intent = AddressManagerActivity.newIntent(this, true, true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 点击事件
     */
    @OnClick(R.id.btn_add_address)
    public void addNewAddress() {
        Intent intent = AddressManagerActivity.newIntent(this, true, true);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @OnClick(R.id.settlemenet)
    public void settleMent() {
        // Each handled case checks the address first. Types 2 and 0 have no case, so tapping does
        // nothing for them.
        switch (type) {
            case 1:  //立即购买

                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;
                }
                initBuyImmediately();
                break;
            case 3:   //参团

                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;
                }
                // Joining sends the quantity as a string and the joined group's keyID. The outcome
                // arrives in postOrderCantuanSuccess or postOrderFail.
                postOrderTuangouPresenter.postOrder_Cantuan(LauncherActivity.userBean.getContent().getUserID(),
                        commodityDetailsBean.getContent().getGoodsDetails().getGoodsID() + "",
                        addressID + "",
                        language.getText().toString(),
                        number,
                        groupListBean.keyID + "",
                        commodityDetailsBean.getContent().getMerchant().getMerchantID()
                );
                break;
            case 4:   //开团
                if (addressID == 0) {
                    ToastUtil.showToast("请添加收货地址");
                    return;
                }
                // Starting a group differs from joining: it has no group key, and the quantity is
                // parsed to an int first.
                postOrderTuangouPresenter.postOrder_Startpintuan(LauncherActivity.userBean.getContent().getUserID(),
                        commodityDetailsBean.getContent().getGoodsDetails().getGoodsID() + "",
                        addressID + "",
                        language.getText().toString(),
                        Integer.parseInt(number),
                        commodityDetailsBean.getContent().getMerchant().getMerchantID()
                );
                break;
        }

    }


    /**
     * 立即购买
     */
    private void initBuyImmediately() {
        // Buy-now is two chained requests: addOrder.do creates the order entry and returns its
        // key, then initCommitOrder posts it with the address. The userID comes from preferences,
        // where 0 is the default if it is absent.
        dialog1.showDialog();
        Map<String, String> maps = new HashMap<>();
        maps.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0) + "");
        maps.put("goodsID", commodityDetailsBean.getContent().getGoodsModel().getGoodsID() + "");
        maps.put("digit", number);

        NetWorkBuilder builder = NetWorkUtils.post().url(Constants.BASE_URL + "goodsHome/addOrder.do");
        builder.params(maps).addHeader("token", TokenUtil.getToken()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                dialog1.closeDialog();
                LLog.e("addOrder", e.getMessage() + ":::::错误信息");
            }

            @Override
            public void onResponse(String response, int i) {
                LLog.e("addOrder回调", response + ":::::获取数据");
                // A result of 0 is handled as success and 1 as a server error whose error text is
                // shown.
                int isJson = GsonUtils.isJson(response);
                if (isJson == 0) {
                    Gson gson = new Gson();
                    Type cacheType = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean beanes = gson.fromJson(response, cacheType);
                    // The key must be stored before initCommitOrder runs, because that method and
                    // the later payment intent read the field.
                    keyID = beanes.content;
                    initCommitOrder();

                } else if (isJson == 1) {
                    Gson gson = new Gson();
                    Type cacheType = new TypeToken<BaseBean>() {
                    }.getType();
                    BaseBean bean = gson.fromJson(response, cacheType);
                    dialog1.closeDialog();
                    ToastUtil.showToast(bean.error);
                }
            }

            //提交订单
            private void initCommitOrder() {
                List<EntityListBean> entityes = new ArrayList<>();
                EntityListBean entityBean = new EntityListBean();
                // An empty key stops the request here, before Integer.parseInt would throw on it.
                if (TextUtils.isEmpty(keyID)) {
                    dialog1.closeDialog();
                    ToastUtil.showToast("数据异常");
                    return;
                }
                entityBean.keyID = Integer.parseInt(keyID);
                entityBean.peiSongTime = sendTime.getText().toString();
                entityBean.userLiuYan = language.getText().toString();
                entityes.add(entityBean);

                Map<String, String> map = new HashMap<>();
                map.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0) + "");
                map.put("addressID", addressID + "");
                map.put("isUseJiFen", "0");
                // The list is sent as a JSON array string inside one form field, not as separate
                // parameters.
                map.put("entityList", new Gson().toJson(entityes));
                NetWorkBuilder builder = NetWorkUtils.post().url(Constants.BASE_URL + "goodsHome/postOrder.do");
                builder.params(map).addHeader("token", TokenUtil.getToken()).build().
                        execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                dialog1.closeDialog();
                                LLog.e("addOrder", e.getMessage() + "::::无措信息");
                                ToastUtil.showToast(e.getMessage());
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                LLog.e("提交订单返回数据0", s + "::::提交订单");
                                Gson gson = new Gson();
                                Type cacheType = new TypeToken<BaseBean>() {
                                }.getType();
                                // The reply is parsed before the isJson check so that either
                                // branch below can use baseBean.
                                BaseBean baseBean = gson.fromJson(s, cacheType);
                                int isJson = GsonUtils.isJson(s);
                                if (isJson == 0) {
                                    LLog.e("提交订单返回数据", baseBean + "::::提交订单");
                                    if (TextUtils.isEmpty(keyID)) {
                                        ToastUtil.showToast("数据异常");
                                    } else {
                                        dialog1.closeDialog();
                                        // Sale type 2 uses the presale drawable. The order is
                                        // placed, but payment has to wait for the merchant, so the
                                        // screen closes without opening payment.
                                        if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 2) {
                                            ToastUtil.showToast("下单成功，等待商家确认该预售商品才可支付定金");
                                            finish();
                                        } else {
                                            Intent intent = new Intent(OrderComfirm2Activity.this, OrderPayActivity.class);
                                            intent.putExtra(SALETYPE_KEY, commodityDetailsBean.getContent().getGoodsModel().getSaleType());
                                            intent.putExtra(TYPE_KEY, 1);
                                            intent.putExtra(KEYID_KEY, keyID);
                                            // The content of postOrder.do becomes the order id,
                                            // while keyID is the earlier addOrder.do key.
                                            intent.putExtra(ORDERID_KEY, baseBean.content);
                                            intent.putExtra(ADDRESSID_KEY, addressID);
                                            // The amount shown on this screen (rounded to cents)
                                            // is passed as the number the payment page reads.
                                            intent.putExtra(PRICE_KEY, Double.parseDouble(totalMoney.getText().toString()));
                                            startActivity(intent);
                                            // finishes() only calls finish(); it is shared with
                                            // the back button.
                                            finishes();
                                        }
                                    }

                                } else {
                                    dialog1.closeDialog();
                                    ToastUtil.showToast(baseBean.error);
                                }
                            }
                        });
            }

        });

    }

    @OnClick(R.id.title_back)
    public void finishes() {
        finish();
    }


    /**
     * Fills in the product summary and total. Only sale type 1 shows the raw price; the others
     * format it with two decimals, and type 2 relabels the amount as a deposit.
     */
    private void initData() {
        postage.setText("快递 免邮");
        nameShop.setText(commodityDetailsBean.getContent().getMerchant().getShopName());
        // Takes the first entry of the comma-separated image list.
        Glide.with(this).load(commodityDetailsBean.getContent().getGoodsDetails().getGoodsImgs().split(",")[0]).into(img);
        name.setText(commodityDetailsBean.getContent().getGoodsModel().getGoodsName());
        //商品销售类型
        if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 1) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_salenow);
            price.setText(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice() + "");

        } else if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 2) {
            txtMoney.setText("定金");
            saleTypeImg.setBackgroundResource(R.drawable.saletype_presale);
            price.setText(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2));

        } else if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 3) {

            saleTypeImg.setBackgroundResource(R.drawable.saletype_salegroup);
            price.setText(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2));

        } else if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 4) {
            saleTypeImg.setBackgroundResource(R.drawable.saletype_saleactivity);
            price.setText(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2));
        }

        // Sale type 4 is also handled by the final else below, which writes the same product
        // again.
        if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 4) {
            totalMoney.setText(StringUtils.doubleToString(Double.parseDouble(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2)) * Integer.parseInt(number), 2));
        }

        // The total is the formatted unit price times the quantity. For type 2 it is further
        // scaled by getYuShouYuFuKuan_minTuanGou() read as a percentage: for example, price 20,
        // quantity "3" and a value of 30 give 20 × 3 × 0.30 = 18 before formatting.
        if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 1) {
            totalMoney.setText(StringUtils.doubleToString(Double.parseDouble(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2)) * Integer.parseInt(number), 2));
        } else if (commodityDetailsBean.getContent().getGoodsModel().getSaleType() == 2) {
            double p = commodityDetailsBean.getContent().getGoodsModel().getYuShouYuFuKuan_minTuanGou() / 100.0;
            totalMoney.setText(StringUtils.doubleToString(Double.parseDouble(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2)) * Integer.parseInt(number) * p, 2));
        } else {
            totalMoney.setText(StringUtils.doubleToString(Double.parseDouble(StringUtils.floattostring(Double.valueOf(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice()), 2)) * Integer.parseInt(number), 2));
        }

        // Shown as "X" followed by the quantity, e.g. "X3".
        numbers.setText("X" + number);
        //商品备注
        if (!TextUtils.isEmpty(commodityDetailsBean.getContent().getGoodsModel().getRemark())) {
            mTextViewRemark.setText(commodityDetailsBean.getContent().getGoodsModel().getRemark());
            mLinearLayoutRemark.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutRemark.setVisibility(View.GONE);
        }

    }

    /**
     * The reply arrives in the anonymous view created in onCreate.
     */
    private void getDefaultAddress() {
        mShoppingDefaultAddressPresenter.getShoppingDefaultAddress();
    }

    /**
     * Called by EventBus when an address bean is posted, and directly from onActivityResult. It
     * takes the model's id as is, with no zero check.
     */
    @Subscribe
    public void setAddress(FindAddressListModel.ContentBeanX.ContentBean shippingAddressContentModel) {
        llayoutAddress.setVisibility(View.VISIBLE);
        btnAddAddress.setVisibility(View.GONE);
        nameRecieve.setText(shippingAddressContentModel.getReceive());
        phone.setText(shippingAddressContentModel.getReceivephone());
        address.setText(shippingAddressContentModel.getWithaddress());
        addressID = shippingAddressContentModel.getAddressID();
    }


    /**
     * Closes the screen when a payment-success message is posted. The isEmpty guard keeps a null
     * message from reaching equals.
     */
    @Subscribe
    public void onEvent(FirstEvent message) {
        LLog.e("Comfirm2ActivityonEvent", message.getMsg() + ":获取的信息");
        if (!TextUtils.isEmpty(message.getMsg())) {
            if (message.getMsg().equals("PAY_SUCCESS_ACTION")) {
                finish();
            }
        }
    }


    @Override
    public void postOrderStartPintuanSuccess(TuangouOrderModel tuangouOrderModel) {
        dialog1.closeDialog();
        // The payment amount is parsed back from the total text, so totalMoney must hold a plain
        // number at this point.
        startActivity(OrderPayActivity.newIntent(this, type, tuangouOrderModel.getContent().getOrderNo(), Double.parseDouble(totalMoney.getText().toString())));
        finishes();
    }

    @Override
    public void postOrderCantuanSuccess(TuangouOrderModel tuangouOrderModel) {
        dialog1.closeDialog();
        // Same hand-off to payment as for starting a group, using the order number from this
        // reply.
        startActivity(OrderPayActivity.newIntent(this, type, tuangouOrderModel.getContent().getOrderNo(), Double.parseDouble(totalMoney.getText().toString())));
        finishes();
    }

    @Override
    public void postOrderFail(String message) {
        dialog1.closeDialog();
        ToastUtil.showToast(message);
    }
}
