/*
 * Shows a fixed number of circular avatar slots for a list of user models. Slots with a matching
 * entry load that entry's image as a circle, and slots past the end of the list are drawn as empty
 * placeholders. The slot count comes from the size given to the constructor or to the two-argument
 * notifyDataChange. While that size is still -1, the count falls back to getChengTuanRenShu() of
 * the first entry. The Glide context used in onBindViewHolder is captured in onCreateViewHolder,
 * so binding depends on a holder having been created first.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ungroupdetail.UnGroupDetailContentUserModel;
import com.alrezo.tornado.utils.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class PindanUserAdapter extends RecyclerView.Adapter<PindanUserAdapter.MyViewHolder> {
    private List<UnGroupDetailContentUserModel> datasList = new ArrayList<>();

    public PindanUserAdapter() {
    }

    public PindanUserAdapter(List<UnGroupDetailContentUserModel> datas,int size) {
        this.datasList = datas;
        this.mSize=size;
    }

    /**
     * -1 means no explicit size was given, and getItemCount then reads the count from the first
     * model instead.
     */
    private int mSize = -1;

    private Context context;

    @Override
    public PindanUserAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.pindanuseradapter_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);

        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Positions at or beyond the list size are the empty slots; e.g. 2 users with a count of 5
        // makes positions 2, 3 and 4 placeholders.
        if (position<datasList.size()){
            // Only the first entry gets txtTuanzhuIcon and the yellow ring, and every other row
            // resets both, because recycled holders keep whatever the previous bind set.
            if (position==0){
                holder.txtTuanzhuIcon.setVisibility(View.VISIBLE);
                holder.iviewKuang.setBackgroundResource(R.drawable.circle_yellow);
            }else {
                holder.txtTuanzhuIcon.setVisibility(View.GONE);
                holder.iviewKuang.setBackgroundResource(R.drawable.circle_gray);
            }
            holder.iviewUser.setVisibility(View.VISIBLE);
            Glide.with(context).load(datasList.get(position).getUserImg()).apply(new RequestOptions().transform(new GlideCircleTransform())).into(holder.iviewUser);
        }else {
            // The avatar view is hidden rather than cleared, so a recycled holder cannot show an
            // earlier user's picture in an empty slot.
            holder.txtTuanzhuIcon.setVisibility(View.GONE);
            holder.iviewUser.setVisibility(View.GONE);
            holder.iviewKuang.setBackgroundResource(R.drawable.circle_gray_who);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero items whatever mSize holds.
        if (datasList.size()>0) {
            if (mSize==-1){
                return datasList.get(0).getChengTuanRenShu();
            }else {
                return mSize;
            }
        }else {
            return 0;
        }
    }

    /**
     * Leaves mSize as it is, so a size set earlier still decides the slot count.
     */
    public void notifyDataChange(List<UnGroupDetailContentUserModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<UnGroupDetailContentUserModel> datasList,int size) {
        this.datasList = datasList;
        this.mSize=size;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewKuang, iviewUser;
        TextView txtTuanzhuIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewKuang = (ImageView) itemView.findViewById(R.id.iview_kuang);
            iviewUser = (ImageView) itemView.findViewById(R.id.iview_user);
            txtTuanzhuIcon = (TextView) itemView.findViewById(R.id.txt_tuanzhu_icon);
        }
    }
}
