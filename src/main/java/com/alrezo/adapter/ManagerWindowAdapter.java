/*
 * Shows a paged list of entries, each with a name and an image. setData replaces the data on page
 * 1 and appends it for any other page, then redraws. Each bind sets a click handler on the row's
 * card, which passes the bind-time position to the ClickListner. getViewHolder and
 * onCreateViewHolder both build holders that look up their views by id.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.alrezo.model.bean.dingchuanglist.DingchuangListContentModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerWindowAdapter extends BaseRecyclerAdapter<ManagerWindowAdapter.MyViewHolder> {
    private List<DingchuangListContentModel> datasList = new ArrayList<>();
    private Context mContext;
    private ClickListner clickListner;

    public ManagerWindowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        // The layout is inflated without a parent, so the root's layout_ attributes in the XML are
        // not turned into layout params here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manager_window, null);
        MyViewHolder pirw = new MyViewHolder(view);
        return pirw;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final DingchuangListContentModel model = datasList.get(position);
        holder.name.setText(model.getDingChuangName());
        Glide.with(mContext).load(model.getDingChuangImg()).into(holder.img);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setClickListner must be called before any row is tapped, because the listener is
                // invoked without a check.
                clickListner.clickItem(position);
            }
        });

    }

    public void clear() {
        datasList.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getAdapterItemCount() {
        return datasList.size();
    }

    /**
     * The list given for page 1 becomes the backing list itself, and later pages are added into
     * that object. A page number other than 1 always appends.
     */
    public void setData(List<DingchuangListContentModel> list, int pageNum) {
        if (pageNum == 1) {
            datasList = list;
        } else {
            datasList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        private TextView name;
        private ImageView img;
        private CardView item;

        public MyViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            img = (ImageView) itemView.findViewById(R.id.img);
            item = itemView.findViewById(R.id.item);
        }
    }

    public interface ClickListner {
        void clickItem(int position);

    }

    public void setClickListner(ClickListner clickListner) {
        this.clickListner = clickListner;
    }
}
