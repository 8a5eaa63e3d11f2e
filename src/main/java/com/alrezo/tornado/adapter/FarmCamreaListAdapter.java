package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's cameras in a grid: picture, name and views of each; a tap hands its position on.
 */
public class FarmCamreaListAdapter extends RecyclerView.Adapter<FarmCamreaListAdapter.ViewHolder> {

    /**
     * Starts empty, so the grid shows no cells before the first notifyDataChange.
     */
    private List<MonitorListModel> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_camera_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MonitorListModel model = datasList.get(position);
        // Glide is scoped to the image view, so loads follow the lifecycle of the screen holding
        // it.
        Glide.with(holder.img).load(model.getMonitoringImg()).into(holder.img);
        holder.name.setText(model.getMonitoringName());
        // The page views come before 人观看; for example, 12 shows "12人观看".
        holder.lookNum.setText(model.getPageviews() + "人观看");
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // the position bound, not the holder's: XRecyclerView binds its rows through its own wrapping adapter
                clickListener.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<MonitorListModel> list) {
        // The caller's list is held, not copied; null would make getItemCount throw.
        datasList = list;
        notifyDataSetChanged();
    }

    /**
     * With no listener set, taps on cells do nothing.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView name;
        final TextView lookNum;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            lookNum = itemView.findViewById(R.id.look_num);
        }
    }
}
