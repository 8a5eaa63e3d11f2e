/*
 * Builds the order-confirmation list with one row per shop. Each row lists the shop's selected
 * cart items, showing a sale-type badge, the pre-sale deposit and balance split, remarks, a
 * buyer-note box and a shipping section. For items with a freight setup, initExpressData fills a
 * shipping spinner and switchPosition applies the chosen method. The chosen freight is written
 * into the item's FreightInfoModel local money, where -1 marks an item that cannot be ordered.
 * refreshSubtotal then sums the orderable items into the shop bean, draws the styled subtotal and
 * posts an EventBus event. Address and freight-reload actions are passed to the host through
 * Callbacks.
 */
package com.alrezo.tornado.adapter;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.FreightInfoModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.utils.BitmapUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.glide.MyCustomTarget;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each bound ShoppingCartBean.Content is one shop. Binding writes the user's choices back into the
 * beans: the buyer note, pricing method, shipping position, freight money and shop totals. The
 * host reads these beans after the user edits the page.
 */
public class CartOrderConfirmAdapter extends BaseQuickAdapter<ShoppingCartBean.Content, BaseViewHolder> {

    /**
     * May be null; every use checks for null first. It is set in the constructor and can be
     * replaced later through setCallbacks.
     */
    private Callbacks mCallbacks;

