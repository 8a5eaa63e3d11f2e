/*
 * Shows a list of photos from URLs, loading each one with Glide. notifyDataChange sets the URLs
 * and also builds one comma-joined string of them. Tapping a photo opens ViewPhotosActivity with
 * that string and the tapped index.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.commomview.ViewPhotosActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotoAdapter extends RecyclerView.Adapter<ViewPhotoAdapter.MyViewHolder> {

    private List<String> datasList = new ArrayList<>();
    private Context context;
    /**
     * Comma-joined copy of the current URLs. notifyDataChange rebuilds it, and it is passed whole
     * to the viewer.
     */
    private String strPhotoUrl;

    @Override
    public ViewPhotoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter takes no context in a constructor, so the context is taken from the parent
        // here. onBindViewHolder needs it for Glide and for the viewer.
        context = parent.getContext();
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.viewphotoadapter_item, parent, false);
        // 实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewPhotoAdapter.MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(datasList.get(position))
                .into(holder.iviewPhoto);

        holder.iviewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the same URL order as strPhotoUrl, because both come from
                // the one list given to notifyDataChange.
                ViewPhotosActivity.intentThere(context,strPhotoUrl,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iviewPhoto;

        public MyViewHolder(View itemView) {//view就相当于item布局
            super(itemView);
            iviewPhoto = (ImageView) itemView.findViewById(R.id.iview_photo);
        }
    }

    /**
     * Joins the URLs with commas and then drops the leading comma, e.g. ["a","b"] gives ",a,b" and
     * then "a,b". An empty list leaves "". A null list keeps the previous list and strPhotoUrl.
     */
    public void notifyDataChange(List<String> datas) {
        if (datas != null) {
            this.datasList = datas;
            strPhotoUrl = "";
            for (int i = 0; i < datas.size(); i++) {
                strPhotoUrl = strPhotoUrl+","+datas.get(i);
            }

            if (strPhotoUrl.length()>0){
                strPhotoUrl = strPhotoUrl.substring(1,strPhotoUrl.length());
            }
        }
        notifyDataSetChanged();
    }
}
