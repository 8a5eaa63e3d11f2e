/*
 * One ad list tab whose behaviour depends on the state passed to newInstance. That state picks the
 * three query numbers sent in getData, the row button's label and callback, and the status tip
 * each row shows. Pull-to-refresh resets the page to 1 and load-more advances it. The base class
 * routes each response to notifyData, which replaces or appends to mList, or to getDataError,
 * which steps the page back. Row actions go to the host activity, which must implement Callbacks.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.ad_adapter.AdsItemFragmentAdapter;
import com.alrezo.tornado.model.bean.AdManager.AdManagerContentModel;
import com.alrezo.tornado.uiv2.FengViewModel;

import java.util.ArrayList;
import java.util.List;

public class AdsItemFragment extends AdBaseFragment {
    private static final String ADS_STATE = "ADS_STATE";
    public static final int UN_PAY = 0;
    public static final int UN_EDIT = 1;
    public static final int UN_AUDIT = 2;
    public static final int IN_USE = 3;
    public static final int FAILURE = 4;
    public static final int OVERDUE = 5;
    XRecyclerView mRecyclerView;
    /**
     * Read once in onCreate from the arguments; getData and all three adapter callbacks switch on
     * it.
     */
    private int mAdsState;
    /**
     * Rows from every page loaded so far; adapter positions index into it.
     */
    private List<AdManagerContentModel> mList = new ArrayList<>();
    private AdsItemFragmentAdapter mAdapter;
    /**
     * Page to request next, starting at 1; a response while this is 1 replaces the list instead of
     * appending.
     */
    private int mPage = 1;
    private Callbacks mCallbacks;

    /**
     * @param tabState 0：未付款 1：未编辑 2：审核中（已付款）3：已投放 4：已失败 5：已过期
     */
    public static AdsItemFragment newInstance(int tabState) {

        Bundle args = new Bundle();
        // The state is kept in the arguments, so it is still there when the system recreates the
        // fragment.
        args.putInt(ADS_STATE, tabState);
        AdsItemFragment fragment = new AdsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Every row action goes to the host, so attaching to a host without Callbacks fails at
        // once rather than on the first tap.
        if (context instanceof Callbacks) {
            mCallbacks = (Callbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Callbacks");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built with newInstance, because a fragment created without
        // arguments has nothing to read here.
        mAdsState = getArguments().getInt(ADS_STATE);
        /**
         * 0：未付款 1：未编辑 2：审核中（已付款）3：已投放 4：已失败 5：已过期
         */
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ad, container, false);
        initViews(rootView);
        mAdapter = new AdsItemFragmentAdapter(getContext());
        mAdapter.setCallbacks(new AdsItemFragmentAdapter.Callbacks() {

            @Override
            public void onContactPlatform() {
                mCallbacks.onContactPlatform();
            }

            @Override
            public void onClickDiyView(int position) {
                // UN_PAY pays, UN_EDIT edits and OVERDUE deletes; UN_AUDIT, IN_USE and FAILURE all
                // fall to modify. setDiyViewText below makes the same split for the button label.
                switch (mAdsState) {
                    case UN_PAY:
                        mCallbacks.onPay(mList.get(position));
                        break;
                    case UN_EDIT:
                        mCallbacks.onEdit(mList.get(position));
                        break;
                    case OVERDUE:
                        mCallbacks.onDelete(mList.get(position));
                        break;
                    default:
                        mCallbacks.onModify(mList.get(position));
                        break;
                }
            }

            @Override
            public String setDiyViewText() {
                // Starts with the modify label, which the switch keeps for every state it does not
                // list.
                String diyViewText = "修改";
                switch (mAdsState) {
                    case UN_PAY:
                        diyViewText = "付款";
                        break;
                    case UN_EDIT:
                        diyViewText = "编辑";
                        break;
                    case OVERDUE:
                        diyViewText = "删除";
                        break;
                    default:
                        break;
                }
                return diyViewText;
            }

            @Override
            public String setState() {
                // Only UN_AUDIT and OVERDUE rows get a status tip; every other state gets an empty
                // string.
                String tips = "";
                switch (mAdsState) {
                    case UN_AUDIT:
                        tips = "审核中";
                        break;
                    case OVERDUE:
                        tips = "已过期";
                        break;
                }
                return tips;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                getData();
            }

            @Override
            public void onLoadMore() {
                // The page goes up before the request. A failed load steps it back, so the next
                // load-more asks for that page again.
                mPage++;
                getData();
            }
        });
        return rootView;
    }


    /**
     * Loads a chosen page directly: 1 replaces the list in notifyData, and any higher page is
     * appended.
     */
    public void reGetData(int page) {
        mPage = page;
        getData();
    }

    /**
     * 0：未付款 1：未编辑 2：审核中（已付款）3：已投放 4：已失败 5：已过期
     */
    @Override
    public void getData() {
        // map the tab state to the three query parameters of the request
        int param = 0;
        int param2 = 0;
        int param3 = 0;
        // Each state sends a fixed triple, e.g. IN_USE sends (2, 1, 1) and FAILURE (2, 1, 3),
        // which differ only in the third value, while UN_PAY sends (1, 0, 0) and UN_EDIT (1, 1,
        // 0). A state outside 0 to 5 reaches the default and sends (0, 0, 0).
        switch (mAdsState) {
            case OVERDUE:
                param = 5;
                param2 = 1;
                param3 = 2;
                break;
            case UN_PAY:
                param = 1;
                break;
            case UN_EDIT:
                param = UN_EDIT;
                param2 = 1;
                break;
            case UN_AUDIT:
                param = 2;
                param2 = 1;
                break;
            case IN_USE:
                param = 2;
                param2 = 1;
                param3 = 1;
                break;
            case FAILURE:
                param = 2;
                param2 = 1;
                param3 = 3;
                break;
            default:
                break;
        }
        // The user id is read again on every request; mPage is passed as the last argument.
        adManagerPresenter.getAdManager(FengViewModel.getUserBean().getUserID(), param, param2, param3, mPage);
    }

    @Override
    public void getDataError() {
        // At page 1 there is nothing to undo, so a failed first load or refresh leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void notifyData(List<AdManagerContentModel> dataList) {
        // An empty page turns load-more off; a page with data, such as after a refresh, turns it
        // back on.
        mRecyclerView.setLoadingMoreEnabled(dataList.size() != 0);
        // The page decides this, not the gesture, so reGetData(1) also replaces the list. Clearing
        // must come before addAll, or the old rows would stay ahead of the new page.
        if (mPage == 1) {
            mList.clear();
        }
        // Both spinners are stopped, since either a refresh or a load-more may have started this
        // request.
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        mList.addAll(dataList);
        // The adapter gets the whole accumulated list each time, not only the new page.
        mAdapter.notifyDataChange(mList);
    }

    private void initViews(View view) {
        mRecyclerView = (XRecyclerView) view.findViewById(R.id.recycler_view);
    }


    /**
     * Implemented by the host activity. Each row method receives the model at the tapped position
     * in mList.
     */
    public interface Callbacks {
        void onContactPlatform();

        void onPay(AdManagerContentModel adsInfo);

        void onEdit(AdManagerContentModel adsInfo);

        void onModify(AdManagerContentModel adsInfo);

        void onDelete(AdManagerContentModel adsInfo);
    }

}
