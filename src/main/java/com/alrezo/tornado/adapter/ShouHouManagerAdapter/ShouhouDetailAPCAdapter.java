/*
 * Shows image rows from a list of strings, each loaded into adapter_image with Glide. Taps on the
 * image and on its delete icon are reported through ImageAdapterDeleteClickLisenter. The list
 * comes only from notifyDataChange, which replaces the reference and rebinds every row. The
 * listener must be registered before the first tap.
 */
package com.alrezo.tornado.adapter.ShouHouManagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class ShouhouDetailAPCAdapter extends RecyclerView.Adapter<ShouhouDetailAPCAdapter.ViewHolder> {
    private ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter;
    private List<String> dataList = new ArrayList<>();
    private Context mContext;

    @NonNull @Override public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(@androidx.annotation.NonNull ShouhouDetailAPCAdapter.ViewHolder holder,
                                           final int position) {
        // Both listeners capture the bind-time position, which is refreshed when notifyDataChange
        // rebinds all rows.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickDelete(position);
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                imageAdapterDeleteClickLisenter.clickItem(position);
            }
        });

        // An entry equal to the literal "img" is loaded with the select_img_bag placeholder and
        // has its delete icon hidden. Any other entry is loaded directly with its delete icon
        // shown. Both branches set visibility, so a recycled row takes the state of its new entry.
        if (dataList.get(position).equals("img")) {
            LLog.d("dsadad", "in");
            Glide.with(mContext).load(dataList.get(position)).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.img);
            holder.imgDelete.setVisibility(View.GONE);
        } else {
            LLog.d("dsadad", "out");
            holder.imgDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(dataList.get(position)).into(holder.img);
        }
    }

    @Override public int getItemCount() {
        // A null list, as after notifyDataChange(null), yields zero rows, so onBindViewHolder is
        // never reached with it.
        return dataList == null ? 0 : dataList.size();
    }

    public void setImageAdapterDeleteClickLisenter(ImageAdapterDeleteClickLisenter imageAdapterDeleteClickLisenter) {
        this.imageAdapterDeleteClickLisenter = imageAdapterDeleteClickLisenter;
    }

    public void notifyDataChange(List<String> imgsList) {
        dataList = imgsList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img, imgDelete;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.item_img);
            imgDelete = view.findViewById(R.id.img_delete);
        }
    }

    //接口
    public interface ImageAdapterDeleteClickLisenter {
        /**
         * clickDelete receives the adapter position of the tapped delete icon, and clickItem the
         * position of the tapped image.
         */
        void clickDelete(int position);

        void clickItem(int position);
    }
}
