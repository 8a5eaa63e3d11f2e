/*
 * Runs as a background Android service that registers contact, group-change and connection
 * listeners on the Hyphenate IM client in onCreate and removes them in onDestroy. Most callbacks
 * log what they receive or republish it as EventBus events. The friend-request and join-result
 * callbacks also maintain one shared IMFriendGroudChangeEvent of pending reminders: it is loaded
 * from local storage at creation, saved under the same key, and replaced by any such event seen on
 * the bus. An incoming friend request starts a user-data lookup through ChatUserDataPresenter. If
 * the app is in the foreground, its success callback posts to MyHandler, which shows an
 * accept/reject dialog on the current activity; otherwise it raises a system notification. Accept
 * and reject calls run on new threads and send SDK error codes back through the handler to a
 * toast.
 */
package com.alrezo.service;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.broadcast.NotificationReceiver;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.eventbus.EMContactListenerEvent.OnContactAddedEvent;
import com.alrezo.eventbus.EMContactListenerEvent.OnContactDeletedEvent;
import com.alrezo.eventbus.EMGroupChangeListenerEvent.OnMemberJoinedEvent;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.model.bean.imData.ApplyJoinGroupEvent;
import com.alrezo.tornado.model.bean.imData.IMFriendGroudChangeEvent;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.MySystemDialog;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.Foreground;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.utils.MySystemUtils;
import com.alrezo.tornado.utils.SaveAndGetObject;
import com.alrezo.tornado.utils.ToastUtil;

import easeui.utils.ErrorCodeTip;
import easeui.utils.IMMessageTipVoiceManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ChatUserDataView because ChatUserDataPresenter is constructed with this service in
 * onCreate, so lookups it starts report back to getUserDataSuccess or getUserDataFail.
 */
public class EMService extends Service implements ChatUserDataView {
    /**
     * Public so subscribers elsewhere can recognise the FirstEvent posted from onUserRemoved; the
     * removed group's id travels in that event's extend field.
     */
    public static final String ONUSERREMOVED_ACTION = "ONUSERREMOVED_ACTION";
    /**
     * Message codes for MyHandler's switch. The disconnect code carries the SDK error in arg1, the
     * two dialog codes carry a Bundle built in getUserDataSuccess, and the error-code message
     * carries a HyphenateException code in arg1.
     */
    private static final int HANDLER_ONDISCONNECTED = 100;
    private static final int HANDLER_ONREQUESTTOJOINRECEIVED = 200;
    private static final int HANDLER_ONCONTACTINVITED = 201;
    private static final int HANDLER_IM_ERROR_CODE = 400;
    /**
     * Keys under which getUserDataSuccess copies the pending request fields into the message
     * Bundle. The dialog threads read the applicant and group ids from that Bundle, so a later
     * callback that overwrites the fields does not change which request is answered.
     */
    private static final String GROUDID_KEY = "GROUDID_KEY";
    private static final String GROUDNAME_KEY = "GROUDNAME_KEY";
    private static final String APPLYUSERID_KEY = "APPLYUSERID_KEY";
    private static final String APPLYREASON_KEY = "APPLYREASON_KEY";
    private AlertDialog.Builder builder;
    private String TAG = "emGroupChangeListener";
    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the main looper that
     * Service.onCreate runs on. Dialogs, the activity launch and error toasts all go through it.
     */
    private MyHandler handler;
    private MySystemDialog applyJoinGroupDialog;
    /**
     * Pending request state. mApplyUserID is set by onContactInvited and is the id that
     * reFreshLocalIMFriendGroudChangeEvent removes from the reminder lists. A non-empty mGroudID
     * makes getUserDataSuccess choose the group-join dialog.
     */
    private String mGroudID;
    private String mGroudName;
    private String mApplyUserID;
    private String MApplyReason;
    private ChatUserDataPresenter chatUserDataPresenter;
    /**
     * Holds the last lookup result, stored only on the foreground path of getUserDataSuccess;
     * MyHandler reads the user name of its first content entry for the dialog text.
     */
    private ChatUserDataModel chatUserDataModel;
    private MySystemDialog applyAddFriendDialog;
    private ApplyJoinGroupEvent applyJoinGroupEvent;
    /**
     * Reminder state shared by the listeners, the EventBus subscriber and the two storage helpers.
     * When a callback records a new id, it replaces this field with a fresh instance holding only
     * that id, so each posted event describes just the latest change.
     */
    private IMFriendGroudChangeEvent imFriendGroudChangeEvent;
    /**
     * Created only inside the null branches of the two storage helpers. The field above starts out
     * null, so the call from onCreate always creates it before
     * reFreshLocalIMFriendGroudChangeEvent needs it.
     */
    private SaveAndGetObject saveAndGetObject;
    /**
     * Set to this service in onStartCommand, not in onCreate, so it is populated only once a start
     * command has arrived. The sound tips, the foreground check, the notification and the activity
     * launch all read it.
     */
    private Context context;

