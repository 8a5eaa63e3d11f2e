/*
 * Shows and edits an agency's promotion page: a text body, up to two pictures held in a child
 * upload fragment, and the personal page URL shown below them. newInstance stores the agency model
 * as an argument, and onCreate reads it back and builds two presenters, one to load the data and
 * one to save it. Both presenters' success callbacks close the loading dialog, keep the returned
 * spread model and copy its URL, text and pictures into the views. onCreateView binds the views,
 * sizes the blurred header, then calls initView, which builds the tip text, attaches the picture
 * fragment and wires the clicks. Each onResume reloads the data, and onDestroyView releases the
 * status-bar helper, detaches both presenters and unbinds the views.
 */
package com.alrezo.ui.main.mine.buyer.agency.mine;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mmin18.widget.RealtimeBlurView;
import com.gyf.barlibrary.ImmersionBar;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.contract.AgencySpreadInfoView;
import com.alrezo.contract.SaveOrUpdateAgencySpreadInfoView;
import com.alrezo.model.bean.AgencyInfoModel;
import com.alrezo.model.bean.AgencySpreadInfoModel;
import com.alrezo.presenter.AgencySpreadInfoPresenter;
import com.alrezo.presenter.SaveOrUpdateAgencySpreadInfoPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.commomview.UploadMuchPicFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ShareUtil;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示分销推广页面
 */
public class AgencySpreadInfoFragment extends BaseFragment {

    /**
     * Log tag used by both presenters' failure callbacks.
     */
    private static final String TAG = AgencySpreadInfoFragment.class.getSimpleName();

    /**
     * Bundle key shared by newInstance (put) and onCreate (get); both must use the same constant.
     */
    private static final String ARGS_MODEL = "agency_model";

