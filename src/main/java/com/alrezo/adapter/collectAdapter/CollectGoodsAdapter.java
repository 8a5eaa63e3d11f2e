/*
 * Shows collected goods in the shared collect row, with an image, the goods name, a fixed
 * see-details label and up to four sale-type badges. The badges come from the comma-separated type
 * list stored on each item. Every badge is hidden first, then shown for each type code found. The
 * list comes from the constructor or notiftDataChange. The context is captured in
 * onCreateViewHolder, and row gestures reach the listener by position.
 */
package com.alrezo.adapter.collectAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.alrezo.listener.ItemClickLisenter;
import com.alrezo.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;

/**
 * Description : 收藏商品适配
 */

public class CollectGoodsAdapter extends BaseCollectAdapter {

    /**
     * The field keeps the caller's list reference, not a copy, so the caller's changes appear at
     * the next bind.
     */
    private ArrayList<GoodsContentModel> datasList = new ArrayList<>();

    private Context context;
    private ItemClickLisenter itemClickLisenter;


    /**
     * 构造方法,赋數據
     * @param datasList 列表数据
     */
    public CollectGoodsAdapter(ArrayList<GoodsContentModel> datasList) {
        this.datasList = datasList;
    }


    @Override
    public BaseCollectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This is set when a holder is created, which RecyclerView always does before binding it.
        // Glide and getString in onBindViewHolder rely on it.
        context = parent.getContext();
        return super.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(BaseCollectAdapter.MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        //使用Glide对圖片进行加载
        Glide.with(context).load(datasList.get(position).getGoodsImg()).into(holder.mImg);
        holder.mName.setText(datasList.get(position).getGoodsName());
        holder.mComeIn.setText(context.getString(R.string.look_details));

        // Holders are reused, so all four badges must be hidden first. Otherwise a badge shown for
        // an earlier item would stay on this row.
        holder.mImageViewOnSale.setVisibility(View.GONE);
        holder.mImageViewPreSale.setVisibility(View.GONE);
        holder.mImageViewGroupSale.setVisibility(View.GONE);
        holder.mImageViewActivitySale.setVisibility(View.GONE);
        //按逗号分隔的销售类型显示对应标签
        if (!TextUtils.isEmpty(datasList.get(position).getSelectTypeList())) {
            // Take "1,3": it splits into "1" and "3", which shows the on-sale and group-sale
            // badges. A null or empty list skips this block and leaves every badge hidden.
            String[] spillit = datasList.get(position).getSelectTypeList().split(",");
            for (String p : spillit) {
                try {
                    // A token that is not a plain integer, such as "a" or " 2" with its space,
                    // throws here. The catch prints it and the loop moves on to the next token.
                    int type = Integer.parseInt(p);
                    switch (type) {
                        // Codes 1 to 4 each show one badge. Any other number matches no case and
                        // changes nothing, and a repeated code just shows the same badge again.
                        case 1:
                            holder.mImageViewOnSale.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder.mImageViewPreSale.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            holder.mImageViewGroupSale.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            holder.mImageViewActivitySale.setVisibility(View.VISIBLE);
                            break;
                    }
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }


        }
        holder.mLlayItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured in this bind, an index into datasList.
                itemClickLisenter.onItemClick(position);
            }
        });
        holder.mLlayItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemClickLisenter.onItemLongClick(position);
                // The long press is consumed so the tap action does not follow.
                return true;
            }
        });
    }


    @Override
    public int ItemCount() {
        return datasList.size();
    }


    /**
     * 更新数据
     * @param datasList 商品列表
     */
    public void notiftDataChange(ArrayList<GoodsContentModel> datasList) {
        // Swaps in the new list, then notifyDataSetChanged makes every visible row rebind from it.
        this.datasList = datasList;
        notifyDataSetChanged();
    }


    public void setItemClickLisenter(ItemClickLisenter itemClickLisenter) {
        this.itemClickLisenter = itemClickLisenter;
    }
}
