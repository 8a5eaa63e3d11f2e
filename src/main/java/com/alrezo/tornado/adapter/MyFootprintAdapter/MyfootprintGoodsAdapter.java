/*
 * Binds goods footprints into the base footprint row. Alongside the image, name, time and invalid
 * badge, it shows a wholesale badge, up to four sale-type badges parsed from a comma-separated
 * list, and a shop-type icon loaded with Glide. Every badge is reset or set on each bind, because
 * holders are recycled. Taps and long presses follow the base edit mode, as in the course adapter:
 * in edit mode a tap toggles the check and reports onDataChanged, and otherwise it opens valid
 * items or shows a toast for invalid ones.
 */
package com.alrezo.tornado.adapter.MyFootprintAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintGoodsAdapter extends BaseMyFootprintAdapter {

    /**
     * Set on holder creation, so it is available by the time onBindViewHolder uses it for Glide.
     */
    private Context context;
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    public MyfootprintGoodsAdapter(ArrayList<MyFootprintModel> datasList) {
        // Keeps the caller's list reference; later taps change its checked flags in place.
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
        holder.mImageViewInvalid.setVisibility(datasList.get(position).getFootprintValid()==0?View.GONE:View.VISIBLE);
        // The wholesale badge shows only for a valid footprint (value 0) whose wholesale flag is
        // 1.
        holder.mImageViewContainWholesale.setVisibility(datasList.get(position).getFootprintValid()==0 && datasList.get(position).getIsContainsWholesale()==1?View.VISIBLE:View.GONE);

        // All four sale badges are hidden first, so a recycled holder never keeps a badge the
        // current item lacks.
        holder.mImageViewOnSale.setVisibility(View.GONE);
        holder.mImageViewPreSale.setVisibility(View.GONE);
        holder.mImageViewGroupSale.setVisibility(View.GONE);
        holder.mImageViewActivitySale.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(datasList.get(position).getSelectTypeList())){
            String[] ss = datasList.get(position).getSelectTypeList().split(",");
            // comma-separated sale types, each one shows its badge
            for (String sType : ss) {
                // A token that does not parse, such as " 3" with a leading space, throws inside
                // the try block and is skipped, while the remaining tokens are still applied;
                // numbers outside 1 to 4 show nothing.
                int type = 0;
                try {
                    type = Integer.parseInt(sType);
                    switch (type) {
                        case 1:
                            holder.mImageViewOnSale.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.mImageViewPreSale.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.mImageViewGroupSale.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            holder.mImageViewActivitySale.setVisibility(View.VISIBLE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // The shop icon is cleared when the shop type is empty, so a recycled holder does not keep
        // the previous row's icon.
        if(!TextUtils.isEmpty(datasList.get(position).getShopType())){
            // The icon is looked up from the shop type string. The custom target sets the drawable
            // directly and invalidates the view once it is ready, and Glide.with(view) ties the
            // request to that view.
            Glide.with(holder.mImageViewShopType).load(ShopTypeModel.getShopTypeModelWith(datasList.get(position).getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(holder.mImageViewShopType){
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    view.setImageDrawable(resource);
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    view.invalidate();
                }
            });
        }else{
            // Clearing first cancels any load still pending for this view, so a late result cannot
            // overwrite the emptied icon.
            Glide.with(holder.mImageViewShopType).clear(holder.mImageViewShopType);
            holder.mImageViewShopType.setImageDrawable(null);
        }

        // The check image is shown only in edit mode, but its checked or unchecked drawable is
        // loaded either way.
        holder.mImageViewCheck.setVisibility(mEditMode?View.VISIBLE:View.GONE);
        Glide.with(context).load((datasList.get(position).isLocalChecked() ? R.drawable.selecte : R.drawable.selecte_un)).into(holder.mImageViewCheck);
        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mEditMode){
                    datasList.get(position).setLocalChecked(!datasList.get(position).isLocalChecked());
                    // Refreshes the toggled row itself.
                    notifyItemChanged(position);
                    // Called with no null check, so setItemClickLisenter must have been called
                    // before rows are tapped.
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
                // Returning true consumes the long press, so no click follows when the finger is
                // released.
                return true;
            }
        });
    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<MyFootprintModel> datasList){
            // Replaces the bound list and rebinds all rows; positions captured by old listeners
            // are refreshed by this rebind.
            this.datasList = datasList;
            notifyDataSetChanged();
    }

    public ArrayList<MyFootprintModel> getDatasList(){
        // Returns the live list, not a copy, so callers can see which items are checked.
        return datasList;
    }

}
