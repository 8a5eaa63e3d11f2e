/*
 * Full-screen dialog for sharing one commodity, built from either a CommodityContentGroupModel or
 * a SupermarketCommodityModel. It shows two pages in a ViewPager: a QR poster page at index 0 and
 * a commodity image page at index 1. The user can send the shown page's bitmap through the share
 * buttons, save it, or send the commodity as a custom IM message to a recent C2C chat partner or a
 * friend. Both pages ask for data through the Callbacks methods. This fragment fetches the QR
 * content and mini-program code through two presenters, caches the results in mQrCodeEncodeData
 * and mMiniAppsQr, and pushes them to both pages. onCreate reads the arguments and builds the
 * presenters. onCreateView then binds the views and runs initView, which needs those fields to be
 * set.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.lancewu.graceviewpager.GraceMultiPagePlugin;
import com.lancewu.graceviewpager.GraceViewPagerSupport;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.contract.GetMiniAppsQrCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GetMiniAppsQrCodeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodePresenter;
import com.alrezo.tornado.presenter.GetMiniAppsQrCodePresenter;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.FriendProfile;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.NormalConversation;
import com.alrezo.tornado.tim.model.ShareMoreConversation;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.ShareFriendBRVAHAdapter;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.ShareUserAdapter;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.Platform;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ShareUtilKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.tencent.qcloud.presentation.event.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分享商品Merge
 */
public class ShareCommodityMergeDialogFragment extends FullScreenDialogFragment implements BaseShareCommodityFragment.Callbacks {

    /**
     * Argument keys. Each newInstance sets only one of the two model keys, so the other model
     * reads back as null in onCreate.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_TYPE = "args_type";
    private static final String TAG = ShareCommodityMergeDialogFragment.class.getSimpleName();
    /**
     * These share types are also ViewPager page indices, matching the order of mFragmentList: 0 is
     * the QR page and 1 is the commodity page.
     */
    public static final int SHARE_TYPE_QR = 0;
    public static final int SHARE_TYPE_COMMODITY = 1;

