/*
 * RecyclerView adapter that lists DingchuangListContentModel items with a logo, name, JiFen value,
 * viewer count and a live tip. notifyDatasChange supplies the list, and onBindViewHolder reads
 * each row's fields from it by position. A tap on a row goes to an optional ClickLisenter set
 * through setClickLisenter, together with the bound position.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class DingchuangListAdapter extends RecyclerView.Adapter<DingchuangListAdapter.MyViewHolder> {
    /**
     * Starts empty, so the list shows no rows until notifyDatasChange supplies data.
     */
    private List<DingchuangListContentModel> datasList = new ArrayList<>();
    /**
     * Context for the row inflater and Glide, taken from the parent in onCreateViewHolder before
     * any bind uses it.
     */
    private Context mContext;
    /**
     * Optional. Row taps are dropped while it is null.
     */
    private ClickLisenter mClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dingchuanglistadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(mContext).load(datasList.get(position).getDingChuangImg()).into(holder.iviewLogo);
        holder.txtName.setText(datasList.get(position).getDingChuangName());
        // Adding "" makes a String, so the CharSequence overload of setText is used whatever type
        // getJiFen returns.
        holder.txtJifen.setText("" + datasList.get(position).getJiFen());
        // For example, a view count of 25 shows as "25人观看".
        holder.txtViewNumber.setText(datasList.get(position).getViewNum() + "人观看");
        // Only a live status of exactly 1 shows the tip; any other value hides it with GONE. Both
        // branches set visibility, so a reused row never keeps another item's tip.
        if (datasList.get(position).getLiveStatus() == 1) {
            holder.txtLivingTip.setVisibility(View.VISIBLE);
        } else {
            holder.txtLivingTip.setVisibility(View.GONE);
        }
        holder.rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setClickLisenter has been called do nothing.
                if (mClickLisenter != null) {
                    mClickLisenter.clickItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list itself and redraws every row. Positions passed to clickItem index
     * into this list.
     */
    public void notifyDatasChange(List<DingchuangListContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_logo)
        ImageView iviewLogo;
        @BindView(R.id.txt_living_tip)
        TextView txtLivingTip;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_jifen)
        TextView txtJifen;
        @BindView(R.id.txt_view_number)
        TextView txtViewNumber;
        @BindView(R.id.rlayout_item)
        RelativeLayout rlayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the tapped row in the current list.
     */
    public interface ClickLisenter {

        void clickItem(int position);
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        mClickLisenter = clickLisenter;
    }
}
