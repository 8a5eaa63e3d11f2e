/*
 * Lets a user pick contacts and send them an invitation to a live room, and an anchor also adds
 * the picked users to a chat group. onCreate reads the room data from the intent and fetches
 * contact ids from the Hyphenate server on a worker thread. MyHandler receives the result on the
 * main thread, joins the ids and asks ChatUserDataPresenter for user details. getUserDataSuccess
 * fills datasList and the adapter. Typing filters by name into searchDatas, and check and uncheck
 * keep inviteList in step with whichever list is shown. make joins the selected ids, sends them
 * through InviteFriendSeeWindowPresenter and finishes when that succeeds.
 */
package com.alrezo.ui.main.home.dignchuangliving.dingchuang;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.InviteFriendsToWindowAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.contract.InviteFriendSeeWindowView;
import com.alrezo.model.bean.MailListBean;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.presenter.InviteFriendSeeWindowPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.ContactsListView;
import com.alrezo.view.MyLoadingDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class InviteFriendsToWindowActivity extends BaseActivity implements InviteFriendSeeWindowView,
        InviteFriendsToWindowAdapter.CheckLisenter, ChatUserDataView {

    /**
     * These intent extra keys are written by intentThere and read back in onCreate, so the two
     * must use the same constants.
     */
    private static final String MODULEID_KEY = "MODULEID_KEY";//直播间ＩＤ
    private static final String MODULENAME_KEY = "MODULENAME_KEY";//直播间名
    private static final String MODULEIMG_KEY = "MODULEIMG_KEY";//直播间图片
    private static final String ISANCHOR_KEY = "ISANCHOR_KEY";//是否只是主播
    private static final String GROUDID_KEY = "GROUDID_KEY"; //群ID

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.etxt_search)
    EditText etxtSearch;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.contactview)
    ContactsListView contactview;

    /**
     * make passes msgType and content unchanged to the invite presenter with each request.
     */
    private static final int msgType = 3;// 发送房间号
    private static final String content = "19";//发送的固定内容

    /**
     * These are the message codes that MyHandler switches on. Worker threads send them so that
     * results are handled on the main thread.
     */
    private static final int GETALLCONTACTS_SUCCESS = 100;
    private static final int GETALLCONTACTS_FAIL = 104;
    private static final int INVITE_TO_GORUP_SUCCESS = 200;
    private static final int INVITE_TO_GORUP_FAIL = 204;

    /**
     * Written by the worker thread in getAllContact, then read by MyHandler only after the success
     * message that follows the write.
     */
    private List<String> contactIDsList;

    /**
     * Comma-joined ids of the selected users. make rebuilds it from scratch on each tap.
     */
    private String userIds = "";
    /**
     * The selected ids as an array, which the group-add thread reads when isAnchor is set.
     */
    private String[] strMakeUserIDs;
    /**
     * Comma-joined contact ids that MyHandler builds and sends to the user-data request.
     */
    private String strUserIDs = "";

    private InviteFriendSeeWindowPresenter inviteFriendSeeWindowPresenter;
    private MyLoadingDialog myLoadingDialog;
    private String moduleID, moduleName, moduleImg, groudID;
    private boolean isAnchor;
    private MyHandler myHandler;
    private InviteFriendsToWindowAdapter inviteFriendsToWindowAdapter;
    private boolean isScreenOutStatus;//是否是筛选的状态,如果是那么刷新adapter的时候用该集合更新
    private List<MailListBean> searchDatas = new ArrayList<>();//筛选的数据结果
    private List<MailListBean> datasList = new ArrayList<>();//adapter的数据
    /**
     * Holds user ids and not positions, so a selection survives switching between the filtered
     * list and the full list.
     */
    private List<String> inviteList = new ArrayList<>();//被邀请的人的集合
    private ChatUserDataPresenter chatUserDataPresenter;

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.title_right)
    public void make() {
        // With nothing selected, a tap on the confirm label does nothing.
        if (inviteList != null && inviteList.size() != 0) {
            strMakeUserIDs = new String[inviteList.size()];

            userIds = "";
            for (int i = 0; i < inviteList.size(); i++) {
                strMakeUserIDs[i] = inviteList.get(i);
                LLog.d("将要邀请好友", "strMakeUserIDs:" + strMakeUserIDs[i]);
                // Each id is put in front of the previous string. For ["a","b"] this gives "a,"
                // and then "b,a,", so the joined order is the reverse of the selection order.
                userIds = inviteList.get(i) + "," + userIds;
            }

            // Removes the trailing comma, for example "b,a," becomes "b,a". The list is known to
            // be non-empty here, so the string is never empty.
            userIds = userIds.substring(0, userIds.length() - 1);
            LLog.d("将要邀请好友", "strMakeUserIDs:" + userIds);

            inviteFriendSeeWindowPresenter.inviteFriendSeeWindowSource(msgType, content, userIds, moduleID, moduleName, moduleImg);
            // The invite callbacks close this dialog again, on success or on failure.
            myLoadingDialog.showDialog();

            // Anchors also add the users to the group directly. This runs on its own thread and
            // does not depend on the invite request, and a failure is only logged.
            if (isAnchor) {//如果是主播那么在点击邀请时候直接加入该人到群
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EMClient.getInstance().groupManager().addUsersToGroup(groudID, strMakeUserIDs);
                            LLog.d("邀请进群", "邀请进群成功");
                        } catch (HyphenateException e) {
                            LLog.d("邀请进群", "_" + e.getErrorCode());
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }

    /**
     * Entry point for callers. It packs the room id, name, image, anchor flag and group id into
     * the extras that onCreate reads.
     */
    public static void intentThere(Context context, String moduleID, String moduleName, String moduleImg, boolean isAnchor, String groudID) {
        Intent intent = new Intent(context, InviteFriendsToWindowActivity.class);
        intent.putExtra(MODULEID_KEY, moduleID);
        intent.putExtra(MODULENAME_KEY, moduleName);
        intent.putExtra(MODULEIMG_KEY, moduleImg);
        intent.putExtra(ISANCHOR_KEY, isAnchor);
        intent.putExtra(GROUDID_KEY, groudID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_to_window);
        ButterKnife.bind(this);
        //获取相关数据
        myLoadingDialog = new MyLoadingDialog(this);
        // Created on the main thread, so the default Handler constructor ties it to the main
        // looper and the worker's messages run on the UI thread.
        myHandler = new MyHandler(this);
        inviteFriendSeeWindowPresenter = new InviteFriendSeeWindowPresenter(this);
        chatUserDataPresenter = new ChatUserDataPresenter(this);

        moduleID = getIntent().getStringExtra(MODULEID_KEY);
        moduleName = getIntent().getStringExtra(MODULENAME_KEY);
        moduleImg = getIntent().getStringExtra(MODULEIMG_KEY);
        // Defaults to false when the extra is absent, so such a start does not add users to the
        // group.
        isAnchor = getIntent().getBooleanExtra(ISANCHOR_KEY, false);
        groudID = getIntent().getStringExtra(GROUDID_KEY);
        //获取全部好友列表
        getAllContact();
        // MyHandler closes this dialog when the contact fetch succeeds or fails.
        myLoadingDialog.showDialog();
        inviteFriendsToWindowAdapter = new InviteFriendsToWindowAdapter();
        contactview.setAdapter(inviteFriendsToWindowAdapter);
        //搜索好友
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LLog.d("onTextChanged", "s:" + s.toString() + "\n" + "start:" + start + "\n" + "before:" + before + "\n" + "count:" + count);
                // Every edit filters the list again, including edits that empty the field.
                screenOutUser(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        titleCenter.setText("邀约观众");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenters and dropping queued handler messages keeps late results from
        // reaching a destroyed activity.
        inviteFriendSeeWindowPresenter.detachPresenter();
        chatUserDataPresenter.detachPresenter();
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void inviteFriendSeeWindowSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("已发送邀请");
        // The screen closes only after the server accepts the invite. On failure the user stays
        // and can try again.
        finish();
    }

    @Override
    public void inviteFriendSeeWindowFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        myLoadingDialog.closeDialog();
        // Each user is appended as a MailListBean, and the numeric userID becomes a string through
        // "" concatenation.
        for (ChatUserDataContentModel content : chatUserDataModel.getContent()) {
            datasList.add(new MailListBean("" + content.getUserID(), content.getUserPhone(), content.getUserName(), 0, content.getUserImage()));
        }
        // datasList is replaced by what machiningData returns. Filtering, check and uncheck all
        // index into this processed list.
        datasList = contactview.machiningData(datasList);
        inviteFriendsToWindowAdapter.notifyDataChange(datasList);
        // The check listener is set only after data is loaded, so check and uncheck never run
        // against an empty list.
        inviteFriendsToWindowAdapter.setCheckLisenter(this);
    }

    @Override
    public void getUserDataFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void check(int position) {
        // position is an index into the list the adapter is showing, so the filtered list is used
        // while a search is active.
        if (isScreenOutStatus) {
            inviteList.add(searchDatas.get(position).getUsersID());
        } else {
            inviteList.add(datasList.get(position).getUsersID());
        }
        // The confirm label shows the selection count, for example 确定(2) after two checks.
        titleRight.setText("确定(" + inviteList.size() + ")");

    }

    @Override
    public void uncheck(int position) {
        if (isScreenOutStatus) {
            inviteList.remove(searchDatas.get(position).getUsersID());
        } else {
            inviteList.remove(datasList.get(position).getUsersID());
        }
        // An empty selection clears the label, so no count is shown while make would do nothing.
        if (inviteList.size() == 0) {
            titleRight.setText("");
        } else {
            titleRight.setText("确定(" + inviteList.size() + ")");
        }
    }

    /**
     * 获取全部好友
     */
    private void getAllContact() {
        // The server call runs off the main thread, and its outcome goes back only as a handler
        // message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is stored before the success message is sent, so the handler reads
                    // it already filled.
                    contactIDsList = EMClient.getInstance().contactManager().getAllContactsFromServer();//需异步处理
                    myHandler.sendEmptyMessage(GETALLCONTACTS_SUCCESS);
                } catch (HyphenateException e) {
                    LLog.d("环信获取好友失败", "_" + e.getErrorCode());
                    myHandler.sendEmptyMessage(GETALLCONTACTS_FAIL);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 筛选用户
     *
     * @param strKeyWord 关键字
     */
    private void screenOutUser(String strKeyWord) {
        LLog.d("screenOutUser", "strKeyWord:" + strKeyWord);
        // Matching is a case-sensitive substring test on name. The keyword "Li" keeps "Lily" but
        // not "lily", and searchDatas is rebuilt on each call.
        if (strKeyWord.length() > 0) {
            searchDatas.clear();
            for (int i = 0; i < datasList.size(); i++) {
                if (datasList.get(i).name.contains(strKeyWord)) {
                    searchDatas.add(datasList.get(i));
                }
            }
            inviteFriendsToWindowAdapter.notifyDataChange(searchDatas);
            isScreenOutStatus = true;
        } else if (strKeyWord.equals("")) {
            inviteFriendsToWindowAdapter.notifyDataChange(datasList);
            isScreenOutStatus = false;
        }
    }


    /**
     * Static, with only a weak reference, so that a queued message does not keep a closed activity
     * in memory.
     */
    static class MyHandler extends Handler {
        WeakReference<InviteFriendsToWindowActivity> mWeakReference;

        public MyHandler(InviteFriendsToWindowActivity activity) {
            mWeakReference = new WeakReference<InviteFriendsToWindowActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity has been collected or is finishing are ignored.
            InviteFriendsToWindowActivity activity = mWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case GETALLCONTACTS_SUCCESS:
                        activity.myLoadingDialog.closeDialog();

                        // Joins the ids in reverse order. For example, ["x","y","z"] gives "z,y,x"
                        // after the trailing comma is removed.
                        if (activity.contactIDsList.size()>0) {
                            activity.strUserIDs = "";
                            for (String s : activity.contactIDsList) {
                                activity.strUserIDs = s + "," + activity.strUserIDs;
                            }
                            activity.strUserIDs = activity.strUserIDs.substring(0, activity.strUserIDs.length() - 1);
                        }else{
                            // With no contacts the screen closes. strUserIDs stays empty, so the
                            // check below sends no request.
                            ToastUtil.showToast("你还没有好友，暂时无法邀请");
                            activity.finish();

                        }


                        // User details are requested only when there is at least one id.
                        // getUserDataSuccess or getUserDataFail closes the dialog shown next.
                        if (activity.strUserIDs != null && !activity.strUserIDs.isEmpty()) {
                            activity.chatUserDataPresenter.getUserData(activity.strUserIDs);
                            activity.myLoadingDialog.showDialog();
                        }
                        break;
                    // Code 300 is only logged.
                    case 300:
                        LLog.d("handleMessageaaas", "handleMessage");
                        break;
                    // On failure the dialog is closed and the screen stays open with an empty
                    // list.
                    case GETALLCONTACTS_FAIL:
                        activity.myLoadingDialog.closeDialog();
                        ToastUtil.showToast("获取好友列表失败");
                        break;
                    // Shows a toast and changes nothing else.
                    case INVITE_TO_GORUP_SUCCESS:

                        ToastUtil.showToast("邀请进群成功");
                        break;
                }
            }
        }
    }

}
