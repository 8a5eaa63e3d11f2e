/*
 * Binds group-buy order records to a recycler list, one card per order with shop, goods, sale-type
 * badge, payment time, order number and price totals. The list is replaced as a whole through
 * notifyDataChange. Taps on the goods area or on the shop header go to a single listener along
 * with the bound position. The context used for image loading is captured when a view holder is
 * created, which always happens before any bind.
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
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyTuangouAdapter extends RecyclerView.Adapter<MyTuangouAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount reports 0 until notifyDataChange supplies records.
     */
    private List<OrderListContentDataModel> datasList = new ArrayList<>();

    /**
     * Must be set through setClickLisenter before any card can be tapped, since both click
     * handlers call it directly.
     */
    private ClickLisenter clickLisenter;

    public MyTuangouAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder uses it for Glide, and the constructor takes no
        // context.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tuangou_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Sale types 1 to 4 each pick a badge background; any other value leaves the background
        // from the last bind or from the layout.
        if (datasList.get(position).getSaleType() == 1) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salenow);
        } else if (datasList.get(position).getSaleType() == 2) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_presale);
        } else if (datasList.get(position).getSaleType() == 3) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
        } else if (datasList.get(position).getSaleType() == 4) {
            holder.txtSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
        }
        holder.txtShopName.setText(datasList.get(position).getShopName());
        holder.mTextViewPayTime.setText("付款时间: " + datasList.get(position).getPayDatetime());
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGood);
        // Appending an empty string turns a null goods name into the text null instead of passing
        // null to setText.
        holder.txtGoodsName.setText(datasList.get(position).getGoodsName() + "");
        holder.txtOrderNo.setText("订单编号:" + datasList.get(position).getOrderNo());
        // Each price gets a leading ¥ sign and is formatted through StringUtils.doubleToString
        // with 2 as its second argument.
        holder.discountPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getDiscountPrice(), 2));
        // The item count appears twice, in this summary and in the x-count below: a digit of 3
        // puts 3 into this text and shows x3 next to the goods.
        holder.cmdNumbers.setText("共" + datasList.get(position).getDigit() + "件商品 " + " 合计");
        holder.cmdPrice.setText("¥" + StringUtils.doubleToString(datasList.get(position).getTotalMoney(), 2));
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        holder.mLinearLayoutGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, so the listener receives the
                // index into datasList as of that bind.
                clickLisenter.clickItem(position);
            }
        });
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickShop(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Looks up every card view once, when the holder is created, so binding does no view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewShopIcon;
        TextView txtShopName;
        LinearLayout llayoutShopItem;
        TextView txtOrderState;
        RoundImageView iviewGood;
        TextView txtGoodsName;
        TextView txtSaleType;
        TextView mTextViewSpecificationInfo;
        TextView txtOrderNo;
        TextView mTextViewPayTime;
        TextView cmdPrice;
        TextView txtDigit;
        LinearLayout mLinearLayoutGoodsDetail;
        TextView cmdNumbers;
        TextView cmdPostage;
        TextView discountPrice;
        TextView txtConnectSeller;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewShopIcon = itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = itemView.findViewById(R.id.llayout_shop_item);
            txtOrderState = itemView.findViewById(R.id.txt_order_state);
            iviewGood = itemView.findViewById(R.id.iview_good);
            txtGoodsName = itemView.findViewById(R.id.txt_goodsName);
            txtSaleType = itemView.findViewById(R.id.txt_sale_type);
            mTextViewSpecificationInfo = itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNo = itemView.findViewById(R.id.txt_orderNo);
            mTextViewPayTime = itemView.findViewById(R.id.text_view_pay_time);
            discountPrice = itemView.findViewById(R.id.price);
            txtDigit = itemView.findViewById(R.id.txt_digit);
            mLinearLayoutGoodsDetail = itemView.findViewById(R.id.linear_layout_goods_detail);
            cmdNumbers = itemView.findViewById(R.id.cmd_numbers);
            cmdPrice = itemView.findViewById(R.id.cmd_price);
            cmdPostage = itemView.findViewById(R.id.cmd_postage);
            txtConnectSeller = itemView.findViewById(R.id.txt_connect_seller);
        }
    }

    public void notifyDataChange(List<OrderListContentDataModel> datasList) {
        // The list is held by reference, not copied, and notifyDataSetChanged rebinds every
        // visible row.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void clickItem(int pos);

        void clickShop(int pos);
    }
}
