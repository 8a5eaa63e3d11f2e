/*
 * Shows one chat contact's profile: a presenter loads name, phone, avatar and gender, while two
 * worker threads ask the chat SDK's server whether the user is a contact and whether they are
 * blacklisted. Those threads touch the UI only by posting message codes to the Handler, which sets
 * the bottom button's label and the blacklist switch. Clearing the record and deleting the friend
 * share one confirmation dialog, and the isClear flag set before showing it decides what
 * deleteCollect does. The title-bar menu offers home and report, and report goes through login
 * first when the user is not logged in.
 */
package easeui.ui.chatUserInfo;

import easeui.EaseConstant;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.appcompat.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rename.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.contract.ChatUserDataView;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataModel;
import com.alrezo.tornado.presenter.AddSelfShopTaskPresenter;
import com.alrezo.tornado.presenter.ChatUserDataPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.uiv2.MainActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.popupwindow.ChoiceMenuPopup;

import easeui.ui.orderChat.OrderChatActivity;
import easeui.utils.ErrorCodeTip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 单个聊天用户信息页面
 */
public class SingleUerInfoActivity extends BaseActivity implements DeleteDialogFragment.DialogClickLisenter {
	private static final String TAG = SingleUerInfoActivity.class.getSimpleName();
	/**
	 * Request code for the login screen started from the report menu item; onActivityResult
	 * matches it to open the report page once login returns RESULT_OK.
	 */
	private static final int REQUEST_CODE_POP_MENU = 1024;
	/**
	 * Intent extra key under which intentThere stores the user id string and onCreate reads it
	 * back.
	 */
	public static String USERIDS_KEY = "USERIDS_KEY";

	@BindView(R.id.title_back)
	RelativeLayout titleBack;
	@BindView(R.id.title_center)
	TextView titleCenter;
	@BindView(R.id.img_title_right)
	ImageView imgTitleRight;
	@BindView(R.id.title_right)
	RelativeLayout titleRight;
	@BindView(R.id.rlayout_titlebar)
	LinearLayout rlayoutTitlebar;
	@BindView(R.id.txt_name)
	TextView txtName;
	@BindView(R.id.txt_phonenum)
	TextView txtPhonenum;
	@BindView(R.id.img_icon)
	ImageView imgIcon;
	@BindView(R.id.img_gender)
	ImageView imgGender;
	@BindView(R.id.rlayout_friendcontent)
	LinearLayout rlayoutFriendcontent;
	@BindView(R.id.txt_delete_friend)
	TextView txtDeleteFriend;
	@BindView(R.id.switch_join_blacklist)
	SwitchCompat switchJoinBlacklist;
	@BindView(R.id.txt_clear_chat_record)
	TextView txtClearChatRecord;
	@BindView(R.id.btn_sendmessage)
	Button btnSendmessage;

	/**
	 * Built again on every title-right tap; the item listener dismisses it for the home entry.
	 */
	private ChoiceMenuPopup popup;

	private ChatUserDataPresenter chatUserDataPresenter;
	/**
	 * Stays null until getUserDataSuccess runs; the friend branch of sendmessage and both report
	 * paths read from it, the first two using its first content entry.
	 */
	private ChatUserDataModel chatUserDataModel;

	/**
	 * Used as the SDK contact id everywhere, and parsed as an int for the report page, so it must
	 * be a decimal integer string there.
	 */
	private String userID;

	//默认不是好友
	private boolean isFriend = false;
	private DeleteDialogFragment deleteDialogFragment;
	//是否是清空聊天记录
	private boolean isClear;


