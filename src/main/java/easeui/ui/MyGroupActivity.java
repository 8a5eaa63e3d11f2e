/*
 * Lists the chat groups the current user has joined and opens a group chat when one is tapped.
 * onCreate binds the views, hides the title's right button, sets up the adapter with this activity
 * as its click callback, and then starts the load. getMyGroup fetches the joined groups from the
 * server on a background thread into grouplist. It then posts a message to handler, which hands
 * the same list to the adapter. clickItem indexes into that shared grouplist by the tapped
 * position.
 */
package easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import easeui.adapter.MyGroupAdapter;

import java.util.List;

public class MyGroupActivity extends BaseActivity implements MyGroupAdapter.MyGroupAdapterClickCallback{

    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.rcview_content)
    RecyclerView rcviewContent;

    private MyGroupAdapter myGroupAdapter;
    private List<EMGroup> grouplist;

    /**
     * The only message code handler acts on; other codes fall through and do nothing.
     */
    private final int NOTIFYADAPTER_TAG =100;
    // Refreshes the adapter on the main thread once the group list has been loaded
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case NOTIFYADAPTER_TAG:
                    // Reads grouplist, which the loader thread wrote before it sent this message.
                    myGroupAdapter.notifyDataChange(grouplist);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.title_back)
    public void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group);
        ButterKnife.bind(this);
        titleRight.setVisibility(View.GONE);
        titleCenter.setText("群聊");
        myGroupAdapter = new MyGroupAdapter();
        // The callback must be set before items can be clicked, since clickItem relies on it to be
        // reached.
        myGroupAdapter.setMyGroupAdapterClickCallback(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(this));
        rcviewContent.setAdapter(myGroupAdapter);
        getMyGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getMyGroup(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This is a blocking network call, which is why it runs off the main thread.
                    // On HyphenateException, grouplist keeps its earlier value (null on the first
                    // load) and the error is only printed.
                    grouplist = EMClient.getInstance().groupManager().getJoinedGroupsFromServer();
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                LLog.d("huoqudeshuju","fuwuqi:"+String.valueOf(grouplist));
                // A null or empty result sends no message, so the list keeps showing what it had,
                // which is nothing on the first load.
                if (grouplist!=null&&grouplist.size()>0){
                    handler.sendEmptyMessage(NOTIFYADAPTER_TAG);
                }
            }
        }).start();
    }

    @Override
    public void clickItem(int position) {
        ToastUtil.showToastDebug(position+"");
        // The position from the adapter is used as an index into grouplist, so it assumes the
        // adapter shows this same list in the same order.
        ChatGroupActivity2.intentThere(this,grouplist.get(position).getGroupId(),2,grouplist.get(position).getGroupName());
    }
}
