/*
 * Shows a list of news articles the user manages; each row has an image, title, description, like
 * and view counts, and creation time. Taps and long presses on a row are passed on by position to
 * the ClickListener set through setClickListener. That listener is called directly, so it must be
 * set before the user can touch a row. notifyDataChange swaps in a new list by reference and
 * redraws everything.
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

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.MyNewsDetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯管理；
 */
public class ConsultationManagerAdapter extends RecyclerView.Adapter<ConsultationManagerAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide on each bind.
     */
    private Context context;
    /**
     * Starts empty so that getItemCount returns 0 until notifyDataChange supplies data.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consultation_manager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the position is passed, so the listener looks the item up in the list it gave to
        // notifyDataChange.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickItem(position);
            }
        });
        holder.llayoutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.longClickItem(position);
                // Returning true consumes the long press, so the normal click handling
                // does not follow it.
                return true;
            }
        });
        holder.txtTime.setText(datasList.get(position).getCreatetime());
        holder.txtTitle.setText(datasList.get(position).getTitle());
        holder.txtSubtitle.setText(datasList.get(position).getDescription());
        // Appending an empty string turns the count into text; passing a bare int to setText would
        // be treated as a string resource ID.
        holder.txtLikeNumber.setText(datasList.get(position).getFavourNum() + "");
        holder.txtViewNumber.setText(datasList.get(position).getViewNum() + "");//观看
        Glide.with(context).load(datasList.get(position).getNewsImg()).into(holder.iviewPic);
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewPic;
        TextView txtTitle;
        TextView txtSubtitle;
        TextView txtViewNumber;
        TextView txtLikeNumber;
        TextView txtTime;
        LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewPic = (ImageView) itemView.findViewById(R.id.iview_pic);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            txtSubtitle = (TextView) itemView.findViewById(R.id.txt_subtitle);
            txtViewNumber = (TextView) itemView.findViewById(R.id.txt_view_number);
            txtLikeNumber = (TextView) itemView.findViewById(R.id.txt_like_number);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
        }
    }

    /**
     * Stores the given list itself, not a copy, and refreshes all rows.
     */
    public void notifyDataChange(List<MyNewsDetailModel.ContentBean.DataBean> datasLists) {
        datasList = datasLists;
        notifyDataSetChanged();
    }

    /**
     * 内容点击事件；
     */
    public interface ClickListener {
        void clickItem(int position);

        void longClickItem(int position);//长按事件
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
