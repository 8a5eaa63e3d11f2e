/*
 * Shows a full-screen bottom popup for a goods detail bean, where the user picks a quantity and
 * either adds it to the cart or moves on to order confirmation. The constructor fills the sheet
 * from the bean's goods model and details, labels the confirm button by type, and wires up the
 * quantity field and the plus and minus buttons; each confirm tap calls doing. doing checks login,
 * ownership and the minimum order count. It then either sends an add-cart request through its
 * AddCartPresenter or passes the count, type and beans to OrderComfirm2Activity. The add-cart
 * callbacks and the order hand-off all end by dismissing, which detaches the presenter.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alrezo.MyApplication;
import com.alrezo.contract.AddCartView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.presenter.AddCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderComfirm2Activity;
import com.alrezo.utils.LoginUtil;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：支持购物车购买，立即购买，拼团
 */
public class CommodityPopup extends PopupWindow implements AddCartView {
    /**
     * Constructor context; the order hand-off starts its activity with this one rather than the
     * context passed to doing.
     */
    private Context context;
    private View view;
    private ImageView outLayout;
    private ImageView shopImg;
    private TextView shopName, shopStoken, shopPrice;
    private EditText txtNum;
    /**
     * Disabled while an add-cart request is pending and re-enabled only by addCartFail.
     */
    private TextView btnSure;
    /**
     * Receives this popup as its view; add-cart results arrive through addCartSuccess and
     * addCartFail until dismiss detaches it.
     */
    private AddCartPresenter addCartPresenter;
    private MyLoadingDialog myLoadingDialog;


    /**
     * 立即购买
     */
    public static final int TYPE_BUYNOW = 1;
    /**
     * 预约购买
     */
    public static final int TYPE_PRE = 2;
    /**
     * 参团
     */
    public static final int TYPE_JOINGROUP = 3;
    /**
     * 开团
     */
    public static final int TYPE_OPENGROUP = 4;


    /**
     * 加入购物车
     */
    public static final int TYPE_JOINSHOPCAR = 5;


    /**
     * 查看购物车
     */
    public static final int TYPE_GOTO_SHOPPING_CART = 6;

