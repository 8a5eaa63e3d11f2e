/*
 * Shows at most five group-buy entries, each with avatar, name, the number of members still needed
 * and a countdown to the entry's end time. The countdown for each position is kept in diffList: it
 * is computed on the first bind from endDatetime minus nowTime, and then lowered by one second on
 * every bind. Binding the last shown row calls startRun. startRun waits one second on a background
 * thread and then posts message 1 to the handler. The handler calls notifyDataSetChanged, which
 * rebinds the shown rows, ticks every countdown and schedules the next tick. This repeats once per
 * second. The join button's current text decides which ClickListener method a tap calls.
 */
package com.alrezo.tornado.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.utils.FengSettings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InTheGroupAdapter extends RecyclerView.Adapter<InTheGroupAdapter.ViewHolder> {

    private Context mContext;
    private List<GroupListBean.Content> datasList = new ArrayList<>();
    /**
     * The same pattern is used to parse in onBindView, so nowTime keeps whole seconds and the
     * parsed start time drops any milliseconds.
     */
    private SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Captured when the adapter is built and again by setDate; every countdown is measured from
     * this instant, not from bind time.
     */
    private String nowTime = sDateFormat.format(Calendar.getInstance().getTime());
    private ClickListener mClickListener;
    /**
     * Count of ticks run so far; each tick copies it onto the first entry.
     */
    private int notifyNum;
    /**
     * Remaining milliseconds per position, appended when a position without one is bound, so index
     * i only matches position i if positions bind in order from 0.
     */
    private ArrayList<Long> diffList = new ArrayList<>();
    /**
     * Whether a tick is pending.
     */
    private boolean isRunning;
    /**
     * Holds the caller's list object itself, so later changes to that list show up on the next
     * rebind.
     */
    public InTheGroupAdapter(List<GroupListBean.Content> list) {
        datasList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Taken from the parent, so Glide in onBindView has a context once any holder exists.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.inthegroupadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // With six or more entries only the first five are shown, and the fifth row (position 4)
        // is the one that starts each tick.
        if(datasList.size() <= 5){
            return datasList.size();
        }
        return 5;
    }


    /**
     * Replaces the list and restarts the countdowns from the new entries' end times.
     */
    public void setDate(List<GroupListBean.Content> list) {
        datasList = list;
        // Without clearing, the new entries would reuse countdowns computed for the old ones,
        // because a diff is only computed when diffList is shorter than the position.
        diffList.clear();
        nowTime = sDateFormat.format(Calendar.getInstance().getTime());
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIviewAvatar;
        TextView mTxtUsername,mTxtJoinGroup,mGroupNumber,mGroupTime;
        LinearLayout mLinearLayoutGroupInfo;

        ViewHolder(View itemView) {
            super(itemView);
            mIviewAvatar = itemView.findViewById(R.id.iview_avatar);
            mTxtJoinGroup = itemView.findViewById(R.id.txt_join_group);
            mGroupNumber = itemView.findViewById(R.id.group_number);
            mTxtUsername = itemView.findViewById(R.id.txt_username);
            mGroupTime = itemView.findViewById(R.id.group_time);
            mLinearLayoutGroupInfo = itemView.findViewById(R.id.linear_layout_group_info);
        }

        @SuppressLint("SetTextI18n")
        void onBindView(final int position) {
            GroupListBean.Content content = datasList.get(position);
            // When logged out, the button keeps its text from the layout or from the row this
            // holder showed last.
            if (FengSettings.isLogin()) {
                int nowType = datasList.get(position).getNowType();
                if (nowType == 1) {
                    mTxtJoinGroup.setText("邀友拼单");
                    mTxtJoinGroup.setBackgroundResource(R.drawable.select_orange);
                } else {
                    mTxtJoinGroup.setText("参与拼单");
                    mTxtJoinGroup.setBackgroundResource(R.drawable.select_red);
                }
            }
            Glide.with(mContext).load(content.getUserImage()).into(mIviewAvatar);
            mTxtUsername.setText(content.getUserName());
            mGroupNumber.setText("还差" + content.getResidueGroupByUserNum() + "人");

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // Example: with endDatetime "…12:00:10" and nowTime "…12:00:00", the stored value
                // is 10000, and the step below lowers it to 9000 in this same bind.
                if(diffList.size() <= position){
                    Date endTime = sdf.parse(datasList.get(position).endDatetime);
                    Date sysTime = sdf.parse(nowTime);
                    diffList.add(endTime.getTime() - sysTime.getTime());
                }
                // The decrement stops below one second, so ticking alone never drives a value
                // below zero. An end time already past still yields a negative value.
                if(diffList.get(position) >= 1000){
                    diffList.set(position, diffList.get(position)-1000);
                }
                // Below one second the timer row is hidden and joining disabled, otherwise both
                // are restored; the text is still computed below.
                if(diffList.get(position) < 1000){
                    mGroupTime.setVisibility(View.GONE);
                    mTxtJoinGroup.setEnabled(false);
                }else {
                    mGroupTime.setVisibility(View.VISIBLE);
                    mTxtJoinGroup.setEnabled(true);
                }
                //天
                long day = diffList.get(position) / (24 * 60 * 60 * 1000);
                //小时
                long hour = (diffList.get(position) - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                //分钟
                long min = ((diffList.get(position) - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
                //秒
                long s = (diffList.get(position) - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
                // Example: 90061000 ms gives day 1, hour 1, min 1 and s 1, which shows
                // "仅剩1天1:1:1结束". The fields are not zero-padded.
                if(day > 0){
                    mGroupTime.setText("仅剩" + day + "天"+ hour + ":" + min + ":" + s + "结束");
                }else {
                    mGroupTime.setText("仅剩" + hour + ":" + min + ":" + s + "结束");
                }
            } catch (Exception e) {
                // If parsing fails, nothing is appended for this position and the timer text keeps
                // whatever this holder showed before.
                e.printStackTrace();
            }


            // Each bind installs a fresh listener, so the position it reports is the one from this
            // bind.
            mTxtJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mClickListener != null){
                        // The choice depends on the text shown, not on nowType, so a logged-out
                        // row goes to clickJoin unless its recycled text says otherwise.
                        boolean isSame = mTxtJoinGroup.getText().toString().contains("邀友拼单");
                        if(isSame){
                            mClickListener.clickShare(position);
                        }else {
                            mClickListener.clickJoin(position,"");
                        }
                    }
                }
            });
            // Binding the last shown row starts the next tick, unless one is already pending.
            if(position == getItemCount()-1){
                startRun();
            }
        }
    }


    /**
     * A Handler built without a Looper uses the constructing thread's Looper, so the adapter must
     * be created on a thread that has one, normally the main thread, where notifyDataSetChanged
     * has to run.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // isRunning is cleared before the rebind, so binding the last row can schedule
                    // the next tick.
                    isRunning = false;
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    private void startRun(){
        if(isRunning){
            return;
        }
        isRunning = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                notifyNum ++;
                // At least one row was just bound when this thread was started, so the first entry
                // normally exists. The write happens off the main thread.
                datasList.get(0).notifyNum = notifyNum;
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    public interface ClickListener {
        void clickShare(int pos);
        /**
         * This adapter always passes an empty string as groupId.
         */
        void clickJoin(int pos, String groupId);
    }
}
