/*
 * Shows group members in a RecyclerView, each row with a circular avatar, a nickname, and friend
 * and mute icons shown only when the member has that flag. The list starts empty and is replaced
 * wholesale by notifyDatasChange. A tap anywhere on a row reports its position through
 * ClickLisenter. The listener is set separately by setClickLisenter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.GlideCircleTransform;
import com.alrezo.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersFragmentAdapter extends RecyclerView.Adapter<GroupMembersFragmentAdapter.MyViewHolder> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 until data arrives.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindViewHolder, so binding depends on a holder having been created
        // first.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.groupmembersfragmentadapter_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(v);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Both icons are set in both directions because holders are recycled and may still show
        // the previous member's icons.
        if (datasList.get(position).isFriend()){
            holder.iviewIsFriend.setVisibility(View.VISIBLE);
        } else {
            holder.iviewIsFriend.setVisibility(View.GONE);
        }
        if (datasList.get(position).isMute()){
            holder.iviewIsMute.setVisibility(View.VISIBLE);
        } else {
            holder.iviewIsMute.setVisibility(View.GONE);
        }
        holder.txtNickname.setText(datasList.get(position).getUserName());
        // The image is cropped to a circle through GlideCircleTransform before it reaches the
        // view.
        Glide.with(context).load(datasList.get(position).getUserImage())
                .apply(new RequestOptions().transform(new GlideCircleTransform())).into(holder.iviewAvatar);
        holder.rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * 更新数据
     * @param datasList
     */
    public void notifyDatasChange(List<ChatUserDataContentModel> datasList){
        // The caller's list object itself becomes the backing list, so later changes the caller
        // makes to it show up on the next rebind.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iview_avatar)
        RoundImageView iviewAvatar;
        @BindView(R.id.txt_nickname)
        TextView txtNickname;
        @BindView(R.id.iview_is_friend)
        ImageView iviewIsFriend;
        @BindView(R.id.iview_is_mute)
        ImageView iviewIsMute;
        @BindView(R.id.rlayout_item)
        RelativeLayout rlayoutItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickLisenter(ClickLisenter clickLisenter){
        this.clickLisenter = clickLisenter;
    }

    public interface ClickLisenter{
        /**
         * 点击item
         * @param position
         */
        void clickItem(int position);
    }
}
