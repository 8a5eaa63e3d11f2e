/*
 * Displays a list of image path strings with a delete icon and a tap action on each item. An entry
 * exactly equal to "img" is treated as the add-image slot: it is passed to Glide with the
 * select_img_bag placeholder and its delete icon is hidden. Any other entry is loaded directly
 * with the delete icon shown. Taps on the icon or the image go to ImageAdapterDeleteClickLisenter
 * with the item's position. The list is supplied only through notifyDataChange, and getItemCount
 * reports 0 for a null list.
 */
package com.alrezo.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class ShouhouDetailAPCAdapter extends RecyclerView.Adapter<ShouhouDetailAPCAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used for Glide loads.
     */
    private Context mContext;
    /**
     * Starts empty, so the adapter shows nothing until notifyDataChange supplies paths.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_image, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //删除
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if setImageAdapterDeleteClickLisenter was never
                // called.
                imageAdapterDeleteClickLisenter.clickDelete(position);
            }
        });

        //点击
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickItem(position);
            }
        });

        // String comparison with equals; an entry like "IMG" or " img" falls through to the normal
        // image branch.
        if (dataList.get(position).equals("img")) {
            LLog.d("dsadad", "in");
            // Glide cannot load the literal "img", so what appears is the select_img_bag
            // placeholder.
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.img);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            LLog.d("dsadad", "out");
            // Visibility is set explicitly in both branches because recycled holders keep the
            // previous row's setting.
            holder.imgDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position)).into(holder.img);

        }
    }

    @Override
    public int getItemCount() {
        // Guards against notifyDataChange having been passed null.
        return dataList == null ? 0 : dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private ImageView imgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.item_img);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
        }

    }


    /**
     * The host implements both callbacks: deleting an entry and tapping an image, each keyed by
     * adapter position.
     */
    public interface ImageAdapterDeleteClickLisenter {
        void clickDelete(int pos);

        void clickItem(int pos);
    }

    private ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter;

    public void setImageAdapterDeleteClickLisenter(ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter) {
        this.imageAdapterDeleteClickLisenter = imageAdapterDeleteClickLisenter;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it appear after the
     * next notify.
     */
    public void notifyDataChange(List<String> imgsList) {
        dataList = imgsList;
        notifyDataSetChanged();
    }

}
