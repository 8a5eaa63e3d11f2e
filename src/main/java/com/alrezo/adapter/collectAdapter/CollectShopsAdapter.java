/*
 * Shows collected shops in the shared collect row: each shop's logo, its name, a fixed go-to-shop
 * label and a badge for two shop types. The shop type string picks which badge background appears,
 * or hides the badge. The list comes from the constructor or notiftDataChange. The context is
 * captured in onCreateViewHolder, and taps and long presses are sent to the listener by row
 * position.
 */
package com.alrezo.adapter.collectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.collect.shops.ShopsContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

/**
 * Description : 店铺收藏适配
 */

public class CollectShopsAdapter extends BaseCollectAdapter {

    /**
     * Holds the caller's list itself, not a copy. The initial empty list is replaced in the
     * constructor.
     */
    private ArrayList<ShopsContentModel> datasList = new ArrayList<>();

    /**
     * This is set when each holder is created. Binding always follows creation, so image loading
     * and the label lookup find it set.
     */
    private Context context;
    private ItemClickLisenter itemClickLisenter;



    /**
     * 构造方法,赋數據
     * @param datasList 列表数据
     */
    public CollectShopsAdapter(ArrayList<ShopsContentModel> datasList) {
        this.datasList = datasList;
    }


    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(BaseCollectAdapter.MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        //使用Glide對圖片進行加載

        Glide.with(context).load(datasList.get(position).getLogoUrl()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getShopName());
        holder.mComeIn.setText(context.getString(R.string.come_in_shop));
        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index passed is the position captured when this row was bound.
                itemClickLisenter.onItemClick(position);
            }
        });

        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                itemClickLisenter.onItemLongClick(position);
                // true consumes the long press, so no tap follows it.
                return true;
            }
        });

        // Each of the three branches sets visibility, so a reused holder never keeps a badge from
        // an earlier shop. The match is exact and case-sensitive: "ziYing" and "yaoYue" each pick
        // their own background, and any other value, such as "ZiYing", hides the badge.
        if (datasList.get(position).getShopType().equals("ziYing")) {
            holder.mImageViewShopType.setBackgroundResource(R.drawable.self_surport_bg);
            holder.mImageViewShopType.setVisibility(View.VISIBLE);
        } else if (datasList.get(position).getShopType().equals("yaoYue")) {
            holder.mImageViewShopType.setBackgroundResource(R.drawable.yao_yue_bg);
            holder.mImageViewShopType.setVisibility(View.VISIBLE);
        } else {
            holder.mImageViewShopType.setVisibility(View.GONE);
        }
    }


    @Override
    public int ItemCount() {
        return datasList.size();
    }


    /**
     * 更新数据
     * @param datasList 店铺列表
     */
    public void notiftDataChange(ArrayList<ShopsContentModel> datasList) {
        // After the reference is replaced, notifyDataSetChanged makes RecyclerView rebind all
        // visible rows.
        this.datasList = datasList;
        notifyDataSetChanged();
    }



    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
