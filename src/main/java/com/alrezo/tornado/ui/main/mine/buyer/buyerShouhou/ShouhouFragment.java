/*
 * Shows one after-sales type's buyer cases as a pull-to-refresh list inside BuyerShouhouActivity,
 * which must be the host because every paging call casts getActivity() to it. The activity owns
 * one page counter per type and the presenter. onRefresh and onLoadMore set or advance that
 * counter and ask the presenter for the page. The activity routes the reply back into
 * onNotiftDataChange, which clears or appends rows. onNotiftDataChange uses shouhouAdapter, so
 * onActivityCreated must have run before a reply arrives. Row taps come back from the adapter as
 * clickShop and clickItem.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.ShouHouManagerAdapter.ShouhouListBuyerAdapter;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;

import java.util.ArrayList;

public class ShouhouFragment extends BaseShouHouFragment<OrderListModel> {

    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcview;
    Unbinder unbinder;

    /**
     * Created in onActivityCreated and used only by clickItem.
     */
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;

    // 售后类型：4 仅退款，7 退货退款，10 换货
    private int shouhouType;
    // Finished cases (true) or open ones; set by newInstance.
    private boolean mComplete;

    private ShouhouListBuyerAdapter shouhouAdapter;
    /**
     * Holds every page loaded so far, in order. The adapter gets this same instance, so adapter
     * positions index it directly.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();
    /**
     * orderNo, clikPosition and shouhouState are copied from the last row tapped in clickItem.
     */
    private String orderNo;
    private int clikPosition;
    private int shouhouState;
    private DeleteDialogFragment deleteDialogFragment;

    /**
     * Leaves shouhouType at 0, which matches none of the branches for 4, 7 or 10. Paging and list
     * clearing then do nothing for this instance.
     */
    public ShouhouFragment() {
    }

    @SuppressLint("ValidFragment")
    public ShouhouFragment(int shouhouType) {
        this.shouhouType = shouhouType;
    }

    /**
     * complete picks the finished cases (request tag 2) instead of the open ones (tag 1), as the
     * host activity asks for them.
     */
    public static ShouhouFragment newInstance(int shouhouType, boolean complete) {
        ShouhouFragment fragment = new ShouhouFragment(shouhouType);
        // mComplete is set after construction and not through the arguments bundle. It picks the
        // request tag 2 or 1 in every paging call.
        fragment.mComplete = complete;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // rcview is bound by ButterKnife into this inflated view, and unbinder is kept so
        // onDestroyView can release it.
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A view rebuilt on this fragment gets a new adapter over the same datasList, so rows
        // already loaded stay shown.
        shouhouAdapter = new ShouhouListBuyerAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(layoutManager);

        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(shouhouAdapter);
        // The fragment itself receives the pull-to-refresh and load-more callbacks.
        rcview.setLoadingListener(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());

        //事件传递
        shouhouAdapter.setClickLisenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Pull-to-refresh resets that type's page to 1 and requests it again.
     */
    @Override
    public void onRefresh() {
        // Example: on an open type-7 page, page_tuihuotuikuan becomes 1 and the request is ("7",
        // 1, 1). A finished type-4 page sends ("4", 1, 2).
        if (this.shouhouType == 4) {
            ((BuyerShouhouActivity) getActivity()).page_jintuikaun = 1;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_jintuikaun, mComplete ? 2 : 1);

        } else if (this.shouhouType == 7) {
            ((BuyerShouhouActivity) getActivity()).page_tuihuotuikuan = 1;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_tuihuotuikuan, mComplete ? 2 : 1);

        } else if (this.shouhouType == 10) {
            ((BuyerShouhouActivity) getActivity()).page_huanhuo = 1;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_huanhuo, mComplete ? 2 : 1);

        }
    }

    @Override
    public void onLoadMore() {
        int userID = FengViewModel.getUserBean().getUserID();

        // The counter advances before the request. When the reply reaches onNotiftDataChange it
        // sees the page just asked for, so for example 1 becomes 2 and the rows are appended.
        if (this.shouhouType == 4) {
            ((BuyerShouhouActivity) getActivity()).page_jintuikaun++;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_jintuikaun, mComplete ? 2 : 1);

        } else if (this.shouhouType == 7) {
            ((BuyerShouhouActivity) getActivity()).page_tuihuotuikuan++;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_tuihuotuikuan, mComplete ? 2 : 1);

        } else if (this.shouhouType == 10) {
            ((BuyerShouhouActivity) getActivity()).page_huanhuo++;
            ((BuyerShouhouActivity) getActivity()).shPresenter.getBuyerShouHouDatas(shouhouType + "", ((BuyerShouhouActivity) getActivity()).page_huanhuo, mComplete ? 2 : 1);

        }
    }

    /**
     * Called by the activity's success callbacks. Both loading indicators stop whether or not the
     * reply holds any rows.
     */
    @Override
    public void onNotiftDataChange(OrderListModel orderListModel) {
        // rcview is null after onDestroyView, because unbinding clears the field. In that case the
        // indicators are skipped but the data is still stored.
        if (rcview != null) {
            rcview.loadMoreComplete();
            rcview.refreshComplete();
        }
        // A reply for page 1 clears the old rows, even when it is empty; later pages append.
        if (orderListModel != null && orderListModel.getContent() != null && orderListModel.getContent().getData() != null) {
            // The clear reads the activity's counter when the reply arrives. Example: after a
            // refresh the counter is 1, so 10 old rows are dropped and 10 new ones added. After a
            // load more it is 2, so the list grows to 20.
            if (shouhouType == 4) {
                if (((BuyerShouhouActivity) getActivity()).page_jintuikaun == 1) {
                    datasList.clear();
                }
            } else if (shouhouType == 7) {
                if (((BuyerShouhouActivity) getActivity()).page_tuihuotuikuan == 1) {
                    datasList.clear();
                }
            } else if (shouhouType == 10) {
                if (((BuyerShouhouActivity) getActivity()).page_huanhuo == 1) {
                    datasList.clear();
                }
            }
            // Rows are appended in reply order, and the whole list is handed back to the adapter.
            datasList.addAll(orderListModel.getContent().getData());
            shouhouAdapter.notiftDataChange(datasList);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets rcview to null, which is why onNotiftDataChange checks it.
        unbinder.unbind();
    }

    @Override
    public void clickShop(int position) {
        // position indexes datasList, the list the adapter shares, so the merchant ID comes from
        // the tapped row.
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void clickItem(int position) {
        // The state and order number are taken from the tapped row and handed to JumpToBuyerSHD.
        clikPosition = position;
        OrderListContentDataModel model = datasList.get(position);
        shouhouState = model.getShouHouState();
        orderNo = datasList.get(position).getOrderNo();
        jumpToShouhouDetailUtil.JumpToBuyerSHD(shouhouState, orderNo);
    }
}
