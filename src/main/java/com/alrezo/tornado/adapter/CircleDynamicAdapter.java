/*
 * Binds feed posts (TheDynamicContentModel) into RecyclerView rows through the andview
 * BaseRecyclerAdapter. Each row shows poster details, the text, the shop name, view and like
 * counts, an image grid and a collapsible list of comments. Callers supply data with
 * notifyDataChange and register three listeners. The click and long-click listeners are handed to
 * each ViewHolder when it is created, while likes go through ClickLisenterCallback by position.
 * Tapping the shop name opens ShopDetailsActivity2 for the post's merchant.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicContentLogModel;
import com.alrezo.tornado.model.bean.TheDynamic.TheDynamicContentModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleDynamicAdapter extends BaseRecyclerAdapter<CircleDynamicAdapter.ViewHolder> {

    /**
     * Empty until notifyDataChange swaps in the caller's list instance.
     */
    private List<TheDynamicContentModel> datasList = new ArrayList<>();
    private Context mContext;
    /**
     * item and itemLong are read only when a holder is built. Set them before rows are first
     * created; later changes reach only holders created afterwards.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;
    private ClickLisenterCallback clickLisenterCallback;

    public interface ClickLisenterCallback {
        void clickLike(int position);
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean b) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_dynamic, parent, false);
        ViewHolder holder = new ViewHolder(view, item, itemLong);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, boolean b) {
        // Declared final so the click handlers below can read this post.
        final TheDynamicContentModel model = datasList.get(position);
        // The counts are concatenated with an empty string so setText receives text. An int passed
        // alone would be treated as a string resource id.
        holder.txtViewNumber.setText(model.getViewNum() + "");
        holder.txtLikeNumber.setText(model.getFavourNum() + "");
        holder.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenterCallback.clickLike(position);
            }
        });
        Glide.with(mContext).load(model.getUserImage()).into(holder.userImg);
        holder.name.setText(model.getUserName());
        holder.time.setText(model.getCreatetime());
        holder.content.setText(model.getSpeakContent());
        holder.shopName.setText(model.getShopName());

        // speakImg is a comma-joined list of images, so "a.jpg,b.jpg" gives two entries. An empty
        // string still gives one empty entry, and a null value would throw here.
        String[] imgArray = model.getSpeakImg().split(",");
        List<String> imgsList = new ArrayList<>();
        for (int i = 0; i < imgArray.length; i++) {
            imgsList.add(imgArray[i]);
        }
        holder.shopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the post up again by the captured position at tap time and opens the shop
                // screen with its merchant id.
                ShopDetailsActivity2.intentThere(mContext, datasList.get(position).getMerchantID());
            }
        });
        holder.evaluteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = holder.inputEdt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();

                } else {
                    Map<String,String> params = new HashMap<>();
                    params.put("speakKeyID", model.getKeyID() + "");
                    params.put("userID", "" + FengViewModel.getUserBean().getUserID());
                    params.put("userName", FengViewModel.getUserBean().getUserName());
                    params.put("speakContent", holder.inputEdt.getText().toString());
                }
            }
        });
        // A count of zero or less shows the no-comments text and attaches no toggle.
        if (model.getReviewNum() <= 0) {
            holder.evaluteNum.setText("暂无评论");
        } else {
            holder.evaluteNum.setText("全部评论(" + model.getReviewNum() + ")");
            holder.evaluteNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap flips the comment container between visible and gone.
                    if (holder.evaluteContent.getVisibility() == View.VISIBLE) {
                        holder.evaluteContent.setVisibility(View.GONE);
                    } else {
                        holder.evaluteContent.setVisibility(View.VISIBLE);

                    }
                }
            });
        }
        View view;
        // The row may be recycled, so comment views from a previous post are cleared before this
        // post's entries are added.
        if  (holder.evaluteContent.getChildCount() > 0) {
            holder.evaluteContent.removeAllViews();
        }
        // Inflates one evalute_item_layout per log entry, showing the commenter's name followed by
        // a colon and the comment text. getLog must not return null.
        for (int i = 0; i < model.getLog().size(); i++) {
            view = LayoutInflater.from(mContext).inflate(R.layout.evalute_item_layout, null);
            TextView name = view.findViewById(R.id.name);
            TextView content = view.findViewById(R.id.etxt_content);
            name.setText(model.getLog().get(i).getUserName() + ":");
            content.setText(model.getLog().get(i).getSpeakContent());
            holder.evaluteContent.addView(view);
        }


        for (int i = 0; i < imgArray.length; i++) {
            // The ImageAdapter receives the whole image list of the post and is set on the grid.
            ImageAdapter shopDetailAdapterDetailImgAdapter = new ImageAdapter(mContext,false);
            shopDetailAdapterDetailImgAdapter.addItem(imgsList);
            holder.imgsLayout.setAdapter(shopDetailAdapterDetailImgAdapter);
        }

    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * Holds the row's views and routes whole-row clicks and long clicks to the listeners passed in
     * at creation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private RoundImageView userImg;
        private TextView name;
        private TextView time;
        private TextView content;
        private TextView shopName;
        private GridView imgsLayout;
        private TextView evaluteNum;
        private LinearLayout evaluteContent;
        private EditText inputEdt;
        private TextView evaluteBtn;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
        private TextView txtViewNumber;
        private ImageView imgLike;
        private TextView txtLikeNumber;

        public ViewHolder(final View itemView, MyItemClickListener itemClick, MyItemLongClickListener itemLongClick) {
            super(itemView);
            itemClickListener = itemClick;
            itemLongClickListener = itemLongClick;
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

            userImg = (RoundImageView) itemView.findViewById(R.id.user_img);
            name = (TextView) itemView.findViewById(R.id.name);
            time = (TextView) itemView.findViewById(R.id.time);
            content = (TextView) itemView.findViewById(R.id.etxt_content);
            shopName = (TextView) itemView.findViewById(R.id.shop_name);
            imgsLayout = (GridView) itemView.findViewById(R.id.imgs);
            evaluteNum = (TextView) itemView.findViewById(R.id.evalute_num);
            evaluteContent = (LinearLayout) itemView.findViewById(R.id.evalute_content);
            inputEdt = (EditText) itemView.findViewById(R.id.input_edt);
            evaluteBtn = (TextView) itemView.findViewById(R.id.evalute_btn);
            txtViewNumber = (TextView) itemView.findViewById(R.id.txt_viewnumber);
            imgLike = (ImageView) itemView.findViewById(R.id.img_like);
            txtLikeNumber = itemView.findViewById(R.id.txt_likenumber);
        }

        @Override
        public void onClick(View view) {
            // Both listeners are optional here, and a null one is simply skipped.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returns true even when no listener is set, so every long click on the row is
            // consumed.
            return true;
        }

    }

    /**
     * Replaces the list and rebinds every row, which also refreshes the positions captured by the
     * click handlers.
     */
    public void notifyDataChange(List<TheDynamicContentModel> list) {
        datasList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener listener) {
        this.itemLong = listener;
    }

    /**
     * Must be set before any like tap, because clickLike is invoked without a null check.
     */
    public void setClickLisenterCallback(ClickLisenterCallback clickLisenterCallback) {
        this.clickLisenterCallback = clickLisenterCallback;
    }
}
