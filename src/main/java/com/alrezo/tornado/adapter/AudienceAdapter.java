package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of audience avatars over a live or course picture, one round avatar for each user in the room.
 */
public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.MyViewHolder> {

    private Context context;
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder. It is set before any bind, since RecyclerView
        // creates a holder before binding it.
        context = parent.getContext();
        View root = LayoutInflater.from(context).inflate(R.layout.audienceadapter_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(context).load(datasList.get(position).getUserImage()).circleCrop().into(holder.iviewAvatar);
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewAvatar;

        public MyViewHolder(View itemview) {
            super(itemview);
            iviewAvatar = itemView.findViewById(R.id.iview_avatar);
        }
    }

    public void notifyDataChange(List<ChatUserDataContentModel> datas) {
        // The caller's list is held, not copied, and must not be null, since getItemCount reads
        // its size.
        datasList = datas;
        notifyDataSetChanged();
    }
}
