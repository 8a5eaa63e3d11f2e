/*
 * Lists ad records in a RecyclerView using the unpayfragmentadapter_item layout, each row showing
 * image, type name, price and a time from getEndDatetime. notifyDataChange supplies the records.
 * Each row's contact and pay buttons report to the ClickLisenter given to setClickLisenter, the
 * pay button with the row position.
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
public class UnPayFragmentAdapter extends RecyclerView.Adapter<UnPayFragmentAdapter.MyViewHolder> {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView runs before a holder is first
     * bound, so the Glide call in onBindViewHolder has it.
     */
    private Context context;
    /**
     * Empty until notifyDataChange, so the list shows no rows at first.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();
    private ClickLisenter clickLisenter;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.unpayfragmentadapter_item, parent, false);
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
        holder.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickPay(position);
            }
        });

        Glide.with(context).load(datasList.get(position).getAdvImg()).into(holder.iviewIcon);
        holder.txtName.setText(datasList.get(position).getTypeName());
        holder.txtPrice.setText("\u00a5"+ datasList.get(position).getChuPrice());
        // Unlike the unaudited list, this line shows getEndDatetime, not getPayDatetime.
        holder.txtPayTime.setText("付款期限: "+datasList.get(position).getEndDatetime());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list itself and redraws all rows; passing null makes getItemCount throw.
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
        @BindView(R.id.txt_pay)
        TextView txtPay;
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
        void clickPay(int position);
        void clickContactPlatform();
    }
}
