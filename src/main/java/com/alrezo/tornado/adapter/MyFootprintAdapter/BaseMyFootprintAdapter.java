/*
 * Serves as the base RecyclerView adapter for the footprint lists. onCreateViewHolder inflates the
 * adapter_myfootprint row, and each MyViewHolder looks up its child views once. Binding is left to
 * subclasses, which override onBindViewHolder and supply the row count through the abstract
 * ItemCount. The edit-mode flag and the click listener are stored here and read by the subclasses'
 * binders and click handlers. setEditMode rebinds every row, so a mode change shows at once.
 */
package com.alrezo.tornado.adapter.MyFootprintAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.view.RoundImageView;

public abstract class BaseMyFootprintAdapter extends RecyclerView.Adapter<BaseMyFootprintAdapter.MyViewHolder>{
    /**
     * Set from the parent on each holder creation; it is private, so subclasses keep their own
     * context field.
     */
    private Context context;
    protected boolean mEditMode;
    protected ItemClickLisenter itemClickLisenter;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.adapter_myfootprint,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {}

    @Override
    public int getItemCount() {
        // RecyclerView asks here, and the answer comes from the subclass's own data list.
        return ItemCount();
    }

    public abstract int ItemCount();

    /**
     * Subclasses read mEditMode at bind time to show the check image, and at click time to choose
     * between toggling a check and opening the item.
     */
    public void setEditMode(boolean mEditMode){
        this.mEditMode = mEditMode;
        // A full refresh is needed because every visible row's check image and click behaviour
        // depend on the flag.
        notifyDataSetChanged();
    }

    /**
     * Subclass click handlers call this listener without a null check, so it must be set before
     * rows are tapped.
     */
    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }

    /**
     * Declared as an inner class, not a static one, so each holder keeps a reference to its
     * adapter instance.
     */
    public class  MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageViewCheck;
        ImageView mImageViewContainWholesale;
        RoundImageView mImg;
        ImageView mImageViewInvalid;
        TextView mName;
        ImageView mImageViewOnSale;
        ImageView mImageViewPreSale;
        ImageView mImageViewGroupSale;
        ImageView mImageViewActivitySale;
        ImageView mImageViewShopType;
        TextView mTime;
        RelativeLayout mLlayItem;
        /**
         * Resolves every child view once per holder, so binding a recycled row does not repeat
         * findViewById calls.
         */
        MyViewHolder(View view) {
            super(view);
            mImageViewCheck = itemView.findViewById(R.id.image_view_check);
            mImageViewContainWholesale = itemView.findViewById(R.id.image_view_contain_wholesale);
            mImg = itemView.findViewById(R.id.img);
            mImageViewInvalid = itemView.findViewById(R.id.image_view_invalid);
            mName = itemView.findViewById(R.id.name);
            mImageViewOnSale = itemView.findViewById(R.id.image_view_on_sale);
            mImageViewPreSale = itemView.findViewById(R.id.image_view_pre_sale);
            mImageViewGroupSale = itemView.findViewById(R.id.image_view_group_sale);
            mImageViewActivitySale = itemView.findViewById(R.id.image_view_activity_sale);
            mImageViewShopType = itemView.findViewById(R.id.image_view_shop_type);
            mTime = itemView.findViewById(R.id.time);
            mLlayItem = itemView.findViewById(R.id.llay_item);
        }
    }
}
