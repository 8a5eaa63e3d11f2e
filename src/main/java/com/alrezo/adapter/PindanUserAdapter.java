/*
 * Shows group-purchase members as a fixed number of avatar slots. The first slots hold joined
 * users and the rest show an empty placeholder circle. The slot count is mSize, or the first
 * user's getChengTuanRenShu when mSize is -1, and it is 0 for an empty list. The user at position
 * 0 gets an extra label and a yellow ring, and every other user gets a gray ring.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购用户头像适配器
 */

public class PindanUserAdapter extends RecyclerView.Adapter<PindanUserAdapter.MyViewHolder> {
    private Context context;
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();
    /**
     * -1 means no explicit size, so getItemCount reads the count from the first user instead.
     */
    private int mSize=-1;

    public PindanUserAdapter(){}

    public PindanUserAdapter(List<UnGroupDetailContentUserModel> usermodels, int size){
        datasList=usermodels;
        mSize=size;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.pindanuseradapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Positions past the end of the user list are empty slots. For example, 2 users and 5
        // slots give avatars at positions 0 and 1 and placeholders at 2, 3 and 4.
        if (position < datasList.size()) {
            if (position == 0) {
                holder.txtTuanzhuIcon.setVisibility(View.VISIBLE);
                holder.iviewKuang.setBackgroundResource(R.drawable.circle_yellow);
            } else {
                holder.txtTuanzhuIcon.setVisibility(View.GONE);
                holder.iviewKuang.setBackgroundResource(R.drawable.circle_gray);
            }
            // The avatar is cropped to a circle by GlideCircleTransform so it fits inside the ring
            // drawn as iviewKuang's background.
            Glide.with(context).load(datasList.get(position).getUserImg()).apply(new RequestOptions().transform(new GlideCircleTransform())).into(holder.iviewUser); // 用户头像;
        } else {
            holder.txtTuanzhuIcon.setVisibility(View.GONE);
            holder.txtTuanzhuIcon.setVisibility(View.GONE);
            holder.iviewKuang.setBackgroundResource(R.drawable.circle_gray_xu);
        }

    }

    @Override
    public int getItemCount() {
        // With no users there are no slots at all, even when mSize was given.
        if 
    (datasList.size() > 0) {
            if (mSize==-1){
            // If this count is below the number of users, the extra users get no slot and are not
            // shown.
            return datasList.get(0).getChengTuanRenShu();
        }else{
            return mSize;
        }
        }
        return 0;
    }


    public void notifyDataChange(List<UnGroupDetailContentUserModel> datas) {
        datasList = datas;
        notifyDataSetChanged();
    }
    /**
     * Replaces both the user list and the slot count before refreshing. The one-argument overload
     * keeps the current mSize.
     */
    public void notifyDataChange(List<UnGroupDetailContentUserModel> datas,int size) {
        datasList = datas;
        mSize=size;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_tuanzhu_icon)
        TextView txtTuanzhuIcon;
        @BindView(R.id.iview_kuang)
        ImageView iviewKuang;
        @BindView(R.id.iview_user)
        ImageView iviewUser;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
