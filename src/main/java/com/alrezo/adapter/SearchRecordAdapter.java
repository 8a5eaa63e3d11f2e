/*
 * Shows search-history strings, one TextView per entry. notifyData swaps in a new list and redraws
 * it. Tapping an entry's text passes its position to the ItemClickListener, which must be set
 * before the first tap.
 */
package com.alrezo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.tornado.R;

import java.util.ArrayList;

public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.MyViewHolder> {
    /**
     * Holds whatever list the constructor or notifyData received, without copying it. Outside
     * changes to that list appear only after a notify call.
     */
    private ArrayList<String> datas = new ArrayList<>();

    private ItemClickListener itemClickListener;

    public SearchRecordAdapter(ArrayList<String> datas) {
        this.datas = datas;
    }

    @Override
    public SearchRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchrecord_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final SearchRecordAdapter.MyViewHolder holder, final int position) {
        holder.txtRecord.setText(datas.get(position));
        holder.txtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The caller maps it back into its own
                // list.
                itemClickListener.itemClick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtRecord;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtRecord = itemView.findViewById(R.id.txt_record);
        }
    }

    public void notifyData(ArrayList<String> datas) {
        // Redraws every row, not just the rows that changed.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(int p);
    }
}
