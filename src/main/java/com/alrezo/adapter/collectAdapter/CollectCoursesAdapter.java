/*
 * Shows collected courses in the shared collect row, with each course's image, its title and a
 * fixed go-to-course label. onBindViewHolder reads the current list, set by the constructor or by
 * notiftDataChange, and uses the context captured in onCreateViewHolder. Taps and long presses on
 * a row pass that row's position to the listener given through setItemClickLisenter.
 */
package com.alrezo.adapter.collectAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.collect.courses.CoursesContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

/**
 * Description : 收藏课程适配
 */

public class CollectCoursesAdapter extends BaseCollectAdapter {

    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so the
     * caller's later edits show on the next bind.
     */
    private ArrayList<CoursesContentModel> datasList = new ArrayList<>();

    /**
     * RecyclerView creates a holder before it binds one, so this context is always set before
     * onBindViewHolder reads it.
     */
    private Context context;
    private ItemClickLisenter itemClickLisenter;




    /**
     * 构造方法,赋數據
     * @param datasList 列表数据
     */
    public CollectCoursesAdapter(ArrayList<CoursesContentModel> datasList) {
        this.datasList = datasList;
    }

    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The subclass keeps its own copy of the context because the base class's context field is
        // private.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(BaseCollectAdapter.MyViewHolder holder, final  int position) {
        super.onBindViewHolder(holder, position);
        //使用Glide对圖片进行加载
        Glide.with(context).load(datasList.get(position).getCourseImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getTitle());
        holder.mComeIn.setText(context.getString(R.string.come_in_courses));

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The listener gets the position captured when this row was last bound, which is an
              // index into datasList.
              itemClickLisenter.onItemClick(position);
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // Returning true consumes the long press, so the tap listener does not also fire.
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
     * @param datasList 课程列表
     */
    public void notiftDataChange(ArrayList<CoursesContentModel> datasList) {
        // Only the reference is swapped. notifyDataSetChanged then makes RecyclerView rebind every
        // visible row from the new list.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
