package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bid log of an ad auction (the price tab of the auction screen): one row a bid, newest first as the server
 * sends them, with the bidder, the price bid and its time.
 */
public class PriceFragmentAdapter extends RecyclerView.Adapter<PriceFragmentAdapter.MyViewHolder> {

    /**
     * Starts empty, so the log shows no rows until notifyDataChange.
     */
    private List<AdManagerContentModel> datasList = new ArrayList<>();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.pricefragmentadapter_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AdManagerContentModel bid = datasList.get(position);
        holder.txtName.setText(bid.getUserName());
        // The price is shown with a ¥ prefix and 2 decimals, as the account list shows its
        // amounts.
        holder.txtPrice.setText("¥" + StringUtils.doubleToString(bid.getChuPrice(), 2));
        // The time text is shown unchanged.
        holder.txtTime.setText(bid.getCreatetime());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtPrice;
        TextView txtTime;

        public MyViewHolder(View itemview) {
            super(itemview);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtTime = itemView.findViewById(R.id.txt_time);
        }
    }

    public void notifyDataChange(List<AdManagerContentModel> datas) {
        // The list is held as given, so its order is the display order; null would make
        // getItemCount throw.
        datasList = datas;
        notifyDataSetChanged();
    }
}
