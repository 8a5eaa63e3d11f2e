package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of an agency group: avatar and name in one row each.
 */
public class AgencyGroupUserListAdapter extends RecyclerView.Adapter<AgencyGroupUserListAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * The adapter keeps its own list. Later changes to the list passed to setList are not shown
     * until setList is called again.
     */
    private final List<GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean> mList = new ArrayList<>();

    public AgencyGroupUserListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean> list) {
        mList.clear();
        // A null list empties the adapter.
        if (list != null) {
            mList.addAll(list);
        }
        // Every row is redrawn; there is no per-item diff.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp, turned into pixels here and truncated. At density 2.75 the
        // padding is 27 px and the avatar is 110 px.
        float density = mContext.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(mContext);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * density);
        row.setPadding(pad, pad, pad, pad);
        RoundImageView avatar = new RoundImageView(mContext);
        int size = (int) (40 * density);
        avatar.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        row.addView(avatar);
        TextView name = new TextView(mContext);
        // Sp units, so the name follows the user's font size setting.
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A start margin keeps the gap between avatar and name in right-to-left layouts.
        nameParams.setMarginStart(pad);
        name.setLayoutParams(nameParams);
        row.addView(name);
        return new ViewHolder(row, avatar, name);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean bean = mList.get(position);
        // Glide drops an earlier load into the same ImageView, so a recycled row does not show the
        // previous member's avatar.
        Glide.with(mContext).load(bean.getUserImg()).into(holder.avatar);
        holder.name.setText(bean.getUserName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundImageView avatar;
        final TextView name;

        /**
         * The holder keeps the views directly, so onBindViewHolder needs no lookups.
         */
        ViewHolder(LinearLayout row, RoundImageView avatar, TextView name) {
            super(row);
            this.avatar = avatar;
            this.name = name;
        }
    }
}
