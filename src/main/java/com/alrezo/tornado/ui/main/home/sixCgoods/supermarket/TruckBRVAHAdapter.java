/*
 * Binds each shopping-cart entry to an item_truck row: name, specification, shop, unit price, line
 * total, a sale-type badge and an AnimTruckButton quantity counter. The counter starts at the
 * entry's digit and is capped by its goods stock. Each successful add or remove writes the new
 * count back into the entry, refreshes the line total and passes the button, holder and entry to
 * the OnAddClick callback given at construction. A failed change shows a toast with the stock or
 * the minimum order quantity.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import androidx.annotation.Nullable;
import android.view.View;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.view.AnimTruckButton;

import java.text.DecimalFormat;
import java.util.List;

public class TruckBRVAHAdapter extends BaseQuickAdapter<ShoppingCartBean.DataList, BaseViewHolder> {
    /**
     * Every counter event is forwarded here without a null check, so the constructor must receive
     * a non-null callback.
     */
    private OnAddClick onAddClick;
    public interface OnAddClick {
        /**
         * Called after item.getDigit() already holds the new count, so implementations can read it
         * directly.
         */
        void onAddClick(View animImgView, BaseViewHolder viewHolder, ShoppingCartBean.DataList item);
        void onDelClick(View animImgView, BaseViewHolder viewHolder, ShoppingCartBean.DataList item);
        void onEditClick(View animImgView, BaseViewHolder viewHolder, ShoppingCartBean.DataList item);
    }
    public TruckBRVAHAdapter(@Nullable List<ShoppingCartBean.DataList> data,OnAddClick onAddClick) {
        super(R.layout.item_truck,data);
        this.onAddClick=onAddClick;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ShoppingCartBean.DataList item) {
        // The line total is discount price times digit in the "#0.00" pattern, for example 12.5 ×
        // 3 gives "¥37.50".
        holder.setText(R.id.text_view_name, item.getGoodsName())
                .setText(R.id.text_view_specification_name, item.getSpecificationDescribe())
                .setText(R.id.text_view_shop_name,"店铺："+item.getMerchantName())
                .setText(R.id.text_view_unit_price, "¥"+new DecimalFormat("#0.00").format(item.getDiscountPrice()) + "/" + item.getUnit())
                .setText(R.id.text_view_price, "¥"+new DecimalFormat("#0.00").format(item.getDiscountPrice() * item.getDigit()));


        switch (item.getSaleType()){
            case 1://现货销售
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salenow);
                break;
            case 2://预售
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_presale);
                break;
            case 3://拼团销售
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salegroup);
                break;
            case 4://活动销售
                holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_saleactivity);
                break;
            default:
                // With BaseViewHolder.setGone, false means View.GONE, so an unknown sale type
                // removes the badge from the layout.
                holder.setGone(R.id.image_view_sale_type,false);
                break;
        }



        final AnimTruckButton animTruckButton = holder.getView(R.id.add_widget);
        // Stock sets the counter's ceiling, and adding past it ends in onAddFailed instead of
        // onAddSuccess.
        animTruckButton.setMaxCount(item.getGoodsStock());
        animTruckButton.setCount(item.getDigit());
        animTruckButton.invalidate();
        animTruckButton.setOnAddDelListener(new IOnAddDelListener() {
            @Override
            public void onAddSuccess(int i) {
                // An add below the minimum order jumps straight to it, for example minimum 5 and a
                // first tap giving 1 sets both button and entry to 5.
                if (i < item.getMinOrderDigit()) {
                    animTruckButton.setCount(item.getMinOrderDigit());
                    item.setDigit(item.getMinOrderDigit());
                } else {
                    item.setDigit(i);
                }
                // The total is recomputed from the updated digit so the row matches the new count
                // before the callback runs.
                holder.setText(R.id.text_view_price, "¥"+new DecimalFormat("#0.00").format(item.getDiscountPrice() * item.getDigit()));
                onAddClick.onAddClick(animTruckButton,holder,item);

            }

            @Override
            public void onAddFailed(int i, FailType failType) {
                LLog.d(TAG, "onAddFailed count " + i + " failType " + failType);
                // Sale type 2 is presale, so the toast words the stock figure as a reservable
                // amount.
                if (item.getSaleType()==2) {
                    ToastUtil.showToast("该规格可预订量：" + item.getGoodsStock());
                }else {
                    ToastUtil.showToast("该规格库存：" + item.getGoodsStock());
                }
            }

            @Override
            public void onDelSuccess(int i) {
                // A removal that drops below the minimum clears the entry, for example minimum 5
                // and 5 → 4 sets the count to 0.
                if (i < item.getMinOrderDigit()) {
                    animTruckButton.setCount(0);
                    item.setDigit(0);
                } else {
                    item.setDigit(i);
                }
                holder.setText(R.id.text_view_price, "¥"+new DecimalFormat("#0.00").format(item.getDiscountPrice() * item.getDigit()));
                onAddClick.onDelClick(animTruckButton,holder,item);
            }

            @Override
            public void onDelFaild(int i, FailType failType) {
                LLog.d(TAG, "onDelFaild count " + i + " failType " + failType);
                // A failed removal reports the minimum order quantity as the reason.
                ToastUtil.showToast("该规格起订量：" + item.getMinOrderDigit());
            }
        });
        animTruckButton.setOnEditClickListener(new AnimTruckButton.OnEditClickListener() {
            @Override
            public void onEditCLick() {
                onAddClick.onEditClick(animTruckButton,holder,item);
            }
        });

    }
}
