/*
 * Shows one chat conversation as a scrolling message list with no input bar of its own; the host
 * drives sending through the CustomChatView methods (image, photo, file, voice, video, typing,
 * like). newInstance stores the peer identifier and conversation type as arguments, onCreate reads
 * them, and onCreateView binds the views and runs initView, which builds CustomChatPresenter, the
 * adapter and the scroll helper, then calls presenter.start and showTitle. messageList is the
 * adapter's own backing list: the list overload of showMessage prepends older history, and the
 * single-message overload appends one new message. Camera, gallery and file picker results return
 * through onActivityResult; picked images go through a preview screen before an ImageMessage is
 * sent.
 */
package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.AddSelfShopTaskPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.tim.adapter.ChatBRVAHAdapter;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.FileMessage;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.ImageMessage;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.MessageFactory;
import com.alrezo.tornado.tim.model.VideoMessage;
import com.alrezo.tornado.tim.model.VoiceMessage;
import com.alrezo.tornado.tim.presenter.CustomChatPresenter;
import com.alrezo.tornado.tim.utils.FileUtil;
import com.alrezo.tornado.tim.utils.MediaPcmUtil;
import com.alrezo.tornado.tim.utils.MediaUtil;
import com.alrezo.tornado.tim.utils.RecorderUtil;
import com.alrezo.tornado.tim.viewfeatures.CustomChatView;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.RecyclerViewScrollHelper;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.WrapContentLinearLayoutManager;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatNoInputFragment extends BaseFragment implements CustomChatView {
    private static final String TAG = "ChatNoInputFragment";
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    /**
     * Request codes told apart in onActivityResult; IMAGE_PREVIEW is reached after the camera or
     * gallery result through showImagePreview.
     */
    private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;//拍照requestCode
    private static final int IMAGE_STORE = 200;//选择图片requestCode
    private static final int FILE_CODE = 300;//发送文件requestCode
    private static final int IMAGE_PREVIEW = 400;//图片预览requestCode

    private String identify;//发送消息的对象ID
    private TIMConversationType type;//发送消息的会话类型
    private String titleStr;//显示消息的标题
    private CustomChatPresenter presenter;//发送消息的P层
    private ChatBRVAHAdapter mChatBRVAHAdapter;//列表适配器
    /**
     * The same list instance is handed to ChatBRVAHAdapter, so every change here must be followed
     * by a notify call; index 0 is the top row.
     */
    private List<Message> messageList = new ArrayList<>();//消息列表
    /**
     * Set by sendPhoto and read when the camera result arrives; if temp file creation fails it
     * keeps the previous value, which may be null.
     */
    private Uri fileUri;//拍照时的照片保存地址
    /**
     * Shared by startSendVoice and endSendVoice, and exposed through getRecorder.
     */
    private RecorderUtil recorder = new RecorderUtil();//录音类

    /**
     * Both profiles are filled by asynchronous callbacks in showTitle and stay null until those
     * succeed; the adapter reads them through its Callbacks, and showMessage checks the peer role.
     */
    private TIMUserProfile mSelfUserProfile;
    private TIMUserProfile mPeerUserProfile;

    private Unbinder unbinder;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    /**
     * Order card tapped most recently; the order-details success callback reads it later to choose
     * the buyer or seller screen.
     */
    private CustomMessageModel mCustomMessageModel;

    private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;

    private Handler handler = new Handler();

    private boolean mIsFirstShowMessage = true;

    /**
     * Kept to read the last visible position and to switch stackFromEnd in showMessage(List).
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * The type enum goes in as a Serializable, so both values survive fragment re-creation through
     * the arguments bundle.
     */
    public static ChatNoInputFragment newInstance(String identify, TIMConversationType type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_IDENTIFY, identify);
        args.putSerializable(EXTRA_TYPE, type);

        ChatNoInputFragment fragment = new ChatNoInputFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, messageList included, across configuration
        // changes, while its view is rebuilt through onCreateView.
        setRetainInstance(true);
        // Without arguments, identify and type stay null.
        if (getArguments() != null) {
            identify = getArguments().getString(EXTRA_IDENTIFY);
            type = (TIMConversationType) getArguments().getSerializable(EXTRA_TYPE);
        }

        // Looks up an order by order number when a tapped card has no merge order number; the
        // result is routed with mCustomMessageModel from onClickOrderView.
        mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
            @Override
            public void onSuccess(OrderDetailModel orderDetailModel) {
                if (mCustomMessageModel != null) {
                    // The card's user ID matches the logged-in user: open the buyer screen.
                    // Otherwise a merchant ID match opens the seller screen. If neither matches,
                    // nothing opens.
                    if (mCustomMessageModel.getOrderFromUserID().intValue() == FengViewModel.getUserBean().getUserID()) {
                        startActivity(BuyerOrderDetailActivity.newIntent(getContext(), orderDetailModel.getContent().getMergeOrderNo()));
                    } else if (mCustomMessageModel.getOrderFromMerchantID().intValue() == FengViewModel.getUserBean().getMerchantID()) {
                        //跳往卖家订单
                        startActivity(SellerOrderDetailActivity.newIntent(getContext(), orderDetailModel.getContent().getMergeOrderNo()));
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // A failed lookup is logged and its message shown as a toast.
                LLog.d(TAG, errorMessage);
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // Binds mRecyclerView and mRoot; onDestroyView releases them through unbinder.
        unbinder = ButterKnife.bind(this, view);
        //隐藏软键盘
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        return view;
    }

    //初始化界面控件
    private void initView() {
        // Group conversations are joined before the presenter is created for them.
        if (type == TIMConversationType.Group) {
            LoginUtil.joinGroup(identify);
        }
        // The presenter receives this fragment as its view, which is why the fragment implements
        // CustomChatView.
        presenter = new CustomChatPresenter(this, identify, type);

        /**
         * 消息列表
         */
        mChatBRVAHAdapter = new ChatBRVAHAdapter(messageList);
        // The adapter calls back for order-card taps and for the two profiles it shows.
        mChatBRVAHAdapter.setCallbacks(new ChatBRVAHAdapter.Callbacks() {
            @Override
            public void onClickOrderView(CustomMessageModel orderMessageModel) {
                mCustomMessageModel = orderMessageModel;
                // With a merge order number the detail screen opens at once; without one, the
                // order number is looked up first and navigation happens in onSuccess above.
                if (!TextUtils.isEmpty(orderMessageModel.getMergeOrderNo())) {
                    if (mCustomMessageModel.getOrderFromUserID().intValue() == FengViewModel.getUserBean().getUserID()) {
                        startActivity(BuyerOrderDetailActivity.newIntent(getContext(), orderMessageModel.getMergeOrderNo()));
                    } else if (mCustomMessageModel.getOrderFromMerchantID().intValue() == FengViewModel.getUserBean().getMerchantID()) {
                        //跳往卖家订单
                        startActivity(SellerOrderDetailActivity.newIntent(getContext(), orderMessageModel.getMergeOrderNo()));
                    }
                } else {
                    mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(orderMessageModel.getOrderNo());
                }
            }

            @Override
            public TIMUserProfile onGetSinglePeerProfile() {
                return mPeerUserProfile;
            }

            @Override
            public TIMUserProfile onGetSingleSelfProfile() {
                return mSelfUserProfile;
            }
        });
        // A vertical, non-reversed layout puts index 0 (the oldest message) at the top.
        mLayoutManager = new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mChatBRVAHAdapter);

        // Forwards every scroll-position event to the optional outside listener; reaching the top
        // also loads older history.
        mRecyclerViewScrollHelper =
                new RecyclerViewScrollHelper(new RecyclerViewScrollHelper.OnScrollPositionChangedListener() {
                    @Override
                    public void onScrollToTop() {
                        // Passes the oldest loaded message as the anchor for older history, or
                        // null when nothing is loaded yet.
                        presenter.getMessage(messageList.size() > 0 ? messageList.get(0).getMessage() : null);
                        if (mOutsideOnScrollPositionChangedListener != null) {
                            mOutsideOnScrollPositionChangedListener.onScrollToTop();
                        }
                    }

                    @Override
                    public void onScrollToBottom() {
                        if (mOutsideOnScrollPositionChangedListener != null) {
                            mOutsideOnScrollPositionChangedListener.onScrollToBottom();
                        }
                    }

                    @Override
                    public void onScrollToUnknown(boolean isTopViewVisible, boolean isBottomViewVisible) {
                        if (mOutsideOnScrollPositionChangedListener != null) {
                            mOutsideOnScrollPositionChangedListener.onScrollToUnknown(isTopViewVisible, isBottomViewVisible);
                        }
                    }
                });
        mRecyclerViewScrollHelper.attachToRecycleView(mRecyclerView);
        mRecyclerViewScrollHelper.setScrollDirectionChangedListener(new RecyclerViewScrollHelper.OnScrollDirectionChangedListener() {
            @Override
            public void onScrollDirectionChanged(int horizontal, int vertical) {
                // Stores the latest vertical scroll direction reported by the helper.
                mScrollVertical = vertical;
            }
        });

        //开始聊天
        presenter.start();
        //显示标题栏
        showTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        //将未读消息显示为已读
        presenter.readMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops both audio players so playback does not continue off screen; any exception is
        // printed so onPause still completes.
        try {
            MediaPcmUtil.getInstance().stop();
            MediaUtil.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order of teardown: stop the chat presenter, detach both presenters, then release the
        // bound views.
        presenter.stop();
        presenter.detachPresenter();
        mGetOrderDetailsByOrderNoPresenter.detachPresenter();
        unbinder.unbind();
    }

    //标题栏
    private void showTitle() {
        //获取自己的信息
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {

            @Override
            public void onError(int code, String desc) {
                LLog.d(TAG, "getSelfProfile onError code: " + code + " desc: " + desc);
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                mSelfUserProfile = timUserProfile;
            }
        });
        //单聊界面
        if (type == TIMConversationType.C2C) {
            //好友管理获取对方的信息
            if (FriendshipInfo.getInstance().isFriend(identify)) {
                FriendProfile profile = FriendshipInfo.getInstance().getProfile(identify);
                if (profile != null) {
                    mPeerUserProfile = profile.getProfile();
                }
            } else {
                //不是好友向腾讯云请求对方信息
                TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(identify), new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                        LLog.d(TAG, "getUsersProfile onError code: " + code + " desc: " + desc);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        // An empty result leaves the peer profile unset.
                        if (timUserProfiles.size() == 0) {
                            return;
                        }
                        mPeerUserProfile = timUserProfiles.get(0);
                    }
                });
            }
        }
    }

    //显示消息
    public void showMessage(TIMMessage message) {
        // A null message only refreshes the list and appends nothing.
        if (message == null) {
            mChatBRVAHAdapter.notifyDataSetChanged();
        } else {
            // When MessageFactory returns null the message is ignored entirely.
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                // Group messages are posted on EventBus before type filtering, so DO_LIKE and
                // AUCTION_AD also reach subscribers even though they are not listed.
                if (message.getConversation().getType() == TIMConversationType.Group) {
                    EventBus.getDefault().post(mMessage);
                }
                if (mMessage instanceof CustomMessage) {
                    CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                    // DO_LIKE notifies the host and AUCTION_AD posts a FirstEvent, neither added
                    // to the list; the five share types are appended; every other custom type is
                    // dropped with no callback.
                    switch (type) {
                        case DO_LIKE:
                            if (mCallbacks != null) {
                                mCallbacks.doLike();
                            }
                            return;
                        case AUCTION_AD:
                            EventBus.getDefault().post(new FirstEvent("AUCTION_PLUS_PRICE"));
                            return;
                        case SHARE_COMMODITY:
                        case SHARE_ORDER:
                        case SHARE_USER:
                        case SHARE_GROUP:
                        case SHARE_AFTER_SALE:
                            if (messageList.size() > 0) {
                                // Each new message is compared with the current last message, or
                                // with null when the list is empty, before being appended.
                                mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                            } else {
                                mMessage.setHasTime(null);
                            }
                            // When the peer's role is 2 or 4, the list is not empty, and
                            // getHasTime against the last message returns true, a self-shop task
                            // is created with the message summary.
                            if (mPeerUserProfile != null && (mPeerUserProfile.getRole() == 2L || mPeerUserProfile.getRole() == 4) && messageList.size() > 0) {
                                if (mMessage.getHasTime(messageList.get(messageList.size() - 1).getMessage())) {
                                    AddSelfShopTaskPresenter.getInstance().addSelfShopTask(identify, 0, mMessage.getSummary());
                                }
                            }
                            messageList.add(mMessage);
                            if (messageList.size() > 0) {
                                mChatBRVAHAdapter.notifyItemInserted(messageList.size() - 1);
                                // The adapter's data is messageList itself, so this scrolls to the
                                // row just inserted.
                                mRecyclerView.scrollToPosition(mChatBRVAHAdapter.getData().size() - 1);
                            }
                            break;
                        default:
                            return;
                    }
                } else {
                    // Non-custom messages take the same time comparison, task check and append
                    // path as the share types.
                    if (messageList.size() > 0) {
                        mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                    } else {
                        mMessage.setHasTime(null);
                    }
                    //对方角色为2或4时添加自营店任务
                    if (mPeerUserProfile != null && (mPeerUserProfile.getRole() == 2L || mPeerUserProfile.getRole() == 4) && messageList.size() > 0) {
                        if (mMessage.getHasTime(messageList.get(messageList.size() - 1).getMessage())) {
                            AddSelfShopTaskPresenter.getInstance().addSelfShopTask(identify, 0, mMessage.getSummary());
                        }
                    }
                    messageList.add(mMessage);
                    if (messageList.size() > 0) {
                        mChatBRVAHAdapter.notifyItemInserted(messageList.size() - 1);
                        mRecyclerView.scrollToPosition(mChatBRVAHAdapter.getData().size() - 1);
                    }
                }
                // Runs after every append, whether the message came through onSendMessageSuccess
                // or not; dropped custom types and null messages return earlier and skip it.
                if (mCallbacks != null) {
                    mCallbacks.onSendSuccess();
                }
            }
        }
    }

    /**
     * Created in initView; it reports top, bottom and in-between positions and scroll direction.
     */
    private RecyclerViewScrollHelper mRecyclerViewScrollHelper;
    private int mScrollVertical;
    /**
     * Optional host listener set through setRecyclerViewCallbacks; may stay null.
     */
    private RecyclerViewScrollHelper.OnScrollPositionChangedListener mOutsideOnScrollPositionChangedListener;

    //显示消息
    public void showMessage(List<TIMMessage> message) {
        LLog.d(TAG, "showMessage");
        // Captured before prepending, so after addCount rows are inserted above, the same row sits
        // further down. Example: last visible 5 and 20 added gives scroll target 5 + 20 - 1 = 24;
        // with an empty list (-1) and 20 added it gives 18.
        int messageIndex = mLayoutManager.findLastVisibleItemPosition();
        int addCount = 0;
        // Each kept element is inserted at index 0, so the batch is reversed on screen: element 0
        // ends up lowest and the last element on top.
        for (int i = 0; i < message.size(); ++i) {
            Message mMessage = MessageFactory.getMessage(message.get(i));
            if (mMessage != null) {
                // Deleted messages are skipped and not counted in addCount.
                if (message.get(i).status() == TIMMessageStatus.HasDeleted) {
                    continue;
                }
                if (mMessage instanceof CustomMessage) {
                    CustomMessage.Type type = ((CustomMessage) mMessage).getType();
                    // From history only the five share custom types are shown; other custom types
                    // are dropped.
                    if (type == CustomMessage.Type.SHARE_COMMODITY ||
                            type == CustomMessage.Type.SHARE_ORDER ||
                            type == CustomMessage.Type.SHARE_AFTER_SALE ||
                            type == CustomMessage.Type.SHARE_USER ||
                            type == CustomMessage.Type.SHARE_GROUP) {
                        ++addCount;
                        // The time check uses batch element i + 1, the one placed directly above
                        // this one when it is kept; the batch's last element gets null.
                        if (i != message.size() - 1) {
                            mMessage.setHasTime(message.get(i + 1));
                            messageList.add(0, mMessage);
                        } else {
                            mMessage.setHasTime(null);
                            messageList.add(0, mMessage);
                        }
                    }
                } else {
                    ++addCount;
                    if (i != message.size() - 1) {
                        mMessage.setHasTime(message.get(i + 1));
                        messageList.add(0, mMessage);
                    } else {
                        mMessage.setHasTime(null);
                        messageList.add(0, mMessage);
                    }
                }
            }
        }

        // When nothing was added there is no refresh and no scroll.
        if (addCount != 0) {
            mChatBRVAHAdapter.notifyDataSetChanged();

            // Checked after the next layout pass through post, so the children are measured; once
            // stackFromEnd becomes true this block is skipped on later batches.
            if (!mLayoutManager.getStackFromEnd()) {
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        LLog.d(TAG, "setStackFromEnd");
                        mLayoutManager.setStackFromEnd(checkListFullScreen());
                    }
                });
            }

            messageIndex = messageIndex + addCount - 1;
            // Targets of 0 or below cause no scroll.
            if (messageIndex > 0) {
                mRecyclerView.scrollToPosition(messageIndex);
            }
        }
    }

    private boolean checkListFullScreen() {
        // With no children laid out the list counts as not full.
        if (mRecyclerView.getChildCount() == 0) {
            return false;
        }
        // Full when the last child's bottom reaches the inner bottom edge; for height 1000 and
        // bottom padding 20, a bottom of 980 or more counts.
        return mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1).getBottom() >= mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
    }

    //清除所有的消息
    @Override
    public void clearAllMessage() {
        // Only empties the list; the adapter is not notified here.
        messageList.clear();
    }

    @Override
    public void onFriendProfileChange(TIMUserProfile timUserProfile) {

    }

    //发送聊天消息
    public void onSendMessageSuccess(TIMMessage message) {
        // A sent message is appended and scrolled to like any other new message.
        showMessage(message);
    }

    //发送聊天消息失败
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Code 128 opens the login screen and leaves the list unchanged.
        if (code == 128) {
            startActivity(LoginV2Activity.newIntent(getContext(), true));
            return;
        }
        // The failed message is found by unique ID and its description updated; code 80001 shows
        // the chat_content_bad string instead of the server text.
        long id = message.getMsgUniqueId();
        for (Message msg : messageList) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                if (code == 80001) {
                    msg.setDesc(getString(R.string.chat_content_bad));
                    mChatBRVAHAdapter.notifyDataSetChanged();
                } else {
                    msg.setDesc(desc);
                    mChatBRVAHAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * These send hooks, like sendText, cancelSendVoice and showDraft below, have empty bodies in
     * this fragment.
     */
    @Override
    public void sendOrderMessage(OrderListContentDataModel orderListContentDataModel) {

    }

    @Override
    public void sendCommodityMessage(CommodityContentGroupModel commodityContentGroupModel) {

    }

    @Override
    public void sendUserMessageMessage(String identify, String shopName, String headImg, int role) {

    }

    @Override
    public void sendAfterSaleMessage(ShouhouDetailContentBuyerModel shouhouDetailContentBuyerModel) {

    }

    @Override
    public void sendConfirmAddressMessage(OrderListContentDataModel orderListContentDataModel) {

    }

    @Override
    public void sendText() {

    }

    @Override //发送图片
    public void sendImage() {
        // The gallery result returns with IMAGE_STORE and goes to the preview screen before
        // sending.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, IMAGE_STORE);
    }

    @Override //发送照片
    public void sendPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can take photos, nothing happens.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // The camera writes into this temp file; its URI is remembered because the camera
            // result is read from fileUri, not from the returned intent.
            File file = FileUtil.getTempFile(FileUtil.FileType.IMG);
            if (file != null) {
                fileUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    @Override //发送文件
    public void sendFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type may be picked; the result returns with FILE_CODE.
        intent.setType("*/*");
        startActivityForResult(intent, FILE_CODE);
    }

    @Override //开始录音
    public void startSendVoice() {
        recorder.startRecording();
    }

    @Override //结束录音
    public void endSendVoice() {
        recorder.stopRecording();
        // An interval below 1 only shows a too-short toast and sends nothing.
        if (recorder.getTimeInterval() < 1) {
            ToastUtil.showToast(getResources().getString(R.string.chat_audio_too_short));
        } else {
            // The PCM-to-WAV conversion runs off the UI thread; the voice message is then built
            // and sent back on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File file = new File(recorder.getFilePath());
                    String wavPath = file.getParent();
                    String pcmName = file.getName();
                    WavCache.makePCMFileToWAVFile(wavPath, pcmName);
                    // The WAV file sits next to the recording, named up to the first dot; for
                    // example /a/b/rec.pcm gives /a/b/rec.wav and x.y.pcm gives x.wav.
                    final String _wavPath = wavPath + File.separator + pcmName.substring(0, pcmName.indexOf(".")) + ".wav";
                    runOnUiThread(() -> {
                        Message mMessage = new VoiceMessage(recorder.getTimeInterval(), _wavPath);
                        presenter.sendMessage(mMessage.getMessage());
                    });
                }
            }).start();
        }
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override //发送视频
    public void sendVideo(String path) {
        Message mMessage = new VideoMessage(path);
        presenter.sendMessage(mMessage.getMessage());
    }

    @Override //正在输入
    public void sending() {
        // Typing notices go only to one-to-one chats, as online messages.
        if (type == TIMConversationType.C2C){
            Message mMessage = new CustomMessage(CustomMessage.Type.TYPING);
            presenter.sendOnlineMessage(mMessage.getMessage());
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {

    }

    @Override //显示Toast
    public void showToast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
       // A revoked message is not removed from the list; the whole list is refreshed once for each
       // matching entry.
       for(Message message:messageList){
           if(message.getMessage().checkEquals(locator)){
               mChatBRVAHAdapter.notifyDataSetChanged();
           }
       }
    }

    @Override
    public void sendLikeMessage() {
        // Likes go only to groups; a received DO_LIKE reaches the host through Callbacks.doLike in
        // showMessage.
        if (type == TIMConversationType.Group) {
            Message mMessage = new CustomMessage(CustomMessage.Type.DO_LIKE);
            presenter.sendOnlineMessage(mMessage.getMessage());
        }
    }

    @Override //显示上下文菜单
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu position indexes messageList directly; item IDs 1 to 4 are handled in
        // onContextItemSelected.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Message message = messageList.get(info.position);
        menu.add(0, 1, 0, getString(R.string.chat_del));
        if (message.isSendFail()) {
            menu.add(0, 2, 0, getString(R.string.chat_resend));
        }
        if (message instanceof ImageMessage || message instanceof FileMessage) {
            menu.add(0, 3, 0, getString(R.string.chat_save));
        }
        if (message.isSelf()) {
            menu.add(0, 4, 0, getString(R.string.chat_revoke));
        }
    }

    @Override //上下文菜单点击事件
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        Message message = messageList.get(info.position);
        switch (item.getItemId()) {
            case 1: //删除
                // Delete removes the message through message.remove() as well as from the list.
                message.remove();
                messageList.remove(info.position);
                mChatBRVAHAdapter.notifyDataSetChanged();
                break;
            case 2: //重新发送
                // Resend takes the failed entry out of the list before sending again; on success
                // onSendMessageSuccess appends it at the bottom.
                messageList.remove(message);
                mChatBRVAHAdapter.notifyDataSetChanged();
                presenter.sendMessage(message.getMessage());
                break;
            case 3: //下载到本地
                message.save();
                break;
            case 4: //撤回消息
                presenter.revokeMessage(message.getMessage());
                break;
        }
        // The superclass result is returned for every item, handled or not.
        return super.onContextItemSelected(item);
    }

    @Override //处理拍照、发送图片和发送文件的返回
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The photo path comes from the saved fileUri, since it is set only when sendPhoto
            // ran.
            if (resultCode == Activity.RESULT_OK && fileUri != null) {
                showImagePreview(fileUri.getPath());
            }

        } else if (requestCode == IMAGE_STORE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                showImagePreview(FileUtil.getFilePath(getContext(), data.getData()));
            }

        } else if (requestCode == FILE_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked file's path is resolved and checked in sendFile.
                sendFile(FileUtil.getFilePath(getContext(), data.getData()));
            }
        } else if (requestCode == IMAGE_PREVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                // The preview screen returns the "isOri" flag and the chosen image path.
                boolean isOriginal = data.getBooleanExtra("isOri", false);
                String imagePath = data.getStringExtra("path");
                File file = new File(imagePath);
                if (file.exists() && file.length() > 0) {
                    // The limit is 28 * 1024 * 1024 = 29,360,128 bytes; larger files only show a
                    // dialog.
                    if (file.length() > 28 * 1024 * 1024) {
                        new MaterialDialog.Builder(getContext())
                                .content(getString(R.string.chat_file_too_large) + "\n\n限制大小28M")
                                .positiveText("确定").show();
                        return;
                    }

                    Message mMessage = new ImageMessage(imagePath, isOriginal);
                    presenter.sendMessage(mMessage.getMessage());
                } else {
                    // A missing or zero-length image shows the file-not-exist dialog.
                    new MaterialDialog.Builder(getContext()).content(getString(R.string.chat_file_not_exist)).positiveText("确定").show();
                }
            }
        }
    }

    //图片预览
    private void showImagePreview(String path) {
        // A path that could not be resolved is ignored.
        if (path == null) return;
        Intent intent = ImagePreviewActivity.newIntent(getContext(), path);
        startActivityForResult(intent, IMAGE_PREVIEW);
    }

    //发送文件
    private void sendFile(String path) {
        if (path == null) return;
        File file = new File(path);
        // Unlike the image path, a zero-length file still passes this check and is sent.
        if (file.exists()) {
            if (file.length() > 28 * 1024 * 1024) {
                new MaterialDialog.Builder(getContext())
                        .content(getString(R.string.chat_file_too_large) + "\n\n限制大小28M")
                        .positiveText("确定").show();
                return;
            }

            Message mMessage = new FileMessage(path);
            presenter.sendMessage(mMessage.getMessage());
        } else {
            new MaterialDialog.Builder(getContext()).content(getString(R.string.chat_file_not_exist)).positiveText("确定").show();
        }
    }

    /**
     * Lets the host reach the recorder shared by startSendVoice and endSendVoice.
     */
    public RecorderUtil getRecorder() {
        return recorder;
    }

    /**
     * Returned as its ChatPresenter base type; null until onCreateView has run initView.
     */
    public ChatPresenter getPresenter() {
        return presenter;
    }

    /**
     * All three scroll callbacks in initView forward to this listener when it is set.
     */
    public void setRecyclerViewCallbacks(RecyclerViewScrollHelper.OnScrollPositionChangedListener onScrollPositionChangedListener) {
        mOutsideOnScrollPositionChangedListener = onScrollPositionChangedListener;
    }

    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * doLike fires for a received DO_LIKE custom message, and onSendSuccess after each message
     * appended by showMessage(TIMMessage).
     */
    public interface Callbacks {
        void doLike();

        void onSendSuccess();
    }
}
