/*
 * Lists order rows from dataModel in a RecyclerView. Each row shows the shop, a sale-type badge,
 * the goods image, name, order number, price, creation time, quantity and a state label.
 * notifyDataChange swaps in a new list and redraws it all. Taps and long presses on a row's
 * jump_To_Detail layout pass the position to the ItemClickLisenter set through
 * setItemClickLisenter. The context is taken from the parent in onCreateViewHolder and used by
 * Glide while binding, so binding depends on a holder having been created first.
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
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.model.bean.tuikuan.dataModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyJinTuiKuanAdapter extends RecyclerView.Adapter<MyJinTuiKuanAdapter.MyViewHolder> {
    /**
     * Set from the parent view in onCreateViewHolder and null before that.
     */
    private Context context;
    private List<dataModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;
    private int nativePosion;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_jintuikuan_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtShopName.setText(datasList.get(position).getShopName());

        // Sale types 1 to 4 each load a badge drawable. Any other value leaves the image view
        // untouched, so it keeps what it last showed.
        if (datasList.get(position).getSaleType() == 1) {
            Glide.with(context).load(R.drawable.saletype_salenow).into(holder.imgSaleType);
        }else if(datasList.get(position).getSaleType() == 2){
            Glide.with(context).load(R.drawable.saletype_presale).into(holder.imgSaleType);
        }else if(datasList.get(position).getSaleType() == 3){
            Glide.with(context).load(R.drawable.go_group_bg).into(holder.imgSaleType);
        }else if(datasList.get(position).getSaleType() == 4){
            Glide.with(context).load(R.drawable.saletype_saleactivity).into(holder.imgSaleType);
        }

        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.imgGoodsImg);
        holder.txtGoodsName.setText(datasList.get(position).getGoodsName());
        holder.txtOrderNo.setText(datasList.get(position).getOrderNo());
        // Prefixing an empty string turns the price into its string form for setText.
        holder.txtGoodsPrice.setText("" + datasList.get(position).getDiscountPrice());
        holder.txtCreatetime.setText(datasList.get(position).getCreatetime());
        // The quantity gets an x prefix, so a digit of 3 shows as x3.
        holder.txt_digit.setText("x" + datasList.get(position).getDigit());

        // Only states 4, 5, 6, 16 and 66 set a label. Other states clear the label.
        if(datasList.get(position).getState() == 4){
            holder.txt_state.setText("正在处理");
        }else if(datasList.get(position).getState() == 5){
            holder.txt_state.setText("退款成功");
        }else if(datasList.get(position).getState() == 6){
            holder.txt_state.setText("退款失败");
        }else if (datasList.get(position).getState() == 16) {
            holder.txt_state.setText("订单关闭");
        }else if (datasList.get(position).getState() == 66) {
            holder.txt_state.setText("已申请撤销");
        }else {
            holder.txt_state.setText("");
        }

        holder.jump_To_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("---------111");
                // Uses the position captured when the row was bound, not the holder's position at
                // tap time.
                itemClickLisenter.onItemClick(position);
            }
        });


        // Returning true consumes the long press, so no click follows on release.
        holder.jump_To_Detail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                System.out.println("-------22222");
                itemClickLisenter.onItemLongClick(position);
                return true;
            }
        });


    }



    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Field initialisers run after super(itemView) has set itemView, so each view is looked up
     * once per holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtShopName = (TextView) itemView.findViewById(R.id.txt_shop_name);

        ImageView imgSaleType = (ImageView) itemView.findViewById(R.id.img_saleType);

        RoundImageView imgGoodsImg = (RoundImageView) itemView.findViewById(R.id.img_goodsImg);

        TextView txtGoodsName = (TextView) itemView.findViewById(R.id.txt_goodsName);

        TextView txtOrderNo = (TextView) itemView.findViewById(R.id.txt_orderNo);

        TextView txtGoodsPrice = (TextView) itemView.findViewById(R.id.txt_goodsPrice);

        TextView txtCreatetime = (TextView) itemView.findViewById(R.id.txt_createtime);

        TextView txt_digit = (TextView) itemView.findViewById(R.id.txt_digit);

        TextView txt_state = (TextView) itemView.findViewById(R.id.txt_state);

        LinearLayout jump_To_Detail = (LinearLayout) itemView.findViewById(R.id.jump_To_Detail);

        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Keeps the caller's list object itself, so later changes to that list appear at the next
     * redraw.
     */
    public void notifyDataChange(List<dataModel> datas) {
        datasList = datas;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter clickLisenter){
        itemClickLisenter = clickLisenter;
    }


}
