/*
 * Shows news entries with image, title, and a view link or invalid marker chosen by the collect
 * flag. notiftDataChange replaces the list from the constructor and redraws all rows. Tap and
 * long-press positions go to the listener set through setItemClickLisenter, which is needed before
 * any touch. Taps on entries whose flag is not 0 show a toast instead.
 */
package com.alrezo.tornado.adapter.collectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.model.bean.collect.news.NewsContentModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectNewsAdapter extends BaseCollectAdapter {


    /**
     * The base field is private, so this copy is set in onCreateViewHolder and used by binds.
     */
    private Context context;
    private ArrayList<NewsContentModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;

    @Override
    public CollectNewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Assigned ahead of the super call so the Context exists before the first bind.
        context = parent.getContext();
        return super.onCreateViewHolder(parent,viewType);
    }

    public CollectNewsAdapter(ArrayList<NewsContentModel> newsContentModelArrayList){
        // The adapter keeps this same list object, not a copy.
        this.datasList = newsContentModelArrayList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(datasList.get(position).getNewsImg())
                .into(holder.mImg);

        holder.mName.setText(datasList.get(position).getTitle());

        holder.mComeIn.setText(context.getString(R.string.view_news));
        // Flag 0 means the link shows and the invalid marker hides, with any other value the
        // reverse. Both are set because rows are recycled.
        holder.mComeIn.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.VISIBLE:View.GONE);
        holder.imageViewInvalid.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.GONE:View.VISIBLE);

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flag 0 is forwarded to the listener; other values show a toast.
                if (datasList.get(position).getCollectValid() == 0){
                    itemClickLisenter.onItemClick(position);
                }else{
                    ToastUtil.showToast("收藏已失效");
                }
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // Returning true consumes the long press, so no normal click follows.
                return true;
            }
        });
    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<NewsContentModel> data){
        // Swaps the list and redraws all rows.
        this.datasList = data;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
