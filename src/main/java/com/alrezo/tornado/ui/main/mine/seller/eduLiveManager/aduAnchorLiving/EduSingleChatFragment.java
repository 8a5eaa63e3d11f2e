/*
 * Fills the view fields of EduSingleChatFragment from its layout and overlays a one-to-one chat
 * panel on a conversation list. onActivityCreated registers on the EventBus and adds an
 * AnchorConversationListFragment. Each SingleChatEvent leads showSingleChat to build an
 * EduLivieEaseChatFragment for that user, switch the host activity to its single-chat input menu
 * and show the panels. clickback takes the chat fragment away, hides the panels and both input
 * menus, and refreshes the list. The host activity must be an EduAnchorLivingActivity, because
 * both paths cast getActivity() to it.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alrezo.tornado.eventbus.SingleChatEvent;
import com.alrezo.tornado.R;

import easeui.ui.AnchorConversationListFragment;
import easeui.ui.education.EduLivieEaseChatFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EduSingleChatFragment extends Fragment {
    @BindView(R.id.rlayout_conversationListFragment)        RelativeLayout rlayoutConversationListFragment;
    @BindView(R.id.rlayout_singlechat)                      public RelativeLayout rlayoutSinglechat;
    @BindView(R.id.iview_back)                              ImageView iviewBack;
    @BindView(R.id.txt_username)                            TextView txtUsername;
    @BindView(R.id.llayout_single_chat)                     LinearLayout llayoutSingleChat;

    Unbinder unbinder;

    private AnchorConversationListFragment conversationListFragment;

    /**
     * Copied from the latest SingleChatEvent: only the ID goes into the chat arguments and only
     * the name is shown, while the portrait is stored but not read here.
     */
    private String toChatUserID;
    private String toChatUserName;
    private String toChatUserPortrait;

    private EduLivieEaseChatFragment mEduLivieEaseChatFragment;

    private static final int CLOSE_VOICE_ACTION = 100;

    @OnClick(R.id.iview_back)
    void clickback() {
        // Removes the chat fragment that the most recent showSingleChat added, so it relies on a
        // chat having been opened first.
        this.getFragmentManager().beginTransaction().remove(mEduLivieEaseChatFragment).commit();
        llayoutSingleChat.setVisibility(View.GONE);
        rlayoutSinglechat.setVisibility(View.GONE);
        ((EduAnchorLivingActivity) getActivity()).inputMenuGroup.setVisibility(View.GONE);
        ((EduAnchorLivingActivity) getActivity()).inputMenuSingle.setVisibility(View.GONE);
        conversationListFragment.refresh();

        // Queues CLOSE_VOICE_ACTION for the handler below after 500 ms; onDestroyView drops it if
        // it is still pending.
        handler.sendEmptyMessageDelayed(CLOSE_VOICE_ACTION, 500);
    }

    public EduSingleChatFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sourceView = inflater.inflate(R.layout.fragment_single_chat, container, false);
        // The Unbinder is kept so that onDestroyView can clear these bindings when the view goes
        // away.
        unbinder = ButterKnife.bind(this, sourceView);
        return sourceView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pairs with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice without unregistering in between.
        EventBus.getDefault().register(this);

        conversationListFragment = new AnchorConversationListFragment();
        // The list is added through getFragmentManager(), not a child manager, into a container
        // inside this fragment's own layout.
        this.getFragmentManager().beginTransaction().add(R.id.rlayout_conversationListFragment, conversationListFragment).commit();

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
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the UI thread whatever thread posted it, which the view and
     * fragment changes below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSingleChat(SingleChatEvent event) {
        if (event != null) {
            toChatUserID = event.getToChatUserID();
            toChatUserName = event.getToChatUserName();
            toChatUserPortrait = event.getToChatUserPortrait();

            mEduLivieEaseChatFragment = null;

            mEduLivieEaseChatFragment = new EduLivieEaseChatFragment();
            Bundle args =  new Bundle();
            // The string concatenation still gives a String when the ID is null, namely "null".
            args.putString("userId", "" + toChatUserID);
            // 1 = single chat
            args.putInt("chatType", 1);
            args.putString("chatName", "");
            args.putBoolean("ISLIVING_SINGLE_ANCHOR", true);
            mEduLivieEaseChatFragment.setArguments(args);
            // These two flags are set as fields on the instance before it is added, not passed
            // through the argument Bundle.
            mEduLivieEaseChatFragment.isGoneTitle = true;
            mEduLivieEaseChatFragment.isReadMessage = true;
            ((EduAnchorLivingActivity) getActivity()).inputMenuGroup.setVisibility(View.GONE);
            ((EduAnchorLivingActivity) getActivity()).inputMenuSingle.setVisibility(View.VISIBLE);

            // Every event adds a new chat fragment instance to rlayout_singlechat before the
            // panels and the user name are shown.
            this.getFragmentManager().beginTransaction().add(R.id.rlayout_singlechat, mEduLivieEaseChatFragment).commit();

            rlayoutSinglechat.setVisibility(View.VISIBLE);
            llayoutSingleChat.setVisibility(View.VISIBLE);
            txtUsername.setText(toChatUserName);
        }
    }

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the fragment.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLOSE_VOICE_ACTION:
                    break;
                default:
                    break;
            }
        }
    };
}
