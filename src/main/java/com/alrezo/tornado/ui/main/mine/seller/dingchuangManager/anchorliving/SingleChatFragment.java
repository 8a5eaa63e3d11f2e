/*
 * Shows a list of conversations and, when one is picked, opens its chat page in an overlay with a
 * title bar. A pick can come from the list's own callback or from a Conversation posted on
 * EventBus, and both go through showSingleChat. The back icon removes the chat page and hides the
 * overlay. A host registered through setCallbacks is told when a message is sent and whether its
 * input panel should show. The view must be bound in onCreateView before onActivityCreated
 * registers for events; onDestroyView unregisters and unbinds.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.ui.ChatNoInputFragment;
import com.alrezo.tornado.tim.ui.ConversationFragment;
import com.alrezo.tornado.utils.LLog;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 单聊界面
 */
@Deprecated
public class SingleChatFragment extends Fragment {
    private static final String TAG = "SingleChatFragment";
    /**
     * Message code queued by clickback 500 ms after the chat closes; onDestroyView drops it if it
     * is still pending.
     */
    private static final int CLOSE_VOICE_ACTION = 100;//点击返回
    /**
     * Identifier of the conversation most recently opened by showSingleChat.
     */
    private String toChatUserID;
    /**
     * Chat page most recently placed in the overlay; null until the first conversation is shown
     * and not cleared by clickback.
     */
    private ChatNoInputFragment chatFragment;
    @BindView(R.id.iview_back)
    ImageView iviewBack;
    /**
     * Set by ButterKnife.bind in onCreateView; unbind in onDestroyView sets every bound view field
     * back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.rlayout_conversationListFragment)
    RelativeLayout rlayoutConversationListFragment;
    /**
     * Overlay container for the chat page; it is shown and hidden together with llayoutSingleChat.
     */
    @BindView(R.id.rlayout_singlechat)
    public RelativeLayout rlayoutSinglechat;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    /**
     * Title bar row whose visibility isSingleChat reports as the "chat open" state.
     */
    @BindView(R.id.llayout_single_chat)
    LinearLayout llayoutSingleChat;
    /**
     * Conversation list held in its own container; either found after a restore or newly made in
     * onActivityCreated.
     */
    private ConversationFragment conversationListFragment;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    /**
     * Title text last shown in txtUsername; the asynchronous lookups in showTitle may overwrite it
     * later.
     */
    private String toChatUserName;

    public SingleChatFragment() {
        // Required empty public constructor
    }

