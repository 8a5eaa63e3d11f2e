/*
 * Fills a RecyclerView with finished orders, one row per OrderListContentDataModel. The owner
 * hands over the list through notifyDataChange, which replaces the backing list and redraws every
 * row. onBindViewHolder then copies one model's order state, sale-type badge, name, number,
 * receive time, quantity, price, counters, image and specification text into the holder's views. A
 * tap on a row's detail layout passes that row's position to the FinishClickLisenter given to
 * setUnsendClickLisenter, so the listener has to be set before rows are tapped.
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
import com.alrezo.utils.OrderStateStringUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

//已完成订单
public class SellerOrderAdapter_Finish extends RecyclerView.Adapter<SellerOrderAdapter_Finish.MyViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for Glide.
     * RecyclerView always creates a holder before binding it, so this is set by the time it is
     * read.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until the first notifyDataChange.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated without a parent; RecyclerView attaches the returned row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_finish_item, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // OrderStateStringUtil turns the numeric completion state into the text shown.
        holder.txtOrderState.setText(OrderStateStringUtil.getOrderStateString(dataList.get(position).getCompleteState()));

        // Sale types 1 to 4 each pick a badge drawable; for example, type 2 shows
        // saletype_presale. Any other value sets no badge in this method.
        if (dataList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (dataList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (dataList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        // A new listener is set on every bind, replacing the one from the row this holder showed
        // before. It reports the position captured at bind time.
        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishClickLisenter.ItemClick(position);
            }
        });

        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtOrderTime.setText("收货时间: " + dataList.get(position).getShouHuoDatetime());
        // Quantity is shown with an x prefix, so a quantity of 3 reads "x3".
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The discount price is formatted by StringUtils.doubletostring with 2 as its second
        // argument.
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(), 2));
        // Appending "" makes the number a string. setText with a bare int would treat the number
        // as a string resource id.
        holder.txtShouliang.setText(dataList.get(position).getSalesVolume() + "");
        holder.txtShoucang.setText(dataList.get(position).getShouCang() + "");
        holder.txtKucun.setText(dataList.get(position).getInventory() + "");

        // A non-empty specification image is used first; otherwise the goods image is loaded into
        // the logo view.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg())) {
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        } else {
            Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);
        }

        // An empty description clears the text left by the previously bound row in a recycled
        // holder.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe())){
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count always follows the current list's size.
        return dataList.size();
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
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Keeps the caller's list itself rather than a copy, then redraws all rows. Positions passed
     * to the click listener index this list.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Sets the receiver of row taps.
     */
    public void setUnsendClickLisenter(FinishClickLisenter finishClickLisenter) {
        this.finishClickLisenter = finishClickLisenter;
    }


    /**
     * Called with the adapter position of the tapped row.
     */
    public interface FinishClickLisenter {
        public void ItemClick(int position);
    }

    private FinishClickLisenter finishClickLisenter;

}
