/*
 * Shows DingchuangDetailContentModel items as cards with a name and a Glide-loaded image, on the
 * refreshview library's BaseRecyclerAdapter. Callers fill the list through setData, which either
 * replaces or appends, and clear empties it; each change redraws the whole list. A tap on a card
 * passes its position to the ClickListner given to setClickListner, which needs to be set before
 * cards are tapped.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;

import java.util.ArrayList;
import java.util.List;

public class ManagerWindowAdapter extends BaseRecyclerAdapter<ManagerWindowAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list, so the count is 0 and appending works before any data has arrived.
     */
    private List<DingchuangDetailContentModel> datasList = new ArrayList<>();
    private ClickListner clickListner;

    public ManagerWindowAdapter(Context context){
        mContext = context;
    }

    /**
     * The base adapter calls this for views that are not data items; it builds the same holder
     * type, so the three lookups run on whatever view it is given.
     */
    @Override
    public ManagerWindowAdapter.MyViewHolder getViewHolder(View view) {
        return new ManagerWindowAdapter.MyViewHolder(view);
    }

    @Override
    public ManagerWindowAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int position, boolean isItem) {
        // Inflated with a null parent, so the layout params on the item layout's root are not
        // resolved against the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manager_window,null);
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ManagerWindowAdapter.MyViewHolder holder, final int position, boolean isItem) {
        DingchuangDetailContentModel bean = datasList.get(position);
        holder.name.setText(bean.getDingChuangName());
        Glide.with(mContext).load(bean.getDingChuangImg()).into(holder.img);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound.
                clickListner.clickItem(position);
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView img;
        private CardView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            img = itemView.findViewById(R.id.img);
            item = itemView.findViewById(R.id.item);
        }
    }

    public void setData(List<DingchuangDetailContentModel> list, int state){
        // A state of 1 adopts the given list in place of the current one; any other state appends
        // to it. For example, 10 items followed by setData(next 10, 2) gives 20.
        if(state == 1){
            datasList = list;
        }else {
            datasList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public interface ClickListner{
        void clickItem(int postion);
    }

    public void setClickListner(ClickListner listner){
        clickListner = listner;
    }

    public void clear(){
        datasList.clear();
        notifyDataSetChanged();
    }
}
