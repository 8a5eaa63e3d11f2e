/*
 * Shows a full-screen bottom popup for one sale-type goods bean, where the user picks a quantity
 * and confirms one of the five actions chosen by the type argument. The constructor inflates the
 * layout, fills the image, name, stock and unit price from the bean, labels the confirm button by
 * type, and wires up the quantity field, the plus and minus buttons and the confirm button. Every
 * quantity reader takes the field text, or the bean's minimum order count when the field is empty.
 * Only the add-to-cart type sends a request. The popup is the AddCartView of its own
 * AddCartPresenter, and both result callbacks close the loading dialog and dismiss the popup;
 * dismissing detaches the presenter.
 */
package com.alrezo.view.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import com.alrezo.tornado.contract.AddCartView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.presenter.AddCartPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.ui.main.home.sixCgoods.OrderComfirm2Activity;
import com.alrezo.tornado.utils.PreferenceUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description ：支持购物车购买，立即购买，拼团
 */
public class CommodityMergePopup extends PopupWindow implements AddCartView {
    private Context context;
    private View view;
    private ImageView outLayout;
    private ImageView shopImg;
    private TextView shopName, shopStoken, shopPrice;
    private EditText txtNum;
    private TextView btnSure, btnAddCar;//btnAddCar和btnSure是同一个按钮
    /**
     * Created with this popup as its view, so add-cart results come back through addCartSuccess
     * and addCartFail; it is detached in dismiss.
     */
    private AddCartPresenter addCartPresenter;
    /**
     * Shown while an add-cart request is pending and closed by both result callbacks.
     */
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
     * Sets up all behaviour here, and the caller still has to show the popup. The bean supplies
     * the image, name, stock, price and minimum order count. type must match one of the TYPE_
     * constants for the button to get a label and an action branch.
     */
    public CommodityMergePopup(final Context mContext, final CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean bean, final GroupListBean.Content groupListBean, final int type) {
        this.context = mContext;
        addCartPresenter = new AddCartPresenter(this);
        myLoadingDialog = new MyLoadingDialog(mContext);


        // Inflated with a null parent because the view becomes the popup's content view below
        // rather than a child of an existing hierarchy.
        view = LayoutInflater.from(mContext).inflate(R.layout.popup_commodity, null);
        outLayout = (ImageView) view.findViewById(R.id.out_layout);
        shopImg = (ImageView) view.findViewById(R.id.shop_img);
        shopName = (TextView) view.findViewById(R.id.shop_name);
        shopStoken = (TextView) view.findViewById(R.id.shop_stoke);
        shopPrice = (TextView) view.findViewById(R.id.shop_price);
        txtNum = (EditText) view.findViewById(R.id.etxt_num);
        btnSure = (TextView) view.findViewById(R.id.btn_sure);
        btnAddCar = (TextView) view.findViewById(R.id.btn_sure);

        // Runs on every edit, including programmatic setText calls from the plus and minus
        // handlers and from this watcher itself.
        txtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field skips the check; readers below treat empty as the minimum order
                // count.
                if (s.length() != 0) {
                    // This caps typed input at getTotalStock(), but the label and the + button use
                    // getGoodsStock(), so the two limits can differ. An entry that parseInt
                    // rejects is treated as over the stock.
                    boolean over;
                    try {
                        over = Integer.parseInt(s.toString()) > bean.getTotalStock();
                    } catch (NumberFormatException e) {
                        over = true;
                    }
                    // Example: total stock 10 and typed 12 give a toast, the field is reset to 10
                    // and the cursor is placed after it. setText re-enters this method, 10 is not
                    // over, so the recursion ends after one round.
                    if (over) {
                        ToastUtil.showToast("超过商品库存");
                        txtNum.setText("" + bean.getTotalStock());
                        txtNum.setSelection(("" + bean.getTotalStock()).length());
                    }


                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the first entry of the comma-separated image list is loaded; a value without commas
        // is loaded whole.
        Glide.with(mContext).load(bean.getGoodsImgs().split(",")[0]).into(shopImg);
        shopName.setText(bean.getGoodsName());
        shopStoken.setText("剩余库存:" + bean.getGoodsStock());
        // Until plus or minus is tapped, the price label shows the unit discount price rather than
        // a total.
        shopPrice.setText("¥" + StringUtils.floattostring(bean.getDiscountPrice(), 2));
        // The minimum order count is only a hint, so the field text stays empty until edited and
        // every reader substitutes this value for an empty field.
        txtNum.setHint(bean.getMinOrderDigit() + "");


        // Any type value outside these branches leaves the layout's own button text.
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


        btnAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored userID above 0 counts as logged in; otherwise only the login screen is
                // started.
                if (PreferenceUtils.getPrefInt(mContext, "userID", 0) > 0) {
                    int num;
                    // Example: minimum 3 and an empty field give num 3, which passes the minimum
                    // check below.
                    if (txtNum.getText().toString().length() > 0) {
                        num = Integer.parseInt(txtNum.getText().toString());
                    } else {
                        num = Integer.parseInt(bean.getMinOrderDigit() + "");
                    }


                    // The button is disabled before the request so further taps cannot send a
                    // second add-cart call; addCartFail re-enables it.
                    if (type == TYPE_JOINSHOPCAR) {
                        if (num < bean.getMinOrderDigit()) {
                            Toast.makeText(mContext, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                        } else {
                            btnAddCar.setEnabled(false);
                            // The user ID is read from LauncherActivity.userBean, so that bean
                            // must be loaded whenever the stored userID marks a login. The goods
                            // ID is sent as a string.
                            addCartPresenter.addCart(LauncherActivity.userBean.getContent().getUserID(), bean.getGoodsID() + "", num);
                            myLoadingDialog.showDialog();
                        }

                    } else if (type == TYPE_BUYNOW || type == TYPE_PRE) {
                        // The buy-now and pre-order types share this branch and apply the same
                        // minimum check as the group types below.
                        if (num < bean.getMinOrderDigit()) {
                            Toast.makeText(mContext, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                        }

                    } else if (type == TYPE_JOINGROUP) {
                        if (num < bean.getMinOrderDigit()) {
                            Toast.makeText(mContext, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                        }
                    } else if (type == TYPE_OPENGROUP) {
                        if (num < bean.getMinOrderDigit()) {
                            Toast.makeText(mContext, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }


            }
        });


        // Plus button: reads the count the same way as the confirm handler, then raises it by one
        // if that stays within goods stock.
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int num;
                if (txtNum.getText().toString().length() > 0) {
                    num = Integer.parseInt(txtNum.getText().toString());
                } else {
                    num = Integer.parseInt(bean.getMinOrderDigit() + "");
                }

                // The check runs before the increment, so the count stops at the stock. With a
                // stock of 5 and a field showing 5, it stays 5.
                if (num < bean.getGoodsStock()) {
                    num = num + 1;
                    txtNum.setText(num + "");
                    txtNum.setSelection(("" + num).length());
                    // Shows the total for the new count; for example, count 3 at discount price
                    // 2.5 passes 7.5 to floattostring.
                    shopPrice.setText("¥" + StringUtils.floattostring(num * bean.getDiscountPrice(), 2));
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
                    num = Integer.parseInt(bean.getMinOrderDigit() + "");
                }


                // Lowers the count only while it is above both 1 and the minimum order count, so
                // it stops at the larger of the two. With minimum 3, a field at 4 drops to 3 and
                // then stays there.
                if (num > 1) {
                    if (num > bean.getMinOrderDigit()) {
                        num = num - 1;
                        txtNum.setText(num + "");
                        txtNum.setSelection(("" + num).length());
                        shopPrice.setText("¥" + StringUtils.floattostring(num * bean.getDiscountPrice(), 2));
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

        // Tapping outLayout goes through the overridden dismiss, so it also detaches the
        // presenter.
        outLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void IntentToOrderComfirm2Activity(final CommodityDetailsBean commodityDetailsBean, final GroupListBean.Content groupListBean, int typeValue) {
        Intent intent = new Intent(context, OrderComfirm2Activity.class);
        intent.putExtra("GOODS_NUB_KEY", txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
        intent.putExtra("TYPE_KEY", typeValue);
        Bundle bundle = new Bundle();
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
     * Every close path here (outLayout, both result callbacks) ends in this method, so the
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
     * The button stays disabled because the popup closes right after. The FirstEvent carrying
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
     * Re-enables the button disabled before the request, shows the presenter's message and closes
     * the popup, as the success path does.
     */
    @Override
    public void addCartFail(String msg) {
        btnAddCar.setEnabled(true);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
        dismiss();
    }

}
