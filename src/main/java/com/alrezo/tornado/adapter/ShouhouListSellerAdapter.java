/*
 * Shows a seller's after-sale orders as one row per order entry, with the goods image,
 * specification, sale-type badge, name, order number, price, quantity, creation time and
 * after-sale state text. onBindViewHolder fills each row straight from the
 * OrderListContentDataModel getters, and ShouhouTypeUtil turns the state code into text. A tap on
 * a row's detail area reports the row's position to the listener set through setItemClickLisenter.
 * notiftDataChange replaces the whole list.
 */
package com.alrezo.tornado.adapter;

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
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;

public class ShouhouListSellerAdapter extends RecyclerView.Adapter<ShouhouListSellerAdapter.MyViewHolder> {
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Taken from the parent when a holder is created and used for Glide during binding.
     */
    private Context context;
    private ItemClickLisenter itemClickLisenter;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView shopImg;
        TextView name;
        ImageView saleType;
        TextView mTextViewSpecificationInfo;
        TextView orderNumbers;
        TextView price;
        TextView txtDigit;
        TextView time;
        TextView typeState;
        LinearLayout jumpToDetail;

        public MyViewHolder(View itemView) {
            super(itemView);

            shopImg = (RoundImageView) itemView.findViewById(R.id.shop_img);
            name = itemView.findViewById(R.id.name);
            saleType = (ImageView) itemView.findViewById(R.id.sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            orderNumbers = itemView.findViewById(R.id.order_numbers);
            price = (TextView) itemView.findViewById(R.id.price);
            txtDigit = itemView.findViewById(R.id.txt_digit);
            time = itemView.findViewById(R.id.time);
            jumpToDetail = itemView.findViewById(R.id.jump_To_Detail);
            typeState = itemView.findViewById(R.id.type_state);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.shouhoulistselleradapter_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.shopImg);
        // The spec text is cleared when empty, so a recycled holder does not keep a previous row's
        // text.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
        // Values 1 to 4 choose a badge; with no default, any other value keeps the badge from the
        // holder's previous binding.
        switch (datasList.get(position).getSaleType()) {
            case 1:
                holder.saleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2:
                holder.saleType.setBackgroundResource(R.drawable.saletype_presale);

                break;
            case 3:
                holder.saleType.setBackgroundResource(R.drawable.saletype_salegroup);

                break;
            case 4:
                holder.saleType.setBackgroundResource(R.drawable.saletype_saleactivity);

                break;
        }
        holder.name.setText(datasList.get(position).getGoodsName());
        // The order number is shown after a fixed label.
        holder.orderNumbers.setText("订单编号：" + datasList.get(position).getOrderNo());
        // Concatenation prints the double in Java's default form, so 12.0 shows as "12.0" with no
        // currency sign.
        holder.price.setText("" + datasList.get(position).getDiscountPrice());
        // Quantity is shown with an x prefix, so 3 becomes "x3".
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        holder.time.setText(datasList.get(position).getCreatetime());

        holder.typeState.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));

        // Reports the position captured at bind time. The listener is called directly, so it must
        // be set before the first tap.
        holder.jumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLisenter.onItemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Stores the given list itself and redraws every row; later changes to that list show only
     * after another call here.
     */
    public void notiftDataChange(ArrayList<OrderListContentDataModel> datas) {
        this.datasList = datas;
        this.notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
