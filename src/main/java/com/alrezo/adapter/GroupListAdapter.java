/*
 * Lists group-buy entries in a RecyclerView, each with an owner name and avatar, a count of
 * members still missing, a countdown to the entry's end time and a join button. Each row's
 * remaining milliseconds live in diffList, indexed by position, and every bind of a row takes one
 * second off its entry. Binding the last row with no tick pending calls startRun, which sleeps a
 * second on a worker thread, counts the tick in notifyNum and posts message 1. The handler then
 * clears isTicking and rebinds the rows, which again reaches the last row and starts the next
 * tick, so the one-second loop keeps going as long as the last row keeps being bound.
 */
package com.alrezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.LoginUtil;
import com.alrezo.view.RoundImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {

    private List<GroupListBean.Content> mDatas = new ArrayList<>();
    /**
     * When false, getItemCount caps the list at two rows.
     */
    private final boolean mShowMore;
    private Context context;
    private GroupItemClickLisenter groupItemClickLisenter;
    private boolean isFirst = true;
    private SimpleDateFormat sDateFormat;
    /**
     * Time of construction, truncated to whole seconds; every countdown is measured from this
     * fixed instant, never from the current clock.
     */
    private String nowTime;
    /**
     * Remaining milliseconds per row, indexed by adapter position. Missing entries up to a
     * position are filled in order when that position is bound.
     */
    private ArrayList<Long> diffList = new ArrayList<>();
    /**
     * Ticks completed so far. It is written on the worker thread and read during binds.
     */
    private int notifyNum;
    /**
     * True from startRun until the handler runs, so that only one tick thread is pending at a
     * time.
     */
    private boolean isTicking;

    public GroupListAdapter(List<GroupListBean.Content> mDatas, boolean mShowMore) {
        this.mDatas = mDatas;
        this.mShowMore = mShowMore;
        // The same pattern is used to parse endDatetime during binds, so end times must be in this
        // form or that row's countdown is skipped.
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        nowTime = sDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * Replaces the list but not diffList. Positions beyond the old list get their countdown entry
     * when they are first bound.
     */
    public void notifyDataChange(List<GroupListBean.Content> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for Glide in onBindView, so a holder must have been created before any row can be
        // bound.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.group_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.onBindView(position);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what){

                case 1:
                    // Cleared before notifying so that the coming bind of the last row is allowed
                    // to start the next tick.
                    isTicking = false;
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };



    @Override
    public int getItemCount() {
        if (mDatas == null){
            return 0;
        } else {
            int count;
            if (mShowMore) {
                count = mDatas.size();
            } else {
                // For example, five entries with mShowMore false give 2 rows; one entry gives 1.
                count = mDatas.size() > 2 ? 2 : mDatas.size();
            }
            return count;
        }
    }

    /**
     * Its fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.group_number)
        TextView mGroupNumber;
        @BindView(R.id.group_time)
        TextView mGroupTime;
        @BindView(R.id.img)
        RoundImageView mImg;
        @BindView(R.id.text_view_join_group_tip)
        TextView mTextViewJoinGroupTip;
        @BindView(R.id.linear_layout_join_group)
        LinearLayout mLinearLayoutJoinGroup;
        @BindView(R.id.linear_layout_group_info)
        LinearLayout mLinearLayoutGroupInfo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBindView(final int position) {
            // When logged out, the label and backgrounds are left as the layout, or a recycled
            // holder's earlier bind, set them.
            if (LoginUtil.isLogin) {
                // nowType 1 gets the orange invite label and any other value gets the green join
                // label. The click handler below tells the two apart by this label text.
                if (mDatas.get(position).getNowType() == 1) {
                    mTextViewJoinGroupTip.setText("邀友拼团");
                    mLinearLayoutJoinGroup.setBackgroundResource(R.drawable.btn_orange_right_circle);
                    mLinearLayoutGroupInfo.setBackgroundResource(R.drawable.btn_orange_circle_0);
                } else {
                    mTextViewJoinGroupTip.setText("立即参团");
                    mLinearLayoutJoinGroup.setBackgroundResource(R.drawable.btn_green_right_circle);
                    mLinearLayoutGroupInfo.setBackgroundResource(R.drawable.btn_green_circle_0);
                }
            }
            mName.setText(mDatas.get(position).userName);
            // Members still needed are the target count chengTuanRenShu minus the joined count
            // yiTuanRenShu.
            mGroupNumber.setText("还差" + (mDatas.get(position).chengTuanRenShu - mDatas.get(position).yiTuanRenShu) + "人参团");
            Glide.with(context).load(mDatas.get(position).userImage).into(mImg);
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {

                // Fills every missing entry from the current end of diffList up to this position,
                // in order, so binding position 3 on an empty list creates entries 0 to 3.
                // Subtracting notifyNum seconds makes an entry created after some ticks line up
                // with entries that have been counted down since the start.
                while (diffList.size() <= position) {
                    Date d1 = df.parse(mDatas.get(diffList.size()).endDatetime);
                    Date d2 = df.parse(nowTime);
                    diffList.add(d1.getTime() - d2.getTime() - notifyNum * 1000L);
                }
                // Only entries of at least one second are reduced. An entry under a second, or a
                // negative one for an end time already past, is left as it is.
                if (diffList.get(position) >= 1000) {
                    diffList.set(position, (diffList.get(position) - 1000));
                }
                // Under one second left, the time is hidden and joining is disabled. Otherwise the
                // time is shown and joining is enabled.
                if (diffList.get(position) < 1000) {
                    mGroupTime.setVisibility(View.GONE);
                    mLinearLayoutJoinGroup.setEnabled(false);
                } else {
                    mGroupTime.setVisibility(View.VISIBLE);
                    mLinearLayoutJoinGroup.setEnabled(true);
                }

                // Splits the remaining milliseconds into whole days, hours, minutes and seconds by
                // successive remainders. For example, 90061000 ms gives 1 day, 1 hour, 1 minute
                // and 1 second.
                long days = diffList.get(position) / (1000 * 60 * 60 * 24);
                long hours = (diffList.get(position) - (days * (1000 * 60 * 60 * 24))) / (1000 * 60 * 60);
                long minutes = ((diffList.get(position)
                        - (days * (1000 * 60 * 60 * 24))
                        - (hours * (1000 * 60 * 60))
                ) / (1000 * 60));
                long second = ((diffList.get(position)
                        - (days * (1000 * 60 * 60 * 24))
                        - (hours * (1000 * 60 * 60))
                        - (minutes * (1000 * 60))
                ) / (1000));
                // The day part appears only when at least one day is left. The fields are not
                // zero-padded, so 9000 ms shows as 仅剩0:0:9结束.
                if (days > 0){
                    mGroupTime.setText( "仅剩" + days + "天" + hours + ":" + minutes + ":" + second + "结束");
                } else {
                    mGroupTime.setText( "仅剩" + hours + ":" + minutes + ":" + second + "结束");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position is captured at bind time. A click does nothing until a listener is set,
            // and the label text picks which callback fires.
            mLinearLayoutJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groupItemClickLisenter != null){
                        if (mTextViewJoinGroupTip.getText().toString().contains("邀友拼团")){
                            groupItemClickLisenter.onJoinItemClick(position);
                        } else {
                            groupItemClickLisenter.onGroupListItemClick(position);
                        }
                    }
                }
            });
            // Only the bind of the last row can start a tick.
            if (position == getItemCount() -1 && !isTicking){
                startRun();
            }
        }
    }

    private void startRun(){
        // Set on the calling thread before the worker starts, so any further binds in the same
        // pass do not start a second thread.
        isTicking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only printed, and the tick still counts.
                    e.printStackTrace();
                }
                notifyNum++;
                if (mDatas.size() > 0){
                    // Copies the tick count onto the first entry when the list is not empty.
                    mDatas.get(0).notifyNum = notifyNum;
                }
                isFirst = false;
                // The worker only posts the message. The adapter is notified on the handler's
                // thread.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    public void setGroupItemClickLisenter(GroupItemClickLisenter groupItemClickLisenter){
        this.groupItemClickLisenter = groupItemClickLisenter;
    }

    public interface GroupItemClickLisenter{
        /**
         * 参团点击事件
         * @param position
         */
        void onGroupListItemClick(int position);

        /**
         * 拼团点击事件
         * @param position
         */
        void onJoinItemClick(int position);
    }
}
