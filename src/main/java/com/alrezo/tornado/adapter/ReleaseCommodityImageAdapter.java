/*
 * Shows image paths as tiles, each loaded with Glide and given a delete icon. An entry equal to
 * "placeholder_img" is the tile for adding an image and hides its delete icon. Taps on the icon
 * and on the image go to ImageAdapterDeleteClickLisenter with the bound position. A touch-down on
 * the image hands the holder to Callbacks.onDrag so the caller can start a drag. notifyDataChange
 * swaps the list and redraws every tile.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.ZhengfangxingLinerLayout;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCommodityImageAdapter extends RecyclerView.Adapter<ReleaseCommodityImageAdapter.ViewHolder> {

    private Context mContext;
    private List<String> dataList = new ArrayList<>();

    @Override
    public ReleaseCommodityImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image, parent, false);
        ReleaseCommodityImageAdapter.ViewHolder holder = new ReleaseCommodityImageAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ReleaseCommodityImageAdapter.ViewHolder holder, final int position) {
        // Both click listeners call imageAdapterDeleteClickLisenter without a null check, so it
        // must be set before the first tap, whereas mCallbacks is checked.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageAdapterDeleteClickLisenter.clickDelete(position);
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickItem(position);
            }
        });
        // Both branches load the same way, and only the delete icon differs; it is set on every
        // bind because reused holders keep the last state.
        if (dataList.get(position).equals("placeholder_img")) {
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions()
                    .placeholder(R.drawable.select_img_bag)).into(holder.img);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions()
                    .placeholder(R.drawable.select_img_bag)).into(holder.img);
        }


        holder.img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (null != mCallbacks) {
                        mCallbacks.onDrag(holder);
                    }
                }

                // Returning false leaves the event unconsumed, so the click listener on the same
                // image still receives the tap.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img, imgDelete;
        private ZhengfangxingLinerLayout mLinerLayout;

        public ViewHolder(View view) {
            super(view);
            mLinerLayout = (ZhengfangxingLinerLayout) view.findViewById(R.id.linear_layout);
            img = view.findViewById(R.id.item_img);
            imgDelete = view.findViewById(R.id.img_delete);
        }
    }


    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }


    public interface Callbacks {
        /**
         * 在 MotionEvent.ACTION_DOWN 时调用此回调，使拖动生效
         *
         * @param holder 被拖动的条目
         */
        void onDrag(RecyclerView.ViewHolder holder);
    }

    public void setImageAdapterDeleteClickLisenter(ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter) {
        this.imageAdapterDeleteClickLisenter = imageAdapterDeleteClickLisenter;
    }

    private ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter;

    public interface ImageAdapterDeleteClickLisenter {
        void clickDelete(int position);

        void clickItem(int position);
    }

    /**
     * Keeps the given list by reference and rebinds all tiles, which also refreshes the positions
     * captured by the listeners.
     */
    public void notifyDataChange(List<String> datas) {
        this.dataList = datas;
        notifyDataSetChanged();
    }

}
