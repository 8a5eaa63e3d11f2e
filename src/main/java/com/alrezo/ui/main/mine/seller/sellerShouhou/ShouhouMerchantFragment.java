/*
 * Shows one list of a merchant's after-sales orders inside SellerShouhouActivity, the list chosen
 * by the type code 4, 7 or 10 it is given. Pull-to-refresh and load-more set the host's page
 * counter for that code and ask the host's shPresenter for the page; the host later hands the
 * response to onNotiftDataChange, which replaces the rows on page 1 and appends them otherwise.
 * Tapping a row opens its detail through JumpToShouhouDetailUtil. Every callback casts
 * getActivity() to SellerShouhouActivity, so the fragment must be hosted by that activity.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.MyItemDecoration;
import com.alrezo.adapter.ShouhouListSellerAdapter;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.DeleteDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.utils.JumpToShouhouDetailUtil;

import java.util.ArrayList;

public class ShouhouMerchantFragment extends BaseSellerShouHouFragment<OrderListModel> {
    private DeleteDialogFragment collectDialogFragment;
    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcview;
    private ShouhouListSellerAdapter shouhouListSellerAdapter;
    private int longclickPosition;
    private int clikPosition;
    private IdCollectCoursesPresenter idCollectCoursesPresenter;

    /**
     * Rows from every page loaded since the last first page; positions reported by the adapter
     * index into it.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();
    private int shouhouState;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private String orderNo;
    /**
     * Type code passed to the presenter; any value other than 4, 7 or 10 makes onRefresh and
     * onLoadMore do nothing.
     */
    public int shouhouType;

    /**
     * Needed when the system recreates the fragment; shouhouType is then restored from the saved
     * state in onCreate.
     */
    public ShouhouMerchantFragment() {

    }

    @SuppressLint("ValidFragment")
    public ShouhouMerchantFragment(int type) {
        this.shouhouType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // If the key is absent the current value is kept as the default.
            shouhouType = savedInstanceState.getInt("shouhouType", shouhouType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("shouhouType", shouhouType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        // Assigned here so rcview is set before onActivityCreated configures it.
        rcview = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shouhouListSellerAdapter = new ShouhouListSellerAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(layoutManager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(shouhouListSellerAdapter);
        // Routes the list's pull and scroll-to-end gestures to onRefresh and onLoadMore.
        rcview.setLoadingListener(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());            //初始化售后工具类
        shouhouListSellerAdapter.setItemClickLisenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onRefresh() {
        // Resetting the page to 1 before the request is what makes onNotiftDataChange clear the
        // old rows. Nothing is requested without a user bean.
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.content.userID;
            int merchantID = LauncherActivity.userBean.content.merchantID;
            if (shouhouType == 4) {
                ((SellerShouhouActivity) getActivity()).page_jintuikaun = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_jintuikaun, merchantID, 4);
            } else if (shouhouType == 7) {
                ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan, merchantID, 7);
            } else if (shouhouType == 10) {
                ((SellerShouhouActivity) getActivity()).page_huanhuo = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_huanhuo, merchantID, 10);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Example: if page_jintuikaun is 1, a load-more on the type 4 list makes it 2 and requests
        // page 2, whose rows are then appended.
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.content.userID;
            int merchantID = LauncherActivity.userBean.content.merchantID;
            if (shouhouType == 4) {
                ((SellerShouhouActivity) getActivity()).page_jintuikaun++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_jintuikaun, merchantID, 4);
            } else if (shouhouType == 7) {
                ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan, merchantID, 7);
            } else if (shouhouType == 10) {
                ((SellerShouhouActivity) getActivity()).page_huanhuo++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_huanhuo, merchantID, 10);
            }
        }
    }

    @Override
    public void onNotiftDataChange(OrderListModel model) {
        // Both indicators are stopped on every response, including an empty or null one.
        rcview.refreshComplete();
        rcview.loadMoreComplete();
        // An empty later page leaves the list as it was; an empty first page after a refresh
        // clears the old rows.
        boolean firstPage = (shouhouType == 4 && ((SellerShouhouActivity) getActivity()).page_jintuikaun == 1)
                || (shouhouType == 7 && ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan == 1)
                || (shouhouType == 10 && ((SellerShouhouActivity) getActivity()).page_huanhuo == 1);
        // Example: page 2 returning 0 rows fails this check and the list is left as is; page 1
        // returning 3 rows clears the list and leaves exactly those 3.
        if (model != null && model.getContent() != null && (model.getContent().getData().size() > 0 || firstPage)) {
            if (firstPage) {
                datasList.clear();
            }
            datasList.addAll(model.getContent().getData());
            shouhouListSellerAdapter.notiftDataChange(datasList);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded for the case where this presenter was not created.
        if (idCollectCoursesPresenter != null) {
            idCollectCoursesPresenter.detachPresenter();
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;

        // position comes from the adapter, so datasList must hold the same rows in the same order;
        // the row's state and order number are passed to JumpToSellerSHD.
        OrderListContentDataModel model = datasList.get(position);
        shouhouState = model.getShouHouState();
        orderNo = datasList.get(position).getOrderNo();
        jumpToShouhouDetailUtil.JumpToSellerSHD(shouhouState, orderNo);
    }

    @Override
    public void onItemLongClick(int position) {

    }

}
