/*
 * Lists order lines for the order search screen in a RecyclerView. notifyChange swaps in a whole
 * list. onBindViewHolder fills one row from the item at its position, and the row's detail area
 * reports taps to a ClickLisenter set through setClickLisenter. onCreateViewHolder saves the
 * Context from the parent, and binding later hands it to Glide.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.OrderStateStringUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的适配器
 */

public class OrderSearchActivityAdapter extends RecyclerView.Adapter<OrderSearchActivityAdapter.MyViewHolder> {
    private ClickLisenter  clickLisenter;
    /**
     * Starts as an empty list so getItemCount returns 0 until notifyChange supplies data.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is stored for binding, where Glide loads the goods image with it.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.ordersearchactivityadapter_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Sale types 1 to 4 each pick an icon background; any other value sets none.
        switch (datasList.get(position).getSaleType()) {
            case 1:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_presale);
                break;
            case 3:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
                break;
            case 4:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                break;
        }
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewLogo);
        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + datasList.get(position).getOrderNo());
        holder.txtPrice.setText(StringUtils.floattostring(Double.valueOf(datasList.get(position).getDiscountPrice()), 2));
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        holder.txtOrderState.setText(OrderStateStringUtil.getOrderStateString(datasList.get(position).getState()));

        // The tap listener is attached only if a ClickLisenter was set before this row was bound.
        // Rows bound earlier get one only when they are bound again.
        if (clickLisenter!=null){
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position this row had when it was bound, captured through the final
                // parameter.
                clickLisenter.clickItem(position);
            }
        });}

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyChange(List<OrderListContentDataModel> datas) {
        // Keeps the caller's list reference itself, so later changes the caller makes to that list
        // show up in this adapter at the next bind.
        datasList=datas;
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the binder class can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_sale_type)
        ImageView iviewSaleType;
        @BindView(R.id.iview_logo)
        RoundImageView iviewLogo;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.layout_jump_To_Detail)
        LinearLayout layoutJumpToDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Callback for taps on a row's detail area; it receives the adapter position the row was bound
     * at.
     */
    public interface ClickLisenter{
        void clickItem(int position);
    }
}
