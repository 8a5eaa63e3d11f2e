/*
 * Feeds a RecyclerView grid through andview's BaseRecyclerAdapter, showing each item's image,
 * name, score, viewer count and a live tip. Holders from onCreateViewHolder take the click and
 * long-click listeners set before they are made. Listeners set later reach only holders made after
 * that call. Holders from getViewHolder pass isItem false, so they find no views and wire no
 * listeners. setData, notifyDataChange, removeAll and clear each change the stored list and then
 * call notifyDataSetChanged.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.listener.MyItemClickListener;
import com.alrezo.listener.MyItemLongClickListener;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class EyesWindowAdapter extends BaseRecyclerAdapter<EyesWindowAdapter.SimpleAdapterViewHolder> {
    /**
     * Begins empty, but setData and notifyDataChange store the caller's list object itself, so
     * changes made here and there affect each other.
     */
    private List<DingchuangListContentModel> list = new ArrayList<>();
    private Context mContext;
    private MyItemClickListener item;
    private MyItemLongClickListener itemLong;

    public EyesWindowAdapter(Context con) {
        mContext = con;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        DingchuangListContentModel contentModel = list.get(position);

        Glide.with(mContext).load(contentModel.getDingChuangImg()).into(holder.img);
        holder.nameTv.setText(contentModel.getDingChuangName());
        // Adding "" turns the score value into text.
        holder.score.setText(contentModel.getJiFen() + "");
        holder.peopleNum.setText(contentModel.getViewNum() + "人观看");
        // The tip is hidden for every status other than 1. It must be reset each time because a
        // recycled holder may still show it from an earlier item.
        if (contentModel.getLiveStatus()==1){
            holder.txtLivingTip.setVisibility(View.VISIBLE);
        }else{
            holder.txtLivingTip.setVisibility(View.GONE);
        }
    }

    /**
     * 单击事件
     *
     * @param item
     */
    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    /**
     * 长按事件
     *
     * @param item
     */
    public void setOnItemLongClickListener(MyItemLongClickListener item) {
        this.itemLong = item;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // Every row uses the same single view type.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // With isItem false the holder's view fields stay null and no click handling is attached.
        return new SimpleAdapterViewHolder(view, false, item, itemLong);
    }

    /**
     * 清空数据
     */
    public void removeAll() {
        // Swaps in a fresh list instead of clearing, so a list the caller passed in earlier is
        // left as it was.
        list = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * number 1 replaces the list; any other value appends, by putting the stored items in front of
     * the argument. The stored list is then always the argument.
     */
    public void setData(List<DingchuangListContentModel> list, int number) {
        if (number == 1) {
            this.list = list;
        } else {
            // The argument list is changed in place: with [a, b] stored and [c] passed, the
            // argument becomes [a, b, c], so it must allow addAll.
            list.addAll(0, this.list);
        }
        this.list = list;
        notifyDataSetChanged();

    }

    public void notifyDataChange(List<DingchuangListContentModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_eyes_window, parent, false);
        // isItem true makes the holder look up its views and attach the current listeners.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, true, item, itemLong);
        return vh;
    }

    public DingchuangListContentModel getItem(int position) {
        return list.get(position);
    }

    public void clear() {
        // Empties the stored list in place, so a caller list given through setData or
        // notifyDataChange is emptied as well.
        list.clear();
        notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public View rootView;
        public ImageView img;
        public TextView nameTv, score;
        private TextView peopleNum, txtLivingTip;
        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public SimpleAdapterViewHolder(View itemView, boolean isItem, MyItemClickListener click, MyItemLongClickListener longClick) {
            super(itemView);
            if (isItem) {
                itemClickListener = click;
                itemLongClickListener = longClick;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);

                txtLivingTip = (TextView) itemView.findViewById(R.id.txt_living_tip);
                rootView = itemView.findViewById(R.id.card_view);
                img = (ImageView) itemView.findViewById(R.id.img);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                score = (TextView) itemView.findViewById(R.id.score);
                peopleNum = (TextView) itemView.findViewById(R.id.look_num);
            }
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getPosition gives the holder's current position at the moment of the click.
                itemClickListener.onItemClick(view, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(view, getPosition());
            }
            // Returning true consumes the long press, even with no listener, so no click follows
            // it.
            return true;
        }
    }
}
