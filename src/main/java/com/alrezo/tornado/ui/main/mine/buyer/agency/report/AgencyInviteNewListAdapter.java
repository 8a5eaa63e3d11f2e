/*
 * Feeds invited users into a RecyclerView. The owner hands a list to setList, which redraws every
 * row, and each row's holder reads its entry by position to show an avatar loaded with Glide, the
 * user name and a labelled link time. The list is held by reference and may be null, in which case
 * no rows are shown.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.InvitedUserListModel;
import com.alrezo.tornado.view.RoundImageView;

import java.util.List;

public class AgencyInviteNewListAdapter extends RecyclerView.Adapter<AgencyInviteNewListAdapter.ViewHolder> {
    /**
     * Null until setList is called. The fragment passes its own list and later appends to it, so
     * rows reflect those additions only after the next setList.
     */
    private List<InvitedUserListModel.ContentBean> mList;
    private Context mContext;


    public AgencyInviteNewListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_agency_invite_new_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView mImageView;
        TextView mTextView;
        TextView mTextViewTime;
        RelativeLayout mLinearLayoutItem;

        ViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.image_view);
            mTextView = itemView.findViewById(R.id.text_view);
            mTextViewTime = itemView.findViewById(R.id.text_view_time);
            mLinearLayoutItem = itemView.findViewById(R.id.linear_layout_item);
        }

        public void onBindView(int position) {
            // Reads the current list at bind time, so the position must be valid for the list last
            // passed to setList.
            final InvitedUserListModel.ContentBean contentBean = mList.get(position);
            //加载图片
            Glide.with(mContext).load(contentBean.getUserImg()).into(mImageView);

            mTextView.setText(contentBean.getUserName());
            mTextViewTime.setText("关联时间 " + contentBean.getCreatetime());
        }

    }

    public void setList(List<InvitedUserListModel.ContentBean> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
