/*
 * Shows course footprint entries, giving each row the entry's image, name and creation time. Taps
 * and long presses are forwarded with the row position to the listener set through
 * setItemClickLisenter. The list passed to the constructor or to notiftDataChange is held by
 * reference, and its size is the item count.
 */
package com.alrezo.adapter.MyFootprintAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.MyFootprint.MyFootprintModel;

import java.util.ArrayList;

public class MyfootprintCoursesAdapter extends BaseMyFootprintAdapter {

    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    private Context context;


    private ItemClickLisenter itemClickLisenter;

    public MyfootprintCoursesAdapter(ArrayList<MyFootprintModel> datasList) {
        this.datasList = datasList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for Glide in onBindViewHolder, so a row is bound only after a
        // holder has been created here.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseMyFootprintAdapter.MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(datasList.get(position).getModuleImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getModuleName());
        holder.mTime.setText(datasList.get(position).getCreatetime());
        // A new listener is attached on every bind and replaces the one a recycled row carried, so
        // each callback reports the position of the latest bind.
        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickLisenter.onItemClick(position);
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows on release.
                return true;
            }
        });
    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }
    /**
     * Replaces the held list and redraws every row; no finer-grained change events are sent.
     */
    public void notiftDataChange(ArrayList<MyFootprintModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }
    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