    public CartOrderConfirmAdapter(List<ShoppingCartBean.Content> data, Callbacks callbacks) {
        super(R.layout.adapter_order_comfirm, data);
        mCallbacks = callbacks;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShoppingCartBean.Content item) {
        // The plain shop name is set first, so the row still shows a name when the shop type is
        // empty or the icon fails to load.
        helper.setText(R.id.text_view_name, item.getShopName());
        if (!TextUtils.isEmpty(item.getShopType())) {
            // Loads the shop-type icon as a bitmap, scales it through BitmapUtil to 14dp and puts
            // it in front of the shop name.
            Glide.with(mContext)
                    .asBitmap()
                    .load(ShopTypeModel.getShopTypeModelWith(item.getShopType()).getShopTypeIcon())
                    .into(new MyCustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            Spanny imageTextSpanny = new Spanny();
                            // The ImageSpan draws over the single space character, aligned to the
                            // text baseline, so the name follows the icon.
                            imageTextSpanny.append(" ", new ImageSpan(mContext, BitmapUtil.imageScale(bitmap, null, ScreenUtils.dp2px(14).intValue()), ImageSpan.ALIGN_BASELINE));
                            imageTextSpanny.append(item.getShopName());
                            helper.setText(R.id.text_view_name, imageTextSpanny);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the plain name set earlier stays in place.
                            super.onLoadFailed(errorDrawable);
                        }
                    });
        }

        // Row views are recycled, so item views from an earlier bind are removed before
        // rebuilding. Without this, items would pile up on each rebind.
        if (((LinearLayout) helper.getView(R.id.item_layout)).getChildCount() > 0) {
            ((LinearLayout) helper.getView(R.id.item_layout)).removeAllViews();
        }
        // The express total starts at zero for each bind; refreshSubtotal recomputes it once all
        // item views are built.
        item.setLocalExpressTotal(0.00d);
        for (int i = 0; i < item.dataList.size(); i++) {
            final ShoppingCartBean.DataList dataList = item.dataList.get(i);
            // Only items with localIsClick equal to 1 get a view here. refreshSubtotal skips the
            // same items, so the list and the totals always match.
            if (dataList.localIsClick == 1) {
                // The view is inflated with attachToRoot false so it gets the parent's layout
                // params. It is added to the container only after its fields are filled.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_comfirm, (LinearLayout) helper.getView(R.id.item_layout), false);

                View viewNotContinue = view.findViewById(R.id.view_not_continue);
                ImageView img = (ImageView) view.findViewById(R.id.img);
                TextView name = (TextView) view.findViewById(R.id.name);
                ImageView saleTypeImage = (ImageView) view.findViewById(R.id.sale_type_img);
                TextView price = (TextView) view.findViewById(R.id.price);
                TextView numbers = (TextView) view.findViewById(R.id.numbers);
                TextView postage = (TextView) view.findViewById(R.id.postage);

                TextView textViewSpecificationInfo = (TextView) view.findViewById(R.id.text_view_specification_info);
                TextView textViewRemark = (TextView) view.findViewById(R.id.text_view_remark);
                LinearLayout linearLayoutRemark = (LinearLayout) view.findViewById(R.id.linear_layout_remark);

                LinearLayout linearLayoutPreSale = (LinearLayout) view.findViewById(R.id.linear_layout_pre_sale);
                LinearLayout linearLayoutPreSaleAllPrice = (LinearLayout) view.findViewById(R.id.linear_layout_pre_sale_all_price);
                LinearLayout linearLayoutPreSaleEarnestTail = (LinearLayout) view.findViewById(R.id.linear_layout_pre_sale_earnest_tail);
                TextView textViewPreSalePrice = (TextView) view.findViewById(R.id.text_view_pre_sale_price);
                TextView textViewPreSaleEarnest = (TextView) view.findViewById(R.id.text_view_pre_sale_earnest);
                TextView textViewPreSaleTail = (TextView) view.findViewById(R.id.text_view_pre_sale_tail);
                TextView textViewPreSalePayTip = (TextView) view.findViewById(R.id.text_view_pre_sale_pay_tip);

                EditText editText = (EditText) view.findViewById(R.id.language);
                AppCompatSpinner spinnerShipping = (AppCompatSpinner) view.findViewById(R.id.spinner_shipping);
                TextView textViewExpressDetailInfo = (TextView) view.findViewById(R.id.text_view_express_detail_info);
                TextView textViewExpressPrice = (TextView) view.findViewById(R.id.text_view_express_price);
                TextView textViewSendTime = (TextView) view.findViewById(R.id.text_view_send_time);
                LinearLayout linearLayoutExpressDetailInfo = (LinearLayout) view.findViewById(R.id.linear_layout_express_detail_info);

                // Each inflated item gets its own watcher, which writes the note back to the bean
                // on every edit. An empty box is stored as null, not as an empty string.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        dataList.setUserLiuYan(TextUtils.isEmpty(s) ? null : s.toString());
                    }
                });
                // Shows the quantity with an "X" prefix; for example, digit 2 shows "X2".
                numbers.setText("X" + dataList.digit);
                // goodsImg holds comma-separated image addresses, and only the first one is
                // loaded.
                Glide.with(mContext).load(dataList.goodsImg.split(",")[0]).into(img);
                name.setText(dataList.goodsName);
                name.requestLayout();
                // The unit price after discount, shown with the yuan sign and formatted by
                // StringUtils.floattostring.
                price.setText("\u00a5" + StringUtils.floattostring(dataList.getDiscountPrice(), false));

                // The pre-sale block is hidden by default; only saleType 2 shows it again, so a
                // recycled view cannot keep a stale block.
                linearLayoutPreSale.setVisibility(View.GONE);
                switch (dataList.saleType) {
                    case 1:
                        saleTypeImage.setBackgroundResource(R.drawable.saletype_salenow);
                        break;
                    case 2:
                        saleTypeImage.setBackgroundResource(R.drawable.saletype_presale);
                        linearLayoutPreSale.setVisibility(View.VISIBLE);
                        // Worked case: a discount price of 50.00, digit 2 and ratio 30 give a
                        // total of 100.00, a deposit of 30.00 and a balance of 70.00.
                        double preSaleAllPrice = dataList.getDiscountPrice() * dataList.digit;
                        double preSaleEarnest = preSaleAllPrice * dataList.getPrepaymentRatio() * 1.0f / 100;
                        double preSaleTail = preSaleAllPrice - preSaleEarnest;
                        textViewPreSalePrice.setText("\u00a5" + StringUtils.floattostring(preSaleAllPrice, false));
                        textViewPreSaleEarnest.setText("\u00a5" + StringUtils.floattostring(preSaleEarnest, false));
                        textViewPreSaleTail.setText("\u00a5" + StringUtils.floattostring(preSaleTail, false));
                        // A ratio of 100 means full payment, so only the total row shows. Any
                        // other ratio shows the deposit and balance rows and a tip with the
                        // percentage.
                        if (dataList.getPrepaymentRatio() == 100) {
                            linearLayoutPreSaleAllPrice.setVisibility(View.VISIBLE);
                            linearLayoutPreSaleEarnestTail.setVisibility(View.GONE);
                            textViewPreSalePayTip.setText("本规格需付全款");
                        } else {
                            linearLayoutPreSaleAllPrice.setVisibility(View.GONE);
                            linearLayoutPreSaleEarnestTail.setVisibility(View.VISIBLE);
                            textViewPreSalePayTip.setText("本规格订金比例" + dataList.getPrepaymentRatio() + "%");
                        }
                        break;
                    case 3:
                        saleTypeImage.setBackgroundResource(R.drawable.saletype_salegroup);
                        break;
                    case 4:
                        saleTypeImage.setBackgroundResource(R.drawable.saletype_saleactivity);
                        break;
                    default:
                        break;
                }

                textViewSpecificationInfo.setText(dataList.getSpecificationDescribe());
                if (!TextUtils.isEmpty(dataList.getRemark())) {
                    textViewRemark.setText(dataList.getRemark());
                    linearLayoutRemark.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutRemark.setVisibility(View.GONE);
                }

                ((LinearLayout) helper.getView(R.id.item_layout)).addView(view);

                // The warning overlay starts hidden; switchPosition shows it when the chosen
                // shipping method reports an error.
                viewNotContinue.setVisibility(View.GONE);
                // A key id of 0 takes the fixed path: the spinner and detail area are hidden, and
                // a postage label from postageState is shown.
                if (dataList.getFreightManagementKeyId() == 0) {
                    spinnerShipping.setVisibility(View.GONE);
                    textViewExpressDetailInfo.setVisibility(View.GONE);
                    postage.setVisibility(View.VISIBLE);
                    linearLayoutExpressDetailInfo.setVisibility(View.GONE);

                    // Only state 0 shows a price, a zero amount. States 1 and 2 show a prompt to
                    // confirm shipping with the merchant, and other values leave the texts
                    // unchanged.
                    switch (dataList.getPostageState()) {
                        case 0:
                            // 包邮
                            postage.setText("包邮");
                            textViewExpressPrice.setText("\u00a5" + StringUtils.floattostring(0.0, false));
                            break;
                        case 1:
                            // 不包邮
                            postage.setText("不包邮");
                            textViewExpressPrice.setText("请与商家确认，以免耽误发货");
                            break;
                        case 2:
                            // 自提或到付
                            postage.setText("自提或到付");
                            textViewExpressPrice.setText("请与商家确认，以免耽误发货");
                            break;
                        default:
                            break;
                    }
                    // A pricing method of -1 records that no shipping method was chosen for this
                    // item.
                    dataList.setLocalPricingMethod(-1);
                } else {
                    spinnerShipping.setVisibility(View.VISIBLE);
                    textViewExpressDetailInfo.setVisibility(View.VISIBLE);
                    postage.setVisibility(View.GONE);
                    linearLayoutExpressDetailInfo.setVisibility(View.VISIBLE);
                    // The spinner only gets options when a freight model exists. Without a model
                    // the spinner stays empty, and refreshSubtotal counts the item as unable to be
                    // ordered.
                    if (dataList.getFreightInfoModel() != null) {
                        initExpressData(helper, item, dataList, spinnerShipping, textViewExpressDetailInfo, textViewExpressPrice, textViewSendTime, linearLayoutExpressDetailInfo, viewNotContinue);
                    }
                }
            }
        }
        // Runs once after every item view is built, so the subtotal covers the whole shop.
        refreshSubtotal(helper, item);
    }

    /**
     * Rebuilds the shop subtotal from the clicked items only. An item counts as
     * orderable only if it has a freight model whose local money is >= 0; otherwise its quantity
     * goes into notContinueNum. Example: two orderable items at 10.00 x 2 and 5.00 x 1 with
     * freight 6.00 and 0.00 give "共3件商品 小计：¥31.00".
     */
    private void refreshSubtotal(BaseViewHolder helper, ShoppingCartBean.Content item) {
        double localSubTotal = 0.00d;
        double localExpressTotal = 0.00d;
        int totalNumber = 0;
        int notContinueNum = 0;
        // Walks all items, not just the ones rendered, but skips the same unselected ones.
        for (ShoppingCartBean.DataList dataList : item.dataList) {
            if (dataList.localIsClick != 1) {
                continue;
            }
            // An item counts only if it has a freight model and its local money is not negative. A
            // missing model and the -1 error marker both go to notContinueNum.
            if (dataList.getFreightInfoModel() != null) {
                if (dataList.getFreightInfoModel().getLocalMoney() >= 0) {
                    totalNumber += dataList.digit;
                    switch (dataList.saleType) {
                        case 1:
                            localSubTotal += dataList.digit * dataList.getDiscountPrice();
                            break;
                        // Pre-sale items add only the deposit unless the ratio is 100. For
                        // example, 50.00 x 2 at ratio 30 adds 30.00, and at ratio 100 it adds
                        // 100.00.
                        case 2:
                            double preSaleAllPrice = dataList.getDiscountPrice() * dataList.digit;
                            double preSaleEarnest = preSaleAllPrice * dataList.getPrepaymentRatio() * 1.0f / 100;
                            if (dataList.getPrepaymentRatio() == 100) {
                                localSubTotal += preSaleAllPrice;
                            } else {
                                localSubTotal += preSaleEarnest;
                            }
                            break;
                        case 3:
                            localSubTotal += dataList.digit * dataList.getDiscountPrice();
                            break;
                        case 4:
                            localSubTotal += dataList.digit * dataList.getDiscountPrice();
                            break;
                        default:
                            break;
                    }
                    // Freight is summed per item, so two orderable items with 6.00 each add 12.00
                    // to the shop.
                    localExpressTotal += dataList.getFreightInfoModel().getLocalMoney();
                } else {
                    notContinueNum += dataList.digit;
                }
            } else {
                notContinueNum += dataList.digit;
            }
        }
        // Both totals are stored on the shop bean for the host to read; the shown amount is their
        // sum.
        item.setLocalSubTotal(localSubTotal);
        item.setLocalExpressTotal(localExpressTotal);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("共")
                .append(String.valueOf(totalNumber))
                .append("件商品 ")
                .append("小计：")
                .append("\u00a5")
                .append(StringUtils.floattostring(item.getLocalSubTotal() + item.getLocalExpressTotal(), false))
                .append(notContinueNum > 0 ? "\n(另" + notContinueNum + "件不能同时下单)" : "");
        // Both spans run from the first yen sign to the end, so the amount and any note line below
        // it are red and bold.
        stringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_bg_red_right)), stringBuilder.toString().indexOf("\u00a5"), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), stringBuilder.toString().indexOf("\u00a5"), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (notContinueNum > 0) {
            // The "(另…" note, which counts items that cannot be ordered together, is drawn at 80%
            // size.
            stringBuilder.setSpan(new RelativeSizeSpan(0.8f), stringBuilder.toString().indexOf("(另"), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.text_view_subtotal, stringBuilder);
        // Posted on every call, including each spinner change, so the page can recompute its
        // totals from the beans.
        EventBus.getDefault().post(new FirstEvent(ON_ITEM_REFRESH_DATA));
    }

    // 订单界面刷新数据
    public static final String ON_ITEM_REFRESH_DATA = "on_item_refresh_data";

    /**
     * Fills the send-time line, then either shows the freight model's error or builds the shipping
     * spinner and applies a method. It returns at once when the item has no freight model.
     */
    private void initExpressData(final BaseViewHolder helper,
                                 final ShoppingCartBean.Content item,
                                 final ShoppingCartBean.DataList dataList,
                                 AppCompatSpinner spinnerShipping,
                                 final TextView textViewExpressDetailInfo,
                                 final TextView textViewExpressPrice,
                                 TextView textViewSendTime,
                                 final LinearLayout linearLayoutExpressDetailInfo,
                                 final View viewNotContinue) {
        final FreightInfoModel freightInfoModel = dataList.getFreightInfoModel();
        if (freightInfoModel == null) {
            return;
        }
        // A regular sale reads "付款后" + description + "发货". For pre-sale with deliveryMode 1, the
        // part of presaleDeliveryTime before the first space goes in brackets; with other modes,
        // the duration in days after payment does. Any exception here is caught and printed, and
        // the text keeps its earlier value.
        if (!TextUtils.isEmpty(freightInfoModel.getSendTimeDescription())) {
            try {
                textViewSendTime.setVisibility(View.VISIBLE);
                String preSale = "付款后";
                String deliver = "";
                if (dataList.getSaleType() == 2) {
                    preSale = "预售发货日期(";
                    if (dataList.getDeliveryMode() == 1) {
                        preSale += dataList.getPresaleDeliveryTime().split(" ")[0];
                    } else {
                        preSale += "付款后" + dataList.getDuration() + "天";
                    }
                    preSale += ")后";
                }
                deliver += preSale + freightInfoModel.getSendTimeDescription() + "发货";
                textViewSendTime.setText(deliver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            textViewSendTime.setVisibility(View.GONE);
        }
        // A model-level error sets local money to -1, so the item leaves the totals. The spinner
        // gets no adapter, and tapping the detail area opens the dialog for the error's
        // dealWithCode.
        if (!TextUtils.isEmpty(freightInfoModel.getErrorInfo())) {
            freightInfoModel.setLocalMoney(-1.00f);
            textViewExpressPrice.setText("");
            textViewExpressDetailInfo.setText(Html.fromHtml(freightInfoModel.getErrorInfo()));
            textViewExpressDetailInfo.requestLayout();
            linearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailDialog(freightInfoModel.getErrorDetailInfo(), freightInfoModel.getDealWithCode());
                }
            });
        } else {
            // Options are added only for the methods that are present, always express before
            // merchant. A saved position indexes this list, so the position and the label checks
            // in switchPosition depend on this order.
            final List<String> spinnerListData = new ArrayList<>();
            if (freightInfoModel.getExpressInfo() != null) {
                spinnerListData.add("快递");
            }
            if (freightInfoModel.getMerchantInfo() != null) {
                spinnerListData.add("商家配送");
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, R.layout.simple_spinner_item_theme_color, spinnerListData);
            arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_theme_color);
            spinnerShipping.setAdapter(arrayAdapter);
            spinnerShipping.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                // skips the selection callback fired when the adapter is first attached
                boolean first = true;

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    if (first) {
                        first = false;
                        return;
                    }
                    switchPosition(helper, item, position, freightInfoModel, dataList, textViewExpressPrice, textViewExpressDetailInfo, linearLayoutExpressDetailInfo, viewNotContinue, spinnerListData);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // With no options, nothing is applied and local money keeps its earlier value. A saved
            // position of -1 applies the first option. A saved position within range is restored,
            // while a larger one applies nothing.
            if (spinnerListData.size() > 0) {
                if (dataList.getLocalShippingMethodPosition() == -1) {
                    switchPosition(helper, item, 0, freightInfoModel, dataList, textViewExpressPrice, textViewExpressDetailInfo, linearLayoutExpressDetailInfo, viewNotContinue, spinnerListData);
                } else if (dataList.getLocalShippingMethodPosition() < spinnerListData.size()) {
                    // The listener ignores its first callback, so the restored choice is applied
                    // directly on the next line rather than through the spinner event.
                    spinnerShipping.setSelection(dataList.getLocalShippingMethodPosition());
                    switchPosition(helper, item, dataList.getLocalShippingMethodPosition(), freightInfoModel, dataList, textViewExpressPrice, textViewExpressDetailInfo, linearLayoutExpressDetailInfo, viewNotContinue, spinnerListData);
                }
            }
        }
    }

    /**
     * Applies the shipping method at position to one item. It sets the freight local money, price
     * text, detail text and click target, and always ends by recomputing the shop subtotal.
     */
    private void switchPosition(BaseViewHolder helper,
                                ShoppingCartBean.Content item,
                                int position,
                                final FreightInfoModel freightInfoModel,
                                ShoppingCartBean.DataList dataList,
                                TextView textViewExpressPrice,
                                TextView textViewExpressDetailInfo,
                                LinearLayout linearLayoutExpressDetailInfo,
                                View viewNotContinue,
                                List<String> spinnerListData) {
        // Conditional shipping info overrides the spinner. Its freight is used whatever the
        // position, and the item's pricing method and saved position are left unchanged.
        if (freightInfoModel.getConditionalShippingInfo() != null) {
            freightInfoModel.setLocalMoney(freightInfoModel.getConditionalShippingInfo().getFreight());
            textViewExpressPrice.setText("\u00a5" + StringUtils.doubleToString(freightInfoModel.getLocalMoney()));
            textViewExpressDetailInfo.setText(Html.fromHtml(freightInfoModel.getConditionalShippingInfo().getSimpleInfo()));
            linearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDetailDialog(freightInfoModel.getConditionalShippingInfo().getDetailInfo(), freightInfoModel.getConditionalShippingInfo().getDealWithCode());
                }
            });
        } else {
            FreightInfoModel.BaseInfo baseInfo = null;
            // Matches on the label text, so these cases must use the same strings that
            // initExpressData adds to the list.
            switch (spinnerListData.get(position)) {
                case "快递":
                    baseInfo = freightInfoModel.getExpressInfo();
                    dataList.setLocalPricingMethod(0);
                    dataList.setLocalShippingMethodPosition(position);
                    break;
                case "商家配送":
                    baseInfo = freightInfoModel.getMerchantInfo();
                    dataList.setLocalPricingMethod(1);
                    dataList.setLocalShippingMethodPosition(position);
                    break;
                default:
                    break;
            }
            if (baseInfo != null) {
                // Code 99 asks the host to reload freight data, but this pass still renders the
                // current info.
                if (baseInfo.getDealWithCode() == 99) {
                    if (mCallbacks != null) {
                        mCallbacks.onRefreshFreightData();
                    }
                }
                // A method-level error shows the overlay and sets local money to -1, which removes
                // the item from the totals until a valid method is picked.
                if (!TextUtils.isEmpty(baseInfo.getErrorInfo())) {
                    viewNotContinue.setVisibility(View.VISIBLE);
                    freightInfoModel.setLocalMoney(-1.00f);
                    textViewExpressPrice.setText("");
                    textViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getErrorInfo()));
                    // The local copy gives the click listener a value it can capture.
                    FreightInfoModel.BaseInfo finalBaseInfo = baseInfo;
                    linearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDetailDialog(finalBaseInfo.getErrorDetailInfo(), finalBaseInfo.getDealWithCode());
                        }
                    });
                } else {
                    viewNotContinue.setVisibility(View.GONE);
                    freightInfoModel.setLocalMoney(baseInfo.getFreight());
                    textViewExpressPrice.setText("\u00a5" + StringUtils.doubleToString(freightInfoModel.getLocalMoney()));
                    textViewExpressDetailInfo.setText(Html.fromHtml(baseInfo.getSimpleInfo()));
                    textViewExpressDetailInfo.requestLayout();
                    final FreightInfoModel.BaseInfo finalBaseInfo1 = baseInfo;
                    linearLayoutExpressDetailInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showDetailDialog(finalBaseInfo1.getDetailInfo(), finalBaseInfo1.getDealWithCode());
                        }
                    });
                }
            }
        }
        refreshSubtotal(helper, item);
    }

    /**
     * dealWithCode picks the dialog's title and buttons, and the message is rendered as HTML.
     * Codes 1 and 2 both call onChoiceNeedLATAddress when the positive button is pressed. Any code
     * other than 0 to 4, such as 99, shows no dialog.
     */
    private void showDetailDialog(String message, int dealWithCode) {
        switch (dealWithCode) {
            case 0:
                new MaterialDialog.Builder(mContext).title("信息").content(Html.fromHtml(message)).positiveText("明白").show();
                break;
            case 1:
                new MaterialDialog.Builder(mContext).title("请添加收货地址").content(Html.fromHtml(message)).positiveText("去添加").
                        negativeText("取消").
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (mCallbacks != null) {
                                    mCallbacks.onChoiceNeedLATAddress();
                                }
                            }
                        })
                        .show();
                break;
            case 2:
                new MaterialDialog.Builder(mContext).title("请选择收货地址").content(Html.fromHtml(message)).positiveText("去选择").
                        negativeText("取消").
                        onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (mCallbacks != null) {
                                    mCallbacks.onChoiceNeedLATAddress();
                                }
                            }
                        })
                        .show();
                break;
            case 3:
                new MaterialDialog.Builder(mContext).title("商家配送以下范围，超出地区不发货").content(Html.fromHtml(message)).positiveText("明白").show();
                break;
            case 4:
                new MaterialDialog.Builder(mContext).title("收货地址超出配送范围").content(Html.fromHtml(message)).positiveText("明白").show();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the callbacks given to the constructor; passing null silences both events.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * onChoiceNeedLATAddress fires from the address dialogs for codes 1 and 2, and
     * onRefreshFreightData fires when a chosen method reports code 99.
     */
    public interface Callbacks {
        void onChoiceNeedLATAddress();
        void onRefreshFreightData();
    }

}
