/*
 * RecyclerView adapter that shows DtGroupContentModel items as rows with an image, name, discount
 * price, sales count and an open-group button. It inflates the same row layout as
 * DingChuangGroupAdapter. The caller passes data to notifyDataChange and a ClickListener to
 * setClickListener. Each bound row sends button taps and whole-row taps to that listener with the
 * position it was bound at.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.dtgroup.DtGroupContentModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DtGroupAdapter extends RecyclerView.Adapter<DtGroupAdapter.MyViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder and then used by Glide when rows are bound.
     */
    private Context context;
    /**
     * Empty until notifyDataChange replaces it with the caller's list, so getItemCount starts at
     * 0.
     */
    private List<DtGroupContentModel> datasList = new ArrayList<>();
    /**
     * Receives both tap kinds. It is set only through setClickListener.
     */
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dtgroupadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Glide loads the item's goods image into the round image view, tied to the context taken
        // from the parent.
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewImg);
        holder.txtName.setText(datasList.get(position).getGoodsName());
        // The sales count comes from getXiaoLiang, shown after the "销量:" prefix.
        holder.txtNum.setText("销量:" + datasList.get(position).getXiaoLiang());
        // The price is "¥" followed by the discount price with no suffix; for example, a discount
        // price of 59 shows as "¥59".
        holder.txtPrice.setText("¥" + datasList.get(position).getDiscountPrice());
        holder.txtOpenGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands over the position captured at bind time, which is an index into datasList.
                clickListener.clickOpenGroep(position);
            }
        });
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.itemClick(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_img)
        RoundImageView iviewImg;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_num)
        TextView txtNum;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;
        @BindView(R.id.txt_open_group)
        TextView txtOpenGroup;

        public MyViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row.
     */
    public void notifyDataChange(List<DtGroupContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * Positions passed to both callbacks index into the list last given to notifyDataChange.
     */
    public interface ClickListener {
        void clickOpenGroep(int position);

        void itemClick(int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
