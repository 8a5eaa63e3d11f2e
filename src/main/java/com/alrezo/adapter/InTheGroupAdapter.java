/*
 * Shows up to five group-buy rows in a RecyclerView, each with a live countdown to the row's end
 * time. The first time a position is bound, the gap between its endDatetime and the adapter's
 * nowTime snapshot is stored in diffList, and each later bind takes one second off it. Binding the
 * last shown row calls startRun, which sleeps a second on a background thread and then messages
 * the handler. The handler's notifyDataSetChanged rebinds every row and so starts the cycle again.
 * setDate swaps in new data, empties diffList and takes a new snapshot so every countdown is
 * recomputed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.GroupListBean;
import com.alrezo.tornado.R;
import com.alrezo.utils.LoginUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InTheGroupAdapter extends RecyclerView.Adapter<InTheGroupAdapter.ViewHolder> {
    private ClickListener mClickListener;
    /**
     * Join-button callbacks: clickShare fires when the button reads 邀友拼团 and clickJoin otherwise,
     * and clickJoin always receives an empty string from this adapter.
     */
    public  interface ClickListener {
        void clickJoin(int position,String str);
        void clickShare(int position);
    }


    private Context mContext;

    private List<GroupListBean.Content> datasList = new ArrayList<>();

    /**
     * 标记
     */
    private int notifyNum;
    /**
     * 时间格式化
     */
    private SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 当前时间
     */
    private String nowTime = sDateFormat.format(Calendar.getInstance().getTime());
    /**
     * 两个时间的差值
     */
    private ArrayList<Long> diffList=new ArrayList<>();

    /**
     * 是否是第一次加载
     */
    private boolean isFirst=true;
    /**
     * Whether a tick is pending.
     */
    private boolean isRunning;
    /**
     * Keeps the given list reference rather than copying it, so changes to that list show up on
     * the next rebind. datas must not be null, because getItemCount reads its size.
     */
    public InTheGroupAdapter(List<GroupListBean.Content> datas) {
        datasList = datas;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here and used later by onBindView for Glide, so rows can only be
        // bound after a holder has been created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.inthegroupadapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public int getItemCount() {
        // Caps the count at five. For example, a list of 8 shows positions 0 to 4, so only those
        // rows get countdowns and position 4 triggers each tick.
        return (datasList.size()<=5)?datasList.size():5;
    }

    /**
     * Clearing diffList and taking a new nowTime makes the next binds compute each difference from
     * the new endDatetime values. Without the clear, differences belonging to the old items would
     * be reused.
     */
    public void setDate(List<GroupListBean.Content> list){
        datasList=list;
        diffList.clear();
        nowTime = sDateFormat.format(Calendar.getInstance().getTime());
        notifyDataSetChanged();
    }
    public void setClickListener(ClickListener clickListener){
        this.mClickListener = clickListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iview_avatar)
        ImageView mIviewAvatar;
        @BindView(R.id.txt_join_group)
        TextView mTxtJoinGroup;
        @BindView(R.id.txt_username)
        TextView mTxtUsername;
        @BindView(R.id.group_number)
        TextView mGroupNumber;
        @BindView(R.id.linear_layout_group_info)
        LinearLayout mLinearLayoutGroupInfo;
        @BindView(R.id.group_time)
        TextView mGroupTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void onBindView(final int position) {
            GroupListBean.Content item=datasList.get(position);
            // Text and colour are set only for a logged-in user. The click handler below chooses
            // between share and join based on this text.
            if(LoginUtil.isLogin){
                if (datasList.get(position).getNowType()==1){
                    mTxtJoinGroup.setText("邀友拼团");
                    mTxtJoinGroup.setBackgroundResource(R.drawable.select_orange);
                }else {
                    mTxtJoinGroup.setText("立即参团");
                    mTxtJoinGroup.setBackgroundResource(R.drawable.select_red);
                }
            }
            Glide.with(mContext).load(item.getUserImage()).into(mIviewAvatar);
            mTxtUsername.setText(item.getUserName());
            // Remaining places are the group size minus the members already joined. For example, 5
            // needed and 3 joined shows 还差2人.
            mGroupNumber.setText("还差" + (item.getChengTuanRenShu() - item.getYiTuanRenShu()) + "人");

            // Uses the same pattern as nowTime, so endDatetime must be in yyyy-MM-dd HH:mm:ss
            // form. Otherwise parse throws and the catch below skips the rest of the countdown
            // update.
            DateFormat df =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                // Each bound position without a difference yet appends one. The list stays
                // aligned with positions only if rows bind in order 0, 1, 2 and so on, with each
                // row bound once.
                if(diffList.size()<=position){
                    Date d1 = df.parse(datasList.get(position).endDatetime);
                    Date d2 = df.parse(nowTime);
                    // Stores milliseconds left, which is negative once the end time is before
                    // nowTime. For example, an end time 5 s after nowTime stores 5000, and the
                    // next step lowers it to 4000 during this same bind.
                    diffList.add(d1.getTime()-d2.getTime());
                }
                    // Subtracts one second per bind, and rows are rebound about once per second by
                    // startRun. The value stops changing once it is below 1000 ms.
                    if(diffList.get(position)>=1000){
                        diffList.set(position,diffList.get(position)-1000);
                    }

                    // Under one second left: the time is hidden and joining is disabled. Otherwise
                    // the time is shown and joining is enabled.
                    if(diffList.get(position)<1000){
                        mGroupTime.setVisibility(View.GONE);
                        mTxtJoinGroup.setEnabled(false);
                    }else {
                        mGroupTime.setVisibility(View.VISIBLE);
                        mTxtJoinGroup.setEnabled(true);
                    }
                    // Splits the remaining milliseconds into units. For example, 90061000 ms gives
                    // 1 day, 1 hour, 1 minute and 1 second.
                    long days = diffList.get(position) / (1000 * 60 * 60 * 24);
                    long hours = (diffList.get(position) - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                    long minutes = (diffList.get(position) - days * (1000 * 60 * 60 * 24) - hours
                            * (1000 * 60 * 60)) / (1000* 60);
                    long second = (diffList.get(position) - days * (1000 * 60 * 60 * 24) - hours
                            * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;


                // Units are printed without zero padding, so the example above reads 仅剩1天1:1:1结束.
                // A row with under a second left is still formatted, although its time view is
                // hidden.
                if(days>0){
                    mGroupTime.setText("仅剩"+days+"天"+hours+":"+minutes+":"+second+"结束");
                }else {
                    mGroupTime.setText("仅剩"+hours+":"+minutes+":"+second+"结束");
                }

            } catch (Exception e) {
                // A parse failure is only logged, so this row keeps whatever time text and button
                // state earlier binds left on it.
                e.printStackTrace();
            }

            // A new listener is set on every bind. It captures this bind's position and reads the
            // button text only when it is clicked.
            mTxtJoinGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null){
                        if(mTxtJoinGroup.getText().toString().contains("邀友拼团")){
                            mClickListener.clickShare(position);
                        }else {
                            mClickListener.clickJoin(position,"");
                        }
                    }
                }
            });
            // Binding the last shown row starts the next tick, because position only reaches
            // getItemCount()-1.
            if (position == (getItemCount()-1)){
                // Only the last shown row schedules the next tick, so one notifyDataSetChanged per
                // second rebinds every row.
                startRun();
            }
        }
    }

    /**
     * 倒数时间
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Message 1 from startRun's thread clears isRunning and rebinds all rows on the handler's
        // own thread. This lets the next bind of the last row schedule another tick. Other message
        // codes are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    isRunning=false;
                    notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * isRunning stops a second sleeper thread from starting while one is pending, since the last
     * row may be bound several times within a second. Only the handler resets it.
     */
    private void startRun() {
        if(isRunning){
            return;
        }
        isRunning=true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                    // Counts ticks and copies the count into the first item's notifyNum. startRun
                    // is reached only by binding the last row, so the list had at least one item
                    // when the tick began.
                    notifyNum++;
                    datasList.get(0).notifyNum = notifyNum;
                // Set off the main thread and read during binding. Differences are added only for
                // positions that lack one.
                isFirst=false;
                handler.sendEmptyMessage(1);
            }
        }).start();
    }
}
