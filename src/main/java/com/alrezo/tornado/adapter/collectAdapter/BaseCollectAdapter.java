/*
 * Supplies the shared row layout and view holder for several lists of entries shown in a
 * RecyclerView. Each subclass keeps its own data list and binds rows itself. Each subclass reports
 * its size through the abstract ItemCount, which getItemCount forwards to. Every row is inflated
 * from the same layout, so all subclasses share one set of child views and differ only in which
 * ones they fill or show.
 */
package com.alrezo.tornado.adapter.collectAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;

public abstract class BaseCollectAdapter extends RecyclerView.Adapter<BaseCollectAdapter.MyViewHolder> {

    /**
     * Set each time a holder is created; it is private, so subclasses that need a Context while
     * binding assign their own field instead.
     */
    private Context context;

    /**
     * Looks up each child view once per inflated row so later binds reuse the references; an id
     * missing from the layout leaves its field null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView mImageViewContainWholesale;
        ImageView mImg;
        TextView mComeIn;
        ImageView imageViewInvalid;
        TextView mName;
        ImageView mImageViewOnSale;
        ImageView mImageViewPreSale;
        ImageView mImageViewGroupSale;
        ImageView mImageViewActivitySale;
        ImageView mImageViewShopType;
        RelativeLayout mLlayItem;
        TextView mItemDelete;

        MyViewHolder(View view) {
            super(view);

            mImageViewContainWholesale = (ImageView)itemView.findViewById(R.id.image_view_contain_wholesale);
            mImg = (ImageView)itemView.findViewById(R.id.img);
            mComeIn = (TextView)itemView.findViewById(R.id.come_in);
            imageViewInvalid = (ImageView)itemView.findViewById(R.id.image_view_invalid);
            mName = (TextView)itemView.findViewById(R.id.name);
            mImageViewOnSale = (ImageView)itemView.findViewById(R.id.image_view_on_sale);
            mImageViewPreSale = (ImageView)itemView.findViewById(R.id.image_view_pre_sale);
            mImageViewGroupSale = (ImageView)itemView.findViewById(R.id.image_view_group_sale);
            mImageViewActivitySale = (ImageView)itemView.findViewById(R.id.image_view_activity_sale);
            mImageViewShopType = (ImageView)itemView.findViewById(R.id.image_view_shop_type);
            mLlayItem = (RelativeLayout)itemView.findViewById(R.id.llay_item);
            mItemDelete = (TextView)itemView.findViewById(R.id.item_delete);
        }
    }

    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing the parent with attachToRoot false applies the layout's own params while
        // RecyclerView, not the inflater, attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collecte,parent,false);
        return new BaseCollectAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Delegates to the subclass, whose count must match the list its onBindViewHolder indexes
        // into.
        return ItemCount();
    }

    /**
     * Row count supplied by each subclass, normally the size of its current list.
     */
    public abstract int ItemCount();
}
