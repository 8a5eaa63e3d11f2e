/*
 * Fragment that shows one conversation and sends text into it through the EaseMob client.
 * onActivityCreated reads the target and chat type from the arguments, then calls setUpView, which
 * picks the input bar, wires the list and loads the conversation. loadConversation also registers
 * this fragment as a message listener, which onDestroyView removes again. messages is the
 * adapter's backing list; SDK callbacks go through mainHandler before they touch it or the
 * adapter. A sent message is listed at once (CMD excepted), and the list is redrawn again when the
 * server confirms it.
 */
package easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import easeui.utils.EaseSmileUtils;
import easeui.utils.ErrorCodeTip;
import easeui.widget.EaseChatInputMenu;
import easeui.widget.chatrow.EaseCustomChatRowProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat with one user (chatType 1), a group (2) or a chat room (3), as its arguments say ("userId",
 * "chatType", "chatName"): the conversation's messages from the EaseMob client and an input bar that
 * sends text through it. A chat inside a live room (argument ISLIVING_GROUP, ISLIVING_SINGLE or
 * ISLIVING_SINGLE_ANCHOR) types into the host screen's input bar (input_menu_group / input_menu_single)
 * instead of its own. A message that is sent is posted on the EventBus once the server has it; a
 * failed send shows its error.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    /**
     * Gets each whole received batch on the main thread, other chats' messages included, after
     * this fragment has added its own; CMD messages reach code outside this class only through
     * this listener.
     */
    public interface MessageLisenter {
        void onMessageReceived(List<EMMessage> messages);

        void onCmdMessageReceived(List<EMMessage> messages);
    }

    /**
     * Of these callbacks, this class calls onSetMessageAttributes before each send and the two
     * bubble clicks from the list.
     */
    public interface EaseChatFragmentHelper {
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }

    /**
     * Values of the "chatType" argument. Any value other than 2 or 3 is treated as a single chat
     * by conversationType and sendMessage.
     */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    /**
     * Read in setUpView, so it must be set before the view is set up.
     */
    public boolean isGoneTitle;
    /**
     * When true, loadConversation marks the whole conversation read on opening; it is read there,
     * so it must be set before then.
     */
    public boolean isReadMessage;
    LinearLayout mLinearLayoutContent;

    protected String toChatUsername;
    protected int chatType = CHATTYPE_SINGLE;
    protected EaseChatInputMenu inputMenu;
    protected final List<EMMessage> messages = new ArrayList<>();
    /**
     * SDK callbacks are posted here so that messages and the adapter are touched on the main
     * thread; onDestroyView drops pending posts.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private EaseChatFragmentHelper chatFragmentHelper;
    private MessageLisenter messageLisenter;
    private MessageAdapter adapter;
    private Unbinder unbinder;
    private View rootView;

    public void setMessageLisenter(MessageLisenter messageLisenter) {
        this.messageLisenter = messageLisenter;
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.ease_fragment_chat, container, false);
        // The bindings are released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments act as an empty Bundle: no user id, so loadConversation shows nothing,
        // and a single chat type.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toChatUsername = args.getString("userId");
        chatType = args.getInt("chatType", CHATTYPE_SINGLE);
        setUpView();
    }

    protected void setUpView() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        TextView title = rootView.findViewById(R.id.ease_chat_title);
        title.setText(args.getString("chatName"));
        title.setVisibility(isGoneTitle ? View.GONE : View.VISIBLE);
        EaseChatInputMenu ownMenu = rootView.findViewById(R.id.input_menu);
        inputMenu = ownMenu;
        // Of the live-room flags, the group flag is checked first, so it wins when more than one
        // is set.
        if (args.getBoolean("ISLIVING_GROUP")) {
            inputMenu = getActivity().findViewById(R.id.input_menu_group);
        } else if (args.getBoolean("ISLIVING_SINGLE") || args.getBoolean("ISLIVING_SINGLE_ANCHOR")) {
            inputMenu = getActivity().findViewById(R.id.input_menu_single);
        }
        // If the host activity has no such view, the fragment's own bar is used after all.
        if (inputMenu == null) {
            inputMenu = ownMenu;
        }
        // Hides the fragment's own bar when the host's bar is used, so only one bar shows.
        ownMenu.setVisibility(inputMenu == ownMenu ? View.VISIBLE : View.GONE);
        inputMenu.setChatInputMenuListener(this::sendTextMessage);
        registerExtendMenuItem();

        ListView listView = rootView.findViewById(R.id.message_list);
        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (chatFragmentHelper != null) {
                // List positions index messages directly, in the same order the adapter shows
                // them.
                chatFragmentHelper.onMessageBubbleClick(messages.get(position));
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (chatFragmentHelper != null) {
                chatFragmentHelper.onMessageBubbleLongClick(messages.get(position));
            }
            // Returning true consumes the long press, so no item click follows it.
            return true;
        });
        loadConversation();
    }

    /** The extend menu (pictures, files, calls) of the input bar; this bar has none. */
    public void registerExtendMenuItem() {
    }

    /** Puts "@username " into the input bar. */
    protected void inputAtUsername(String username) {
        inputMenu.insertText("@" + username + " ");
    }

    /**
     * For example, chatType 2 gives GroupChat, 3 gives ChatRoom, and 1 or any other value gives
     * Chat.
     */
    private EMConversation.EMConversationType conversationType() {
        if (chatType == CHATTYPE_GROUP) {
            return EMConversation.EMConversationType.GroupChat;
        }
        return chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
    }

    private void loadConversation() {
        messages.clear();
        // With an empty target or an uninitialised SDK, the list stays empty and no listener is
        // registered, so incoming messages are not shown either.
        if (TextUtils.isEmpty(toChatUsername) || !EMClient.getInstance().isSdkInited()) {
            return;
        }
        // The true argument has the SDK create the conversation when it does not exist yet.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        messages.addAll(conversation.getAllMessages());
        if (isReadMessage) {
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
        // Registered after the load, so messages that arrive later come in through
        // onMessageReceived.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    public void sendTextMessage(String content) {
        // Without an initialised SDK, the text is dropped with a toast and nothing is queued.
        if (!EMClient.getInstance().isSdkInited()) {
            ToastUtil.showToast(getString(R.string.ease_not_connected));
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
    }

    protected void sendMessage(EMMessage message) {
        // The helper runs first, so the attributes it sets go out with the message.
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // The callback is set before the send call, so this send's result reaches it.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                mainHandler.post(() -> {
                    // The confirmed message itself is posted on the EventBus, and the list is
                    // redrawn to show its new status.
                    EventBus.getDefault().post(message);
                    adapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onError(int code, String error) {
                // ErrorCodeTip turns the code into the toast text; the failed message stays in the
                // list.
                mainHandler.post(() -> ToastUtil.showToast(ErrorCodeTip.ErrorInfo(code)));
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // CMD messages are sent but never listed.
        if (message.getType() != EMMessage.Type.CMD) {
            messages.add(message);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean isOfThisChat(EMMessage message) {
        // A single chat matches on the sender; a group or room matches on the recipient, which is
        // the group or room id. In group g1, for example, a message to g1 is shown whoever sent
        // it.
        String from = chatType == CHATTYPE_SINGLE ? message.getFrom() : message.getTo();
        return toChatUsername != null && toChatUsername.equals(from);
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        // Messages of other chats are skipped here but still passed to messageLisenter in the
        // whole batch.
        mainHandler.post(() -> {
            for (EMMessage message : list) {
                if (isOfThisChat(message)) {
                    messages.add(message);
                }
            }
            adapter.notifyDataSetChanged();
            if (messageLisenter != null) {
                messageLisenter.onMessageReceived(list);
            }
        });
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
        // CMD messages are only forwarded, never added to the list.
        if (messageLisenter != null) {
            mainHandler.post(() -> messageLisenter.onCmdMessageReceived(list));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EMClient.getInstance().isSdkInited()) {
            EMClient.getInstance().chatManager().removeMessageListener(this);
        }
        // Drops posted callbacks that would otherwise touch the adapter after the view is gone.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    /** One row a message: who sent it and its text, with its emoji codes drawn. */
    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when given, so both text views are set again on every call.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.ease_row_text, parent, false);
            EMMessage message = getItem(position);
            ((TextView) row.findViewById(R.id.tv_userid)).setText(message.getFrom());
            // Non-text messages show an empty content line, though the sender id is still shown.
            CharSequence text = message.getType() == EMMessage.Type.TXT
                    ? EaseSmileUtils.getSmiledText(parent.getContext(), ((EMTextMessageBody) message.getBody()).getMessage())
                    : "";
            ((TextView) row.findViewById(R.id.tv_chatcontent)).setText(text);
            return row;
        }
    }
}
