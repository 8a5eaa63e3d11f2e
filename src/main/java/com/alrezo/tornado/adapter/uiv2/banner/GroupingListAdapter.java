/*
 * Shows open group-buy orders as banner pages, each with a live countdown to the order's end time.
 * Every bind cancels the countdown already running on that page's time text before starting a new
 * one, so a recycled page never shows two timers. Timers are stored by the time view's hash, and
 * clearCountdown cancels all of them. The texts written into a page during bind later decide what
 * a click on it does.
 */
package com.alrezo.tornado.adapter.uiv2.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupingListAdapter extends BannerAdapter<GroupListBean.Content, GroupingListAdapter.GroupingListHolder> {
    private Context mContext;
    /**
     * Pattern that item end times must match. A string that does not parse makes parse throw, and
     * the catch below handles it.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds one timer per time view, keyed by that TextView's identity hash. This lets a recycled
     * holder find and stop the timer from its previous item.
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>();
    private OnItemClickLisenter mOnItemClickLisenter;

    public GroupingListAdapter(List<GroupListBean.Content> mDatas) {
        super(mDatas);
    }

    @Override
    public GroupingListHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Captured from the first parent at creation and reused by Glide and by the timers' null
        // check.
        mContext = parent.getContext();
        return new GroupingListHolder(
                BannerUtils.getView(parent, R.layout.grouping_item_layout));
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(GroupingListHolder holder, GroupListBean.Content item, int position, int size) {
        Glide.with(mContext).load(item.userImage).apply(new RequestOptions().centerInside().placeholder(R.drawable.nong).error(R.drawable.nong)).into(holder.mImageViewMain);
        Glide.with(mContext).load(FengViewModel.getUserBean().getUserImage()).apply(new RequestOptions().centerInside().placeholder(R.drawable.nong).error(R.drawable.nong)).into(holder.mImageViewMe);
        // Shortfall is the required head count minus the joined count. For example, 5 required and
        // 3 joined shows 2.
        holder.mTextViewNumber.setText("还差" +
                (item.chengTuanRenShu - item.yiTuanRenShu) + "人拼成");
        try {
            Date endDateTime = sDateFormat.parse(item.getEndDatetime());
            Date todayCalendar = Calendar.getInstance().getTime();
            // An end time already in the past shows the ended text at once and starts no timer.
            if (todayCalendar.after(endDateTime)) {
                if (mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()) != null) {
                    mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()).cancel();
                }
                holder.mTextViewGroupTime.setText("拼单已结束");
            } else {
                if (mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()) != null) {
                    mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()).cancel();
                }
                // Runs for the time left until the end and ticks every 100 ms. For example, an end
                // 90 s away gives a 90000 ms timer.
                CountDownTimer countDownTimer = new CountDownTimer(endDateTime.getTime() - Calendar.getInstance().getTimeInMillis(), 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mContext == null) return;
                        holder.mTextViewGroupTime.setText("剩余" + TimeUtil.changeMillisToMilliFormat(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // Writing the ended text here also blocks later clicks, since the click
                        // handler checks for that text.
                        cancel();
                        holder.mTextViewGroupTime.setText("拼单已结束");
                    }
                };
                countDownTimer.start();
                // Replaces the entry for this view, so the map keeps only the newest timer per
                // view.
                mDownTimerSparseArray.put(holder.mTextViewGroupTime.hashCode(), countDownTimer);
            }
        } catch (Exception e) {
            // An end time that does not parse runs no countdown, so the earlier item's timer stops.
            if (mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()) != null) {
                mDownTimerSparseArray.get(holder.mTextViewGroupTime.hashCode()).cancel();
            }
            e.printStackTrace();
        }
        // Hidden first so a recycled page does not keep the avatar from an earlier item. It is
        // shown again only for a logged-in user, when nowType is 1 and the order's userID differs
        // from the current user's.
        holder.mImageViewMe.setVisibility(View.GONE);
        if (FengSettings.isLogin()) {
            if (item.getNowType() == 1) {
                if (item.userID != FengViewModel.getUserBean().getUserID()) {
                    holder.mImageViewMe.setVisibility(View.VISIBLE);
                }
                holder.mTextViewJoinGroupTip.setText("邀友拼");
                holder.mLinearLayoutJoinGroup.setBackgroundResource(R.drawable.btn_orange_left_right_circle);
            } else {
                holder.mTextViewJoinGroupTip.setText("去拼单");
                holder.mLinearLayoutJoinGroup.setBackgroundResource(R.drawable.theme_bg_red_color_left_right_circle);
            }
        }

        holder.mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click branch reads the page's current texts instead of the item. Ended text
                // shows a toast. Otherwise the join-tip text chooses between the share callback
                // and the join callback.
                if (holder.mTextViewGroupTime.getText().toString().contains("拼单已结束")) {
                    ToastUtil.showToast("拼单已结束");
                    return;
                }
                if (mOnItemClickLisenter != null) {
                    if (holder.mTextViewJoinGroupTip.getText().toString().contains("邀友拼")) {
                        mOnItemClickLisenter.onShareItemClick(item);
                    } else {
                        mOnItemClickLisenter.onGroupListItemClick(item);
                    }
                }
            }
        });

    }

    /**
     * Cancels every stored timer but leaves the entries in place. A later bind on the same view
     * cancels the old timer again before storing a new one.
     */
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer countDownTimer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.mOnItemClickLisenter = onItemClickLisenter;
    }

    public interface OnItemClickLisenter {
        void onShareItemClick(GroupListBean.Content content);

        void onGroupListItemClick(GroupListBean.Content content);
    }

    class GroupingListHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewNumber, mTextViewGroupTime, mTextViewJoinGroupTip;
        public LinearLayout mLinearLayoutGroupInfo, mLinearLayoutJoinGroup;
        public ImageView mImageViewMain, mImageViewMe, mImageViewWho;
        public RelativeLayout mRelativeLayout;

        public GroupingListHolder(@NonNull View view) {
            super(view);
            mTextViewNumber = view.findViewById(R.id.text_view_number);
            mTextViewGroupTime = view.findViewById(R.id.text_view_group_time);
            mTextViewJoinGroupTip = view.findViewById(R.id.text_view_join_group_tip);
            mLinearLayoutGroupInfo = view.findViewById(R.id.linear_layout_group_info);
            mLinearLayoutJoinGroup = view.findViewById(R.id.linear_layout_join_group);
            mImageViewMain = view.findViewById(R.id.image_view_main);
            mImageViewMe = view.findViewById(R.id.image_view_me);
            mImageViewWho = view.findViewById(R.id.image_view_who);
            mRelativeLayout = view.findViewById(R.id.relative_layout_container);
        }
    }
}
