/*
 * Shows a full-screen purchase sheet for one product, with its image, name, stock and price taken
 * from the CommodityDetailsBean and a quantity field. The plus and minus buttons and a live stock
 * check keep that quantity within range. The confirm button calls doing. Doing requires a
 * logged-in user who is not the product's merchant and a quantity of at least the minimum order.
 * It then either adds to the cart through AddCartPresenter or opens OrderConfirmMergeActivity. The
 * popup is the presenter's AddCartView, so addCartSuccess and addCartFail end a cart request, and
 * dismiss detaches the presenter.
 */
package com.alrezo.tornado.view.popupwindow;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AddCartView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.presenter.AddCartPresenter;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.confirmorder.OrderConfirmMergeActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetTextI18n")
public class CommodityPopup extends PopupWindow implements AddCartView {


    // 1:立即购买  2:预购下单 3：拼单下单 4：开团下单 5加入购物车 6前往购物车
    public static final int TYPE_BUYNOW = 1;
    public static final int TYPE_PRE = 2;
    public static final int TYPE_JOINGROUP = 3;
    public static final int TYPE_OPENGROUP = 4;

    /**
     * Of these values only TYPE_JOINSHOPCAR leads doing to call the cart presenter; the order
     * types start the confirm activity instead.
     */
    public static final int TYPE_JOINSHOPCAR = 5;
    public static final int TYPE_GOTO_SHOPPING_CART = 6;

    private View view;
    private ImageView outLayout;
    private ImageView shopImg;
    private TextView shopStoken;
    private TextView shopPrice;
    /**
     * Quantity field; wherever the count is read (plus, minus, doing and the order intent), empty
     * text stands for the minimum order quantity.
     */
    private EditText txtNum;
    private TextView btnSure;
    private Context context;
    private TextView shopName;
    /**
     * Built with this popup as its view, so the cart callbacks below arrive here; it is detached
     * in dismiss.
     */
    private AddCartPresenter addCartPresenter;
    private MyLoadingDialog myLoadingDialog;

