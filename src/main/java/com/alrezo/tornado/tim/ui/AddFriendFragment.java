/*
 * Shows a TIM user's profile by id and lets the current user send a friend request, edit the
 * remark and group, toggle the blacklist, delete the friend, open a chat or file a report.
 * onCreate reads the id from the arguments. onCreateView binds the views, builds two presenters
 * and starts two asynchronous TIM lookups: the profile lookup fills the avatar, name, gender, role
 * labels and add-friend tip, and the blacklist lookup sets the switch. Requests sent from the
 * handlers in initClick report back through the FriendshipManageView methods or through inline
 * callbacks. mIsFirstCheckBlackListState is shared by the blacklist lookup, the switch listener
 * and the unblock-failure path, so that setting the switch from code does not open the confirm
 * dialog.
 */
package com.alrezo.tornado.tim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.presenter.AddSelfShopTaskPresenter;
import com.alrezo.tornado.presenter.GetUserInfoByTimUserPresenter;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.commomview.ReportActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;
import com.tencent.qcloud.ui.CircleImageView;
import com.tencent.qcloud.ui.LineControllerView;
import com.tencent.qcloud.ui.ListPickerDialog;

import java.util.Collections;
import java.util.List;

/**
 * 添加好友窗口，用于新增好友申请
 */
public class AddFriendFragment extends BaseFragmentWithCallback<AddFriendFragment.Callbacks> {

    private static final String TAG = "AddFriendFragment";

    /**
     * Argument key under which newInstance stores the user id and onCreate reads it back.
     */
    private static final String ARGS_ID = "id";
    /**
     * Request code given to EditActivity for the remark editor; onActivityResult copies a result
     * back only when it matches.
     */
    private static final int ADD_REMARK_CODE = 0x400;

