/*
 * Shows invited users in a RecyclerView, one row per user with a Glide-loaded avatar, a name and a
 * labelled link time. Data arrives through setList, which redraws every row. Each ViewHolder is an
 * inner class, so when bound it reads the adapter's context and current list directly.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.InvitedUserListModel;
import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

import java.util.List;

public class AgencyInviteNewListAdapter extends RecyclerView.Adapter<AgencyInviteNewListAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Stays null until setList is called, and then holds the caller's list reference. The fragment
     * appends to that list and calls setList again to show the new rows.
     */
    private List<InvitedUserListModel.ContentBean> mList;

    public AgencyInviteNewListAdapter(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    public AgencyInviteNewListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgencyInviteNewListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_invite_new_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AgencyInviteNewListAdapter.ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before data arrives or after
        // setList(null).
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the whole data set and requests a full redraw; null clears every row.
     */
    public void setList(List<InvitedUserListModel.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.linear_layout_item)
        RelativeLayout mLinearLayoutItem;
        @BindView(R.id.image_view)
        RoundImageView mImageView;
        @BindView(R.id.text_view)
        TextView mTextView;
        @BindView(R.id.text_view_time)
        TextView mTextViewTime;


        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBindView(int position){
            // The position comes from RecyclerView, so it lies between 0 and getItemCount() minus
            // one for the current list.
            InvitedUserListModel.ContentBean model = mList.get(position);

            // 头像
            Glide.with(mContext)
                    .load(model.getUserImg())
                    .into(mImageView);
            // 用户名
            mTextView.setText(model.getUserName());
            // 关联时间
            mTextViewTime.setText("关联时间 " + model.getCreatetime());
        }

    }

}
