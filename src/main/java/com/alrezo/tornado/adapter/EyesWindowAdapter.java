/*
 * Feeds a RecyclerView, through the refresh-view library's BaseRecyclerAdapter, with one card per
 * DingchuangDetailContentModel, showing its image, name, score, viewer count and a live badge. The
 * model list is the only shared state. setData, notifyDataChange, removeAll and clear each replace
 * or change it and then redraw everything, while binding and getItem read it by position. Click
 * and long-click listeners must be set before holders are created, because each holder copies them
 * when it is built.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.listener.MyItemLongClickListener;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;

import java.util.ArrayList;
import java.util.List;

public class EyesWindowAdapter extends BaseRecyclerAdapter<EyesWindowAdapter.SimpleAdapterViewHolder> {

    private Context mContext;
    /**
     * Held by reference. setData and notifyDataChange store the caller's list object itself, so
     * later calls to clear() empty the caller's list as well.
     */
    private List<DingchuangDetailContentModel> list = new ArrayList<DingchuangDetailContentModel>();

    private MyItemClickListener item;
    /**
     * Only holders built after this call get the listener, since each holder keeps its own copy.
     * The same holds for the long-click setter below.
     */
    public void setOnItemClickListener(MyItemClickListener item) {
        this.item = item;
    }

    private MyItemLongClickListener itemLong;
    public void setOnItemLongClickListener(MyItemLongClickListener itemLong) {
        this.itemLong = itemLong;
    }

    public EyesWindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getAdapterItemViewType(int position) {
        // A single view type, so every row is inflated from the same layout.
        return 0;
    }

    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Holders made through this path get isItem false, so they look up no child views and
        // register no click handlers. Full rows come only from onCreateViewHolder.
        return new SimpleAdapterViewHolder(view, false, this.item, this.itemLong);
    }

    public void removeAll() {
        // Swaps in a fresh list instead of clearing in place, so a list the caller handed in
        // earlier is left intact.
        list = new ArrayList<DingchuangDetailContentModel>();
        notifyDataSetChanged();
    }


    /**
     * Page 1 replaces the rows. Any other page puts the current rows in front of the incoming
     * ones, so old rows stay on top: 10 shown plus a page of 10 gives 20, old first. The caller's
     * list object is the one that grows and is kept.
     */
    public void setData(List<DingchuangDetailContentModel> list, int pageNumIndex) {
        if (1 == pageNumIndex) {
            this.list = list;
        } else {
            // This is the parameter, not the field: the caller's new page receives the old rows at
            // index 0.
            list.addAll(0, this.list);
        }
        this.list = list;
        this.notifyDataSetChanged();
    }


    /**
     * This keeps the new list by reference and redraws the whole grid. The lists screens hand in the
     * same list object that they fill, so its old size cannot tell what was added.
     */
    public void notifyDataChange(List<DingchuangDetailContentModel> list){
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_eyes_window, parent, false);
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(view, true, this.item, this.itemLong);
        return vh;
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        DingchuangDetailContentModel model = list.get(position);
        // Loading through the Context given to the constructor ties the image request to it.
        Glide.with(mContext).load(model.getDingChuangImg()).into(holder.img);
        holder.nameTv.setText(model.getDingChuangName());
        // Concatenation turns the score into text before it is shown.
        holder.score.setText(model.getJiFen()+"");
        holder.peopleNum.setText(model.getViewNum() + "人观看");
        // Both branches set visibility because holders are reused. Without the GONE branch, a
        // badge shown for a live row would stay on a recycled row that is not live. Only status 1
        // shows the badge.
        if(model.getLiveStatus() == 1) {
            holder.txtLivingTip.setVisibility(View.VISIBLE);
        } else {
            holder.txtLivingTip.setVisibility(View.GONE);
        }
    }

    /**
     * Throws for an index outside the list. The positions passed to the click listeners can be
     * looked up here.
     */
    public DingchuangDetailContentModel getItem(int postion){
        return this.list.get(postion);
    }

    public void clear() {
        // Empties the list in place. If the caller handed this list in, it is the same object and
        // is emptied too.
        this.list.clear();
        this.notifyDataSetChanged();
    }

    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener{
        public View rootView;
        public ImageView img;
        public TextView nameTv;
        public TextView score;
        private TextView peopleNum;
        private TextView txtLivingTip;

        private MyItemClickListener itemClickListener;
        private MyItemLongClickListener itemLongClickListener;

        public SimpleAdapterViewHolder(View itemView, boolean isItem, MyItemClickListener itemClickListener, MyItemLongClickListener itemLongClickListener) {
            super(itemView);
            if (isItem) {
                this.itemClickListener = itemClickListener;
                this.itemLongClickListener = itemLongClickListener;
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
                // These views are found only for full rows. Holders built with isItem false leave
                // every view field null.
                txtLivingTip = (TextView) itemView.findViewById(R.id.txt_living_tip);
                rootView = itemView.findViewById(R.id.card_view);
                img = (ImageView) itemView.findViewById(R.id.img);
                nameTv = (TextView) itemView.findViewById(R.id.name);
                score = (TextView) itemView.findViewById(R.id.score);
                peopleNum = (TextView) itemView.findViewById(R.id.look_num);
            }
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position is read when the tap happens, not fixed at binding time.
                itemClickListener.onItemClick(v, this.getPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, this.getPosition());
            }
            // Returns true even with no listener, so the long press is always consumed.
            return true;
        }
    }
}
