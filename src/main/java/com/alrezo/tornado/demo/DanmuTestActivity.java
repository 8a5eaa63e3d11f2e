/*
 * Hosts a DanmuFragment2 inside a relative-layout container and shows a drop-down choice popup
 * under a button. onCreate sets the layout, binds the annotated views, fills datasList and adds
 * the fragment. The first tap on btnShowWindow builds the popup from datasList and the button's
 * width. Every tap then posts message 100 to the handler, which shows the popup below the button.
 * Tapping a popup row logs its position and closes the popup.
 */
package com.alrezo.tornado.demo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opendanmaku.DanmakuView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.ui.commomview.DanmuFragment2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuWordPopup;

import java.util.ArrayList;
import java.util.List;

public class DanmuTestActivity extends AppCompatActivity  {
    static final int ITEM_PICTURE = 1;
    static final int ITEM_TAKE_PICTURE = 2;
    @BindView(R.id.rlayout_danmu_content)
    RelativeLayout rlayoutDanmuContent;
    @BindView(R.id.btn_add_danmu)
    Button btnAddDanmu;
    @BindView(R.id.btn_show_window)
    Button btnShowWindow;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;
    private DanmuFragment2 danmuFragment;
    protected MyItemClickListener extendMenuItemClickListener; // 注册点击事件
    //弹出选择菜单
    private ChoiceMenuWordPopup choiceMenuWordPopup;
    /**
     * Logs the tapped row's position and dismisses the popup; this listener is only handed to the
     * popup built in clickshow, so choiceMenuWordPopup is already set when it runs.
     */
    AdapterView.OnItemClickListener onItemClickListener1=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LLog.d("shopName","您点击了：：：："+position);
            choiceMenuWordPopup.dismiss();
        }
    };

    protected int[] itemStrings = {};
    protected int[] itemdrawables = {};
    protected int[] itemIds = {
            ITEM_PICTURE,
            ITEM_TAKE_PICTURE};

    /**
     * Rows for the popup, filled in onCreate before any click can reach clickshow.
     */
    private List<String> datasList =new ArrayList<>();
    @OnClick(R.id.btn_add_danmu)
    void clickadd() {


    }
    @OnClick(R.id.btn_show_window)
    void clickshow() {
        // Built once, on the first tap, and reused afterwards; by tap time the button has been
        // laid out, so getWidth returns its measured width rather than 0.
        if (null == choiceMenuWordPopup) {
            choiceMenuWordPopup = new ChoiceMenuWordPopup(this, onItemClickListener1, datasList, btnShowWindow.getWidth());
        }
        // The popup is shown from the handler, not here, so it appears when message 100 is handled
        // on the thread that created the handler, after this click returns.
        handler.sendEmptyMessage(100);
    }
    public void registerExtendMenuItem() {
        for (int i = 0; i < itemStrings.length; i++) {
        }
    }
    /**
     * Created in a field initializer while the activity is constructed, so the no-argument Handler
     * uses that thread's Looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Relies on clickshow having assigned choiceMenuWordPopup before sending 100;
                    // the popup is anchored under the button with no x or y offset.
                    choiceMenuWordPopup.showAsDropDown(btnShowWindow,0,0);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danmu_test);
        // Must follow setContentView so the bound views can be found in the inflated layout; until
        // then all four view fields are null.
        ButterKnife.bind(this);

        danmuFragment = new DanmuFragment2();
        // Five identical rows, so the popup always lists five entries.
        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");
        // The fragment goes into the rlayout_danmu_content container; commit schedules the
        // transaction rather than running it immediately.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmu_content,danmuFragment).commit();
    }

}
