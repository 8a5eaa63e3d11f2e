/*
 * Shows the steps of a waybill as a timeline. The row at position 0 is drawn in red, with a status
 * icon and a tip label, and the later rows are drawn in gray. Each row has three connector views,
 * and they are switched so the line segments fit the row's place: first, middle, last or the only
 * row. notifyDataChange replaces the list and redraws every row.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.WaybillInformationListModel;

import java.util.ArrayList;
import java.util.List;

public class WuliuAdapter extends RecyclerView.Adapter<WuliuAdapter.MyViewHolder> {

    private List<WaybillInformationListModel.ContentBean.ExpressDeliveryInfoItemListBean> datasList = new ArrayList<>();
    private Context context;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.wuliuadapter_item, parent, false);
        // 实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(WuliuAdapter.MyViewHolder holder, final int position) {


        // Status icon for the first row. Text containing 派件 is checked before 签收, so a status
        // holding both gets the attention icon. A status with neither gets the red circle.
        if (position == 0) {
            if (datasList.get(position).getStatus().contains("派件")){
                holder.imageTip.setImageResource(R.drawable.attention);
            }else if (datasList.get(position).getStatus().contains("签收")){
                holder.imageTip.setImageResource(R.drawable.complted_red);
            }else {
                holder.imageTip.setImageResource(R.drawable.red_circle_shape);
            }
            holder.txtNewTip.setVisibility(View.VISIBLE);
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.red));
            holder.txtContent.setTextColor(context.getResources().getColor(R.color.red));
            holder.mTextViewState.setTextColor(context.getResources().getColor(R.color.red));
            holder.view0.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.GONE);

        } else {
            // Each non-first row resets its icon, colors, tip and connectors, because holders are
            // reused for different positions and would otherwise keep the red first-row look.
            holder.imageTip.setImageResource(R.drawable.gray_circle_shape);
            holder.txtNewTip.setVisibility(View.INVISIBLE);
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.gray));
            holder.txtContent.setTextColor(context.getResources().getColor(R.color.gray));
            holder.mTextViewState.setTextColor(context.getResources().getColor(R.color.gray));
            holder.view0.setVisibility(View.VISIBLE);
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
        }

        // The last-row and single-row checks run after the first-row choice and override it. With
        // three rows, row 0 shows view1, row 1 shows view0 and row 2 shows view2. With one row,
        // row 0 passes all three checks, and the last check hides every connector.
        if (position == datasList.size() - 1) {
            holder.view0.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        if (datasList.size()==1){
            holder.view0.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
        }

        // Text is set after the styling, so time, content and status always come from the row now
        // being bound.
        holder.txtTime.setText(datasList.get(position).getFtime());
        holder.txtContent.setText(datasList.get(position).getContext());
        holder.mTextViewState.setText(datasList.get(position).getStatus());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNewTip, txtTime, txtContent, mTextViewState;
        private ImageView imageTip;
        private RelativeLayout relative;

        private View view0, view1, view2;

        public MyViewHolder(View itemView) {//view就相当于item布局
            super(itemView);

            txtNewTip = itemView.findViewById(R.id.txt_new_tip);
            view0 = itemView.findViewById(R.id.view_0);
            view1 = itemView.findViewById(R.id.view_1);
            view2 = itemView.findViewById(R.id.view_2);

            imageTip = itemView.findViewById(R.id.image_tip);
            txtTime = itemView.findViewById(R.id.txt_time);
            mTextViewState = itemView.findViewById(R.id.text_view_state);
            txtContent = itemView.findViewById(R.id.txt_content);
            relative = itemView.findViewById(R.id.relative);
        }
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to it show up
     * at the next refresh.
     */
    public void notifyDataChange(List<WaybillInformationListModel.ContentBean.ExpressDeliveryInfoItemListBean> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
    }

}
