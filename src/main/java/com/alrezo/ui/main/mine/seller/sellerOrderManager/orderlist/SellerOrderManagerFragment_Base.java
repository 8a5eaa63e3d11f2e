/*
 * Abstract fragment that shows one seller order list, filtered by a sale type and a state string,
 * and loads it page by page through SellerOrderManagerPresenter into an XRecyclerView. setParams
 * must run before onActivityCreated, because that step reads state, builds the presenter and makes
 * the first request. Pull-to-refresh resets page to 1 and load-more advances it, while EventBus
 * messages reload the tab whose state matches. The presenter callbacks close the loading dialog
 * and end the list's refresh and load-more indicators. They then hand the response to subclasses
 * through setView and setRedPoint.
 */
package com.alrezo.ui.main.mine.seller.sellerOrderManager.orderlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.contract.SellerOrderManagerView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.ShouHouManager.OrderListContentDataNumModel;
import com.alrezo.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.presenter.SellerOrderManagerPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.loginAndRegister.LoginActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressLint("ValidFragment")
public abstract class SellerOrderManagerFragment_Base extends Fragment implements XRecyclerView.LoadingListener {

    /**
     * Messages matched in regetData: the first reloads only the tab with state "0", the second
     * only the tab with state "2".
     */
    public static final String REGET_UNPAY_ORDERLIST = "REGET_UNPAY_ORDERLIST";
    public static final String REGET_UNRECEIVE_ORDERLIST = "REGET_UNRECEIVE_ORDERLIST";

    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;

    /**
     * Sale-type filter sent with every request; protected so subclasses can read it.
     */
    protected int mSaleType;
    /**
     * Order-state filter sent with every request; it also picks which events this tab answers. It
     * must be non-null by onActivityCreated, where equals is called on it.
     */
    private String state;
    Unbinder unbinder;
    private View view;

    private SellerOrderManagerPresenter sellerOrderManagerPresenter;
    private MyLoadingDialog myDialogFragment;

    /**
     * Only stores the filters and makes no request; the first load happens in onActivityCreated.
     */
    public void setParams(int saleType, String state) {
        this.mSaleType = saleType;
        this.state = state;
        LLog.d("setParamsaabb", "state:" + state + "\n" + "mSaleType:" + saleType);
        LLog.d("aaaaasetSaleType", this);
    }

    /**
     * Reloads from page 1 only when the type really changes, so a call with the current type does
     * nothing. It uses the dialog built in onCreateView, so the view must exist first.
     */
    public void setSaleType(int saleType) {

        if (saleType != mSaleType) {
            this.mSaleType = saleType;
            page = 1;
            myDialogFragment.showDialog();
            LLog.d("setParamsaabb", "state:" + state + "\n" + "mSaleType:" + saleType);
            getDatas();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_manager_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering the listener is what makes the list call onRefresh and onLoadMore.
        rcviewContent.setLoadingListener(this);
        myDialogFragment = new MyLoadingDialog(getActivity());
        return view;
    }

    /**
     * Page number of the latest request: onRefresh and setSaleType set it to 1, onLoadMore adds 1,
     * and a failed request subtracts 1 but never below 1.
     */
    public int page = 1;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // gone. The event handlers only call the presenter, never the views. A recreated view
        // runs this again, so the fragment registers once and the old presenter is detached.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (sellerOrderManagerPresenter != null)
            sellerOrderManagerPresenter.detachPresenter();
        sellerOrderManagerPresenter = new SellerOrderManagerPresenter(new SellerOrderManagerView() {


            @Override
            public void getSellerDataSuccess(OrderListModel orderListModel) {
                myDialogFragment.closeDialog();
                // unbind in onDestroyView nulls rcviewContent, so a reply that arrives after the
                // view is gone stops here, though the dialog is already closed.
                if (rcviewContent == null) return;
                LLog.d("getSellerDataSuccess", orderListModel);
                rcviewContent.refreshComplete();
                rcviewContent.loadMoreComplete();
                setView(orderListModel);
                setRedPoint(orderListModel.getContent().getDataNum());
            }

            @Override
            public void getSellerDataFail(String error) {
                myDialogFragment.closeDialog();
                // An error text containing this phrase opens the login screen; the toast and
                // indicator reset below still run.
                if (error.contains("无权访问")) {
                    startActivity(LoginActivity.newIntent(getContext(), true));
                }
                LLog.d("getSellerDataFail", error);
                // A failed refresh leaves page at 1, since only pages above 1 are stepped back.
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(error);
                if (rcviewContent == null) return;
                rcviewContent.refreshComplete();
                rcviewContent.loadMoreComplete();
            }
        });

        // Only the state "0" tab shows the dialog on its first load; the other tabs load without
        // it.
        if (state.equals("0")) {
            myDialogFragment.showDialog();
        }

        getDatas();

        LLog.d("aaaaaonActivityCreated", this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (sellerOrderManagerPresenter != null)
            sellerOrderManagerPresenter.detachPresenter();
    }

    @Subscribe
    public void regetData(FirstEvent firstEvent) {
        // Any other message is ignored. A matching one reloads the current page number rather than
        // resetting it to 1.
        switch (firstEvent.getmMsg()) {
            case REGET_UNPAY_ORDERLIST: {
                if (state.equals("0")) {
                    getDatas();
                }

            }
            break;

            case REGET_UNRECEIVE_ORDERLIST: {
                if (state.equals("2")) {
                    getDatas();
                }
            }
            break;
        }
    }

    /**
     * The presenter only exists from onActivityCreated onward, so an event that arrives earlier
     * sends nothing. The third argument is always null here.
     */
    private void getDatas() {
        if (sellerOrderManagerPresenter != null)
            sellerOrderManagerPresenter.getSellerOrderData(mSaleType, state, null, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rcviewContent through the generated binding, which the null checks in the
        // callbacks rely on.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDatas();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so after a
        // failed load-more the next one asks for the same page again.
        page++;
        getDatas();
    }

    /**
     * Called with every successful response, for refreshes and load-mores alike, after the
     * indicators are finished; the public page field tells which page it was.
     */
    public abstract void setView(OrderListModel orderListModel);

    /**
     * Receives the count data from the same response, right after setView.
     */
    public abstract void setRedPoint(OrderListContentDataNumModel sellerOrderDataNumModel);
}
