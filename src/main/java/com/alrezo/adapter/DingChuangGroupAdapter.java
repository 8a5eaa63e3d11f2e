/*
 * RecyclerView adapter that shows GroupListModel.ContentBean items as rows with an image, name,
 * price, sales count and an open-group button. The caller supplies data through notifyDataChange
 * and a ClickListener through setClickListener. onBindViewHolder fills each row from the current
 * list and sends taps on the button or on the whole row to the listener, together with the bound
 * position.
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
import com.alrezo.model.bean.GroupListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶团
 */
public class DingChuangGroupAdapter extends RecyclerView.Adapter<DingChuangGroupAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and then used by Glide in onBindViewHolder, so
     * it is always set before the first bind.
     */
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. notifyDataChange replaces
     * this reference with the caller's list.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();
    /**
     * Receives both kinds of tap. It is set only through setClickListener.
     */
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The row is inflated against the parent but not attached (false), which RecyclerView
        // requires because it adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dtgroupadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.iviewImg);
        holder.txtName.setText(datasList.get(position).getGoodsName());
        holder.txtNum.setText("销量:" + datasList.get(position).getSalesVolume());
        // The price is wrapped as "¥" + minimum price + "起"; for example, a minimum price of 99
        // shows as "¥99起".
        holder.txtPrice.setText("¥" + datasList.get(position).getMinPrice() + "起");
        holder.txtOpenGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound, which is the index into
                // datasList at that time.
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
     * Stores the given list itself, not a copy, and redraws every row. Later changes the caller
     * makes to that list show up on the next bind.
     */
    public void notifyDataChange(List<GroupListModel.ContentBean> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the row index into the list last given to notifyDataChange.
     */
    public interface ClickListener {
        void clickOpenGroep(int position);

        void itemClick(int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
