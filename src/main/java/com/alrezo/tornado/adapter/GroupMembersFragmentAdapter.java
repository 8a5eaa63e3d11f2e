/*
 * Shows a group's members in a RecyclerView; each row has friend and mute badges, a display name
 * and an avatar. Binding fills the name at once from the member's name card or user id. It then
 * requests the user's profile asynchronously and, if the row still shows the same user, replaces
 * the name with the nickname and loads a circular avatar. The whole list is swapped through
 * notifyDatasChange, and row taps go by position to the listener set with setClickLisenter.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.utils.GlideCircleTransform;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.RoundImageView;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//用户列表适配器
public class GroupMembersFragmentAdapter extends RecyclerView.Adapter<GroupMembersFragmentAdapter.MyViewHolder>{
    private static final String TAG="GroupMembersFragmentAdapter";
    /**
     * The list starts empty, so getItemCount returns 0 before data arrives. notifyDatasChange
     * later stores the caller's list reference without copying it.
     */
    private List<TIMGroupMemberInfo> datasList=new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder and used later by Glide inside the profile
     * callback.
     */
    private Context context;
    private ClickLisenter clickLisenter;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context=viewGroup.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.groupmembersfragmentadapter_item,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        //判断是否是朋友
        boolean isFriend = FriendshipInfo.getInstance().isFriend(datasList.get(position).getUser());
        if (isFriend) {
            holder.iviewIsFriend.setVisibility(View.VISIBLE);
        } else {
            holder.iviewIsFriend.setVisibility(View.GONE);
        }
        //判断是否是被禁言
        if (datasList.get(position).getSilenceSeconds()>0){
            holder.iviewIsMute.setVisibility(View.VISIBLE);
        }else {
            holder.iviewIsMute.setVisibility(View.GONE);
        }

        // The name card is shown while the profile loads, and an empty card falls back to the user
        // id.
        if (TextUtils.isEmpty(datasList.get(position).getNameCard())){
            holder.txtNickname.setText(datasList.get(position).getUser());
        }else {
            holder.txtNickname.setText(datasList.get(position).getNameCard());
        }

        final String user = datasList.get(position).getUser();
        // The tag records which user the holder shows now, so the async callback below can tell
        // whether the row was rebound.
        holder.itemView.setTag(user);
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(user), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                LLog.d(TAG, "getUsersProfile onError code: "+code+" desc: "+desc);
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // The callback can arrive after the holder has been rebound to another row, so the
                // result is dropped when the holder no longer shows this member.
                if (!user.equals(holder.itemView.getTag())) {
                    return;
                }
                try {
                    // An empty profile list leaves the name-card text in place.
                    if (timUserProfiles.size()==0){
                        return;
                    }
                    TIMUserProfile userProfile=timUserProfiles.get(0);
                    //显示昵称
                    if (TextUtils.isEmpty(userProfile.getNickName())){
                        holder.txtNickname.setText(user);
                    }else {
                        holder.txtNickname.setText(userProfile.getNickName());
                    }
                    //头像
                    Glide.with(context)
                            .load(userProfile.getFaceUrl())
                            .apply(new RequestOptions().transform(new GlideCircleTransform()).placeholder(R.drawable.head_other))
                            .into(holder.iviewAvatar);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        //item点击
        holder.rlayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, and a listener must have been set
                // before any row is tapped.
                clickLisenter.clickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datasList.size();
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
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Replaces the list and redraws every row.
     */
    public void notifyDatasChange(List<TIMGroupMemberInfo> datas){
        this.datasList=datas;
        notifyDataSetChanged();
    }

    //点击item回调
    public interface ClickLisenter{
        void clickItem(int position);
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }
}
