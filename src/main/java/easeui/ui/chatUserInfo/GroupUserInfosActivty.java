/*
 * Shows a chat group's details screen, with its ID, name, a member grid, a message-block switch,
 * leave and clear-history actions and a top-right menu. onCreate reads the group ID from the
 * intent and loads the group from the server on a worker thread. The main-thread handler then
 * fills the name and owner state and starts a second worker that fetches member IDs and joins them
 * into a comma list. It also asks GetUserPresenter for the owner's merchant ID.
 * ChatUserDataPresenter turns the ID list into member models, which are put in front of the add
 * and delete tiles in datasList. EventBus events rename the group or reload everything, and worker
 * threads report back mostly through tagged handler messages.
 */
package easeui.ui.chatUserInfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.dialog.CallPhoneDialogFragment;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.ui.zxing.QRCodeActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;

import easeui.adapter.GroudMembersAdapter;
import easeui.ui.AllGroudMembersActivity;
import easeui.ui.ChangeGroudNameActivity;
import easeui.ui.IdGroudMembersActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Deprecated
 * 群组信息Activity
 */
@Deprecated
public class GroupUserInfosActivty extends BaseActivity implements GetUserView, ChatUserDataView, GroudMembersAdapter.ClickLisenter {

    /**
     * These views are bound by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.rcview_user)
    RecyclerView rcviewUser;
    @BindView(R.id.img_title_right)
    ImageView imgTitleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.txt_groudid)
    TextView txtGroudid;
    @BindView(R.id.txt_groudname)
    TextView txtGroudname;
    @BindView(R.id.iview_canchange_name)
    ImageView iviewCanchangeName;
    @BindView(R.id.txt_groudname_tip)
    TextView txtGroudnameTip;
    @BindView(R.id.swith_groudmessage)
    SwitchCompat swithGroudmessage;
    @BindView(R.id.btn_quitegroud)
    Button btnQuitegroud;
    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    private GetUserPresenter getUserPresenter;

    public static String USERIDS_KEY = "USERIDS_KEY";

    private GroudMembersAdapter groudMembersAdapter;
    /**
     * Written by the worker thread in getGroupInfos before INITEMGROUPFINISH_TAG is posted, and
     * read on the main thread after that message is handled.
     */
    private EMGroup group;
    /**
     * Rebuilt on each member fetch: the fetched member IDs, with the owner ID inserted at index 0.
     */
    private List<String> memberList;

    private DeleteDialogFragment deleteDialogFragment;
    //群主
    private boolean isOwner;
    private MyLoadingDialog myLoadingDialog;

    private ChatUserDataPresenter chatUserDataPresenter;

    /**
     * Stays 0 until getUserSuccess stores the owner's merchant ID, and menu item 3 does nothing
     * while it is 0.
     */
    private int merchantID;
    private String strGroudName;

    @OnClick(R.id.title_room)
    public void groudmembers() {
        AllGroudMembersActivity.intentThere(this, groupId);
    }


    //二维码
    @OnClick(R.id.title_volume_adjust)
    public void groudQr() {
        // The payload joins the literal 5 and the group ID with a comma, for example "5,12345",
        // and 5 is also passed as the separate type argument.
        startActivity(QRCodeActivity.newIntent(this, "5," + groupId, 5));

    }

    //改名字
    @OnClick(R.id.title_words)
    public void change() {
        // Only the owner may open the rename screen. The new name is shown when a FirstEvent with
        // "changeGroudName_action" reaches notifyGroudInfo.
        if (isOwner) {
            ChangeGroudNameActivity.intentThere(this, groupId, group.getGroupName());
        }
    }

