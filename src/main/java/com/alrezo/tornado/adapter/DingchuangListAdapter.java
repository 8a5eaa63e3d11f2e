/*
 * Shows rows with a logo, name, points value, viewer count and a live tip for each model item.
 * notifyDatasChange swaps in the caller's list and redraws, and taps on a row are reported to
 * ClickLisenter by position. The context is taken from the parent in onCreateViewHolder, which
 * always runs before a row is bound, and is then used for Glide loads.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;

import java.util.ArrayList;
import java.util.List;

public class DingchuangListAdapter extends RecyclerView.Adapter<DingchuangListAdapter.MyViewHolder> {

    private Context mContext;
    private ClickLisenter mClickLisenter;
    /**
     * Starts empty, so the list shows no rows until notifyDatasChange supplies data.
     */
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured on every holder creation, because binding needs a context for Glide and the
        // adapter is built without one.
        mContext = parent.getContext();
        View root = LayoutInflater.from(mContext).inflate(R.layout.dingchuanglistadapter_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(mContext).load(datasList.get(position).getDingChuangImg()).into(holder.iviewLogo);
        holder.txtName.setText(datasList.get(position).getDingChuangName());
        holder.txtJifen.setText(""+datasList.get(position).getJiFen());
        // The viewer count plus a "watching" suffix; for example, 120 shows as "120人观看".
        holder.txtViewNumber.setText(datasList.get(position).getViewNum()+"人观看");

        // A liveStatus of 1 shows the live tip and any other value hides it; both branches set
        // visibility, so a recycled row never keeps the previous item's tip.
        if(datasList.get(position).getLiveStatus()==1){
            holder.txtLivingTip.setVisibility(View.VISIBLE);
        }else {
            holder.txtLivingTip.setVisibility(View.GONE);
        }

        // Reports the position the row had when bound; taps are ignored while no listener is set.
        holder.rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickLisenter!=null){
                    mClickLisenter.clickItem(position);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewLogo;
        TextView txtLivingTip;
        TextView txtName;
        TextView txtJifen;
        TextView txtViewNumber;
        RelativeLayout rlayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            iviewLogo = (ImageView) itemView.findViewById(R.id.iview_logo);
            txtLivingTip = (TextView) itemView.findViewById(R.id.txt_living_tip);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtJifen = (TextView) itemView.findViewById(R.id.txt_jifen);
            txtViewNumber = (TextView) itemView.findViewById(R.id.txt_view_number);
            rlayoutItem = (RelativeLayout) itemView.findViewById(R.id.rlayout_item);
        }
    }
    /**
     * Takes the caller's list by reference and redraws every row, so appended, removed and changed
     * items all show, even when the caller passes the same list after changing it.
     */
    public void notifyDatasChange(List<DingchuangDetailContentModel> datas){
        this.datasList=datas;
        notifyDataSetChanged();
    }
    /**
     * Callback for row taps, receiving the bound position in datasList.
     */
    public interface ClickLisenter{
        void clickItem(int position);
    }
    public void setClickLisenter(ClickLisenter clickLisenter){
        this.mClickLisenter=clickLisenter;
    }
}
