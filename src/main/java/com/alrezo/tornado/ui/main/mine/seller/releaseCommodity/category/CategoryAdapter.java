package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;

import java.util.List;

/**
 * The rows of CategoryFragment: one goods category a row, the selected row marked.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private final Context mContext;
    private List<GoodsSystemModel.ContentBean> mData;
    private int mSelectPosition;
    private Callbacks mCallbacks;

    public CategoryAdapter(Context context, List<GoodsSystemModel.ContentBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * Keeps the caller's list itself, not a copy. List and selection change in one redraw.
     */
    public void setData(List<GoodsSystemModel.ContentBean> data, int selectPosition) {
        mData = data;
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, so the old mark is cleared and the new one set. The callbacks are not
     * told.
     */
    public void setSelectPosition(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodsSystemModel.ContentBean item = mData.get(position);
        holder.name.setText(item.getName());
        // A selection outside the list marks no row.
        holder.name.setSelected(position == mSelectPosition);
        holder.itemView.setOnClickListener(v -> {
            if (mCallbacks != null) {
                // Reads the holder's current position, which may differ from the bound one after
                // rows move. It can be RecyclerView.NO_POSITION (-1) during a layout change.
                mCallbacks.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public interface Callbacks {
        void onItemClick(int position, GoodsSystemModel.ContentBean item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.text_view_name);
        }
    }
}
