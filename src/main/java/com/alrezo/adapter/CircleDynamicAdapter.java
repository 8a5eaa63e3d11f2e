/*
 * Shows a feed of posts in a RecyclerView, each with the author's avatar, name, time, text, shop
 * name, an image grid, view and like counts, and a comment area. onBindViewHolder wires handlers
 * for each row. The like icon hands the position to a ClickLisenterCallback, and the shop name
 * opens the shop screen. The comment button posts the typed text to the server, appends it to the
 * row's model on success, and rebinds. The list given to notifyDataChange is the same list the
 * comment handler writes into, and mContext captured in onCreateViewHolder serves every bind and
 * callback.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrezo.MyApplication;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.BaseBean;
import com.alrezo.model.bean.TheDynamic.TheDynamicContentLogModel;
import com.alrezo.model.bean.TheDynamic.TheDynamicContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.Constants;
import com.alrezo.utils.GsonUtils;
import com.alrezo.utils.LLog;
import com.alrezo.utils.NetWorkUtils;
import com.alrezo.utils.PreferenceUtils;
import com.alrezo.view.RoundImageView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CircleDynamicAdapter extends BaseRecyclerAdapter<CircleDynamicAdapter.ViewHolder>{
    /**
     * Backing rows, replaced wholesale by notifyDataChange and changed in place when a comment is
     * posted.
     */
    private List<TheDynamicContentModel> datasList =  new ArrayList<>();
    /**
     * Row tap and long-press listeners are handed to each holder when it is created, so they reach
     * only holders created after they are set.
     */
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    /**
     * Receives like taps; it must be set before a like icon is tapped, since the click handler
     * calls it without a null check.
     */
    private ClickLisenterCallback clickLisenterCallback;
    /**
     * Taken from the parent in onCreateViewHolder and used for Glide, toasts, inflating comment
     * rows and opening the shop screen.
     */
    private Context mContext;

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, item, itemLong);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Cached here because onBindViewHolder gets no parent; a holder is created before it is
        // bound, so mContext is set by the first bind.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_circle_dynamic, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, item, itemLong);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position, boolean isItem) {
        final TheDynamicContentModel theDynamicContentModel = datasList.get(position);
        // Appending "" turns the counts into strings; an int passed directly to setText would be
        // read as a string resource id.
        holder.txtViewNumber.setText(theDynamicContentModel.getViewNum() + "");
        holder.txtLikeNumber.setText(theDynamicContentModel.getFavourNum() + "");

        holder.imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenterCallback.clickLike(position);
            }
        });

        Glide.with(mContext)
                .load(theDynamicContentModel.getUserImage())
                .into(holder.userImg);
        holder.name.setText(theDynamicContentModel.getUserName());
        holder.time.setText(theDynamicContentModel.getCreatetime());
        holder.content.setText(theDynamicContentModel.getSpeakContent());
        holder.shopName.setText(theDynamicContentModel.getShopName());
        // The post's images arrive as one comma-separated string, so "a.jpg,b.jpg" yields two
        // entries, each copied into list for the image grid.
        final String[] imgs = theDynamicContentModel.getSpeakImg().split(",");
        final List<String> list = new ArrayList<>();
        for (String img : imgs) {
            list.add(img);
        }

        holder.shopName.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Reads the merchant from datasList at tap time, using the position captured at
               // bind.
               ShopDetailsActivity2.intentThere(mContext, datasList.get(position).getMerchantID());
           }
       });

        holder.evaluteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input only shows a toast and sends nothing.
                if (TextUtils.isEmpty(holder.inputEdt.getText().toString())){
                    Toast.makeText(mContext, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    // Form fields for the comment request: the post's key plus the current user's
                    // id and name from preferences, with 0 used when no id is stored.
                    Map<String, String> map = new HashMap<>();
                    map.put("speakKeyID", theDynamicContentModel.getKeyID() + "");
                    map.put("userID", PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0) + "");
                    map.put("userName", PreferenceUtils.getPrefString(MyApplication.applicationContext, "userName", ""));
                    map.put("speakContent", holder.inputEdt.getText().toString());
                    NetWorkUtils.post()
                            .url(Constants.BASE_URL + "quanZi/addReview.do")
                            .params(map)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    // An isJson result of 0 is handled as success and 1 as an
                                    // error body; any other result does nothing.
                                    if (GsonUtils.isJson(response) == 0) {
                                        Toast.makeText(mContext, "评论成功", Toast.LENGTH_SHORT).show();
                                        // Builds a local copy of the new comment so the row can
                                        // show it without refetching. The text is read from the
                                        // input before it is cleared below; otherwise the entry
                                        // would be empty.
                                        TheDynamicContentLogModel theDynamicContentLogModel = new TheDynamicContentLogModel();
                                        theDynamicContentLogModel.setSpeakContent(holder.inputEdt.getText().toString());
                                        theDynamicContentLogModel.setUserName(PreferenceUtils.getPrefString(MyApplication.applicationContext, "userName", ""));
                                        theDynamicContentLogModel.setUserID(PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0));
                                        theDynamicContentLogModel.setSpeakKeyID(theDynamicContentModel.getKeyID());
                                        // Writes into the row's own model through the position
                                        // captured at bind, then raises its review count by one so
                                        // the count label matches, e.g. 3 becomes 4.
                                        datasList.get(position).getLog().add(theDynamicContentLogModel);
                                        datasList.get(position).setReviewNum(datasList.get(position).getReviewNum()+1);
                                        LLog.d("TheDynamicContentLogModel","--" + theDynamicContentModel.getLog());

                                        // Rebinding rebuilds the comment rows and the count label
                                        // from the updated model.
                                        notifyDataSetChanged();
                                        holder.inputEdt.setText("");
                                    } else if (GsonUtils.isJson(response) == 1){
                                        // The error body is parsed as BaseBean and its error field
                                        // is shown.
                                        BaseBean bean = new Gson().fromJson(response, new TypeToken<BaseBean>(){}.getType());
                                        Toast.makeText(mContext, bean.error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            }
        });

        // A count of zero or less shows "暂无评论" and attaches no toggle. Otherwise the label shows
        // the count, and tapping it shows or hides the comment list.
        if (theDynamicContentModel.getReviewNum() <= 0){
            holder.evaluteNum.setText("暂无评论");
        } else {
            holder.evaluteNum.setText("全部评论(" + theDynamicContentModel.getReviewNum() + ")");
            holder.evaluteNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.evaluteContent.getVisibility() == View.VISIBLE){
                        holder.evaluteContent.setVisibility(View.GONE);
                    } else{
                        holder.evaluteContent.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        // Holders are recycled, so rows added for an earlier post are removed before this post's
        // comments are added; without this, comments from several posts would pile up in one
        // holder.
        if (holder.evaluteContent.getChildCount() > 0){
            holder.evaluteContent.removeAllViews();
        }

        // Inflates one row per logged comment, showing "name:" followed by the comment text.
        for (int i = 0; i < theDynamicContentModel.getLog().size(); i++) {
            View views = LayoutInflater.from(mContext).inflate(R.layout.evalute_item_layout, null);
            TextView names = (TextView) views.findViewById(R.id.name);
            TextView contents = (TextView) views.findViewById(R.id.etxt_content);
            names.setText(theDynamicContentModel.getLog().get(i).getUserName() + ":");
            contents.setText(theDynamicContentModel.getLog().get(i).getSpeakContent());
            holder.evaluteContent.addView(views);
        }

        // Each pass gives the grid a new ImageAdapter holding every URL in list, so the grid ends
        // up showing all of them.
        for (int i = 0; i < imgs.length; i++) {
            ImageAdapter mAdapter = new ImageAdapter(mContext, false);
            mAdapter.addItem(list);
            holder.imgsLayout.setAdapter(mAdapter);
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Row count follows datasList.
        return datasList.size();
    }

    /**
     * Looks up each child view once by id and forwards whole-row taps and long presses, with the
     * holder's position, to the listeners passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;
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
         private TextView txtViewNumber;
         private ImageView imgLike;
         private TextView txtLikeNumber;

        public ViewHolder(View itemView, MyItemClickListener itemClickListener, MyItemLongClickListener longClickListener) {
            super(itemView);
            this.itemClickListener = itemClickListener;
            itemLongClickListener = longClickListener;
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
            txtLikeNumber = (TextView) itemView.findViewById(R.id.txt_likenumber);

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The listener is optional; with none set, the tap is ignored.
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returns true even with no listener, consuming the long press so no ordinary click
            // follows it.
            return true;
        }
    }

    /**
     * Callback for the like icon; it receives the row position captured when the row was bound.
     */
    public interface ClickLisenterCallback{
        void clickLike(int position);
    }


    /**
     * 更新数据源
     * @param list
     */
    public void notifyDataChange(List<TheDynamicContentModel> list) {
        // Keeps the caller's list itself rather than a copy, so comments posted later are added to
        // that same list.
        this.datasList = list;
        notifyDataSetChanged();
    }

    public void setClickLisenterCallback(ClickLisenterCallback clickLisenterCallback) {
        this.clickLisenterCallback = clickLisenterCallback;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.item = listener;
    }

    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }
}
