/*
 * Binds a list of course footprints into the base footprint row, showing the image, name, time,
 * invalid badge and check image. In edit mode, a tap flips the item's checked flag, redraws the
 * row and reports onDataChanged. Otherwise, a tap reports onItemClick for valid items or shows a
 * toast for invalid ones. A long press always reports onItemLongClick. notiftDataChange swaps in a
 * new list, and getDatasList returns the list currently bound.
 */
package com.alrezo.tornado.adapter.MyFootprintAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintCoursesAdapter extends BaseMyFootprintAdapter {

    /**
     * Kept separately because the base class's context is private; it is set on holder creation,
     * before any bind uses it for Glide.
     */
    private Context context;
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    public MyfootprintCoursesAdapter(ArrayList<MyFootprintModel> datasList) {
        // Stores the caller's list reference rather than a copy, so changes the caller makes
        // appear after a notify.
        this.datasList = datasList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(datasList.get(position).getModuleImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getModuleName());
        holder.mTime.setText(datasList.get(position).getCreatetime());
        // A footprintValid of 0 hides the invalid badge, and any other value shows it.
        holder.mImageViewInvalid.setVisibility(datasList.get(position).getFootprintValid()==0?View.GONE:View.VISIBLE);
        holder.mImageViewCheck.setVisibility(mEditMode?View.VISIBLE:View.GONE);
        // The check image is loaded on every bind, even when it is hidden, so it is already
        // correct when edit mode turns on.
        Glide.with(context).load((datasList.get(position).isLocalChecked() ? R.drawable.selecte : R.drawable.selecte_un)).into(holder.mImageViewCheck);
        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEditMode){
                    datasList.get(position).setLocalChecked(!datasList.get(position).isLocalChecked());
                    // Refreshes the toggled row itself.
                    notifyItemChanged(position);
                    // Called with no null check, so a listener must have been set through
                    // setItemClickLisenter.
                    itemClickLisenter.onDataChanged();
                }else {
                    if(datasList.get(position).getFootprintValid()==0){
                        itemClickLisenter.onItemClick(position);
                    }else{
                        ToastUtil.showToast("足迹已失效");
                    }

                }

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

    public void notiftDataChange(ArrayList<MyFootprintModel> datasList){
            // Replaces the list reference and rebinds all rows, since the row count and contents
            // may both have changed.
            this.datasList = datasList;
            notifyDataSetChanged();
    }

    public ArrayList<MyFootprintModel> getDatasList(){
        // Returns the bound list itself, so callers can read the checked flags set by taps in edit
        // mode.
        return datasList;
    }

}
