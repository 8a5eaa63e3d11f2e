/*
 * Fills the shared collect row with collected Dingchuang entries: each entry's image, its title
 * and a fixed go-to label. The constructor or notiftDataChange supplies the list.
 * onCreateViewHolder records the context that binding needs for image loading and string lookup.
 * Row taps and long presses go to the listener set through setItemClickLisenter, keyed by
 * position.
 */
package com.alrezo.adapter.collectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.collect.dingchuang.DingchuangContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

/**
 * Description : 收藏顶创点适配
 */

public class CollectDingchuangAdapter extends BaseCollectAdapter {

    /**
     * This holds the caller's list, not a copy. The initializer's empty list is discarded as soon
     * as the constructor runs.
     */
    private ArrayList<DingchuangContentModel> datasList = new ArrayList<>();

    /**
     * This is taken from the parent when each holder is created. Binding always follows creation,
     * so it is set before use.
     */
    private Context context;
    private ItemClickLisenter itemClickLisenter;


    /**
     * 构造方法,赋數據
     * @param datasList 列表数据
     */
    public CollectDingchuangAdapter(ArrayList<DingchuangContentModel> datasList) {
        this.datasList = datasList;
    }

    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(BaseCollectAdapter.MyViewHolder holder, final int position) {
        // The super call binds nothing. Every row view is set below.
        super.onBindViewHolder(holder, position);

        //使用Glide對圖片進行加載

        Glide.with(context).load(datasList.get(position).getDingChuangImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getTitle());
        holder.mComeIn.setText(context.getString(R.string.come_in_dingchuang));

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the position captured in this bind, so it points into datasList.
                itemClickLisenter.onItemClick(position);
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // true consumes the long press, so the view's click handling does not also run.
                return true;
            }
        });
    }





    @Override
    public int ItemCount() {
        return datasList.size();
    }


    /**
     * 更新数据
     * @param datasList 顶创点列表
     */
    public void notiftDataChange(ArrayList<DingchuangContentModel> datasList) {
        // After the new list is assigned, notifyDataSetChanged makes RecyclerView redraw every
        // visible row from it.
        this.datasList = datasList;
        notifyDataSetChanged();
    }


    /**
     * The listener receives the position of each tap and each long press on a row.
     */
    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
