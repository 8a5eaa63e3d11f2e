package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListContentDataModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a course: the reviewer's avatar and name, the time and the text of each review.
 */
public class CourseEvaluteAdapter extends RecyclerView.Adapter<CourseEvaluteAdapter.ViewHolder> {

    private Context mContext;
    private List<EducoursesReviewListContentDataModel> datasList = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder. It is always set first, since a holder is created
        // before it is bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.courseevaluteadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EducoursesReviewListContentDataModel review = datasList.get(position);
        // Glide loads asynchronously into the reused image view; a new load replaces any pending
        // one for a recycled row.
        Glide.with(mContext).load(review.getUserImage()).into(holder.img);
        holder.name.setText(review.getUserName());
        holder.time.setText(review.getCreatetime());
        holder.txtContent.setText(review.getReviewContent());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img;
        TextView name;
        TextView time;
        TextView txtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            txtContent = itemView.findViewById(R.id.txt_content);
        }
    }

    public void notifyDataChange(List<EducoursesReviewListContentDataModel> datas) {
        // The caller's list is held, not copied, and must not be null, since getItemCount reads
        // its size.
        datasList = datas;
        notifyDataSetChanged();
    }
}
