/*
 * Shows goods entries with image, name, a details link or invalid marker, a wholesale icon and up
 * to four type badges. The badges come from a comma-separated code string on each entry, parsed on
 * every bind after all four are hidden. The backing list comes from the constructor or
 * notiftDataChange, and the second call redraws all rows. Taps on entries with collect flag 0 and
 * all long presses are forwarded to the listener from setItemClickLisenter. A tap on any other
 * entry shows a toast.
 */
package com.alrezo.tornado.adapter.collectAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.ItemClickLisenter;
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectGoodsAdapter extends BaseCollectAdapter {


    /**
     * Kept here because the base class field is private; set in onCreateViewHolder before any
     * bind.
     */
    private Context context;
    private ArrayList<GoodsContentModel> datasList = new ArrayList<>();
    private ItemClickLisenter itemClickLisenter;

    @Override
    public CollectGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set before delegating so binds can use it.
        context = parent.getContext();
        return super.onCreateViewHolder(parent,viewType);
    }

    public CollectGoodsAdapter(ArrayList<GoodsContentModel> goodsContentModelArrayList){
        // Shares the caller's list rather than copying it.
        this.datasList = goodsContentModelArrayList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Glide.with(context)
                .load(datasList.get(position).getGoodsImg())
                .into(holder.mImg);

        holder.mName.setText(datasList.get(position).getGoodsName());

        holder.mComeIn.setText(context.getString(R.string.look_details));
        // Flag 0 shows the details link and hides the invalid marker; any other value swaps them.
        // Setting both each time keeps recycled rows correct.
        holder.mComeIn.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.VISIBLE:View.GONE);
        holder.imageViewInvalid.setVisibility(datasList.get(position).getCollectValid() == 0 ? View.GONE:View.VISIBLE);

        // Needs both flag 0 and IsContainsWholesale equal to 1; flag 0 with 0, or flag 1 with 1,
        // hides the icon.
        holder.mImageViewContainWholesale.setVisibility(
                datasList.get(position).getCollectValid() == 0 && datasList.get(position).getIsContainsWholesale() == 1 ?
                View.VISIBLE:
                View.GONE
        );

        //重置
        holder.mImageViewOnSale.setVisibility(View.GONE);
        // With the line above, this clears all four badges because holders are reused; without it
        // a badge from an earlier row would stay visible.
        holder.mImageViewPreSale.setVisibility(View.GONE);
        holder.mImageViewGroupSale.setVisibility(View.GONE);
        holder.mImageViewActivitySale.setVisibility(View.GONE);

        // Codes 1 to 4 each turn on one badge; e.g. "1,3" shows on-sale and group-sale and leaves
        // the other two hidden. Unknown codes match no case. A part that is not a plain integer,
        // such as " 2" with a space, throws inside the try, so only that part is skipped and the
        // loop goes on.
        String selectTypeList = datasList.get(position).getSelectTypeList();
        if(!TextUtils.isEmpty(selectTypeList)){
            String[] arr =  selectTypeList.split(",");
            for(String typeCode:arr){
                try{
                    switch (Integer.parseInt(typeCode)){
                        case 1: holder.mImageViewOnSale.setVisibility(View.VISIBLE);break;
                        case 2: holder.mImageViewPreSale.setVisibility(View.VISIBLE);break;
                        case 3: holder.mImageViewGroupSale.setVisibility(View.VISIBLE);break;
                        case 4: holder.mImageViewActivitySale.setVisibility(View.VISIBLE);break;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again when tapped, for the position captured at bind.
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
                // Returning true consumes the long press.
                return true;
            }
        });
    }

    @Override
    public int ItemCount() {
        return datasList.size();
    }

    public void notiftDataChange(ArrayList<GoodsContentModel> data){
        // Replaces the list and rebinds every visible row.
        this.datasList = data;
        notifyDataSetChanged();
    }

    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
