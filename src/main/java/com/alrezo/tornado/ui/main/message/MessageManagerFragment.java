package com.alrezo.tornado.ui.main.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.message.MessageConversationFragment;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Message centre: the conversation list under a title bar. Opened as its own screen
 * (newInstance(true)) the title bar has a back button; as a tab it has none.
 */
public class MessageManagerFragment extends BaseFragment {
    private static final String ARGS_CAN_BACK = "args_can_back";

    TemplateTitleBar mTemplateBlurTitle;
    ViewPager mViewPager;
    MagicIndicator mMagicIndicator;
    private Unbinder mUnbinder;
    private UnreadMsgNumLisenter mUnreadMsgNumLisenter;

    /**
     * canBack goes into the arguments, so the title bar keeps or lacks its back button after
     * recreation.
     */
    public static MessageManagerFragment newInstance(boolean canBack) {
        MessageManagerFragment fragment = new MessageManagerFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_CAN_BACK, canBack);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_manager, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTemplateBlurTitle.setTitleText("消息");
        // requireArguments throws if the fragment was made without arguments; a missing key means
        // no back button.
        mTemplateBlurTitle.setCanBack(requireArguments().getBoolean(ARGS_CAN_BACK, false));
        // Hidden because the pager holds only one page.
        mMagicIndicator.setVisibility(View.GONE);
        // Pages live in this fragment's child fragment manager, and only the page on screen
        // reaches RESUMED.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for the
                // position, so creating a new instance per call does not stack pages.
                return MessageConversationFragment.newInstance();
            }

            @Override
            public int getCount() {
                // Must stay in step with getItem, which serves one conversation page.
                return 1;
            }
        });
        return view;
    }

    /** The older main screen's message tab badge hears the unread count through this. */
    public void setUnreadMsgNumLisenter(UnreadMsgNumLisenter lisenter) {
        mUnreadMsgNumLisenter = lisenter;
    }

    /** Sets the unread counts of the three kinds of messages; the listener hears their sum (a sign-out clears them). */
    public void setRedPoint(int systemNum, int orderNum, int chatNum) {
        if (mUnreadMsgNumLisenter != null) {
            // For example, 3 system, 1 order and 2 chat messages give 6. Without a listener the
            // counts are dropped.
            mUnreadMsgNumLisenter.getUnreadMsgNum(systemNum + orderNum + chatNum);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    public interface UnreadMsgNumLisenter {
        void getUnreadMsgNum(int unreadNum);
    }
}
