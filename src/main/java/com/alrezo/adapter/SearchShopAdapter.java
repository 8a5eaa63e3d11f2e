/*
 * Binds search-result shops into rows of a pull-to-refresh RecyclerView. Each row shows the shop's
 * logo and name, a type badge, up to four goods images and a row of certification badges. setData
 * or clear changes the backing list, and onBindViewHolder resets every recycled view before
 * filling it from the entry at that position. "Join shop" opens the shop detail screen by merchant
 * ID, and image taps go to the PicOnClickInterface set through setPicClickListener.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.MyApplication;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.SearchDataBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchShopAdapter extends BaseRecyclerAdapter<SearchShopAdapter.ViewHolder> {

    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private PicOnClickInterface picOnClickInterface;

    private Context mContext;
    /**
     * Starts empty, so the item count is 0 until setData gives a list.
     */
    private List<SearchDataBean.MerchantData> list = new ArrayList<>();
    private int width;

    public SearchShopAdapter(Context context) {
        this.mContext = context;
        width = ScreenUtils.getWidth(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_search_shop, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // Captured as final so the join-shop click handler opens the shop that was bound to this
        // row.
        final SearchDataBean.MerchantData datas = list.get(position);
        holder.name.setText(datas.getShopName());
        Glide.with(mContext).load(datas.getLogoUrl()).into(holder.img);
        // A shop type other than these two shows no background; getShopType() must not be null.
        if (datas.getShopType().equals("ziYing")) {
            holder.shopType.setBackgroundResource(R.drawable.self_surport_bg);
        } else if (datas.getShopType().equals("yaoYue")) {
            holder.shopType.setBackgroundResource(R.drawable.yao_yue_bg);
        } else {
            // Resource 0 removes any background, so a recycled row never keeps the previous shop's
            // badge.
            holder.shopType.setBackgroundResource(0);
        }
        //进店逛逛
        holder.joinShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the merchant of this row's entry at the moment the row was bound.
                ShopDetailsActivity2.intentThere(mContext, datas.getMerchantID());
            }
        });

        //商品图片
        holder.img_1.setVisibility(View.GONE);
        holder.img_2.setVisibility(View.GONE);
        holder.img_3.setVisibility(View.GONE);
        holder.img_4.setVisibility(View.GONE);

        // Each slot is shown only when the list has an entry at that index with a non-empty URL.
        // For example, two entries where the second URL is empty leave only img_1 visible. The
        // image list and each URL must not be null.
        if (datas.getGoodsImgList().size() > 0) {
            if (datas.getGoodsImgList().get(0).getGoodsImg().length() > 0) {
                holder.img_1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(datas.getGoodsImgList().get(0).getGoodsImg()).into(holder.img_1);
                holder.img_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the shop row's position together with the tapped image view. The
                        // caller tells the four images apart by the view. setPicClickListener must
                        // have been called first.
                        picOnClickInterface.picOnClick(holder.img_1, position);
                    }
                });
            }
        }

        // Same rule as slot one, for index 1.
        if (datas.getGoodsImgList().size() > 1) {
            if (datas.getGoodsImgList().get(1).getGoodsImg().length() > 0) {
                holder.img_2.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(datas.getGoodsImgList().get(1).getGoodsImg()).into(holder.img_2);
                holder.img_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picOnClickInterface.picOnClick(holder.img_2, position);
                    }
                });
            }
        }

        // Same rule for index 2.
        if (datas.getGoodsImgList().size() > 2) {
            if (datas.getGoodsImgList().get(2).getGoodsImg().length() > 0) {
                holder.img_3.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(datas.getGoodsImgList().get(2).getGoodsImg()).into(holder.img_3);
                holder.img_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picOnClickInterface.picOnClick(holder.img_3, position);
                    }
                });
            }
        }

        // Same rule for index 3. Images beyond the fourth are never shown.
        if (datas.getGoodsImgList().size() > 3) {
            if (datas.getGoodsImgList().get(3).getGoodsImg().length() > 0) {
                holder.img_4.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(datas.getGoodsImgList().get(3).getGoodsImg()).into(holder.img_4);
                holder.img_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        picOnClickInterface.picOnClick(holder.img_4, position);
                    }
                });
            }
        }

        //认证图标
        if (datas.getAuthList().length() > 0) {
            // The row is cleared and one fresh auth_layout is added, so badges do not pile up
            // across rebinds. With an empty auth list the row is cleared instead.
            holder.starGrade.removeAllViews();
            holder.starGrade.setVisibility(View.VISIBLE);
            // With a null root, the layout attributes on auth_layout's root are ignored, and
            // starGrade's default layout params apply on addView.
            View view = LayoutInflater.from(MyApplication.applicationContext).inflate(R.layout.auth_layout, null);
            holder.starGrade.addView(view);
            // The auth list is a String and contains() is a substring test. For example, "1,3"
            // turns on shi_auth and zheng_auth. Any occurrence of a digit counts, even inside a
            // longer number.
            if (datas.getAuthList().contains("1")) {
                // Badges are only ever switched on here. Because each bind inflates a fresh
                // layout, no badge carries over from the row's previous shop.
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("2")) {
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("3")) {
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("4")) {
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("5")) {
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("6")) {
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if (datas.getAuthList().contains("7")) {
                view.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }
            // Code 8 turns on the first six badges at once, but not teacher_auth, which only code
            // 7 shows.
            if (datas.getAuthList().contains("8")) {
                view.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                view.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        } else {
            // An empty auth string leaves the row with no badges. The row's visibility is not
            // changed here.
            holder.starGrade.removeAllViews();
        }
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's child views once per inflated layout, so onBindViewHolder only has to
     * set their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView name;
        private ImageView shopType;
        private TextView joinShop;
        private LinearLayout starGrade;
        private ImageView img_1;
        private ImageView img_2;
        private ImageView img_3;
        private ImageView img_4;
        private LinearLayout bottom_layout;//商品图片父布局
        private MyItemLongClickListener itemLongClickListener;
        private MyItemClickListener itemClickListener;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
            shopType = (ImageView) itemView.findViewById(R.id.shop_type);
            joinShop = (TextView) itemView.findViewById(R.id.join_shop);
            starGrade = (LinearLayout) itemView.findViewById(R.id.star_grade);
            img_1 = itemView.findViewById(R.id.image_1);
            img_2 = itemView.findViewById(R.id.image_2);
            img_3 = itemView.findViewById(R.id.image_3);
            img_4 = itemView.findViewById(R.id.image_4);
            bottom_layout = itemView.findViewById(R.id.four_image_layout);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Counts only shop entries; the base adapter handles any header or footer rows.
        return list.size();
    }

    //点击图片接口回调
    public interface PicOnClickInterface {
        /**
         * position is the shop row, not the index of the image within it.
         */
        void picOnClick(View view, int position);
    }

    public void setData(List<SearchDataBean.MerchantData> list) {
        // Replaces the list by reference and redraws every row. The argument must not be null.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    /**
     * 设置长按事件
     *
     * @param listener
     */
    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    //设置点击图片事件
    public void setPicClickListener(PicOnClickInterface picOnClickInterface) {
        // Must be set before any goods image can be tapped, since the image click handlers call it
        // without a check.
        this.picOnClickInterface = picOnClickInterface;
    }
}
