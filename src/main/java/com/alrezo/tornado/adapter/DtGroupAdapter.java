/*
 * Shows group-buy goods rows with an image, name, sales count and discount price. Each row has two
 * tap targets, the open-group button and the whole row, and both report the row position to
 * ClickListener. notifyDataChange swaps in the caller's list and redraws. The context comes from
 * the parent in onCreateViewHolder and is used for Glide during binding.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.dtgroup.DtGroupContentModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DtGroupAdapter extends RecyclerView.Adapter<DtGroupAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until notifyDataChange runs.
     */
    private List<DtGroupContentModel> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because binding needs a context for Glide and the adapter has no constructor
        // that takes one.
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.dtgroupadapter_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewImg);
        holder.txtName.setText(datasList.get(position).getGoodsName());
        // The sales count gets a "销量:" prefix and the price a "¥" prefix; the price shown is
        // discountPrice. For example, 39.9 shows as "¥39.9".
        holder.txtNum.setText("销量:" + datasList.get(position).getXiaoLiang());
        holder.txtPrice.setText("¥" + datasList.get(position).getDiscountPrice());

        // Both handlers call clickListener directly, so setClickListener has to run before any row
        // can be tapped. The position captured at bind is the one reported.
        holder.txtOpenGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickOpenGroep(position);
            }
        });
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iviewImg;
        TextView txtName;
        TextView txtPrice;
        TextView txtNum;
        LinearLayout llayoutItem;
        TextView txtOpenGroup;

        /**
         * The lookups use the inherited itemView field, which super has just set to the same view
         * as the itemview parameter.
         */
        public MyViewHolder(View itemview) {
            super(itemview);
            iviewImg = itemView.findViewById(R.id.iview_img);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtNum = itemView.findViewById(R.id.txt_num);
            llayoutItem = itemView.findViewById(R.id.llayout_item);
            txtOpenGroup = itemView.findViewById(R.id.txt_open_group);
        }
    }

    /**
     * Replaces the list reference with the caller's list and redraws every row.
     */
    public void notifyDataChange(List<DtGroupContentModel> datas) {
        datasList = datas;
        notifyDataSetChanged();
    }

    /**
     * clickOpenGroep fires from the open-group button and itemClick from the row body, each with
     * the bound position.
     */
    public interface ClickListener {
        void clickOpenGroep(int position);

        void itemClick(int position);
    }

    public void setClickListener(ClickListener clickListener1) {
        clickListener = clickListener1;
    }
}
