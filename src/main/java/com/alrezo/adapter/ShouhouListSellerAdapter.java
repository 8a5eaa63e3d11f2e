/*
 * Fills a RecyclerView with order rows for a seller. notiftDataChange hands in the list and
 * redraws. onCreateViewHolder inflates a row and keeps the parent's context, which
 * onBindViewHolder then uses for Glide while it fills the row for one position. A tap on a row's
 * detail area passes that position to the listener set with setItemClickLisenter.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;

public class ShouhouListSellerAdapter extends RecyclerView.Adapter<ShouhouListSellerAdapter.MyViewHolder> {
    /**
     * Starts empty, so the list shows no rows until notiftDataChange replaces it.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because binding needs a context for Glide; RecyclerView creates a holder
        // before binding it, so the context is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.shouhoulistselleradapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The specification image wins. TextUtils.isEmpty is true for null as well as for an empty
        // string, so either case falls back to the goods image.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) {
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.shopImg);
        } else {
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.shopImg);
        }

        // With no description the text is cleared, so a recycled row shows no earlier order's
        // specification text.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        // Sale types 1 to 4 each pick a badge drawable; any other value leaves the badge
        // background as it was.
        switch (datasList.get(position).getSaleType()) {
            case 1://现价
                holder.saleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2://预售
                holder.saleType.setBackgroundResource(R.drawable.saletype_presale);
                break;
            case 3://拼单
                holder.saleType.setBackgroundResource(R.drawable.saletype_salegroup);
                break;
            case 4://优惠
                holder.saleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                break;

        }
        holder.name.setText(datasList.get(position).getGoodsName());
        holder.orderNumbers.setText("订单编号：" + datasList.get(position).getOrderNo());
        // Appending an empty string makes the price a string before it reaches setText.
        holder.price.setText(datasList.get(position).getDiscountPrice() + "");
        // Shows the quantity with an x prefix, so a digit of 3 reads x3.
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        holder.time.setText(datasList.get(position).getCreatetime());
        // ShouhouTypeUtil turns the state value into its display text.
        holder.typeState.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));//订单状态显示

        // A new listener is set on each bind and keeps the position it was bound at.
        // itemClickLisenter is called without a null check, so it must be set before a row is
        // tapped.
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
     * Its fields are filled by the matching _ViewBinding class when ButterKnife.bind runs in the
     * constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sale_type)
        ImageView saleType;
        @BindView(R.id.shop_img)
        RoundImageView shopImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.order_numbers)
        TextView orderNumbers;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(com.gxz.R.id.time)
        TextView time;
        @BindView(R.id.type_state)
        TextView typeState;
        @BindView(R.id.jump_To_Detail)
        LinearLayout jumpToDetail;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void notiftDataChange(ArrayList<OrderListContentDataModel> list) {
        this.datasList=list;
        notifyDataSetChanged();
    }
    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {

        this.itemClickLisenter = itemClickLisenter;
    }


}
