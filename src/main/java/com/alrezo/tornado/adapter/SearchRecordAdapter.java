/*
 * Shows saved search records as a list of text rows and reports the position of a tapped row to an
 * ItemClickListener. The list comes from the constructor and is replaced as a whole by notifyData.
 */
package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;

import java.util.ArrayList;

public class SearchRecordAdapter extends RecyclerView.Adapter<SearchRecordAdapter.MyViewHolder> {
    private ArrayList<String> datas = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public SearchRecordAdapter(ArrayList<String> datas) {
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.searchrecord_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        // Shows the record text and links its tap to the position bound here.
        myViewHolder.txtRecord.setText(datas.get(position));
        myViewHolder.txtRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item click listener must be set before a row is tapped, since it is called
                // directly.
                itemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Stores the new list reference and redraws every row.
     */
    public void notifyData(ArrayList<String> datas) {
        this.datas = datas;
        notifyDataSetChanged();

    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView txtRecord;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtRecord = itemView.findViewById(R.id.txt_record);
        }
    }

    /**
     * Gets the position of the tapped record so the caller can look up its text in its own list.
     */
    public interface ItemClickListener {
        void itemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
