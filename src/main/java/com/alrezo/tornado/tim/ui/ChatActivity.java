/*
 * Runs a one-to-one or group chat screen on top of the TIM SDK, optionally with a collapsible card
 * at the top that describes the service desk, goods, order, after-sale case or shop the chat was
 * opened from. The static navToChat launchers put the peer id, the conversation type and at most
 * one such model into the intent. onCreate reads those extras, builds the presenters, input panel,
 * adapter and scroll helper, then starts the ChatPresenter, and only then draws the title and the
 * card. The presenter calls back through the CustomChatView methods, which turn each TIMMessage
 * into a Message and add it to messageList, the one list the adapter renders. User actions from
 * the input panel, the card buttons, the context menu and picker results in onActivityResult build
 * messages and hand them to presenter.sendMessage.
 */
package com.alrezo.tornado.tim.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetNewGoodsDetailsByGoodsIDView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.GetOrderDetailsByOrderNoView;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.merchantInfos.MerchantModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.model.bean.shouhoudetail_buyer.ShouhouDetailContentBuyerModel;
import com.alrezo.tornado.model.bean.ungroupdetail.OrderDetailModel;
import com.alrezo.tornado.presenter.AddSelfShopTaskPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsByGoodsIDPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GetOrderDetailsByOrderNoPresenter;
import com.alrezo.tornado.tim.adapter.ChatBRVAHAdapter;
import com.alrezo.tornado.tim.adapter.CommodityInputBRVAHAdapter;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.tim.model.FileMessage;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.GroupInfo;
import com.alrezo.tornado.tim.model.ImageMessage;
import com.alrezo.tornado.tim.model.Message;
import com.alrezo.tornado.tim.model.MessageFactory;
import com.alrezo.tornado.tim.model.TextMessage;
import com.alrezo.tornado.tim.model.VideoMessage;
import com.alrezo.tornado.tim.model.VoiceMessage;
import com.alrezo.tornado.tim.utils.FileUtil;
import com.alrezo.tornado.tim.utils.MediaPcmUtil;
import com.alrezo.tornado.tim.utils.MediaUtil;
import com.alrezo.tornado.tim.utils.RecorderUtil;
import com.alrezo.tornado.tim.viewfeatures.CustomChatView;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.base.PermissionRationaleDialogFragmentKt;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderDetail.BuyerOrderDetailActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderdetail.SellerOrderDetailActivity;
import com.alrezo.tornado.ui.main.more.setting.PrivacySettingFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.OrderStateConvert;
import com.alrezo.tornado.utils.RecyclerViewScrollHelper;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShouhouTypeUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ThirdMapUtil;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.alrezo.tornado.view.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupDetailInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageLocator;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.aai.audio.utils.WavCache;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implementing CustomChatView lets the ChatPresenter and the ChatInput panel call back into this
 * screen; presenter.start runs in onCreate and presenter.stop with every detachPresenter call runs
 * in onDestroy, so callbacks are only expected between those two points.
 */
public class ChatActivity extends BaseImmersionActivity implements CustomChatView {

    private static final String TAG = "ChatActivity";
    /**
     * Intent extra keys. Every launcher sets the identify and type keys; each launcher adds at
     * most one context model, and only the order-with-address launcher also adds the
     * confirm-address flag.
     */
    private static final String EXTRA_IDENTIFY = "identify";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_MERCHANT_MODEL = "extra_merchant_model";
    private static final String EXTRA_SERVICE_MODEL = "service_model";
    private static final String EXTRA_COMMODITY_CONTENT_GROUP_MODEL = "commodity_content_group_model";
    private static final String EXTRA_ORDER_LIST_CONTENT_DATA_MODEL = "extra_order_list_content_data_model";
    private static final String EXTRA_ORDER_CONFIRM_ADDRESS = "extra_order_confirm_address";
    private static final String EXTRA_SHOU_HOU_DETAIL_CONTENT_MODEL = "extra_shou_hou_detail_content_model";

	@BindView(R.id.root)
    RelativeLayout mRoot;

	@BindView(R.id.template_blur_title)
	TemplateTitleBar mTemplateBlurTitle;

	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@BindView(R.id.input_panel)
	ChatInput mInputPanel;

    //语音录制
	@BindView(R.id.voice_sending)
	VoiceSendingView mVoiceSending;

	@BindView(R.id.view_title_background)
	View mViewTitleBackground;

	@BindView(R.id.linear_layout_container)
	LinearLayout mLinearLayoutContainer;

	@BindView(R.id.image_view_show_info)
	ImageView mImageViewShowInfo;

	@BindView(R.id.frame_layout_top_view)
	FrameLayout mFrameLayoutTopView;

	@BindView(R.id.view_list_top_layout_hint)
	TextView mViewListTopLayoutHint;

	@BindView(R.id.scroll_view_container)
	NestedScrollView mScrollViewContainer;

	//当前聊天用户信息
	private String mIdentify;
	/**
	 * Title text last chosen by showTitle or its async callbacks; resetTitle puts it back after a
	 * typing notice replaced the title.
	 */
	private String titleStr;
	/**
	 * C2C or Group, read from the intent; it picks the showTitle branch and limits typing notices
	 * to C2C chats.
	 */
	private TIMConversationType type;
	private ChatPresenter presenter;
	/**
	 * The same list object is handed to ChatBRVAHAdapter, so every add or remove here must be
	 * followed by an adapter notify call. Index 0 is the oldest message: history pages are
	 * inserted at the front, live and sent messages are appended at the end.
	 */
	private List<Message> messageList = new ArrayList<>();
	private ChatBRVAHAdapter mChatBRVAHAdapter;
	private MerchantModel mMerchantModel;
	private ServiceModel mServiceModel;
	private CommodityContentGroupModel mCommodityContentGroupModel;
	private OrderListContentDataModel mOrderListContentDataModel;
	/**
	 * Defaults to false when the extra is absent, which hides the address rows and the
	 * confirm-address button on the order card.
	 */
	private boolean mOrderConfirmAddress;
	private ShouhouDetailContentBuyerModel mShouhouDetailContentModel;
	/**
	 * Order card most recently tapped; stored before the async order lookup starts because that
	 * lookup's success callback reads it to choose buyer or seller detail.
	 */
	private CustomMessageModel mCustomMessageModel;
	/**
	 * Peer profile, null until showTitle fills it from the cache or a server fetch; the adapter
	 * reads it through its callbacks and showMessage reads its role for the merchant check.
	 */
	private TIMUserProfile mPeerUserProfile;
	/**
	 * Own profile, filled asynchronously by showTitle and handed to the adapter on request, so it
	 * can still be null when the first messages are drawn.
	 */
	private TIMUserProfile mSelfUserProfile;
	//录音器
	private RecorderUtil recorder = new RecorderUtil();
	/**
	 * Last vertical scroll direction reported by the scroll helper's direction listener.
	 */
	private int mScrollVertical;

	/**
	 * Request codes for startActivityForResult; they must stay distinct because onActivityResult
	 * dispatches only on the request code.
	 */
	private static final int REQUEST_CODE_CHOOSE_PHOTO = 1024;
	//录制拍摄图片
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	//拍照预览
	private static final int RC_PREVIEW = 1025;
	//选择文件
	private static final int FILE_CODE = 300;
	//图片预览
	private static final int IMAGE_PREVIEW = 400;

	//用于在“正在输入”提示后恢复标题
	private Handler handler = new Handler();
	/**
	 * Cleared after the first history page that moves the viewport, so the outer container jumps
	 * to the bottom only once per screen.
	 */
	private boolean mIsFirstShowMessage = true;
	/**
	 * Set to true by initTopViewContainer when a card was inflated and never set back;
	 * hideTopInfoView and showTopInfoView test the frame's real visibility instead.
	 */
	private boolean mIsTopViewVisible;
	/**
	 * Posted by showMessage 3000 ms after a typing notice to put the saved title back.
	 */
	private Runnable resetTitle = new Runnable() {
		@Override
		public void run() {
			mTemplateBlurTitle.setTitleText(titleStr);
		}
	};
	//调用系统摄像头拍照
	private BGAPhotoHelper mPhotoHelper;
	/**
	 * Kept as a field because showMessage and the focus listener query visible positions and
	 * stackFromEnd on it.
	 */
	private LinearLayoutManager mLayoutManager;
	/**
	 * Running card animations are kept so a new tap can cancel them; each is set back to null in
	 * its own onStop.
	 */
	private ViewAnimator mScaleOutAnimator;
	private ViewAnimator mScaleInAnimator;
	private MyLoadingDialog myLoadingDialog;
	private FriendshipManagerPresenter mFriendshipManagerPresenter;
	private RecyclerViewScrollHelper mRecyclerViewScrollHelper;
	/**
	 * Created anew on each send-goods tap; the goods lookup success callbacks dismiss it, so those
	 * callbacks assume a tap happened first.
	 */
	private CommodityInputDialogFragment mCommodityInputDialogFragment;
	private GetOrderDetailsByOrderNoPresenter mGetOrderDetailsByOrderNoPresenter;
	private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
	private GetNewGoodsDetailsByGoodsIDPresenter mGetNewGoodsDetailsByGoodsIDPresenter;

    /**
     * Maps the string type to the enum: only the exact value "c2c" gives C2C, any other value,
     * including null, opens a group chat.
     */
    public static void navToChat(Context context, String identify, String type) {
        navToChat(context, identify, ("c2c".equals(type)) ? TIMConversationType.C2C: TIMConversationType.Group);
    }

