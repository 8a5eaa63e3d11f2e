/*
 * Shows a list of OrderListContentDataModel entries in a RecyclerView, one adapter_tuangou_item
 * row per entry. The list is empty until notifyDataChange swaps in a new one and redraws every
 * row. onBindViewHolder then fills shop name, goods image, goods name, order number, price, total
 * and count, and picks a sale-type badge. Taps on a row's goods area go to the ClickLisenter given
 * to setClickLisenter, which has to be set before any row is tapped.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * 拼团信息
 */
public class MyTuangouAdapter extends RecyclerView.Adapter<MyTuangouAdapter.MyViewHolder>{
    /**
     * Starts empty, so getItemCount returns 0 until notifyDataChange stores the caller's list,
     * which is kept by reference.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder; the Glide load in onBindViewHolder depends on
     * it, which works because a holder is created before it is bound.
     */
    private Context context;
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView adds the row itself.
        View imView = LayoutInflater.from(context).inflate(R.layout.adapter_tuangou_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(imView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

//            设置该商品的销售方式，通过销售方式来展示相应的销售方式图片
        if (datasList.get(position).getSaleType() == 1) {
            // Values 1 to 4 each select one badge drawable; for any other value no branch runs and
            // the badge keeps the background the row already had.
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }

        holder.txtShopName.setText(datasList.get(position).getShopName());
        // Glide loads the image from the model's address asynchronously and places it in the round
        // image view when ready.
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGood);
        // Appending an empty string turns the name into text, so a null name shows as the word
        // null.
        holder.txtGoodsName.setText(datasList.get(position).getGoodsName() + "");
        holder.txtOrderNo.setText(datasList.get(position).getOrderNo());
        // The discount price and the total below both go through StringUtils.doubletostring with 2
        // as the second argument.
        holder.discountPrice.setText(StringUtils.doubletostring(datasList.get(position).getDiscountPrice(),2));
        // With a count of 3 this shows 共3件商品  合计, and the same count appears as x3 in txtDigit.
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品  合计");
        holder.cmdPrice.setText(StringUtils.doubletostring(datasList.get(position).getTotalMoney(),2));
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        // A fresh listener is set on each bind and captures the position passed to that bind,
        // which is the index it reports.
        holder.rlayoutGoodItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called without a null check, so setClickLisenter must have run before the first
                // tap.
                clickLisenter.clickItem(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    //    刷新数据集
    public void notifyDataChange(List<OrderListContentDataModel> dataList) {

        // The list is replaced, not copied, so later changes the caller makes to it show once the
        // adapter is notified again.
        this.datasList = dataList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iview_shop_icon)
        ImageView iviewShopIcon;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.txt_order_state)
        TextView txtOrderState;
        @BindView(R.id.llayout_shop_item)
        LinearLayout llayoutShopItem;
        @BindView(R.id.iview_good)
        RoundImageView iviewGood;
        @BindView(R.id.txt_goodsName)
        TextView txtGoodsName;
        @BindView(R.id.txt_orderNo)
        TextView txtOrderNo;
        @BindView(R.id.price)
        TextView discountPrice;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.rlayout_good_item)
        RelativeLayout rlayoutGoodItem;
        @BindView(R.id.cmd_numbers)
        TextView cmdNumbers;
        @BindView(R.id.cmd_price)
        TextView cmdPrice;
        @BindView(R.id.cmd_postage)
        TextView cmdPostage;
        @BindView(R.id.txt_connect_seller)
        TextView txtConnectSeller;
        @BindView(R.id.txt_sale_type)
        TextView txtSaleType;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Assigns every @BindView field from the inflated row; a missing id or wrong view type
            // throws here, during holder creation.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    //        订单item里面的点击事件监听
    public interface ClickLisenter {
        /**
         * Receives the adapter index the tapped row had when it was bound.
         */
        void clickItem(int postion);

    }

}
