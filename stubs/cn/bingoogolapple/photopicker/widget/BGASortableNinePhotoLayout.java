// Stand-in for BGASortableNinePhotoLayout of bga-photopicker 1.2.x (the served 1.1.9 widget extends the old support
// RecyclerView). A grid of the chosen photos (three a row, at most maxItemCount) on the AndroidX RecyclerView, with a
// delete mark on each photo and a plus cell while more may be added; taps go to the Delegate. Photos are not dragged
// into another order here, so onNinePhotoItemExchanged is not called.
package cn.bingoogolapple.photopicker.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

public class BGASortableNinePhotoLayout extends RecyclerView {
    private static final int SPAN_COUNT = 3;

    private final ArrayList<String> mData = new ArrayList<>();
    private int mMaxItemCount = 9;
    private boolean mEditable = true;
    private boolean mPlusEnable = true;
    private Delegate mDelegate;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyle) {
        // XML attributes are not read, so the max count, editing and plus settings must be set in
        // code. The library reads them from its styled attributes.
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setAdapter(mAdapter);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void setData(ArrayList<String> photos) {
        mData.clear();
        if (photos != null) mData.addAll(photos);
        mAdapter.notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<String> photos) {
        if (photos != null) {
            mData.addAll(photos);
            mAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> getData() {
        return new ArrayList<>(mData);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    /** The number of photos (the plus cell not counted). */
    public int getItemCount() {
        return mData.size();
    }

    public int getMaxItemCount() {
        return mMaxItemCount;
    }

    public void setMaxItemCount(int maxItemCount) {
        mMaxItemCount = maxItemCount;
        mAdapter.notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        mAdapter.notifyDataSetChanged();
    }

    public boolean isEditable() {
        return mEditable;
    }

    public void setPlusEnable(boolean plusEnable) {
        mPlusEnable = plusEnable;
        mAdapter.notifyDataSetChanged();
    }

    public boolean isPlusEnable() {
        return mPlusEnable;
    }

    private boolean showPlus() {
        return mEditable && mPlusEnable && mData.size() < mMaxItemCount;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<PhotoHolder> {
        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / SPAN_COUNT : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            ImageView photo = new ImageView(parent.getContext());
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(parent.getContext());
            delete.setImageResource(android.R.drawable.ic_delete);
            cell.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new PhotoHolder(cell, photo, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (position == mData.size()) {
                holder.photo.setImageResource(android.R.drawable.ic_input_add);
                holder.delete.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(v -> {
                    if (mDelegate != null) mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, holder.getAdapterPosition(), getData());
                });
                return;
            }
            String path = mData.get(position);
            if (getContext() instanceof Activity) {
                BGAImage.displayImage((Activity) getContext(), holder.photo, path, 0, 0, 0, 0, null);
            }
            holder.delete.setVisibility(mEditable ? View.VISIBLE : View.GONE);
            holder.delete.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mDelegate != null && p >= 0 && p < mData.size()) mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), getData());
            });
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mDelegate != null && p >= 0 && p < mData.size()) mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, p, mData.get(p), getData());
            });
        }

        @Override
        public int getItemCount() {
            return mData.size() + (showPlus() ? 1 : 0);
        }
    }

    private static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView delete;

        PhotoHolder(View itemView, ImageView photo, ImageView delete) {
            super(itemView);
            this.photo = photo;
            this.delete = delete;
        }
    }

    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }
}
