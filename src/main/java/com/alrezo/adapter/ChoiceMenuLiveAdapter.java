/*
 * RecyclerView version of the choice menu. Each row shows a ChoiceMenuBean's icon and name, and a
 * tap anywhere on the row reports its position to ClickLisenter.clickItem. Items come from the
 * constructor, or an empty list by default, and no method here replaces them later.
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

import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMenuLiveAdapter extends RecyclerView.Adapter<ChoiceMenuLiveAdapter.MyViewHodel> {
    private List<ChoiceMenuBean> datasList = new ArrayList<>();
    private Context context;

    public ChoiceMenuLiveAdapter() {
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public ChoiceMenuLiveAdapter(List<ChoiceMenuBean> bean) {
        datasList = bean;
    }

    @Override
    public MyViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View convertView = LayoutInflater.from(context).inflate(R.layout.adapter_choice_live_menu, parent, false);
        return new MyViewHodel(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHodel holder, final int position) {
        holder.ids.setBackgroundResource(datasList.get(position).ids);
        holder.name.setText(datasList.get(position).name);
        // The listener is read when the row is tapped, so setClickLisenter must have been called
        // with a non-null listener by then.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHodel extends RecyclerView.ViewHolder {
        private ImageView ids;
        private TextView name;
        private LinearLayout llayoutItem;

        public MyViewHodel(View itemView) {
            super(itemView);
            llayoutItem = (LinearLayout) itemView.findViewById(R.id.llayout_item);
            ids = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void clickItem(int position);
    }

    /**
     * Returns the listener it just stored, so a caller can keep a reference in the same
     * expression.
     */
    public ClickLisenter setClickLisenter(ClickLisenter c) {
        clickLisenter = c;
        return clickLisenter;
    }
}
