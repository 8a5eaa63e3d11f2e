/*
 * Lists AdManagerContentModel entries in unpayfragmentadapter_item rows, showing image, type name,
 * price and a payment deadline. Contact and pay taps are forwarded to a ClickLisenter. The context
 * comes from the parent in onCreateViewHolder, and the Glide load in onBindViewHolder reuses it. A
 * listener must be set with setClickLisenter before a tap, because the handlers call it without a
 * check. The list is replaced whole by notifyDataChange.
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
public class UnPayFragmentAdapter extends RecyclerView.Adapter<UnPayFragmentAdapter.MyViewHolder> {
    /**
     * Set from the parent on each onCreateViewHolder. Since creation always precedes binding, the
     * Glide load sees a non-null value.
     */
    private Context context;
    /**
     * Starts empty, so the list is blank until notifyDataChange supplies data.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();

    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        context = parent.getContext();
        final View view = LayoutInflater.from(context).inflate(R.layout.unpayfragmentadapter_item, parent, false);
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Handlers are attached on every bind. clickPay gets the position the row was bound at.
        holder.txtContactPlatform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickContactPlatform();
            }
        });

        holder.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickPay(position);
            }
        });

        // Each field reads datasList at the same position, so the row mirrors one model entry.
        Glide.with(context).load(datasList.get(position).getAdvImg()).into(holder.iviewIcon);
        holder.txtName.setText(datasList.get(position).getTypeName());
        holder.txtPrice.setText("¥" + datasList.get(position).getChuPrice());
        // The deadline label shows getEndDatetime from the model, where the unaudited adapter
        // shows getPayDatetime.
        holder.txtPayTime.setText("付款期限: " + datasList.get(position).getEndDatetime());

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtNjf, txtContactPlatform, txtPay;
        ImageView iviewIcon;
        TextView txtName, txtPrice, txtPayTime;

        /**
         * Resolves each child view once per holder so that binding only sets content.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtNjf = (TextView) itemView.findViewById(R.id.txt_njf);
            txtContactPlatform = (TextView) itemView.findViewById(R.id.txt_contact_platform);
            txtPay = (TextView) itemView.findViewById(R.id.txt_pay);
            iviewIcon = (ImageView) itemView.findViewById(R.id.iview_icon);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtPrice = (TextView) itemView.findViewById(R.id.txt_price);
            txtPayTime = (TextView) itemView.findViewById(R.id.txt_pay_time);
        }
    }


    /**
     * Keeps the caller's list reference and redraws all rows. A null list would fail in
     * getItemCount.
     */
    public void notifyDataChange(final List<AdManagerContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    /**
     * clickPay gets the bound row position, and clickContactPlatform takes no argument.
     */
    public interface ClickLisenter {
        void clickPay(int position);

        void clickContactPlatform();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

}
