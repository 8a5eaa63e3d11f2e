/*
 * Shows a commodity's reviews in a full-screen dialog, with filter chips in a list header, paged
 * loading, a back-to-top button and a report action that may need a login first. onCreate builds
 * the presenter, onCreateView inflates the views, and onViewCreated runs initView before the first
 * getData, because getData uses the loading dialog and filter chips that initView sets up. Every
 * filter tap refetches page 1 through getData(false), and scrolling to the end calls
 * getData(true). The presenter callback then either replaces or appends rows, depending on mPage.
 * A report tap from a logged-out user stores the item and opens login for a result, and
 * onActivityResult resumes the report.
 */
package com.alrezo.tornado.uiv2.home.commodity.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ImageView;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.lornera.app.v3.report.ReportActivity;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.EvaluateListBRVAHAdapter;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.presenter.GetReviewListPlusPresenter;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog fragment that hosts the review list; it is tied to the base class's plain Callbacks
 * interface.
 */
public class EvaluateListDialogFragment extends BaseDialogFragment<BaseDialogFragment.Callbacks> {

    private static final String TAG = "EvaluateListDialogFragment";

    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String ARGS_COMMODITY_DETAILS_KEY_ID = "args_commodity_details_key_id";

    /**
     * One request code serves both report paths; onActivityResult uses whichever pending field is
     * set to tell a review report from a reply report.
     */
    private static final int REQUEST_CODE_EVALUATE_REPORT = 1101;

    View mRootView;
    SwipeRecyclerView mRecyclerViewEvaluate;
    RelativeLayout mRelativeLayoutBottomSheet;
    ImageView mFloatActionButtonBackTop;
    private View mInflateOption;
    /**
     * The first three chips act as one clearable single choice for the comment type; the remaining
     * seven are independent on/off filters.
     */
    AppCompatCheckedTextView mTextViewHaoping;
    AppCompatCheckedTextView mTextViewZhongping;
    AppCompatCheckedTextView mTextViewChaping;
    AppCompatCheckedTextView mTextViewOnSale;
    AppCompatCheckedTextView mTextViewPreSale;
    AppCompatCheckedTextView mTextViewGroupSale;
    AppCompatCheckedTextView mTextViewActivitySale;
    AppCompatCheckedTextView mTextViewHasPicture;
    AppCompatCheckedTextView mTextViewHasAdd;
    AppCompatCheckedTextView mTextViewHasRecomment;

    private EvaluateListBRVAHAdapter mEvaluateListBRVAHAdapter;

    private GetReviewListPlusPresenter mGetReviewListPlusPresenter;

    /**
     * Each is non-null only while its animation runs; the onStop listener nulls it again, which
     * lets the scroll listener start the next animation.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mCommodityDetailsKeyID;

    private MyLoadingDialog mLoadingDialog;

    /**
     * 登录后待举报的评价
     */
    private ReviewListContentReviewModel mPendingReportItem;

    /**
     * 登录后待举报的回复
     */
    private EvaluteContentModel mPendingReportReplyItem;

    /**
     * 分页
     */
    private int mPage;

