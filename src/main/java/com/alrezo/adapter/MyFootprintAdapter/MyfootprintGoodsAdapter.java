/*
 * Shows goods footprint entries with the same image, name and time as the course list, plus sale
 * badges and a shop-type badge. The sale badges come from a comma-separated list of numeric codes
 * in getSelectTypeList, and the shop badge comes from the text of getShopType. Taps and long
 * presses go to the listener from setItemClickLisenter along with the row position.
 * notiftDataChange swaps the held list and redraws all rows.
 */
package com.alrezo.adapter.MyFootprintAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

public class MyfootprintGoodsAdapter extends BaseMyFootprintAdapter {
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    private Context context;
    private ItemClickLisenter itemClickLisenter;

    public MyfootprintGoodsAdapter(ArrayList<MyFootprintModel> datasList) {
        this.datasList = datasList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseMyFootprintAdapter.MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Glide.with(context).load(datasList.get(position).getModuleImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getModuleName());
        holder.mTime.setText(datasList.get(position).getCreatetime());
        // All four sale badges are hidden first because rows are recycled; only codes present in
        // this item turn badges back on.
        holder.mImageViewOnSale.setVisibility(View.GONE);
        holder.mImageViewPreSale.setVisibility(View.GONE);
        holder.mImageViewGroupSale.setVisibility(View.GONE);
        holder.mImageViewActivitySale.setVisibility(View.GONE);


        // An empty or null code list leaves every sale badge hidden.
        if(!TextUtils.isEmpty(datasList.get(position).getSelectTypeList())) {

            // For example, "1,3" splits into "1" and "3", which shows the on-sale and group badges
            // and leaves the other two hidden.
            String sales[] = datasList.get(position).getSelectTypeList().split(",");
            for (String i : sales) {
                try {
                    // Codes outside 1 to 4 match no case and change nothing.
                    switch (Integer.parseInt(i)) {
                        case 1://在售
                            holder.mImageViewOnSale.setVisibility(View.VISIBLE);
                            break;
                        case 2://预售
                            holder.mImageViewPreSale.setVisibility(View.VISIBLE);
                            break;
                        case 3://团购
                            holder.mImageViewGroupSale.setVisibility(View.VISIBLE);
                            break;
                        case 4://活动
                            holder.mImageViewActivitySale.setVisibility(View.VISIBLE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The shop badge is hidden first, so an item with an empty shop type shows no badge even
        // on a recycled row.
        holder.mImageViewShopType.setVisibility(View.GONE);
        if(!(TextUtils.isEmpty(datasList.get(position).getShopType()))){
            // Matching is exact and case-sensitive: ziYing selects one background and yaoYue the
            // other. The badge's background is changed, not its image.
            if(datasList.get(position).getShopType().equals("ziYing")){
                holder.mImageViewShopType.setBackgroundResource(R.drawable.self_surport_bg);
                holder.mImageViewShopType.setVisibility(View.VISIBLE);
            }else if(datasList.get(position).getShopType().equals("yaoYue")){
                holder.mImageViewShopType.setBackgroundResource(R.drawable.yao_yue_bg);
                holder.mImageViewShopType.setVisibility(View.VISIBLE);
            }else{
                // Any other non-empty shop type keeps the badge hidden.
                holder.mImageViewShopType.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on every bind, so a recycled row reports the position it was last
        // bound to.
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
     * Holds the new list by reference and redraws every row.
     */
    public void notiftDataChange(ArrayList<MyFootprintModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }
    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
