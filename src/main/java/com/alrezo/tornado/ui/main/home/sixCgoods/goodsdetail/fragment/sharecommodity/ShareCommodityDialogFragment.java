/*
 * Shows a bottom dialog that lays out a shareable commodity card (image pager, name, sized price
 * text, QR code) and lets the user send the commodity to recent IM contacts, share a snapshot of
 * the card to social targets, or save it. The commodity comes from the fragment arguments, as
 * either a CommodityContentGroupModel or a SupermarketCommodityModel, and every ternary prefers
 * the content group model when it is present. initView asks GenerateQRCodeSourcePresenter for QR
 * source content. Its success callback base64-encodes the returned content into a link, and
 * createChineseQRCode renders that link on a background AsyncTask before showing the bottom share
 * row. The share and save handlers capture mRelativeLayoutContent as it currently looks.
 * onDestroyView releases the callbacks, presenter, task and view bindings.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail.fragment.sharecommodity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.tools.utils.BitmapHelper;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ImageViewFragmentAdapter;
import com.alrezo.tornado.contract.GenerateQRCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GenerateQRCodeSourcePresenter;
import com.alrezo.tornado.tim.model.Conversation;
import com.alrezo.tornado.tim.model.CustomMessage;
import com.alrezo.tornado.tim.model.FriendshipInfo;
import com.alrezo.tornado.tim.model.NormalConversation;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.sixCgoods.adapter.ShareUserAdapter;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.LoginUtil;
import com.alrezo.tornado.utils.ShareUtil;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The optional models, the derived details model and mConversations are shared by initView, the
 * click handlers and the presenter callback, so all of them must be set before those handlers
 * fire.
 */
@Deprecated
public class ShareCommodityDialogFragment extends DialogFragment {

    /**
     * Only ARGS_MODEL is set, so onCreate reads null for the supermarket model and initView takes
     * every field from this model.
     */
    public static ShareCommodityDialogFragment newInstance(CommodityContentGroupModel model, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mCommodityContentGroupModel stays null here, so tapping a recent contact shows an error
     * toast instead of sending a message.
     */
    public static ShareCommodityDialogFragment newInstance(SupermarketCommodityModel model, String agencyUUID) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_SUPERMARKET_MODEL, model);
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No agency id is stored, so mAgencyUUID is null for fragments built this way.
     */
    @Deprecated
    public static ShareCommodityDialogFragment newInstance(CommodityContentGroupModel model) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        ShareCommodityDialogFragment fragment = new ShareCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private static final String TAG = ShareCommodityDialogFragment.class.getSimpleName();
    /**
     * Bundle keys shared by the newInstance factories and onCreate.
     */
    private static final String ARGS_MODEL = "args_model";
    private static final String ARGS_SUPERMARKET_MODEL = "args_supermarket_model";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