    /**
     * Needs the bean's content, goods model, goods details and merchant to be present, since the
     * labels and the checks in doing read through them. The same beans and type are handed to
     * doing on each confirm tap.
     */
    public CommodityPopup(final Context mContext, final CommodityDetailsBean commodityDetailsBean, final GroupListBean.Content groupListBean, final int type) {
        this.context = mContext;
        addCartPresenter = new AddCartPresenter(this);
        myLoadingDialog = new MyLoadingDialog(mContext);


        view = LayoutInflater.from(mContext).inflate(R.layout.popup_commodity, null);
        outLayout = (ImageView) view.findViewById(R.id.out_layout);
        shopImg = (ImageView) view.findViewById(R.id.shop_img);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        shopStoken = (TextView) view.findViewById(R.id.shop_stoke);
        shopPrice = (TextView) view.findViewById(R.id.shop_price);
        txtNum = (EditText) view.findViewById(R.id.etxt_num);
        btnSure = (TextView) view.findViewById(R.id.btn_sure);


        // Fires for programmatic setText calls too, including those from the plus and minus
        // buttons.
        txtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // Typed input is capped at getGoodsStock(). Reset text re-enters this watcher
                    // once and then passes the check. Text that parseInt rejects is treated as
                    // over the stock.
                    boolean over;
                    try {
                        over = Integer.parseInt(s.toString()) > commodityDetailsBean.getContent().getGoodsModel().getGoodsStock();
                    } catch (NumberFormatException e) {
                        over = true;
                    }
                    // Example: stock 8 and typed 20 give a toast, the field is set to 8 and the
                    // cursor goes after it.
                    if (over) {
                        ToastUtil.showToast("超过商品库存");
                        txtNum.setText(commodityDetailsBean.getContent().getGoodsModel().getGoodsStock() + "");
                        txtNum.setSelection((commodityDetailsBean.getContent().getGoodsModel().getGoodsStock() + "").length());
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Loads only the first entry of the comma-separated image list; a value without commas is
        // loaded whole.
        Glide.with(mContext).load(commodityDetailsBean.getContent().getGoodsDetails().getGoodsImgs().split(",")[0]).into(shopImg);
        shopName.setText(commodityDetailsBean.getContent().getGoodsModel().getGoodsName());
        shopStoken.setText("剩余库存:" + commodityDetailsBean.getContent().getGoodsModel().getGoodsStock());
        // Shows the unit discount price until plus or minus rewrites it as a total.
        shopPrice.setText("¥" + StringUtils.floattostring(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));
        // The minimum order count is only a hint, so an untouched field stays empty and every
        // reader falls back to this value.
        txtNum.setHint(commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");


        // Type values with no branch here, such as TYPE_GOTO_SHOPPING_CART, keep the layout's
        // button text.
        if (type == TYPE_JOINSHOPCAR) {
            btnSure.setText("加入购物车");
        } else if (type == TYPE_BUYNOW) {
            btnSure.setText("立即购买");
        } else if (type == TYPE_JOINGROUP) {
            btnSure.setText("立即参团");
        } else if (type == TYPE_OPENGROUP) {
            btnSure.setText("立即拼团");
        } else if (type == TYPE_PRE) {
            btnSure.setText("下单");
        }

        // The confirm logic sits in the public doing method, which receives the same beans and
        // type on every tap.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doing(mContext, commodityDetailsBean, groupListBean, type);
            }
        });


        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num;
                // An empty field counts as the minimum order count.
                if (txtNum.getText().toString().length() > 0) {
                    num = Integer.parseInt(txtNum.getText().toString());
                } else {
                    num = Integer.parseInt(commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
                }

                // The count only rises while it is below stock, so it never passes stock.
                if (num < commodityDetailsBean.getContent().getGoodsModel().getGoodsStock()) {
                    num = num + 1;
                    txtNum.setText(num + "");
                    txtNum.setSelection(("" + num).length());
                    // Shows the total for the new count; for example, count 3 at discount price
                    // 2.5 passes 7.5 to floattostring.
                    shopPrice.setText("¥" + StringUtils.floattostring(num * commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));
                }
            }
        });

        view.findViewById(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num;
                if (txtNum.getText().toString().length() > 0) {
                    num = Integer.parseInt(txtNum.getText().toString());
                } else {
                    num = Integer.parseInt(commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
                }


                // Lowers the count only while it is above both 1 and the minimum; with minimum 1,
                // a field at 2 drops to 1 and then stays.
                if (num > 1) {
                    if (num > commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        num = num - 1;
                        txtNum.setText(num + "");
                        txtNum.setSelection(("" + num).length());
                        shopPrice.setText("¥" + StringUtils.floattostring(num * commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));
                    }

                }

            }
        });


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the quantity field can take keyboard input inside the popup.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.transparency_80));
        setBackgroundDrawable(dw);
        // Applies the size, focus, animation and background settings made above.
        update();

        // Tapping outLayout runs the overridden dismiss and so also detaches the presenter.
        outLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Checks login first, then ownership, then the minimum order count; a request or navigation
     * happens only when all three pass. The context parameter is used for toasts and login, while
     * the order page is started from the constructor's context field.
     */
    public void doing(Context context, final CommodityDetailsBean commodityDetailsBean, final GroupListBean.Content groupListBean, final int type) {
        if (LoginUtil.isLogin) {
            // The stored merchantID defaults to 0 when absent; a match with the goods' merchant ID
            // blocks every type with a toast.
            if (PreferenceUtils.getPrefInt(MyApplication.applicationContext, "merchantID", 0) == commodityDetailsBean.getContent().getMerchant().getMerchantID()) {
                ToastUtil.showToast("不能购买自己的商品");
            } else {
                int num;
                // Example: minimum 2 and an empty field give num 2, which passes every minimum
                // check below.
                if (txtNum.getText().toString().length() > 0) {
                    num = Integer.parseInt(txtNum.getText().toString());
                } else {
                    num = Integer.parseInt(commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
                }


                // Disabling the button before the request stops repeated taps from sending a
                // second add-cart call until addCartFail re-enables it.
                if (type == TYPE_JOINSHOPCAR) {
                    if (num < commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    } else {
                        btnSure.setEnabled(false);
                        // The user ID is read from LauncherActivity.userBean, so that bean must be
                        // loaded whenever LoginUtil.isLogin is true.
                        addCartPresenter.addCart(LauncherActivity.userBean.content.userID, commodityDetailsBean.getContent().getGoodsModel().getGoodsID() + "", num);
                        myLoadingDialog.showDialog();
                    }

                } else if (type == TYPE_BUYNOW || type == TYPE_PRE) {
                    if (num < commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    } else {
                        // Pre-order takes this same path and is passed on as TYPE_BUYNOW, so
                        // TYPE_KEY carries 1 for both.
                        IntentToOrderComfirm2Activity(commodityDetailsBean, null, TYPE_BUYNOW);
                    }

                } else if (type == TYPE_JOINGROUP) {
                    if (num < commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the join-group path forwards groupListBean; the open-group path
                        // below passes null.
                        IntentToOrderComfirm2Activity(commodityDetailsBean, groupListBean, TYPE_JOINGROUP);
                    }
                } else if (type == TYPE_OPENGROUP) {
                    if (num < commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    } else {
                        IntentToOrderComfirm2Activity(commodityDetailsBean, null, TYPE_OPENGROUP);
                    }
                }
            }
        } else {
            // The login screen gets the type and is started for result with request code 1024. The
            // cast means context must be an AppCompatActivity here.
            Intent intent = LoginActivity.newIntent(context, type);
            ((AppCompatActivity) context).startActivityForResult(intent, 1024);
        }

    }

    /**
     * Sends the quantity as a String extra (the raw field text, or the minimum order count when
     * empty) and the int type. The beans go in as Serializable extras, so both bean classes must
     * be Serializable. The popup is dismissed after the activity starts.
     */
    private void IntentToOrderComfirm2Activity(final CommodityDetailsBean commodityDetailsBean, final GroupListBean.Content groupListBean, int typeValue) {
        Intent intent = new Intent(context, OrderComfirm2Activity.class);
        intent.putExtra("GOODS_NUB_KEY", txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
        intent.putExtra("TYPE_KEY", typeValue);
        Bundle bundle = new Bundle();
        // 3 equals TYPE_JOINGROUP, so only that type adds the group bean; the goods bean is added
        // in both branches.
        if (typeValue == 3) {
            bundle.putSerializable("GROUPLISTBEAN_KEY", groupListBean);
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
        } else {
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
        }

        intent.putExtras(bundle);
        context.startActivity(intent);
        dismiss();

    }


    /**
     * Each close path (outLayout, the order hand-off, both result callbacks) ends here, so the
     * presenter is detached whenever the popup goes away.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (addCartPresenter != null) {
            addCartPresenter.detachPresenter();
        }


    }

    /**
     * Leaves the button disabled because the popup closes right after. The FirstEvent carrying
     * GET_SHOPPING_CART_NUMBER_ACTION goes to any subscriber on the default EventBus.
     */
    @Override
    public void addCartSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已添加到购物车");
        EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_ACTION"));
        dismiss();

    }

    /**
     * Re-enables the button disabled in doing, shows the presenter's message and closes the popup,
     * as the success path does.
     */
    @Override
    public void addCartFail(String msg) {
        btnSure.setEnabled(true);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        dismiss();
    }

}