    /**
     * Pass the id through arguments so that onCreate can read it again after the fragment is
     * recreated.
     */
    public static EvaluateListDialogFragment newInstance(int commodityDetailsKeyID) {
        Bundle args = new Bundle();
        args.putInt(ARGS_COMMODITY_DETAILS_KEY_ID, commodityDetailsKeyID);
        EvaluateListDialogFragment fragment = new EvaluateListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetStyle() {
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The fallback 0 is used when the key is missing.
            mCommodityDetailsKeyID = getArguments().getInt(ARGS_COMMODITY_DETAILS_KEY_ID, 0);
        }
        // Result handling depends on mPage, which getData has already updated for the request now
        // in flight.
        mGetReviewListPlusPresenter = new GetReviewListPlusPresenter(this, new AbstractBaseView<AbsBaseModel<List<ReviewListContentReviewModel>>>() {
            @Override
            public void onSuccess(AbsBaseModel<List<ReviewListContentReviewModel>> result) {
                // Called on load-more pages too, where getData never showed the dialog.
                mLoadingDialog.closeDialog();
                // Page 1 replaces the rows (for example after a filter tap), and later pages
                // append. On page 1 more data is always reported as possible, so paging stops only
                // once a later page comes back empty; for example, an empty page 3 gives
                // loadMoreFinish(true, false).
                if (mPage == 1) {
                    mEvaluateListBRVAHAdapter.setNewData(result.getContent());
                    mRecyclerViewEvaluate.loadMoreFinish(result.getContent().size() == 0, true);
                } else {
                    mEvaluateListBRVAHAdapter.addData(result.getContent());
                    mRecyclerViewEvaluate.loadMoreFinish(result.getContent().size() == 0, result.getContent().size() > 0);
                }
            }

            @Override
            public void onFailure(String error) {
                LLog.e(TAG, error);

                mLoadingDialog.closeDialog();
                // Only a failed first page clears the list. On a load-more page the rows already
                // shown stay, and the page steps back so the next load-more asks for it again.
                if (mPage == 1) {
                    mEvaluateListBRVAHAdapter.setNewData(null);
                } else {
                    mPage--;
                }
                // Error code 0 is passed for both first-page and load-more failures, along with
                // the message.
                mRecyclerViewEvaluate.loadMoreError(0, error);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.evaluate_dialog_layout, container, false);
        mRecyclerViewEvaluate = mRootView.findViewById(R.id.recycler_view_evaluate);
        mFloatActionButtonBackTop = mRootView.findViewById(R.id.float_action_button_back_top);
        mRelativeLayoutBottomSheet = mRootView.findViewById(R.id.relative_layout_bottom_sheet);

        // The filter header is inflated without attaching it to the container; initView adds it to
        // the list as a header view.
        mInflateOption = inflater.inflate(R.layout.evaluate_option_layout, container, false);
        mTextViewHaoping = mInflateOption.findViewById(R.id.text_view_haoping);
        mTextViewZhongping = mInflateOption.findViewById(R.id.text_view_zhongping);
        mTextViewChaping = mInflateOption.findViewById(R.id.text_view_chaping);
        mTextViewOnSale = mInflateOption.findViewById(R.id.text_view_on_sale);
        mTextViewPreSale = mInflateOption.findViewById(R.id.text_view_pre_sale);
        mTextViewGroupSale = mInflateOption.findViewById(R.id.text_view_group_sale);
        mTextViewActivitySale = mInflateOption.findViewById(R.id.text_view_activity_sale);
        mTextViewHasPicture = mInflateOption.findViewById(R.id.text_view_has_picture);
        mTextViewHasAdd = mInflateOption.findViewById(R.id.text_view_has_add);
        mTextViewHasRecomment = mInflateOption.findViewById(R.id.text_view_has_recomment);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getData, which calls mLoadingDialog.showDialog() and reads the chip
        // states that initView wires up.
        initView();
        getData(false);
    }

    /**
     * 获取商品评价列表（Plus）
     *
     * @param isLoadMore true:加载更多 false:刷新
     */
    private void getData(boolean isLoadMore) {
        // Incremented first for load-more, then forced to 1 on a refresh. For example, mPage 2
        // with isLoadMore true requests page 3, while any refresh requests page 1 whatever mPage
        // was.
        mPage++;
        if (!isLoadMore) {
            mPage = 1;
            // 重置到顶部
            mRecyclerViewEvaluate.scrollToPosition(0);
            // 显示加载
            mLoadingDialog.showDialog();
        }
        // Each checked chip becomes 1 and each unchecked chip becomes 0 in the request.
        int hasRecommend = mTextViewHasRecomment.isChecked() ? 1 : 0;
        int hasMedia = mTextViewHasPicture.isChecked() ? 1 : 0;
        int hasReviewList = mTextViewHasAdd.isChecked() ? 1 : 0;
        // Requests 15 rows per page. The comment type may be null and the sale type may be an
        // empty string when no chip in that group is checked; the two null arguments are passed as
        // they are.
        mGetReviewListPlusPresenter.getReviewListPlus(mCommodityDetailsKeyID, getSaleType(), getCommentType(),
                hasRecommend, hasMedia, hasReviewList, null, null, 15, mPage);
    }

    /**
     * mTextViewHaoping maps to 3, mTextViewZhongping to 2 and mTextViewChaping to 1. The click
     * handlers let at most one be checked, and null means no comment-type filter.
     */
    private Integer getCommentType() {
        if (mTextViewHaoping.isChecked()) {
            return 3;
        } else if (mTextViewZhongping.isChecked()) {
            return 2;
        } else if (mTextViewChaping.isChecked()) {
            return 1;
        }
        return null;
    }

    /**
     * Joins the codes of the checked chips in fixed order with commas. For example,
     * mTextViewOnSale and mTextViewGroupSale checked give "1,3", and none checked gives "".
     */
    private String getSaleType() {
        List<String> strings = new ArrayList<>();
        if (mTextViewOnSale.isChecked()) {
            strings.add("1");
        }
        if (mTextViewPreSale.isChecked()) {
            strings.add("2");
        }
        if (mTextViewGroupSale.isChecked()) {
            strings.add("3");
        }
        if (mTextViewActivitySale.isChecked()) {
            strings.add("4");
        }
        return TextUtils.join(",", strings);
    }

    /**
     * 滚动至顶部
     */
    public void scrollToTop() {
        mRecyclerViewEvaluate.scrollToPosition(0);
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity());
        mLoadingDialog.setTouchOutsideDismiss(true);
        mRecyclerViewEvaluate.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The button is shown once the list has scrolled at least one screen height, and
                // hidden otherwise.
                int scrollYDistance = mRecyclerViewEvaluate.computeVerticalScrollOffset();
                int height = ScreenUtils.getHeight(getContext());

                if (scrollYDistance >= height) {
                    // Starts only if no show animation is running yet, and cancels any hide in
                    // progress so the two never fight over the button.
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        // A translationY above 0 means the button is away from its rest spot; it
                        // slides back to 0 and fades in from its current alpha.
                        if (mFloatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator
                                    .animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), 0)
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 1f)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mUpAnimator = null;
                                        }
                                    });
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }

                        // Slides the button 98dp down and fades it out, skipped when it is already
                        // at or past that offset.
                        if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(98f)) {
                            mDownAnimator = ViewAnimator
                                    .animate(mFloatActionButtonBackTop)
                                    .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(98f))
                                    .alpha(mFloatActionButtonBackTop.getAlpha(), 0f)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(new AnimationListener.Stop() {
                                        @Override
                                        public void onStop() {
                                            mDownAnimator = null;
                                        }
                                    });
                            mDownAnimator.start();
                        }
                    }
                }
            }
        });
        mFloatActionButtonBackTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();

                // The hide runs only when no hide is already under way; any running show is
                // cancelled first.
                if (mDownAnimator == null) {
                    if (mUpAnimator != null) {
                        mUpAnimator.cancel();
                        mUpAnimator = null;
                    }
                    // This hides only to 56dp. Because 56dp is below the 98dp threshold, a later
                    // scroll under one screen height will move the button on to 98dp.
                    if (mFloatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(56f)) {
                        mDownAnimator = ViewAnimator
                                .animate(mFloatActionButtonBackTop)
                                .translationY(mFloatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(56f))
                                .alpha(mFloatActionButtonBackTop.getAlpha(), 0f)
                                .duration(300)
                                .decelerate()
                                .onStop(new AnimationListener.Stop() {
                                    @Override
                                    public void onStop() {
                                        mDownAnimator = null;
                                    }
                                });
                        mDownAnimator.start();
                    }
                }
            }
        });

        // The callbacks route report taps on reviews and replies into the login-aware handlers
        // below.
        mEvaluateListBRVAHAdapter = new EvaluateListBRVAHAdapter(new ArrayList<>(), true, new EvaluateListBRVAHAdapter.Callbacks() {
            @Override
            public Activity onGetActivity() {
                return getActivity();
            }

            @Override
            public void onReport(ReviewListContentReviewModel item) {
                handleEvaluateReport(item);
            }

            @Override
            public void onReportReply(EvaluteContentModel item) {
                handleEvaluateReportReply(item);
            }
        });

        // The empty view is attached before binding so the adapter can show it when a page-1 load
        // returns nothing or fails.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.empty_layout, mRecyclerViewEvaluate, false);
        mEvaluateListBRVAHAdapter.setEmptyView(view);
        mEvaluateListBRVAHAdapter.bindToRecyclerView(mRecyclerViewEvaluate);
        // The filter chips are a list header, so they scroll with the reviews.
        mRecyclerViewEvaluate.addHeaderView(mInflateOption);
        mRecyclerViewEvaluate.setAutoLoadMore(true);
        mRecyclerViewEvaluate.useDefaultLoadMore();
        // Fetches the next page with the current filters.
        mRecyclerViewEvaluate.setLoadMoreListener(() -> getData(true));
        // Tapping the checked chip clears it; tapping another one checks it and clears the other
        // two. Either way page 1 is refetched.
        mTextViewHaoping.setOnClickListener((view1) -> {
            if (mTextViewHaoping.isChecked()) {
                mTextViewHaoping.setChecked(false);
            } else {
                mTextViewHaoping.setChecked(true);
                mTextViewZhongping.setChecked(false);
                mTextViewChaping.setChecked(false);
            }
            getData(false);
        });
        mTextViewZhongping.setOnClickListener((view1) -> {
            if (mTextViewZhongping.isChecked()) {
                mTextViewZhongping.setChecked(false);
            } else {
                mTextViewHaoping.setChecked(false);
                mTextViewZhongping.setChecked(true);
                mTextViewChaping.setChecked(false);
            }
            getData(false);
        });
        mTextViewChaping.setOnClickListener((view1) -> {
            if (mTextViewChaping.isChecked()) {
                mTextViewChaping.setChecked(false);
            } else {
                mTextViewHaoping.setChecked(false);
                mTextViewZhongping.setChecked(false);
                mTextViewChaping.setChecked(true);
            }
            getData(false);
        });
        // The sale-type and flag chips toggle on their own, and each tap refetches page 1.
        mTextViewOnSale.setOnClickListener((view1) -> {
            mTextViewOnSale.setChecked(!mTextViewOnSale.isChecked());
            getData(false);
        });
        mTextViewPreSale.setOnClickListener((view1) -> {
            mTextViewPreSale.setChecked(!mTextViewPreSale.isChecked());
            getData(false);
        });
        mTextViewGroupSale.setOnClickListener((view1) -> {
            mTextViewGroupSale.setChecked(!mTextViewGroupSale.isChecked());
            getData(false);
        });
        mTextViewActivitySale.setOnClickListener((view1) -> {
            mTextViewActivitySale.setChecked(!mTextViewActivitySale.isChecked());
            getData(false);
        });
        mTextViewHasPicture.setOnClickListener((view1) -> {
            mTextViewHasPicture.setChecked(!mTextViewHasPicture.isChecked());
            getData(false);
        });
        mTextViewHasAdd.setOnClickListener((view1) -> {
            mTextViewHasAdd.setChecked(!mTextViewHasAdd.isChecked());
            getData(false);
        });
        mTextViewHasRecomment.setOnClickListener((view1) -> {
            mTextViewHasRecomment.setChecked(!mTextViewHasRecomment.isChecked());
            getData(false);
        });
    }

    /**
     * When logged in, the report opens at once. Otherwise the item is stored and the reply slot is
     * cleared so that at most one item is pending, and login is opened for a result.
     */
    private void handleEvaluateReport(ReviewListContentReviewModel item) {
        if (FengSettings.isLogin()) {
            startEvaluateReport(item);
        } else {
            ToastUtil.showToast("请先登录");
            mPendingReportReplyItem = null;
            mPendingReportItem = item;
            startActivityForResult(LoginV2Activity.newIntent(getActivity(),
                    1), REQUEST_CODE_EVALUATE_REPORT);
        }
    }

    /**
     * Mirrors handleEvaluateReport for replies, clearing the review slot instead.
     */
    private void handleEvaluateReportReply(EvaluteContentModel item) {
        if (FengSettings.isLogin()) {
            startEvaluateReportReply(item);
        } else {
            ToastUtil.showToast("请先登录");
            mPendingReportItem = null;
            mPendingReportReplyItem = item;
            startActivityForResult(LoginV2Activity.newIntent(getActivity(),
                    1), REQUEST_CODE_EVALUATE_REPORT);
        }
    }

    /**
     * 发起评论上报
     */
    private void startEvaluateReport(ReviewListContentReviewModel item) {
        // Guards against a fragment that is detached, for example when resumed from
        // onActivityResult.
        if (getActivity() == null) {
            return;
        }
        // Passes the review id as text, plus the author's name and image; the 2 is passed as it
        // is.
        startActivity(ReportActivity.newIntent(getActivity(), 2,
                String.valueOf(item.getReviewID()), item.getUserName(), item.getUserImage()));
    }

    /**
     * 发起回复上报
     */
    private void startEvaluateReportReply(EvaluteContentModel item) {
        if (getActivity() == null) {
            return;
        }
        // Prefers the shop name and falls back to the user name when the shop name is null or
        // empty.
        String cn = TextUtils.isEmpty(item.getShopName()) ? item.getUserName() : item.getShopName();
        startActivity(ReportActivity.newIntent(getActivity(), 2,
                String.valueOf(item.getReviewID()), cn, item.getUserImage()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Resumes only when login returns RESULT_OK; otherwise the pending item stays until the
        // next report tap overwrites it. The reply is checked first, though the handlers already
        // keep only one item set, and each item is cleared after use so it runs once.
        if (requestCode == REQUEST_CODE_EVALUATE_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                if (mPendingReportReplyItem != null) {
                    startEvaluateReportReply(mPendingReportReplyItem);
                    mPendingReportReplyItem = null;
                } else if (mPendingReportItem != null) {
                    startEvaluateReport(mPendingReportItem);
                    mPendingReportItem = null;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels running animations so nothing keeps animating the button after its view is
        // destroyed, and resets the fields so a recreated view starts from a clean state.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
    }
}
