/*
 * Shows one member of a live group as a dialog, with avatar, nickname and buttons to mute or
 * unmute, remove, or add as a friend. The chat room ID, group ID and member model come from the
 * constructor; onCreateView sets the button labels from the model's mute and friend flags and
 * creates MyHandler. Each action runs a blocking chat SDK call on a new thread, then sends a
 * message code to MyHandler. On the main thread, MyHandler either posts a FirstEvent carrying one
 * of the public strings and dismisses, or toasts the text for the SDK error code. onDestroyView
 * nulls myHandler, so a call that finishes after the view is gone sends nothing.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.GlideCircleTransform;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import easeui.utils.ErrorCodeTip;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SingleGroupMemberFragment extends DialogFragment {
    /**
     * Mute and unmute apply to both this chat room and the group; remove applies to the group
     * only.
     */
    private String strChatRoomID;
    private String strGroupID;

    Unbinder unbinder;

    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.iview_avatar)
    ImageView iviewAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_mute)
    TextView txtMute;
    @BindView(R.id.txt_remove)
    TextView txtRemove;
    @BindView(R.id.txt_add_friend)
    TextView txtAddFriend;


    /**
     * Message codes sent from worker threads to MyHandler; on failures arg1 carries the SDK error
     * code.
     */
    private static final int HANDLER_UNMUTEGROUPMEMBERS_SUCCESS = 100;//广播解除禁言列表
    private static final int HANDLER_UNMUTEGROUPMEMBERS_FAIL = 104;
    private static final int HANDLER_MUTEGROUPMEMBERS_SUCCESS = 200;//广播加入禁言列表
    private static final int HANDLER_MUTEGROUPMEMBERS_FAIL = 204;
    private static final int HANDLER_REMOVEUSERFROMGROUP_SUCCESS = 300;
    private static final int HANDLER_REMOVEUSERFROMGROUP_FAIL = 304;
    private static final int HANDLER_ADDCONTACT_SUCCESS = 400;
    private static final int HANDLER_ADDCONTACT_FAIL = 404;


    /**
     * Strings wrapped in the FirstEvent posted after a successful action, letting subscribers tell
     * the outcomes apart; adding a contact posts none.
     */
    public static final String UNMUTEGROUPMEMBERS_SUCCESS = "UNMUTEGROUPMEMBERS_SUCCESS";
    public static final String MUTEGROUPMEMBERS_SUCCESS = "MUTEGROUPMEMBERS_SUCCESS";
    public static final String REMOVEUSERFROMGROUP_SUCCESS = "REMOVEUSERFROMGROUP_SUCCESS";
    public static final String ADDCONTACT_SUCCESS = "ADDCONTACT_SUCCESS";

    private boolean isAlive;

    /**
     * The framework recreates fragments through this public no-argument constructor.
     */
    public SingleGroupMemberFragment() {
    }

    private MyHandler myHandler;
    private ChatUserDataContentModel chatUserDataContentModel;

    /**
     * The chat room ID, group ID and member model live only in fields, not arguments, so a
     * system-recreated instance has them all null and closes in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public SingleGroupMemberFragment(String strChatRoomID, String strGroupID, ChatUserDataContentModel chatUserDataContentModel) {
        this.strChatRoomID = strChatRoomID;
        this.strGroupID = strGroupID;
        this.chatUserDataContentModel = chatUserDataContentModel;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before any content is placed in the dialog window, since requestWindowFeature
        // throws once content exists.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View convertView = inflater.inflate(R.layout.singlegroupmemberfragment_dialog, container);
        unbinder = ButterKnife.bind(this, convertView);
        // Closes at once and returns before myHandler is created or any view is filled.
        if (chatUserDataContentModel == null) {
            dismissAllowingStateLoss();
            return convertView;
        }

        // Built here on the main thread, so worker results are handled there.
        myHandler = new MyHandler(this);

        // The label is chosen from the mute flag, and click reads the same flag to pick unmute or
        // mute, so the two stay matched.
        if (chatUserDataContentModel.isMute()) {
            txtMute.setText("解除禁言");
        } else {
            txtMute.setText("禁言");
        }

        // Existing friends get a disabled gray button, so addContact cannot start from it.
        if (chatUserDataContentModel.isFriend()) {
            txtAddFriend.setText("已是好友");
            txtAddFriend.setEnabled(false);
            txtAddFriend.setTextColor(getResources().getColor(R.color.gray_normal));
        } else {
            txtAddFriend.setText("加好友");
        }

        // Glide ties the load to the activity's lifecycle and applies GlideCircleTransform before
        // setting the avatar.
        Glide.with(getActivity()).load(chatUserDataContentModel.getUserImage()).apply(new RequestOptions().transform(new GlideCircleTransform())).into(iviewAvatar);

        txtNickname.setText(chatUserDataContentModel.getUserName());
        return convertView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing myHandler makes the worker threads' null checks skip sending once they see it,
        // so no result reaches a closed dialog.
        isAlive = false;
        unbinder.unbind();
        myHandler = null;
    }

    @OnClick({R.id.iview_close, R.id.txt_mute, R.id.txt_remove, R.id.txt_add_friend})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iview_close:
                dismiss();

                break;
            case R.id.txt_mute:
                // The flag is read at click time; the model is not changed here, and success
                // dismisses the dialog.
                if (chatUserDataContentModel.isMute()) {
                    unMuteGroupMembers();
                } else {
                    muteGroupMembers();
                }

                break;
            case R.id.txt_remove:
                removeUserFromGroup();
                break;
            case R.id.txt_add_friend:
                addContact();

                break;
            default:
                break;
        }
    }


    private void unMuteGroupMembers() {
        // The SDK calls block, so each runs on its own new thread, and results come back only
        // through myHandler.
        new Thread(new Runnable() {
            public void run() {
                List<String> member = new ArrayList<>();
                // The SDK takes member IDs as strings, so the user ID is joined with an empty
                // string.
                member.add(chatUserDataContentModel.getUserID() + "");
                try {
                    // Group first, then chat room: if the group call throws, the chat room call is
                    // skipped and only the failure is reported.
                    EMClient.getInstance().groupManager().unMuteGroupMembers(strGroupID, member);

                    EMClient.getInstance().chatroomManager().unMuteChatRoomMembers(strChatRoomID, member);


                    if (null != myHandler) {
                        myHandler.sendEmptyMessage(HANDLER_UNMUTEGROUPMEMBERS_SUCCESS);
                    }
                } catch (HyphenateException e) {
                    LLog.d("解除禁言", e.getErrorCode() + "");
                    if (null != myHandler) {
                        Message message = new Message();
                        // The error code travels in arg1 so the main thread can turn it into toast
                        // text.
                        message.arg1 = e.getErrorCode();
                        message.what = HANDLER_MUTEGROUPMEMBERS_FAIL;
                        myHandler.sendMessage(message);
                    }
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 同時添加到群和聊天室的禁言列表中
     */
    private void muteGroupMembers() {
        new Thread(new Runnable() {
            public void run() {
                List<String> muteMembers = new ArrayList<>();
                muteMembers.add(chatUserDataContentModel.getUserID() + "");
                LLog.d("muteGroupMembers", chatUserDataContentModel.getUserID() + "");
                try {
                    LLog.d("strGroupID", strGroupID);
                    // Same order as unmute: a group failure skips the chat room call.
                    EMClient.getInstance().groupManager().muteGroupMembers(strGroupID, muteMembers, 1039228928L);

                    EMClient.getInstance().chatroomManager().muteChatRoomMembers(strChatRoomID, muteMembers, 1039228928L);

                    if (null != myHandler) {
                        myHandler.sendEmptyMessage(HANDLER_MUTEGROUPMEMBERS_SUCCESS);
                    }
                } catch (HyphenateException e) {
                    if (null != myHandler) {
                        Message message = new Message();
                        message.arg1 = e.getErrorCode();
                        message.what = HANDLER_MUTEGROUPMEMBERS_FAIL;
                        myHandler.sendMessage(message);
                    }
                    LLog.d("加入禁言列表", e.getErrorCode() + "");
                    e.printStackTrace();
                }

            }
        }).start();
    }

    private void removeUserFromGroup() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Only the group is changed here; chat room membership is not touched.
                    EMClient.getInstance().groupManager().removeUserFromGroup(strGroupID, chatUserDataContentModel.getUserID() + "");
                    if (null != myHandler) {
                        myHandler.sendEmptyMessage(HANDLER_REMOVEUSERFROMGROUP_SUCCESS);
                    }
                } catch (HyphenateException e) {
                    if (null != myHandler) {
                        Message message = new Message();
                        message.arg1 = e.getErrorCode();
                        message.what = HANDLER_MUTEGROUPMEMBERS_FAIL;
                        myHandler.sendMessage(message);
                    }
                    LLog.d("群组踢人", e.getErrorCode() + "");
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Sends the friend request with an empty reason message, on a worker thread like the calls
     * above, since the SDK call blocks.
     */
    private void addContact() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().contactManager().addContact(chatUserDataContentModel.getUserID() + "", "");
                    if (null != myHandler) {
                        myHandler.sendEmptyMessage(HANDLER_ADDCONTACT_SUCCESS);
                    }
                } catch (HyphenateException e) {
                    if (null != myHandler) {
                        Message message = new Message();
                        message.arg1 = e.getErrorCode();
                        message.what = HANDLER_MUTEGROUPMEMBERS_FAIL;
                        myHandler.sendMessage(message);
                    }
                    LLog.d("添加好友", e.getErrorCode() + "");
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Static, and holding the fragment through a WeakReference, so queued messages do not keep a
     * closed dialog in memory.
     */
    static class MyHandler extends Handler {
        WeakReference<SingleGroupMemberFragment> mFragmentReference;

        MyHandler(SingleGroupMemberFragment fragment) {
            mFragmentReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the fragment has been collected; the message is then ignored.
            final SingleGroupMemberFragment fragment = mFragmentReference.get();

            if (fragment != null) {
                switch (msg.what) {
                    case HANDLER_UNMUTEGROUPMEMBERS_SUCCESS:

                        // Subscribers get the event before the dialog closes.
                        EventBus.getDefault().post(new FirstEvent(UNMUTEGROUPMEMBERS_SUCCESS));
                        fragment.dismiss();

                        break;

                    case HANDLER_UNMUTEGROUPMEMBERS_FAIL:
                        // ErrorCodeTip maps the SDK code carried in arg1 to display text.
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));

                        break;

                    case HANDLER_MUTEGROUPMEMBERS_SUCCESS:
                        EventBus.getDefault().post(new FirstEvent(MUTEGROUPMEMBERS_SUCCESS));
                        fragment.dismiss();

                        break;

                    case HANDLER_MUTEGROUPMEMBERS_FAIL:
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));

                        break;

                    case HANDLER_REMOVEUSERFROMGROUP_SUCCESS:
                        EventBus.getDefault().post(new FirstEvent(REMOVEUSERFROMGROUP_SUCCESS));
                        fragment.dismiss();

                        break;

                    case HANDLER_REMOVEUSERFROMGROUP_FAIL:
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));


                        break;

                    case HANDLER_ADDCONTACT_SUCCESS:
                        // Success here shows a toast instead of posting a FirstEvent.
                        ToastUtil.showToast("已发送添加请求");
                        fragment.dismiss();

                        break;
                    case HANDLER_ADDCONTACT_FAIL:
                        ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));


                        break;

                    default:
                        break;
                }
            }
        }

    }

}