	/**
	 * Codes the worker threads post to handle, so every view change happens on the main thread;
	 * 400 carries the SDK error code in arg1.
	 */
	private static final int refreshfriendview_tag = 100; //刷新view
	private static final int refreshunfriendview_tag = 200; //刷新view
	private static final int isblack_tag = 300; //在黑名单里
	private static final int isnotblack_tag = 301; //不在黑名单里
	private static final int error_tag = 400; //错误状态
	@SuppressLint("HandlerLeak")
	private Handler handle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case refreshfriendview_tag://是好友
					LLog.d("好友名单", "刷新view");
					// Besides relabelling the button, this is the only place the friend-only block
					// is made visible.
					rlayoutFriendcontent.setVisibility(View.VISIBLE);
					btnSendmessage.setVisibility(View.VISIBLE);
					btnSendmessage.setText("发信息");
					break;
				case refreshunfriendview_tag://不是好友
					// Only the button changes; the friend-only block keeps whatever visibility the
					// layout gives it.
					btnSendmessage.setVisibility(View.VISIBLE);
					btnSendmessage.setText("添加好友");
					break;
				case isblack_tag://在黑名单里
					// setChecked fires the listener set in initView, which has already run because
					// messages are handled after onCreate returns, so the matching SDK blacklist
					// call is made again with the state just read.
					switchJoinBlacklist.setChecked(true);
					break;
				case isnotblack_tag://不在黑名单里
					switchJoinBlacklist.setChecked(false);
					break;
				case error_tag://错误状态
					// ErrorCodeTip turns the numeric SDK error code from arg1 into the toast text.
					ToastUtil.showToast(ErrorCodeTip.ErrorInfo(msg.arg1));
					break;
			}
		}
	};

	/**
	 * initView adds home then report, so these become positions 0 and 1 in onItemClickListener.
	 */
	private List<ChoiceMenuBean> choiceMenuBean = new ArrayList<>();
	/**
	 * Replaced wholesale by the server list inside checkIsFriend's worker thread.
	 */
	private List<String> myFriendsIdList=new ArrayList<>();
	/**
	 * Not cancelable; shown just before getUserData and dismissed in both presenter callbacks.
	 */
	private MaterialDialog mProcessingDialog;

	/**
	 * 删除聊天记录
	 */
	@OnClick(R.id.txt_clear_chat_record)
	public void clearChatRecord() {
		// Read by deleteCollect when the shared dialog is confirmed, selecting the clear-record
		// branch.
		isClear = true;
		deleteDialogFragment = new DeleteDialogFragment("删除聊天记录");
		deleteDialogFragment.setDialogClickLisenter(this);
		deleteDialogFragment.show(getSupportFragmentManager(), "deleteDialogFragment");
	}

	/**
	 * 删除好友
	 */
	@OnClick(R.id.txt_delete_friend)
	public void deletefriend() {
		isClear = false;
		deleteDialogFragment = new DeleteDialogFragment("删除好友");
		deleteDialogFragment.setDialogClickLisenter(this);
		deleteDialogFragment.show(getSupportFragmentManager(), "deleteDialogFragment");
	}

	/**
	 * 删除
	 */
	@Override
	public void deleteCollect() {
		// Called back by the dialog on confirm; the last menu action tapped decides the branch
		// through isClear.
		if (isClear) {
			//清空聊天记录
			EMClient.getInstance().chatManager().deleteConversation(userID, true);
			ToastUtil.showToast("已删除");
		} else {
			try {
				//删除好友
				EMClient.getInstance().contactManager().deleteContact(userID);
				// Subscribers match on this exact event text to close the open chat with this
				// user.
				EventBus.getDefault().post(new FirstEvent("finishchatactivity2"));//关闭好友聊天窗口
				ToastUtil.showToast("已删除");
				// The page closes only when the deletion succeeded; on failure it stays open and
				// the error is shown through the handler.
				finish();
			} catch (HyphenateException e) {
				e.printStackTrace();
				LLog.d("HyphenateException", ErrorCodeTip.ErrorInfo(e.getErrorCode()));
				if (handle != null) {
					Message message = new Message();
					message.what = error_tag;
					message.arg1 = e.getErrorCode();
					handle.sendMessage(message);
				}
			}

		}
	}

	/**
	 * 发送信息按钮
	 */
	@OnClick(R.id.btn_sendmessage)
	public void sendmessage() {
		// isFriend is written by the checkIsFriend thread and stays false until that thread finds
		// a match.
		if (isFriend) {
			// Opens the chat with the name and image from the first content entry, so the profile
			// request must have succeeded first.
			OrderChatActivity.intentThere(SingleUerInfoActivity.this, 1, userID + "",
					chatUserDataModel.getContent().get(0).getUserName(), chatUserDataModel.getContent().get(0).getUserImage(), EaseConstant.CHAT_KIND_UNKNOW, false, null);
			finish();
		} else {
			try {
				EMClient.getInstance().contactManager().addContact(userID, "你好，很高兴认识你");
				//发送后台添加好友通知
				AddSelfShopTaskPresenter.getInstance().addSelfShopTask(userID, 10, "收到好友请求通知");
				ToastUtil.showToast("你的好友添加请求已发送，正在等待对方确认。");
				finish();
			} catch (HyphenateException e) {
				// On failure only the stack trace is printed; the page stays open and no message
				// is shown.
				e.printStackTrace();
			}
		}
	}

	@OnClick(R.id.title_back)
	public void back() {
		finish();
	}


	@OnClick(R.id.title_right)
	void titleRight() {
		popup = new ChoiceMenuPopup(this, onItemClickListener, choiceMenuBean);
		// Places the menu 120dp in from the right edge and 40dp plus the status bar height from
		// the top; e.g. with deviceWidth 1080 and density 3, x = 1080 - 360 = 720.
		popup.showAtLocation(titleRight, Gravity.NO_GRAVITY, deviceWidth - ScreenUtils.dip2px(MyApplication.applicationContext, 120),
				ScreenUtils.dip2px(MyApplication.applicationContext, 40) + ScreenUtils.getStatusBarHeight(MyApplication.applicationContext));
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
			// Positions follow the order initView added to choiceMenuBean.
			switch (position) {
				case 0://首页
					popup.dismiss();
					MainActivity.intentThere(SingleUerInfoActivity.this, 1);
					finish();
					break;
				case 1://举报
					if (LoginUtil.isLogin) {
						Intent intent = new Intent(SingleUerInfoActivity.this, ReportActivity.class);
						intent.putExtra("refTypeID", 12);
						// The report page receives type 12 and the numeric user id, plus the
						// loaded profile model.
						intent.putExtra("refKeyID", Integer.parseInt(userID));
						Bundle bundle = new Bundle();
						bundle.putSerializable("CHATUSERDATA_KEY", chatUserDataModel);
						intent.putExtras(bundle);
						startActivity(intent);
					} else { //进登录页面
						// The clicked position is passed to login, and the result comes back to
						// onActivityResult under REQUEST_CODE_POP_MENU.
						startActivityForResult(LoginActivity.newIntent(SingleUerInfoActivity.this, position), REQUEST_CODE_POP_MENU);
					}

					break;
			}
		}
	};

	/**
	 * Entry point: other screens pass the target user's id string, read back in onCreate.
	 */
	public static void intentThere(Context context, String userIDs) {
		Intent intent = new Intent(context, SingleUerInfoActivity.class);
		intent.putExtra(USERIDS_KEY, userIDs);
		context.startActivity(intent);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_uer_info);
		// Binding must come before anything that touches the annotated views, including initView.
		ButterKnife.bind(this);
		mProcessingDialog = new MaterialDialog.Builder(this).title(R.string.processing).content(R.string.please_wait).progressIndeterminateStyle(true).progress(true, 0).cancelable(false).build();
		// Read before the presenter call and both checks, all of which take this id.
		userID = getIntent().getStringExtra(USERIDS_KEY);
		chatUserDataPresenter = new ChatUserDataPresenter(new ChatUserDataView() {
			@Override
			public void getUserDataSuccess(ChatUserDataModel model) {
				//请求成功
				mProcessingDialog.dismiss();
				chatUserDataModel = model;
				Glide.with(SingleUerInfoActivity.this).load(chatUserDataModel.getContent().get(0).getUserImage())
						.apply(new RequestOptions().placeholder(R.drawable.user_logo_default)).into(imgIcon);
				txtName.setText(chatUserDataModel.getContent().get(0).getUserName());
				txtPhonenum.setText(chatUserDataModel.getContent().get(0).getUserPhone());
				// Gender 0 shows the boy icon and 1 the girl icon; any other value leaves the
				// image as the layout sets it.
				if (chatUserDataModel.getContent().get(0).getUserGender() == 0) {
					imgGender.setImageResource(R.drawable.boy);
				} else if (chatUserDataModel.getContent().get(0).getUserGender() == 1) {
					imgGender.setImageResource(R.drawable.girl);
				}
			}

			@Override
			public void getUserDataFail(String error) {
				LLog.d(TAG, error);
				mProcessingDialog.dismiss();
				ToastUtil.showToast(error);
			}
		});
		mProcessingDialog.show();
		chatUserDataPresenter.getUserData(userID);

		// Both checks run on their own threads at once, so the order of their handler messages is
		// not fixed.
		checkIsFriend(userID);
		checkIsBlackList(userID);
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the presenter and clears messages already queued; a thread still running can
		// post again afterwards.
		chatUserDataPresenter.detachPresenter();
		handle.removeCallbacksAndMessages(null);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling login gives another result code, so nothing opens and the page stays as it
		// was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_POP_MENU://登录后进入举报

					// Builds the same report intent as the logged-in branch of the menu listener.
					Intent intent = new Intent(this, ReportActivity.class);
					intent.putExtra("refTypeID", 12);
					intent.putExtra("refKeyID", Integer.parseInt(userID));
					Bundle bundle = new Bundle();
					bundle.putSerializable("CHATUSERDATA_KEY", chatUserDataModel);
					intent.putExtras(bundle);
					startActivity(intent);

					break;
			}
		}
	}

	private void initView() {
		titleCenter.setText("详细资料");
		choiceMenuBean.add(new ChoiceMenuBean("首页", R.drawable.menu_home_bg));
		choiceMenuBean.add(new ChoiceMenuBean("举报", R.drawable.menu_report_bg));


		//黑名单开关
		switchJoinBlacklist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					//加入黑名单
					try {
						EMClient.getInstance().contactManager().addUserToBlackList(userID, true);
					} catch (HyphenateException e) {
						e.printStackTrace();
						LLog.d("HyphenateException", ErrorCodeTip.ErrorInfo(e.getErrorCode()));
						if (handle != null) {
							// Reverting the switch fires this listener again, so
							// removeUserFromBlackList runs after a failed add.
							switchJoinBlacklist.setChecked(false);
							Message message = new Message();
							message.what = error_tag;
							message.arg1 = e.getErrorCode();
							handle.sendMessage(message);
						}
					}
				} else {
					//移出黑名单
					try {
						EMClient.getInstance().contactManager().removeUserFromBlackList(userID);
					} catch (HyphenateException e) {
						e.printStackTrace();
						LLog.d("HyphenateException", ErrorCodeTip.ErrorInfo(e.getErrorCode()));
						if (handle != null) {
							// Likewise, restoring the switch calls addUserToBlackList again after
							// a failed removal.
							switchJoinBlacklist.setChecked(true);
							Message message = new Message();
							message.what = error_tag;
							message.arg1 = e.getErrorCode();
							handle.sendMessage(message);
						}
					}
				}
			}
		});

	}


	/**
	 * 是否在黑名单列表里
	 */
	private void checkIsBlackList(final String userID) {
		// Blocking server calls, so they run on a new thread and report back only through handle.
		new Thread(new Runnable() {
			public void run() {
				try {
					List<String> blackIdList = EMClient.getInstance().contactManager().getBlackListFromServer();
					if ((blackIdList != null && blackIdList.size() > 0)) {
						LLog.d("好友名单", userID);
						boolean isBlack = false;
						// No break, so a user listed twice sends isblack_tag twice; the result is
						// the same checked switch.
						for (String strid : blackIdList) {
							if (strid.equals(userID)) {
								//在黑名单
								isBlack = true;
								if (handle != null) handle.sendEmptyMessage(isblack_tag);
								LLog.d("名单", "匹配");
							}
						}
						if (!isBlack) {
							//不在黑名单
							if (handle != null) handle.sendEmptyMessage(isnotblack_tag);
							LLog.d("名单", "不匹配");
						}
					} else {
						//不在黑名单
						if (handle != null) handle.sendEmptyMessage(isnotblack_tag);
					}
					// Fetches the blacklist from the server a second time only to log it.
					LLog.d("黑名单列表", "__" + EMClient.getInstance().contactManager().getBlackListFromServer());
				} catch (HyphenateException e) {
					e.printStackTrace();
					LLog.d("HyphenateException", ErrorCodeTip.ErrorInfo(e.getErrorCode()));
					if (handle != null) {
						Message message = new Message();
						message.what = error_tag;
						message.arg1 = e.getErrorCode();
						handle.sendMessage(message);
					}
				}
			}
		}).start();
	}

	/**
	 * 是否在好友名单列表里
	 */
	private void checkIsFriend(final String userIDs) {
		// Same pattern as the blacklist check, but it stops at the first match.
		new Thread(new Runnable() {
			public void run() {
				try {
					myFriendsIdList = EMClient.getInstance().contactManager().getAllContactsFromServer();
					LLog.d("好友名单", "myFriendsIdList:" + myFriendsIdList);
					if (myFriendsIdList != null && myFriendsIdList.size() > 0) {
						LLog.d("好友名单", userIDs);
						for (String strid : myFriendsIdList) {
							if (strid.equals(userIDs)) {
								// Set on this worker thread and read on the main thread by
								// sendmessage.
								isFriend = true;
								//是好友
								if (handle != null) handle.sendEmptyMessage(refreshfriendview_tag);
								LLog.d("好友名单", "匹配");
							}
							// Leaves the loop after the first match, so refreshfriendview_tag is
							// posted at most once.
							if (isFriend) break;
						}
						if (!isFriend) {
							//不是好友
							if (handle != null) handle.sendEmptyMessage(refreshunfriendview_tag);
							LLog.d("好友名单", "不匹配");
						}
					} else {
						//不是好友
						if (handle != null) handle.sendEmptyMessage(refreshunfriendview_tag);
					}
				} catch (HyphenateException e) {
					e.printStackTrace();
					LLog.d("HyphenateException", ErrorCodeTip.ErrorInfo(e.getErrorCode()));
					if (handle != null) {
						Message message = new Message();
						message.what = error_tag;
						message.arg1 = e.getErrorCode();
						handle.sendMessage(message);
					}
				}
			}
		}).start();
	}

}
