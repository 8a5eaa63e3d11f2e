/*
 * Lists order entries in a plain RecyclerView. Each row shows a sale-type badge, goods name, order
 * number, receipt time, quantity, price, sales, favourites, stock, a specification text and an
 * image. notifyDataChange swaps in a new list and redraws every row. Taps on a row's detail area
 * go to the listener set with setUnsendClickLisenter, which must be set before any tap. The Glide
 * context is captured when the first holder is created.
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

/**
 * 订单适配器
 */
public class SellerOrderAdapter_Evaluate extends RecyclerView.Adapter<SellerOrderAdapter_Evaluate.MyViewHolder> {

    /**
     * Starts empty so getItemCount is zero before any data arrives; notifyDataChange replaces it
     * with the caller's list.
     */
    private List<OrderListContentDataModel> dataList = new ArrayList<>();
    /**
     * Set in onCreateViewHolder and used for Glide loads, so it is only valid once a holder has
     * been created.
     */
    private Context context;


    @Override
    public SellerOrderAdapter_Evaluate.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflated with a null parent, so the layout params declared on the row root in XML are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.selleradapter_evaluate_item, null);
        return new SellerOrderAdapter_Evaluate.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Sale types 1, 2, 3 and 4 each choose their own badge drawable. Any other value leaves
        // the background the recycled view already had.
        if (dataList.get(position).getSaleType() == 2) {

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (dataList.get(position).getSaleType() == 1) {

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);

        } else if (dataList.get(position).getSaleType() == 3) {

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);

        } else if (dataList.get(position).getSaleType() == 4) {

            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);

        }


        holder.layoutJumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Called without a null check, so the listener must be set first; position is
                // fixed when the row is bound.
                unsendClickLisenter.ItemClick(position);
            }
        });
        holder.txtGoodName.setText(dataList.get(position).getGoodsName());
        holder.txtOrderNumbers.setText("订单编号: " + dataList.get(position).getOrderNo());
        holder.txtOrderTime.setText("收货时间: " + dataList.get(position).getShouHuoDatetime());
        // A quantity of 3 shows as x3.
        holder.txtDigit.setText("x" + dataList.get(position).getDigit());
        // The discount price is passed to StringUtils.doubletostring with 2 as its second
        // argument.
        holder.txtPrice.setText(StringUtils.doubletostring(dataList.get(position).getDiscountPrice(), 2));
        // The empty-string prefix on this line and the next two turns the numbers into text. A
        // bare int passed to setText would be read as a string resource id.
        holder.txtShouliang.setText("" + dataList.get(position).getSalesVolume());
        holder.txtShoucang.setText("" + dataList.get(position).getShouCang());
        holder.txtKucun.setText("" + dataList.get(position).getInventory());

        // The specification image is used when it is non-empty; otherwise the goods image is used,
        // so every row starts an image load.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationImg()))
            Glide.with(context).load(dataList.get(position).getSpecificationImg()).into(holder.iviewLogo);
        else Glide.with(context).load(dataList.get(position).getGoodsImg()).into(holder.iviewLogo);

        // When the description is empty, the text view is cleared so a recycled row does not keep
        // its previous text.
        if (!TextUtils.isEmpty(dataList.get(position).getSpecificationDescribe()))
            holder.mTextViewSpecificationInfo.setText(dataList.get(position).getSpecificationDescribe());
        else holder.mTextViewSpecificationInfo.setText("");


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, although all its fields are filled by ButterKnife.bind in the
     * constructor.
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

            // Fills every @BindView field through the generated binding class; a missing id throws
            // here.
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Left null until setUnsendClickLisenter is called; tapping a row before then reaches a null
     * listener.
     */
    private UnsendClickLisenter unsendClickLisenter;

    public void setUnsendClickLisenter(UnsendClickLisenter unsendClickLisenter) {
        this.unsendClickLisenter = unsendClickLisenter;
    }

    public interface UnsendClickLisenter {
        /**
         * position is an index into the list last passed to notifyDataChange.
         */
        void ItemClick(int position);

    }
}
