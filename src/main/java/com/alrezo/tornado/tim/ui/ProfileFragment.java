/*
 * Shows one chat contact's profile and lets the user act on it: edit the remark, move the contact
 * to another friend group, toggle blacklist membership, report the user, delete the friend or open
 * a chat. The contact id and an optional request message arrive as fragment arguments read in
 * onCreate. onCreateView binds the views and builds the two presenters, then onViewCreated fills
 * the screen from the cached FriendshipInfo profile. showProfile starts an asynchronous blacklist
 * lookup and then calls initClick, so the row and button handlers exist only when a cached profile
 * was found. Results come back through presenter or SDK callbacks that update views or close the
 * host activity through fragmentCallbacks.
 */
package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.GetUserInfoByTimUserPresenter;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMDelFriendType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.tencent.qcloud.ui.CircleImageView;
import com.tencent.qcloud.ui.LineControllerView;
import com.tencent.qcloud.ui.ListPickerDialog;

import java.util.Collections;
import java.util.List;

/**
 * Uses fragmentCallbacks from BaseFragmentWithCallback to finish the host activity after a delete,
 * a successful blacklist add, or opening a chat.
 */
public class ProfileFragment extends BaseFragmentWithCallback<FragmentCallbacks> {

    private static final String TAG = ProfileFragment.class.getSimpleName();

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARGS_ID = "args_id";
    private static final String ARGS_REQUEST_WORD = "args_request_word";
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.gender)
    ImageView mGender;
    @BindView(R.id.text_view_tag)
    TextView mTextViewTag;
    @BindView(R.id.text_view_tag_name)
    TextView mTextViewTagName;
    @BindView(R.id.text_view_tag_value)
    TextView mTextViewTagValue;
    @BindView(R.id.linear_layout_tag_and_name)
    LinearLayout mLinearLayoutTagAndName;
    @BindView(R.id.id)
    LineControllerView mId;
    @BindView(R.id.remark)
    LineControllerView mRemark;
    @BindView(R.id.blackList)
    LineControllerView mBlackList;
    @BindView(R.id.report)
    LineControllerView mReportView;
    @BindView(R.id.group)
    LineControllerView mGroup;
    @BindView(R.id.description)
    LineControllerView mDescription;
    @BindView(R.id.btnDel)
    Button mBtnDel;
    @BindView(R.id.btnChat)
    Button mBtnChat;
    private FriendshipManagerPresenter friendshipManagerPresenter;
    private GetUserInfoByTimUserPresenter mGetUserInfoByTimUserPresenter;
    private String identify;
    private String mRequestWord;
    private FriendProfile profile;
    /**
     * Request codes that onActivityResult matches; CHANGE_REMARK_CODE is the one passed to
     * EditActivity.navToEdit.
     */
    private final int CHANGE_CATEGORY_CODE = 0x400;
    private final int CHANGE_REMARK_CODE = 0x401;
    /**
     * Group name currently shown in mGroup. The picker compares it with the chosen group to skip
     * no-op moves, and it is sent as the source group. Null and the default-group label both stand
     * for the default group.
     */
    private String categoryStr;
    /**
     * 是否是第一次检测黑名单状态
     */
    private boolean mIsFirstCheckBlackListState;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which every
     * bound view field is null.
     */
    Unbinder unbinder;

    public ProfileFragment() {
    }

    /**
     * Stores both values in the argument bundle so they survive the fragment being recreated by
     * the system.
     */
    public static ProfileFragment newInstance(Context context, String identify, String requestWord) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_ID, identify);
        bundle.putString(ARGS_REQUEST_WORD, requestWord);
        ProfileFragment profileFragment = new ProfileFragment();
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, identify and mRequestWord both stay null.
        if (getArguments() != null) {
            identify = getArguments().getString(ARGS_ID);
            mRequestWord = getArguments().getString(ARGS_REQUEST_WORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Must run before anything touches a bound view field; until then those fields are null.
        unbinder = ButterKnife.bind(this, v);
        friendshipManagerPresenter = new FriendshipManagerPresenter(new FriendshipManageView() {
            @Override
            public void onAddFriend(TIMFriendStatus status) {
            }

            // A success toasts and closes the host activity, TIM_FRIEND_STATUS_UNKNOWN toasts a
            // failure, and any other status is ignored.
            @Override
            public void onDelFriend(TIMFriendStatus status) {
                switch (status) {
                    case TIM_FRIEND_STATUS_SUCC:
                        ToastUtil.showToast(getResources().getString(R.string.profile_del_succeed));
                        fragmentCallbacks.finishActivity();
                        break;
                    case TIM_FRIEND_STATUS_UNKNOWN:
                        ToastUtil.showToast(getResources().getString(R.string.profile_del_fail));
                        break;
                }
            }

            // A null group means the default group, so it is replaced by the default-group label
            // before it is shown or stored.
            @Override
            public void onChangeGroup(TIMFriendStatus status, String group) {
                if (group == null) {
                    group = getString(R.string.default_group_name);
                }
                switch (status) {
                    case TIM_FRIEND_STATUS_SUCC:
                        mGroup.setContent(categoryStr = group);
                        // Notifies FriendshipEvent observers so that other friend lists can reload
                        // their grouping.
                        FriendshipEvent.getInstance().OnFriendGroupChange();
                        break;
                    case TIM_FRIEND_STATUS_UNKNOWN:
                        ToastUtil.showToast(getString(R.string.change_group_error));
                        mGroup.setContent(categoryStr = group);
                        FriendshipEvent.getInstance().OnFriendGroupChange();
                        break;
                    // Any other status shows an error and displays the default-group label while
                    // leaving categoryStr unchanged.
                    default:
                        ToastUtil.showToast(getString(R.string.change_group_error));
                        mGroup.setContent(getString(R.string.default_group_name));
                        break;
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Drives the report flow. The report row asks for the server user behind identify, and on
        // success ReportActivity opens with that user's id and the whole UserBean under
        // "CHATUSERMODEL_KEY".
        mGetUserInfoByTimUserPresenter = new GetUserInfoByTimUserPresenter(this, new AbstractBaseView<UserBean>() {
            @Override
            public void onSuccess(UserBean model) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("refTypeID", 12);
                intent.putExtra("refKeyID", model.getContent().getUserID());
                Bundle bundle = new Bundle();
                bundle.putSerializable("CHATUSERMODEL_KEY", model);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onFailure(String message) {
                ToastUtil.showToast(message);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after onCreateView, because showProfile writes into the bound views.
        showProfile(identify);
    }

    /**
     * Reads the profile from the FriendshipInfo cache. If nothing is cached it returns at once,
     * leaving the layout's defaults and no click handlers.
     */
    public void showProfile(final String identify) {
        profile = FriendshipInfo.getInstance().getProfile(identify);
        if (profile == null) return;
        mName.setText(profile.getNickName());
        mId.setContent(profile.getIdentify());
        // Uses the avatar URL when it is non-empty; otherwise it falls back to the profile's
        // avatar resource.
        Glide.with(this).load(TextUtils.isEmpty(profile.getAvatarUrl()) ? profile.getAvatarRes() : profile.getAvatarUrl()).into(mAvatar);
        // Male and Female load their icon, and any other gender hides the icon.
        switch (profile.getGender()) {
            case Male:
                Glide.with(this).load(R.drawable.male).into(mGender);
                break;
            case Female:
                Glide.with(this).load(R.drawable.female).into(mGender);
                break;
            default:
                mGender.setVisibility(View.GONE);
                break;
        }

        // Role 1 shows a text tag and hides the remark, blacklist, group and description rows and
        // the delete button. Roles 2 and 4 show a tag with the shop name that opens shop details.
        // Role 3 shows only a text tag, and any other role shows no tag.
        if (profile.getProfile().getRole() == 1L) {
            mTextViewTag.setVisibility(View.VISIBLE);
            mTextViewTag.setText("官方");

            mRemark.setVisibility(View.GONE);
            mBlackList.setVisibility(View.GONE);
            mGroup.setVisibility(View.GONE);
            mDescription.setVisibility(View.GONE);
            mBtnDel.setVisibility(View.GONE);
        } else if (profile.getProfile().getRole() == 2L) {
            mLinearLayoutTagAndName.setVisibility(View.VISIBLE);
            mTextViewTagName.setText("商家");
            // Custom-info values are turned into text with new String, and a missing shop name
            // shows as empty text.
            mTextViewTagValue.setText(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null ? new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
            mLinearLayoutTagAndName.setOnClickListener(v -> {
                if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) return;
                // Does nothing without a merchant entry. Integer.parseInt throws
                // NumberFormatException if the stored value is not a decimal integer.
                ShopDetailsMergeActivity.intentThere(getContext(), Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
            });
        } else if (profile.getProfile().getRole() == 3L) {
            mTextViewTag.setVisibility(View.VISIBLE);
            mTextViewTag.setText("代理商");
        } else if (profile.getProfile().getRole() == 4L) {
            mLinearLayoutTagAndName.setVisibility(View.VISIBLE);
            mTextViewTagName.setText("代理商家");
            mTextViewTagValue.setText(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName") != null ? new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_ShopName")) : "");
            mLinearLayoutTagAndName.setOnClickListener(v -> {
                if (profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) return;
                ShopDetailsMergeActivity.intentThere(getContext(), Integer.parseInt(new String(profile.getProfile().getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
            });
        }

        mRemark.setContent(profile.getRemark());
        // Keeps categoryStr equal to the displayed group, so the picker can detect an unchanged
        // choice.
        mGroup.setContent(categoryStr = profile.getGroupName());
        // The request word may be null; the description click handler then shows nothing.
        mDescription.setContent(mRequestWord);

        //获取黑名单列表
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
                LLog.d(TAG, "getBlackList onError:" + desc);
            }

            @Override
            public void onSuccess(List<String> blackIdList) {
                // The lookup can finish after onDestroyView has cleared the bindings, and a null
                // mBlackList means the view is gone.
                if (mBlackList == null) return;
                // Scans for identify and stops at the first match; if there is no match the switch
                // keeps its default state.
                for (String id : blackIdList) {
                    if (id.equals(identify)) {
                        // The flag is raised before setSwitch(true) so that the check listener
                        // treats this programmatic change as a state load and shows no dialog.
                        mIsFirstCheckBlackListState = true;
                        mBlackList.setSwitch(true);
                        break;
                    }
                }
            }
        });
        initClick();

    }

    private void initClick() {
        mReportView.setOnClickListener(v -> {
            // Starts the lookup whose result the presenter built in onCreateView turns into the
            // report screen.
            mGetUserInfoByTimUserPresenter.getUserInfoByTimUser(identify);
        });
        mRemark.setOnClickListener(v -> {
            // EditActivity saves the new remark through the lambda, which calls setRemarkName for
            // this profile, and returns the text as "result" under CHANGE_REMARK_CODE.
            EditActivity.navToEdit(ProfileFragment.this, getString(R.string.profile_remark_edit), mRemark.getContent(), CHANGE_REMARK_CODE, (s, timValueCallBack) ->
                    FriendshipManagerPresenter.setRemarkName(profile.getIdentify(), s, timValueCallBack), 20);
        });
        //黑名单
        mBlackList.setCheckListener((buttonView, isChecked) -> {
            // This listener also fires when the callbacks below call setSwitch to roll back a
            // change, so a failed add can re-enter the opposite branch; a failed remove raises the
            // flag first.
            if (isChecked) {
                //由获取到的黑名单状态打开开关时，不弹出加入提示
                if (mIsFirstCheckBlackListState) {
                    // Consumes the flag once: a switch-on caused by the blacklist lookup, or by a
                    // rollback after a failed removal, skips the confirmation dialog.
                    mIsFirstCheckBlackListState = false;
                    return;
                }
                // The add happens only on the positive button; declining or cancelling the dialog
                // turns the switch back off.
                new MaterialDialog.Builder(getContext())
                        .content("加入黑名单，你将不再收到对方的消息。")
                        .positiveText("加入黑名单")
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onPositive((dialog, which) -> FriendshipManagerPresenter.addBlackList(Collections.singletonList(identify), new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.e(TAG, "add black list error " + desc);
                                // The SDK result can arrive after the view is destroyed, when
                                // touching the cleared bindings would throw.
                                if (getView() == null) return;
                                ToastUtil.showToast(ProfileFragment.this.getString(R.string.profile_black_failure) + ":" + desc);
                                mBlackList.setSwitch(false);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                if (getView() == null) return;
                                // Only the first result is read because exactly one id was sent;
                                // on success the profile screen closes.
                                if (timFriendResults.get(0).getStatus() == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC) {
                                    ToastUtil.showToast(ProfileFragment.this.getString(R.string.profile_black_succ));
                                    fragmentCallbacks.finishActivity();
                                }
                            }
                        }))
                        .onNegative((dialog, which) -> mBlackList.setSwitch(false))
                        .cancelListener(dialog -> mBlackList.setSwitch(false))
                        .show();
            } else {
                // Unchecking removes the contact from the blacklist straight away, with no
                // confirmation.
                FriendshipManagerPresenter.delBlackList(Collections.singletonList(identify), new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int code, String desc) {
                        if (getView() == null) return;
                        mIsFirstCheckBlackListState = true;
                        mBlackList.setSwitch(true);
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_err));
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        // Skips the UI update when the view has been destroyed in the meantime.
                        if (getView() == null) return;
                        mBlackList.setSwitch(false);
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_succ));
                    }
                });
            }
        });

        // Opens a list of the friend groups, with the first empty group name shown as the
        // default-group label.
        mGroup.setOnClickListener(v -> {
            String[] groupsArray = FriendshipInfo.getInstance().getGroupsArray();
            for (int i = 0; i < groupsArray.length; i++) {
                String groupName = groupsArray[i];
                if (groupName.equals("")) {
                    groupsArray[i] = getString(R.string.default_group_name);
                    break;
                }
            }
            new ListPickerDialog().show(groupsArray, getChildFragmentManager(), (dialog, which) -> {
                // Picking the group already shown sends no request.
                if (groupsArray[which].equals(categoryStr)) return;
                // categoryStr is updated when onChangeGroup reports the new group. A null group
                // name is sent as the default group.
                friendshipManagerPresenter.changeFriendGroup(identify,
                        categoryStr == null || categoryStr.equals(getString(R.string.default_group_name)) ? null : categoryStr,
                        groupsArray[which].equals(getString(R.string.default_group_name)) ? null : groupsArray[which]);
            });
        });
        // A non-empty request word opens a dialog showing it, and the positive button copies it to
        // the clipboard as plain text.
        mDescription.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mRequestWord)) return;
            new MaterialDialog.Builder(getContext())
                    .content(mRequestWord)
                    .positiveText("复制")
                    .negativeText("确定")
                    .onPositive((dialog, which) -> {
                        //get clipboard manager
                        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        //get clip data
                        ClipData clip = ClipData.newPlainText("njf im profile clipboard", mRequestWord);
                        // Without a clipboard service nothing is copied and no toast is shown.
                        if (clipboard != null) {
                            //set clip data
                            clipboard.setPrimaryClip(clip);
                            ToastUtil.showToast("复制成功");
                        }
                    })
                    .show();
        });
        // The dialog checkbox chooses the delete mode: checked gives TIM_FRIEND_DEL_BOTH, and
        // unchecked gives TIM_FRIEND_DEL_SINGLE.
        mBtnDel.setOnClickListener(v -> {
            new MaterialDialog.Builder(getContext())
                    .content("确认删除该好友吗？")
                    .positiveText("删除")
                    .negativeText("取消")
                    .checkBoxPrompt("同时将我移出对方好友列表", false, null)
                    .negativeColorRes(R.color.gray)
                    .onPositive((dialog, which) -> friendshipManagerPresenter.delFriend(identify, dialog.isPromptCheckBoxChecked() ? TIMDelFriendType.TIM_FRIEND_DEL_BOTH
                            : TIMDelFriendType.TIM_FRIEND_DEL_SINGLE, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            ToastUtil.showToast("删除失败:" + s);
                        }

                        @Override
                        public void onSuccess() {
                            ToastUtil.showToast("删除成功");
                            // A successful delete closes the host activity, so the profile of a
                            // deleted friend is never left on screen.
                            fragmentCallbacks.finishActivity();
                        }
                    }))
                    .show();

        });

        mBtnChat.setOnClickListener(v -> {
            // Opens a one-to-one conversation with this contact and closes the profile screen.
            ChatActivity.navToChat(getContext(), identify, TIMConversationType.C2C);
            fragmentCallbacks.finishActivity();
        });

    }

    /**
     * Only RESULT_OK results are handled. The category code reads the "category" extra into
     * categoryStr, and the remark code reads the "result" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CHANGE_CATEGORY_CODE) {
                mGroup.setContent(categoryStr = data.getStringExtra("category"));
            } else if (requestCode == CHANGE_REMARK_CODE) {
                mRemark.setContent(data.getStringExtra("result"));
            }
        }
    }

    /**
     * Detaches the presenter and then unbinds, so any later callback sees null views; the getView
     * and mBlackList checks above depend on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        friendshipManagerPresenter.detachPresenter();
        unbinder.unbind();
    }
}
