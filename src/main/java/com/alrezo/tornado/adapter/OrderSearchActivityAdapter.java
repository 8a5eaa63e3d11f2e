/*
 * Shows order search results in a RecyclerView, one row per OrderListContentDataModel. Each row
 * shows a sale-type icon, the goods image, name, order number, price, quantity and an order state
 * text from OrderStateConvert. notifyChange swaps in a whole new result list and redraws. The
 * context is taken from the parent in onCreateViewHolder and reused when binding. Taps on a row's
 * detail area are passed to a ClickLisenter along with the bound position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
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
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderSearchActivityAdapter extends RecyclerView.Adapter<OrderSearchActivityAdapter.MyViewHolder> {
    private Context context;

    /**
     * Replaced wholesale by notifyChange; getItemCount calls size on it, so it must never be set
     * to null.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    private ClickLisenter clickLisenter;

    public void notifyChange(List<OrderListContentDataModel> lists) {
        // Stores the caller's list object itself, so changes the caller later makes to it appear
        // on the next redraw.
        this.datasList =lists;
        notifyDataSetChanged();

    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs it for Glide; a holder is always created
        // before it is bound, so it is set by then.
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.ordersearchactivityadapter_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Sale types 1 to 4 each pick an icon; any other value leaves the holder's current
        // background unchanged.
        switch (datasList.get(position).getSaleType()) {
            case 1: //立即销售
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2: //预售
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_presale);
                break;
            case 3: //拼团
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
                break;
            case 4: //活动销售
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                break;
        }

        Glide.with(context).
                load(datasList.get(position).getGoodsImg())
                .into(holder.iviewLogo);

        holder.txtGoodName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + datasList.get(position).getOrderNo());
        // If getDiscountPrice returns text, it must parse as a number, or Double.valueOf throws
        // NumberFormatException before StringUtils.floattostring is reached.
        holder.txtPrice.setText(StringUtils.floattostring(Double.valueOf(datasList.get(position).getDiscountPrice()), 2));
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());

        holder.txtOrderState.setText(OrderStateConvert.convertOrderState(datasList.get(position).getState()));

        // The handler is attached only if a listener was set before this bind. The position passed
        // to it is fixed at bind time.
        if (clickLisenter != null) {
            holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLisenter.clickItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Receives the adapter position of the tapped row, which indexes the list last given to
     * notifyChange.
     */
    public interface ClickLisenter {
        void clickItem(int position);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewLogo;
        TextView txtGoodName;
        ImageView iviewSaleType;
        TextView txtOrderNumbers;
        TextView txtOrderState;
        TextView txtPrice;
        LinearLayout layoutJumpToDetail;

        /**
         * 数量
         */
        TextView txtDigit;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = itemView.findViewById(R.id.iview_logo);
            txtGoodName = itemView.findViewById(R.id.txt_good_name);
            iviewSaleType = itemView.findViewById(R.id.iview_sale_type);
            txtOrderNumbers = itemView.findViewById(R.id.txt_order_numbers);
            txtOrderState = itemView.findViewById(R.id.txt_order_state);
            txtPrice = itemView.findViewById(R.id.txt_price);
            layoutJumpToDetail = itemView.findViewById(R.id.layout_jump_To_Detail);
            txtDigit = itemView.findViewById(R.id.txt_digit);
        }
    }
}
