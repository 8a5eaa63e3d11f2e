/*
 * Test screen that hosts a danmaku fragment, a chat input menu and a word-choice popup. onCreate
 * binds the views through ButterKnife, builds one sample ChatRoomUserModel and five popup entries,
 * and adds the fragment into the danmu container. Each press of the add button hands that same
 * sample model to the fragment. The show button creates the popup on its first press, then posts
 * message 100 to the handler, which shows the popup as a drop-down under the button. Picking an
 * entry logs its position and closes the popup.
 */
package com.alrezo.Test;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.opendanmaku.DanmakuView;
import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.DanmuFragment2;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.popupwindow.ChoiceMenuWordPopup;

import easeui.widget.EaseChatExtendMenu;
import easeui.widget.EaseChatInputMenu;

import java.util.ArrayList;
import java.util.List;

public class DanmuTestActivity extends AppCompatActivity {

    @BindView(R.id.rlayout_danmu_content)
    RelativeLayout rlayoutDanmuContent;

    @BindView(R.id.btn_add_danmu)
    Button btnAddDanmu;

    @BindView(R.id.etxt_input)
    EaseChatInputMenu etxtInput;
    @BindView(R.id.btn_show_window)
    Button btnShowWindow;
    @BindView(R.id.danmakuView)
    DanmakuView danmakuView;


    private DanmuFragment2 danmuFragment;

    /**
     * itemStrings, itemdrawables and itemIds are parallel arrays that registerExtendMenuItem reads
     * by the same index, so all three must keep the same length and order.
     */
    protected int[] itemStrings = { R.string.attach_picture, R.string.attach_take_pic};
    protected int[] itemdrawables = { R.drawable.ease_chat_image_selector,
            R.drawable.ease_chat_takepic_selector};
    protected int[] itemIds = { ITEM_PICTURE, ITEM_TAKE_PICTURE};


    static final int ITEM_PICTURE = 1;
    static final int ITEM_TAKE_PICTURE = 2;
    protected MyItemClickListener extendMenuItemClickListener;


    private ChatRoomUserModel chatRoomUserModel;

    private ChoiceMenuWordPopup choiceMenuWordPopup;
    private List<String> datasList=new ArrayList<String>();

    @OnClick(R.id.btn_add_danmu)
    void clickadd() {
        danmuFragment.addDanmaku(chatRoomUserModel);
        ToastUtil.showToastDebug("click");
    }

    @OnClick(R.id.btn_show_window)
    void clickshow() {
        if (choiceMenuWordPopup == null) {

            // Built on the first click only, then reused. getWidth is read at click time, when the
            // button has already been laid out, so it returns the measured width rather than 0.
            choiceMenuWordPopup = new ChoiceMenuWordPopup(this,
                    onItemClickListener1, datasList, btnShowWindow.getWidth());

        }
        // Showing goes through the handler rather than happening directly, so it runs on a later
        // pass of the main loop.
        handler.sendEmptyMessage(100);
    }

    AdapterView.OnItemClickListener onItemClickListener1 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LLog.d("shopName", "您点击了" +"：：：："+ position);
            choiceMenuWordPopup.dismiss();
        }
    };

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the activity,
     * which is the main thread, so messages run on the UI thread. Only what == 100 does anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:

                    choiceMenuWordPopup.showAsDropDown(btnShowWindow, 0, 0);

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Passes extendMenuItemClickListener, which stays null until onCreate assigns it, so this must
     * run after onCreate.
     */
    public void registerExtendMenuItem(){
        for(int i = 0; i < itemStrings.length; i++){
            etxtInput.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_danmu_test);
        // Binding must come before etxtInput.init, because the @BindView fields stay null until
        // then.
        ButterKnife.bind(this);

        danmuFragment = new DanmuFragment2();
        extendMenuItemClickListener = new MyItemClickListener();
        etxtInput.init(null);

        chatRoomUserModel = new ChatRoomUserModel();
        chatRoomUserModel.setName("12");

        chatRoomUserModel.setContent("弹幕内容1212123213246464646");

        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");
        datasList.add("45454545");


        // The fragment is placed inside rlayout_danmu_content. commit is asynchronous, so the
        // fragment's views exist only after the transaction runs.
        getSupportFragmentManager().beginTransaction().add(R.id.rlayout_danmu_content, danmuFragment).commit();



    }

    /**
     * 初始化扩展窗口动作
     *
     */
    public class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener{

        @Override
        public void onClick(int itemId, View view) {

    }
    }

}
