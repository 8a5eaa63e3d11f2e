/*
 * Customizes the order chat screen by registering itself as the OrderEaseChatFragment helper
 * before the base setUpView runs, then reacting to the helper callbacks. Tapping a text bubble
 * parses its body as JSON into an OrderChatModel. It then opens the matching after-sales, order or
 * goods screen, picking the buyer or seller variant by comparing merchant IDs with the logged-in
 * user's. Long-pressing a text bubble copies its text to the clipboard. Extend-menu clicks are
 * routed by item id, and the inner row provider classifies voice and video call messages from
 * their boolean attributes.
 */
package easeui.ui.orderChat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.JumpToOrderDetailUtil;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import easeui.EaseConstant;
import easeui.model.OrderChatModel;
import easeui.utils.EaseSmileUtils;
import easeui.utils.SpecialMessageUtil;
import easeui.widget.chatrow.EaseCustomChatRowProvider;
import easeui.widget.presenter.EaseChatRowPresenter;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderChatFragment extends OrderEaseChatFragment implements OrderEaseChatFragment.EaseChatFragmentHelper {
    /**
     * 语音通话
     */
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    /**
     * 视频通话
     */
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;

    /**
     * Extend-menu item ids matched in onExtendMenuItemClick; only the file, voice-call and
     * video-call ids have branches there.
     */
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int ITEM_VIDEO_CALL = 14;
    /**
     * Navigation helpers are created lazily on the first matching bubble click and reused after
     * that.
     */
    private JumpToOrderDetailUtil jumpToOrderDetailUtil;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;


    /**
     * Request codes for startActivityForResult; selectFileFromLocal sends REQUEST_CODE_SELECT_FILE
     * (12) with its picker intent.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void setUpView() {
        // The helper is registered before super.setUpView() so it is already in place when the
        // base setup runs.
        setChatFragmentHelper(this);
        super.setUpView();
    }


    @Override
    public void registerExtendMenuItem() {
        super.registerExtendMenuItem();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return new CustomChatRowProvider();
    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {
        inputAtUsername(username);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        // Incoming text is first passed to SpecialMessageUtil; processing then continues either
        // way, so the same tap may also open a detail screen.
        if (message.direct() == EMMessage.Direct.RECEIVE && message.getType() == EMMessage.Type.TXT) {
            SpecialMessageUtil.doSomething(getActivity(), message);
        }

        // Every text body is treated as a possible OrderChatModel. new JSONObject acts as the
        // check: plain text such as "hello" throws JSONException, which is caught, so ordinary
        // messages fall through to return false. Only bodies that parse as a JSON object reach
        // Gson.
        try {
            if (message.getType() == EMMessage.Type.TXT) {
                EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
                LLog.d("txtBodyaa", txtBody.getMessage());
                JSONObject jsonObject = new JSONObject(txtBody.getMessage());
                LLog.d("jsonObject", jsonObject.toString());
                Gson gson = new Gson();
                Type objectType = new TypeToken<OrderChatModel>() {
                }.getType();
                OrderChatModel orderChatModel = gson.fromJson(txtBody.getMessage(), objectType);
                onBubbleClick0(orderChatModel);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        //消息框点击事件，demo这里不做覆盖，如需覆盖，return true
        return false;
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
        if (message.getType() == EMMessage.Type.TXT) {
            // The body goes through EaseSmileUtils.getSmiledText, and the toString() of that span
            // is what gets copied.
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            //对消息内容处理
            Spannable span = EaseSmileUtils.getSmiledText(getContext(), txtBody.getMessage());
            copyFromEditText1(span.toString());
            ToastUtil.showToast("已复制");

        }
    }

    /**
     * The clipboard service is looked up on the first copy and cached; getActivity() must be
     * non-null at that moment.
     */
    private ClipboardManager mClipboard = null;

    /**
     * 把目标内容复制到剪贴板上
     *
     * @param strTextContent
     */
    private void copyFromEditText1(String strTextContent) {
        if (mClipboard == null) {
            mClipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        }
        // "simple text" is only the clip's label; the copied content is the plain string.
        ClipData clip = ClipData.newPlainText("simple text", strTextContent);
        mClipboard.setPrimaryClip(clip);
    }

    /**
     * A null model does nothing. The model's type picks the destination. After-sales uses the
     * after-sales state and order number; order uses order state, sale type and key ID; goods
     * opens commodity details; any other type does nothing. A message merchant ID that differs
     * from the logged-in user's merchant ID means the user is the buyer. For example, message
     * merchant 7 with user merchant 7 leads to JumpToSellerSHD. LauncherActivity.userBean must
     * already be loaded.
     */
    protected void onBubbleClick0(OrderChatModel orderChatModel) {
        if (orderChatModel != null) {
            if (orderChatModel.getType() == EaseConstant.CHAT_KIND_SHOUHOU) {
                if (jumpToShouhouDetailUtil == null) {
                    jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());
                }
                if (orderChatModel.getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    jumpToShouhouDetailUtil.JumpToBuyerSHD(orderChatModel.getShouhouState(), orderChatModel.getOrderNo());
                } else {
                    jumpToShouhouDetailUtil.JumpToSellerSHD(orderChatModel.getShouhouState(), orderChatModel.getOrderNo());
                }
            } else if (orderChatModel.getType() == EaseConstant.CHAT_KIND_ORDER) {
                if (jumpToOrderDetailUtil == null) {
                    jumpToOrderDetailUtil = new JumpToOrderDetailUtil(getContext());
                }
                if (orderChatModel.getMerchantID() != LauncherActivity.userBean.getContent().getMerchantID()) {
                    jumpToOrderDetailUtil.JumpToBuyerOD(orderChatModel.getOrderState(), orderChatModel.getSaleType(), orderChatModel.getKeyID());
                } else {
                    jumpToOrderDetailUtil.jumpToSellerOD(orderChatModel.getOrderState(), orderChatModel.getSaleType(), orderChatModel.getKeyID());
                }
            } else if (orderChatModel.getType() == EaseConstant.CHAT_KIND_GOODS) {
                // Only the good ID is meaningful here; the remaining three arguments are passed as
                // empty strings.
                startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), orderChatModel.getGoodID(), "", "", ""));
            }
        }
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Every case falls through to return false, so the base class still handles the click.
        switch (itemId) {
            case ITEM_FILE:
                selectFileFromLocal();
                break;
            case ITEM_VOICE_CALL:
                startVoiceCall();
                break;
            case ITEM_VIDEO_CALL:
                startVideoCall();
                break;
            default:
                break;
        }
        //不覆盖已有的点击事件
        return false;
    }


    /**
     * 选择文件
     */
    protected void selectFileFromLocal() {
        Intent intent;
        // Below API 19 a generic openable-content picker for any MIME type is used; from API 19
        // on, the intent picks from external image media instead.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }


    /**
     * 拨打语音电话
     */
    protected void startVoiceCall() {

    }

    /**
     * 拨打视频电话
     */
    protected void startVideoCall() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * chat row provider
     */
    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            return 10;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            // Only text messages carrying the is_voice_call or is_video_call boolean attribute get
            // a custom type, and direction picks received or sent. For example, an incoming voice
            // call gives 2 and an outgoing video call gives 3. Voice is tested first, so a message
            // flagged as both counts as voice, and everything else yields 0.
            if (message.getType() == EMMessage.Type.TXT) {
                //voice call
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                    //video call
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ?
                            MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                }
            }
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            if (message.getType() == EMMessage.Type.TXT) {
            }
            return null;
        }
    }

}
