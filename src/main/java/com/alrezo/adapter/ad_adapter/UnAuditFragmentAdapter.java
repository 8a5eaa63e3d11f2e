/*
 * Lists ad records in a RecyclerView, one unauditfragmentadapter_item row per record, showing
 * image, type name, price and payment time. Records come in through notifyDataChange. Each row's
 * contact and modify buttons report to the ClickLisenter set with setClickLisenter, the modify
 * button with the row position.
 */
package com.alrezo.adapter.ad_adapter;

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
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnAuditFragmentAdapter extends RecyclerView.Adapter<UnAuditFragmentAdapter.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for Glide;
     * RecyclerView creates a holder before binding it, so it is set by then.
     */
    private Context context;
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.unauditfragmentadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtContactPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickContactPlatform();
            }
        });

        holder.txtModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickModification(position);
            }
        });

        Glide.with(context).load(datasList.get(position).getAdvImg()).into(holder.iviewIcon);
        holder.txtName.setText(datasList.get(position).getTypeName());
        // Price shows as the ¥ sign followed by getChuPrice.
        holder.txtPrice.setText("\u00a5"+ datasList.get(position).getChuPrice());
        holder.txtPayTime.setText("付款时间: "+datasList.get(position).getPayDatetime());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows; a null list makes
     * getItemCount throw.
     */
    public void notifyDataChange(List<AdManagerContentModel> datasList){
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_njf)
        TextView txtNjf;
        @BindView(R.id.txt_contact_platform)
        TextView txtContactPlatform;
        @BindView(R.id.txt_modification)
        TextView txtModification;
        @BindView(R.id.iview_icon)
        ImageView iviewIcon;
        @BindView(R.id.txt_name)
        TextView txtName;
        @BindView(R.id.txt_price)
        TextView txtPrice;
        @BindView(R.id.txt_pay_time)
        TextView txtPayTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter{
        void clickModification(int position);
        void clickContactPlatform();
    }
}
