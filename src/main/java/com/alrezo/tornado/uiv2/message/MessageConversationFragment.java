/*
 * Shows a message screen whose list starts with a system-notification header row, filled from the
 * latest system message fetched by a presenter. It also offers pull-to-refresh, a mark-all-read
 * icon in the title bar, and a back-to-top button that slides in and out as the list scrolls.
 * onCreateView finds the views, registers on the default EventBus and builds both presenters
 * before wiring the views. initLogin then adds or removes the header by login state and requests
 * the message again. The success callback writes the first content item into the header row and
 * ends the refresh, and EventBus login and notification events trigger the same request.
 * onDestroyView cancels any running animator, unregisters from the EventBus and detaches both
 * presenters.
 */
package com.alrezo.tornado.uiv2.message;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.LastestMessageView;
import com.alrezo.tornado.contract.LookSystemNewsView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.systemmessage.SystemMessageModel;
import com.alrezo.tornado.presenter.LastestSystemMessagePresenter;
import com.alrezo.tornado.presenter.LookSystemNewsPresenter;
import com.alrezo.tornado.tim.adapter.ConversationBRVAHAdapter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.TimeUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageConversationFragment extends BaseFragment {

    private final String TAG = MessageConversationFragment.class.getSimpleName();
    TemplateTitleBar mTemplateBlurTitle;

    /**
     * Set by the host through setCallbacks and returned by getCallbacks; nothing else in this
     * class reads it.
     */
    private Callbacks mCallbacks;
    LinearLayout mLinearLayoutTimTip;
    TextView mTextViewTimTip;
    /**
     * Holds the most recent successful response and is overwritten on every success; a failed
     * request leaves the previous value in place.
     */
    private SystemMessageModel mSystemMessageModel;
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    ImageView mFloatActionButtonBackTop;
    /**
     * The scroll listener keeps at most one of these non-null, cancelling the other before
     * starting. Each is reset to null in its own onStop, so null means no animation of that
     * direction is running.
     */
    private ViewAnimator mUpAnimator, mDownAnimator;

    private LastestSystemMessagePresenter lastestSystemMessagePresenter;
    private View mEmptyView;
    private View mHeaderView;
    private TextView mHeaderViewLastMessage;
    private TextView mHeaderViewMessageTime;
    private TextView mHeaderViewMessageUnRead;
    private LookSystemNewsPresenter mLookSystemNewsPresenter;

    /**
     * Argument key read back in onCreate; when absent, mOnlySingle stays false.
     */
    private static final String ARGS_ONLY_SINGLE = "args_only_single";
    private boolean mOnlySingle;

    public MessageConversationFragment() {
        // Required empty public constructor
    }

    /**
     * Passes an empty bundle, so onCreate finds no ARGS_ONLY_SINGLE entry and mOnlySingle keeps
     * its default of false.
     */
    public static MessageConversationFragment newInstance() {
        Bundle args = new Bundle();
        MessageConversationFragment fragment = new MessageConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageConversationFragment newInstance(boolean onlySingle) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_ONLY_SINGLE, onlySingle);
        MessageConversationFragment fragment = new MessageConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments can be null if the fragment was created through the public constructor instead
        // of a factory method.
        if (getArguments() != null) {
            mOnlySingle = getArguments().getBoolean(ARGS_ONLY_SINGLE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  final ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_message_conversation, container, false);
        initViews(view);
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice, so a second onCreateView needs that unregister to have run.
        EventBus.getDefault().register(this);
        // Presenters must exist before getMessage runs below, otherwise its null check silently
        // skips the request.
        initPresenter();
        initView();
        // Requests only for a logged-in, non-visitor TIM session; initLogin right after requests
        // again regardless of this check.
        if (FengSettings.isLoginTIM() && !FengSettings.isTimVisitor()) {
            LLog.d(TAG, "非游客获取会话列表");
            getMessage();
        }
        initLogin();
        return view;
    }

    /**
     * The result never returns from here; it arrives later through the LastestMessageView
     * callbacks built in initPresenter. The null check and catch mean a call-time failure is only
     * printed.
     */
    private void getMessage() {
        try {
            if (lastestSystemMessagePresenter != null) {
                lastestSystemMessagePresenter.getLastSystemMessage(2);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        mTemplateBlurTitle.setCanBack(false);
        mTemplateBlurTitle.getBinding().imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon finishes the whole host activity rather than popping this
                // fragment.
                getActivity().finish();
            }
        });

        ScreenUtils.dpToPx(getContext(), 8);
        // Builds the mark-all-read icon, placed to the right of the title's centre block,
        // vertically centred and 12dp tall.
        android.widget.ImageView imageView = new android.widget.ImageView(getContext());
        Glide.with(getContext()).load(R.drawable.yjyd_002).into(imageView);
        imageView.setBackground(getResources().getDrawable(R.drawable.ripple_borderless));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast and re-requests right away without waiting for the result;
                // lookSystemNewsSuccess later shows its own toast and requests again.
                mLookSystemNewsPresenter.lookSystemNews(-1);
                ToastUtil.showToast("已读成功");
                getMessage();
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2px(12).intValue());
        layoutParams.addRule(RelativeLayout.RIGHT_OF, mTemplateBlurTitle.getBinding().linearLayoutCenter.getId());
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mTemplateBlurTitle.getBinding().relativeLayoutTitle.addView(imageView, layoutParams);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(new ConversationBRVAHAdapter());
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The child at adapter position 0 gets an 8dp bottom gap and every other child
                // 1px, which reads as a thin divider. For example, at density 2, dp2px(8) gives
                // 16px under the first row.
                outRect.set(0, 0, 0, parent.getChildAdapterPosition(view) == 0 ? ScreenUtils.dp2px(8).intValue() : 1);
            }
        });

        // Built from the header layout with placeholder text; initLogin later sets its text by
        // login state and gives it a click that opens the login screen.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        TextView header = mEmptyView.findViewById(R.id.text_view_header);
        header.setText("暂无消息");


        // Reuses the conversation item layout as a fixed system-notification row. A click opens
        // MessageManagerActivity, and the last-message, time and unread views are kept as fields
        // for the success callback.
        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, mRecyclerView, false);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MessageManagerActivity.newIntent(getContext()));
            }
        });
        Glide.with(getContext()).load("https://images.example/message/images/xttz_001.png").into((android.widget.ImageView) mHeaderView.findViewById(R.id.avatar));
        ((TextView) mHeaderView.findViewById(R.id.name)).setText("系统通知");
        mHeaderViewLastMessage = mHeaderView.findViewById(R.id.last_message);
        mHeaderViewLastMessage.setText("点击查看");
        mHeaderViewMessageTime = mHeaderView.findViewById(R.id.message_time);
        mHeaderViewMessageUnRead = mHeaderView.findViewById(R.id.unread_num);
        // Added unconditionally here; initLogin removes it again when the user is not logged in.
        mRecyclerView.addHeaderView(mHeaderView);

        // Show the back-to-top button once scrolled past one screen height, hide it otherwise
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the scroll distance in pixels with the screen height. For example, with
                // a 1920px screen an offset of 2000 shows the button and 1500 hides it.
                if (mRecyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(getContext())) {
                    // Skipping when an up animation already runs stops every scroll event from
                    // restarting it.
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        // A translationY of 0 means the button already rests in place, so no
                        // animation is started.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1)
                                    .duration(500)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            // Elevation is restored only once fully shown and
                                            // dropped to 0 as the slide-out starts, so no shadow
                                            // is drawn while the button fades away.
                                            mFloatActionButtonBackTop.setElevation(6f);
                                            mUpAnimator = null;
                                        }
                                    });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }

                        // 98dp below its rest position counts as fully hidden; a button already
                        // there is not animated again.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0)
                                    .duration(500)
                                    .decelerate()
                                    .onStart(new AnimationListener.Start() {
                                        @Override
                                        public void onStart() {
                                            mFloatActionButtonBackTop.setElevation(0);
                                        }
                                    })
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    });

                            mDownAnimator.start();
                        }
                    }
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Guards against a refresh callback arriving after the layout reference is gone.
                if (mRefreshLayout == null) {
                    return;
                }
                getMessage();
            }
        });
    }

    /**
     * Brings the header and empty view in line with the current login state, then requests the
     * message. It runs at creation and again on each login-status event.
     */
    private void initLogin() {
        if (FengSettings.isLogin()) {
            // SwipeRecyclerView's header count guards against adding the same header twice or
            // removing one that is absent. For example, logged out at creation, the count is 1
            // from initView, so the header is removed.
            if (mRecyclerView.getHeaderCount() == 0) {
                mRecyclerView.addHeaderView(mHeaderView);
            }
        } else {
            if (mRecyclerView.getHeaderCount() > 0) {
                mRecyclerView.removeHeaderView(mHeaderView);
            }
        }
        if (mEmptyView != null) {
            TextView textView = mEmptyView.findViewById(R.id.text_view_header);
            // The empty view is told to prompt login when logged out, and its click always opens
            // LoginV2Activity with the flag true.
            textView.setText(FengSettings.isLogin() ? "暂无消息" : "点击登录");
            mEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(LoginV2Activity.newIntent(getContext(), true));
                }
            });
        }
        // Runs without the TIM check used in onCreateView.
        getMessage();
    }

    private void initPresenter() {
        lastestSystemMessagePresenter = new LastestSystemMessagePresenter(new LastestMessageView() {
            @Override
            public void getLastestMessageSuccess(SystemMessageModel systemMessage) {
                // The refresh is finished before the model is read, so the spinner stops even if
                // the content is empty.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(true);
                }
                mSystemMessageModel = systemMessage;
                // With an empty content list the header keeps its previous text, initially the
                // tap-to-view placeholder.
                if (systemMessage.getContent().size() > 0) {
                    mHeaderViewLastMessage.setText(systemMessage.getContent().get(0).getContent());
                    mHeaderViewMessageTime.setText(systemMessage.getContent().get(0).getCreatetime());
                    // The badge is hidden when the unread number is zero or below, but its text is
                    // set either way.
                    mHeaderViewMessageUnRead.setVisibility(systemMessage.getContent().get(0).getUnreadNumber() > 0 ? View.VISIBLE : View.GONE);
                    mHeaderViewMessageUnRead.setText(systemMessage.getContent().get(0).getUnreadNumber() + "");
                    try {
                        // Replaces the raw createtime string set above with a relative time
                        // string; TimeUtil.getTimeStr receives seconds, hence the division of
                        // milliseconds by 1000. If parsing throws, the raw string stays.
                        final Date date1 = DateUtils.stringToDate(systemMessage.getContent().get(0).getCreatetime());
                        mHeaderViewMessageTime.setText(TimeUtil.getTimeStr(date1.getTime() / 1000));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    refreshTitleCount();
                }
            }

            @Override
            public void getLastestMessageFail(String errorMsg) {
                LLog.e(TAG, "getLastestMessageFail onError " + errorMsg);
                if (mRefreshLayout != null) {
                    // Passing false ends the refresh in its failed state; the header keeps its
                    // last shown values.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        });
        // Marks system news as read; a success toasts and re-requests the latest message so the
        // unread badge updates.
        mLookSystemNewsPresenter = new LookSystemNewsPresenter(new LookSystemNewsView() {
            @Override
            public void lookSystemNewsSuccess(BaseModel baseModel) {
                ToastUtil.showToast("一键已读成功");
                getMessage();
            }

            @Override
            public void lookSystemNewsFail(String msg) {
                LLog.d("lookSystemNewsFail", "_" + msg);
            }
        });
    }


    /**
     * Called on login-status events while logged in; delegates to refreshTitleCount.
     */
    private void refreshMessage() {
        refreshTitleCount();
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly. Each message string
     * is matched independently, and each match leads to a getMessage request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(FirstEvent event) {
        // On a login-status change, refreshMessage runs only when logged in, while initLogin runs
        // in both cases to add or remove the header.
        if (event.getMsg().equals(LoginV2Activity.LOGIN_STATUS)) {
            if (FengSettings.isLogin()) {
                refreshMessage();
            }
            initLogin();
        }

        // Mirrors the check in onCreateView, so a TIM login that completes after the view is built
        // still triggers the request.
        if (event.getMsg().equals("login_tim")) {
            if (FengSettings.isLoginTIM() && !FengSettings.isTimVisitor()) {
                LLog.d(TAG, "非游客获取会话列表");
                getMessage();
            }

        }

        // A notification arriving while logged out is ignored.
        if (event.getMsg().equals("onNotifyMessageReceive") && FengSettings.isLogin()) {
            getMessage();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Running animators are cancelled so their onStop and onStart listeners do not touch the
        // destroyed view's button.
        super.onDestroyView();
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        EventBus.getDefault().unregister(this);
        // Detaching happens here instead of in onDestroy because the presenters are created again
        // in every onCreateView.
        lastestSystemMessagePresenter.detachPresenter();
        mLookSystemNewsPresenter.detachPresenter();
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Lets the host receive an unread count for a badge.
     */
    public interface Callbacks {
        void onRefreshBadge(int unreadCount);

    }

    /**
     * Must run first in onCreateView, since every other setup step dereferences these fields.
     */
    private void initViews(View view) {
        mTemplateBlurTitle = (TemplateTitleBar) view.findViewById(R.id.template_blur_title);
        mTextViewTimTip = (TextView) view.findViewById(R.id.text_view_tim_tip);
        mLinearLayoutTimTip = (LinearLayout) view.findViewById(R.id.linear_layout_tim_tip);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        mFloatActionButtonBackTop = (ImageView) view.findViewById(R.id.float_action_button_back_top);
    }

    private void refreshTitleCount() {

    }
}
