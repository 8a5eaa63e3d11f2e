/*
 * Feeds a refreshable RecyclerView with nearby users. Each row shows an avatar, a name, a gender
 * icon and a distance in kilometres. Rows come from an internal list that setData only appends to,
 * and onBindViewHolder reads that list by position. Click and long-click listeners are stored on
 * the adapter and handed to each ViewHolder when it is built, so they must be set before rows are
 * created if those rows are to receive them.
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
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.view.RoundImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NearUserAdapter extends BaseRecyclerAdapter<NearUserAdapter.ViewHolder> {

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    /**
     * Starts empty and is never replaced, only grown by setData, so getAdapterItemCount counts
     * every batch added so far.
     */
    private List<BaseListBean.Content> list = new ArrayList<>();
    private Context mContext;

    public NearUserAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Passes the listener fields as they are at this moment; the holder keeps them for its
        // lifetime, so later setter calls do not reach it.
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_near_user, parent, false);
        ViewHolder vh = new ViewHolder(v, item, itemLong);
        return vh;
    }

    /**
     * Uses ArrayList.get, so a position outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public BaseListBean.Content getItem(int pos) {
        return this.list.get(pos);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        final BaseListBean.Content contents = list.get(position);
        Glide.with(mContext).load(contents.userImage).into(holder.img);
        holder.name.setText(contents.userName);
        // Only a gender of exactly 1 picks the boy icon; 0, 2 or any other value falls through to
        // the girl icon.
        if (contents.userGender == 1) {
            holder.sex.setBackgroundResource(R.drawable.boy);
        } else {
            holder.sex.setBackgroundResource(R.drawable.girl);
        }
        // Distance is taken as metres and shown in kilometres with one decimal. For example, 1234
        // becomes 1.234, which the pattern formats as 1.2, and 0 shows as 0.0 because of the fixed
        // 0 before the point.
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        Double a = Double.valueOf(contents.distance) / 1000;
        holder.distance.setText(decimalFormat.format(a) + "公里");
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<BaseListBean.Content> list) {
        // Appends rather than replaces, so passing the same batch twice shows its users twice; the
        // whole list is then redrawn.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener, View.OnLongClickListener {

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        private ImageView sex;
        private TextView distance;
        private TextView name;
        private RoundImageView img;

        public ViewHolder(View itemView, MyItemClickListener listener, MyItemLongClickListener longClickListener) {
            super(itemView);
            itemClickListener = listener;
            itemLongClickListener = longClickListener;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            img = (RoundImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            distance = (TextView) itemView.findViewById(R.id.distance);
            sex = (ImageView) itemView.findViewById(R.id.sex);
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, getPosition());
            }
            // Returning true marks the long press as consumed even when no long-click listener is
            // set.
            return true;
        }
    }

    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener item) {
        this.itemLong = item;
    }
}
