/*
 * Shows refund orders. notifyDataChange swaps in a new list and redraws. Each bind fills in the
 * shop, a sale-type badge, the goods image, name, order number, price, creation time, quantity and
 * a state label. Taps and long presses on the detail area go to the ItemClickLisenter with the row
 * position captured at bind time, and the context used for image loads is taken from the parent in
 * onCreateViewHolder.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.tuikuan.dataModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyJinTuiKuanAdapter extends RecyclerView.Adapter<MyJinTuiKuanAdapter.MyViewHolder> {
    private List<dataModel> datasList = new ArrayList<>();
    private int nativePosion;
    private ItemClickLisenter itemClickLisenter;
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here for the Glide calls in onBindViewHolder, which always runs after at least
        // one holder has been created.
        context = parent.getContext();
        View imView = LayoutInflater.from(context).inflate(R.layout.adapter_jintuikuan_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(imView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.txtShopName.setText(datasList.get(position).getShopName());
        // Sale types 1 to 4 each map to a badge drawable loaded through Glide; any other value
        // skips the load.
        if (datasList.get(position).getSaleType() == 1) {
            Glide.with(context).load(R.drawable.saletype_salenow).into(holder.imgSaleType);
        } else if (datasList.get(position).getSaleType() == 2) {
            Glide.with(context).load(R.drawable.saletype_presale).into(holder.imgSaleType);
        } else if (datasList.get(position).getSaleType() == 3) {
            Glide.with(context).load(R.drawable.go_group_bg).into(holder.imgSaleType);
        } else if (datasList.get(position).getSaleType() == 4) {
            Glide.with(context).load(R.drawable.saletype_saleactivity).into(holder.imgSaleType);
        }
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.imgGoodsImg);
        holder.txtGoodsName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNo.setText(datasList.get(position).getOrderNo());
        // Appending "" turns the price into text for setText.
        holder.txtGoodsPrice.setText(datasList.get(position).getDiscountPrice() + "");
        holder.txtCreatetime.setText(datasList.get(position).getCreatetime());
        // The quantity is shown with an "x" in front; a digit of 2 shows "x2".
        holder.txt_digit.setText("x" + datasList.get(position).getDigit());

        // Only states 4, 5, 6, 16 and 66 set a label; any other code clears the recycled row's
        // text.
        if (datasList.get(position).getState() == 4) {
            holder.txt_state.setText("正在处理");
        } else if (datasList.get(position).getState() == 5) {
            holder.txt_state.setText("退款成功");
        } else if (datasList.get(position).getState() == 6) {
            holder.txt_state.setText("退款失败");
        } else if (datasList.get(position).getState() == 16) {
            holder.txt_state.setText("订单关闭");
        } else if (datasList.get(position).getState() == 66) {
            holder.txt_state.setText("已申请撤销");
        } else {
            holder.txt_state.setText("");
        }

        // setItemClickLisenter must be called before any tap, because the listener is called
        // without a check. The position passed is the one from this bind.
        holder.jump_To_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("---------111");
                itemClickLisenter.onItemClick(position);
            }
        });

        holder.jump_To_Detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                System.out.println("-------22222");
                // The long-press path reports through the same listener, using onItemLongClick.
                itemClickLisenter.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }


    /**
     * Replaces the list reference outright with no copy. A null list would fail in getItemCount.
     */
    public void notifyDataChange(List<dataModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }

    /**
     * The annotated fields are filled by ButterKnife through the generated binding class, and
     * every id must exist in the row layout or binding throws.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_goodsImg)
        RoundImageView imgGoodsImg;
        @BindView(R.id.txt_goodsName)
        TextView txtGoodsName;
        @BindView(R.id.txt_shop_name)
        TextView txtShopName;
        @BindView(R.id.img_saleType)
        ImageView imgSaleType;
        @BindView(R.id.txt_orderNo)
        TextView txtOrderNo;
        @BindView(R.id.txt_goodsPrice)
        TextView txtGoodsPrice;
        @BindView(R.id.txt_createtime)
        TextView txtCreatetime;
        @BindView(R.id.jump_To_Detail)
        LinearLayout jump_To_Detail;
        @BindView(R.id.txt_digit)
        TextView txt_digit;
        @BindView(R.id.txt_state)
        TextView txt_state;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
