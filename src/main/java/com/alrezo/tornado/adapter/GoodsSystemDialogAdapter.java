/*
 * Lists goods categories by name inside a dialog and reports a tapped entry to an optional
 * listener. The data is swapped wholesale through nitifyDataChange, which redraws every row.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsSystemDialogAdapter extends RecyclerView.Adapter<GoodsSystemDialogAdapter.MyViewHolder> {
    /**
     * Taken from the parent when a holder is created, so it is set only once rows start being
     * created.
     */
    private Context mContext;
    private List<GoodsSystemModel.ContentBean> datasList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.goodssystemdialogadapter_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtContent.setText(datasList.get(position).getName());
        // The listener reads the list at click time using the bound position, so it reports
        // whatever entry is at that index after any later data change.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setClickLisenter has been called.
                if (mClickLisenter != null) {
                    mClickLisenter.clickItem(datasList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next redraw.
     */
    public void nitifyDataChange(List<GoodsSystemModel.ContentBean> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtContent;
        LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtContent = itemView.findViewById(R.id.txt_content);
            llayoutItem = itemView.findViewById(R.id.llayout_item);
        }
    }


    private ClickLisenter mClickLisenter;

    public interface ClickLisenter {
        void clickItem(GoodsSystemModel.ContentBean goodsType);
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        mClickLisenter = clickLisenter;
    }
}
