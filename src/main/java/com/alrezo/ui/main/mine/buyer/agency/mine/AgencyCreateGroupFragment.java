/*
 * Shows one promotion-alliance group: its name, the first member as master, a five-column member
 * grid, a QR code for a share link and a join button. onCreateView picks one of three loads: look
 * up a group by UUID (the scan-to-join path), fetch the logged-in user's own group, or create a
 * new group. Each of these three success callbacks stores the result in mGroupUserInfoModel and
 * calls initView. initView asks for a QR source string, which is Base64-encoded into a share link
 * and drawn to a bitmap on an AsyncTask. The presenters are built in onCreate, but their callbacks
 * use views and mLoadingDialog set up in onCreateView; all are detached in onDestroyView, where
 * the QR task is also cancelled.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.alrezo.contract.AddGroupView;
import com.alrezo.contract.GenerateQRCodeView;
import com.alrezo.contract.GetGroupUserInfoListByGroupUUIDView;
import com.alrezo.contract.GetGroupUserInfoListView;
import com.alrezo.contract.ScanCodeAddGroupView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.GroupUserInfoModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.model.source.remoteSource.GetGroupUserInfoPresenter;
import com.alrezo.presenter.AddGroupPresenter;
import com.alrezo.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.presenter.GetGroupUserInfoListByGroupUUIDPresenter;
import com.alrezo.presenter.ScanCodeAddGroupPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.PlatformInstructionActivity;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.zxing.ScannerCodeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ScreenUtils;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;
import com.alrezo.view.RoundImageView;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 组建联盟fragment
 */
