/*
 * Lists live courses in a paged RecyclerView. Each row shows an image sized from the screen width,
 * the course name, the teacher, the points, the online viewer count, and a live badge when
 * liveStatus is 1. setData replaces the rows for page 1 and appends them for later pages. Item
 * clicks and long clicks go to the listeners held by each holder, with the position shifted down
 * by one.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class LivingEduAdapter extends BaseRecyclerAdapter<LivingEduAdapter.ViewHolder> {

    /**
     * The screen width is read once in the constructor; every row's image height derives from it.
     */
    private int width;
    private Context mContext;
    private List<LiveListBean.Content> list = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public LivingEduAdapter(Context context) {
        mContext = context;
        width = ScreenUtils.getWidth(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Listeners are copied into the holder here, so a listener set after a holder exists never
        // reaches that holder.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_living_edu, parent, false);
        return new ViewHolder(view, item, itemLong);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        LiveListBean.Content material = list.get(position);
        // The cast requires the image's parent to be a LinearLayout.
        LinearLayout.LayoutParams vl = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: for a width of 1080 px and 50 dp converting to 150 px, the height is 540 - 150
        // = 390 px.
        vl.height = width / 2 - ScreenUtils.dip2px(MyApplication.instance, 50);
        holder.img.setLayoutParams(vl);
        holder.name.setText(material.courseName);
        holder.txtTeacherName.setText("讲师名称:" + material.teacherName);
        Glide.with(mContext).load(material.courseImg).into(holder.img);
        holder.score.setText(material.jiFen + "");
        holder.people.setText(material.liveOnlineNum + " 人观看");
        // Any status other than 1 hides the badge, which resets holders that showed a live row
        // before.
        if(material.liveStatus ==1){
            holder.txtLiveStatus.setVisibility(View.VISIBLE);
        }else {
            holder.txtLiveStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Page 1 takes the caller's list object itself. Later pages addAll into that same object, so
     * the caller's list grows, and clear() empties it.
     */
    public void setData(List<LiveListBean.Content> datas, int currentPage) {
        if (currentPage == 1) {
            list = datas;
        } else {
            list.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes the data directly with no offset, so pass it the already shifted position from the
     * click callbacks.
     */
    public LiveListBean.Content getItem(int pos) {
        return list.get(pos);
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,View.OnLongClickListener {
        private TextView name,txtTeacherName,score,people;
        private ImageView img;
        private TextView txtLiveStatus;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        /**
         * Registers this holder as both click and long-click handler of the whole row.
         */
        public ViewHolder(View view, MyItemClickListener itemClickListener,MyItemLongClickListener itemLongClickListener) {
            super(view);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            name = (TextView)view.findViewById(R.id.name);
            txtTeacherName = (TextView)view.findViewById(R.id.txt_teachername);
            score = (TextView)view.findViewById(R.id.score);
            people = (TextView)view.findViewById(R.id.people);
            img = (ImageView)view.findViewById(R.id.img);
            txtLiveStatus = (TextView)view.findViewById(R.id.txt_live_statue);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Subtracts one for the list's refresh header row, as long click does, so both
                // callbacks get the same index for the same row.
                itemClickListener.onItemClick(v, getPosition() - 1);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition() - 1);
            }
            // Returning true consumes the long press, so no click also fires for it.
            return true;
        }
    }
}
