package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of level-one categories (GoodsTypeListModel.getContent()): each cell shows the name; a tap hands its position to the listener.
 */
public class GoodsTypeListType1Adapter extends RecyclerView.Adapter<GoodsTypeListType1Adapter.MyViewHolder> {
    private List<GoodsTypeListContentModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodstypelist_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtName.setText(datasList.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
            if (itemClickLisenter != null) {
                // The position is read at tap time, so it stays right after inserts or removals.
                // It is -1 if the row is gone.
                itemClickLisenter.clickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void notifyDataChange(List<GoodsTypeListContentModel> list) {
        // A null list becomes an empty one, so the grid shows no cells rather than throwing. A
        // non-null list is held, not copied.
        datasList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }

    /**
     * Receives the tapped cell's position in the list last passed to notifyDataChange.
     */
    public interface ItemClickLisenter {
        void clickItem(int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }
}
