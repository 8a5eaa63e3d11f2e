/*
 * Shows photo URLs in a RecyclerView. Tapping a photo opens ViewPhotosActivity with every URL
 * joined into one comma-separated string, together with the tapped position. notifyDataChange
 * stores the list and builds that string before refreshing.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ViewPhotosActivity;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotoAdapter extends RecyclerView.Adapter<ViewPhotoAdapter.MyViewHolder>{
    private Context context;
    private List<String> datasList = new ArrayList<>();
    private String strPhotoUrl;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here, so onBindViewHolder depends on RecyclerView
        // creating a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.viewphotoadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datasList.get(position)).into(holder.iviewPhoto);// 图片
        // Sends the joined string rather than the list, so the activity receives every photo and
        // the tapped index. Until a non-null list arrives, the string is null.
        holder.iviewPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewPhotosActivity.intentThere(context,strPhotoUrl,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_photo)
        ImageView iviewPhoto;// 图片

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null list keeps the previous list and joined string. The list and the joined string are
     * only replaced for a list that is not null.
     */
    public void notifyDataChange(List<String> list) {
        if (list!=null){
            datasList = list;
            strPhotoUrl="";
            // Each URL is prefixed with a comma and the leading comma is cut off afterwards:
            // ["a","b"] gives ",a,b" and then "a,b". An empty list leaves an empty string.
            for (int i = 0; i < list.size(); i++) {
                strPhotoUrl +=","+list.get(i);
            }
            if (strPhotoUrl.length()>0){
                strPhotoUrl = strPhotoUrl.substring(1,strPhotoUrl.length());
            }
        }
        notifyDataSetChanged();
    }
}
