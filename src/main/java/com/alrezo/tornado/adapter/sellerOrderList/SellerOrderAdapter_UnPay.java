/*
 * Fills each RecyclerView row with one unpaid order from a list of OrderListContentDataModel,
 * showing goods details, item count, the amount due and an optional freight note. The host
 * supplies rows through notifyDataChange and receives taps on a row's detail area through the
 * UnpayClickLisenter registered with setUnpayClickLisenter, which must be set before any row is
 * tapped. onCreateViewHolder inflates the row and keeps the parent's context, which
 * onBindViewHolder then uses for image loading. MyViewHolder looks up every child view once, so
 * binding only assigns values.
 */
package com.alrezo.tornado.adapter.sellerOrderList;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.Anticlockwise;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are read by adapter position straight from dataList, and getItemCount reports that list's
 * size, so the two always agree.
 */
@Deprecated
public class SellerOrderAdapter_UnPay extends RecyclerView.Adapter<SellerOrderAdapter_UnPay.MyViewHolder> {
    /**
     * Taken from the parent in each onCreateViewHolder call; binding uses it for Glide, which
     * works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first notifyDataChange.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();//数据源
    /**
     * Target of every row tap's clickItem call; it stays null until setUnpayClickLisenter is
     * called, so it must be set before the first tap.
     */
    private UnpayClickLisenter unpayClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unpay1_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //跳转详情
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the callback gets the index
                // from that bind.
                unpayClickLisenter.clickItem(position);
            }
        });
        holder.textViewCountNumber.setText("共计" + dataList.get(position).getDigit() + "件商品  待付款");
        // The default amount is the order total plus the merged freight; the pre-sale branch below
        // overwrites this text.
        holder.textViewCountPrice.setText("\u00A5" + StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(), 2));
        holder.textViewFreight.setText("（含运费 \u00A5" + StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(), 2) + "）");
        // The freight note appears only for a positive freight; zero hides it with GONE so it
        // takes no space.
        holder.textViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);
        // The countdown block is hidden for every row up front, so a sale type that doesn't touch
        // it, such as type 2, still leaves it hidden on a recycled row.
        holder.mLinearLayoutCountdown.setVisibility(View.GONE);
        if (dataList.get(position).getSaleType() == 1) {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);

        } else if (dataList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);

            // For pre-sale the amount is the deposit: discount price times count times the deposit
            // percentage over 100, plus freight. For example, price 50, count 2, percentage 20 and
            // freight 5 give 50*2*20/100+5 = 25.
            holder.textViewCountPrice.setText("\u00A5" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice() * dataList.get(position).getDigit() * dataList.get(position).getYuShouYuFuKuan() / 100 + dataList.get(position).getMergeFreightPrice(), 2));
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.mLinearLayoutCountdown.setVisibility(View.GONE);
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        holder.txtPrice.setText("\u00A5" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");
        // Glide binds the load to the adapter context and replaces any earlier request on the same
        // ImageView when the holder is reused.
        Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);//加载商品图片
        // The text is set when a description exists and cleared otherwise, so a recycled holder
        // does not keep the description from its previous row.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())){
            holder.textViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.textViewSpecificationInfo.setText("");
        }
        // This row label shows the order's creation time.
        holder.txtOrderTime.setText("下单时间: " + dataList.get(position).getCreatetime());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the passed list itself rather than a copy and then redraws every row, so later changes
     * to that list appear at the next rebind.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setUnpayClickLisenter(UnpayClickLisenter unpayClickLisenter) {
        this.unpayClickLisenter = unpayClickLisenter;
    }

    /**
     * Caches the row's child views so each lookup happens once per inflated row, not on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewLogo;
        TextView txtGoodName;
        ImageView txtSaleType;
        TextView textViewSpecificationInfo;
        TextView txtOrderNumbers;
        TextView txtOrderTime;
        TextView txtPrice;
        TextView txtDigit;
        Anticlockwise chronometer;

        LinearLayout mLinearLayoutCountdown;
        LinearLayout linearLayoutCountdown;
        LinearLayout layoutJumpToDetail;
        TextView textViewCountNumber;
        TextView textViewCountPrice;
        TextView textViewFreight;
        TextView txtShouliang;
        TextView txtShoucang;
        TextView txtKucun;

        private CountDownTimer countDownTimer;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (ImageView) itemView.findViewById(R.id.txt_sale_type);

            textViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtOrderTime = (TextView) itemView.findViewById(R.id.txt_order_time);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            chronometer = (Anticlockwise) itemView.findViewById(R.id.chronometer);
            linearLayoutCountdown = (LinearLayout) itemView.findViewById(R.id.linear_layout_countdown);
            // Both countdown fields refer to the same view, so hiding either one hides the other.
            mLinearLayoutCountdown = linearLayoutCountdown;
            layoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.layout_jump_To_Detail);
            textViewCountNumber = itemView.findViewById(R.id.text_view_count_number);
            textViewCountPrice = itemView.findViewById(R.id.text_view_count_price);
            textViewFreight = itemView.findViewById(R.id.text_view_freight);
            txtShouliang = (TextView) itemView.findViewById(R.id.txt_shouliang);
            txtShoucang = (TextView) itemView.findViewById(R.id.txt_shoucang);
            txtKucun = (TextView) itemView.findViewById(R.id.txt_kucun);


        }
    }

    //*********************************************************************************
    //  接口
    public interface UnpayClickLisenter {
        /**
         * Receives the adapter position, captured at bind time, of the row whose detail area was
         * tapped.
         */
        void clickItem(int position);
    }
}
