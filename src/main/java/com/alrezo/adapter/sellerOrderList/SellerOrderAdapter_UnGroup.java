/*
 * Fills a RecyclerView with seller orders from OrderListContentDataModel items. notifyDataChange
 * replaces the backing list and redraws every row. onBindViewHolder fills one holder from the
 * model at its position: the badge and payment time depend on sale type, and the image comes from
 * the specification image or else the goods image. A tap on a row's detail layout sends its
 * position to the UngroupClickLisenter given to setUnsendClickLisenter, which has to be set before
 * any tap.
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

public class SellerOrderAdapter_UnGroup extends RecyclerView.Adapter<SellerOrderAdapter_UnGroup.MyViewHolder> {

    /**
     * Captured in onCreateViewHolder, which always runs before a holder is bound, and used by
     * Glide in onBindViewHolder.
     */
    private Context context;
    /**
     * Empty until the first notifyDataChange, so the list shows no rows before then.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with no parent; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_ungroup_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Both the badge and the payment time are set only for sale type 3. For other types both
        // are cleared.
        if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
            holder.txtOrderTime.setText("付款时间: " + dataList.get(position).getCreatetime());
        } else {
            // Resource 0 removes the background, so a recycled holder that last showed a type 3
            // order loses its badge.
            holder.txtSaleType.setBackgroundResource(0);
            holder.txtOrderTime.setText("");
        }

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        // Quantity gets an x prefix, so a quantity of 5 reads "x5".
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The discount price is formatted by StringUtils.doubletostring with 2 as its second
        // argument.
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(), 2));
        // Appending "" makes these counters strings. An int passed to setText would be looked up
        // as a resource id.
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");

        // The specification image is preferred; an empty or null value falls back to the goods
        // image.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg())) {
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        } else {
            Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);
        }

        // An empty description clears any text left over from a recycled row.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        // Replaced on every bind, so a recycled holder reports the position it was last bound to.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ungroupClickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the current list's size.
        return dataList.size();
    }

    /**
     * Row views are filled by ButterKnife.bind through this holder's binding class.
     */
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
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Stores the caller's list itself and redraws every row. Click positions index this list.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    public void setUnsendClickLisenter(UngroupClickLisenter ungroupClickLisenter) {
        this.ungroupClickLisenter = ungroupClickLisenter;
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface UngroupClickLisenter {
        public void clickItem(int position);
    }

    /**
     * Set through setUnsendClickLisenter and called from each row's click handler.
     */
    private UngroupClickLisenter ungroupClickLisenter;

}
