/*
 * Base adapter for footprint lists: it inflates the shared row layout and builds a holder whose
 * widgets are bound through ButterKnife, leaving the filling of rows to subclasses. The item count
 * is handed to the abstract ItemCount, so each subclass reports the size of its own data list.
 */
package com.alrezo.adapter.MyFootprintAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public abstract class BaseMyFootprintAdapter extends RecyclerView.Adapter<BaseMyFootprintAdapter.MyViewHolder> {
    private Context context;
    @Override
    public BaseMyFootprintAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_myfootprint, parent, false);
        BaseMyFootprintAdapter.MyViewHolder holder = new BaseMyFootprintAdapter.MyViewHolder(view);
        return holder;
    }

    /**
     * Binds nothing here; subclasses call super and then fill the holder's widgets from their own
     * data.
     */
    @Override
    public void onBindViewHolder(BaseMyFootprintAdapter.MyViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return ItemCount();
    }
    public abstract int ItemCount();
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. Its fields stay
     * package-private so the binder and the subclasses in this package can set and read them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundImageView mImg;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.image_view_on_sale)
        ImageView mImageViewOnSale;
        @BindView(R.id.image_view_pre_sale)
        ImageView mImageViewPreSale;
        @BindView(R.id.image_view_group_sale)
        ImageView mImageViewGroupSale;
        @BindView(R.id.image_view_activity_sale)
        ImageView mImageViewActivitySale;
        @BindView(R.id.image_view_shop_type)
        ImageView mImageViewShopType;
        @BindView(com.gxz.R.id.time)
        TextView mTime;
        @BindView(R.id.llay_item)
        RelativeLayout mLlayItem;

        MyViewHolder(View view) {
            super(view);
            // Binding in the constructor sets each widget field once per inflated row, and those
            // fields are reused as the row is recycled.
            ButterKnife.bind(this, view);
        }
    }


}
