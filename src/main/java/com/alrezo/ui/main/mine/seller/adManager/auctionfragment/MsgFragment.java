/*
 * Runs the chat page of an auction: it joins a Hyphenate chat room, shows the room's members in a
 * horizontal list and its text messages in a vertical list, and sends the user's own messages.
 * onCreateView binds views, creates the presenter, sets up both lists, registers the room and
 * message listeners and then joins the room on a worker thread; onDestroyView undoes the
 * registrations. A successful join and each member join or exit in this room lead to
 * getChatRoomMembers, which fetches member ids, joins them with commas and asks
 * ChatUserDataPresenter for profiles that come back through getUserDataSuccess. Incoming and
 * outgoing messages share datasList, newest first.
 */
package com.alrezo.ui.main.mine.seller.adManager.auctionfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.adapter.AudienceAdapter;
import com.alrezo.adapter.MsgFragmentAdapter;
import com.alrezo.contract.ChatUserDataView;
import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.MD5Utils;
import com.alrezo.utils.ToastUtil;

import easeui.utils.ErrorCodeTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgFragment extends Fragment implements ChatUserDataView {
    /**
     * Despite its name this key carries the chat room id; newInstance and onCreate must use the
     * same constant.
     */
    private static final String CHATROOMIDPRICE_KEY = "CHATROOMIDPRICE_KEY";
    /**
     * Used for joining, sending, member fetches and filtering listener events; null if the
     * fragment had no arguments.
     */
    private String chatRoomIDPaiQuan;
    @BindView(R.id.rcivew_user_content)
    RecyclerView rcivewUserContent;
    @BindView(R.id.rcview_msg_content)
    RecyclerView rcviewMsgContent;

    Unbinder unbinder;
    private AudienceAdapter audienceAdapter;

    private MsgFragmentAdapter msgFragmentAdapter;
    /**
     * Comma-separated member ids, rebuilt from scratch on each getUsersIds call.
     */
    private String strUserIDs = "";
    private ChatUserDataPresenter chatUserDataPresenter;

    /**
     * Newest message sits at index 0; written from the SDK callback in onMessageReceived and from
     * sendMessage.
     */
    private List<ChatRoomUserModel> datasList = new ArrayList<>();

    /**
     * Only member joins and exits are acted on, and only for this fragment's room; every other
     * room event is ignored.
     */
    EMChatRoomChangeListener chatRoomListener = new EMChatRoomChangeListener() {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {

        }

        @Override
        public void onMemberJoined(String roomId, String joinUserId) {
            LLog.d("onMemberJoined111", "s:" + roomId + "\ns1:" + joinUserId);
            // Events for other rooms are ignored so each fragment refreshes only its own member
            // list.
            if (roomId.equals(chatRoomIDPaiQuan)){
                getChatRoomMembers();
            }
        }

        @Override
        public void onMemberExited(String roomId, String memberId, String memberName) {
            if (roomId.equals(chatRoomIDPaiQuan)){
                getChatRoomMembers();
            }
        }

        @Override
        public void onRemovedFromChatRoom(String roomId, String roomName, String participant) {

        }

        @Override
        public void onMuteListAdded(String roomId, List<String> mutedUsers, long muteDuration) {

        }

        @Override
        public void onMuteListRemoved(String roomId, List<String> mutedUsers) {

        }

        @Override
        public void onAdminAdded(String roomId, String admin) {

        }

        @Override
        public void onAdminRemoved(String roomId, String admin) {

        }

        @Override
        public void onOwnerChanged(String roomId, String newOwner, String oldOwner) {

        }

        @Override
        public void onAnnouncementChanged(String roomId, String announcement) {

        }
    };
    /*聊天室消息监听*/
    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Messages of any chat type other than ChatRoom are ignored.
            for (EMMessage message : messages) {
                if (message.getChatType().equals(EMMessage.ChatType.ChatRoom)) {

                    // A body holding the md5 of "AUCTION_PLUS_PRICE" is a bid signal, not chat. It
                    // is broadcast on the EventBus and then skipped, so later messages in the
                    // same batch are still handled.
                    if (message.getBody().toString().contains(MD5Utils.md5("AUCTION_PLUS_PRICE") )){
                        LLog.d("竞拍加价","竞拍加价");
                        EventBus.getDefault().post(new FirstEvent("AUCTION_PLUS_PRICE"));
                    continue;
                    }
                    try {
                        // getStringAttribute throws HyphenateException when the attribute is
                        // absent; the catch then shows a toast and the message is not added.
                        final String name = message.getStringAttribute("name");
                        String avatar = message.getStringAttribute("icon");

                        LLog.e("qqq", message.getBody().toString() + "::::::接受的消息:::::" + message.getChatType() + "::::::" + message.getTo() + "::::" + message.getFrom() + "::::" + name + ":::;名称");
                        // Only text bodies are shown; other body types are skipped.
                        if (!(message.getBody() instanceof EMTextMessageBody)) continue;
                        EMTextMessageBody body = (EMTextMessageBody) message.getBody();
                        final ChatRoomUserModel chatRoomUserModel = new ChatRoomUserModel();
                        chatRoomUserModel.setName(name);
                        chatRoomUserModel.setContent(body.getMessage());
                        chatRoomUserModel.setUserAvatarUrl(avatar);
                        // Inserting at 0 keeps the list newest first, matching the scroll to
                        // position 0 below.
                        datasList.add(0, chatRoomUserModel);

                        // The adapter and RecyclerView are touched only on the UI thread, so the
                        // list update and the EventBus post are handed to it from the SDK
                        // callback.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                msgFragmentAdapter.notifyDataChange(datasList);
                                rcviewMsgContent.scrollToPosition(0);
                                // Posts the displayed message so other EventBus subscribers
                                // receive it too.
                                EventBus.getDefault().post(chatRoomUserModel);
                            }
                        });

                    } catch (HyphenateException e) {
                        ToastUtil.showToast(e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            // Command messages are only logged.
            LLog.d("消息相关回调","onCmdMessageReceived:"+messages);

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            LLog.d("消息相关回调","onMessageChanged:"+message+"\n"+change.toString());
        }
    };

    public MsgFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MsgFragment.
     */
    public static MsgFragment newInstance(String chatroomidpaiquan) {
        MsgFragment fragment = new MsgFragment();
        Bundle args = new Bundle();
        args.putString(CHATROOMIDPRICE_KEY, chatroomidpaiquan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chatRoomIDPaiQuan = getArguments().getString(CHATROOMIDPRICE_KEY);
        }
    }

    @java.lang.Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter must exist before the join, since a successful join leads to getUsersIds,
        // which calls it.
        chatUserDataPresenter = new ChatUserDataPresenter(this);
        initView();
        // Listeners are registered before joining so member events arriving right after the join
        // are received.
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
        EMClient.getInstance().chatManager().addMessageListener(msgListener);

        joinChatroom();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        chatUserDataPresenter.detachPresenter();
        // Removing both listeners stops the SDK from calling into this fragment after its views
        // and presenter are released.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomListener);

    }

    private void initView() {
        audienceAdapter = new AudienceAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcivewUserContent.setLayoutManager(linearLayoutManager);
        rcivewUserContent.setAdapter(audienceAdapter);

        msgFragmentAdapter = new MsgFragmentAdapter();
        rcviewMsgContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewMsgContent.setAdapter(msgFragmentAdapter);
    }

    /**
     * Sends contentInfo as a chat room text message with name and icon attributes, which
     * onMessageReceived on other clients reads back. Needs LauncherActivity.userBean loaded, since
     * its content fields are read directly. The text is also shown locally and posted on EventBus
     * unless it equals the md5 bid signal, which is sent but not displayed.
     */
    public void sendMessage(String contentInfo) {
                final EMMessage message = EMMessage.createTxtSendMessage(contentInfo, chatRoomIDPaiQuan);
                message.setAttribute("name", LauncherActivity.userBean.content.userName);
                message.setAttribute("icon", LauncherActivity.userBean.content.userImage);
                message.setChatType(EMMessage.ChatType.ChatRoom);
                EMClient.getInstance().chatManager().sendMessage(message);
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onProgress(int i, String s) {
                    }

                    @Override
                    public void onError(int arg0, String arg1) {
                        Log.e("onError", "arg0:" + arg0 + "\n" + arg1);
                    }
                });
        // Outgoing bid signals are detected by exact equality here, while incoming ones are
        // detected by contains on the body string.
        if (!contentInfo.equals(MD5Utils.md5("AUCTION_PLUS_PRICE"))) {
            final ChatRoomUserModel chatRoomUserModel = new ChatRoomUserModel();
            chatRoomUserModel.setName(LauncherActivity.userBean.content.userName);
            chatRoomUserModel.setContent(contentInfo);
            chatRoomUserModel.setUserID(LauncherActivity.userBean.content.userID);
            chatRoomUserModel.setUserAvatarUrl(LauncherActivity.userBean.content.userImage);

            EventBus.getDefault().post(chatRoomUserModel);
            datasList.add(0, chatRoomUserModel);
            msgFragmentAdapter.notifyDataChange(datasList);
            rcviewMsgContent.scrollToPosition(datasList.size());
        }
    }

    /**
     * Joins the room from a new thread; on any error it shows a toast and calls itself again, each
     * retry on a fresh thread, until a join succeeds.
     */
    private void joinChatroom() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMClient.getInstance().chatroomManager().joinChatRoom(chatRoomIDPaiQuan, new EMValueCallBack<EMChatRoom>() {
                    @Override
                    public void onSuccess(final EMChatRoom value) {
                        LLog.d("onSuccess", ":::::::加入聊天室成功。。。。。。。。" + value.getMemberList());
                        // Refreshes the member list once the join is confirmed.
                        getChatRoomMembers();
                    }

                    @Override
                    public void onError(int error, String errorMsg) {
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(error));
                        LLog.d("onError", ":::::::加入聊天室失败332。。。。。。。。" + error);
                        joinChatroom();//有异常返回去继续加入聊天室
                    }
                });
            }
        }).start();
    }

    //获取用户的头像 昵称
    private void getUsersIds(List<String> memberList) {
        // Joins member ids with commas, e.g. [u1, u2, u3] gives "u1,u2,u3"; an empty room leaves
        // the string empty and no profile request is made. Runs on the worker thread started by
        // getChatRoomMembers.
        strUserIDs = "";
        for (String userId : memberList) {
            if (strUserIDs.isEmpty()) {
                strUserIDs = userId;
            } else {
                strUserIDs = strUserIDs + "," + userId;
            }
        }
        LLog.e("成员ID", strUserIDs);
        if (!strUserIDs.isEmpty()) {
            chatUserDataPresenter.getUserData(strUserIDs);
        }
    }
    /**
     * fetchChatRoomFromServer blocks on the network, so it runs on its own thread; the true flag
     * asks for the member list along with the room.
     */
    private void getChatRoomMembers() {
        new Thread() {
            @Override
            public void run() {
                try {
                    EMChatRoom chatRoom = EMClient.getInstance().chatroomManager()
                            .fetchChatRoomFromServer(chatRoomIDPaiQuan, true);
                    LLog.e("获取到的成员列表",chatRoom.getMemberList() + "" + chatRoom.getMemberCount() +"   MsgFragment");
                    getUsersIds(chatRoom.getMemberList());

                } catch (HyphenateException e) {
                    // A failed fetch is only logged; the audience list keeps its previous
                    // contents.
                    LLog.d("HyphenateException", e.getMessage().toString());
                    e.printStackTrace();
                }

            }
        }.start();
    }
    @Override
    public void getUserDataSuccess(ChatUserDataModel chatUserDataModel) {
        // Replaces the audience list with the profiles the presenter returned for the joined ids.
        audienceAdapter.notifyDataChange(chatUserDataModel.getContent());
    }

    @Override
    public void getUserDataFail(String error) {
        ToastUtil.showToast(error);
    }
}
