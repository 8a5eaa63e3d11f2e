/*
 * Fills rows of selleradapter_ungroup_item in a RecyclerView from a list of
 * OrderListContentDataModel orders. Only sale type 3 gets a badge and a payment time.
 * onCreateViewHolder records the parent's Context for the Glide image load done in
 * onBindViewHolder. The whole list is swapped through notifyDataChange. A tap on the detail layout
 * passes the row's position to the UngroupClickLisenter set with setUnsendClickLisenter, which is
 * the only click handling here.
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
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * State is the order list, the Context from inflation and one listener, which has to be set before
 * any detail layout is tapped because the handler calls it unchecked.
 */
@Deprecated
public class SellerOrderAdapter_UnGroup extends RecyclerView.Adapter<SellerOrderAdapter_UnGroup.MyViewHolder> {
    /**
     * Empty until notifyDataChange, so getItemCount is 0 at first; it then refers to the caller's
     * list itself.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Written in onCreateViewHolder before any bind, and read only by the Glide call.
     */
    private Context context;
    private UngroupClickLisenter ungroupClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // With attachToRoot false, the parent gives layout params but the RecyclerView does the
        // attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_ungroup_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only sale type 3 sets the group badge and the payment time; for other types both views
        // are cleared.
        if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
            holder.txtOrderTime.setText("付款时间: " + dataList.get(position).getPayDatetime());
        } else {
            holder.txtSaleType.setBackgroundResource(0);
            holder.txtOrderTime.setText("");
        }
        // The label here ends in 合计 rather than 订单金额.
        holder.mTextViewCountNumber.setText("共计" + dataList.get(position).getDigit() + "件商品  合计");
        // Shows the goods total plus the merged freight, e.g. 200.0 plus 0.0 sends 200.0 to
        // StringUtils.doubleToString with 2 as its second argument.
        holder.mTextViewCountPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getTotalMoney() + dataList.get(position).getMergeFreightPrice(), 2));
        holder.mTextViewFreight.setText("（含运费 ¥" + StringUtils.doubleToString(dataList.get(position).getMergeFreightPrice(), 2) + "）");
        // Zero freight, as in that example, sets GONE, so the freight note is hidden and takes no
        // space.
        holder.mTextViewFreight.setVisibility(dataList.get(position).getMergeFreightPrice() > 0 ? View.VISIBLE : View.GONE);

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The per-line price is the discount price, not the order total.
        holder.txtPrice.setText("¥" + StringUtils.doubleToString(dataList.get(position).getDiscountPrice(), 2));
        // The empty-string concatenation turns each count into a String so setText(CharSequence)
        // is chosen over setText(int), which would look up a resource id.
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");

        Glide.with(context)
                .load(dataList.get(position).getSpecificationImg())
                .into(holder.iviewLogo);

        // An empty specification clears the text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        // The handler passes the position captured at bind time to clickItem.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ungroupClickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls size on the current list, so a null list must not be passed to notifyDataChange.
        return dataList.size();
    }

    /**
     * 使用notifyDataSetChanged()进行刷新
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        // Keeps the caller's list by reference, and later caller edits show only after a rebind.
        this.dataList = dataList;
        // Rebinds every visible row with no per-item change information.
        notifyDataSetChanged();
    }

    /**
     * Caches the child views found once per inflated row; every cast has to match the view types
     * in selleradapter_ungroup_item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewLogo;             // 商品图片Logo
        TextView txtGoodName;                 // 商品名称
        ImageView txtSaleType;                // 商品购买类型
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNumbers;             // 订单编号
        TextView txtOrderTime;                // 付款时间

        TextView txtPrice;                    // 订单价格
        TextView txtDigit;                    // 订单数量
        LinearLayout layoutJumpToDetail;

        TextView mTextViewCountNumber, mTextViewCountPrice, mTextViewFreight;

        TextView txtShouliang;                // 商品销量
        TextView txtShoucang;                 // 商品收藏
        TextView txtKucun;                    // 商品库存

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (RoundImageView) itemView.findViewById(R.id.iview_logo);
            txtGoodName = (TextView) itemView.findViewById(R.id.txt_good_name);
            txtSaleType = (ImageView) itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNumbers = (TextView) itemView.findViewById(R.id.txt_order_numbers);
            txtOrderTime = (TextView) itemView.findViewById(R.id.txt_order_time);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            layoutJumpToDetail = (LinearLayout) itemView.findViewById(R.id.layout_jump_To_Detail);
            mTextViewCountNumber = (TextView) itemView.findViewById(R.id.text_view_count_number);
            mTextViewCountPrice = (TextView) itemView.findViewById(R.id.text_view_count_price);
            mTextViewFreight = (TextView) itemView.findViewById(R.id.text_view_freight);
            txtShouliang = (TextView) itemView.findViewById(R.id.txt_shouliang);
            txtShoucang = (TextView) itemView.findViewById(R.id.txt_shoucang);
            txtKucun = (TextView) itemView.findViewById(R.id.txt_kucun);
        }
    }

    /**
     * 设置点击事件
     */
    public void setUnsendClickLisenter(UngroupClickLisenter ungroupClickLisenter) {
        // Only one listener is kept, and a new call replaces the old one.
        this.ungroupClickLisenter = ungroupClickLisenter;
    }

    /**
     * clickItem receives an index into the list last passed to notifyDataChange.
     */
    public interface UngroupClickLisenter {
        void clickItem(int position);
    }
}
