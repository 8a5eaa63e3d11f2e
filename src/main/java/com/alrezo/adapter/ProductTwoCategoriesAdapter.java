/*
 * Shows a list of strings as tappable text rows in a RecyclerView and reports the tapped row's
 * position to the listener given to setClickLisenter. The list passed to the constructor is kept
 * as given, not copied, so getItemCount and onBindViewHolder read the caller's list directly. Each
 * holder gets its text view from ButterKnife when it is created.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类列表适配器
 */

public class ProductTwoCategoriesAdapter extends RecyclerView.Adapter<ProductTwoCategoriesAdapter.MyViewHolder> {


    private List<String> datasList = new ArrayList<>();
    private Context context;
    private ClickLisenter clickLisenter;

    public ProductTwoCategoriesAdapter(List<String> datasList) {
        this.datasList = datasList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken again from the parent on every holder creation. It is only used
        // here to get an inflater.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.producttwocategoriesadapter_item,
                parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtTypename.setText(datasList.get(position));
        // The listener is called without a null check, so setClickLisenter must be called before
        // any row can be tapped. The position passed is the one captured when the row was bound.
        holder.txtTypename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_typename)
        TextView txtTypename;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter {
        public void clickItem(int position);
    }
}
