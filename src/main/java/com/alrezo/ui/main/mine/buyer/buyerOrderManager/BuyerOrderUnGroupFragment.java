/*
 * Shows the buyer's orders fetched with the fixed status argument "17" in a pull-to-refresh,
 * load-more XRecyclerView, and opens Group_BuyerOrderDetailActivity when a row is tapped. The
 * fragment is both the list's loading listener and the presenter's view. onResume, onRefresh and
 * onLoadMore set the page and ask OrderListPresenter for it, and the presenter answers through
 * getOrderListSuccess or getOrderListFail. Those callbacks share the page counter and datasList
 * with the request methods, so a page-1 reply replaces the list while later pages are appended to
 * it.
 */
package com.alrezo.ui.main.mine.buyer.buyerOrderManager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.MyTuangouAdapter;
import com.alrezo.contract.OrderListView;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.presenter.OrderListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.ui.main.mine.buyer.buyerOrderManager.orderDetail.Group_BuyerOrderDetailActivity;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class BuyerOrderUnGroupFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        MyTuangouAdapter.ClickLisenter,OrderListView {
    Unbinder unbinder;
    @BindView(R.id.rcview_group)
    XRecyclerView rcviewGroup;
    private View view;
    /**
     * Holds every row loaded so far across pages; the adapter is handed this same list, so click
     * positions index into it.
     */
    private List<OrderListContentDataModel> datasList =new ArrayList<>();
    private MyTuangouAdapter myTuangouAdapter;
    /**
     * One-based number of the page last requested; a failed load-more steps it back.
     */
    private int page = 1;
    private MyLoadingDialog myLoadingDialog;
    private OrderListPresenter orderListPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_order_group_manager, container, false);
        unbinder = ButterKnife.bind(this, view);
        orderListPresenter = new OrderListPresenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        myTuangouAdapter =new MyTuangouAdapter();
        myTuangouAdapter.setClickLisenter(this);

        rcviewGroup.setLoadingListener(this);
        rcviewGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewGroup.setAdapter(myTuangouAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads from page 1, so the list is rebuilt rather than kept
        // from before.
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,"17",page);

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is made with the view in onCreateView, so it is detached with it, before
        // unbind clears the list its callbacks use.
        orderListPresenter.detachPresenter();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,"17",page);
    }

    @Override
    public void onLoadMore() {
        page = page+1;
        orderListPresenter.getOrderList(LauncherActivity.userBean.content.userID,"17",page);
    }

    @Override
    public void clickItem(int position) {
        // Assumes position is within datasList; the detail screen is keyed by that row's group-buy
        // detail key.
        Group_BuyerOrderDetailActivity.intent(getContext(), datasList.get(position).getGroupBuyDetailsKeyID());
    }

    @Override
    public void getOrderListSuccess(OrderListModel orderListModel) {
        if (page==1){
            datasList.clear();
        }
        // Both spinners are stopped whatever request this was, since the fragment does not track
        // whether it came from refresh or load-more.
        rcviewGroup.loadMoreComplete();
        rcviewGroup.refreshComplete();
        datasList.addAll(orderListModel.getContent().getData());
        myTuangouAdapter.notifyDataChange(datasList);
    }

    @Override
    public void getOrderListFail(String msg) {
        rcviewGroup.loadMoreComplete();
        rcviewGroup.refreshComplete();
        // Example: on page 2, load-more asks for 3; if that fails, page drops back to 2, so the
        // next load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
        ToastUtil.showToast(msg);
        if(msg.contains("无权访问")){
            //无权访问   跳转到登录界面重新登录
            startActivity(LoginActivity.newIntent(getContext(),true));
        }
    }
}
