/*
 * Shows auction advertisement rows with a title, starting price, a banner image sized from the
 * screen width, and a live countdown. Remaining times are kept per position in diffList, which
 * notifyDataChange fills and getView tops up. Each bind takes 1000 ms off that row's value and
 * prints it as hour:min:s. After binding, getView schedules a one-second background sleep whose
 * Handler message clears tickPending and redraws the list, and the redraw binds the rows again.
 */
package com.alrezo.tornado.adapter;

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
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.GetAdvContent.AdvContentSonAdvJingPai;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.utils.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PromotionListAdapter extends BaseAdapter {


    private Context mContext;
    private int width;

    public PromotionListAdapter(Context context) {
        this.mContext = context;
        // Screen width is read once here and reused for every row's image size.
        width = ScreenUtils.getWidth(context);
    }

    private ListView mListView;

    public void setListView(ListView listView) {
        mListView = listView;
    }

    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    String nowTime = sDateFormat.format(Calendar.getInstance().getTime());  //当前日期
    private int i = 0;

    private int notifyNum;

    private long nativeTime = 0;

    private List<BaseListBean.Content> datasList1 = new ArrayList<>();

    private List<AdvContentSonAdvJingPai> datasList = new ArrayList<>();

    @Override
    public int getCount() {
        return datasList.size();
    }
    private List<AdvContentSonAdvJingPai> datas = new ArrayList<>();


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View view;
        ViewHolder viewHolder;
        if (convertView == null) {
            // The ViewHolder constructor stores itself as the view's tag, which is what the else
            // branch reads back for recycled views.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_promotion_list, null);
            viewHolder = new ViewHolder(view);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.img.getLayoutParams();
        // The image spans the screen width less 40dp at a 3:1 ratio; e.g. a 1080 px width with
        // 40dp = 120 px gives 960 by 320 px.
        params.height = (width - ScreenUtils.dip2px(mContext, 40)) / 3;
        params.width = width - ScreenUtils.dip2px(mContext, 40);
        viewHolder.img.setLayoutParams(params);
        AdvContentSonAdvJingPai model = datasList.get(position);
        viewHolder.name.setText(model.getTitle());
        // Concatenating with "" hands setText a CharSequence whatever numeric type the price has.
        viewHolder.money.setText(model.getQiPaiPrice() + "");
        Glide.with(mContext).load(model.getAdvImg()).into(viewHolder.img);
        nativeTime = model.getResidueTime();

        try {

            // Remaining times are copied into diffList when the data is set, so the countdown
            // comes from diffList and not from the model.
            while(diffList.size() <= position){
                // Fills any gap in order, so index i of diffList keeps matching index i of
                // datasList.
                diffList.add(datasList.get(diffList.size()).getResidueTime());
            }

            // 每次刷新剩余时间减少一秒
            if(diffList.get(position)>1000){
                // Values of 1000 ms or less are left alone, so the countdown never goes below
                // zero.
                diffList.set(position, diffList.get(position) -1000);
            }
            diffList.get(position);
            // Splits the milliseconds into days, hours, minutes and seconds; e.g. 90,061,000 ms
            // gives day 1, hour 1, min 1, s 1. The day is not printed, so that value shows as
            // 1:1:1, with no zero padding.
            long day=diffList.get(position)/(24 * 60 * 60 * 1000);
            long hour=(diffList.get(position)-day*24*60*60*1000)/(60*60*1000);
            long min=((diffList.get(position) -day*24*60*60*1000- hour * (60 * 60 * 1000))/(60*1000));
            long s=(diffList.get(position)-day*24*60*60*1000- hour * (60 * 60 * 1000)-min*60*1000)/ 1000;
            viewHolder.time.setText("流拍倒计时 "+hour+":"+min+":"+s);
        } catch (Exception e) {
            // 忽略
        }
        // Binding a row starts the next tick when none is pending; the tick redraws the list,
        // which binds rows again, giving a loop of about one second.
        if(!tickPending){
            tickPending = true;
            startRun();
        }


        return view;
    }

    /**
     * Remaining milliseconds per position, aligned by index with datasList; the models are read
     * only when this list is filled.
     */
    private ArrayList<Long> diffList= new ArrayList<>();

    private boolean isFirst = true;

    /**
     * Keeps at most one timer thread waiting at a time; getView sets it and the handler clears it.
     */
    private boolean tickPending = false;
    private void startRun() {
        // The wait happens off the main thread so drawing is not blocked; the redraw is posted
        // back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Marks that the first wait has passed.
                isFirst=false;
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created without a Looper argument, so it binds to the Looper of the thread that builds the
     * adapter, and notifyDataSetChanged runs on that thread.
     */
    private Handler handler = new Handler(){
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




    public class ViewHolder {
        private TextView name, money, time;
        private ImageView img;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.name);
            money = view.findViewById(R.id.money);
            img = view.findViewById(R.id.img);
            time = view.findViewById(R.id.time);
            view.setTag(this);
        }
    }

    /**
     * Rebuilds diffList from the new list so every countdown restarts from its item's
     * getResidueTime(); the list itself is kept by reference.
     */
    public void notifyDataChange(List<AdvContentSonAdvJingPai> datas) {
        this.datasList = datas;
        diffList.clear();
        for (AdvContentSonAdvJingPai item : datas) {
            diffList.add(item.getResidueTime());
        }
        notifyDataSetChanged();
    }
}
