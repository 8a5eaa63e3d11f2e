/*
 * One ad-manager list tab whose behaviour is set by an ad state passed through newInstance.
 * onCreate reads the state from the arguments. onCreateView builds the adapter, routes its
 * callbacks and wires pull-to-refresh and load-more. getData turns the state and current page into
 * a presenter request, and notifyData replaces or appends rows. The host activity must implement
 * Callbacks; row actions reach it with the tapped item, and the state picks the action. The page
 * counter is shared by refresh, load-more, reGetData and the error rollback.
 */
package com.alrezo.ui.main.mine.seller.adManager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.ad_adapter.AdsItemFragmentAdapter;
import com.alrezo.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.launcher.LauncherActivity;

import java.util.ArrayList;
import java.util.List;

public class AdsItemFragment extends AdBaseFragment {
    /**
     * Argument key for the state; its values are the six constants below, 0 to 5.
     */
    private static final java.lang.String ADS_STATE = "ADS_STATE";
    // 待付款
    public static final int UN_PAY = 0;
    // 待编辑
    public static final int UN_EDIT = 1;
    // 审核中
    public static final int UN_AUDIT = 2;
    // 投放中
    public static final int IN_USE = 3;
    // 审核失败
    public static final int FAILURE = 4;
    // 已过期
    public static final int OVERDUE = 5;

    /**
     * One of UN_PAY to OVERDUE, read in onCreate; it picks the status label, the button text, the
     * button action and the request values.
     */
    private int mAdsState;

    /**
     * All rows loaded so far across pages; adapter positions index into this list, so
     * onClickDiyView looks the item up here.
     */
    private List<AdManagerContentModel> mList = new ArrayList<>();

    private AdsItemFragmentAdapter mAdapter;

    private Callbacks mCallbacks;

    /**
     * Implemented by the host activity; each row action receives the model of the tapped row.
     */
    public interface Callbacks {
        // 联系平台
        void onContactPlatform();

        // 付款
        void onPay(AdManagerContentModel pModel);

        // 编辑
        void onEdit(AdManagerContentModel pModel);

        // 修改
        void onModify(AdManagerContentModel pModel);

        // 删除
        void onDelete(AdManagerContentModel pModel);
    }

    @BindView(R.id.recycler_view)
    XRecyclerView mRecyclerView;

    private Unbinder unbinder;

    public AdsItemFragment() {
        // Required empty public constructor
    }

    /**
     * The state goes into the arguments so it comes back when the system re-creates the fragment;
     * onCreate reads getArguments(), so the fragment must be built through this factory.
     */
    public static AdsItemFragment newInstance(int pAdsState) {
        Bundle args = new Bundle();
        args.putInt(ADS_STATE, pAdsState);
        AdsItemFragment fragment = new AdsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Below API 23 the host is checked and stored here as well as in the Context overload; an
     * activity without Callbacks makes attaching throw.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 这种检测方式是 API 23 以前使用的
        if (Build.VERSION.SDK_INT < 23) {
            if (!(activity instanceof Callbacks)) {
                throw new RuntimeException(activity.toString()
                        + " must implement Callbacks");
            }

            mCallbacks = (Callbacks) activity;
        }
    }

    @Override
    public void onAttach(Context pContext) {
        super.onAttach(pContext);
        // Checking here fails at attach time rather than at the first row tap.
        if (!(pContext instanceof Callbacks)) {
            throw new RuntimeException(pContext.toString()
                    + " must implement Callbacks");
        }

        mCallbacks = (Callbacks) pContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdsState = getArguments().getInt(ADS_STATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad, container, false);
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new AdsItemFragmentAdapter(getContext());
        mAdapter.setCallbacks(new AdsItemFragmentAdapter.Callbacks() {
            @Override
            public void onContactPlatform() {
                mCallbacks.onContactPlatform();
            }

            @Override
            public String setState() {
                String state = "";
                switch (mAdsState) {
                    case UN_AUDIT: // 待审核
                        state = "审核中";
                        break;

                    case OVERDUE: // 过期
                        state = "已过期";
                        break;
                }
                return state;
            }

            @Override
            public String setDiyViewText() {
                String text = "";
                switch (mAdsState) {
                    case UN_PAY: // 待付款
                        text = "付款";
                        break;

                    case UN_EDIT: // 待编辑
                        text = "编辑";
                        break;

                    case OVERDUE: // 已过期
                        text = "删除";
                        break;

                    default:
                        text = "修改";
                        break;
                }

                return text;
            }

            @Override
            public void onClickDiyView(int pIndex) {
                switch (mAdsState) {
                    case UN_PAY: // 待付款
                        mCallbacks.onPay(mList.get(pIndex));
                        break;

                    case UN_EDIT: // 待编辑
                        mCallbacks.onEdit(mList.get(pIndex));
                        break;

                    case OVERDUE: // 已过期
                        mCallbacks.onDelete(mList.get(pIndex));
                        break;

                    default:
                        mCallbacks.onModify(mList.get(pIndex));
                        break;
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes notifyData clear mList before adding the result.
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; getDataError steps it back on failure, so the next
                // attempt asks for the same page.
                mPage++;
                getData();
            }
        });

        return view;
    }

    /**
     * Page sent with each request, starting at 1.
     */
    private int mPage = 1;

    /**
     * Lets a caller request a given page; passing 1 acts like a refresh, because notifyData clears
     * the list on page 1.
     */
    public void reGetData(int page) {
        this.mPage = page;
        getData();
    }

    @Override
    public void getData() {
        // Each state maps to its own triple. For example, IN_USE sends 2, 1, 1 and UN_AUDIT sends
        // 2, 1, 0, the same values as InUseFragment and UnAuditFragment. A state outside 0 to 5
        // would send all zeros.
        int adManagerState = 0;
        int authType = 0;
        int oconType = 0;
        switch (mAdsState) {
            case UN_PAY: // 待付款
                adManagerState = 1;
                authType = 0;
                oconType = 0;
                break;

            case UN_EDIT: // 待编辑
                adManagerState = 1;
                authType = 1;
                oconType = 0;
                break;

            case UN_AUDIT: // 审核中
                adManagerState = 2;
                authType = 1;
                oconType = 0;
                break;

            case IN_USE: // 投放中
                adManagerState = 2;
                authType = 1;
                oconType = 1;
                break;

            case FAILURE: // 审核失败
                adManagerState = 2;
                authType = 1;
                oconType = 3;
                break;

            case OVERDUE: // 已过期
                adManagerState = 5;
                authType = 1;
                oconType = 2;
                break;
        }

        // The user ID is read from the static user bean on LauncherActivity, which must be set
        // before any request.
        adManagerPresenter.getAdManager(LauncherActivity.userBean.content.userID
                , adManagerState, authType, oconType, mPage);
    }

    @Override
    public void getDataError() {
        // The page never drops below 1. A failed load of page 3 leaves it at 2, and a failed first
        // load leaves it at 1.
        if (mPage > 1) {
            mPage--;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> dataList) {
        // An empty page is taken as the end of the data and turns off load more; a page with data,
        // such as after a refresh, turns it back on.
        mRecyclerView.setLoadingMoreEnabled(dataList.size() != 0);

        // Page 1 replaces the list and later pages append to it. For example, a refresh with 10
        // rows followed by one load-more with 10 rows gives 20.
        if (mPage == 1) {
            mList.clear();
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mList.addAll(dataList);
        // The adapter always gets the same mList instance, refreshed in place.
        mAdapter.notifyDataChange(mList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding made in onCreateView; the recycler field is unusable until the
        // view is created again.
        unbinder.unbind();
    }
}