    /**
     * Status-bar helper created in onCreateView and reset and destroyed in onDestroyView.
     */
    private ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    @BindView(R.id.view_blur_view_bg)
    View mViewBlurViewBg;
    @BindView(R.id.blur_view)
    RealtimeBlurView mBlurView;
    @BindView(R.id.image_view_title_back)
    ImageView mImageViewTitleBack;
    @BindView(R.id.title_back)
    RelativeLayout mTitleBack;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.title_right0)
    TextView mTitleRight0;
    @BindView(R.id.title_right)
    TextView mTitleRight;
    @BindView(R.id.llayout_right_txts)
    LinearLayout mLlayoutRightTxts;
    @BindView(R.id.relative_layout_title_bar)
    RelativeLayout mRelativeLayoutTitleBar;
    @BindView(R.id.edit_text_content)
    MaterialEditText mEditTextContent;
    @BindView(R.id.multi_pic_container)
    FrameLayout mMultiPicContainer;
    @BindView(R.id.text_view_person_url)
    TextView mTextViewPersonUrl;
    @BindView(R.id.text_view_share)
    TextView mTextViewShare;
    @BindView(R.id.linear_layout_person_url)
    LinearLayout mLinearLayoutPersonUrl;
    @BindView(R.id.button_save)
    Button mButtonSave;
    @BindView(R.id.button_preview)
    Button mButtonPreview;
    @BindView(R.id.text_view_spread_info_tip)
    TextView mTextViewSpreadInfoTip;

    /**
     * Agency passed in through the arguments; only its agency name is used, in the share text.
     */
    private AgencyInfoModel mAgencyInfoModel;

    /**
     * Child fragment showing the pictures; the presenters' callbacks fill it and the save button
     * reads its URLs.
     */
    private UploadMuchPicFragment mUploadMuchPicFragment; // 上传图片的Fragment

    /**
     * Latest data from a load or a save; null until the first success, which is why preview, share
     * and the tip link check it before use.
     */
    private AgencySpreadInfoModel mAgencySpreadInfoModel;
    private AgencySpreadInfoPresenter mAgencySpreadInfoPresenter;
    private SaveOrUpdateAgencySpreadInfoPresenter mSaveOrUpdateAgencySpreadInfoPresenter;


    /**
     * Created in initView, shown before each request and closed in every success and failure
     * callback, so neither presenter may call back before onCreateView has run.
     */
    private MyLoadingDialog mMyLoadingDialog;

    /**
     * Only this factory sets the arguments that onCreate reads, so the fragment must be created
     * through it.
     */
    public static AgencySpreadInfoFragment newInstance(AgencyInfoModel agencyInfoModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, agencyInfoModel);
        AgencySpreadInfoFragment fragment = new AgencySpreadInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast expects the AgencyInfoModel stored by newInstance under ARGS_MODEL.
        mAgencyInfoModel = (AgencyInfoModel) getArguments().getSerializable(ARGS_MODEL);


    // 初始化Presenter（MVP模式的Presenter）
    // 获取推广数据
        mAgencySpreadInfoPresenter = new AgencySpreadInfoPresenter(new AgencySpreadInfoView() {
        // Load result: the personal URL is always shown, but the text only replaces the editor
        // when the server sends a non-empty value, so an empty value leaves the editor as it is.
        @Override
        public void onSuccess(AgencySpreadInfoModel agencySpreadInfoModel) {
            mMyLoadingDialog.closeDialog();
            mAgencySpreadInfoModel = agencySpreadInfoModel;

            mTextViewPersonUrl.setText(agencySpreadInfoModel.getContent().getPersonalUrl());
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getContent()))
                mEditTextContent.setText(agencySpreadInfoModel.getContent().getContent());

            // Pictures are listed in the order imgOne, imgTwo and empty ones are skipped, giving
            // zero to two entries; for example an empty imgOne and an imgTwo of "b.jpg" yield
            // ["b.jpg"].
            List<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgOne()))
                images.add(agencySpreadInfoModel.getContent().getImgOne());
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgTwo()))
                images.add(agencySpreadInfoModel.getContent().getImgTwo());
            mUploadMuchPicFragment.notifyPics(images);

        }

        // Failure: close the dialog, log the message under TAG and show it as an error toast.
        @Override
        public void onFailure(String errMsg) {
            mMyLoadingDialog.closeDialog();
            LLog.d(TAG, errMsg);
            ToastUtil.showToastError(errMsg);
        }
    });


    // 保存推广数据
        mSaveOrUpdateAgencySpreadInfoPresenter = new SaveOrUpdateAgencySpreadInfoPresenter(new SaveOrUpdateAgencySpreadInfoView() {
        // Save result is shown exactly as a load result, so after saving the screen reflects what
        // the server returned.
        @Override
        public void onSuccess(AgencySpreadInfoModel agencySpreadInfoModel) {
            mMyLoadingDialog.closeDialog();
            mAgencySpreadInfoModel = agencySpreadInfoModel;

            mTextViewPersonUrl.setText(agencySpreadInfoModel.getContent().getPersonalUrl());
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getContent()))
                mEditTextContent.setText(agencySpreadInfoModel.getContent().getContent());

            List<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgOne()))
                images.add(agencySpreadInfoModel.getContent().getImgOne());
            if (!TextUtils.isEmpty(agencySpreadInfoModel.getContent().getImgTwo()))
                images.add(agencySpreadInfoModel.getContent().getImgTwo());
            mUploadMuchPicFragment.notifyPics(images);
        }

        // Same failure handling as the load presenter.
        @Override
        public void onFailure(String errMsg) {
            mMyLoadingDialog.closeDialog();
            LLog.d(TAG, errMsg);
            ToastUtil.showToastError(errMsg);
        }
    });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container here; the framework adds it.
        View currentView = inflater.inflate(R.layout.fragment_agency_spread_info, container, false);
        unbinder = ButterKnife.bind(this, currentView);

        // The blur background and blur view each grow by the status-bar height so they also cover
        // the status-bar area, and titleBarMarginTop below moves the title bar down by that
        // height.
        ViewGroup.LayoutParams viewBlurParams = mViewBlurViewBg.getLayoutParams();
        viewBlurParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mViewBlurViewBg.setLayoutParams(viewBlurParams);

        ViewGroup.LayoutParams blurParams = mBlurView.getLayoutParams();
        blurParams.height += ImmersionBar.getStatusBarHeight(getActivity());
        mBlurView.setLayoutParams(blurParams);

        // Dark status-bar icons over the light header, plus the app's navigation-bar colour.
        mImmersionBar = ImmersionBar.with(getActivity());
        mImmersionBar.titleBarMarginTop(mRelativeLayoutTitleBar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.navigation_bar_color)
                .init();

        // mutate() gives this drawable its own state, so the theme-colour tint does not spread to
        // other views using the shared back icon.
        Drawable backDrawable = getResources().getDrawable(R.drawable.back);
        Drawable wrapDrawable = DrawableCompat.wrap(backDrawable.mutate());
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.themecolor));
        DrawableCompat.setTintList(wrapDrawable, colorStateList);
        mImageViewTitleBack.setImageDrawable(wrapDrawable);

        // initView uses the bound fields, so it must run after ButterKnife.bind.
        initView();

        return currentView;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Title bar setup: the right-hand text is hidden and the centre title is set.
        mTitleRight.setVisibility(View.GONE);
        mTitleCenter.setText("推广页面");

        // The dialog is built here, before onResume first shows it.
        mMyLoadingDialog = new MyLoadingDialog(getContext());


        String content = "最多上传两张图片，图片应该包含醒目的二维码信息，以便用户扫码。以上内容展示在宣传页面的最下部分，都没填写的情况下，宣传页面展示的是官方内容。点击预览官方宣传页面效果";

        SpannableString spannableString = new SpannableString(content);
        // The span runs from character offset 70 to the end of the tip text; tapping it opens the
        // official URL in a Custom Tab, and does nothing until spread data has loaded.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (null != mAgencySpreadInfoModel) {

                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary)).setShowTitle(true).addDefaultShareMenuItem();
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse(mAgencySpreadInfoModel.getContent().getOfficialUrl()));
                }
            }
        }, 70, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        mTextViewSpreadInfoTip.setMovementMethod(LinkMovementMethod.getInstance());//如果想让链接可用要加这个
        mTextViewSpreadInfoTip.setHighlightColor(getResources().getColor(R.color.share_color));// 设置点击后的高亮颜色
        mTextViewSpreadInfoTip.setText(spannableString);


        // Reuses a picture fragment already registered in the container, otherwise creates one
        // with constructor argument 2.
        mUploadMuchPicFragment = (UploadMuchPicFragment) getChildFragmentManager().findFragmentById(R.id.multi_pic_container);
        if (null == mUploadMuchPicFragment) {
            mUploadMuchPicFragment = new UploadMuchPicFragment(2);
        }

        // commit() only schedules the add, so the child fragment's view appears after the
        // transaction runs.
        getChildFragmentManager().beginTransaction().add(R.id.multi_pic_container, mUploadMuchPicFragment).commit();

        // All callbacks are empty; this screen reads the picture URLs only when Save is pressed.
        mUploadMuchPicFragment.setCallbacks(new UploadMuchPicFragment.Callbacks() {
            @Override
            public void onViewCreated() {

            }

            @Override
            public void onDataSetChange() {

            }

            @Override
            public void onUpdateSuccess(String multiImageUrl) {

            }
        });


        // Click listeners are attached last, once the dialog and picture fragment exist.
        initClick();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // Back closes the whole host activity, not just this fragment.
        mTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mButtonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picture URLs arrive as one comma-separated string; the first part goes to
                // imgOne, and the second goes to imgTwo only when there are exactly two parts. For
                // example "a.jpg,b.jpg" sends ("a.jpg", "b.jpg") and "a.jpg" sends ("a.jpg", "").
                String multiUrlsString = mUploadMuchPicFragment.getPicUrls();
                String[] urlArray = multiUrlsString.split(",");
                if (urlArray.length == 0 && TextUtils.isEmpty(mEditTextContent.getText())) {
                    ToastUtil.showToast("请输入展示内容或上传图片");
                } else {
                    // The text is trimmed, or sent as "" when empty; the save callbacks close the
                    // dialog.
                    mMyLoadingDialog.showDialog();
                    mSaveOrUpdateAgencySpreadInfoPresenter.saveOrUpdateAgencySpreadInfo(urlArray.length > 0 ? urlArray[0] : "",
                            urlArray.length == 2 ? urlArray[1] : "",
                            TextUtils.isEmpty(mEditTextContent.getText()) ? "" : mEditTextContent.getText().toString().trim());
                }
            }
        });

        // 预览
        mButtonPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs data with a non-empty personal URL, which exists only after a load
                // or save has succeeded.
                if (mAgencySpreadInfoModel != null && !TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getPersonalUrl())) {
                    CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
                    intentBuilder.setToolbarColor(getResources().getColor(R.color.colorPrimary)).setShowTitle(true)
                            .addDefaultShareMenuItem();
                    CustomTabsIntent customTabsIntent = intentBuilder.build();
                    customTabsIntent.launchUrl(getContext(), Uri.parse(mAgencySpreadInfoModel.getContent().getPersonalUrl()));
                } else {
                    ToastUtil.showToast("请先保存数据");
                }
            }
        });


        mTextViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击分享
                if (mAgencySpreadInfoModel != null && !TextUtils.isEmpty(mAgencySpreadInfoModel.getContent().getPersonalUrl())) {
                    // When the logged-in user's isAgency flag is 1, the title starts with that
                    // user's name; otherwise it starts with the invitation phrase alone.
                    String shareTitle;
                    if (LauncherActivity.userBean.content.getIsAgency() == 1) {
                        shareTitle = LauncherActivity.userBean.content.userName + "邀请你来查看" + mAgencyInfoModel.getContent().getAgencyName() + "的农卷风主页";
                    } else {
                        shareTitle = "邀请你来查看" + mAgencyInfoModel.getContent().getAgencyName() + "的农卷风主页";
                    }
                    // Arguments are title, description (agency name, a fixed phrase and the
                    // personal URL), the link to share, and the icon image address.
                    ShareUtil.shareApp(shareTitle,
                            mAgencyInfoModel.getContent().getAgencyName() + "的主页" + mAgencySpreadInfoModel.getContent().getPersonalUrl(),
                            mAgencySpreadInfoModel.getContent().getPersonalUrl(),
                            "https://app.example/images/share_icon.png");
                } else {
                    ToastUtil.showToast("请先保存数据");
                }
            }
        });


    }

    /**
     * Reloads every time the fragment resumes, so coming back to the screen refreshes it; the
     * dialog is shown before the request starts.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMyLoadingDialog.showDialog();
        mAgencySpreadInfoPresenter.getAgencySpreadInfo();
    }

    /**
     * Left empty; loading happens in onResume instead.
     */
    @Override
    protected void lazyLoad() {

    }


    /**
     * The presenters are detached before unbind because their callbacks write to the bound view
     * fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mImmersionBar.reset().destroy();
        mAgencySpreadInfoPresenter.detachPresenter();
        mSaveOrUpdateAgencySpreadInfoPresenter.detachPresenter();
        unbinder.unbind();
    }
}