    @BindView(R.id.image_view_close)
    ImageView mImageViewClose;
    @BindView(R.id.relative_layout_content)
    RelativeLayout mRelativeLayoutContent;
    @BindView(R.id.relative_layout_info)
    RelativeLayout mRelativeLayoutInfo;
    @BindView(R.id.relative_layout_qr)
    RelativeLayout mRelativeLayoutQr;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.image_view_njf)
    ImageView mImageViewNjf;
    @BindView(R.id.text_view_tip)
    TextView mTextViewTip;
    @BindView(R.id.text_view_commodity_name)
    TextView mTextViewCommodityName;
    @BindView(R.id.text_view_price)
    TextView mTextViewPrice;
    @BindView(R.id.image_view_qr)
    ImageView mImageViewQr;
    @BindView(R.id.text_view_njf)
    TextView mTextViewNjf;
    @BindView(R.id.text_view_share_from_njf)
    TextView mTextViewShareFromNjf;
    @BindView(R.id.relative_layout_bottom_njf)
    RelativeLayout mRelativeLayoutBottomNjf;

    @BindView(R.id.card_view)
    CardView mCardView;
    @BindView(R.id.linear_layout_we_chat)
    LinearLayout mLinearLayoutWeChat;
    @BindView(R.id.linear_layout_we_chat_moments)
    LinearLayout mLinearLayoutWeChatMoments;
    @BindView(R.id.linear_layout_qq)
    LinearLayout mLinearLayoutQq;
    @BindView(R.id.linear_layout_save_qr)
    LinearLayout mLinearLayoutSaveQr;
    @BindView(R.id.linear_layout_bottom)
    LinearLayout mLinearLayoutBottom;
    @BindView(R.id.button_generate_qr)
    Button mButtonGenerateQr;

    @BindView(R.id.recycler_view_recent_friend)
    RecyclerView mRecyclerViewRecentFriend;

    @BindView(R.id.relative_layout_share_view)
    RelativeLayout mRelativeLayoutShareView;

    @BindView(R.id.relative_layout_container)
    RelativeLayout mRelativeLayoutContainer;
    @BindView(R.id.relative_layout_control)
    RelativeLayout mRelativeLayoutControl;
    @BindView(R.id.relative_layout_control_container)
    RelativeLayout mRelativeLayoutControlContainer;

    private String mAgencyUUID;
    private GenerateQRCodeSourcePresenter mGenerateQRCodeSourcePresenter;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    /**
     * Resolved at the start of initView. It is null when only the supermarket model was given, and
     * the later ternaries test it to choose their source.
     */
    private CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean mCommodityDetailsModel;
    private SupermarketCommodityModel mSupermarketCommodityModel;
    private Unbinder unbinder;
    /**
     * Kept in a field so onDestroyView can cancel a QR render that is still running.
     */
    private AsyncTask<Void, Void, Bitmap> mAsyncTask;

    private Callbacks mCallbacks;
    /**
     * Filled once in initView with C2C conversations. The recent-contact adapter gets this same
     * list, and click positions index into it.
     */
    private List<Conversation> mConversations = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The models are read here, before onCreateView, because initView runs inside onCreateView
        // and needs them.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_MODEL);
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_SUPERMARKET_MODEL);
            mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
        }

        // Both callbacks touch bound views, so they must arrive while the view is bound.
        // onDestroyView detaches the presenter for that reason.
        mGenerateQRCodeSourcePresenter = new GenerateQRCodeSourcePresenter(new GenerateQRCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                mButtonGenerateQr.setVisibility(View.GONE);
                // The returned content is base64-encoded and appended as the query parameter of a
                // fixed share link. That full string is what the QR code encodes.
                String content = Base64Util.encodeData(model.getContent());
                createChineseQRCode("https://share.example/t.html?s=" + content);
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                ToastUtil.showToastError(msg);
                // On failure the retry button comes back, and the share row becomes INVISIBLE
                // rather than GONE, so the layout keeps its space.
                mButtonGenerateQr.setVisibility(View.VISIBLE);
                mLinearLayoutBottom.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested here because the dialog's content has not been
        // installed yet.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // Clearing the decor padding lets the window reach the full screen width set below.
        window.getDecorView().setPadding(0, 0, 0, 0);

        View view = inflater.inflate(R.layout.dialog_fragment_share_commodity, container, false);
        unbinder = ButterKnife.bind(this, view);

        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        ColorDrawable colorDrawable = new ColorDrawable(getContext()
                .getResources().getColor(R.color.transparency_80));
        window.setBackgroundDrawable(colorDrawable);
        // The window takes the display width and the height minus the status bar. For example, a
        // 1080x1920 display with a 72 px status bar gives a 1080x1848 window.
        window.setLayout(point.x, point.y - getStatusBarHeight());

        // The division runs before the multiplication. For example, 1080/4*3 = 270*3 = 810, and a
        // width of 1083 also gives 810. The card and the square pager share this width.
        mCardView.getLayoutParams().width = point.x / 4 * 3;
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.width = point.x / 4 * 3;
        layoutParams.height = point.x / 4 * 3;

        // Runs after ButterKnife.bind because initView writes to the bound views.
        initView();

        // The back key is consumed (true) so the dialog's own cancel does not also run. The
        // fragment dismisses itself and notifies mCallbacks. Every other key returns false and
        // keeps its default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Looks up the platform dimension by name. getIdentifier returns 0 when it is absent, and then
     * the height counts as 0.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initView() {
        if (mCommodityContentGroupModel != null) {
            // Must run first, because every later ternary in this method tests
            // mCommodityDetailsModel.
            mCommodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        }

        // Images are stored as one comma-separated string. A string with no comma yields a single
        // entry, and String.split drops trailing empty entries.
        String goodsImgs = (mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsImgs() : mCommodityDetailsModel.getGoodsImgs());
        String[] split = goodsImgs.split(",");
        List<String> datas = Arrays.asList(split);

        // Same request as the retry button. The ShareModel's toString is what the presenter
        // receives.
        ShareModel shareModel = new ShareModel(1);
        shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID() :
                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
        mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());

        mTextViewCommodityName.setText(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getGoodsName() : mCommodityDetailsModel.getGoodsName());
        // The price is formatted to two decimals, with the currency sign in front and a
        // one-character suffix after it. The span indices below depend on that shape.
        String priceStr = "¥" + StringUtils.doubletostring(mCommodityDetailsModel == null ? mSupermarketCommodityModel.getMinPrice() :
                mCommodityDetailsModel.getMinPrice(), 2) + "起";

        // Only the content group model can switch to the activity price, and only when its
        // activity flag equals 1.
        if (mCommodityContentGroupModel != null) {
            if (mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getIsActivity() == 1) {
                priceStr = "¥" + StringUtils.doubletostring(mCommodityDetailsModel.getMinActivityPrice(), 2) + "起";
            }
        }

        // currency sign smaller, amount larger, trailing suffix smallest
        SpannableString spannableString = new SpannableString(priceStr);
        // For example, with "¥12.50" plus the suffix (length 7), the sign spans [0,1), the amount
        // spans [1,6) and the suffix spans [6,7).
        RelativeSizeSpan dollarSizeSpan = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan priceSizeSpan = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan cSizeSpan = new RelativeSizeSpan(0.7f);
        spannableString.setSpan(dollarSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(priceSizeSpan, 1, priceStr.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(cSizeSpan, priceStr.length() - 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextViewPrice.setText(spannableString);
        mViewPager.setAdapter(new ImageViewFragmentAdapter(getContext(), datas));

        // Recent contacts are loaded only for a logged-in user with a cached user bean. Otherwise
        // the recycler view never gets an adapter.
        if (LoginUtil.isLogin && LauncherActivity.userBean != null) {
            // When the agency flag is 1, the share-from line becomes the user's name followed by
            // fixed text.
            if (LauncherActivity.userBean.getContent().getIsAgency() == 1) {
                mTextViewShareFromNjf.setText(LauncherActivity.userBean.getContent().getUserName() + "分享的青禾市集产品");
            }

            //获取最近聊天列表
            List<TIMConversation> conversionList = TIMManager.getInstance().getConversionList();
            List<String> identifyList = new ArrayList<>();
            Log.d(TAG, "getConversation list size:" + conversionList.size());
            // Only C2C conversations are kept. Their peers that FriendshipInfo does not list as
            // friends are collected for a profile lookup.
            for (TIMConversation conversation : conversionList) {
                if (conversation.getType() == TIMConversationType.C2C) {
                    mConversations.add(new NormalConversation(conversation));
                    if (!FriendshipInfo.getInstance().isFriend(conversation.getPeer())) {
                        identifyList.add(conversation.getPeer());
                    }
                }
            }

            // Profiles arrive asynchronously. Each profile is attached to the first conversation
            // with the same identify, and then the list is built. The recycler check covers a
            // callback that lands after unbind has cleared the bound fields. onError only logs, so
            // in that case the list is not built.
            if (identifyList.size() > 0) {
                //批量获取所有用户的信息
                TIMFriendshipManager.getInstance().getUsersProfile(identifyList, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int i, String s) {
                        LLog.d(TAG, "getUsersProfile onError code: " + i + " desc: " + s);
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        for (TIMUserProfile profile : timUserProfiles) {
                            for (Conversation conversation : mConversations) {
                                if (profile.getIdentifier().equals(conversation.getIdentify())) {
                                    conversation.setTIMUserProfile(profile);
                                    break;
                                }
                            }
                        }
                        if (mRecyclerViewRecentFriend != null) {
                            initRecentList();
                        }
                    }
                });
            } else {
                // No profiles are needed, either because every peer is a friend or because there
                // are no C2C conversations, so the list is built at once.
                initRecentList();
            }
        }

        // The tip text is replaced only when there is more than one image to swipe between.
        if (split.length > 1) {
            mTextViewTip.setText("以上内容将生成图片分享，左右滑动图片可自由切换。");
        }

        // Runs last so all handlers are attached to fully populated views.
        initClick();
    }

    /**
     * Builds a horizontal list over mConversations. Tapping an entry sends a CustomMessage built
     * from the content group model to that peer's C2C conversation and reports the result with a
     * toast.
     */
    private void initRecentList() {
        mRecyclerViewRecentFriend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        ShareUserAdapter adapter = new ShareUserAdapter();
        mRecyclerViewRecentFriend.setAdapter(adapter);
        adapter.setNewData(mConversations);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A dialog opened with only the supermarket model cannot build the custom message,
                // so it stops here with an error toast.
                if (mCommodityContentGroupModel == null) {
                    ToastUtil.showToastError("获取分享信息失败");
                    return;
                }

                CustomMessage customMessage = new CustomMessage(mCommodityContentGroupModel);
                // The conversation is looked up by the clicked entry's identify. A null result
                // stops the send with a toast.
                TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C,
                        mConversations.get(position).getIdentify());
                if (conversation == null) {
                    ToastUtil.showToastError("获取对方信息失败");
                    return;
                }
                conversation.sendMessage(customMessage.getMessage(), new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int i, String s) {
                        Log.d(TAG, "send message failed. code: " + i + " errmsg: " + s);
                        ToastUtil.showToastError("发送失败");
                    }

                    @Override
                    public void onSuccess(TIMMessage timMessage) {
                        ToastUtil.showToast("发送成功");
                    }
                });
            }
        });
    }

    /**
     * Wires the dismiss paths, three share targets, save, and QR retry. The container and close
     * icon both dismiss and then notify mCallbacks, the same as the back key.
     */
    private void initClick() {
        mRelativeLayoutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
            }
        });

        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallbacks != null) {
                    mCallbacks.onDialogDismiss();
                }
            }
        });

        // Captures mRelativeLayoutContent at its current size as a bitmap and hands it to
        // ShareUtil.sharePic. Any Throwable is caught and shown as a toast, including one thrown
        // during capture. The next two handlers differ only in their SHARE_MEDIA target.
        mLinearLayoutWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap screenBitmap = null;
                try {
                    screenBitmap = BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
                    ShareUtil.sharePic(getActivity(), screenBitmap, SHARE_MEDIA.WEIXIN);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        mLinearLayoutWeChatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap screenBitmap = null;
                try {
                    screenBitmap = BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
                    ShareUtil.sharePic(getActivity(), screenBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        mLinearLayoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap screenBitmap = null;
                try {
                    screenBitmap = BitmapHelper.captureView(mRelativeLayoutContent, mRelativeLayoutContent.getWidth(), mRelativeLayoutContent.getHeight());
                    ShareUtil.sharePic(getActivity(), screenBitmap, SHARE_MEDIA.QQ);
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtil.showToast("生成图片失败");
                }
            }
        });

        // requestEach emits one Permission per requested permission. When it is granted, the
        // content layout is saved as an image. The other two branches show the same string
        // resource. CheckResult is suppressed because the subscription is not kept.
        mLinearLayoutSaveQr.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                new RxPermissions(getActivity()).
                        requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    ShareUtil.saveBitmap(getActivity(), mRelativeLayoutContent);
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    ToastUtil.showToast(getString(R.string.need_write));
                                } else {
                                    ToastUtil.showToast(getString(R.string.need_write));
                                }
                            }
                        });
            }
        });

        // Retries with the same request initView sends. The presenter callbacks then toggle this
        // button and the share row.
        mButtonGenerateQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareModel shareModel = new ShareModel(1);
                shareModel.setCommodityDetailsKeyID(mCommodityContentGroupModel == null ? mSupermarketCommodityModel.getCommodityDetailsKeyID()
                        : mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID());
                mGenerateQRCodeSourcePresenter.generateQRCode(shareModel.toString());
            }
        });
    }

    /**
     * Encodes the link into a 450x450 bitmap with no logo off the main thread. onPostExecute runs
     * on the main thread and shows the QR and share row only if both the bitmap and the bound
     * image view exist. Otherwise it shows the retry button.
     */
    @SuppressLint("StaticFieldLeak")
    private void createChineseQRCode(final String content) {
        mAsyncTask = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return CodeUtils.createImage(content, 450, 450, null);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    // The image view is null once onDestroyView has unbound the views.
                    if (mImageViewQr != null) {
                        mImageViewQr.setImageBitmap(bitmap);
                        mLinearLayoutBottom.setVisibility(View.VISIBLE);
                        mButtonGenerateQr.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast("生成二维码失败");
                        mButtonGenerateQr.setVisibility(View.VISIBLE);
                        mLinearLayoutBottom.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ToastUtil.showToast("生成二维码失败");
                    mButtonGenerateQr.setVisibility(View.VISIBLE);
                    mLinearLayoutBottom.setVisibility(View.INVISIBLE);
                }
            }
        };
        mAsyncTask.execute();
    }

    /**
     * Callbacks and the presenter are released first so no callback reaches the views.
     * cancel(true) keeps onPostExecute from running for a pending task, and unbind then clears the
     * bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCallbacks = null;
        mGenerateQRCodeSourcePresenter.detachPresenter();
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
        }
        unbinder.unbind();
    }

    /**
     * Called right after dismiss() in the back-key, container and close-icon handlers.
     */
    public interface Callbacks {
        void onDialogDismiss();
    }

    /**
     * onDestroyView clears this, so it has to be set again for each new view.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