	/**
	 * Plain launcher with no context model, so no top card is shown.
	 */
	public static void navToChat(Context context, String identify, TIMConversationType type) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, identify);
		intent.putExtra(EXTRA_TYPE, type);
		context.startActivity(intent);
	}

	/**
	 * Peer id comes from the service model's TIM user; the model drives the service-desk card.
	 */
	public static void navToChat(Context context, ServiceModel serviceModel) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, serviceModel.getContent().getTimUser());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_SERVICE_MODEL, serviceModel);
		context.startActivity(intent);
	}

	/**
	 * Peer id is the merchant's TIM user inside the goods model; the model drives the goods card
	 * with a send button.
	 */
	public static void navToChat(Context context, CommodityContentGroupModel commodityContentGroupModel) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, commodityContentGroupModel.getContent().getMerchantModel().getTimUser());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_COMMODITY_CONTENT_GROUP_MODEL, commodityContentGroupModel);
		context.startActivity(intent);
	}

	/**
	 * Peer id is the order's TIM user; the order card is shown without the confirm-address rows.
	 */
	public static void navToChat(Context context, OrderListContentDataModel orderListContentDataModel) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, orderListContentDataModel.getTimUserM());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_ORDER_LIST_CONTENT_DATA_MODEL, orderListContentDataModel);
		context.startActivity(intent);
	}

	/**
	 * Same as the order launcher but also passes the flag that shows the receiver rows and the
	 * confirm-address button.
	 */
	public static void navToChat(Context context, OrderListContentDataModel orderListContentDataModel, boolean orderConfirmAddress) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, orderListContentDataModel.getTimUserM());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_ORDER_LIST_CONTENT_DATA_MODEL, orderListContentDataModel);
		intent.putExtra(EXTRA_ORDER_CONFIRM_ADDRESS, orderConfirmAddress);
		context.startActivity(intent);
	}

	/**
	 * Peer id is taken from the order info nested in the after-sale model, which drives the
	 * after-sale card.
	 */
	public static void navToChat(Context context, ShouhouDetailContentBuyerModel shouhouDetailContentModel) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, shouhouDetailContentModel.getOrderInfo().getTimUserM());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_SHOU_HOU_DETAIL_CONTENT_MODEL, shouhouDetailContentModel);
		context.startActivity(intent);
	}

	/**
	 * Peer id is the merchant's TIM user; the model drives the shop card.
	 */
	public static void navToChat(Context context, MerchantModel merchantModel) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra(EXTRA_IDENTIFY, merchantModel.getContent().getTimUser());
		intent.putExtra(EXTRA_TYPE, TIMConversationType.C2C);
		intent.putExtra(EXTRA_MERCHANT_MODEL, merchantModel);
		context.startActivity(intent);
	}

	/**
	 * Dark status bar font, white navigation bar, and keyboardEnable so the bar library adjusts
	 * the layout when the soft keyboard opens over the input panel.
	 */
	@Override
	protected void initImmersionBar() {
		mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.statusBarColorTransformEnable(true)
				.autoDarkModeEnable(true)
				.statusBarDarkFont(true, 0.2f)
				.keyboardEnable(true)
				.navigationBarColor(R.color.white)
				.init();
	}

	/**
	 * Order matters: views are bound first, the intent is read before ChatPresenter is built
	 * because it needs the peer id and type, callbacks and the adapter are wired before
	 * presenter.start can deliver messages, and checkTIMInfo stops before title and cards are
	 * built when the peer id is empty.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		ButterKnife.bind(this);
		//进入界面时隐藏软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// The first back press only closes an open panel in a mode other than NONE, VOICE or TEXT.
		// Otherwise the callback disables itself before re-dispatching, so the dispatcher falls
		// through to the default action and finishes the screen instead of calling this callback
		// again.
		getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				if (mInputPanel.getInputMode() != ChatInput.InputMode.NONE && mInputPanel.getInputMode() != ChatInput.InputMode.VOICE && mInputPanel.getInputMode() != ChatInput.InputMode.TEXT) {
					mInputPanel.setInputMode(ChatInput.InputMode.NONE);
				} else {
					setEnabled(false);
					getOnBackPressedDispatcher().onBackPressed();
				}
			}
		});
		// Title background height and list top padding both equal status bar height plus 45 dp, so
		// content starts below the bar; with a 72 px status bar at density 3 that is 72 + 135 =
		// 207 px.
		mViewTitleBackground.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 45);
		mLinearLayoutContainer.setPadding(0, ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dpToPx(this, 45), 0, 0);
		mIdentify = getIntent().getStringExtra(EXTRA_IDENTIFY);
		type = (TIMConversationType) getIntent().getSerializableExtra(EXTRA_TYPE);
		mServiceModel = (ServiceModel) getIntent().getSerializableExtra(EXTRA_SERVICE_MODEL);
		mCommodityContentGroupModel = (CommodityContentGroupModel) getIntent().getSerializableExtra(EXTRA_COMMODITY_CONTENT_GROUP_MODEL);
		mOrderListContentDataModel = (OrderListContentDataModel) getIntent().getSerializableExtra(EXTRA_ORDER_LIST_CONTENT_DATA_MODEL);
		mOrderConfirmAddress = getIntent().getBooleanExtra(EXTRA_ORDER_CONFIRM_ADDRESS, false);
		mShouhouDetailContentModel = (ShouhouDetailContentBuyerModel) getIntent().getSerializableExtra(EXTRA_SHOU_HOU_DETAIL_CONTENT_MODEL);
		mMerchantModel = (MerchantModel) getIntent().getSerializableExtra(EXTRA_MERCHANT_MODEL);
		presenter = new ChatPresenter(this, mIdentify, type);
		// Only the self-blacklist status is handled. autoDismiss(false) keeps the dialog open
		// until removal succeeds; success dismisses it and repeats the friend request, failure
		// only shows a toast, and cancel closes the dialog and the chat.
		mFriendshipManagerPresenter = new FriendshipManagerPresenter(new FriendshipManageView() {
			@Override
			public void onAddFriend(TIMFriendStatus timFriendStatus) {
				LLog.d(TAG, "onAddFriend " + timFriendStatus);
				switch (timFriendStatus) {
					case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
						new MaterialDialog.Builder(ChatActivity.this)
								.content("该用户在你的黑名单中，是否将该用户从黑名单中移除。")
								.positiveText("移出黑名单")
								.negativeText("取消")
								.negativeColorRes(R.color.gray)
								.autoDismiss(false)
								.onPositive((dialog, which) -> FriendshipManagerPresenter.delBlackList(Collections.singletonList(mIdentify), new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int i, String s) {
                                        ToastUtil.showToast("操作失败，请稍后重试");
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
	                                    dialog.dismiss();
                                        mFriendshipManagerPresenter.addFriend(mIdentify, "", "", "请求加为好友");
                                    }
                                }))
								.onNegative((dialog, which) -> {
									dialog.dismiss();
									finish();
								})
								.show();
						break;
				}
			}

			@Override
			public void onDelFriend(TIMFriendStatus timFriendStatus) {

			}

			@Override
			public void onChangeGroup(TIMFriendStatus timFriendStatus, String name) {

			}

			@Override
			public void onError(int i, String s) {

			}
		});
		// A friend request is sent automatically on entry whenever the local FriendshipInfo cache
		// does not list the peer as a friend.
		if (!FriendshipInfo.getInstance().isFriend(mIdentify)) {
			mFriendshipManagerPresenter.addFriend(mIdentify, "", "", "请求加为好友");
		}
		// Used when a tapped order card has no merge order number. The result opens buyer detail
		// when the current user placed the order, seller detail when the current merchant owns it,
		// and nothing when neither id matches.
		mGetOrderDetailsByOrderNoPresenter = new GetOrderDetailsByOrderNoPresenter(new GetOrderDetailsByOrderNoView() {
			@Override
			public void onSuccess(OrderDetailModel orderDetailModel) {
				if (mCustomMessageModel != null) {
					if (mCustomMessageModel.getOrderFromUserID() == FengViewModel.getUserBean().getUserID()) {
						startActivity(BuyerOrderDetailActivity.newIntent(ChatActivity.this, orderDetailModel.getContent().getMergeOrderNo()));
					} else if (mCustomMessageModel.getOrderFromMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
						startActivity(SellerOrderDetailActivity.newIntent(ChatActivity.this, orderDetailModel.getContent().getMergeOrderNo()));
					}
				}
			}

			@Override
			public void onFailure(String s) {
				LLog.d(TAG, s);
				ToastUtil.showToast(s);
			}
		});
		// Both goods lookups share one outcome: success closes the loading dialog, dismisses the
		// input dialog and sends the goods card; failure closes only the loading dialog and leaves
		// the input dialog open for another try.
		mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
			@Override
			public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
				myLoadingDialog.closeDialog();
				mCommodityInputDialogFragment.dismiss();
				sendCommodityMessage(commodityContentGroupModel);
			}

			@Override
			public void onFailure(String error) {
				myLoadingDialog.closeDialog();
				LLog.d(TAG, error);
				ToastUtil.showToast(error);
			}
		});
		mGetNewGoodsDetailsByGoodsIDPresenter = new GetNewGoodsDetailsByGoodsIDPresenter(new GetNewGoodsDetailsByGoodsIDView() {
			@Override
			public void onSuccess(CommodityContentGroupModel commodityContentGroupModel) {
				myLoadingDialog.closeDialog();
				mCommodityInputDialogFragment.dismiss();
				sendCommodityMessage(commodityContentGroupModel);
			}

			@Override
			public void onFailure(String error) {
				myLoadingDialog.closeDialog();
				LLog.d(TAG, error);
				ToastUtil.showToast(error);
			}
		});
		// The panel calls sendText, sendImage, endSendVoice and the other CustomChatView methods
		// on this screen, and needs the activity to start its own intents.
		mInputPanel.setChatView(this);
		mInputPanel.setActivity(this);
		// Gestures on the voice button switch the recording overlay between its cancel and
		// recording states.
		mInputPanel.setOnSendVoiceCallbacks(new ChatInput.OnSendVoiceCallbacks() {
			@Override
			public void onChangeAudioDialogWantCancel() {
				mVoiceSending.showCancel();
			}

			@Override
			public void onChangeAudioDialogWantSending() {
				mVoiceSending.showRecording();
			}

			// Distance from the overlay's bottom edge to the screen bottom: screen height minus
			// (overlay y plus height), e.g. 2000 − (800 + 400) = 800 px.
			@Override
			public float onGetVoiceToBottomY() {
				return ScreenUtils.getScreenSize(ChatActivity.this, false)[1] - (mVoiceSending.getHeight() + mVoiceSending.getY());
			}

			// Cancelling hides the overlay and stops the recorder without sending, unlike
			// endSendVoice.
			@Override
			public void onCancel() {
				mVoiceSending.release();
				mVoiceSending.setVisibility(View.INVISIBLE);
				recorder.stopRecording();
			}
		});
		// isFirstOnly(true) makes the adapter's item animation play only the first time an item
		// appears.
		mChatBRVAHAdapter = new ChatBRVAHAdapter(messageList);
		mChatBRVAHAdapter.isFirstOnly(true);
		// The adapter asks for profiles at draw time, so it gets whatever showTitle has stored so
		// far, possibly null.
		mChatBRVAHAdapter.setCallbacks(new ChatBRVAHAdapter.Callbacks() {
			@Override
			public TIMUserProfile onGetSingleSelfProfile() {
				return mSelfUserProfile;
			}

			@Override
			public TIMUserProfile onGetSinglePeerProfile() {
				return mPeerUserProfile;
			}

			// With a merge order number the detail screen opens directly, picking buyer or seller
			// by the same id test as the lookup callback; without it the order number is looked up
			// first and the result routes the user.
			@Override
			public void onClickOrderView(CustomMessageModel customMessageModel) {
				mCustomMessageModel = customMessageModel;
				if (!TextUtils.isEmpty(customMessageModel.getMergeOrderNo())) {
					if (mCustomMessageModel.getOrderFromUserID() == FengViewModel.getUserBean().getUserID()) {
						//买家
						startActivity(BuyerOrderDetailActivity.newIntent(ChatActivity.this, customMessageModel.getMergeOrderNo()));
					} else if (mCustomMessageModel.getOrderFromMerchantID() == FengViewModel.getUserBean().getMerchantID()) {
						//卖家
						startActivity(SellerOrderDetailActivity.newIntent(ChatActivity.this, customMessageModel.getMergeOrderNo()));
					}
				} else {
					mGetOrderDetailsByOrderNoPresenter.getOrderDetailsByOrderNo(customMessageModel.getOrderNo());
				}
			}
		});
		// WrapContentLinearLayoutManager stacks messages top to bottom; nested scrolling is turned
		// off so the list does not pass scroll events up to nested scrolling parents.
		mLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(mLayoutManager);
		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setAdapter(mChatBRVAHAdapter);
		// Reaching the top asks the presenter for the page before the oldest loaded message, or
		// passes null when the list is empty, and collapses the card so the new page is visible.
		mRecyclerViewScrollHelper = new RecyclerViewScrollHelper(new RecyclerViewScrollHelper.OnScrollPositionChangedListener() {
			@Override
			public void onScrollToTop() {
				presenter.getMessage((messageList.size() > 0) ? messageList.get(0).getMessage() : null);
				if (mIsTopViewVisible) {
					hideTopInfoView();
				}
			}

			// Any other scroll closes panels except NONE and VOICE; TEXT is included here, unlike
			// in the back handler.
			@Override
			public void onScrollToUnknown(boolean isDown, boolean isActivity) {
				if (mInputPanel.getInputMode() != ChatInput.InputMode.NONE && mInputPanel.getInputMode() != ChatInput.InputMode.VOICE) {
					mInputPanel.setInputMode(ChatInput.InputMode.NONE);
				}
			}

			@Override
			public void onScrollToBottom() {

			}
		});
		mRecyclerViewScrollHelper.attachToRecycleView(mRecyclerView);
		mRecyclerViewScrollHelper.setScrollDirectionChangedListener(new RecyclerViewScrollHelper.OnScrollDirectionChangedListener() {
			@Override
			public void onScrollDirectionChanged(int horizontal, int vertical) {
				mScrollVertical = vertical;
			}
		});
		// Started only after the adapter and layout manager are attached, because messages
		// delivered through showMessage update both.
		presenter.start();
		// When the input gains focus and the newest message is fully visible, the list is scrolled
		// to its end again after 200 ms so the keyboard resize does not cover it, and the outer
		// container is scrolled to its bottom.
		mInputPanel.setEditTextOnFocusChangeListener(new ChatInput.EditTextOnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (mLayoutManager.findLastCompletelyVisibleItemPosition() == mChatBRVAHAdapter.getData().size() - 1) {
						mRecyclerView.postDelayed(new Runnable() {
							@Override
							public void run() {
								mRecyclerView.scrollToPosition(mChatBRVAHAdapter.getData().size() - 1);
							}
						}, 200);
						scrollToBottom();
					}
				}
			}
		});
		// Switching from text to emoticons collapses the card to give the emoticon panel room;
		// other modes leave it as is.
		mInputPanel.setSwitchFunctionListener(new ChatInput.SwitchFunctionListener() {
			@Override
			public boolean onSwitchToEmoticon(ChatInput.InputMode currentInputMode) {
				switch (currentInputMode) {
					case TEXT:
						if (mIsTopViewVisible) {
							hideTopInfoView();
						}
						break;
					default:
						break;
				}
				return false;
			}
		});
		// Opens the goods input dialog; its callback shows the loading dialog and picks the lookup
		// by input type: types 1, 2 and 3 query by commodity id, type 4 queries by goods id.
		mInputPanel.setOnFunctionClickListener(new ChatInput.OnFunctionClickListener() {
			@Override
			public void onSendCommodity() {
				mCommodityInputDialogFragment = CommodityInputDialogFragment.newInstance();
				mCommodityInputDialogFragment.setCallbacks(new CommodityInputDialogFragment.Callbacks() {
					@Override
					public void onSendCommodity(CommodityInputBRVAHAdapter.CommodityInputModel commodityInputModel) {
						myLoadingDialog.showDialog();
						switch (commodityInputModel.getType()) {
							case 1:
							case 2:
							case 3:
								mGetNewGoodsDetailsPresenter.getNewGoodsDetails(commodityInputModel.getCommodityId());
								break;
							case 4:
								mGetNewGoodsDetailsByGoodsIDPresenter.getNewGoodsDetailsByGoodsID(commodityInputModel.getCommodityId());
								break;
						}
					}
				});
				mCommodityInputDialogFragment.show(getSupportFragmentManager(), "CommodityInputDialogFragment");
			}
		});
		// The loading dialog is created after the callbacks that use it; those callbacks only fire
		// after user input or a network reply, which cannot arrive before onCreate returns.
		myLoadingDialog = new MyLoadingDialog(this);
		//初始化游客窗口，游客窗口关闭输入面板
		if (FengSettings.isTimVisitor()) {
			// Visitors get no input panel, so the panel-driven send paths are not reachable for
			// them.
			mInputPanel.setVisibility(View.GONE);
		}
		// Stops here when the peer id is empty, leaving the failure dialog to close the screen;
		// title and card setup below would need a valid id.
		if (!checkTIMInfo()) {
			return;
		}
		// Each init method returns early when its model is absent; since a launcher sets at most
		// one model, at most one card is inflated into the shared frame.
		showTitle();
		initCustomServiceView();
		initCommodityView();
		initOrderView();
		initAfterSaleView();
		initMerchantView();
	}

	/**
	 * Posted so the heights are read after layout. The offset is container height minus viewport
	 * height, clamped at 0: 3000 − 1800 scrolls to 1200, while 1000 − 1800 scrolls to 0.
	 */
	private void scrollToBottom() {
		mScrollViewContainer.post(new Runnable() {
			public void run() {
				int off = mLinearLayoutContainer.getMeasuredHeight() - mScrollViewContainer.getHeight();
				mScrollViewContainer.scrollTo(0, Math.max(0, off));
			}
		});
	}


	/**
	 * Reuses the service-desk layout with shop rows shown and the phone row hidden. Work time uses
	 * the custom string if non-empty, then the online string, then a not-set placeholder. Tapping
	 * the address opens a map app with zero coordinates and the address text; tapping the name
	 * opens the shop page.
	 */
	private void initMerchantView() {
		if (mMerchantModel == null) {
			return;
		}
		View transferCommodityView = LayoutInflater.from(this).inflate(R.layout.chat_top_info_custom_service, mFrameLayoutTopView, true);
		TextView csNameTagText = transferCommodityView.findViewById(R.id.text_view_cs_name_tag);
		TextView csNameText = transferCommodityView.findViewById(R.id.text_view_cs_name);
		TextView csTimeTagText = transferCommodityView.findViewById(R.id.text_view_cs_time_tag);
		TextView csTimeText = transferCommodityView.findViewById(R.id.text_view_cs_time);
		TextView csAddressTagText = transferCommodityView.findViewById(R.id.text_view_cs_address_tag);
		TextView csAddressText = transferCommodityView.findViewById(R.id.text_view_cs_address);
		LinearLayout csChatTopInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_cs_chat_top_info);
		LinearLayout shopInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_shop_info);
		LinearLayout phoneInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_phone_info);
		LinearLayout nameContainerLayout = transferCommodityView.findViewById(R.id.linear_layout_name_container);
		TextView intoShopText = transferCommodityView.findViewById(R.id.text_view_into_shop);
		//显示商家信息
		csChatTopInfoLayout.setVisibility(View.VISIBLE);
		shopInfoLayout.setVisibility(View.VISIBLE);
		intoShopText.setVisibility(View.VISIBLE);
		phoneInfoLayout.setVisibility(View.GONE);
		csNameTagText.setText("店铺名称");
		csNameText.setText(mMerchantModel.getContent().getShopName());
		csTimeText.setText(mMerchantModel.getContent().getOnlineDiyString());
		if (!TextUtils.isEmpty(mMerchantModel.getContent().getOnlineDiyString())) {
			csTimeText.setText(mMerchantModel.getContent().getOnlineDiyString());
		} else if (!TextUtils.isEmpty(mMerchantModel.getContent().getOnlineString())) {
			csTimeText.setText(mMerchantModel.getContent().getOnlineString());
		} else {
			csTimeText.setText("未设置工作时间");
		}
		csAddressText.setText(mMerchantModel.getContent().getAddress());
		csAddressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ThirdMapUtil.openThirdMap(0.0, 0.0, mMerchantModel.getContent().getAddress());
			}
		});
		nameContainerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShopDetailsMergeActivity.intentThere(ChatActivity.this, mMerchantModel.getContent().getMerchantID());
			}
		});
		initTopViewContainer();
	}

	/**
	 * Fills the goods card layout from the after-sale order info and adds order number, date,
	 * order state and after-sale state; the send button shares the order as an after-sale card.
	 */
	private void initAfterSaleView() {
		if (mShouhouDetailContentModel == null) {
			return;
		}
		View transferCommodityView = LayoutInflater.from(this).inflate(R.layout.chat_commodity_view, mFrameLayoutTopView, true);
		carbon.widget.RelativeLayout relativeLayoutContainer = transferCommodityView.findViewById(R.id.relative_layout_container);
		RealtimeBlurView titleViewBlurView = transferCommodityView.findViewById(R.id.title_view_blur_view);
		TextView commodityNameText = transferCommodityView.findViewById(R.id.text_view_commodity_name);
		ImageView onSaleImage = transferCommodityView.findViewById(R.id.image_view_on_sale);
		ImageView preSaleImage = transferCommodityView.findViewById(R.id.image_view_pre_sale);
		ImageView groupSaleImage = transferCommodityView.findViewById(R.id.image_view_group_sale);
		ImageView activitySaleImage = transferCommodityView.findViewById(R.id.image_view_activity_sale);
		TextView priceText = transferCommodityView.findViewById(R.id.text_view_price);
		LinearLayout orderInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_order_info);
		TextView orderNumberText = transferCommodityView.findViewById(R.id.text_view_order_number);
		TextView orderDateText = transferCommodityView.findViewById(R.id.text_view_order_date);
		TextView orderStateText = transferCommodityView.findViewById(R.id.text_view_order_state);
		TextView afterSaleStateText = transferCommodityView.findViewById(R.id.text_view_after_sale_state);
		TextView sendLinkText = transferCommodityView.findViewById(R.id.text_view_send_link);
		// Square corners and a visible blur make the card sit flush under the blurred title bar.
		relativeLayoutContainer.setCornerRadius(0);
		titleViewBlurView.setVisibility(View.VISIBLE);
		RecyclerView multiInfoRecycler = transferCommodityView.findViewById(R.id.recycler_view_multi_info);
		LinearLayout goodsInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_goods_info);
		TextView specificationNameText = transferCommodityView.findViewById(R.id.text_view_specification_name);
		goodsInfoLayout.setVisibility(View.VISIBLE);
		// Images come from a comma-separated string: "a.jpg,b.jpg" gives two items, a string
		// without a comma gives one, and an empty string gives one empty item.
		List<String> imgs = new ArrayList<>(Arrays.asList(mShouhouDetailContentModel.getOrderInfo().getGoodsImg().split(",")));
		multiInfoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		multiInfoRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, imgs) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
			}
		});
		commodityNameText.setText(mShouhouDetailContentModel.getOrderInfo().getGoodsName());
		onSaleImage.setVisibility(View.GONE);
		preSaleImage.setVisibility(View.GONE);
		groupSaleImage.setVisibility(View.GONE);
		activitySaleImage.setVisibility(View.GONE);
		// Sale types 1 to 4 each show one badge after all four were hidden; any other value shows
		// none.
		if (mShouhouDetailContentModel.getOrderInfo().getSaleType() == 1) {
			onSaleImage.setVisibility(View.VISIBLE);
		}
		if (mShouhouDetailContentModel.getOrderInfo().getSaleType() == 2) {
			preSaleImage.setVisibility(View.VISIBLE);
		}
		if (mShouhouDetailContentModel.getOrderInfo().getSaleType() == 3) {
			groupSaleImage.setVisibility(View.VISIBLE);
		}
		if (mShouhouDetailContentModel.getOrderInfo().getSaleType() == 4) {
			activitySaleImage.setVisibility(View.VISIBLE);
		}
		priceText.setText("¥" + StringUtils.doubleToString(mShouhouDetailContentModel.getOrderInfo().getTotalMoney(), 2));
		orderInfoLayout.setVisibility(View.VISIBLE);
		orderNumberText.setText("订单号：" + mShouhouDetailContentModel.getOrderInfo().getOrderNo());
		orderDateText.setText(mShouhouDetailContentModel.getOrderInfo().getCreatetime());
		orderStateText.setVisibility(View.VISIBLE);
		orderStateText.setText(OrderStateConvert.convertOrderState(mShouhouDetailContentModel.getOrderInfo().getState()));
		afterSaleStateText.setVisibility(View.VISIBLE);
		afterSaleStateText.setText(ShouhouTypeUtil.getShouhouState(mShouhouDetailContentModel.getOrderInfo().getShouHouState()));
		sendLinkText.setVisibility(View.VISIBLE);
		sendLinkText.setText("发送订单");
		sendLinkText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendAfterSaleMessage(mShouhouDetailContentModel);
			}
		});
		initTopViewContainer();
	}

	/**
	 * Builds the goods card for an order: image strip, name, specification, one sale-type badge,
	 * total price, order number, date and state, plus receiver rows and a confirm-address button
	 * when the flag was passed.
	 */
	private void initOrderView() {
		if (mOrderListContentDataModel == null) {
			return;
		}
		View transferCommodityView = LayoutInflater.from(this).inflate(R.layout.chat_commodity_view, mFrameLayoutTopView, true);
		carbon.widget.RelativeLayout relativeLayoutContainer = transferCommodityView.findViewById(R.id.relative_layout_container);
		RealtimeBlurView titleViewBlurView = transferCommodityView.findViewById(R.id.title_view_blur_view);
		TextView commodityNameText = transferCommodityView.findViewById(R.id.text_view_commodity_name);
		ImageView onSaleImage = transferCommodityView.findViewById(R.id.image_view_on_sale);
		ImageView preSaleImage = transferCommodityView.findViewById(R.id.image_view_pre_sale);
		ImageView groupSaleImage = transferCommodityView.findViewById(R.id.image_view_group_sale);
		ImageView activitySaleImage = transferCommodityView.findViewById(R.id.image_view_activity_sale);
		TextView priceText = transferCommodityView.findViewById(R.id.text_view_price);
		LinearLayout orderInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_order_info);
		TextView orderNumberText = transferCommodityView.findViewById(R.id.text_view_order_number);
		TextView orderDateText = transferCommodityView.findViewById(R.id.text_view_order_date);
		TextView orderStateText = transferCommodityView.findViewById(R.id.text_view_order_state);
		TextView sendLinkText = transferCommodityView.findViewById(R.id.text_view_send_link);
		TextView confirmAddressText = transferCommodityView.findViewById(R.id.text_view_confirm_address);
		LinearLayout addressInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_address_info);
		TextView receivedText = transferCommodityView.findViewById(R.id.text_view_received);
		TextView receivedPhoneText = transferCommodityView.findViewById(R.id.text_view_received_phone);
		TextView receivedAddressText = transferCommodityView.findViewById(R.id.text_view_received_address);
		relativeLayoutContainer.setCornerRadius(0);
		titleViewBlurView.setVisibility(View.VISIBLE);
		RecyclerView multiInfoRecycler = transferCommodityView.findViewById(R.id.recycler_view_multi_info);
		LinearLayout goodsInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_goods_info);
		TextView specificationNameText = transferCommodityView.findViewById(R.id.text_view_specification_name);
		List<String> imgs = new ArrayList<>(Arrays.asList(mOrderListContentDataModel.getMergeImg().split(",")));
		if (imgs.size() == 0) {
			imgs.add(TextUtils.isEmpty(mOrderListContentDataModel.getSpecificationImg()) ? mOrderListContentDataModel.getGoodsImg() : mOrderListContentDataModel.getSpecificationImg());
		}
		// More than one image hides the single-goods row with name and specification and shows
		// only the strip; e.g. "a.jpg,b.jpg" hides it, "a.jpg" keeps it.
		if (imgs.size() > 1) {
			goodsInfoLayout.setVisibility(View.GONE);
		} else {
			goodsInfoLayout.setVisibility(View.VISIBLE);
		}
		multiInfoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		multiInfoRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, imgs) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
			}
		});
		commodityNameText.setText(mOrderListContentDataModel.getGoodsName());
		specificationNameText.setText(mOrderListContentDataModel.getSpecificationDescribe());
		onSaleImage.setVisibility(View.GONE);
		preSaleImage.setVisibility(View.GONE);
		groupSaleImage.setVisibility(View.GONE);
		activitySaleImage.setVisibility(View.GONE);
		if (mOrderListContentDataModel.getSaleType() == 1) {
			onSaleImage.setVisibility(View.VISIBLE);
		}
		if (mOrderListContentDataModel.getSaleType() == 2) {
			preSaleImage.setVisibility(View.VISIBLE);
		}
		if (mOrderListContentDataModel.getSaleType() == 3) {
			groupSaleImage.setVisibility(View.VISIBLE);
		}
		if (mOrderListContentDataModel.getSaleType() == 4) {
			activitySaleImage.setVisibility(View.VISIBLE);
		}
		priceText.setText("¥" + StringUtils.doubleToString(mOrderListContentDataModel.getTotalMoney(), 2));
		orderInfoLayout.setVisibility(View.VISIBLE);
		orderNumberText.setText("订单号：" + mOrderListContentDataModel.getMergeOrderNo());
		orderDateText.setText(mOrderListContentDataModel.getCreatetime());
		orderStateText.setVisibility(View.VISIBLE);
		orderStateText.setText(OrderStateConvert.convertOrderState(mOrderListContentDataModel.getState()));
		sendLinkText.setVisibility(View.VISIBLE);
		sendLinkText.setText("发送订单");
		sendLinkText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendOrderMessage(mOrderListContentDataModel);
			}
		});
		// Receiver rows and the confirm button follow the flag; the click listener is set either
		// way but can only be reached when the button is visible.
		confirmAddressText.setVisibility(mOrderConfirmAddress ? View.VISIBLE : View.GONE);
		addressInfoLayout.setVisibility(mOrderConfirmAddress ? View.VISIBLE : View.GONE);
		if (mOrderConfirmAddress) {
			receivedText.setText("收货人：" + mOrderListContentDataModel.getReceive());
			receivedPhoneText.setText("电话：" + mOrderListContentDataModel.getReceivePhone());
			receivedAddressText.setText("地址：" + mOrderListContentDataModel.getReceiveAddress());
		}
		confirmAddressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendConfirmAddressMessage(mOrderListContentDataModel);
			}
		});
		initTopViewContainer();
	}

	/**
	 * Builds the card for a single goods item with its one image, name, badges and starting price;
	 * the send button shares the goods as a card.
	 */
	private void initCommodityView() {
		if (mCommodityContentGroupModel == null) {
			return;
		}
		View transferCommodityView = LayoutInflater.from(this).inflate(R.layout.chat_commodity_view, mFrameLayoutTopView, true);
		carbon.widget.RelativeLayout relativeLayoutContainer = transferCommodityView.findViewById(R.id.relative_layout_container);
		RealtimeBlurView titleViewBlurView = transferCommodityView.findViewById(R.id.title_view_blur_view);
		TextView commodityNameText = transferCommodityView.findViewById(R.id.text_view_commodity_name);
		ImageView onSaleImage = transferCommodityView.findViewById(R.id.image_view_on_sale);
		ImageView preSaleImage = transferCommodityView.findViewById(R.id.image_view_pre_sale);
		ImageView groupSaleImage = transferCommodityView.findViewById(R.id.image_view_group_sale);
		ImageView activitySaleImage = transferCommodityView.findViewById(R.id.image_view_activity_sale);
		TextView priceText = transferCommodityView.findViewById(R.id.text_view_price);
		TextView orderStateText = transferCommodityView.findViewById(R.id.text_view_order_state);
		TextView sendLinkText = transferCommodityView.findViewById(R.id.text_view_send_link);
		relativeLayoutContainer.setCornerRadius(0);
		titleViewBlurView.setVisibility(View.VISIBLE);
		RecyclerView multiInfoRecycler = transferCommodityView.findViewById(R.id.recycler_view_multi_info);
		LinearLayout goodsInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_goods_info);
		TextView specificationNameText = transferCommodityView.findViewById(R.id.text_view_specification_name);
		goodsInfoLayout.setVisibility(View.VISIBLE);
		// Exactly one image, the goods main image, so the single-goods row stays visible.
		List<String> imgs = new ArrayList<>(Collections.singleton(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg()));
		multiInfoRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
		multiInfoRecycler.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_image_single, imgs) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.image_view_goods_icon));
			}
		});
		commodityNameText.setText(mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName());
		onSaleImage.setVisibility(View.GONE);
		preSaleImage.setVisibility(View.GONE);
		groupSaleImage.setVisibility(View.GONE);
		activitySaleImage.setVisibility(View.GONE);
		// Badges come from the selected type list, so unlike the order cards several can show at
		// once, e.g. a list holding "1" and "3" shows on-sale and group badges.
		if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("1")) {
			onSaleImage.setVisibility(View.VISIBLE);
		}
		if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("2")) {
			preSaleImage.setVisibility(View.VISIBLE);
		}
		if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("3")) {
			groupSaleImage.setVisibility(View.VISIBLE);
		}
		if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getSelectTypeList().contains("4")) {
			activitySaleImage.setVisibility(View.VISIBLE);
		}
		// Uses the minimum activity price when isActivity is 1, otherwise the minimum price,
		// prefixed with the yuan sign and suffixed with the from marker.
		priceText.setText("¥" + StringUtils.doubleToString(((mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) ? mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinActivityPrice() : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinPrice()), 2) + "起");
		sendLinkText.setVisibility(View.VISIBLE);
		sendLinkText.setText("发送商品");
		sendLinkText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendCommodityMessage(mCommodityContentGroupModel);
			}
		});
		initTopViewContainer();
	}

	//初始化客服显示界面
	private void initCustomServiceView() {
		// Service desk card: phone, work time and address from the service model; the name rows
		// keep their layout defaults, and tapping the address opens a map app with zero
		// coordinates and the address text.
		if (mServiceModel == null) {
			return;
		}
		View transferCommodityView = LayoutInflater.from(this).inflate(R.layout.chat_top_info_custom_service, mFrameLayoutTopView, true);
		TextView csNameTagText = transferCommodityView.findViewById(R.id.text_view_cs_name_tag);
		TextView csNameText = transferCommodityView.findViewById(R.id.text_view_cs_name);
		TextView csPhoneTagText = transferCommodityView.findViewById(R.id.text_view_cs_phone_tag);
		TextView csPhoneText = transferCommodityView.findViewById(R.id.text_view_cs_phone);
		TextView csTimeTagText = transferCommodityView.findViewById(R.id.text_view_cs_time_tag);
		TextView csTimeText = transferCommodityView.findViewById(R.id.text_view_cs_time);
		TextView csAddressTagText = transferCommodityView.findViewById(R.id.text_view_cs_address_tag);
		TextView csAddressText = transferCommodityView.findViewById(R.id.text_view_cs_address);
		LinearLayout csChatTopInfoLayout = transferCommodityView.findViewById(R.id.linear_layout_cs_chat_top_info);
		csChatTopInfoLayout.setVisibility(View.VISIBLE);
		csPhoneText.setText(mServiceModel.getContent().getPhone());
		csTimeText.setText(mServiceModel.getContent().getWorkTime());
		csAddressText.setText(mServiceModel.getContent().getAddress());
		csAddressText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ThirdMapUtil.openThirdMap(0.0, 0.0, mServiceModel.getContent().getAddress());
			}
		});
		initTopViewContainer();
	}

	/**
	 * Shows the toggle arrow and sizes the hint view above the list to the card's current height
	 * so the first message is not covered.
	 */
	private void initTopViewContainer() {
		mIsTopViewVisible = true;
		mImageViewShowInfo.setVisibility(View.VISIBLE);
		mViewListTopLayoutHint.getLayoutParams().height = mFrameLayoutTopView.getHeight();
		// Any running animation is cancelled first so a quick second tap does not leave two
		// animations fighting; the tap then toggles by the frame's current visibility.
		mImageViewShowInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mScaleOutAnimator != null) {
					mScaleOutAnimator.cancel();
				}
				if (mScaleInAnimator != null) {
					mScaleInAnimator.cancel();
				}
				if (mFrameLayoutTopView.getVisibility() == View.VISIBLE) {
					hideTopInfoView();
				} else {
					showTopInfoView();
				}
			}
		});
	}

	/**
	 * Grows the card from scale 0 and alpha 0.3 around a pivot near the arrow: x is the arrow's
	 * right edge minus 8 dp, y is half the arrow height plus 4 dp. The frame becomes visible in
	 * onStart, the arrow rotates from 180 to 0 degrees and the hint view grows to the card height
	 * over 500 ms.
	 */
	private void showTopInfoView() {
		if (mFrameLayoutTopView.getVisibility() != View.VISIBLE) {
			mScaleInAnimator = ViewAnimator
					.animate(mFrameLayoutTopView)
					.scale(0, 1)
					.alpha(0.3f, 1)
					.pivotX(mImageViewShowInfo.getX() + mImageViewShowInfo.getWidth() - ScreenUtils.dpToPx(this, 8))
					.pivotY((mImageViewShowInfo.getHeight() / 2) + ScreenUtils.dpToPx(this, 4))
					.onStart(new AnimationListener.Start() {
						@Override
						public void onStart() {
							mFrameLayoutTopView.setVisibility(View.VISIBLE);
						}
					})
					.onStop(() -> mScaleInAnimator = null)
					.andAnimate(mImageViewShowInfo)
					.rotation(180f, 0f)
					.andAnimate(mViewListTopLayoutHint)
					.height(0, mFrameLayoutTopView.getHeight())
					.duration(500)
					.decelerate();
			mScaleInAnimator.start();
		}
	}

	/**
	 * Mirror of showTopInfoView; the frame is set to GONE only in onStop, so it stays VISIBLE
	 * while the animation runs and shrinks from the same pivot.
	 */
	private void hideTopInfoView() {
		if (mFrameLayoutTopView.getVisibility() == View.VISIBLE) {
			mScaleOutAnimator = ViewAnimator
					.animate(mFrameLayoutTopView)
					.scale(1, 0)
					.alpha(1, 0.3f)
					.pivotX(mImageViewShowInfo.getX() + mImageViewShowInfo.getWidth() - ScreenUtils.dpToPx(this, 8))
					.pivotY((mImageViewShowInfo.getHeight() / 2) + ScreenUtils.dpToPx(this, 4))
					.onStop(() -> {
						mFrameLayoutTopView.setVisibility(View.GONE);
						mScaleOutAnimator = null;
					})
					.andAnimate(mImageViewShowInfo)
					.rotation(0f, 180f)
					.andAnimate(mViewListTopLayoutHint)
					.height(mFrameLayoutTopView.getHeight(), 0)
					.duration(500)
					.decelerate();
			mScaleOutAnimator.start();
		}
	}

	/**
	 * An empty or null peer id shows a non-cancellable dialog whose only button finishes the
	 * screen, and returns false so onCreate skips the rest of its setup.
	 */
	private boolean checkTIMInfo() {
		if (TextUtils.isEmpty(mIdentify)) {
			new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title("用户信息错误")
                    .content("可能是用户不存在或用户已经被注销，暂时无法与其聊天。")
                    .positiveText("明白")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            finish();
                        }
                    })
                    .show();
			return false;
		}
		return true;
	}

	/**
	 * Called from onCreate, onResume and onFriendProfileChange, so it runs many times and
	 * re-registers its listeners each time. It fetches the own profile, then sets title, role tag
	 * and the more-button target for the C2C or group case; the back button always clears the
	 * input mode before finishing.
	 */
	private void showTitle() {
		TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
			@Override
			public void onError(int i, String s) {
				LLog.d(TAG, "getSelfProfile onError code: " + i + " desc: " + s);
			}

			@Override
			public void onSuccess(TIMUserProfile timUserProfile) {
				mSelfUserProfile = timUserProfile;
			}
		});
		switch (type) {
			case C2C:
				mTemplateBlurTitle.setMoreImg(R.drawable.selector_btn_person);
				// Friends open their profile from the more button and take their name from the
				// local cache; non-friends open the add-friend screen and always fetch the profile
				// from the server.
				if (FriendshipInfo.getInstance().isFriend(mIdentify)) {
					mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ProfileActivity.navToProfile(ChatActivity.this, mIdentify);
						}
					});
					FriendProfile profile = FriendshipInfo.getInstance().getProfile(mIdentify);
					// Falls back to the raw peer id when the cache has no profile; the server
					// fetch below then replaces it.
					titleStr = (profile == null) ? mIdentify : profile.getName();
					mTemplateBlurTitle.setTitleText(titleStr);
					if (profile == null) {
						TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(mIdentify), new TIMValueCallBack<List<TIMUserProfile>>() {
							@Override
							public void onError(int i, String s) {
								LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
							}

							@Override
							public void onSuccess(List<TIMUserProfile> timUserProfiles) {
								// Any exception while applying the fetched profile is printed and
								// swallowed, leaving the fallback title in place.
								try {
									if (timUserProfiles.size() != 0) {
										mPeerUserProfile = timUserProfiles.get(0);
										// An empty nickname keeps the peer id as title.
										titleStr = TextUtils.isEmpty(mPeerUserProfile.getNickName()) ? mIdentify : mPeerUserProfile.getNickName();
										mTemplateBlurTitle.setTitleText(titleStr);
										// Role 1 shows an official tag, 3 an agent tag; roles 2
										// and 4 also show the shop name from the custom profile
										// field, or an empty string when it is missing, and make
										// the name area open the shop page. Other roles get no
										// tag.
										if (mPeerUserProfile.getRole() == 1L) {
											mTemplateBlurTitle.setTagText("官方");
										} else if (mPeerUserProfile.getRole() == 2L) {
											mTemplateBlurTitle.setTagText("商家");
											mTemplateBlurTitle.setTagTextDescription((mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
											mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													// A missing merchant field makes the tap do nothing;
													// otherwise the stored bytes are read as text and
													// parsed as the merchant id.
													if (mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
														return;
													}
													int merchantId = Integer.parseInt(new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant")));
													ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
												}
											});
										} else if (mPeerUserProfile.getRole() == 3L) {
											mTemplateBlurTitle.setTagText("代理商");
										} else if (mPeerUserProfile.getRole() == 4L) {
											mTemplateBlurTitle.setTagText("代理商家");
											mTemplateBlurTitle.setTagTextDescription((mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
											mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													if (mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
														return;
													}
													int merchantId = Integer.parseInt(new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant")));
													ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
												}
											});
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					} else {
						// The cached profile is used as the peer profile; the title was already
						// set from the cached name, so only the role tag is applied here.
						mPeerUserProfile = profile.getProfile();
						if (profile.getProfile().getRole() == 1L) {
							mTemplateBlurTitle.setTagText("官方");
						} else if (profile.getProfile().getRole() == 2L) {
							mTemplateBlurTitle.setTagText("商家");
							mTemplateBlurTitle.setTagTextDescription((profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
							mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
										return;
									}
									int merchantId = Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant")));
									ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
								}
							});
						} else if (profile.getProfile().getRole() == 3L) {
							mTemplateBlurTitle.setTagText("代理商");
						} else if (profile.getProfile().getRole() == 4L) {
							mTemplateBlurTitle.setTagText("代理商家");
							mTemplateBlurTitle.setTagTextDescription((profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
							mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
										return;
									}
									int merchantId = Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant")));
									ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
								}
							});
						}
					}
				} else {
					mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							startActivity(AddFriendActivity.newIntent(ChatActivity.this, mIdentify));
						}
					});
					// The raw peer id stays as title until the server profile arrives.
					titleStr = mIdentify;
					mTemplateBlurTitle.setTitleText(titleStr);
					TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(mIdentify), new TIMValueCallBack<List<TIMUserProfile>>() {
						@Override
						public void onError(int i, String s) {
							LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
						}

						@Override
						public void onSuccess(List<TIMUserProfile> timUserProfiles) {
							try {
								if (timUserProfiles.size() != 0) {
									mPeerUserProfile = timUserProfiles.get(0);
									titleStr = TextUtils.isEmpty(mPeerUserProfile.getNickName()) ? mIdentify : mPeerUserProfile.getNickName();
									mTemplateBlurTitle.setTitleText(titleStr);
									if (mPeerUserProfile.getRole() == 1L) {
										mTemplateBlurTitle.setTagText("官方");
									} else if (mPeerUserProfile.getRole() == 2L) {
										mTemplateBlurTitle.setTagText("商家");
										mTemplateBlurTitle.setTagTextDescription((mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
										mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
													return;
												}
												int merchantId = Integer.parseInt(new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant")));
												ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
											}
										});
									} else if (mPeerUserProfile.getRole() == 3L) {
										mTemplateBlurTitle.setTagText("代理商");
									} else if (mPeerUserProfile.getRole() == 4L) {
										mTemplateBlurTitle.setTagText("代理商家");
										mTemplateBlurTitle.setTagTextDescription((mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null) ? new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
										mTemplateBlurTitle.getBinding().relativeLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
													return;
												}
												int merchantId = Integer.parseInt(new String(mPeerUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant")));
												ShopDetailsMergeActivity.intentThere(ChatActivity.this, merchantId);
											}
										});
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
				break;
			// Group chats open the group profile screen from the more button. The group custom
			// field GROUP_ROLE with text "1" adds the official tag, and "10" hides the input
			// panel; other values change nothing.
			case Group:
				mTemplateBlurTitle.setMoreImg(R.drawable.selector_btn_group);
				mTemplateBlurTitle.getBinding().imageViewMore.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(ChatActivity.this, GroupProfileActivity.class);
						intent.putExtra(EXTRA_IDENTIFY, mIdentify);
						startActivity(intent);
					}
				});
				titleStr = GroupInfo.getInstance().getGroupName(mIdentify);
				mTemplateBlurTitle.setTitleText(titleStr);
				// Joined groups read the custom fields from the local cache; otherwise the public
				// group info is fetched, and it also replaces the title with the server's group
				// name.
				if (GroupInfo.getInstance().isInGroup(mIdentify)) {
					Map<String, byte[]> groupCustom = GroupInfo.getInstance().getGroupProfile(mIdentify).getProfile().getCustom();
					if (groupCustom.size() > 0 && groupCustom.get("GROUP_ROLE") != null && !TextUtils.isEmpty(StringUtils.byteToString(groupCustom.get("GROUP_ROLE")))) {
						if (StringUtils.byteToString(groupCustom.get("GROUP_ROLE")).equals("1")) {
							mTemplateBlurTitle.setTagText("官方");
						}
						if (StringUtils.byteToString(groupCustom.get("GROUP_ROLE")).equals("10")) {
							mInputPanel.setVisibility(View.GONE);
						}
					}
				} else {
					TIMGroupManager.getInstance().getGroupPublicInfo(Collections.singletonList(mIdentify), new TIMValueCallBack<List<TIMGroupDetailInfo>>() {
						@Override
						public void onError(int i, String s) {
							LLog.d(TAG, "getGroupPublicInfo onError code: " + i + " desc: " + s);
						}

						@Override
						public void onSuccess(List<TIMGroupDetailInfo> timGroupDetailInfos) {
							if (timGroupDetailInfos.size() == 0) {
								return;
							}
							TIMGroupDetailInfo timGroupDetailInfo = timGroupDetailInfos.get(0);
							Map<String, byte[]> groupCustom = timGroupDetailInfo.getCustom();
							if (groupCustom.size() > 0 && groupCustom.get("GROUP_ROLE") != null && !TextUtils.isEmpty(StringUtils.byteToString(groupCustom.get("GROUP_ROLE")))) {
								if (StringUtils.byteToString(groupCustom.get("GROUP_ROLE")).equals("1")) {
									mTemplateBlurTitle.setTagText("官方");
								}
								if (StringUtils.byteToString(groupCustom.get("GROUP_ROLE")).equals("10")) {
									mInputPanel.setVisibility(View.GONE);
								}
							}
							titleStr = timGroupDetailInfo.getGroupName();
							mTemplateBlurTitle.setTitleText(titleStr);
						}
					});
				}
				break;
		}
		mTemplateBlurTitle.getBinding().imageViewBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mInputPanel.setInputMode(ChatInput.InputMode.NONE);
				finish();
			}
		});
	}

	/**
	 * Non-empty input is saved as the conversation draft and empty input saves null; both audio
	 * players are stopped, with any exception only printed.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (mInputPanel.getText().length() > 0) {
			Message message = new TextMessage(mInputPanel.getText());
			presenter.saveDraft(message.getMessage());
		} else {
			presenter.saveDraft(null);
		}
		try {
			MediaPcmUtil.getInstance().stop();
			MediaUtil.getInstance().stop();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes title and profiles every time the screen returns, since they may have changed
	 * meanwhile, and marks the conversation's messages as read.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		showTitle();
		presenter.readMessages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the chat presenter and detaches every presenter so late network replies do not
		// reach a destroyed screen.
		presenter.stop();
		presenter.detachPresenter();
		mGetOrderDetailsByOrderNoPresenter.detachPresenter();
		mGetNewGoodsDetailsPresenter.detachPresenter();
		mGetNewGoodsDetailsByGoodsIDPresenter.detachPresenter();
	}

	@Override
	public void onFriendProfileChange(TIMUserProfile profile) {
		// Refreshes the title only when the changed profile belongs to the current peer.
		if (profile != null && mIdentify.equals(profile.getIdentifier())) {
			showTitle();
		}
	}

	@Override
	public void showMessage(TIMMessage message) {
		// A null message is used only as a signal to redraw the whole list.
		if (message == null) {
			mChatBRVAHAdapter.notifyDataSetChanged();
			return;
		}
		// MessageFactory may return null for a message it cannot convert, which is then dropped
		// silently.
		Message mMessage = MessageFactory.getMessage(message);
		if (mMessage != null) {
			if (mMessage instanceof CustomMessage) {
				CustomMessage customMessage = (CustomMessage) mMessage;
				switch (customMessage.getType()) {
					// A typing notice from the peer replaces the title with a typing hint; custom
					// types other than typing and the share types are neither shown nor stored.
					case TYPING:
						// Own typing notices are ignored so the title does not flicker for the
						// sender.
						if (message.getSender().equals(TIMManager.getInstance().getLoginUser())) {
							break;
						}
						mTemplateBlurTitle.setTitleText(getString(R.string.chat_typing));
						// Removing the pending reset first makes repeated notices extend the hint:
						// notices at 0 s and 2 s restore the title at 5 s.
						handler.removeCallbacks(resetTitle);
						handler.postDelayed(resetTitle, 3000);
						break;
					case SHARE_AFTER_SALE:
					case SHARE_GROUP:
					case SHARE_USER:
					case SHARE_ORDER:
					case SHARE_COMMODITY:
						// setHasTime compares with the newest message already listed to decide
						// whether a time header shows; the first message has nothing to compare
						// with.
						if (messageList.size() > 0) {
							mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
						} else {
							mMessage.setHasTime(null);
						}
						//商家判断
						if (mPeerUserProfile != null && (mPeerUserProfile.getRole() == 2L || mPeerUserProfile.getRole() == 4L) && messageList.size() > 0) {
							// With a merchant peer (role 2 or 4), a previous message, and a time
							// header on this one, the message summary is reported as a shop task
							// for this peer.
							if (mMessage.getHasTime(messageList.get(messageList.size() - 1).getMessage())) {
								AddSelfShopTaskPresenter.getInstance().addSelfShopTask(mIdentify, 0, mMessage.getSummary());
							}
						}
						// Appended at the end, then both the list and the outer container are
						// scrolled to the newest message.
						messageList.add(mMessage);
						if (messageList.size() > 0) {
							mChatBRVAHAdapter.notifyItemInserted(messageList.size() - 1);
							mRecyclerView.scrollToPosition(mChatBRVAHAdapter.getData().size() - 1);
							scrollToBottom();
						}
						break;
				}
			} else {
				// Ordinary messages follow the same time, merchant-task and append steps as the
				// share cards above.
				if (messageList.size() > 0) {
					mMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
				} else {
					mMessage.setHasTime(null);
				}
				//商家判断
				if (mPeerUserProfile != null && (mPeerUserProfile.getRole() == 2L || mPeerUserProfile.getRole() == 4L) && messageList.size() > 0) {
					if (mMessage.getHasTime(messageList.get(messageList.size() - 1).getMessage())) {
						AddSelfShopTaskPresenter.getInstance().addSelfShopTask(mIdentify, 0, mMessage.getSummary());
					}
				}
				messageList.add(mMessage);
				if (messageList.size() > 0) {
					mChatBRVAHAdapter.notifyItemInserted(messageList.size() - 1);
					mRecyclerView.scrollToPosition(mChatBRVAHAdapter.getData().size() - 1);
					scrollToBottom();
				}
			}
		}
	}

	@Override
	public void showMessage(List<TIMMessage> msgs) {
		LLog.d(TAG, "showMessage");
		//保存原有的可视位置
		int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
		//保存添加数量
		int addCount = 0;
		//将TIMMessage转换成Message
		for (int i = 0; i < msgs.size(); ++i) {
			// The page must arrive newest first: each kept message is inserted at index 0, so [m3,
			// m2, m1] becomes [m1, m2, m3, …older view…]. Each message's time header is decided
			// against the next, older raw message, even if that one is later filtered out; the
			// last, oldest one gets null.
			Message mMessage = MessageFactory.getMessage(msgs.get(i));
			// Messages that cannot be converted or are marked deleted are skipped, as are custom
			// messages other than the share cards, so typing notices never enter history.
			if (mMessage == null || msgs.get(i).status() == TIMMessageStatus.HasDeleted) {
				continue;
			}
			if (mMessage instanceof CustomMessage) {
				CustomMessage customMessage = (CustomMessage) mMessage;
				switch (customMessage.getType()) {
					case SHARE_COMMODITY:
					case SHARE_ORDER:
					case SHARE_AFTER_SALE:
					case SHARE_USER:
					case SHARE_GROUP:
						break;
					default:
						continue;
				}
			}
			++addCount;
			if (i != msgs.size() - 1) {
				mMessage.setHasTime(msgs.get(i + 1));
				messageList.add(0, mMessage);
			} else {
				mMessage.setHasTime(null);
				messageList.add(0, mMessage);
			}
		}
		// Nothing changes when every message in the page was filtered out.
		if (addCount != 0) {
			mChatBRVAHAdapter.notifyDataSetChanged();
			// Once set, stackFromEnd stays on; it is computed after layout so the list only sticks
			// to the bottom once its children fill the view.
			if (!mLayoutManager.getStackFromEnd()) {
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						LLog.d(TAG, "setStackFromEnd");
						mLayoutManager.setStackFromEnd(checkListFullScreen());
					}
				});
			}
			//保持可视位置在指定位置
			int currentPosition = lastVisibleItemPosition + addCount;
			// Keeps the same message on screen after the prepend: with item 4 last visible and 20
			// added, the list scrolls to 24. On an empty list the last visible position is −1, so
			// 20 added gives 19, the newest, and only then is the outer container scrolled down
			// once.
			if (currentPosition > 0 && currentPosition < mChatBRVAHAdapter.getItemCount()) {
				int finalAddCount = addCount;
				mRecyclerView.post(new Runnable() {
					@Override
					public void run() {
						mRecyclerView.scrollToPosition(lastVisibleItemPosition + finalAddCount);
					}
				});
				if (mIsFirstShowMessage) {
					mIsFirstShowMessage = false;
					scrollToBottom();
				}
			}
		}
	}

	private boolean checkListFullScreen() {
		// No laid-out children means the list cannot fill the screen.
		if (mRecyclerView.getChildCount() == 0) {
			return false;
		}
		View lastChildView = mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
		// True when the last laid-out child's bottom reaches the list's inner bottom edge, i.e.
		// its height minus bottom padding.
		return lastChildView.getBottom() >= mRecyclerView.getHeight() - mRecyclerView.getPaddingBottom();
	}

	@Override
	public void clearAllMessage() {
		// Empties the shared list without an adapter notify.
		messageList.clear();
	}

	@Override
	public void onSendMessageSuccess(TIMMessage message) {
		// Successfully sent messages go through the same conversion and append path as incoming
		// ones.
		showMessage(message);
	}

	@Override
	public void onSendMessageFail(int code, String desc, TIMMessage message) {
		// Failed sends are matched by unique id; code 80001 gets the local sensitive-content text,
		// any other code keeps the server description, and every match is updated and redrawn.
		long id = message.getMsgUniqueId();
		for (Message msg : messageList) {
			if (msg.getMessage().getMsgUniqueId() == id) {
				if (code == 80001) {
					//发送内容包含敏感词
					msg.setDesc(getString(R.string.chat_content_bad));
					mChatBRVAHAdapter.notifyDataSetChanged();
					continue;
				}
				msg.setDesc(desc);
				mChatBRVAHAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void sendText() {
		// Only plain spaces are stripped for the emptiness test, e.g. "   " is rejected with a
		// toast.
		if (mInputPanel.getText().toString().replaceAll(" ", "").length() == 0) {
			ToastUtil.showToast("不能发送空白消息");
			return;
		}
		Message message = new TextMessage(mInputPanel.getText());
		presenter.sendMessage(message.getMessage());
		mInputPanel.setText("");
	}

	@Override
	public void sendImage() {
		choicePhotoWrapper();
	}

	@Override
	public void sendPhoto() {
		if (mPhotoHelper == null) {
			// The camera helper is created on first use with a subfolder of the first external
			// pictures directory; onActivityResult reads the captured path from the same instance.
			// If building the capture intent fails, the exception is only printed.
			mPhotoHelper = new BGAPhotoHelper(new File(getExternalFilesDirs(Environment.DIRECTORY_PICTURES)[0], "农卷风"));
		}
		try {
			startActivityForResult(mPhotoHelper.getTakePhotoIntent(), CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void choicePhotoWrapper() {
		// Storage and camera are requested together and the rationale dialog is shown as soon as
		// the request subscribes. When granted, the picker allows up to nine photos; when denied,
		// a toast is shown, and if the system will no longer ask, app settings are opened too.
		new RxPermissions(this)
				.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
				.doOnSubscribe(disposable -> PermissionRationaleDialogFragmentKt.addPermissionRationaleDialog(this, 6))
				.subscribe(permission -> {
					if (permission.granted) {
						startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this).maxChooseCount(9).selectedPhotos(null).pauseOnScroll(false).build(), REQUEST_CODE_CHOOSE_PHOTO);
					} else if (permission.shouldShowRequestPermissionRationale) {
						ToastUtil.showToast("请授予读取图片权限");
					} else {
						ToastUtil.showToast("请授予读取图片权限");
						PrivacySettingFragment.jumpToAppSetting();
					}
				});
	}

	@Override
	public void sendFile() {
		// Any MIME type is accepted; the result arrives under FILE_CODE and goes through the size
		// check in sendFile.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		startActivityForResult(intent, FILE_CODE);
	}

	@Override
	public void startSendVoice() {
		// The overlay is shown before recording starts so the gesture callbacks can switch its
		// states right away.
		mVoiceSending.setVisibility(View.VISIBLE);
		mVoiceSending.showRecording();
		recorder.startRecording();
	}

	@Override
	public void endSendVoice() {
		mVoiceSending.release();
		mVoiceSending.setVisibility(View.INVISIBLE);
		recorder.stopRecording();
		// Recordings shorter than 1 on the recorder's time scale are discarded with a toast
		// instead of being sent.
		if (recorder.getTimeInterval() < 1) {
			ToastUtil.showToast(getResources().getString(R.string.chat_audio_too_short));
			return;
		}
		// The PCM to WAV conversion is file work, so it runs on a new thread; the message is then
		// built and sent on the UI thread.
		new Thread(() -> {
			File file = new File(recorder.getFilePath());
			String path = file.getParent();
			String name = file.getName();
			WavCache.makePCMFileToWAVFile(path, name);
			// The WAV name cuts the recorded name at its first dot, so "/x/rec.pcm" becomes
			// "/x/rec.wav" and "a.b.pcm" becomes "a.wav".
			String wavPath = path + File.separator + name.substring(0, name.indexOf(".")) + ".wav";
			runOnUiThread(() -> {
				Message message = new VoiceMessage(recorder.getTimeInterval(), wavPath);
				presenter.sendMessage(message.getMessage());
			});
		}).start();
	}

	@Override
	public void cancelSendVoice() {

	}

	@Override
	public void sendVideo(String path) {
		Message message = new VideoMessage(path);
		presenter.sendMessage(message.getMessage());
	}

	@Override
	public void sending() {
		// Typing notices are sent only in C2C chats and go out through the presenter's online send
		// rather than sendMessage.
		if (type == TIMConversationType.C2C) {
			Message message = new CustomMessage(CustomMessage.Type.TYPING);
			presenter.sendOnlineMessage(message.getMessage());
		}
	}

	@Override
	public void showDraft(TIMMessageDraft draft) {
		// The draft text is appended to whatever is already in the input field, not put in its
		// place.
		mInputPanel.getText().append(TextMessage.getString(draft.getElems(), this));
	}

	@Override
	public void showToast(String msg) {
		LLog.d(TAG, msg);
		ToastUtil.showToast(msg);
	}

	@Override
	public void showRevokeMessage(TIMMessageLocator locator) {
		// Revocation state is read from each Message when drawn, so a match only needs a full
		// redraw.
		for (Message message : messageList) {
			if (message.getMessage().checkEquals(locator)) {
				mChatBRVAHAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		// The menu position indexes messageList directly. Item 1 deletes and is always offered; 2
		// resends failed messages; 3 saves images and files; 4 revokes own messages.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		Message message = messageList.get(info.position);
		menu.add(0, 1, Menu.NONE, getString(R.string.chat_del));
		if (message.isSendFail()) {
			menu.add(0, 2, Menu.NONE, getString(R.string.chat_resend));
		}
		if (message instanceof ImageMessage || message instanceof FileMessage) {
			menu.add(0, 3, Menu.NONE, getString(R.string.chat_save));
		}
		if (message.isSelf()) {
			menu.add(0, 4, Menu.NONE, getString(R.string.chat_revoke));
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		Message message = messageList.get(menuInfo.position);
		switch (item.getItemId()) {
			// Deletion calls remove on the message itself and then drops it from the list by
			// position before redrawing.
			case 1:
				//删除消息
				message.remove();
				messageList.remove(menuInfo.position);
				mChatBRVAHAdapter.notifyDataSetChanged();
				break;
			// The failed copy is removed from the list before the same TIMMessage is sent again.
			case 2:
				//重发消息
				messageList.remove(message);
				mChatBRVAHAdapter.notifyDataSetChanged();
				presenter.sendMessage(message.getMessage());
				break;
			case 3:
				//保存文件
				message.save();
				break;
			case 4:
				//撤回消息
				presenter.revokeMessage(message.getMessage());
				break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			// A captured photo opens in the picker preview as the only, preselected item; the
			// result returns under RC_PREVIEW.
			case CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE:
				if (resultCode == RESULT_OK) {
					ArrayList<String> photos = new ArrayList<>(Arrays.asList(mPhotoHelper.getCameraFilePath()));
					BGAPhotoPickerPreviewActivity.IntentBuilder photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
							.isFromTakePhoto(true)
							.maxChooseCount(1)
							.previewPhotos(photos)
							.selectedPhotos(photos)
							.currentPosition(0);
					startActivityForResult(photoPickerPreviewIntent.build(), RC_PREVIEW);
				}
				break;
			case RC_PREVIEW:
				// The gallery is refreshed after a preview started from the camera, whether the
				// user confirmed or cancelled; only a confirmed preview sends images.
				if (BGAPhotoPickerPreviewActivity.getIsFromTakePhoto(data)) {
					// 从拍照界面返回
					mPhotoHelper.refreshGallery();
				}
				// Each selected photo is sent as its own image message with the original flag set.
				if (resultCode == RESULT_OK) {
					ArrayList<String> selectedPhotos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
					if (selectedPhotos != null) {
						for (String s : selectedPhotos) {
							Message imageMessage = new ImageMessage(s, true);
							presenter.sendMessage(imageMessage.getMessage());
						}
					}
				}
				break;
			case FILE_CODE:
				if (resultCode == RESULT_OK) {
					// The returned content URI is turned into a file path; sendFile ignores a null
					// path.
					sendFile(FileUtil.getFilePath(this, data.getData()));
				}
				break;
			// Each photo from the multi-picker is sent as a separate image message, in the order
			// returned.
			case REQUEST_CODE_CHOOSE_PHOTO:
				if (resultCode == RESULT_OK) {
					ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
					if (selectedPhotos != null) {
						for (String s : selectedPhotos) {
							Message imageMessage = new ImageMessage(s, true);
							presenter.sendMessage(imageMessage.getMessage());
						}
					}
				}
				break;
			case IMAGE_PREVIEW:
				if (resultCode == RESULT_OK) {
					// The preview returns the image path and whether the original was chosen; a
					// missing or zero-length file shows the not-found dialog.
					boolean isOrigin = data.getBooleanExtra("isOri", false);
					String path = data.getStringExtra("path");
					File file = new File(path);
					if (file.exists() && file.length() > 0) {
						// 29360128 bytes is 28 × 1024 × 1024, the 28M limit named in the dialog; a
						// file of exactly that size is still sent.
						if (file.length() > 29360128L) {
							new MaterialDialog.Builder(ChatActivity.this).
									content(getString(R.string.chat_file_too_large) + "\n\n" + "限制大小28M")
									.positiveText("确定").show();
							return;
						}
						Message message = new ImageMessage(path, isOrigin);
						presenter.sendMessage(message.getMessage());
					} else {
						new MaterialDialog.Builder(ChatActivity.this).
								content(getString(R.string.chat_file_not_exist))
								.positiveText("确定").show();
					}
				}
				break;
			default:
				break;
		}
	}

	//展示图片预览，传入参数为图片地址
	private void showImagePreview(String path) {
		// Opens the image preview for the given path; its result comes back under IMAGE_PREVIEW
		// with the chosen path and original flag.
		if (path == null) {
			return;
		}
		Intent intent = new Intent(this, ImagePreviewActivity.class);
		intent.putExtra("path", path);
		startActivityForResult(intent, IMAGE_PREVIEW);
	}

	//发送文件，传入文件地址
	private void sendFile(String path) {
		// A null path is ignored. An existing file over 28 × 1024 × 1024 bytes gets the size
		// dialog, a missing one gets the not-found dialog, and anything else is sent as a file
		// message.
		if (path == null) {
			return;
		}
		File file = new File(path);
		if (file.exists()) {
			if (file.length() > 29360128L) {
				new MaterialDialog.Builder(ChatActivity.this).
						content(getString(R.string.chat_file_too_large) + "\n\n" + "限制大小28M")
						.positiveText("确定").show();
				return;
			}
			Message message = new FileMessage(path);
			presenter.sendMessage(message.getMessage());
		} else {
			new MaterialDialog.Builder(ChatActivity.this).
					content(getString(R.string.chat_file_not_exist))
					.positiveText("确定").show();
		}
	}

	@Override
	public void sendCommodityMessage(CommodityContentGroupModel commodityContentGroupModel) {
		// Called from the card's send button and from the goods lookup. After a successful send
		// the card collapses only when the goods sent matches the card's goods by key id; sharing
		// other goods from the input dialog leaves the card open.
		if (commodityContentGroupModel == null) {
			return;
		}
		CustomMessage customMessage = new CustomMessage(commodityContentGroupModel);
		presenter.sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				if (mCommodityContentGroupModel == null || mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID() != commodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID()) {
					return;
				}
				hideTopInfoView();
			}
		});
	}

	@Override
	public void sendOrderMessage(OrderListContentDataModel orderListContentDataModel) {
		// Shares the order card; the top card collapses only after a successful send of the same
		// order, compared by key id. Failures are only logged.
		if (orderListContentDataModel == null) {
			return;
		}
		CustomMessage customMessage = new CustomMessage(orderListContentDataModel);
		presenter.sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				if (mOrderListContentDataModel == null || mOrderListContentDataModel.getKeyID() != orderListContentDataModel.getKeyID()) {
					return;
				}
				hideTopInfoView();
			}
		});
	}

	@Override
	public void sendAfterSaleMessage(ShouhouDetailContentBuyerModel shouhouDetailContentModel) {
		// Shares the after-sale card; the top card collapses only when the sent case's order key
		// id matches the case the screen was opened with.
		if (shouhouDetailContentModel == null) {
			return;
		}
		CustomMessage customMessage = new CustomMessage(shouhouDetailContentModel);
		presenter.sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				if (mShouhouDetailContentModel == null || mShouhouDetailContentModel.getOrderInfo().getKeyID() != shouhouDetailContentModel.getOrderInfo().getKeyID()) {
					return;
				}
				hideTopInfoView();
			}
		});
	}

	@Override
	public void sendConfirmAddressMessage(OrderListContentDataModel orderListContentDataModel) {
		// The extra true argument builds the confirm-address variant of the order card; success
		// collapses the top card under the same key id match as sendOrderMessage.
		if (orderListContentDataModel == null) {
			return;
		}
		CustomMessage customMessage = new CustomMessage(orderListContentDataModel, true);
		presenter.sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
			@Override
			public void onError(int i, String s) {
				Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
			}

			@Override
			public void onSuccess(TIMMessage timMessage) {
				if (mOrderListContentDataModel == null || mOrderListContentDataModel.getKeyID() != orderListContentDataModel.getKeyID()) {
					return;
				}
				hideTopInfoView();
			}
		});
	}

	@Override
	public void sendUserMessageMessage(String identify, String userName, String userImage, int userGender) {
		// Shares a user card built from the given id, name, image and gender, sent without a
		// result callback.
		CustomMessage customMessage = new CustomMessage(identify, userName, userImage, userGender);
		presenter.sendMessage(customMessage.getMessage());
	}

	@Override
	public void sendLikeMessage() {

	}

}
