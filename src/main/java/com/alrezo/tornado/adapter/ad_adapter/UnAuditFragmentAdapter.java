/*
 * Lists AdManagerContentModel entries in unauditfragmentadapter_item rows, showing image, type
 * name, price and payment time. Contact and modification taps are forwarded to a ClickLisenter.
 * There is no constructor argument: the context is taken from the parent in onCreateViewHolder, so
 * the Glide calls during binding use the context saved by the latest inflation. A listener must be
 * set through setClickLisenter before any tap, since both handlers call it directly.
 * notifyDataChange swaps the whole list.
 */
package com.alrezo.tornado.adapter.ad_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UnAuditFragmentAdapter extends RecyclerView.Adapter<UnAuditFragmentAdapter.MyViewHolder> {
    /**
     * Assigned in every onCreateViewHolder from the parent view. A holder is always created before
     * it is bound, so it is set by the time onBindViewHolder uses it.
     */
    private Context context;
    /**
     * Empty until notifyDataChange, so the list shows no rows and getItemCount returns 0.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();

    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.unauditfragmentadapter_item, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Both listeners are rebuilt on every bind. clickModification gets the position this row
        // was bound at.
        holder.txtContactPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickContactPlatform();
            }
        });

        holder.txtModification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickModification(position);
            }
        });

        // The same position index is read for each field, so every view in the row reflects a
        // single model entry.
        Glide.with(context).load(datasList.get(position).getAdvImg()).into(holder.iviewIcon);
        holder.txtName.setText(datasList.get(position).getTypeName());
        holder.txtPrice.setText("¥" + datasList.get(position).getChuPrice());
        // This row shows getPayDatetime under a payment-time label, where the other ad adapters
        // show the end time.
        holder.txtPayTime.setText("付款时间: " + datasList.get(position).getPayDatetime());


    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtNjf, txtContactPlatform, txtModification;
        ImageView iviewIcon;
        TextView txtName, txtPrice, txtPayTime;

        /**
         * Looks up each view once per holder, so binding does not repeat the findViewById calls.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtNjf = (TextView) itemView.findViewById(R.id.txt_njf);
            txtContactPlatform = (TextView) itemView.findViewById(R.id.txt_contact_platform);
            txtModification = (TextView) itemView.findViewById(R.id.txt_modification);
            iviewIcon = (ImageView) itemView.findViewById(R.id.iview_icon);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtPayTime = (TextView) itemView.findViewById(R.id.txt_pay_time);
        }
    }


    /**
     * Stores the caller's list as is and redraws all rows. Passing null would break getItemCount.
     */
    public void notifyDataChange(final List<AdManagerContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * clickModification receives the bound row position, and clickContactPlatform takes no
     * argument.
     */
    public interface ClickLisenter {
        void clickModification(int position);

        void clickContactPlatform();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

}
