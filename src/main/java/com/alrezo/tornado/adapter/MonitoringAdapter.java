package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of monitors (farm cameras): each cell shows the camera's last picture, its name and its views, and a tap
 * goes to the click listener with the cell's position.
 */
public class MonitoringAdapter extends RecyclerView.Adapter<MonitoringAdapter.MyViewHolder> {

    private Context context;
    private List<MonitorListModel> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder. It is set here because every holder is created
        // before it is bound.
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.monitoringadapter_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MonitorListModel monitor = datasList.get(position);
        Glide.with(context).load(monitor.getMonitoringImg()).into(holder.iviewImg);
        holder.txtName.setText(monitor.getMonitoringName());
        // Shows 浏览: followed by the page views, for example 浏览:35.
        holder.txtNum.setText("浏览:" + monitor.getPageviews());
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is captured at bind. It matches the list as long as the list
                // changes only through notifyDataChange, which rebinds every row.
                clickListener.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewImg;
        TextView txtName;
        TextView txtNum;

        public MyViewHolder(View itemview) {
            super(itemview);
            iviewImg = itemView.findViewById(R.id.iview_img);
            txtName = itemView.findViewById(R.id.txt_name);
            txtNum = itemView.findViewById(R.id.txt_num);
        }
    }

    public void notifyDataChange(List<MonitorListModel> datas) {
        // The caller's list is held, not copied; null would make getItemCount throw.
        datasList = datas;
        notifyDataSetChanged();
    }

    /**
     * The cells show the cameras' still pictures and start no player, so leaving the list has no video to stop.
     */
    public void stopPlayVideo() {
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    /**
     * Without a listener set, taps on cells do nothing.
     */
    public void setClickListener(ClickListener clickListener1) {
        clickListener = clickListener1;
    }
}