    /**
     * ButterKnife fills these view fields in onCreateView and releases them in onDestroyView, so
     * the asynchronous callbacks below check getView() before they touch any of them.
     */
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.gender)
    ImageView mGender;
    @BindView(R.id.id)
    LineControllerView mId;
    @BindView(R.id.remark)
    LineControllerView mRemark;
    @BindView(R.id.blackList)
    LineControllerView mBlackList;
    @BindView(R.id.group)
    LineControllerView mGroup;
    @BindView(R.id.description)
    LineControllerView mDescription;
    @BindView(R.id.report)
    LineControllerView mReportView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.text_view_tag)
    TextView mTextViewTag;
    @BindView(R.id.text_view_add_friend_tip)
    TextView mTextViewAddFriendTip;
    @BindView(R.id.btnAdd)
    Button mBtnAdd;
    @BindView(R.id.btnChat)
    Button mBtnChat;
    @BindView(R.id.btnDel)
    Button mBtnDel;
    @BindView(R.id.linear_layout_tag_and_name)
    LinearLayout mLinearLayoutTagAndName;
    @BindView(R.id.text_view_tag_name)
    TextView mTextViewTagName;
    @BindView(R.id.text_view_tag_value)
    TextView mTextViewTagValue;
    @BindView(R.id.linear_layout_delete_and_chat)
    LinearLayout mLinearLayoutDeleteAndChat;

    /**
     * Identifier of the shown user, read from the arguments in onCreate and passed to every lookup
     * and request made here; it stays null when no arguments were set.
     */
    private String id;
    /**
     * Filled only when the profile lookup succeeds and null until then, so the add-friend handler
     * checks it before it reads the role.
     */
    private TIMUserProfile mUserProfile;
    /**
     * Set to true just before the switch is turned on from code; the next checked event in the
     * blacklist listener clears it and returns without showing the confirm dialog.
     */
    private boolean mIsFirstCheckBlackListState;
    /**
     * Handle from ButterKnife.bind, released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Sends the add, delete and group-change requests; add and group-change results come back to
     * the anonymous FriendshipManageView built in onCreateView.
     */
    private FriendshipManagerPresenter presenter;
    /**
     * Fetches the app-side user for id when the report row is tapped, and opens the report screen
     * if that succeeds.
     */
    private GetUserInfoByTimUserPresenter mGetUserInfoByTimUserPresenter;

    /**
     * Puts the id into the arguments so that onCreate can read it again when the fragment is
     * re-created; the context parameter is not read.
     */
    public static AddFriendFragment newInstance(Context context, String id) {
        Bundle args = new Bundle();
        args.putString(ARGS_ID, id);
        AddFriendFragment fragment = new AddFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARGS_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_friend, container, false);
        // Views are bound first because the presenters and SDK callbacks set up below write to
        // them.
        unbinder = ButterKnife.bind(this, view);
        // onDelFriend and onError have empty bodies here; delete results come through the callback
        // passed to delFriend in initClick.
        presenter = new FriendshipManagerPresenter(new FriendshipManageView() {
            @Override
            public void onAddFriend(TIMFriendStatus status) {
                LLog.d(TAG, "onAddFriend " + status);

                // Maps each add-friend status to feedback: success swaps the add button for the
                // delete/chat row, pending closes the screen, the two refusal statuses only show a
                // toast, the self-blacklist case offers to unblock and retry, and any other status
                // shows a generic error.
                switch (status) {
                    case TIM_FRIEND_STATUS_SUCC:
                        mBtnAdd.setVisibility(View.GONE);
                        mLinearLayoutDeleteAndChat.setVisibility(View.VISIBLE);
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_added));
                        if (mUserProfile != null) {
                            // Roles 2 and 4, the same roles that get the 商家 and 代理商家 rows in the
                            // profile callback, also queue a task for the target id with the fixed
                            // value 10 and the notice text.
                            if (mUserProfile.getRole() == 2 || mUserProfile.getRole() == 4) {
                                AddSelfShopTaskPresenter.getInstance().addSelfShopTask(id, 10, "收到好友请求通知");
                            }
                        }
                        break;
                    // The request was sent but waits for the other side to confirm; the toast is
                    // shown and then the host activity is closed.
                    case TIM_ADD_FRIEND_STATUS_PENDING:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_succeed));
                        if (mUserProfile != null) {
                            if (mUserProfile.getRole() == 2 || mUserProfile.getRole() == 4) {
                                AddSelfShopTaskPresenter.getInstance().addSelfShopTask(id, 10, "收到好友请求通知");
                            }
                        }
                        fragmentCallbacks.finishActivity();
                        break;
                    case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_refuse_all));
                        break;
                    case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_to_blacklist));
                        break;
                    // The target is in the user's own blacklist; the positive action removes it,
                    // and on success sends the same add request again, built from the current
                    // remark, group and description rows.
                    case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:

                        new MaterialDialog.Builder(getContext())
                                .content(getString(R.string.add_friend_del_black_list_no_tip))
                                .positiveText(getResources().getString(R.string.add_friend_del_black_and_add_friend))
                                .negativeText("取消")
                                .negativeColorRes(R.color.gray)
                                .onPositive((dialog, which) -> FriendshipManagerPresenter.delBlackList(Collections.singletonList(id), new TIMValueCallBack<List<TIMFriendResult>>() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        // The SDK may answer after the view has been destroyed;
                                        // the bound fields can't be used then, so the callback
                                        // stops here.
                                        if (getView() == null) return;
                                        // Leaves the switch on, because the target is still
                                        // blocked.
                                        mBlackList.setSwitch(true);
                                        ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_err));
                                    }

                                    @Override
                                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                        if (getView() == null) return;
                                        mBlackList.setSwitch(false);
                                        // The default group's display name is sent as an empty
                                        // string, not as its label; any other picked group name is
                                        // sent as shown.
                                        presenter.addFriend(id, mRemark.getContent(),
                                                mGroup.getContent().equals(getString(R.string.default_group_name)) ? "" : mGroup.getContent(),
                                                mDescription.getContent());
                                        ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_succ));
                                    }
                                }))
                                .show();
                        break;
                    default:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_error));
                        break;
                }
            }

            @Override
            public void onChangeGroup(TIMFriendStatus status, String friendGroup) {
                // Shows the toast without reading status or friendGroup; the picker has already
                // updated mGroup when it sent the request.
                ToastUtil.showToast("修改分组成功");
            }

            @Override
            public void onDelFriend(TIMFriendStatus status) {
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        mGetUserInfoByTimUserPresenter = new GetUserInfoByTimUserPresenter(this, new AbstractBaseView<UserBean>() {
            @Override
            public void onSuccess(UserBean model) {
                // Builds the report request from the fetched user: the fixed refTypeID 12, that
                // user's id as refKeyID, and the whole UserBean as a Serializable under
                // CHATUSERMODEL_KEY.
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("refTypeID", 12);
                intent.putExtra("refKeyID", model.getContent().getUserID());

                Bundle bundle = new Bundle();
                bundle.putSerializable("CHATUSERMODEL_KEY", model);
                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
            }
        });


        //根据id获取用户资料
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(id), new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int i, String s) {
                // The view keeps its layout defaults and mUserProfile stays null.
                LLog.d(TAG, "getUsersProfile onError:" + s);
            }

            // One id was requested, so only the first entry is used; an empty list or a null first
            // entry leaves the view unchanged and mUserProfile null.
            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // Any exception while filling the views is printed, and the remaining steps of
                // this callback are skipped.
                try {
                    if (timUserProfiles.size() > 0 && timUserProfiles.get(0) != null) {
                        mUserProfile = timUserProfiles.get(0);

                        // Glide loads the face URL into the circular avatar and shows head_other
                        // while it loads.
                        Glide.with(getContext()).load(mUserProfile.getFaceUrl())
                                .apply(new RequestOptions().placeholder(R.drawable.head_other))
                                .into(mAvatar);

                        // Role 1 gets the 官方 tag and a read-only layout: the host is asked to
                        // change the title, the editing rows, the tip and the add and delete
                        // buttons are hidden, and only the row holding the chat button stays
                        // visible.
                        if (mUserProfile.getRole() == 1) {
                            mTextViewTag.setVisibility(View.VISIBLE);
                            mTextViewTag.setText("官方");

                            fragmentCallbacks.onSetTitle(getString(R.string.profile_detail));

                            mRemark.setVisibility(View.GONE);
                            mBlackList.setVisibility(View.GONE);
                            mGroup.setVisibility(View.GONE);
                            mDescription.setVisibility(View.GONE);
                            mTextViewAddFriendTip.setVisibility(View.GONE);
                            mBtnAdd.setVisibility(View.GONE);
                            mBtnDel.setVisibility(View.GONE);
                            mLinearLayoutDeleteAndChat.setVisibility(View.VISIBLE);
                        } else if (mUserProfile.getRole() == 2) {
                            // Roles 2 and 4 show a clickable label row whose value is the
                            // Tag_Profile_Custom_ShopName custom field, converted with new String,
                            // or an empty string when the field is absent.
                            mLinearLayoutTagAndName.setVisibility(View.VISIBLE);
                            mTextViewTagName.setText("商家");

                            String shopName = "";

                            mTextViewTagValue.setText(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null ?
                                    new java.lang.String(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : shopName);
                            mLinearLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping does nothing without a Tag_Profile_Custom_Merchant
                                    // field; otherwise that field is parsed as an int shop id, and
                                    // a non-numeric value makes Integer.parseInt throw
                                    // NumberFormatException.
                                    if (mUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
                                        return;
                                    }

                                    ShopDetailsMergeActivity.intentThere(getContext(), Integer.parseInt(new java.lang.String(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                }
                            });
                        } else if (mUserProfile.getRole() == 3) {
                            // Role 3 only gets the 代理商 tag; the buttons and editing rows keep
                            // their default visibility.
                            mTextViewTag.setVisibility(View.VISIBLE);
                            mTextViewTag.setText("代理商");
                        } else if (mUserProfile.getRole() == 4) {
                            // Same handling as role 2 with the label 代理商家, including the shop-name
                            // value and the merchant click.
                            mLinearLayoutTagAndName.setVisibility(View.VISIBLE);
                            mTextViewTagName.setText("代理商家");

                            String shopName = "";

                            mTextViewTagValue.setText(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName") != null ?
                                    new java.lang.String(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_ShopName")) : shopName);
                            mLinearLayoutTagAndName.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant") == null) {
                                        return;
                                    }

                                    ShopDetailsMergeActivity.intentThere(getContext(), Integer.parseInt(new java.lang.String(mUserProfile.getCustomInfo().get("Tag_Profile_Custom_Merchant"))));
                                }
                            });
                        }

                        //昵称
                        mName.setText(TextUtils.isEmpty(mUserProfile.getNickName()) ? id : mUserProfile.getNickName());
                        //性别
                        switch (mUserProfile.getGender()) {
                            // Male and Female load their icons; any other gender value hides the
                            // icon view.
                            case Male:
                                Glide.with(getContext()).load(R.drawable.male).into(mGender);
                                break;
                            case Female:
                                Glide.with(getContext()).load(R.drawable.female).into(mGender);
                                break;
                            default:
                                mGender.setVisibility(View.GONE);
                                break;
                        }
                        //加好友验证方式
                        switch (mUserProfile.getAllowType()) {
                            // Only these two allow types set the tip; for any other type the tip
                            // keeps the text from the layout.
                            case TIM_FRIEND_NEED_CONFIRM:
                                mTextViewAddFriendTip.setText(getResources().getString(R.string.add_friend_need_verification));
                                break;
                            case TIM_FRIEND_DENY_ANY:
                                mTextViewAddFriendTip.setText(getResources().getString(R.string.add_friend_refuse_all));
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Runs alongside the profile lookup, in no fixed order. It scans the full blacklist for
        // id, and on a match sets the flag before turning the switch on, so the listener treats
        // that change as the initial state.
        TIMFriendshipManager.getInstance().getBlackList(new TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
                LLog.d(TAG, "getBlackList onError:" + desc);
            }

            @Override
            public void onSuccess(List<String> identifierList) {
                try {
                    // Stops at the first matching entry; no match leaves the switch and the flag
                    // untouched.
                    for (String identify : identifierList)
                        if (identify.equals(id)) {
                            mIsFirstCheckBlackListState = true;
                            mBlackList.setSwitch(true);
                            break;
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handlers are wired right away, before either lookup returns, and the id row shows the
        // raw id without waiting for the profile.
        initClick();
        mId.setContent(id);
        return view;
    }

    /**
     * Wires every row and button; each handler reads id and the current row contents when it is
     * clicked, not when it is set up.
     */
    private void initClick() {
        mReportView.setOnClickListener(v -> {
            // Looks up the app-side user for id; the report screen opens only if that lookup
            // succeeds.
            mGetUserInfoByTimUserPresenter.getUserInfoByTimUser(id);
        });

        mRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the editor with the current remark under ADD_REMARK_CODE, with 20 passed
                // through as given. EditActivity receives onEdit, which saves through
                // setRemarkName, and the returned text reaches the row through onActivityResult.
                EditActivity.navToEdit(AddFriendFragment.this, getString(R.string.profile_remark_edit),
                        mRemark.getContent(), ADD_REMARK_CODE, new EditActivity.EditInterface() {
                            @Override
                            public void onEdit(String content, TIMCallBack callBack) {
                                FriendshipManagerPresenter.setRemarkName(id, content, callBack);
                            }
                        }, 20);
            }
        });
        mBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the remark, group and description rows as they currently stand; the result
                // arrives in onAddFriend above.
                presenter.addFriend(id, mRemark.getContent(),
                        mGroup.getContent().equals(getString(R.string.default_group_name)) ? "" : mGroup.getContent(),
                        mDescription.getContent());
            }
        });
        mGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first empty group name is replaced with the default group's display name so
                // the picker has a label to show; at most one entry is changed.
                String[] groups = FriendshipInfo.getInstance().getGroupsArray();
                for (int i = 0; i < groups.length; i++) {
                    if (groups[i].equals("")) {
                        groups[i] = getString(R.string.default_group_name);
                        break;
                    }
                }
                ListPickerDialog listPickerDialog = new ListPickerDialog();
                listPickerDialog.show(groups, getChildFragmentManager(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // For an existing friend the change is sent now; for anyone else
                                // only the row text changes, and it goes out later with the add
                                // request.
                                if (FriendshipInfo.getInstance().isFriend(id)) {
                                    String friendGroup = mGroup.getContent();
                                    // Compares the picked group with the group currently shown;
                                    // only a different pick is sent for an existing friend.
                                    if (groups[i].equals(friendGroup)) {
                                        // 该好友已经是要修改的分组的好友，不用再次请求修改分组
                                    } else {
                                        // Display names of the default group become null on both
                                        // sides; for example, moving from the default group to a
                                        // group named A sends from null to A.
                                        presenter.changeFriendGroup(id,
                                                getString(R.string.default_group_name).equals(friendGroup) ? null : friendGroup,
                                                !groups[i].equals(getString(R.string.default_group_name)) ? groups[i] : null);
                                        // The row shows the new group at once, without waiting for
                                        // onChangeGroup.
                                        mGroup.setContent(groups[i]);
                                    }
                                } else mGroup.setContent(groups[i]);
                            }
                        }
                );
            }
        });
        mBtnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion needs confirmation in a dialog; on success the buttons go back to the
                // add state and the host activity is closed.
                new MaterialDialog.Builder(getContext())
                        .content("确认删除该好友吗？")
                        .positiveText("删除")
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onPositive((dialog, which) ->
                                presenter.delFriend(id, new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        // Same detached-view guard as the other SDK callbacks.
                                        if (getView() == null) return;
                                        mBtnAdd.setVisibility(View.GONE);
                                        ToastUtil.showToast("删除失败:" + desc);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        if (getView() == null) return;
                                        mLinearLayoutDeleteAndChat.setVisibility(View.GONE);
                                        mBtnAdd.setVisibility(View.VISIBLE);
                                        ToastUtil.showToast("删除成功");
                                        fragmentCallbacks.finishActivity();
                                    }
                                })
                        )
                        .show();
            }
        });
        mBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a one-to-one chat with id, then closes this screen.
                ChatActivity.navToChat(getContext(), id, TIMConversationType.C2C);
                fragmentCallbacks.finishActivity();
            }
        });
        // Turning the switch on asks before adding id to the blacklist, and cancelling or
        // dismissing the dialog turns it back off; turning it off removes id right away, with no
        // dialog.
        mBlackList.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (mIsFirstCheckBlackListState) {
                        // 首次拿到资料查看黑名单状态若已经是黑名单状态则不提示
                        mIsFirstCheckBlackListState = false;
                        return;
                    }
                    //加入黑名单
                    new MaterialDialog.Builder(getContext())
                            .content("加入黑名单，对方将无法加你为好友。")
                            .positiveText("加入黑名单")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive((dialog, which) ->
                                    FriendshipManagerPresenter.addBlackList(Collections.singletonList(id), new TIMValueCallBack<List<TIMFriendResult>>() {
                                        @Override
                                        public void onError(int code, String desc) {
                                            // Logged before the view guard, so the error is
                                            // recorded even after the view is gone.
                                            Log.e(TAG, "add black list error " + desc);
                                            if (getView() == null) return;
                                            ToastUtil.showToast(getString(R.string.profile_black_failure) + ":" + desc);
                                            // Turns the switch back off, since the add to the
                                            // blacklist failed.
                                            mBlackList.setSwitch(false);
                                        }

                                        @Override
                                        public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                            if (getView() == null) return;
                                            // Only the first result is checked, matching the
                                            // single id that was sent; any other status gives no
                                            // toast and leaves the switch on.
                                            if (timFriendResults.get(0).getStatus() == TIMFriendStatus.TIM_FRIEND_STATUS_SUCC) {
                                                ToastUtil.showToast(getString(R.string.profile_black_succ));
                                            }
                                        }
                                    })
                            )
                            .onNegative((dialog, which) -> mBlackList.setSwitch(false))
                            .cancelListener(dialog -> mBlackList.setSwitch(false))
                            .show();
                } else {
                    //移出黑名单
                    FriendshipManagerPresenter.delBlackList(Collections.singletonList(id), new TIMValueCallBack<List<TIMFriendResult>>() {
                        @Override
                        public void onError(int code, String desc) {
                            if (getView() == null) return;
                            // Restoring the switch calls this listener with true; the flag makes it
                            // skip the add-to-blacklist dialog.
                            mIsFirstCheckBlackListState = true;
                            mBlackList.setSwitch(true);
                            ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_err));
                        }

                        @Override
                        public void onSuccess(List<TIMFriendResult> timFriendResults) {
                            // Same detached-view guard; on success the switch is set off again to
                            // match the removed state.
                            if (getView() == null) return;
                            mBlackList.setSwitch(false);
                            ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_succ));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with ADD_REMARK_CODE updates the row, which then shows the result extra
        // returned by the editor as the new remark.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADD_REMARK_CODE) {
                mRemark.setContent(data.getStringExtra("result"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before unbinding the views; SDK callbacks that arrive later check
        // getView() before touching the view fields.
        presenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Host callbacks: beyond those inherited from FragmentCallbacks, finishActivity being the one
     * used here, the host must change its title when a role-1 profile is shown.
     */
    public interface Callbacks extends FragmentCallbacks {
        void onSetTitle(String title);
    }
}