public class AgencyCreateGroupFragment extends BaseFragment {
    /**
     * Extra key read from a scanner result Intent in onActivityResult; its value is a group UUID
     * handed on to AgencyCreateGroupActivity.
     */
    public static final String STRING_JOIN_GROUP_UUID = "string_join_group_uuid";
    /**
     * Each factory sets only one of these two argument keys, so onCreate always leaves the other
     * field null.
     */
    private static final String ARGS_GROUP_UUID = "args_group_uuid";
    private static final String ARGS_MODEL = "args_model";
    /**
     * Only matched in onActivityResult; a result with any other request code is ignored.
     */
    private static final int REQUEST_CODE_SWEEP_CODE = 0x400;
    /**
     * The tag is added only by the ImmersionBar setup in onCreateView; onResume re-inits without
     * it.
     */
    private static final String IMMERSION_TAG_AGENCY_GROUP = "immersion_tag_agency_group";
    private static final String TAG = AgencyCreateGroupFragment.class.getSimpleName();
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.title_right0)
    TextView mTitleRight0;
    @BindView(R.id.llayout_right_txts)
    LinearLayout mLlayoutRightTxts;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.image_view_group_qr)
    ImageView mImageViewGroupQr;
    @BindView(R.id.text_view_sweep_code_tip)
    TextView mTextViewSweepCodeTip;
    @BindView(R.id.image_view_share_qr)
    ImageView mImageViewShareQr;
    @BindView(R.id.text_view_group_agreement)
    TextView mTextViewGroupAgreement;
    @BindView(R.id.image_view_master)
    RoundImageView mImageViewMaster;
    @BindView(R.id.text_view_master_name)
    TextView mTextViewMasterName;
    @BindView(R.id.image_view_title_back)
    ImageView mImageViewTitleBack;
    @BindView(R.id.view_blur_view_bg)
    View mViewBlurViewBg;
    @BindView(R.id.relative_layout_group_master)
    RelativeLayout mRelativeLayoutGroupMaster;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.relative_layout_title_info)
    RelativeLayout mRelativeLayoutTitleInfo;
    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.linear_layout_notice)
    LinearLayout mLinearLayoutNotice;
    @BindView(R.id.button_join_agency_group)
    Button mButtonJoinAgencyGroup;
    /**
     * Set only by the create-group factory. onCreateView reads its isHaveGroup flag whenever
     * mGroupUUID is empty.
     */
    private AgencyInfoModel mAgencyInfoModel;
    /**
     * Latest group returned by any presenter. initView reads the group UUID from this field rather
     * than from its parameter, so every callback assigns it before calling initView.
     */
    private GroupUserInfoModel mGroupUserInfoModel;
    private boolean mIsHaveGroup;
    private AgencyGroupUserListAdapter mAgencyGroupUserListAdapter;
    private ImmersionBar mImmersionBar;
    /**
     * When non-empty, selects the lookup-by-UUID load and is the group the join dialog joins.
     */
    private String mGroupUUID;
    /**
     * Kept so onDestroyView can cancel a QR render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    private GetGroupUserInfoPresenter mGetGroupUserInfoPresenter;
    private AddGroupPresenter mAddGroupPresenter;
    private ScanCodeAddGroupPresenter mScanCodeAddGroupPresenter;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private GetGroupUserInfoListByGroupUUIDPresenter mGetGroupUserInfoListByGroupUUIDPresenter;
    private MyLoadingDialog mLoadingDialog;
    Unbinder unbinder;
    /**
     * Mirrors the join dialog's checkbox. It is reset to false each time the dialog opens, so a
     * tick from an earlier dialog does not carry over.
     */
    private boolean mIsCheckedReadRule;

    //创建群
    public static AgencyCreateGroupFragment newInstance(@NonNull AgencyInfoModel agencyInfoModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, agencyInfoModel);
        AgencyCreateGroupFragment fragment = new AgencyCreateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //加入群 用于扫码加入群
    public static AgencyCreateGroupFragment newInstance(String groupUUID) {
        Bundle args = new Bundle();
        args.putString(ARGS_GROUP_UUID, groupUUID);
        AgencyCreateGroupFragment fragment = new AgencyCreateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);
            mGroupUUID = getArguments().getString(ARGS_GROUP_UUID);
        }
        // Loads the logged-in user's own group. On success it looks for the user's ID in the
        // member list; if found, the join button is hidden. The scan button is hidden only when
        // the group has more than one member: a group of just the master (size 1) keeps it, while
        // a group of size 3 hides it.
        mGetGroupUserInfoPresenter = new GetGroupUserInfoPresenter(new GetGroupUserInfoListView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                mLoadingDialog.closeDialog();
                mGroupUserInfoModel = model;
                initView(model);
                boolean isInGroup = false;
                for (GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean agencyGroupUserInfoListBean : model.getContent().getAgencyGroupUserInfoList()) {
                    // The ID of the logged-in user comes from the static user bean held by
                    // LauncherActivity.
                    if (agencyGroupUserInfoListBean.getUserID() == LauncherActivity.userBean.content.userID) {
                        isInGroup = true;
                        if (model.getContent().getAgencyGroupUserInfoList().size() > 1) {
                            mTitleRight.setVisibility(View.GONE);
                        }
                        break;
                    }
                }
                if (isInGroup) {
                    mButtonJoinAgencyGroup.setVisibility(View.GONE);
                } else {
                    mButtonJoinAgencyGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                // An error whose text contains this access-denied marker also opens the login
                // screen, on top of the toast.
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
            }
        });


        // Creates a group for the current user. The creator is a member, so the join button is
        // hidden and the scan button is shown so others can be recruited.
        mAddGroupPresenter = new AddGroupPresenter(new AddGroupView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                mLoadingDialog.closeDialog();
                mGroupUserInfoModel = model;
                initView(model);
                mButtonJoinAgencyGroup.setVisibility(View.GONE);
                mTitleRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
            }
        });

        // Joins the group named by mGroupUUID. On success it does not render the returned model;
        // it refetches the user's group, and the onSuccess of that fetch closes the loading dialog
        // the join button opened and redraws the page.
        mScanCodeAddGroupPresenter = new ScanCodeAddGroupPresenter(new ScanCodeAddGroupView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                ToastUtil.showToast("成功加入" + model.getContent().getGroupName());
                mGroupUserInfoModel = model;
                mIsHaveGroup = true;
                mGetGroupUserInfoPresenter.getGroupUserInfoList();
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), false));
                }
            }
        });

        // The server returns a content string, which is Base64-encoded and appended as the s query
        // parameter of the share URL; the QR code is drawn from that URL. On failure only a toast
        // appears, and the QR view stays empty.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                String encodeData = Base64Util.encodeData(model.getContent());
                createChineseQRCode("https://share.example/app/t.html?s=" + encodeData);
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });

        // Loads a group by UUID for the scan-to-join path. Unlike the own-group callback, it hides
        // the scan button whenever the user is a member, whatever the group size, and a failure
        // does not redirect to login.
        mGetGroupUserInfoListByGroupUUIDPresenter = new GetGroupUserInfoListByGroupUUIDPresenter(new GetGroupUserInfoListByGroupUUIDView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                mLoadingDialog.closeDialog();
                mGroupUserInfoModel = model;
                initView(model);
                boolean isInGroup = false;
                for (GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean agencyGroupUserInfoListBean : model.getContent().getAgencyGroupUserInfoList()) {
                    if (agencyGroupUserInfoListBean.getUserID() == LauncherActivity.userBean.content.userID) {
                        isInGroup = true;
                        mTitleRight.setVisibility(View.GONE);
                        break;
                    }
                }
                if (isInGroup) {
                    mButtonJoinAgencyGroup.setVisibility(View.GONE);
                } else {
                    mButtonJoinAgencyGroup.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, error);
                ToastUtil.showToastError(error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come first, because every step below reads a bound view; the Unbinder is
        // released in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_agency_create_group, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The blur background and the blur view both grow by the status-bar height so they reach
        // under the status bar. For example, 200 px plus a 72 px status bar gives 272 px.
        ViewGroup.LayoutParams layoutParams = mViewBlurViewBg.getLayoutParams();
        layoutParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = mBlurView.getLayoutParams();
        layoutParams1.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(layoutParams1);

        // titleBarMarginTop pushes the title bar down below the status bar that the views above
        // now cover.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .addTag(IMMERSION_TAG_AGENCY_GROUP)
                .init();
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same back resource.
        Drawable drawable = getResources().getDrawable(R.drawable.back).mutate();
        Drawable tintDrawable = DrawableCompat.wrap(drawable);
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
        DrawableCompat.setTintList(tintDrawable, colorStateList);
        mImageViewTitleBack.setImageDrawable(tintDrawable);
        // Created before any load starts below, because each presenter callback closes this
        // dialog.
        mLoadingDialog = new MyLoadingDialog(getContext());

        // Makes the QR view a square of half the screen width; on a 1080 px wide screen it is 540
        // by 540, and the 150 px bitmap is scaled to fit.
        ViewGroup.LayoutParams layoutParams2 = mImageViewGroupQr.getLayoutParams();
        int[] screenSize = ScreenUtils.getScreenSize(getContext(), false);
        layoutParams2.width = screenSize[0] / 2;
        layoutParams2.height = screenSize[0] / 2;
        mImageViewGroupQr.setLayoutParams(layoutParams2);
        String string = "扫码组建推广联盟，展示二维码一方将成为联盟管理员。联盟管理员将享有管理群成员的权利，包括但不限于统一管理所有成员在推广联盟的账户金额。详细规则请阅读《组建推广联盟规则》。";
        SpannableString spannableString = new SpannableString(string);
        // The span runs from the opening 《 through the closing 》; the +1 is needed because the end
        // index is exclusive. Tapping it opens the rules page.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PlatformInstructionActivity.intentThere(getContext(), "64", "组建推广联盟规则");
            }
        }, string.indexOf("《"), string.indexOf("》") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan gets no taps. The highlight colour is what
        // shows while the link is pressed.
        mTextViewGroupAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewGroupAgreement.setHighlightColor(getResources().getColor(R.color.share_color));
        mTextViewGroupAgreement.setText(spannableString);

        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTitleRight.setText("扫一扫");
        // Opens the scanner and finishes this activity, so the scan result is not delivered back
        // to this fragment.
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ScannerCodeActivity.newIntent(getContext(), 9));
                getActivity().finish();
            }
        });
        // A UUID takes precedence, then an existing-group flag of 1 leads to a fetch, and any
        // other value creates a group. Only the first two show the loading dialog.
        if (!TextUtils.isEmpty(mGroupUUID)) {
            mLoadingDialog.showDialog();
            mGetGroupUserInfoListByGroupUUIDPresenter.getGroupUserInfoListByGroupUUID(mGroupUUID);
        } else if (mAgencyInfoModel.getContent().getIsHaveGroup() == 1) {
            mLoadingDialog.showDialog();
            mGetGroupUserInfoPresenter.getGroupUserInfoList();
        } else {
            mAddGroupPresenter.addGroup();
        }
        // With autoDismiss and cancelable both false, only an explicit dismiss closes the dialog.
        // The neutral button can therefore open the rules page and leave the dialog in place so
        // the box can still be ticked.
        mButtonJoinAgencyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsCheckedReadRule = false;
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(false)
                        .cancelable(false)
                        .positiveText("加入")
                        .negativeText("取消")
                        .neutralText("阅读《组建推广联盟规则》")
                        .content("扫码组建推广联盟，展示二维码一方将成为联盟管理员。联盟管理员将享有管理群成员的权利，包括但不限于统一管理所有成员在推广联盟的账户金额。详细规则请阅读《组建推广联盟规则》。")
                        .checkBoxPrompt("我已阅读《组建推广联盟规则》", false, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                mIsCheckedReadRule = isChecked;
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // If the box is unticked, the dialog stays open and a toast asks
                                // the user to read the rules first.
                                if (mIsCheckedReadRule) {
                                    dialog.dismiss();
                                    // Joining needs a group UUID; on the create and fetch paths
                                    // there is none, so only a failure toast appears.
                                    if (!TextUtils.isEmpty(mGroupUUID)) {
                                        mLoadingDialog.showDialog();
                                        mScanCodeAddGroupPresenter.scanCodeAddGroup(mGroupUUID);
                                    } else {
                                        ToastUtil.showToast("获取群信息失败");
                                    }
                                } else {
                                    ToastUtil.showToast("请先阅读《组建推广联盟规则》");
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                PlatformInstructionActivity.intentThere(getContext(), "64", "组建推广联盟规则");
                            }
                        })
                        .show();
            }
        });
        return view;
    }

    /**
     * Runs on every load success and rebuilds the title, QR request, master header and member
     * grid. It treats entry 0 of the member list as the master, so it requires at least one
     * member.
     */
    private void initView(GroupUserInfoModel model) {
        mTitleCenter.setText(model.getContent().getGroupName());
        ShareModel shareModel = new ShareModel(9, true);
        shareModel.setAgencyGroupUUID(mGroupUserInfoModel.getContent().getGroupUUID());
        // The ShareModel string is sent to the QR source presenter; the drawing happens in that
        // presenter's callback.
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        Glide.with(getContext()).load(model.getContent().getAgencyGroupUserInfoList().get(0).getUserImg()).into(mImageViewMaster);
        mTextViewMasterName.setText(model.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName());
        mTextViewSweepCodeTip.setText("扫一扫或分享此二维码，加入" + model.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName() + "的推广联盟");
        // A new layout manager and adapter are made on each call, so a reload replaces the grid
        // instead of appending to it.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, LinearLayoutManager.VERTICAL, false));
        mAgencyGroupUserListAdapter = new AgencyGroupUserListAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyGroupUserListAdapter);
        // The list is handed to the adapter only when it is non-null and non-empty.
        if (model.getContent().getAgencyGroupUserInfoList() != null && model.getContent().getAgencyGroupUserInfoList().size() != 0) {
            mAgencyGroupUserListAdapter.setList(model.getContent().getAgencyGroupUserInfoList());
        }
        // Opens the share dialog with the current group through the child fragment manager.
        // commitAllowingStateLoss lets the transaction commit even after the state has been saved.
        mImageViewShareQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareAgencyGroupDialogFragment shareAgencyGroupDialogFragment = ShareAgencyGroupDialogFragment.newInstance(mGroupUserInfoModel);
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.add(shareAgencyGroupDialogFragment, "ShareAgencyGroupDialogFragment");
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    /**
     * The anonymous task holds a reference to the fragment, which is why the lint warning is
     * suppressed; onDestroyView cancels the task.
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(String str) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                // Draws a 150 by 150 px code with no centre logo, off the main thread.
                return CodeUtils.createImage(str, 150, 150, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // ButterKnife's unbind sets the bound fields to null, so a bitmap that arrives
                // after the view is destroyed is dropped here.
                if (bitmap != null && mImageViewGroupQr != null) {
                    mImageViewGroupQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }

    /**
     * Nothing is loaded lazily; all loading starts in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the status-bar setup on every resume, so it holds after another screen has
        // changed it; this call adds no tag.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled, and data is assumed non-null in that case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SWEEP_CODE:
                    String stringExtra = data.getStringExtra(STRING_JOIN_GROUP_UUID);
                    if (!TextUtils.isEmpty(stringExtra)) {
                        // A valid UUID opens a fresh activity for that group and finishes this
                        // one; an empty UUID only shows a toast.
                        startActivity(AgencyCreateGroupActivity.newIntent(getContext(), stringExtra));
                        getActivity().finish();
                    } else {
                        ToastUtil.showToast("获取二维码信息有误");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching stops later presenter callbacks, which touch views that become null once
        // unbind runs below.
        mGetGroupUserInfoPresenter.detachPresenter();
        mAddGroupPresenter.detachPresenter();
        mScanCodeAddGroupPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mGetGroupUserInfoListByGroupUUIDPresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        // Unbinding comes last, after the QR task is cancelled.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the status-bar setup that onCreateView and onResume applied through ImmersionBar.
        mImmersionBar.reset().destroy();
    }
}
