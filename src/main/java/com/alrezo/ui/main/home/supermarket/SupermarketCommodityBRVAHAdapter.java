/*
 * Drives a two-level list in which a commodity row (type 1) can expand to show its specification
 * rows (type 2) directly after it. Commodity rows show the image, shop, price range, sales and
 * cart badge, open the details screen on a tap of the image or the enter area, and toggle their
 * specifications through the base adapter's expand and collapse. Specification rows show stock,
 * price, sale type, presale deadline, postage and delivery terms, and hold an AnimTruckButton
 * whose count is written back into the model and reported through OnAddClick. Image sizes depend
 * on screenSize, which onCreateDefViewHolder fills before any row is bound.
 */
package com.alrezo.ui.main.home.supermarket;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.lib.IOnAddDelListener;
import com.alrezo.model.SupermarketCommodityModel;
import com.alrezo.model.SupermarketSpecificationModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.utils.DateUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.StringUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.AnimTruckButton;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class SupermarketCommodityBRVAHAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives every count change and edit tap from specification rows and is called without a
     * null check, so it must not be null.
     */
    private OnAddClick onAddClick;
    /**
     * Only set in onCreateDefViewHolder, and convert divides its first element to size images.
     */
    private int[] screenSize;

    public interface OnAddClick {
        /**
         * Each callback gets the specification model after its purchaseCarDigit has been updated.
         */
        void onAddClick(View animImgView, BaseViewHolder viewHolder, SupermarketSpecificationModel item);
        void onDelClick(View animImgView, BaseViewHolder viewHolder, SupermarketSpecificationModel item);
        void onEditClick(View animImgView, BaseViewHolder viewHolder, SupermarketSpecificationModel item);
    }

    /**
     * The list mixes both row types, and each entry's getItemType picks the layout registered
     * below.
     */
    public SupermarketCommodityBRVAHAdapter(List<MultiItemEntity> data, OnAddClick onAddClick) {
        super(data);
        this.onAddClick = onAddClick;
        // 1: commodity row, 2: specification row
        addItemType(1, R.layout.adapter_supermarket_commodity);
        addItemType(2, R.layout.adapter_supermarket_specification);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Re-read on every holder creation, so rows created later use the current value.
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The holder's view type comes from the item's getItemType, which is what makes the casts
        // in each case match the item.
        switch (holder.getItemViewType()) {
            case 1:
                final SupermarketCommodityModel contentBean = (SupermarketCommodityModel) item;
                Glide.with(mContext).load(contentBean.getGoodsImg()).into((ImageView) holder.getView(R.id.img));

                ImageView goodsImageView = (ImageView) holder.getView(R.id.img);
                ViewGroup.LayoutParams para = goodsImageView.getLayoutParams();
                // Square image at a fifth of screenSize[0], for example 1080 gives 216 by 216.
                para.width = (int) (screenSize[0] / 5);
                para.height = (int) (screenSize[0] / 5);

                holder.setText(R.id.text_view_goods_name, contentBean.getGoodsName());
                holder.setText(R.id.text_view_shop_name, contentBean.getShopName());
                holder.setText(R.id.text_view_address, contentBean.getShopAddress());
                // Shown as a range "¥min-¥max" built from the model's lowest and highest prices.
                holder.setText(R.id.text_view_price, "¥" + StringUtils.floattostring((contentBean.getMinPrice()),false) + "-¥" + StringUtils.floattostring((contentBean.getMaxPrice()),false));
                holder.setText(R.id.text_view_sale_num, contentBean.getSalesVolume());
                holder.setText(R.id.text_view_badge, "" + contentBean.getPurchaseCarDigit());
                // setVisible false makes the badge INVISIBLE, so its space stays reserved when the
                // cart count is 0.
                holder.setVisible(R.id.text_view_badge, contentBean.getPurchaseCarDigit() > 0);
                // Each sale mark is shown only when selectTypeList contains its code, "1" or "2",
                // and is GONE otherwise.
                holder.setGone(R.id.image_view_on_sale, contentBean.getSelectTypeList().contains("1"));
                holder.setGone(R.id.image_view_pre_sale, contentBean.getSelectTypeList().contains("2"));

                // Indicator and label are set from isExpanded on every bind, so a rebind after
                // toggling shows the current state.
                if (contentBean.isExpanded()) {
                    ((AppCompatImageView) holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_down);
                    holder.setText(R.id.text_view_expand, "收起规格");
                } else {
                    ((AppCompatImageView) holder.getView(R.id.image_view_expand_indicator)).setImageResource(R.drawable.ic_expansion_right);
                    holder.setText(R.id.text_view_expand, "立即购买");
                }

                // The image and the enter area start the same details screen with the same
                // arguments.
                holder.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                                contentBean.getCommodityDetailsKeyID(),
                                contentBean.getGoodsImg(),
                                "",
                                contentBean.getGoodsName()));
                    }
                });
                holder.getView(R.id.linear_layout_enter_commodity).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext,
                                contentBean.getCommodityDetailsKeyID(),
                                contentBean.getGoodsImg(),
                                "",
                                contentBean.getGoodsName()));
                    }
                });
                // The position is read at click time because expanding or collapsing rows above
                // shifts this row's position.
                holder.getView(R.id.linear_layout_expand_specification).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (contentBean.isExpanded()) {
                            holder.setText(R.id.text_view_expand, "收起规格");
                            // The base adapter's collapse and expand remove or insert this
                            // commodity's sub-items right after its position.
                            collapse(holder.getAdapterPosition());
                        } else {
                            holder.setText(R.id.text_view_expand, "立即购买");
                            expand(holder.getAdapterPosition());
                        }
                    }
                });

                break;
            case 2:

                final SupermarketSpecificationModel goodsMultiSpecificationListBean = (SupermarketSpecificationModel) item;
                Glide.with(mContext).load(goodsMultiSpecificationListBean.getSpecificationImg()).into((ImageView) holder.getView(R.id.img));

                ImageView specificationImageView = (ImageView) holder.getView(R.id.img);
                ViewGroup.LayoutParams specificationImageViewLayoutParams = specificationImageView.getLayoutParams();
                // Specification images are a sixth of screenSize[0], for example 1080 gives 180.
                specificationImageViewLayoutParams.width = (int) (screenSize[0] / 6);
                specificationImageViewLayoutParams.height = (int) (screenSize[0] / 6);

                final AnimTruckButton animTruckButton = holder.getView(R.id.add_widget);
                // Inventory caps the counter, and the cart digit sets its starting count.
                animTruckButton.setMaxCount(goodsMultiSpecificationListBean.getInventory());
                animTruckButton.setCount(goodsMultiSpecificationListBean.getPurchaseCarDigit());
                animTruckButton.setOnAddDelListener(new IOnAddDelListener() {
                    @Override
                    public void onAddSuccess(int i) {
                        // An add below the minimum order quantity jumps to it, for example moq 10
                        // and a first tap giving 1 sets both button and model to 10.
                        if (i < goodsMultiSpecificationListBean.getMoq()) {
                            animTruckButton.setCount(goodsMultiSpecificationListBean.getMoq());
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(goodsMultiSpecificationListBean.getMoq());
                        } else {
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(i);
                        }
                        onAddClick.onAddClick(animTruckButton, holder, goodsMultiSpecificationListBean);

                    }

                    @Override
                    public void onAddFailed(int i, FailType failType) {
                        LLog.d(TAG, "onAddFailed count " + i + " failType " + failType);
                        // Sale type 2 is presale, so the failure toast labels inventory as a
                        // reservable amount.
                        if (goodsMultiSpecificationListBean.getSaleType()==2) {
                            ToastUtil.showToast("该规格可预订量：" + goodsMultiSpecificationListBean.getInventory());

                        }else {
                            ToastUtil.showToast("该规格库存：" + goodsMultiSpecificationListBean.getInventory());
                        }
                    }

                    @Override
                    public void onDelSuccess(int i) {
                        // Dropping below moq empties the cart line, for example moq 10 and 10 → 9
                        // sets the count to 0.
                        if (i < goodsMultiSpecificationListBean.getMoq()) {
                            animTruckButton.setCount(0);
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(0);
                        } else {
                            goodsMultiSpecificationListBean.setPurchaseCarDigit(i);
                        }
                        onAddClick.onDelClick(animTruckButton, holder, goodsMultiSpecificationListBean);
                    }

                    @Override
                    public void onDelFaild(int i, FailType failType) {
                        LLog.d(TAG, "onDelFaild count " + i + " failType " + failType);
                        ToastUtil.showToast("该规格起订量：" + goodsMultiSpecificationListBean.getMoq());
                    }
                });
                animTruckButton.setOnEditClickListener(new AnimTruckButton.OnEditClickListener() {
                    @Override
                    public void onEditCLick() {
                        onAddClick.onEditClick(animTruckButton, holder, goodsMultiSpecificationListBean);
                    }
                });

                // The replenish text and flag are reset on every bind because the presale check
                // below may override them and holders are reused.
                animTruckButton.setReplenishText("补货中");
                animTruckButton.setReplenish(goodsMultiSpecificationListBean.getInventory() <= 0);
                // The sold-out mark appears only at exactly 0 inventory, while the replenish state
                // above also covers negative values.
                holder.setVisible(R.id.image_view_sell_out, goodsMultiSpecificationListBean.getInventory() == 0);

                // Presale views and labels return to defaults here, and only case 2 changes them
                // again.
                holder.setGone(R.id.linear_layout_pre_sale, false);
                holder.setGone(R.id.text_view_pre_sale_percent, false);
                holder.setText(R.id.text_view_inventory_tip, "库存");
                holder.setText(R.id.text_view_price,"¥"+StringUtils.floattostring(goodsMultiSpecificationListBean.getPrice(),false) +"/" +goodsMultiSpecificationListBean.getUnit());

                switch (goodsMultiSpecificationListBean.getSaleType()) {
                    case 1://现货销售
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salenow);
                        break;
                    case 2://预售
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_presale);
                        holder.setVisible(R.id.linear_layout_pre_sale, true);
                        holder.setText(R.id.text_view_inventory_tip, "可预订量");
                        // Presale rows append the prepayment ratio, formatted through the
                        // need_pay_pre_sale_percent string resource, to the unit price.
                        holder.setText(R.id.text_view_price,"¥"+ StringUtils.floattostring(goodsMultiSpecificationListBean.getPrice(),false) +"/" +goodsMultiSpecificationListBean.getUnit()+String.format(mContext.getString(R.string.need_pay_pre_sale_percent),""+goodsMultiSpecificationListBean.getPrepaymentRatio()));

                        try {
                            Date presaleLastDate = DateUtils.stringYMD2Date(goodsMultiSpecificationListBean.getPreSaleLastDate());
                            Date today = new Date();

                            // Once the current time is after the parsed deadline, the button shows
                            // the expired text and stays in replenish state.
                            if (today.after(presaleLastDate)) {
                                animTruckButton.setReplenishText("预售已过期");
                                animTruckButton.setReplenish(true);
                            }

                        } catch (ParseException e) {
                            // On a parse failure the row keeps the replenish state set from
                            // inventory above.
                            e.printStackTrace();
                        }
                        break;
                    case 3://拼团销售
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_salegroup);
                        break;
                    case 4://活动销售
                        holder.setImageResource(R.id.image_view_sale_type, R.drawable.saletype_saleactivity);
                        break;
                }

                holder.setText(R.id.text_view_specification_name, goodsMultiSpecificationListBean.getSpecificationDescribe());
                holder.setText(R.id.text_view_inventory, "" + goodsMultiSpecificationListBean.getInventory());
                holder.setText(R.id.text_view_sales_volume, "" + goodsMultiSpecificationListBean.getSalesVolume());
                holder.setText(R.id.text_view_moq, "" + goodsMultiSpecificationListBean.getMoq());

                /* postageState:
                 * 0: free express shipping 快递包邮
                 * 1: postage not included 不包邮
                 * 2: self pickup or negotiated 自提或商议
                 */
                switch (goodsMultiSpecificationListBean.getPostageState()) {
                    // Other postage values set no text, so the field keeps whatever an earlier
                    // bind left in it.
                    case 0:
                        holder.setText(R.id.text_view_express, "快递包邮");
                        break;
                    case 1:
                        holder.setText(R.id.text_view_express, "不包邮");
                        break;
                    case 2:
                        holder.setText(R.id.text_view_express, "自提或商议");
                        break;
                }
                // This keeps only the date part before the first space. A null
                // getPreSaleLastDate(), as on rows that are not presale, leaves the field empty.
                String preSaleLastDate = goodsMultiSpecificationListBean.getPreSaleLastDate();
                holder.setText(R.id.text_view_pre_sale_last_date, preSaleLastDate == null ? "" : preSaleLastDate.split(" ")[0]);

                // deliveryMode: 1 = ship at a fixed time, 2 = ship a number of days after payment
                if (goodsMultiSpecificationListBean.getDeliveryMode() == 1) {
                    holder.setText(R.id.text_view_send_tip, "发货时间");
                    // Only the part before the first space of the delivery time is shown.
                    holder.setText(R.id.text_view_send_value, goodsMultiSpecificationListBean.getPresaleDeliveryTime().split(" ")[0]);
                } else if (goodsMultiSpecificationListBean.getDeliveryMode() == 2) {
                    holder.setText(R.id.text_view_send_tip, "发货时长");
                    holder.setText(R.id.text_view_send_value, goodsMultiSpecificationListBean.getDuration() + "天");
                } else {
                    // Unknown delivery modes clear both fields so a reused holder shows nothing
                    // stale.
                    holder.setText(R.id.text_view_send_tip, "");
                    holder.setText(R.id.text_view_send_value, "");
                }

                // The bottom-rounded background marks the last specification of a group, either
                // before the next commodity row or at the end of the list, for example in rows [C,
                // S, S, C] only the second S gets it.
                if (holder.getAdapterPosition() + 1 < getData().size()) {
                    if (getData().get(holder.getAdapterPosition() + 1).getItemType() == 1) {
                        holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_bottom_left_right);
                    } else {
                        holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_none);
                    }
                } else {
                    holder.getView(R.id.linear_layout_specification).setBackgroundResource(R.drawable.shape_tiny_gray_bottom_left_right);
                }
                break;
        }
    }
}
