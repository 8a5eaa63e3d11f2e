/*
 * Shows an agency's promotion group: its name, the first member as group master, a five-column
 * member grid and a QR code for sharing. The group is loaded by one of three presenter paths: a
 * group UUID from the arguments, the user's own existing group, or creating a new group. Each
 * success callback stores the returned model in mGroupUserInfoModel and then calls initView, which
 * asks the QR presenter for share content. That content is turned into a URL and rendered to a
 * bitmap off the main thread. A join button, shown only when the current user is not a member,
 * opens an agreement dialog before joining by UUID.
 */
package com.alrezo.tornado.ui.main.mine.buyer.agency.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsScan;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AddGroupView;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetGroupUserInfoListByGroupUUIDView;
import com.alrezo.tornado.contract.GetGroupUserInfoListView;
import com.alrezo.tornado.contract.ScanCodeAddGroupView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.AgencyInfoModel;
import com.alrezo.tornado.model.bean.GroupUserInfoModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.source.remoteSource.GetGroupUserInfoPresenter;
import com.alrezo.tornado.presenter.AddGroupPresenter;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetGroupUserInfoListByGroupUUIDPresenter;
import com.alrezo.tornado.presenter.ScanCodeAddGroupPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.web.WebViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AgencyCreateGroupFragment extends BaseFragment {

    /**
     * Argument key for the AgencyInfoModel passed by the first factory; absent when the fragment
     * is built from a group UUID.
     */
    private static final String ARGS_MODEL = "args_model";
    /**
     * Extra key that the scanner result Intent must carry the scanned group UUID under; read in
     * onActivityResult.
     */
    public static final String STRING_JOIN_GROUP_UUID = "string_join_group_uuid";
    /**
     * Argument key for a group UUID; when present it takes priority over the agency model in
     * onCreateView.
     */
    private static final String ARGS_GROUP_UUID = "args_group_uuid";
    /**
     * Request code 1024 matched in onActivityResult for scanner results.
     */
    private static final int REQUEST_CODE_SWEEP_CODE = 0x0400;
    private AgencyInfoModel mAgencyInfoModel;
    private GetGroupUserInfoPresenter mGetGroupUserInfoPresenter;
    private AddGroupPresenter mAddGroupPresenter;
    private AgencyGroupUserListAdapter mAgencyGroupUserListAdapter;
    private MyLoadingDialog mLoadingDialog;
    /**
     * Latest group model from any presenter; initView reads the group UUID from here, and the
     * share dialog is built from it.
     */
    private GroupUserInfoModel mGroupUserInfoModel;
    private ScanCodeAddGroupPresenter mScanCodeAddGroupPresenter;
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    /**
     * Held so onDestroyView can cancel the QR bitmap task when the view goes away.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;
    private ImmersionBar mImmersionBar;
    private static final String TAG = AgencyCreateGroupFragment.class.getSimpleName();
    private static final String IMMERSION_TAG_AGENCY_GROUP = "immersion_tag_agency_group";
    private boolean mIsHaveGroup;
    private GetGroupUserInfoListByGroupUUIDPresenter mGetGroupUserInfoListByGroupUUIDPresenter;
    /**
     * Set only by the UUID factory; non-empty means this screen shows someone else's group that
     * the user may join.
     */
    private String mGroupUUID;

    View mViewBlurViewBg;
    RealtimeBlurView mBlurView;
    ImageView mImageViewTitleBack;
    RelativeLayout mTitleBack;
    TextView mTitleCenter;
    TextView mTitleRight0;
    TextView mTitleRight;
    LinearLayout mLlayoutRightTxts;
    RelativeLayout mRelativeLayoutTitleBar;
    RoundImageView mImageViewMaster;
    TextView mTextViewMasterName;
    ImageView mImageViewShareQr;
    RelativeLayout mRelativeLayoutGroupMaster;
    ImageView mImageViewGroupQr;
    TextView mTextViewSweepCodeTip;
    RelativeLayout mRelativeLayoutTitleInfo;
    CardView mCardView;
    Button mButtonJoinAgencyGroup;

    TextView mTextViewGroupAgreement;
    LinearLayout mLinearLayoutNotice;
    SwipeRecyclerView mRecyclerView;


    /**
     * Builds the fragment for the user's own agency; onCreateView then loads or creates the group
     * depending on the model's have-group flag.
     */
    public static AgencyCreateGroupFragment newInstance(AgencyInfoModel agencyInfoModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, agencyInfoModel);
        AgencyCreateGroupFragment fragment = new AgencyCreateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the fragment for a specific group, such as one opened from a scanned code; the agency
     * model stays null on this path.
     */
    public static AgencyCreateGroupFragment newInstance(String groupUUID) {
        Bundle args = new Bundle();
        args.putString(ARGS_GROUP_UUID, groupUUID);
        AgencyCreateGroupFragment fragment = new AgencyCreateGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reads the arguments and creates all presenters with their callbacks; the callbacks touch
     * views and the loading dialog, which exist only after onCreateView, so requests are started
     * there, not here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);
            mGroupUUID = getArguments().getString(ARGS_GROUP_UUID);
        }
        // Loads the current user's own group; also reused after a scan-join succeeds to refresh
        // the screen.
        mGetGroupUserInfoPresenter = new GetGroupUserInfoPresenter(new GetGroupUserInfoListView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                mLoadingDialog.closeDialog();
                mGroupUserInfoModel = model;

                initView(model);

                // Looks for the current user in the member list: if found, the join button is
                // hidden, and the scan action is hidden only when there is more than one member,
                // so a sole member can still scan; the return skips the final line that shows the
                // join button to non-members.
                for (GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean infoListBean : model.getContent().getAgencyGroupUserInfoList()) {
                    if (infoListBean.getUserID() == FengViewModel.getUserBean().getUserID()) {
                        if (model.getContent().getAgencyGroupUserInfoList().size() > 1) {
                            mTitleRight.setVisibility(View.GONE);
                        }
                        mButtonJoinAgencyGroup.setVisibility(View.GONE);
                        return;
                    }
                }
                mButtonJoinAgencyGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                // A failure text containing the no-access phrase sends the user to the login
                // screen after the error toast.
                if (message.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
            }
        });
        // Creates a new group for the user; on success the user is its member, so joining is
        // hidden and scanning is offered.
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
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                if (message.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
            }
        });
        // Joins a group by UUID; success shows a toast naming the group and then refetches the
        // user's group, whose success callback closes the loading dialog opened before the join.
        mScanCodeAddGroupPresenter = new ScanCodeAddGroupPresenter(new ScanCodeAddGroupView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                ToastUtil.showToast("成功加入" + model.getContent().getGroupName());
                mGroupUserInfoModel = model;
                mIsHaveGroup = true;
                mGetGroupUserInfoPresenter.getGroupUserInfoList();
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
                if (message.contains("无权访问")) {
                    startActivity(LoginV2Activity.newIntent(requireContext(), false));
                }
            }
        });

        // Receives share content for the group, Base64-encodes it into the s query parameter of
        // the share URL, and renders that URL as the on-screen QR code.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                String encodeData = Base64Util.encodeData(model.getContent());
                String url = "https://app.example/app/t.html?s=" + encodeData;
                createChineseQRCode(url);
            }

            @Override
            public void onFailure(String message) {
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });


        // Loads a group by UUID; unlike the own-group loader, a member always has both the scan
        // action and the join button hidden.
        mGetGroupUserInfoListByGroupUUIDPresenter = new GetGroupUserInfoListByGroupUUIDPresenter(new GetGroupUserInfoListByGroupUUIDView() {
            @Override
            public void onSuccess(GroupUserInfoModel model) {
                mLoadingDialog.closeDialog();
                mGroupUserInfoModel = model;

                initView(model);

                for (GroupUserInfoModel.ContentBean.AgencyGroupUserInfoListBean infoListBean : model.getContent().getAgencyGroupUserInfoList()) {
                    if (infoListBean.getUserID() == FengViewModel.getUserBean().getUserID()) {
                        mTitleRight.setVisibility(View.GONE);
                        mButtonJoinAgencyGroup.setVisibility(View.GONE);
                        return;
                    }
                }

                mButtonJoinAgencyGroup.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });


    }

    /**
     * Inflates and wires the screen, then starts exactly one of the three group requests.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agency_create_group, container, false);
        initViews(view);

        // Both blur layers grow by the status bar height so the blurred header also fills the area
        // under the transparent status bar.
        ViewGroup.LayoutParams params = mViewBlurViewBg.getLayoutParams();
        params.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(params);

        ViewGroup.LayoutParams paramsBlur = mBlurView.getLayoutParams();
        paramsBlur.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(paramsBlur);

        // Pushes the title bar below the status bar and uses dark status icons; the tag lets this
        // bar setup be looked up again by that name.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .addTag(IMMERSION_TAG_AGENCY_GROUP)
                .init();


        // mutate gives this view its own drawable state, so tinting the back arrow with the theme
        // colour does not change the shared drawable elsewhere.
        Drawable wrapDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.back).mutate());
        DrawableCompat.setTintList(wrapDrawable, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor)));
        mImageViewTitleBack.setImageDrawable(wrapDrawable);

        // Must be created before the requests below, because every callback closes this dialog.
        mLoadingDialog = new MyLoadingDialog(getActivity());

        // The QR image is a square half the screen width, for example 540 by 540 pixels on a
        // 1080-pixel-wide screen; the bitmap itself is generated at 450 by 450 and scaled to fit.
        ViewGroup.LayoutParams layoutParams = mImageViewGroupQr.getLayoutParams();
        int[] screenSize = ScreenUtils.getScreenSize(getContext(), false);

        layoutParams.width = screenSize[0] / 2;
        layoutParams.height = screenSize[0] / 2;
        mImageViewGroupQr.setLayoutParams(layoutParams);

        // The clickable span from 74 to 84 covers exactly the ten characters of the bracketed
        // rules title at the end of this text, so editing the text means moving those indices too.
        SpannableString spannableString = new SpannableString("扫码组建推广联盟，展示二维码一方将成为联盟管理员。联盟管理员将享有管理群成员的权利，包括但不限于统一管理所有成员在推广联盟的账户金额。详细规则请阅读《组建推广联盟规则》。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(WebViewActivity.newIntent(getContext(), 64, "组建推广联盟规则"));
            }
        }, 74, 84, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the title
        // is only styled text.
        mTextViewGroupAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewGroupAgreement.setHighlightColor(getResources().getColor(R.color.share_color));
        mTextViewGroupAgreement.setText(spannableString);
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // The right title action opens the scanner with type 9 and closes this screen, so the scan
        // result is handled by whatever the scanner opens next.
        mTitleRight.setText("扫一扫");
        mTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ScannerCodeActivity.newIntent(getContext(), 9));
                getActivity().finish();
            }
        });

        // Priority: a passed group UUID wins; otherwise the agency model must be non-null, and its
        // have-group flag of 1 loads the existing group while any other value creates one.
        if (!TextUtils.isEmpty(mGroupUUID)) {
            mLoadingDialog.showDialog();
            mGetGroupUserInfoListByGroupUUIDPresenter.getGroupUserInfoListByGroupUUID(mGroupUUID);
        } else {
            if (mAgencyInfoModel.getContent().getIsHaveGroup() == 1) {
                mLoadingDialog.showDialog();
                mGetGroupUserInfoPresenter.getGroupUserInfoList();
            } else {
                // No loading dialog is shown for group creation, though its callbacks still close
                // the dialog.
                mAddGroupPresenter.addGroup();
            }
        }

        // Joining requires confirming the rules in a dialog; the join itself uses mGroupUUID, so
        // it only works on a screen opened for a specific group.
        mButtonJoinAgencyGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoDismiss is off, so each button decides whether to close: the positive button
                // keeps the dialog open until the checkbox is ticked, and the neutral button opens
                // the rules page while leaving the dialog in place.
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(false)
                        .cancelable(false)
                        .positiveText("加入")
                        .negativeText("取消")
                        .neutralText("阅读《组建推广联盟规则》")
                        .content("扫码组建推广联盟，展示二维码一方将成为联盟管理员。联盟管理员将享有管理群成员的权利，包括但不限于统一管理所有成员在推广联盟的账户金额。详细规则请阅读《组建推广联盟规则》。")
                        .checkBoxPrompt("我已阅读《组建推广联盟规则》", false, null)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Order matters: the dialog closes first, then the loading dialog
                                // appears and the join request starts.
                                if (dialog.isPromptCheckBoxChecked()) {
                                    dialog.dismiss();
                                    if(!TextUtils.isEmpty(mGroupUUID)) {
                                        mLoadingDialog.showDialog();
                                        mScanCodeAddGroupPresenter.scanCodeAddGroup(mGroupUUID);
                                    }else {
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
                                startActivity(WebViewActivity.newIntent(getContext(), 64, "组建推广联盟规则"));
                            }
                        })
                        .show();
            }
        });
        return view;
    }

    /**
     * Fills the header, member grid and share button from the model and starts QR generation;
     * callers must assign mGroupUserInfoModel before calling, since the group UUID is read from
     * that field rather than from the argument.
     */
    private void initView(GroupUserInfoModel model) {
        mTitleCenter.setText(model.getContent().getGroupName());

        final ShareModel shareModel = new ShareModel(9);
        // Share type 9 with the group UUID is sent as text to the QR presenter, whose reply
        // becomes the encoded URL.
        shareModel.setAgencyGroupUUID(mGroupUserInfoModel.getContent().getGroupUUID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        // The first entry of the member list is shown as the group master, both in the header and
        // in the sweep-code hint.
        Glide.with(getContext()).load(model.getContent().getAgencyGroupUserInfoList().get(0).getUserImg()).into(mImageViewMaster);
        mTextViewMasterName.setText(model.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName());

        mTextViewSweepCodeTip.setText("扫一扫或分享此二维码，加入" + model.getContent().getAgencyGroupUserInfoList().get(0).getAgencyName() + "的推广联盟");

        // A new adapter is attached on every call, so each reload replaces the grid contents
        // instead of appending to them.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
        mAgencyGroupUserListAdapter = new AgencyGroupUserListAdapter(getContext());
        mRecyclerView.setAdapter(mAgencyGroupUserListAdapter);
        if (model.getContent().getAgencyGroupUserInfoList() != null && model.getContent().getAgencyGroupUserInfoList().size() != 0) {
            mAgencyGroupUserListAdapter.setList(model.getContent().getAgencyGroupUserInfoList());
        }

        mImageViewShareQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share dialog as a child fragment built from the latest group model;
                // commitAllowingStateLoss avoids the exception a normal commit throws after the
                // state has been saved.
                ShareAgencyGroupDialogFragment shareAgencyGroupDialogFragment = ShareAgencyGroupDialogFragment.newInstance(mGroupUserInfoModel);

                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.add(shareAgencyGroupDialogFragment, ShareAgencyGroupDialogFragment.class.getSimpleName());
                transaction.commitAllowingStateLoss();
            }
        });

    }

    /**
     * Builds the QR bitmap on a background thread and posts it to the QR image view on the main
     * thread.
     */
    private void createChineseQRCode(final String qrContent) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // A WriterException is logged and turns into a null bitmap, which leaves the
                    // image unchanged.
                    return ScanUtil.buildBitmap(qrContent,
                            HmsScan.QRCODE_SCAN_TYPE, 450, 450, null); //450,450分别表示生成二维码的宽高
                } catch (WriterException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // The view check keeps a result that arrives without a bound view from being
                // applied.
                if (bitmap != null && mImageViewGroupQr != null) {
                    mImageViewGroupQr.setImageBitmap(bitmap);
                }
            }
        };
        mAsyncTask.execute();
    }

    /**
     * Reapplies the status and navigation bar styling each time the screen resumes, without the
     * tag used in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();

        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar
                .titleBarMarginTop(mRelativeLayoutTitleBar)
                .autoDarkModeEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .init();
    }

    /**
     * Handles only successful scanner results with request code 1024; other codes and non-OK
     * results do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SWEEP_CODE:
                    // A non-empty scanned UUID reopens this screen for that group and finishes the
                    // current one; an empty value shows an error toast and keeps the screen.
                    String join_group_UUID = data.getStringExtra(STRING_JOIN_GROUP_UUID);
                    if (TextUtils.isEmpty(join_group_UUID)) {
                        ToastUtil.showToast("获取二维码信息有误");
                    } else {
                        startActivity(AgencyCreateGroupActivity.newIntent(getContext(), join_group_UUID));
                        getActivity().finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Detaches all five presenters so late callbacks do not reach this fragment, and cancels the
     * QR task with interruption.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mGetGroupUserInfoPresenter.detachPresenter();
        mAddGroupPresenter.detachPresenter();
        mScanCodeAddGroupPresenter.detachPresenter();
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mGetGroupUserInfoListByGroupUUIDPresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
    }


    /**
     * Binds every view field from the inflated layout; it runs first in onCreateView because all
     * later setup uses these fields.
     */
    private void initViews(View view) {
        mViewBlurViewBg = view.findViewById(R.id.view_blur_view_bg);
        mBlurView = (RealtimeBlurView) view.findViewById(R.id.blur_view);
        mImageViewTitleBack = (ImageView) view.findViewById(R.id.image_view_title_back);
        mTitleBack = (RelativeLayout) view.findViewById(R.id.title_back);
        mTitleCenter = (TextView) view.findViewById(R.id.title_center);
        mTitleRight0 = (TextView) view.findViewById(R.id.title_right0);
        mTitleRight = (TextView) view.findViewById(R.id.title_right);
        mLlayoutRightTxts = (LinearLayout) view.findViewById(R.id.llayout_right_txts);
        mRelativeLayoutTitleBar = (RelativeLayout) view.findViewById(R.id.relative_layout_title_bar);
        mImageViewMaster = (RoundImageView) view.findViewById(R.id.image_view_master);
        mTextViewMasterName = (TextView) view.findViewById(R.id.text_view_master_name);
        mImageViewShareQr = (ImageView) view.findViewById(R.id.image_view_share_qr);
        mRelativeLayoutGroupMaster = (RelativeLayout) view.findViewById(R.id.relative_layout_group_master);
        mImageViewGroupQr = (ImageView) view.findViewById(R.id.image_view_group_qr);
        mTextViewSweepCodeTip = (TextView) view.findViewById(R.id.text_view_sweep_code_tip);
        mRelativeLayoutTitleInfo = (RelativeLayout) view.findViewById(R.id.relative_layout_title_info);
        mCardView = (CardView) view.findViewById(R.id.card_view);
        mButtonJoinAgencyGroup = (Button) view.findViewById(R.id.button_join_agency_group);
        mTextViewGroupAgreement = (TextView) view.findViewById(R.id.text_view_group_agreement);
        mLinearLayoutNotice = (LinearLayout) view.findViewById(R.id.linear_layout_notice);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
    }
}
