/*
 * Lists WuliuContentDataModel entries, each row showing the entry's time and content. The first
 * row is styled apart from the rest, with a red circle tip, a visible new-tip label and red text,
 * while every later row gets the blue tip, a hidden label and the normal word color. The list
 * stays empty until notifyDataChange supplies one, which is kept by reference and redrawn in full.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.wuliu.WuliuContentDataModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class WuliuAdapter extends RecyclerView.Adapter<WuliuAdapter.MyViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns zero before any list is given.
     */
    private List<WuliuContentDataModel> datasList = new ArrayList<>();
    @Override
    public WuliuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wuliuadapter_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WuliuAdapter.MyViewHolder holder, final int position) {

        // Both branches set the tip image, the label's visibility and the text colors, so a
        // recycled row never carries the first row's styling to another position.
        if (position == 0){
            holder.imageTip.setImageResource(R.drawable.red_circle_shape);
            holder.txtNewTip.setVisibility(View.VISIBLE);
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.red));
            holder.txtContent.setTextColor(context.getResources().getColor(R.color.red));
        }else {
            holder.imageTip.setImageResource(R.drawable.blue_circle_shape);
            // INVISIBLE rather than GONE keeps the space the label takes, so the row layout does
            // not shift between the first row and the others.
            holder.txtNewTip.setVisibility(View.INVISIBLE);
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.word_color));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.word_color));
            holder.txtContent.setTextColor(context.getResources().getColor(R.color.word_color));
        }
        // getContext here is called on the model entry, not on the adapter's Android context
        // field.
        holder.txtTime.setText(datasList.get(position).getTime());
        holder.txtContent.setText(datasList.get(position).getContext());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Once a new list arrives, its first entry becomes the highlighted row.
     */
    public void notifyDataChange(List<WuliuContentDataModel> datasList){
        this.datasList = datasList;
        this.notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.view_0)
        View view0;
        @BindView(R.id.image_tip)
        ImageView imageTip;
        @BindView(R.id.txt_new_tip)
        TextView txtNewTip;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.relative)
        RelativeLayout relative;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
