package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The places that an address search found: name and address of each, a tick on the chosen one;
 * a tap hands its position on.
 */
public class SearchShopAddressFragmentAdapter extends RecyclerView.Adapter<SearchShopAddressFragmentAdapter.ViewHolder> {

    private List<BuduMapSearchAddressContentModel> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_shop_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BuduMapSearchAddressContentModel model = datasList.get(position);
        holder.name.setText(model.getName());
        holder.address.setText(model.getAddress());
        holder.selected.setVisibility(model.isSelected() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickItem(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<BuduMapSearchAddressContentModel> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void clickItem(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final ImageView selected;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_name);
            address = itemView.findViewById(R.id.text_view_address);
            selected = itemView.findViewById(R.id.image_view_selected);
        }
    }
}
