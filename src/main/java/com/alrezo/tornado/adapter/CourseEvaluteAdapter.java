package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListContentDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a course (EduPingjiafragment): who wrote each one, what it says and when.
 */
public class CourseEvaluteAdapter extends RecyclerView.Adapter<CourseEvaluteAdapter.ViewHolder> {
    private List<EducoursesReviewListContentDataModel> list = new ArrayList<>();

    /**
     * Keeps the caller's list itself, as the fragment appends pages to it, and redraws every row.
     */
    public void notifyDataChange(List<EducoursesReviewListContentDataModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_course_evalute, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EducoursesReviewListContentDataModel review = list.get(position);
        holder.name.setText(review.getUserName());
        holder.content.setText(review.getReviewContent());
        holder.time.setText(review.getCreatetime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_user_name);
            content = itemView.findViewById(R.id.txt_review_content);
            time = itemView.findViewById(R.id.txt_review_time);
        }
    }
}
