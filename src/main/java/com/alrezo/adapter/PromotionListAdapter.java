/*
 * Fills a ListView with items showing title, price, image and a countdown that is redrawn about
 * once a second. diffList holds each position's remaining time in milliseconds. getView takes one
 * second off a position's entry each time that row is drawn, then formats it. When the last
 * position is drawn and no tick is pending, startRun sleeps a second on a new thread and sends
 * message 1 to the handler. The handler clears tickPending and calls notifyDataSetChanged, which
 * draws the rows again and so schedules the next tick. notifyDataChange replaces the list and
 * reseeds diffList.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 *  推广列表
 */

public class PromotionListAdapter extends BaseAdapter {

    private Context mContext;
    private int width;//屏幕宽度
    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String nowTime = sDateFormat.format(Calendar.getInstance().getTime());//实时底层时间
    private int i = 0;
    private int notifyNum;
    private ListView mListView;
    private long nativeTime = 0;//本地时间；
    private List<BaseListBean.Content> datasList1 = new ArrayList<>();
    private List<AdvContentSonAdvJingPai> datasList = new ArrayList<>();
    private List<AdvContentSonAdvJingPai> datas = new ArrayList<>();
    private ArrayList<Long> diffList = new ArrayList<>();
    private boolean isFirst = true;
    private boolean tickPending = false;

    /**
     * A Handler built with no looper argument uses the looper of the thread that constructs the
     * adapter. notifyDataSetChanged therefore runs on that thread, not on the sleeping worker
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tickPending = false;
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    public PromotionListAdapter(Context context) {
        this.mContext = context;
        width = ScreenUtils.getWidth(context);
    }

    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

    @Override
    public int getCount() {
        return datasList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_promotion_list, null);
            mHolder = new ViewHolder(convertView);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHolder.img.getLayoutParams();
        //固定图片大小
        params.height = (width - ScreenUtils.dip2px(mContext, 40)) * 1 / 3;
        params.width = width - ScreenUtils.dip2px(mContext, 40);
        mHolder.img.setLayoutParams(params);

        AdvContentSonAdvJingPai content = datasList.get(position);
        mHolder.name.setText(content.getTitle());
        mHolder.money.setText(content.getQiPaiPrice() + "");
        Glide.with(mContext).load(content.getAdvImg()).into(mHolder.img);
        nativeTime = (long) content.getResidueTime();

        try {
            // Any position not yet in diffList gets its remaining time, so diffList indices
            // line up with list positions.
            while (diffList.size() <= position) {
                diffList.add(datasList.get(diffList.size()).getResidueTime());
            }
            // Entries at or below 1000 ms are not decremented, so the value never goes below zero
            // here. Because the decrement happens per draw, a row drawn twice in one tick loses
            // two seconds.
            if (diffList.get(position) > 1000) {
                diffList.set(position, (diffList.get(position) - 1000));
            }
            if (diffList.get(position) < 1000) {
            }
            // Worked example: 3,725,000 ms becomes 3,724,000 after the decrement. That gives day
            // 0, then hour 1 (3,600,000 ms), leaving 124,000. That gives min 2 (120,000 ms),
            // leaving 4,000, which is second 4.
            long day = diffList.get(position) / (24 * 60 * 60 * 1000);
            long hour = (diffList.get(position) - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            long min = ((diffList.get(position) - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000)) / (60 * 1000));
            long second = (diffList.get(position) - day * (24 * 60 * 60 * 1000) - hour * (60 * 60 * 1000) - min * (60 * 1000)) / 1000;
            // Days are only subtracted out. The text shows hours, minutes and seconds without zero
            // padding, so the example above reads 1:2:4.
            mHolder.time.setText("流拍倒计时 " + hour + ":" + min + ":" + second);
        } catch (Exception e) {
        }

        // Only drawing the last position can schedule a tick. tickPending blocks a second worker
        // thread until the handler has cleared it.
        if (position == datasList.size() - 1 && !tickPending) {
            tickPending = true;
            startRun();
        }
        return convertView;
    }

    private void startRun() {
        // The one-second sleep runs on a new thread each tick. Only the message hand-off reaches
        // the handler's thread, where the redraw happens.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                //休息1秒钟
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Set from a worker thread.
                isFirst = false;
                Message msg = Message.obtain();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        });
        thread.start();
    }

    /**
     * Replaces the list and rebuilds diffList from the new items' remaining times.
     */
    public void notifyDataChange(List<AdvContentSonAdvJingPai> datasList) {
        // Reseeding from getResidueTime drops the counted-down values, so every row restarts from
        // its item's own remaining time.
        this.datasList = datasList;
        diffList.clear();
        for (AdvContentSonAdvJingPai item : datasList) {
            diffList.add(item.getResidueTime());
        }
        notifyDataSetChanged();
    }

    /**
     * The holder tags itself onto the row view in its constructor. That tag is how getView gets it
     * back when a convertView is reused.
     */
    public class ViewHolder {
        private TextView name, money, time;
        private ImageView img;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            money = (TextView) view.findViewById(R.id.money);
            img = (ImageView) view.findViewById(R.id.img);
            time = (TextView) view.findViewById(com.gxz.R.id.time);
            view.setTag(this);
        }
    }
}
