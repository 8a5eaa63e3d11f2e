package easeui.ui;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;

/**
 * The chat of a live room's pages: besides text it sends command messages (a like,
 * "cmd_action_dianzan"), which the room's other members get as commands and the list does not show.
 */
public class ChatFragment extends EaseChatFragment {

    public void sendCmdMsg(String action) {
        // Without an initialised SDK nothing is sent, and the user gets a not-connected toast
        // instead.
        if (!EMClient.getInstance().isSdkInited()) {
            ToastUtil.showToast(getString(R.string.ease_not_connected));
            return;
        }
        // A CMD message carries only the action string.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
        message.addBody(new EMCmdMessageBody(action));
        message.setTo(toChatUsername);
        sendMessage(message);
    }
}
