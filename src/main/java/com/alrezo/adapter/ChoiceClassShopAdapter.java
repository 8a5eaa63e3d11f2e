/*
 * Lists category names, each with a delete action. A tap on the name or on delete is passed to the
 * ClickLisenter with the row's position. The holder's views are filled by ButterKnife.bind through
 * the generated binding class. Rows come from notifyDataChange, which replaces the list and
 * redraws.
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

import com.alrezo.model.bean.BaseListBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceClassShopAdapter extends RecyclerView.Adapter<ChoiceClassShopAdapter.MyViewHolder> {
    private Context context;
    private List<BaseListBean.Content> datasList = new ArrayList<>();

    public ChoiceClassShopAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View viewItem = LayoutInflater.from(context).inflate(R.layout.choice_class_item, parent, false);
        return new MyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtClassName.setText(datasList.get(position).name);
        holder.txtClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.itemClick(position);
            }
        });
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickLisenter.deleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_class_name)
        TextView txtClassName;
        @BindView(R.id.txt_delete)
        TextView txtDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Assigns txtClassName and txtDelete from the ids in the @BindView annotations.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void notifyDataChange(List<BaseListBean.Content> list){
        datasList=list;
        notifyDataSetChanged();
    }
    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public interface  ClickLisenter{
        void itemClick(int postion);
        void deleteClick(int position);
    }
}