    private Unbinder unbinder;
    @BindView(R.id.relative_layout_close)
    RelativeLayout mRelativeLayoutClose;
    @BindView(R.id.relative_layout_container)
    RelativeLayout mRelativeLayoutContainer;
    @BindView(R.id.view_pager_list)
    ViewPager mViewPager;
    @BindView(R.id.relative_layout_control)
    RelativeLayout mRelativeLayoutControl;
    @BindView(R.id.linear_layout_tip_check_box)
    LinearLayout mLinearLayoutTipCheckBox;
    @BindView(R.id.check_box_no_contain_commodity_info)
    AppCompatCheckBox mCheckBoxNoContainCommodityInfo;
    @BindView(R.id.image_view_close)
    ImageView mImageViewClose;
    @BindView(R.id.recycler_view_recent_friend)
    RecyclerView mRecyclerViewRecentFriend;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout mLinearLayoutBottom;
    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.linear_layout_we_chat)
    LinearLayout mLinearLayoutWeChat;
    @BindView(R.id.linear_layout_we_chat_moments)
    LinearLayout mLinearLayoutWeChatMoments;
    @BindView(R.id.linear_layout_qq)
    LinearLayout mLinearLayoutQq;
    @BindView(R.id.linear_layout_save_qr)
    LinearLayout mLinearLayoutSaveQr;
    @BindView(R.id.relative_layout_control_container)
    RelativeLayout mRelativeLayoutControlContainer;

    /**
     * Pager pages in index order; initView adds the QR page first and the commodity page second.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ShareUserAdapter mShareUserAdapter;
    /**
     * Rows of the recent-friend strip: one NormalConversation per C2C conversation, plus one
     * trailing ShareMoreConversation when the user has any friends.
     */
    private List<Conversation> mConversations = new ArrayList<>();
    private View mHeaderView;
    /**
     * Despite the field name, this progress bar is found inside mHeaderView, not in a footer.
     */
    private ProgressBar mFooterViewProgressBar;
    private List<FriendProfile> mFriendProfileList = new ArrayList<>();
    private GenerateQRCodePresenter mGenerateQRCodeSourcePresenter;
    private GetMiniAppsQrCodePresenter mGetMiniAppsQrCodePresenter;
    /**
     * Cached Base64 form of the generated QR content. A null or empty value makes onGetQrInfo
     * fetch again; the login event resets it to "".
     */
    private String mQrCodeEncodeData;
    /**
     * Cached mini-program code content, reused by onGetMiniInfo while it is non-empty; also reset
     * on the login event.
     */
    private String mMiniAppsQr;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;
    private ShareCommodityQRFragment mShareCommodityQRFragment;
    private ShareCommodityFragment mShareCommodityFragment;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Initial page index, read from ARGS_TYPE with SHARE_TYPE_QR as the default.
     */
    private int mShareType;

    public ShareCommodityMergeDialogFragment() {
    }

    /**
     * Builds the dialog for a commodity group model; type picks the first page shown
     * (SHARE_TYPE_QR or SHARE_TYPE_COMMODITY).
     */
    public static ShareCommodityMergeDialogFragment newInstance(CommodityContentGroupModel model, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_MODEL, model);
        bundle.putInt(ARGS_TYPE, type);
        ShareCommodityMergeDialogFragment fragment = new ShareCommodityMergeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ShareCommodityMergeDialogFragment newInstance(SupermarketCommodityModel supermarketCommodityModel, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGS_SUPERMARKET_MODEL, supermarketCommodityModel);
        bundle.putInt(ARGS_TYPE, type);
        ShareCommodityMergeDialogFragment fragment = new ShareCommodityMergeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that onEventNotify receives FirstEvent posts; the matching unregister
        // is in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
            mShareType = getArguments().getInt(ARGS_TYPE, SHARE_TYPE_QR);
        }
        // QR callback: Base64-encodes the response content, caches it, and hands it to both pages.
        // On failure it also hides the bottom share bar, so no share button works without an
        // image.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel responseBody) {
                myLoadingDialog.closeDialog();
                mQrCodeEncodeData = Base64Util.encodeData(responseBody.getContent());
                if (mShareCommodityQRFragment != null)
                    mShareCommodityQRFragment.getQrSuccess(mQrCodeEncodeData);
                if (mShareCommodityFragment != null) {
                    mShareCommodityFragment.getQrSuccess(mQrCodeEncodeData);
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                if (mShareCommodityQRFragment != null) {
                    mShareCommodityQRFragment.getQrFailure();
                }
                if (mShareCommodityFragment != null) {
                    mShareCommodityFragment.getQrFailure();
                }
                mLinearLayoutBottom.setVisibility(View.INVISIBLE);
            }
        });
        // The mini-program presenter also takes this fragment. Its callbacks close the loading
        // dialog on both success and failure, because onGetMiniInfo shows that dialog before
        // requesting.
        mGetMiniAppsQrCodePresenter = new GetMiniAppsQrCodePresenter(this, new GetMiniAppsQrCodeView() {
            @Override
            public void onSuccess(GetMiniAppsQrCodeModel responseBody) {
                myLoadingDialog.closeDialog();
                mMiniAppsQr = responseBody.getContent();
                if (mShareCommodityQRFragment != null)
                    mShareCommodityQRFragment.getMiniSuccess(mMiniAppsQr);
                if (mShareCommodityFragment != null) {
                    mShareCommodityFragment.getMiniSuccess(mMiniAppsQr);
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                myLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
                if (mShareCommodityQRFragment != null) {
                    mShareCommodityQRFragment.getMiniFailure();
                }
                if (mShareCommodityFragment != null) {
                    mShareCommodityFragment.getMiniFailure();
                }
            }
        });
        // Created last in onCreate. The presenter callbacks read this field only when they run, so
        // it exists before any request can finish.
        myLoadingDialog = new MyLoadingDialog(getActivity(), true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_share_commodity_merge, container, false);
        // Views must be bound before initView, because initView uses every bound field.
        unbinder = ButterKnife.bind(this, view);
        ((RelativeLayout.LayoutParams) mRelativeLayoutClose.getLayoutParams()).setMargins(0, ScreenUtils.getStatusBarHeight(getContext()), 0, 0);
        initView();
        return view;
    }

    /**
     * Requires that at least one model is non-null: when there is no group model, the supermarket
     * model is dereferenced directly.
     */
    private void initView() {
        List<String> stringList;
        if (mCommodityContentGroupModel != null) {
            mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }

        // The comma-split image list serves only to choose the tip text on page 1. For example,
        // "a.jpg,b.jpg" gives a size of 2, which shows the swipe hint; a single name gives a size
        // of 1.
        if (mCommodityDetailsModel == null) {
            stringList = Arrays.asList(mSupermarketCommodityModel.getGoodsImgs().split(","));
        } else {
            stringList = Arrays.asList(mCommodityDetailsModel.getGoodsImgs().split(","));
        }

        // Both pages are built from the same model and both report back to this fragment through
        // the Callbacks interface.
        if (mCommodityContentGroupModel != null) {
            mShareCommodityQRFragment = ShareCommodityQRFragment.newInstance(mCommodityContentGroupModel);
            mShareCommodityQRFragment.setCallbacks(this);
            mShareCommodityFragment = ShareCommodityFragment.newInstance(mCommodityContentGroupModel);
            mShareCommodityFragment.setCallbacks(this);
        } else {
            mShareCommodityQRFragment = ShareCommodityQRFragment.newInstance(mSupermarketCommodityModel);
            mShareCommodityQRFragment.setCallbacks(this);
            mShareCommodityFragment = ShareCommodityFragment.newInstance(mSupermarketCommodityModel);
            mShareCommodityFragment.setCallbacks(this);
        }

        mFragmentList.add(mShareCommodityQRFragment);
        mFragmentList.add(mShareCommodityFragment);
        // Uses the child fragment manager, so the pages are nested inside this dialog's own
        // fragment lifecycle.
        FragmentStatePagerAdapter fragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        };
        mViewPager.setAdapter(fragmentStatePagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // On each page change, the bottom bar appears only if that page reports
                // isInitSuccess. The checkbox appears only on page 0, because it changes only the
                // QR page.
                switch (position) {
                    case 0:
                        mLinearLayoutBottom.setVisibility(mShareCommodityQRFragment.isInitSuccess() ? View.VISIBLE : View.INVISIBLE);
                        mTextViewTip.setText("以上内容将生成图片分享");
                        mCheckBoxNoContainCommodityInfo.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mLinearLayoutBottom.setVisibility(mShareCommodityFragment.isInitSuccess() ? View.VISIBLE : View.INVISIBLE);
                        // With a single image, the tip text is left unchanged and no swipe hint is
                        // shown.
                        if (stringList.size() > 1) {
                            mTextViewTip.setText("以上内容将生成图片分享，左右滑动图片可自由切换。");
                        }
                        mCheckBoxNoContainCommodityInfo.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is added before this call. However, selecting page 0, which is already
        // current, raises no onPageSelected, so the checkbox visibility is set directly below for
        // both cases.
        mViewPager.setCurrentItem(mShareType);
        switch (mViewPager.getCurrentItem()) {
            case 0:
                mCheckBoxNoContainCommodityInfo.setVisibility(View.VISIBLE);
                break;
            case 1:
                mCheckBoxNoContainCommodityInfo.setVisibility(View.INVISIBLE);
                break;
        }

        // Multi-page layout with a horizontal minimum margin of 40dp per page and the height/width
        // ratio left at 0f.
        GraceMultiPagePlugin plugin = new GraceMultiPagePlugin.Builder(mViewPager)
                .pageHeightWidthRatio(0f)
                .pageHorizontalMinMargin(ScreenUtils.dip2px(getContext(), 40f))
                .build();
        GraceViewPagerSupport.supportMultiPage(mViewPager, plugin);

        mRecyclerViewRecentFriend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mShareUserAdapter = new ShareUserAdapter();
        mRecyclerViewRecentFriend.setAdapter(mShareUserAdapter);

        // Inflated against the strip's parent for layout params but not attached; the adapter
        // attaches it as a header. Tapping it opens LoginV2Activity.
        mHeaderView = getLayoutInflater().inflate(R.layout.recycler_view_header_share_friend, (ViewGroup) mRecyclerViewRecentFriend.getParent(), false);
        mHeaderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LoginV2Activity.newIntent(requireContext(),true));
            }
        });

        // Conversations are read only when both the app login and the IM login hold. Otherwise the
        // header stays as the only entry, with its spinner hidden.
        if (FengSettings.isLogin() && FengSettings.isLoginTIM()) {
            initConversions();
        } else {
            addHeaderView();
        }

        initClick();
    }

    /**
     * Adds the header only once, however often it is called. It finds the spinner in the header
     * lazily on first use and hides it on every call.
     */
    private void addHeaderView() {
        if (mShareUserAdapter.getHeaderLayoutCount() == 0) {
            mShareUserAdapter.addHeaderView(mHeaderView);
        }
        if (mFooterViewProgressBar == null) {
            mFooterViewProgressBar = mHeaderView.findViewById(R.id.process_bar_header);
        }
        mFooterViewProgressBar.setVisibility(View.GONE);
    }

    private void removeHeaderView() {
        if (mShareUserAdapter.getHeaderLayoutCount() > 0) {
            mShareUserAdapter.removeAllHeaderView();
        }
    }

    /**
     * Shows the header with its spinner and rebuilds mConversations from the C2C conversations
     * only. Clearing the list first keeps repeated runs, such as after a login event, from
     * duplicating rows. initRecentListView runs on every path: profile error, profile success, or
     * no profiles needed.
     */
    private void initConversions() {
        addHeaderView();
        mFooterViewProgressBar.setVisibility(View.VISIBLE);
        List<TIMConversation> timConversationList = TIMManager.getInstance().getConversionList();
        List<String> identifiers = new ArrayList<>();
        Log.d(TAG, "getConversation list size:" + timConversationList.size());
        mConversations.clear();
        for (TIMConversation conversation : timConversationList) {
            if (conversation.getType() == TIMConversationType.C2C) {
                mConversations.add(new NormalConversation(conversation));
                // Profiles are fetched only for peers who are not friends, so those rows can still
                // show user details.
                if (!FriendshipInfo.getInstance().isFriend(conversation.getPeer())) {
                    identifiers.add(conversation.getPeer());
                }
            }
        }
        if (identifiers.size() > 0) {
            TIMFriendshipManager.getInstance().getUsersProfile(identifiers, new TIMValueCallBack<List<TIMUserProfile>>() {
                @Override
                public void onError(int i, String s) {
                    LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
                    initRecentListView();
                }

                @Override
                public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                    for (TIMUserProfile timUserProfile : timUserProfiles) {
                        for (Conversation conversation : mConversations) {
                            // Matches each profile to the first conversation with the same
                            // identifier; the break stops further scanning for that profile.
                            if (timUserProfile.getIdentifier().equals(conversation.getIdentify())) {
                                conversation.setTIMUserProfile(timUserProfile);
                                break;
                            }
                        }
                    }
                    initRecentListView();
                }
            });
        } else {
            initRecentListView();
        }
    }

    /**
     * Appends the friend entry, publishes the rows, and wires clicks, then removes the header.
     * After this, getHeaderLayoutCount returns 0, so the index corrections below subtract nothing
     * unless a header is added again.
     */
    private void initRecentListView() {
        initFriendshipInfo();
        mShareUserAdapter.setNewData(mConversations);
        mShareUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Without any model there is nothing to build a message from, so the click only
                // shows an error.
                if (mCommodityContentGroupModel == null && mSupermarketCommodityModel == null) {
                    ToastUtil.showToastError("获取分享信息失败");
                    return;
                }

                Object object = adapter.getItem(i - mShareUserAdapter.getHeaderLayoutCount());
                if (object instanceof ShareMoreConversation) {
                    // The "more" row opens a friend picker, but only when a context exists and at
                    // least one friend is loaded. autoDismiss(false) keeps the dialog open until
                    // its single button is pressed or a friend is picked.
                    if (getContext() != null && mFriendProfileList.size() != 0) {
                        ShareFriendBRVAHAdapter shareFriendBRVAHAdapter = new ShareFriendBRVAHAdapter();
                        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                                .autoDismiss(false)
                                .title("选择分享好友")
                                .adapter(shareFriendBRVAHAdapter, null)
                                .positiveText("取消")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build();

                        shareFriendBRVAHAdapter.setNewData(mFriendProfileList);
                        shareFriendBRVAHAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Sends to the picked friend and then closes the picker.
                                sendMessage(mFriendProfileList.get(position - mShareUserAdapter.getHeaderLayoutCount()).getIdentify());
                                materialDialog.dismiss();
                            }
                        });

                        materialDialog.show();
                    }
                } else {
                    sendMessage(mConversations.get(i - mShareUserAdapter.getHeaderLayoutCount()).getIdentify());
                }
            }
        });

        // Lets the commodity page adjust its scroll view now that the friend strip has content.
        if (mShareCommodityFragment != null) {
            mShareCommodityFragment.adjustScrollView();
        }
        removeHeaderView();
    }

    /**
     * Flattens the friend map, a list per key, into one list. For example, {A:[x,y], B:[z]} gives
     * 3 profiles and then one ShareMoreConversation row. The order follows the map's key
     * iteration.
     */
    private void initFriendshipInfo() {
        Map<String, List<FriendProfile>> friends = FriendshipInfo.getInstance().getFriends();
        if (mFriendProfileList.size() > 0) {
            mFriendProfileList.clear();
        }
        for (String chars : friends.keySet()) {
            mFriendProfileList.addAll(friends.get(chars));
        }
        if (mFriendProfileList.size() > 0) {
            mConversations.add(new ShareMoreConversation());
        }
    }

    /**
     * Builds the custom message from the group model when it is present, otherwise from the
     * supermarket model. If no C2C conversation can be obtained for the identifier, the send is
     * abandoned with an error toast.
     */
    private void sendMessage(String identify) {
        CustomMessage message;
        if (mCommodityContentGroupModel != null) {
            message = new CustomMessage(mCommodityContentGroupModel);
        } else {
            message = new CustomMessage(mSupermarketCommodityModel);
        }
        TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, identify);
        if (conversation == null) {
            ToastUtil.showToastError("获取对方信息失败");
            return;
        }
        conversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
                ToastUtil.showToastError("发送失败");
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // On success, a null new-message notice is posted as well as the success toast.
                MessageEvent.getInstance().onNewMessage(null);
                ToastUtil.showToast("发送成功");
            }
        });
        // Posts the message to MessageEvent as soon as sending starts, so listeners see it before
        // the send callback returns.
        MessageEvent.getInstance().onNewMessage(message.getMessage());
    }

    private void initClick() {
        // Tapping the outer container or the close area dismisses the whole dialog.
        mRelativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mRelativeLayoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each share button shares the bitmap of the page now shown, passing its own Platform
        // code. Nothing happens while that page's bitmap is still null.
        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        if (mShareCommodityQRFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(1), mShareCommodityQRFragment.getShareBitmap());
                        }
                        break;
                    case 1:
                        if (mShareCommodityFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(1), mShareCommodityFragment.getShareBitmap());
                        }
                        break;
                }
            }
        });
        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        if (mShareCommodityQRFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(2), mShareCommodityQRFragment.getShareBitmap());
                        }
                        break;
                    case 1:
                        if (mShareCommodityFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(2), mShareCommodityFragment.getShareBitmap());
                        }
                        break;
                }
            }
        });
        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        if (mShareCommodityQRFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(4), mShareCommodityQRFragment.getShareBitmap());
                        }
                        break;
                    case 1:
                        if (mShareCommodityFragment.getShareBitmap() != null) {
                            ShareUtilKt.sharePic(new Platform(4), mShareCommodityFragment.getShareBitmap());
                        }
                        break;
                }
            }
        });
        // Saving is delegated to whichever page is currently shown.
        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mViewPager.getCurrentItem()) {
                    case 0:
                        mShareCommodityQRFragment.saveBitmap();
                        break;
                    case 1:
                        mShareCommodityFragment.saveBitmap();
                        break;
                }

            }
        });
        // The checkbox only toggles the commodity info on the QR page; the commodity page never
        // reads it.
        mCheckBoxNoContainCommodityInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mShareCommodityQRFragment != null) {
                    mShareCommodityQRFragment.hideShowCommodityInfo(isChecked);
                }
            }
        });
    }

    /**
     * After the IM login event, the friend strip is reloaded and both caches are reset. Clearing
     * the caches before re-initialising the pages makes the next onGetQrInfo and onGetMiniInfo
     * calls fetch fresh data instead of reusing data from before login.
     */
    @Subscribe
    public void onEventNotify(FirstEvent firstEvent) {
        if (firstEvent.getMsg().equals("login_tim") && FengSettings.isLogin()) {
            initConversions();
            mQrCodeEncodeData = "";
            mMiniAppsQr = "";
            mShareCommodityQRFragment.initView();
            mShareCommodityFragment.initView();
        }
    }

    /**
     * Undoes the onCreate registration and detaches both presenters, then releases the view
     * bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mGenerateQRCodeSourcePresenter.detachPresenter();
        mGetMiniAppsQrCodePresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Page callbacks: the bottom share bar is shown only once a page has generated its QR image.
     */
    @Override
    public void onGenerateQrSuccess() {
        mLinearLayoutBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGenerateQrFailure() {
        mLinearLayoutBottom.setVisibility(View.INVISIBLE);
    }

    /**
     * A cached QR value is pushed to both pages without a request. Otherwise the request uses a
     * ShareModel(1) keyed by the commodity details ID, taken from the group model when present and
     * from the supermarket model otherwise.
     */
    @Override
    public void onGetQrInfo() {
        if (!TextUtils.isEmpty(mQrCodeEncodeData)) {
            if (mShareCommodityQRFragment != null) {
                mShareCommodityQRFragment.getQrSuccess(mQrCodeEncodeData);
            }
            if (mShareCommodityFragment != null) {
                mShareCommodityFragment.getQrSuccess(mQrCodeEncodeData);
            }
            return;
        }

        ShareModel shareModel = new ShareModel(1);
        shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel != null ? mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID() : mSupermarketCommodityModel.getCommodityDetailsKeyID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel);
    }

    /**
     * A cached code is pushed to both pages without a request. Otherwise the loading dialog is
     * shown and the request is sent with the Base64-encoded path and the current QR data, which is
     * still null or empty if no QR fetch has finished yet.
     */
    @Override
    public void onGetMiniInfo() {
        if (!TextUtils.isEmpty(mMiniAppsQr)) {
            if (mShareCommodityQRFragment != null) {
                mShareCommodityQRFragment.getMiniSuccess(mMiniAppsQr);
            }
            if (mShareCommodityFragment != null) {
                mShareCommodityFragment.getMiniSuccess(mMiniAppsQr);
            }
            return;
        }
        myLoadingDialog.showDialog();

        String miniAppsPath = getResources().getString(R.string.mini_program_commodity_path_not_param);
        mGetMiniAppsQrCodePresenter.getMiniAppsQrCode(Base64Util.encodeData(miniAppsPath), mQrCodeEncodeData);
    }

    /**
     * Maps a page's tag to its pager index, so tapping a partly visible neighbouring page brings
     * it to the front; unknown tags are ignored.
     */
    @Override
    public void onFrameClick(String tag) {
        switch (tag) {
            case "ShareCommodityQRFragment":
                mViewPager.setCurrentItem(0);
                break;
            case "ShareCommodityFragment":
                mViewPager.setCurrentItem(1);
                break;
        }
    }
}
