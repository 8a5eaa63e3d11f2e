/*
 * Lists GoodsSystemModel.ContentBean entries as one text row each and reports the tapped entry to
 * a ClickLisenter. nitifyDataChange swaps in a new list and redraws. onBindViewHolder shows each
 * entry's name and puts a click listener on the row.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsSystemDialogAdapter extends RecyclerView.Adapter<GoodsSystemDialogAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount works before any data arrives. nitifyDataChange replaces it by
     * reference, and a null list would make getItemCount throw.
     */
    private List<GoodsSystemModel.ContentBean> datasList = new ArrayList<>();


    public GoodsSystemDialogAdapter(){
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context is taken from the parent, so it is set only after the first holder has been
        // created.
        mContext = parent.getContext();

        View v = LayoutInflater.from(mContext).inflate(R.layout.goodssystemdialogadapter_item, parent, false);
        MyViewHolder holder = new MyViewHolder(v);

        return  holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txtContent.setText(datasList.get(position).getName());

        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: taps are ignored until setClickLisenter is called. The
                // entry is looked up when the tap happens.
                if (mClickLisenter!=null)
                    mClickLisenter.clickItem(datasList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void nitifyDataChange(List<GoodsSystemModel.ContentBean> datas){
        datasList = datas;
        notifyDataSetChanged();
    }
    public interface  ClickLisenter{
        void clickItem(GoodsSystemModel.ContentBean contentBean);
    }
    private ClickLisenter mClickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        mClickLisenter = clickLisenter;
    }



    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
