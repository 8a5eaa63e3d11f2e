/*
 * Supplies one row layout and view holder shared by every collect list, and leaves the data and
 * the binding to subclasses. onCreateViewHolder inflates the same layout for each row, and the
 * holder binds its ten view fields when it is built. getItemCount hands off to the subclass's
 * ItemCount. Each adapter in this package overrides onBindViewHolder, calls this version first,
 * then fills the holder's fields from its own list.
 */
package com.alrezo.adapter.collectAdapter;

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

/**
 * Description : 收藏列表适配基类
 */

public abstract class BaseCollectAdapter extends RecyclerView.Adapter<BaseCollectAdapter.MyViewHolder> {


    private Context context;



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_collecte, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        return ItemCount();
    }

    /**
     * The adapters in this package return the size of their own data list here.
     */
    public abstract int ItemCount();


    /**
     * The fields are package-private so that the adapters in this package can set them directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView mImg;//图片
        @BindView(R.id.name)
        TextView mName;//名称
        @BindView(R.id.image_view_on_sale)
        ImageView mImageViewOnSale;
        @BindView(R.id.image_view_pre_sale)
        ImageView mImageViewPreSale;
        @BindView(R.id.image_view_group_sale)
        ImageView mImageViewGroupSale;
        @BindView(R.id.image_view_activity_sale)
        ImageView mImageViewActivitySale;
        @BindView(R.id.come_in)
        TextView mComeIn;//前往
        @BindView(R.id.image_view_shop_type)
        ImageView mImageViewShopType;
        @BindView(R.id.llay_item)
        RelativeLayout mLlayItem;//全部布局
        @BindView(R.id.item_delete)
        TextView mItemDelete;//删除

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
