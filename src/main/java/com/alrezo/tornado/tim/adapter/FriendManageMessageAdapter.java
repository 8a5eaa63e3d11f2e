/*
 * Fills list rows with FriendFuture entries, one row per pending or decided friendship. Rows are
 * reused: a new row is inflated once and its child views are cached in a ViewHolder stored as the
 * row's tag. The status label's text depends on the entry's type. Only incoming requests get a
 * click action. That action calls the friendship presenter. On success it changes the entry's type
 * in place and asks the list to redraw, so the same row then shows the accepted label.
 */
package com.alrezo.tornado.tim.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.FriendFuture;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFutureFriendType;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.ui.CircleImageView;

import java.util.List;

/**
 * 好友管理
 *
 */
public class FriendManageMessageAdapter extends ArrayAdapter<FriendFuture> {

    private final static String TAG = FriendManageMessageAdapter.class.getSimpleName();

    /**
     * Caches the four child views of one inflated row, so a recycled row skips the findViewById
     * lookups.
     */
    public class ViewHolder {

        ImageView avatar;

        TextView name;

        TextView des;

        TextView status;

    }

    /**
     * Layout id of each new row. The same id is also handed to ArrayAdapter.
     */
    private int resourceId;

    /**
     * @param resource 资源ID
     * @param objects  要对应到表格项中的数据
     */
    public FriendManageMessageAdapter(Context context, int resource, List<FriendFuture> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        FriendManageMessageAdapter.ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries the holder that was attached with setTag when it was
            // first inflated.
            holder = (FriendManageMessageAdapter.ViewHolder) convertView.getTag();
        } else {
            // Inflating with a null parent means the layout params on the root view in the XML are
            // not applied.
            convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
            holder = new FriendManageMessageAdapter.ViewHolder();
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.des = convertView.findViewById(R.id.description);
            holder.status = convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        }
        final Resources res = getContext().getResources();
        final FriendFuture data = getItem(position);
        Glide.with(parent.getContext()).load(TextUtils.isEmpty(data.getFaceUrl())?R.drawable.head_other:data.getFaceUrl()).into(holder.avatar);
        holder.name.setText(data.getName());
        holder.des.setText(data.getMessage());
        // Color and click listener are reset on every bind because rows are recycled. Without
        // this, an accept listener from an incoming-request row could fire on a row now showing
        // another entry.
        holder.status.setTextColor(res.getColor(R.color.text_gray1));
        holder.status.setOnClickListener(null);

        // Decided entries show the accepted text. Incoming requests show a clickable agree button.
        // Outgoing requests show a waiting text.
        switch (data.getType()) {
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                holder.status.setText(res.getString(R.string.newfri_accept));
                break;
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                holder.status.setText(res.getString(R.string.newfri_agree));
                holder.status.setBackgroundResource(R.drawable.select_green);
                holder.status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepts the request from the user identified by this entry. The result
                        // arrives through the callback, not as a return value.
                        FriendshipManagerPresenter.acceptFriendRequest(data.getIdentify(), new TIMValueCallBack<TIMFriendResult>() {
                            @Override
                            public void onError(int i, String s) {
                                LLog.e(TAG, "FriendshipManagerPresenter.acceptFriendRequest.onError: code: " + i + " string: " + s);
                                ToastUtil.showToastError(s);
                            }

                            @Override
                            public void onSuccess(TIMFriendResult timFriendResult) {
                                // Changes the shared item in place, so the redraw shows the
                                // accepted label without reloading the list.
                                data.setType(TIMFutureFriendType.TIM_FUTURE_FRIEND_DECIDE_TYPE);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });

                break;
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                holder.status.setText(res.getString(R.string.newfri_wait));
                break;
        }
        return convertView;
    }

}
