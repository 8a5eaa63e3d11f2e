/*
 * Binds orders that are waiting for receipt to RecyclerView rows. Each row shows goods details,
 * totals, the shipping time, a sale-type badge, a logistics action, and an after-sale status when
 * one applies. onCreateViewHolder inflates the row and keeps the context, and onBindViewHolder
 * fills the cached views and wires each row's click handlers. Taps on the detail area and the
 * logistics button go to the host through UnsendClickLisenter. The no-logistics dialog and the
 * after-sale jump are handled inside the adapter. The host pushes data with notifyDataChange and
 * must register a listener with setUnsendClickLisenter before rows are tapped.
 */
package com.alrezo.tornado.adapter.sellerOrderList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row is read by adapter position straight from dataList.
 */
@Deprecated
public class SellerOrderAdapter_UnReceive extends RecyclerView.Adapter<SellerOrderAdapter_UnReceive.MyViewHolder> {
    /**
     * Context from the parent of the last created holder; binding uses it for Glide, the
     * no-logistics dialog and the after-sale jump.
     */
    private Context context;
    /**
     * Empty until notifyDataChange, so no rows render before the first call.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();//数据源
    private UnsendClickLisenter unsendClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unreceive_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Sets a badge drawable for sale types 1 to 4 only.
        if (dataList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        //查看物流
        holder.txtWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host decides how to show logistics for the position captured at bind time.
                unsendClickLisenter.clickWuliu(position);
            }
        });

        holder.mTextViewNoNeedExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows the stored reason, or a fixed fallback text when the reason is
                // null or empty.
                new MaterialDialog.Builder(context)
                        .title("无需物流原因")
                        .content(TextUtils.isEmpty(dataList.get(position).getNoNeedLogisticsReason()) ? "无需物流" : dataList.get(position).getNoNeedLogisticsReason())
                        .positiveText("确定")
                        .show();
            }
        });

        //跳转详情
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                unsendClickLisenter.clickItem(position);
            }
        });

        holder.mTextViewCountNumber.setText("共计" + dataList.get(position).getDigit() + "件商品  合计");
        // The total is goods money plus merged freight, formatted to two decimals by
        // StringUtils.doubleToString.
        holder.mTextViewCountPrice.setText("\u00A5" + StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(), 2));
        holder.mTextViewFreight.setText("（含运费 \u00A5" + StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(), 2) + "）");
        // The freight note is visible only when freight is above zero.
        holder.mTextViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        holder.txtPrice.setText("\u00A5" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");
        Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);//加载商品图片

        // An empty description clears the recycled view's previous text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        // Unlike the unpaid list, which shows creation time, this row shows the shipping time.
        holder.txtOrderTime.setText("发货时间: " + dataList.get(position).getFaHuoDatetime());

        // A null or empty tracking number swaps the logistics button for the no-logistics label;
        // both views are set in each branch, so a recycled row never shows both.
        if (TextUtils.isEmpty(dataList.get(position).getWuLiuNo())) {

            holder.mTextViewNoNeedExpress.setVisibility(View.VISIBLE);
            holder.txtWuliu.setVisibility(View.GONE);
        } else {

            holder.mTextViewNoNeedExpress.setVisibility(View.GONE);
            holder.txtWuliu.setVisibility(View.VISIBLE);
        }

        // The after-sale label shows only when getIsAfterMake is 1 and the state is none of 6, 12,
        // 21 or 66. For example, flag 1 with state 12 hides it, while flag 1 with state 5 shows
        // ShouhouTypeUtil's text for state 5.
        if (dataList.get(position).getIsAfterMake() == 1 && dataList.get(position).getShouHouState() != 6 && dataList.get(position).getShouHouState() != 12 && dataList.get(position).getShouHouState() != 21 && dataList.get(position).getShouHouState() != 66) {
            holder.mTextViewSaleAfter.setVisibility(View.VISIBLE);
            holder.mTextViewSaleAfter.setText(ShouhouTypeUtil.getShouhouState(dataList.get(position).getShouHouState()));
        } else {
            holder.mTextViewSaleAfter.setVisibility(View.GONE);
        }

        holder.mTextViewSaleAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the visibility test at click time, so a tap does nothing unless that
                // condition holds for the data now at this position.
                if (dataList.get(position).getIsAfterMake() == 1 && dataList.get(position).getShouHouState() != 6 && dataList.get(position).getShouHouState() != 12 && dataList.get(position).getShouHouState() != 21 && dataList.get(position).getShouHouState() != 66) {
                    // Passes the after-sale state and order number to a JumpToShouhouDetailUtil
                    // built on the adapter context.
                    new JumpToShouhouDetailUtil(context).JumpToSellerSHD(dataList.get(position).getShouHouState(), dataList.get(position).getOrderNo());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Stores the given list reference and redraws all rows, which rebinds every click handler with
     * fresh positions.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    /**
     * Caches each row's child views once per inflation so binding only sets values and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewLogo;
        TextView txtGoodName;
        ImageView txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView txtOrderTime;
        TextView txtPrice;
        TextView txtDigit;

        LinearLayout layoutJumpToDetail;
        TextView mTextViewCountNumber;
        TextView mTextViewCountPrice;
        TextView mTextViewFreight;

        TextView txtShouliang;
        TextView txtShoucang;
        TextView txtKucun;

        /**
         * Shown in place of txtWuliu when the order has no tracking number; tapping it opens the
         * reason dialog.
         */
        TextView mTextViewNoNeedExpress;
        TextView txtWuliu;

        /**
         * Visible only while the after-sale condition holds; its text comes from ShouhouTypeUtil.
         */
        TextView mTextViewSaleAfter;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (ImageView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtOrderTime = (TextView) itemView.findViewById(R.id.txt_order_time);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            layoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.layout_jump_To_Detail);
            mTextViewCountNumber = itemView.findViewById(R.id.text_view_count_number);
            mTextViewCountPrice = itemView.findViewById(R.id.text_view_count_price);
            mTextViewFreight = itemView.findViewById(R.id.text_view_freight);
            txtShouliang = (TextView) itemView.findViewById(R.id.txt_shouliang);
            txtShoucang = (TextView) itemView.findViewById(R.id.txt_shoucang);
            txtKucun = (TextView) itemView.findViewById(R.id.txt_kucun);

            mTextViewNoNeedExpress = itemView.findViewById(R.id.text_view_no_need_express);
            txtWuliu = (TextView) itemView.findViewById(R.id.txt_wuliu);

            mTextViewSaleAfter = itemView.findViewById(R.id.text_view_sale_after);
        }
    }


    //*********************************************************************************
    //  接口
    public interface UnsendClickLisenter {
        /**
         * Called with the bind-time position when a row's detail area is tapped.
         */
        void clickItem(int position);

        /**
         * Called with the bind-time position when the logistics button, shown only for orders with
         * a tracking number, is tapped.
         */
        void clickWuliu(int position);
    }

    /**
     * Must be called before any detail area or logistics button is tapped, because those handlers
     * call the listener directly.
     */
    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter) {
        this.unsendClickLisenter = unsendClickLisenter;
    }

}
