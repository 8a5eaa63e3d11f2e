/*
 * Activity that shows a searchable list of users, lets the user tick some of them, and then either
 * adds the ticked users to a chat group, removes them from it, or sends each one an invitation
 * text message, depending on the integer type in the launching Intent. onCreate reads the extras,
 * initView sets the titles and adapter mode for that type, and getData gathers a comma-separated
 * ID string, either from the Intent or from the server contact list on a worker thread. The
 * Handler then passes that string to ChatUserDataPresenter, and getUserDataSuccess fills datasList
 * for the adapter. Adapter check callbacks record choices into one of three selection lists, and
 * make() acts on the list that matches the type. Search text filters datasList into searchDatas,
 * and isScreenOutStatus tells the callbacks which list an adapter position refers to.
 */
package easeui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.MailListBean;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.MD5Utils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.ContactsListView;
import com.alrezo.tornado.view.MyLoadingDialog;

import easeui.adapter.IdGroudMembersAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdGroudMembersActivity extends BaseActivity implements ChatUserDataView,IdGroudMembersAdapter.CheckLisenter {

    /**
     * Decides the title, adapter mode, where the IDs come from and what the confirm button does;
     * compared against the six constants below.
     */
    private int type;
    public static final int type_onweradd = 100;//群主添加好友
    public static final int type_memberadd = 101;//群成员添加好友
    public static final int type_onwerdelete = 102;//群主删除成员
    public static final int type_memberadd_dt = 103;//会员添加好友
    public static final int type_memberadd_db = 104;//会员添加好友
    public static final int type_memberadd_xt = 105;//会员添加好友
    /**
     * Intent extra keys written by intentThere and intentThere2 and read back in onCreate.
     */
    private static final String type_key = "type_key";//群类型
    private static final String strUserIDs_key = "strUserIDs_key";//群成员id
    private static final String strGroudID_key = "strGroudID_key";//群ID
    private static final String strGroudName_key = "strGroudName_key";//群Name
    private static final String strMerchantID_key = "strMerchantID_key";//商家ID
    private static final String strKeyID_key = "strKeyID_key";//活动ID

    /**
     * Action string carried by the FirstEvent posted on EventBus after a group add or remove
     * finishes, so subscribers can tell the member list changed.
     */
    public static final String notifyGroudMembers_action = "notifyGroudMembers_action";
    /**
     * Comma-separated user IDs. In type_onwerdelete it stays as passed in; in the add and invite
     * types getData overwrites it on a worker thread with the contacts to show, before the Handler
     * hands it to the presenter.
     */
    private String strUserIDs;
    private String strGroudID;
    private ChatUserDataModel chatUserDataModel;
    private ChatUserDataPresenter chatUserDataPresenter;
    private IdGroudMembersAdapter idGroudMembersAdapter;
    private String strGroudName;
    /**
     * Read from strMerchantID_key; only used in the invitation text of types 103 to 105, and 0
     * when the activity was started through intentThere.
     */
    private int merchanrID;
    private int keyID;

    @BindView(R.id.contactview)
    ContactsListView contactview;


    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_center)
    TextView titleCenter;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Filtered subset of datasList while the search box is not empty; adapter positions index this
     * list whenever isScreenOutStatus is true.
     */
    private List<MailListBean> searchDatas = new ArrayList<>();
    private List<MailListBean> datasList = new ArrayList<>();

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.etxt_search)
    EditText etxtSearch;
    /**
     * True after a non-empty keyword filtered the list, false after the box was cleared; every
     * check_ and uncheck_ callback reads it to pick searchDatas or datasList.
     */
    private boolean isScreenOutStatus;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_groud_members);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Missing extras fall back to 0 for the ints and null for the strings.
        type = intent.getIntExtra(type_key,0);
        strGroudID = intent.getStringExtra(strGroudID_key);
        strUserIDs = intent.getStringExtra(strUserIDs_key);
        // A null ID string becomes empty, so later length checks hold; in type_onwerdelete an
        // empty string means getData makes no request and shows no dialog.
        if(strUserIDs == null){
            strUserIDs = "";
        }
        strGroudName = intent.getStringExtra(strGroudName_key);
        merchanrID = intent.getIntExtra(strMerchantID_key,0);
        keyID = intent.getIntExtra(strKeyID_key,0);
        LLog.d("onCreategetIntent",strGroudID + "\n" + strUserIDs);

        // initView must run before getData because it creates myLoadingDialog, which every getData
        // branch shows.
        initView();
        // The presenter reports back through getUserDataSuccess or getUserDataFail on this
        // activity.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        getData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        chatUserDataPresenter.detachPresenter();
    }

    /**
     * Loads the IDs to show: member IDs straight from the Intent for deletion, contacts minus
     * current members for types 100 and 101, and all contacts for types 103 to 105.
     */
    private void getData() {
        if(type == type_onwerdelete){
            if(strUserIDs != null && strUserIDs.length() > 0){
                myLoadingDialog.showDialog();
                chatUserDataPresenter.getUserData(strUserIDs);
            }

        }else if(type == type_onweradd || type == type_memberadd){
            myLoadingDialog.showDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                        if (usernames.size() > 0) {
                            // drop contacts that are already group members
                            if(strUserIDs != null && strUserIDs.length() > 0){
                                // Drops every contact already listed in strUserIDs. After a
                                // removal, i-- keeps the index on the element that slid into
                                // place: for [a,b,c] with members [b], i=1 removes b giving [a,c],
                                // i becomes 0, then i++ checks c.
                                String[] strings = strUserIDs.split(",");
                                for(int i = 0 ;i<usernames.size();i++){
                                    for(String group : strings){
                                        if(group.equals(usernames.get(i))){
                                            usernames.remove(i);
                                            i--;
                                            break;
                                        }
                                    }
                                }
                            }
                            LLog.d("剩余可操作好友数据",usernames);
                            // Each ID is prepended with a trailing comma, so [a,c] builds "c,a,"
                            // and the order ends up reversed.
                            String strMembersIDs = "";
                            if(usernames.size() > 0){
                                for(String id : usernames){
                                    strMembersIDs = id + "," + strMembersIDs;
                                }
                            }
                            // Trims the trailing comma: "c,a," becomes "c,a". If every contact was
                            // already a member the string stays empty, yet message 100 is still
                            // sent.
                            strUserIDs = strMembersIDs;
                            if(strUserIDs.length() > 0){
                                strUserIDs = strUserIDs.substring(0, strUserIDs.length() - 1);
                            }
                            // handle was created during field initialisation on the main thread,
                            // so its messages are handled there.
                            handle.sendEmptyMessage(100);
                        }else {
                            handle.sendEmptyMessage(101);
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        // The dialog and toast are UI work, so the error is shown on the main
                        // thread.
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
        }else if(type == type_memberadd_dt || type == type_memberadd_db || type == type_memberadd_xt){
            myLoadingDialog.showDialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> usernames = EMClient.getInstance().contactManager().getAllContactsFromServer();
                        if (usernames.size() > 0) {
                            strUserIDs = "";
                            if(usernames.size() > 0){
                                for(String id : usernames){
                                    strUserIDs = id + "," + strUserIDs;
                                }
                                // Drops the final comma; contacts [x,y] become "y,x".
                                strUserIDs = strUserIDs.substring(0, strUserIDs.length() - 1);
                                handle.sendEmptyMessage(100);
                            }
                        }else {
                            handle.sendEmptyMessage(101);
                        }
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                        LLog.d("HyphenateException",e.getMessage());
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

    }

    /**
     * Sets title and button text for the type. Types 103 to 105 build the adapter in
     * type_memberadd mode, so their ticks arrive through check_memberAdd like type 101.
     */
    private void initView() {
        if(type == type_memberadd){
            titleCenter.setText("邀友群聊");
            titleRight.setText("确定");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_memberadd);
        }else if(type == type_onweradd){
            titleCenter.setText("邀友群聊");
            titleRight.setText("确定");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_onweradd);
        }else if(type == type_onwerdelete){
            titleCenter.setText("群聊成员");
            titleRight.setText("删除");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_onwerdelete);
        }else if(type == type_memberadd_dt){
            titleCenter.setText("邀友盯团");
            titleRight.setText("确定");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_memberadd);
        }else if(type == type_memberadd_db){
            titleCenter.setText("邀约观众");
            titleRight.setText("确定");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_memberadd);
        }else if(type == type_memberadd_xt){
            titleCenter.setText("邀友学习");
            titleRight.setText("确定");
            idGroudMembersAdapter = new IdGroudMembersAdapter(type_memberadd);
        }
        // Links the adapter to this activity's check_ and uncheck_ callbacks.
        idGroudMembersAdapter.setCheckLisenter(this);
        myLoadingDialog = new MyLoadingDialog(this);
        contactview.setAdapter(idGroudMembersAdapter);
        // Every edit re-filters the list through screenOutUser, so the filter follows the box on
        // each keystroke.
        etxtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LLog.d("onTextChanged","s:" + s.toString() + "\n" + "start:" + start + "\n" + "before:" + before + "\n" + "count:" + count);
                screenOutUser(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //逻辑操作
    private Handler handle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 100:
                    // The loading dialog stays open until getUserDataSuccess or getUserDataFail
                    // closes it.
                    chatUserDataPresenter.getUserData(strUserIDs);
                    break;
                case 101:
                    ToastUtil.showToast("你还没有好友");
                    myLoadingDialog.closeDialog();
                    break;
            }
        }
    };


    /**
     * Runs a list through contactview.machiningData, reattaches the adapter and logs the size of
     * the processed list.
     */
    private void showList(List<MailListBean> list) {

        List<MailListBean> dataInfo = contactview.machiningData(list);
        contactview.setAdapter(idGroudMembersAdapter);

        Log.e("qqq", dataInfo.size() + "：：：：shuju大小");
    }



    /**
     * Starter without merchant and key IDs; those read as 0 in onCreate.
     */
    public static void intentThere(Context context, int type, String strGroudID, String strUserIDs, String strGroudName){
        Intent intent = new Intent(context,IdGroudMembersActivity.class);
        intent.putExtra(type_key,type);
        intent.putExtra(strGroudID_key,strGroudID);
        intent.putExtra(strUserIDs_key,strUserIDs);
        intent.putExtra(strGroudName_key,strGroudName);
        context.startActivity(intent);
    }

    /**
     * Starter that also passes the merchant ID and key ID used in the invitation text of types 103
     * to 105.
     */
    public static void intentThere2(Context context, int type, String strGroudID, String strUserIDs, String strGroudName, int strMerchantID, int keyID){
        Intent intent = new Intent(context,IdGroudMembersActivity.class);
        intent.putExtra(type_key,type);
        intent.putExtra(strGroudID_key,strGroudID);
        intent.putExtra(strUserIDs_key,strUserIDs);
        intent.putExtra(strGroudName_key,strGroudName);
        intent.putExtra(strMerchantID_key,strMerchantID);
        intent.putExtra(strKeyID_key,keyID);
        context.startActivity(intent);
    }


    @OnClick(R.id.back)
    public void back(){
        this.finish();
    }

    /**
     * Selections per mode: ID strings for deletion and owner-add, whole MailListBean entries for
     * invitations because each message also carries the recipient's name and image.
     */
    private List<String> deleteUserIDsList = new ArrayList<>();
    private List<String> addOnwerUserIDsList = new ArrayList<>();
    private List<MailListBean> addMemberUserIDsList = new ArrayList<>();
    /**
     * Array copy of addOnwerUserIDsList, since addUsersToGroup takes a String array.
     */
    private String[] strMakeUserIDs;

    /**
     * Confirm button: acts on the selection list that matches the type, or shows a toast when
     * nothing is ticked.
     */
    @OnClick(R.id.title_right)
    public void make(){
        if(type == type_onweradd){
            if(addOnwerUserIDsList.size() > 0){
                if (addOnwerUserIDsList.size() > 0) {
                    strMakeUserIDs = new String[addOnwerUserIDsList.size()];
                    for (int i = 0; i < addOnwerUserIDsList.size(); i++) {
                        strMakeUserIDs[i] = addOnwerUserIDsList.get(i);
                        LLog.d("将要添加的好友", "strMakeUserIDs:" + strMakeUserIDs[i]);
                    }
                    myLoadingDialog.showDialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Blocking SDK call made on the worker thread; on success the
                                // activity closes first, then the event is posted.
                                EMClient.getInstance().groupManager().addUsersToGroup(strGroudID, strMakeUserIDs);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showToast("添加成功,待对方上线后即可加入本群");
                                        myLoadingDialog.closeDialog();
                                        finish();
                                        EventBus.getDefault().post(new FirstEvent(notifyGroudMembers_action));
                                    }
                                });
                            } catch (HyphenateException e) {
                                e.printStackTrace();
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
            }else {
                ToastUtil.showToast("至少选择一个用户");
            }

        }else if(type == type_onwerdelete){
            if(deleteUserIDsList.size() > 0){
                if (deleteUserIDsList.size() > 0) {
                    LLog.d("将要踢出的群成员", "strMakeUserIDs:" + deleteUserIDsList);
                    myLoadingDialog.showDialog();
                    // Starts one thread per selected member, each making its own
                    // removeUserFromGroup call. The dialog is closed by whichever callback runs
                    // first.
                    for(int i = 0 ;i<deleteUserIDsList.size() ;i++){
                        int finalI = i;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    EMClient.getInstance().groupManager().removeUserFromGroup(strGroudID, deleteUserIDsList.get(finalI));
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.showToast("成员" + deleteUserIDsList.get(finalI) + "已踢出群组");
                                            myLoadingDialog.closeDialog();
                                            // The callback for the last index finishes the
                                            // activity and posts the refresh event, both on
                                            // success and on failure.
                                            if(finalI == deleteUserIDsList.size()-1){
                                                EventBus.getDefault().post(new FirstEvent(notifyGroudMembers_action));
                                                finish();
                                            }
                                        }
                                    });
                                } catch (HyphenateException e) {
                                    e.printStackTrace();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            myLoadingDialog.closeDialog();
                                            ToastUtil.showToast(e.getMessage());
                                            if(finalI == deleteUserIDsList.size()-1){
                                                EventBus.getDefault().post(new FirstEvent(notifyGroudMembers_action));
                                                finish();
                                            }
                                        }
                                    });
                                }
                            }
                        }).start();
                    }


                }
            }else {
                ToastUtil.showToast("至少选择一个用户");
            }

        }else if(type == type_memberadd || type == type_memberadd_dt || type == type_memberadd_db || type == type_memberadd_xt){
            if(addMemberUserIDsList.size() > 0){
                // Invitation body: an MD5 digest of a fixed per-type marker, then comma-separated
                // fields. For type 103 with group name G, merchant 7 and key 9 it reads
                // "<digest>,G,7,9"; type 101 sends the group name and group ID instead.
                String sendContent = "";
                if(type == type_memberadd){
                    sendContent = MD5Utils.md5("yaoqing") + "," + strGroudName + "," +strGroudID;
                }else if(type == type_memberadd_dt){
                    sendContent = MD5Utils.md5("yaoyou") + "," + strGroudName + "," +merchanrID + "," +keyID;
                }else if(type == type_memberadd_db){
                    sendContent = MD5Utils.md5("yaoyue") + "," + strGroudName + "," +merchanrID + "," +keyID;
                }else if(type == type_memberadd_xt){
                    sendContent = MD5Utils.md5("xuexi") + "," + strGroudName + "," +merchanrID + "," +keyID;
                }
                LLog.d("邀请添加群组信息",sendContent);
                for(int i = 0 ;i<addMemberUserIDsList.size();i++) {
                    int finalI = i;
                    // One single-chat text message per selected entry, addressed by that entry's
                    // user ID.
                    EMMessage message = EMMessage.createTxtSendMessage(sendContent, addMemberUserIDsList.get(i).getUsersID());
                    // Sender's name and image come from LauncherActivity.userBean; the recipient's
                    // name and image go in name_adverse and icon_adverse.
                    message.setAttribute("name", LauncherActivity.userBean.getContent().getUserName());//昵称
                    message.setAttribute("icon", LauncherActivity.userBean.getContent().getUserImage());//真实头像
                    message.setAttribute("name_adverse", addMemberUserIDsList.get(i).getName());
                    message.setAttribute("icon_adverse", addMemberUserIDsList.get(i).getImg());
                    message.setChatType(EMMessage.ChatType.Chat);
                    EMClient.getInstance().chatManager().sendMessage(message);
                    message.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            LLog.d("sendPosition", "sendPosition" + ":" + finalI);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {


                                    // The activity closes when the status callback for the last
                                    // index arrives.
                                    if(finalI == addMemberUserIDsList.size() - 1){
                                        ToastUtil.showToast("邀请成功");
                                        myLoadingDialog.closeDialog();
                                        finish();
                                    }

                                }
                            });
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String error) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Error code 210 gets a fixed permission message; other codes
                                    // show the SDK's error text.
                                    if (code == 210) {
                                        ToastUtil.showToast("User has no permission for this operation(没有相关权限)");
                                    } else {
                                        ToastUtil.showToast(error);
                                    }
                                    // A failed send to the last recipient also closes the dialog
                                    // and finishes the activity.
                                    if(finalI == addMemberUserIDsList.size() - 1){
                                        ToastUtil.showToast("邀请成功");
                                        myLoadingDialog.closeDialog();
                                        finish();
                                    }
                                }
                            });
                        }
                    });
                }


            }else {
                ToastUtil.showToast("至少选择一个用户");
            }
        }
    }


    /**
     * Called when the user data has been loaded.
     *
     * @param datas
     */
    @Override
    public void getUserDataSuccess(ChatUserDataModel datas) {
        // Turns each returned user into a MailListBean with the numeric user ID as a string,
        // phone, name, 0 and image. The beans are appended to datasList and processed by
        // machiningData, whose result replaces datasList and is handed to the adapter.
        chatUserDataModel = datas;

        for(ChatUserDataContentModel content : datas.getContent()){
            datasList.add(new MailListBean(content.getUserID()+"",content.getUserPhone(),content.getUserName(),0,content.getUserImage()));
        }
        datasList = contactview.machiningData(datasList);
        idGroudMembersAdapter.notifyDataChange(datasList);
        myLoadingDialog.closeDialog();
    }

    /**
     * Fail to get the data, the reason is in the return value.
     *
     * @param error
     */
    @Override
    public void getUserDataFail(String error) {
        ToastUtil.showToast(error);
        myLoadingDialog.closeDialog();
    }

    //删除成员
    @Override
    public void check_delete(int position) {
        // The position refers to the list the adapter currently shows, so while filtering it
        // indexes searchDatas; the button then shows the running count.
        if(isScreenOutStatus){
            deleteUserIDsList.add(searchDatas.get(position).getUsersID());
        }else {
            deleteUserIDsList.add(datasList.get(position).getUsersID());
        }
        LLog.d("选择的用户ID",deleteUserIDsList);
        titleRight.setText("确定(" + deleteUserIDsList.size() + ")");
    }

    @Override
    public void uncheck_delete(int position) {
        if(isScreenOutStatus){
            // List.remove(Object) removes the first matching ID string, so unticking works from
            // the filtered or the full list alike.
            deleteUserIDsList.remove(searchDatas.get(position).getUsersID());
        }else {
            deleteUserIDsList.remove(datasList.get(position).getUsersID());
        }
        LLog.d("选择的用户ID",deleteUserIDsList);
        titleRight.setText("确定(" + deleteUserIDsList.size() + ")");
    }

    //添加群主
    @Override
    public void check_onwerAdd(int position) {
        if(isScreenOutStatus){
            // Stores the ID rather than the position, so the selection survives later changes to
            // the filter.
            addOnwerUserIDsList.add(searchDatas.get(position).getUsersID());
        }else {
            addOnwerUserIDsList.add(datasList.get(position).getUsersID());
        }
        LLog.d("选择的用户ID",addOnwerUserIDsList);
        titleRight.setText("确定(" + addOnwerUserIDsList.size() + ")");
    }

    @Override
    public void uncheck_onwerAdd(int position) {
        if(isScreenOutStatus){
            addOnwerUserIDsList.remove(searchDatas.get(position).getUsersID());
        }else {
            addOnwerUserIDsList.remove(datasList.get(position).getUsersID());
        }
        LLog.d("选择的用户ID",addOnwerUserIDsList);
        titleRight.setText("确定(" + addOnwerUserIDsList.size() + ")");
    }


    @Override
    public void check_memberAdd(int postion) {
        if(isScreenOutStatus){
            // Whole beans are kept because make() reads their ID, name and image for each
            // invitation.
            addMemberUserIDsList.add(searchDatas.get(postion));
        }else {
            addMemberUserIDsList.add(datasList.get(postion));
        }
        LLog.d("选择的用户ID",addMemberUserIDsList);
        titleRight.setText("确定(" + addMemberUserIDsList.size() + ")");
    }

    @Override
    public void uncheck_memberAdd(int postion) {
        if(isScreenOutStatus){
            // Removes the first entry equal to the bean at that position.
            addMemberUserIDsList.remove(searchDatas.get(postion));
        }else {
            addMemberUserIDsList.remove(datasList.get(postion));
        }
        LLog.d("选择的用户ID",addMemberUserIDsList);
        titleRight.setText("确定(" + addMemberUserIDsList.size() + ")");
    }


    /**
     * A non-empty keyword rebuilds searchDatas from the entries whose name contains it
     * (case-sensitive substring, so "an" matches "Dan" but not "DAN"). An empty keyword restores
     * the full list. Ticked selections are left untouched either way.
     */
    private void screenOutUser(String strKeyWord) {
        LLog.d("screenOutUser","strKeyWord:" + strKeyWord);
        if(strKeyWord.length() > 0){
            searchDatas.clear();
            for(int i =0 ;i <datasList.size();i ++){
                if(datasList.get(i).name.contains(strKeyWord)){
                    searchDatas.add(datasList.get(i));
                }
            }
            idGroudMembersAdapter.notifyDataChange(searchDatas);
            isScreenOutStatus = true;
        }else if(strKeyWord.equals("")){
            idGroudMembersAdapter.notifyDataChange(datasList);
            isScreenOutStatus = false;
        }
    }
}
