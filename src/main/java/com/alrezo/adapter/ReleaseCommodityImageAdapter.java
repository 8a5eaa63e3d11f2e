/*
 * Shows image paths in a RecyclerView, each with a delete badge, and forwards taps and touch-downs
 * to two listeners. An entry equal to "placeholder_img" hides the delete badge, and every other
 * entry shows it. Both cases load the entry through Glide with the select_img_bag drawable as
 * placeholder. Tapping the badge calls clickDelete and tapping the image calls clickItem, each
 * with the bound position. A touch-down on the image passes the holder to Callbacks.onDrag.
 * notifyDataChange swaps in a new list and redraws every row.
 */
package com.alrezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.view.ZhengfangxingLinerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布商品   图片展示
 */

public class ReleaseCommodityImageAdapter extends RecyclerView.Adapter<ReleaseCommodityImageAdapter.ViewHolder> {

    private List<String> dataList = new ArrayList<>();
    private Context mContext;
    private Callbacks mCallbacks;
    private ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is kept from the parent so that onBindViewHolder can hand it to Glide.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image,
                parent, false);
        return new ViewHolder(view);

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // imageAdapterDeleteClickLisenter is used without a null check, so it must be set before
        // any badge or image is tapped. The position passed is the one captured at bind time.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickDelete(position);
            }
        });
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickItem(position);
            }
        });
        // The comparison is an exact string match, so only the literal "placeholder_img" hides the
        // badge.
        if (dataList.get(position).equals("placeholder_img")) {
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions()
                    .placeholder(R.drawable.select_img_bag)).into(holder.img);
            holder.imgDelete.setVisibility(View.GONE);



        } else {
            holder.imgDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions()
                    .placeholder(R.drawable.select_img_bag)).into(holder.img);

        }
        //img拖拽处理
        holder.img.setOnTouchListener(new View.OnTouchListener() {

            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getAction();
                switch (actionMasked) {
                    case MotionEvent.ACTION_DOWN:
                        if (mCallbacks != null) {
                            mCallbacks.onDrag(holder);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void setImageAdapterDeleteClickLisenter(ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter) {
        this.imageAdapterDeleteClickLisenter = imageAdapterDeleteClickLisenter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img, imgDelete;
        private ZhengfangxingLinerLayout mLinerLayout;

        /**
         * Looks up the image and delete badge once per inflated row. The casts fail at creation if
         * the ids point to other view types.
         */
        public ViewHolder(View view) {
            super(view);
            mLinerLayout = (ZhengfangxingLinerLayout) view.findViewById(R.id.linear_layout);
            img = (ImageView) view.findViewById(R.id.item_img);
            imgDelete = (ImageView) view.findViewById(R.id.img_delete);

        }
    }

    /**
     * The caller's list is kept, not copied. Changes the caller makes to it later are only drawn
     * after another notifyDataChange.
     */
    public void notifyDataChange(List<String> imgsList) {
        this.dataList = imgsList;
        notifyDataSetChanged();
    }

    /**
     * 用于回调
     */
    public interface Callbacks {

        /**
         * Receives the holder whose image was just pressed, so the owner can start a drag on that
         * row.
         */
        void onDrag(RecyclerView.ViewHolder holder);
    }

    public interface ImageAdapterDeleteClickLisenter {
        /**
         * Both methods receive the position captured when the row was last bound.
         */
        public void clickDelete(int position);

        public void clickItem(int position);
    }
}
