/*
 * Lists plain strings as clickable text rows and reports the tapped row's position to a listener
 * registered with setClickLisenter. The list passed to the constructor is kept by reference, so
 * later changes to it show once the adapter is notified.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ProductTwoCategoriesAdapter extends RecyclerView.Adapter<ProductTwoCategoriesAdapter.MyViewHolder> {
    private List<String> datasList = new ArrayList<>();

    public ProductTwoCategoriesAdapter(List<String> datas) {
        this.datasList = datas;
    }

    private Context context;

    @Override
    public ProductTwoCategoriesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.producttwocategoriesadapter_item, parent, false);
        ProductTwoCategoriesAdapter.MyViewHolder vh = new ProductTwoCategoriesAdapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ProductTwoCategoriesAdapter.MyViewHolder holder, final int position) {
        // Each bind replaces the row's click listener, so it reports the position this row had at
        // its latest bind.
        holder.txtTypename.setText(datasList.get(position));
        holder.txtTypename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickLisenter starts unset, so setClickLisenter must be called before the first
                // tap reaches this line.
                clickLisenter.clickItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTypename;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtTypename = (TextView) itemView.findViewById(R.id.txt_typename);
        }
    }

    private ClickLisenter clickLisenter;



    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }


    public interface ClickLisenter {
        void clickItem(int position);
    }
}
