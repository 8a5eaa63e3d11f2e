/*
 * Shows a chat group's members as a list of user profiles. It loads the group from the Hyphenate
 * server on a worker thread, fetches member IDs on a second thread, puts the owner first, and
 * joins the IDs with commas for ChatUserDataPresenter. The steps are chained through handler
 * messages: INITEMGROUPFINISH_TAG starts the member fetch, GETMEMBERSINFO_TAG starts the profile
 * request, and FAIL_TAG only closes the dialog. Returned profiles go into datasList, which both
 * the adapter and item clicks index into.
 */
package easeui.ui;

import android.content.Context;
import android.content.Intent;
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
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import easeui.adapter.AllGroudMembersAdapter;
import easeui.ui.chatUserInfo.SingleUerInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的群成员
 */
public class AllGroudMembersActivity extends BaseActivity implements ChatUserDataView,AllGroudMembersAdapter.ClickLisenter {
    @BindView(R.id.rcview_members)
    RecyclerView rcviewMembers;
    private AllGroudMembersAdapter allGroudMembersAdapter;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    private ChatUserDataPresenter chatUserDataPresenter;//获取用户数据
    private ChatUserDataModel chatUserDataModel;
    /**
     * Comma-joined ID list, written on the member-fetch thread and read on the main thread once
     * GETMEMBERSINFO_TAG arrives. It starts empty and is only ever prepended to.
     */
    private String strUserIDs = "";

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    /**
     * Intent extra key for the group ID. intentThere writes it and onCreate reads it.
     */
    public static String strGroudID_key = "strGroudID_key";

    public static void intentThere(Context context, String strGroudID) {
        Intent intents = new Intent(context, AllGroudMembersActivity.class);
        intents.putExtra(strGroudID_key, strGroudID);
        context.startActivity(intents);
    }

    private MyLoadingDialog myLoadingDialog;
    /**
     * Adapter rows and itemClick positions both index this list, so the two only match while the
     * adapter is fed this same list.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();
    private EMGroup group;//本群的相关信息数据包括群ID
    private List<String> memberList;//群成员列表
    private String strGroudID;//群ID
    private String strOwnerId;//群主ID


    /**
     * The presenter and strGroudID are set before initGroud, and initView runs first because
     * initGroud shows the dialog that initView creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_groud_members);
        ButterKnife.bind(this);
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        strGroudID = getIntent().getStringExtra(strGroudID_key);
        initView();
        initGroud();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatUserDataPresenter.detachPresenter();
    }

    /**
     * Shows the dialog, then calls the server from a new thread. On success the group is stored
     * and the handler continues the chain. On HyphenateException the dialog is closed and the
     * error toasted, and no further step runs.
     */
    private void initGroud() {
        myLoadingDialog.showDialog();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    group = EMClient.getInstance().groupManager().getGroupFromServer(strGroudID);
                    // group is assigned before the message is sent, so the handler can safely call
                    // group.getOwner().
                    handler.sendEmptyMessage(INITEMGROUPFINISH_TAG);
                } catch (final HyphenateException e) {
                    e.printStackTrace();
                    // Closing the dialog and showing a toast touch the UI, so they are posted back
                    // to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myLoadingDialog.closeDialog();
                            ToastUtil.showToast(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private void initView() {
        myLoadingDialog = new MyLoadingDialog(this);
        titleCenter.setText("群成员列表");
        titleRight.setVisibility(View.GONE);

        allGroudMembersAdapter = new AllGroudMembersAdapter();
        allGroudMembersAdapter.setClickLisenter(this);
        rcviewMembers.setLayoutManager(new LinearLayoutManager(this));
        rcviewMembers.setAdapter(allGroudMembersAdapter);
    }

    /**
     * Inserts the returned profiles at the front of datasList instead of replacing it, then hands
     * the whole list to the adapter.
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        myLoadingDialog.closeDialog();
        this.chatUserDataModel = chatUserDataModel;

        datasList.addAll(0, chatUserDataModel.getContent());
        allGroudMembersAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getUserDataFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    /**
     * Message codes that drive the load chain in handler.
     */
    private final int FAIL_TAG = 400;
    private final int INITEMGROUPFINISH_TAG = 100;
    private final int GETMEMBERSINFO_TAG = 101;
    /**
     * Built with no Looper argument during activity construction, so it handles messages on the
     * main thread. That lets the worker threads reach the dialog and presenter through it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Closes the dialog from the group load; GETMEMBERSINFO_TAG opens it again for the
                // profile request.
                case INITEMGROUPFINISH_TAG://获取group相关信息并成功后
                    myLoadingDialog.closeDialog();
                    strOwnerId = group.getOwner();//群主ID
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            memberList = new ArrayList<>();
                            EMCursorResult<String> result = null;//群成员列表
                            try {
                                // One request from an empty cursor with page size 500. No further
                                // pages are fetched, so only IDs from this single page are used.
                                // On failure, FAIL_TAG closes the dialog and the thread returns
                                // before touching result.
                                result = EMClient.getInstance().groupManager().fetchGroupMembers(strGroudID, "", 500);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                handler.sendEmptyMessage(FAIL_TAG);
                                return;
                            }
                            LLog.d("fetchGroupMembers", result.getData() + "");
                            memberList.addAll(result.getData());
                            // The owner is put at index 0, so memberList always holds at least one
                            // ID.
                            memberList.add(0, strOwnerId);
                            // Each ID is prepended with a trailing comma, which reverses the
                            // order. For ["o","a","b"] the string grows "o," then "a,o," then
                            // "b,a,o,".
                            if (memberList.size() > 0) {
                                for (String strUserID : memberList) {
                                    strUserIDs = strUserID + "," + strUserIDs;
                                }
                            }
                            handler.sendEmptyMessage(GETMEMBERSINFO_TAG);
                            LLog.d("群相关信息", "getMembers:" + group.getMemberCount() + "     " + memberList);
                        }
                    }).start();
                    LLog.d("获取到的ID", "groupId:" + strGroudID + "strOwnerId:" + strOwnerId);
                    break;

                case FAIL_TAG:
                    myLoadingDialog.closeDialog();
                    break;
                case GETMEMBERSINFO_TAG://获取群成员列表成功后
                    myLoadingDialog.showDialog();
                    // Drops the final comma, so "b,a,o," becomes "b,a,o". The owner is always in
                    // memberList, so the string is never empty here.
                    chatUserDataPresenter.getUserData(strUserIDs.substring(0, strUserIDs.length() - 1));
                    break;
            }

        }
    };

    /**
     * postion indexes datasList, and the user ID is passed on as a String.
     */
    @Override
    public void itemClick(int postion) {
        SingleUerInfoActivity.intentThere(this, datasList.get(postion).getUserID() + "");
    }
}
