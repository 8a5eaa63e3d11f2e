/*
 * Binds a two-level supermarket list in which commodity rows (view type 1) expand to show their
 * specification rows (view type 2) directly below them. A commodity row shows image, shop, price
 * range, sales and cart badge, and its buy area toggles its specifications through the base
 * adapter's expand and collapse. A specification row shows stock, price, sale type, postage and
 * delivery details, and hosts an AddWidget whose quantity changes are written back to the
 * specification model and then passed to OnAddClick. The screen size is captured when a view
 * holder is created and is then used during binding to size the thumbnails.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.chad.old.library.adapter.base.entity.MultiItemEntity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.SupermarketSpecificationModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.AddWidget;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Items are cast by view type in convert, so an item of type 1 must be a SupermarketCommodityModel
 * and an item of type 2 must be a SupermarketSpecificationModel.
 */
public class SupermarketCommodityBRVAHAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Screen dimensions, with index 0 used as the width; they are filled in onCreateDefViewHolder,
     * which runs before any convert that reads them.
     */
    private int[] screenSize;
    /**
     * Both constructors take this listener, and a specification row's widget callbacks call it
     * directly, so it must be non-null before a user changes a quantity.
     */
    private OnAddClick onAddClick;
    /**
     * Optional; it is called only after a commodity row is expanded, not after it is collapsed.
     */
    private OnExpendListener mOnExpendListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * When true, every specification row gets the plain background instead of one chosen from its
     * position; the two-argument constructor leaves it false.
     */
    private boolean mSimpleSpecification;

    /**
     * Registers the commodity layout for type 1 and the specification layout for type 2.
     */
    public SupermarketCommodityBRVAHAdapter(List<MultiItemEntity> data, OnAddClick onAddClick) {
        super(data);
        this.onAddClick = onAddClick;
        addItemType(1, R.layout.adapter_supermarket_commodity);
        addItemType(2, R.layout.adapter_supermarket_specification);
    }

    public SupermarketCommodityBRVAHAdapter(List<MultiItemEntity> data, OnAddClick onAddClick, boolean simpleSpecification) {
        super(data);
        this.onAddClick = onAddClick;
        this.mSimpleSpecification = simpleSpecification;
        addItemType(1, R.layout.adapter_supermarket_commodity);
        addItemType(2, R.layout.adapter_supermarket_specification);
    }

    /**
     * Each callback receives a model whose cart count has already been set to the widget's new
     * digit.
     */
    public interface OnAddClick {
        void onAddClick(View selfView, BaseViewHolder holder, SupermarketSpecificationModel specification);
        void onDelClick(View selfView, BaseViewHolder holder, SupermarketSpecificationModel specification);
        void onEditClick(View selfView, BaseViewHolder holder, SupermarketSpecificationModel specification);
    }

    public interface OnExpendListener {
        void onExpanded(BaseViewHolder holder);
    }

    public interface OnItemClickListener {
        void onClickCommodity(BaseViewHolder holder, SupermarketCommodityModel commodity);
    }

    /**
     * Reads the screen size again each time a holder is created, so convert has a width to work
     * with before it sizes any image.
     */
    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity multiItemEntity) {
        // Types other than 1 and 2 fall through the switch and bind nothing.
        switch (holder.getItemViewType()) {
            case 1:
                SupermarketCommodityModel contentBean = (SupermarketCommodityModel) multiItemEntity;
                Glide.with(mContext)
                        .load(contentBean.getGoodsImg())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong))
                        .into((ImageView) holder.getView(R.id.img));
                ViewGroup.LayoutParams layoutParams = ((ImageView)holder.getView(R.id.img)).getLayoutParams();
                // The commodity thumbnail is a square one fifth of the screen width; for example,
                // a width of 1080 px gives 216 by 216.
                layoutParams.width = screenSize[0] / 5;
                layoutParams.height = screenSize[0] / 5;
                holder.setText(R.id.text_view_goods_name, contentBean.getGoodsName());
                holder.setText(R.id.text_view_shop_name, contentBean.getShopName());
                holder.setText(R.id.text_view_address, contentBean.getShopAddress());
                // Shows the price as a range, with the minimum and maximum each formatted by
                // floattostring and joined as ¥min-¥max.
                holder.setText(R.id.text_view_price, "¥" + StringUtils.floattostring(contentBean.getMinPrice(), false) + "-¥" + StringUtils.floattostring(contentBean.getMaxPrice(), false));
                holder.setText(R.id.text_view_sale_num, contentBean.getSalesVolume());
                // The badge text is always set, but the badge is shown only when the cart count is
                // above zero.
                holder.setText(R.id.text_view_badge, "" + contentBean.getPurchaseCarDigit());
                holder.setVisible(R.id.text_view_badge, contentBean.getPurchaseCarDigit() > 0);
                // The on-sale and pre-sale icons follow whether selectTypeList contains the codes
                // "1" and "2"; a null list would throw here.
                holder.setGone(R.id.image_view_on_sale, contentBean.getSelectTypeList().contains("1"));
                holder.setGone(R.id.image_view_pre_sale, contentBean.getSelectTypeList().contains("2"));

                // The arrow and label follow the model's expanded flag: a down arrow with
                // "collapse specifications" when it is open, and a right arrow with "buy now" when
                // it is closed.
                if (contentBean.isExpanded()) {
                    ((AppCompatImageView)holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_down);
                    holder.setText(R.id.text_view_expand, "收起规格");
                } else {
                    ((AppCompatImageView)holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_right);
                    holder.setText(R.id.text_view_expand, "立即购买");
                }

                // Tapping the row body passes this commodity to the item listener, if one is set.
                holder.getView(R.id.linear_layout_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onClickCommodity(holder, contentBean);
                        }
                    }
                });

                // Toggles the row using the holder's current adapter position, so the child
                // specification rows are inserted or removed right after this commodity; the
                // expand listener fires only when the row expands.
                holder.getView(R.id.linear_layout_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (contentBean.isExpanded()) {
                            holder.setText(R.id.text_view_expand, "收起规格");
                            collapse(holder.getAdapterPosition());
                        } else {
                            holder.setText(R.id.text_view_expand, "立即购买");
                            expand(holder.getAdapterPosition());
                            if (mOnExpendListener != null) {
                                mOnExpendListener.onExpanded(holder);
                            }
                        }
                    }
                });
                break;
            case 2:
                SupermarketSpecificationModel goodsMultiSpecificationListBean = (SupermarketSpecificationModel) multiItemEntity;
                Glide.with(mContext)
                        .load(goodsMultiSpecificationListBean.getSpecificationImg())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong))
                        .into((ImageView) holder.getView(R.id.img));
                layoutParams = ((ImageView)holder.getView(R.id.img)).getLayoutParams();
                // The specification thumbnail is a square one sixth of the screen width; for
                // example, a width of 1080 px gives 180 by 180.
                layoutParams.width = screenSize[0] / 6;
                layoutParams.height = screenSize[0] / 6;
                // When stock is below the minimum order quantity, the row shows the restocking
                // label and hides the widget. Otherwise the label is hidden and the widget is
                // bound to this row's inventory, moq and cart count.
                if (goodsMultiSpecificationListBean.getInventory() < goodsMultiSpecificationListBean.getMoq()) {
                    holder.setText(R.id.text_view_replenishment, "补货中");
                    holder.setGone(R.id.text_view_replenishment, true);
                    holder.setGone(R.id.add_widget, false);
                } else {
                    holder.setGone(R.id.text_view_replenishment, false);
                    holder.setGone(R.id.add_widget, true);
                    AddWidget addWidget = holder.getView(R.id.add_widget);
                    // Callbacks are rebound on every convert, so a recycled widget reports to the
                    // model now shown; each one stores the new digit before it notifies
                    // onAddClick.
                    addWidget.setData(new AddWidget.Callbacks() {
                        @Override
                        public void onAddClick(View v, AddWidget.AddWidgetDataModel model) {
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(model.getDigit());
                            onAddClick.onAddClick(addWidget, holder, goodsMultiSpecificationListBean);
                        }

                        @Override
                        public void onSubClick(AddWidget.AddWidgetDataModel model) {
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(model.getDigit());
                            onAddClick.onDelClick(addWidget, holder, goodsMultiSpecificationListBean);
                        }

                        @Override
                        public void onEdited(AddWidget.AddWidgetDataModel model) {
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(model.getDigit());
                            onAddClick.onEditClick(addWidget, holder, goodsMultiSpecificationListBean);
                        }
                    }, new AddWidget.AddWidgetDataModel(goodsMultiSpecificationListBean.getInventory(), goodsMultiSpecificationListBean.getMoq(), goodsMultiSpecificationListBean.getPurchaseCarDigit()));
                    // Restores the widget's displayed count and state from the model's cart count.
                    addWidget.expendAdd(goodsMultiSpecificationListBean.getPurchaseCarDigit(), false);
                    addWidget.setState(goodsMultiSpecificationListBean.getPurchaseCarDigit());
                }
                // The sold-out mark depends only on inventory being exactly 0, separately from the
                // moq check; for example, inventory 0 with moq 0 passes that check but still shows
                // sold out.
                holder.setVisible(R.id.image_view_sell_out, goodsMultiSpecificationListBean.getInventory() == 0);

                // Resets the presale-only views and the default "inventory" label before the
                // sale-type switch, so a recycled holder does not keep the presale state of an
                // earlier item.
                holder.setGone(R.id.linear_layout_pre_sale, false);
                holder.setGone(R.id.text_view_pre_sale_percent, false);
                holder.setText(R.id.text_view_inventory_tip, "库存");
                holder.setText(R.id.text_view_price, "¥" + StringUtils.floattostring(goodsMultiSpecificationListBean.getPrice(), false) + "/" + goodsMultiSpecificationListBean.getUnit());
                // Sale types 1 to 4 choose the icon; any other value leaves whatever icon the
                // recycled view already had.
                switch (goodsMultiSpecificationListBean.getSaleType()) {
                    case 1: {
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salenow);
                        break;
                    }

                    case 2: {
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_presale);
                        holder.setVisible(R.id.linear_layout_pre_sale, true);
                        holder.setText(R.id.text_view_inventory_tip, "可预订量");
                        // For presale, the price also carries the prepayment ratio, inserted into
                        // the need_pay_pre_sale_percent string resource.
                        holder.setText(R.id.text_view_price, "¥" + StringUtils.floattostring(goodsMultiSpecificationListBean.getPrice(), false) + "/" + goodsMultiSpecificationListBean.getUnit() + String.format(mContext.getString(R.string.need_pay_pre_sale_percent), "" + goodsMultiSpecificationListBean.getPrepaymentRatio()));

                        // If the presale last date has passed, the row shows "presale expired" and
                        // hides the widget, overriding the inventory check above. Any parse or
                        // compare exception is printed, and the row keeps that earlier state.
                        try {
                            Date date = DateUtils.stringYMD2Date(goodsMultiSpecificationListBean.getPreSaleLastDate());
                            if (new Date().after(date)) {
                                holder.setText(R.id.text_view_replenishment, "预售已过期");
                                holder.setGone(R.id.text_view_replenishment, true);
                                holder.setGone(R.id.add_widget, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }

                    case 3: {
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salegroup);
                        break;
                    }

                    case 4: {
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_saleactivity);
                        break;
                    }
                }
                holder.setText(R.id.text_view_specification_name, goodsMultiSpecificationListBean.getSpecificationDescribe());
                holder.setText(R.id.text_view_inventory, "" + goodsMultiSpecificationListBean.getInventory());
                holder.setText(R.id.text_view_moq, "" + goodsMultiSpecificationListBean.getMoq());

                // Postage state 0 shows free shipping, 1 shows not free, and 2 shows self pickup
                // or cash on delivery; other values leave the previous text.
                switch (goodsMultiSpecificationListBean.getPostageState()) {
                    case 0: {
                        holder.setText(R.id.text_view_express, "包邮");
                        break;
                    }

                    case 1: {
                        holder.setText(R.id.text_view_express, "不包邮");
                        break;
                    }

                    case 2: {
                        holder.setText(R.id.text_view_express, "自提或到付");
                        break;
                    }
                }

                // Keeps the date part before the first space; a null date leaves the field empty.
                String preSaleLastDate = goodsMultiSpecificationListBean.getPreSaleLastDate();
                holder.setText(R.id.text_view_pre_sale_last_date, preSaleLastDate == null ? "" : preSaleLastDate.split(" ")[0]);

                // Delivery mode 1 shows the date part of the delivery time followed by "after";
                // mode 2 shows the duration, so 3 gives "3天后"; any other mode clears both fields.
                if (goodsMultiSpecificationListBean.getDeliveryMode() == 1) {
                    holder.setText(R.id.text_view_send_tip, "发货时间");
                    holder.setText(R.id.text_view_send_value, goodsMultiSpecificationListBean.getPresaleDeliveryTime().split(" ")[0] + "后");
                } else if (goodsMultiSpecificationListBean.getDeliveryMode() == 2) {
                    holder.setText(R.id.text_view_send_tip, "发货时长");
                    holder.setText(R.id.text_view_send_value, goodsMultiSpecificationListBean.getDuration() + "天后");
                } else {
                    holder.setText(R.id.text_view_send_tip, "");
                    holder.setText(R.id.text_view_send_value, "");
                }

                // Outside simple mode, a specification row followed by a commodity, or the last
                // row in the list, gets the bottom-rounded shape that closes its group. A row
                // followed by another specification gets none; for example, in commodity, spec,
                // spec, commodity, only the second spec is rounded.
                if (mSimpleSpecification) {
                    holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_none);
                } else {
                    if (holder.getAdapterPosition() + 1 < getData().size()) {
                        if (getData().get(holder.getAdapterPosition() + 1).getItemType() == 1) {
                            holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_bottom_left_right);
                        } else {
                            holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_none);
                        }
                    } else {
                        holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_bottom_left_right);
                    }
                }
                break;
        }
    }

    public void setOnExpendListener(OnExpendListener onExpendListener) {
        mOnExpendListener = onExpendListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
