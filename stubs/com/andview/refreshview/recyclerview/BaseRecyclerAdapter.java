// Stand-in for BaseRecyclerAdapter of XRefreshView (com.andview.refreshview, not served): a RecyclerView adapter
// whose subclasses give the item count, view types, holders and binding through the "adapter item" methods, with
// an optional header view in the first row and a custom load-more view that the refresh view shows.
package com.andview.refreshview.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -0x4845;

    private View headerView;
    private View customLoadMoreView;

    /** Inflates the layout as the list's first row and returns it. */
    public View setHeaderView(int layoutId, RecyclerView recyclerView) {
        headerView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, new FrameLayout(recyclerView.getContext()), false);
        notifyDataSetChanged();
        return headerView;
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    public void setCustomLoadMoreView(View footerView) {
        customLoadMoreView = footerView;
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    public abstract VH getViewHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    public abstract void onBindViewHolder(VH holder, int position, boolean isItem);

    public abstract int getAdapterItemCount();

    public int getAdapterItemViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER && headerView != null) return new RecyclerView.ViewHolder(headerView) { };
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < headerCount()) return;
        onBindViewHolder((VH) holder, position - headerCount(), true);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return TYPE_HEADER;
        return getAdapterItemViewType(position - headerCount());
    }

    @Override
    public int getItemCount() {
        // No load-more row is counted. The library adds a row for the custom load-more view, which
        // this stub never shows.
        return getAdapterItemCount() + headerCount();
    }
}
