/*
 * Shows a merchant's monitor list full screen in landscape, as a paged RecyclerView fed by
 * MerchantMonitorLisPresenter and titled with the first item's window name. The screen also offers
 * a one/two-column toggle and a back-to-top button that slides in after a screen height of
 * scrolling. onCreate builds three presenters whose callbacks all close the shared loading dialog,
 * then initView wires the views and starts the first page load. mPage is shared: getData sets it
 * before each request, and the list callbacks use it to replace or append data and to roll it back
 * on failure. A result for request code 1024 opens a merchant chat, a platform service chat or the
 * message manager, and onDestroy cancels the animators and detaches every presenter.
 */
package com.alrezo.tornado.uiv2.monitor.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.ViewAnimator;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.OneScreenMonitorBRVAHAdapter;
import com.alrezo.tornado.contract.GetUserView;
import com.alrezo.tornado.contract.MerchantMonitorListView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.databinding.ActivityOneScreenMonitorBinding;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.model.bean.UserBean;
import com.alrezo.tornado.model.bean.monitorlist.MonitorListModels;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.GetUserPresenter;
import com.alrezo.tornado.presenter.MerchantMonitorLisPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.tim.ui.ChatActivity;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.TipDialogFragment;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.more.FeedbackActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.span.ShadowSpan;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.tencent.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OneScreenMonitorActivity extends BaseDartBarActivity {

    /**
     * newIntent stores the merchant id under this key, and onCreate reads it back with 0 as the
     * default.
     */
    private static final String MERCHANT_ID_KEY = "merchant_id_key";
    /**
     * Only results carrying this request code are handled in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 1024;

    private ActivityOneScreenMonitorBinding mBinding;
    private OneScreenMonitorBRVAHAdapter mMonitorBRVAHAdapter;

    /**
     * Holds the 1-based page last requested. A refresh resets it to 1, a load-more increments it
     * and a failed load-more decrements it.
     */
    private int mPage;

    private int merchantID;

    private final List<ChoiceMenuBean> menuList = new ArrayList<>();
    private GetUserPresenter getUserPresenter;
    private ServiceInfosPresneter serviceInfosPresneter;
    private MyLoadingDialog myLoadingDialog;

    /**
     * Each animator nulls itself when it stops, so a non-null value means that animation is
     * running; the scroll listener relies on this to avoid restarting it.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    public static final String TAG = OneScreenMonitorActivity.class.getSimpleName();

    public static final String RESULT_KEY_SEE_WINDOW_ID = "result_key_see_window_id";
    public static final String RESULT_KEY_MONITORING_ID = "result_key_monitoring_id";


    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Without this extra the list is requested for merchant id 0.
     */
    public static Intent newIntent(Context context, int merchantID) {
        Intent intent = new Intent(context, OneScreenMonitorActivity.class);
        intent.putExtra(MERCHANT_ID_KEY, merchantID);
        return intent;
    }


    @Override
    public boolean isAllowFloatWindow() {
        return false;
    }

    @Override
    protected void initImmersionBar() {
        // The bars are hidden, so initView adds the status-bar height to the side padding of the
        // title and the list.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fullScreen(true)
                .autoDarkModeEnable(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

    }

    // Switches to landscape when opened in portrait
    @Override
    public boolean requestPortrait() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The user-landscape setting still lets the sensor choose either landscape side; an
            // activity already in landscape is left as it is.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = initViewBinding(ActivityOneScreenMonitorBinding.class);

        merchantID = getIntent().getIntExtra(MERCHANT_ID_KEY, 0);


        // Used for result type 1: on success it opens a one-to-one TIM chat with the merchant's
        // user, and on a null user or a failure it shows an error toast.
        getUserPresenter = new GetUserPresenter(new GetUserView() {
            @Override
            public void getUserSuccess(UserBean user) {
                myLoadingDialog.closeDialog();
                if (null != user) {
                    ChatActivity.navToChat(OneScreenMonitorActivity.this, user.getContent().getTimUser(), TIMConversationType.C2C);
                } else {
                    ToastUtil.showToast("获取商家信息出错");
                }
            }

            @Override
            public void getUserFail(String msg) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("获取商家信息出错");
            }
        });

        // Used for result type 2: on success it opens the platform service chat, and a failure
        // message containing the offline text opens the leave-a-message dialog instead of a toast.
        serviceInfosPresneter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                myLoadingDialog.closeDialog();
                ServiceChatActivity.intentThere(OneScreenMonitorActivity.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String msg) {
                myLoadingDialog.closeDialog();
                if (msg.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });

        merchantMonitorLisPresenter = new MerchantMonitorLisPresenter(new MerchantMonitorListView() {
            @Override
            public void getMerchantMonitorListSuccess(MonitorListModels monitorListModel) {
                myLoadingDialog.closeDialog();

                // Page 1 comes from the first load or a refresh, so it replaces the adapter data
                // and sets the title from the first item; later pages append. An empty first page
                // leaves the title unchanged.
                if (mPage == 1) {
                    if (monitorListModel.getContent().size() > 0) {
                        mBinding.textViewTitle.setText(new Spanny("" + monitorListModel.getContent().get(0).getSeeWindowName(),
                                new ShadowSpan(1f, 1f, 1f, getResources().getColor(R.color.black_v1)),
                                new StyleSpan(Typeface.BOLD)));
                    }

                    mBinding.refreshLayout.finishRefresh();
                    mMonitorBRVAHAdapter.setNewData(monitorListModel.getContent());
                } else {
                    mMonitorBRVAHAdapter.addData(monitorListModel.getContent());
                }

                // An empty page marks the end of the data, so page 3 returning 0 items stops
                // further load-more; the leading 0 finishes without delay.
                mBinding.refreshLayout.finishLoadMore(0, true, monitorListModel.getContent().size() == 0);
            }

            @Override
            public void getMerchantMonitorListFail(String msg) {
                myLoadingDialog.closeDialog();
                LLog.d(TAG, msg);
                // This undoes getData's increment so a retry asks for the same page again. For
                // example, a failure on page 3 leaves mPage at 2 and the next load-more requests
                // 3. Page 1 is never lowered because a refresh resets it anyway.
                if (mPage > 1) {
                    mPage--;
                }
                ToastUtil.showToast(msg);
                // Both finish calls run because the failed request may have come from either a
                // refresh or a load-more.
                mBinding.refreshLayout.finishRefresh(false);
                mBinding.refreshLayout.finishLoadMore(0, false, false);

            }
        });

        initView();


    }

    private void initView() {

        mBinding.linearLayoutList.getLayoutParams().height = ScreenUtils.getWidth(this);


        myLoadingDialog = new MyLoadingDialog(this);


        mBinding.imageViewExit.setOnClickListener(v -> finish());


        final int padding = ScreenUtils.dp2px(8f).intValue();
        // A locally stored status-bar height wins, and ImmersionBar's value is used only when that
        // height is 0. At density 3 with a 72px bar, horPadding is 24 + 72 = 96px on each side.
        final int navigationHeight = FengSettings.getLocalStatusBarHeight() == 0 ? com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this) : FengSettings.getLocalStatusBarHeight();
        final int horPadding = padding + navigationHeight;
        mBinding.linearLayoutTitle.setPadding(horPadding, padding, horPadding, 0);

        menuList.add(new ChoiceMenuBean("首页", R.drawable.home_un_icon));
        menuList.add(new ChoiceMenuBean("信息", R.drawable.message_un_icon));
        menuList.add(new ChoiceMenuBean("进入店铺", R.drawable.menu_store));
        menuList.add(new ChoiceMenuBean("联系卖家", R.drawable.message_sale_icon));
        menuList.add(new ChoiceMenuBean("联系平台", R.drawable.custom_icon));


        // The view tag serves as the toggle state. A button with the filter-1 tag switches to one
        // column; any other tag, including none, switches to two columns and sets the filter-1
        // tag.
        mBinding.imageViewFilter.setOnClickListener(v -> {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) mBinding.recyclerView.getLayoutManager();
            // This position is read before the span count changes, so the list can return to the
            // same spot afterwards.
            final int findFirstCompletelyVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();

            if ("ic_baseline_filter_1_24".equals(mBinding.imageViewFilter.getTag())) {
                mBinding.imageViewFilter.setTag("ic_baseline_filter_2_24");
                Glide.with(mBinding.imageViewFilter)
                        .load(R.drawable.ic_baseline_filter_2_24)
                        .into(mBinding.imageViewFilter);
                gridLayoutManager.setSpanCount(1);
            } else {
                mBinding.imageViewFilter.setTag("ic_baseline_filter_1_24");
                Glide.with(mBinding.imageViewFilter)
                        .load(R.drawable.ic_baseline_filter_1_24)
                        .into(mBinding.imageViewFilter);
                gridLayoutManager.setSpanCount(2);
            }
            // The captured position is shifted by the adapter's header count; position 4 with one
            // header scrolls to 5.
            gridLayoutManager.scrollToPosition(findFirstCompletelyVisibleItemPosition + mMonitorBRVAHAdapter.getHeaderLayoutCount());
        });

        // Pull-to-refresh reloads page 1, and pull-up requests the next page; both go through
        // getData.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> getData(false));
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));

        mMonitorBRVAHAdapter = new OneScreenMonitorBRVAHAdapter(new ArrayList<>());
        mMonitorBRVAHAdapter.setOnItemChildClickListener((adapter, view, position) -> {
        });
        mMonitorBRVAHAdapter.bindToRecyclerView(mBinding.recyclerView);
        final View view = LayoutInflater.from(this)
                .inflate(R.layout.empty_layout, mBinding.recyclerView, false);

        // The shared empty layout is adapted for this screen: its progress bar is hidden, its
        // background is made transparent and its icon is tinted.
        view.findViewById(R.id.process_bar).setVisibility(View.GONE);
        view.findViewById(R.id.llayout_parent_content).setBackgroundColor(getResources().getColor(R.color.translant));
        ((ImageView) view.findViewById(R.id.image_view_empty)).setColorFilter(getResources().getColor(R.color.transparency_60));
        mMonitorBRVAHAdapter.setEmptyView(view);

        // Zero-height views as wide as horPadding, added in horizontal orientation as header and
        // footer, inset the list ends by the same amount as the title. The header is why header
        // counts are added to positions above.
        View emptyHeader = new View(this);
        emptyHeader.setLayoutParams(new ViewGroup.LayoutParams(horPadding, 0));
        mMonitorBRVAHAdapter.addHeaderView(emptyHeader, 0, LinearLayout.HORIZONTAL);

        View emptyFooter = new View(this);
        emptyFooter.setLayoutParams(new ViewGroup.LayoutParams(horPadding, 0));
        mMonitorBRVAHAdapter.addFooterView(emptyFooter, 0, LinearLayout.HORIZONTAL);


        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Past one screen height of vertical offset the button is brought in; otherwise it
                // is sent out. Each branch first cancels the opposite running animator so the two
                // never overlap.
                if (mBinding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getHeight(OneScreenMonitorActivity.this)) {
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }
                        // The animation starts only if the button is not already at translation 0.
                        // It runs from the current translation and alpha, so an interrupted hide
                        // reverses smoothly.
                        if (mBinding.floatActionButtonBackTop.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mBinding.floatActionButtonBackTop)
                                    .translationY(mBinding.floatActionButtonBackTop.getTranslationY(), 0f)
                                    .alpha(mBinding.floatActionButtonBackTop.getAlpha(), 1f)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(() -> mUpAnimator = null);
                            mUpAnimator.start();
                        }
                    }
                } else {
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }
                        // The hidden state is 56dp down at alpha 0, and once the button is there
                        // no new animator is created.
                        if (mBinding.floatActionButtonBackTop.getTranslationY() < ScreenUtils.dp2px(56f)) {
                            mDownAnimator = ViewAnimator.animate(mBinding.floatActionButtonBackTop)
                                    .translationY(mBinding.floatActionButtonBackTop.getTranslationY(), ScreenUtils.dp2px(56f))
                                    .alpha(mBinding.floatActionButtonBackTop.getAlpha(), 0f)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, final int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Only real items in single-column mode get the custom inset; the empty view keeps
                // its default offsets.
                if (parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != BaseQuickAdapter.EMPTY_VIEW
                        && mBinding.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final GridLayoutManager gridLayoutManager = (GridLayoutManager) mBinding.recyclerView.getLayoutManager();
                    if (gridLayoutManager.getSpanCount() == 1) {
                        overrideSpacing(outRect, view);
                    }
                }
            }

            private void overrideSpacing(@NonNull final Rect outRect, @NonNull final View view) {
                int padding = ScreenUtils.dp2px(8f).intValue();
                int spacing = ScreenUtils.dp2px(2f).intValue();
                // This gives an 8dp left inset and 2dp above and below, for example 24px and 6px
                // at density 3.
                outRect.set(padding, spacing, 0, spacing);
            }
        });

        // The scroll is posted to the view's queue so it runs after any pending layout of the
        // list.
        mBinding.floatActionButtonBackTop.setOnClickListener(v -> mBinding.recyclerView.post(() -> mBinding.recyclerView.smoothScrollToPosition(0)));


        // The first load goes through getData(false), which sets mPage to 1 and shows the loading
        // dialog.
        getData(false);
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra_type_int value picks the action: 1 opens the merchant chat, 2 the platform
        // service chat and 3 the message manager, while other values do nothing. Only type 1 shows
        // the loading dialog before its request.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            switch (data.getIntExtra("extra_type_int", 0)) {
                case 1:
                    myLoadingDialog.showDialog();
                    getUserPresenter.getUser(merchantID);
                    break;
                case 2:
                    // The service lookup uses the signed-in user's id as a string, not merchantID.
                    serviceInfosPresneter.getServiceInfos("" + FengViewModel.getUserBean().getUserID());
                    break;
                case 3:
                    startActivity(new Intent(this, MessageManagerActivity.class));
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Running animators are cancelled and cleared, and the presenters are detached, because
        // their callbacks touch the dialog and the binding.
        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }
        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
        getUserPresenter.detachPresenter();
        serviceInfosPresneter.detachPresenter();
        merchantMonitorLisPresenter.detachPresenter();
    }

    private void getData(boolean more) {
        // mPage is incremented first and then reset on refresh, so a load-more from page 2
        // requests page 3 while any refresh requests page 1. Each request asks for 15 items.
        mPage++;


        if (!more) {
            mPage = 1;
        }

        myLoadingDialog.showDialog();
        merchantMonitorLisPresenter.getMerchantMonitorList(merchantID, mPage, 15);


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void handleServiceOfflineDialog() {
        // Confirming the dialog opens FeedbackActivity and then dismisses the dialog.
        final TipDialogFragment mTipDialogFragment = new TipDialogFragment("温馨提示", "没有客服在线，是否留言？");
        mTipDialogFragment.show(getSupportFragmentManager(), "mTipDialogFragment");
        mTipDialogFragment.setDialogClickLisenter(new TipDialogFragment.DialogClickLisenter() {
            @Override
            public void sureClick() {
                OneScreenMonitorActivity.this.startActivity(new Intent(MyApplication.instance, FeedbackActivity.class));
                mTipDialogFragment.dismiss();
            }
        });
    }

    /**
     * This presenter is declared at the end of the class but, like the other presenters, is
     * created in onCreate and used by getData and onDestroy.
     */
    private MerchantMonitorLisPresenter merchantMonitorLisPresenter;


}
