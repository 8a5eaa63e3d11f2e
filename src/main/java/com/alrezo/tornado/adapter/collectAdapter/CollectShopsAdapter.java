/*
 * Shows shop entries with logo, shop name, an entry link or invalid marker, and an icon for the
 * shop's type. The type icon URL is looked up through ShopTypeModel from the entry's shop type and
 * loaded through Glide into a custom target. The backing list comes from the constructor or
 * notiftDataChange, and the second call redraws all rows. Taps on entries with collect flag 0 and
 * all long presses go to the listener set through setItemClickLisenter. Taps on other entries show
 * a toast.
 */
package com.alrezo.tornado.adapter.collectAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.model.bean.collect.shops.ShopsContentModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectShopsAdapter extends BaseCollectAdapter {


    /**
     * Own Context field, since the base one is private; set on holder creation.
     */
    private Context context;
    private ArrayList<ShopsContentModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;

    @Override
    public CollectShopsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before delegating so every bind has a Context.
        context = parent.getContext();
        return super.onCreateViewHolder(parent,viewType);
    }

    public CollectShopsAdapter(ArrayList<ShopsContentModel> shopsContentModelArrayList){
        // Keeps the caller's list reference.
        this.datasList = shopsContentModelArrayList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(datasList.get(position).getLogoUrl())
                .into(holder.mImg);

        holder.mName.setText(datasList.get(position).getShopName());

        holder.mComeIn.setText(context.getString(R.string.come_in_shop));
        // Flag 0 shows the entry link and hides the invalid marker; a nonzero flag does the
        // reverse. Both are reset on every bind for recycled rows.
        holder.mComeIn.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.VISIBLE:View.GONE);
        holder.imageViewInvalid.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.GONE:View.VISIBLE);

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flag 0 reaches the listener; otherwise a toast is shown.
                if (datasList.get(position).getCollectValid() == 0){
                    itemClickLisenter.onItemClick(position);
                }else{
                    ToastUtil.showToast("收藏已失效");
                }
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // Consumes the long press so the tap listener does not also run.
                return true;
            }
        });


        // Icon URL from the type model for this shop's type; TextUtils.isEmpty treats both null
        // and "" as empty, and either one hides the icon view.
        String shopTypeIcon = ShopTypeModel.getShopTypeModelWith(datasList.get(position).getShopType()).getShopTypeIcon();
        holder.mImageViewShopType.setVisibility(TextUtils.isEmpty(shopTypeIcon) ? View.GONE: View.VISIBLE);
        // The request is scoped to the icon view and set on every bind, so a reused row gets this
        // shop's icon and not the one bound before.
        Glide.with(holder.mImageViewShopType)
                .load(shopTypeIcon)
                .into(new ImageViewTarget<Drawable>(holder.mImageViewShopType) {
                    @Override
                    protected void setResource(Drawable resource) {
                        // The decoded drawable is set directly, the only way this target shows a
                        // result.
                        view.setImageDrawable(resource);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        // After the base class has applied the drawable, the view is asked to
                        // redraw.
                        view.invalidate();
                    }
                });

    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<ShopsContentModel> data){
        // Replaces the list and redraws all visible rows.
        this.datasList = data;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
