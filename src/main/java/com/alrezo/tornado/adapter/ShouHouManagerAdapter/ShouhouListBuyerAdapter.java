/*
 * Binds after-sales order rows from a list of OrderListContentDataModel into the adapter_shouhou
 * layout. Each row shows the shop logo and name, goods image, spec text, goods name, a sale-type
 * badge, order number, price, quantity, apply time and after-sales state text. Taps on
 * jump_To_Detail go to ClickLisenter.clickItem and taps on llayout_shop_item go to clickShop, each
 * with the row position. The constructor and notiftDataChange both take the caller's list by
 * reference, and the latter rebinds every row. setClickLisenter must be called before a row is
 * tapped.
 */
package com.alrezo.tornado.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;

public class ShouhouListBuyerAdapter extends RecyclerView.Adapter<ShouhouListBuyerAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor's argument replaces this, so the empty list is only a default. getItemCount
     * calls size() on it, so it must not be null.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();

    private ClickLisenter clickLisenter;

    public ShouhouListBuyerAdapter(ArrayList<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
    }

    @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved for Glide in onBindViewHolder. RecyclerView creates a holder before it binds one,
        // so this is set by the time of the first bind.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouhou, parent, false);
        return new MyViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);
        holder.txtShopName.setText(datasList.get(position).getShopName());
        Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGood);

        // Sets the spec text when it is not empty, and clears it otherwise so a recycled row does
        // not keep the text of an earlier item.
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        holder.txtGoogName.setText(datasList.get(position).getGoodsName());
        // Chooses the badge drawable from the sale type: 1, 2 and 3 as noted inline, and 4 gives
        // the saleactivity drawable. Any other value sets no background here.
        switch (datasList.get(position).getSaleType()) {
            case 1:
                //现货
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2:
                //预定
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_presale);
                break;
            case 3:
                //团购
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
                break;
            case 4:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                break;
        }

        holder.txtGoogName.setText(datasList.get(position).getGoodsName());
        // The order number gets a fixed label prefix, so order 12345 shows "订单编号：12345".
        holder.txtOrderNo.setText("订单编号：" + datasList.get(position).getOrderNo());
        // The price is parsed with Double.valueOf, formatted by StringUtils.floattostring with 2
        // as its second argument, and prefixed with ¥. The quantity is prefixed with x, so a digit
        // of 3 shows "x3".
        holder.txtUnitPrice.setText("¥" + StringUtils.floattostring(Double.valueOf(datasList.get(position).getDiscountPrice()), 2));
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());
        holder.time.setText(datasList.get(position).getApplyAfterSalesTime());
        // The state text is whatever ShouhouTypeUtil.getShouhouState returns for the item's
        // after-sales state code.
        holder.typeState.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));
        // Both listeners capture the bind-time position. After notiftDataChange every row is
        // rebound, so the positions match the new list.
        holder.jumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clickLisenter.clickItem(position);
            }
        });
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                clickLisenter.clickShop(position);
            }
        });
    }


    @Override public int getItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * Looks up each child view once when the row is created, with the goods image held as a
     * RoundImageView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewShopIcon;
        TextView txtShopName;
        LinearLayout llayoutShopItem;

        RoundImageView iviewGood;
        TextView txtGoogName;
        ImageView iviewSaleType;
        TextView mTextViewSpecificationInfo;

        TextView txtOrderNo;
        TextView txtUnitPrice;
        TextView txtDigit;
        TextView time;
        LinearLayout jumpToDetail;
        TextView typeState;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewShopIcon = (ImageView) itemView.findViewById(R.id.iview_shop_icon);
            txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);
            llayoutShopItem = (LinearLayout) itemView.findViewById(R.id.llayout_shop_item);
            iviewGood = (RoundImageView) itemView.findViewById(R.id.iview_good);
            txtGoogName = (TextView) itemView.findViewById(R.id.txt_goog_name);
            iviewSaleType = (ImageView) itemView.findViewById(R.id.iview_sale_type);
            mTextViewSpecificationInfo = (TextView) itemView.findViewById(R.id.text_view_specification_info);
            txtOrderNo = (TextView) itemView.findViewById(R.id.txt_order_no);
            txtUnitPrice = (TextView) itemView.findViewById(R.id.txt_unit_price);
            txtDigit = (TextView) itemView.findViewById(R.id.txt_digit);
            time = (TextView) itemView.findViewById(R.id.time);
            jumpToDetail = (LinearLayout) itemView.findViewById(R.id.jump_To_Detail);
            typeState = (TextView) itemView.findViewById(R.id.type_state);
        }
    }


    /**
     * Both callbacks receive the position captured at bind time. clickItem fires for the
     * jump_To_Detail area and clickShop for llayout_shop_item.
     */
    public interface ClickLisenter {
        void clickItem(int posittion);

        void clickShop(int position);
    }
}
