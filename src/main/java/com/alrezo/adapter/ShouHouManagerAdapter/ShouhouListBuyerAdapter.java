/*
 * Adapter for the buyer's after-sales order list. Each row shows the shop logo and name, a product
 * image, and spec text. It also shows a sale-type badge, order number, price, quantity, creation
 * time and state label, all read from one OrderListContentDataModel. Views are bound with
 * ButterKnife in MyViewHolder. onBindViewHolder fills every field on each bind, so recycled rows
 * are overwritten. Taps on the detail area and on the shop strip go to ClickLisenter.clickItem and
 * clickShop with the bound position. setClickLisenter must be called before the user taps.
 * notiftDataChange replaces the list and redraws all rows.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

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
import com.alrezo.utils.ShouhouTypeUtil;
import com.alrezo.utils.StringUtils;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;

public class ShouhouListBuyerAdapter extends RecyclerView.Adapter<ShouhouListBuyerAdapter.MyViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list directly.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();

    private Context context;

    public ShouhouListBuyerAdapter(ArrayList<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stored for the Glide calls in onBindViewHolder.
        context = parent.getContext();

        // Uses adapter_shouhou, so that layout must contain every id listed in MyViewHolder or
        // binding throws.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_shouhou, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Glide fetches the logo asynchronously, and rebinding the same view replaces any earlier
        // request.
        Glide.with(context).load(datasList.get(position).getShopLogo()).into(holder.iviewShopIcon);

        holder.txtShopName.setText(datasList.get(position).getShopName());

        //图标
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationImg())) {
            // A non-empty specification image wins; when it is null or empty, the goods image at
            // 505 is shown instead.
            Glide.with(context).load(datasList.get(position).getSpecificationImg()).into(holder.iviewGood);
        } else {
            Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewGood);
        }


        //规格
        if (!TextUtils.isEmpty(datasList.get(position).getSpecificationDescribe())) {
            // The empty-string branch clears text a recycled row may still show from an earlier
            // item.
            holder.mTextViewSpecificationInfo.setText(datasList.get(position).getSpecificationDescribe());
        } else {
            holder.mTextViewSpecificationInfo.setText("");
        }

        holder.txtGoogName.setText(datasList.get(position).getGoodsName());
        // Codes 1–4 pick the sale-type badge. Any other value leaves the background from the
        // holder's previous bind.
        switch (datasList.get(position).getSaleType()) {
            case 1:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salenow);
                break;
            case 2:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_presale);
                break;
            case 3:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_salegroup);
                break;
            case 4:
                holder.iviewSaleType.setBackgroundResource(R.drawable.saletype_saleactivity);
                break;
        }

        holder.txtGoogName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNo.setText("订单编号：" + datasList.get(position).getOrderNo());
        // The discount price goes through Double.valueOf before formatting; a value Double.valueOf
        // cannot parse throws and stops the bind.
        holder.txtUnitPrice.setText(StringUtils.floattostring(Double.valueOf(datasList.get(position).getDiscountPrice()), 2));
        // Quantity is prefixed with "x", so a digit of 3 displays as "x3".
        holder.txtDigit.setText("x" + datasList.get(position).getDigit());

        holder.time.setText(datasList.get(position).getCreatetime());

        // ShouhouTypeUtil turns the numeric after-sales state into its display text.
        holder.typeState.setText(ShouhouTypeUtil.getShouhouState(datasList.get(position).getShouHouState()));


        // The position is captured at bind time and passed through. A null clickLisenter throws
        // NullPointerException on tap.
        holder.jumpToDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickLisenter.clickItem(position);
            }
        });

        // The shop strip has its own callback, so a tap there calls clickShop rather than
        // clickItem.
        holder.llayoutShopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickLisenter.clickShop(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // No null check: the list passed to the constructor or notiftDataChange must not be null.
        return datasList.size();
    }

    /**
     * Keeps the caller's list reference and forces a full rebind, with no per-item change
     * animation.
     */
    public void notiftDataChange(ArrayList<OrderListContentDataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }


    /**
     * Fields stay non-private because the ButterKnife binding class assigns them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iview_shop_icon)
        ImageView iviewShopIcon;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.llayout_shop_item)
        LinearLayout llayoutShopItem;
        @BindView(R.id.iview_sale_type)
        ImageView iviewSaleType;
        @BindView(R.id.iview_good)
        RoundImageView iviewGood;

        @BindView(R.id.txt_goog_name)
        TextView txtGoogName;
        @BindView(R.id.txt_order_no)
        TextView txtOrderNo;
        @BindView(R.id.txt_unit_price)
        TextView txtUnitPrice;
        @BindView(R.id.txt_digit)
        TextView txtDigit;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.jump_To_Detail)
        LinearLayout jumpToDetail;
        @BindView(R.id.type_state)
        TextView typeState;
        @BindView(R.id.text_view_specification_info)
        TextView mTextViewSpecificationInfo;

        public MyViewHolder(View itemView){
            super(itemView);
            // Creates the matching _ViewBinding class, which fills every @BindView field from
            // itemView.
            ButterKnife.bind(this,itemView);

        }
    }


    /**
     * Implemented by the host screen to open order details or the shop for a given row position.
     */
    public interface ClickLisenter {
        void clickItem(int position);

        void clickShop(int position);
    }

    /**
     * Null until setClickLisenter is called, and read only inside the click handlers.
     */
    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

}
