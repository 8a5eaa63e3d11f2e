/*
 * Lists custom goods type entries, each row showing a name with a delete control, and passes the
 * tapped entry to a ClickLisenter. Data arrives only through nitifyDataChange, which replaces the
 * list and redraws it. Row taps and delete taps then look up their entry by position.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsCustomModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsCustomTypeDialogAdapter extends RecyclerView.Adapter<GoodsCustomTypeDialogAdapter.MyViewHolder> {

    private List<GoodsCustomModel.ContentBean> datasList = new ArrayList<>();

    private Context mContext;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.goodscustomtypedialogadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtContent.setText(datasList.get(position).getName());
        // Taps made before setClickLisenter are ignored. The entry is fetched at tap time, so it
        // is whatever sits at that index in the current list.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickLisenter != null) {
                    mClickLisenter.clickItem(datasList.get(position));
                }
            }
        });

        // Delete only reports the entry. Removing it and passing a new list to nitifyDataChange is
        // up to the listener.
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickLisenter != null) {
                    mClickLisenter.clickDelete(datasList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public void nitifyDataChange(List<GoodsCustomModel.ContentBean> list) {
        // Kept by reference. Changes the caller makes to this list show only after another notify
        // call.
        this.datasList = list;
        this.notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView txtContent;
        private TextView txtDelete;
        private LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
            txtDelete = (TextView) itemView.findViewById(R.id.txt_delete);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
        }
    }

    private ClickLisenter mClickLisenter;

    public void setClickLisenter(ClickLisenter mClickLisenter) {
        this.mClickLisenter = mClickLisenter;
    }

    /**
     * clickItem fires for a row tap and clickDelete for the delete text. Both receive the entry
     * rather than its index.
     */
    public interface ClickLisenter {
        void clickItem(GoodsCustomModel.ContentBean model);
        void clickDelete(GoodsCustomModel.ContentBean model);
    }

}