    /**
     * type picks the confirm button label and the branch taken in doing; groupListBean is only put
     * into the order intent for TYPE_JOINGROUP.
     */
    public CommodityPopup(Context context, CommodityDetailsBean commodityDetailsBean, final GroupListBean.Content groupListBean, final int type) {

        this.context = context;
        addCartPresenter = new AddCartPresenter(this);
        myLoadingDialog = new MyLoadingDialog(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.popup_commodity, null);
        outLayout = view.findViewById(R.id.out_layout);
        shopImg = view.findViewById(R.id.shop_img);
        shopName = view.findViewById(R.id.shop_name);
        shopStoken = view.findViewById(R.id.shop_stoke);
        shopPrice = view.findViewById(R.id.shop_price);
        txtNum = view.findViewById(R.id.etxt_num);
        btnSure = view.findViewById(R.id.btn_sure);

        // 实时监测超过商品库存
        txtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {

                // An empty field is skipped so that clearing the box is allowed; any non-empty
                // text is parsed as an int and is capped at the stock here. Text that parseInt
                // rejects, such as a number too long for an int, counts as over the stock.
                if (s.length() != 0) {

                    boolean over;
                    try {
                        over = Integer.parseInt(s.toString()) > commodityDetailsBean.getContent().getGoodsModel().getGoodsStock();
                    } catch (NumberFormatException e) {
                        over = true;
                    }
                    if (over) {
                        ToastUtil.showToast("超过商品库存");
                        // Writing the stock value re-enters onTextChanged, but that value is not
                        // above the stock, so the second pass changes nothing; setSelection then
                        // puts the cursor at the end.
                        txtNum.setText("" + commodityDetailsBean.getContent().getGoodsModel().getGoodsStock());
                        txtNum.setSelection(("" + commodityDetailsBean.getContent().getGoodsModel().getGoodsStock()).length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the first comma-separated entry of getGoodsImgs is loaded, e.g. "a.jpg,b.jpg" loads
        // a.jpg.
        Glide.with(context).load(commodityDetailsBean.getContent().getGoodsDetails().getGoodsImgs().split(",")[0]).into(shopImg);
        shopName.setText(commodityDetailsBean.getContent().getGoodsModel().getGoodsName());
        shopStoken.setText("剩余库存:" + commodityDetailsBean.getContent().getGoodsModel().getGoodsStock());
        // Starts as the unit discount price with two decimals; the plus and minus handlers later
        // replace it with quantity times unit price.
        shopPrice.setText("¥" + StringUtils.floattostring(commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));
        // The minimum order is only a hint, so the field starts empty and every reader treats that
        // empty text as the minimum.
        txtNum.setHint(commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + "");
        if (type == TYPE_JOINSHOPCAR)
            btnSure.setText("加入购物车");
        else if (type == TYPE_BUYNOW)
            btnSure.setText("立即购买");
        else if (type == TYPE_JOINGROUP)
            btnSure.setText("参与拼单");
        else if (type == TYPE_OPENGROUP)
            btnSure.setText("立即拼单");
        else if (type == TYPE_PRE)
            btnSure.setText("下单");

        //确认按钮
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doing(context, commodityDetailsBean, groupListBean, type);
            }
        });

        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购买数量加一
                int num = Integer.parseInt(txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : (commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + ""));

                if (num < commodityDetailsBean.getContent().getGoodsModel().getGoodsStock()) {

                    txtNum.setText((num + 1) + "");
                    txtNum.setSelection(((num + 1) + "").length());
                    shopPrice.setText("¥" + StringUtils.floattostring((num + 1) * commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));
                }
            }
        });

        view.findViewById(R.id.jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //购买数量减一
                int num = Integer.parseInt(txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : (commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + ""));

                // The decrement stops at the larger of 1 and the minimum order, e.g. minimum 3 and
                // field 4 gives 3, and a further tap leaves 3.
                if (num > 1 && num > commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {

                    txtNum.setText((num - 1) + "");
                    txtNum.setSelection(((num - 1) + "").length());
                    shopPrice.setText("¥" + StringUtils.floattostring((num - 1) * commodityDetailsBean.getContent().getGoodsModel().getDiscountPrice(), 2));

                }
            }
        });


        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparency_50));
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //刷新状态
        this.update();

        // Tapping outLayout goes through the overridden dismiss, so the presenter is detached too.
        outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Checks run in order: no login starts LoginV2Activity with type; a user ID equal to the
     * merchant's only toasts; otherwise the quantity is parsed and routed by type, each branch
     * rejecting a count below getMinOrderDigit with a toast.
     */
    public void doing(Context context, CommodityDetailsBean commodityDetailsBean, GroupListBean.Content groupListBean, int type) {
        if (FengSettings.isLogin()) {
            if (!(FengViewModel.getUserBean().getUserID() == commodityDetailsBean.getContent().getMerchant().getUserID())) {
                int num = Integer.parseInt(txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : (commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + ""));

                if (type == TYPE_JOINSHOPCAR) {
                    if (num >= commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        // The button stays disabled while the request runs so a second tap cannot
                        // add again; addCartFail re-enables it, while success dismisses the popup.
                        btnSure.setEnabled(false);
                        addCartPresenter.addCart(FengViewModel.getUserBean().getUserID(), "" + commodityDetailsBean.getContent().getGoodsModel().getGoodsID(), num);
                        myLoadingDialog.showDialog();
                    } else {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == TYPE_BUYNOW || type == TYPE_PRE) {
                    if (num >= commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        // TYPE_PRE takes this branch too, so the order screen receives TYPE_BUYNOW
                        // for both.
                        IntentToOrderComfirm2Activity(commodityDetailsBean, null, TYPE_BUYNOW);
                    } else {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == TYPE_JOINGROUP) {
                    if (num >= commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        IntentToOrderComfirm2Activity(commodityDetailsBean, groupListBean, TYPE_JOINGROUP);
                    } else {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    }
                } else if (type == TYPE_OPENGROUP) {
                    if (num >= commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit()) {
                        IntentToOrderComfirm2Activity(commodityDetailsBean, null, TYPE_OPENGROUP);
                    } else {
                        Toast.makeText(context, "请务必添加最小起订量", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                ToastUtil.showToast("不能购买自己的商品");
            }


        } else {
            context.startActivity(LoginV2Activity.newIntent(context, type));
        }
    }

    /**
     * Puts the quantity as a String under GOODS_NUB_KEY (the minimum order when empty) and the
     * type under TYPE_KEY. The product bean goes in a Bundle, with the group bean added only for
     * TYPE_JOINGROUP. The popup is dismissed right after the activity starts.
     */
    private void IntentToOrderComfirm2Activity(CommodityDetailsBean commodityDetailsBean, GroupListBean.Content groupListBean, int type) {
        Intent intent = new Intent(context, OrderConfirmMergeActivity.class);
        intent.putExtra("GOODS_NUB_KEY", txtNum.getText().toString().length() > 0 ? txtNum.getText().toString() : (commodityDetailsBean.getContent().getGoodsModel().getMinOrderDigit() + ""));
        intent.putExtra("TYPE_KEY", type);
        Bundle bundle = new Bundle();
        if (type == TYPE_JOINGROUP) {
            bundle.putSerializable("GROUPLISTBEAN_KEY", groupListBean);
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
        } else {
            bundle.putSerializable("COMMODITYDETAILSBEAN_KEY", commodityDetailsBean);
        }

        intent.putExtras(bundle);

        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (addCartPresenter != null)
            addCartPresenter.detachPresenter();
    }

    @Override
    public void addCartSuccess(BaseModel model) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已添加到购物车");

        //通知购物车商品数量的变化
        EventBus.getDefault().post(new FirstEvent("GET_SHOPPING_CART_NUMBER_CHANGE_ACTION"));
        dismiss();
    }

    @Override
    public void addCartFail(String error) {
        btnSure.setEnabled(true);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        dismiss();
    }
}
