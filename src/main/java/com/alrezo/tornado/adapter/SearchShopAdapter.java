/*
 * Binds merchant search results into rows of a BaseRecyclerAdapter list, each showing the shop
 * name, logo, shop-type icon, up to four goods images and a strip of badges. setData swaps in a
 * new list and clear empties it; both then redraw every row. Taps on the join button open the shop
 * details screen for that row's merchant ID. Taps on a goods image go to the listener given to
 * setPicClickListener, which must be set before any goods image that is showing is tapped.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.SearchDataBean;
import com.alrezo.tornado.model.bean.ShopTypeModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SearchShopAdapter extends BaseRecyclerAdapter<SearchShopAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing rows for the adapter; setData keeps the caller's list object, so clear empties that
     * same list.
     */
    private List<SearchDataBean.MerchantData> list = new ArrayList<>();
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private int width;
    /**
     * Null until setPicClickListener is called; the image click handlers call it without a null
     * check.
     */
    private PicOnClickInterface picOnClickInterface;

    public SearchShopAdapter(Context mContext) {
        this.mContext = mContext;
        // The screen width is read once, when the adapter is built.
        width = ScreenUtils.getWidth(mContext);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        // Wraps a view that is already inflated, doing the same view lookups as
        // onCreateViewHolder.
        return new ViewHolder(view);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_shop,
                parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
        // The position must be below getAdapterItemCount, since it indexes list directly.
        final SearchDataBean.MerchantData datas = list.get(position);

        holder.name.setText(datas.getShopName());
        Glide.with(mContext).load(datas.getLogoUrl()).into(holder.img);
        // The shop type code is mapped to a model whose icon goes into a custom target:
        // setResource puts the drawable into shopType, and onResourceReady invalidates the view
        // after the base class has handled the resource.
        Glide.with(mContext).load(ShopTypeModel.getShopTypeModelWith(datas.getShopType()).getShopTypeIcon()).into(new ImageViewTarget<Drawable>(holder.shopType) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                view.invalidate();
            }

            @Override
            protected void setResource(Drawable resource) {
                view.setImageDrawable(resource);
            }
        });

        holder.joinShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The click listener is replaced on every bind, so a recycled row opens the
               // merchant it shows now.
               ShopDetailsActivity2.intentThere(mContext,datas.getMerchantID());


            }
        });

        // Every goods image is hidden first, so a recycled row drops images left from its last
        // binding. Each one is shown again only when the list has an entry at that index with a
        // non-empty URL; with two entries whose second URL is empty, only img_1 shows.
        holder.img_1.setVisibility(View.GONE);
        holder.img_2.setVisibility(View.GONE);
        holder.img_3.setVisibility(View.GONE);
        holder.img_4.setVisibility(View.GONE);



        // The size test runs before get, so a shorter list skips that slot instead of throwing;
        // the list and each URL must be non-null for the size and length calls.
        if (datas.getGoodsImgList().size() > 0 && datas.getGoodsImgList().get(0).getGoodsImg().length() > 0) {
            holder.img_1.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(datas.getGoodsImgList().get(0).getGoodsImg()).into(holder.img_1);
            holder.img_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reports the row position, not the image index; the view passed tells
                    // which of the four images was tapped.
                    picOnClickInterface.picOnClick(holder.img_1, position);
                }
            });
        }

        if (datas.getGoodsImgList().size() > 1 && datas.getGoodsImgList().get(1).getGoodsImg().length() > 0) {
            holder.img_2.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(datas.getGoodsImgList().get(1).getGoodsImg()).into(holder.img_2);
            holder.img_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picOnClickInterface.picOnClick(holder.img_2, position);
                }
            });
        }

        if (datas.getGoodsImgList().size() > 2 && datas.getGoodsImgList().get(2).getGoodsImg().length() > 0) {
            holder.img_3.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(datas.getGoodsImgList().get(2).getGoodsImg()).into(holder.img_3);
            holder.img_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picOnClickInterface.picOnClick(holder.img_3, position);
                }
            });
        }

        if (datas.getGoodsImgList().size() > 3 && datas.getGoodsImgList().get(3).getGoodsImg().length() > 0) {
            holder.img_4.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(datas.getGoodsImgList().get(3).getGoodsImg()).into(holder.img_4);
            holder.img_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picOnClickInterface.picOnClick(holder.img_4, position);
                }
            });
        }

        // starGrade is emptied and hidden first, so a recycled row with an empty auth string does
        // not show the badges of the row bound before it.
        holder.starGrade.removeAllViews();
        holder.starGrade.setVisibility(View.GONE);
        // The auth list is a plain string, so each contains call below tests for a substring, not
        // for a list element.
        if (datas.getAuthList().length()>0) {

            holder.starGrade.removeAllViews();
            holder.starGrade.setVisibility(View.VISIBLE);
            // The badge layout is inflated with the application context and no parent, so its root
            // layout params are not applied, and it is then added as the only child of starGrade.
            View authview = LayoutInflater.from(MyApplication.instance).inflate(R.layout.auth_layout,null);
            holder.starGrade.addView(authview);

            // Each code found turns on one badge; badges not named keep the visibility set in
            // auth_layout.
            if(datas.getAuthList().contains("1")){
                authview.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("2")){
                authview.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("3")){
                authview.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("4")){
                authview.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("5")){
                authview.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("6")){
                authview.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
            if(datas.getAuthList().contains("7")){
                authview.findViewById(R.id.teacher_auth).setVisibility(View.VISIBLE);
            }

            // Code "8" turns on the six badges from shi to ding but not teacher_auth: "8" alone
            // shows six, and "7,8" shows all seven.
            if(datas.getAuthList().contains("8")){
                authview.findViewById(R.id.shi_auth).setVisibility(View.VISIBLE);
                authview.findViewById(R.id.qi_auth).setVisibility(View.VISIBLE);
                authview.findViewById(R.id.zheng_auth).setVisibility(View.VISIBLE);
                authview.findViewById(R.id.di_auth).setVisibility(View.VISIBLE);
                authview.findViewById(R.id.bao_auth).setVisibility(View.VISIBLE);
                authview.findViewById(R.id.ding_auth).setVisibility(View.VISIBLE);
            }
        }

    }


    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    public void setData(List<SearchDataBean.MerchantData> list) {
        // The list is kept by reference, not copied, and every row is rebound.
        this.list = list;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    /**
     * Holds the views of one adapter_search_shop row, looked up once when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_1, img_2, img_3, img_4;
        private ImageView img;
        private ImageView shopType;
        private TextView name, joinShop;
        private LinearLayout starGrade;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private LinearLayout bottom_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            itemClickListener = itemClickListener;
            img = (ImageView) itemView.findViewById(R.id.img);

            name = (TextView) itemView.findViewById(R.id.name);
            shopType = (ImageView) itemView.findViewById(R.id.shop_type);
            joinShop = (TextView) itemView.findViewById(R.id.join_shop);
            starGrade = (LinearLayout) itemView.findViewById(R.id.star_grade);
            img_1 = (ImageView) itemView.findViewById(R.id.image_1);
            img_2 = (ImageView) itemView.findViewById(R.id.image_2);
            img_3 = (ImageView) itemView.findViewById(R.id.image_3);
            img_4 = (ImageView) itemView.findViewById(R.id.image_4);
            bottom_layout = (LinearLayout) itemView.findViewById(R.id.four_image_layout);
        }

    }

    /**
     * 设置点击图片
     *
     * @param picOnClickInterface
     */
    public void setPicClickListener(PicOnClickInterface picOnClickInterface) {
        // Sets the receiver of taps on the four goods images.
        this.picOnClickInterface = picOnClickInterface;
    }

    /**
     * The view is the tapped ImageView, and the position is the adapter position captured at bind
     * time.
     */
    public interface PicOnClickInterface {
        public void picOnClick(View view, int position);
    }

}
