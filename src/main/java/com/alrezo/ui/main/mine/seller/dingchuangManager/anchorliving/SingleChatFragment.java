/*
 * Shows a conversation list and, when a SingleChatEvent arrives on EventBus, opens a one-to-one
 * ChatFragment in a panel above it. onActivityCreated registers for events and finds or adds the
 * list. showSingleChat fills the chat's arguments, switches the host's input menus and shows the
 * panel and title. clickback removes that chat, hides the panel and both menus, and refreshes the
 * list. Both paths cast the host to AnchorLivingActivity, so any other host throws
 * ClassCastException.
 */
package com.alrezo.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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

import com.alrezo.eventbus.SingleChatEvent;
import com.alrezo.tornado.R;

import easeui.ui.AnchorConversationListFragment;
import easeui.ui.ChatFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleChatFragment extends Fragment {


    /**
     * Posted with a 500 ms delay by clickback; onDestroyView clears it if it is still queued.
     */
    private static final int CLOSE_VOICE_ACTION = 100;

    /**
     * Copied from the latest SingleChatEvent; the ID becomes the chat's userId argument and the
     * name becomes the title.
     */
    private String toChatUserID;
    private String toChatUserName;
    private String toChatUserPortrait;

    Unbinder unbinder;
    @BindView(R.id.iview_back)
    ImageView iviewBack;
    @BindView(R.id.txt_username)
    TextView txtUsername;
    @BindView(R.id.llayout_single_chat)
    LinearLayout llayoutSingleChat;
    @BindView(R.id.rlayout_conversationListFragment)
    RelativeLayout rlayoutConversationListFragment;
    @BindView(R.id.rlayout_singlechat)
    public RelativeLayout rlayoutSinglechat;

    private AnchorConversationListFragment conversationListFragment;
    /**
     * Replaced by a new instance on every event, so it points at the newest chat, which is the one
     * clickback removes.
     */
    private ChatFragment chatFragment;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * it holds an implicit reference to the fragment while messages are queued.
     */
    private Handler handler = new Handler() {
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

    @OnClick(R.id.iview_back)
    void clickback(){

        // Uses commit(), which throws IllegalStateException if the host's state was already saved,
        // unlike the add in showSingleChat.
        getFragmentManager().beginTransaction().remove(chatFragment).commit();
        // Hides the header and the chat panel, then both of the host's input menus.
        llayoutSingleChat.setVisibility(View.GONE);
        rlayoutSinglechat.setVisibility(View.GONE);
        ((AnchorLivingActivity)getActivity()).inputMenuGroup.setVisibility(View.GONE);
        ((AnchorLivingActivity)getActivity()).inputMenuSingle.setVisibility(View.GONE);

        conversationListFragment.refresh();

        handler.sendEmptyMessageDelayed(CLOSE_VOICE_ACTION, 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_single_chat, container, false);
        unbinder = ButterKnife.bind(this, convertView);

        return convertView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Paired with unregister in onDestroyView, so events are delivered only while the bound
        // views exist; registering the same instance twice would throw.
        EventBus.getDefault().register(this);

        conversationListFragment = (AnchorConversationListFragment) getFragmentManager().findFragmentById(R.id.rlayout_conversationListFragment);
        // Added through the host's fragment manager into a container inside this fragment's
        // layout, so the view must already exist; it does by onActivityCreated. A list restored
        // into that container is kept instead of adding a second one.
        if (conversationListFragment == null) {
            conversationListFragment = new AnchorConversationListFragment();
            getFragmentManager().beginTransaction().add(R.id.rlayout_conversationListFragment, conversationListFragment).commit();
        }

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

        // Drops a queued CLOSE_VOICE_ACTION so it cannot arrive after the view is gone.
        handler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whichever thread posts, since it edits views and commits a
     * transaction; a null event does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSingleChat(SingleChatEvent eventbusSingleChat) {
        if (eventbusSingleChat != null) {
            toChatUserID = eventbusSingleChat.getToChatUserID();
            toChatUserName = eventbusSingleChat.getToChatUserName();
            toChatUserPortrait = eventbusSingleChat.getToChatUserPortrait();


            chatFragment = null;
            chatFragment = new ChatFragment();
            Bundle bundle = new Bundle();
            // Concatenating with an empty string yields a String even for a null ID, which then
            // becomes the text null.
            bundle.putString("userId", toChatUserID + "");
            bundle.putInt("chatType", 1);
            bundle.putString("chatName", "");
            bundle.putBoolean("ISLIVING_SINGLE_ANCHOR", true);
            chatFragment.setArguments(bundle);
            chatFragment.isGoneTitle = true;
            chatFragment.isReadMessage = true;

            ((AnchorLivingActivity)getActivity()).inputMenuGroup.setVisibility(View.GONE);
            ((AnchorLivingActivity)getActivity()).inputMenuSingle.setVisibility(View.VISIBLE);

            // commitAllowingStateLoss lets an event that arrives after the host saved its state
            // still add the chat, though that addition is not kept in the saved state.
            getFragmentManager().beginTransaction().add(R.id.rlayout_singlechat, chatFragment).commitAllowingStateLoss();


            rlayoutSinglechat.setVisibility(View.VISIBLE);
            llayoutSingleChat.setVisibility(View.VISIBLE);

            txtUsername.setText(toChatUserName);
        }
    }
}
