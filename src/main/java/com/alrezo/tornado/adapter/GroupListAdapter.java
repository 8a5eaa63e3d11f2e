/*
 * Binds group-buy entries to rows that show the user's avatar and name, how many people are still
 * missing, and a live countdown to the entry's end time. Each bound row that has not yet ended
 * starts a CountDownTimer ticking every 100 ms. Timers are kept in a SparseArray keyed by the hash
 * code of the row's time TextView, so a reused row cancels its earlier timer before starting a new
 * one, and clearCountdown cancels them all. Tapping the join area decides, from the texts
 * currently shown, between an ended toast, onJoinItemClick and onGroupListItemClick.
 */
package com.alrezo.tornado.adapter;

import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListBean;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListBean.Content, GroupListAdapter.CountdownViewHolder> {


    /**
     * When false, getItemCount shows at most two rows, whatever the size of the data.
     */
    private boolean mShowMore;

    public GroupListAdapter(List<GroupListBean.Content> data, boolean showMore) {
        super(R.layout.group_item_layout, data);
        mShowMore = showMore;
    }


    @Override
    protected void convert(final CountdownViewHolder helper, final GroupListBean.Content item) {
        Glide.with(mContext).load(item.getUserImage()).apply(new RequestOptions().centerCrop().placeholder(R.drawable.nong).error(R.drawable.nong)).into((ImageView) helper.getView(R.id.img));
        // The missing count is chengTuanRenShu minus yiTuanRenShu, e.g. 5 needed and 3 joined
        // gives "还差2人拼单".
        helper.setText(R.id.name, item.getUserName())
                .setText(R.id.group_number, "还差" + (item.chengTuanRenShu - item.yiTuanRenShu) + "人拼单");
        // The button label and backgrounds are set only for logged-in users. nowType 1 gets "邀友拼"
        // with orange backgrounds and any other value gets "去拼单" with red ones. The click handler
        // branches on this label text, so the label decides which callback fires.
        if (FengSettings.isLogin()) {
            if (item.getNowType() == 1) {
                helper.setText(R.id.text_view_join_group_tip, "邀友拼")
                        .setBackgroundRes(R.id.linear_layout_join_group, R.drawable.btn_orange_right_circle)
                        .setBackgroundRes(R.id.linear_layout_group_info, R.drawable.btn_orange_circle_0);
            } else {
                helper.setText(R.id.text_view_join_group_tip, "去拼单")
                        .setBackgroundRes(R.id.linear_layout_join_group, R.drawable.theme_bg_red_color_right_circle)
                        .setBackgroundRes(R.id.linear_layout_group_info, R.drawable.theme_bg_red_left_color_stroke);
            }
        }
        try {
            // End times must match "yyyy-MM-dd HH:mm:ss". A string that fails to parse throws, is
            // caught below, and leaves the row's time text and timer unchanged.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dateNow = Calendar.getInstance().getTime();
            Date endDate = simpleDateFormat.parse(item.getEndDatetime());
            if (dateNow.after(endDate)) {
                // A reused holder may still carry a running timer from its earlier item.
                // Cancelling it stops that timer from overwriting the ended text.
                if (helper.countDownTimer != null) {
                    helper.countDownTimer.cancel();
                }
                helper.setText(R.id.group_time, "拼单已结束");
            } else {
                helper.setEnabled(R.id.linear_layout_join_group, true);
                // The key is the TextView's hash code, and the view is reused along with the
                // holder, so the same key finds the timer started for the row's earlier item. When
                // a row moves from item A to item B, A's timer is cancelled here and B's replaces
                // it under that key at the put below.
                if (mDownTimerSparseArray.get(helper.getView(R.id.group_time).hashCode()) != null) {
                    mDownTimerSparseArray.get(helper.getView(R.id.group_time).hashCode()).cancel();
                }
                // The duration is the end time minus now, in milliseconds. An end 90 seconds away
                // gives 90000 ms, with onTick called roughly ten times a second.
                helper.countDownTimer = new CountDownTimer(endDate.getTime() - Calendar.getInstance().getTimeInMillis(), 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A null context means the adapter no longer has a host, so the tick skips
                        // the text update.
                        if (mContext == null) {
                            return;
                        }
                        helper.setText(R.id.group_time, "仅剩" + TimeUtil.changeMillisToMilliFormat(millisUntilFinished) + "结束");
                    }

                    @Override
                    public void onFinish() {
                        cancel();
                        // Writing the ended text also makes later taps show the ended toast,
                        // because the click handler checks this text.
                        helper.setText(R.id.group_time, "拼单已结束");
                    }
                }.start();
                mDownTimerSparseArray.put(helper.getView(R.id.group_time).hashCode(), helper.countDownTimer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setOnClickListener(R.id.linear_layout_join_group, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txtTime = helper.getView(R.id.group_time);
                // The ended state is read from the displayed text rather than from the date, so it
                // follows what the timer or the binding last wrote.
                if (txtTime.getText().toString().contains("拼单已结束")) {
                    ToastUtil.showToast("拼单已结束");
                    return;
                }
                // With no listener set, taps on an active row do nothing.
                if (groupItemClickLisenter != null) {
                    TextView textView = helper.getView(R.id.text_view_join_group_tip);
                    if (textView.getText().toString().contains("邀友拼")) {
                        groupItemClickLisenter.onJoinItemClick(item);
                    } else {
                        groupItemClickLisenter.onGroupListItemClick(item);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // For example, with 5 items and showMore false this returns 2, and with 1 item it returns
        // 1.
        if (mShowMore || getData().size() <= 2) {
            return getData().size();
        } else {
            return 2;
        }
    }

    /**
     * Maps a time-TextView hash code to the timer last started for that row. It is filled in
     * convert and read by clearCountdown.
     */
    private SparseArray<CountDownTimer> mDownTimerSparseArray = new SparseArray<>();

    public void setGroupItemClickLisenter(GroupItemClickLisenter groupItemClickLisenter) {
        this.groupItemClickLisenter = groupItemClickLisenter;
    }

    /**
     * Walks every stored key and cancels its timer. The entries stay in the map afterwards.
     */
    public void clearCountdown() {
        if (mDownTimerSparseArray != null) {
            LLog.d(TAG, "clearCountdown " + mDownTimerSparseArray.size());
            for (int i = 0; i < mDownTimerSparseArray.size(); i++) {
                CountDownTimer countDownTimer = mDownTimerSparseArray.get(mDownTimerSparseArray.keyAt(i));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
        }
    }

    private GroupItemClickLisenter groupItemClickLisenter;


    public interface GroupItemClickLisenter {
        public void onGroupListItemClick(GroupListBean.Content groupListBean);

        public void onJoinItemClick(GroupListBean.Content groupListBean);
    }


    /**
     * Holder that carries the timer of its row's current item, so the ended branch in convert can
     * cancel it directly.
     */
    public class CountdownViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public CountdownViewHolder(View view) {
            super(view);
        }
    }
}
