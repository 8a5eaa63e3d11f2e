/*
 * Binds a flat list of specification entries into a portrait layout, with stock, sale-type,
 * postage and delivery display. Each row's AddWidget writes its new quantity onto the entry before
 * passing it to OnAddClick. Presale rows also show their last-date, delivery and prepayment views.
 * The screen size is captured when a view holder is created and is exposed through getScreenSize.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.AddWidget;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class SupermarketSpecificationBRVAHAdapter extends BaseQuickAdapter<SpecificationInfoList.ContentBean, BaseViewHolder> {

    /**
     * Set in onCreateDefViewHolder and not read by convert; it stays null until the first holder
     * is created.
     */
    private int[] screenSize;
    /**
     * Called directly by the widget callbacks, so it must be non-null once a user changes a
     * quantity.
     */
    private OnAddClick onAddClick;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Every row uses the single portrait specification layout.
     */
    public SupermarketSpecificationBRVAHAdapter(List<SpecificationInfoList.ContentBean> data, OnAddClick onAddClick) {
        super(R.layout.adapter_supermarket_specification_portrait, data);
        this.onAddClick = onAddClick;
    }

    public interface OnAddClick {
        void onAddClick(View selfView, BaseViewHolder holder, SpecificationInfoList.ContentBean specification);
        void onDelClick(View selfView, BaseViewHolder holder, SpecificationInfoList.ContentBean specification);
        void onEditClick(View selfView, BaseViewHolder holder, SpecificationInfoList.ContentBean specification);  }

    public interface OnItemClickListener {
        void onClickCommodity(BaseViewHolder holder, SpecificationInfoList.ContentBean specification);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final SpecificationInfoList.ContentBean contentBean) {
        Glide.with(mContext)
                .load(contentBean.getSpecificationImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong))
                .into((ImageView) holder.getView(R.id.img));

        // When stock is below the minimum order quantity, the row shows the restocking label and
        // hides the widget. Otherwise the widget is bound to this entry's inventory, moq and cart
        // count.
        if (contentBean.getInventory() < contentBean.getMoq()) {
            holder.setText(R.id.text_view_replenishment, "补货中");
            holder.setGone(R.id.text_view_replenishment, true);
            holder.setGone(R.id.add_widget, false);
        } else {
            holder.setGone(R.id.text_view_replenishment, false);
            holder.setGone(R.id.add_widget, true);
            AddWidget addWidget = holder.getView(R.id.add_widget);
            // Rebound on every convert so a recycled widget reports to the current entry; each
            // callback stores the new digit on the entry before it notifies onAddClick.
            addWidget.setData(new AddWidget.Callbacks() {
                @Override
                public void onAddClick(View v, AddWidget.AddWidgetDataModel model) {
                    contentBean.setPurchaseCarDigit(model.getDigit());
                    onAddClick.onAddClick(addWidget, holder, contentBean);
                }

                @Override
                public void onSubClick(AddWidget.AddWidgetDataModel model) {
                    contentBean.setPurchaseCarDigit(model.getDigit());
                    onAddClick.onDelClick(addWidget, holder, contentBean);
                }

                @Override
                public void onEdited(AddWidget.AddWidgetDataModel model) {
                    contentBean.setPurchaseCarDigit(model.getDigit());
                    onAddClick.onEditClick(addWidget, holder, contentBean);
                }
            }, new AddWidget.AddWidgetDataModel(contentBean.getInventory(), contentBean.getMoq(), contentBean.getPurchaseCarDigit()));
            // Restores the widget's displayed count and state from the entry's cart count.
            addWidget.expendAdd(contentBean.getPurchaseCarDigit(), false);
            addWidget.setState(contentBean.getPurchaseCarDigit());
        }
        // Shown only when inventory is exactly 0, separately from the moq check above.
        holder.setVisible(R.id.image_view_sell_out, contentBean.getInventory() == 0);

        // Hides the presale views and resets the inventory label first, so a recycled row does not
        // keep presale details when its sale type is not 2.
        holder.setVisible(R.id.linear_layout_last_date, false);
        holder.setVisible(R.id.linear_layout_send, false);
        holder.setGone(R.id.text_view_pre_sale_percent, false);
        holder.setText(R.id.text_view_inventory_tip, "库存");
        holder.setText(R.id.text_view_price, "¥" + StringUtils.floattostring(contentBean.getPrice(), false) + "/" + contentBean.getUnit());
        // Types 1 to 4 choose the icon; only type 2 brings back the last-date, delivery and
        // prepayment views.
        switch (contentBean.getSaleType()) {
            case 1: {
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salenow);
                break;
            }

            case 2: {
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_presale);
                holder.setVisible(R.id.linear_layout_last_date, true);
                holder.setVisible(R.id.linear_layout_send, true);
                holder.setVisible(R.id.text_view_pre_sale_percent, true);
                holder.setText(R.id.text_view_inventory_tip, "可预订量");
                // The prepayment ratio is inserted into the need_pay_pre_sale_percent string
                // resource.
                holder.setText(R.id.text_view_pre_sale_percent, String.format(mContext.getString(R.string.need_pay_pre_sale_percent), "" + contentBean.getPrepaymentRatio()));

                // If the presale last date has passed, the row shows "presale expired" and hides
                // the widget, overriding the inventory check; any parse or compare exception is
                // printed and ignored.
                try {
                    Date date = DateUtils.stringYMD2Date(contentBean.getPreSaleLastDate());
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

        holder.setText(R.id.text_view_specification_name, contentBean.getSpecificationDescribe());
        holder.setText(R.id.text_view_inventory, "" + contentBean.getInventory());
        holder.setText(R.id.text_view_moq, "" + contentBean.getMoq());

        // Postage state 0 shows free shipping, 1 shows not free, and 2 shows self pickup or cash
        // on delivery; other values keep the earlier text.
        switch (contentBean.getPostageState()) {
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

        // Keeps the date part before the first space; this runs for every sale type, so a
        // null presale date leaves the field empty.
        String preSaleLastDate = contentBean.getPreSaleLastDate();
        holder.setText(R.id.text_view_pre_sale_last_date, preSaleLastDate == null ? "" : preSaleLastDate.split(" ")[0]);

        // Mode 1 shows the date part of the delivery time plus "after"; mode 2 shows the duration
        // in days, so 5 gives "5天后"; any other mode clears the fields.
        if (contentBean.getDeliveryMode() == 1) {
            holder.setText(R.id.text_view_send_tip, "发货时间");
            holder.setText(R.id.text_view_send_value, contentBean.getPresaleDeliveryTime().split(" ")[0] + "后");
        } else if (contentBean.getDeliveryMode() == 2) {
            holder.setText(R.id.text_view_send_tip, "发货时长");
            holder.setText(R.id.text_view_send_value, contentBean.getDuration() + "天后");
        } else {
            holder.setText(R.id.text_view_send_tip, "");
            holder.setText(R.id.text_view_send_value, "");
        }


    }

    /**
     * Returns the stored array itself, which is null until a view holder has been created.
     */
    public int[] getScreenSize() {
        return screenSize;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
