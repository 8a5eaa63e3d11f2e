/*
 * Shows a list of BaseListBean.Content entries in a RecyclerView. Each row has a name label and a
 * delete label. notifyDataChange replaces the whole list, and taps on either label are passed to
 * the ClickLisenter by row position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseListBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceClassShopAdapter extends RecyclerView.Adapter<ChoiceClassShopAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before the first notifyDataChange. After that call
     * it holds the caller's list instance itself.
     */
    private List<BaseListBean.Content> datasList = new ArrayList<>();
    private Context context;
    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void itemClick(int position);

        void deleteClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created and is used only to
        // get the inflater.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.choice_class_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtClassName.setText(datasList.get(position).name);
        // The bound position is captured in the listener. setClickLisenter must run before any
        // tap, because both handlers call the listener without a null check.
        holder.txtClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.itemClick(position);
            }
        });
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.deleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Swaps in the new list and rebinds every row, so the captured positions match the new data. A
     * null list would fail on the next getItemCount.
     */
    public void notifyDataChange(List<BaseListBean.Content> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtClassName;
        TextView txtDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtClassName = (TextView) itemView.findViewById(R.id.txt_class_name);
            txtDelete = (TextView) itemView.findViewById(R.id.txt_delete);
        }
    }
}
