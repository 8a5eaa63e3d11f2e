/*
 * Shows news items in a RecyclerView. Each row gets a creation time, title, description, like and
 * view counts, and an image loaded with Glide. notifyDataChange replaces the whole list. Taps and
 * long presses on a row are reported by position to a ClickListener, which must be set before the
 * user touches a row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.MyNewsDetailModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class ConsultationManagerAdapter extends RecyclerView.Adapter<ConsultationManagerAdapter.MyViewHolder> {


    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in every bind.
     */
    private Context context;
    /**
     * Empty until notifyDataChange is called, so the list starts with no rows.
     */
    private List<MyNewsDetailModel.ContentBean.DataBean> datasList = new ArrayList<>();
    private ClickListener clickListener;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_consultation_manager, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Listeners are set again on each bind, so a reused holder reports its current position
        // rather than the one it was first bound to.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickItem(position);
            }
        });
        holder.llayoutItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                clickListener.longClickItem(position);
                // Returning true consumes the long press, so the normal click handling
                // does not run afterwards.
                return true;
            }
        });

        holder.txtTime.setText(datasList.get(position).getCreatetime());
        holder.txtTitle.setText(datasList.get(position).getTitle());

        holder.txtSubtitle.setText(datasList.get(position).getDescription());

        // Each count is appended to an empty string so setText receives text, not an int that
        // would be taken as a resource id.
        holder.txtLikeNumber.setText(datasList.get(position).getFavourNum() + "");
        holder.txtViewNumber.setText(datasList.get(position).getViewNum() + "");
        Glide.with(context).load(datasList.get(position).getNewsImg()).into(holder.iviewPic);

    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the given list reference itself and redraws every row. It sends no per-item change
     * notice.
     */
    public void notifyDataChange(List<MyNewsDetailModel.ContentBean.DataBean> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_pic)
        ImageView iviewPic;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_view_number)
        TextView txtViewNumber;
        @BindView(R.id.txt_like_number)
        TextView txtLikeNumber;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.llayout_item)
        LinearLayout llayoutItem;
        @BindView(R.id.txt_subtitle)
        TextView txtSubtitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the adapter position captured at bind time.
     */
    public interface ClickListener {
        void clickItem(int position);

        void longClickItem(int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
