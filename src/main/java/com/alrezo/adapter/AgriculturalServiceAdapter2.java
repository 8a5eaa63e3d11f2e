/*
 * RecyclerView adapter that shows a list of BaseListBean.Content entries. Each entry gets one
 * inflated adapter_agricultural_service row with an image loaded by Glide, a title, view and like
 * counts, and a time. ButterKnife binds the row views through MyViewHolder. notifyDataChange swaps
 * in a whole list and redraws, and each row tap is passed to the ClickLisenter as the row's bound
 * position.
 */
package com.alrezo.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class AgriculturalServiceAdapter2 extends RecyclerView.Adapter<AgriculturalServiceAdapter2.MyViewHolder> {

    private Context mContext;
    private List<BaseListBean.Content> list = new ArrayList<>();
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set here and then used by Glide in onBindViewHolder, which RecyclerView
        // calls only after a holder has been created.
        mContext = parent.getContext();

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_agricultural_service, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final BaseListBean.Content content = list.get(position);
        Glide.with(mContext).load(content.newsImg).into(holder.img);
        holder.name.setText(content.title);
        // String concatenation turns the count into text, so setText receives a CharSequence.
        holder.eyesNumber.setText(content.viewNum+"");
        holder.likesNumber.setText(content.favourNum+"");
        holder.consultationTime.setText(content.createtime);

        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time, and clickLisenter must be set
                // before any row is tapped.
                clickLisenter.itemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void notifyDataChange(List<BaseListBean.Content> list) {
        LLog.d("notifyDataChangeUnCheck", "list:" + list);
        // Keeps the caller's list object itself, so later changes to that list show up in the
        // adapter once it is notified. The list must not be null, since getItemCount calls size on
        // it.
        this.list = list;
        notifyDataSetChanged();
    }


    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        void itemClick(int position);
    }

    // ======================ViewHolder=============

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.eyes_number)
        TextView eyesNumber;

        @BindView(R.id.likes_number)
        TextView likesNumber;

        @BindView(R.id.consultation_time)
        TextView consultationTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
