/*
 * Shows ChoiceMenuBean entries in a RecyclerView. Each row has an icon applied as a background
 * resource and a name, and a tap on the whole row is passed to a ClickLisenter by position. The
 * list comes from the constructor, or stays empty with the no-argument constructor. The class has
 * no method to replace it afterwards.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMenuLiveAdapter extends RecyclerView.Adapter<ChoiceMenuLiveAdapter.MyViewHodel> {

    /**
     * Replaced by the constructor argument when one is given. That list is used directly, so
     * whoever changes it must call a notify method on this adapter.
     */
    private List<ChoiceMenuBean> datasList = new ArrayList<>();
    private Context context;
    private ClickLisenter clickLisenter;

    public interface ClickLisenter {
        void clickItem(int position);
    }

    public ChoiceMenuLiveAdapter(List<ChoiceMenuBean> datas) {
        this.datasList = datas;
    }

    public ChoiceMenuLiveAdapter() {
    }

    @Override
    public MyViewHodel onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_choice_live_menu, parent, false);
        MyViewHodel vh = new MyViewHodel(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHodel holder, final int position) {
        // Here ids is a drawable resource id set as the background. ChoiceMenuAdapter instead
        // hands its ids to Glide.
        holder.ids.setBackgroundResource(datasList.get(position).ids);
        holder.name.setText(datasList.get(position).name);
        // The row listener is reset on every bind. setClickLisenter must run before the first tap,
        // since clickItem is called without a null check.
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
        private LinearLayout llayoutItem;
        private ImageView ids;
        private TextView name;

        public MyViewHodel(View rowView) {
            super(rowView);
            llayoutItem = (LinearLayout) rowView.findViewById(R.id.llayout_item);
            ids = (ImageView) rowView.findViewById(R.id.img);
            name = (TextView) rowView.findViewById(R.id.name);
        }
    }

    /**
     * Returns the listener it just stored, so the result can be reused by the caller.
     */
    public ClickLisenter setClickLisenter(ClickLisenter listener) {
        this.clickLisenter = listener;
        return clickLisenter;
    }

}