    //清空记录
    @OnClick(R.id.title_state_search)
    public void clear() {
        // The dialog is built, shown and given its listener only while the field is null, and this
        // class never clears the field again.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("清空聊天记录");
            deleteDialogFragment.show(getSupportFragmentManager(), "deleteDialogFragment");
            // The callback runs on confirmation and deletes the group conversation with true as
            // the second argument, which also removes local messages.
            deleteDialogFragment.setDialogClickLisenter(() -> {
                //清空所有对话记录，包括本地消息
                EMClient.getInstance().chatManager().deleteConversation(groupId, true);
                ToastUtil.showToast("已清空");
            });
        }
    }

    //退群组
    @OnClick(R.id.btn_quitegroud)
    public void quite() {
        // leaveGroup is a blocking server call, so it runs off the main thread. The outcome
        // reaches the handler as QUITEGROUD_TAG, which closes the screen, or as FAIL_TAG.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //离开群
                    EMClient.getInstance().groupManager().leaveGroup(groupId);
                    handler.sendEmptyMessage(QUITEGROUD_TAG);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(FAIL_TAG);
                }
            }
        }).start();
    }

    @OnClick(R.id.title_back)
    public void back() {
        finish();
    }

    private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
    private ChoiceMenuPopup popup;

    /**
     * Positions match the order in which initView adds entries to choiceMenuBean: 0 home, 1
     * messages, 2 report, 3 shop, 4 contact platform.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    popup.dismiss();
                    //进入首页
                    MainActivity.intentThere(GroupUserInfosActivty.this, 1);
                    finish();
                    break;
                case 1:
                    popup.dismiss();
                    startActivity(new Intent(GroupUserInfosActivty.this, MessageManagerActivity.class));
                    //进入信息列表
                    break;
                case 2:
                    popup.dismiss();
                    //举报
                    Intent intent = new Intent(GroupUserInfosActivty.this, ReportActivity.class);
                    intent.putExtra("GROUDNAME_KEY", group.getGroupName());
                    // strOwnerId holds "0" until the group has loaded. The group ID string is
                    // parsed as a long for refKeyID.
                    intent.putExtra("SUERID_KEY", Integer.parseInt(strOwnerId));
                    intent.putExtra("refTypeID", 13);
                    intent.putExtra("refKeyID", Long.parseLong(groupId));
                    startActivity(intent);
                    break;
                case 3:
                    popup.dismiss();
                    //进入店铺
                    if (merchantID != 0) {
                        ShopDetailsActivity2.intentThere(GroupUserInfosActivty.this, merchantID);
                    }
                    break;
                case 4:
                    popup.dismiss();
                    //联系平台，弹出客服电话栏
                    if (callPhoneDialogFragment == null) {
                        callPhoneDialogFragment = new CallPhoneDialogFragment();
                    }
                    callPhoneDialogFragment.show(getSupportFragmentManager(), "callPhoneDialogFragment");
                    break;
            }
        }
    };
    private CallPhoneDialogFragment callPhoneDialogFragment;

    @OnClick(R.id.title_right)
    void titleRight() {
        // A new popup is built on every tap from the shared choiceMenuBean list. It is placed 120
        // dp in from deviceWidth horizontally, and 40 dp plus the status bar height from the top.
        popup = new ChoiceMenuPopup(this, onItemClickListener, choiceMenuBean);
        popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120), ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));

    }

    /**
     * Callers must supply the group ID, because onCreate reads it back under GROUPID_KEY and every
     * server call uses it.
     */
    public static void intentThere(Context context, String groupId) {
        Intent intent = new Intent(context, GroupUserInfosActivty.class);
        intent.putExtra(GROUPID_KEY, groupId);
        context.startActivity(intent);
    }

    private String groupId;
    private static final String GROUPID_KEY = "groupId_key";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_user_infos_activty);
        ButterKnife.bind(this);
        // Registration happens before loading starts and is undone in onDestroy. This lets the
        // rename and reload events reach notifyGroudInfo on the main thread.
        EventBus.getDefault().register(this);
        //添加成员按钮
        ChatUserDataContentModel chatUserDataContentModel = new ChatUserDataContentModel();
        chatUserDataContentModel.setUserImage("addPic");
        datasList.add(chatUserDataContentModel);

        chatUserDataPresenter = new ChatUserDataPresenter(this);
        getUserPresenter = new GetUserPresenter(this);
        myLoadingDialog = new MyLoadingDialog(this);
        // groupId must be set before getGroupInfos starts its worker thread, because that thread
        // reads the field.
        groupId = getIntent().getStringExtra(GROUPID_KEY);
        txtGroudid.setText("" + groupId);
        getGroupInfos();
        initView();
    }

    private void getGroupInfos() {
        // The dialog is closed either in the INITEMGROUPFINISH_TAG branch or in the failure path
        // below.
        myLoadingDialog.showDialog();
        //TODO 需要处理网络不好的情况
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getGroupFromServer blocks on the network, hence the worker thread. On
                    // failure, runOnUiThread closes the dialog and shows the exception message,
                    // and no handler message is sent.
                    group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                    handler.sendEmptyMessage(INITEMGROUPFINISH_TAG);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        myLoadingDialog.closeDialog();
                        ToastUtil.showToast(e.getMessage());
                    });
                }
            }
        }).start();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getUserPresenter.detachPresenter();
        chatUserDataPresenter.detachPresenter();
        EventBus.getDefault().unregister(this);
        // Drops messages already queued on the handler so they don't touch views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyGroudInfo(FirstEvent firstEvent) {
        // "changeGroudName_action" puts the event's extend text into the name view.
        // "notifyGroudMembers_action" rebuilds the list from only the add tile and reloads the
        // whole group.
        if (firstEvent.getMsg().equals("changeGroudName_action")) {
            txtGroudname.setText(firstEvent.getExtend());
        } else if (firstEvent.getMsg().equals("notifyGroudMembers_action")) {
            datasList.clear();
            //添加成员按钮
            ChatUserDataContentModel chatUserDataContentModel = new ChatUserDataContentModel();
            chatUserDataContentModel.setUserImage("addPic");
            datasList.add(chatUserDataContentModel);
            getGroupInfos();
        }
    }

    private void initView() {
        groudMembersAdapter = new GroudMembersAdapter();
        groudMembersAdapter.setClickLisenter(this);
        // Member tiles are laid out four per row.
        rcviewUser.setLayoutManager(new GridLayoutManager(this, 4));
        rcviewUser.setAdapter(groudMembersAdapter);
        swithGroudmessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // revertSwitch sets this flag while it puts the switch back, so that change is
                // ignored here.
                if (isRevertingSwitch) {
                    return;
                }
                // Checked means the group's messages are blocked, and unchecked means they are
                // received. Each change calls the server on its own thread.
                if (isChecked) {
                    ToastUtil.showToastDebug("选上");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().blockGroupMessage(groupId);
                                handler.sendEmptyMessage(UNRECEIVEGROUDMESSAGE_TAG);
                            } catch (HyphenateException e) {
                                // setChecked touches a view, so the revert is posted to the main
                                // thread. The server call was refused, so the switch goes back to
                                // unchecked.
                                runOnUiThread(() -> revertSwitch(false));
                                handler.sendEmptyMessage(FAIL_TAG);
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    ToastUtil.showToastDebug("取消");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                EMClient.getInstance().groupManager().unblockGroupMessage(groupId);
                                handler.sendEmptyMessage(RECEIVEGROUDMESSAGE_TAG);
                            } catch (HyphenateException e) {
                                runOnUiThread(() -> revertSwitch(true));
                                handler.sendEmptyMessage(FAIL_TAG);
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
        // The order of these entries defines the positions handled in onItemClickListener.
        // initView runs once per onCreate, so the list is filled once.
        choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
        choiceMenuBean.add(new ChoiceMenuBean("信息", R.drawable.menu_message_bg));
        choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));
        choiceMenuBean.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        choiceMenuBean.add(new ChoiceMenuBean("联系平台", R.drawable.menu_contact_bg));
    }

    // Set while a failed block or unblock puts the switch back, so the listener does not call the
    // server again (a refused call would otherwise flip the switch back and forth without end).
    private boolean isRevertingSwitch;

    private void revertSwitch(boolean checked) {
        // CompoundButton.setChecked calls the change listener synchronously inside the call.
        // Setting the flag before and clearing it after therefore covers exactly that one
        // callback.
        isRevertingSwitch = true;
        swithGroudmessage.setChecked(checked);
        isRevertingSwitch = false;
    }

    /**
     * Message codes for the handler below; background work reports its outcome by sending one of
     * these.
     */
    private final int FAIL_TAG = 400;
    private final int INITEMGROUPFINISH_TAG = 100;
    private final int GETMEMBERSINFO_TAG = 101;
    private final int RECEIVEGROUDMESSAGE_TAG = 102;
    private final int UNRECEIVEGROUDMESSAGE_TAG = 103;
    private final int QUITEGROUD_TAG = 104;
    /**
     * Owner's user ID as a string. It holds "0" until the INITEMGROUPFINISH_TAG branch copies
     * group.getOwner().
     */
    private String strOwnerId = "0";
    /**
     * The owner ID first, then the fetched members in reverse order. With owner "7" and members
     * ["3","5"], strUserIDs_unOnwer grows "3," then "5,3,", is trimmed to "5,3", and this becomes
     * "7,5,3".
     */
    private String strUserIDs = "";
    private String strUserIDs_unOnwer = "";
    /**
     * Grid contents: member models first, then the add tile, then the delete tile when the user is
     * the owner.
     */
    private List<ChatUserDataContentModel> datasList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INITEMGROUPFINISH_TAG:
                    // Block state is read through getGroup(groupId). Setting the switch here also
                    // runs its listener, which calls blockGroupMessage on a worker thread.
                    if (EMClient.getInstance().groupManager().getGroup(groupId).isMsgBlocked()) {
                        swithGroudmessage.setChecked(true);
                    }
                    myLoadingDialog.closeDialog();
                    strOwnerId = group.getOwner();
                    txtGroudname.setText(group.getGroupName());
                    // The owner ID is parsed to int and compared with the logged-in user's ID. The
                    // owner gets the rename icon, loses the leave button and gets a delete tile
                    // after the add tile, while others get the name tip disabled.
                    if (Integer.parseInt(strOwnerId) == LauncherActivity.userBean.getContent().getUserID()) {
                        isOwner = true;
                        iviewCanchangeName.setVisibility(View.VISIBLE);
                        //群主就是不能退出群
                        btnQuitegroud.setVisibility(View.GONE);
                        ChatUserDataContentModel chatUserDataContentModel = new ChatUserDataContentModel();
                        chatUserDataContentModel.setUserImage("deltetPic");
                        datasList.add(chatUserDataContentModel);
                    } else {
                        txtGroudnameTip.setEnabled(false);
                    }
                    // Member IDs are fetched on another worker with page size 11. Only this one
                    // call is made, so later pages are not read.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            memberList = new ArrayList<>();
                            strUserIDs_unOnwer = "";
                            EMCursorResult<String> result = null;
                            try {
                                result = EMClient.getInstance().groupManager()
                                        .fetchGroupMembers(groupId, "", 11);
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                            }
                            // A HyphenateException leaves result null, which is reported as
                            // FAIL_TAG. The loading dialog was already closed above.
                            if (result == null) {
                                sendEmptyMessage(FAIL_TAG);
                                return;
                            }
                            LLog.d("fetchGroupMembers", "" + result.getData());
                            memberList.addAll(result.getData());
                            if (memberList.size() > 0) {
                                for (String s : memberList) {
                                    strUserIDs_unOnwer = s + "," + strUserIDs_unOnwer;
                                }
                                // Drops the trailing comma left by the loop. With no members the
                                // string stays empty, and strUserIDs becomes the owner ID followed
                                // by a comma.
                                strUserIDs_unOnwer = strUserIDs_unOnwer.substring(0, strUserIDs_unOnwer.length() - 1);
                            }
                            memberList.add(0, strOwnerId);
                            strUserIDs = strOwnerId + "," + strUserIDs_unOnwer;
                            sendEmptyMessage(GETMEMBERSINFO_TAG);
                            LLog.d("群相关信息", "getMembers:" + group.getMemberCount() + "     " + memberList);
                        }
                    }).start();
                    LLog.d("获取到的ID", "groupId:" + groupId + "strOwnerId:" + strOwnerId);
                    strGroudName = group.getGroupName();
                    // Runs alongside the member fetch to load the owner's profile, from which
                    // getUserSuccess takes merchantID.
                    getUserPresenter.getUserWithUserID(Integer.parseInt(strOwnerId));
                    break;
                case GETMEMBERSINFO_TAG:
                    // The dialog opened here is closed by getUserDataSuccess or getUserDataFail.
                    myLoadingDialog.showDialog();
                    chatUserDataPresenter.getUserData(strUserIDs);
                    break;
                case RECEIVEGROUDMESSAGE_TAG:
                    ToastUtil.showToastDebug("已接收群信息");
                    break;
                case UNRECEIVEGROUDMESSAGE_TAG:
                    ToastUtil.showToastDebug("已屏蔽群信息");
                    break;
                case QUITEGROUD_TAG:
                    ToastUtil.showToast("已退出群组");
                    finish();
                    break;
                case FAIL_TAG:
                    ToastUtil.showToastDebug("操作失败");
                    break;
            }
        }
    };
    /**
     * The last member result. It is used to remove old member models before new ones are inserted,
     * and by clickUser to map a tile position to a user ID.
     */
    private ChatUserDataModel chatUserDataModel;

    @Override
    public void getUserSuccess(UserBean userBean) {
        merchantID = userBean.getContent().getMerchantID();
    }

    @Override
    public void getUserFail(String error) {

    }

    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {

        myLoadingDialog.closeDialog();
        // Removes the previous result's models so a reload does not duplicate members. The add and
        // delete tiles stay in place at the end.
        if (this.chatUserDataModel != null) {
            datasList.removeAll(this.chatUserDataModel.getContent());
        }
        this.chatUserDataModel = chatUserDataModel;
        // New models go to the front, keeping their order from the presenter result ahead of the
        // placeholder tiles.
        datasList.addAll(0, chatUserDataModel.getContent());
        groudMembersAdapter.notifyDataChange(datasList);

    }

    @Override
    public void getUserDataFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }

    @Override
    public void clickAdd(int positon) {
        if (isOwner) {
            // The owner opens the member screen with mode 100 and others with 101. In both cases
            // the ID list excluding the owner and the group name are passed.
            IdGroudMembersActivity.intentThere(this, 100, groupId, strUserIDs_unOnwer, strGroudName);
        } else {
            IdGroudMembersActivity.intentThere(this, 101, groupId, strUserIDs_unOnwer, strGroudName);
        }
    }

    @Override
    public void clickDelete(int positon) {
        ToastUtil.showToastDebug("删除成员");
        if (isOwner) {
            // Only the owner can open removal, with mode 102.
            IdGroudMembersActivity.intentThere(this, 102, groupId, strUserIDs_unOnwer, strGroudName);
        }
    }

    @Override
    public void clickUser(int positon) {
        ToastUtil.showToastDebug("点击成员头像" + positon);
        //跳转到个人信息
        SingleUerInfoActivity.intentThere(this, "" + chatUserDataModel.getContent().get(positon).getUserID());
    }
}
