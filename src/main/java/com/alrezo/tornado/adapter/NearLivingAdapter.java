/*
 * Feeds a recycler list of nearby live sessions, each showing a cover image, a name, a distance
 * and a score, through the refresh-view base adapter. setData appends a page of entries and clear
 * empties the list, so replacing the contents takes clear followed by setData. Click and
 * long-click listeners are handed to each view holder when it is created. Each holder receives the
 * tapped position, which getItem maps back to an entry.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 附近的直播
 */
public class NearLivingAdapter extends BaseRecyclerAdapter<NearLivingAdapter.ViewHolder> {
    private Context mContext;
    private List<LiveListBean.Content> list = new ArrayList<>();
    /**
     * The listeners are read only when a holder is created, so they need to be set before the list
     * is first shown.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public NearLivingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_window, parent, false);
        return new ViewHolder(view, item, itemLong);
    }

    public LiveListBean.Content getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean isItem) {
        LiveListBean.Content model = list.get(position);
        Glide.with(mContext).load(model.courseImg).into(holder.img);
        holder.name.setText(model.courseName);
        // The text returnTwo gives back is shown with M appended, so a returned 350 reads 350M.
        String distance = NumberUtils.returnTwo(model.distance);
        holder.distance.setText(distance + "M");
        holder.score.setText(model.jiFen);
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<LiveListBean.Content> data) {
        // Appends rather than replaces, and notifyDataSetChanged redraws all rows after each call.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list and redraws, leaving getAdapterItemCount at 0 until the next setData.
        list.clear();
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(MyItemClickListener listener) {
        item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        itemLong = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private ImageView img;
        private TextView name;
        private TextView distance;
        private TextView score;
        private TextView peopleNum;


        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            this.itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            distance = (TextView) itemView.findViewById(R.id.distance);
            score = (TextView) itemView.findViewById(R.id.score);
            peopleNum = (TextView) itemView.findViewById(R.id.people_number);
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // Reports the position at click time; getItem turns it back into an entry.
                itemClickListener.onItemClick(v, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return true;
        }
    }
}