    //收到申请入群及申请入群结果的监听回调
    EMGroupChangeListener emGroupChangeListener = new EMGroupChangeListener() {
        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
            LLog.d("onInvitationReceived", groupId + "\n" + groupName + "\n" + inviter + "\n" + reason);
            LLog.d(TAG, "onInvitationReceived");
        }

        /**
         * 申请入群通知
         *
         * @param groudID    所申请加入的群聊ID
         * @param groudName  所申请加入的群聊名
         * @param applyUserID 申请人
         * @param reason     申请理由
         */
        @Override
        public void onRequestToJoinReceived(String groudID, String groudName, String applyUserID, String reason) {
        }

        /**
         * 申请入群的结果通知
         *
         * @param acceptedGroudID 被接受入群的群聊ID
         * @param acceptedGroudName    被接受入群的群聊名
         * @param applyUserID      申请人
         */
        @Override
        public void onRequestToJoinAccepted(String acceptedGroudID, String acceptedGroudName, String applyUserID) {
            LLog.d("onRequestToJoinAccepted", acceptedGroudID + "\n" + acceptedGroudName + "\n" + applyUserID);
            LLog.d(TAG, "onRequestToJoinAccepted");
            //判断当前传递的实体类是否为空，如果为空就创建一个新的实体参数集合
            if (imFriendGroudChangeEvent == null) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
            }
            // Dedupes against the current reminder: if the accepted group id is already listed,
            // nothing is posted and no sound plays. Otherwise the state is replaced by a new event
            // holding only this id; for example, accepting group A and then group B posts two
            // events, and the second contains only B.
            if (!imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID().contains(acceptedGroudID)) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
                imFriendGroudChangeEvent.getApplyGroudrequestEvent().getAcceptedGroudID().add(acceptedGroudID);
                EventBus.getDefault().post(imFriendGroudChangeEvent);
                IMMessageTipVoiceManager.getInstance().voiceTip(context);
            }
        }

        /**
         * 申请入群的结果通知
         *
         * @param declinedGroudID   被拒绝入群的群聊ID
         * @param groudName    被拒绝入群的群聊名
         * @param applyUserID 申请人
         * @param reason       拒绝的理由
         */
        @Override
        public void onRequestToJoinDeclined(String declinedGroudID, String groudName, String applyUserID, String reason) {
            LLog.d("onRequestToJoinDeclined", declinedGroudID + "\n" + groudName + "\n" + applyUserID + "\n" + reason);
            LLog.d(TAG, "onRequestToJoinDeclined");

            // Uses the same dedupe-and-replace as the accepted case, but on the declined-group
            // list. It dereferences the field without a null check, relying on the load in
            // onCreate and the subscriber's null fallback to keep it non-null.
            if (!imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID().contains(declinedGroudID)) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
                imFriendGroudChangeEvent.getApplyGroudrequestEvent().getDeclinedGroudID().add(declinedGroudID);
                EventBus.getDefault().post(imFriendGroudChangeEvent);
                IMMessageTipVoiceManager.getInstance().voiceTip(context);
            }
        }

        @Override
        public void onInvitationAccepted(String groupId, String invitee, String reason) {
            LLog.d(TAG, "onInvitationAccepted");
        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {
            LLog.d(TAG, "onInvitationDeclined");
        }

        /**
         * 用户被踢出群组回调
         *
         * @param groupId    群组Id
         * @param groupName  群组名称
         */
        @Override
        public void onUserRemoved(String groupId, String groupName) {
            LLog.d(TAG, "onUserRemoved");
            ToastUtil.showToast("您被移除了" + groupName + "群组");
            // The group id rides in the extend field so subscribers can tell which group this user
            // was removed from.
            FirstEvent event = new FirstEvent(ONUSERREMOVED_ACTION);
            event.setExtend(groupId);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            LLog.d(TAG, "onGroupDestroyed");
        }

        /**
         * 群成员邀请自动加入
         *
         * @param groupId       群聊ID
         * @param inviter       邀请人
         * @param inviteMessage 邀请信息
         */
        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
            LLog.d("onAutoAcceptInvitationFromGroup", "groupId:" + groupId + "\ninviter:" + inviter + "\ninviteMessage:" + inviteMessage);
            LLog.d(TAG, "onAutoAcceptInvitationFromGroup");
        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
            LLog.d(TAG, "onMuteListAdded");
        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {
            LLog.d(TAG, "onMuteListRemoved");
        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {
            LLog.d(TAG, "onAdminAdded");
        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {
            LLog.d(TAG, "onAdminRemoved");
        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
            LLog.d(TAG, "onOwnerChanged");
        }

        @Override
        public void onMemberJoined(String groupId, String member) {
            LLog.d(TAG, "onMemberJoined");
            // Forwarded without touching the reminder state; subscribers receive both the group id
            // and the new member's id.
            OnMemberJoinedEvent event = new OnMemberJoinedEvent(groupId, member);
            EventBus.getDefault().post(event);
        }

        @Override
        public void onMemberExited(String groupId, String member) {
            LLog.d(TAG, "onMemberExited");
        }

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {
            LLog.d(TAG, "onAnnouncementChanged");
        }

        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
            LLog.d(TAG, "onSharedFileAdded");
        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {
            LLog.d(TAG, "onSharedFileDeleted");
        }

        @Override
        public void onWhiteListAdded(String groupId, List<String> whitelist) {
            LLog.d(TAG, "onWhiteListAdded");
        }

        @Override
        public void onWhiteListRemoved(String groupId, List<String> whitelist) {
            LLog.d(TAG, "onWhiteListRemoved");
        }

        @Override
        public void onAllMemberMuteStateChanged(String groupId, boolean isMuted) {
            LLog.d(TAG, "onAllMemberMuteStateChanged");
        }
    };
    @Override
    public void onCreate() {
        super.onCreate();
        LLog.d(TAG, "onCreate");
        //注册EventBus订阅者
        EventBus.getDefault().register(this);
        //新的handler传递数据
        handler = new MyHandler(this);
        // Runs before the SDK listeners are registered, so callbacks that dereference
        // imFriendGroudChangeEvent without a null check (join declined, friend accepted, friend
        // declined) find a loaded or fresh instance.
        getLocalIMFriendGroudChangeEvent();

        //加入好友事件回调监听
        EMClient.getInstance().contactManager().setContactListener(contactListener);
        //添加群状态改变的监听器回调
        EMClient.getInstance().groupManager().addGroupChangeListener(emGroupChangeListener);
        //添加SDK连接状态监听器的回调
        EMClient.getInstance().addConnectionListener(emConnectionListener);
        // Passing this service as the view makes lookups started by onContactInvited come back to
        // getUserDataSuccess.
        chatUserDataPresenter = new ChatUserDataPresenter(this);

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LLog.d(TAG, "onStartCommand() executed");
        // Reassigned on every start command; this is the only place the field is set.
        context = this;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: a bindService call reaches this and throws, so the service is
        // used only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped first so MyHandler shows no dialog and launches no activity
        // once teardown starts. The same removal is repeated after the listeners are detached,
        // which also discards anything a callback posted in between.
        handler.removeCallbacksAndMessages(null);
        LLog.d(TAG, "onDestroy");
        chatUserDataPresenter.detachPresenter();
        //移除EventBus订阅者
        EventBus.getDefault().unregister(this);
        //移除SDK连接状态监听器
        EMClient.getInstance().removeConnectionListener(emConnectionListener);
        //移除加好友监听
        EMClient.getInstance().contactManager().removeContactListener(contactListener);
        //移除群状态改变的监听器
        EMClient.getInstance().groupManager().removeGroupChangeListener(emGroupChangeListener);
        handler.removeCallbacksAndMessages(null);
    }

    //同步最新的消息提醒实体类
    @Subscribe
    public void notifyIMFriendGroudChangeEvent(IMFriendGroudChangeEvent event) {
        // Any IMFriendGroudChangeEvent posted on the default bus becomes the shared state,
        // including the ones this service posts itself. With EventBus's default threading mode,
        // this runs on whichever thread posted. The null fallback keeps the field non-null for the
        // callbacks that dereference it without a guard.
        imFriendGroudChangeEvent = event;
        if (imFriendGroudChangeEvent == null) {
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
        }
    }

    //刷新本地保存的消息提醒实体类
    private void reFreshLocalIMFriendGroudChangeEvent() {
        // Called from the accept threads after the SDK call succeeds, so it runs off the main
        // thread. It removes mApplyUserID from both the friend-request and group-request id lists
        // and saves the result under the key that getLocalIMFriendGroudChangeEvent reads. It then
        // reposts the event, and the subscriber above adopts the same instance again.
        if (imFriendGroudChangeEvent == null) {
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
            saveAndGetObject = new SaveAndGetObject();
        }
        LLog.d("最新数据ttttt", "_" + imFriendGroudChangeEvent);
        LLog.d("要删除的", "_" + mApplyUserID);
        imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().remove(mApplyUserID);
        imFriendGroudChangeEvent.getApplyGroudrequestEvent().getUserIDs().remove(mApplyUserID);

        saveAndGetObject.saveObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY", imFriendGroudChangeEvent);
        LLog.d("最新数据tttttdddd", "_" + imFriendGroudChangeEvent);
        EventBus.getDefault().post(imFriendGroudChangeEvent);
        if (imFriendGroudChangeEvent == null) {
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();

        }
    }

    //获取本地保存的消息提醒
    private void getLocalIMFriendGroudChangeEvent() {
        // Runs once from onCreate. The first branch exists to create saveAndGetObject; the empty
        // event it makes is immediately replaced by whatever readObject returns. The second check
        // turns a null result into an empty event, so the field is non-null from here on.
        if (imFriendGroudChangeEvent == null) {
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
            saveAndGetObject = new SaveAndGetObject();
        }
        imFriendGroudChangeEvent = (IMFriendGroudChangeEvent) saveAndGetObject.readObject("IMFRIENDGROUDCHANGEEVENT_SP_KEY");
        if (imFriendGroudChangeEvent == null) {
            imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
        }
    }

    //添加好友的回调
    EMContactListener contactListener = new EMContactListener() {
        /**
         * 用户收到其他人的好友请求
         */
        @Override
        public void onContactInvited(String userName, String requestMessage) {
            LLog.d("onContactInvited222", ""+userName);
            // The id is kept in a field because the lookup result arrives later in
            // getUserDataSuccess with no reference to the request. A second invitation before that
            // result overwrites it.
            mApplyUserID = userName;
            //通过环信用户账号获取网络数据
            chatUserDataPresenter.getUserData(mApplyUserID);
            //判断当前传递的实体类是否为空，如果为空就创建一个新的实体参数集合
            if (imFriendGroudChangeEvent == null) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
            }
            // Posting is deduped on the friend-request list, but the lookup above and the sound
            // tip below run for every invitation, including repeats from the same user.
            if (!imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().contains(userName)) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
                imFriendGroudChangeEvent.getFriendrequestEvent().getUserIDs().add(userName);

                //发送消息提醒
                EventBus.getDefault().post(imFriendGroudChangeEvent);
                LLog.e("onContactInvitedfriendrequestModel", "" + imFriendGroudChangeEvent);
            }
            IMMessageTipVoiceManager.getInstance().voiceTip(context);
        }

        /**
         * 好友请求被同意
         */
        @Override
        public void onFriendRequestAccepted(String userName) {
            LLog.d("onFriendRequestAccepted", ""+userName);

            // Dedupes on the accepted-user list and, when the user is new, replaces the state with
            // an event holding only this user. The sound tip plays even for a repeat.
            if (!imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID().contains(userName)) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
                imFriendGroudChangeEvent.getFriendrequestEvent().getAcceptedUserID().add(userName);
                EventBus.getDefault().post(imFriendGroudChangeEvent);
            }
            IMMessageTipVoiceManager.getInstance().voiceTip(context);
        }

        /**
         * 好友请求被拒绝
         */
        @Override
        public void onFriendRequestDeclined(String userName) {
            LLog.d("onFriendRequestDeclined", ""+userName);

            // Mirrors the accepted case on the declined-user list; the sound tip also plays here
            // whether or not an event was posted.
            if (!imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID().contains(userName)) {
                imFriendGroudChangeEvent = new IMFriendGroudChangeEvent();
                imFriendGroudChangeEvent.getFriendrequestEvent().getDeclinedUserID().add(userName);
                EventBus.getDefault().post(imFriendGroudChangeEvent);
            }
            IMMessageTipVoiceManager.getInstance().voiceTip(context);
        }

        /**
         * 好友已经被删除
         */
        @Override
        public void onContactDeleted(String userName) {
            LLog.d("监听好友状态事件", "onContactDeleted:" + userName);
            // Contact deletions and additions bypass the reminder state and go out as their own
            // event types, which carry only the user name.
            EventBus.getDefault().post(new OnContactDeletedEvent(userName));
        }

        /**
         * 好友已经被添加
         */
        @Override
        public void onContactAdded(String userName) {
            LLog.d("监听好友状态事件", "onContactAdded:" + userName);
            EventBus.getDefault().post(new OnContactAddedEvent(userName));
        }
    };
    //当连接到服务器或与服务器断开连接时，将触发连接侦听器的回调
    EMConnectionListener emConnectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            LLog.d("emConnectionListener", "onConnected");
        }

        /**
         * 与环信IM服务器断开连接
         */
        @Override
        public void onDisconnected(final int error) {
            LLog.d("emConnectionListener", "onDisconnected:" + error);
            // The error code is handed to MyHandler in arg1 so any reaction, such as starting
            // MainActivity, happens on the handler's looper. Only the another-device code leads to
            // any action there.
            Message msg = new Message();
            msg.arg1 = error;
            msg.what = HANDLER_ONDISCONNECTED;
            handler.sendMessage(msg);

        }
    };

    //获取网络数据成功
    @Override
    public void getUserDataSuccess(final ChatUserDataModel chatUserDataModel) {

        // In the foreground, the lookup result is stored and a dialog message is posted. Otherwise
        // a notification is raised instead, and the stored result is left unchanged.
        if (MySystemUtils.isForeground(context)) {
            this.chatUserDataModel = chatUserDataModel;
            Bundle bundle = new Bundle();
            bundle.putString(GROUDID_KEY, mGroudID);
            bundle.putString(GROUDNAME_KEY, mGroudName);
            bundle.putString(APPLYUSERID_KEY, mApplyUserID);
            bundle.putString(APPLYREASON_KEY, MApplyReason);
            Message message = new Message();
            // A non-empty mGroudID selects the join-group dialog; null or empty falls back to the
            // friend dialog. For example, mGroudID "" gives HANDLER_ONCONTACTINVITED.
            if (mGroudID != null && mGroudID.length() > 0) {
                message.what =HANDLER_ONREQUESTTOJOINRECEIVED;
            } else {
                message.what = HANDLER_ONCONTACTINVITED;
            }
            message.setData(bundle);
            handler.sendMessage(message);
        } else {
            // In the background, only a non-empty result produces a notification. It is titled
            // with the first entry's user name and uses that entry's user id as the notification
            // id, so a repeat request from the same user replaces the earlier notification.
            if (chatUserDataModel != null && chatUserDataModel.getContent() != null && chatUserDataModel.getContent().size() > 0) {
                showNotification(context, chatUserDataModel.getContent().get(0).getUserName(), "请求添加好友", "", chatUserDataModel.getContent().get(0).getUserID());
            }
        }
    }

    //获取网络数据失败
    @Override
    public void getUserDataFail(String msg) {
    }

    /**
     * Static nested class that holds the service through a WeakReference, so a queued message does
     * not keep a destroyed service reachable. Every case is skipped once the reference has been
     * cleared.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<EMService> mService;

        public MyHandler(EMService service) {
            mService = new WeakReference<EMService>(service);
        }

        @Override
        public void handleMessage(final Message msg) {
            final EMService service = mService.get();
            final Bundle bundle = msg.getData();
            if (service != null) {
                switch (msg.what) {
                    case HANDLER_ONCONTACTINVITED:
                        // The dialog text uses the first content entry of the stored lookup result
                        // and is attached to the activity that Foreground reports as current. The
                        // button callbacks read the applicant id from the Bundle captured here.
                        service.applyAddFriendDialog = new MySystemDialog(Foreground.get().getCurrentActivity(), service.chatUserDataModel.getContent().get(0).getUserName() + " 申请添加您为好友,是否同意?", "拒绝",
                                "同意");
                        service.applyAddFriendDialog.setClickListener(new MySystemDialog.OnClickListener() {
                            @Override
                            public void clickReject() {
                                // Each SDK accept or decline call runs on a new thread rather than
                                // on the handler's looper. A HyphenateException's code is posted
                                // back as HANDLER_IM_ERROR_CODE and becomes a toast.
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {

                                            //拒绝用户的好友请求。
                                            EMClient.getInstance().contactManager().declineInvitation(bundle.getString(APPLYUSERID_KEY));
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                            // The service may be destroyed while the thread runs,
                                            // so the reference is checked again before the error
                                            // is posted through the service captured when the
                                            // message arrived.
                                            if (mService.get() != null) {
                                                Message message = new Message();
                                                message.what = HANDLER_IM_ERROR_CODE;
                                                message.arg1 = e.getErrorCode();
                                                service.handler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void clickSure() {
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            //同意用户的好友请求。
                                            EMClient.getInstance().contactManager().acceptInvitation(bundle.getString(APPLYUSERID_KEY));

                                            //刷新本地保存的消息提醒实体类
                                            if (mService.get() != null) {
                                                // Only acceptance clears the user from the stored
                                                // reminders; rejection leaves the lists as they are.
                                                service.reFreshLocalIMFriendGroudChangeEvent();
                                            }
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                            if (mService.get() != null) {
                                                Message message = new Message();
                                                message.what = HANDLER_IM_ERROR_CODE;
                                                message.arg1 = e.getErrorCode();
                                                service.handler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }
                        });
                        break;
                    case HANDLER_ONREQUESTTOJOINRECEIVED:
                        // Follows the same flow as the friend case, but the group name comes from
                        // the Bundle, and the SDK calls take both the applicant id and the group
                        // id. The decline call passes an empty reason.
                        service.applyJoinGroupDialog = new MySystemDialog(Foreground.get().getCurrentActivity(), service.chatUserDataModel.getContent().get(0).getUserName() + " 申请加入您的 " + bundle.getString(GROUDNAME_KEY) + ",是否同意?", "拒绝",
                                "同意");
                        service.applyJoinGroupDialog.setClickListener(new MySystemDialog.OnClickListener() {
                            @Override
                            public void clickReject() {
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {

                                            //拒绝用户加入聊天群请求
                                            EMClient.getInstance().groupManager().declineApplication(bundle.getString(APPLYUSERID_KEY), bundle.getString(GROUDID_KEY), "");
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                            if (mService.get() != null) {
                                                Message message = new Message();
                                                message.what = HANDLER_IM_ERROR_CODE;
                                                message.arg1 = e.getErrorCode();
                                                service.handler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void clickSure() {
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            //接受用户加入聊天群请求
                                            EMClient.getInstance().groupManager().acceptApplication(bundle.getString(APPLYUSERID_KEY), bundle.getString(GROUDID_KEY));
                                            if (mService.get() != null) {
                                                // The refresh removes the field mApplyUserID from
                                                // the lists, not the applicant id read from the
                                                // Bundle for the SDK call above.
                                                service.reFreshLocalIMFriendGroudChangeEvent();
                                            }
                                        } catch (HyphenateException e) {
                                            e.printStackTrace();
                                            if (mService.get() != null) {
                                                Message message = new Message();
                                                message.what = HANDLER_IM_ERROR_CODE;
                                                message.arg1 = e.getErrorCode();
                                                service.handler.sendMessage(message);
                                            }
                                        }
                                    }
                                }).start();
                            }
                        });
                        break;
                    case HANDLER_ONDISCONNECTED:
                        // Only USER_LOGIN_ANOTHER_DEVICE acts. It starts MainActivity with the
                        // BESTOLEN_KEY extra, and any exception from the launch is swallowed;
                        // USER_REMOVED and all other codes do nothing.
                        final int error = msg.arg1;
                        if (error == EMError.USER_REMOVED) {
                            //帐号已经被移除

                        } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                            //帐号在另一台设备登录

                            try {
                                Intent intent = new Intent();
                                // Starting an activity from a non-activity context such as a
                                // service requires FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("BESTOLEN_KEY", 2);
                                intent.setClass(service.context.getApplicationContext(), MainActivity.class);
                                service.context.startActivity(intent);
                            } catch (final Exception e) {
                            }
                        }
                        break;
                    case HANDLER_IM_ERROR_CODE:
                        // ErrorCodeTip turns the SDK error code from arg1 into the text shown to
                        // the user.
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds a high-priority notification with a custom layout showing the title and content.
     * Tapping it broadcasts to NotificationReceiver with ISADDFRIEND_ACTION set to true.
     */
    public void showNotification(Context context, String msgTitle, String msgContent, String msgTime, int notifyId) {
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.activity_umeng_push);
        // 指定自定义布局中使用的图片
        contentView.setImageViewResource(R.id.Umeng_view, R.mipmap.logo);
        contentView.setTextViewText(R.id.push_title, msgTitle);
        contentView.setTextViewText(R.id.push_content, msgContent);

        //点击通知时发送给广播接收器的Intent
        Intent buttonIntent = new Intent(context, NotificationReceiver.class);
        buttonIntent.putExtra("ISADDFRIEND_ACTION", true);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancelling the same id first means repeated calls for one id leave only the latest
        // notification shown.
        mNotificationManager.cancel(notifyId);           //删除Notification
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "");
        // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent for this
        // receiver intent on each call, so only the most recently built notification keeps a live
        // tap action.
        PendingIntent buttonPendingIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setSmallIcon(R.mipmap.logo)                     //安卓界面状态栏中显示的图标
                .setTicker(msgTitle)     //接收到通知时在顶部栏中间滚动的文字
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCustomContentView(contentView)
                .setAutoCancel(true)                        //点击通知栏后将自动在通知栏中删除自己
                .setContentIntent(buttonPendingIntent);

        // Posted under the same id that was cancelled above, so the two calls stay paired.
        mNotificationManager.notify(notifyId, builder.build());
    }
}
