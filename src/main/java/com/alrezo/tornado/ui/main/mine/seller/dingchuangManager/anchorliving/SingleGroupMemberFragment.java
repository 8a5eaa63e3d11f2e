/*
 * Dialog that shows one group member's avatar and nickname and offers actions on them: add as
 * friend, mute for 30 minutes or unmute, and remove from the group. The group id and member info
 * are passed to the constructor and kept only in fields. Friend requests go through
 * FriendshipManagerPresenter, whose view callback, built in onCreate, turns each result status
 * into a toast or follow-up dialog. Mute, unmute and removal call TIMGroupManager directly and
 * close the dialog on success. The profile shown is fetched asynchronously when the view is
 * created.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.anchorliving;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.utils.GlideCircleTransform;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendResult;
import com.tencent.TIMFriendStatus;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMGroupMemberResult;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.presenter.FriendshipManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.Collections;
import java.util.List;

@Deprecated
public class SingleGroupMemberFragment extends DialogFragment {
    private static final String TAG = "SingleGroupMemberFragment";

    @BindView(R.id.iview_avatar)
    ImageView iviewAvatar;
    @BindView(R.id.iview_close)
    ImageView iviewClose;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_add_friend)
    TextView txtAddFriend;
    @BindView(R.id.txt_mute)
    TextView txtMute;
    @BindView(R.id.txt_remove)
    TextView txtRemove;
    Unbinder unbinder;
    /**
     * Group id passed to the SDK group calls; null for a dialog made with the no-argument
     * constructor.
     */
    private String strChatRoomID;
    /**
     * Member taken at construction; its user id is the target of every action, and its silence
     * seconds pick mute or unmute.
     */
    private TIMGroupMemberInfo mTimGroupMemberInfo;

    /**
     * The mute button toggles on the silence value captured at construction: for example 1800
     * seconds left leads to unmuteGroupMembers and 0 leads to muteGroupMembers.
     */
    @OnClick({R.id.iview_close, R.id.txt_add_friend, R.id.txt_mute, R.id.txt_remove})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iview_close:
                dismiss();
                break;
            case R.id.txt_add_friend:
                addContact();
                break;
            case R.id.txt_mute:
                if (mTimGroupMemberInfo.getSilenceSeconds() > 0)
                    unMuteGroupMembers();
                else muteGroupMembers();
                break;
            case R.id.txt_remove:
                removeUserFromGroup();
                break;
        }
    }

    /**
     * Used when the system makes the dialog again; the SDK's member info cannot go into a Bundle,
     * so such a dialog has a null group id and member and closes in onCreateView.
     */
    public SingleGroupMemberFragment() {
    }

    /**
     * The values are held only in fields, not in the fragment arguments, so they are lost when the
     * dialog is recreated.
     */
    public SingleGroupMemberFragment(String strChatGroupsID, TIMGroupMemberInfo timGroupMemberInfo) {
        strChatRoomID = strChatGroupsID;
        mTimGroupMemberInfo = timGroupMemberInfo;
    }

    public static final String ADDCONTACT_SUCCESS = "ADDCONTACT_SUCCESS";
    public static final String MUTEGROUPMEMBERS_SUCCESS = "MUTEGROUPMEMBERS_SUCCESS";
    public static final String UNMUTEGROUPMEMBERS_SUCCESS = "UNMUTEGROUPMEMBERS_SUCCESS";
    public static final String REMOVEUSERFROMGROUP_SUCCESS = "REMOVEUSERFROMGROUP_SUCCESS";
    /**
     * Created in onCreate and detached in onDestroyView; addContact checks it for null.
     */
    private FriendshipManagerPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FriendshipManagerPresenter(new FriendshipManageView() {
            @Override
            public void onAddFriend(TIMFriendStatus status) {
                LLog.d(TAG, "onAddFriend " + status);
                switch (status) {
                    case TIM_ADD_FRIEND_STATUS_IN_OTHER_SIDE_BLACK_LIST:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_to_blacklist));
                        break;
                    // A pending request means it still waits on the other side; the dialog closes
                    // after the toast.
                    case TIM_ADD_FRIEND_STATUS_PENDING:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_succeed));
                        dismiss();
                        break;
                    // On direct success the add button is hidden and the dialog stays open.
                    case TIM_FRIEND_STATUS_SUCC:
                        txtAddFriend.setVisibility(View.GONE);
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_added));
                        break;
                    case TIM_ADD_FRIEND_STATUS_FRIEND_SIDE_FORBID_ADD:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_refuse_all));
                        break;
                    // When the member is on the user's own blacklist, a confirmation dialog is
                    // shown; confirming removes them from it and sends the request again, and that
                    // result comes back into this same method.
                    case TIM_ADD_FRIEND_STATUS_IN_SELF_BLACK_LIST:
                        new MaterialDialog.Builder(getActivity())
                                .content(getString(R.string.add_friend_del_black_list_no_tip))
                                .positiveText(getResources().getString(R.string.add_friend_del_black_and_add_friend))
                                .negativeText("取消").negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        FriendshipManagerPresenter.delBlackList(Collections.singletonList(mTimGroupMemberInfo.getUser()), new TIMValueCallBack<List<TIMFriendResult>>() {
                                            @Override
                                            public void onError(int i, String s) {
                                                ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_err));
                                            }

                                            @Override
                                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                                // Sends the same empty extra arguments as
                                                // addContact.
                                                presenter.addFriend(mTimGroupMemberInfo.getUser(), "", "", "");
                                                ToastUtil.showToast(getResources().getString(R.string.add_friend_del_black_succ));
                                            }
                                        });
                                    }
                                })
                                .show();
                        break;
                    default:
                        ToastUtil.showToast(getResources().getString(R.string.add_friend_error));
                }
            }

            @Override
            public void onDelFriend(TIMFriendStatus status) {

            }

            @Override
            public void onChangeGroup(TIMFriendStatus status, String groupName) {
                ToastUtil.showToast("修改分组成功");
            }

            @Override
            public void onError(int code, String errMsg) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Called before the dialog's content is set, which Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.singlegroupmemberfragment_dialog, container);
        unbinder = ButterKnife.bind(this, view);
        // A dialog rebuilt without member info closes at once, and the view is still returned so
        // the lifecycle completes.
        if (mTimGroupMemberInfo == null) {
            dismissAllowingStateLoss();
            return view;
        }
        if (mTimGroupMemberInfo.getSilenceSeconds() > 0)
            txtMute.setText("解除禁言");
        else txtMute.setText("禁言");
        // For an existing friend the add button is disabled and grayed, so addContact cannot be
        // reached.
        if (FriendshipInfo.getInstance().isFriend(mTimGroupMemberInfo.getUser())) {
            txtAddFriend.setText("已是好友");
            txtAddFriend.setEnabled(false);
            txtAddFriend.setTextColor(getResources().getColor(R.color.gray));
        } else
            txtAddFriend.setText("加好友");
        // Avatar and nickname fill in only when the server replies; an error or an empty list
        // leaves them blank.
        TIMFriendshipManager.getInstance().getUsersProfile(Collections.singletonList(mTimGroupMemberInfo.getUser()),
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
                        // The avatar is circle-cropped, and the user id stands in for an empty
                        // nickname; a throw from Glide or from views already unbound is caught and
                        // printed.
                        try {
                            Glide.with(getActivity()).load(timUserProfile.getFaceUrl())
                                    .apply(new RequestOptions().transform(new GlideCircleTransform()))
                                    .into(iviewAvatar);
                            txtNickname.setText(TextUtils.isEmpty(timUserProfile.getNickName()) ? mTimGroupMemberInfo.getUser() : timUserProfile.getNickName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the presenter created in onCreate; the view is then unbound, and its fields
        // become null.
        presenter.detachPresenter();
        unbinder.unbind();
    }

    private void unMuteGroupMembers() {
        // A silence of 0 seconds lifts the mute; the dialog closes only on success and stays open
        // with a toast on failure.
        TIMGroupManager.getInstance().modifyGroupMemberInfoSetSilence(strChatRoomID,
                mTimGroupMemberInfo.getUser(),
                0,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LLog.e(TAG, "modifyGroupMemberInfoSetSilence failed: " + code + " desc" + desc);
                        ToastUtil.showToast("解除禁言失败");
                    }

                    @Override
                    public void onSuccess() {
                        LLog.e(TAG, "modifyGroupMemberInfoSetSilence succ");
                        ToastUtil.showToast("解除禁言成功");
                        dismiss();
                    }
                });
    }

    private void muteGroupMembers() {
        TIMGroupManager.getInstance().modifyGroupMemberInfoSetSilence(strChatRoomID,
                mTimGroupMemberInfo.getUser(),
                30 * 60,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LLog.e(TAG, "modifyGroupMemberInfoSetSilence failed: " + code + " desc" + desc);
                        ToastUtil.showToast("禁言失败");
                    }

                    @Override
                    public void onSuccess() {
                        LLog.e(TAG, "modifyGroupMemberInfoSetSilence succ");
                        ToastUtil.showToast("禁言 30 分钟成功");
                        dismiss();
                    }
                });
    }

    // 将群成员踢出群组
    private void removeUserFromGroup() {
        // Removes just this one member; the per-member result list is not inspected, so any
        // onSuccess closes the dialog.
        TIMGroupManager.getInstance().deleteGroupMember(strChatRoomID,
                Collections.singletonList(mTimGroupMemberInfo.getUser()), new TIMValueCallBack<List<TIMGroupMemberResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        LLog.e(TAG, "deleteGroupMember failed: " + i + " desc" + s);
                        ToastUtil.showToast("踢人失败");
                    }

                    @Override
                    public void onSuccess(List<TIMGroupMemberResult> timGroupMemberResults) {
                        LLog.e(TAG, "deleteGroupMember succ");
                        ToastUtil.showToast("踢人成功");
                        dismiss();
                    }
                });
    }

    private void addContact() {
        // Skipped when the presenter is absent or the user id is empty; the outcome arrives later
        // through onAddFriend.
        if (presenter != null && !TextUtils.isEmpty(mTimGroupMemberInfo.getUser()))
            presenter.addFriend(mTimGroupMemberInfo.getUser(), "", "", "");
    }
}