    @OnClick(R.id.iview_back)
    void clickback() {
        // commitAllowingStateLoss lets the back click go through even after the fragment state was
        // saved, at the cost of that removal not being restored.
        getChildFragmentManager().beginTransaction().remove(chatFragment)
                .commitAllowingStateLoss();
        llayoutSingleChat.setVisibility(View.GONE);
        rlayoutSinglechat.setVisibility(View.GONE);
        // The delayed message is posted on the main-looper handler; removeCallbacksAndMessages in
        // onDestroyView cancels it if the view goes first.
        handler.sendEmptyMessageDelayed(CLOSE_VOICE_ACTION, 500);
        // The host is told to hide its input panel, matching the true sent when the chat opened.
        if(mCallbacks != null) {
            mCallbacks.onShowInputPanel(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_single_chat, container, false);
        // Fills the @BindView fields and wires the back icon to clickback through
        // SingleChatFragment_ViewBinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here so showSingleChat receives Conversation events; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        // After recreation the child fragment manager may already hold a list in the container,
        // and reusing it avoids adding a second copy.
        conversationListFragment = (ConversationFragment) getChildFragmentManager()
                .findFragmentById(R.id.rlayout_conversationListFragment);
        boolean restored = conversationListFragment != null;
        if (!restored) {
            conversationListFragment = ConversationFragment.newInstance(true);
        }
        // Set on both new and reused lists, so picks from a reused list are also routed to
        // showSingleChat.
        conversationListFragment.setCallbacks(new ConversationFragment.Callbacks() {
            @Override
            public void onRefreshBadge(long unreadCount) {
            }

            @Override
            public boolean onNavToChat(Conversation conversation) {
                showSingleChat(conversation);
                return true;
            }
        });
        // Added with a plain commit, which needs the fragment state not yet saved; this runs only
        // when no list is already present in the container.
        if (!restored) {
            getChildFragmentManager().beginTransaction().add(R.id.rlayout_conversationListFragment,
                    conversationListFragment).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onActivityCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        // After this the view fields are null, which the group-title callback checks before
        // touching txtUsername.
        unbinder.unbind();
    }

    /**
     * 显示与该会话的聊天页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSingleChat(final Conversation conversation) {

        // A null conversation is ignored and leaves the current screen unchanged.
        if (conversation != null) {
            chatFragment = null;
            toChatUserID = conversation.getIdentify();
            // A new chat page is built on every call, even when the same conversation is opened
            // again.
            chatFragment = ChatNoInputFragment.newInstance(toChatUserID, conversation.getType());
            chatFragment.setCallbacks(new ChatNoInputFragment.Callbacks() {
                @Override
                public void doLike() {
                }

                @Override
                public void onSendSuccess() {
                    if(mCallbacks != null) {
                        mCallbacks.onSendSuccess();
                    }
                }
            });
            // replace drops any earlier chat page in the overlay, so at most one is held there.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.rlayout_singlechat, chatFragment)
                    .commitAllowingStateLoss();

            rlayoutSinglechat.setVisibility(View.VISIBLE);
            llayoutSingleChat.setVisibility(View.VISIBLE);
            showTitle(conversation);
            if(mCallbacks != null) {
                mCallbacks.onShowInputPanel(true);
            }
        }
    }

    /**
     * 聊天抬头显示
     * @param conversation
     */
    private void showTitle(final Conversation conversation) {
        // Only C2C and Group conversations set a title; for any other type the title text is left
        // as it was.
        switch (conversation.getType()){
            case C2C:
                // A friend's name comes from the local cache at once; if the cached profile is
                // null the identifier is shown instead.
                if (FriendshipInfo.getInstance().isFriend(conversation.getIdentify())){
                    FriendProfile friendProfile = FriendshipInfo.getInstance().getProfile(conversation.getIdentify());
                    txtUsername.setText(toChatUserName = friendProfile == null ? conversation.getIdentify() : friendProfile.getName());
                } else {
                    // For a non-friend the title is set only when the server reply arrives; an
                    // error is just logged and the title is left unchanged.
                    TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(conversation.getIdentify()),
                            new TIMValueCallBack<List<TIMUserProfile>>() {
                                @Override
                                public void onError(int code, String desc) {
                                    LLog.d(TAG, "getUsersProfile onError code: " + code + " desc: " + desc);
                                }

                                @Override
                                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                                    if (timUserProfiles.size() == 0) {
                                        return;
                                    }
                                    TIMUserProfile timUserProfile = timUserProfiles.get(0);
                                    // Once onDestroyView has unbound the view, txtUsername is
                                    // null; the resulting exception is caught here and printed.
                                    try {
                                        txtUsername.setText(toChatUserName = TextUtils.isEmpty(timUserProfile.getNickName())? conversation.getIdentify():timUserProfile.getNickName());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                break;
            case Group:
                // The cached group name is shown at once; for a group the user is not in, it may
                // then be replaced by the server's public name.
                txtUsername.setText(toChatUserName = GroupInfo.getInstance().getGroupName(conversation.getIdentify()));
                if (!GroupInfo.getInstance().isInGroup(conversation.getIdentify())){
                    TIMGroupManager.getInstance().getGroupPublicInfo(Collections.singletonList(conversation.getIdentify()), new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
                        @Override
                        public void onError(int code, String desc) {
                            LLog.d(TAG, "getGroupPublicInfo onError code: " + code + " desc: " + desc);
                        }

                        @Override
                        public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
                            // An empty reply keeps the cached name.
                            if (timGroupDetailInfos.size() == 0 || txtUsername == null){
                                return;
                            }
                            TIMGroupDetailInfo timGroupDetailInfo = timGroupDetailInfos.get(0);
                            // A reply arriving after the view is unbound, when txtUsername is
                            // null, is ignored by the check above.
                            txtUsername.setText(toChatUserName = timGroupDetailInfo.getGroupName());
                        }
                    });
                }
                break;
        }
    }

    /**
     * Valid only while the view is bound, since llayoutSingleChat is null after onDestroyView.
     */
    public boolean isSingleChat() {
        return llayoutSingleChat.getVisibility() == View.VISIBLE;
    }

    /**
     * Still returns the last page after clickback removed it from the overlay.
     */
    public ChatNoInputFragment getChatFragment() {
        return chatFragment;
    }

    /**
     * Host listener; each use checks it for null, so leaving it unset is allowed.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Host callbacks: onShowInputPanel(true) is sent when a chat opens and onShowInputPanel(false)
     * on back.
     */
    public interface Callbacks {
        void onSendSuccess();
        void onShowInputPanel(boolean isChat);
    }
}
