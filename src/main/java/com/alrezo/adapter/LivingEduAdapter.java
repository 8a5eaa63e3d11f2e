/*
 * Binds live course entries into the rows of a refreshable recycler list. setData fills the
 * backing list one page at a time, and onBindViewHolder sizes each row's image from the screen
 * width, then fills in the texts and the live badge. The two listeners live on the adapter but are
 * copied into each ViewHolder when it is built, so they must be set before rows are created to
 * reach those rows. getViewHolder and onCreateViewHolder both build holders this way.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.MyApplication;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter for the live course list, paged through setData; the click and long-click
 * callbacks report a position shifted by one for the list's refresh header row.
 */
public class LivingEduAdapter extends BaseRecyclerAdapter<LivingEduAdapter.ViewHolder> {
    /**
     * On page 1, setData makes this the caller's own list object, so later pages are added into
     * that same object.
     */
    private List<LiveListBean.Content> list = new ArrayList<>();
    private Context mContext;

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    /**
     * Screen width in pixels, read once at construction and used only to derive the image height.
     */
    private int width;

    public LivingEduAdapter(Context context) {
        mContext = context;
        width = ScreenUtils.getWidth(context);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Holders made here get the listeners as they stand at this moment; a listener set later
        // does not reach them.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_living_edu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, item, itemLong);
        return viewHolder;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        LiveListBean.Content bean = list.get(position);
        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams) holder.img.getLayoutParams();
        pa.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half the screen width minus what dip2px returns for 50. For example, a
        // width of 1080 and a dip2px result of 150 give 540 - 150 = 390.
        pa.height = (width / 2) - ScreenUtils.dip2px(MyApplication.applicationContext, 50.0F);
        holder.img.setLayoutParams(pa);
        holder.name.setText(bean.courseName);
        holder.txtTeacherName.setText("讲师名称:" + bean.teacherName);
        Glide.with(mContext).load(bean.courseImg).into(holder.img);
        // Appending "" turns the value into text, so setText shows the number itself and not a
        // resource lookup.
        holder.score.setText(bean.jiFen + "");
        holder.people.setText(bean.liveOnlineNum + " 人观看");
        // Both branches set the visibility because holders are recycled; without the GONE branch,
        // a reused row could keep a badge from an earlier live item. Only status 1 shows it.
        if (bean.liveStatus == 1) {
            holder.txtLiveStatus.setVisibility(View.VISIBLE);
        } else {
            holder.txtLiveStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    /**
     * Page 1 replaces the list. Any other page number, including 0 or a negative one, appends to
     * the current list.
     */
    public void setData(List<LiveListBean.Content> list, int page) {
        if (page == 1) {
            this.list = list;
        } else {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Indexes the backing list with no header offset. The positions from the click callbacks are
     * already shifted down by one, so they can be passed straight in.
     */
    public LiveListBean.Content getItem(int pos) {
        return list.get(pos);
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener item) {
        this.itemLong = item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private TextView txtTeacherName;
        private TextView txtLiveStatus;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView name;
        private TextView score;
        private TextView people;
        private ImageView img;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = itemLongClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            name = (TextView) itemView.findViewById(R.id.name);
            txtTeacherName = itemView.findViewById(R.id.txt_teachername);
            score = (TextView) itemView.findViewById(R.id.score);
            people = (TextView) itemView.findViewById(R.id.people);
            img = (ImageView) itemView.findViewById(R.id.img);
            txtLiveStatus = itemView.findViewById(R.id.txt_live_statue);


        }


        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // Subtracts one for the list's refresh header row, as long click does.
                itemClickListener.onItemClick(view, getPosition() - 1);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                // Always returns true, so the long press is consumed even when no listener is set.
                itemLongClickListener.onItemLongClick(view, getPosition() - 1);
            }
            return true;
        }
    }
}
