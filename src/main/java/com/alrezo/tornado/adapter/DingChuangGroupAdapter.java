/*
 * Binds a list of group-buy goods into RecyclerView rows and reports taps to a caller-supplied
 * listener. notifyDataChange swaps in the list and redraws every row. onCreateViewHolder captures
 * the Context that onBindViewHolder later uses for Glide and resources, so binding relies on a
 * holder having been created first. Each bind fills the image, a name with an optional label
 * image, the sales count, the price and the badges. It then attaches click handlers that pass the
 * row position to the ClickListener.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DingChuangGroupAdapter extends RecyclerView.Adapter<DingChuangGroupAdapter.MyViewHolder>{

    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; notifyDataChange
     * replaces it with the caller's list object.
     */
    private List<GroupListModel.ContentBean> datasList = new ArrayList<>();

    /**
     * Set through setClickListener; both row click handlers call it directly, so it must be set
     * before a row can be tapped.
     */
    private ClickListener clickListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept in a field because onBindViewHolder has no parent view and reuses this Context for
        // Glide and resources.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.dtgroupadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final GroupListModel.ContentBean data = datasList.get(position);
        Glide.with(context)
                .load(data.getGoodsImg())
                .into(holder.iviewImg);
        Spanny spanny = new Spanny();
        // When a special-event label is present, its image is drawn as a span over a single space
        // placed in front of the name.
        if (!TextUtils.isEmpty(data.getSpecialEventLabel())) {
            spanny.append(" ", FengUtils.getNetworkImageSpan(context, holder.txtName, data.getSpecialEventLabel()));
        }
        // Items whose local clicked flag is set get a grey_v1 name; the others get black_v1.
        spanny.append(data.getGoodsName(), new ForegroundColorSpan(data.isLocalIsClicked() ? context.getResources().getColor(R.color.grey_v1) : context.getResources().getColor(R.color.black_v1)));
        holder.txtName.setText(spanny);

        holder.txtNum.setText("销量:" + data.getSalesVolume());
        // Shows the lowest price with a leading ¥ and a trailing 起; for example, a formatted 9.90
        // becomes ¥9.90起.
        holder.txtPrice.setText("¥" + StringUtils.doubleToString(data.getMinPrice(), 2) + "起");
        // The wholesale icon shows only when the flag equals exactly 1.
        holder.mImageViewContainWholesale.setVisibility(data.getIsContainsWholesale() == 1 ? View.VISIBLE : View.GONE);

        // All group-buy views are hidden first so a recycled holder does not keep badges from the
        // item it showed before.
        holder.mLinearLayoutHotSale.setVisibility(View.GONE);
        holder.mTextViewHotSale.setVisibility(View.GONE);
        holder.mImageViewGroupingOne.setVisibility(View.GONE);
        holder.mImageViewGroupingTwo.setVisibility(View.GONE);
        // This is a substring test on the type string, and a non-empty image string is also
        // required; the images form a comma-separated list.
        if (data.getSelectTypeList().contains("3") && !TextUtils.isEmpty(data.getGroupBuyImg())) {
            holder.mLinearLayoutHotSale.setVisibility(View.VISIBLE);
            holder.mTextViewHotSale.setVisibility(View.VISIBLE);
            holder.mImageViewGroupingOne.setVisibility(View.VISIBLE);

            Glide.with(context)
                    .load(data.getGroupBuyImg().split(",")[0])
                    .into(holder.mImageViewGroupingOne);

            // With "a.png,b.png" both thumbnails show; with "a.png" only the first shows. Entries
            // after the second are ignored.
            if (data.getGroupBuyImg().split(",").length > 1) {
                holder.mImageViewGroupingTwo.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(data.getGroupBuyImg().split(",")[1])
                        .into(holder.mImageViewGroupingTwo);
            }
        }

        holder.txtOpenGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was bound.
                clickListener.clickOpenGroep(position);
            }
        });

        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        RoundImageView iviewImg;
        TextView txtName;
        TextView txtNum;
        TextView txtPrice;
        LinearLayout llayoutItem;
        TextView txtOpenGroup;

        ImageView mImageViewContainWholesale;

        ImageView mImageViewGroupingOne;
        ImageView mImageViewGroupingTwo;
        TextView mTextViewHotSale;
        LinearLayout mLinearLayoutHotSale;

        public MyViewHolder(View itemview) {
            super(itemview);

            iviewImg = itemView.findViewById(R.id.iview_img);
            txtName = itemView.findViewById(R.id.txt_name);
            txtPrice = itemView.findViewById(R.id.txt_price);
            txtNum = itemView.findViewById(R.id.txt_num);
            llayoutItem = itemView.findViewById(R.id.llayout_item);
            txtOpenGroup = itemView.findViewById(R.id.txt_open_group);
            mImageViewContainWholesale = itemView.findViewById(R.id.image_view_contain_wholesale);

            mImageViewGroupingOne = (ImageView)itemView.findViewById(R.id.image_view_grouping_one);
            mImageViewGroupingTwo = (ImageView)itemView.findViewById(R.id.image_view_grouping_two);
            mTextViewHotSale = (TextView)itemView.findViewById(R.id.text_view_hot_sale);
            mLinearLayoutHotSale = (LinearLayout)itemView.findViewById(R.id.linear_layout_hot_sale);
        }
    }

    public interface ClickListener {
        void clickOpenGroep(int position);
        void itemClick(int position);
    }

    public void setClickListener(ClickListener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * Stores the given list itself and redraws every row, so later edits to that list appear only
     * after another notify call.
     */
    public void notifyDataChange(List<GroupListModel.ContentBean> list){
        this.datasList = list;
        notifyDataSetChanged();
    }
}
