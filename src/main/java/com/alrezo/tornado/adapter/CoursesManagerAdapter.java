package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.coursesmanager.CoursesManagerContentModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The course cards of CoursesManagerActivity: each bought course shows its picture and name, and a
 * tap hands the card's position to the click listener.
 */
public class CoursesManagerAdapter extends RecyclerView.Adapter<CoursesManagerAdapter.ViewHolder> {

    /**
     * Receives the tapped card's position in this adapter's list.
     */
    public interface ClickLisenter {
        void clickItem(int Position);
    }

    private final List<CoursesManagerContentModel> datasList = new ArrayList<>();
    private ClickLisenter clickLisenter;

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * The rows are copied into this adapter's own list, so later changes to the caller's list do
     * not show. A null list throws here.
     */
    public void notifuDadaChange(List<CoursesManagerContentModel> datas) {
        datasList.clear();
        datasList.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_courses_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CoursesManagerContentModel course = datasList.get(position);
        Glide.with(holder.itemView).load(course.getCourseImg()).into(holder.mImageView);
        holder.mTextViewName.setText(course.getCourseName());
        // The list only changes through notifuDadaChange, which rebinds every row, so the captured
        // position stays current.
        holder.itemView.setOnClickListener(v -> {
            if (clickLisenter != null) clickLisenter.clickItem(position);
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImageView;
        final TextView mTextViewName;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextViewName = itemView.findViewById(R.id.text_view_name);
        }
    }
}
