/*
 * Fills a RecyclerView with seller orders and shows each order's dispatch time, one row per entry
 * in the list supplied through notifyDataChange. Each bind sets the sale-type badge and fills the
 * order's text and image from the entry. It also wires the row and the txt_wuliu view to the
 * UnsendClickLisenter, passing the row position. Unlike the unpaid-order adapter, there is no
 * countdown and no accept or reject button, and the time line shows getFaHuoDatetime instead of
 * the creation time.
 */
package com.alrezo.adapter.sellerOrderList;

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
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SellerOrderAdapter_UnReceive extends RecyclerView.Adapter<SellerOrderAdapter_UnReceive.MyViewHolder> {

    private Context context;
    /**
     * Starts empty so the list shows no rows until notifyDataChange is called; after that, this
     * field holds the caller's own list, not a copy.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Registered by setUnsendClickLisenter and called directly from the click handlers, so it
     * needs to be set before any row is tapped.
     */
    private UnsendClickLisenter unsendClickLisenter;

    /**
     * Swaps the list and calls notifyDataSetChanged, so every visible row is rebound, with no
     * per-item diffing.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        SellerOrderAdapter_UnReceive.this.notifyDataSetChanged();
    }

    @Override
    public SellerOrderAdapter_UnReceive.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the Glide calls in onBindViewHolder, which RecyclerView runs only after it
        // has created a holder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_unreceive_item, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final SellerOrderAdapter_UnReceive.MyViewHolder holder, final int position) {


        // Only the badge depends on the sale type here, and a value other than 1 to 4 sets no
        // background in this bind.
        if (dataList.get(position).getSaleType()==2)
        {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        }
        else if (dataList.get(position).getSaleType()==1)
        {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        }
        else if (dataList.get(position).getSaleType()==3)
        {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        }
        else if (dataList.get(position).getSaleType()==4)
        {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        // The listeners are set again on each bind and capture that bind's position, so a recycled
        // holder reports its current row.
        holder.txtWuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unsendClickLisenter.clickWuliu(position);
            }
        });

        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unsendClickLisenter.clickItem(position);
            }
        });

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(),2));
        // Concatenating with an empty string turns each count into text, since a bare int passed
        // to setText would be read as a string resource id.
        holder.txtShouliang.setText("" + dataList.get(position).getSalesVolume());
        holder.txtShoucang.setText("" + dataList.get(position).getShouCang());
        holder.txtKucun.setText("" + dataList.get(position).getInventory());

        // The specification image is used when it is non-empty; otherwise the goods image is
        // loaded into the same view.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg()))
        {
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        }
        else
        {
            Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);
        }

        // An empty description clears the old text on a recycled row.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe()))
        {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        }
        else
        {
            holder.mTextViewSpecificationInfo.setText("");
        }


        // This row shows the dispatch time, where the unpaid list shows the order creation time.
        holder.txtOrderTime.setText("发货时间: "+dataList.get(position).getFaHuoDatetime());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter) {
        this.unsendClickLisenter = unsendClickLisenter;
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface UnsendClickLisenter {
        void clickItem(int position);

        void clickWuliu(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_sale_type)
        ImageView txtSaleType;
        @BindView(R.id.iview_logo)
        RoundImageView iviewLogo;
        @BindView(R.id.txt_good_name)
        TextView txtGoodName;
        @BindView(R.id.txt_order_numbers)
        TextView txtOrderNumbers;
        @BindView(R.id.txt_order_time)
        TextView txtOrderTime;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.layout_jump_To_Detail)
        LinearLayout layoutJumpToDetail;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.txt_shouliang)
        TextView txtShouliang;
        @BindView(R.id.txt_shoucang)
        TextView txtShoucang;
        @BindView(R.id.txt_kucun)
        TextView txtKucun;
        @BindView(R.id.txt_wuliu)
        TextView txtWuliu;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field of this holder before the constructor
            // returns, so onBindViewHolder can use the views without null checks.
            ButterKnife.bind(this, itemView);
        }
    }
}
