/*
 * Lists custom goods types by name, each row with a delete control, and reports row taps and
 * delete taps to a ClickLisenter along with the item. nitifyDataChange stores the caller's list
 * and redraws. Fields in MyViewHolder are filled by ButterKnife.bind when each holder is made.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.GoodsCustomModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsCustomTypeDialogAdapter extends RecyclerView.Adapter<GoodsCustomTypeDialogAdapter.MyViewHolder> {
    private Context mContext;
    private List<GoodsCustomModel.ContentBean> datasList = new ArrayList<>();
    private ClickLisenter mClickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent because no constructor sets it; it is available only
        // once the first holder has been made.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.goodscustomtypedialogadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txtContent.setText(datasList.get(position).getName());
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets rows be shown and tapped before any listener is set.
                if (mClickLisenter != null) {
                    // datasList is read at tap time with the position saved at bind, so the item
                    // reported is whatever the current list holds at that position.
                    mClickLisenter.clickItem(datasList.get(position));
                }
            }
        });
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    public void nitifyDataChange(List<GoodsCustomModel.ContentBean> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_delete)
        TextView txtDelete;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row view, so the layout must contain all
            // three ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter mClickLisenter) {
        this.mClickLisenter = mClickLisenter;
    }

    public interface ClickLisenter {
        void clickDelete(GoodsCustomModel.ContentBean item);

        void clickItem(GoodsCustomModel.ContentBean item);
    }
}
