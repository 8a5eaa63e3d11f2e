/*
 * Shows collected news items in the shared collect row, with each item's image, its title and a
 * fixed view-news label. The list set by the constructor or notiftDataChange is read on each bind.
 * The context that Glide and the string lookup need is captured when a holder is created. A tap or
 * long press on a row hands its position to the listener set through setItemClickLisenter.
 */
package com.alrezo.adapter.collectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.collect.news.NewsContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

/**
 * Description : 新闻资讯收藏
 */

public class CollectNewsAdapter extends BaseCollectAdapter {

    /**
     * The constructor puts the caller's own list here, not a copy, in place of this empty one.
     */
    private ArrayList<NewsContentModel> datasList = new ArrayList<>();

    /**
     * Set in onCreateViewHolder. RecyclerView creates a holder before binding it, so the context
     * is ready when onBindViewHolder uses it.
     */
    private Context context;
    private ItemClickLisenter itemClickLisenter;


    /**
     * 构造方法,赋數據
     * @param datasList 内容数据
     */
    public CollectNewsAdapter(ArrayList<NewsContentModel> datasList) {
        this.datasList = datasList;
    }

    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseCollectAdapter.MyViewHolder holder, final int position) {
        // The base version has an empty body, so all row content is set here.
        super.onBindViewHolder(holder, position);
        //使用Glide對圖片進行加載
        Glide.with(context).load(datasList.get(position).getNewsImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getTitle());
        holder.mComeIn.setText(context.getString(R.string.view_news));

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position this row had when it was bound, as an index into
                // datasList.
                itemClickLisenter.onItemClick(position);
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // Returning true consumes the long press so the click does not follow.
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
     * @param datasList 新闻资讯列表
     */
    public void notiftDataChange(ArrayList<NewsContentModel> datasList) {
        // notifyDataSetChanged, after the reference swap, rebinds every visible row from the new
        // list.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
