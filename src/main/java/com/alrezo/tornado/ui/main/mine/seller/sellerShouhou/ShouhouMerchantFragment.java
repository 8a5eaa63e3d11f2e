/*
 * Shows one page of after-sale orders, of the type given in its arguments, in an XRecyclerView
 * inside SellerShouhouActivity. Pull-to-refresh and load-more do not fetch data themselves. They
 * reset or advance the host activity's page counter for this type and call the host's shPresenter.
 * The host later delivers the reply through onNotiftDataChange, which replaces the rows on page 1
 * and appends them on later pages. Every path casts getActivity() to SellerShouhouActivity, so
 * this page only works inside that activity.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.ShouhouListSellerAdapter;
import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListContentDataModel;
import com.alrezo.tornado.model.bean.ShouHouManager.OrderListModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.JumpToShouhouDetailUtil;

import java.util.ArrayList;

public class ShouhouMerchantFragment extends BaseSellerShouHouFragment<OrderListModel> {
    XRecyclerView rcview;
    private static final String ARGS_SHOU_HOU_TYPE = "args_shou_hou_type";
    /**
     * Set from the arguments to 4, 7 or 10. It selects which of the host's page counters and
     * request types this page uses. Any other value makes refresh and load-more do nothing.
     */
    public int shouhouType;

    private static final String ARGS_COMPLETE = "args_complete";


    private IdCollectCoursesPresenter idCollectCoursesPresenter;
    private DeleteDialogFragment collectDialogFragment;

    /**
     * Rows from every page loaded since the last first page. The full list is handed to the
     * adapter after each change.
     */
    private ArrayList<OrderListContentDataModel> datasList = new ArrayList<>();
    private ShouhouListSellerAdapter shouhouListSellerAdapter;
    private int clikPosition;
    private String orderNo;
    private JumpToShouhouDetailUtil jumpToShouhouDetailUtil;
    private int shouhouState;
    private boolean mComplete;


    /**
     * Stores the type and the completed flag as arguments, so they survive the fragment being
     * recreated by the pager.
     */
    public static ShouhouMerchantFragment newInstance(int shouhouType, boolean complete) {
        Bundle args = new Bundle();
        args.putInt(ARGS_SHOU_HOU_TYPE, shouhouType);
        args.putBoolean(ARGS_COMPLETE, complete);
        ShouhouMerchantFragment fragment = new ShouhouMerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            shouhouType = getArguments().getInt(ARGS_SHOU_HOU_TYPE);
            mComplete = getArguments().getBoolean(ARGS_COMPLETE);
        }
        // The callbacks are empty and the presenter is detached in onDestroyView.
        idCollectCoursesPresenter = new IdCollectCoursesPresenter(new IdCollectCoursesView() {
            @Override
            public void idCollectCoursesSuccess(BaseModel model) {

            }

            @Override
            public void idCollectCoursesFail(String msg) {

            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        rcview = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        shouhouListSellerAdapter = new ShouhouListSellerAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(llm);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(shouhouListSellerAdapter);
        rcview.setLoadingListener(this);
        jumpToShouhouDetailUtil = new JumpToShouhouDetailUtil(getContext());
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
    public void onDataChanged() {

    }

    @Override
    public void onRefresh() {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            int userID = FengViewModel.getUserBean().getUserID();
            int merchantID = FengViewModel.getUserBean().getMerchantID();

            if (shouhouType == 4) {
                ((SellerShouhouActivity) getActivity()).page_jintuikaun = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_jintuikaun, merchantID, 4, mComplete ? 2 : 1);
            } else if (shouhouType == 7) {
                ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan, merchantID, 7, mComplete ? 2 : 1);
            } else if (shouhouType == 10) {
                ((SellerShouhouActivity) getActivity()).page_huanhuo = 1;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_huanhuo, merchantID, 10, mComplete ? 2 : 1);
            }
        }

    }

    @Override
    public void onLoadMore() {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            int userID = FengViewModel.getUserBean().getUserID();
            int merchantID = FengViewModel.getUserBean().getMerchantID();
            if (shouhouType == 4) {
                ((SellerShouhouActivity) getActivity()).page_jintuikaun++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_jintuikaun, merchantID, 4, mComplete ? 2 : 1);
            } else if (shouhouType == 7) {
                ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan, merchantID, 7, mComplete ? 2 : 1);
            } else if (shouhouType == 10) {
                ((SellerShouhouActivity) getActivity()).page_huanhuo++;
                ((SellerShouhouActivity) getActivity()).shPresenter.getMerchantShouhouData(userID, ((SellerShouhouActivity) getActivity()).page_huanhuo, merchantID, 10, mComplete ? 2 : 1);
            }

        }
    }

    @Override
    public void onNotiftDataChange(OrderListModel orderListModel) {

        if (rcview != null) {
            rcview.refreshComplete();
            rcview.loadMoreComplete();
        }

        // An empty page leaves the current rows in place, so load more past the end keeps them; a
        // refresh that returns nothing clears the rows.
        boolean firstPage = (shouhouType == 4 && ((SellerShouhouActivity) getActivity()).page_jintuikaun == 1)
                || (shouhouType == 7 && ((SellerShouhouActivity) getActivity()).page_tuihuotuikuan == 1)
                || (shouhouType == 10 && ((SellerShouhouActivity) getActivity()).page_huanhuo == 1);
        if (orderListModel != null && orderListModel.getContent() != null && (orderListModel.getContent().getData().size() > 0 || firstPage)) {
            if (firstPage) {
                datasList.clear();
            }
            datasList.addAll(orderListModel.getContent().getData());
            shouhouListSellerAdapter.notiftDataChange(datasList);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (idCollectCoursesPresenter != null) {
            idCollectCoursesPresenter.detachPresenter();
        }
    }


    /**
     * The position indexes datasList. The row's after-sale state and order number are kept in
     * fields and passed on to open the seller detail screen.
     */
    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        shouhouState = datasList.get(position).getShouHouState();
        orderNo = datasList.get(position).getOrderNo();
        jumpToShouhouDetailUtil.JumpToSellerSHD(shouhouState, orderNo);
    }


    @Override
    public void onItemLongClick(int position) {

    }
}
